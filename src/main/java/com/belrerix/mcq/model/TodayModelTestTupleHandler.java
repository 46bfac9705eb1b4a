/*
 * Reads model-test data from the Room database on short-lived background threads and reports each
 * result to listeners on the main thread through a Handler bound to the main looper. It loads
 * today's daily test, the practice history sorted newest first, a per-test summary of correct,
 * wrong and unattempted answers, and a solved-versus-total survey, and it can clear practice
 * history. Scoring a submitted test also adds a solved row to the QA table for each question
 * answered correctly, the table whose total loadSurvey reports. clearPracticeHistory and
 * loadSurvey both lock the database object, so those two never run their bodies at the same time.
 */
package com.belrerix.mcq.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.belrerix.mcq.model.pojo.exam_category.ExamCategory;
import com.belrerix.mcq.model.pojo.v_generalize.AnsQuestionEntity;
import com.belrerix.mcq.model.pojo.v_generalize.AnswerEntity;
import com.belrerix.mcq.model.pojo.v_generalize.ModelTestEntity;
import com.belrerix.mcq.model.pojo.v_generalize.ModelTestTuple;
import com.belrerix.mcq.model.pojo.v_generalize.ResultSummaryEntity;
import com.belrerix.mcq.model.room_db.AppDatabase;
import com.belrerix.mcq.model.room_db.entity.CategoryEntity;
import com.belrerix.mcq.model.room_db.entity.QAEntity;

import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import app.promo.SecurePrefs;

import com.belrerix.mcq.model.common.ObservableBaseModelHandler;

public class TodayModelTestTupleHandler extends ObservableBaseModelHandler<TodayModelTestTupleHandler.Listener> {

    private AppDatabase mAppDatabase;
    private Handler mHandler;
    /**
     * Last tuple found by loadTodayModelTestTuple; stays null until one is found and is not
     * cleared when a later load finds none.
     */
    private ModelTestTuple mTestTuple;

    public TodayModelTestTupleHandler(AppDatabase appDatabase) {
        mAppDatabase = appDatabase;
        mHandler = new Handler(Looper.getMainLooper());
        mTestTuple = null;
    }

    /**
     * Counts options flagged correct; null or empty gives 0. Example: options right, wrong, right
     * give 2.
     */
    private int numOfCorrectAns(List<AnswerEntity> answers) {

        int ca = 0;
        if (answers == null || answers.size() == 0)
            return ca;

        for (AnswerEntity answerEntity : answers) {
            if (answerEntity.isCorrect())
                ca++;
        }
        return ca;
    }

    /**
     * Every listener callback in this class goes through here, so listeners always run on the main
     * thread.
     */
    private void post(Runnable runnable) {
        mHandler.post(runnable);
    }

