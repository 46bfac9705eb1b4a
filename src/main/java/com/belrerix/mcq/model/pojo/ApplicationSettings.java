/*
 * Holds app-wide exam settings: questions per exam, exam time, mark per question, and the negative
 * marking flag and amount. Gson fills the @Expose fields, and the Parcelable methods write and
 * read the same five values in one fixed order.
 */
package com.belrerix.mcq.model.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class ApplicationSettings implements Parcelable {

    public static final Creator<ApplicationSettings> CREATOR = new Creator<ApplicationSettings>() {
        @Override
        public ApplicationSettings createFromParcel(Parcel in) {
            return new ApplicationSettings(in);
        }

        @Override
        public ApplicationSettings[] newArray(int size) {
            return new ApplicationSettings[size];
        }
    };
    @Expose
    private int qpe;
    @Expose
    private int et;
    @Expose
    private float m;
    @Expose
    private boolean nme;
    @Expose
    private float nm;

    /**
     * Reads must follow writeToParcel's order exactly: qpe, et, m, nme as an int 1 or 0, then nm.
     * Any mismatch shifts every later value.
     */
    private ApplicationSettings(Parcel in) {
        qpe = in.readInt();
        et = in.readInt();
        m = in.readFloat();
        nme = in.readInt() == 1;
        nm = in.readFloat();
    }

    public ApplicationSettings() {
    }

    public float getNegativeMarking() {
        return nm;
    }

    public int getQuestionPerExam() {
        return qpe;
    }

    public int getExamTimeDuration() {
        return et;
    }

    public float getMarkPerQuestion() {
        return m;
    }

    public boolean getNegativeMarkEnabled() {
        return nme;
    }

    @Override
    public String toString() {
        // Uses the raw short field names as labels.
        return "qpe " + qpe + " et " + et + " m " + m + " nme " + nme + " nm " + nm;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(qpe);
        dest.writeInt(et);
        dest.writeFloat(m);
        dest.writeInt(nme ? 1 : 0);
        dest.writeFloat(nm);
    }
}
