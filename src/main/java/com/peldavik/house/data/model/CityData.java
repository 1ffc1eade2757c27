/*
 * Holds the per-city configuration decoded by fastjson: business and district lists plus many
 * MenuData filter and menu definitions, each bound to a snake_case JSON key through @JSONField
 * rather than its Java field name. Every getter and setter passes the stored reference straight
 * through, with no copying and no null substitution. So a key absent from the JSON leaves its
 * getter returning null, and a caller that edits a returned list edits this object's list.
 */
package com.peldavik.house.data.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.peldavik.base.ui.view.menu.MenuData;

import java.util.List;

public class CityData {

    @JSONField(name = "business")
    private List<Business_> businessList;
    @JSONField(name = "district")
    private List<District_> districtList;
    @JSONField(name = "house_filter")
    private List<MenuData> houseFilter;
    /**
     * newhouse_filter and newhouse_filters are distinct JSON keys decoded into separate fields,
     * each with its own getter and setter.
     */
    @JSONField(name = "newhouse_filter")
    private List<MenuData> newHouseFilter;
    @JSONField(name = "newhouse_filters")
    private List<MenuData> newHouseFilters;
    @JSONField(name = "renthouse_filter")
    private List<MenuData> rentHouseFilter;
    @JSONField(name = "auction_filter")
    private List<MenuData> auctionFilter;//拍卖
    @JSONField(name = "map_house_filter")
    private List<MenuData> mapHouseFilter;//地图筛选器二手房

    /**
     * Unlike every other MenuData field here, community_result_filter decodes into a single
     * MenuData object, not a list.
     */
    @JSONField(name = "community_result_filter")
    private MenuData communityResultFilter;
    @JSONField(name = "house_demand_menu")
    private List<MenuData> houseDemandMenu;
    /**
     * Map icon filters are split by key into a new-house list and a house list, matching the
     * map_icon_filter_newhouse and map_icon_filter_house keys.
     */
    @JSONField(name = "map_icon_filter_newhouse")
    private List<MenuData> mapIconFilterNewHouse;
    @JSONField(name = "map_icon_filter_house")
    private List<MenuData> mapIconFilterHouse;


    class HouseFilter {
        private List<MenuData> children;

    }

    /**
     * Getters return the field itself, so null means the key was absent, null in the JSON, or
     * never set.
     */
    public List<MenuData> getAuctionFilter() {
        return auctionFilter;
    }

    public List<Business_> getBusinessList() {
        return businessList;
    }

    public MenuData getCommunityResultFilter() {
        return communityResultFilter;
    }

    public List<District_> getDistrictList() {
        return districtList;
    }

    public List<MenuData> getHouseDemandMenu() {
        return houseDemandMenu;
    }

    public List<MenuData> getHouseFilter() {
        return houseFilter;
    }

    public List<MenuData> getMapHouseFilter() {
        return mapHouseFilter;
    }

    public List<MenuData> getMapIconFilterHouse() {
        return mapIconFilterHouse;
    }

    public List<MenuData> getMapIconFilterNewHouse() {
        return mapIconFilterNewHouse;
    }

    public List<MenuData> getNewHouseFilter() {
        return newHouseFilter;
    }

    public List<MenuData> getNewHouseFilters() {
        return newHouseFilters;
    }

    public List<MenuData> getRentHouseFilter() {
        return rentHouseFilter;
    }

    /**
     * Setters store the given reference as is; passing null clears the value for later getters.
     */
    public void setAuctionFilter(List<MenuData> auctionFilter) {
        this.auctionFilter = auctionFilter;
    }

    public void setBusinessList(List<Business_> businessList) {
        this.businessList = businessList;
    }

    public void setCommunityResultFilter(MenuData communityResultFilter) {
        this.communityResultFilter = communityResultFilter;
    }

    public void setDistrictList(List<District_> districtList) {
        this.districtList = districtList;
    }

    public void setHouseDemandMenu(List<MenuData> houseDemandMenu) {
        this.houseDemandMenu = houseDemandMenu;
    }

    public void setHouseFilter(List<MenuData> houseFilter) {
        this.houseFilter = houseFilter;
    }

    public void setMapHouseFilter(List<MenuData> mapHouseFilter) {
        this.mapHouseFilter = mapHouseFilter;
    }

    public void setMapIconFilterHouse(List<MenuData> mapIconFilterHouse) {
        this.mapIconFilterHouse = mapIconFilterHouse;
    }

    public void setMapIconFilterNewHouse(List<MenuData> mapIconFilterNewHouse) {
        this.mapIconFilterNewHouse = mapIconFilterNewHouse;
    }

    public void setNewHouseFilter(List<MenuData> newHouseFilter) {
        this.newHouseFilter = newHouseFilter;
    }

    public void setNewHouseFilters(List<MenuData> newHouseFilters) {
        this.newHouseFilters = newHouseFilters;
    }

    public void setRentHouseFilter(List<MenuData> rentHouseFilter) {
        this.rentHouseFilter = rentHouseFilter;
    }
}
