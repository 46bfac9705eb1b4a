/*
 * Contract for one category row that shows the category and its model tests and reports two
 * events: the "more" button and a tapped test.
 */
package com.belrerix.mcq.view.activity.modeltestlist;

import app.ui.base.ListenerRegistry;

import com.belrerix.mcq.model.pojo.v_generalize.ModelTestTuple;
import com.belrerix.mcq.model.room_db.entity.CategoryEntity;

import java.util.List;

public interface CategoryView extends ListenerRegistry<CategoryView.CategoryViewListener>
{
    public static interface CategoryViewListener
    {
        void onMoreClicked(CategoryEntity category);

        void onTupleClicked(ModelTestTuple tuple);
    }

    /**
     * Called on every bind, so implementations must replace any state left from the previous
     * category.
     */
    void bindCategory(final CategoryEntity category, List<ModelTestTuple> tuples);
}
