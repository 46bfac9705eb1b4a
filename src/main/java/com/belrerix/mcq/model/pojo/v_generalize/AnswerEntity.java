/*
 * Holds one answer option: its text and whether it is correct. It is stored in JSON under the keys
 * c and o, and parceled as a byte flag followed by the string.
 */
package com.belrerix.mcq.model.pojo.v_generalize;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AnswerEntity implements Parcelable {

    public static final Creator<AnswerEntity> CREATOR = new Creator<AnswerEntity>() {
        @Override
        public AnswerEntity createFromParcel(Parcel in) {
            return new AnswerEntity(in);
        }

        @Override
        public AnswerEntity[] newArray(int size) {
            return new AnswerEntity[size];
        }
    };
    @Expose
    private boolean c;
    @Expose
    @SerializedName("o")
    private String option;

    public AnswerEntity() {
    }

    /**
     * Read order matches writeToParcel: the correctness byte first, where non-zero means true,
     * then the option text.
     */
    protected AnswerEntity(Parcel in) {
        c = in.readByte() != 0;
        option = in.readString();
    }

    public boolean isCorrect() {
        return c;
    }

    public void setCorrect(boolean correct) {
        this.c = correct;
    }

    /**
     * BaseModelTest matches options by this text, ignoring case, together with the correct flag.
     */
    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (c ? 1 : 0));
        dest.writeString(option);
    }
}
