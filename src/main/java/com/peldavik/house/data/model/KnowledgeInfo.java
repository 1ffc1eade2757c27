/*
 * Bean for one knowledge entry: title, subtitle, link, image, time string and share data.
 * CustomModuleContent extends it without adding fields, so any field added here appears there too,
 * and both share these accessors.
 */
package com.peldavik.house.data.model;

import com.peldavik.house.share.ShareInfo;

/**
 * 知识/百科条目
 */
public class KnowledgeInfo {

    private String title;
    private String link;
    /**
     * Share data as a ShareInfo object; null until set, so share actions must check it first.
     */
    private ShareInfo share;
    private String image;
    /**
     * Secondary text shown with the title; a plain string, null until set.
     */
    private String sub_title;
    /**
     * Kept as a string; no date parsing or format is applied here.
     */
    private String time;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public ShareInfo getShare() {
        return share;
    }

    public void setShare(ShareInfo share) {
        this.share = share;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getSub_title() {
        return sub_title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
