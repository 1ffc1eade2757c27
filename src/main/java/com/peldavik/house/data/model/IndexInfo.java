/*
 * Holds the home-page payload: banner ads, bottom navigation icons, feature subjects, grid icons,
 * launch images and monthly deal data, each with a plain setter.
 */
package com.peldavik.house.data.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页的数据模型类
 */

public class IndexInfo implements Serializable {

    /**
     * 首页 banner展示页面跳转信息的集合
     */
    List<AdInfo> ads;

    /**
     * 底部导航按钮 点击的跳转的 地址等信息
     */
    List<BottomNavIcon> bottom_icon;

    /**
     * 首页 专辑 信息实体的集合
     */
    List<SubjectInfo> feature_v1;
    /**
     * 九宫格图标的集合
     */
    List<FuncIcon> function_icon;
    /**
     * 启动页图片信息实体的集合
     */
    List<LaunchImg> launch_img;
    /**
     * 月度成交量 均价和 测评沙龙的图形化数据信息
     */
    MonthDealInfo monthInfo;

    /**
     * Unlike getFeature_v1 and getFunction_icon, this getter and the remaining ones return null
     * when the field was never set.
     */
    public List<AdInfo> getAds() {
        return ads;
    }

    public List<BottomNavIcon> getBottom_icon() {
        return bottom_icon;
    }

    /**
     * Returns a new empty list when unset, so callers can iterate without a null check. Items
     * added to that returned list are not stored back in the model.
     */
    public List<SubjectInfo> getFeature_v1() {
        if (feature_v1 == null) {
            return new ArrayList<>();
        }
        return feature_v1;
    }

    /**
     * Uses the same empty-list fallback as getFeature_v1, with the same rule that additions to the
     * fallback list are lost.
     */
    public List<FuncIcon> getFunction_icon() {
        if (function_icon == null) {
            return new ArrayList<>();
        }
        return function_icon;
    }

    /**
     * 返回的是 list
     */
    public List<LaunchImg> getLaunch_img() {
        return launch_img;
    }

    public MonthDealInfo getMonthInfo() {
        return monthInfo;
    }

    public void setAds(List<AdInfo> ads) {
        this.ads = ads;
    }

    public void setBottom_icon(List<BottomNavIcon> bottom_icon) {
        this.bottom_icon = bottom_icon;
    }

    public void setFeature_v1(List<SubjectInfo> feature_v1) {
        this.feature_v1 = feature_v1;
    }

    public void setFunction_icon(List<FuncIcon> function_icon) {
        this.function_icon = function_icon;
    }

    public void setLaunch_img(List<LaunchImg> launch_img) {
        this.launch_img = launch_img;
    }

    public void setMonthInfo(MonthDealInfo monthInfo) {
        this.monthInfo = monthInfo;
    }

}
