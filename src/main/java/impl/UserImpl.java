/*
 * Holds a user's provider infos, plus sign-in details that setters fill in after construction. The
 * uid comes from the first provider info and the linked providers from the rest. Of what the
 * setters store, only the token is read back, through getToken.
 */
package impl;

import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.List;

/**
 * A user built from an account reply: the first provider info is the account itself, the others
 * are the linked providers.
 */
public final class UserImpl implements model.User {
    private final FirebaseApp app;
    private final List<ProviderUserInfo> providerInfos;
    private UserMetadataImpl metadata;
    private boolean newUser;
    private String providerCredential;
    private List<String> multiFactorInfo;
    private String token;

    public UserImpl(FirebaseApp app, List<ProviderUserInfo> providerInfos) {
        this.app = app;
        this.providerInfos = providerInfos;
    }

    public void setMetadata(UserMetadataImpl metadata) {
        this.metadata = metadata;
    }

    public void setNewUser(boolean newUser) {
        this.newUser = newUser;
    }

    public void setProviderCredential(String providerCredential) {
        this.providerCredential = providerCredential;
    }

    public void setMultiFactorInfo(List<String> multiFactorInfo) {
        this.multiFactorInfo = multiFactorInfo;
    }

    /**
     * Set by the token callback once a call has brought the user's tokens.
     */
    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public List<String> getLinkedProviders() {
        List<String> providers = new ArrayList<>();
        // Starts at 1 to skip the account's own entry. For example, infos [account, p1, p2] give
        // [p1, p2], and a single info gives an empty list.
        for (int i = 1; i < providerInfos.size(); i++) {
            providers.add(providerInfos.get(i).providerId);
        }
        return providers;
    }

    @Override
    public String getToken() {
        // Null until setToken has been called.
        return token;
    }

    @Override
    public String getUid() {
        // Throws IndexOutOfBoundsException for an empty list, so a user must be built with at
        // least one provider info.
        return providerInfos.get(0).uid;
    }
}
