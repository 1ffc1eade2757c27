/*
 * Bean for a push payload: an action string, a title, a text and a fastjson JSONObject of extra
 * data.
 */
package com.peldavik.house.data.model;

import com.alibaba.fastjson.JSONObject;

/**
 * 推送消息：action 形如 "notification:html"，message 为附带数据
 */
public class PayloadMessage {

    private String action;
    private String title;
    private String text;
    /**
     * Kept as a fastjson JSONObject, so its content stays untyped; readers fetch keys by name and
     * must handle missing ones, for which fastjson returns null.
     */
    private JSONObject message;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public JSONObject getMessage() {
        return message;
    }

    public void setMessage(JSONObject message) {
        this.message = message;
    }
}
