/*
 * Describes one image record (id, type int, type name and large-image URL) that can move between
 * Android components either by Java serialization or as a Parcelable. The Parcel constructor reads
 * fields in exactly the order writeToParcel writes them: id, type, pictype_name, realpicurl.
 * CREATOR calls that constructor to rebuild instances.
 */
package com.peldavik.house.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class NewHouseImageInfo implements Serializable, Parcelable {
    private int id;
    private int type;
    private String pictype_name; //类型
    private String realpicurl;//大图

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getPictype_name() {
        return pictype_name;
    }

    public String getRealpicurl() {
        return realpicurl;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setPictype_name(String pictype_name) {
        this.pictype_name = pictype_name;
    }

    public void setRealpicurl(String realpicurl) {
        this.realpicurl = realpicurl;
    }

    public NewHouseImageInfo() {

    }

    protected NewHouseImageInfo(Parcel in) {
        // Must mirror writeToParcel field for field; adding a field to one side without the other
        // shifts every later read.
        this.id = in.readInt();
        this.type = in.readInt();
        this.pictype_name = in.readString();
        this.realpicurl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.type);
        dest.writeString(this.pictype_name);
        dest.writeString(this.realpicurl);
    }

    public static final Creator<NewHouseImageInfo> CREATOR = new Creator<NewHouseImageInfo>() {
        @Override
        public NewHouseImageInfo createFromParcel(Parcel source) {
            return new NewHouseImageInfo(source);
        }

        @Override
        public NewHouseImageInfo[] newArray(int size) {
            return new NewHouseImageInfo[size];
        }
    };
}
