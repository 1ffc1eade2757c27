/*
 * Pairs a knowledge item with an int type code for one entry of the home-page scrolling news; the
 * code's meanings are set by its users.
 */
package com.peldavik.house.data.model;

/**
 * 首页滚动新闻
 */

public class IndexMarqueeData {
    private KnowledgeInfo knowledgeInfo;
    private int type;

    public KnowledgeInfo getKnowledgeInfo() {
        return knowledgeInfo;
    }

    public int getType() {
        return type;
    }

    public void setKnowledgeInfo(KnowledgeInfo knowledgeInfo) {
        this.knowledgeInfo = knowledgeInfo;
    }

    public void setType(int type) {
        this.type = type;
    }
}
