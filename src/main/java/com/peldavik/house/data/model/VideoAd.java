/*
 * Plain holder for one video advert parsed by fastjson. The action, content and id fields match
 * JSON keys of the same name, the video_url key fills videoUrl, and the img key fills imgList as a
 * list of strings. Any field missing from the JSON stays null.
 */
package com.peldavik.house.data.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class VideoAd {

    private String action;
    private String content;
    private String id;
    @JSONField(name = "video_url")
    private String videoUrl;
    @JSONField(name = "img")
    private List<String> imgList;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }
}
