/*
 * Contract of an auth call: build the task call to run, or switch it to its legacy form.
 */
package app.auth;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.TaskApiCall;

/**
 * A call that a client sends to the auth service; fallback gives the same call over the legacy
 * service methods.
 */
interface ApiOperation<A extends Api.AnyClient, R> {
    TaskApiCall<A, R> buildOperation();

    ApiOperation<A, R> fallback();
}
