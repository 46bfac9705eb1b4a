/*
 * Tests JsonParserHandler's import of the app's bundled JSON asset into AppDatabase and
 * SecurePrefs. Each test gets a fresh database, and the static helpers idleUntil and parse are
 * shared with CategoryEntityUseCaseTest. The test counts its expectations straight from the asset,
 * then checks the stored counts and settings and the rows in the tables. It also checks that a
 * repeat import answers false, and that a context whose package name has no asset gets an error.
 */
package com.belrerix.mcq.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Looper;

import com.belrerix.mcq.model.pojo.ApplicationSettings;
import com.belrerix.mcq.model.room_db.AppDatabase;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.InputStreamReader;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import app.promo.SecurePrefs;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JsonParserHandlerTest {

    private Application app;
    private AppDatabase db;

    @Before
    public void openDatabase() {
        app = RuntimeEnvironment.getApplication();
        // Destroying first keeps getInstance from reusing a database left by an earlier test.
        AppDatabase.destroyInstance();
        db = AppDatabase.getInstance(app);
    }

    @After
    public void closeDatabase() {
        db.close();
        AppDatabase.destroyInstance();
    }

    /** Runs the main looper until the condition holds: the handlers post their answers there. */
    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // Up to 1000 rounds of idling and 10 ms sleeps, so at least 10 seconds, before giving up.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Checked once more after the loop so a timeout fails with "no callback" and not later on
        // a null.
        assertTrue("no callback", condition.getAsBoolean());
    }

    /** Imports through the handler as SplashActivity does; answers onJsonParsed's flag or the error. */
    static Object parse(Context context, AppDatabase db) throws InterruptedException {
        // Holds a Boolean on success or the Exception on failure; null means no answer yet.
        AtomicReference<Object> answer = new AtomicReference<>();
        JsonParserHandler parser = new JsonParserHandler(context, db,
                new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create());
        parser.registerListener(new JsonParserHandler.Listener() {
            public void onJsonParsed(boolean newDataLoaded) { answer.set(newDataLoaded); }
            public void onError(Exception error) { answer.set(error); }
        });
        parser.parseJson();
        idleUntil(() -> answer.get() != null);
        return answer.get();
    }

    @Test
    public void importFillsTablesAndKeysOnceAndABrokenFileReportsAnError() throws Exception {
        JsonObject file = JsonParser.parseReader(new InputStreamReader(
                app.getAssets().open(app.getPackageName() + ".json"))).getAsJsonObject();
        // inLeaf11 counts questions whose category_id is 11. taggedWith11 compares the tags
        // array's JSON text to [11], so a question tagged with 11 and other ids is not counted.
        int inLeaf11 = 0, taggedWith11 = 0;
        for (JsonElement q : file.getAsJsonArray("questions")) {
            if (q.getAsJsonObject().get("category_id").getAsInt() == 11) inLeaf11++;
            if (q.getAsJsonObject().has("tags") && q.getAsJsonObject().get("tags").toString().equals("[11]")) taggedWith11++;
        }

        // The first import into an empty database reports that new data was loaded.
        assertEquals(true, parse(app, db));

        SecurePrefs prefs = SecurePrefs.getInstance(app);
        // The stored total must equal the asset's question count, and the per-leaf key for 11 must
        // equal inLeaf11.
        assertEquals(file.getAsJsonArray("questions").size(), prefs.getInt("_key_total_questions_set_"));
        assertEquals(inLeaf11, prefs.getInt("11_1"));
        assertEquals(1f, prefs.getFloat("key_mark_per_ques_"), 0f);
        assertTrue(prefs.getBoolean("_key_negative_mark_enabled_"));
        assertEquals(0.25f, prefs.getFloat("_key_negative_mark_per_ques_"), 0f);
        assertTrue(prefs.getBoolean("previous_year_q_menu"));
        assertEquals(10, new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()
                .fromJson(prefs.getString("_key_settings_format_"), ApplicationSettings.class).getQuestionPerExam());
        // Copied into effectively final locals so the lambda run on the worker can use them.
        final int tagged = taggedWith11, leaf = inLeaf11;
        // The DAO calls run on a worker thread, and get() rethrows a failed assertion wrapped in
        // ExecutionException, which fails the test.
        Executors.newSingleThreadExecutor().submit(() -> {
            assertEquals(file.getAsJsonArray("categories").size(), db.categoryEntityDAO().total());
            assertEquals(leaf, db.questionEntityDAO().getQues(11).size());
            assertEquals(tagged, db.questionEntityDAO().getQuesByTag(11).size());
            // Question 1104 in the asset has exactly two correct answers, so the import keeps more
            // than one right answer.
            assertEquals(2, db.questionEntityDAO().getQuestion(1104).getAnswers().stream().filter(a -> a.isCorrect()).count());
        }).get();

        // Importing the same file again reports that nothing new was loaded.
        assertEquals(false, parse(app, db));

        // The asset name is built from the package name, so this wrapper points the handler at an
        // asset that does not exist. Returning itself from getApplicationContext keeps the handler
        // from reaching the real package name through it.
        Context noData = new ContextWrapper(app) {
            @Override public Context getApplicationContext() { return this; }
            @Override public String getPackageName() { return "no.such.data"; }
        };
        // The database, whose name is the package name, is deleted so the failing import starts
        // from empty tables rather than the ones filled above.
        closeDatabase();
        app.deleteDatabase(app.getPackageName());
        db = AppDatabase.getInstance(app);
        assertTrue(parse(noData, db) instanceof Exception);
    }
}
