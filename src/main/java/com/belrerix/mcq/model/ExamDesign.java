/*
 * Builds exam quizzes for one category and stores them in the Room database. getModelTestList
 * settles the question count, timing and marking from application settings, which the category's
 * own settings can override. For each requested test it then gathers shuffled questions and passes
 * them to generateTest. generateTest picks the questions, inserts the quiz row and one
 * quiz-question row per question, writes the collected ids back, and returns the quiz as read back
 * from the database.
 */
package com.belrerix.mcq.model;

import android.content.Context;

import com.belrerix.mcq.model.handler.BaseModelTest;
import com.belrerix.mcq.model.pojo.ApplicationSettings;
import com.belrerix.mcq.model.pojo.exam_category.ExamCategory;
import com.belrerix.mcq.model.pojo.v_generalize.CategorySettingsEntity;
import com.belrerix.mcq.model.pojo.v_generalize.Settings;
import com.belrerix.mcq.model.room_db.AppDatabase;
import com.belrerix.mcq.model.room_db.entity.CategoryEntity;
import com.belrerix.mcq.model.room_db.entity.QuestionEntity;
import com.belrerix.mcq.model.room_db.entity.QuizEntity;
import com.belrerix.mcq.model.room_db.entity.QuizQuestionEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.promo.SecurePrefs;

public class ExamDesign extends BaseModelTest implements ModelTestDesign {
    private int totalQuestion;

    private AppDatabase mAppDatabase;

    private ApplicationSettings mApplicationSettings;

    private CategoryEntity mCategoryEntity;

    private Context mContext;

    public ExamDesign(Context context, CategoryEntity categoryEntity, AppDatabase appDatabase, ApplicationSettings applicationSettings) {
        super();
        totalQuestion = 0;
        mContext = context;
        mCategoryEntity = categoryEntity;
        mAppDatabase = appDatabase;
        mApplicationSettings = applicationSettings;
    }

    private QuizEntity generateTest(CategoryEntity categoryEntity, ArrayList<QuestionEntity> listOfQuestions, Settings settings) {
        // Takes the smaller of the available and configured counts: 40 available with 25
        // configured gives 25; 10 available gives 10.
        int totalQuestion = listOfQuestions.size() > settings.numberOfQuestion() ?
                settings.numberOfQuestion() : listOfQuestions.size();

        Collections.shuffle(listOfQuestions);
        List<QuestionEntity> questionEntities = listOfQuestions.subList(0, totalQuestion);
        // An empty question pool, or a configured count of zero, yields no quiz.
        if (questionEntities == null || questionEntities.size() == 0) return null;

        QuizEntity quizEntity = new QuizEntity();
        quizEntity.setExamCategory(ExamCategory.EXAM);
        // Total and remaining time both start at the full duration.
        quizEntity.setTotalTime(getTimeDuration(settings, totalQuestion));
        quizEntity.setLeftTime(getTimeDuration(settings, totalQuestion));
        quizEntity.setCategoryId(categoryEntity.getId());
        quizEntity.setLocked(true);
        quizEntity.setSubmitted(false);
        quizEntity.setSettings(settings);

        long quizId = mAppDatabase.quizEntityDAO().insert(quizEntity);
        // A non-positive row id means the insert failed.
        if (quizId <= 0) return null;

        int counterForValidQuiz = 0;
        List<Long> quizQuesIds = new ArrayList<>();
        for (QuestionEntity questionEntity : questionEntities) {
            QuizQuestionEntity quizQuestionEntity = new QuizQuestionEntity();
            quizQuestionEntity.setQuestionId(questionEntity.getId());
            // Options are shuffled unless the question's settings set notShuffle; a question with
            // no settings is shuffled.
            quizQuestionEntity.setOptionIndexes(
                    getIndexListOfAnswers(questionEntity.getAnswers(),
                            questionEntity.getSettings() == null || !questionEntity.getSettings().getNotShuffle()));
            // Each quiz question starts with an empty answer list.
            quizQuestionEntity.setAnswers(new ArrayList<>());
            quizQuestionEntity.setQuizId(quizId);

            long id = mAppDatabase.quizEntityDAO().insertQuizQuestion(quizQuestionEntity);
            if (id > 0) {
                counterForValidQuiz++;
                quizQuesIds.add(id);
            }
        }

        // Every picked question must get a row; a single failed insert makes the whole call return
        // null.
        if (counterForValidQuiz < totalQuestion) return null;
        quizEntity.setQuizQuesIds(quizQuesIds);
        quizEntity.setPrimaryId(quizId);
        // The quiz row is updated with its question ids and primary id, then read back so the
        // caller gets the stored version.
        mAppDatabase.quizEntityDAO().update(quizEntity);
        return mAppDatabase.quizEntityDAO().getQuizById(quizId);
    }

