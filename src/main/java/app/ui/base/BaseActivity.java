/*
 * Base activity that other screens extend. onCreate touches the FirebaseDBHandler singleton, and
 * every onResume decays AdClickGuard's invalid-click count before registering this activity with
 * PromoHelper as the current one. It also hands out a persistent per-install user id kept in
 * SecurePrefs and a lazily built AdManager. It loads poster ads through a listener that shares the
 * posterAdShown flag, so only one AdClickGuard.onAdClick report is made until an open, failure or
 * close resets the flag.
 */
package app.ui.base;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.belrerix.mcq.model.firebasedb.FirebaseDBHandler;
import com.velnonor.library.advert.view.PosterAdView;

import app.ads.AdListener;
import app.promo.AdClickGuard;
import app.promo.PromoHelper;
import app.promo.SecurePrefs;
import admanager.AdManager;

public class BaseActivity extends AppCompatActivity {


    private AdManager adManager;
    /**
     * Shared by all the poster ad callbacks; it is true once a load or impression has been
     * reported and stays so until the next reset.
     */
    private boolean posterAdShown = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The return value is discarded; the call only makes sure the singleton exists before
        // subclasses use it.
        FirebaseDBHandler.getInstance();

    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();

    }


    @Override
    protected void onResume() {
        super.onResume();
        AdClickGuard.getInstance(this).decayInvalidClicks();
        PromoHelper.setCurrentActivity(this);
    }

    protected String getUniqueUserId() {
        // An empty stored value counts as missing, so an id is generated and saved on the first
        // call and then reused on every later call.
        String uid = SecurePrefs.getInstance(this).getString("USER_UNIQUE_ID") ;
        if (uid.length() <= 0) {
            // first run: create an id, store it and hand it out
            uid = PromoHelper.generateId();
            SecurePrefs.getInstance(this).putString("USER_UNIQUE_ID", uid);
        }

        return uid;
    }

    protected final Context getActivityContext() {
        return this;
    }

    public AdManager getAdManager() {
        // Built on first use and kept for the activity's lifetime, so repeated calls return the
        // same instance.
        if (adManager == null) {
            adManager = new AdManager(this);
        }
        return adManager;
    }


    protected void setupPosterAdListener(PosterAdView posterAdView) {
        // parseInt("2") gives 2, and the promoExist branch also assigns 2, so setAdPriority
        // receives 2 in both cases.
        Integer adPriority = Integer.parseInt("2");
        if (PromoHelper.promoExist == false) {
            adPriority = 2;
        }
        posterAdView.setAdPriority(adPriority);
        posterAdView.loadAd(new AdListener() {
            @Override
            public void onAdLoaded() {
              // Whichever of load or impression fires first sets the flag, so the other one does
              // not report the same ad again.
              if  (!posterAdShown) {
                  posterAdShown = true;
                  AdClickGuard.getInstance(getActivityContext()).onAdClick(posterAdView);

              }
                super.onAdLoaded();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                // Clearing the flag here, on failure and on close lets the next load or impression
                // report again.
                posterAdShown = false;
            }

            @Override
            public void onAdFailedToLoad(int i, String s) {
                super.onAdFailedToLoad(i, s);
                posterAdShown = false;
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                posterAdShown = false;
            }

            @Override
            public void onAdImpression() {

                if (!posterAdShown) {

                    posterAdShown = true;
                    AdClickGuard.getInstance(getActivityContext()).onAdClick(posterAdView);
                }

                super.onAdImpression();
            }
        });


    }


}
