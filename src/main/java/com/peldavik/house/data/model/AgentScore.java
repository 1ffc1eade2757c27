/*
 * Plain bean for one service review of an agent: an id, a numeric score, free comment text, a date
 * string, the reviewing user and tag strings, read through getters and filled through setters.
 */
package com.peldavik.house.data.model;

import java.util.List;

/**
 * 经纪人服务评价
 */
public class AgentScore {

    private int id;
    /**
     * A float, so fractional scores such as 4.5 fit; no range is enforced here.
     */
    private float score;
    private String comment;
    /**
     * Kept as a string as received; no parsing or format is applied in this class.
     */
    private String date;
    private User user;
    /**
     * Tag texts as plain strings, not AgentTag objects; null until set.
     */
    private List<String> tags;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }
}
