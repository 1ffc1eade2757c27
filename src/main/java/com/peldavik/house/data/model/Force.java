/*
 * Plain bean with three string fields, a jump flag, a city name and a district id, stored and
 * returned as given with no parsing or defaults.
 */
package com.peldavik.house.data.model;

public class Force {

    private String is_force_jump;
    private String city_name;
    private String district_id;

    public String getIs_force_jump() {
        return is_force_jump;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getDistrict_id() {
        return district_id;
    }

    public void setIs_force_jump(String is_force_jump) {
        this.is_force_jump = is_force_jump;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public void setDistrict_id(String district_id) {
        this.district_id = district_id;
    }
}
