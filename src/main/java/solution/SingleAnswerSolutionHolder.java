/*
 * Renders one answered question as a solution card. bind numbers the question, shows it as HTML
 * and then calls bindOptions, which rebuilds one row per option. createOptionView marks every
 * correct option green with a check mark, and bindOptions then overlays the user's picks, marking
 * wrong picks red with a cross. The card's indicator strip and background show right, wrong or
 * unanswered; countCorrect supports the right/wrong check. Views are looked up once in the
 * constructor and reused on every bind.
 */
package solution;

import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.base.ListenerViewBase;

import com.belrerix.mcq.model.pojo.v_generalize.AnsQuestionEntity;
import com.belrerix.mcq.model.pojo.v_generalize.AnswerEntity;
import com.google.android.material.card.MaterialCardView;
import com.known.general_science_mcq_in_english_offline_science_quiz.R;

import java.util.List;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class SingleAnswerSolutionHolder extends ListenerViewBase<Object> implements SolutionItemView {

    MaterialCardView cardView;
    TextView examNameLabel;
    ImageView favIcon;
    HtmlTextView questionText;
    LinearLayout optionsContainer;
    LinearLayout noteContainer;
    TextView noteText;
    FrameLayout indicator;

    public SingleAnswerSolutionHolder(LayoutInflater inflater, ViewGroup parent) {
        setRootView(inflater.inflate(R.layout.item_single_answer_text_question_solution, parent, false));
        cardView = findView(R.id.mainContainer);

        indicator = findView(R.id.rightWrongIndicator);
        examNameLabel = findView(R.id.labelExamName);
        favIcon = findView(R.id.ivFav);
        questionText = findView(R.id.labelQuestion);
        optionsContainer = findView(R.id.rgOptions);
        noteContainer = findView(R.id.holderNote);
        noteText = findView(R.id.labelNote);

        // These three views are hidden for every card, and nothing in this class makes them
        // visible again.
        examNameLabel.setVisibility(View.GONE);
        noteContainer.setVisibility(View.GONE);
        favIcon.setVisibility(View.GONE);
    }

    /**
     * Clears the previous rows first, because the holder is reused for other questions. Row i of
     * the container must stay option i, since the second pass uses the picked index as a child
     * position.
     */
    private void bindOptions(AnsQuestionEntity item, int index) {
        optionsContainer.removeAllViews();
        optionsContainer.setEnabled(false);

        for (int i = 0; i < item.getQuestionEntity().getAnswers().size(); i++) {
            // item.getAnswers() holds picked option indices and may be null when the question was
            // left unanswered.
            boolean selected = item.getAnswers() != null && item.getAnswers().contains(i);
            View optionView = createOptionView(item.getQuestionEntity().getAnswers().get(i), i, selected);
            optionsContainer.addView(optionView);
        }

        // A null or empty pick list counts as unanswered and takes the neutral styling at the end.
        if (item.getAnswers() != null && item.getAnswers().size() > 0) {

            // Right only when exactly the correct options were selected
            boolean isRight = true;
            // Right needs as many picks as correct options, and every pick must be correct. With
            // correct options {0,2}, picks [0,2] are right; [0] fails the count; [0,1] passes the
            // count but option 1 is wrong.
            int ansCount = item.getAnswers().size();
            int correctAnsCount = countCorrect(item.getQuestionEntity().getAnswers());
            isRight = isRight && correctAnsCount == ansCount;
            for (int i=0; i<ansCount; i++) {
                int id = item.getAnswers().get(i);
                if (!item.getQuestionEntity().getAnswers().get(id).isCorrect()) isRight = false;
            }

            // Restyles only the picked rows. Unpicked rows keep the look that createOptionView
            // gave them.
            for (int i=0; i<ansCount; i++) {
                int id = item.getAnswers().get(i);
                boolean isRightOption = item.getQuestionEntity().getAnswers().get(id).isCorrect();
                // The child position equals the option index because rows were added in option
                // order above.
                RelativeLayout optionView = (RelativeLayout) optionsContainer.getChildAt(id);
                TextView tvOption = optionView.findViewById(R.id.rbOption);
                TextView icon = optionView.findViewById(R.id.icon);
                icon.setTextColor(Color.WHITE);
                if (!isRightOption) {
                    tvOption.setTextColor(getContext().getResources().getColor(R.color.red));
                    icon.setBackgroundResource(R.drawable.bg_option_point_error);
                    icon.setText(getContext().getResources().getString(R.string.crossmark));
                } else {
                    // A correct pick keeps green text either way. Its check mark was already set
                    // by createOptionView, so a wrong overall answer does not remove it.
                    if (isRight) {
                        icon.setText(getContext().getResources().getString(R.string.checkmark_a));
                        icon.setBackgroundResource(R.drawable.bg_option_point_right);
                    }
                    tvOption.setTextColor(getContext().getResources().getColor(R.color.green));
                }
            }

            if (isRight) {
                indicator.setBackgroundColor(getContext().getResources().getColor(R.color.green500));
                cardView.setCardBackgroundColor(getContext().getResources().getColor(R.color.white));
                cardView.setCardElevation(getContext().getResources().getDimensionPixelSize(R.dimen._1sdp));
            } else {
                indicator.setBackgroundColor(getContext().getResources().getColor(R.color.red500));
                cardView.setCardBackgroundColor(getContext().getResources().getColor(R.color.white));
                cardView.setCardElevation(getContext().getResources().getDimensionPixelSize(R.dimen._1sdp));
            }
        } else {
            // Unanswered: dark indicator, flat card and an overlay tint instead of the white
            // raised card.
            indicator.setBackgroundColor(getContext().getResources().getColor(R.color.press_black));
            cardView.setCardElevation(0);
            cardView.setCardBackgroundColor(getContext().getResources().getColor(R.color.overlay_dark_10));
        }

    }

    /**
     * Labels rows by letter from the index: i = 0 gives "A", and i = 2 gives "C". Every correct
     * option is then shown green with a check mark replacing its letter. Because of this, the
     * answer key is visible even when nothing was picked.
     */
    private View createOptionView(AnswerEntity option, int i, boolean selected) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // The row is inflated without a parent, and the caller adds it to the options container.
        View optionView = inflater.inflate(R.layout.layout_solution_item, null);
        TextView tvOption = optionView.findViewById(R.id.rbOption);
        tvOption.setText(Html.fromHtml(option.getOption()));
        TextView icon = optionView.findViewById(R.id.icon);
        icon.setText(String.valueOf((char)('A' + i)));
        icon.setSelected(false);
        icon.setTextColor(Color.WHITE);

        if (option.isCorrect()) {
            tvOption.setTextColor(getContext().getResources().getColor(R.color.green));
            icon.setSelected(true);
            icon.setText(getContext().getResources().getString(R.string.checkmark_a));
            icon.setBackgroundResource(R.drawable.bg_option_point_right);
        }

        return optionView;
    }

    /**
     * Returns 0 for a null or empty list. Otherwise it counts the entries whose isCorrect() is
     * true.
     */
    private int countCorrect(List<AnswerEntity> answerList) {
        if (answerList == null || answerList.size()==0)
            return 0;
        int c=0;
        for (AnswerEntity a : answerList) {
            if (a.isCorrect()) c++;
        }
        return c;
    }

    @Override
    public void bind(AnsQuestionEntity item, int index, boolean isExam) {
        // Every question is numbered, one-based: index 0 gives "Q1. ". The question text must not
        // be null.
        String question = String.format("Q%d. ",index+1) + item.getQuestionEntity().getQuestion();
        // The check uses the raw question text, because the "Qn. " prefix alone would never be
        // empty. An empty question is rendered as just the number.
        if (!item.getQuestionEntity().getQuestion().isEmpty()) {

            // Asset image links are turned into paths relative to the assets folder
            if (question.contains("assets://apps/")) {
                question = question.replace("assets://apps/", "apps/");
                // Only text containing asset links uses LocalImageGetter, and all other text loads
                // images through RemoteImageGetter.
                questionText.setHtmlFromString(question, new HtmlTextView.LocalImageGetter());
            } else {
                questionText.setHtmlFromString(question, new HtmlTextView.RemoteImageGetter());
            }
        } else {
            questionText.setText(Html.fromHtml(question));
        }
        bindOptions(item, index);
     }
}
