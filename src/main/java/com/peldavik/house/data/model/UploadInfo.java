/*
 * Image upload record that can travel between Android components as a Parcelable. writeToParcel
 * writes id, path, type, sort, status and progress in that order, and CREATOR calls the Parcel
 * constructor, which reads them back in the same order.
 */
package com.peldavik.house.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 待上传/已上传的图片；status 0 未上传，1 上传中，2 完成，3 失败
 */
public class UploadInfo implements Parcelable {

    private String id;
    private String path;
    private int type;
    /**
     * An int position; nothing here keeps values unique or in sequence.
     */
    private int sort;
    private int status;
    /**
     * A string, not a number, so progress text is stored as given.
     */
    private String progress;

    public UploadInfo() {
    }

    /**
     * Reads must match writeToParcel field for field: swapping two reads of the same kind, such as
     * type and sort, silently mixes the values.
     */
    protected UploadInfo(Parcel in) {
        id = in.readString();
        path = in.readString();
        type = in.readInt();
        sort = in.readInt();
        status = in.readInt();
        progress = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(path);
        dest.writeInt(type);
        dest.writeInt(sort);
        dest.writeInt(status);
        dest.writeString(progress);
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are flattened into the parcel.
        return 0;
    }

    /**
     * Android finds this static field by the name CREATOR to rebuild objects and arrays, so
     * renaming it breaks unparceling.
     */
    public static final Creator<UploadInfo> CREATOR = new Creator<UploadInfo>() {
        @Override
        public UploadInfo createFromParcel(Parcel in) {
            return new UploadInfo(in);
        }

        @Override
        public UploadInfo[] newArray(int size) {
            return new UploadInfo[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }
}
