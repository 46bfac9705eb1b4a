/*
 * Turns exam settings into a total duration in milliseconds, records where each answer option
 * lands after an optional shuffle, and walks the category tree breadth-first to collect leaf
 * categories that hold questions. The walk asks the Room DAO for each node's subcategory count and
 * children, and reads a leaf's question count from SecurePrefs. An optional filter can prune a
 * node together with its whole subtree.
 */
package com.belrerix.mcq.model.handler;

import com.belrerix.mcq.model.pojo.v_generalize.AnswerEntity;
import com.belrerix.mcq.model.pojo.v_generalize.CategorySettingsEntity;
import com.belrerix.mcq.model.pojo.v_generalize.Settings;
import com.belrerix.mcq.model.room_db.AppDatabase;
import com.belrerix.mcq.model.room_db.entity.CategoryEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import app.promo.SecurePrefs;

public abstract class BaseModelTest {

    /**
     * Returns the index of the first entry whose option text matches ignoring case and whose
     * correct flag is equal. With no match it returns 0, the same value as a match at the first
     * slot.
     */
    private int getPosition(List<AnswerEntity> answerEntities, String value, boolean correct) {
        for (int i = 0, size = answerEntities.size(); i < size; i++) {
            if (answerEntities.get(i).getOption().equalsIgnoreCase(value) && answerEntities.get(i).isCorrect() == correct)
                return i;
        }
        return 0;
    }

    /**
     * Spreads the configured minutes evenly over the configured question count, rounding up to
     * whole seconds, then scales by the requested count. Example: 10 minutes for 7 questions gives
     * ceil(600/7) = 86 s, so 5 questions give 430000 ms. With no settings each question gets 30 s.
     */
    protected long getTimeDuration(Settings settings, int questionCount) {
        long timeDuration;
        if (settings != null)
            timeDuration = (long) Math.ceil(settings.timeDuration() * 60f / settings.numberOfQuestion()); // seconds per question
        else
            timeDuration = 30; // second
        return 1000 * timeDuration * questionCount;
    }

    protected List<Integer> getIndexListOfAnswers(List<AnswerEntity> answerEntities, boolean shuffle) {
        // for each answer in its original order, the index it has after the optional shuffle
        List<AnswerEntity> backup = new ArrayList<>();
        // The copy is kept because Collections.shuffle reorders the caller's list in place, and
        // the returned indices refer to that reordered list.
        for (AnswerEntity answerEntity : answerEntities)
            backup.add(answerEntity);
        if (shuffle)
            Collections.shuffle(answerEntities);
        List<Integer> indexList = new ArrayList<>(answerEntities.size());
        for (int i = 0, len = answerEntities.size(); i < len; i++) {
            // Example: [A, B, C] shuffled to [C, A, B] yields [1, 2, 0].
            indexList.add(getPosition(answerEntities, backup.get(i).getOption(), backup.get(i).isCorrect()));
        }
        return indexList;
    }

    protected List<Integer> getAllChildNodes(AppDatabase appDatabase, CategoryEntity rootNode, CateggoryFilter filter, SecurePrefs securePrefs) {
        List<Integer> categoryIDList = new ArrayList<>();
        Queue<CategoryEntity> descendant;
        CategoryEntity parentCategoryEntity, childCategoryEntity;
        int parentId, qCounter;
        descendant = new LinkedList<>();
        descendant.add(rootNode);
        while (!descendant.isEmpty()) {
            parentCategoryEntity = descendant.remove();
            parentId = parentCategoryEntity.getId();
            // A rejected category is skipped before its children are queued, so none of its
            // descendants are visited.
            if (filter != null && !filter.addTo(parentCategoryEntity.getSettingsEntity()))
                continue;
            int totalSubCategory = appDatabase.categoryEntityDAO().getTotalSubCategory(parentId);
            qCounter = 0;
            // The question count is read only for nodes without subcategories. A leaf with count 0
            // falls through to the else branch and is dropped.
            if (totalSubCategory <= 0)
                qCounter = this.getNumberOfQuestionsUnderCategory(securePrefs, parentCategoryEntity);
            if (totalSubCategory <= 0 && qCounter > 0) {
                // leaf node that has questions
                categoryIDList.add(parentCategoryEntity.getId());
            } else {
                if (totalSubCategory > 0) {
                    List<CategoryEntity> listOfChildEntity = appDatabase.categoryEntityDAO().getAllCategories(parentId);
                    if (listOfChildEntity == null || listOfChildEntity.size() == 0)
                        continue;
                    for (int i = 0, size = listOfChildEntity.size(); i < size; i++) {
                        childCategoryEntity = listOfChildEntity.get(i);
                        descendant.add(childCategoryEntity);
                    }
                }
            }
        }
        return categoryIDList;
    }

    protected int getNumberOfQuestionsUnderCategory(SecurePrefs securePrefs, CategoryEntity categoryEntity) {
        // The key is the category id, an underscore and the parent id, so 12 under 3 gives "12_3".
        // A missing key counts as 0 questions.
        String key = categoryEntity.getId() + "_" + categoryEntity.getParentId();
        return securePrefs.getInt(key, 0);
    }

    public interface CateggoryFilter {
        boolean addTo(CategorySettingsEntity settings);
    }
}
