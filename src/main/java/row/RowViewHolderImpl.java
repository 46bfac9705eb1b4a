/*
 * Inflates the question-list layout, hides its shimmer, and fills a vertical list through
 * QuestionListAdapter, with every row reported as selected. Data moves in two steps: setData and
 * removeItem change the held list, and only refresh passes that list to the adapter and redraws.
 * showItems only switches between the list and the empty label. A toggle on a row becomes
 * onDeleteRequested for each listener, and share requests are passed on unchanged.
 */
package row;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.ListenerViewBase;
import recycler.SpacingItemDecoration;

import com.belrerix.mcq.model.room_db.entity.QuestionEntity;
import com.belrerix.mcq.view.activity.questionlist.QuestionListAdapter;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.known.general_science_mcq_in_english_offline_science_quiz.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Favourite questions in the question list's layout and rows. Every row is a favourite, so a
 * toggle asks the listeners to delete it.
 */
public class RowViewHolderImpl extends ListenerViewBase<RowViewHolder.RowViewHolderListener>
        implements RowViewHolder, QuestionListAdapter.QuestionAdapterListener {

    private final Toolbar toolbar;
    private final RecyclerView listView;
    private final View emptyLabel;
    private final QuestionListAdapter adapter;
    /** The held rows: set and trimmed on any thread, handed to the adapter only by refresh. */
    private volatile List<QuestionEntity> items;

    public RowViewHolderImpl(LayoutInflater inflater, ViewGroup container) {
        setRootView(inflater.inflate(R.layout.activity_mcq_test, container, false));
        toolbar = findView(R.id.toolbar);
        listView = findView(R.id.listMcq);
        emptyLabel = findView(R.id.labelEmpty);
        ShimmerFrameLayout shimmer = findView(R.id.shimmerListView);
        // Stopped and hidden straight away, so the placeholder never shows over this list.
        shimmer.stopShimmer();
        shimmer.setVisibility(View.GONE);

        listView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // Puts 11 pixels after every row and 11 before the first one.
        listView.addItemDecoration(new SpacingItemDecoration(11, RecyclerView.VERTICAL));
        // Passes this as the adapter's listener, so isSelected and onQuestionToggled below answer
        // for every row.
        listView.setAdapter(adapter = new QuestionListAdapter(getContext(), inflater, this, false));
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public void setData(List<QuestionEntity> items) {
        // Stores only the reference and redraws nothing until refresh; later changes the caller
        // makes to the same list show through.
        this.items = items;
    }

    @Override
    public void showItems(List<QuestionEntity> items) {
        // Chooses between label and list from the argument alone. The held rows and the adapter
        // are untouched, so the rows drawn can differ from the list given here.
        showEmpty(items == null || items.isEmpty());
    }

    /** Drops the row views kept for reuse, so the next refresh draws every row anew. */
    @Override
    public void clearItems() {
        listView.getRecycledViewPool().clear();
    }

    @Override
    public void refresh() {
        // Hands over whatever list is held at this moment; a null held list reaches setQuestions
        // as null.
        adapter.setQuestions(items);
        adapter.notifyDataSetChanged();
        // Decides the empty label from what the adapter holds after the update, not from the held
        // field.
        showEmpty(adapter.isEmpty());
    }

    @Override
    public void removeItem(QuestionEntity item) {
        // Reads the volatile field once, so the null check and the copy work on the same list.
        List<QuestionEntity> held = items;
        if (held == null)
            return;
        // Copies before removing, so a list the adapter already got from refresh is never changed,
        // and the trimmed list is published by a single write.
        held = new ArrayList<>(held);
        // Removes only the first element equal to item and does nothing when it is absent; for
        // example, a duplicate question keeps its second copy.
        held.remove(item);
        items = held;
    }

    private void showEmpty(boolean empty) {
        emptyLabel.setVisibility(empty ? View.VISIBLE : View.GONE);
        listView.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    @Override
    public boolean isSelected(QuestionEntity entity) {
        // Answers true for every entity.
        return true;
    }

    @Override
    public void onQuestionToggled(QuestionEntity entity, int position) {
        // Each listener gets the same entity and position; with no listeners the toggle does
        // nothing.
        for (RowViewHolderListener listener : getListeners())
            listener.onDeleteRequested(entity, position);
    }

    @Override
    public void shareQuestionItemView(View view) {
        for (RowViewHolderListener listener : getListeners())
            listener.shareQuestionItemView(view);
    }
}
