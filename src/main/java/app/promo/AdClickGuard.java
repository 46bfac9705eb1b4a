/*
 * Keeps a persistent record of ad clicks in SecurePrefs to spot rapid repeat clicking: a lifetime
 * click count, the first and latest click times, and an invalid-click counter. registerAdClick
 * reads that counter, flags a burst when it lands on a multiple of a limit, raises a capped
 * temporary-ban count and splits bursts into active and passive tallies. decayInvalidClicks raises
 * or lowers the counter based on the time since the last click. The lifetime-ban flag is read here
 * but not set; when it is true, clicks are not recorded and isNotBanned returns false, which
 * BannerAdController uses to swap ads for cross-promo.
 */
package app.promo;

import android.content.Context;

public final class AdClickGuard {
        private ResultCallback<Boolean> callback;
        private Context context;
        private static AdClickGuard instance;
        private AdClickGuard(Context ctx) {
            context = ctx;
        }

        /**
         * Only the context from the first call is kept; contexts passed later are ignored.
         */
        public static AdClickGuard getInstance(Context ctx) {
            if (instance == null) {
                instance = new AdClickGuard(ctx);
            }
            return instance;
        }
        /**
         * A burst is flagged when the invalid count is a non-zero multiple of 12 (long) or 6
         * (short), and the stored temporary-ban count stays below 8.
         */
        private final long longBurstLimit = 12, shortBurstLimit = 6, hourMillis = 3600000, maxTempBans = 8;
        /**
         * A call within 5 seconds of the last click adds one invalid click, for example 4 becomes
         * 5 after 3000 ms. A call more than 120 seconds later removes one, never going below 0,
         * and a gap in between changes nothing. The click time is not updated here, so repeated
         * calls keep applying the same gap.
         */
        public void decayInvalidClicks() {
            if (SecurePrefs.getInstance(context).getBoolean("KEY_IMPOSE_LIFETIME_BAN_V2", false)) return;
            long last = SecurePrefs.getInstance(context).getLong("KEY_AD_CLICKTIME_V2", 0L);
            long now = System.currentTimeMillis();
            // Nothing happens when no click has been recorded yet or when the clock is not past
            // the last click.
            if (last > 0 && now > last) {
                long diff = now - last;
                int invalid = SecurePrefs.getInstance(context).getInt("KEY_TOTAL_INVALID_AD_CLICKCOUNT_V2", 0);
                if (diff < 5000) {
                    SecurePrefs.getInstance(context).putInt("KEY_TOTAL_INVALID_AD_CLICKCOUNT_V2", invalid + 1);
                } else if (diff > 120000) {
                    SecurePrefs.getInstance(context).putInt("KEY_TOTAL_INVALID_AD_CLICKCOUNT_V2", invalid > 0 ? invalid - 1 : 0);
                }
            }
        }
        /**
         * Same as registerAdClick without a callback.
         */
        public void onAdClick(Object ad) {
            registerAdClick(ad,null);
        }
        /**
         * When the lifetime ban is set, the callback gets true and nothing is recorded. Otherwise
         * the click is counted and the burst checks run against the stored invalid count, which
         * this method reads but never increments.
         */
        public void registerAdClick(Object ad, ResultCallback<Boolean> stateChangedInterface) {
                callback = stateChangedInterface;
                if (SecurePrefs.getInstance(context).getBoolean("KEY_IMPOSE_LIFETIME_BAN_V2", false)) {
                    if (callback != null) {
                        callback.onResult(true);
                    }
                    return;
                }

                int total = SecurePrefs.getInstance(context).getInt("KEY_LIFETIME_TOTAL_AD_CLICKCOUNT_V2", 0);
                SecurePrefs.getInstance(context).putInt("KEY_LIFETIME_TOTAL_AD_CLICKCOUNT_V2", total + 1);

                long now = System.currentTimeMillis();
                long last = SecurePrefs.getInstance(context).getLong("KEY_AD_CLICKTIME_V2", 0L);
                long first = SecurePrefs.getInstance(context).getLong("KEY_FIRST_AD_CLICKTIME_V2", 0L);

                // Only a click that follows an earlier recorded click is checked for a burst.
                if (last > 0) {
                    long diff = now - last;
                    int invalid = SecurePrefs.getInstance(context).getInt("KEY_TOTAL_INVALID_AD_CLICKCOUNT_V2", 0);
                    boolean finalLongInvalid = false;
                    boolean finalShortInvalid = false;

                    // A burst is flagged each time the invalid-click count reaches a multiple of its limit
                    if (diff > 0 && diff < 5000 && invalid >= longBurstLimit && invalid % longBurstLimit == 0)
                        finalLongInvalid = true;
                    // The short burst also needs the first click of the current window to be less
                    // than 30 s old. With invalid = 12 both checks can pass, and the short branch
                    // then decides which tally is raised.
                    if ((now - first) < 30000 && invalid >= shortBurstLimit && invalid % shortBurstLimit == 0)
                        finalShortInvalid = true;

                    if (finalLongInvalid || finalShortInvalid) {
                        int banCount = SecurePrefs.getInstance(context).getInt("KEY_SHOULD_APPLY_TEMPORARY_BAN_COUNT_V2", 0);
                        banCount++;
                        // Clearing the window start means the next click sees first = 0, stores
                        // its own time as the new start, and fails the 30 s test on that click.
                        if (finalShortInvalid) {
                            SecurePrefs.getInstance(context).putLong("KEY_FIRST_AD_CLICKTIME_V2", 0);
                            SecurePrefs.getInstance(context).putInt("KEY_ACTOR_ACTIVE_COUNT_V2", SecurePrefs.getInstance(context).getInt("KEY_ACTOR_ACTIVE_COUNT_V2", 0) + 1);
                        } else {
                            SecurePrefs.getInstance(context).putInt("KEY_ACTOR_PASSIVE_COUNT_V2", SecurePrefs.getInstance(context).getInt("KEY_ACTOR_PASSIVE_COUNT_V2", 0) + 1);
                        }
                        // The count is saved only while below 8, so it stops at 7: going from 7 to
                        // 8 is dropped.
                        if (banCount < maxTempBans)
                            SecurePrefs.getInstance(context).putInt("KEY_SHOULD_APPLY_TEMPORARY_BAN_COUNT_V2",banCount);
                    }


                }
                if (first <= 0) {
                    SecurePrefs.getInstance(context).putLong("KEY_FIRST_AD_CLICKTIME_V2", now);
                }
                // The latest click time is updated even when a burst was flagged.
                SecurePrefs.getInstance(context).putLong("KEY_AD_CLICKTIME_V2", now);
                // The first-ever click time is written once and then kept.
                if (SecurePrefs.getInstance(context).getLong("KEY_FIRST_EVER_AD_CLICKTIME_V2", 0L) <= 0) {
                    SecurePrefs.getInstance(context).putLong("KEY_FIRST_EVER_AD_CLICKTIME_V2", now);
                }
            
        }
        /**
         * True unless the lifetime-ban flag in SecurePrefs is set.
         */
        public boolean isNotBanned() {
            return !SecurePrefs.getInstance(context).getBoolean("KEY_IMPOSE_LIFETIME_BAN_V2", false);

        }

    }
