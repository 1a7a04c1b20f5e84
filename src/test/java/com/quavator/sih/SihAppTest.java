/*
 * Runs the app under Robolectric, which creates SihApplication from the manifest, and checks its
 * start-up through values and log lines that the Titanium stubs expose. The stubs write these
 * lines with android.util.Log, and ShadowLog keeps them, so changing a stub's message format
 * breaks these assertions. The start-up and launcher tests are linked by the app.js length: both
 * expect 1904 characters. One test reads the asset directly; the other gets the count from the
 * runtime's log.
 */
package com.quavator.sih;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import java.util.Arrays;

import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.ITiAppInfo;
import org.appcelerator.titanium.TiApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The app's jobs, run through the application that Robolectric starts from the manifest. */
@RunWith(RobolectricTestRunner.class)
public class SihAppTest
{
	/**
	 * Matches a substring, not the whole message, so the expected text can be the start of a
	 * longer message, as with the custom module info.
	 */
	private static boolean logged(String tag, String message)
	{
		return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.contains(message));
	}

	@Test
	public void startCreatesTheRuntimeWithTheMapModule()
	{
		assertTrue(RuntimeEnvironment.getApplication() instanceof SihApplication);
		// This holds because TiApplication.onCreate stores this object as the instance.
		assertSame(RuntimeEnvironment.getApplication(), TiApplication.getInstance());
		assertTrue(logged("V8Runtime", "external module ti.map: ti.map.MapBootstrap"));
		// KrollModuleInfo.toString joins its fields with " | " in constructor order, and only
		// name, id, guid and version are checked here.
		assertTrue(logged("KrollModule", "map | ti.map | f0d8fd44-86d2-4730-b67d-bd454577aeee | 2.3.10"));
		// Reads through the crypt that the application installed on KrollAssetHelper; with no
		// crypt installed the helper returns null and length() throws.
		assertEquals(1904, KrollAssetHelper.readAsset("app.js").length());
	}

	@Test
	public void launcherHandsAppJsToTheRuntime()
	{
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
			.getLaunchIntentForPackage("com.quavator.sih");
		assertEquals(SihActivity.class.getName(), launch.getComponent().getClassName());
		Robolectric.buildActivity(SihActivity.class, launch).setup();
		// KrollRuntime.runModule writes this from the length of the source it is handed, so it
		// agrees with the 1904 above only when app.js comes through the same asset helper.
		assertTrue(logged("KrollRuntime", "running app.js: 1904 characters"));
	}

	@Test
	public void appInfoReportsTheAppsValues()
	{
		ITiAppInfo info = TiApplication.getInstance().getAppInfo();
		assertEquals("com.quavator.sih", info.getId());
		assertEquals("SIH", info.getName());
		assertEquals("1.0.0", info.getVersion());
		assertEquals("production", info.getDeployType());
	}

	@Test
	public void readAssetServesARangeOfTheTableAndNullElsewhere()
	{
		AssetCryptImpl crypt = new AssetCryptImpl();
		assertEquals(1072, crypt.readAsset("_app_props_.json").length());
		assertNull(crypt.readAsset("missing.js"));
	}

	@Test
	public void mapsPermissionIsDeclaredAndUsed() throws Exception
	{
		// The app's own Manifest constant must hold the same string as the one in
		// ti.modules.titanium.ui.Manifest.
		assertEquals(Manifest.permission.MAPS_RECEIVE, ti.modules.titanium.ui.Manifest.permission.MAPS_RECEIVE);
		PackageInfo pkg = RuntimeEnvironment.getApplication().getPackageManager()
			.getPackageInfo("com.quavator.sih", PackageManager.GET_PERMISSIONS);
		// requestedPermissions lists the uses-permission entries, while permissions lists those
		// the package itself declares; both must contain MAPS_RECEIVE.
		assertTrue(Arrays.asList(pkg.requestedPermissions).contains(Manifest.permission.MAPS_RECEIVE));
		assertTrue(Arrays.stream(pkg.permissions).map((PermissionInfo p) -> p.name)
			.anyMatch(Manifest.permission.MAPS_RECEIVE::equals));
	}
}
