/*
 * Room database that hands out DAOs for favourites, questions, quizzes, categories, QA entries,
 * tags and model tests. getInstance builds one shared instance on first use, names the database
 * file after the app's package and registers the version 1 to 2 migration. destroyInstance clears
 * the shared reference, so the next getInstance call builds a new one.
 */
package com.belrerix.mcq.model.room_db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.belrerix.mcq.model.room_db.dao.CategoryEntityDAO;
import com.belrerix.mcq.model.room_db.dao.FavQuestionEntityDAO;
import com.belrerix.mcq.model.room_db.dao.ModelTestEntityDao;
import com.belrerix.mcq.model.room_db.dao.QAEntityDAO;
import com.belrerix.mcq.model.room_db.dao.QuestionEntityDAO;
import com.belrerix.mcq.model.room_db.dao.QuizEntityDAO;
import com.belrerix.mcq.model.room_db.dao.TagEntityDAO;

public abstract class AppDatabase extends RoomDatabase {

    public abstract FavQuestionEntityDAO favQuestionEntityDAO();

    public abstract QuestionEntityDAO questionEntityDAO();

    public abstract QuizEntityDAO quizEntityDAO();

    public abstract CategoryEntityDAO categoryEntityDAO();

    public abstract QAEntityDAO qaEntityDAO();

    public abstract TagEntityDAO tagEntityDAO();

    public abstract ModelTestEntityDao modelTestEntityDao();

    private static AppDatabase INSTANCE;

    /**
     * Uses the application context, so the shared instance does not hold on to an activity. Only
     * the first call builds the database; later calls return that same object whatever context
     * they pass.
     */
    public static AppDatabase getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class,
                    context.getApplicationContext().getPackageName())
                    .addMigrations(MIGRATION_1_2)
                    .build();
        }

        return INSTANCE;
    }

    public static void destroyInstance() {
        INSTANCE = null;
    }


    /**
     * Upgrades a version 1 database by adding a settings text column to question_set,
     * category_set, model_tests and quizis, plus an is_html flag on question_set.
     */
    static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // SQLite fills the new nullable settings columns with null in existing rows.
            database.execSQL("ALTER TABLE question_set  ADD COLUMN settings TEXT");
            // SQLite rejects adding a NOT NULL column without a default, so DEFAULT 0 gives every
            // existing row is_html = 0.
            database.execSQL("ALTER TABLE question_set  ADD COLUMN is_html INTEGER DEFAULT 0 NOT NULL");
            database.execSQL("ALTER TABLE category_set  ADD COLUMN settings TEXT");
            database.execSQL("ALTER TABLE model_tests ADD COLUMN mSettings TEXT");
            database.execSQL("ALTER TABLE quizis ADD COLUMN mSettings TEXT");
        }
    };

}
