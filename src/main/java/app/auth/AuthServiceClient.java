/*
 * Binds to the auth service under a fixed descriptor and start action, with a minimum Play
 * services version, and wraps the binder as AuthService2. Local fallback is allowed only when the
 * options' localModule flag is set.
 */
package app.auth;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

/**
 * The connection to the auth service: Play services binds it, and calls reach it through
 * AuthServiceProxy. A client built for the local module falls back to the app's own service.
 */
final class AuthServiceClient extends GmsClient<AuthService2> implements AuthService {
    /**
     * Used both to look up the in-process interface and as the descriptor the base class reports
     * for the service.
     */
    private static final String DESCRIPTOR = "com.google.firebase.auth.api.internal.IFirebaseAuthService";
    private final ApiKey options;

    AuthServiceClient(Context context, Looper looper, ClientSettings settings, ApiKey options,
            GoogleApiClient.ConnectionCallbacks connectionCallbacks,
            GoogleApiClient.OnConnectionFailedListener failedListener) {
        super(context, looper, 112, settings, connectionCallbacks, failedListener);
        this.options = options;
    }

    @Override
    protected AuthService2 createServiceInterface(IBinder binder) {
        // Within one process the binder hands back its own AuthService2 object, used directly;
        // otherwise calls cross processes through the proxy.
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof AuthService2 ? (AuthService2) local : new AuthServiceProxy(binder);
    }

    @Override
    protected String getServiceDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    protected String getStartServiceAction() {
        return "com.google.firebase.auth.api.gms.service.START";
    }

    @Override
    protected boolean enableLocalFallback() {
        return options.localModule;
    }

    @Override
    public int getMinApkVersion() {
        return 12451000;
    }
}
