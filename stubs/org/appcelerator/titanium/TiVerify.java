// Stand-in for the Titanium SDK (not served by any registry): the asset filter. It decodes nothing
// and passes the requested range through unchanged.
package org.appcelerator.titanium;

import java.util.Arrays;

public class TiVerify
{
	public static byte[] filterDataInRange(byte[] bytes, int offset, int length)
	{
		return Arrays.copyOfRange(bytes, offset, offset + length);
	}
}
