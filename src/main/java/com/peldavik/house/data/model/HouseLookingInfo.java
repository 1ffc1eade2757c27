/*
 * Records one viewing: when it happened, the agent object, the agent's name and phone, and whether
 * that agent was deleted. fastjson maps snake_case keys onto the camelCase fields. A static
 * CREATOR rebuilds instances from a Parcel through the protected constructor. getAgentName and
 * getAgentPhone return an empty string instead of null.
 */
package com.peldavik.house.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 带看记录信息
 */
public class HouseLookingInfo implements Serializable
{

    /**
     * Both methods only delegate: createFromParcel calls the Parcel constructor, and newArray
     * returns an array of nulls of the given size.
     */
    public static final Parcelable.Creator<HouseLookingInfo> CREATOR = new Parcelable.Creator<HouseLookingInfo>()
    {
        @Override
        public HouseLookingInfo createFromParcel(final Parcel in)
        {
            return new HouseLookingInfo(in);
        }

        @Override
        public HouseLookingInfo[] newArray(final int size)
        {
            return new HouseLookingInfo[size];
        }
    };

    /**
     * 带看时间
     */
    @JSONField(name = "looking_time")
    private long lookTime;

    /**
     * 经纪人是否被删除
     */
    @JSONField(name = "agent_deleted")
    private boolean agentDeleted;

    /**
     * 带看经纪人信息
     */
    private HouseAgent agent;

    /**
     * 经纪人名称
     */
    @JSONField(name = "agent_name")
    private String agentName;

    /**
     * 经纪人电话
     */
    @JSONField(name = "agent_phone")
    private String agentPhone;


    public HouseLookingInfo()
    {
    }


    /**
     * Reads lookTime, agentName, agentPhone, the deleted flag and then the agent, in that order,
     * so the Parcel must have been written in the same sequence.
     */
    protected HouseLookingInfo(Parcel in)
    {
        this.lookTime = in.readLong();
        this.agentName = in.readString();
        this.agentPhone = in.readString();
        // The flag travels as a byte, and any non-zero value means deleted.
        this.agentDeleted = in.readByte() != 0;
        this.agent = (HouseAgent) in.readParcelable(HouseAgent.class.getClassLoader());
    }

    

    public long getLookTime()
    {
        return lookTime;
    }

    public void setLookTime(long lookTime)
    {
        this.lookTime = lookTime;
    }

    public String getAgentName()
    {
        return agentName==null?"":agentName;
    }

    public void setAgentName(String agentName)
    {
        this.agentName = agentName;
    }

    public String getAgentPhone()
    {
        return agentPhone==null?"":agentPhone;
    }

    public void setAgentPhone(String agentPhone)
    {
        this.agentPhone = agentPhone;
    }

    public boolean isAgentDeleted()
    {
        return agentDeleted;
    }

    public void setAgentDeleted(boolean agentDeleted)
    {
        this.agentDeleted = agentDeleted;
    }

    public HouseAgent getAgent()
    {
        return agent;
    }

    public void setAgent(HouseAgent agent)
    {
        this.agent = agent;
    }


}
