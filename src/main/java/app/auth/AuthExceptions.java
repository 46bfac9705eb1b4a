/*
 * Factory methods that turn a failed auth reply into the exception for the caller's task; the two
 * nested types carry what the caller needs to go on.
 */
package app.auth;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth.l1_2;
import com.google.firebase.auth.FirebaseAuth;

/**
 * Turns a failed reply into the exception that fails the caller's task.
 */
final class AuthExceptions {
    /**
     * The status becomes the exception's status unchanged.
     */
    static Exception fromStatus(Status status) {
        return new ApiException(status);
    }

    /**
     * The credential that was refused, with its email and tenant, so the caller can use it again.
     */
    static Exception fromCredentialStatus(Status status, model.Credential credential, String email, String tenantId) {
        return new PendingCredentialException(status, credential, email, tenantId);
    }

    /**
     * The sign-in needs a second factor; the user is set only when it reauthenticates.
     */
    static Exception fromMultiFactorResponse(FirebaseAuth auth, l1_2 response, model.User user) {
        return new MultiFactorException(auth, response, user);
    }

    /**
     * Extends ApiException, so a handler for ApiException still gets the status and can also read
     * the refused credential, its email and tenant id.
     */
    static final class PendingCredentialException extends ApiException {
        final model.Credential credential;
        final String email;
        final String tenantId;

        PendingCredentialException(Status status, model.Credential credential, String email, String tenantId) {
            super(status);
            this.credential = credential;
            this.email = email;
            this.tenantId = tenantId;
        }
    }

    /**
     * Not an ApiException: it carries the auth instance, the service's reply and the user instead
     * of a status, under a fixed message.
     */
    static final class MultiFactorException extends Exception {
        final FirebaseAuth auth;
        final l1_2 response;
        final model.User user;

        MultiFactorException(FirebaseAuth auth, l1_2 response, model.User user) {
            super("second factor required");
            this.auth = auth;
            this.response = response;
            this.user = user;
        }
    }
}
