/*
 * Models a deal step as a mutable bean that can move between Android components either as a
 * Parcelable or as a Java Serializable, with a nested StepProgress type for each progress entry. A
 * parent step writes its progress list through writeTypedList, which hands each StepProgress to
 * its own writeToParcel, and reads the list back through StepProgress.CREATOR, so the two types'
 * parcel layouts must stay in step. Getters and setters return and store the references given,
 * with no copying or null checks.
 */
package com.peldavik.house.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * One step of a deal with its title, progress entries and remarks. The Parcel constructor must
 * read the fields in the same order writeToParcel writes them: title, progress, remarks.
 * Serializable as well, since a DealStage carrying steps travels inside a Serializable DealInfo.
 */
public class DealStep implements Parcelable, Serializable {

    private String title;
    private List<StepProgress> progress;
    private String remarks;

    public DealStep() {
    }

    protected DealStep(Parcel in) {
        title = in.readString();
        // createTypedArrayList rebuilds each entry with StepProgress.CREATOR; a null list written
        // by writeTypedList comes back as null rather than as an empty list.
        progress = in.createTypedArrayList(StepProgress.CREATOR);
        remarks = in.readString();
    }

    /**
     * CREATOR is the static field the Parcelable machinery looks up by name to rebuild a DealStep;
     * it only delegates to the Parcel constructor.
     */
    public static final Creator<DealStep> CREATOR = new Creator<DealStep>() {
        @Override
        public DealStep createFromParcel(Parcel in) {
            return new DealStep(in);
        }

        @Override
        public DealStep[] newArray(int size) {
            return new DealStep[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public List<StepProgress> getProgress() {
        return progress;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getTitle() {
        return title;
    }

    public void setProgress(List<StepProgress> progress) {
        this.progress = progress;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeTypedList(progress);
        dest.writeString(remarks);
    }

    /**
     * One progress entry of a step, with a title, a type string and a warning flag; it is both
     * Parcelable and Serializable so it fits either way DealStep travels.
     */
    public static class StepProgress implements Parcelable, Serializable {

        private String title;
        private boolean warning;
        private String type;

        public StepProgress() {
        }

        /**
         * Reads title, type, then the warning byte, matching writeToParcel's order; any nonzero
         * byte counts as true.
         */
        protected StepProgress(Parcel in) {
            title = in.readString();
            type = in.readString();
            warning = in.readByte() != 0;
        }

        public static final Creator<StepProgress> CREATOR = new Creator<StepProgress>() {
            @Override
            public StepProgress createFromParcel(Parcel in) {
                return new StepProgress(in);
            }

            @Override
            public StepProgress[] newArray(int size) {
                return new StepProgress[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public boolean isWarning() {
            return warning;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setWarning(boolean warning) {
            this.warning = warning;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(type);
            // The flag travels as a single byte, 1 for true and 0 for false, which the Parcel
            // constructor turns back into a boolean.
            dest.writeByte((byte) (warning ? 1 : 0));
        }
    }
}
