package app.promo;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Random;

/**
 * Puts a native ad into a layout, either a cached one or a newly loaded one. When no ad is placed
 * it reports false through the callback.
 */
public class NativeAdManager {

    private Context context;
    private LayoutCallback callback;
    /**
     * Template layout used until setTemplateId is called.
     */
    private int templateId = 222;
    /**
     * Lets at most one click report reach AdClickGuard per load. It is reset by loadAd and by the
     * error and n() callbacks.
     */
    private boolean loading = false;

    public Context getContext() {
        return context;
    }

    /**
     * nextInt(0) throws for an empty list, so callers must check isEmpty first.
     */
    public NativeAd pickRandomAd(ArrayList<NativeAd> nativeAds) {
        Random random = new Random();
        return nativeAds.get(random.nextInt(nativeAds.size()));
    }

    public NativeAdManager() {
    }

    /**
     * Always reports false and hands back the given layout. The context argument is not used.
     */
    public void notifyResult(LinearLayout layout, Context mContext) {
        if (callback != null) {
            callback.onResult(false, layout);
        }
    }

    public void release() {

    }

    public void loadAd(final LinearLayout layout, final Context context) {
        // The stored SUSPENDED flag short-circuits to the no-ad result without touching the
        // layout.
        if (SecurePrefs.getInstance(context).getBoolean("SUSPENDED", false)) {
            notifyResult(layout, context);
        } else {
            setContext(context);
            loading = false;
            String key = AdCache.getInstance().getAdKey();
            // Keys of 10 characters or fewer count as unset and give the no-ad result.
            if (key.length() > 10 && AdClickGuard.getInstance(context).isNotBanned()) {
                // Cached ads are used only while isAdLoaded is false and the cache holds at least
                // one ad. Otherwise a new load starts.
                if (!AdCache.getInstance().isAdLoaded() && !AdCache.getInstance().getNativeAds().isEmpty()) {
                    NativeAd ad = pickRandomAd(AdCache.getInstance().getNativeAds());
                    ViewGroup viewGroup = layout;
                    try {
                        // The placeholder is optional. When it is missing, the null lookup throws
                        // and the exception is swallowed.
                        layout.findViewById(IdRes.placeholderView).setVisibility(View.GONE);
                    } catch (Exception e) {
                    }
                    try {
                        // A dedicated container is preferred. Without one, the ad replaces all of
                        // the layout's children.
                        ViewGroup container = layout.findViewById(IdRes.adContainer);
                        container.removeAllViews();
                        viewGroup = container;
                    } catch (Exception e1) {
                        layout.removeAllViews();
                    }

                    f2.a_2 styles = new f2.a_2.a_3().b(new ColorDrawable(Color.WHITE))
                            .a();
                    f2.d_2 template = new f2.d_2(context);
                    template.setTemplateView(templateId);
                    viewGroup.addView(template);
                    template.c();
                    template.setStyles(styles);
                    template.setNativeAd(ad);
                    // Layout params exist only after addView, so resizing must come after it.
                    ViewGroup.LayoutParams params = template.getLayoutParams();
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                } else
                    new g2.f_2.a_2(getContext(), key).b(new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                            try {
                                // Same placement rules as the cached path above.
                                layout.findViewById(IdRes.placeholderView).setVisibility(View.GONE);
                            } catch (Exception e) {
                            }
                            ViewGroup viewGroup;
                            try {
                                viewGroup = layout.findViewById(IdRes.adContainer);
                                viewGroup.removeAllViews();
                            } catch (Exception e1) {
                                viewGroup = layout;
                                viewGroup.removeAllViews();
                            }
                            f2.a_2 styles = new f2.a_2.a_3().b(new ColorDrawable(Color.WHITE))
                                    .a();
                            f2.d_2 template = new f2.d_2(context);
                            template.setTemplateView(templateId);
                            viewGroup.addView(template);
                            template.c();
                            template.setStyles(styles);
                            template.setNativeAd(unifiedNativeAd);
                            ViewGroup.LayoutParams params = template.getLayoutParams();
                            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        }
                    }).c(new g2.d_2() {
                                @Override
                                public void S() {
                                    if (!loading) {
                                        loading = true;
                                        try {
                                            AdClickGuard.getInstance(getContext()).onAdClick(null);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    super.S();
                                }

                                @Override
                                public void d() {
                                    super.d();
                                }

                                @Override
                                public void g(g2.m_2 errorCode) {
                                    try {
                                        Bundle params = new Bundle();
                                        params.putString("ERROR_CODE", "" + errorCode);
                                        FirebaseAnalytics.getInstance(getContext()).logEvent("ADMOB_ERROR", params);
                                    } catch (Exception e) {
                                    }
                                    loading = false;
                                    try {
                                        notifyResult(layout, context);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    super.g(errorCode);
                                }

                                @Override
                                public void h() {
                                    super.h();
                                }

                                @Override
                                public void n() {
                                    loading = false;
                                    super.n();
                                }

                                @Override
                                public void o() {
                                    if (!loading) {
                                        loading = true;
                                        try {
                                            AdClickGuard.getInstance(getContext()).onAdClick(null);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    super.o();
                                }
                            }
                    ).a().b(new g2.g_2.a_2().g());
            } else {
                notifyResult(layout, context);
            }
        }
    }

    /**
     * The callback is stored on the instance, so a later call replaces it for any load still
     * pending.
     */
    public void loadWithCallback(LinearLayout layout, Context context, LayoutCallback callback) {
        this.callback = callback;
        loadAd(layout, context);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    public interface LayoutCallback {
        void onResult(boolean adShown, View view);
    }
}
