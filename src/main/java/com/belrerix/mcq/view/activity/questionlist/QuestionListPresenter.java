/*
 * Contract for the question list view. The activity feeds it the full list through showQuestions,
 * maintains the marked set through setQuestions, addQuestion and removeQuestion, and asks it to
 * rebind one row with removeItemAt. Registered listeners receive insert and delete requests and
 * share requests.
 */
package com.belrerix.mcq.view.activity.questionlist;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.ui.base.ListenerRegistry;

import com.belrerix.mcq.model.room_db.entity.QuestionEntity;

import java.util.List;

public interface QuestionListPresenter extends ListenerRegistry<QuestionListPresenter.QuestionListListener> {

    void addQuestion(QuestionEntity entity);

    void showQuestions(List<QuestionEntity> questions);

    void onDestroy();

    void onPause();

    void onResume();

    Toolbar getToolbar();

    void setQuestions(List<QuestionEntity> questions);

    void removeQuestion(QuestionEntity entity);

    void removeItemAt(int position);

    interface QuestionListListener {

        void insertQuestion(QuestionEntity qe, int position);
        void deleteQuestion(QuestionEntity qe, int position);
        void shareQuestionItemView(View view);
    }
}
