/*
 * Feeds a vertical list of category rows, each a pair of a category and its tuples. Every row view
 * is made by the ViewHolderFactory and gets this adapter as its listener. Row events are forwarded
 * to one CategoryListener, which may be null.
 */
package com.belrerix.mcq.view.activity.modeltestlist;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.ViewHolderFactory;

import com.belrerix.mcq.model.pojo.v_generalize.ModelTestTuple;
import com.belrerix.mcq.model.room_db.entity.CategoryEntity;

import java.util.List;

import pair.AbstractPair;

public class ModelTestCategoryAdapter extends RecyclerView.Adapter<ModelTestCategoryAdapter.CategoryViewHolder>
        implements CategoryView.CategoryViewListener
{
    public interface CategoryListener
    {
        void onCategoryMore(CategoryEntity category);

        void onTupleSelected(ModelTestTuple tuple);
    }

    private CategoryListener listener;
    /**
     * Null until setCategories runs; getItemCount then reports 0 so nothing is bound.
     */
    private List<AbstractPair<CategoryEntity, List<ModelTestTuple>>> categories;
    private ViewHolderFactory viewFactory;

    public ModelTestCategoryAdapter(CategoryListener listener, ViewHolderFactory viewFactory)
    {
        this.listener = listener;
        this.viewFactory = viewFactory;
    }

    public void setCategories(List<AbstractPair<CategoryEntity, List<ModelTestTuple>>> categories)
    {
        this.categories = categories;
        // Redraws every row, because the whole list reference is replaced.
        this.notifyDataSetChanged();
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        CategoryView categoryView = viewFactory.createModelTestCategoryHolder(parent);
        // Registered once per created holder; rebinding a recycled holder keeps the same
        // registration.
        categoryView.registerListener(this);
        return new CategoryViewHolder(categoryView);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position)
    {
        // Key is the category and value is its tuple list, handed unchanged to the row.
        AbstractPair<CategoryEntity, List<ModelTestTuple>> pair = categories.get(position);
        holder.view.bindCategory(pair.getKey(), pair.getValue());
    }

    @Override
    public int getItemCount()
    {
        return categories == null ? 0 : categories.size();
    }

    @Override
    public void onMoreClicked(CategoryEntity category)
    {
        // With no listener the event is dropped.
        if (listener != null)
        {
            listener.onCategoryMore(category);
        }
    }

    @Override
    public void onTupleClicked(ModelTestTuple tuple)
    {
        if (listener != null)
        {
            listener.onTupleSelected(tuple);
        }
    }

    /**
     * Keeps the CategoryView beside its root view so onBindViewHolder can call bindCategory.
     */
    protected static class CategoryViewHolder extends RecyclerView.ViewHolder
    {
        final CategoryView view;

        public CategoryViewHolder(CategoryView categoryView)
        {
            super(categoryView.getView());
            view = categoryView;
        }
    }
}
