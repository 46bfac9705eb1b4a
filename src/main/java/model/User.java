/*
 * Read-only view of a signed-in user: its uid, its current token and its linked provider ids.
 */
package model;

import java.util.List;

/**
 * A signed-in user as the auth calls see it.
 */
public interface User {
    List<String> getLinkedProviders();

    String getToken();

    String getUid();
}
