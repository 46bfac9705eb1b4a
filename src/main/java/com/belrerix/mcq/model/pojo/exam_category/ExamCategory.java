/*
 * Codes 1 to 4 are persisted, so changing a code would misread test rows already stored.
 */
package com.belrerix.mcq.model.pojo.exam_category;

/**
 * Kind of a test. The code is what the database stores (ExamCategoryConverter).
 */
public enum ExamCategory {
    PRACTICE(1), DAILY(2), EXAM(3), SPECIAL(4);

    private final int code;

    ExamCategory(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
