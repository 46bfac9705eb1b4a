/*
 * Callback that receives a p1_2 token response together with the user it belongs to.
 */
package impl;

import com.google.android.gms.internal.firebase_auth.p1_2;

/**
 * Told the new tokens of a user after a call succeeds.
 */
public interface TokenCallback {
    void onTokenUpdated(p1_2 tokenResponse, model.User user);
}
