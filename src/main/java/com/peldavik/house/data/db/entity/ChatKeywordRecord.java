/*
 * Room entity holding one row per sent chat keyword; it is a plain bean, and @ColumnInfo renames
 * groupId and userId to the snake_case columns that queries must use.
 */
package com.peldavik.house.data.db.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 聊天关键词的发送记录 数据表
 */
@Entity
public class ChatKeywordRecord {

    /**
     * Room assigns the key on insert while id is 0, so a new record should leave it unset.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    @ColumnInfo(name = "group_id")
    private String groupId;
    private String type;
    @ColumnInfo(name = "user_id")
    private String userId;
    /**
     * Stored as a raw long with no unit fixed here; readers and writers must agree on it.
     */
    private long time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
