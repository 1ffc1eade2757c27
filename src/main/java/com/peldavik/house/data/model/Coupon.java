/*
 * Bean for one coupon as shown to the user: names, description, a type and status code, a display
 * color, image urls, a float price, a deadline string, restriction text and a conversion flag.
 * Accessor names follow the raw field names, such as get_id and isIs_conversion, so the
 * underscores are part of the bean property names.
 */
package com.peldavik.house.data.model;

import java.util.List;

/**
 * 优惠券；status 0、1 可用，2 已使用，3 已过期
 */
public class Coupon {

    private String _id;
    private String name;
    private String desc;
    /**
     * An int code with no meaning defined in this class; only status has documented values.
     */
    private int type;
    private int status;
    /**
     * A color string as received; no parsing or validation here.
     */
    private String color;
    /**
     * A list, so a coupon may carry several image urls; null until set.
     */
    private List<String> headimgurl;
    /**
     * A float amount, used as is; no currency or rounding is applied here.
     */
    private float coupon_price;
    /**
     * Kept as a string; no parsing or date check is done in this class.
     */
    private String deadline;
    private String restrict_tips;
    /**
     * The boolean getter is isIs_conversion because the field itself starts with is_.
     */
    private boolean is_conversion;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public List<String> getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(List<String> headimgurl) {
        this.headimgurl = headimgurl;
    }

    public float getCoupon_price() {
        return coupon_price;
    }

    public void setCoupon_price(float coupon_price) {
        this.coupon_price = coupon_price;
    }

    public String getDeadline() {
        return deadline;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    public String getRestrict_tips() {
        return restrict_tips;
    }

    public void setRestrict_tips(String restrict_tips) {
        this.restrict_tips = restrict_tips;
    }

    public boolean isIs_conversion() {
        return is_conversion;
    }

    public void setIs_conversion(boolean is_conversion) {
        this.is_conversion = is_conversion;
    }
}
