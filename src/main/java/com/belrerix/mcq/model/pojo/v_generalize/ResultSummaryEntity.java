/*
 * Holds the summary of one test result: its date, topic, model test id and counts of correct,
 * wrong and unattempted answers. Gson maps the fields to and from the JSON keys given by
 * SerializedName. Parcelable lets an instance pass between Android components, which works only
 * because the parcel constructor reads the fields in exactly the order writeToParcel writes them.
 */
package com.belrerix.mcq.model.pojo.v_generalize;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ResultSummaryEntity implements Parcelable {
    @SerializedName("date")
    private long mDate;
    @SerializedName("topic")
    private String mTopic;
    @SerializedName("model_test_id")
    private long mTestId;
    @SerializedName("correct")
    private int mCa;
    @SerializedName("wrong")
    private int mWa;
    @SerializedName("unattempted")
    private int mUnattempted;

    /**
     * Leaves the topic null and every number zero; Gson can build objects through this no-argument
     * constructor before filling the fields.
     */
    public ResultSummaryEntity() {
    }

    public long getDate() {
        return mDate;
    }

    public void setDate(long date) {
        this.mDate = date;
    }

    public String getTopic() {
        return mTopic;
    }

    public void setTopic(String topic) {
        this.mTopic = topic;
    }

    public long getTestId() {
        return mTestId;
    }

    public void setTestId(long testId) {
        this.mTestId = testId;
    }

    public int getCa() {
        return mCa;
    }

    public void setCa(int ca) {
        this.mCa = ca;
    }

    public int getWa() {
        return mWa;
    }

    public void setWa(int wa) {
        this.mWa = wa;
    }

    public int getUnattempted() {
        return mUnattempted;
    }

    public void setUnattempted(int mUnattempted) {
        this.mUnattempted = mUnattempted;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The wire order is test id, topic, date, then the three counts. The parcel constructor
        // reads back in this same order, so changing only one side shifts every later value.
        parcel.writeLong(mTestId);
        parcel.writeString(mTopic);
        parcel.writeLong(mDate);
        parcel.writeInt(mCa);
        parcel.writeInt(mWa);
        parcel.writeInt(mUnattempted);
    }

    protected ResultSummaryEntity(Parcel in) {
        this.mTestId = in.readLong();
        this.mTopic = in.readString();
        this.mDate = in.readLong();
        this.mCa = in.readInt();
        this.mWa = in.readInt();
        this.mUnattempted = in.readInt();
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances, or arrays of them, from a
     * parcel.
     */
    public static final Creator<ResultSummaryEntity> CREATOR = new Creator<ResultSummaryEntity>() {

        @Override
        public ResultSummaryEntity createFromParcel(Parcel parcel) {
            return new ResultSummaryEntity(parcel);
        }

        @Override
        public ResultSummaryEntity[] newArray(int i) {
            return new ResultSummaryEntity[i];
        }
    };
}
