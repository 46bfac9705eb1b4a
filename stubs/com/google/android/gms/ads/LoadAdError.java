/*
 * Lacks the SDK's response info.
 */
package com.google.android.gms.ads;

/** Stand-in for the SDK's load error (see AdStandIn). */
public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
