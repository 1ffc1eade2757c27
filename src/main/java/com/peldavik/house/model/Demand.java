/*
 * Bean describing a property demand: area, business, district, price, rooms, decorating,
 * direction, age, floor and free-text content. Every field is a String and is stored and returned
 * as given, with no parsing. Unlike Community, the getters do not replace null with "", so callers
 * must handle unset values.
 */
package com.peldavik.house.model;

public class Demand {
    private String business;
    private String district;
    private String area;
    private String price;
    private String rooms;
    private String decorating;
    private String content;
    private String direction;
    private String age;
    private String floor;

    public String getAge() {
        return age;
    }

    public String getArea() {
        return area;
    }

    public String getBusiness() {
        return business;
    }

    public String getContent() {
        return content;
    }

    public String getDecorating() {
        return decorating;
    }

    public String getDirection() {
        return direction;
    }

    public String getDistrict() {
        return district;
    }

    public String getFloor() {
        return floor;
    }

    public String getPrice() {
        return price;
    }

    public String getRooms() {
        return rooms;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDecorating(String decorating) {
        this.decorating = decorating;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRooms(String rooms) {
        this.rooms = rooms;
    }
}
