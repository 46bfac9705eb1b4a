/*
 * Drives level-by-level browsing of the category tree for exam selection and reports each step to
 * CategoryUseCase listeners through a Handler. The flat category list is read from the database
 * once and cached. Each load filters the children of a parent id, fills in their question totals
 * from SecurePrefs counters, and posts the level with its parent's name, or reports the parent as
 * a leaf when it has no visible children. Visited levels are kept on a stack of (parent id,
 * children) pairs so popDataAndNotify can step back one level at a time.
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
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.Stack;
import java.util.concurrent.CopyOnWriteArrayList;

import app.promo.EventLogger;
import app.promo.SecurePrefs;

public class ExamCategoryEntityUseCase extends ObservableBaseModelHandler<CategoryUseCase.Listener> implements CategoryUseCase {

    private final int ROOT_ID = 0;
    /**
     * Flat cache of every category, filled on the first load and reused afterwards, so rows added
     * to the database later are not seen.
     */
    private List<CategoryEntity> mCategoryEntityTree;
    /**
     * Previously shown levels, oldest at the bottom; stays null until a load reaches the creation
     * step, so a leaf on the very first load is posted as an empty level instead of through
     * onReachedLeaf.
     */
    private Stack<Pair<Integer, List<CategoryEntity>>> mStack;
    /**
     * The level currently shown: its parent id and its filtered children.
     */
    private Pair<Integer, List<CategoryEntity>> mPair;
    private Handler mHandler;
    private AppDatabase mAppDatabase;
    private SecurePrefs mKPSettings;

    public ExamCategoryEntityUseCase(SecurePrefs settings, AppDatabase appDatabase, Handler handler) {
        this.mKPSettings = settings;
        this.mAppDatabase = appDatabase;
        mCategoryEntityTree = null;
        mStack = null;
        mPair = null;
        mHandler = handler;
    }

    private List<CategoryEntity> getCategoryEntityList() {
        return mAppDatabase.categoryEntityDAO().getAllCategories();
    }

    /**
     * Sums leaf counters over visible descendants: for category 5 with visible leaf children 7 and
     * 8 whose counters are 10 and 4, the result is 14. A category with no visible children uses
     * its own counter.
     */
    private int getTotalQuestion(CategoryEntity categoryEntity) {
        List<CategoryEntity> categoryEntityList = searchByParentId(mCategoryEntityTree,
                categoryEntity.getId());

        if (categoryEntityList == null || categoryEntityList.size() == 0) return getTotalQuestionUnderCategory(categoryEntity);
        int questionCount = 0;
        for (CategoryEntity subCategory : categoryEntityList) {
            questionCount += getTotalQuestion(subCategory);
        }
        return questionCount;
    }

    private int getTotalQuestionUnderCategory(CategoryEntity categoryEntity) {
       // Counters are keyed by id and parent id joined with an underscore, e.g. "7_5"; a missing
       // key counts as zero.
       return mKPSettings.getInt(categoryEntity.getId()+"_"+ categoryEntity.getParentId(), 0);
    }

    private synchronized void loadDataAndNotifyCaller(int parentId) {
        try {
            if (mCategoryEntityTree == null || mCategoryEntityTree.size() == 0) {
                mCategoryEntityTree = getCategoryEntityList();
            }

            // An empty database yields NoSuchElementException rather than an empty level.
            if (mCategoryEntityTree == null || mCategoryEntityTree.size() == 0) {
                for (CategoryUseCase.Listener listener : getListeners()) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(new NoSuchElementException());
                        }
                    });
                }
                return;
            }
            List<CategoryEntity> categories = searchByParentId(mCategoryEntityTree, parentId);

            // An empty root level is an error; an empty deeper level means the parent is a leaf.
            if (categories.size() == 0 && parentId == ROOT_ID) {
                for (CategoryUseCase.Listener listener : getListeners()) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(new NoSuchElementException());
                        }
                    });
                }
                return;
            }

            for (CategoryEntity entity : categories) {
                entity.setTotalQues(getTotalQuestion(entity));
            }

            // A leaf reached after navigation has started is reported through onReachedLeaf and
            // leaves the stack and current level unchanged.
            if (categories.size() == 0) {
                final CategoryEntity entity = searchById(mCategoryEntityTree, parentId);
                entity.setTotalQues(getTotalQuestion(entity));

                if (mStack != null) {
                    for (CategoryUseCase.Listener listener : getListeners()) {
                        post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onReachedLeaf(entity);
                            }
                        });
                    }
                    return;
                }
            }

            if (mStack == null) {
                mStack = new Stack<>();
            }

            // Entering a new parent saves the current level before replacing it; a parent already
            // on the stack leaves mPair as it is, so the current level is posted again. Example:
            // loading 0 then 5 leaves (0, roots) on the stack and (5, children) current.
            if (!searchInStack(mStack, parentId)) {
                if (mPair != null && mPair.first != parentId)
                    mStack.push(mPair);
                mPair = new Pair<>(parentId, categories);
            }
            final CategoryEntity category = searchById(mCategoryEntityTree, mPair.first);

            String topic = null;
            // The root level, and a parent hidden by its settings, are posted with a null title.
            if (mPair.first != ROOT_ID && category != null) {
                topic = category.getName();
            }

            for (CategoryUseCase.Listener listener : getListeners()) {
                final String parent = topic;
                final List<CategoryEntity> level = mPair.second;
                post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onLoadedLevel(level, parent);
                    }
                });

            }
        } catch (final Exception e) {
            // Any exception thrown while loading or counting is delivered to every listener's
            // onError.
            for (CategoryUseCase.Listener listener : getListeners()) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onError(e);
                    }
                });
            }
        }
    }

    /**
     * Counts direct children in the list regardless of their exam visibility.
     */
    private int numberOfChildNode(List<CategoryEntity> tree, int parentId) {
        int counter = 0;
        for (CategoryEntity entity : tree) {
            if (entity.getParentId() == parentId) counter++;
        }
        return counter;
    }

    /**
     * Restores the previous level, if one is left.
     */
    private synchronized void popDataAndNotifyCaller() {
        if (mStack.empty()) return;
        // The current level is dropped, not saved, so a later pop cannot return to it.
        mPair = mStack.pop();
        for (CategoryUseCase.Listener listener : getListeners()) {

            final CategoryEntity category = searchById(mCategoryEntityTree, mPair.first);

            String topic = null;
            if (mPair.first != ROOT_ID && category != null) {
                topic = category.getName();
            }
            final String parent = topic;
            final List<CategoryEntity> level = mPair.second;
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onLoadedLevel(level, parent);
                }
            });
        }
    }

    /**
     * With no Handler, notifications are dropped.
     */
    private void post(Runnable r) {
        if (mHandler != null) {
            mHandler.post(r);
        }
    }

    /**
     * Collects the exam-visible categories from the given list whose subtrees contain at least one
     * qualifying leaf, together with the ancestors gathered on the way. The result is copied out
     * of a HashSet, so input order is not kept.
     */
    private CopyOnWriteArrayList<CategoryEntity> searchByFlag(CopyOnWriteArrayList<CategoryEntity> list) {
        Set<CategoryEntity> categoryEntities = new HashSet<>();
        for (CategoryEntity entity : list) {
            if (entity.getSettingsEntity() == null || !entity.getSettingsEntity().showInExam()) continue;
            EventLogger.log("xyz", "search by flag: " + entity.getName() + ' ' + entity.getSettingsEntity().showInExam());
            if (searchRecursively(categoryEntities, entity.getId())) {
                categoryEntities.add(entity);
            }
        }
        return new CopyOnWriteArrayList<>(categoryEntities);
    }

    /**
     * Walks the subtree under parentId through database queries. A leaf qualifies when it has
     * questions and its settings show it in exams. An inner node qualifies when any child subtree
     * does, and it is then added along with each qualifying child.
     */
    private boolean searchRecursively(Set<CategoryEntity> categoryEntities, int parentId) {
        List<CategoryEntity> categoryEntityList = mAppDatabase.categoryEntityDAO().getAllCategories(parentId);
        if (categoryEntityList != null && categoryEntityList.size() != 0) {
            boolean didAdd = false;
            for (CategoryEntity entity : categoryEntityList) {
                boolean childAdded = searchRecursively(categoryEntities, entity.getId());
                // didAdd stays true once set. Every child is still visited so all qualifying
                // subtrees are collected.
                if (!didAdd) didAdd = childAdded;
                if (childAdded) categoryEntities.add(entity);
            }
            if (didAdd)
                categoryEntities.add(mAppDatabase.categoryEntityDAO().getCategory(parentId));
            return didAdd;
        } else {
            CategoryEntity entity = mAppDatabase.categoryEntityDAO().getCategory(parentId);

            CategorySettingsEntity categorySettingsEntity = entity.getSettingsEntity();

            boolean show = false;
            if (mAppDatabase.questionEntityDAO().getTotalQuestionUnderCategory(parentId) > 0 &&
                    categorySettingsEntity != null && categorySettingsEntity.showInExam()) {
                show = true;
            }
            if (show) categoryEntities.add(entity);
            return show;
        }
    }

    /**
     * A matching id whose settings hide it from exams returns null, the same as a missing id.
     */
    private CategoryEntity searchById(List<CategoryEntity> list, int id) {
        for (CategoryEntity entity : list) {
            if (entity.getId() == id && (entity.getSettingsEntity() == null ||
                    entity.getSettingsEntity().showInExam())) return entity;
        }
        return null;
    }

    private List<CategoryEntity> searchByParentId(List<CategoryEntity> list, int parentId) {
        List<CategoryEntity> categoryEntities = new ArrayList<>();

        for (CategoryEntity entity : list) {
            // Root-level categories need explicit settings with showInExam; deeper ones are
            // admitted when settings are absent or allow it.
            if (entity.getParentId() == parentId &&
                    ((parentId == ROOT_ID && entity.getSettingsEntity() != null && entity.getSettingsEntity().showInExam()) ||
                            (parentId != ROOT_ID && (entity.getSettingsEntity() == null || entity.getSettingsEntity().showInExam())))) {

                int numberOfChildNode = numberOfChildNode(list, entity.getId());
                int totalQuestion = 0;
                if (numberOfChildNode == 0) {
                    totalQuestion = getTotalQuestion(entity);
                }

                // Inner nodes are kept whatever their counts; leaves are kept only when their
                // stored total is above zero.
                if (numberOfChildNode > 0 || totalQuestion > 0) categoryEntities.add(entity);
            }
        }
        return categoryEntities;
    }

    private boolean searchInStack(Stack<Pair<Integer, List<CategoryEntity>>> mStack, int parent) {
        for (Pair<Integer, List<CategoryEntity>> level : mStack) {
            if (level.first == parent) return true;
        }
        return false;
    }

    /**
     * fileName is not used. The load waits 300 ms on a new thread before running, and an
     * interruption only cuts the wait short.
     */
    @Override
    public void loadDataAndNotify(String fileName, final int categoryId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(300);
                } catch (InterruptedException ignored) {
                }
                loadDataAndNotifyCaller(categoryId);
            }
        }).start();
    }

    @Override
    public boolean onBackPressed() {
        // True when there is no saved level to return to.
        return mStack == null || mStack.empty();
    }


    @Override
    public void popDataAndNotify() {
        // mStack is created by the first load, so a load must come before this call.
        if (!mStack.empty()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    popDataAndNotifyCaller();
                }
            }).start();
        }
    }
}
