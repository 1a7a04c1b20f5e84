// Stand-in for the Titanium SDK (not served by any registry): the V8 runtime, which keeps the
// external modules registered on it and logs them when started. It runs no JavaScript.
package org.appcelerator.kroll.runtime.v8;

import android.util.Log;
import java.util.LinkedHashMap;
import java.util.Map;

import org.appcelerator.kroll.KrollRuntime;

public final class V8Runtime extends KrollRuntime
{
	private static final String TAG = "V8Runtime";
	private final Map<String, Class<?>> externalModules = new LinkedHashMap<String, Class<?>>();

	public void addExternalModule(String libName, Class<?> moduleClass)
	{
		externalModules.put(libName, moduleClass);
	}

	@Override
	protected void initRuntime()
	{
		for (Map.Entry<String, Class<?>> module : externalModules.entrySet())
			Log.i(TAG, "external module " + module.getKey() + ": " + module.getValue().getName());
	}
}
