/*
 * Maps the names that the promo code uses to view ids in its layouts. Several names share one id,
 * so a lookup through either name finds the same view: itemTitle and titleText, itemSubtitle and
 * subtitleText, itemImage and promoImage. Renaming an id in a layout therefore means checking
 * every name here that points at it.
 */
package app.promo;

import com.known.general_science_mcq_in_english_offline_science_quiz.R;

/**
 * View ids of the promo layouts. A promo_item row serves both the list adapter (item*) and the
 * single card, so the adapter's title, subtitle and image are the card's own views.
 */
public final class IdRes {
    public static final int placeholderView = R.id.placeholderView;
    public static final int adContainer = R.id.adContainer;
    public static final int itemTitle = R.id.titleText;
    public static final int itemSubtitle = R.id.subtitleText;
    /**
     * itemProgress is the one item id with no second name.
     */
    public static final int itemProgress = R.id.itemProgress;
    public static final int itemImage = R.id.promoImage;
    public static final int promoImage = R.id.promoImage;
    public static final int installButton = R.id.installButton;
    public static final int titleText = R.id.titleText;
    public static final int noteText = R.id.noteText;
    public static final int subtitleText = R.id.subtitleText;
    public static final int ratingBar = R.id.ratingBar;
    public static final int contactButton = R.id.contactButton;
    public static final int promoRecycler = R.id.promoRecycler;
    public static final int container = R.id.container;
    public static final int dialogTitle = R.id.dialogTitle;
    public static final int promoCancel = R.id.promoCancel;
    public static final int promoConfirm = R.id.promoConfirm;
    public static final int querySpinner = R.id.querySpinner;
    public static final int progressBar = R.id.progressBar;
    public static final int scrollView = R.id.scrollView;
    public static final int nameEdit = R.id.nameEdit;
    public static final int emailEdit = R.id.emailEdit;
    public static final int messageEdit = R.id.messageEdit;
    public static final int phoneEdit = R.id.phoneEdit;
    public static final int sendButton = R.id.sendButton;
    public static final int mailCancel = R.id.mailCancel;
}
