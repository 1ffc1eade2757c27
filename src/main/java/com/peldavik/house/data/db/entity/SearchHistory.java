/*
 * Room entity storing one search-history row: a typed keyword or a chosen community with its
 * district, business area and city, tagged with a type and the user it belongs to. It is a plain
 * bean, and Room reads and writes each private field through its getter and setter. @ColumnInfo
 * gives the snake_case column names that queries must use.
 */
package com.peldavik.house.data.db.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 搜索历史 数据表（二手房、新房、租房、法拍的搜索词与小区）
 */
@Entity
public class SearchHistory {

    @PrimaryKey(autoGenerate = true)
    private int id;
    /**
     * The three ids are primitive ints, so a row with no community, district or city stores 0
     * rather than null.
     */
    @ColumnInfo(name = "community_id")
    private int communityId;
    @ColumnInfo(name = "district_id")
    private int districtId;
    @ColumnInfo(name = "city_id")
    private int cityId;
    private String name;
    @ColumnInfo(name = "district_name")
    private String districtName;
    @ColumnInfo(name = "business_name")
    private String businessName;
    /**
     * Column names come straight from the field names here, so renaming key, type, name or remark
     * renames the column and needs a Room migration.
     */
    private String key;
    private String type;
    /**
     * Kept as a long with no unit fixed in this class; writers and readers must agree on it.
     */
    @ColumnInfo(name = "search_time")
    private long searchTime;
    private String remark;
    /**
     * Lets one table hold history for several users; as a String it is null until set.
     */
    @ColumnInfo(name = "user_id")
    private String userId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCommunityId() {
        return communityId;
    }

    public void setCommunityId(int communityId) {
        this.communityId = communityId;
    }

    public int getDistrictId() {
        return districtId;
    }

    public void setDistrictId(int districtId) {
        this.districtId = districtId;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getSearchTime() {
        return searchTime;
    }

    public void setSearchTime(long searchTime) {
        this.searchTime = searchTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
