/*
 * Extends BaseHouse with the recommending agent and a recommendation text, read from the JSON keys
 * "recommend_agent" and "reason".
 */
package com.peldavik.house.data.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.peldavik.base.util.AppContext;

import java.io.Serializable;

public class AgentRecommendHouse extends BaseHouse implements Serializable {
    @JSONField(name = "recommend_agent")
    private HouseAgent recommendAgent;
    @JSONField(name = "reason")
    private String recommendReason;

    public HouseAgent getRecommendAgent() {
        return recommendAgent;
    }

    public String getRecommendReason() {
        // Passes the stored reason through AppContext.nullToEmpty rather than returning the field
        // directly.
        return AppContext.nullToEmpty(recommendReason);
    }

    public void setRecommendAgent(HouseAgent recommendAgent) {
        this.recommendAgent = recommendAgent;
    }

    public void setRecommendReason(String recommendReason) {
        this.recommendReason = recommendReason;
    }
}
