/*
 * Static fields shared across classes for the current activity, last error and retry mode.
 */
package app.promo;

import android.app.Activity;

public class AppState {
	public static Activity currentActivity;
	public static int lastErrorCode = 0;
	public static long lastSeenMillis = 0;
	public static boolean longRetryEnabled = false;
}
