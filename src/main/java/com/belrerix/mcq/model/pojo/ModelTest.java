/*
 * Holds the state of one model test attempt: its answered questions, remaining and total time,
 * submitted and locked flags, and category id. Gson stores it under the keys named in
 * @SerializedName. The Parcelable pair writes and reads the same six values in one fixed order, so
 * both methods must change together.
 */
package com.belrerix.mcq.model.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.belrerix.mcq.model.pojo.v_generalize.AnsQuestionEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ModelTest implements Parcelable {

    public static final Creator<ModelTest> CREATOR = new Creator<ModelTest>() {
        @Override
        public ModelTest createFromParcel(Parcel in) {
            return new ModelTest(in);
        }

        @Override
        public ModelTest[] newArray(int size) {
            return new ModelTest[size];
        }
    };
    @Expose
    @SerializedName("mAnsQuestionEntities")
    private List<AnsQuestionEntity> mAnsQuestionEntities;
    @Expose
    @SerializedName("timeleft")
    private long mTimeLeft;
    @Expose
    @SerializedName("totalTime")
    private long mTotalTime;
    /**
     * Starts false until the setter, Gson or a parcel sets it.
     */
    @Expose
    @SerializedName("submitted")
    private boolean submitted = false;
    @Expose
    @SerializedName("locked")
    private boolean mLocked;
    @Expose
    @SerializedName("categoryId")
    private int categoryId;

    public ModelTest() {
    }

    /**
     * Order mirrors writeToParcel: question list, submitted as a byte, time left, total time,
     * locked as an int, then category id. submitted and locked use different widths, so each read
     * must match its write.
     */
    private ModelTest(Parcel in) {
        mAnsQuestionEntities = in.createTypedArrayList(AnsQuestionEntity.CREATOR);
        submitted = in.readByte() != 0;
        mTimeLeft = in.readLong();
        mTotalTime = in.readLong();
        mLocked = in.readInt() == 1;
        categoryId = in.readInt();
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public boolean isLocked() {
        return mLocked;
    }

    public void setLocked(boolean mLocked) {
        this.mLocked = mLocked;
    }

    public long getTotalTime() {
        return mTotalTime;
    }

    public void setTotalTime(long mTotalTime) {
        this.mTotalTime = mTotalTime;
    }

    public long getTimeLeft() {
        return mTimeLeft;
    }

    public void setTimeLeft(long mTimeLeft) {
        this.mTimeLeft = mTimeLeft;
    }

    public boolean getSubmitted() {
        return submitted;
    }

    public void setSubmitted(boolean submitted) {
        this.submitted = submitted;
    }

    public List<AnsQuestionEntity> getAnsQuestionEntities() {
        return mAnsQuestionEntities;
    }

    public void setAnsQuestionEntities(List<AnsQuestionEntity> ansQuestionEntities) {
        mAnsQuestionEntities = ansQuestionEntities;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes each AnsQuestionEntity through its own writeToParcel, and the
        // constructor rebuilds them with AnsQuestionEntity.CREATOR.
        dest.writeTypedList(mAnsQuestionEntities);
        dest.writeByte((byte) (submitted ? 1 : 0));
        dest.writeLong(mTimeLeft);
        dest.writeLong(mTotalTime);
        dest.writeInt(mLocked ? 1 : 0);
        dest.writeInt(categoryId);
    }
}
