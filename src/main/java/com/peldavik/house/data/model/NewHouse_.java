/*
 * Holds a named point with coordinates and a count. It is parcelable between Android components
 * and comparable, so that sorting puts larger counts first. The Parcel constructor reads id, name,
 * a_lng, a_lat and count in the same order writeToParcel writes them, and CREATOR uses that
 * constructor to rebuild instances.
 */
package com.peldavik.house.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class NewHouse_ implements Comparable, Parcelable {

    private int id;
    private String name;
    private double a_lng;
    private double a_lat;
    private int count;

    @Override
    public int compareTo(@NonNull Object o) {
        // Null and objects of other types both return -1, placing this object before them.
        if (o == null) return -1;
        if (o instanceof NewHouse_) {
            // Returns other.count minus this.count: with this count 3 and the other 5 the result
            // is 2, so this sorts after the other, giving descending order by count.
            return ((NewHouse_) o).count - count;
        } else {
            return -1;
        }
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getA_lng() {
        return a_lng;
    }

    public double getA_lat() {
        return a_lat;
    }

    public int getCount() {
        return count;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setA_lng(double a_lng) {
        this.a_lng = a_lng;
    }

    public void setA_lat(double a_lat) {
        this.a_lat = a_lat;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public NewHouse_() {

    }

    protected NewHouse_(Parcel in) {
        // The read order must match writeToParcel exactly, or later fields read the wrong values.
        this.id = in.readInt();
        this.name = in.readString();
        this.a_lng = in.readDouble();
        this.a_lat = in.readDouble();
        this.count = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeDouble(this.a_lng);
        dest.writeDouble(this.a_lat);
        dest.writeInt(this.count);
    }

    public static final Creator<NewHouse_> CREATOR = new Creator<NewHouse_>() {
        @Override
        public NewHouse_ createFromParcel(Parcel source) {
            return new NewHouse_(source);
        }

        @Override
        public NewHouse_[] newArray(int size) {
            return new NewHouse_[size];
        }
    };

}