    private List<CategoryEntity> getCategoryEntityList() {
        return searchByFlag(mAppDatabase.categoryEntityDAO().getAllCategories());
    }

    /**
     * Keeps categories whose settings exist and allow practice and that have subcategories or
     * questions, judged by database counts.
     */
    private List<CategoryEntity> searchByFlag(List<CategoryEntity> list) {
        List<CategoryEntity> categoryEntities = new ArrayList<>();
        for (CategoryEntity entity : list) {
            if (entity.getSettingsEntity() == null || entity.getSettingsEntity().notPracticable())
                continue;

            int numberOfChildNode = mAppDatabase.categoryEntityDAO().getTotalSubCategory(entity.getId());

            int totalQuestion = 0;

            totalQuestion = mAppDatabase.questionEntityDAO().getTotalQuestionUnderCategory(entity.getId());

            if (numberOfChildNode > 0 || totalQuestion > 0) categoryEntities.add(entity);
        }
        return categoryEntities;
    }

    @Override
    public List<QuizEntity> getModelTestList(int totalTest) {
        CategoryEntity categoryEntity = mCategoryEntity;
        List<Integer> listOfCategories = new ArrayList<>(1);
        listOfCategories.add(categoryEntity.getId());

        Settings applicationSettingsCopy = Settings.getSettingsFromApplicationSettings(mApplicationSettings);

        CategorySettingsEntity categorySettingsEntity = categoryEntity.getSettingsEntity();
        // With override on, category values replace time, negative marking and marks; the question
        // count is replaced only when the category gives a non-zero one.
        if (categorySettingsEntity != null && categorySettingsEntity.overrideApplicationSettings()) {
            if (categorySettingsEntity.questionPerExam() != 0) {
                applicationSettingsCopy.setNumberOfQuestion(categorySettingsEntity.questionPerExam());
            }

          
          applicationSettingsCopy.setTimeDuration(categorySettingsEntity.timeDuration());
            applicationSettingsCopy.setNegativeMarking(categorySettingsEntity.negativeMarking());
            applicationSettingsCopy.setNegativeMarkPerQuestion(categorySettingsEntity.negativeMarkPerQuestion());
          
          applicationSettingsCopy.setMarkPerQuestion(categorySettingsEntity.markPerQuestion());
        } else {
            // Without override, the question count comes from getNumberOfQuestionsUnderCategory,
            // read through SecurePrefs.
            applicationSettingsCopy.setNumberOfQuestion(getNumberOfQuestionsUnderCategory(SecurePrefs.getInstance(mContext), categoryEntity));
        }

        List<QuizEntity> quizEntities = new ArrayList<>(totalTest);
        // Each iteration builds one quiz; a null from generateTest is still added, so the list
        // always holds totalTest entries.
        for (int testCounter = 0; testCounter < totalTest; testCounter++) {
            Collections.shuffle(listOfCategories);
            ArrayList<QuestionEntity> questionEntities = new ArrayList<>();
            for (int categoryId : listOfCategories) {
                categoryEntity = mAppDatabase.categoryEntityDAO().getCategory(categoryId);
                List<QuestionEntity> entities = mAppDatabase.questionEntityDAO().getQues(categoryId);
                Collections.shuffle(entities);

                // A category with a non-zero pick limit and enough questions contributes only that
                // many; otherwise all its questions go in.
                if (categoryEntity.getSettingsEntity() != null && categoryEntity.getSettingsEntity().howManyQuestionPickFromCategory() != 0 &&
                        entities.size() >= categoryEntity.getSettingsEntity().howManyQuestionPickFromCategory()) {
                    questionEntities.addAll(entities.subList(0, categoryEntity.getSettingsEntity().howManyQuestionPickFromCategory()));
                } else {
                    questionEntities.addAll(entities);
                }

                // Stops adding categories once the pool reaches the configured count; generateTest
                // trims any excess.
                if (questionEntities.size() >= applicationSettingsCopy.numberOfQuestion()) {
                    break;
                }
            }
            // The quiz is filed under the constructor's category even though the loop reassigned
            // the local variable.
            QuizEntity quizEntity = generateTest(this.mCategoryEntity, questionEntities, applicationSettingsCopy);
            quizEntities.add(quizEntity);
        }
        return quizEntities;
    }
}
