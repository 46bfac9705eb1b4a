/*
 * Pairs a uid with a provider id. It is built either from an n1_2 account plus a provider id
 * passed in, or wholly from a u1_2 info object.
 */
package impl;

import com.google.android.gms.internal.firebase_auth.n1_2;
import com.google.android.gms.internal.firebase_auth.u1_2;

/**
 * A user's id at one provider.
 */
public final class ProviderUserInfo {
    final String uid;
    final String providerId;

    public ProviderUserInfo(n1_2 account, String providerId) {
        this.uid = account.d0();
        this.providerId = providerId;
    }

    public ProviderUserInfo(u1_2 info) {
        this.uid = info.e0();
        this.providerId = info.d0();
    }
}
