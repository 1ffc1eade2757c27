/*
 * Pairs two CityCost values, zhen and other, behind plain getters and setters that store whatever
 * they are given.
 */
package com.peldavik.house.data.model;

public class CostCompare {

    private CityCost zhen, other;

    public CityCost getOther() {
        return other;
    }

    public CityCost getZhen() {
        return zhen;
    }

    public void setOther(CityCost other) {
        this.other = other;
    }

    public void setZhen(CityCost zhen) {
        this.zhen = zhen;
    }

}
