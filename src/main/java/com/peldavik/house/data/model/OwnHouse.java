/*
 * Extends BaseHouse with the community the house belongs to, a claiming agent and an integer
 * soft-delete marker. It is Serializable, so it can be passed whole as a Java serialized object.
 */
package com.peldavik.house.data.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class OwnHouse extends BaseHouse implements Serializable {
    /**
     * Fastjson fills this field from the JSON key own_community rather than ownCommunity.
     */
    @JSONField(name = "own_community")
    private BaseCommunity ownCommunity;

    private HouseAgent claim_agent;
    private int soft_deleted;

    public HouseAgent getClaim_agent() {
        return claim_agent;
    }

    public BaseCommunity getOwnCommunity() {
        return ownCommunity;
    }

    public int getSoft_deleted() {
        return soft_deleted;
    }

    public void setClaim_agent(HouseAgent claim_agent) {
        this.claim_agent = claim_agent;
    }

    public void setOwnCommunity(BaseCommunity ownCommunity) {
        this.ownCommunity = ownCommunity;
    }

    public void setSoft_deleted(int soft_deleted) {
        this.soft_deleted = soft_deleted;
    }
}
