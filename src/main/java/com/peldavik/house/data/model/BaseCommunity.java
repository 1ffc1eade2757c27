/*
 * Carries summary data for one residential community and formats parts of it as short Chinese
 * labels: sale and rental counts, average price, and an address built from district and business
 * area. It can pass between Android components as a Parcelable and also implements Serializable.
 * The Parcel constructor and writeToParcel must read and write the same fields in the same order.
 * Some getters substitute defaults, such as an empty string for a missing image or remark, and id
 * when community_id is zero.
 */
package com.peldavik.house.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.peldavik.base.util.StringUtils;
import com.peldavik.base.util.StringUtils;

import java.io.Serializable;

public class BaseCommunity implements Parcelable,Serializable {
    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding a field to one side
     * without the other shifts every later read and corrupts the object.
     */
    protected BaseCommunity(Parcel in) {
        id = in.readInt();
        community_id = in.readInt();
        name = in.readString();
        image = in.readString();
        businessName = in.readString();
        districtName = in.readString();
        remark = in.readString();
        avgPrice = in.readInt();
        houseCount = in.readInt();
        rentingCount = in.readInt();
        latest_prospect = in.readLong();
        key = in.readString();
        score = in.readString();
        // The cast holds because writeToParcel wrote price with writeSerializable.
        this.price = (Community.PriceBean) in.readSerializable();
    }

    /**
     * CREATOR is the static field the Parcelable contract requires for rebuilding instances and
     * arrays from a Parcel.
     */
    public static final Creator<BaseCommunity> CREATOR = new Creator<BaseCommunity>() {
        @Override
        public BaseCommunity createFromParcel(Parcel in) {
            return new BaseCommunity(in);
        }

        @Override
        public BaseCommunity[] newArray(int size) {
            return new BaseCommunity[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        // A null image and an empty image both come back as an empty string.
        if (StringUtils.isEmpty(image)) {
            return "";
        }

        return image;
    }

    public String getFmtSecondHouseCount() {
        // There is no zero check, so an empty count still reads 在售0套 (0 on sale).
        return "在售"+houseCount+"套";
    }

    public String getFmtAvgPrice() {
        // A non-positive average, including the unset default 0, gives 暂无均价 (no average price);
        // 8500 gives 均价8500元/㎡.
        return avgPrice > 0 ? "均价"+avgPrice+"元/㎡" : "暂无均价";
    }

    public String getAddress() {
        // District comes first with a trailing space. District and business give "D B", district
        // alone gives "D " with the space kept, business alone gives just its name, and neither
        // gives an empty string.
        String address = "";
        if (StringUtils.isNotEmpty(districtName)) {
            address += districtName + " ";
        }
        if (StringUtils.isNotEmpty(businessName)) {
            address += businessName;
        }
        return address;
    }

    public String getFmtRentingHouseCount() {
        return "在租"+rentingCount+"套";
    }

    /**
     * 小区Id
     */
    private int id;
    /**
     * 小区名称
     */
    private String name;
    /**
     * 小区描述
     */
    private String remark;
    /**
     * 小区封面
     */
    @JSONField(name = "cover")
    private String image;
    /**
     * 商圈
     */
    @JSONField(name = "business_name")
    private String businessName;
    /**
     * 区域名称
     */
    @JSONField(name = "district_name")
    private String districtName;
    /**
     * 二手房平均价格
     */
    @JSONField(name = "price_avg")
    private int avgPrice;
    /**
     * 二手房总数
     */
    @JSONField(name = "houses_count")
    private int houseCount;
    /**
     * 出租房总数
     */
    @JSONField(name = "rents_count")
    private int rentingCount;
    private long latest_prospect;
    private String key;

    /**
     * 总评分信息
     */
    @JSONField(name = "value_avg")
    private String score;
    /**
     * Carried through the parcel as a Serializable rather than field by field.
     */
    private Community.PriceBean price;

    public int getCommunity_id() {
        // Falls back to id when community_id is 0, so a record with only id still yields an
        // identifier: community_id 0 and id 42 give 42.
        return community_id == 0 ? id : community_id;
    }

    public void setCommunity_id(int community_id) {
        this.community_id = community_id;
    }

    private int community_id;

    public String getDistrictName() {
        return districtName;
    }


    /**
     * Leaves every field at its Java default (0 or null), which the formatting getters map to
     * placeholders.
     */
    public BaseCommunity() {
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setId(int id) {
        this.id = id;

    }

    public void setAvgPrice(int avgPrice) {
        this.avgPrice = avgPrice;
    }

    public int getAvgPrice() {
        return avgPrice;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setHouseCount(int houseCount) {
        this.houseCount = houseCount;
    }

    public int getHouseCount() {
        return houseCount;
    }


    public void setRentingCount(int rentingCount) {
        this.rentingCount = rentingCount;

    }

    public int getRentingCount() {
        return rentingCount;
    }



    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the read order of the Parcel constructor; keep the two in step.
        dest.writeInt(id);
        dest.writeInt(community_id);
        dest.writeString(name);
        dest.writeString(image);
        dest.writeString(businessName);
        dest.writeString(districtName);
        dest.writeString(remark);
        dest.writeInt(avgPrice);
        dest.writeInt(houseCount);
        dest.writeInt(rentingCount);
        dest.writeLong(latest_prospect);
        dest.writeString(key);
        dest.writeString(score);
        dest.writeSerializable(price);
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLatest_prospect(long latest_prospect) {
        this.latest_prospect = latest_prospect;
    }

    public long getLatest_prospect() {
        return latest_prospect;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setPrice(Community.PriceBean price) {
        this.price = price;
    }

    public Community.PriceBean getPrice() {
        return price;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    /**
     * auctionCount maps to auction_houses_count but is not part of the parcel order above, so it
     * reads as 0 on an object rebuilt from a Parcel.
     */
    @JSONField(name = "auction_houses_count")
    private int auctionCount;

    public int getAuctionCount() {
        return auctionCount;
    }

    public void setAuctionCount(int auctionCount) {
        this.auctionCount = auctionCount;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written to the parcel.
        return 0;
    }
}
