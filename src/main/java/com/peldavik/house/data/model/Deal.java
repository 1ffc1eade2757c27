/*
 * Holds a deal's area, price, contract number, buyer, seller and following agent as a Serializable
 * bean. It reduces the auction field to a two-value code.
 */
package com.peldavik.house.data.model;

import java.io.Serializable;

public class Deal implements Serializable {

    private double area;
    /**
     * Only its presence is used: getAuction never looks inside the object.
     */
    private Object auction;
    private User buyer;
    private HouseAgent follow_agent;
    private int price;
    private User seller;
    private String contract_num;

    public String getContract_num() {
        return contract_num;
    }

    public void setContract_num(String contract_num) {
        this.contract_num = contract_num;
    }

    public double getArea() {
        return area;
    }

    /**
     * Returns "1" when auction is null and "2" for any non-null value, so an empty parsed object
     * still yields "2". The getter's String type differs from the setter's Object.
     */
    public String getAuction() {
        if (auction == null)
            return "1";
        else
            return "2";
    }

    public User getBuyer() {
        return buyer;
    }

    public HouseAgent getFollow_agent() {
        return follow_agent;
    }

    public int getPrice() {
        return price;
    }

    public User getSeller() {
        return seller;
    }

    public void setArea(double area) {
        this.area = area;
    }

    public void setAuction(Object auction) {
        this.auction = auction;
    }

    public void setBuyer(User buyer) {
        this.buyer = buyer;
    }

    public void setFollow_agent(HouseAgent follow_agent) {
        this.follow_agent = follow_agent;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setSeller(User seller) {
        this.seller = seller;
    }
}
