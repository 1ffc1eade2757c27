/*
 * Header entry for the city index list, holding a group of CityInfo under fixed tags instead of a
 * name to be sorted.
 */
package com.peldavik.house.data.model;

import java.util.ArrayList;

import indexbar.IndexBarItem;

/**
 * 城市列表的头部（如热门城市）：不参与拼音排序，索引栏上显示 indexBarTag，悬停标题为 suspensionTag
 */
public class CityHeaderBean extends IndexBarItem {

    private ArrayList<CityInfo> cityList;
    /**
     * Fixed at construction; only the city list can be swapped later.
     */
    private final String suspensionTag;

    public CityHeaderBean(ArrayList<CityInfo> cityList, String suspensionTag, String indexBarTag) {
        this.cityList = cityList;
        this.suspensionTag = suspensionTag;
        // The bar tag goes to the IndexBarItem base; this class keeps only the suspension tag.
        setBaseIndexTag(indexBarTag);
    }

    public ArrayList<CityInfo> getCityList() {
        return cityList;
    }

    public void setCityList(ArrayList<CityInfo> cityList) {
        this.cityList = cityList;
    }

    @Override
    public String getTarget() {
        // Returns null as there is no single name to show; callers of getTarget must handle null.
        return null;
    }

    @Override
    public boolean isNeedToPinyin() {
        return false;
    }

    @Override
    public String getSuspensionTag() {
        return suspensionTag;
    }
}
