/*
 * Holds a business area with numeric ids, optional string ids, a name and coordinates. getBid and
 * getDid prefer the string ids and fall back to id and district_id when those are empty, so
 * callers always get a non-null id string. getName likewise turns null into "". Parcelling relies
 * on the Parcel constructor and writeToParcel sharing one field order.
 */
package com.peldavik.house.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.peldavik.base.util.StringUtils;

public class HotBusiness implements Parcelable {

    private int id;
    private int district_id;
    private String bid;
    private String did;

    private String name;


    /**
     * Coordinates are stored as strings; nothing in this class parses them.
     */
    private String a_lng;
    private String a_lat;

    public HotBusiness() {
    }

    /**
     * Reads bid, did, name, a_lng, a_lat, id and district_id from the parcel.
     */
    protected HotBusiness(Parcel in) {
        bid = in.readString();
        did = in.readString();
        name = in.readString();

        a_lng = in.readString();
        a_lat = in.readString();
        // The ints come after all the strings, and moving a field in only one of the two methods
        // would shift every later read.
        id = in.readInt();
        district_id = in.readInt();
    }

    public static final Creator<HotBusiness> CREATOR = new Creator<HotBusiness>() {
        @Override
        public HotBusiness createFromParcel(Parcel in) {
            return new HotBusiness(in);
        }

        @Override
        public HotBusiness[] newArray(int size) {
            return new HotBusiness[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getA_lat() {
        return a_lat;
    }

    public String getA_lng() {
        return a_lng;
    }

    public String getBid() {
      // Falls back to the numeric id when bid is empty, so id 12 with a null bid gives "12".
      return  StringUtils.isEmpty(this.bid) ? String.valueOf(this.id) : this.bid;
    }

    /**
     * Same fallback as getBid: with did null and district_id 4 it returns "4", and an unset
     * district_id gives "0".
     */
    public String getDid() {
       return  StringUtils.isEmpty(this.did) ? String.valueOf(this.district_id) : this.did;
    }

    public int getDistrict_id() {
        return district_id;
    }

    public int getId() {
        return id;
    }

    /**
     * A null name comes back as "", so it can go straight into text.
     */
    public String getName() {
        String result = this.name;
        if (result == null) {
            result = "";
        }
        return result;
    }

    public void setA_lat(String a_lat) {
        this.a_lat = a_lat;
    }

    public void setA_lng(String a_lng) {
        this.a_lng = a_lng;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public void setDistrict_id(int district_id) {
        this.district_id = district_id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor: bid, did, name, a_lng, a_lat, id, district_id.
        dest.writeString(bid);
        dest.writeString(did);
        dest.writeString(name);

        dest.writeString(a_lng);
        dest.writeString(a_lat);
        dest.writeInt(id);
        dest.writeInt(district_id);
    }
}
