/*
 * Describes one stage of a deal: id, name, remarks, position, status, the serving HouseAgent, its
 * DealStep list and a completion time, filled through setters or from a Parcel. The protected
 * Parcel constructor reads these in one fixed order. Its CREATOR is what DealInfo uses to build
 * its stage list from a Parcel.
 */
package com.peldavik.house.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class DealStage implements Serializable {

    private String id;
    private String remarks;
    private String name;
    /**
     * The stage's position, stored as given; nothing here sorts stages by it.
     */
    private int order;
    private int status;
    private HouseAgent serviceAgent;
    private List<DealStep> steps;

    public long getDoneTime() {
        return doneTime;
    }

    public void setDoneTime(long doneTime) {
        this.doneTime = doneTime;
    }

    /**
     * Declared after its accessors, but read last from a Parcel, after the variable-length steps
     * list.
     */
    private long doneTime;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getOrder() {
        return order;
    }

    public String getRemarks() {
        return remarks;
    }

    public HouseAgent getServiceAgent() {
        return serviceAgent;
    }

    public int getStatus() {
        return status;
    }

    public List<DealStep> getSteps() {
        return steps;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setServiceAgent(HouseAgent serviceAgent) {
        this.serviceAgent = serviceAgent;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSteps(List<DealStep> steps) {
        this.steps = steps;
    }

    public static final Parcelable.Creator<DealStage> CREATOR = new Parcelable.Creator<DealStage>() {
        @Override
        public DealStage createFromParcel(Parcel source) {
            return new DealStage(source);
        }

        @Override
        public DealStage[] newArray(int size) {
            return new DealStage[size];
        }
    };

    /**
     * Explicit because the Parcel constructor removes the implicit default; JSON parsers and
     * callers use it.
     */
    public DealStage() {

    }

    protected DealStage(Parcel in) {
        this.id = in.readString();
        this.remarks = in.readString();
        this.name = in.readString();
        this.order = in.readInt();
        this.status = in.readInt();
        // HouseAgent's class loader lets readParcelable load the class written for the agent. A
        // null agent written to the Parcel reads back as null.
        this.serviceAgent = in.readParcelable(HouseAgent.class.getClassLoader());
        this.steps = in.createTypedArrayList(DealStep.CREATOR);
        this.doneTime = in.readLong();
    }
}
