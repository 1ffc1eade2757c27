/*
 * Serializable holder for one agent's profile, kept as plain fields and read and written through
 * getters and setters.
 */
package com.peldavik.house.model;

import java.io.Serializable;

public class HouseAgent implements Serializable {
    private String id;
    private String name;
    private String photo;
    private String telephone;
    private String service_area;
    private String experience;
    private String comment;
    private String satisfaction;
    /**
     * A primitive int, so it reads 0 when never set.
     */
    private int deal_count;

    public String getComment() {
        return comment;
    }

    public int getDeal_count() {
        return deal_count;
    }

    public String getExperience() {
        return experience;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * The only getter that maps null to ""; every other getter returns its field unchanged, null
     * included.
     */
    public String getPhoto() {
        return photo == null ? "" : photo;
    }

    public String getSatisfaction() {
        return satisfaction;
    }

    public String getService_area() {
        return service_area;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setDeal_count(int deal_count) {
        this.deal_count = deal_count;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setSatisfaction(String satisfaction) {
        this.satisfaction = satisfaction;
    }

    public void setService_area(String service_area) {
        this.service_area = service_area;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
}
