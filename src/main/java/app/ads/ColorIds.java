/*
 * Colour resource id of the poster ad's background.
 */
package app.ads;

import com.known.general_science_mcq_in_english_offline_science_quiz.R;

/** Colours of the ad views. */
public class ColorIds {
    public static final int posterBackground = R.color.poster_background;
}
