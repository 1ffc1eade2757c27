/*
 * Adds a kitchen count, an elevator flag and a market price to the BaseHouse fields. Each field
 * carries a fastjson JSONField name equal to its JSON key, so renaming the Java field keeps the
 * same key binding.
 */
package com.peldavik.house.data.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class HotAuctionHouse extends BaseHouse implements Serializable {

    @JSONField(name = "kitchens")
    private int kitchens;
    @JSONField(name = "has_elevator")
    private boolean has_elevator;
    @JSONField(name = "market_price")
    private String market_price;


    public int getKitchens() {
        return kitchens;
    }

    public String getMarket_price() {
        return market_price;
    }

    public void setKitchens(int kitchens) {
        this.kitchens = kitchens;
    }

    public boolean isHas_elevator() {
        return has_elevator;
    }

    public void setHas_elevator(boolean has_elevator) {
        this.has_elevator = has_elevator;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }
}
