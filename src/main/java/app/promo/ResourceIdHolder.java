package app.promo;

import com.known.general_science_mcq_in_english_offline_science_quiz.R;

/** Image a promo row shows when its own image cannot be loaded. */
public final class ResourceIdHolder {
    public static final int fallbackImage = R.mipmap.ic_launcher;
}
