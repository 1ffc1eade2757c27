/*
 * Describes one community with ids, names, a_lat, a_lng and a count, sortable through compareTo
 * and passable between Android components as a Parcelable. The Parcel constructor and
 * writeToParcel must list the same fields in the same order, because a Parcel stores values
 * without names.
 */
package com.peldavik.house.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class Community_ implements Comparable, Parcelable {

    private int id;
    private String business_name;
    private String district_name;
    private int business_id;
    private double a_lat;
    private double a_lng;

    private String name;

    /**
     * The only field compareTo looks at, so two communities with equal count compare as 0 whatever
     * their other fields hold.
     */
    private int count;

    public Community_() {
    }

    // Sorts by count, highest first
    @Override
    public int compareTo(@NonNull Object o) {
        // A null or non-Community_ argument gives -1, placing this object before it. Otherwise the
        // result is other.count minus this.count: with this.count 3 and other 7 it returns 4, so
        // this sorts after the busier one.
        if (o == null || (!(o instanceof Community_))) {
            return -1;
        } else {
            return ((Community_) o).count - count;
        }
    }

    public double getA_lat() {
        return a_lat;
    }

    public double getA_lng() {
        return a_lng;
    }

    public int getBusiness_id() {
        return business_id;
    }

    public String getBusiness_name() {
        return business_name;
    }

    public int getCount() {
        return count;
    }

    public String getDistrict_name() {
        return district_name;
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

    public void setBusiness_id(int business_id) {
        this.business_id = business_id;
    }

    public void setBusiness_name(String business_name) {
        this.business_name = business_name;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDistrict_name(String district_name) {
        this.district_name = district_name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Reads a_lng before a_lat, the same order writeToParcel uses. Swapping the order on either
     * side only would exchange the two values.
     */
    protected Community_(Parcel in) {
        id = in.readInt();
        business_name = in.readString();
        district_name = in.readString();
        name = in.readString();
        business_id = in.readInt();
        a_lng = in.readDouble();
        a_lat = in.readDouble();
        count = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(business_name);
        parcel.writeString(district_name);
        parcel.writeString(name);
        parcel.writeInt(business_id);
        parcel.writeDouble(a_lng);
        parcel.writeDouble(a_lat);
        parcel.writeInt(count);
    }

    /**
     * Parcel readers use this CREATOR to rebuild instances through the protected Parcel
     * constructor.
     */
    public static final Creator<Community_> CREATOR = new Creator<Community_>() {
        @Override
        public Community_ createFromParcel(Parcel in) {
            return new Community_(in);
        }

        @Override
        public Community_[] newArray(int size) {
            return new Community_[size];
        }
    };
}
