/*
 * Walks CategoryEntityUseCase through the category tree imported from the app's bundled JSON
 * asset. Every listener callback is appended to answers in arrival order: a level arrives as an
 * array of the list and the parent title, a leaf as the entity, an error as the exception. next
 * waits for the n-th answer. The walk goes root, Physics, a leaf, then pops back, and checks
 * onBackPressed at each depth.
 */
package com.belrerix.mcq.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.belrerix.mcq.model.room_db.AppDatabase;
import com.belrerix.mcq.model.room_db.entity.CategoryEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.promo.SecurePrefs;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CategoryEntityUseCaseTest {

    /**
     * Filled from listener callbacks that the use case posts to the main looper, and read by next.
     */
    private final List<Object> answers = new ArrayList<>();

    @After
    public void closeDatabase() {
        // Closing and then destroying the singleton makes the next test's getInstance open a fresh
        // database.
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).close();
        AppDatabase.destroyInstance();
    }

    /**
     * count is 1-based: next(1) is the first answer.
     */
    private Object next(int count) throws InterruptedException {
        JsonParserHandlerTest.idleUntil(() -> answers.size() >= count);
        return answers.get(count - 1);
    }

    private static List<String> names(Object level) {
        List<String> names = new ArrayList<>();
        // If the answer was an error or a leaf instead of a level, the casts throw
        // ClassCastException and fail the test.
        for (CategoryEntity category : (List<CategoryEntity>) ((Object[]) level)[0]) names.add(category.getName());
        return names;
    }

    @Test
    public void walksDownToALeafAndBackUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Destroying first makes sure no instance left by another test is reused.
        AppDatabase.destroyInstance();
        AppDatabase db = AppDatabase.getInstance(app);
        JsonParserHandlerTest.parse(app, db);

        CategoryEntityUseCase useCase = new CategoryEntityUseCase(SecurePrefs.getInstance(app), db,
                new Handler(Looper.getMainLooper()));
        useCase.registerListener(new CategoryUseCase.Listener() {
            public void onError(Exception e) { answers.add(e); }
            public void onLoadedLevel(List<CategoryEntity> level, String parentTitle) { answers.add(new Object[]{level, parentTitle}); }
            public void onReachedLeaf(CategoryEntity category) { answers.add(category); }
        });
        String file = app.getPackageName() + ".json";

        useCase.loadDataAndNotify(file, CategoryEntityUseCase.ROOT_ID);
        // At the root the parent title is null, and onBackPressed answers true.
        Object roots = next(1);
        assertTrue(names(roots).containsAll(List.of("Physics", "Chemistry", "Biology")));
        assertNull(((Object[]) roots)[1]);
        assertTrue(useCase.onBackPressed());

        useCase.loadDataAndNotify(file, 1);
        Object physics = next(2);
        assertEquals(List.of("Motion and Force", "Light and Sound"), names(physics));
        assertEquals("Physics", ((Object[]) physics)[1]);
        // The first Physics child, Motion and Force, holds 12 questions in the fixture.
        assertEquals(12, ((List<CategoryEntity>) ((Object[]) physics)[0]).get(0).getTotalQues());

        useCase.loadDataAndNotify(file, 11);
        // Id 11 has no children, so the answer is onReachedLeaf with the entity, not a new level.
        CategoryEntity leaf = (CategoryEntity) next(3);
        assertEquals(11, leaf.getId());
        assertEquals(12, leaf.getTotalQues());

        // Below the root onBackPressed answers false; one pop from the leaf then reports the root
        // level again, and onBackPressed turns true.
        assertFalse(useCase.onBackPressed());
        useCase.popDataAndNotify();
        assertEquals(names(roots), names(next(4)));
        assertTrue(useCase.onBackPressed());
    }
}
