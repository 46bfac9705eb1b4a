package app.auth;

import android.text.TextUtils;

/**
 * Utility class to obtain library version.
 */

public final class LibraryVersion {

    /**
     * Gets the version of the firebase-auth library, or "-1" if it is unknown.
     */
    public static String getVersion() {
        return lookupVersion("firebase-auth");
    }

    private static String lookupVersion(String library) {
        String version = com.google.android.gms.common.internal.LibraryVersion.getInstance().getVersion(library);
        // Both a missing value and the literal "UNKNOWN" map to "-1", so callers get "-1" in
        // either case.
        if (TextUtils.isEmpty(version) || version.equals("UNKNOWN")) {
            return "-1";
        }
        return version;
    }
}
