/*
 * Colour resource ids: the black and white titles each pair with a subtitle colour for the dark or
 * light variant, and the dialog buttons take the theme's primary and accent colours.
 */
package app.promo;

import com.known.general_science_mcq_in_english_offline_science_quiz.R;

/** Text colours of the promo rows (dark text or light text) and of the dialog buttons. */
public final class ColorRes {
    public static final int titleColorDark = R.color.black;
    public static final int subtitleColorDark = R.color.promo_subtitle_dark;
    public static final int titleColorLight = R.color.white;
    public static final int subtitleColorLight = R.color.promo_subtitle_light;
    public static final int positiveText = R.color.colorPrimary;
    public static final int neutralText = R.color.colorAccent;
}
