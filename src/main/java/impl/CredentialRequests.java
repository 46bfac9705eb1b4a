/*
 * Builds an a2_2 from the credential's provider name and the tenant id; getProvider is the only
 * part of the credential that is read.
 */
package impl;

import com.google.android.gms.internal.firebase_auth.a2_2;

/**
 * Builds the request that carries a credential to the auth service.
 */
public final class CredentialRequests {
    public static a2_2 toRequest(model.Credential credential, String tenantId) {
        return new a2_2(credential.getProvider(), tenantId);
    }
}
