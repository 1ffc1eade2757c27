/*
 * Wraps a single integer count named list with a getter and setter.
 */
package com.peldavik.house.data.model;

public class AuctionCount {

    private int list;

    public int getList() {
        return list;
    }

    public void setList(int list) {
        this.list = list;
    }

}
