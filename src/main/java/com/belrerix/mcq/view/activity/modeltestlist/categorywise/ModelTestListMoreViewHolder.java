/*
 * Reuses the list screen's layout and setup from ModelTestListViewImpl, then puts its own
 * ModelTestTupleAdapter on listModelTest with a two-column grid. Each showCategories call goes
 * through the parent first, and then only the first category pair feeds the adapter. The adapter
 * reports taps back to this class as its TupleListener, which passes them to the parent's
 * selection handling.
 */
package com.belrerix.mcq.view.activity.modeltestlist.categorywise;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.ViewHolderFactory;

import com.belrerix.mcq.model.pojo.v_generalize.ModelTestTuple;
import com.belrerix.mcq.model.room_db.entity.CategoryEntity;
import com.belrerix.mcq.view.activity.modeltestlist.ModelTestListViewImpl;
import com.belrerix.mcq.view.activity.modeltestlist.ModelTestTupleAdapter;
import com.known.general_science_mcq_in_english_offline_science_quiz.R;

import java.util.List;

import pair.AbstractPair;

/**
 * The list screen with its list showing the cards of the one category it is given, two a row. Card
 * taps go to the listeners as on the list screen.
 */
public class ModelTestListMoreViewHolder extends ModelTestListViewImpl implements ModelTestTupleListView, ModelTestTupleAdapter.TupleListener
{
    private ModelTestTupleAdapter tupleAdapter;

    public ModelTestListMoreViewHolder(LayoutInflater inflater, ViewGroup container, ViewHolderFactory viewFactory)
    {
        super(inflater, container, viewFactory);
        tupleAdapter = new ModelTestTupleAdapter(this, viewFactory);
        RecyclerView listModelTest = findView(R.id.listModelTest);
        listModelTest.setLayoutManager(new GridLayoutManager(getContext(), 2));
        listModelTest.setAdapter(tupleAdapter);
    }

    @Override
    public void showCategories(List<AbstractPair<CategoryEntity, List<ModelTestTuple>>> data)
    {
        super.showCategories(data);
        // Null or empty data leaves the adapter with whatever it showed before. With several
        // pairs, all but the first are ignored here.
        if (data != null && !data.isEmpty())
        {
            tupleAdapter.setData(data.get(0).getKey(), data.get(0).getValue());
        }
    }

    @Override
    public void onTupleClicked(ModelTestTuple tuple)
    {
        // Routes the adapter's tap into the parent's onTupleSelected.
        onTupleSelected(tuple);
    }
}
