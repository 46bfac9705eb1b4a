/*
 * A single static id, the promo_shake animation resource.
 */
package app.promo;

import com.known.general_science_mcq_in_english_offline_science_quiz.R;

/** Shake animation of a mail-form field that fails its check. */
public final class AttrIdHolder {
    public static final int shakeAnim = R.anim.promo_shake;
}
