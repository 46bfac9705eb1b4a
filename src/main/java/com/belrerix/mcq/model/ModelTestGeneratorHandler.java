package com.belrerix.mcq.model;

import android.content.Context;
import android.os.Handler;

import com.belrerix.mcq.model.pojo.ApplicationSettings;
import com.belrerix.mcq.model.pojo.exam_category.ExamCategory;
import com.belrerix.mcq.model.pojo.exam_category.MTopics;
import com.belrerix.mcq.model.pojo.v_generalize.AnsQuestionEntity;
import com.belrerix.mcq.model.pojo.v_generalize.AnswerEntity;
import com.belrerix.mcq.model.pojo.v_generalize.ModelTestEntity;
import com.belrerix.mcq.model.pojo.v_generalize.ModelTestTuple;
import com.belrerix.mcq.model.room_db.AppDatabase;
import com.belrerix.mcq.model.room_db.entity.QuestionEntity;
import com.belrerix.mcq.model.room_db.entity.QuizEntity;
import com.belrerix.mcq.model.room_db.entity.QuizQuestionEntity;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import app.promo.SecurePrefs;
import com.belrerix.mcq.model.common.ObservableBaseModelHandler;

/**
 * Turns the quizzes a design builds into model_tests rows, the form every screen reads. Both steps
 * query the database, so they run off the main thread; listeners are called through the handler.
 */
public class ModelTestGeneratorHandler extends ObservableBaseModelHandler<ModelTestGeneratorHandler.Listener> {
    private final Context mContext;
    private final Handler mHandler;

    public ModelTestGeneratorHandler(Context context, Handler handler) {
        mContext = context;
        mHandler = handler;
    }

    /**
     * Builds count quizzes for the topic with the application's settings: an EXAM from the
     * category's own questions, DAILY and PRACTICE tests from all its practicable leaves.
     */
    public static List<QuizEntity> generateMCQTest(Context context, MTopics topics, int count) {
        AppDatabase appDatabase = AppDatabase.getInstance(context);
        ApplicationSettings settings = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()
                .fromJson(SecurePrefs.getInstance(context).getString("_key_settings_format_"), ApplicationSettings.class);
        if (settings == null)
            settings = new ApplicationSettings();
        ModelTestDesign design = topics.getExamCategory() == ExamCategory.EXAM
                ? new ExamDesign(context, topics.getCategoryEntity(), appDatabase, settings)
                : new DailyModelTestDesign(context, topics.getCategoryEntity(), appDatabase, settings);
        List<QuizEntity> quizzes = design.getModelTestList(count);
        for (QuizEntity quiz : quizzes) {
            if (quiz == null)
                continue;
            quiz.setExamCategory(topics.getExamCategory());
            quiz.setLocked(topics.getLocked());
        }
        return quizzes;
    }

    /**
     * Stores each quiz as a model_tests row under the quiz's id, its questions' options in the
     * quiz's order, and reports the rows' tuples (also returned); none stored reports a failure.
     */
    public List<ModelTestTuple> generateModelTest(List<QuizEntity> quizzes) {
        AppDatabase appDatabase = AppDatabase.getInstance(mContext);
        final List<ModelTestTuple> tuples = new ArrayList<>();
        for (QuizEntity quiz : quizzes) {
            if (quiz == null)
                continue;
            List<AnsQuestionEntity> questions = new ArrayList<>();
            for (QuizQuestionEntity quizQuestion : appDatabase.quizEntityDAO().getQuizQuestionByQuizId(quiz.getPrimaryId())) {
                QuestionEntity question = appDatabase.questionEntityDAO().getQuestion(quizQuestion.getQuestionId());
                // optionIndexes holds, for each option in stored order, its place in the quiz
                AnswerEntity[] options = new AnswerEntity[question.getAnswers().size()];
                for (int i = 0; i < options.length; i++)
                    options[quizQuestion.getOptionIndexes().get(i)] = question.getAnswers().get(i);
                List<AnswerEntity> shuffled = new ArrayList<>(Arrays.asList(options));
                shuffled.removeAll(Collections.singleton(null));
                question.setAnswers(shuffled);
                AnsQuestionEntity ansQuestion = new AnsQuestionEntity();
                ansQuestion.setId(quizQuestion.getPrimaryId());
                ansQuestion.setQuestionEntity(question);
                questions.add(ansQuestion);
            }
            Date now = new Date();
            ModelTestEntity entity = new ModelTestEntity();
            entity.setPrimaryId(quiz.getPrimaryId());
            entity.setLocked(quiz.isLocked());
            entity.setCreatedTime(now);
            entity.setUpdateTime(now);
            entity.setCreatedTimeInSImp(now);
            entity.setTimeLeft(quiz.getLeftTime());
            entity.setTotalTime(quiz.getTotalTime());
            entity.setExamCategory(quiz.getExamCategory());
            entity.setCategoryEntityId(quiz.getCategoryId());
            entity.setSettings(quiz.getSettings());
            entity.setAnsQuestionEntities(questions);
            appDatabase.modelTestEntityDao().insert(entity);
            tuples.add(ModelTestTupleHandler.describe(appDatabase, appDatabase.modelTestEntityDao()
                    .getTuple(quiz.getExamCategory(), quiz.getCategoryId(), quiz.getPrimaryId())));
        }
        for (Listener listener : getListeners())
            mHandler.post(tuples.isEmpty() ? listener::onModelTestListLoadFailed : () -> listener.onModelTestListLoaded(tuples));
        return tuples;
    }

    public interface Listener {
        void onModelTestListLoadFailed();

        void onModelTestListLoaded(List<ModelTestTuple> modelTestTuples);
    }
}
