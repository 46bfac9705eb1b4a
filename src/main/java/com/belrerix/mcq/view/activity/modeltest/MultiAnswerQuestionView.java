/*
 * Shows one multi-answer question as a card with a numbered, HTML-rendered question and one
 * lettered, tickable row per non-null answer. bind copies the entity's stored answer indices into
 * selectedIndices, rebuilds the rows from that set and tints the card. Each tap toggles one index,
 * writes the set back into the bound entity and retints the card. It then notifies listeners with
 * the question's index. release writes the final selection and drops both references, so bind must
 * run again before the view is used.
 */
package com.belrerix.mcq.view.activity.modeltest;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.ui.base.ListenerViewBase;

import com.belrerix.mcq.model.pojo.v_generalize.AnsQuestionEntity;
import com.belrerix.mcq.model.pojo.v_generalize.AnswerEntity;
import com.known.general_science_mcq_in_english_offline_science_quiz.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.sufficientlysecure.htmltextview.HtmlTextView;

import util.TextFormatter;

public class MultiAnswerQuestionView extends ListenerViewBase<QuestionView.OptionSelectListener> implements QuestionView
{
    /**
     * Entity bound by bind; saveAnswers writes the current selection into it as its answer list.
     */
    private AnsQuestionEntity answeredQuestion;

    private TextView labelNum;
    private HtmlTextView questionView;
    private LinearLayout checkboxHolder;

    /**
     * Zero-based indices into the full answer list that are ticked. Being a set, a repeated index
     * is stored once. The list written back follows the set's iteration order, not tap order.
     */
    private Set<Integer> selectedIndices;

    public MultiAnswerQuestionView(LayoutInflater inflater, ViewGroup container)
    {
        // Inflated without attaching to container, so the caller decides where the root goes.
        setRootView(inflater.inflate(R.layout.layout_multi_ansquestion, container, false));
        labelNum = findView(R.id.labelQNum);
        questionView = findView(R.id.labelQuestion);

        checkboxHolder = findView(R.id.holderCheckbox);
        selectedIndices = new HashSet<>();
    }

    private void renderAnswers(AnsQuestionEntity questionEntity, int questionIndex, boolean interactive)
    {
        // Clears old rows first so rebinding a reused view does not stack this question's options
        // under the previous one's.
        checkboxHolder.removeAllViews();

        for (int i = 0; i < questionEntity.getQuestionEntity().getAnswers().size(); i++)
        {
            AnswerEntity answer = questionEntity.getQuestionEntity().getAnswers().get(i);
            // Null answers get no row; i stays the index into the full list.
            if (answer != null)
            {
                checkboxHolder.addView(createOptionView(answer, i, questionIndex, interactive));
            }
        }
    }


    /**
     * Fallback tint for a root that is not a CardView; the cast requires bg_round_rect to resolve
     * to a GradientDrawable.
     */
    private Drawable createRoundBackground(Context context, int color)
    {
        GradientDrawable myGrad = (GradientDrawable) context.getResources().getDrawable(R.drawable.bg_round_rect);
        myGrad.setColor(color);
        return myGrad;
    }

    /**
     * Builds one option row; the icon's selected state is read from selectedIndices, so a bound
     * question shows its earlier picks, and it is disabled when the question is not interactive.
     */
    private View createOptionView(AnswerEntity answerEntity, final int answerIndex, final int questionIndex, final boolean interactive)
    {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_checkbox, null);
        final TextView icon =  view.findViewById(R.id.icon);
        TextView label = view.findViewById(R.id.rbOption);
        // option letter: A, B, C, ...
        icon.setText(String.valueOf((char) ('A' + answerIndex)));
        icon.setSelected(selectedIndices.contains(answerIndex));
        icon.setEnabled(interactive);
        label.setText(TextFormatter.format(answerEntity.getOption()));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Runs before the interactive check, so even a tap on a read-only question
                // rewrites the entity's answers from the current set.
                saveAnswers();
                if (!interactive)
                    return;
                // Icon state and set membership change together: an unselected icon is added, a
                // selected one is removed.
                if (!icon.isSelected())
                {
                    icon.setSelected(true);
                    selectedIndices.add(answerIndex);
                }
                else
                {
                    icon.setSelected(false);
                    selectedIndices.remove(answerIndex);
                }
                saveAnswers();
                // Card goes to color1 once at least one option is picked and back to white when
                // the last pick is removed.
                if(selectedIndices != null && selectedIndices.size() != 0){
                    // When the root is not a CardView the cast throws and the catch paints a
                    // rounded background of the same color.
                    try {
                        ((CardView)getView()).setCardBackgroundColor(getContext().getResources().getColor(R.color.color1));
                    } catch (Exception e){
                        getView().setBackground(createRoundBackground(getContext(), getContext().getResources().getColor(R.color.color1)));
                    }
                } else {
                    try {
                        ((CardView)getView()).setCardBackgroundColor(getContext().getResources().getColor(R.color.white));
                    } catch (Exception e){
                        getView().setBackground(createRoundBackground(getContext(), getContext().getResources().getColor(R.color.white)));
                    }
                }
                // Listeners get the question index, not the tapped answer index.
                for (QuestionView.OptionSelectListener l : getListeners())
                {
                    l.onOptionSelected(questionIndex);
                }
            }
        });
        return view;
    }

    private void saveAnswers()
    {
        // A fresh ArrayList, so the entity never holds the live set that later taps mutate.
        answeredQuestion.setAnswers(new ArrayList<>(selectedIndices));
    }

    @Override
    public void release()
    {
        saveAnswers();
        this.answeredQuestion = null;
        this.selectedIndices = null;
    }

    @Override
    public void bind(AnsQuestionEntity answeredQuestion, int questionIndex, boolean interactive) {
        // Every question is numbered, one-based: index 0 gives "Q1. ". Non-empty text goes
        // through the HTML path.
        String question = String.format("Q%d. ", questionIndex + 1) + answeredQuestion.getQuestionEntity().getQuestion();
        // With empty question text only the "Qn. " prefix is left, and it is shown through
        // TextFormatter instead of the HTML view.
        if(!answeredQuestion.getQuestionEntity().getQuestion().isEmpty()) {
            // asset references are turned into paths relative to the assets folder
            if (question.contains("assets://apps/")) {
                question = question.replace("assets://apps/", "apps/");
                questionView.setHtmlFromString(question, new HtmlTextView.LocalImageGetter());
            } else {
                questionView.setHtmlFromString(question, new HtmlTextView.RemoteImageGetter());
            }
        } else {
            questionView.setText(TextFormatter.format(question));
        }
        // Copied so taps change this set, and the entity only sees them through saveAnswers.
        selectedIndices = new HashSet<>(answeredQuestion.getAnswers());
        // Must follow the line above, since each row's selected state is read from
        // selectedIndices.
        renderAnswers(answeredQuestion, questionIndex, interactive);
        // A reused card takes this question's tint: color1 with any pick, white with none.
        int tint = getContext().getResources().getColor(selectedIndices.isEmpty() ? R.color.white : R.color.color1);
        try {
            ((CardView)getView()).setCardBackgroundColor(tint);
        } catch (Exception e){
            getView().setBackground(createRoundBackground(getContext(), tint));
        }
        if (selectedIndices != null)
        {
            this.answeredQuestion = answeredQuestion;
        }
    }
}
