package com.peldavik.house.data.db.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * 收藏小区
 *
 */
@Entity(
        indices = {@Index(value = {"fav_id", "city_id"}, unique = true)}
)
public class CommunityFav {
    // Left at 0 before insert so Room assigns the next row id; a non-zero value is written as
    // given.
    @PrimaryKey(autoGenerate = true)
    private int id;
    @ColumnInfo(name = "fav_id")
    private String favId;
    @ColumnInfo(name = "user_id")
    private String userId;
    @ColumnInfo(name = "community_id")
    private long communityId;
    @ColumnInfo(name = "city_id")
    private String cityId;

    public String getCityId() {
        return cityId;
    }

    public long getCommunityId() {
        return communityId;
    }

    public String getFavId() {
        return favId;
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

    public void setCommunityId(long communityId) {
        this.communityId = communityId;
    }

    public void setFavId(String favId) {
        this.favId = favId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
