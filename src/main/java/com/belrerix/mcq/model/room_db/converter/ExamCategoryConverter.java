/*
 * Maps ExamCategory values to and from their integer codes. Any code other than those of PRACTICE,
 * DAILY or EXAM falls back to SPECIAL, and fromObject needs a non-null category.
 */
package com.belrerix.mcq.model.room_db.converter;

import com.belrerix.mcq.model.pojo.exam_category.ExamCategory;

public class ExamCategoryConverter {
    public static ExamCategory fromInt(int code) {
        if(code == ExamCategory.PRACTICE.getCode()) return ExamCategory.PRACTICE;
        else if(code == ExamCategory.DAILY.getCode()) return ExamCategory.DAILY;
        else if(code == ExamCategory.EXAM.getCode()) return ExamCategory.EXAM;
        else return ExamCategory.SPECIAL;
    }

    public static Integer fromObject(ExamCategory examCategory) {
        return examCategory.getCode();
    }
}
