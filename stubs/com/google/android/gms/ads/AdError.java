/*
 * Holds only a code and a message, with no domain or cause.
 */
package com.google.android.gms.ads;

/** Stand-in for the SDK's ad error (see AdStandIn): a code and a message. */
public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
