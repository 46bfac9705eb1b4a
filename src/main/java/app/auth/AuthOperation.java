/*
 * Base of every auth call. The with methods set the app, user, callback and failure handler before
 * the call runs; the subclass's buildOperation sets resultCallback and sends, with remoteCallbacks
 * as the reply channel. Replies land in Callbacks, which stores tokens and accounts and calls
 * execute, or fails the call through deliverFailure. fallback turns on legacyCall in this same
 * object.
 */
package app.auth;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.internal.firebase_auth.g1_2;
import com.google.android.gms.internal.firebase_auth.h1_2;
import com.google.android.gms.internal.firebase_auth.l1_2;
import com.google.android.gms.internal.firebase_auth.n1_2;
import com.google.android.gms.internal.firebase_auth.p1_2;
import com.google.android.gms.internal.firebase_auth.x1_2;
import com.google.firebase.FirebaseApp;

import impl.UserUpdateCallback;

/**
 * One auth call: what it sends (buildOperation), what it does with the service's reply (execute),
 * and the reply channel that the service answers on.
 */
abstract class AuthOperation<ResultT, CallbackT> implements ApiOperation<AuthService, ResultT> {
    final int operationType;
    /**
     * One per operation; it writes the fields below and drives execute, so it is passed to the
     * service with each send.
     */
    final AuthCallbacks remoteCallbacks = new Callbacks();
    FirebaseApp firebaseApp;
    model.User user;
    CallbackT callback;
    UserUpdateCallback failureHandler;
    /**
     * Set only when the task call runs; setResult and deliverFailure both call it, so neither may
     * run before that.
     */
    ResultCallback<ResultT> resultCallback;
    /**
     * Set by fallback; subclasses read it to choose the legacy service method and to drop required
     * features.
     */
    boolean legacyCall;
    boolean featuresDisabled;
    p1_2 tokenResponse;
    n1_2 userResponse;
    l1_2 multiFactorResponse;
    model.Credential pendingCredential;
    String pendingEmail;
    String pendingTenantId;

    AuthOperation(int operationType) {
        this.operationType = operationType;
    }

    public abstract String getMethodName();

    public abstract void execute();

    @Override
    public abstract TaskApiCall<AuthService, ResultT> buildOperation();

    @Override
    public final ApiOperation<AuthService, ResultT> fallback() {
        legacyCall = true;
        return this;
    }

    final AuthOperation<ResultT, CallbackT> withFirebaseApp(FirebaseApp firebaseApp) {
        this.firebaseApp = firebaseApp;
        return this;
    }

    final AuthOperation<ResultT, CallbackT> withUser(model.User user) {
        this.user = user;
        return this;
    }

    final AuthOperation<ResultT, CallbackT> withCallback(CallbackT callback) {
        this.callback = callback;
        return this;
    }

    final AuthOperation<ResultT, CallbackT> withFailureHandler(UserUpdateCallback failureHandler) {
        this.failureHandler = failureHandler;
        return this;
    }

    final void setResult(ResultT result) {
        resultCallback.onResult(result, null);
    }

    /**
     * The failure handler hears the status first, then the task fails with it; with no handler
     * only the task is failed.
     */
    final void deliverFailure(Status status) {
        if (failureHandler != null) {
            failureHandler.onFailure(status);
        }
        resultCallback.onResult(null, status);
    }

    /**
     * Keeps what the service sends back and finishes the call on a reply that ends it.
     */
    private final class Callbacks extends AuthCallbacksStub {
        @Override
        public void onUserSignedIn(p1_2 token, n1_2 account) {
            tokenResponse = token;
            userResponse = account;
            // Both token and account are stored before execute, which builds the user from the
            // account.
            execute();
        }

        @Override
        public void onTokenResponse(p1_2 token) {
            tokenResponse = token;
            // Only the token changes; the account is whatever an earlier reply left.
            execute();
        }

        @Override
        public void onMultiFactorResponse(l1_2 response) {
            // Stored without finishing the call; neither execute nor a failure runs here.
            multiFactorResponse = response;
        }

        @Override
        public void onError(Status status) {
            deliverFailure(status);
        }

        @Override
        public void onStatusWithCredential(Status status, model.PhoneCredential credential) {
            // The credential is stored before failing, so it can be read once the failure arrives.
            pendingCredential = credential;
            deliverFailure(status);
        }

        /**
         * The remaining replies are ignored by this operation.
         */
        @Override
        public void onGetAccountInfo(g1_2 accountInfo) {
        }

        @Override
        public void onVerificationId(String verificationId) {
        }

        @Override
        public void onVerificationComplete() {
        }

        @Override
        public void onPhoneCredential(model.PhoneCredential credential) {
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onFinish() {
        }

        @Override
        public void onRecaptchaToken(h1_2 response) {
        }

        @Override
        public void onEmailChanged(String email) {
        }

        @Override
        public void onTokenChanged(String token) {
        }

        @Override
        public void onProviderResult(x1_2 response) {
        }
    }
}
