/*
 * Describes one advertisement: its link, cover image, login flag and an optional app-version
 * window, plus string keys naming the screens where ads are placed. fastjson fills it from JSON,
 * mapping the "_id" key to id. shouldShow applies the same lower and upper version checks as
 * ActivityInfo, treating a missing bound or an empty android version string as no limit.
 */
package com.peldavik.house.data.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.peldavik.base.util.AppContext;
import com.peldavik.base.util.DensityUtil;
import com.peldavik.base.util.StringUtils;

import java.io.Serializable;

public class AdInfo implements Serializable {
    /**
     * Placement keys, one per ad slot; each constant holds a distinct string.
     */
    public static final String AD_FRONT_BANNER = "home_banner_ad";
    public static final String AD_FRONT_POP = "home_pop_ad";
    public static final String AD_MAP_FIND = "search_map_ad";
    public static final String AD_HOUSE_LIST = "house_list_ad";
    public static final String AD_HOUSE_DETAIL_FLOAT = "house_float_ad";
    public static final String AD_HOUSE_DETAIL = "house_detail_ad";
    public static final String AD_NEW_HOUSE_DETAIL_FLOAT = "new_house_float_ad";
    public static final String AD_COMMUNITY_DETAIL_FLOAT = "community_float_ad";
    public static final String AD_COMMUNITY_DETAIL = "community_detail_ad";
    public static final String AD_RENT_LIST = "rent_house_list_ad";
    public static final String AD_RENT_DETAIL_FLOAT = "rent_house_float_ad";
    public static final String AD_RENT_DETAIL = "rent_house_detail_ad";

    public static final String AD_AUCTION_DETAIL_FLOAT = "auction_float_ad";
    private String action;//广告链接
    /**
     * Boxed Boolean, so it stays null when never set; unboxing that null into a boolean throws
     * NullPointerException.
     */
    private Boolean need_login;//是否需要登陆
    private ShowVersionBean min_show_version;//最低展示版本
    private ShowVersionBean max_show_version;//最大展示版本
    private String cover;//图片

    /**
     * The JSON key "_id" is mapped onto this field.
     */
    @JSONField(name = "_id")
    private String id;

    public String getAction() {
        return action;
    }

    public String getCover() {
        return cover;
    }

    public String getId() {
        // Both null and empty ids come back as "".
        return StringUtils.isEmpty(id) ? "" : id;
    }

    public ShowVersionBean getMax_show_version() {
        return max_show_version;
    }

    public ShowVersionBean getMin_show_version() {
        return min_show_version;
    }

    public Boolean getNeed_login() {
        return need_login;
    }

    public boolean isMaxVersion() {
        if (max_show_version == null) {
            return true;
        }
        String android = max_show_version.getAndroid();
        if (StringUtils.isEmpty(android)) {
            return true;
        }
        String versionName = DensityUtil.getVersionName(AppContext.getContext());
        // Passes when the installed version name compares to the upper bound as zero or negative.
        return AppContext.compareVersion(versionName, android) <= 0;
    }

    public boolean isMinVersion() {
        if (min_show_version == null) {
            return true;
        }
        String android = min_show_version.getAndroid();
        if (StringUtils.isEmpty(android)) {
            return true;
        }
        String versionName = DensityUtil.getVersionName(AppContext.getContext());
        // Passes when the comparison against the lower bound is zero or positive.
        return AppContext.compareVersion(versionName, android) >= 0;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMax_show_version(ShowVersionBean max_show_version) {
        this.max_show_version = max_show_version;
    }

    public void setMin_show_version(ShowVersionBean min_show_version) {
        this.min_show_version = min_show_version;
    }

    public void setNeed_login(Boolean need_login) {
        this.need_login = need_login;
    }

    public boolean shouldShow() {
        // Both checks must pass; with no bounds set the ad is always eligible.
        return isMinVersion() && isMaxVersion();
    }
}
