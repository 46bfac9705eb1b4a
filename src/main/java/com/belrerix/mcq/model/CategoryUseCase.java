package com.belrerix.mcq.model;

import com.belrerix.mcq.model.room_db.entity.CategoryEntity;

import java.util.List;

/**
 * Walks a category tree one level at a time and reports each level, or the leaf reached.
 */
public interface CategoryUseCase {

    void loadDataAndNotify(String fileName, int categoryId);

    boolean onBackPressed();

    void popDataAndNotify();

    void registerListener(Listener listener);

    void unregisterListener(Listener listener);

    interface Listener {
        void onError(Exception e);

        void onLoadedLevel(List<CategoryEntity> categories, String parentTitle);

        void onReachedLeaf(CategoryEntity category);
    }
}
