/*
 * Holds one order notice: an id mapped from the JSON key _id, a house, a stage name and status, a
 * contract number from contract_number, a read flag from has_read, a time from create_time, and an
 * int is_new_finance value. It is a plain holder with getters and setters; it declares Parcelable
 * and reports describeContents as 0.
 */
package com.peldavik.house.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class OrderMessage implements Parcelable {

    @JSONField(name = "_id")
    private String id;
    /**
     * Stored as an int rather than a boolean; no values are interpreted here.
     */
    private int is_new_finance;

    private BaseHouse house;

    public String getStageName() {
        return stageName;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    private String stageName;

    private String stageStatus;
    @JSONField(name = "contract_number")
    private String contractNum;
    @JSONField(name = "has_read")
    private boolean isRead;
    @JSONField(name = "create_time")
    private long time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public BaseHouse getHouse() {
        return house;
    }

    public void setHouse(BaseHouse house) {
        this.house = house;
    }

    public String getStageStatus() {
        return stageStatus;
    }

    public void setStageStatus(String stageStatus) {
        this.stageStatus = stageStatus;
    }

    public String getContractNum() {
        return contractNum;
    }

    public void setContractNum(String contractNum) {
        this.contractNum = contractNum;
    }

    public boolean isRead() {
        return isRead;
    }

    /**
     * The parameter is named read while the field is isRead, so the assignment needs no this
     * prefix.
     */
    public void setRead(boolean read) {
        isRead = read;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getIs_new_finance() {
        return is_new_finance;
    }

    public void setIs_new_finance(int is_new_finance) {
        this.is_new_finance = is_new_finance;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
