package com.peldavik.house.data.db.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * 用户的对比房源
 */
@Entity(
        indices = {@Index(value = {"house_id", "user_id", "city_id"}, unique = true)}
)
public class CompareHouse {
    // Left at 0 before insert so Room generates the value.
    @PrimaryKey(autoGenerate = true)
    private int id;

    // The same house may repeat only under another user or another city.
    @ColumnInfo(name = "house_id")
    private int houseId;
    @ColumnInfo(name = "user_id")
    private String userId;
    @ColumnInfo(name = "city_id")
    private String cityId;

    public String getCityId() {
        return cityId;
    }

    public int getHouseId() {
        return houseId;
    }

    public int getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setHouseId(int houseId) {
        this.houseId = houseId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
