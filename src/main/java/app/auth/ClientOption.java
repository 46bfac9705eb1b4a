/*
 * Base for the auth API's options; subclasses must supply a copy, and localModule starts false.
 */
package app.auth;

import com.google.android.gms.common.api.Api;

/**
 * Options of the auth API; localModule tells a client to use the module bundled in the app
 * rather than the one in Play services.
 */
public abstract class ClientOption implements Api.ApiOptions {
    boolean localModule;

    public abstract ClientOption copy();
}
