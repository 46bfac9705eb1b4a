/*
 * Wraps GoogleApi so a client can be built for any options type. The constructor hands context,
 * API, options and exception mapper straight to the superclass.
 */
package app.auth;

import android.content.Context;

import com.google.android.gms.common.api.internal.StatusExceptionMapper;

public final class AuthApi<O extends com.google.android.gms.common.api.Api.ApiOptions> extends com.google.android.gms.common.api.GoogleApi<O> {
    public AuthApi(Context context, com.google.android.gms.common.api.Api<O> api, O options, StatusExceptionMapper exceptionMapper) {
        super(context, api, options, exceptionMapper);
    }
}
