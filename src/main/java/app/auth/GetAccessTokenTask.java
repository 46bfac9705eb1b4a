package app.auth;

import android.text.TextUtils;

import com.google.android.gms.common.util.VisibleForTesting;

import impl.TokenResults;

import checks.ArgumentChecks;

@VisibleForTesting
final class GetAccessTokenTask extends AuthOperation<model.TokenResult, impl.TokenCallback> {
    private final com.google.android.gms.internal.firebase_auth.m0_2 request;

    public GetAccessTokenTask(String refreshToken) {
        super(1);
        // Empty strings are rejected as well as null.
        ArgumentChecks.requireNotEmpty(refreshToken, "refresh token cannot be null");
        this.request = new com.google.android.gms.internal.firebase_auth.m0_2(refreshToken);
    }

    @Override
    public final String getMethodName() {
        return "getAccessToken";
    }

    @Override
    public final void execute() {
        // When tokenResponse.g0() is null or empty, it is filled from the request's d0() before
        // anyone sees the response.
        if (TextUtils.isEmpty(tokenResponse.g0())) {
            tokenResponse.d0(request.d0());
        }
        // The callback is notified before the result is set, so it runs before the task completes.
        callback.onTokenUpdated(tokenResponse, user);
        setResult(TokenResults.fromToken(tokenResponse.h0()));
    }

    @Override
    public final com.google.android.gms.common.api.internal.TaskApiCall<AuthService, model.TokenResult> buildOperation() {
        return com.google.android.gms.common.api.internal.TaskApiCall.a().c(false).d(!legacyCall && !featuresDisabled ? new common.ApiFeature[]{com.google.android.gms.internal.firebase_auth.f1_2.b} : null).b((AuthService authService, tasks.CompletionSource<model.TokenResult> taskCompletionSource) -> {
            resultCallback = new ResultCompletion<>(this, taskCompletionSource);
            if (legacyCall) {
                authService.getService().getAccessTokenLegacy(request.d0(), remoteCallbacks);
            }else{
            authService.getService().getAccessToken(request, remoteCallbacks);
        }
        }).a();
    }
}
