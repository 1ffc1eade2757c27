/*
 * Holds an invite code with its remaining and maximum use counts and a price range, filled from
 * JSON through fastjson keys and passed between Android components as a Parcelable. CREATOR
 * rebuilds an instance by calling the Parcel constructor, which reads values back in the same
 * order writeToParcel writes them.
 */
package com.peldavik.house.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class OwnInviteInfo implements Parcelable {
    /**
     * Android looks up this static field by name to unmarshal the class; newArray only allocates
     * an array of nulls.
     */
    public final static Parcelable.Creator<OwnInviteInfo> CREATOR = new Parcelable.Creator<OwnInviteInfo>() {
        @Override
        public OwnInviteInfo createFromParcel(Parcel source) {
            return new OwnInviteInfo(source);
        }

        @Override
        public OwnInviteInfo[] newArray(int size) {
            return new OwnInviteInfo[size];
        }
    };
    /**
     * The invite code is stored under the JSON key _id.
     */
    @JSONField(name = "_id")
    private String inviteCode;
    @JSONField(name = "remainder_times")
    private int remainderCount;
    @JSONField(name = "max_use_times")
    private int maxUseCount;
    @JSONField(name = "max_price")
    private int maxPrice;
    @JSONField(name = "min_price")
    private int minPrice;

    public OwnInviteInfo(){}

    /**
     * Reads fields in the exact order writeToParcel writes them: code, max price, remainder, max
     * uses, min price. Reordering either side alone would shift values into the wrong fields.
     */
    protected OwnInviteInfo(Parcel in) {
        this.inviteCode = in.readString();
        this.maxPrice = in.readInt();
        this.remainderCount = in.readInt();
        this.maxUseCount = in.readInt();
        this.minPrice = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public int getMaxPrice() {
        return maxPrice;
    }

    public int getMaxUseCount() {
        return maxUseCount;
    }

    public int getMinPrice() {
        return minPrice;
    }

    public int getRemainderCount() {
        return remainderCount;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setMaxPrice(int maxPrice) {
        this.maxPrice = maxPrice;
    }

    public void setMaxUseCount(int maxUseCount) {
        this.maxUseCount = maxUseCount;
    }

    public void setMinPrice(int minPrice) {
        this.minPrice = minPrice;
    }

    public void setRemainderCount(int remainderCount) {
        this.remainderCount = remainderCount;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.inviteCode);
        dest.writeInt(this.maxPrice);
        dest.writeInt(this.remainderCount);
        dest.writeInt(this.maxUseCount);
        dest.writeInt(this.minPrice);
    }
}
