/*
 * Contract of a banner ad: load it, show its view, release it.
 */
package ads;

import android.view.View;

/** A banner ad: its view, which loads on demand. */
public interface AdBanner {
    void loadAd();

    View getAdView();

    void destroy();
}
