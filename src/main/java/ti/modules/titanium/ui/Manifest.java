package ti.modules.titanium.ui;

/**
 * Holds the same permission string as com.quavator.sih.Manifest; both must change together.
 */
public final class Manifest {
	public static final class permission {
		public static final String MAPS_RECEIVE = "com.quavator.sih.permission.MAPS_RECEIVE";
	}
}
