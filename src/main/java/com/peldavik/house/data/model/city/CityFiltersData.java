/*
 * Holds a city's filter and menu configuration as parsed by fastjson. Each @JSONField name is the
 * JSON key, and the Java field name is what callers use. The new-house, rent and auction filters
 * are HouseFilter wrappers around a list of MultipleColumnData. The second-hand house filter is a
 * single MultipleColumnData, and the community result filter is a single MenuData. The map and
 * demand menus are lists of MenuData. No setter checks its argument, so an absent key leaves its
 * field null.
 */
package com.peldavik.house.data.model.city;

import com.alibaba.fastjson.annotation.JSONField;
import com.peldavik.base.ui.view.menu.MenuData;
import com.peldavik.house.data.model.Business_;
import com.peldavik.house.data.model.District_;
import com.peldavik.house.ui.view.filtersView.data.MultipleColumnData;

import java.util.List;

public class CityFiltersData	{
    @JSONField(name = "newhouse_filter")
    private HouseFilter newHouseFilter;
    /**
     * Unlike newHouseFilter and rentHouseFilter, this filter is not wrapped in HouseFilter, so
     * callers read it directly rather than through getChildren.
     */
    @JSONField(name = "house_filter")
    private MultipleColumnData houseFilter;
    @JSONField(name = "renthouse_filter")
    private HouseFilter rentHouseFilter;
    @JSONField(name = "district")
    private List<District_> districtList;
    @JSONField(name = "business")
    private List<Business_> businessList;
    @JSONField(name = "community_result_filter")
    private MenuData communityResultFilter;
    @JSONField(name = "auction_filter")
    private HouseFilter auctionFilter;
    /**
     * Filled from the map_house_filter key. The next two lists hold the map icon filters, one for
     * new houses and one for second-hand houses.
     */
    @JSONField(name = "map_house_filter")
    private List<MenuData> mapHouseFilter;
    @JSONField(name = "map_icon_filter_newhouse")
    private List<MenuData> mapIconFilterNewHouse;
    @JSONField(name = "map_icon_filter_house")
    private List<MenuData> mapIconFilterHouse;
    @JSONField(name = "house_demand_menu")
    private List<MenuData> houseDemandMenu;

    public HouseFilter getNewHouseFilter() {
        return newHouseFilter;
    }

    public void setNewHouseFilter(HouseFilter newHouseFilter) {
        this.newHouseFilter = newHouseFilter;
    }

    public MultipleColumnData getHouseFilter() {
        return houseFilter;
    }

    public void setHouseFilter(MultipleColumnData houseFilter) {
        this.houseFilter = houseFilter;
    }

    public HouseFilter getRentHouseFilter() {
        return rentHouseFilter;
    }

    public void setRentHouseFilter(HouseFilter rentHouseFilter) {
        this.rentHouseFilter = rentHouseFilter;
    }

    public List<District_> getDistrictList() {
        return districtList;
    }

    public void setDistrictList(List<District_> districtList) {
        this.districtList = districtList;
    }

    public List<Business_> getBusinessList() {
        return businessList;
    }

    public void setBusinessList(List<Business_> businessList) {
        this.businessList = businessList;
    }

    public MenuData getCommunityResultFilter() {
        return communityResultFilter;
    }

    public void setCommunityResultFilter(MenuData communityResultFilter) {
        this.communityResultFilter = communityResultFilter;
    }

    public HouseFilter getAuctionFilter() {
        return auctionFilter;
    }

    public void setAuctionFilter(HouseFilter auctionFilter) {
        this.auctionFilter = auctionFilter;
    }

    public List<MenuData> getMapHouseFilter() {
        return mapHouseFilter;
    }

    /**
     * The parameter is named map_filter, but the value lands in mapHouseFilter, the field bound to
     * the map_house_filter key.
     */
    public void setMapHouseFilter(List<MenuData> map_filter) {
        this.mapHouseFilter = map_filter;
    }

    public List<MenuData> getMapIconFilterNewHouse() {
        return mapIconFilterNewHouse;
    }

    public void setMapIconFilterNewHouse(List<MenuData> mapIconFilterNewHouse) {
        this.mapIconFilterNewHouse = mapIconFilterNewHouse;
    }

    public List<MenuData> getMapIconFilterHouse() {
        return mapIconFilterHouse;
    }

    public void setMapIconFilterHouse(List<MenuData> mapIconFilterHouse) {
        this.mapIconFilterHouse = mapIconFilterHouse;
    }

    public List<MenuData> getHouseDemandMenu() {
        return houseDemandMenu;
    }

    public void setHouseDemandMenu(List<MenuData> houseDemandMenu) {
        this.houseDemandMenu = houseDemandMenu;
    }
}
