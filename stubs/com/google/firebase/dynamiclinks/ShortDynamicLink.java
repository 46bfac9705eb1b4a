package com.google.firebase.dynamiclinks;

import android.net.Uri;

/**
 * Stand-in for ShortDynamicLink (com.google.firebase:firebase-dynamic-links, not served here).
 */
public interface ShortDynamicLink {
    Uri getShortLink();

    /**
     * Firebase's interface also has getWarnings, which is left out here.
     */
    Uri getPreviewLink();
}
