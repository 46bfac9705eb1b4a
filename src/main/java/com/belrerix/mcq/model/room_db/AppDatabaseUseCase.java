/*
 * Adds, removes and loads favourite questions on new background threads, reporting each result to
 * registered listeners on that worker thread. Insert and delete share entityIds, a set of question
 * ids with an operation in flight. A second insert or delete for the same id is dropped until the
 * first thread releases it. Loads read favourite rows, then fetch each matching question through
 * QuestionEntityDAO.
 */
package com.belrerix.mcq.model.room_db;

import com.belrerix.mcq.model.room_db.entity.FavQuestionEntity;
import com.belrerix.mcq.model.room_db.entity.QuestionEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.belrerix.mcq.model.common.ObservableBaseModelHandler;

public class AppDatabaseUseCase extends ObservableBaseModelHandler<AppDatabaseUseCase.Listener> {

    private AppDatabase mAppDatabase;
    /**
     * Synchronized because the calling thread adds ids while worker threads remove them.
     */
    private Set<Integer> entityIds = Collections.synchronizedSet(new HashSet<>());

    public AppDatabaseUseCase(AppDatabase appDatabase) {
        this.mAppDatabase = appDatabase;
    }

    public void insertData(QuestionEntity questionEntity, int positionInListView) {
        // add returns false when an insert or delete for this id is still running, and the call
        // then does nothing.
        if (!entityIds.add(questionEntity.getId()))
            return;

        // The thread captures this local, so it keeps working with the database it started with
        // even if onDestroy clears the field.
        final AppDatabase appDatabase = mAppDatabase;
        new Thread(new Runnable() {
            @Override
            public void run() {
                FavQuestionEntity favQuestionEntity = new FavQuestionEntity();
                favQuestionEntity.setQuestindId(questionEntity.getId());
                favQuestionEntity.setCategoryId(questionEntity.getCategoryId());
                favQuestionEntity.setTags(questionEntity.getTags());

                // A result of 0 counts as nothing inserted: the id is released and no listener is
                // told.
                if (appDatabase.favQuestionEntityDAO().insert(favQuestionEntity)==0){
                    entityIds.remove(questionEntity.getId());
                    return;
                }

                // Listeners run here, before the id is released, so a listener that calls
                // insertData or deleteData for this same question is ignored.
                for (Listener listener : getListeners())
                    listener.dataInsertedIntoDb(questionEntity, positionInListView);

                entityIds.remove(questionEntity.getId());
            }
        }).start();
    }


    /**
     * Mirrors insertData and uses the same id set, so an insert and a delete of one question
     * cannot overlap.
     */
    public void deleteData(QuestionEntity questionEntity, int positionInListView) {
        if (!entityIds.add(questionEntity.getId()))
            return;

        final AppDatabase appDatabase = mAppDatabase;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Zero rows deleted means the question was not a favourite; the id is released and
                // listeners are not told.
                if (appDatabase.favQuestionEntityDAO().delete(questionEntity.getId()) == 0) {
                    entityIds.remove(questionEntity.getId());
                    return;
                }

                for (Listener listener : getListeners())
                    listener.dataDeletedFromDb(questionEntity, positionInListView);

                entityIds.remove(questionEntity.getId());
            }
        }).start();
    }

    /**
     * Takes no id lock and always notifies listeners once deleteAll returns, whatever it removed.
     */
    public void deleteAllData() {
        final AppDatabase appDatabase = mAppDatabase;
        new Thread(new Runnable() {
            @Override
            public void run() {
                appDatabase.favQuestionEntityDAO().deleteAll();
                for (Listener listener : getListeners())
                    listener.dataAllDeletedFromDb();
            }
        }).start();
    }


    /**
     * Issues one extra getQuestion query per favourite, so 5 favourites cost 6 queries. Results
     * follow the favourite list's order, and an empty category still delivers an empty list.
     */
    public void loadDataByCategory(final int categroyId) {
        final AppDatabase appDatabase = mAppDatabase;
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<FavQuestionEntity> favQuestionEntityList = appDatabase.favQuestionEntityDAO().getFavQuesByCategory(categroyId);

                List<QuestionEntity> questionEntities = new ArrayList<>();
                for (FavQuestionEntity favQuestionEntity : favQuestionEntityList)
                    questionEntities.add(appDatabase.questionEntityDAO().getQuestion(favQuestionEntity.getQuestindId()));

                for (Listener listener : getListeners())
                    listener.dataLoadedFromDb(questionEntities);
            }
        }).start();
    }

    /**
     * Reports through the same dataLoadedFromDb callback as loadDataByCategory, so a listener
     * cannot tell which query produced the list.
     */
    public void loadDataByTag(final int tag) {
        final AppDatabase appDatabase = mAppDatabase;
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<FavQuestionEntity> favQuestionEntityList = appDatabase.favQuestionEntityDAO().getFavQuesByTag(tag);

                List<QuestionEntity> questionEntities = new ArrayList<>();
                for (FavQuestionEntity favQuestionEntity : favQuestionEntityList)
                    questionEntities.add(appDatabase.questionEntityDAO().getQuestion(favQuestionEntity.getQuestindId()));

                for (Listener listener : getListeners())
                    listener.dataLoadedFromDb(questionEntities);
            }
        }).start();
    }

    /**
     * Reports through dataAllLoadedFromDb, a separate callback from the filtered loads.
     */
    public void loadAllData() {
        final AppDatabase appDatabase = mAppDatabase;
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<FavQuestionEntity> favQuestionEntityList = appDatabase.favQuestionEntityDAO().getAllFavQues();

                List<QuestionEntity> questionEntities = new ArrayList<>();
                for (FavQuestionEntity favQuestionEntity : favQuestionEntityList)
                    questionEntities.add(appDatabase.questionEntityDAO().getQuestion(favQuestionEntity.getQuestindId()));

                for (Listener listener : getListeners())
                    listener.dataAllLoadedFromDb(questionEntities);
            }
        }).start();
    }


    /**
     * Drops the database reference. Threads started earlier keep the one they were started with.
     */
    public void onDestroy() {
        this.mAppDatabase = null;
    }

    /**
     * Every callback runs on the worker thread that did the database work, so UI changes must be
     * posted to the main thread.
     */
    public interface Listener {
        void dataInsertedIntoDb(QuestionEntity questionEntity, int positionInListView);

        void dataDeletedFromDb(QuestionEntity questionEntity, int positionInListView);

        void dataAllDeletedFromDb();

        void dataLoadedFromDb(List<QuestionEntity> questionEntities);

        void dataAllLoadedFromDb(List<QuestionEntity> questionEntities);
    }
}
