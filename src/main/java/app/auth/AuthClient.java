package app.auth;

import android.content.Context;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.Preconditions;
import androidx.annotation.VisibleForTesting;
import com.google.android.gms.internal.firebase_auth.h2_2;
import com.google.android.gms.internal.firebase_auth.n1_2;
import com.google.android.gms.internal.firebase_auth.r1_2;
import com.google.android.gms.internal.firebase_auth.u1_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import impl.AdIds;
import impl.UserUpdateCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

/**
 * Starts each auth request by building an operation object, sending it through the inherited
 * doWrite or doRead path and wrapping the resulting Task. processTask adds a continuation that
 * retries through the operation's fallback when the call failed with UnsupportedApiCallException.
 * The constructor creates the client future once; it completes in the background with the remote
 * and local clients. createUser converts a user response into a UserImpl, which each operation's
 * execute method uses to build its result.
 */
public final class AuthClient extends BaseAuthClient {
    private final Context context;
    private final ApiKey options;
    /**
     * Set exactly once, in the constructor, to the future returned by startInitialization.
     */
    private final Future<ApiClients<ApiKey>> clientFuture;

    AuthClient(Context context, ApiKey options) {
        this.context = context;
        this.options = options;
        // clientFuture is still null here, so this call always submits a new ModuleLoaderCallable;
        // any later call to startInitialization returns this same future.
        clientFuture = startInitialization();
    }

    /**
     * The returned Task is the continuation's Task: with UnsupportedApiCallException it becomes
     * the Task from doRead(operation.fallback()), otherwise it mirrors the original task's result
     * or failure.
     */
    @VisibleForTesting
    private final <ResultT> Task<ResultT> processTask(Task<ResultT> task, ApiOperation<AuthService, ResultT> operation) {
        return task.continueWithTask(new UnsupportedApiFallback(this, operation));
    }

    /**
     * Builds the info list with the response's own entry first, tagged "firebase", then one entry
     * per provider record; a null or empty provider list leaves only that first entry. Example: a
     * response with two provider records yields a list of three. Metadata, the new-user flag, the
     * provider credential and the multi-factor info (converted by AdIds.convert) are then set from
     * the same response.
     */
    @VisibleForTesting
     static impl.UserImpl createUser(com.google.firebase.FirebaseApp firebaseApp, n1_2 userResponse) {
        Preconditions.checkNotNull(firebaseApp);
        Preconditions.checkNotNull(userResponse);
        List objects = new ArrayList<>();
        objects.add(new impl.ProviderUserInfo(userResponse, "firebase"));
        List<u1_2> providerData = userResponse.m0();
        if (providerData != null && !providerData.isEmpty()) {
            for (int i = 0; i < providerData.size(); i++) {
                objects.add(new impl.ProviderUserInfo(providerData.get(i)));
            }
        }
        impl.UserImpl user = new impl.UserImpl(firebaseApp, objects);
        user.setMetadata(new impl.UserMetadataImpl(userResponse.k0(), userResponse.j0()));
        user.setNewUser(userResponse.l0());
        user.setProviderCredential(userResponse.n0());
        user.setMultiFactorInfo(AdIds.convert(userResponse.o0()));
        return user;
    }

    @Override
    final Future<ApiClients<ApiKey>> startInitialization() {
        Future<ApiClients<ApiKey>> future = clientFuture;
        if (future != null) {
            return future;
        }
        // Submits the module check; the Future completes with the ApiClients that
        // ModuleLoaderCallable.call returns.
        return r1_2.a().d(h2_2.a).submit(new ModuleLoaderCallable(options, context));
    }

    /**
     * Sign-in needs no current user, so only the app and the token callback are attached, and no
     * failure handler is set.
     */
    public final Task<model.SignInResult> signInWithCredential(com.google.firebase.FirebaseApp firebaseApp, model.Credential authCredential, String tenantId, impl.TokenCallback callback) {
        SignInWithCredentialTask taskCompletions =
                (SignInWithCredentialTask) new SignInWithCredentialTask(authCredential, tenantId).withFirebaseApp(firebaseApp).withCallback(callback);
        return processTask(doWrite(taskCompletions), taskCompletions);
    }

