/*
 * Completes the Task handed to the caller once an operation finishes. onResult sets the result
 * when status is null. Otherwise it fails the Task with an exception chosen from the operation's
 * state: multi-factor response first, then pending credential, then the bare status.
 */
package app.auth;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.FirebaseAuth;

public final class ResultCompletion<ResultT, CallbackT> implements ResultCallback<ResultT> {
    private final TaskCompletionSource<ResultT> completionSource;
    private final AuthOperation<ResultT, CallbackT> operation;

    public ResultCompletion(AuthOperation<ResultT, CallbackT> operation, TaskCompletionSource<ResultT> completionSource) {
        this.operation = operation;
        this.completionSource = completionSource;
    }

    @Override
    public final void onResult(ResultT result, Status status) {
        Preconditions.checkNotNull(this.completionSource, "completion source cannot be null");
        if (status != null) {
            if (this.operation.multiFactorResponse != null) {
                FirebaseAuth firebaseAuth = FirebaseAuth.getInstance(this.operation.firebaseApp);
                String methodName = this.operation.getMethodName();

                // the user is only passed along for reauthentication
                model.User user = this.operation.user;
                if (!"reauthenticateWithCredential".equals(methodName)) {
                    if (!"reauthenticateWithCredentialWithData".equals(methodName)) {
                        user = null;
                    }
                }
                // Returns right away, so a multi-factor response overrides any pending credential
                // on the same operation.
                this.completionSource.setException(AuthExceptions.fromMultiFactorResponse(firebaseAuth, this.operation.multiFactorResponse, user));
                return;
            }
            model.Credential credential = this.operation.pendingCredential;
            if (credential != null) {
                this.completionSource.setException(AuthExceptions.fromCredentialStatus(status, credential, this.operation.pendingEmail, this.operation.pendingTenantId));
            } else {
                this.completionSource.setException(AuthExceptions.fromStatus(status));
            }
        } else {
            this.completionSource.setResult(result);
        }
    }
}
