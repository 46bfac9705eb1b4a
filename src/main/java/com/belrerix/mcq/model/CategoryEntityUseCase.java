/*
 * Drives level-by-level browsing of a category tree and reports each level to listeners through
 * the handler. The public calls start a worker thread that runs a synchronized method, so loads
 * and pops on the shared state do not overlap. The full category list is read from the database
 * once and cached; a level is the visible children of a category, each with a question total
 * summed from counts stored in preferences. mPair holds the level on screen and mStack the earlier
 * ones, so popDataAndNotify restores them in reverse order.
 */
package com.belrerix.mcq.model;

import android.os.Handler;
import android.util.Pair;

import com.belrerix.mcq.model.common.ObservableBaseModelHandler;
import com.belrerix.mcq.model.pojo.v_generalize.CategorySettingsEntity;
import com.belrerix.mcq.model.room_db.AppDatabase;
import com.belrerix.mcq.model.room_db.entity.CategoryEntity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.Stack;
import java.util.concurrent.CopyOnWriteArrayList;

import app.promo.SecurePrefs;

public class CategoryEntityUseCase extends ObservableBaseModelHandler<CategoryUseCase.Listener> implements CategoryUseCase {
    public static final int ROOT_ID = 0;
    private SecurePrefs mKPSettings;
    private AppDatabase mAppDatabase;
    /**
     * All categories, loaded on the first load and reused afterwards.
     */
    private List<CategoryEntity> mCategoryEntityTree;
    /**
     * Levels visited before the current one, as (category id, visible children); the top is the
     * most recent.
     */
    private Stack<Pair<Integer, List<CategoryEntity>>> mStack;
    /**
     * Level currently shown; null until the first successful load.
     */
    private Pair<Integer, List<CategoryEntity>> mPair;
    private Handler mHandler;

    public CategoryEntityUseCase(SecurePrefs kpSettings,
                                 AppDatabase appDatabase, Handler handler) {
        this.mKPSettings = kpSettings;
        this.mAppDatabase = appDatabase;
        this.mCategoryEntityTree = null;
        this.mStack = null;
        this.mPair = null;
        this.mHandler = handler;


    }

    private List<CategoryEntity> getCategoryEntityList(String fileName) {
        return mAppDatabase.categoryEntityDAO().getAllCategories();
    }

    /**
     * A category with visible children returns the sum of their totals; one without returns its
     * own stored count. For example, two leaf children with stored counts 10 and 15 give 25.
     */
    private int getTotalQuestion(CategoryEntity category) {
        List<CategoryEntity> childs = searchByParentId(mCategoryEntityTree, category.getId());
        if (childs != null && childs.size() != 0) {
            int sum = 0;
            for (CategoryEntity ce : childs) {
                sum += getTotalQuestion(ce);
            }
            return sum;
        } else {
            return getTotalQuestionUnderCategory(category);
        }
    }

    private int getTotalQuestionUnderCategory(CategoryEntity category) {
        // Counts are stored under the key "<id>_<parentId>", e.g. "7_3" for category 7 under
        // parent 3; a missing key gives 0.
        return mKPSettings.getInt(category.getId() + "_" + category.getParentId(), 0);
    }

