/*
 * Caches one rental listing as a Room row whose key is the pair of id and city_id. Nested parts of
 * the listing (agent, community, user, images and recommended listings) are kept as raw fastjson
 * JSONObject or JSONArray values. They become typed models only when a caller asks: the getter
 * writes the stored value back to JSON text and parses that into the target class. Those parse
 * getters catch any failure, including a null stored value, and return null, except the image
 * list, which returns an empty list. Display getters replace null strings with "" or fallback text
 * and build price and room-type labels.
 */
package com.peldavik.house.data.db.entity;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.room.Entity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.peldavik.house.data.model.Community;
import com.peldavik.house.data.model.HouseAgent;
import com.peldavik.house.data.model.ImageInfo;
import com.peldavik.house.data.model.User;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
* 仅用于数据持久化（缓存元素）
*/
@Entity(primaryKeys = {"id", "city_id"})  // 联合主键
public class RentingHouse {
    // Separate rental id; getRent_id falls back to id while this is still 0, so rows that only
    // carry id still yield a usable id.
    private int rent_id;
    private int id;
    // Half of the composite primary key with id; Room requires primary-key fields to be non-null,
    // hence @NonNull here, on the getter and on the setter parameter.
    @NonNull
    private String city_id;
    private String community_id;
    private String title;
    private double area;
    // Raw agent JSON as received; getAgentObj converts it to HouseAgent anew on each call rather
    // than caching the result.
    private JSONObject agent;
    private JSONObject community;
    private JSONObject user;
    private JSONArray images;
    private double mortgage;
    // Array of listings in the same shape as this class; getRecommendList parses it into
    // RentingHouse instances.
    private JSONArray recommend;
    private int rent_type;
    private long rent_deleted;
    private String name;//楼盘名称
    private double payment;
    private String house_desc;
    private int image_count;
    private String building;
    private int contact_type;
    private String unit;
    private String door;
    private int total_floor;
    private int support_washer;
    private int support_heater;
    private int support_air_conditioner;
    private int support_bed;
    private int support_net;
    private int support_fridge;
    private int support_heating;
    private int support_tv;
    private int price;
    private int rooms;
    private int halls;
    private int washrooms;
    private String district;
    private String business;
    private int floor;
    private int pay_face;
    private long update_time;
    private String cover;
    private String watch_time;
    private String decorating_type;
    private String pay_text;
    private String direction;

    public JSONObject getAgent() {
        return agent;
    }

