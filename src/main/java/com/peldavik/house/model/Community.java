/*
 * Serializable bean for one residential community. It holds names and location, counts, ids, two
 * latitude and longitude pairs, and free-text fields about nearby facilities and utilities. The
 * fields use snake_case names, and each has a plain getter and setter. Every String getter except
 * getKey returns "" in place of null, so display code can use them without null checks. Numeric
 * fields stay at 0 when never set.
 */
package com.peldavik.house.model;

import java.io.Serializable;

public class Community implements Serializable{
    private String name;
    private String district_name;
    private String address;
    private int sold_houses_count;
    private int houses_count;
    private String mall;
    private int property_age;
    private String key;
    private int business_id;
    private int construction_time;
    private String business_name;
    private int id;
    private int district_id;
    private String hospital;
    /**
     * lat/lng and a_lat/a_lng are separate coordinate pairs that are read and written
     * independently and never converted into each other.
     */
    private double lat;
    private String gas;
    private double a_lat;
    private String construction_category;
    private int city_id;
    private double lng;
    private String heating;
    private String university;
    private double a_lng;
    private String parking;
    private String kindergarten;
    private String traffic;
    private int center_id;
    private String schools;
    private String bank;
    private String post_office;

    public double getA_lat() {
        return a_lat;
    }

    public double getA_lng() {
        return a_lng;
    }

    public String getAddress() {
        // Null becomes "" here, and the other String getters apart from getKey follow the same
        // pattern.
        return address == null ? "" : address;
    }

    public String getBank() {
        return bank == null ? "" : bank;
    }

    public int getBusiness_id() {
        return business_id;
    }

    public String getBusiness_name() {
        return business_name == null ? "" : business_name;
    }

    public int getCenter_id() {
        return center_id;
    }

    public int getCity_id() {
        return city_id;
    }

    public String getConstruction_category() {
        return construction_category == null ? "" : construction_category;
    }

    public int getConstruction_time() {
        return construction_time;
    }

    public int getDistrict_id() {
        return district_id;
    }

    public String getDistrict_name() {
        return district_name == null ? "" : district_name;
    }

    public String getGas() {
        return gas == null ? "" : gas;
    }

    public String getHeating() {
        return heating == null ? "" : heating;
    }

    public String getHospital() {
        return hospital == null ? "" : hospital;
    }

    public int getHouses_count() {
        return houses_count;
    }

    public int getId() {
        return id;
    }

    public String getKey() {
        // Unlike the other String getters, this returns the raw field, so it can be null.
        return key;
    }

    public String getKindergarten() {
        return kindergarten == null ? "" : kindergarten;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getMall() {
        return mall == null ? "" : mall;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getParking() {
        return parking == null ? "" : parking;
    }

    public String getPost_office() {
        return post_office == null ? "" : post_office;
    }

    public int getProperty_age() {
        return property_age;
    }

    public String getSchools() {
        return schools == null ? "" : schools;
    }

    public int getSold_houses_count() {
        return sold_houses_count;
    }

    public String getTraffic() {
        return traffic == null ? "" : traffic;
    }

    public String getUniversity() {
        return university == null ? "" : university;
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

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setBusiness_id(int business_id) {
        this.business_id = business_id;
    }

    public void setBusiness_name(String business_name) {
        this.business_name = business_name;
    }

    public void setCenter_id(int center_id) {
        this.center_id = center_id;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }

    public void setConstruction_category(String construction_category) {
        this.construction_category = construction_category;
    }

    public void setConstruction_time(int construction_time) {
        this.construction_time = construction_time;
    }

    public void setDistrict_id(int district_id) {
        this.district_id = district_id;
    }

    public void setDistrict_name(String district_name) {
        this.district_name = district_name;
    }

    public void setGas(String gas) {
        this.gas = gas;
    }

    public void setHeating(String heating) {
        this.heating = heating;
    }

    public void setHospital(String hospital) {
        this.hospital = hospital;
    }

    public void setHouses_count(int houses_count) {
        this.houses_count = houses_count;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setKindergarten(String kindergarten) {
        this.kindergarten = kindergarten;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setMall(String mall) {
        this.mall = mall;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParking(String parking) {
        this.parking = parking;
    }

    public void setPost_office(String post_office) {
        this.post_office = post_office;
    }

    public void setProperty_age(int property_age) {
        this.property_age = property_age;
    }

    public void setSchools(String schools) {
        this.schools = schools;
    }

    public void setSold_houses_count(int sold_houses_count) {
        this.sold_houses_count = sold_houses_count;
    }

    public void setTraffic(String traffic) {
        this.traffic = traffic;
    }

    public void setUniversity(String university) {
        this.university = university;
    }

    @Override
    public String toString() {
        // Prints only eight identity and location fields, using the raw values, so an unset name
        // prints as name='null' even though getName would return "".
        return "Community{" +
                "name='" + name + '\'' +
                ", address='" + address + '\'' +
                ", id=" + id +
                ", district_id=" + district_id +
                ", city_id=" + city_id +
                ", business_name='" + business_name + '\'' +
                ", business_id=" + business_id +
                ", district_name='" + district_name + '\'' +
                '}';
    }
}
