/*
 * Carries one saved-search notification that fastjson parses: each @JSONField name maps a JSON key
 * onto a field, for example condition onto demand and house_count onto count. Apart from
 * getDemandStr, the accessors pass values through unchanged.
 */
package com.peldavik.house.data.model;

import com.alibaba.fastjson.annotation.JSONField;

public class HouseDemandMsg
{
    /**
     * 房源条件信息
     */
    @JSONField(name = "condition")
    private Demand demand;

    /**
     * 更新房源
     */
    @JSONField(name = "house_count")
    private int count;


    /**
     * 条件描述，用于页面显示
     */
    @JSONField(name = "condition_str")
    private String demandStr;

    /**
     * Server-side identifier, read from the _id key rather than from id.
     */
    @JSONField(name = "_id")
    private String id;

    /**
     * 是否已读
     */
    @JSONField(name = "has_read")
    private boolean read;

    /**
     * 接收信息的时间戳
     */
    @JSONField(name = "create_time")
    private long time;

    public Demand getDemand()
    {
        return demand;
    }

    public void setDemand(Demand demand)
    {
        this.demand = demand;
    }

    public int getCount()
    {
        return count;
    }

    public void setCount(int count)
    {
        this.count = count;
    }

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public boolean isRead()
    {
        return read;
    }

    public void setRead(boolean read)
    {
        this.read = read;
    }

    /**
     * time is the long read from create_time, and no conversion happens here.
     */
    public long getTime()
    {
        return time;
    }

    public void setTime(long time)
    {
        this.time = time;
    }

    /**
     * Returns an empty string when condition_str was absent, so this getter never hands back null.
     */
    public String getDemandStr()
    {
        return demandStr == null ? "" : demandStr;
    }

    public void setDemandStr(String demandStr)
    {
        this.demandStr = demandStr;
    }
}
