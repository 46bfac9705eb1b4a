/*
 * Builds an ACTION_SEND image intent carrying the provider's URI, grants the receiving app read
 * access to that URI, and opens the chooser.
 */
package util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Shares an image with the chooser of all apps ("all"), or with the one app whose package is
 * given.
 */
public class ShareHelper {

    public interface UriProvider {
        Uri getUri();
    }

    public static void share(Activity activity, String target, UriProvider provider) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, provider.getUri());
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Any target other than "all" is set as the package; a null target sets no package, so it
        // behaves like "all".
        if (!"all".equals(target)) intent.setPackage(target);
        activity.startActivity(Intent.createChooser(intent, null));
    }
}
