package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for FirebaseDynamicLinks (com.google.firebase:firebase-dynamic-links, not served here). Short
 * links are made and kept on this device, so the links this device made resolve back to their long link;
 * a long link gives the deep link in its "link" parameter.
 */
public class FirebaseDynamicLinks {
    private static FirebaseDynamicLinks sInstance;
    private final Map<Uri, Uri> mLongLinks = new HashMap<>();

    public static synchronized FirebaseDynamicLinks getInstance() {
        if (sInstance == null) {
            sInstance = new FirebaseDynamicLinks();
        }
        return sInstance;
    }

    public DynamicLink.Builder createDynamicLink() {
        return new DynamicLink.Builder(this);
    }

    /**
     * The link the intent's data carries, or null when it carries none.
     */
    public synchronized Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        Uri data = intent == null ? null : intent.getData();
        // Only short links that this process made resolve here, because the map lives in memory.
        // Firebase's getDynamicLink resolves any short link through its service.
        if (mLongLinks.containsKey(data)) {
            data = mLongLinks.get(data);
        }
        String link = data == null || data.isOpaque() ? null : data.getQueryParameter("link");
        return Tasks.forResult(link == null ? null : new PendingDynamicLinkData(Uri.parse(link)));
    }

    synchronized Task<ShortDynamicLink> shorten(Uri longLink) {
        final Uri shortLink = longLink.buildUpon().clearQuery()
                .path("/" + Integer.toHexString(longLink.toString().hashCode())).build();
        mLongLinks.put(shortLink, longLink);
        return Tasks.<ShortDynamicLink>forResult(new ShortDynamicLink() {
            @Override
            public Uri getShortLink() {
                return shortLink;
            }

            @Override
            public Uri getPreviewLink() {
                return shortLink.buildUpon().appendQueryParameter("d", "1").build();
            }
        });
    }
}
