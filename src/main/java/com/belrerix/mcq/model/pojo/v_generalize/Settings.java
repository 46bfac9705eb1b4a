/*
 * Holds one exam's settings: question count, duration, mark per question, negative mark value and
 * whether negative marking is on. The static factory copies these values from an
 * ApplicationSettings, and the getters use bare names without a get prefix. Parcelable carries an
 * instance between Android components, so writeToParcel and the parcel constructor must keep the
 * same field order: count, duration, mark, flag, negative value.
 */
package com.belrerix.mcq.model.pojo.v_generalize;

import android.os.Parcel;
import android.os.Parcelable;

import com.belrerix.mcq.model.pojo.ApplicationSettings;

public class Settings implements Parcelable {

    private int questionCount;
    private int examDuration;
    private float perQuestionMark;
    private float negativeMarkValue;
    private boolean negativeMarkingEnabled;

    public Settings() {

    }

    /**
     * Maps getNegativeMarkEnabled to the flag and getNegativeMarking to the per-question
     * deduction, so the two similarly named getters are not swapped. A null argument throws
     * NullPointerException on the first call.
     */
    public static Settings getSettingsFromApplicationSettings(ApplicationSettings applicationSettings) {
        final Settings settings = new Settings();
        settings.setMarkPerQuestion(applicationSettings.getMarkPerQuestion());
        settings.setNegativeMarking(applicationSettings.getNegativeMarkEnabled());
        settings.setNegativeMarkPerQuestion(applicationSettings.getNegativeMarking());
        settings.setNumberOfQuestion(applicationSettings.getQuestionPerExam());
        settings.setTimeDuration(applicationSettings.getExamTimeDuration());
        return settings;
    }

    public int numberOfQuestion() {
        return questionCount;
    }

    public int timeDuration() {
        return examDuration;
    }

    public float markPerQuestion() {
        return perQuestionMark;
    }

    public float negativeMarkPerQuestion() {
        return negativeMarkValue;
    }

    public boolean negativeMarking() {
        return negativeMarkingEnabled;
    }


    public void setNumberOfQuestion(int numberOfQuestion) {
        this.questionCount = numberOfQuestion;
    }

    public void setTimeDuration(int durationTime) {
        this.examDuration = durationTime;
    }

    public void setMarkPerQuestion(float mark) {
        this.perQuestionMark = mark;
    }

    public void setNegativeMarkPerQuestion(float mark) {
        this.negativeMarkValue = mark;
    }

    public void setNegativeMarking(boolean isEnabled) {
        this.negativeMarkingEnabled = isEnabled;
    }

    @Override
    public String toString() {
        // Only the question count and the mark appear. %f prints six decimals, so a mark of 1.5
        // shows as "1.500000".
        return String.format("number of question: %d\nmark per question: %f", questionCount, perQuestionMark);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.questionCount);
        parcel.writeInt(this.examDuration);
        parcel.writeFloat(this.perQuestionMark);
        // The flag is written as an int, 1 for true and 0 for false.
        parcel.writeInt(this.negativeMarkingEnabled ? 1 : 0);
        parcel.writeFloat(this.negativeMarkValue);
    }

    protected Settings(Parcel in) {
        this.questionCount = in.readInt();
        this.examDuration = in.readInt();
        this.perQuestionMark = in.readFloat();
        // Only a stored 1 reads back as true; any other int becomes false.
        this.negativeMarkingEnabled = in.readInt() == 1;
        this.negativeMarkValue = in.readFloat();
    }

    public static final Creator<Settings> CREATOR = new Creator<Settings>() {

        @Override
        public Settings createFromParcel(Parcel parcel) {
            return new Settings(parcel);
        }

        @Override
        public Settings[] newArray(int i) {
            return new Settings[i];
        }
    };
}
