/*
 * Carries one multiple-choice question with its answer list, category id, status, tag ids,
 * settings and an HTML flag. Gson reads it from JSON, and it moves between Android components as a
 * Parcelable through writeToParcel and the protected Parcel constructor. Equality combines the
 * category id, the question id and the question text compared without regard to case.
 */
package com.belrerix.mcq.model.room_db.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.belrerix.mcq.model.pojo.v_generalize.AnswerEntity;
import com.belrerix.mcq.model.pojo.v_generalize.QuestionSettingsEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class QuestionEntity implements Parcelable {

    @Expose
    private String question;

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    /**
     * The JSON key is the singular "answer". The list is parcelled as a typed list and rebuilt
     * through AnswerEntity.CREATOR.
     */
    @Expose
    @SerializedName(value = "answer")
    private List<AnswerEntity> answers;

    @Expose
    private long primaryId;

    public long getPrimaryId() {
        return primaryId;
    }

    public void setPrimaryId(long primaryId) {
        this.primaryId = primaryId;
    }

    @Expose
    private int id;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof QuestionEntity)) {
            return false;
        }
        QuestionEntity questionEntity = (QuestionEntity) obj;

        // Text is compared with equalsIgnoreCase, so "What is H2O?" and "what is h2o?" with the
        // same id and category id are equal. getQuestion() on this object must be non-null.
        return getCategoryId() == questionEntity.getCategoryId()
                && getId() == questionEntity.getId()
                && getQuestion().equalsIgnoreCase(questionEntity.getQuestion());
    }

    public List<AnswerEntity> getAnswers() {
        return answers;
    }

    public void setAnswers(List<AnswerEntity> answers) {
        this.answers = answers;
    }

    /**
     * Write order is question, answers, primaryId, id, categoryId, status, tags, settings, is_html.
     * The Parcel constructor reads in the same sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(question);
        dest.writeTypedList(answers);
        dest.writeLong(primaryId);
        dest.writeInt(id);
        dest.writeInt(categoryId);
        dest.writeString(status);
        dest.writeList(tags);
        dest.writeParcelable(settings, flags);
        // The boolean goes into the parcel as one byte, 1 for true and 0 for false.
        dest.writeByte((byte) (is_html ? 1 : 0));
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Expose
    @SerializedName(value = "category_id")
    private int categoryId;

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    @Expose
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
    public static final Creator<QuestionEntity> CREATOR = new Creator<QuestionEntity>() {
        @Override
        public QuestionEntity createFromParcel(Parcel source) {
            return new QuestionEntity(source);
        }

        @Override
        public QuestionEntity[] newArray(int size) {
            return new QuestionEntity[size];
        }
    };
    @Expose
    private List<Integer> tags;

    @Expose
    private QuestionSettingsEntity settings;

    public boolean isIs_html() {
        return is_html;
    }

    public void setIs_html(boolean is_html) {
        this.is_html = is_html;
    }

    @Expose
    private boolean is_html;


    protected QuestionEntity(Parcel in) {
        question = in.readString();
        // createTypedArrayList builds a new list of AnswerEntity from the typed list written by
        // writeTypedList.
        answers = in.createTypedArrayList(AnswerEntity.CREATOR);
        primaryId = in.readLong();
        id = in.readInt();
        categoryId = in.readInt();
        status = in.readString();
        // readList fills an existing list rather than returning one, so a fresh ArrayList is
        // created first and the boxed Integers are read with Integer's class loader.
        tags = new ArrayList<Integer>();
        in.readList(tags, Integer.class.getClassLoader());
        settings = in.readParcelable(QuestionSettingsEntity.class.getClassLoader());
        // Any nonzero byte reads as true, matching the 1 or 0 written.
        is_html = in.readByte() != 0;

    }

    /**
     * Gson can use this no-argument constructor when it builds an instance from JSON.
     */
    public QuestionEntity() {

    }

    public List<Integer> getTags() {
        return tags;
    }

    public void setTags(List<Integer> tags) {
        this.tags = tags;
    }

    public QuestionSettingsEntity getSettings() {
        return settings;
    }

    public void setSettings(QuestionSettingsEntity settings) {
        this.settings = settings;
    }
}
