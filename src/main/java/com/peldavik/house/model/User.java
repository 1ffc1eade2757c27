/*
 * Holds one user's profile data (id, nickname, avatar URL, sex as both an int and a string, name,
 * telephone, a rating, registration time and a listing count) behind plain getters and setters,
 * and is Serializable so it can be stored or passed as a single object.
 */
package com.peldavik.house.model;

import java.io.Serializable;

public class User implements Serializable{

    /**用户ID"id"*/
    private String id;

    /** 昵称 "nickname"*/
    private String nickname;

    /**微信头像url"headimgurl"*/
    private String headimgurl;

    /**"sex"*/
    private int sex;

    /**"sex_str"*/
    private String sex_str;

    /**姓名 "name"*/
    private String name;

    /**电话 "telephone"*/
    private String telephone;

    /**好评率 "chat_ratio"*/
    private float chat_ratio;

    /***是否绑定微信号"bind_weixin"*/
    private boolean bind_weixin;

    /**注册时间    create_time*/
    private String create_time;

    /**"house_count" //发布房源数*/
    private int house_count;


    /**
     * A float rating with no range check; it reads 0 until it is set.
     */
    public float getChat_ratio() {
        return chat_ratio;
    }

    public String getCreate_time() {
        return create_time;
    }

    /**
     * Null becomes an empty string so callers need no null check; getId, getSex_str, getTelephone
     * and getCreate_time have no such fallback and can return null.
     */
    public String getHeadimgurl() {
        return headimgurl == null ? "" : headimgurl;
    }

    /**
     * Reads 0 until it is set.
     */
    public int getHouse_count() {
        return house_count;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getNickname() {
        return nickname == null ? "" : nickname;
    }

    /**
     * The int code and sex_str are set separately, and nothing keeps the two in step.
     */
    public int getSex() {
        return sex;
    }

    public String getSex_str() {
        return sex_str;
    }

    public String getTelephone() {
        return telephone;
    }

    public boolean isBind_weixin() {
        return bind_weixin;
    }

    public void setBind_weixin(boolean bind_weixin) {
        this.bind_weixin = bind_weixin;
    }

    public void setChat_ratio(float chat_ratio) {
        this.chat_ratio = chat_ratio;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public void setHouse_count(int house_count) {
        this.house_count = house_count;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSex_str(String sex_str) {
        this.sex_str = sex_str;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

}
