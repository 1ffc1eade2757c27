/*
 * Carries app update data: version code and name, release text, a force flag, the last forced
 * version code and a URL. It travels between Android components as a Parcelable. writeToParcel
 * writes it, and the protected Parcel constructor rebuilds it, reading fields in the same order
 * they were written.
 */
package com.peldavik.house.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AppVersionInfo implements Parcelable {
    /**
     * Parcelable requires this static CREATOR so the system can rebuild single instances and
     * arrays from a Parcel.
     */
    public static final Creator<AppVersionInfo> CREATOR = new Creator<AppVersionInfo>() {
        @Override
        public AppVersionInfo createFromParcel(Parcel source) {
            return new AppVersionInfo(source);
        }

        @Override
        public AppVersionInfo[] newArray(int size) {
            return new AppVersionInfo[size];
        }
    };
    private int versionCode;
    private int lastForceVersionCode;
    private String versionName;
    private String versionContent;
    private boolean force;
    private String url;

    public AppVersionInfo() {
    }

    /**
     * Reads int, int, string, string, byte, string, matching writeToParcel; reordering either side
     * alone shifts every later value.
     */
    protected AppVersionInfo(Parcel in) {
        this.versionCode = in.readInt();
        this.lastForceVersionCode = in.readInt();
        this.versionName = in.readString();
        this.versionContent = in.readString();
        // The boolean travels as a byte; any nonzero byte reads as true.
        this.force = in.readByte() != 0;
        this.url = in.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    public int getLastForceVersionCode() {
        return lastForceVersionCode;
    }

    public String getUrl() {
        return url;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionContent() {
        return versionContent;
    }

    public String getVersionName() {
        return versionName;
    }

    public boolean isForce() {
        return force;
    }

    public void setForce(boolean force) {
        this.force = force;
    }

    public void setLastForceVersionCode(int lastForceVersionCode) {
        this.lastForceVersionCode = lastForceVersionCode;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionContent(String versionContent) {
        this.versionContent = versionContent;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.versionCode);
        dest.writeInt(this.lastForceVersionCode);
        dest.writeString(this.versionName);
        dest.writeString(this.versionContent);
        dest.writeByte(this.force ? (byte) 1 : (byte) 0);
        dest.writeString(this.url);
    }
}
