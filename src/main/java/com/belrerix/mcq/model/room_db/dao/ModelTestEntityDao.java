/*
 * Whole ModelTestEntity rows serve loading and updating one test, and ModelTestTuple rows serve
 * lists. The getAllModelTest overloads differ only in filter: kind, kind and category, kind and
 * submitted state, or creation day and kind.
 */
package com.belrerix.mcq.model.room_db.dao;

import com.belrerix.mcq.model.pojo.exam_category.ExamCategory;
import com.belrerix.mcq.model.pojo.v_generalize.ModelTestEntity;
import com.belrerix.mcq.model.pojo.v_generalize.ModelTestTuple;
import com.belrerix.mcq.model.pojo.v_generalize.Settings;

import java.util.Date;
import java.util.List;

/**
 * Model tests (table model_tests), whole or as list tuples.
 */
public interface ModelTestEntityDao {

    long insert(ModelTestEntity modelTestEntity);

    /**
     * unlock reads an entity with get, clears locked and writes it back through here.
     */
    int update(ModelTestEntity modelTestEntity);

    int clearModelTest(ExamCategory category);

    int deleteIncompleteModelTest(ExamCategory category);

    /**
     * describe and unlock call methods on the result directly, so each primaryId they pass must
     * have a row.
     */
    ModelTestEntity get(long primaryId);

    List<ModelTestTuple> getAllModelTest(ExamCategory category);

    List<ModelTestTuple> getAllModelTest(ExamCategory category, int categoryEntityId);

    List<ModelTestTuple> getAllModelTest(ExamCategory category, boolean submitted);

    List<ModelTestTuple> getAllModelTest(Date createdTimeInSImp, ExamCategory category);

    Settings getSettings(int primaryId);

    ModelTestTuple getTuple(ExamCategory category, int categoryEntityId, long primaryId);

    List<ModelTestTuple> getAllModelTestLimit(ExamCategory category, int categoryEntityId);

    ModelTestEntity getLastCreatedModelTestByCategoryId(int categoryEntityId);

    ModelTestEntity getLastCreatedModelTestByCategoryIdAndExamType(int categoryEntityId, ExamCategory category);
}
