/*
 * Feeds a horizontal list of model-test tuples for one category. Every item view comes from the
 * ViewHolderFactory using one layout, default or given, and registers this adapter as its
 * listener. Item clicks are passed to one TupleListener as the tuple alone.
 */
package com.belrerix.mcq.view.activity.modeltestlist;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.ViewHolderFactory;

import com.belrerix.mcq.model.pojo.v_generalize.ModelTestTuple;
import com.belrerix.mcq.model.room_db.entity.CategoryEntity;
import com.known.general_science_mcq_in_english_offline_science_quiz.R;

import java.util.List;

public class ModelTestTupleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ModelTestTupleView.TupleViewListener
{
    public interface TupleListener
    {
        void onTupleClicked(final ModelTestTuple tuple);
    }

    protected static class TupleViewHolder extends RecyclerView.ViewHolder
    {
        private ModelTestTupleView tupleView;
        public TupleViewHolder(ModelTestTupleView view)
        {
            super(view.getView());
            tupleView = view;
        }
    }

    private final int viewTypeTuple = 1;
    /**
     * Two view type codes; onCreateViewHolder builds the same tuple holder whichever one it gets.
     */
    private final int viewTypeFooter = 2;

    private TupleListener listener;
    private CategoryEntity category;
    private List<ModelTestTuple> tuples;
    private ViewHolderFactory holderFactory;
    /**
     * Item layout handed to the factory; the two-argument constructor fixes it to
     * item_modeltest_tuple.
     */
    private int layoutRes;

    public ModelTestTupleAdapter(TupleListener listener, ViewHolderFactory holderFactory)
    {
        this.listener = listener;
        this.holderFactory = holderFactory;
        this.layoutRes = R.layout.item_modeltest_tuple;
    }

    public ModelTestTupleAdapter(TupleListener listener, ViewHolderFactory holderFactory, int itemLayoutRes)
    {
        this.listener = listener;
        this.holderFactory = holderFactory;
        this.layoutRes = itemLayoutRes;
    }

    public void setData(CategoryEntity category, List<ModelTestTuple> tuples)
    {
        this.category = category;
        this.tuples = tuples;
        // Redraws all items, because the list reference is replaced.
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        ModelTestTupleView tupleView = holderFactory.createModelTestListItemHolder(parent, layoutRes);
        tupleView.registerListener(this);
        return new TupleViewHolder(tupleView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // Only tuple holders are bound; any other holder is left unchanged.
        if (holder instanceof TupleViewHolder)
        {
            TupleViewHolder itemHolder = (TupleViewHolder) holder;
            itemHolder.tupleView.bindTuple(tuples.get(position), position);
        }
    }

    @Override
    public int getItemCount()
    {
        return tuples == null ? 0 : tuples.size();
    }

    @Override
    public int getItemViewType(int position)
    {
        // Item count equals tuples.size(), so bound positions run 0 to size-1; with 3 tuples
        // positions 0, 1 and 2 all give viewTypeTuple.
        if (tuples != null && tuples.size() != position) return viewTypeTuple;
        return viewTypeFooter;
    }

    @Override
    public void onItemClicked(ModelTestTuple tuple, int position)
    {
        if (listener != null)
        {
            // The position is not passed on, only the tuple.
            this.listener.onTupleClicked(tuple);
        }
    }
}
