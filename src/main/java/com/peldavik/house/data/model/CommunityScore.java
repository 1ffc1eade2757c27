/*
 * Holds one named score with a float value and an icon path. It can travel between Android
 * components as a Parcelable or be stored through Java serialization.
 */
package com.peldavik.house.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class CommunityScore implements Parcelable, Serializable {

    /**
     * Reads name, value and icon in the order writeToParcel writes them. Changing the order on one
     * side only would put the icon text into name.
     */
    protected CommunityScore(Parcel in) {
        name = in.readString();
        value = in.readFloat();
        icon = in.readString();
    }

    public static final Creator<CommunityScore> CREATOR = new Creator<CommunityScore>() {
        @Override
        public CommunityScore createFromParcel(Parcel in) {
            return new CommunityScore(in);
        }

        @Override
        public CommunityScore[] newArray(int size) {
            return new CommunityScore[size];
        }
    };

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public float getValue() {
        return value;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(float value) {
        this.value = value;
    }

    /**
     * icon : /uploads/20180301/963f39bb1754a6a0fffe18f5613c218b.png
     * name : 安全值
     * value : 3
     */

    private String icon;
    private String name;
    private float value;
    /**
     * The empty constructor lets JSON parsers and callers build an instance and fill it through
     * the setters.
     */
    public CommunityScore() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(name);
        parcel.writeFloat(value);
        parcel.writeString(icon);
    }
}
