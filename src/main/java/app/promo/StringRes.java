package app.promo;

import com.known.general_science_mcq_in_english_offline_science_quiz.R;

/** Texts of the contact, privacy, promo and mail dialogs. */
public final class StringRes {
    public static final int contactMessage = R.string.promo_contact_message;
    public static final int htmlMessage = R.string.promo_html_message;
    public static final int closeLabel = R.string.promo_close;
    public static final int sendLabel = R.string.promo_send;
    public static final int contactLabel = R.string.promo_contact;
    public static final int dialogTitle = R.string.promo_offline_title;
    public static final int queryRequired = R.string.promo_query_required;
    public static final int nameRequired = R.string.promo_name_required;
    public static final int emailRequired = R.string.promo_email_required;
    public static final int messageRequired = R.string.promo_message_required;
    public static final int sendDone = R.string.promo_send_done;
    public static final int sendError = R.string.promo_send_error;
}
