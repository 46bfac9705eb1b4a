/*
 * Picks between two clients of one API by comparing the versions held in a ModuleCheck.
 */
package app.auth;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;

/**
 * The clients for the auth module in Play services and in the app; calls go to the one of higher
 * version, or to the only one there is.
 */
final class ApiClients<O extends Api.ApiOptions> {
    private final GoogleApi<O> remote;
    private final GoogleApi<O> local;
    private final ModuleCheck check;

    ApiClients(GoogleApi<O> remote, GoogleApi<O> local, ModuleCheck check) {
        this.remote = remote;
        this.local = local;
        this.check = check;
    }

    GoogleApi<O> client() {
        // Remote null gives local, even when local is null too; local version 7 over remote 5
        // gives local; equal versions or no local give remote.
        if (remote == null || (local != null && check.localVersion > check.remoteVersion)) {
            return local;
        }
        return remote;
    }
}
