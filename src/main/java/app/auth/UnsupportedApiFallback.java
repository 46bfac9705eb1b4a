/*
 * Continuation used by AuthClient.processTask. When the previous task failed with
 * UnsupportedApiCallException, it runs the operation's fallback through doRead. Otherwise it
 * returns the task itself, so its result or failure passes through unchanged.
 */
package app.auth;

import com.google.android.gms.common.api.UnsupportedApiCallException;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

final class UnsupportedApiFallback implements Continuation {
    private final AuthClient client;
    private final ApiOperation operation;

    UnsupportedApiFallback(AuthClient client, ApiOperation operation) {
        this.client = client;
        this.operation = operation;
    }

    @Override
    public final Object then(Task task) {
        return task.getException() instanceof UnsupportedApiCallException ? client.doRead(operation.fallback()) : task;
    }
}
