/*
 * Shape of a group record as the server sends it, with snake_case field names and a nested
 * MemberBean for each member. GroupInfo reads it once: it copies the group fields and sorts
 * members into customer or owner by user type. Getters return stored values unchanged, except
 * MemberBean.getUser_type, which maps null to "".
 */
package com.peldavik.house.model;

import java.util.List;

public class ServerGroup {

    private String faceUrl;
    private String member_id;
    private String group_id;
    /**
     * create_time and update_time are long here, while MemberBean.create_time is a String.
     */
    private long create_time;
    private long update_time;
    private String name;
    private String house_id;
    private boolean house_deleted;
    /**
     * Left null unless set; GroupInfo's constructor loops over it directly, so a group passed
     * there needs a list, which may be empty.
     */
    private List<MemberBean> memberList;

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

    public List<MemberBean> getMemberList() {
        return memberList;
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

    public void setMemberList(List<MemberBean> memberList) {
        this.memberList = memberList;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    /**
     * One group member; in GroupInfo its user_type decides whether it fills the customer fields
     * ("1") or the owner fields ("2").
     */
    public static class MemberBean {

        private String member_id;
        private String headimgurl;
        private String create_time;
        private String member_name;
        /**
         * Copied into GroupInfo as the customer or owner reply degree; reads 0 when absent.
         */
        private float chat_ratio;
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

        public String getUser_type(){
            // Null becomes "", so callers can call equals on the result directly; a member with no
            // type matches neither "1" nor "2".
            return user_type == null ? "" :user_type;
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
