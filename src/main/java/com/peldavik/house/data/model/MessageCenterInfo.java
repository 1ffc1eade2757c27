/*
 * Holds the message-center summary. For each category (community updates, house updates, house
 * demands, activity recommendations, orders and new-house updates) it keeps a latest message
 * string and an int count, plus a separate unread count for activity recommendations. It is a
 * plain holder filled through setters and read through getters, and no method computes or links
 * values across categories. Four string getters pass their field through AppContext.safeString.
 * The activity-recommendation and new-house-update string getters return the stored field
 * unchanged, so they yield null until set.
 */
package com.peldavik.house.data.model;

import com.peldavik.base.util.AppContext;

public class MessageCenterInfo {

    String CommunityNewUpMsg;
    int CommunityNewUpMsgCount;
    String HouseUpdateMsg;
    int HouseUpdateMsgCount;
    String HouseDemandMsg;
    int HouseDemandMsgCount;
    String ActivityRecommendMsg;
    int ActivityRecommendMsgCount;

    String orderMessage;
    int orderMessageCount;

    /**
     * Returns the raw field without AppContext.safeString, unlike the community, house-update,
     * house-demand and order getters, so it is null until setNewHouseUpdateMsg runs.
     */
    public String getNewHouseUpdateMsg() {
        return newHouseUpdateMsg;
    }

    public int getNewHouseUpdateMsgCount() {
        return newHouseUpdateMsgCount;
    }

    String newHouseUpdateMsg;
    int newHouseUpdateMsgCount;

    /**
     * 未读消息数
     */
    int unreadActivityRecommendMsgCount;

    /**
     * Kept apart from ActivityRecommendMsgCount; neither setter updates the other, so callers must
     * set each value they need.
     */
    public int getUnreadActivityRecommendMsgCount() {
        return unreadActivityRecommendMsgCount;
    }

    public void setUnreadActivityRecommendMsgCount(int unreadActivityRecommendMsgCount) {
        this.unreadActivityRecommendMsgCount = unreadActivityRecommendMsgCount;
    }

    public void setNewHouseUpdateMsg(String newHouseUpdateMsg) {
        this.newHouseUpdateMsg = newHouseUpdateMsg;
    }

    public void setNewHouseUpdateMsgCount(int newHouseUpdateMsgCount) {
        this.newHouseUpdateMsgCount = newHouseUpdateMsgCount;
    }

    public void setOrderMessage(String orderMessage) {
        this.orderMessage = orderMessage;
    }

    public void setOrderMessageCount(int orderMessageCount) {
        this.orderMessageCount = orderMessageCount;
    }

    public String getCommunityNewUpMsg() {
        // Wraps the field in AppContext.safeString rather than returning it directly;
        // getHouseUpdateMsg, getHouseDemandMsg and getOrderMessage apply the same wrapping.
        return AppContext.safeString(CommunityNewUpMsg);
    }

    public void setCommunityNewUpMsg(String CommunityNewUpMsg) {
        this.CommunityNewUpMsg = CommunityNewUpMsg;
    }

    public int getCommunityNewUpMsgCount() {
        return CommunityNewUpMsgCount;
    }

    public void setCommunityNewUpMsgCount(int CommunityNewUpMsgCount) {
        this.CommunityNewUpMsgCount = CommunityNewUpMsgCount;
    }

    public String getHouseUpdateMsg() {
        return AppContext.safeString(HouseUpdateMsg);
    }

    public void setHouseUpdateMsg(String HouseUpdateMsg) {
        this.HouseUpdateMsg = HouseUpdateMsg;
    }

    public int getHouseUpdateMsgCount() {
        return HouseUpdateMsgCount;
    }

    public void setHouseUpdateMsgCount(int HouseUpdateMsgCount) {
        this.HouseUpdateMsgCount = HouseUpdateMsgCount;
    }

    public String getHouseDemandMsg() {
        return AppContext.safeString(HouseDemandMsg);
    }

    public void setHouseDemandMsg(String HouseDemandMsg) {
        this.HouseDemandMsg = HouseDemandMsg;
    }

    public int getHouseDemandMsgCount() {
        return HouseDemandMsgCount;
    }

    public void setHouseDemandMsgCount(int HouseDemandMsgCount) {
        this.HouseDemandMsgCount = HouseDemandMsgCount;
    }

    public String getOrderMessage() {
        return AppContext.safeString(orderMessage);
    }

    public int getOrderMessageCount() {
        return orderMessageCount;
    }

    /**
     * Returns the field as stored, with no AppContext.safeString wrapping, so callers must handle
     * null here.
     */
    public String getActivityRecommendMsg() {
        return ActivityRecommendMsg;
    }

    public void setActivityRecommendMsg(String ActivityRecommendMsg) {
        this.ActivityRecommendMsg = ActivityRecommendMsg;
    }

    public int getActivityRecommendMsgCount() {
        return ActivityRecommendMsgCount;
    }

    public void setActivityRecommendMsgCount(int ActivityRecommendMsgCount) {
        this.ActivityRecommendMsgCount = ActivityRecommendMsgCount;
    }
}
