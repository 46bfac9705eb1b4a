/*
 * Fills a LinearLayout with a Google Mobile Ads native ad drawn through a TemplateView. loadAd
 * chooses the route. A SUSPENDED flag in SecurePrefs, an ad key of 10 characters or fewer, or a
 * ban from AdClickGuard each end in notifyResult. Otherwise a cached ad from AdCache is drawn at
 * once when AdCache reports nothing loaded and holds ads; if not, a fresh ad is requested from
 * AdLoader. The context and click flag are instance state shared by loadAd and the listener
 * callbacks. The callback set by loadWithCallback is called only on the failure paths, always with
 * adShown false.
 */
package app.promo;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Random;

public class NativeAdManager {

    private Context context;
    private LayoutCallback callback;
    /**
     * Passed to TemplateView.setTemplateView for each ad drawn. setTemplateId replaces it for
     * later loads.
     */
    private int templateId = 222;
    /**
     * Lets at most one click report reach AdClickGuard per load. It is reset by loadAd and by the
     * error and onAdLoaded callbacks.
     */
    private boolean clickReported = false;

    public Context getContext() {
        return context;
    }

    /**
     * Uniform pick over the list: a size of 3 gives index 0, 1 or 2. An empty list makes nextInt
     * throw, so loadAd calls this only after its isEmpty check.
     */
    public NativeAd pickRandomAd(ArrayList<NativeAd> nativeAds) {
        Random random = new Random();
        return nativeAds.get(random.nextInt(nativeAds.size()));
    }

    public NativeAdManager() {
    }

    /**
     * Reports adShown false with the layout as the view, and only when a callback has been set.
     */
    public void notifyResult(LinearLayout layout, Context mContext) {
        if (callback != null) {
            callback.onResult(false, layout);
        }
    }

    public void release() {

    }

    public void loadAd(final LinearLayout layout, final Context context) {
        // A stored SUSPENDED flag skips everything else: no context is set and no ad is drawn or
        // requested.
        if (SecurePrefs.getInstance(context).getBoolean("SUSPENDED", false)) {
            notifyResult(layout, context);
        } else {
            // The context must be stored before the AdLoader below, which reads it through
            // getContext, as do the listener callbacks.
            setContext(context);
            clickReported = false;
            String key = AdCache.getInstance().getAdKey();
            // For example, a 10-character key skips loading and reports failure, as does a banned
            // state from AdClickGuard.
            if (key.length() > 10 && AdClickGuard.getInstance(context).isNotBanned()) {
                // The cached route runs only when AdCache says no ad is loaded yet and its list is
                // non-empty.
                if (!AdCache.getInstance().isAdLoaded() && !AdCache.getInstance().getNativeAds().isEmpty()) {
                    NativeAd ad = pickRandomAd(AdCache.getInstance().getNativeAds());
                    ViewGroup viewGroup = layout;
                    try {
                        // Without a placeholder, findViewById returns null, setVisibility throws,
                        // and the catch skips the step.
                        layout.findViewById(IdRes.placeholderView).setVisibility(View.GONE);
                    } catch (Exception e) {
                    }
                    try {
                        // The ad goes into adContainer when the layout has one. Otherwise
                        // container is null, removeAllViews throws, and the catch clears the whole
                        // layout, which remains the target.
                        ViewGroup container = layout.findViewById(IdRes.adContainer);
                        container.removeAllViews();
                        viewGroup = container;
                    } catch (Exception e1) {
                        layout.removeAllViews();
                    }

                    NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE))
                            .build();
                    TemplateView template = new TemplateView(context);
                    // The template layout is set before the view is attached and initialised.
                    // getLayoutParams is read only after addView, which gives the template its
                    // params.
                    template.setTemplateView(templateId);
                    viewGroup.addView(template);
                    template.initView();
                    template.setStyles(styles);
                    template.setNativeAd(ad);
                    ViewGroup.LayoutParams params = template.getLayoutParams();
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                } else
                    new AdLoader.Builder(getContext(), key).forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                            try {
                                layout.findViewById(IdRes.placeholderView).setVisibility(View.GONE);
                            } catch (Exception e) {
                            }
                            ViewGroup viewGroup;
                            try {
                                // Same container choice as the cached route, made when the ad
                                // arrives rather than when loadAd runs.
                                viewGroup = layout.findViewById(IdRes.adContainer);
                                viewGroup.removeAllViews();
                            } catch (Exception e1) {
                                viewGroup = layout;
                                viewGroup.removeAllViews();
                            }
                            NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE))
                                    .build();
                            TemplateView template = new TemplateView(context);
                            template.setTemplateView(templateId);
                            viewGroup.addView(template);
                            template.initView();
                            template.setStyles(styles);
                            template.setNativeAd(unifiedNativeAd);
                            ViewGroup.LayoutParams params = template.getLayoutParams();
                            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        }
                    }).withAdListener(new AdListener() {
                                @Override
                                public void onAdClicked() {
                                    // Click and open report through the same flag, so a tap that
                                    // raises both callbacks counts once.
                                    if (!clickReported) {
                                        clickReported = true;
                                        try {
                                            // onAdClick gets null. A failure inside it is printed
                                            // and does not stop the SDK callback.
                                            AdClickGuard.getInstance(getContext()).onAdClick(null);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    super.onAdClicked();
                                }

                                @Override
                                public void onAdClosed() {
                                    super.onAdClosed();
                                }

                                @Override
                                public void onAdFailedToLoad(LoadAdError errorCode) {
                                    try {
                                        Bundle params = new Bundle();
                                        // The error's string form is logged to Firebase Analytics
                                        // as ERROR_CODE under the event ADMOB_ERROR. A logging
                                        // failure is ignored.
                                        params.putString("ERROR_CODE", "" + errorCode);
                                        FirebaseAnalytics.getInstance(getContext()).logEvent("ADMOB_ERROR", params);
                                    } catch (Exception e) {
                                    }
                                    // Failure resets the flag, then tells the caller no ad is
                                    // shown.
                                    clickReported = false;
                                    try {
                                        notifyResult(layout, context);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    super.onAdFailedToLoad(errorCode);
                                }

                                @Override
                                public void onAdImpression() {
                                    super.onAdImpression();
                                }

                                @Override
                                public void onAdLoaded() {
                                    clickReported = false;
                                    super.onAdLoaded();
                                }

                                @Override
                                public void onAdOpened() {
                                    if (!clickReported) {
                                        clickReported = true;
                                        try {
                                            AdClickGuard.getInstance(getContext()).onAdClick(null);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    super.onAdOpened();
                                }
                            }
                    ).build().loadAd(new AdRequest.Builder().build());
            } else {
                notifyResult(layout, context);
            }
        }
    }

    /**
     * The callback stays on the instance, so later plain loadAd calls still report to it.
     */
    public void loadWithCallback(LinearLayout layout, Context context, LayoutCallback callback) {
        this.callback = callback;
        loadAd(layout, context);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Applies to the next ad drawn. A template already on screen keeps its layout.
     */
    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    public interface LayoutCallback {
        void onResult(boolean adShown, View view);
    }
}
