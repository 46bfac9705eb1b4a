/*
 * Records whether one question is solved, keyed by a question id and a primary id, and passes that
 * record between components as a Parcelable. writeToParcel and the Parcel constructor agree on the
 * order long primaryId, int quesId, int solved.
 */
package com.belrerix.mcq.model.room_db.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

    public class QAEntity implements Parcelable {


        @Expose
        private long primaryId;

        public long getPrimaryId() {
            return primaryId;
        }

        public void setPrimaryId(long primaryId) {
            this.primaryId = primaryId;
        }

        @Expose
        private int quesId;

        public QAEntity() {
        }

        public int getQuesId() {
            return quesId;
        }

        public void setQuesId(int quesId) {
            this.quesId = quesId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int)
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(primaryId);
            dest.writeInt(quesId);
            // solved is written last to match the final read in the Parcel constructor, even
            // though the field is declared lower in the class.
            dest.writeInt(solved);
        }

        public static final Creator<QAEntity> CREATOR = new Creator<QAEntity>() {

            @Override
            public QAEntity createFromParcel(Parcel source) {
                return new QAEntity(source);
            }

            @Override
            public QAEntity[] newArray(int size) {
                return new QAEntity[size];
            }
        };

        /**
         * Public, so callers can also rebuild directly from a Parcel. It must read the long first
         * and then the two ints, or every value would be misaligned.
         */
        public QAEntity(Parcel source) {
            primaryId = source.readLong();
            quesId = source.readInt();
            solved = source.readInt();
        }



        /**
         * Kept as an int rather than a boolean; the shown code places no range on it.
         */
        private int solved;

        public int getSolved() {
            return solved;
        }

        public void setSolved(int solved) {
            this.solved = solved;
        }
    }
