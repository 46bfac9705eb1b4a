/*
 * Sets up process-wide services when the Android process starts and exposes them through a static
 * singleton. The framework calls attachBaseContext first, where MultiDex is installed, then
 * onCreate, which records the instance, initialises ads and promo sync, configures the image
 * loader, starts an interstitial load and builds the data component. The static accessors read the
 * stored instance, so they give null until onCreate has run.
 */
package com.belrerix.mcq.application;

import android.app.Application;
import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import androidx.multidex.MultiDex;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import app.ads.AdMobConfig;
import ads.DataComponent;
import app.ads.InterstitialAdController;
import app.promo.PromoHelper;
import app.promo.SecurePrefs;

import cache.UnlimitedDiskCache;

import interstitial.InterstitialStartup;

public class MyApplication extends Application {
    private static MyApplication instance;
    private DataComponent dataComponent;
    private static AppOpenManager appOpenManager;
    private InterstitialAdController startupHelper;
    private InterstitialStartup.Listener callback = new InterstitialStartup.Listener() {
        @Override
        public void onLaunch() {
            super.onLaunch();
        }

        @Override
        public void onClick() {
            super.onClick();
        }

        @Override
        public void onDismiss(Object arg) {
            super.onDismiss(arg);
        }
    };

    static {
        // Runs once when the class is loaded, letting compat widgets use vector drawables from
        // resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

    }

    public static Context getAppContext() {
        // Null until onCreate has stored the instance, so callers must handle that.
        if (instance == null) {
            return null;
        } else {
            return instance.getApplicationContext();
        }
    }

    public static MyApplication getInstance() {
        return instance;
    }

    /**
     * Precondition: the instance must already be set, because the disk cache directory comes from
     * getAppContext(); onCreate sets it before calling this.
     */
    public static void initImageLoader(Context context) {
        DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .resetViewBeforeLoading(false)
                .cacheOnDisk(true)
                .build();
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(context);
        config.threadPriority(3);
        config.denyCacheImageMultipleSizesInMemory();
        config.defaultDisplayImageOptions(defaultOptions);
        config.diskCache(new UnlimitedDiskCache(getAppContext().getCacheDir()));
        config.diskCacheFileNameGenerator(new Md5FileNameGenerator());
        // 50 * 1024 * 1024 = 52,428,800 bytes.
        config.diskCacheSize(50 * 1024 * 1024);
        // LIFO runs the most recently queued load first.
        config.tasksProcessingOrder(QueueProcessingType.LIFO);
        config.writeDebugLogs();
        ImageLoader.getInstance().init(config.build());
    }

    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // Must run here, before onCreate, so classes in secondary dex files can be loaded later
        // during startup.
        MultiDex.install(this);
    }

    public Gson createGson() {
        // Only fields marked with @Expose are serialized or read, and output is indented.
        return new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .setPrettyPrinting()
                .create();
    }

    public SecurePrefs getSettings() {
        return SecurePrefs.getInstance(this);
    }

    public DataComponent getDataComponent() {
        return dataComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Keeps the first instance seen; getInstance and getAppContext read this field.
        if (instance == null) {
            instance = this;
        }
        // Failures in ad setup and promo sync are swallowed so the rest of startup still runs.
        try {
            AdMobConfig.getInstance().init(this);
        } catch (Exception ignored) {
        }
        try {
            PromoHelper.startSyncService(this);
        } catch (Exception ignored) {
        }
        initImageLoader(this);
        startupHelper = new InterstitialAdController(this);
        startupHelper.load();
        dataComponent = new DataComponent(this);
        // prepare() is called before load() on the same component.
        dataComponent.prepare();
        dataComponent.load();
        appOpenManager = new AppOpenManager(this);

    }

    public interface Marker {
    }
}
