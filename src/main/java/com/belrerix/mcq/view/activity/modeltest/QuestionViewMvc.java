/*
 * Renders one single-choice question card: a numbered question text, a lettered option row for
 * each non-null answer, and a card colour that marks whether it is answered. bind copies the
 * entity's saved answers into a local set before building the option rows, which read that set to
 * mark the selected icon. A tap on an enabled option clears every icon, keeps only that option's
 * index, writes the set back to the entity and tells each listener the question position. release
 * writes the set back and drops both references, so the view must be bound again before reuse.
 */
package com.belrerix.mcq.view.activity.modeltest;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.ui.base.ListenerViewBase;
import app.promo.EventLogger;
import util.TextFormatter;

import com.belrerix.mcq.model.pojo.v_generalize.AnsQuestionEntity;
import com.belrerix.mcq.model.pojo.v_generalize.AnswerEntity;
import com.known.general_science_mcq_in_english_offline_science_quiz.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class QuestionViewMvc extends ListenerViewBase<QuestionView.OptionSelectListener> implements QuestionView{
  private final String[] optionLabels = {"A","B","C","D","E","F"};
  private TextView questionNumberLabel;
  private HtmlTextView questionLabel;
  private LinearLayout optionsLayout;
  private AnsQuestionEntity question;
  /**
   * Holds the indexes of the chosen options; this single-choice view keeps at most one index after
   * a tap.
   */
  private Set<Integer> selectedAnswers;

  public QuestionViewMvc(LayoutInflater mInflater, ViewGroup container) {
    setRootView(mInflater.inflate(R.layout.layout_ansquestion, container, false));
    questionNumberLabel = findView(R.id.labelQNum);
    questionLabel = findView(R.id.labelQuestion);
    optionsLayout = findView(R.id.rgOptions);
    selectedAnswers = new HashSet<>();
  }

  private void clearSelection(LinearLayout parent){
    int count = parent.getChildCount();
    RelativeLayout rb;
    for (int i=0;i<count;i++){
      // Every option row's root must be a RelativeLayout containing an R.id.icon view, or this
      // cast fails.
      rb = (RelativeLayout) parent.getChildAt(i);
      TextView icon = rb.findViewById(R.id.icon);
      icon.setSelected(false);
    }
  }

  private void bindOptions(AnsQuestionEntity questionEntity, int pos, boolean enabled) {
    optionsLayout.removeAllViews();
    optionsLayout.setEnabled(enabled);
    AnswerEntity answer;
    for (int i = 0; i < questionEntity.getQuestionEntity().getAnswers().size(); i++) {
      answer = questionEntity.getQuestionEntity().getAnswers().get(i);
      // Null answers are skipped but keep their index. For example, answers [x, null, y] give y
      // the id 2 and the letter "C".
      if (answer != null){
        View option = createOptionView( answer, i, pos, enabled);
        optionsLayout.addView(option);
      }
    }
  }

  private Drawable createRoundedBackground(Context context, int color) {
    // The bg_round_rect resource must be a GradientDrawable, or this cast fails.
    GradientDrawable drawable = (GradientDrawable) context.getResources()
            .getDrawable(R.drawable.bg_round_rect);
    drawable.setColor(color);
    return drawable;
  }

  private View createOptionView( AnswerEntity answer, final int checkId, final int pos,
                                final boolean enabled) {
    LayoutInflater inflater = LayoutInflater.from(getContext());
    final View optionView = inflater.inflate(R.layout.layout_radio_button, null);
    final TextView icon = optionView.findViewById(R.id.icon);
    TextView optionLabel = optionView.findViewById(R.id.rbOption);
    icon.setText((checkId+1)>optionLabels.length?optionLabels[5]:optionLabels[checkId]);
    // The letter is 'A' plus the option index, so index 2 shows "C".
    icon.setText(String.valueOf((char) ('A' + checkId)));
    optionLabel.setText(TextFormatter.format(answer.getOption()));

    // An option restored from the entity's saved answers is shown selected on bind.
    if (selectedAnswers.contains(checkId)) {
      icon.setSelected(true);
    } else {
      icon.setSelected(false);
    }
    icon.setEnabled(enabled);
    optionView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          saveSelectedAnswers();
          // When disabled, a click changes nothing: the icons, the selection and listeners are
          // left untouched.
          if (!enabled) {
            return;
          }
          // Clearing every icon and then the set keeps the selection to a single option.
          clearSelection(optionsLayout);
          EventLogger.log("xyz", "check id: "+view.getId());
          selectedAnswers.clear();
          selectedAnswers.add(checkId);
          icon.setSelected(true);
          // Cards whose root is not a CardView fall back to a rounded background in the same
          // colour.
          try {
            ((CardView) getView()).setCardBackgroundColor(
                    getContext().getResources()
                            .getColor(R.color.color1)
            );
          } catch (Exception e) {
            getView().setBackground(createRoundedBackground(getContext(), getContext().getResources()
                    .getColor(R.color.color1)));
          }
          saveSelectedAnswers();

          for (OptionSelectListener listener : getListeners()) {
            // pos is the question's position, not the option index, and the adapter uses it to
            // scroll to the next question.
            listener.onOptionSelected(pos);
          }
        }
    });
    return optionView;
  }

  private void saveSelectedAnswers() {
    // The entity receives a new list copy of the set, in no set order.
    question.setAnswers(new ArrayList<>(selectedAnswers));
  }

  @Override
  public void release() {
    saveSelectedAnswers();
    this.question = null;
    // Both references are rebuilt by the next bind.
    this.selectedAnswers = null;
  }

  @Override
  public void bind(AnsQuestionEntity question, int pos, boolean enabled) {
    // Every question is numbered, one-based: pos 0 gives "Q1. ".
    String questiontext=String.format("Q%d. ", pos + 1) + question.getQuestionEntity().getQuestion();
    if(!question.getQuestionEntity().getQuestion().isEmpty()){
      if(questiontext.contains("assets://apps/")){
        questiontext=questiontext.replace("assets://apps/","apps/");
        questionLabel.setHtmlFromString(questiontext, new HtmlTextView.LocalImageGetter());
      }else{
        questionLabel.setHtmlFromString(questiontext, new HtmlTextView.LocalImageGetter());
      }
    }else{
      questionLabel.setText(TextFormatter.format
              (questiontext));
    }


    // This must come before bindOptions, because each option row reads the set to decide whether
    // its icon starts selected.
    selectedAnswers = new HashSet<>(question.getAnswers());
    bindOptions(question, pos, enabled);
    try {
      ((CardView) getView()).setCardBackgroundColor(
              getContext().getResources().getColor(R.color.white));
    } catch (Exception e) {
      getView().setBackground(createRoundedBackground(getContext(), getContext().getResources()
              .getColor(R.color.white)));
    }
    // A card with a saved answer is recoloured after the white reset, so an answered question
    // keeps its highlight when it is rebound.
    if (selectedAnswers != null && selectedAnswers.size() != 0) {
      try {
        ((CardView) getView()).setCardBackgroundColor(
                getContext().getResources().getColor(R.color.color1)); //Color to set if an answer is checked
      } catch (Exception e) {
        getView().setBackground(createRoundedBackground(getContext(), getContext().getResources()
                .getColor(R.color.color1)));
      }
    }
    // The entity is stored last, and later taps and release write the selection back to it.
    this.question = question;
  }
}
