/*
 * Pairs a question with the list of integers the user picked for it, plus a long id. Gson reads
 * the @Expose fields, with the answers under the key users_ans. Parcel carries only the question
 * and the answers.
 */
package com.belrerix.mcq.model.pojo.v_generalize;

import android.os.Parcel;
import android.os.Parcelable;

import com.belrerix.mcq.model.room_db.entity.QuestionEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AnsQuestionEntity implements Parcelable {

    public static final Creator<AnsQuestionEntity> CREATOR = new Creator<AnsQuestionEntity>() {
        @Override
        public AnsQuestionEntity createFromParcel(Parcel in) {
            return new AnsQuestionEntity(in);
        }

        @Override
        public AnsQuestionEntity[] newArray(int size) {
            return new AnsQuestionEntity[size];
        }
    };
    @Expose
    private long mId;
    @Expose
    private QuestionEntity mQuestionEntity;
    @Expose
    @SerializedName("users_ans")
    private List<Integer> mAnswers = new ArrayList<>();

    public AnsQuestionEntity() {
    }

    /**
     * mId is neither written nor read here, so a parcel round trip leaves the id at 0. The reads
     * follow writeToParcel's order: question first, then answers.
     */
    protected AnsQuestionEntity(Parcel in) {
        mQuestionEntity = in.readParcelable(QuestionEntity.class.getClassLoader());
        // A fresh list is assigned before readList fills it, so the parceled answers replace the
        // default empty list.
        in.readList(mAnswers = new ArrayList<>(), Integer.class.getClassLoader());
    }

    public List<Integer> getAnswers() {
        return mAnswers;
    }

    public void setAnswers(List<Integer> answers) {
        mAnswers = answers;
    }

    public long getId() {
        return mId;
    }

    public void setId(long id) {
        mId = id;
    }

    public QuestionEntity getQuestionEntity() {
        return mQuestionEntity;
    }

    public void setQuestionEntity(QuestionEntity questionEntity) {
        mQuestionEntity = questionEntity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mQuestionEntity, flags);
        dest.writeList(mAnswers);
    }
}
