/*
 * Copies a list of strings into a new ArrayList and gives an empty list for null input, so the
 * result is never null and never the caller's own list.
 */
package impl;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the second factors of an account reply into the user's list.
 */
public final class AdIds {
    public static List<String> convert(List<String> factors) {
        return factors == null ? new ArrayList<>() : new ArrayList<>(factors);
    }
}
