/*
 * Holds one layout resource id, assigned once during class initialization.
 */
package app.resources.ids;

public final class LayoutIds {

    public static final int layoutId;

    static {
        layoutId = 2130968823;
    }
}
