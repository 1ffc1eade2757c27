/*
 * Carries a subject's id, name, subtitle, cover and background strings, read from JSON through
 * fastjson and passed between Android components as a Parcelable. The Parcel constructor and
 * writeToParcel must handle the five strings in the same order, which CREATOR relies on when
 * rebuilding an instance.
 */
package com.peldavik.house.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class SubjectInfo implements Parcelable {
    public final static Parcelable.Creator<SubjectInfo> CREATOR = new Parcelable.Creator<SubjectInfo>() {
        @Override
        public SubjectInfo createFromParcel(Parcel source) {
            return new SubjectInfo(source);
        }

        @Override
        public SubjectInfo[] newArray(int size) {
            return new SubjectInfo[size];
        }
    };
    private String background;
    /**
     * Mapped from the JSON key _id, which here matches the field name.
     */
    @JSONField(name = "_id")
    private String _id;
    private String name;
    private String cover;
    private String sub_name;

    /**
     * Leaves every field null until the setters are called.
     */
    public SubjectInfo() {
    }

    /**
     * The order is _id, name, sub_name, cover, background, which differs from the field
     * declaration order, so any new field has to be added at the same position on both sides.
     */
    protected SubjectInfo(Parcel in) {
        this._id = in.readString();
        this.name = in.readString();
        this.sub_name = in.readString();
        this.cover = in.readString();
        this.background = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getBackground() {
        return background;
    }

    public String getCover() {
        return cover;
    }

    public String getName() {
        return name;
    }

    public String getSub_name() {
        return sub_name;
    }

    public String get_id() {
        return _id;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSub_name(String sub_name) {
        this.sub_name = sub_name;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this._id);
        dest.writeString(this.name);
        dest.writeString(this.sub_name);
        dest.writeString(this.cover);
        dest.writeString(this.background);
    }
}
