/*
 * One category row: a title, a "more" button and a horizontal list of model-test tuples. Tuple
 * taps come from ModelTestTupleAdapter through onTupleClicked and are relayed to every
 * CategoryViewListener. The "more" button reports the category given to the latest bindCategory
 * call.
 */
package com.belrerix.mcq.view.activity.modeltestlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.ListenerViewBase;
import app.ui.base.ViewHolderFactory;

import com.belrerix.mcq.model.pojo.v_generalize.ModelTestTuple;
import com.belrerix.mcq.model.room_db.entity.CategoryEntity;
import com.known.general_science_mcq_in_english_offline_science_quiz.R;

import recycler.SpacingItemDecoration;

import java.util.List;

public class CategoryViewImpl extends ListenerViewBase<CategoryView.CategoryViewListener> implements CategoryView, ModelTestTupleAdapter.TupleListener
{
    private TextView labelCategory;
    private ImageButton btnMore;
    private RecyclerView listTuple;
    private ModelTestTupleAdapter tupleAdapter;

    public CategoryViewImpl(LayoutInflater inflater, ViewGroup container, ViewHolderFactory viewFactory)
    {
        setRootView(inflater.inflate(R.layout.layout_category_view, container, false));
        labelCategory = findView(R.id.labelCategory);
        btnMore = findView(R.id.btnMore);
        listTuple = findView(R.id.listTuple);

        // Passes this view as the adapter's TupleListener, which is how tuple taps reach
        // onTupleClicked.
        tupleAdapter = new ModelTestTupleAdapter(this, viewFactory);

        listTuple.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // 12 is the gap handed to SpacingItemDecoration between horizontal items.
        listTuple.addItemDecoration(new SpacingItemDecoration(12, LinearLayout.HORIZONTAL));
        listTuple.setAdapter(tupleAdapter);
        // Keeps this inner list out of nested scrolling with its scrolling parent.
        listTuple.setNestedScrollingEnabled(false);
    }

    @Override
    public void onTupleClicked(ModelTestTuple tuple)
    {
        for (CategoryViewListener l : getListeners())
        {
            l.onTupleClicked(tuple);
        }
    }

    @Override
    public void bindCategory(final CategoryEntity category, List<ModelTestTuple> tuples)
    {
        labelCategory.setText(category.getName());
        // The adapter is reused across binds, so setData replaces the tuples shown for the
        // previous category.
        tupleAdapter.setData(category, tuples);
        // The click listener is replaced on each bind so it captures the category now shown, not
        // the one from a recycled holder's earlier bind.
        btnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                for (CategoryViewListener l : getListeners())
                {
                    l.onMoreClicked(category);
                }
            }
        });
    }
}
