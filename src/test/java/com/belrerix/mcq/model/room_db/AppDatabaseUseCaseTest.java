/*
 * Drives AppDatabaseUseCase against a real Room database under Robolectric and checks its
 * callbacks. Each operation reports through the registered Listener, whose methods push into a
 * queue. next() blocks on that queue, so each assertion sees the callbacks in the order they
 * arrive. A fresh database instance is built before each test and torn down after it.
 */
package com.belrerix.mcq.model.room_db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.belrerix.mcq.model.room_db.entity.QuestionEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppDatabaseUseCaseTest {

    /**
     * Written by whichever thread calls the listener and read by the test thread, hence a
     * blocking, thread-safe queue.
     */
    private final BlockingQueue<Object> events = new LinkedBlockingQueue<>();
    private AppDatabase db;

    @Before
    public void openDatabase() {
        // getInstance keeps a singleton across tests; dropping it first makes this test open its
        // own instance.
        AppDatabase.destroyInstance();
        db = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void closeDatabase() {
        db.close();
        AppDatabase.destroyInstance();
    }

    /**
     * Every question gets tag 7, so a tag query matches all of them while the category tells them
     * apart.
     */
    private static QuestionEntity question(int id, int categoryId) {
        QuestionEntity q = new QuestionEntity();
        q.setId(id);
        q.setCategoryId(categoryId);
        q.setQuestion("question " + id);
        q.setTags(Arrays.asList(7));
        return q;
    }

    private Object next() throws InterruptedException {
        // Waits up to 10 s for a callback, so a missing one fails the test instead of hanging it.
        Object event = events.poll(10, TimeUnit.SECONDS);
        if (event == null) throw new AssertionError("no callback");
        return event;
    }

    @Test
    public void favouritesAreAddedListedDeletedAndCleared() throws Exception {
        QuestionEntity first = question(501, 5), second = question(502, 6);
        // The question rows are written first on a single-thread executor, off the main thread,
        // and get() waits until the insert has finished.
        Executors.newSingleThreadExecutor().submit(() -> db.questionEntityDAO().insertAll(Arrays.asList(first, second))).get();

        AppDatabaseUseCase useCase = new AppDatabaseUseCase(db);
        useCase.registerListener(new AppDatabaseUseCase.Listener() {
            public void dataInsertedIntoDb(QuestionEntity q, int position) { events.add("inserted " + q.getId()); }
            public void dataDeletedFromDb(QuestionEntity q, int position) { events.add("deleted " + q.getId()); }
            public void dataAllDeletedFromDb() { events.add("cleared"); }
            // Both load callbacks push the bare list, so the test checks only the list's contents,
            // not which callback fired.
            public void dataLoadedFromDb(List<QuestionEntity> list) { events.add(list); }
            public void dataAllLoadedFromDb(List<QuestionEntity> list) { events.add(list); }
        });

        useCase.insertData(first, 0);
        assertEquals("inserted 501", next());
        useCase.insertData(second, 1);
        assertEquals("inserted 502", next());

        useCase.loadDataByCategory(5);
        List<?> byCategory = (List<?>) next();
        // Only question 501 has category 5.
        assertEquals(1, byCategory.size());
        assertEquals("question 501", ((QuestionEntity) byCategory.get(0)).getQuestion());
        useCase.loadDataByTag(7);
        assertEquals(2, ((List<?>) next()).size());

        useCase.deleteData(first, 0);
        assertEquals("deleted 501", next());
        // Deleting the same favourite twice sends no second callback: the next event must be the
        // list from loadAllData, and the final poll finds nothing left.
        useCase.deleteData(first, 0);
        useCase.loadAllData();
        List<?> all = (List<?>) next();
        assertEquals(1, all.size());
        assertEquals(502, ((QuestionEntity) all.get(0)).getId());

        useCase.deleteAllData();
        assertEquals("cleared", next());
        useCase.loadAllData();
        assertEquals(0, ((List<?>) next()).size());
        // Waits 200 ms to show that no stray callback arrives after the last load.
        assertNull(events.poll(200, TimeUnit.MILLISECONDS));
    }
}
