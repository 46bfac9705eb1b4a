/*
 * Shows a banner ad inside a LinearLayout container and falls back to a cross-promo grid when an
 * ad can't or shouldn't be shown. Call setBannerContainer and, if needed, setBannerSize first;
 * start then reads the ban state from AdClickGuard and builds the refresh task before the first
 * load. Each load replaces the previous AdView with one that uses AdCache's ad key, reports the
 * first click or open to AdClickGuard, and shows promos once the user is banned. Load failures are
 * logged to Firebase Analytics and stored in AppState. A medium rectangle that fails gets promos
 * and a delayed retry on the Handler, limited by refreshCount.
 */
package app.promo;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

public class BannerAdController {
	
	private Context context;
	private Handler handler;
	private Runnable refreshRunnable;
	private View bannerContainer;
	private CrossPromoManager crossPromoView;
	private AdSize adSize;
	private String adType = "banner";
	private AdView adView;
	private boolean crossPromoEnabled = true;
	private boolean suspended = false;
	private boolean adAllowed = false;
	/**
	 * Retry budget: the runnable decrements before checking, so starting from 4 it reloads at most
	 * 3 times.
	 */
	private int refreshCount = 4;
	private volatile boolean paused = false;
	private volatile long refreshDelay = 0;
	private int primaryHeightDp = 11;
	private int fallbackHeightDp = 10;
	/**
	 * Container height in dp used for SMART_BANNER, chosen in init from the screen height.
	 */
	private int bannerHeightDp = 50;
	
	public BannerAdController(Context ctx) {
		init(ctx);
	}
	
	/**
	 * new Handler() binds to the constructing thread's Looper, so the retries run on that thread.
	 * The suspended flag is read from prefs only here.
	 */
	private void init(Context ctx) {
		refreshCount = 4;
		context = ctx;
		handler = new Handler();
		adSize = AdSize.SMART_BANNER;
		crossPromoEnabled = true;
		crossPromoView = new CrossPromoManager();
		suspended = SecurePrefs.getInstance(context).getBoolean("SUSPENDED", false);
		try {
			float screenHeight = PromoHelper.getScreenHeightDp(ctx);
			// Screens taller than 720 dp get a 90 dp banner area, others 50 dp; if the screen size
			// can't be read, the 50 dp default stays.
			if (screenHeight > 720f) {
				bannerHeightDp = 90;
			} else {
				bannerHeightDp = 50;
			}
		} catch (Exception e) {
			
		}
	}
	
	/**
	 * Throws unless a LinearLayout container was set. The ban state is read once per start.
	 */
	public void start() throws Exception {
		if (bannerContainer == null || !(bannerContainer instanceof LinearLayout)) {
			throw new Exception("BannerHolder view is not a linear layout or"+
				" AdNetworkShowListener is not set yet check setAdNetworkShowListener");
		}
		adAllowed = AdClickGuard.getInstance(context).isNotBanned();
		ensureRefreshTask();
		refreshBanner();
	}
	
	/**
	 * Falls back to SMART_BANNER when no size is set.
	 */
	private void loadBanner(View adContainer) {
		if (adSize != null) {
			showBanner(adContainer,adSize);
		} else {
			adSize = AdSize.SMART_BANNER;
			showBanner(adContainer,adSize);
		}
	}
	
	public void setBannerContainer(View view)
		throws Exception {
		if (!(view instanceof LinearLayout)) {
			throw new Exception("View is not a linear layout");
		}
		bannerContainer = view;
	}
	
	/**
	 * Matching ignores case, and an unknown name gives SMART_BANNER. A null name throws.
	 */
	public void setBannerSize(String sizeName) {
		if (sizeName.equalsIgnoreCase("BANNER")) {
			adSize = AdSize.BANNER;
		} else if (sizeName.equalsIgnoreCase("FULL_BANNER")) {
			adSize = AdSize.FULL_BANNER;
		} else if (sizeName.equalsIgnoreCase("LARGE_BANNER")) {
			adSize = AdSize.LARGE_BANNER;
		} else if (sizeName.equalsIgnoreCase("MEDIUM_RECTANGLE")) {
			adSize = AdSize.MEDIUM_RECTANGLE;
		} else if (sizeName.equalsIgnoreCase("SMART_BANNER")) {
			adSize = AdSize.SMART_BANNER;
		} else if (sizeName.equalsIgnoreCase("FLUID")) {
			adSize = AdSize.FLUID;
		} else {
			adSize = AdSize.SMART_BANNER;
		}
	}
	
