/*
 * Holds one string resource id, assigned once during class initialization.
 */
package app.resources.ids;

public final class StringIds {

    public static final int stringId;

    static {
        stringId = 2131952335;
    }
}
