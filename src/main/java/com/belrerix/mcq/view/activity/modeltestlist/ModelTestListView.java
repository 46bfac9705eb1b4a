/*
 * Contract for the model-test list screen view: lifecycle hooks, a loading indicator, the toolbar
 * and the category data, with tuple and "more" taps reported to listeners.
 */
package com.belrerix.mcq.view.activity.modeltestlist;

import androidx.appcompat.widget.Toolbar;

import app.ui.base.ListenerRegistry;

import com.belrerix.mcq.model.pojo.v_generalize.ModelTestTuple;
import com.belrerix.mcq.model.room_db.entity.CategoryEntity;

import java.util.List;

import pair.AbstractPair;

public interface ModelTestListView extends ListenerRegistry<ModelTestListView.ModelTestListListener>
{
    public static interface ModelTestListListener
    {
        void onTupleClicked(final ModelTestTuple tuple);
        void onMoreClicked(final CategoryEntity category);
    }

    void onResume();
    void onPause();
    void onDestroy();
    void showLoading();
    /**
     * hideLoading is called after every request, so it must be harmless when nothing is showing.
     */
    void hideLoading();

    Toolbar getToolbar();
    void showCategories(List<AbstractPair<CategoryEntity, List<ModelTestTuple>>> data);
}
