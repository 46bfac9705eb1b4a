/*
 * Loads questions for a category or exam tag from the Room database, shuffles them, trims them to
 * a limit and shuffles each question's answers before handing the list to every registered
 * listener. loadDataAndNotify starts a new thread that runs loadData, so listeners are called on
 * that worker thread, not the main thread. Any exception during loading goes to onFailed instead
 * of onSuccess.
 */
package com.belrerix.mcq.model;

import android.content.Context;

import com.belrerix.mcq.model.room_db.AppDatabase;
import com.belrerix.mcq.model.room_db.entity.QuestionEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.promo.EventLogger;

import com.belrerix.mcq.model.common.ObservableBaseModelHandler;

public class QuestionEntityUseCase extends ObservableBaseModelHandler<QuestionEntityUseCase.Listener> {

    private boolean mPreviousExamCategory;
    private AppDatabase mAppDatabase;
    /**
     * Default of 30 comes from the two-argument constructor.
     */
    private int mLimit;

    public QuestionEntityUseCase(boolean previousExamCategory, AppDatabase appDatabase) {
        this(previousExamCategory, appDatabase, 30);
    }

    /**
     * limit caps the result only when previousExamCategory is false; previous-exam loads return
     * every question.
     */
    public QuestionEntityUseCase(boolean previousExamCategory, AppDatabase appDatabase, int limit) {
        mPreviousExamCategory = previousExamCategory;
        mAppDatabase = appDatabase;
        mLimit = limit;
    }

    /**
     * Synchronized, so two loads started on the same instance run one after the other rather than
     * interleaving.
     */
    private synchronized void loadData(int id, List<QuestionEntity> favoriteQuestionEntity) {
        try {
            List<QuestionEntity> questionEntities;
            // The same id is read as a category id when false (getQues) and as a tag id when true
            // (getQuesByTag).
            if (!mPreviousExamCategory)
                questionEntities = mAppDatabase.questionEntityDAO().getQues(id);
            else
                questionEntities = mAppDatabase.questionEntityDAO().getQuesByTag(id);

            // copy holds the same objects as questionEntities, so primary ids set in the loop
            // below also show up in the shuffled list.
            List<QuestionEntity> copy = new ArrayList<>();
            copy.addAll(questionEntities);
            if (favoriteQuestionEntity != null) {
                for (QuestionEntity favorite : favoriteQuestionEntity) {
                    for (QuestionEntity needToMap : questionEntities) {
                        // Matching relies on QuestionEntity.equals; a loaded question equal to a
                        // favorite takes over that favorite's primary id.
                        if (favorite.equals(needToMap))
                            needToMap.setPrimaryId(favorite.getPrimaryId());
                    }
                }
            }

            Collections.shuffle(copy);
            // subList is a view over copy. Example: 50 loaded with limit 30 gives the first 30
            // after shuffling; 20 loaded gives all 20; previous-exam loads always give all.
            List<QuestionEntity> entityList = copy.subList(0, (copy.size() > mLimit && !mPreviousExamCategory) ? mLimit : copy.size());


            for (QuestionEntity questionEntity : entityList) {

                if (questionEntity.getSettings() != null)
                    EventLogger.log("xyz", "settings not null for " + questionEntity.getQuestion() + "\n" + questionEntity.getId() + "\n" + questionEntity.getSettings().getNotShuffle());
                // Answers are shuffled in place; a question without settings is always shuffled,
                // one with settings only when not-shuffle is off.
                if (questionEntity.getSettings() == null) {
                    Collections.shuffle(questionEntity.getAnswers());
                } else {
                    if (questionEntity.getSettings().getNotShuffle())
                        continue;
                    Collections.shuffle(questionEntity.getAnswers());
                }

            }
            for (Listener listener : getListeners()) {
                listener.onSuccess(entityList);
            }
        } catch (final Exception e) {
            for (Listener listener : getListeners()) {
                listener.onFailed(e);
            }
        }
    }


    public void loadDataAndNotify(Context context, int id, List<QuestionEntity> favoriteQuestionEntity) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                loadData(id, favoriteQuestionEntity);
            }
        }).start();
    }

    public interface Listener {
        void onSuccess(List<QuestionEntity> questionEntities);

        void onFailed(Exception e);
    }
}
