/*
 * Supplies the question list rows: one row per AnsQuestionEntity, plus a submit row when the base
 * class is built with withSubmitRow. The view type depends on how many answers are marked correct:
 * more than one uses MultiAnswerQuestionView, otherwise QuestionViewMvc. Rows are bound as enabled
 * only while the listener reports that exam time has not finished. An option tap asks the listener
 * to scroll one row further, and a submit-row click is passed on as onSubmitClicked.
 */
package com.belrerix.mcq.view.activity.modeltest;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import recycler.BaseRecyclerAdapter;

import com.belrerix.mcq.model.pojo.v_generalize.AnsQuestionEntity;
import com.belrerix.mcq.model.pojo.v_generalize.AnswerEntity;
import com.known.general_science_mcq_in_english_offline_science_quiz.R;
import com.turingtechnologies.materialscrollbar.ICustomAdapter;

import java.util.List;

public class QuestionAdapter extends BaseRecyclerAdapter
        implements ICustomAdapter, QuestionView.OptionSelectListener,
        SubmitButtonView.SubmitListener {
    private List<AnsQuestionEntity> questions;
    private AdapterListener listener;
    private final int VIEW_TYPE_SINGLE = 1;
    private final int VIEW_TYPE_MULTIPLE = 2;
    /**
     * Reuses the base class's section view type for the submit row.
     */
    private final int VIEW_TYPE_SUBMIT = VIEW_TYPE_SECTION;
    private Context context;

    public QuestionAdapter(Context context, boolean withSubmitRow, AdapterListener listener) {
        super(context, withSubmitRow);
        this.context = context;
        this.listener = listener;
    }

    /**
     * More than one isCorrect() answer means multiple choice. Null entries are skipped, and zero or one
     * correct answer counts as single.
     */
    private boolean hasMultipleCorrectAnswers(List<AnswerEntity> answers) {
        int correctAnsCount = 0;
        for (AnswerEntity answer : answers) {
            if (answer != null && answer.isCorrect()) {
                correctAnsCount += 1;
            }
        }
        return correctAnsCount > 1;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Releasing the question view writes its current selection back into the entity before the
        // holder is reused.
        if (holder instanceof QuestionViewHolder) {
            QuestionViewHolder viewHolder = (QuestionViewHolder) holder;
            viewHolder.questionView.release();
        }
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof QuestionViewHolder) {
            QuestionViewHolder viewHolder = (QuestionViewHolder) holder;
            // Each bind asks the listener again whether time has finished, so a full rebind after
            // time runs out disables every option.
            viewHolder.questionView.bind(
                    questions.get(position), position, !listener.isExamTimeFinished()
            );
        }else{
            // Any holder that is not a question holder is taken to be the submit row.
            SubmitViewHolder viewHolder = (SubmitViewHolder) holder;
            viewHolder.submitView.setSubmitText(context.getResources().getString(R.string.label_submit));
        }
    }

    @Override
    protected int getDataItemCount() {
        // Is 0 until setQuestions is first called with a non-null list.
        return questions == null ? 0 : questions.size();
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        QuestionView view;
        // viewType holds one of the VIEW_TYPE_* values returned by getDataItemViewType.
        if (viewType == VIEW_TYPE_SUBMIT){
            SubmitButtonView submitView = new SubmitButtonViewImpl(LayoutInflater.from(context), parent);
            submitView.registerListener(this);
            return new SubmitViewHolder(submitView);
        }else if (viewType == VIEW_TYPE_MULTIPLE){
            view = new MultiAnswerQuestionView(LayoutInflater.from(context), parent);
        }else{
            view = new QuestionViewMvc(LayoutInflater.from(context), parent);
        }
        // Both question view types report option taps back to this adapter.
        view.registerListener(this);
        return new QuestionViewHolder(view);
    }

    @Override
    protected int getDataItemViewType(int position) {
        if (((Object) questions.get(position)) instanceof String){
            return VIEW_TYPE_SUBMIT;
        }
        // For example, answers with two entries marked isCorrect() give the multi-answer view,
        // while one or none give the single-answer view.
        if (hasMultipleCorrectAnswers(questions.get(position).getQuestionEntity().getAnswers())){
            return VIEW_TYPE_MULTIPLE;
        }
        return VIEW_TYPE_SINGLE;
    }

    public void setQuestions(List<AnsQuestionEntity> questions){
        this.questions = questions;
        notifyDataSetChanged();
    }

    @Override
    public void onSubmit(){
        if (listener != null) {
            listener.onSubmitClicked();
        }
    }

    @Override
    public void onOptionSelected(int position) {
        // The data position is converted to an adapter position and moved one row on. When that
        // passes the last row, nothing scrolls.
        int nextDisplayPos = toAdapterPosition(position) + 1;
        if (nextDisplayPos >= getItemCount()) {
            return;
        }
        if (listener != null) {
            listener.scrollToQuestion(nextDisplayPos);
        }
    }

    @Override
    public String getCustomStringForElement(int position) {
        // The drag scroll bar's indicator shows a one-based question number, so data position 0
        // reads "1".
        return String.valueOf(toDataPosition(position) + 1);
    }


    static protected class QuestionViewHolder extends RecyclerView.ViewHolder {
        private final QuestionView questionView;

        public QuestionViewHolder(QuestionView questionView) {
            super(questionView.getView());
            this.questionView = questionView;
        }
    }

    static protected class SubmitViewHolder extends RecyclerView.ViewHolder {
        private final SubmitButtonView submitView;

        public SubmitViewHolder(SubmitButtonView submitView) {
            super(submitView.getView());
            this.submitView = submitView;
        }
    }

    public interface AdapterListener {
        void onSubmitClicked();
        boolean isExamTimeFinished();
        void scrollToQuestion(int position);
    }
}
