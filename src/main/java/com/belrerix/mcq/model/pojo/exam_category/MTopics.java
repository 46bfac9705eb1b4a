/*
 * Holds one topic entry for an exam: a category, a long index, an exam category and a locked flag.
 * Gson serialises it under the @SerializedName keys, and Parcel carries it in a fixed order.
 * getFileName builds a JSON file name from the index, the category name and the exam category.
 */
package com.belrerix.mcq.model.pojo.exam_category;

import android.os.Parcel;
import android.os.Parcelable;

import com.belrerix.mcq.model.room_db.entity.CategoryEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import util.DateUtil;

public class MTopics implements Parcelable {
    public static final Creator<MTopics> CREATOR = new Creator<MTopics>() {
        @Override
        public MTopics createFromParcel(Parcel in) {
            return new MTopics(in);
        }

        @Override
        public MTopics[] newArray(int size) {
            return new MTopics[size];
        }
    };
    @Expose
    @SerializedName("categoryEntity")
    private CategoryEntity mCategoryEntity;
    @Expose
    @SerializedName("index")
    private long index;
    @Expose
    @SerializedName("examCategory")
    private ExamCategory examCategory;
    @Expose
    @SerializedName("locked")
    private boolean locked = false;

    public MTopics() {
    }

    /**
     * examCategory travels as its enum ordinal, with -1 standing for null. Reordering the
     * ExamCategory constants therefore changes how stored parcels decode.
     */
    protected MTopics(Parcel in) {
        mCategoryEntity = in.readParcelable(CategoryEntity.class.getClassLoader());
        index = in.readLong();
        int tmpExamCategory = in.readInt();
        examCategory = tmpExamCategory == -1 ? null : ExamCategory.values()[tmpExamCategory];
        locked = in.readByte() != 0;
    }

    public final boolean getLocked() {
        return locked;
    }

    public final void setLocked(boolean locked) {
        this.locked = locked;
    }

    public final ExamCategory getExamCategory() {
        return examCategory;
    }

    public final void setExamCategory(ExamCategory examCategory) {
        this.examCategory = examCategory;
    }

    public final long getIndex() {
        return index;
    }

    public final void setIndex(long index) {
        this.index = index;
    }

    /**
     * Returns an empty string. The method is not final, so a subclass may supply a title.
     */
    public String getTitle() {
        return "";
    }

    /**
     * Passes index to DateUtil.format with the pattern yyyy-MM-dd, then joins the date, the
     * category name and the enum name, each followed by an underscore, and ends with ".json", so
     * every name ends in "_.json". A null category entity or exam category throws
     * NullPointerException here.
     */
    public String getFileName() {
        String dateToStr = DateUtil.format("yyyy-MM-dd", getIndex());
        return dateToStr + "_" + getCategoryEntity().getName() + "_" + getExamCategory().name() + "_" + ".json";
    }

    public CategoryEntity getCategoryEntity() {
        return mCategoryEntity;
    }

    public void setCategoryEntity(CategoryEntity categoryEntity) {
        mCategoryEntity = categoryEntity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mCategoryEntity, flags);
        dest.writeLong(index);
        dest.writeInt(examCategory == null ? -1 : examCategory.ordinal());
        dest.writeByte((byte) (locked ? 1 : 0));
    }
}
