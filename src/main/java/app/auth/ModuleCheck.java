/*
 * Holds the remote and local module versions that ApiClients compares to choose which client
 * handles calls.
 */
package app.auth;

import java.util.Map;

/**
 * The versions of the auth module found in Play services and in the app (0 when absent).
 */
final class ModuleCheck {
    final int remoteVersion;
    final int localVersion;

    ModuleCheck(int remoteVersion, int localVersion, Map<String, Integer> features) {
        this.remoteVersion = remoteVersion;
        this.localVersion = localVersion;
    }
}
