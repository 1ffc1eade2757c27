/*
 * Adds a distance string to BaseCommunity and formats display text from it and the inherited price
 * and house count.
 */
package com.peldavik.house.data.model;

public class NearCommunity extends BaseCommunity {

    private String distance;

    public String getDealInfo() {
        // A positive average price is shown followed by 元/㎡, otherwise 暂无均价 is shown; the house
        // count follows as /在售N套.
        String priceInfo = getAvgPrice() > 0 ? getAvgPrice() + "元/㎡" : "暂无均价";
        String soldInfo = "/在售" + getHouseCount() + "套";
        return priceInfo + soldInfo;
    }

    public String getDistance() {
        return distance;
    }

    public String getFmtDistance() {
        // Plain concatenation, so an unset distance yields 距您null.
        return "距您" + distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }
}
