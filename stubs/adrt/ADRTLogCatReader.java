/*
 * Stand-in for the AIDE IDE's debug log hook, which only the IDE hands in. The IDE is a host
 * that is not here, so there is no log to hand on and onContext does nothing.
 */
package adrt;

import android.content.Context;

public class ADRTLogCatReader {
	public static void onContext(Context context, String debuggerPackageName) {
	}
}
