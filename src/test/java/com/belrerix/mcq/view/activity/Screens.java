/*
 * Helpers shared by the screen tests. waitFor pumps the main looper in simulated time and sleeps
 * in real time, so work posted from background threads gets a chance to run. importData loads the
 * shipped data into the database and blocks until the parser reports back. row relies on waitFor
 * to hand back a laid-out list row.
 */
package com.belrerix.mcq.view.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belrerix.mcq.application.MyApplication;
import com.belrerix.mcq.model.JsonParserHandler;
import com.belrerix.mcq.model.room_db.AppDatabase;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * For the screens' tests: the shipped data imported as Splash does, and waits that run the main
 * looper while the app's loads finish on their own threads.
 */
public final class Screens {

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Fails after 15 s of real time.
        long deadline = System.currentTimeMillis() + 15_000;
        while (true) {
            // Before each check, runs the main-looper tasks due in the next 20 ms of simulated
            // time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out");
            // Gives worker threads real time to progress before the next round.
            Thread.sleep(20);
        }
    }

    public static void importData(Context context) throws InterruptedException {
        // A one-element array, because the listener can only capture effectively final locals.
        final boolean[] done = {false};
        JsonParserHandler parser = new JsonParserHandler(context, AppDatabase.getInstance(context), MyApplication.getInstance().createGson());
        parser.registerListener(new JsonParserHandler.Listener() {
            public void onJsonParsed(boolean newDataLoaded) { done[0] = true; }
            // Any parse error fails the test.
            public void onError(Exception e) { throw new AssertionError(e); }
        });
        parser.parseJson();
        waitFor(() -> done[0]);
    }

    /** The row at the position, scrolled into view and laid out. */
    public static View row(RecyclerView list, int position) throws InterruptedException {
        list.scrollToPosition(position);
        // The holder stays null until the scrolled-to row has been laid out, which needs the
        // looper that waitFor runs.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
