/*
 * Inflates the category list layout, attaches a CategoryAdapter to a vertical RecyclerView and
 * starts a banner ad in the ad holder. It is the adapter's only click listener and passes each tap
 * on to every registered CategoryItemListener, which CategoryListActivity adds in onStart and
 * removes in onStop. The activity's calls alone decide whether the list, the spinner or the
 * coming-soon label is visible.
 */
package com.belrerix.mcq.view.activity.categorylist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.BannerAdController;
import app.ui.base.ListenerViewBase;
import app.ui.base.ViewHolderFactory;
import recycler.SpacingItemDecoration;
import app.promo.AdClickGuard;

import com.belrerix.mcq.model.room_db.entity.CategoryEntity;
import com.known.general_science_mcq_in_english_offline_science_quiz.R;

import java.util.List;

public class CategoryListViewImpl extends ListenerViewBase<CategoryListView.CategoryItemListener>
        implements CategoryListView, CategoryAdapter.OnCategoryClickListener {

    private ProgressBar progressBar;
    private RecyclerView categoryList;
    private CategoryAdapter adapter;
    private BannerAdController bannerAdController;
    private Toolbar toolbar;

    public CategoryListViewImpl(final LayoutInflater inflater,
                                final ViewGroup container,
                                final ViewHolderFactory viewHolderFactory) {
        setRootView(inflater.inflate(R.layout.activity_list_category, container, false));
        this.toolbar               = findView(R.id.toolbar);
        this.categoryList = findView(R.id.listCategory);

        this.progressBar = findView(R.id.progress_bar);

        // This view is the adapter's listener, so every row tap reaches onCategoryClicked below.
        adapter = new CategoryAdapter(this /** listener */ , viewHolderFactory, getContext());

        categoryList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        categoryList.addItemDecoration(new SpacingItemDecoration(11, RecyclerView.VERTICAL));
        // Tells RecyclerView that adapter changes do not alter the list's own size, so it skips
        // relayout of the container.
        categoryList.setHasFixedSize(true);
        categoryList.setAdapter(adapter);


        categoryList.setLayoutManager(new LinearLayoutManager(
                categoryList.getContext(), RecyclerView.VERTICAL, false));

        try {
            // The cast requires the inflater's context to be a CategoryListActivity. Any exception
            // here, including a failed cast, is printed and the list works without a banner.
            bannerAdController = new BannerAdController((CategoryListActivity)getContext());
            bannerAdController.setBannerHolder(findView(R.id.adFrameLayoutHolder));
            bannerAdController.loadAdmobBanner();
            this.bannerAdController.startLoad();
        } catch (Exception e) {
            e.printStackTrace();
        }

        setupExtras();

    }

    private void setupExtras() {
    }

    @Override
    public void hideList() {
        categoryList.setVisibility(View.GONE);
    }

    @Override
    public void release() {
    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCategories(final List<CategoryEntity> categories, int placeholderRes) {
        // Replaces the whole data set and then scrolls to the top, so each newly loaded level
        // starts at its first row.
        adapter.setCategories(categories, placeholderRes);
        adapter.notifyDataSetChanged();
        categoryList.scrollToPosition(0);
    }


    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    /**
     * Hides both the spinner and the list; no method here hides the label again.
     */
    public void showComingSoon() {
        progressBar.setVisibility(View.GONE);
        categoryList.setVisibility(View.GONE);
        findView(R.id.labelComingSoon).setVisibility(View.VISIBLE);
    }

    @Override
    public void onCategoryClicked(final CategoryEntity category, final int position) {
        // Uses the listeners registered at the moment of the tap; while the screen is stopped none
        // are registered, so the tap is dropped.
        for (CategoryItemListener listener : getListeners()) {
            listener.onCategoryClicked(category, position);
        }
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
        // Each resume lets AdClickGuard decay its count of invalid clicks.
        AdClickGuard.getInstance(getContext()).decayInvalidClicks();
    }

    @Override
    public void showList() {
        categoryList.setVisibility(View.VISIBLE);
    }
}
