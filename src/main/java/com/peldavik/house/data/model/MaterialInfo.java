/*
 * Bean for one news or knowledge entry with the same fields as KnowledgeInfo plus a separate url;
 * it is not a subclass of KnowledgeInfo, so code must handle the two types apart.
 */
package com.peldavik.house.data.model;

import com.peldavik.house.share.ShareInfo;

/**
 * 资讯/知识条目
 */
public class MaterialInfo {

    private String title;
    private String sub_title;
    /**
     * Both link and url are kept; nothing in this class says which one a screen should open.
     */
    private String link;
    private String url;
    private String image;
    /**
     * Kept as a string; no date parsing or format is applied in this class.
     */
    private String time;
    /**
     * Share data as a ShareInfo object; null until set, so share actions must check it first.
     */
    private ShareInfo share;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSub_title() {
        return sub_title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public ShareInfo getShare() {
        return share;
    }

    public void setShare(ShareInfo share) {
        this.share = share;
    }
}
