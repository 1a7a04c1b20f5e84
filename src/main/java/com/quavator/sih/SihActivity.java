/*
 * Root activity of the app; it adds nothing to TiRootActivity.
 */
package com.quavator.sih;

import org.appcelerator.titanium.TiRootActivity;

public final class SihActivity extends TiRootActivity
{
}
