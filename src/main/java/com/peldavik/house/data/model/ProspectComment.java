/*
 * Holds a comment text with the agent attached to it and an int update time, set and read through
 * plain accessors without checks.
 */
package com.peldavik.house.data.model;

public class ProspectComment {

    private HouseAgent agent;
    private String comment;
    private int update_time;

    public HouseAgent getAgent() {
        return agent;
    }
    public String getComment() {
        return comment;
    }
    public int getUpdate_time() {
        return update_time;
    }
    public void setAgent(HouseAgent agent) {
        this.agent = agent;
    }
    public void setComment(String comment) {
        this.comment = comment;
    }
    public void setUpdate_time(int update_time) {
        this.update_time = update_time;
    }



}
