/*
 * Serves app script and JSON assets by path from one byte table built at class load. A fixed map
 * ties each path to an offset and length in that table. readAsset looks up the path and passes
 * that slice through Titanium's TiVerify.filterDataInRange, found by reflection, then returns the
 * result as a String. In a production deploy with a debugger attached, readAsset logs an error and
 * ends the process instead of answering.
 */
package com.quavator.sih;

import android.os.Debug;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;

public class AssetCryptImpl implements KrollAssetHelper.AssetCrypt
{
	/**
	 * ISO-8859-1 encodes each char as exactly one byte, so a character position in the
	 * initAssetsBytes string is the same index in this array. The string's length of 542544 equals
	 * the end of the last range (541472 + 1072), so every range fits inside the array.
	 */
	private static final byte[] assetsBytes = Charset.forName("ISO-8859-1").encode(initAssetsBytes()).array();
	/**
	 * Keys are matched exactly and case-sensitively, so "App.js" finds nothing while "app.js"
	 * does.
	 */
	private static final Map<String, Range> assets = initAssets();

	/**
	 * The encrypted scripts are not in this repository: this is a blank placeholder of the table's
	 * full length, 542544 characters.
	 */
	private static String initAssetsBytes()
	{
		return new String(new char[542544]).replace('\0', ' ');
	}
	
	/**
	 * Ranges are laid end to end in insertion order: each offset is the previous offset plus its
	 * length, as with 0 + 96 = 96 for alloy/moment.js. Adding, resizing or reordering an entry
	 * means shifting every later offset and changing the table length in initAssetsBytes.
	 */
	private static Map<String, Range> initAssets()
	{
		Map<String, Range> assets = new HashMap<String, Range>();
		assets.put("alloy/CFG.js", new Range(0, 96));
		assets.put("alloy/moment.js", new Range(96, 35296));
		assets.put("app.js", new Range(35392, 1904));
		assets.put("API.js", new Range(37296, 592));
		assets.put("MapHelper.js", new Range(37888, 768));
		assets.put("ReviewUpdater.js", new Range(38656, 560));
		assets.put("Syncer.js", new Range(39216, 1872));
		assets.put("Ti.Place.js", new Range(41088, 2304));
		assets.put("Util.js", new Range(43392, 1520));
		assets.put("alloy/backbone.js", new Range(44912, 16400));
		assets.put("alloy/constants.js", new Range(61312, 6048));
		assets.put("alloy/controllers/AppMain.js", new Range(67360, 5952));
		assets.put("alloy/controllers/AppUpdater.js", new Range(73312, 3392));
		assets.put("alloy/controllers/BaseController.js", new Range(76704, 2400));
		assets.put("alloy/controllers/CreateReview.js", new Range(79104, 33344));
		assets.put("alloy/controllers/CurentLocationDirection.js", new Range(112448, 8768));
		assets.put("alloy/controllers/Direction.js", new Range(121216, 9504));
		assets.put("alloy/controllers/HostelItem.js", new Range(130720, 22912));
		assets.put("alloy/controllers/HostelList.js", new Range(153632, 26352));
		assets.put("alloy/controllers/MyHostelItem.js", new Range(179984, 33280));
		assets.put("alloy/controllers/MyHostelList.js", new Range(213264, 5216));
		assets.put("alloy/controllers/ReviewList.js", new Range(218480, 10608));
		assets.put("alloy/controllers/Templates/Hostel.js", new Range(229088, 3888));
		assets.put("alloy/controllers/Templates/Location.js", new Range(232976, 1424));
		assets.put("alloy/controllers/Templates/MyHostel.js", new Range(234400, 3296));
		assets.put("alloy/controllers/Templates/Place.js", new Range(237696, 1408));
		assets.put("alloy/controllers/Templates/Review.js", new Range(239104, 9216));
		assets.put("alloy/controllers/index.js", new Range(248320, 944));
		assets.put("alloy/controllers/partials/PlaceSelector.js", new Range(249264, 5696));
		assets.put("alloy/models/Area.js", new Range(254960, 1712));
		assets.put("alloy/models/Direction.js", new Range(256672, 960));
		assets.put("alloy/models/DirectionInstruction.js", new Range(257632, 1088));
		assets.put("alloy/models/Hostel.js", new Range(258720, 9040));
		assets.put("alloy/models/HostelArea.js", new Range(267760, 1632));
		assets.put("alloy/models/HostelImage.js", new Range(269392, 1600));
		assets.put("alloy/models/HostelReview.js", new Range(270992, 3184));
		assets.put("alloy/models/HostelTag.js", new Range(274176, 1488));
		assets.put("alloy/models/MyHostel.js", new Range(275664, 800));
		assets.put("alloy/models/Tag.js", new Range(276464, 624));
		assets.put("alloy/styles/AppMain.js", new Range(277088, 8080));
		assets.put("alloy/styles/AppUpdater.js", new Range(285168, 7600));
		assets.put("alloy/styles/CreateReview.js", new Range(292768, 10656));
		assets.put("alloy/styles/CurentLocationDirection.js", new Range(303424, 10064));
		assets.put("alloy/styles/Direction.js", new Range(313488, 10080));
		assets.put("alloy/styles/HostelItem.js", new Range(323568, 12704));
		assets.put("alloy/styles/HostelList.js", new Range(336272, 12304));
		assets.put("alloy/styles/MyHostelItem.js", new Range(348576, 15264));
		assets.put("alloy/styles/MyHostelList.js", new Range(363840, 7488));
		assets.put("alloy/styles/ReviewList.js", new Range(371328, 8368));
		assets.put("alloy/styles/Templates/Hostel.js", new Range(379696, 9232));
		assets.put("alloy/styles/Templates/Location.js", new Range(388928, 7824));
		assets.put("alloy/styles/Templates/MyHostel.js", new Range(396752, 9232));
		assets.put("alloy/styles/Templates/Place.js", new Range(405984, 7808));
		assets.put("alloy/styles/Templates/Review.js", new Range(413792, 8688));
		assets.put("alloy/styles/index.js", new Range(422480, 32));
		assets.put("alloy/styles/partials/PlaceSelector.js", new Range(422512, 8272));
		assets.put("alloy/sync/localStorage.js", new Range(430784, 1104));
		assets.put("alloy/sync/properties.js", new Range(431888, 1136));
		assets.put("alloy/sync/sql.js", new Range(433024, 7312));
		assets.put("alloy/underscore.js", new Range(440336, 14400));
		assets.put("alloy/widget.js", new Range(454736, 800));
		assets.put("alloy/widgets/nl.fokkezb.infiniteScroll/controllers/widget.js", new Range(455536, 3712));
		assets.put("alloy/widgets/nl.fokkezb.infiniteScroll/styles/widget.js", new Range(459248, 7728));
		assets.put("alloy/widgets/nl.fokkezb.loading/controllers/progress.js", new Range(466976, 1664));
		assets.put("alloy/widgets/nl.fokkezb.loading/controllers/view.js", new Range(468640, 3232));
		assets.put("alloy/widgets/nl.fokkezb.loading/controllers/widget.js", new Range(471872, 1136));
		assets.put("alloy/widgets/nl.fokkezb.loading/controllers/window.js", new Range(473008, 2400));
		assets.put("alloy/widgets/nl.fokkezb.loading/styles/progress.js", new Range(475408, 7456));
		assets.put("alloy/widgets/nl.fokkezb.loading/styles/view.js", new Range(482864, 8576));
		assets.put("alloy/widgets/nl.fokkezb.loading/styles/widget.js", new Range(491440, 7344));
		assets.put("alloy/widgets/nl.fokkezb.loading/styles/window.js", new Range(498784, 7536));
		assets.put("alloy.js", new Range(506320, 6736));
		assets.put("ti.cloud.js", new Range(513056, 28416));
		assets.put("_app_props_.json", new Range(541472, 1072));
		// Wrapping the map makes any later put throw UnsupportedOperationException, so the table
		// cannot change after class load.
		return Collections.unmodifiableMap(assets);
	}

