package com.belrerix.mcq.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.belrerix.mcq.model.common.ObservableBaseModelHandler;
import com.belrerix.mcq.model.pojo.ApplicationSettings;
import com.belrerix.mcq.model.room_db.AppDatabase;
import com.belrerix.mcq.model.room_db.entity.CategoryEntity;
import com.belrerix.mcq.model.room_db.entity.QuestionEntity;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.Expose;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.promo.SecurePrefs;

/**
 * Imports the bundled question data (asset "<package name>.json") into Room and the preferences,
 * once. Works on a new thread; listeners hear the answer on the main thread.
 */
public class JsonParserHandler extends ObservableBaseModelHandler<JsonParserHandler.Listener> {

    private final Context mContext;
    private final AppDatabase mAppDatabase;
    private final Gson mGson;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public JsonParserHandler(Context context, AppDatabase appDatabase, Gson gson) {
        mContext = context.getApplicationContext();
        mAppDatabase = appDatabase;
        mGson = gson;
    }

    public void parseJson() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final boolean newDataLoaded = importData();
                    for (final Listener listener : getListeners()) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onJsonParsed(newDataLoaded);
                            }
                        });
                    }
                } catch (final Exception e) {
                    for (final Listener listener : getListeners()) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onError(e);
                            }
                        });
                    }
                }
            }
        }).start();
    }

    /**
     * Returns false when the data is already in. The tables are filled in one transaction and the
     * preferences written after it, so the total-questions key tells a finished import.
     */
    private synchronized boolean importData() throws Exception {
        final SecurePrefs prefs = SecurePrefs.getInstance(mContext);
        if (prefs.getInt("_key_total_questions_set_", 0) > 0 && mAppDatabase.categoryEntityDAO().total() > 0)
            return false;

        final Data data;
        try (Reader reader = new InputStreamReader(mContext.getAssets().open(mContext.getPackageName() + ".json"), "UTF-8")) {
            data = mGson.fromJson(reader, Data.class);
        }
        if (data == null || data.settings == null || data.categories == null || data.questions == null)
            throw new JsonParseException("settings, categories or questions missing");

        mAppDatabase.runInTransaction(new Runnable() {
            @Override
            public void run() {
                mAppDatabase.categoryEntityDAO().clearAndinsertAll(data.categories);
                mAppDatabase.questionEntityDAO().deleteAll();
                mAppDatabase.questionEntityDAO().insertAll(data.questions);
            }
        });

        // Question count per category, under "<categoryId>_<parentId>".
        final Map<Integer, Integer> parents = new HashMap<>();
        for (CategoryEntity category : data.categories)
            parents.put(category.getId(), category.getParentId());
        final Map<String, Integer> counts = new HashMap<>();
        boolean previousYear = false;
        for (QuestionEntity question : data.questions) {
            final String key = question.getCategoryId() + "_" + parents.get(question.getCategoryId());
            counts.put(key, counts.containsKey(key) ? counts.get(key) + 1 : 1);
            previousYear |= question.getTags() != null && !question.getTags().isEmpty();
        }
        for (Map.Entry<String, Integer> count : counts.entrySet())
            prefs.putInt(count.getKey(), count.getValue());

        prefs.putString("_key_settings_format_", mGson.toJson(data.settings));
        prefs.putFloat("key_mark_per_ques_", data.settings.getMarkPerQuestion());
        prefs.putBoolean("_key_negative_mark_enabled_", data.settings.getNegativeMarkEnabled());
        prefs.putFloat("_key_negative_mark_per_ques_", data.settings.getNegativeMarking());
        prefs.putBoolean("previous_year_q_menu", previousYear);
        prefs.putInt("_key_total_questions_set_", data.questions.size());
        return true;
    }

    /**
     * The root of the data file.
     */
    private static class Data {
        @Expose
        ApplicationSettings settings;
        @Expose
        List<CategoryEntity> categories;
        @Expose
        List<QuestionEntity> questions;
    }

    public interface Listener {
        void onJsonParsed(boolean newDataLoaded);

        void onError(Exception error);
    }
}
