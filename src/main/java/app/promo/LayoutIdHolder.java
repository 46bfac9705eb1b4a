/*
 * Holds the string-array resource id of the mail form's query choices.
 */
package app.promo;

import com.known.general_science_mcq_in_english_offline_science_quiz.R;

/** Query choices of the mail form; entry 0 is the "choose one" placeholder. */
public final class LayoutIdHolder {
    public static final int queryChoices = R.array.promo_queries;
}
