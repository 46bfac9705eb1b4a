/*
 * Shows the question list in a RecyclerView, with a shimmer placeholder until the first
 * showQuestions and an empty label when that list is empty. It keeps two lists. The adapter holds
 * a copy of the displayed questions, while the questions field holds the marked ones that
 * isSelected checks for each bound row. A toggled row is reported as a delete when its question is
 * marked and as an insert otherwise. The activity then updates the marked set and calls
 * removeItemAt to rebind that row.
 */
package com.belrerix.mcq.view.activity.questionlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import recycler.SpacingItemDecoration;
import app.ui.base.ListenerViewBase;
import app.promo.AdClickGuard;

import com.belrerix.mcq.model.room_db.entity.QuestionEntity;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.known.general_science_mcq_in_english_offline_science_quiz.R;
import com.turingtechnologies.materialscrollbar.CustomIndicator;
import com.turingtechnologies.materialscrollbar.DragScrollBar;

import java.util.ArrayList;
import java.util.List;

public class QuestionListView extends ListenerViewBase<QuestionListPresenter.QuestionListListener>
                                                implements QuestionListPresenter,
                                                            QuestionListAdapter.QuestionAdapterListener
{

	private RelativeLayout contentHolder;
	private Toolbar toolbar;
    private RecyclerView recyclerView ;
    private ShimmerFrameLayout shimmerLayout;
    private TextView emptyLabel;


    /**
     * Created in the constructor with sections off and this view as its listener, so every bind
     * asks isSelected here.
     */
    protected QuestionListAdapter adapter;



    /**
     * The marked questions. setQuestions stores the caller's list itself, so addQuestion and
     * removeQuestion modify that same list. Null means nothing is marked.
     */
    private List<QuestionEntity> questions;


	public QuestionListView(LayoutInflater layoutInflater, ViewGroup parent) {

		setRootView(layoutInflater.inflate(R.layout.activity_mcq_test, parent, false));

		contentHolder = findView(R.id.holderMcq);
		toolbar = findView(R.id.toolbar);
        recyclerView = findView(R.id.listMcq);
        shimmerLayout = findView(R.id.shimmerListView);
        emptyLabel = findView(R.id.labelEmpty);

		recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new SpacingItemDecoration(11, RecyclerView.VERTICAL));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter = new QuestionListAdapter(getContext(), layoutInflater, this, false));

        DragScrollBar bar = findView(R.id.dragScrollBar);
        bar.setIndicator(new CustomIndicator(getContext()), false);

        // The shimmer runs from construction until the first showQuestions hides it.
        shimmerLayout.startShimmer();
	}
	
	public void hideContent() {
		contentHolder.setVisibility(View.GONE);
	}


	private void showEmptyLabel() {
        emptyLabel.setVisibility(View.VISIBLE);
    }


	public void showContent() {
		contentHolder.setVisibility(View.VISIBLE);
	}

	@Override
	public void showQuestions(List<QuestionEntity> questions) {

         // The shimmer is stopped and hidden on the first call only; later calls find it already
         // gone.
         if (shimmerLayout.getVisibility() == View.VISIBLE) {

             shimmerLayout.stopShimmer();
             shimmerLayout.setVisibility(View.GONE);
         }

         adapter.setQuestions(questions);
         adapter.notifyDataSetChanged();
         // Content is shown first and hidden again for a null or empty list, which shows the empty
         // label instead. An empty result therefore leaves only the label visible.
         showContent();
        if (questions == null || questions.size() == 0) {

            hideContent();
            showEmptyLabel();

        }

	}

	@Override
    public void addQuestion(QuestionEntity entity) {
	    // The marked list is created on first use when nothing was set before.
	    if (questions == null) questions = new ArrayList<>();
	    questions.add(entity);
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onPause() {
        // The shimmer is paused, and restarted on resume, only while it is still visible, that is,
        // before the first list arrives.
        if (shimmerLayout.getVisibility() == View.VISIBLE)
            shimmerLayout.stopShimmer();
    }

    @Override
    public void onResume() {
        if (shimmerLayout.getVisibility() == View.VISIBLE)
            shimmerLayout.startShimmer();


        AdClickGuard adClickGuard = AdClickGuard.getInstance(getContext());
        adClickGuard.decayInvalidClicks();
        AdClickGuard.getInstance(getContext()).isNotBanned();
    }



    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public void setQuestions(List<QuestionEntity> questions) {
    	this.questions = questions;
    }

    @Override
    public void removeQuestion(QuestionEntity entity) {

		if (questions == null || questions.size() == 0) return;
		questions.remove(entity);
    }

	@Override
	public void removeItemAt(int position) {
    	// Maps the data position to the adapter's position and notifies a change there, so that
    	// one row rebinds and re-reads isSelected.
    	adapter.notifyItemChanged(adapter.toAdapterPosition(position));
	}

	@Override
	public boolean isSelected(QuestionEntity entity) {
		// Membership relies on QuestionEntity's equals. A null or empty marked list means no
		// question is selected.
		if (questions == null || questions.size() == 0) return false;
		return questions.contains(entity);
	}

	@Override
	public void onQuestionToggled(QuestionEntity entity, int position) {

		// The marked state at click time decides the request: a marked question is sent as a
		// delete and any other as an insert, each with the row position.
		if (isSelected(entity)) {
            for (QuestionListPresenter.QuestionListListener listener : getListeners())
                listener.deleteQuestion(entity, position);
        }
		else {
            for (QuestionListPresenter.QuestionListListener listener : getListeners())
                listener.insertQuestion(entity, position);
        }
	}

	@Override
	public void shareQuestionItemView(View view) {

		// Share requests from a row are passed on unchanged to every listener.
		for (QuestionListPresenter.QuestionListListener listener : getListeners())
			listener.shareQuestionItemView(view);
	}
}
