package com.peldavik.house.data.db.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * Because the index is unique, a second row with the same fav_id and city_id pair violates the
 * constraint.
 */
@Entity(
        indices= {@Index(value = {"fav_id","city_id"}, unique = true)}
)
public class HouseFav {

    @PrimaryKey(autoGenerate = true)
    private int id;

    @ColumnInfo(name = "user_id")
    private String userId; // 用户id

    @ColumnInfo(name = "fav_id")
    private String favId; // 房源id

    @ColumnInfo(name = "city_id")
    private String cityId; // 城市id

    @ColumnInfo(name = "house_id")
    private long houseId; // 房源Id


    public String getCityId() {
        return cityId;
    }

    public String getFavId() {
        return favId;
    }

    public long getHouseId() {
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

    public void setFavId(String favId) {
        this.favId = favId;
    }

    public void setHouseId(long houseId) {
        this.houseId = houseId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
