/*
 * Access to categories by id and by parent, plus counts and bulk writes. ModelTestTupleHandler
 * reads a category per id and the root's children.
 */
package com.belrerix.mcq.model.room_db.dao;

import com.belrerix.mcq.model.room_db.entity.CategoryEntity;

import java.util.List;

/**
 * Categories (table category_set). An abstract class, so clearAndinsertAll keeps its logic here
 * and the implementation runs it in one transaction.
 */
public abstract class CategoryEntityDAO {

    public abstract void DeleteAll();

    /**
     * Replaces every category with the given ones.
     */
    public void clearAndinsertAll(List<CategoryEntity> categoryEntities) {
        // Deleting first means no old row survives, even one missing from the new list. An empty
        // list leaves the table empty.
        DeleteAll();
        insertAll(categoryEntities);
    }

    public abstract List<CategoryEntity> getAllCategories();

    public abstract CategoryEntity getCategory(int id);

    public abstract int getTotalSubCategory(int id);

    public abstract long insert(CategoryEntity categoryEntity);

    public abstract void insertAll(List<CategoryEntity> categoryEntities);

    public abstract int total();

    /**
     * ModelTestTupleHandler passes CategoryEntityUseCase.ROOT_ID here to get the top-level
     * categories.
     */
    public abstract List<CategoryEntity> getAllCategories(int parentId);
}
