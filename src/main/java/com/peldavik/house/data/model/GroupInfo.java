/*
 * Describes a chat group between one agent (owner) and one customer about a house, with each
 * side's name, portrait, creation time and reply degree. The ServerGroup constructor fills it by
 * splitting the member list on user_type. The getters for the customer, group and owner ids and
 * for the customer portrait turn null into "", while the other getters can return null. Every
 * field is a String, float or boolean, so the Serializable object can be passed whole.
 */
package com.peldavik.house.data.model;

import java.io.Serializable;

public class GroupInfo implements Serializable {

    public static final String HOUSE_ID = "house_id";

    private String groupId;//群id

    private String groupName;//群名称

    private String ownerId;//经纪人id

    private String ownerName;//经纪人姓名

    private String ownerPortrait;//经纪人头像

    private String ownerCreateTime;//创建时间

    /**
     * Both reply degrees stay 0 when no matching member supplies chat_ratio.
     */
    private float ownerReplyDegree;//响应度

    private String customerId;//用户id

    private String customerName;//用户姓名

    private String customerPortrait;//用户头像

    private String customerCreateTime;//创建时间

    private float customerReplyDegree;//响应度

    private String houseId;//房源id

    private boolean houseDelete;//房源是否被删除

    private boolean isNew;//如果是tim删除好友意味着群没建起来，群未建群详情会根据好友信息填充,如果建立群，isNew===false

    private String faceUrl;// 随机头像

    public GroupInfo() {
    }

    /**
     * First copies the group-level fields, then scans every member. A member with user_type "1"
     * fills the customer fields and one with "2" fills the owner fields; any other type is
     * ignored. If two members share a type, the later one in the list overwrites the earlier. The
     * member list and every user_type must be non-null, or this throws NullPointerException.
     */
    public GroupInfo(ServerGroup group) {
        groupId = group.getGroup_id();
        groupName = group.getName();
        faceUrl = group.getFaceUrl();
        houseId = group.getHouse_id();
        houseDelete = group.isHouse_deleted();
        isNew = group.isNew();
        for (ServerGroup.MemberBean memberBean : group.getMemberList()) {
            // Example: members [{type "2", id "a"}, {type "1", id "b"}] give ownerId "a" and
            // customerId "b". With no type-2 member, ownerId stays null, so getOwnerId returns ""
            // but getOwnerName returns null.
            if (memberBean.getUser_type().equals("1")) {
                customerName = memberBean.getMember_name();
                customerId = memberBean.getMember_id();
                customerPortrait = memberBean.getHeadimgurl();
                customerCreateTime = memberBean.getCreate_time();
                customerReplyDegree = memberBean.getChat_ratio();
            } else if (memberBean.getUser_type().equals("2")) {
                ownerName = memberBean.getMember_name();
                ownerId = memberBean.getMember_id();
                ownerPortrait = memberBean.getHeadimgurl();
                ownerCreateTime = memberBean.getCreate_time();
                ownerReplyDegree = memberBean.getChat_ratio();
            }
        }
    }

    public String getCustomerCreateTime() {
        return customerCreateTime;
    }

    public String getCustomerId() {
        // This null-to-empty mapping is applied only to customerId, customerPortrait, groupId and
        // ownerId; the other getters return fields as stored.
        if (customerId == null) return "";
        return customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerPortrait() {
        if (customerPortrait == null) return "";
        return customerPortrait;
    }

    public float getCustomerReplyDegree() {
        return customerReplyDegree;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getGroupId() {
        if (groupId == null) return "";
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getHouseId() {
        return houseId;
    }

    public String getOwnerCreateTime() {
        return ownerCreateTime;
    }

    public String getOwnerId() {
        if (ownerId == null) return "";
        return ownerId;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getOwnerPortrait() {
        return ownerPortrait;
    }

    public float getOwnerReplyDegree() {
        return ownerReplyDegree;
    }

    public boolean isHouseDelete() {
        return houseDelete;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setCustomerCreateTime(String customerCreateTime) {
        this.customerCreateTime = customerCreateTime;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setCustomerPortrait(String customerPortrait) {
        this.customerPortrait = customerPortrait;
    }

    public void setCustomerReplyDegree(float customerReplyDegree) {
        this.customerReplyDegree = customerReplyDegree;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setHouseDelete(boolean houseDelete) {
        this.houseDelete = houseDelete;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public void setOwnerCreateTime(String ownerCreateTime) {
        this.ownerCreateTime = ownerCreateTime;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setOwnerPortrait(String ownerPortrait) {
        this.ownerPortrait = ownerPortrait;
    }

    public void setOwnerReplyDegree(float ownerReplyDegree) {
        this.ownerReplyDegree = ownerReplyDegree;
    }

}
