/*
 * Links an email credential to the user set with withUser; the reply gets no uid check, since this
 * operation is not a reauthentication.
 */
package app.auth;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_auth.a1_2;

/**
 * Links an email and password credential to the current user.
 */
final class LinkEmailPasswordOperation extends SignInOperation<impl.UserUpdateCallback> {
    private final model.EmailCredential credential;

    LinkEmailPasswordOperation(model.EmailCredential credential) {
        super(false);
        // A null credential throws at construction.
        this.credential = Preconditions.checkNotNull(credential, "credential cannot be null");
    }

    @Override
    public final String getMethodName() {
        return "linkEmailPasswordCredential";
    }

    @Override
    void send(AuthService2 service) {
        if (legacyCall) {
            // forUser reads user, so withUser must have run before the service call is sent.
            service.linkWithEmailCredential(new a1_2(credential.forUser(user)), remoteCallbacks);
        } else {
            service.linkWithEmailCredential(new a1_2(credential.forUser(user)), remoteCallbacks);
        }
    }
}
