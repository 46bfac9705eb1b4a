/*
 * Contract between CategoryListActivity and its screen: the activity toggles the spinner and list,
 * pushes one level of categories at a time, and forwards resume, pause and release calls.
 * Registered CategoryItemListeners receive each tapped category together with its row position.
 */
package com.belrerix.mcq.view.activity.categorylist;

import androidx.appcompat.widget.Toolbar;

import app.ui.base.ListenerRegistry;

import com.belrerix.mcq.model.room_db.entity.CategoryEntity;

import java.util.List;

public interface CategoryListView extends ListenerRegistry<CategoryListView.CategoryItemListener> {

    void showLoading();
    void hideLoading();
    void showCategories(List<CategoryEntity> categories, int placeHolderResId);
    void showList();
    void hideList();
    void onResume();
    void onPause();
    void release();

    Toolbar getToolbar();

    interface CategoryItemListener {
        void onCategoryClicked(final CategoryEntity category, final int position);
    }
}
