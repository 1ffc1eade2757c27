/*
 * Holds one city cost item, with a description, a name, a charge amount and a rate. fastjson maps
 * the JSON keys cost_desc, cost_name, charge_money and actual_rate onto the differently named
 * fields, and each field has a plain getter and setter.
 */
package com.peldavik.house.data.model;

import com.alibaba.fastjson.annotation.JSONField;

public class CityCost {

    @JSONField(name = "cost_desc")
    private String costDesc;

    @JSONField(name = "cost_name")
    private String costName;

    /**
     * The charge_money value is held as an int, so it keeps only whole amounts.
     */
    @JSONField(name = "charge_money")
    private int money;


    /**
     * Read from the JSON key actual_rate and stored as a double without any rounding.
     */
    @JSONField(name = "actual_rate")
    private double rate;

    public CityCost() {

    }

    public String getCostDesc() {
        return costDesc;
    }

    public String getCostName() {
        return costName;
    }

    public int getMoney() {
        return money;
    }

    public double getRate() {
        return rate;
    }

    public void setCostDesc(String costDesc) {
        this.costDesc = costDesc;
    }

    public void setCostName(String costName) {
        this.costName = costName;
    }

    public void setMoney(int charge_money) {
        this.money = charge_money;
    }

    public void setRate(double actual_rate) {
        this.rate = actual_rate;
    }


}
