/*
 * Layout resource ids for the promo views; card, default card and item all point at promo_item, so
 * a change to that layout reaches all three, while the spinner layouts are the platform's stock
 * ones.
 */
package app.promo;

import com.known.general_science_mcq_in_english_offline_science_quiz.R;

/** Layouts of the promo cards, list and dialogs. */
public final class AdConfig {
    public static final int cardLayout = R.layout.promo_item;
    public static final int defaultCardLayout = R.layout.promo_item;
    public static final int promoListLayout = R.layout.promo_list;
    public static final int promoItemLayout = R.layout.promo_item;
    public static final int promoDialogLayout = R.layout.promo_dialog;
    public static final int mailDialogLayout = R.layout.promo_mail_dialog;
    public static final int spinnerItemLayout = android.R.layout.simple_spinner_item;
    public static final int spinnerDropdownLayout = android.R.layout.simple_spinner_dropdown_item;
}
