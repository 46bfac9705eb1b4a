/*
 * Screen view for the model-test list: a toolbar, a vertical list of category rows and a progress
 * bar shown until data arrives. Category-row events come in from ModelTestCategoryAdapter through
 * CategoryListener and are relayed to ModelTestListListeners. A blocking ProgressDialog covers
 * requests between showLoading and hideLoading.
 */
package com.belrerix.mcq.view.activity.modeltestlist;

import android.app.ProgressDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.ListenerViewBase;
import app.ui.base.ViewHolderFactory;
import app.promo.AdClickGuard;

import com.belrerix.mcq.model.pojo.v_generalize.ModelTestTuple;
import com.belrerix.mcq.model.room_db.entity.CategoryEntity;
import com.known.general_science_mcq_in_english_offline_science_quiz.R;

import recycler.SpacingItemDecoration;

import java.util.List;

import pair.AbstractPair;

public class ModelTestListViewImpl extends ListenerViewBase<ModelTestListView.ModelTestListListener>
        implements ModelTestListView, ModelTestCategoryAdapter.CategoryListener {

    private Toolbar toolbar;
    private RecyclerView listModelTest;
    private ProgressDialog progressDialog;
    private ProgressBar progressBar;

    private ModelTestCategoryAdapter categoryAdapter;

    public ModelTestListViewImpl(LayoutInflater inflater, ViewGroup container, ViewHolderFactory viewFactory) {
        this.setRootView(inflater.inflate(R.layout.activity_modeltest_list, container, false));
        this.toolbar = findView(R.id.toolbar);
        listModelTest = findView(R.id.listModelTest);
        progressBar = findView(R.id.progress_bar);

        // This view is the adapter's CategoryListener, which is how row events reach
        // onCategoryMore and onTupleSelected.
        categoryAdapter = new ModelTestCategoryAdapter(this, viewFactory);

        listModelTest.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        listModelTest.setHasFixedSize(true);
        // 11 is the gap handed to SpacingItemDecoration between vertical rows.
        listModelTest.addItemDecoration(new SpacingItemDecoration(11, LinearLayout.VERTICAL));
        listModelTest.setAdapter(categoryAdapter);
    }

    @Override
    public void onCategoryMore(CategoryEntity category) {
        for (ModelTestListListener l : this.getListeners()) {
            l.onMoreClicked(category);
        }
    }

    @Override
    public void onResume() {
        // On each resume the invalid-click count is decayed and the ban state is checked; the
        // result of that check is not used here.
        AdClickGuard.getInstance(getContext()).decayInvalidClicks();
        AdClickGuard.getInstance(getContext()).isNotBanned();
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void showLoading() {
        // Returns early if a dialog is already up, so repeated calls never stack dialogs.
        if (progressDialog != null && progressDialog.isShowing())
            return;

        this.progressDialog = new ProgressDialog(getContext());
        // Not cancelable, so the user waits until hideLoading runs.
        this.progressDialog.setCancelable(false);
        this.progressDialog.setIndeterminate(true);
        this.progressDialog.setMessage(getContext().getResources().getString(R.string.label_please_wait));
        this.progressDialog.show();
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public Toolbar getToolbar() {
        return this.toolbar;
    }

    @Override
    public void showCategories(List<AbstractPair<CategoryEntity, List<ModelTestTuple>>> data) {
        categoryAdapter.setCategories(data);
        // The inline progress bar is hidden once the first category data arrives.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onTupleSelected(ModelTestTuple tuple) {
        for (ModelTestListView.ModelTestListListener l : this.getListeners()) {
            l.onTupleClicked(tuple);
        }
    }
}
