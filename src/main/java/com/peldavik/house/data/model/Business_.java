/*
 * Represents a business district with an id, a name, a count, a String district id and a
 * latitude/longitude pair, and can be passed between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the fields in the same order (id, count,
 * name, a_lng, a_lat, district_id), because a Parcel is read back by position. clone returns a
 * field-for-field copy with count reset to 0.
 */
package com.peldavik.house.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 商圈信息
 */
public class Business_ implements Parcelable, Cloneable {

    private double a_lat;
    private double a_lng;
    private int count;
    private String district_id;
    private int id;
    private String name;

    public Business_() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, with longitude before latitude.
     * Changing one order without the other would put values into the wrong fields.
     */
    protected Business_(Parcel source) {
        this.id = source.readInt();
        this.count = source.readInt();
        this.name = source.readString();
        this.a_lng = source.readDouble();
        this.a_lat = source.readDouble();
        this.district_id = source.readString();
    }

    public double getA_lat() {
        return a_lat;
    }

    public double getA_lng() {
        return a_lng;
    }

    public int getCount() {
        return count;
    }

    public String getDistrict_id() {
        return district_id;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setA_lat(double a_lat) {
        this.a_lat = a_lat;
    }

    public void setA_lng(double a_lng) {
        this.a_lng = a_lng;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDistrict_id(String district_id) {
        this.district_id = district_id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public Business_ clone() {
        Business_ business_ = null;
        try {
            business_ = (Business_) super.clone();
            business_.setCount(0);
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return business_;
    }

    @Override
    public int describeContents() {
        // 0 tells Android the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the contract for the Parcel constructor: id, count, name, a_lng, a_lat,
        // district_id.
        dest.writeInt(id);
        dest.writeInt(count);
        dest.writeString(name);
        dest.writeDouble(a_lng);
        dest.writeDouble(a_lat);
        dest.writeString(district_id);
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild objects from a
     * Parcel.
     */
    public static final Creator<Business_> CREATOR = new Creator<Business_>() {
        @Override
        public Business_ createFromParcel(Parcel source) {
            return new Business_(source);
        }

        @Override
        public Business_[] newArray(int size) {
            return new Business_[size];
        }
    };
}
