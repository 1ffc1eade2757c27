/*
 * Represents one update notice for a house, mapping the JSON keys change_types_str, has_read and
 * create_time onto clearer field names.
 */
package com.peldavik.house.data.model;

import com.alibaba.fastjson.annotation.JSONField;

public class NewHouseUpdateMsg {

    private BaseNewHouse newhouse;
    @JSONField(name = "change_types_str")
    private String changeContent;
    @JSONField(name = "has_read")
    private boolean read;
    /**
     * Held as a long; no unit conversion is done here.
     */
    @JSONField(name = "create_time")
    private long time;

    public BaseNewHouse getNewhouse() {
        return newhouse;
    }

    public String getChangeContent() {
        // Falls back to 有信息更新 only when the field is null; an empty string is returned as is.
        if (changeContent == null) {
            return "有信息更新";
        } else {
            return changeContent;
        }
    }

    public boolean isRead() {
        return read;
    }

    public long getTime() {
        return time;
    }

    public void setNewhouse(BaseNewHouse newhouse) {
        this.newhouse = newhouse;
    }

    public void setChangeContent(String changeContent) {
        this.changeContent = changeContent;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
