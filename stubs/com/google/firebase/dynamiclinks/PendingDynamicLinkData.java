package com.google.firebase.dynamiclinks;

import android.net.Uri;

/**
 * Stand-in for PendingDynamicLinkData (com.google.firebase:firebase-dynamic-links, not served here): the
 * deep link a dynamic link that opened the app carries.
 */
public class PendingDynamicLinkData {
    private final Uri mLink;

    PendingDynamicLinkData(Uri link) {
        mLink = link;
    }

    /**
     * Firebase's class also gives the click timestamp and minimum app version; only the link is
     * kept here.
     */
    public Uri getLink() {
        return mLink;
    }
}
