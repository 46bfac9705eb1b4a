/*
 * Reuses the list screen and changes two hooks: the view comes from the factory's category-wise
 * holder, and the load asks for the one category. onCreate prepares the intent before calling the
 * parent's onCreate, so the category field and the title extra are already set when the parent's
 * setup runs.
 */
package com.belrerix.mcq.view.activity.modeltestlist.categorywise;

import android.os.Bundle;

import com.belrerix.mcq.model.ModelTestTupleHandler;
import com.belrerix.mcq.model.room_db.entity.CategoryEntity;
import com.belrerix.mcq.view.activity.modeltestlist.ModelTestListActivity;
import com.belrerix.mcq.view.activity.modeltestlist.ModelTestListView;

/**
 * All model tests of the category in extra "category", titled with its name. Opening a test works
 * as on the list screen.
 */
public class MoreTupleActivity extends ModelTestListActivity
{
    private CategoryEntity category;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        category = getIntent().getParcelableExtra("category");
        if (!getIntent().hasExtra("_ie_title_"))
        {
            // A title passed in by the caller is kept. Only when none is given does the category's
            // name become the title, which needs the category extra.
            getIntent().putExtra("_ie_title_", category.getName());
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected ModelTestListView createListView()
    {
        return getAdManager().getViewFactory().createCategoryWiseHolder(null);
    }

    @Override
    protected void loadTuples(ModelTestTupleHandler tupleHandler)
    {
        tupleHandler.loadModelTestTuples(category, Integer.MAX_VALUE);
    }
}
