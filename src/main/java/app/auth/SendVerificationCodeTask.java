/*
 * Wraps a phone number in a request, throwing on null or empty, and sends it to
 * sendVerificationCode; as this is not a reauthentication, execute accepts any account in the
 * reply and tells the TokenCallback.
 */
package app.auth;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_auth.o0_2;

/**
 * Sends the phone number to the auth service and signs in with its reply.
 */
final class SendVerificationCodeTask extends SignInOperation<impl.TokenCallback> {
    private final o0_2 request;

    SendVerificationCodeTask(String phoneNumber) {
        super(false);
        request = new o0_2(Preconditions.checkNotEmpty(phoneNumber, "phone number cannot be null or empty"));
    }

    @Override
    public final String getMethodName() {
        return "sendVerificationCode";
    }

    @Override
    void send(AuthService2 service) {
        service.sendVerificationCode(request, remoteCallbacks);
    }
}
