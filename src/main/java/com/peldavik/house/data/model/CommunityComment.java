/*
 * Gathers a community's rating summary into one Serializable object: agent comments, a count, an
 * average and per-item CommunityScore values. fastjson fills each field through the renamed key on
 * it.
 */
package com.peldavik.house.data.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CommunityComment implements Serializable {

    @JSONField(name = "data")
    private List<CommunityAgentComment> agentCommentList;
    @JSONField(name = "total_count")
    private int totalCount;
    @JSONField(name = "value_avg")
    private float avgScore;
    /**
     * Declared as ArrayList rather than List, so the setter accepts only an ArrayList.
     */
    @JSONField(name = "list")
    private ArrayList<CommunityScore> scoreList;

    /**
     * Setting zero matches the int default. Both lists stay null until set, so their getters can
     * return null.
     */
    public CommunityComment() {
        this.totalCount = 0;
    }

    public List<CommunityAgentComment> getAgentCommentList() {
        return agentCommentList;
    }

    public float getAvgScore() {
        return avgScore;
    }

    public ArrayList<CommunityScore> getScoreList() {
        return scoreList;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setAgentCommentList(List<CommunityAgentComment> agentCommentList) {
        this.agentCommentList = agentCommentList;
    }

    public void setAvgScore(float avgScore) {
        this.avgScore = avgScore;
    }

    public void setScoreList(ArrayList<CommunityScore> scoreList) {
        this.scoreList = scoreList;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
