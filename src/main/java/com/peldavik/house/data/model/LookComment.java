/*
 * Holds one agent's viewing comment as a Serializable bean: the agent's name, code, photo, phone
 * numbers and licence flag, alongside the comment text and timestamps. Most accessors pass values
 * through. getCreate_time alone formats its int through TimeUtils.formatTime, so it returns a
 * String while setCreate_time takes an int.
 */
package com.peldavik.house.data.model;

import com.peldavik.base.util.TimeUtils;

import java.io.Serializable;

public class LookComment implements Serializable
{

    private String agent_name;

    private int code;

    private String contents;
    /**
     * Stored as an int; only the getter turns it into text.
     */
    private int create_time;

    /**
     * Starts as an empty string, so getBrand_name returns non-null unless a null is set.
     */
    private String brand_name = "";

    /**
     * 营业执照标记
     */
    private int has_business_licence;

    private int look_total;

    //头像地址
    private String photo;


    private String telephone;

    private int update_time;


    /**
     * Kept beside telephone, and nothing in this class chooses between the two.
     */
    private String x_telephone;

    public String getAgent_name()
    {
        return agent_name;
    }

    public void setAgent_name(String agent_name)
    {
        this.agent_name = agent_name;
    }

    public int getCode()
    {
        return code;
    }

    public void setCode(int code)
    {
        this.code = code;
    }

    public String getContents()
    {
        return contents;
    }

    public void setContents(String contents)
    {
        this.contents = contents;
    }

    /**
     * The stored number cannot be read back through this getter, only its formatted text;
     * update_time, by contrast, is returned raw.
     */
    public String getCreate_time()
    {
        return TimeUtils.formatTime(create_time);
    }

    public void setCreate_time(int create_time)
    {
        this.create_time = create_time;
    }

    public int getLook_total()
    {
        return look_total;
    }

    public void setLook_total(int look_total)
    {
        this.look_total = look_total;
    }

    public String getPhoto()
    {
        return photo;
    }

    public void setPhoto(String photo)
    {
        this.photo = photo;
    }

    public String getTelephone()
    {
        return telephone;
    }

    public void setTelephone(String telephone)
    {
        this.telephone = telephone;
    }

    public int getUpdate_time()
    {
        return update_time;
    }

    public void setUpdate_time(int update_time)
    {
        this.update_time = update_time;
    }

    public String getX_telephone()
    {
        return x_telephone;
    }

    public void setX_telephone(String x_telephone)
    {
        this.x_telephone = x_telephone;
    }

    public String getBrand_name()
    {
        return brand_name;
    }

    public void setBrand_name(String brand_name)
    {
        this.brand_name = brand_name;
    }

    public int getHas_business_licence()
    {
        return has_business_licence;
    }

    public void setHas_business_licence(int has_business_licence)
    {
        this.has_business_licence = has_business_licence;
    }
}
