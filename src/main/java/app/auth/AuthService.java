/*
 * Client type that operations run against; getService returns the remote service object and may
 * throw DeadObjectException.
 */
package app.auth;

public interface AuthService extends com.google.android.gms.common.api.Api.Client {
     AuthService2 getService() throws android.os.DeadObjectException;
}
