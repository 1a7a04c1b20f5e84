/*
 * Supplies fixed application metadata to the Titanium runtime through the ITiAppInfo interface.
 * Each getter returns a hard-coded constant, and the class keeps no state.
 */
package com.quavator.sih;

import org.appcelerator.titanium.ITiAppInfo;
import org.appcelerator.titanium.TiApplication;

public final class SihAppInfo implements ITiAppInfo
{
	private static final String LCAT = "AppInfo";

	/**
	 * The application argument is accepted but not stored or used.
	 */
	public SihAppInfo(TiApplication app) {
	}

	@Override
	public String getDeployType() {
		return "production";
	}

	@Override
	public String getId() {
		return "com.quavator.sih";
	}

	@Override
	public String getName() {
		return "SIH";
	}

	@Override
	public String getVersion() {
		return "1.0.0";
	}

	@Override
	public String getPublisher() {
		return "Acme Studio";
	}

	@Override
	public String getUrl() {
		return "";
	}

	@Override
	public String getCopyright() {
		return "2016 by Acme Studio";
	}

	@Override
	public String getDescription() {
		// Returns the literal text "undefined", not null.
		return "undefined";
	}

	@Override
	public String getIcon() {
		return "appicon.png";
	}

	@Override
	public boolean isAnalyticsEnabled() {
		return true;
	}

	@Override
	public String getGUID() {
		return "YOUR_APP_GUID";
	}

	@Override
	public boolean isFullscreen() {
		return false;
	}

	/**
	 * Reported as an empty string rather than null.
	 */
	@Override
	public String getBuildType() {
		return "";
	}
}
