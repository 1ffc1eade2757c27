/*
 * Describes a chat group as fastjson reads it: ids, name, avatar, times, flags, the last message
 * kept raw, and a list of MemberBean entries. Accessors only store and return values. The one
 * exception is MemberBean.getUser_type, which replaces null with an empty string.
 */
package com.peldavik.house.data.model;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 管理群组的数据
 */

public class ServerGroup {

    private long create_time;
    private String faceUrl;
    private String group_id;
    private boolean house_deleted;
    private String house_id;
    /**
     * The accessors isNew and setNew would name the property "new", so the annotation ties this
     * field to the JSON key is_new instead.
     */
    @JSONField(name="is_new")
    private boolean isNew;
    /**
     * Left as an untyped fastjson JSONObject, so readers pick fields out by key when they use it.
     */
    private JSONObject last_message;
    private String member_id;
    private String name;
    private long update_time;

    public long getCreate_time() {
        return create_time;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getGroup_id() {
        return group_id;
    }

    public String getHouse_id() {
        return house_id;
    }

    public JSONObject getLast_message() {
        return last_message;
    }

    public String getMember_id() {
        return member_id;
    }

    public String getName() {
        return name;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public boolean isHouse_deleted() {
        return house_deleted;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public void setHouse_deleted(boolean house_deleted) {
        this.house_deleted = house_deleted;
    }

    public void setHouse_id(String house_id) {
        this.house_id = house_id;
    }

    public void setLast_message(JSONObject last_message) {
        this.last_message = last_message;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public List<MemberBean> getMemberList() {
        return memberList;
    }

    public void setMemberList(List<MemberBean> memberList) {
        this.memberList = memberList;
    }

    /**
     * Declared after its accessors; it stays null when the payload carries no member list.
     */
    private List<MemberBean> memberList;


    /**
     * One group member. Its create_time is a String, while the group's own times are longs.
     */
    public static class MemberBean{

        /**
         * Kept as a float with no range check.
         */
        private float chat_ratio;
        private String create_time;
        private String headimgurl;
        private String member_id;
        private String member_name;
        private String user_type;

        public float getChat_ratio() {
            return chat_ratio;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public String getMember_id() {
            return member_id;
        }

        public String getMember_name() {
            return member_name;
        }

        /**
         * Returns an empty string instead of null, so callers can call equals on it or use it as a
         * key without a null check.
         */
        public String getUser_type() {
            if (user_type == null) return "";
            return user_type;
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

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public void setMember_name(String member_name) {
            this.member_name = member_name;
        }

        public void setUser_type(String user_type) {
            this.user_type = user_type;
        }
    }
}
