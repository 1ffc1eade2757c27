/*
 * Holds one agent comment on a community as decoded from JSON: the HouseAgent, the comment text,
 * its date string, an id, and an int read from fun_status into isEssence. Only getComment and
 * getDate change values on read, turning null into an empty string.
 */
package com.peldavik.house.data.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.peldavik.base.util.AppContext;

import java.io.Serializable;

public class CommunityAgentComment implements Serializable {

    private HouseAgent agent;
    /**
     * getIsEssence returns the int from fun_status unchanged, and no meaning is given to its
     * values here.
     */
    @JSONField(name = "fun_status")
    private int isEssence;

    private String comment;
    private String date;

    private int id;

    public HouseAgent getAgent() {
        return agent;
    }

    public String getComment() {
        return AppContext.nullToEmpty(comment);
    }

    public String getDate() {
        return AppContext.nullToEmpty(date);
    }

    public int getId() {
        return id;
    }

    public int getIsEssence() {
        return isEssence;
    }

    public void setAgent(HouseAgent agent) {
        this.agent = agent;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsEssence(int isEssence) {
        this.isEssence = isEssence;
    }
}
