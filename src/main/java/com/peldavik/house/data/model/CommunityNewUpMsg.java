/*
 * Represents one notice about newly listed houses, read from JSON with fastjson: an id, a creation
 * stamp, a read flag, the ids of the houses and, optionally, the houses themselves.
 */
package com.peldavik.house.data.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class CommunityNewUpMsg {

    /**
     * _id : 9
     * create_time : 1580798100
     * has_read : true
     * house_ids : [1]
     */

    @JSONField(name = "_id")
    private String id;
    @JSONField(name = "create_time")
    private long createTime;
    @JSONField(name = "has_read")
    private boolean read;
    @JSONField(name = "house_ids")
    private List<Integer> houseIdList;
    /**
     * Parsed separately from house_ids; nothing here keeps the two lists in step.
     */
    @JSONField(name = "houses")
    private List<BaseHouse> houseList;

    public long getCreateTime() {
        return createTime;
    }

    public List<Integer> getHouseIdList() {
        return houseIdList;
    }

    /**
     * Falls back to a fresh empty list when none was set, so callers can loop without a null
     * check. Items added to that fallback list are not stored.
     */
    public List<BaseHouse> getHouseList() {
        return houseList == null ? new ArrayList<>() : houseList;
    }

    public String getId() {
        return id;
    }

    public boolean isRead() {
        return read;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setHouseIdList(List<Integer> houseIdList) {
        this.houseIdList = houseIdList;
    }

    public void setHouseList(List<BaseHouse> houseList) {
        this.houseList = houseList;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
