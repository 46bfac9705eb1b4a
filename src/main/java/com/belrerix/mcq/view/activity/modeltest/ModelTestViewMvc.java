/*
 * Builds the test screen from a layout: a header with the subject, remaining time, back and submit
 * buttons, a question list, and a shimmer placeholder shown until the questions load. Header
 * clicks and list events are fanned out to each registered ModelTestViewListener. Loading a test
 * hides the placeholder, shows the list and submit button, and runs a two-step showcase whose
 * first display, or its earlier completion, starts the timer. Answering a question scrolls the
 * list so the next row is centred by a custom smooth scroller.
 */
package com.belrerix.mcq.view.activity.modeltest;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.ListenerViewBase;
import recycler.SpacingItemDecoration;

import com.belrerix.mcq.model.pojo.v_generalize.AnsQuestionEntity;
import com.belrerix.mcq.model.pojo.v_generalize.ModelTestEntity;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.known.general_science_mcq_in_english_offline_science_quiz.R;
import com.turingtechnologies.materialscrollbar.DragScrollBar;

import java.util.List;

import pair.AbstractPair;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;
import uk.co.deanwild.materialshowcaseview.ShowcaseConfig;

/**
 * Acts both as the screen's view and as the adapter's listener, so submit-row clicks and scroll
 * requests from the list pass through here.
 */
public class ModelTestViewMvc extends ListenerViewBase<ModelTestView.ModelTestViewListener> implements ModelTestView, QuestionAdapter.AdapterListener {

    private RelativeLayout questionsHolder;
    private TextView subjectLabel;
    private TextView timeLabel;
    private ImageButton backButton;
    private TextView submitButton;
    private RecyclerView questionList;

    private ShimmerFrameLayout shimmerLayout;
    private ProgressDialog progressDialog;
    private QuestionAdapter questionAdapter;

