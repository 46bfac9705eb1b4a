/*
 * Drives the app under Robolectric from its launch intent to the Home screen. Each Activity is
 * built from the intent that started it, and the main looper is drained until that Activity starts
 * another. The run stops once the current Activity's simple name is HomeActivity, when nothing
 * more is started, or when 60 seconds have passed. The last Activity's decor view is then walked
 * for visible text and drawn to a bitmap.
 */
package com.belrerix.mcq;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The host's part, not a test: starts the app as a launcher would (the manifest's MAIN/LAUNCHER
 * Activity), follows each Activity it starts until Home shows, then prints the texts on Home and
 * writes target/home.png. Run it with the README's start command; the test suite leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A phone starts the app's content providers with its process; Robolectric leaves that to
        // the host.
        for (ProviderInfo provider : context.getPackageManager().getPackageInfo(context.getPackageName(),
                PackageManager.GET_PROVIDERS).providers) {
            // Each provider is built from its manifest entry, so it gets the same info, including
            // its authority, that a device would give it.
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Declared outside the loop so that, once the loop ends, it holds the last screen built,
        // which is the one printed and drawn.
        Activity activity = null;
        // One deadline bounds both loops, so the whole walk never takes much longer than 60
        // seconds.
        long deadline = System.currentTimeMillis() + 60_000;
        while (intent != null && System.currentTimeMillis() < deadline) {
            // asSubclass fails with ClassCastException if the intent's component is not an
            // Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            System.out.println("Host: starting " + type.getSimpleName());
            // The intent is handed to the new Activity, so it sees the extras the previous screen
            // put there.
            activity = Robolectric.buildActivity(type, intent).setup().get();
            // Cleared so the inner loop waits for a fresh start request from this Activity.
            intent = null;
            // The wait ends when this Activity starts another, when Home is reached (whose own
            // starts are not followed), or at the deadline.
            while (intent == null && !activity.getClass().getSimpleName().equals("HomeActivity")
                    && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle();
                intent = shadowOf(activity).getNextStartedActivity();
                // The short sleep lets background threads post their results before the next idle.
                if (intent == null) Thread.sleep(50);
            }
        }
        // About a second more of idling lets Home's posted and background work settle before its
        // texts are read and it is drawn.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("Host: " + activity.getClass().getSimpleName() + " shows:");
        printTexts(root);
        // The bitmap takes the decor view's size from the layout done during setup.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/home.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Host: screen written to " + png.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // A view that is not VISIBLE is skipped together with its whole subtree, so hidden texts
        // are never printed.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
