/*
 * Shows the solutions screen: a toolbar, a vertical list of answered questions and a shimmer
 * placeholder while loading. The constructor wires the list to a SolutionAdapter built with the
 * given ViewHolderFactory and starts the shimmer if the layout shows it. showItems hands the
 * questions to the adapter, removes the shimmer and reveals the list. onPause and onResume stop
 * and restart the shimmer only while it is still visible, and onResume also updates AdClickGuard.
 */
package solution;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.promo.AdClickGuard;
import app.ui.base.BaseViewHolder;
import app.ui.base.ViewHolderFactory;

import com.belrerix.mcq.model.pojo.v_generalize.AnsQuestionEntity;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.known.general_science_mcq_in_english_offline_science_quiz.R;
import com.turingtechnologies.materialscrollbar.DragScrollBar;

import java.util.List;

import recycler.SpacingItemDecoration;

public class SolutionListScreen extends BaseViewHolder implements SolutionListView {

    private SolutionAdapter adapter;
    private RecyclerView solutionList;
    private RelativeLayout solutionHolder;
    private Toolbar toolbar;
    private ShimmerFrameLayout shimmerView;

    public SolutionListScreen(LayoutInflater inflater, ViewGroup parent, ViewHolderFactory viewFactory) {
        setRootView(inflater.inflate(R.layout.activity_list_solution, parent, false));
        toolbar = findView(R.id.toolbar);
        solutionHolder = findView(R.id.holderSolution) ;
        solutionList = findView(R.id.listSolution);
        shimmerView = findView(R.id.shimmerListView);

        // listOnly is true here, so the adapter receives false as its second constructor argument.
        adapter = new SolutionAdapter(getContext(), true, viewFactory);
        solutionList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        solutionList.setHasFixedSize(true);
        // Adds 13 units of vertical spacing between rows through SpacingItemDecoration.
        solutionList.addItemDecoration(new SpacingItemDecoration(13, RecyclerView.VERTICAL));
        solutionList.setAdapter(adapter);

        // The visibility check keeps the shimmer from restarting once showItems has hidden it.
        if(shimmerView.getVisibility() == View.VISIBLE) {
            shimmerView.startShimmer();
        }

        DragScrollBar dragScrollBar = findView(R.id.dragScrollBar);

        // The custom indicator shows the label from the adapter's getCustomStringForElement, which
        // is the question number.
        dragScrollBar.setIndicator(new com.turingtechnologies.materialscrollbar.CustomIndicator(getContext()), false);

    }

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public void showItems(List<AnsQuestionEntity> questions) {
        adapter.setItems(questions);
        // After the first call the shimmer is gone, so later calls only swap the items.
        if(shimmerView.getVisibility() == View.VISIBLE) {
            shimmerView.stopShimmer();
            shimmerView.setVisibility(View.GONE);
        }
        solutionHolder.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onPause() {
        // Stops the animation while the screen is paused. onResume restarts it only if the list
        // has not loaded yet.
        if(shimmerView.getVisibility() == View.VISIBLE) {
            shimmerView.stopShimmer();
        }
    }

    @Override
    public void onResume() {
        if(shimmerView.getVisibility() == View.VISIBLE) {
            shimmerView.startShimmer();
        }
        // decayInvalidClicks runs on every resume, followed by an isNotBanned call whose result is
        // not used here.
        AdClickGuard.getInstance(getContext()).decayInvalidClicks();
        AdClickGuard.getInstance(getContext()).isNotBanned();
    }
}
