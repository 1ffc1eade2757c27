/*
 * Holds one agent's profile as a Serializable bean, with getters that smooth over missing values:
 * getId falls back to "0", getName and getPhoto fall back to an empty string, and getCode passes
 * the stored code through AppContext.format. geatFmtExperience and geat_fmt_telephone build
 * display text, and geat_fmt_telephone prefers x_number over telephone. A protected constructor
 * fills most fields from a Parcel in a fixed order. The nested HonorHistory carries two yearly
 * honour values as strings.
 */
package com.peldavik.house.data.model;

import android.os.Parcel;

import com.peldavik.base.util.AppContext;

import java.io.Serializable;
import java.util.List;

public class HouseAgent implements Serializable
{

    /**
     * 经纪人ID
     */
    private String id;

    /**
     * 经纪人编号
     */
    private String code;

    /**
     * 经纪人姓名
     */
    private String name;

    /**
     * 手机号
     */
    private String telephone;

    /**
     * 头像地址
     */
    private String photo;

    /**
     * 投资经验，单位年
     */
    private String experience;

    /**
     * 客服满意度
     */
    private String satisfaction;


    /**
     * 服务区域
     */
    private String service_area;

    /**
     * 综合评价
     */
    private String comment;

    /**
     * 累计成交记录
     */
    private int deal_count;

    /**
     * 精品带看量
     */
    private int sum_look_houses;

    /**
     * 中介ID
     */
    private int center_id;

    /**
     * 用于生成二维码的字符串
     */
    private String qr_code;

    /**
     * {@link com.peldavik.house.data.model.AgentInfo}
     */
    private AgentInfo info;

    /**
     * 负责区域ID
     */
    private List<String> district_ids;

    /**
     * 业务荣誉
     */
    private int honor;

    /**
     * 中介门店
     */
    private String center_name;

    /**
     * 品牌
     */
    private String brand_name = "";

    /**
     * 营业执照
     */
    private String business_licence;

    /**
     * 是否有营业执照0,1
     */
    private int has_business_licence;


    /**
     * 虚拟手机号
     */
    private String x_number;

    /**
     * 荣誉历史
     */
    private HonorHistory honor_history;

    /**
     * Free-text intro that is reachable only through getIntro and setIntro; the Parcel constructor
     * does not read it.
     */
    private String intro;

    /// 学霸
    private int scholar;


    /**
     * Leaves every field at its Java default except brand_name, which starts as an empty string.
     */
    public HouseAgent()
    {
    }

    /**
     * Appends the suffix 年房产投资经验 to experience, so "5" gives "5年房产投资经验"; a null experience yields
     * the fixed phrase 我有多年房产投资经验 instead.
     */
    public String geatFmtExperience()
    {
        if (this.experience != null)
        {
            return this.experience + "年房产投资经验";
        }
        else
        {
            return "我有多年房产投资经验";
        }
    }

    /**
     * Reads twenty values in exactly this order, so the Parcel must have been written in the same
     * sequence: nine strings, three ints, qr_code, info as a Serializable, district_ids as a list,
     * then honor, center_name, brand_name, business_licence and has_business_licence.
     */
    protected HouseAgent(Parcel in)
    {
        this.id = in.readString();
        this.code = in.readString();
        this.name = in.readString();
        this.telephone = in.readString();
        this.photo = in.readString();
        this.experience = in.readString();
        this.satisfaction = in.readString();
        this.service_area = in.readString();
        this.comment = in.readString();
        this.deal_count = in.readInt();
        this.sum_look_houses = in.readInt();
        this.center_id = in.readInt();
        this.qr_code = in.readString();
        this.info = (AgentInfo) in.readSerializable();
        // Rebuilds district_ids as a list, using the String class loader for its elements.
        this.district_ids = in.readArrayList(String.class.getClassLoader());
        this.honor = in.readInt();
        this.center_name = in.readString();
        // Replaces the empty-string default of brand_name with the value read, and readString can
        // return null.
        this.brand_name = in.readString();
        this.business_licence = in.readString();
        // x_number, honor_history, intro and scholar are not read here, so they keep their
        // defaults after unparceling.
        this.has_business_licence = in.readInt();
    }


    /**
     * Returns x_number when it is non-null and non-empty; otherwise it returns telephone, which
     * may itself be null.
     */
    public String geat_fmt_telephone()
    {
        if (x_number != null && !x_number.isEmpty())
        {
            return x_number;
        }
        else
        {
            return this.telephone;
        }
    }