    private synchronized void loadDataAndNotifyCaller(String fileName, int categoryId) {
        try {
            // Loads only when the cache is null or empty, so an empty result is queried again on
            // the next call.
            if (mCategoryEntityTree == null || mCategoryEntityTree.size() == 0) {
                mCategoryEntityTree = getCategoryEntityList(fileName);
            }

            // An id of -1 or an empty tree is reported to every listener as
            // NoSuchElementException.
            if (categoryId == -1 || (mCategoryEntityTree == null || mCategoryEntityTree.size() == 0)) {
                for (final Listener listener : getListeners()) {
                    post(new Runnable() {
                        public void run() {
                            listener.onError(new NoSuchElementException());
                        }
                    });
                }
            } else {
                List<CategoryEntity> childs = searchByParentId(mCategoryEntityTree, categoryId);
                for (CategoryEntity ce : childs) {
                    ce.setTotalQues(getTotalQuestion(ce));
                }

                // No visible children means a leaf. Once a stack exists, listeners get
                // onReachedLeaf and the current level is left as it is; on the very first load the
                // empty level is shown instead.
                if (childs.size() == 0) {
                    CategoryEntity item = searchById(mCategoryEntityTree, categoryId);
                    item.setTotalQues(getTotalQuestion(item));

                    if (mStack != null) {
                        //leaf
                        for (final CategoryUseCase.Listener listener : getListeners()) {

                            post(new Runnable() {
                                public void run() {
                                    listener.onReachedLeaf(item);
                                }
                            });
                        }
                        return;
                    }
                }

                if (mStack == null) {
                    mStack = new Stack<>();
                }

                // Re-entering a category already on the stack leaves the stack and mPair
                // unchanged, so the current level is reported again. Otherwise the current level
                // is pushed, unless it has the same id, and the new level replaces it; mPair.first
                // is unboxed, so ids compare by value.
                if (!searchInStack(mStack, categoryId)) {
                    if (mPair != null && mPair.first != categoryId) {
                        mStack.push(mPair);
                    }
                    mPair = new Pair<>(categoryId, childs);
                }

                // Parent name stays null for the root or when the id is not in the tree.
                String parent = null;
                CategoryEntity item = searchById(mCategoryEntityTree, mPair.first);
                if (mPair.first != ROOT_ID && item != null) {
                    parent = item.getName();
                }

                for (final CategoryUseCase.Listener listener : getListeners()) {
                    final String finalParent = parent;
                    final List<CategoryEntity> finalLevel = mPair.second;
                    post(new Runnable() {
                        public void run() {
                            listener.onLoadedLevel(finalLevel, finalParent);
                        }
                    });

                }
            }
        } catch (Exception e) {
            // Any exception during the load, including one from the database, is forwarded to
            // every listener.
            for (final CategoryUseCase.Listener listener : getListeners()) {
                post(new Runnable() {
                    public void run() {
                        listener.onError(e);
                    }
                });
            }
        }
    }

    /**
     * Counts direct children by parent id, including ones that searchByParentId would hide.
     */
    private int numberOfChildNode(List<CategoryEntity> array, int id) {
        int count = 0;
        for (CategoryEntity ce : array) {
            if (ce.getParentId() == id) {
                count++;
            }
        }

        return count;

    }

    private synchronized void popDataAndNotifyCaller() {
        // Repeats the outer check because two queued pops can both pass it while only one level
        // remains.
        if (mStack.empty()) {
            return;
        }
        // The popped level becomes current; the level it replaces is dropped, not pushed.
        mPair = mStack.pop();
        String parent = null;
        for (final CategoryUseCase.Listener listener : getListeners()) {
            CategoryEntity item = searchById(mCategoryEntityTree, mPair.first);
            if (mPair.first != ROOT_ID && item != null) {
                parent = item.getName();
            }

            final String finalParent = parent;
            final List<CategoryEntity> finalLevel = mPair.second;
            post(new Runnable() {
                public void run() {
                    listener.onLoadedLevel(finalLevel, finalParent);
                }
            });
        }
    }

    /**
     * Without a handler, notifications are dropped rather than run on the worker thread.
     */
    private void post(Runnable runnable) {
        if (mHandler != null) {
            mHandler.post(runnable);
        }
    }

    /**
     * Keeps entries that are practicable and whose subtree has questions in the database;
     * searchRecursively also adds the qualifying descendants to resultSet, so the result covers
     * whole branches, in no set order.
     */
    private CopyOnWriteArrayList<CategoryEntity> searchByFlag(
            CopyOnWriteArrayList<CategoryEntity> lastChilds) {
        Set<CategoryEntity> resultSet = new HashSet<>();

        for (CategoryEntity ce : lastChilds) {
            if ((ce.getSettingsEntity() != null && ce.getSettingsEntity().notPracticable()) ||
                    !searchRecursively(resultSet, ce.getId())) {
                continue;
            }

            resultSet.add(ce);
        }

        return new CopyOnWriteArrayList<>(resultSet);
    }

