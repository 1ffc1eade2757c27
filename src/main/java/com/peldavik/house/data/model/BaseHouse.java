/*
 * Holds one resale house listing as a Serializable data object, with its price, area, room counts,
 * location names and integer flags, and exposes a getter and setter for each field. A few getters
 * build display text from several fields: area with a square-metre unit, a room-layout line, a
 * total price in units of ten thousand, and a per-square-metre price. Other getters replace
 * missing values, so the id falls back from house_id to id, the description falls back to name,
 * and the cover is never null. fastjson fills top_label from the JSON key "label".
 */
package com.peldavik.house.data.model;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.peldavik.house.utils.FormatUtils;

import java.io.Serializable;

public class BaseHouse implements Serializable {

    private long agent_claim;
    private long agent_code = 0;
    private float area;
    private long create_time;
    private long house_deleted;
    private int interest_recommend = 0;
    private String new_title;
    private int is_exquisite;
    private int is_key;
    private int is_new = 0;
    private String business;
    private int city_id;
    private String cover;
    private String district;
    //降价
    private float decrease_price = 0f;
    /**
     * Starts as an empty string, so getDecrease_price_desc returns "" rather than null unless a
     * caller passes null to the setter.
     */
    private String decrease_price_desc = "";
    private int from_type;
    private int halls;
    //房源id
    private int house_id;
    private String house_desc;
    private int id;
    /**
     * fastjson reads the JSON key "label" into this field; Java code still reaches it through
     * getTop_label and setTop_label.
     */
    @JSONField(name = "label")
    private String top_label;
    private int is_prospect;
    private int is_quality;
    private String name;
    //是否邻近地铁站
    private int near_subway_station;
    //价格
    private int price;

    private String title;
    private int rooms;
    private int sell_status;
    //是否满五年
    private int sold5years;
    private long video_look;
    private String video_url;
    private int vr;
    private int washrooms;

    public String getFmtArea() {
        // area is a float, so whole numbers print with a decimal: 90 gives "90.0㎡" and 89.5 gives
        // "89.5㎡".
        return area + "㎡";
    }

    public String getFmtHouseRoomType() {
        // Joins area, room counts and business in a fixed order. For example, area 89.0, rooms 3,
        // halls 2, washrooms 1 and business "X" give "89.0㎡ / 3室2厅1卫 / X". A null business is
        // printed as the text null.
        return area + "㎡ / " + rooms + "室" + halls + "厅" + washrooms + "卫 / " + business;
    }

    public String getFmtHousePrice() {
        // The number comes from FormatUtils.formatTenThousand applied to price, and this method
        // only adds the 万 unit.
        return FormatUtils.formatTenThousand(price) + "万";
    }

    public String getFmtHouseUnitPrice() {
        // Float division is truncated toward zero by the int cast. For example, price 3000000 and
        // area 100.0 give "30000元/㎡", and area 75.0 gives 40000. With area 0 the division gives
        // Infinity, which casts to Integer.MAX_VALUE, or NaN when price is also 0, which casts to
        // 0.
        return (int) ((float) price / area) + "元/㎡";
    }


    public long getAgent_code() {
        return agent_code;
    }

    public float getArea() {
        return area;
    }

    public String getBusiness() {
        return business;
    }

    public int getCity_id() {
        return city_id;
    }

    public String getCover() {
        // Returns an empty string instead of null, so callers can use the result directly.
        return cover != null ? cover : "";
    }

    public long getCreate_time() {
        return create_time;
    }

    public float getDecrease_price() {
        return decrease_price;
    }

    public String getDecrease_price_desc() {
        return decrease_price_desc;
    }

    public String getDistrict() {
        return district;
    }

    public int getFrom_type() {
        return from_type;
    }

    public int getHalls() {
        return halls;
    }

    public int getHouseType() {
        // Only from_type 5 maps to 1. Every other value, including the default 0, maps to 0.
        if (from_type == 5) {
            return 1;
        }
        return 0;
    }


    public long getHouse_deleted() {
        return house_deleted;
    }

