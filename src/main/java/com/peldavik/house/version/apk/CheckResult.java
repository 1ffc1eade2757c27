/*
 * Carries the result of an update check, an update flag plus the version info, as a Parcelable so
 * it can go through Intents or Bundles. writeToParcel and the Parcel constructor must read and
 * write the fields in the same order: the flag byte first, then the version info.
 */
package com.peldavik.house.version.apk;

import android.os.Parcel;
import android.os.Parcelable;

import com.peldavik.house.data.model.AppVersionInfo;

public class CheckResult implements Parcelable{
    boolean needUpdate;
    AppVersionInfo versionInfo;

    /**
     * Reads in the order writeToParcel writes; swapping the two reads would misread the stream. It
     * uses AppVersionInfo's class loader for the nested parcelable.
     */
    protected CheckResult(Parcel in) {
        needUpdate = in.readByte() != 0;
        versionInfo = in.readParcelable(AppVersionInfo.class.getClassLoader());
    }

    /**
     * Android finds this public static field by name to rebuild instances from a Parcel.
     */
    public static final Creator<CheckResult> CREATOR = new Creator<CheckResult>() {
        @Override
        public CheckResult createFromParcel(Parcel in) {
            return new CheckResult(in);
        }

        @Override
        public CheckResult[] newArray(int size) {
            return new CheckResult[size];
        }
    };

    public CheckResult() {
    }

    public AppVersionInfo getVersionInfo() {
        return versionInfo;
    }

    public boolean isNeedUpdate() {
        return needUpdate;
    }

    public void setNeedUpdate(boolean needUpdate) {
        this.needUpdate = needUpdate;
    }

    public void setVersionInfo(AppVersionInfo versionInfo) {
        this.versionInfo = versionInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A boolean is written as one byte, 1 or 0, and any nonzero byte reads back as true.
        dest.writeByte((byte) (needUpdate ? 1 : 0));
        dest.writeParcelable(versionInfo, flags);
    }
}
