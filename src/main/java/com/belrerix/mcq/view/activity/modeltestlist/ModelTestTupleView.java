/*
 * Contract for one tuple item that shows a tuple at a position and reports clicks to
 * TupleViewListeners.
 */
package com.belrerix.mcq.view.activity.modeltestlist;

import app.ui.base.ListenerRegistry;

import com.belrerix.mcq.model.pojo.v_generalize.ModelTestTuple;

public interface ModelTestTupleView extends ListenerRegistry<ModelTestTupleView.TupleViewListener>
{
    public static interface TupleViewListener
    {
        /**
         * Reports the tuple and position from the latest bindTuple call.
         */
        void onItemClicked(final ModelTestTuple tuple, int position);
    }

    void bindTuple(ModelTestTuple tuple, int position);
}
