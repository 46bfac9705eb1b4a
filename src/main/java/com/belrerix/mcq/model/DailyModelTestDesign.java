/*
 * Builds randomized daily quizzes anchored at one category and stores each in the database.
 * getModelTestList gets child category ids through getAllChildNodes, keeping those with null or
 * practicable settings, and resolves the exam settings: application values, replaced by the
 * category's own when it opts in. For each requested test it gathers a shuffled question pool
 * category by category until the pool can fill the test. generateTest draws the final questions,
 * inserts the quiz and one quiz-question row per question, and returns the quiz read back from the
 * database, or null when a step fails.
 */
package com.belrerix.mcq.model;

import android.content.Context;

import app.promo.SecurePrefs;

import com.belrerix.mcq.model.handler.BaseModelTest;
import com.belrerix.mcq.model.pojo.ApplicationSettings;
import com.belrerix.mcq.model.pojo.exam_category.ExamCategory;
import com.belrerix.mcq.model.pojo.v_generalize.AnsQuestionEntity;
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

public class DailyModelTestDesign  extends BaseModelTest implements ModelTestDesign{
    private CategoryEntity mCategoryEntity;
    private Context mContext;
    private ApplicationSettings mApplicationSettings;
    private AppDatabase mAppDatabase;
    private int totalQuestion = 0;

    public DailyModelTestDesign(Context context,
                                     CategoryEntity anchor,
                                     AppDatabase appDatabase,
                                     ApplicationSettings applicationSettings){
        this.mContext = context;
        this.mCategoryEntity = anchor;
        this.mAppDatabase = appDatabase;
        this.mApplicationSettings = applicationSettings;
    }


    /**
     * Wraps each question in a new AnsQuestionEntity, keeping input order.
     */
    private List<AnsQuestionEntity> createAnsQuestionEntityList(List<QuestionEntity> questionEntities) {
        List<AnsQuestionEntity> resultSet = new ArrayList<>();
        for(QuestionEntity qe :  questionEntities){
            AnsQuestionEntity ans_qe = new AnsQuestionEntity();
            ans_qe.setQuestionEntity(qe);
            resultSet.add(ans_qe);
        }

        return resultSet;
    }

    private QuizEntity generateTest(CategoryEntity categoryEntity,
                                    ArrayList<QuestionEntity> allQuestionList,
                                    Settings s) {
        // Question count is the smaller of pool size and the settings' number: a pool of 30 with
        // 25 wanted gives 25, a pool of 10 gives 10.
        int minQuestion = allQuestionList.size();

        if(minQuestion > s.numberOfQuestion()){
            minQuestion= s.numberOfQuestion();
        }

        Collections.shuffle(allQuestionList);
        // subList is a view of the shuffled pool; an empty pool gives an empty view and the method
        // returns null.
        List<QuestionEntity> shuffledQuestionList = allQuestionList.subList(0, minQuestion);

        if(shuffledQuestionList == null || shuffledQuestionList.size() == 0){
            return null;
        }

        QuizEntity quizEntity = new QuizEntity();
        quizEntity.setExamCategory(ExamCategory.DAILY);
        // Starts with an empty id list; the real ids are set only after every quiz question is
        // inserted.
        quizEntity.setQuizQuesIds(new ArrayList<>());
        // Total and remaining time both start at the duration computed for minQuestion questions.
        quizEntity.setTotalTime(getTimeDuration(s, minQuestion));
        quizEntity.setLeftTime(getTimeDuration(s, minQuestion));
        quizEntity.setCategoryId(categoryEntity.getId());
        quizEntity.setLocked(true);
        quizEntity.setSubmitted(false);
        quizEntity.setSettings(s);

        // An id of 0 or below counts as a failed insert.
        long insertedId = mAppDatabase.quizEntityDAO().insert(quizEntity);
        if(insertedId <= 0){
            return null;
        }


        List<Long> quizQuestionIds = new ArrayList<>();

        int insertedQuizQuestion = 0;
        for(QuestionEntity qe : shuffledQuestionList){
            QuizQuestionEntity qqe = new QuizQuestionEntity();
            qqe.setQuestionId(qe.getId());


            boolean shuffleOptions = true;
            // Options are shuffled unless the question's settings set notShuffle.
            if(qe.getSettings() != null && qe.getSettings().getNotShuffle()){
                shuffleOptions = false;
            }

            qqe.setOptionIndexes(getIndexListOfAnswers(qe.getAnswers(),shuffleOptions));

            qqe.setAnswers(new ArrayList<>());
            qqe.setQuizId(insertedId);

            long quizQuestionId = mAppDatabase.quizEntityDAO().insertQuizQuestion(qqe);

            if(quizQuestionId > 0){
                insertedQuizQuestion++;
                quizQuestionIds.add(quizQuestionId);
            }
        }

        // A failed question insert makes the method return null instead of a partial quiz.
        if(insertedQuizQuestion < minQuestion){
            return null;
        }else{
            quizEntity.setQuizQuesIds(quizQuestionIds);
            quizEntity.setPrimaryId(insertedId);
            mAppDatabase.quizEntityDAO().update(quizEntity);

            // Reads the quiz back so the caller gets its stored form.
            return mAppDatabase.quizEntityDAO().getQuizById(insertedId);

        }

    }

