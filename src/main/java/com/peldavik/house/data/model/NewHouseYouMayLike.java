/*
 * Serializable holder for one recommended listing: location, district, business area and subway
 * details, area bounds, prices, developer, sale state and several category lists. It has no logic;
 * each getter returns its field as stored and each setter replaces it. Prices and averages are
 * strings, while the down payment, areas, heat and ids are ints, so any numeric work on the price
 * fields needs parsing by the caller.
 */
package com.peldavik.house.data.model;

import java.io.Serializable;
import java.util.List;

/**
 * Serialization also needs every field value to be serializable, so the runtime types of the lists
 * must support it for serialization to succeed.
 */
public class NewHouseYouMayLike implements Serializable {

    private String address;//地址
    /**
     * The area bounds are two independent ints; nothing checks that building_area_min is not above
     * building_area_max.
     */
    private int building_area_max;//面积上限
    private int building_area_min;//面积下限
    private int id;//id
    /**
     * The list fields start null and are stored by reference, so callers must check for null and
     * should not expect copies.
     */
    private List<String> construction_category;//建筑分类
    private int district_id;//地区ID
    private int hot;//热度
    private int low_payment;//首付价格
    private String estate_developer;//开发商
    private String district_name;//区县名称
    private int construction_area;//次地面积
    /**
     * A raw int; this class has no mapping from its values to sale states.
     */
    private int sell_state;//销售状态
    private String business_name;//商圈名称
    /**
     * titlepic is kept as given; no URL check is done.
     */
    private String titlepic;//图片url
    /**
     * The price fields are strings, so they may hold text as well as numbers and must be parsed
     * before any arithmetic.
     */
    private String buildings_price;//楼盘价格
    private String price_avg;//均价
    private String price_avg_max; //最大均价
    private String price_avg_min; //最小均价
    private String recommend_reason;//推荐理由
    private String subway_distance;//最近地铁站 距楼盘距离
    private String business;//商圈
    /**
     * Defaults to 0 until set, which callers cannot tell apart from a real id of 0.
     */
    private int subway_id;//地铁ID
    private String name;//楼盘名称
    private String subway_name;//地铁名称
    private List<String> property_type;//房屋类型
    private List<String> renovate;//装抿度
    /**
     * house_type is a single string, whereas property_type and renovate are lists.
     */
    private String house_type;//户型

    public String getAddress() {
        return address;
    }

    public int getBuilding_area_max() {
        return building_area_max;
    }

    public int getBuilding_area_min() {
        return building_area_min;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns the stored list itself, so changes made by the caller show up in this object.
     */
    public List<String> getConstruction_category() {
        return construction_category;
    }

    public int getDistrict_id() {
        return district_id;
    }

    public int getHot() {
        return hot;
    }

    /**
     * An int value, unlike the string price fields beside it.
     */
    public int getLow_payment() {
        return low_payment;
    }

    public String getEstate_developer() {
        return estate_developer;
    }

    public String getDistrict_name() {
        return district_name;
    }

    public int getConstruction_area() {
        return construction_area;
    }

    public String getBusiness_name() {
        return business_name;
    }

    public String getTitlepic() {
        return titlepic;
    }

    /**
     * Returned as stored; no formatting or unit is added.
     */
    public String getBuildings_price() {
        return buildings_price;
    }

    public String getPrice_avg() {
        return price_avg;
    }

    /**
     * The maximum and minimum averages are separate strings with no check on their order.
     */
    public String getPrice_avg_max() {
        return price_avg_max;
    }

    public String getPrice_avg_min() {
        return price_avg_min;
    }

    public String getRecommend_reason() {
        return recommend_reason;
    }

    public String getSubway_distance() {
        return subway_distance;
    }

    public String getBusiness() {
        return business;
    }

    public int getSubway_id() {
        return subway_id;
    }

    public String getName() {
        return name;
    }

    public String getSubway_name() {
        return subway_name;
    }

    public List<String> getProperty_type() {
        return property_type;
    }

    public List<String> getRenovate() {
        return renovate;
    }

    public String getHouse_type() {
        return house_type;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBuilding_area_max(int building_area_max) {
        this.building_area_max = building_area_max;
    }

    public void setBuilding_area_min(int building_area_min) {
        this.building_area_min = building_area_min;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setConstruction_category(List<String> construction_category) {
        this.construction_category = construction_category;
    }

    public void setDistrict_id(int district_id) {
        this.district_id = district_id;
    }

    public void setHot(int hot) {
        this.hot = hot;
    }

    public void setLow_payment(int low_payment) {
        this.low_payment = low_payment;
    }

    public void setEstate_developer(String estate_developer) {
        this.estate_developer = estate_developer;
    }

    public void setDistrict_name(String district_name) {
        this.district_name = district_name;
    }

    public void setConstruction_area(int construction_area) {
        this.construction_area = construction_area;
    }

    public void setBusiness_name(String business_name) {
        this.business_name = business_name;
    }

    public void setTitlepic(String titlepic) {
        this.titlepic = titlepic;
    }

    public void setBuildings_price(String buildings_price) {
        this.buildings_price = buildings_price;
    }

    public void setPrice_avg(String price_avg) {
        this.price_avg = price_avg;
    }

    public void setPrice_avg_max(String price_avg_max) {
        this.price_avg_max = price_avg_max;
    }

    public void setPrice_avg_min(String price_avg_min) {
        this.price_avg_min = price_avg_min;
    }

    public void setRecommend_reason(String recommend_reason) {
        this.recommend_reason = recommend_reason;
    }

    public void setSubway_distance(String subway_distance) {
        this.subway_distance = subway_distance;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public void setSubway_id(int subway_id) {
        this.subway_id = subway_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSubway_name(String subway_name) {
        this.subway_name = subway_name;
    }

    /**
     * Replaces the list reference; passing null clears it, and getProperty_type then returns null.
     */
    public void setProperty_type(List<String> property_type) {
        this.property_type = property_type;
    }

    public void setRenovate(List<String> renovate) {
        this.renovate = renovate;
    }

    public void setHouse_type(String house_type) {
        this.house_type = house_type;
    }

    public int getSell_state() {
        return sell_state;
    }

    public void setSell_state(int sell_state) {
        this.sell_state = sell_state;
    }
}