    /**
     * Linear scan; returns null when no category has the id.
     */
    private CategoryEntity searchById(List<CategoryEntity> mCategoryEntityTree,
                                      int id) {
        for (CategoryEntity ce : mCategoryEntityTree) {
            if (ce.getId() == id) {
                return ce;
            }
        }

        return null;
    }

    /**
     * Returns direct children that are practicable and either have children of their own or a leaf
     * total above zero; a leaf whose stored count is 0 is left out.
     */
    private List<CategoryEntity> searchByParentId(List<CategoryEntity> mCategoryEntityTree, int parentId) {
        List<CategoryEntity> searchResult = new ArrayList<>();

        for (CategoryEntity ce :
                mCategoryEntityTree) {
            if (ce.getParentId() != parentId || (ce.getSettingsEntity() != null && ce.getSettingsEntity().notPracticable())) {
                continue;
            }

            // Only leaves need a total here; any node with children is kept whatever its counts.
            int childCount = numberOfChildNode(mCategoryEntityTree, ce.getId());
            int total = 0;
            if (childCount == 0) {
                total = getTotalQuestion(ce);
            }

            if (!(childCount > 0 || total > 0)) {
                continue;
            }

            searchResult.add(ce);
        }

        return searchResult;

    }

    /**
     * Matches on the pair's id only.
     */
    private boolean searchInStack(Stack<Pair<Integer, List<CategoryEntity>>> mStack, int id) {
        Iterator<Pair<Integer, List<CategoryEntity>>> itr = mStack.iterator();
        while (itr.hasNext()) {
            if (itr.next().first == id) {
                return true;
            }
        }
        return false;
    }

    /**
     * Walks the subtree through the DAO, not the cached tree. A leaf qualifies when the database
     * has questions under it and it is practicable; an inner node qualifies when any child does.
     * Every qualifying node is added to set.
     */
    private boolean searchRecursively(Set<CategoryEntity> set, int categoryId) {
        List<CategoryEntity> childernCategories = mAppDatabase.categoryEntityDAO().getAllCategories(categoryId);

        boolean didAdd = false;
        boolean localDidAdd = false;

        if (childernCategories != null && childernCategories.size() != 0) {
            for (CategoryEntity ce : childernCategories) {
                localDidAdd = searchRecursively(set, ce.getId());
                // didAdd latches true once any child qualifies; the loop still visits every child
                // so all qualifying ones are added.
                if (!didAdd) {
                    didAdd = localDidAdd;
                }

                if (localDidAdd) {
                    set.add(ce);
                }
            }

            if (didAdd) {
                set.add(mAppDatabase.categoryEntityDAO().getCategory(categoryId));
            }
        } else {
            CategoryEntity category = mAppDatabase.categoryEntityDAO().getCategory(categoryId);
            CategorySettingsEntity categorySettingsEntity = category.getSettingsEntity();
            didAdd = (mAppDatabase.questionEntityDAO().getTotalQuestionUnderCategory(categoryId) > 0) &&
                    (categorySettingsEntity == null || !categorySettingsEntity.notPracticable());
            if (didAdd) {
                set.add(category);
            }
        }

        return didAdd;
    }

    @Override
    public void loadDataAndNotify(final String fileName, final int categoryId) {
        new Thread(new Runnable() {
            public void run() {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException ie) {
                }
                loadDataAndNotifyCaller(fileName, categoryId);
            }
        }).start();
    }

    @Override
    public boolean onBackPressed() {
        // True when no earlier level is stored.
        return (mStack == null || mStack.empty());
    }

    @Override
    public void popDataAndNotify() {
        if (!mStack.empty()) {
            new Thread(new Runnable() {
                public void run() {
                    popDataAndNotifyCaller();
                }
            }).start();
        }
    }
}
