/*
 * Adapts a list of answered questions to RecyclerView rows. Each row view comes from the
 * ViewHolderFactory, gets wrapped in SolutionViewHolder and is bound with its question and
 * position. The scrollbar label is the one-based data position.
 */
package solution;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.ViewHolderFactory;

import com.belrerix.mcq.model.pojo.v_generalize.AnsQuestionEntity;

import java.util.List;

import recycler.BaseRecyclerAdapter;

public class SolutionAdapter  extends BaseRecyclerAdapter implements com.turingtechnologies.materialscrollbar.ICustomAdapter {

    private List<AnsQuestionEntity> items;
    private ViewHolderFactory viewFactory;


    public SolutionAdapter(Context context, boolean listOnly, ViewHolderFactory viewFactory) {
        // listOnly is inverted before it goes to BaseRecyclerAdapter.
        super(context, !listOnly);
        this.viewFactory = viewFactory;
    }


    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        AnsQuestionEntity item = items.get(position);
        SolutionViewHolder viewHolder = (SolutionViewHolder) holder;
        // isExam is always false in this list.
        viewHolder.view.bind(item, position, false);
    }

    @Override
    protected int getDataItemCount() {
        // Before setItems is called, the list is null and the adapter reports no rows.
        return items == null ? 0 : items.size();
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        SolutionItemView view = viewFactory.createSolutionItemHolder(parent);
        return new SolutionAdapter.SolutionViewHolder(view);
    }

    @Override
    protected int getDataItemViewType(int position) {
        // Every row uses one view type, so any row view can be recycled for any question.
        return 0;
    }

    /**
     * Keeps the caller's list reference and refreshes every row rather than diffing.
     */
    public void setItems(List<AnsQuestionEntity> items) {
        this.items = items;
        notifyDataSetChanged();
    }
    @Override
    public String getCustomStringForElement(int pos) {
        // toDataPosition maps the adapter position to its data position before adding one, so the
        // first question reads "1".
        return String.valueOf(toDataPosition(pos) + 1);
    }

    protected static class SolutionViewHolder extends RecyclerView.ViewHolder {

        private final SolutionItemView view;

        public SolutionViewHolder(SolutionItemView view) {
            super(view.getView());
            this.view = view;
        }
    }
}
