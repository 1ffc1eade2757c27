/*
 * Bean for a district with a position, a name, an id and a boxed count, cloneable so that a copy
 * starts its count from zero.
 */
package com.peldavik.house.data.model;

/**
 * 区县信息
 */
public class District_ implements Cloneable {

    private double a_lat;
    private double a_lng;
    /**
     * Boxed Integer, so unlike the other fields it can be null; clone resets it to 0.
     */
    private Integer count;
    private int id;
    private String name;

    public double getA_lat() {
        return a_lat;
    }

    public void setA_lat(double a_lat) {
        this.a_lat = a_lat;
    }

    public double getA_lng() {
        return a_lng;
    }

    public void setA_lng(double a_lng) {
        this.a_lng = a_lng;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public District_ clone() {
        // Shallow copy through Object.clone, which works because the class implements Cloneable;
        // the count is then set to 0, so a district with count 37 clones to one with count 0 and
        // the same id, name and coordinates.
        District_ district_ = null;
        try {
            district_ = (District_) super.clone();
            district_.setCount(0);
        } catch (CloneNotSupportedException e) {
            // Cannot happen while Cloneable is implemented; if it did, the method would return
            // null.
            e.printStackTrace();
        }
        return district_;
    }
}
