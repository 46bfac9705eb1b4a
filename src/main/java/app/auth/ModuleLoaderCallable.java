/*
 * Runs in the background to decide which auth clients can be built. It checks for a local module
 * and, if one exists, whether the remote module can be used. It then builds a GoogleApi for each
 * usable side, each from its own copy of the settings. The result bundles both clients, either of
 * which may be null, with a ModuleCheck holding the two versions.
 */
package app.auth;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;
import com.google.firebase.FirebaseExceptionMapper;

import java.util.Collections;
import java.util.concurrent.Callable;

final class ModuleLoaderCallable implements Callable {
    private final ApiKey settings;
    private final Context context;

    public ModuleLoaderCallable(ApiKey settings, Context context) {
        this.settings = settings;
        this.context = context;
    }

    private final com.google.android.gms.common.api.GoogleApi<ApiKey> createClient(boolean localModule, Context context) {
        // Each client's options are a clone of the settings, with localModule set to match the
        // client being built.
        ApiKey options = (ApiKey) settings.clone();
        options.localModule = localModule;
        return new AuthApi<>(context, FirebaseAuthApi.API, options, new FirebaseExceptionMapper());
    }

    @Override
    public final Object call() {
        int localVersion = DynamiteModule.getLocalVersion(context, "com.google.firebase.auth");
        // Starts at 1, so with no local module the remote client is always built and its version
        // is never queried.
        int remoteVersion = 1;

        com.google.android.gms.common.api.GoogleApi<ApiKey> localClient = localVersion != 0 ? createClient( true,context) : null;

        // with the local module present, the remote one is only used when Play services are usable
        if (localVersion != 0) {
            int availability=com.google.android.gms.common.GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context,12451000);
            // Only availability codes 0 and 2 lead to a remote version lookup. Any other code sets
            // the version to 0, which leaves remoteClient null.
            if (availability == 0 || availability == 2) {
                remoteVersion = DynamiteModule.getRemoteVersion(context, "com.google.android.gms.firebase_auth");
            }else {
                remoteVersion=0;
            }
        }

        com.google.android.gms.common.api.GoogleApi<ApiKey> remoteClient = remoteVersion != 0 ? createClient(false,context) :null;

        ModuleCheck checkResult = new ModuleCheck(remoteVersion, localVersion, Collections.emptyMap());
        return new ApiClients<>(remoteClient, localClient, checkResult);
    }
}
