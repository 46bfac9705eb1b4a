/*
 * Holds settings attached to one question: an is_previous flag, the strings exam_n and exam_y, and
 * a not_shuffle flag. Gson fills them from keys equal to the field names, and Parcel carries them
 * in one fixed order.
 */
package com.belrerix.mcq.model.pojo.v_generalize;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class QuestionSettingsEntity implements Parcelable {

    public static final Creator<QuestionSettingsEntity> CREATOR = new Creator<QuestionSettingsEntity>() {
        @Override
        public QuestionSettingsEntity createFromParcel(Parcel in) {
            return new QuestionSettingsEntity(in);
        }

        @Override
        public QuestionSettingsEntity[] newArray(int size) {
            return new QuestionSettingsEntity[size];
        }
    };
    @Expose
    private boolean is_previous;
    @Expose
    private String exam_n;
    @Expose
    private String exam_y;
    @Expose
    private boolean not_shuffle;

    public QuestionSettingsEntity() {
    }

    /**
     * Reads mirror writeToParcel: is_previous as an int 1 or 0, exam_n, exam_y, then not_shuffle
     * as an int. Changing the order in one method without the other mixes up the values.
     */
    protected QuestionSettingsEntity(Parcel in) {
        is_previous = in.readInt() == 1;
        exam_n = in.readString();
        exam_y = in.readString();
        not_shuffle = in.readInt() == 1;
    }

    public boolean getIs_previous() {
        return is_previous;
    }

    public void setIs_previous(boolean is_previous) {
        this.is_previous = is_previous;
    }

    public String getExam() {
        return exam_n;
    }

    public void setExam(String exam) {
        this.exam_n = exam;
    }

    public String getExam_y() {
        return exam_y;
    }

    public void setExam_y(String exam_y) {
        this.exam_y = exam_y;
    }

    public boolean getNotShuffle() {
        return not_shuffle;
    }

    public void setNotShuffle(boolean notShuffle) {
        this.not_shuffle = notShuffle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(is_previous ? 1 : 0);
        dest.writeString(exam_n);
        dest.writeString(exam_y);
        dest.writeInt(not_shuffle ? 1 : 0);
    }
}
