/*
 * Holds one appointment parsed by fastjson, with snake_case JSON keys such as reserve_time mapped
 * onto camelCase fields through @JSONField. It carries the house, the agent and a comment of type
 * AgentScore as nested objects. Status, type, cancel and expected-time values are kept as raw
 * numbers.
 */
package com.peldavik.house.data.model;

import com.alibaba.fastjson.annotation.JSONField;

public class Appointment {
    /**
     * No annotation needed: the field name already matches the key "id".
     */
    private int id;
    @JSONField(name = "reserve_time")
    private long reserveTime;
    @JSONField(name = "cancel_time")
    private long cancelTime;
    @JSONField(name = "expect_time")
    private long expectTime;
    /**
     * Nested object mapped by fastjson; it stays null when the key is absent.
     */
    private BaseHouse house;
    private int status;
    private int type;
    /**
     * Cancellation flag kept as an int rather than a boolean and returned unchanged by
     * getIsCancel.
     */
    @JSONField(name = "is_cancel")
    private int isCancel;
    @JSONField(name = "expect_type")
    private int expectType;
    @JSONField(name = "create_time")
    private long createTime;
    /**
     * Filled from the JSON key "comment"; null until set.
     */
    private AgentScore comment;
    private HouseAgent agent;

    public HouseAgent getAgent() {
        return agent;
    }

    public long getCancelTime() {
        return cancelTime;
    }

    public AgentScore getComment() {
        return comment;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getExpectTime() {
        return expectTime;
    }

    public int getExpectType() {
        return expectType;
    }

    public BaseHouse getHouse() {
        return house;
    }

    public int getId() {
        return id;
    }

    public int getIsCancel() {
        return isCancel;
    }

    public long getReserveTime() {
        return reserveTime;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public void setAgent(HouseAgent agent) {
        this.agent = agent;
    }

    public void setCancelTime(long cancelTime) {
        this.cancelTime = cancelTime;
    }

    public void setComment(AgentScore comment) {
        this.comment = comment;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setExpectTime(long expectTime) {
        this.expectTime = expectTime;
    }

    public void setExpectType(int expectType) {
        this.expectType = expectType;
    }

    public void setHouse(BaseHouse house) {
        this.house = house;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsCancel(int isCancel) {
        this.isCancel = isCancel;
    }

    public void setReserveTime(long reserveTime) {
        this.reserveTime = reserveTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }
}