    public String getHouse_desc() {
        // Falls back to name when house_desc is null or empty. The result can still be null if
        // name is also null.
        return TextUtils.isEmpty(house_desc) ? name : house_desc;
    }

    public int getHouse_id() {
        // A house_id of 0 is treated as unset, and the general id is returned instead.
        return house_id == 0 ? id : house_id;
    }

    public int getId() {
        return id;
    }

    public int getInterest_recommend() {
        return interest_recommend;
    }

    public int getIs_exquisite() {
        return is_exquisite;
    }

    public int getIs_key() {
        return is_key;
    }

    public int getIs_new() {
        return is_new;
    }

    public int getIs_prospect() {
        return is_prospect;
    }

    public int getIs_quality() {
        return is_quality;
    }

    public String getName() {
        return name;
    }

    public int getNear_subway_station() {
        return near_subway_station;
    }

    public String getNew_title() {
        return new_title;
    }

    public int getPrice() {
        return price;
    }

    public int getRooms() {
        return rooms;
    }

    public int getSell_status() {
        return sell_status;
    }

    public int getSold5years() {
        return sold5years;
    }

    public String getTitle() {
        return title;
    }

    public String getTop_label() {
        return top_label;
    }

    public long getVideo_look() {
        return video_look;
    }

    public String getVideo_url() {
        return video_url;
    }

    public int getVr() {
        return vr;
    }

    public int getWashrooms() {
        return washrooms;
    }

    public void setAgent_claim(long video_look) {
        this.agent_claim = video_look;
    }

    public void setAgent_code(long agent_code) {
        this.agent_code = agent_code;
    }

    public void setArea(float area) {
        this.area = area;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public void setCity_id(int cityID) {
        this.city_id = cityID;
    }

    public void setCover(String cover) {
        // A null argument is ignored and the previous cover is kept. Together with getCover, this
        // keeps the cover from ever becoming null through these accessors.
        if (cover != null) {
            this.cover = cover;
        }
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setDecrease_price(float decrease_price) {
        this.decrease_price = decrease_price;
    }

    public void setDecrease_price_desc(String decrease_price_desc) {
        this.decrease_price_desc = decrease_price_desc;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setFrom_type(int from_type) {
        this.from_type = from_type;
    }

    public void setHalls(int halls) {
        this.halls = halls;
    }

    public void setHouse_deleted(long house_deleted) {
        this.house_deleted = house_deleted;
    }

    public void setHouse_desc(String house_desc) {
        this.house_desc = house_desc;
    }

    public void setHouse_id(int houseID) {
        this.house_id = houseID;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInterest_recommend(int interest_recommend) {
        this.interest_recommend = interest_recommend;
    }

    public void setIs_exquisite(int is_exquisite) {
        this.is_exquisite = is_exquisite;
    }

    public void setIs_key(int is_key) {
        this.is_key = is_key;
    }

    public void setIs_new(int is_new) {
        this.is_new = is_new;
    }

    public void setIs_prospect(int is_prospect) {
        this.is_prospect = is_prospect;
    }

    public void setIs_quality(int is_quality) {
        this.is_quality = is_quality;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNear_subway_station(int near_subway_station) {
        this.near_subway_station = near_subway_station;
    }

    public void setNew_title(String new_title) {
        this.new_title = new_title;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setRooms(int rooms) {
        this.rooms = rooms;
    }

    public void setSell_status(int sell_status) {
        this.sell_status = sell_status;
    }

    public void setSold5years(int sold5years) {
        this.sold5years = sold5years;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTop_label(String top_label) {
        this.top_label = top_label;
    }

    /**
     * This overload and the long version below both write the same long field. A call with an int
     * argument binds here, and the value is widened with no loss.
     */
    public void setVideo_look(int video_look) {
        this.video_look = video_look;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public void setVr(int vr) {
        this.vr = vr;
    }

    public void setWashrooms(int washrooms) {
        this.washrooms = washrooms;
    }


    public void setVideo_look(long video_look) {
        this.video_look = video_look;
    }

}
