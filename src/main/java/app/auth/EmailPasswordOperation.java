/*
 * Reauthentication with email and password: both must be non-empty or the constructor throws, the
 * tenant id is not checked, and because this is a reauthentication, execute rejects a reply whose
 * account has another uid than the current user.
 */
package app.auth;

import com.google.android.gms.common.internal.Preconditions;

/**
 * Reauthenticates the current user with an email and password.
 */
final class EmailPasswordOperation extends SignInOperation<impl.UserUpdateCallback> {
    private final String email;
    private final String password;
    private final String tenantId;

    EmailPasswordOperation(String email, String password, String tenantId) {
        // True marks this operation as a reauthentication.
        super(true);
        this.email = Preconditions.checkNotEmpty(email, "email cannot be null or empty");
        this.password = Preconditions.checkNotEmpty(password, "password cannot be null or empty");
        this.tenantId = tenantId;
    }

    @Override
    public final String getMethodName() {
        return "reauthenticateWithEmailPasswordWithData";
    }

    @Override
    void send(AuthService2 service) {
        service.reauthenticateWithEmailPassword(email, password, tenantId, remoteCallbacks);
    }
}
