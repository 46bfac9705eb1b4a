/*
 * Operation that gets an access token from a refresh token. buildOperation sends the request to
 * the remote service on either the legacy or the current method. Once a token response is present,
 * execute may patch it from the request, reports it with the user to the callback and sets a
 * TokenResult built from the response.
 */
package app.auth;

import android.text.TextUtils;

import com.google.android.gms.common.internal.Preconditions;
import androidx.annotation.VisibleForTesting;

import impl.TokenResults;

@VisibleForTesting
final class GetAccessTokenTask extends AuthOperation<model.TokenResult, impl.TokenCallback> {
    private final com.google.android.gms.internal.firebase_auth.m0_2 request;

    public GetAccessTokenTask(String refreshToken) {
        super(1);
        // A null or empty refresh token fails here, before any request object exists.
        Preconditions.checkNotEmpty(refreshToken, "refresh token cannot be null");
        this.request = new com.google.android.gms.internal.firebase_auth.m0_2(refreshToken);
    }

    @Override
    public final String getMethodName() {
        return "getAccessToken";
    }

    @Override
    public final void execute() {
        // The response is patched from the request only when its g0() string is empty; a non-empty
        // value is kept as received.
        if (TextUtils.isEmpty(tokenResponse.g0())) {
            tokenResponse.d0(request.d0());
        }
        callback.onTokenUpdated(tokenResponse, user);
        setResult(TokenResults.fromToken(tokenResponse.h0()));
    }

    /**
     * Features are requested only when neither legacyCall nor featuresDisabled is set. The legacy
     * method receives one value taken from the request, while the current method receives the
     * whole request. resultCallback is created inside run, so it is bound to the completion source
     * of the call actually running.
     */
    @Override
    public final com.google.android.gms.common.api.internal.TaskApiCall<AuthService, model.TokenResult> buildOperation() {
        return com.google.android.gms.common.api.internal.TaskApiCall.<AuthService, model.TokenResult>builder().setAutoResolveMissingFeatures(false).setFeatures(!legacyCall && !featuresDisabled ? new com.google.android.gms.common.Feature[]{com.google.android.gms.internal.firebase_auth.f1_2.b} : null).run((AuthService authService, com.google.android.gms.tasks.TaskCompletionSource<model.TokenResult> taskCompletionSource) -> {
            resultCallback = new ResultCompletion<>(this, taskCompletionSource);
            if (legacyCall) {
                authService.getService().getAccessTokenLegacy(request.d0(), remoteCallbacks);
            }else{
            authService.getService().getAccessToken(request, remoteCallbacks);
        }
        }).build();
    }
}
