/*
 * Holds one agent quote for the discovery feed: the quoted text and the HouseAgent it belongs to.
 */
package com.peldavik.house.data.model;

/**
 * 经纪人说
 */
public class DiscoveryAgentSay {

    private String content;
    private HouseAgent agent;

    public HouseAgent getAgent() {
        return agent;
    }

    public String getContent() {
        return content;
    }

    public void setAgent(HouseAgent agent) {
        this.agent = agent;
    }

    public void setContent(String content) {
        this.content = content;
    }


}
