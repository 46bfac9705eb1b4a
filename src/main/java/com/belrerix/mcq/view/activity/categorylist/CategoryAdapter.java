/*
 * Binds a list of categories to RecyclerView rows, each showing the category name and a fixed
 * icon, and reports row taps back through OnCategoryClickListener. The list arrives through
 * setCategories; until then getDataItemCount reports zero rows. Every row uses view type 0 and is
 * inflated from the item_category layout.
 */
package com.belrerix.mcq.view.activity.categorylist;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.ViewHolderFactory;
import recycler.BaseRecyclerAdapter;

import com.belrerix.mcq.model.room_db.entity.CategoryEntity;
import com.known.general_science_mcq_in_english_offline_science_quiz.R;

import java.util.List;

public class CategoryAdapter extends BaseRecyclerAdapter {

    private OnCategoryClickListener listener;
    private ViewHolderFactory host;
    private List<CategoryEntity> categories;
    private int placeholderRes;

    public CategoryAdapter(final OnCategoryClickListener listener,
                           final ViewHolderFactory host,
                           final Context context) {
        super(context, false);
        this.listener = listener;
        this.host = host;
        placeholderRes = R.drawable.square_edit_outline_colored;
    }

    /**
     * Each bind sets a new click listener on the row, so a recycled view reports the category at
     * the position it was last bound for.
     */
    @Override
    protected void onBindItemViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ((CategoryViewHolder) holder).titleView.setText(categories.get(position).getName());
        Drawable drawable = AppCompatResources.getDrawable(holder.itemView.getContext(), placeholderRes);
        ((CategoryViewHolder) holder).iconView.setImageDrawable(drawable);



        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                CategoryAdapter.this.listener.onCategoryClicked(categories.get(position), position);
            }
        });
    }

    @Override
    protected int getDataItemCount() {
        // A null list counts as empty, so the base adapter can lay out before setCategories has
        // been called.
        return categories == null ? 0 : categories.size();
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(final ViewGroup parent, final int viewType) {
        ViewGroup rootView = (ViewGroup) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_category, parent, false);
        return new CategoryViewHolder(rootView);
    }

    @Override
    protected int getDataItemViewType(final int position) {
        return 0;
    }

    /**
     * The list is kept by reference, not copied. The caller must call notifyDataSetChanged
     * afterwards, which CategoryListViewImpl.showCategories does.
     */
    public void setCategories(final List<CategoryEntity> categories, int resourceId) {
        this.categories = categories;
        // every category is shown with the same icon, whatever resource is passed
        this.placeholderRes = R.drawable.square_edit_outline_colored;
    }

    public interface OnCategoryClickListener {
        void onCategoryClicked(final CategoryEntity category, final int position);
    }

    /**
     * Looks up the title and icon views once per inflated row, so binds avoid findViewById.
     */
    static private class CategoryViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        ImageView iconView;

        CategoryViewHolder(View v) {
            super(v);
            titleView = v.findViewById(R.id.labelTitle);
            iconView = v.findViewById(R.id.writeIcon);
        }
    }
}
