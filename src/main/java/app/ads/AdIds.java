/*
 * Layout resource ids of the ads; promoLayout and promoCardLayout are both AdConfig's card layout,
 * so changing that layout changes both.
 */
package app.ads;

import com.known.general_science_mcq_in_english_offline_science_quiz.R;

import app.promo.AdConfig;

/** Layouts of the ad views: the poster slot's own, and the cross-promo card shown in its place. */
public class AdIds {
    public static final int posterAdLayout = R.layout.poster_ad_view;
    public static final int promoLayout = AdConfig.cardLayout;
    public static final int promoCardLayout = AdConfig.cardLayout;
}
