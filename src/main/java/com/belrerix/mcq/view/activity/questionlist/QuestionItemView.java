/*
 * Contract for one question row. bind shows a question at a list position with its marked state,
 * and registered listeners hear toggles for that question and share requests carrying the view to
 * capture.
 */
package com.belrerix.mcq.view.activity.questionlist;

import android.view.View;

import app.ui.base.ListenerRegistry;

import com.belrerix.mcq.model.room_db.entity.QuestionEntity;

public interface QuestionItemView extends ListenerRegistry<QuestionItemView.QuestionItemListener> {


    void bind(QuestionEntity qe, int position, boolean selected);

    interface QuestionItemListener {
        void onQuestionToggled(QuestionEntity qe, int position);
        void onShare(View view);
    }
}
