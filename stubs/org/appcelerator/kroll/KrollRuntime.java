// Stand-in for the Titanium SDK (not served by any registry): the script runtime. It runs no
// JavaScript; it logs the scripts it is handed.
package org.appcelerator.kroll;

import android.content.Context;
import android.util.Log;

public abstract class KrollRuntime
{
	private static final String TAG = "KrollRuntime";
	private static KrollRuntime instance;

	public static void init(Context context, KrollRuntime runtime)
	{
		instance = runtime;
		runtime.initRuntime();
	}

	public static KrollRuntime getInstance()
	{
		return instance;
	}

	protected abstract void initRuntime();

	public void runModule(String source, String filename)
	{
		Log.i(TAG, "running " + filename + ": " + (source == null ? "no source" : source.length() + " characters"));
	}
}
