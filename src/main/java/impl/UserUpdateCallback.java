/*
 * Adds onFailure to TokenCallback, so an implementer must handle both a token update and a failed
 * Status.
 */
package impl;

import com.google.android.gms.common.api.Status;

/**
 * Told the new tokens of the current user, and the failures of calls made for that user.
 */
public interface UserUpdateCallback extends TokenCallback {
    void onFailure(Status status);
}
