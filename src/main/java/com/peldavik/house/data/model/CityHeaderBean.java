package com.peldavik.house.data.model;

import java.util.ArrayList;

import indexbar.IndexBarItem;

/**
 * 城市列表的头部（如热门城市）
 */
public class CityHeaderBean extends IndexBarItem {

    private ArrayList<CityInfo> cityList;
    private String name;
    private String tag;

    public CityHeaderBean(ArrayList<CityInfo> cityList, String name, String tag) {
        this.cityList = cityList;
        this.name = name;
        this.tag = tag;
    }

    public ArrayList<CityInfo> getCityList() {
        return cityList;
    }

    public void setCityList(ArrayList<CityInfo> cityList) {
        this.cityList = cityList;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getTarget() {
        return name;
    }

    /**
     * 头部不参与拼音排序，分组标题用自带的 tag
     */
    @Override
    public boolean isNeedToPinyin() {
        return false;
    }

    @Override
    public String getSuspensionTag() {
        return tag;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