    public void clearPracticeHistory() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (mAppDatabase) {
                    // The return value is the number of rows removed; when it is zero no listener
                    // is told anything.
                    int deleted = mAppDatabase.modelTestEntityDao().clearModelTest(ExamCategory.PRACTICE);
                    if (deleted == 0)
                        return;

                    for (final Listener listener : getListeners()) {
                        post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onPracticeHistoryCleared();
                            }
                        });
                    }
                }
            }
        }).start();
    }

    public ModelTestTuple getTuple() {
        return mTestTuple;
    }

    public void loadPracticeHistory() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Each tuple gets its category's name, or an empty name when the category row is
                // not found.
                final List<ModelTestTuple> tuples = mAppDatabase.modelTestEntityDao().getAllModelTest(ExamCategory.PRACTICE, true);
                for (ModelTestTuple modelTestTuple : tuples) {
                    CategoryEntity category = mAppDatabase.categoryEntityDAO().getCategory(modelTestTuple.getCategoryEntityId());
                    modelTestTuple.setName(category == null ? "" : category.getName());
                }
                if (tuples.size() != 0) {
                    Collections.sort(tuples, new Comparator<ModelTestTuple>() {
                        @Override
                        public int compare(ModelTestTuple modelTestTuple, ModelTestTuple modelTestTuple1) {
                            // Negating the comparison sorts newest first: a test created at 10:00
                            // comes before one created at 09:00.
                            int compare = modelTestTuple.getCreatedTime().compareTo(modelTestTuple1.getCreatedTime());
                            return compare * (-1);
                        }
                    });
                }
                for (final Listener listener : getListeners()) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onPracticeHistoryLoaded(tuples);
                        }
                    });
                }
            }
        }).start();
    }

    public void loadResultSummaryEntity(final long primaryId) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                int ca = 0;
                int wa = 0;
                int unattempted = 0;

                ModelTestEntity testEntity = mAppDatabase.modelTestEntityDao().get(primaryId);

                for (AnsQuestionEntity questionEntity : testEntity.getAnsQuestionEntities()) {
                    // A question with no chosen answers counts as unattempted, never as wrong.
                    if (questionEntity.getAnswers() == null || questionEntity.getAnswers().size() == 0)
                        unattempted++;
                    else {
                        int totalAns = numOfCorrectAns(questionEntity.getQuestionEntity().getAnswers());
                        boolean correct;
                        // Chosen answers are indices into the question's option list. It is right
                        // only when the number chosen equals the number of correct options and
                        // each chosen index points at a correct one. Example: with correct options
                        // at 0 and 2, choosing 0 and 2 is right, choosing only 0 is wrong (1 is
                        // not 2), and choosing 0 and 1 is wrong.
                        if (questionEntity.getAnswers().size() != totalAns)
                            correct = false;
                        else {
                            // correct only if every chosen answer is a correct one
                            correct = true;
                            for (int ansIndex : questionEntity.getAnswers()) {
                                if (!questionEntity.getQuestionEntity().getAnswers().get(ansIndex).isCorrect())
                                    correct = false;
                            }
                        }
                        if (correct) {
                            ca++;
                            // A submitted test marks each question it got right as solved, once.
                            int quesId = questionEntity.getQuestionEntity().getId();
                            // Only submitted tests count, and the lookup keeps a question that is
                            // scored again in later tests from getting a second solved row.
                            if (testEntity.isSubmitted() && mAppDatabase.qaEntityDAO().getQAEntity(quesId) == null) {
                                QAEntity solved = new QAEntity();
                                solved.setQuesId(quesId);
                                solved.setSolved(1);
                                mAppDatabase.qaEntityDAO().insert(solved);
                            }
                        } else
                            wa++;
                    }
                }

                final CategoryEntity categoryEntity = mAppDatabase.categoryEntityDAO().getCategory(testEntity.getCategoryEntityId());

                final ResultSummaryEntity resultSummaryEntity = new ResultSummaryEntity();
                resultSummaryEntity.setTestId(primaryId);
                resultSummaryEntity.setTopic(categoryEntity == null ? "" : categoryEntity.getName());
                // The date is passed on as epoch milliseconds.
                resultSummaryEntity.setDate(testEntity.getCreatedTime().getTime());
                resultSummaryEntity.setCa(ca);
                resultSummaryEntity.setWa(wa);
                resultSummaryEntity.setUnattempted(unattempted);

                for (final Listener listener : getListeners()) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onResultTestSummary(primaryId, resultSummaryEntity);
                        }
                    });
                }
            }
        }).start();

    }

    public void loadSurvey(final Context context) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (mAppDatabase) {
                    final int totalSolved = mAppDatabase.qaEntityDAO().total();
                    // Total question count comes from secure preferences and is 0 when never
                    // stored.
                    final int totalQuestion = SecurePrefs.getInstance(context).getInt("_key_total_questions_set_", 0);
                    for (final Listener listener : getListeners()) {
                        post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onQASurvey(totalSolved, totalQuestion);
                            }
                        });
                    }
                }
            }
        }).start();
    }

    public void loadTodayModelTestTuple() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Daily tests matching the current time; only the first one returned is kept.
                List<ModelTestTuple> tuples = mAppDatabase.modelTestEntityDao()
                        .getAllModelTest(new Date(System.currentTimeMillis()), ExamCategory.DAILY);

                if (tuples != null && tuples.size() != 0) {
                    mTestTuple = tuples.get(0);

                }

                for (final Listener listener : getListeners()) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            // The field is read when the posted runnable runs, so if nothing was
                            // found now the listener gets the tuple from an earlier load, or null.
                            listener.onLoaded(mTestTuple);
                        }
                    });
                }

            }
        }).start();
    }

    public interface Listener {
        void onQASurvey(int totalSolvedQuestion, int totalQuestion);

        void onResultTestSummary(long primaryId, ResultSummaryEntity summaryEntity);

        void onLoaded(ModelTestTuple tuple);

        void onPracticeHistoryLoaded(List<ModelTestTuple> tuples);

        void onPracticeHistoryCleared();
    }
}