    public HouseAgent getAgentObj() {
        try {
            // Round-trips through JSON text because the stored value is a generic JSONObject. A
            // null agent makes toJSONString throw NullPointerException, which the catch turns into
            // a null return, so callers must null-check.
            return JSON.parseObject(agent.toJSONString(), HouseAgent.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public double getArea() {
        return area;
    }

    /**
     * 房屋面积
     *
     * @return double format
     */
    public String getAreaStr() {
        // "#.00" forces exactly two decimals but no integer digit for values below one: 85.5 gives
        // "85.50", 0.5 gives ".50". The pattern uses the default locale's symbols, so the
        // separator may not be a dot.
        final DecimalFormat df = new DecimalFormat("#.00");
        return df.format(area);
    }

    public String getBuilding() {
        return building;
    }

    public String getBusiness() {
        // Null becomes "" so getFmtHouseRoomType never prints the word null.
        return null == business ? "" : business;
    }

    @NonNull
    public String getCity_id() {
        return city_id;
    }

    public JSONObject getCommunity() {
        return community;
    }

    public Community getCommunityObj() {
        try {
            // Same round trip and null-on-failure rule as getAgentObj, here into Community.
            return JSON.parseObject(community.toJSONString(), Community.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getCommunity_id() {
        return community_id;
    }

    public int getContact_type() {
        return contact_type;
    }

    public String getCover() {
        return cover;
    }

    public String getDecorating_type() {
        return null == decorating_type ? "" : decorating_type;
    }

    public String getDirection() {
        return null == direction ? "" : direction;
    }

    public String getDistrict() {
        return null == district ? "" : district;
    }

    public String getDoor() {
        return door;
    }

    public int getFloor() {
        return floor;
    }

    public String getFmtHousePrice() {
        // Plain concatenation of the int price, e.g. 3500 gives "3500元/月".
        return price + "元/月";
    }

    public String getFmtHouseRoomType() {
        // Uses the raw double area, not getAreaStr, so 90 prints as "90.0". Example: area 90.0,
        // rooms 2, halls 1, washrooms 1, district "A", business null gives "90.0㎡ / 2室1厅1卫 / A "
        // with a trailing space, because getBusiness turns null into "".
        return area + "㎡ / " + rooms + "室" + halls + "厅" + washrooms + "卫 / " + getDistrict() + " " + getBusiness();
    }

    public int getHalls() {
        return halls;
    }

    public String getHouse_desc() {
        return house_desc;
    }

    public int getId() {
        return id;
    }

    public List<ImageInfo> getImageInfoList() {
        try {
            // Any failure, including null images, yields an empty list instead of null, so callers
            // can iterate without a check.
            return JSON.parseArray(images.toJSONString(), ImageInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    public int getImage_count() {
        return image_count;
    }

    public JSONArray getImages() {
        return images;
    }

    public double getMortgage() {
        return mortgage;
    }

    public String getName() {
        return name;
    }

    public int getPay_face() {
        return pay_face;
    }

    public String getPay_text() {
        return null == pay_text ? "" : pay_text;
    }

    public double getPayment() {
        return payment;
    }

    public int getPrice() {
        return price;
    }

    public JSONArray getRecommend() {
        return recommend;
    }

    public List<RentingHouse> getRecommendList() {
        try {
            // Each array element is mapped onto a new RentingHouse; on any failure, a null array
            // included, the result is null rather than an empty list.
            return JSON.parseArray(recommend.toJSONString(), RentingHouse.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public long getRent_deleted() {
        return rent_deleted;
    }

    public int getRent_id() {
        // Worked case: rent_id 0 and id 42 return 42; rent_id 7 and id 42 return 7.
        return rent_id == 0 ? id : rent_id;
    }

    public int getRent_type() {
        return rent_type;
    }

    public int getRooms() {
        return rooms;
    }

    public int getSupport_air_conditioner() {
        return support_air_conditioner;
    }

    public int getSupport_bed() {
        return support_bed;
    }

    public int getSupport_fridge() {
        return support_fridge;
    }

    public int getSupport_heater() {
        return support_heater;
    }

    public int getSupport_heating() {
        return support_heating;
    }

    public int getSupport_net() {
        return support_net;
    }

    public int getSupport_tv() {
        return support_tv;
    }

    public int getSupport_washer() {
        return support_washer;
    }

    public String getTitle() {
        // TextUtils.isEmpty covers both null and "", and the fallback name may itself be null.
        if (TextUtils.isEmpty(title)) {
            return name;
        }
        return title;
    }

    public int getTotal_floor() {
        return total_floor;
    }

    public String getUnit() {
        return unit;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public JSONObject getUser() {
        return user;
    }

    public User getUserObj() {
        // Same round trip and null-on-failure rule as getAgentObj, here into User.
        try {
            return JSON.parseObject(user.toJSONString(), User.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public int getWashrooms() {
        return washrooms;
    }

    public String getWatch_time() {
        if (TextUtils.isEmpty(watch_time)) {
            // A null or empty viewing time is shown as the fixed placeholder text instead.
            return "暂无数据";
        }
        return watch_time;
    }

    public void setAgent(JSONObject agent) {
        this.agent = agent;
    }

    public void setArea(double area) {
        this.area = area;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    // Must stay non-null: it is half of the primary key and the @NonNull field makes the column
    // non-null.
    public void setCity_id(@NonNull String city_id) {
        this.city_id = city_id;
    }

    public void setCommunity(JSONObject community) {
        this.community = community;
    }

    public void setCommunity_id(String community_id) {
        this.community_id = community_id;
    }

    public void setContact_type(int contact_type) {
        this.contact_type = contact_type;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDecorating_type(String decorating_type) {
        this.decorating_type = decorating_type;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setDoor(String door) {
        this.door = door;
    }

    public void setFloor(int floor) {
        this.floor = floor;
    }

    public void setHalls(int halls) {
        this.halls = halls;
    }

    public void setHouse_desc(String house_desc) {
        this.house_desc = house_desc;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage_count(int image_count) {
        this.image_count = image_count;
    }

    public void setImages(JSONArray images) {
        this.images = images;
    }

    public void setMortgage(double mortgage) {
        this.mortgage = mortgage;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPay_face(int pay_face) {
        this.pay_face = pay_face;
    }

    public void setPay_text(String pay_text) {
        this.pay_text = pay_text;
    }

    public void setPayment(double payment) {
        this.payment = payment;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setRecommend(JSONArray recommend) {
        this.recommend = recommend;
    }

    public void setRent_deleted(long rent_deleted) {
        this.rent_deleted = rent_deleted;
    }

    // Setting 0 here makes getRent_id return id instead.
    public void setRent_id(int rent_id) {
        this.rent_id = rent_id;
    }

    public void setRent_type(int rent_type) {
        this.rent_type = rent_type;
    }

    public void setRooms(int rooms) {
        this.rooms = rooms;
    }

    public void setSupport_air_conditioner(int support_air_conditioner) {
        this.support_air_conditioner = support_air_conditioner;
    }

    public void setSupport_bed(int support_bed) {
        this.support_bed = support_bed;
    }

    public void setSupport_fridge(int support_fridge) {
        this.support_fridge = support_fridge;
    }

    public void setSupport_heater(int support_heater) {
        this.support_heater = support_heater;
    }

    public void setSupport_heating(int support_heating) {
        this.support_heating = support_heating;
    }

    public void setSupport_net(int support_net) {
        this.support_net = support_net;
    }

    public void setSupport_tv(int support_tv) {
        this.support_tv = support_tv;
    }

    public void setSupport_washer(int support_washer) {
        this.support_washer = support_washer;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotal_floor(int total_floor) {
        this.total_floor = total_floor;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public void setUser(JSONObject user) {
        this.user = user;
    }

    public void setWashrooms(int washrooms) {
        this.washrooms = washrooms;
    }

    // Stored as given; the placeholder for empty values is applied only when reading through
    // getWatch_time.
    public void setWatch_time(String watch_time) {
        this.watch_time = watch_time;
    }
}