    public final Task<model.SignInResult> sendSignInLink(com.google.firebase.FirebaseApp firebaseApp, model.EmailCredential credential, impl.TokenCallback callback) {
        ApiOperation<AuthService, model.SignInResult> operation = new SendSignInLinkTask(credential).withFirebaseApp(firebaseApp).withCallback(callback);

        return processTask(doWrite(operation), operation);
    }

    /**
     * Picks the link operation by credential type: an email credential goes to
     * LinkEmailAuthOperation when isEmailLink() is true and to LinkEmailPasswordOperation
     * otherwise, a phone credential to LinkPhoneAuthOperation, and any other credential to
     * LinkFederatedCredentialTask. In every branch the callback also serves as the failure
     * handler.
     */
    public final Task<model.SignInResult> linkWithCredential(com.google.firebase.FirebaseApp firebaseApp, model.User accountInfo, model.Credential authCredential, UserUpdateCallback callback) {
        Preconditions.checkNotNull(firebaseApp);
        Preconditions.checkNotNull(authCredential);
        Preconditions.checkNotNull(accountInfo);
        Preconditions.checkNotNull(callback);
        List<String> providers = accountInfo.getLinkedProviders();
        // the credential's provider is already linked to this user
        if (providers != null && providers.contains(authCredential.getProvider())) {
            // Returns an already failed Task, so nothing is sent and processTask's fallback is
            // never applied to it.
            return Tasks.forException(AuthExceptions.fromStatus(new Status(17015)));
        }
        if (authCredential instanceof model.EmailCredential) {
            model.EmailCredential emailAuthCredential = (model.EmailCredential) authCredential;
            if (emailAuthCredential.isEmailLink()) {
                LinkEmailAuthOperation operation = (LinkEmailAuthOperation) new LinkEmailAuthOperation(emailAuthCredential).withFirebaseApp(firebaseApp).withUser(accountInfo).withCallback(callback).withFailureHandler(callback);
                return processTask(doWrite(operation), operation);
            }
            LinkEmailPasswordOperation operation = (LinkEmailPasswordOperation) new LinkEmailPasswordOperation(emailAuthCredential).withFirebaseApp(firebaseApp).withUser(accountInfo).withCallback(callback).withFailureHandler(callback);
            return processTask(doWrite(operation), operation);
        } else if (authCredential instanceof model.PhoneCredential) {
            model.PhoneCredential phoneAuthCredential = (model.PhoneCredential) authCredential;
            LinkPhoneAuthOperation operation = (LinkPhoneAuthOperation) new LinkPhoneAuthOperation(phoneAuthCredential).withFirebaseApp(firebaseApp).withUser(accountInfo).withCallback(callback).withFailureHandler(callback);
            return processTask(doWrite(operation), operation);
        } else {
            Preconditions.checkNotNull(firebaseApp);
            Preconditions.checkNotNull(authCredential);
            Preconditions.checkNotNull(accountInfo);
            Preconditions.checkNotNull(callback);
            LinkFederatedCredentialTask operation = (LinkFederatedCredentialTask) new LinkFederatedCredentialTask(authCredential).withFirebaseApp(firebaseApp).withUser(accountInfo).withCallback(callback).withFailureHandler(callback);
            return processTask(doWrite(operation), operation);
        }
    }

    /**
     * getAccessToken is the only method here sent through doRead instead of doWrite; the callback
     * is also its failure handler.
     */
    public final Task<model.TokenResult> getAccessToken(com.google.firebase.FirebaseApp firebaseApp, model.User accountInfo, String refreshToken, UserUpdateCallback callback) {
        ApiOperation<AuthService, model.TokenResult> operation = new GetAccessTokenTask(refreshToken).withFirebaseApp(firebaseApp).withUser(accountInfo).withCallback(callback).withFailureHandler(callback);
        return processTask(doRead(operation), operation);
    }

