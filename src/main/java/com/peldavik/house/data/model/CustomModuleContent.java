package com.peldavik.house.data.model;

import com.peldavik.house.share.ShareInfo;

/**
 * 首页自定义模块的内容条目
 */
public class CustomModuleContent {

    private String title;
    private String link;
    private ShareInfo share;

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
}
