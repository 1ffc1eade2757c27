/*
 * Carries one listing-update notification: the BaseHouse, a change description, a read flag and a
 * timestamp. fastjson maps change_types_str, has_read and create_time onto the fields.
 */
package com.peldavik.house.data.model;

import com.alibaba.fastjson.annotation.JSONField;

public class HouseUpdateMsg
{
    /**
     * 房源数据
     */
    private BaseHouse house;

    /**
     * 更新房源消息内容
     */
    @JSONField(name = "change_types_str")
    private String changeContent;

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

    /**
     * A missing change_types_str falls back to the fixed text 有信息更新, so this getter never returns
     * null.
     */
    public String getChangeContent()
    {
        return changeContent==null?"有信息更新":changeContent;
    }

    public void setChangeContent(String changeContent)
    {
        this.changeContent = changeContent;
    }

    public BaseHouse getHouse()
    {
        return house;
    }

    public void setHouse(BaseHouse house)
    {
        this.house = house;
    }

    public boolean isRead()
    {
        return read;
    }

    public void setRead(boolean read)
    {
        this.read = read;
    }

    public long getTime()
    {
        return time;
    }

    public void setTime(long time)
    {
        this.time = time;
    }
}
