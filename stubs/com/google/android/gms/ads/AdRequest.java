/*
 * The builder takes no targeting options, so requests carry nothing.
 */
package com.google.android.gms.ads;

/** Stand-in for the SDK's ad request (see AdStandIn): the error codes and an empty request. */
public class AdRequest {
    public static final int ERROR_CODE_INTERNAL_ERROR = 0;
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public static final int ERROR_CODE_NETWORK_ERROR = 2;
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
