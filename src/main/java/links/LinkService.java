/*
 * Keeps one lazily created LinkService. For an intent, it maps the Firebase Dynamic Links lookup
 * into a Task of LinkData. The returned task completes when the library's lookup does, and the
 * continuation only converts the data.
 */
package links;

import android.content.Intent;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

/**
 * Resolves the dynamic link that opened the app. The result is null when the intent carries none.
 */
public class LinkService {

    private static LinkService sLinkService;

    public static LinkService getInstance() {
        if (sLinkService == null) {
            sLinkService = new LinkService();
        }
        return sLinkService;
    }

    public Task<LinkData> resolveLink(Intent intent) {
        return FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
                .continueWith(new Continuation<PendingDynamicLinkData, LinkData>() {
                    @Override
                    public LinkData then(Task<PendingDynamicLinkData> task) {
                        // getResult throws when the lookup failed, so the returned task fails as
                        // well rather than yielding null.
                        PendingDynamicLinkData data = task.getResult();
                        return data == null ? null : new LinkData(data.getLink());
                    }
                });
    }
}