    public final Task<model.SignInResult> signInWithPhoneNumber(com.google.firebase.FirebaseApp firebaseApp, model.PhoneCredential phoneAuthCredential, String tenantId, impl.TokenCallback callback) {
        ApiOperation<AuthService, model.SignInResult> operation = new SignInWithPhoneTask(phoneAuthCredential, tenantId).withFirebaseApp(firebaseApp).withCallback(callback);
        return processTask(doWrite(operation), operation);
    }

    /**
     * The callback comes before phoneNumber here, unlike the order in the other sign-in methods.
     */
    public final Task<model.SignInResult> sendVerificationCode(com.google.firebase.FirebaseApp firebaseApp, impl.TokenCallback callback, String phoneNumber) {
        ApiOperation<AuthService, model.SignInResult> operation = new SendVerificationCodeTask(phoneNumber).withFirebaseApp(firebaseApp).withCallback(callback);
        return processTask(doWrite(operation), operation);
    }

    /**
     * Reauthentication attaches the current user and uses the callback as failure handler, unlike
     * the plain sign-in methods.
     */
    public final Task<model.SignInResult> reauthenticateWithCredential(com.google.firebase.FirebaseApp firebaseApp, model.User accountInfo, model.Credential authCredential, String tenantId, UserUpdateCallback callback) {
        ApiOperation<AuthService, model.SignInResult> operation = new ReauthenticateWithCredentialOperation(authCredential, tenantId).withFirebaseApp(firebaseApp).withUser(accountInfo).withCallback(callback).withFailureHandler(callback);
        return processTask(doWrite(operation), operation);
    }

    public final Task<model.SignInResult> reauthenticateWithEmailLink(com.google.firebase.FirebaseApp firebaseApp, model.User accountInfo, model.EmailCredential emailAuthCredential, UserUpdateCallback callback) {
        ApiOperation<AuthService, model.SignInResult> operation = new ReauthenticateWithEmailLinkOperation(emailAuthCredential).withFirebaseApp(firebaseApp).withUser(accountInfo).withCallback(callback).withFailureHandler(callback);
        return processTask(doWrite(operation), operation);
    }

    public final Task<model.SignInResult> reauthenticateWithPhoneCredential(com.google.firebase.FirebaseApp firebaseApp, model.User accountInfo, model.PhoneCredential phoneAuthCredential, String tenantId, UserUpdateCallback callback) {
        ApiOperation<AuthService, model.SignInResult> operation = new ReauthenticateWithPhoneOperation(phoneAuthCredential, tenantId).withFirebaseApp(firebaseApp).withUser(accountInfo).withCallback(callback).withFailureHandler(callback);
        return processTask(doWrite(operation), operation);
    }

    /**
     * Uses EmailPasswordOperation with the user attached, whereas signInWithEmailAndPassword below
     * uses SignInWithEmailTask with no user.
     */
    public final Task<model.SignInResult> reauthenticateWithEmailAndPassword(com.google.firebase.FirebaseApp firebaseApp, model.User accountInfo, String email, String password, String tenantId, UserUpdateCallback callback) {
        ApiOperation<AuthService, model.SignInResult> operation = new EmailPasswordOperation(email, password, tenantId).withFirebaseApp(firebaseApp).withUser(accountInfo).withCallback(callback).withFailureHandler(callback);
        return processTask(doWrite(operation), operation);
    }

    public final Task<model.SignInResult> signInWithEmailAndPassword(com.google.firebase.FirebaseApp firebaseApp, String email, String password, String tenantId, impl.TokenCallback callback) {
        ApiOperation<AuthService, model.SignInResult> operation = new SignInWithEmailTask(email, password, tenantId).withFirebaseApp(firebaseApp).withCallback(callback);
        return processTask(doWrite(operation), operation);
    }
}
