/*
 * Holds one launch-screen advert: int start and end times, the image address, whether login is
 * required, and an action URL. It is a plain Serializable bean; nothing here checks the time
 * window or acts on need_login.
 */
package com.peldavik.house.data.model;

import java.io.Serializable;

public class LaunchImg implements Serializable
{

    /**
     * 广告时间
     * 开始
     */
    private int start_time;

    /**
     * 广告时间
     * 结束
     */
    private int end_time;

    /**
     *图片地址
     */
    private String image_url;

    /**
     * 默认0 否
     */
    private boolean need_login;

    /**
     * 执行动作 URL
     */
    private String action;

    public int getStart_time()
    {
        return start_time;
    }

    public void setStart_time(int start_time)
    {
        this.start_time = start_time;
    }

    public int getEnd_time()
    {
        return end_time;
    }

    public void setEnd_time(int end_time)
    {
        this.end_time = end_time;
    }

    public String getImage_url()
    {
        return image_url;
    }

    public void setImage_url(String image_url)
    {
        this.image_url = image_url;
    }

    /**
     * need_login is false on a new instance, the default for a boolean field.
     */
    public boolean isNeed_login()
    {
        return need_login;
    }

    public void setNeed_login(boolean need_login)
    {
        this.need_login = need_login;
    }

    public String getAction()
    {
        return action;
    }

    public void setAction(String action)
    {
        this.action = action;
    }
}
