/*
 * Room entity for one row in a table named after the class, keyed by a string the caller builds
 * rather than a generated id; city_id and user_id get explicit column names, while type, data and
 * time keep their field names as columns.
 */
package com.peldavik.house.data.db.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 搜索历史 数据表
 */
@Entity
public class CommunitySearchHistory {
    /**
     * Must be set before insert because the key column is NOT NULL; two rows sharing a key collide
     * on the primary key.
     */
    @NonNull
    @PrimaryKey
    private String primaryKey;
    @ColumnInfo(name = "city_id")
    private String cityId;
    @ColumnInfo(name = "user_id")
    private String userId;
    private int type;
    private String data;
    private long time;

    public String getCityId() {
        return cityId;
    }

    public String getData() {
        return data;
    }

    @NonNull
    public String getPrimaryKey() {
        return primaryKey;
    }

    public long getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setPrimaryKey(@NonNull String primaryKey) {
        this.primaryKey = primaryKey;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
