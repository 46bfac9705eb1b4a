/*
 * Immutable wrapper around one Uri; the package-private constructor means only the links package
 * creates instances.
 */
package links;

import android.net.Uri;

/**
 * The deep link an opened link carried.
 */
public class LinkData {
    private final Uri link;

    LinkData(Uri link) {
        this.link = link;
    }

    public Uri getLink() {
        return link;
    }
}
