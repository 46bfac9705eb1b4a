/*
 * Serves only as a holder for the nested Listener base class and has no state or methods of its
 * own.
 */
package interstitial;

/** The startup interstitial's events, as MyApplication keeps a listener for them. */
public class InterstitialStartup {

    /** Every event defaults to a no-op, so a listener overrides only what it needs. */
    public static class Listener {
        public void onLaunch() {
        }

        public void onClick() {
        }

        /**
         * The argument is typed Object, so a listener has to cast it before using it.
         */
        public void onDismiss(Object arg) {
        }
    }
}
