/*
 * Runs auth operations through the client that ApiClients picks once initialization finishes;
 * doWrite and doRead differ only in the base API method they call.
 */
package app.auth;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * Sends operations through the client that the loader picked; a loader failure fails the task.
 */
abstract class BaseAuthClient {
    abstract Future<ApiClients<ApiKey>> startInitialization();

    final <R> Task<R> doWrite(ApiOperation<AuthService, R> operation) {
        try {
            return client().doWrite(operation.buildOperation());
        } catch (ExecutionException | InterruptedException e) {
            return Tasks.forException(e);
        }
    }

    final <R> Task<R> doRead(ApiOperation<AuthService, R> operation) {
        try {
            return client().doRead(operation.buildOperation());
        } catch (ExecutionException | InterruptedException e) {
            return Tasks.forException(e);
        }
    }

    private GoogleApi<ApiKey> client() throws ExecutionException, InterruptedException {
        // Blocks the calling thread until initialization ends; a failed or interrupted wait
        // becomes a failed task in doWrite and doRead rather than a thrown error.
        return startInitialization().get().client();
    }
}