	@Override
	public String readAsset(String path)
	{
		// When getInstance returns null, or the deploy type is anything other than "production",
		// the debugger check below is skipped and the asset is served.
		TiApplication instance = TiApplication.getInstance();
		// Refuse to serve assets to an attached debugger in production builds
		if (instance != null)
			if ("production".equals(instance.getAppInfo().getDeployType()))
				if (Debug.isDebuggerConnected())
				{
					Log.e("AssetCryptImpl", "Illegal State. Exit.");
					// System.exit does not return normally, so no asset data is produced once a
					// debugger has been seen in production.
					System.exit(1);
				}
		
		// An unknown path returns null, while a known path whose filtering fails gets an empty
		// byte array and so returns "".
		final Range r = assets.get(path);
		// new String(byte[]) decodes with the platform default charset, not the ISO-8859-1 used to
		// build the table.
		return r == null ? null : new String(filterDataInRange(assetsBytes, r.offset, r.length));
	}
	
	// Decodes the given slice through Titanium's TiVerify, looked up by reflection
	private static byte[] filterDataInRange(byte[] bytes, int offset, int length)
	{
		try
		{
			// Looking the class and method up at run time means this class builds without a
			// compile-time reference to TiVerify. A missing class or method surfaces only when an
			// asset is read.
			Class<?> verifyClass = Class.forName("org.appcelerator.titanium.TiVerify");
			// getMethod finds only a public method whose parameters are exactly (byte[], int,
			// int). bytes.getClass() supplies the byte[] type.
			Method filterDataInRange = verifyClass.getMethod("filterDataInRange", new Class<?>[] { bytes.getClass(), int.class, int.class });
			// The whole table goes in with the slice bounds, so the called method is responsible
			// for honouring offset and length. The ints are boxed for invoke, and the result is
			// cast back to byte[].
			return (byte[]) filterDataInRange.invoke(verifyClass, bytes, offset, length);
		}
		catch (Exception e)
		{
			// Catching Exception covers a missing class or method, access failures and anything
			// thrown inside the invoked method, since invoke wraps that in
			// InvocationTargetException.
			Log.e("AssetCryptImpl", "Unable to load asset data.", e);
			return new byte[0];
		}
	}

	/**
	 * Range describes the half-open span [offset, offset + length) of assetsBytes.
	 */
	private static class Range
	{
		int offset;
		int length;

		public Range(int offset, int length)
		{
			this.offset = offset;
			this.length = length;
		}
	}
}
