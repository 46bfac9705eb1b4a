package com.belrerix.mcq.application;

import android.app.Application;
import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import h7.e_2;

import q0.a_2;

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
        // In a static initializer so it runs at class load, before any activity inflates vector
        // resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

    }

    /**
     * Returns null until onCreate has stored the instance.
     */
    public static Context getAppContext() {
        if (instance == null) {
            return null;
        } else {
            return instance.getApplicationContext();
        }
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static void initImageLoader(Context context) {
        h7.c_2 defaultOptions = new h7.c_2.b_2()
                .v(true)
                .A(false)
                .w(true)
                .u();
        e_2.b_2 config = new e_2.b_2(context);
        config.B(3);
        config.v();
        config.u(defaultOptions);
        // Uses getAppContext rather than the context argument, so this call needs instance set
        // first; onCreate sets it before calling here.
        config.w(new UnlimitedDiskCache(getAppContext().getCacheDir()));
        config.x(new e7.c_2());
        config.y(50 * 1024 * 1024);
        config.A(i7.g_2.LIFO);
        config.C();
        h7.d_2.h().i(config.t());
    }

    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        a_2.k(this);
    }

    public Gson createGson() {
        // Only fields marked with Gson's @Expose are serialized or deserialized.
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

        // Only the first created instance is kept.
        if (instance == null) {
            instance = this;
        }
        // Failures in ad and promo setup are swallowed so the rest of startup still runs.
        try {
            AdMobConfig.getShared().init(this);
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
        dataComponent.prepare();
        dataComponent.load();
        appOpenManager = new AppOpenManager(this);

    }

    public interface Marker {
    }
}