	/**
	 * Stops one user action from being counted twice when both onAdOpened and onAdClicked fire. It
	 * is reset on load, close and failure.
	 */
	private boolean adClickHandled = false;
	private void showBanner(final View bannerHolder,final AdSize adSizeToShow) {
		final String finalAdId = AdCache.getInstance().getAdKey();
		// An ad key that is null or 10 characters or shorter skips the ad and shows promos
		// instead.
		if (finalAdId != null && finalAdId.length() > 10) {
			try {
				LinearLayout viewGroup = (LinearLayout) bannerHolder;
				viewGroup.setGravity(Gravity.CENTER);
		        // Removes the old AdView and its listener before a new one is added, so only one
		        // ad is in the container.
		        clearBannerView(bannerHolder);
		        try {
		        	ViewGroup.LayoutParams layoutParams = viewGroup.getLayoutParams();
		        	if (adSizeToShow == AdSize.SMART_BANNER) {
		        		// Adds 1 dp to the height before converting to pixels, so a 50 dp banner
		        		// area becomes 51 dp.
		        		layoutParams.height = PromoHelper.dpToSystemPixels(bannerHeightDp + 1);
		        	} else if (adSizeToShow == AdSize.LARGE_BANNER) {
		        		layoutParams.height = PromoHelper.dpToSystemPixels(adSizeToShow.getHeight() + 1);	        	
					} else {
						layoutParams.height = PromoHelper.dpToSystemPixels(adSizeToShow.getHeight() + 1);
					}
				} catch (Exception le) {
				
				}
		        
		        adClickHandled = false;
		        adView = new AdView(context);

				adView.setAdSize(adSizeToShow);
				adView.setAdListener(new AdListener() {
						@Override
						public void onAdClosed() {        
							adClickHandled = false;
							super.onAdClosed();
						}
					    
					    @Override
				        public void onAdLoaded() {
				        	adClickHandled = false;
							super.onAdLoaded();
				        }
					
						@Override
		                public void onAdOpened() {
						if (!adClickHandled) {
							adClickHandled = true;
							try {
								AdClickGuard.getInstance(context).onAdClick(adView);
							} catch (Exception e) {
								e.printStackTrace();
							}
							
							if (!AdClickGuard.getInstance(context).isNotBanned()) {
								showCrossPromo();
							}
							
						}
						super.onAdOpened();
		               }
					
						
					    @Override
				        public void onAdClicked() {
				        	if (!adClickHandled) {
						        adClickHandled = true;
						        
						        try {
						        AdClickGuard.getInstance(context).onAdClick(adView);
						        } catch (Exception e) {
						        	e.printStackTrace();
						        }
																			   
						        if (!AdClickGuard.getInstance(context).isNotBanned()) {
									showCrossPromo();
								}  
				        	}
				            super.onAdClicked();        
										
										
				        }
					    
					   
					    
		            	@Override
		                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    	        
                            try {
                            Bundle bundle = new Bundle();
                            // The error is logged as the LoadAdError's string form.
                            bundle.putString("ERROR_CODE", "" + loadAdError);
                            FirebaseAnalytics.getInstance(context).logEvent("ADMOB_ERROR", bundle);
                            } catch (Exception te) { }
		                    AppState.lastErrorCode = loadAdError.getCode();
        					adClickHandled = false;
        					// The failed view is destroyed and dropped. Only MEDIUM_RECTANGLE
        					// falls back to promos with a retry; other sizes get neither here.
        					adView.destroy();
                    
	        				adView = null;
							if (adSize == AdSize.MEDIUM_RECTANGLE) {
								showCrossPromo();
								scheduleRefresh(true);
							}
									        						        					        					         						        					        					        					        
		           	 		super.onAdFailedToLoad(loadAdError);
		               }
			       });
				
				adView.setAdUnitId(finalAdId);
				viewGroup.setGravity(Gravity.CENTER);
				viewGroup.addView(adView);				
				AdRequest adRequest =
			        new AdRequest.Builder().build();
				adView.loadAd(adRequest);
				
				
			} catch (Exception e) {
				showCrossPromo();
				e.printStackTrace();
			}
		} else {
			showCrossPromo();
		} 
	}
	
	/**
	 * Created once and reused. Each run spends one unit of refreshCount and reloads only while
	 * some remain.
	 */
	private void ensureRefreshTask() {
		if (refreshRunnable == null) {
			refreshRunnable = new Runnable() {
				@Override
				public void run() {
		            refreshCount--;
		            if (refreshCount > 0) {
			            loadBanner(bannerContainer);
			        }

				}
			};
		}
	}
	
	/**
	 * Does nothing when cross-promo is off. It uses three columns for MEDIUM_RECTANGLE and one
	 * otherwise, fills the banner container with the promo list, and logs the list size.
	 */
	private void showCrossPromo() {
		if (!crossPromoEnabled) return;
		try {
			int cardLayout = AdConfig.cardLayout;
			int spanCount = 1;
			if (adSize != null && adSize == AdSize.LARGE_BANNER) {
				spanCount = 1;
			} else if (adSize == AdSize.MEDIUM_RECTANGLE) {
				spanCount = 3;
			} else {
				spanCount = 1;
			}
			
			crossPromoView.setCardLayout(cardLayout);
			crossPromoView.setContainer(bannerContainer);
			crossPromoView.setSpanCount(spanCount);
			crossPromoView.setEmptyVisibility(View.GONE);
			final List itemList = PromoHelper.getGlobalPublisherPromoList(context, 12,true);
	        crossPromoView.setItems(itemList);
	        crossPromoView.showPromo(context);
	        
	        try {
				Bundle bundleBanner = new Bundle();
				bundleBanner.putString("PROMO_SIZE", "" +itemList.size());
				FirebaseAnalytics.getInstance(context).logEvent("CROSS_PROMO", bundleBanner);
			} catch (Exception e5) { }
		} catch (Exception e) {
			e.printStackTrace();
		}	        
	}
	
	/**
	 * An ad is loaded only when the controller is not suspended, ads are allowed and the network
	 * is up. Otherwise the size is reset to SMART_BANNER and promos are shown.
	 */
	private void refreshBanner() {
		if (!suspended && adAllowed && PromoHelper.isNetworkAvailable(context)) {
			fallbackHeightDp = 10;
			primaryHeightDp = 11;
			loadBanner(bannerContainer);
		} else {
			adSize = AdSize.SMART_BANNER;
			if (suspended) {
				crossPromoEnabled = true;
			}
			showCrossPromo();
		}
	}
	
    /**
     * Errors while clearing are printed and ignored, so a load can still go ahead.
     */
    private void clearBannerView(View bannerHolder) {
        try {
            ViewGroup viewGroup = (ViewGroup)bannerHolder;
            viewGroup.removeAllViews();
            if (adView != null) {
            	adView.setAdListener(null);
	            adView.destroy();
	            adView = null;
			}
        } catch (Exception e) {
        	e.printStackTrace();
        }
    }
	
	/**
	 * A retry always waits 10 s. A non-retry waits 30 s when AppState.longRetryEnabled is set and
	 * 10 s otherwise. Nothing is posted once refreshCount reaches 0.
	 */
	private void scheduleRefresh(boolean isRetry) {
		ensureRefreshTask();
		if (handler != null) {
		paused = isRetry;
		refreshDelay = !paused ? (AppState.longRetryEnabled ? 30000 : 10000) : 10000 ;
		if (refreshCount > 0) 
		handler.postDelayed(refreshRunnable, refreshDelay);
		}
	}
	

    
}
