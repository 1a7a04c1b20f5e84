/*
 * Starts the Titanium application in one fixed sequence inside onCreate. After the base setup it
 * publishes the app metadata and installs an asset decryptor. It then builds a V8 JavaScript
 * runtime with the ti.map module registered and initializes Kroll with that runtime. Last, it
 * records the map module's descriptive info.
 */
package com.quavator.sih;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiRootActivity;

import ti.map.MapBootstrap;

public final class SihApplication extends TiApplication
{
	private static final String TAG = "SihApplication";

	@Override
	public void onCreate() {
		super.onCreate();
		appInfo = new SihAppInfo(this);
		postAppInfo();
		KrollAssetHelper.setAssetCrypt(new AssetCryptImpl());
		V8Runtime v8Runtime = new V8Runtime();
		// Registered on the runtime before it is handed to KrollRuntime.init.
		v8Runtime.addExternalModule("ti.map", MapBootstrap.class);
		KrollRuntime.init(this, v8Runtime);
		postOnCreate();
		KrollModule.addCustomModuleInfo(
			new KrollModuleInfo(
				"map",
				"ti.map",
				"f0d8fd44-86d2-4730-b67d-bd454577aeee",
				"2.3.10",
				"External version of Map module to support new Google Map v2 sdk",
				"Jane Doe",
				"Apache Public License v2",
				"Copyright (c) 2013-2016 by Appcelerator, Inc."));
	}

	/**
	 * Empty override, so no custom-module check runs at startup.
	 */
	@Override
	public void verifyCustomModules(TiRootActivity rootActivity) {
	}
}
