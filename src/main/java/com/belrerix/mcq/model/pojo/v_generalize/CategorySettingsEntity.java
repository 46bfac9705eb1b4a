/*
 * Holds per-category exam settings: an override flag, questions per exam, exam time, mark and
 * negative marking values, the count returned by howManyQuestionPickFromCategory, and the
 * show_in_exam and not_practicable flags. Gson fills the @Expose fields by their field names, and
 * the Parcel methods carry all ten values in one order. BaseModelTest's category filter receives
 * this object to decide whether a category and its subtree are kept.
 */
package com.belrerix.mcq.model.pojo.v_generalize;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class CategorySettingsEntity implements Parcelable {

    public static final Creator<CategorySettingsEntity> CREATOR = new Creator<CategorySettingsEntity>() {
        @Override
        public CategorySettingsEntity createFromParcel(Parcel in) {
            return new CategorySettingsEntity(in);
        }

        @Override
        public CategorySettingsEntity[] newArray(int size) {
            return new CategorySettingsEntity[size];
        }
    };
    @Expose
    private boolean os;
    @Expose
    private int ct_qpe;
    @Expose
    private int ct_et;
    @Expose
    private float ct_m;
    @Expose
    private boolean ct_nme;
    @Expose
    private float ct_nm;
    /**
     * ct_it has no accessor here; only the Parcel methods read or write it.
     */
    @Expose
    private boolean ct_it;
    @Expose
    private int ct_nmqt;
    @Expose
    private boolean show_in_exam;
    @Expose
    private boolean not_practicable;

    public CategorySettingsEntity() {
    }

    /**
     * Every boolean travels as an int 1 or 0, and the ten reads follow writeToParcel's order.
     * Inserting or moving one field means changing both methods.
     */
    protected CategorySettingsEntity(Parcel in) {
        os = in.readInt() == 1;

        ct_qpe = in.readInt();
        ct_et = in.readInt();
        ct_m = in.readFloat();
        ct_nme = in.readInt() == 1;
        ct_nm = in.readFloat();
        ct_it = in.readInt() == 1;
        ct_nmqt = in.readInt();
        show_in_exam = in.readInt() == 1;
        not_practicable = in.readInt() == 1;
    }

    /**
     * Returns the os flag as read from JSON or a parcel; this class does not itself apply any
     * override.
     */
    public boolean overrideApplicationSettings() {
        return os;
    }

    public int questionPerExam() {
        return ct_qpe;
    }

    public void setQuestionPerExam(int value) {
        this.ct_qpe = value;
    }

    public int timeDuration() {
        return ct_et;
    }

    public void setTimeDuration(int value) {
        this.ct_et = value;
    }

    public float markPerQuestion() {
        return ct_m;
    }

    public void setMarkPerQuestion(float value) {
        this.ct_m = value;
    }

    public boolean negativeMarking() {
        return ct_nme;
    }

    public void setNegativeMarking(boolean value) {
        this.ct_nme = value;
    }

    public float negativeMarkPerQuestion() {
        return ct_nm;
    }

    public void setNegativeMarkPerQuestion(float value) {
        this.ct_nm = value;
    }

    public int howManyQuestionPickFromCategory() {
        return ct_nmqt;
    }

    public void setHowManyQuestionPickFromCategory(int value) {
        this.ct_nmqt = value;
    }

    /**
     * showInExam and notPracticable have no setters, so only Gson or a parcel set their values.
     */
    public boolean showInExam() {
        return show_in_exam;
    }

    public boolean notPracticable() {
        return not_practicable;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(os ? 1 : 0);
        dest.writeInt(ct_qpe);
        dest.writeInt(ct_et);
        dest.writeFloat(ct_m);
        dest.writeInt(ct_nme ? 1 : 0);
        dest.writeFloat(ct_nm);
        dest.writeInt(ct_it ? 1 : 0);
        dest.writeInt(ct_nmqt);
        dest.writeInt(show_in_exam ? 1 : 0);
        dest.writeInt(not_practicable ? 1 : 0);
    }
}
