/*
 * Renders one multiple-choice question as a list row. The constructor inflates the row layout and
 * caches its child views, and bind then fills them for a given question: the text gets a one-based
 * "Qn. " prefix and is shown as HTML, the answer rows are rebuilt with letter badges and the
 * correct one marked selected, and the note area is hidden. Taps on the row and on the share icon
 * go to every registered QuestionItemListener; a row tap also refreshes and bounces the favourite
 * icon unless the hosting context is FavQListActivity.
 */
package com.belrerix.mcq.view.activity.questionlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import anim.BounceAnimationInterpolator;
import app.ui.base.ListenerViewBase;

import com.belrerix.mcq.model.pojo.v_generalize.AnswerEntity;
import com.belrerix.mcq.model.room_db.entity.QuestionEntity;
import com.belrerix.mcq.view.activity.favquestionlist.FavQListActivity;
import com.known.general_science_mcq_in_english_offline_science_quiz.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

import util.TextFormatter;

/**
 * One instance can be bound many times, so each render replaces its click listeners and option
 * rows instead of adding to them.
 */
public class SingleAnswerTextQuestionViewMvc extends ListenerViewBase<QuestionItemView.QuestionItemListener>
        implements QuestionItemView {

    // region Variables ================================================================================================
    FrameLayout mainContainer;
    TextView examNameLabel;
    ImageView favIcon;
    HtmlTextView questionLabel;
    LinearLayout optionsHolder;
    LinearLayout noteHolder;
    TextView noteLabel;
    ImageView shareIcon;

    private int[] optionColors;
    // endregion

    // region Constructors =============================================================================================
    public SingleAnswerTextQuestionViewMvc(LayoutInflater inflater, ViewGroup parent) {
        // The parent is passed only so the layout's root gets matching layout params; with
        // attachToRoot false the caller adds the view to the parent itself.
        setRootView(inflater.inflate(R.layout.item_single_answer_text_question, parent, false));
        // Must follow setRootView, since findView looks up children of the inflated root.
        initViews();

        optionColors = new int[2];
        optionColors[0] = getContext().getResources().getColor(R.color.color1);
        optionColors[1] = getContext().getResources().getColor(R.color.color2);
    }
    // endregion

    private View createOptionView(int index, AnswerEntity option) {
        View optionView = LayoutInflater.from(getContext()).inflate(R.layout.layout_radio_button, null);

        TextView iconView = optionView.findViewById(R.id.icon);
        // Letters follow the option order: index 0 gives "A", index 2 gives "C".
        char value = (char) ('A' + index);
        iconView.setText(String.valueOf(value));
        // The badge's selected state is true only for the correct answer, so the layout can style
        // that badge differently.
        iconView.setSelected(option.isCorrect());


        TextView optionLabel = optionView.findViewById(R.id.rbOption);
        optionLabel.setText(TextFormatter.format(option.getOption()));

        return optionView;
    }

    @Override
    public void bind(QuestionEntity questionEntity, int index, boolean isFavorite) {
        renderQuestion(questionEntity, index, isFavorite);
    }

    void renderQuestion(final QuestionEntity questionEntity, final int questionIndex, final boolean isFavorite) {
        boolean isCalledFromFavList = getContext() instanceof FavQListActivity;

        if (isFavorite) {
            favIcon.setImageResource(R.drawable.ic_favorite);
        } else {
            favIcon.setImageResource(R.drawable.ic_favorite_border);
        }

        // Setting a new click listener replaces the one from an earlier bind, so the captured
        // question and index are always those of the latest bind.
        mainContainer.setOnClickListener(new View.OnClickListener() {
                                             @Override
                                             public void onClick(View v) {
                                                 // Listeners hear about the tap before the host check
                                                 // below, so they are notified even inside the
                                                 // favourites list.
                                                 for (QuestionItemView.QuestionItemListener listener : getListeners()) {
                                                     listener.onQuestionToggled(questionEntity, questionIndex);
                                                 }
                                                 boolean isCalledFromFavList = getContext() instanceof FavQListActivity;
                                                 // In the favourites list the tap stops here, with no
                                                 // icon change or animation.
                                                 if (isCalledFromFavList)
                                                     return;

                                                 if (isFavorite) {
                                                     favIcon.setImageResource(R.drawable.ic_favorite);
                                                 } else {
                                                     favIcon.setImageResource(R.drawable.ic_favorite_border);
                                                 }

                                                 //bounce animation
                                                 Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.bounce);
                                                 animation.setInterpolator(new BounceAnimationInterpolator(0.2, 20));
                                                 favIcon.startAnimation(animation);
                                             }
                                         }
        );

        shareIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (QuestionItemView.QuestionItemListener listener : getListeners())
                    listener.onShare(mainContainer);
            }
        });

        // Every question is numbered, one-based: questionIndex 0 gives "Q1. ".
        String question = String.format("Q%d. ", questionIndex + 1) + questionEntity.getQuestion();

        // With empty question text only the prefix remains, for example "Q3. ", and it goes
        // through TextFormatter instead of the HTML path.
        if (questionEntity.getQuestion().isEmpty()) {
            questionLabel.setText(TextFormatter.format(question));
        } else {
            if (question.contains("assets://apps/")) {
                question = question.replace("assets://apps/", "apps/");
                questionLabel.setHtmlFromString(question, new HtmlTextView.LocalImageGetter());
            } else {
                questionLabel.setHtmlFromString(question, new HtmlTextView.LocalImageGetter());
            }
        }

        // Old option rows are removed first; without this a rebound row would keep the previous
        // question's options.
        optionsHolder.removeAllViews();
        for (int i = 0; i < questionEntity.getAnswers().size(); i++) {
            optionsHolder.addView(createOptionView(i, questionEntity.getAnswers().get(i)));
        }

        // The note area is hidden on every bind, and noteLabel is not filled here.
        noteHolder.setVisibility(View.GONE);
    }

    // region Helper methods ===========================================================================================
    void initViews() {
        mainContainer = findView(R.id.mainContainer);
        examNameLabel = findView(R.id.labelExamName);
        favIcon = findView(R.id.ivFav);
        questionLabel = findView(R.id.labelQuestion);
        optionsHolder = findView(R.id.rgOptions);
        noteHolder = findView(R.id.holderNote);
        noteLabel = findView(R.id.labelNote);
        shareIcon = findView(R.id.ivShare);
    }
    // endregion
}