    @Override
    public List<QuizEntity> getModelTestList(int totalModelTest) {

        List<Integer> allChildCategories = getAllChildNodes(
                mAppDatabase,
                mCategoryEntity,
                new CateggoryFilter() {
                    @Override
                    public boolean addTo(CategorySettingsEntity settings) {
                        if (settings == null) {
                            return true;
                        } else {
                            return !settings.notPracticable();
                        }
                    }
                },
                SecurePrefs.getInstance(mContext)
        );
        Settings s = Settings.getSettingsFromApplicationSettings(mApplicationSettings);
        CategorySettingsEntity categorySettingsEntity = mCategoryEntity.getSettingsEntity();


        // The category overrides only when it opts in; a questionPerExam of 0 keeps the
        // application's count, while time and marking values are always taken from the category.
        if (categorySettingsEntity != null && categorySettingsEntity.overrideApplicationSettings()) {
            if(categorySettingsEntity.questionPerExam() != 0){
                s.setNumberOfQuestion(categorySettingsEntity.questionPerExam());
            }
            s.setTimeDuration(categorySettingsEntity.timeDuration());
            s.setNegativeMarking(categorySettingsEntity.negativeMarking());
            s.setNegativeMarkPerQuestion(categorySettingsEntity.negativeMarkPerQuestion());
            s.setMarkPerQuestion(categorySettingsEntity.markPerQuestion());
        }

        List<QuizEntity> allModelTest = new ArrayList<>(totalModelTest);
        for (int i = 0; i < totalModelTest; ++i) {
            // Reshuffled per test, so each test may draw from the categories in a different order.
            Collections.shuffle(allChildCategories);

            ArrayList<QuestionEntity> allQuestionList = new ArrayList<>();

            for (int categoryId : allChildCategories) {
                CategoryEntity categoryEntity = mAppDatabase.categoryEntityDAO().getCategory(categoryId);

                List<QuestionEntity> notShuffledQuestionEntities =
                        mAppDatabase.questionEntityDAO().
                                getQues(categoryId);
                Collections.shuffle(notShuffledQuestionEntities);

                // All of a category's questions are taken when it has no settings, a limit of 0,
                // or fewer questions than the limit; otherwise only the first limit of the
                // shuffled list. With limit 5, 12 questions give 5 and 3 give 3.
                if (categoryEntity.getSettingsEntity() == null ||
                        categoryEntity.getSettingsEntity().howManyQuestionPickFromCategory() == 0 ||
                        (notShuffledQuestionEntities.size() <
                                categoryEntity.getSettingsEntity().
                                        howManyQuestionPickFromCategory())) {
                    allQuestionList.addAll(notShuffledQuestionEntities);
                } else {
                    allQuestionList.addAll(
                            notShuffledQuestionEntities.
                                    subList(
                                            0,
                                            categoryEntity.getSettingsEntity().
                                                    howManyQuestionPickFromCategory()));
                }

                // Stops once the pool can fill a test, so categories later in the shuffled order
                // add nothing to this one.
                if(allQuestionList.size() >= s.numberOfQuestion()){
                    break;
                }
            }

            // A failed test adds null, so the list always holds totalModelTest entries.
            allModelTest.add(generateTest(mCategoryEntity, allQuestionList, s));
        }

        return allModelTest;
    }

}