    /**
     * Non-static inner class, so each instance is bound to an enclosing HouseAgent; its two fields
     * are public and are also exposed through accessors.
     */
    public class HonorHistory implements Serializable
    {
        /**
         * 去年全年精品带看
         */
        public String scholar;
        /**
         * 去年全年成交
         */
        public String business;

        public String getScholar()
        {
            return scholar;
        }

        public void setScholar(String scholar)
        {
            this.scholar = scholar;
        }

        public String getBusiness()
        {
            return business;
        }

        public void setBusiness(String business)
        {
            this.business = business;
        }
    }


    public String getIntro()
    {
        return intro;
    }

    public void setIntro(String intro)
    {
        this.intro = intro;
    }

    /**
     * Substitutes "0" for a missing id, so this getter never returns null.
     */
    public String getId()
    {
        if (id == null)
            return "0";
        else
            return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    /**
     * Returns the result of AppContext.format applied to the stored code, not the raw value;
     * setCode stores its argument unchanged.
     */
    public String getCode()
    {

        String result = AppContext.format(code);
        return result;
    }

    public void setCode(String code)
    {
        this.code = code;
    }

    /**
     * A null name becomes an empty string, and getPhoto below does the same for photo.
     */
    public String getName()
    {
        return name == null ? "" : name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getPhoto()
    {
        return photo == null ? "" : photo;
    }

    public void setPhoto(String photo)
    {
        this.photo = photo;
    }


    public int getScholar()
    {
        return scholar;
    }

    public void setScholar(int scholar)
    {
        this.scholar = scholar;
    }

    public String getBusiness_licence()
    {
        return business_licence;
    }

    public void setBusiness_licence(String business_licence)
    {
        this.business_licence = business_licence;
    }

    public String getService_area()
    {
        return service_area;
    }

    public void setService_area(String service_area)
    {
        this.service_area = service_area;
    }

    public int getSum_look_houses()
    {
        return sum_look_houses;
    }

    public void setSum_look_houses(int sum_look_houses)
    {
        this.sum_look_houses = sum_look_houses;
    }

    public String getComment()
    {
        return comment;
    }

    public void setComment(String comment)
    {
        this.comment = comment;
    }

    public String getQr_code()
    {
        return qr_code;
    }

    public void setQr_code(String qr_code)
    {
        this.qr_code = qr_code;
    }

    /**
     * Returns brand_name as stored; it starts as an empty string, but a setter or the Parcel
     * constructor can make it null.
     */
    public String getBrand_name()
    {
        return brand_name;
    }

    public void setBrand_name(String brand_name)
    {
        this.brand_name = brand_name;
    }

    public String getSatisfaction()
    {
        return satisfaction;
    }

    public void setSatisfaction(String satisfaction)
    {
        this.satisfaction = satisfaction;
    }

    public AgentInfo getInfo()
    {
        return info;
    }

    public void setInfo(AgentInfo info)
    {
        this.info = info;
    }

    public int getHonor()
    {
        return honor;
    }

    public void setHonor(int honor)
    {
        this.honor = honor;
    }

    public int getHas_business_licence()
    {
        return has_business_licence;
    }

    public void setHas_business_licence(int has_business_licence)
    {
        this.has_business_licence = has_business_licence;
    }

    public String getExperience()
    {
        return experience;
    }

    public void setExperience(String experience)
    {
        this.experience = experience;
    }

    public String getCenter_name()
    {
        return center_name;
    }

    public void setCenter_name(String center_name)
    {
        this.center_name = center_name;
    }

    public HonorHistory getHonor_history()
    {
        return honor_history;
    }

    public void setHonor_history(HonorHistory honor_history)
    {
        this.honor_history = honor_history;
    }

    public int getDeal_count()
    {
        return deal_count;
    }

    public void setDeal_count(int deal_count)
    {
        this.deal_count = deal_count;
    }

    public int getCenter_id()
    {
        return center_id;
    }

    public void setCenter_id(int center_id)
    {
        this.center_id = center_id;
    }

    public String getX_number()
    {
        return x_number;
    }

    public void setX_number(String x_number)
    {
        this.x_number = x_number;
    }

    /**
     * Returns the stored telephone only; geat_fmt_telephone is the variant that prefers x_number.
     */
    public String getTelephone()
    {
        return telephone;
    }

    public void setTelephone(String telephone)
    {
        this.telephone = telephone;
    }

    /**
     * Returns the stored list itself, which may be null, so changes made through it change this
     * agent.
     */
    public List<String> getDistrict_ids()
    {
        return district_ids;
    }

    public void setDistrict_ids(List<String> district_ids)
    {
        this.district_ids = district_ids;
    }
}
