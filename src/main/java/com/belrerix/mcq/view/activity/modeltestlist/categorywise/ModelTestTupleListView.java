package com.belrerix.mcq.view.activity.modeltestlist.categorywise;

import com.belrerix.mcq.view.activity.modeltestlist.ModelTestListView;

/**
 * The list screen's view for one category: all of its tests in a grid, no category rows and no More
 * button.
 */
public interface ModelTestTupleListView extends ModelTestListView
{
}
