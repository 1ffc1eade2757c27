/*
 * Flattens a server group record into one serializable object that holds the group's own fields,
 * its house link, one customer and one owner. The ServerGroup constructor walks the member list
 * once and sorts each member by user type into the customer or owner fields. The no-arg
 * constructor and the setters let callers fill the same fields by hand. Getters return the stored
 * values unchanged, except getOwnerId, which turns a missing owner into an empty string.
 */
package com.peldavik.house.model;

import java.io.Serializable;

/**
 * 客户的群组信息
 */
public class GroupInfo implements Serializable {
    public final static String HOUSE_ID = "house_id";
    private String groupId;
    private String groupName;
    private String faceUrl;

    private String houseId;
    private boolean houseDelete;

    private String customerId;
    private String customerName;
    private String customerPortrait;
    private String customerCreateTime;
    /**
     * Copied from the customer member's chat_ratio; stays 0 when no member of type "1" exists.
     */
    private float customerReplyDegree;

    private String ownerId;
    private String ownerName;
    private String ownerPortrait;
    private String ownerCreateTime;
    private float ownerReplyDegree;

    public GroupInfo() {
    }

    /**
     * The member list must be non-null, because the loop reads it directly. Group fields are
     * copied first, then member fields; any field with no matching member stays null or 0.
     */
    public GroupInfo(ServerGroup serverGroup){
        groupId = serverGroup.getGroup_id();
        groupName = serverGroup.getName();
        faceUrl = serverGroup.getFaceUrl();
        houseId = serverGroup.getHouse_id();
        houseDelete = serverGroup.isHouse_deleted();

        // Members are matched by user type: "1" fills the customer fields, "2" fills the owner
        // fields, and any other type is skipped. A later member of the same type overwrites an
        // earlier one, so with types [1, 2, 1] the customer fields come from the third member.
        for ( ServerGroup.MemberBean memberBean : serverGroup.getMemberList() ) {
            // getUser_type returns "" for a missing type, so equals here never runs on null, and
            // such members fall through both branches.
            if ( memberBean.getUser_type().equals("1") ) {
                customerName = memberBean.getMember_name();
                customerId = memberBean.getMember_id();
                customerPortrait = memberBean.getHeadimgurl();
                customerCreateTime = memberBean.getCreate_time();
                customerReplyDegree = memberBean.getChat_ratio();
            }else if ( memberBean.getUser_type().equals("2")){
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
        return customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerPortrait() {
        return customerPortrait;
    }

    public float getCustomerReplyDegree() {
        return customerReplyDegree;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getGroupId() {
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

    /**
     * Returns "" instead of null when no member of type "2" was found, so callers can compare or
     * join the owner id without a null check; the other owner getters still return null in that
     * case.
     */
    public String getOwnerId() {
        return ownerId == null ? "" : ownerId;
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
