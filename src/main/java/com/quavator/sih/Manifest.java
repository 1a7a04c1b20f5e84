/*
 * Defines the map-receive permission name as a nested string constant.
 */
package com.quavator.sih;

public final class Manifest {
	public static final class permission {
		public static final String MAPS_RECEIVE = "com.quavator.sih.permission.MAPS_RECEIVE";
	}
}
