/*
 * Holds one shared, lazily created instance that keeps an ad loader, an ad key and id, and a list
 * of native ads for other classes to read.
 */
package app.promo;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;
import java.util.Random;

public class AdCache {
	    private AdCache() {
    }

    /**
     * The instance is created on the first call and reused after that.
     */
    public static AdCache getInstance() {
        if (instance == null) {
            instance = new AdCache();
        }
        return instance;
    }

    private AdLoader adLoader;
    private String videoType = "video";
    private String rewardedVideoType = "rewardedVideo";

    private String adKey;
    private String adId;
    
    /**
     * Reports the loader's isLoading state, and false while no loader has been set.
     */
    public boolean isAdLoaded() {
    	if (adLoader != null) {
	    	return adLoader.isLoading();
    	} else {
    		return false;
    	}
    }
    
    private boolean isLoading = false;
    private static AdCache instance;
    private ArrayList<NativeAd> nativeAds = new ArrayList<>();
    private final Random random = new Random();
    private boolean isReady = false;

	public String getAdKey() {
		return adKey;
	}

	public String getAdId() {
		return adId;
	}

    /**
     * Returns the cache's own list, so a caller that changes it changes what every later caller
     * sees.
     */
    public ArrayList<NativeAd> getNativeAds() {
    	return nativeAds;
    }
   
}
