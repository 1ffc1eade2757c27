/*
 * Carries one community record as a Serializable bean: a HouseAgent, an int count, business and
 * district names, a nested CenterInfo and a house number string. Each value is stored and returned
 * through a plain getter and setter, with no checks or defaults.
 */
package com.peldavik.house.data.model;

import java.io.Serializable;

/**
 * Java serialization of an instance succeeds only if any non-null HouseAgent and CenterInfo it
 * holds are Serializable too; otherwise writeObject throws NotSerializableException.
 */
public class CommunityCenter implements Serializable {

    private HouseAgent auction_agent;
    private int auction_num;
    private String business_name;
    private CenterInfo center_data;
    private String district_name;
    private String house_num;

    public HouseAgent getAuction_agent() {
        return auction_agent;
    }

    public int getAuction_num() {
        return auction_num;
    }

    public String getBusiness_name() {
        return business_name;
    }

    public CenterInfo getCenter_data() {
        return center_data;
    }

    public String getDistrict_name() {
        return district_name;
    }

    public String getHouse_num() {
        return house_num;
    }

    public void setAuction_agent(HouseAgent auction_agent) {
        this.auction_agent = auction_agent;
    }

    public void setAuction_num(int auction_num) {
        this.auction_num = auction_num;
    }

    public void setBusiness_name(String business_name) {
        this.business_name = business_name;
    }

    public void setCenter_data(CenterInfo center_data) {
        this.center_data = center_data;
    }

    public void setDistrict_name(String district_name) {
        this.district_name = district_name;
    }

    public void setHouse_num(String house_num) {
        this.house_num = house_num;
    }
}
