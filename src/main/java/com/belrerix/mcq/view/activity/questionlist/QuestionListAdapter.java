/*
 * Adapts its own copy of a question list to a RecyclerView on top of BaseRecyclerAdapter, which
 * maps between adapter and data positions. Each row is a SingleAnswerTextQuestionViewMvc whose
 * toggle and share events pass through this adapter to a QuestionAdapterListener. That listener is
 * also asked, at each bind, whether the question is marked. The adapter supplies 1-based labels
 * for the drag scrollbar indicator.
 */
package com.belrerix.mcq.view.activity.questionlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import recycler.BaseRecyclerAdapter;

import com.belrerix.mcq.model.room_db.entity.QuestionEntity;
import com.turingtechnologies.materialscrollbar.ICustomAdapter;

import java.util.ArrayList;
import java.util.List;

public class QuestionListAdapter extends BaseRecyclerAdapter
                implements QuestionItemView.QuestionItemListener,
        ICustomAdapter
{

    private List<QuestionEntity> questions;

    private LayoutInflater inflater;
    private QuestionAdapterListener listener;


	public QuestionListAdapter(Context context, LayoutInflater layoutInflater, QuestionAdapterListener adapterListener, boolean enableSections) {
		super(context, enableSections);
        this.inflater = layoutInflater;
        this.listener = adapterListener;
    }


    /**
     * Every section gets view type 1. QuestionListView builds this adapter with sections disabled.
     */
    @Override
    protected int getSectionItemViewType(int section) {
        return 1;
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder vh, int position) {

        QuestionEntity question = questions.get(position);
        // The marked state is asked from the listener on each bind, so rebinding a row picks up a
        // change. Without a listener, every row binds as unmarked.
        boolean selected = listener != null ? listener.isSelected(question) : false;

        QuestionViewHolder viewHolder = (QuestionViewHolder) vh;
        viewHolder.questionView.bind(question, position, selected);
    }

    @Override
    protected int getDataItemCount() {
        // A null list counts as empty, so the adapter can be attached before any data arrives.
        return questions == null ? 0 : questions.size();
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        SingleAnswerTextQuestionViewMvc questionViewMvc = new SingleAnswerTextQuestionViewMvc(inflater, parent);
        // The adapter registers itself on every row view it creates, which is how row events reach
        // its own listener.
        questionViewMvc.registerListener(this);
        return new QuestionViewHolder(questionViewMvc);
    }

    public void removeQuestion(QuestionEntity entity) {

        if (questions == null || questions.size() == 0) return;
        // Removal relies on QuestionEntity's equals and changes only the data; it sends no
        // notification to the RecyclerView.
        questions.remove(entity);
    }

    public boolean isEmpty() {

        if (questions == null || questions.size() == 0) return true;
        return false;
    }

    /**
     * A non-null list is copied into a new ArrayList, so later changes to the caller's list do not
     * reach the adapter. Null is kept as null and reads as empty.
     */
    public void setQuestions(List<QuestionEntity> questions) {
        if (questions != null) {
            this.questions = new ArrayList<>();
            this.questions.addAll(questions);
        }
        else this.questions = questions;
    }

    @Override
    public String getCustomStringForElement(int position) {
        // The position goes through toDataPosition and then has one added, so the first question
        // shows as 1 on the scrollbar indicator.
        return String.valueOf(toDataPosition(position) + 1);
    }

    @Override
    public void onQuestionToggled(QuestionEntity entity, int position) {
        listener.onQuestionToggled(entity, position);
    }

    @Override
    public void onShare(View view) {
        listener.shareQuestionItemView(view);
    }

    protected class QuestionViewHolder extends RecyclerView.ViewHolder {
        private final QuestionItemView questionView;

        public QuestionViewHolder(QuestionItemView questionView) {
            super(questionView.getView());
            this.questionView = questionView;
        }
    }

    public interface QuestionAdapterListener {
        boolean isSelected(QuestionEntity entity);
        void onQuestionToggled(QuestionEntity entity, int position);
        void shareQuestionItemView(View view);
    }
}