    public ModelTestViewMvc(LayoutInflater mInflater, ViewGroup container) {
        setRootView(mInflater.inflate(R.layout.activity_model_test_v2, container, false));

        questionsHolder = findView(R.id.holderQuestions);
        subjectLabel = findView(R.id.labelSubject);
        timeLabel = findView(R.id.labelTimeRemaining);
        backButton = findView(R.id.btnBack);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (ModelTestViewMvc.ModelTestViewListener listener : getListeners()) {
                    listener.onBack();
                }
            }
        });
        submitButton = findView(R.id.btnSubmit);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button is made visible only in showModelTest, so a click before the
                // questions load sends nothing.
                if (submitButton.getVisibility() != View.VISIBLE) {
                    return;
                }
                for (ModelTestViewMvc.ModelTestViewListener listener : getListeners()) {
                    listener.onSubmitRequested();
                }
            }
        });

        // init recycler view
        questionList = findView(R.id.listQuestions);
        questionList.addItemDecoration(new SpacingItemDecoration(12, RecyclerView.VERTICAL
        ));
        questionList.setHasFixedSize(true);
        // This layout manager's smooth scrolls centre the target row instead of just bringing it
        // into view.
        questionList.setLayoutManager(new SmoothLinearLayoutManager(getContext()));

        // true adds the submit row; rows are enabled per bind from isExamTimeFinished.
        this.questionAdapter = new QuestionAdapter(getContext(), true, this);
        questionList.setAdapter(questionAdapter);

        // init drag scroll bar
        DragScrollBar fastScrollBar = findView(R.id.dragScrollBar);
        fastScrollBar.setIndicator(new com.turingtechnologies.materialscrollbar.CustomIndicator(getContext()), false);

        // init loading placeholders
        shimmerLayout = findView(R.id.shimmerListView);
        // The placeholder shimmers from construction until showModelTest hides it; onPause and
        // onResume only stop or restart it while it is still visible.
        shimmerLayout.startShimmer();
    }

    @Override
    public LinearLayout getAdContainer(){
        return findView(R.id.adView);
    }

    @Override
    public boolean isExamTimeFinished() {
        // The cast requires this view's context to be a ModelTestActivity2.
        return ((ModelTestActivity2)getContext()).isExamTimeFinished();
    }

    private void showIntroTooltips() {
        ShowcaseConfig config = new ShowcaseConfig();
        config.setDelay(400L);
        // The sequence uses a fixed id, so the showcase library can tell whether it has already
        // fired.
        MaterialShowcaseSequence sequence = new MaterialShowcaseSequence((Activity) getContext(), "12321");
        sequence.setConfig(config);
        sequence.addSequenceItem(new MaterialShowcaseView.Builder((Activity) getContext())
                .setTarget(timeLabel)
                .setTitleText(getContext().getResources().getString(R.string.label_time_limit)).setTitleTextColor(Color.WHITE)
                .setTitleStyle(ResourcesCompat.getFont(getContext(), R.font.opensansregular))
                .setContentText(getContext().getResources().getString(R.string.label_time_limit_message)).setContentTextColor(Color.WHITE)
                .setContentStyle(ResourcesCompat.getFont(getContext(), R.font.opensansregular))
                .setDismissText(getContext().getResources().getString(R.string.label_dismmis_text)).setDismissTextColor(Color.WHITE)
                .setDismissStyle(ResourcesCompat.getFont(getContext(), R.font.opensansregular))
                .setMaskColour(Color.parseColor("#E6212121"))
                .build());
        sequence.addSequenceItem(new MaterialShowcaseView.Builder((Activity) getContext())
                .setTarget(submitButton)
                .setTitleText(getContext().getResources().getString(R.string.label_submit_exam)).setTitleTextColor(Color.WHITE)
                .setTitleStyle(ResourcesCompat.getFont(getContext(), R.font.opensansregular))
                .setContentText(getContext().getResources().getString(R.string.label_submit_exam_message)).setContentTextColor(Color.WHITE)
                .setContentStyle(ResourcesCompat.getFont(getContext(), R.font.opensansregular))
                .setDismissText(getContext().getResources().getString(R.string.label_dismmis_text)).setDismissTextColor(Color.WHITE)
                .setDismissStyle(ResourcesCompat.getFont(getContext(), R.font.opensansregular))
                .setMaskColour(Color.parseColor("#E6212121"))
                .build());
        // The timer starts when the callback reports itemCount 1, not when the sequence is
        // dismissed.
        sequence.setOnItemShownListener(new MaterialShowcaseSequence.OnSequenceItemShownListener() {
            @Override
            public void onShow(MaterialShowcaseView showcaseView, int itemCount) {
                if (itemCount==1){
                    for (ModelTestViewListener listener : getListeners()) {
                        listener.onTimerStart();
                    }
                }
            }
        });
        // If the sequence has already fired on an earlier run, no tooltips appear and the timer
        // starts at once.
        if (sequence.hasFired()) {
            for (ModelTestViewListener listener : getListeners()) {
                listener.onTimerStart();
            }
        } else {
            sequence.start();
        }
    }

    @Override
    public void showTimeLeft(long timeLeftMs) {
        // Each unit is taken from total seconds. For example, 3,725,000 ms gives 1 h, 2 min and 5
        // s, shown as "01:02:05". Hours wrap at 24, so 90,000,000 ms (25 h) shows "01:00:00".
        long hrs = timeLeftMs / 1000 / 60 / 60 % 24;
        long mins = timeLeftMs / 1000 / 60 % 60;
        long secs = timeLeftMs / 1000 % 60;
        String time = String.format("%02d:%02d:%02d", hrs, mins, secs);
        timeLabel.setText(time);
    }

    @Override
    public void dismissProgress() {
        // Does nothing when no dialog has been created yet or it is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onSubmitClicked() {
        for (ModelTestViewListener listener : getListeners()) {
            listener.onSubmitRequested();
        }
    }

    @Override
    public void onPause() {
        if (shimmerLayout.getVisibility() == View.VISIBLE)
            shimmerLayout.stopShimmer();
    }

    @Override
    public void onResume() {
        if (shimmerLayout.getVisibility() == View.VISIBLE)
            shimmerLayout.startShimmer();
    }

    @Override
    public void onDestroy() {}

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void showModelTest(ModelTestEntity entity, List<AbstractPair<AnsQuestionEntity, DrawerQItemViewMvc.TAG>> questions, String modelTestName) {
        subjectLabel.setText(modelTestName);
        // The adapter takes the entity's own question list and rebinds all rows.
        questionAdapter.setQuestions(entity.getAnsQuestionEntities());
        if (shimmerLayout.getVisibility() == View.VISIBLE) {
            shimmerLayout.stopShimmer();
            shimmerLayout.setVisibility(View.GONE);
        }
        questionsHolder.setVisibility(View.VISIBLE);
        submitButton.setVisibility(View.VISIBLE);
        // Runs on every load, and from there the timer is started through the listeners.
        showIntroTooltips();
    }

    @Override
    public void showProgress() {
        // Only one progress dialog exists at a time; a second call while it is showing is ignored.
        if (progressDialog != null && progressDialog.isShowing()) {
            return;
        }
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage(getContext().getResources().getString(R.string.label_please_wait));
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void testTimeFinished() {
        // A full rebind makes the adapter re-read isExamTimeFinished(), so every question row is
        // bound with options disabled.
        questionAdapter.notifyDataSetChanged();
    }

    @Override
    public void scrollToQuestion(int position) {
        // The position comes from the adapter and is an adapter position.
        questionList.smoothScrollToPosition(position);
    }

    static class SmoothLinearLayoutManager extends LinearLayoutManager {
        public SmoothLinearLayoutManager(Context context) {
            super(context);
        }

        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
            RecyclerView.SmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext());
            smoothScroller.setTargetPosition(position);
            startSmoothScroll(smoothScroller);
        }

        // scrolls so that the target item ends up centered
        private static class CenterSmoothScroller extends LinearSmoothScroller {
            CenterSmoothScroller(Context context) {
                super(context);
            }
            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                // Returns the offset between the box centre and the view centre. For example, a
                // box from 0 to 1000 and a view from 800 to 900 give 500 - 850 = -350, which moves
                // the view up until it is centred.
                return (boxStart + (boxEnd - boxStart) / 2) -
                        (viewStart + (viewEnd - viewStart) / 2);
            }
        }
    }
}
