/*
 * Carries a valuation result for a home: descriptive strings, integer prices and price ranges, a
 * house count, and two nested objects, a Community.PriceBean and a HouseLoan. writeToParcel writes
 * the six strings, then the six ints, then the two nested objects as Serializable values, and the
 * Parcel constructor reads them back in exactly that order. Because writeSerializable takes
 * Serializable values, PriceBean and HouseLoan are Serializable types, and they are rebuilt by
 * Java serialization rather than through a Parcelable CREATOR.
 */
package com.peldavik.house.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class EstimateResult implements Parcelable {

    private String communityName;
    private String name;
    private String area;
    private String room;
    private String direction;
    private String address;
    private int id;
    private int unit_price;
    private int total_price;
    private int range_price_up;
    private int range_price_down;
    private int houses_count;
    private Community.PriceBean price;
    private HouseLoan loan;

    public EstimateResult() {
    }

    /**
     * This order is the contract with writeToParcel: strings, then ints, then serialized objects.
     * Reading an int where a string was written would misalign every later field.
     */
    protected EstimateResult(Parcel in) {
        communityName = in.readString();
        name = in.readString();
        area = in.readString();
        room = in.readString();
        direction = in.readString();
        address = in.readString();
        id = in.readInt();
        unit_price = in.readInt();
        total_price = in.readInt();
        range_price_up = in.readInt();
        range_price_down = in.readInt();
        houses_count = in.readInt();
        // readSerializable returns the rebuilt object typed as Serializable, hence the casts; a
        // null written by writeSerializable reads back as null.
        price = (Community.PriceBean) in.readSerializable();
        loan = (HouseLoan) in.readSerializable();
    }

    public static final Creator<EstimateResult> CREATOR = new Creator<EstimateResult>() {
        @Override
        public EstimateResult createFromParcel(Parcel in) {
            return new EstimateResult(in);
        }

        @Override
        public EstimateResult[] newArray(int size) {
            return new EstimateResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Never returns null: a missing address becomes "", so callers can show or concatenate it
     * without a check.
     */
    public String getAddress() {
        String result = address;
        if (result == null) {
            result = "";
        }
        return result;
    }

    public String getArea() {
        return area;
    }

    public String getCommunityName() {
        return communityName;
    }

    public String getDirection() {
        return direction;
    }

    public int getHouses_count() {
        return houses_count;
    }

    public int getId() {
        return id;
    }

    public HouseLoan getLoan() {
        return loan;
    }

    public String getName() {
        return name;
    }

    public Community.PriceBean getPrice() {
        return price;
    }

    public int getRange_price_down() {
        return range_price_down;
    }

    public int getRange_price_up() {
        return range_price_up;
    }

    public String getRoom() {
        return room;
    }

    public int getTotal_price() {
        return total_price;
    }

    public int getUnit_price() {
        return unit_price;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setHouses_count(int houses_count) {
        this.houses_count = houses_count;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLoan(HouseLoan loan) {
        this.loan = loan;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(Community.PriceBean price) {
        this.price = price;
    }

    public void setRange_price_down(int range_price_down) {
        this.range_price_down = range_price_down;
    }

    public void setRange_price_up(int range_price_up) {
        this.range_price_up = range_price_up;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public void setTotal_price(int total_price) {
        this.total_price = total_price;
    }

    public void setUnit_price(int unit_price) {
        this.unit_price = unit_price;
    }

    /**
     * Each int is written even when it was never set, so an unset price travels as 0 and cannot be
     * told apart from a real zero after unparceling.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(communityName);
        dest.writeString(name);
        dest.writeString(area);
        dest.writeString(room);
        dest.writeString(direction);
        dest.writeString(address);
        dest.writeInt(id);
        dest.writeInt(unit_price);
        dest.writeInt(total_price);
        dest.writeInt(range_price_up);
        dest.writeInt(range_price_down);
        dest.writeInt(houses_count);
        dest.writeSerializable(price);
        dest.writeSerializable(loan);
    }
}
