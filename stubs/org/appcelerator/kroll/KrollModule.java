// Stand-in for the Titanium SDK (not served by any registry): logs the info of each custom module
// that the app registers.
package org.appcelerator.kroll;

import android.util.Log;

public class KrollModule
{
	private static final String TAG = "KrollModule";

	public static void addCustomModuleInfo(KrollModuleInfo info)
	{
		Log.i(TAG, "custom module " + info);
	}
}
