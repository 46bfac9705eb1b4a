package app.auth;

import com.google.android.gms.common.api.UnsupportedApiCallException;

final class UnsupportedApiFallback implements tasks.TaskContinuation {
    private final AuthClient client;
    private final ApiOperation operation;

    UnsupportedApiFallback(AuthClient client, ApiOperation operation) {
        this.client = client;
        this.operation = operation;
    }

    @Override
    public final Object then(tasks.TaskHandle task) {
        // Only UnsupportedApiCallException triggers one retry of operation.fallback() through
        // doRead. Success and any other failure return the original task.
        return task.getException() instanceof UnsupportedApiCallException ? client.doRead(operation.fallback()) : task;
    }
}
