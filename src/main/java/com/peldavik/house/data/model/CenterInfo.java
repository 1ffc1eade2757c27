/*
 * Holds one service point as a Serializable data object: coordinates, address, telephone, brand,
 * contact person and description, plus three HouseAgent references for separate roles. Several
 * getters replace null with a default, either "" or "暂无数据" for desc. getBrand_name goes further
 * and writes "" back into the field. equals and hashCode look only at a_lat and a_lng, so two
 * entries at the same coordinates count as equal whatever their ids or names. A protected
 * constructor fills the fields from an android.os.Parcel in a fixed order.
 */
package com.peldavik.house.data.model;

import android.os.Parcel;

import java.io.Serializable;

public class CenterInfo implements Serializable {


    private double a_lat;
    private double a_lng;
    private String address;
    private String telephone;
    //渠道网点品牌
    private String brand_name = "";
    /**
     * Defaults to 0 and is returned unchanged.
     */
    private int has_business_licence = 0;
    private String agent_num;
    private String community_agent;
    //网点联系人名称
    private String contract_name;
    private String contract_tel;
    //简介
    private String desc;
    //与中心两点的距离
    private String distance;
    private String cover;
    private int id;
    private String name;
    private HouseAgent business_agent;
    private HouseAgent exploration_agent;
    private HouseAgent look_agent;

    public CenterInfo() {

    }

    public double getA_lat() {
        return a_lat;
    }

    public double getA_lng() {
        return a_lng;
    }

    public String getAddress() {
        // Null becomes "", so callers can display the value without a null check.
        return address == null ? "" : address;
    }

    public String getTelephone() {
        return telephone == null ? "" : telephone;
    }

    public String getAgent_num() {
        return agent_num;
    }

    public String getBrand_name() {
        // Stores "" back into the field when it is null, so this getter changes the object's
        // state. A later setBrand_name(null) brings null back until the next call here.
        if (brand_name == null) {
            brand_name = "";
        }
        return brand_name;
    }

    public String getCommunity_agent() {
        return community_agent;
    }

    public String getDesc() {
        // Only null is replaced with "暂无数据". An empty string is returned as it is.
        return (desc == null ? "暂无数据" : desc);
    }

    public String getContract_name() {
        return contract_name;
    }

    public String getContract_tel() {
        return contract_tel;
    }

    public String getCover() {
        return cover;
    }

    public int getHas_business_licence() {
        return has_business_licence;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public HouseAgent getBusiness_agent() {
        return business_agent;
    }

    public HouseAgent getExploration_agent() {
        return exploration_agent;
    }

    public HouseAgent getLook_agent() {
        return look_agent;
    }

    public String getDistance() {
        return distance;
    }


    public void setA_lat(double a_lat) {
        this.a_lat = a_lat;
    }

    public void setA_lng(double a_lng) {
        this.a_lng = a_lng;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setAgent_num(String agent_num) {
        this.agent_num = agent_num;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public void setCommunity_agent(String community_agent) {
        this.community_agent = community_agent;
    }

    public void setContract_name(String contract_name) {
        this.contract_name = contract_name;
    }

    public void setContract_tel(String contract_tel) {
        this.contract_tel = contract_tel;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setHas_business_licence(int has_business_licence) {
        this.has_business_licence = has_business_licence;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setBusiness_agent(HouseAgent business_agent) {
        this.business_agent = business_agent;
    }

    public void setExploration_agent(HouseAgent exploration_agent) {
        this.exploration_agent = exploration_agent;
    }

    public void setLook_agent(HouseAgent look_agent) {
        this.look_agent = look_agent;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    /**
     * Reads fields by position, including longitude before latitude and the three agents as
     * Parcelables loaded with HouseAgent's class loader. The data must have been written in this
     * same order.
     */
    protected CenterInfo(Parcel in) {
        id = in.readInt();
        name = in.readString();
        address = in.readString();
        a_lng = in.readDouble();
        a_lat = in.readDouble();
        telephone = in.readString();
        contract_name = in.readString();
        contract_tel = in.readString();
        distance = in.readString();
        cover = in.readString();
        desc = in.readString();
        business_agent = in.readParcelable(HouseAgent.class.getClassLoader());
        exploration_agent = in.readParcelable(HouseAgent.class.getClassLoader());
        look_agent = in.readParcelable(HouseAgent.class.getClassLoader());
        community_agent = in.readString();
        agent_num = in.readString();
        brand_name = in.readString();
        has_business_licence = in.readInt();
    }

    @Override
    public boolean equals(Object obj) {
        // Equality depends only on the coordinates, compared with ==. So 0.0 equals -0.0, and a
        // NaN coordinate never equals anything but the same instance.
        if (this == obj) {
            return true;
        }
        if (obj instanceof CenterInfo) {
            CenterInfo center = (CenterInfo) obj;
            return center.getA_lat() == getA_lat()
                    && center.getA_lng() == getA_lng();
        }
        return false;

    }

    @Override
    public int hashCode() {
        // Adding 0.0 maps -0.0 to 0.0, which equals() treats as the same coordinate.
        long lat = Double.doubleToLongBits(a_lat + 0.0);
        long lng = Double.doubleToLongBits(a_lng + 0.0);
        // Folds each double's 64 bits into 32 in the same way as Double.hashCode and combines them
        // as 31*lat+lng. Equal coordinates under equals therefore always give equal hashes.
        return 31 * (int) (lat ^ (lat >>> 32)) + (int) (lng ^ (lng >>> 32));
    }
}
