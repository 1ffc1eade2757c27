/*
 * Keeps one boolean per city, keyed by city id, in a dedicated preferences file, recording whether
 * the location-based city notice has been shown for that city.
 */
package com.peldavik.house.city;

import com.peldavik.common.utilCode.util.SpUtils;

/**
 * Description: 城市推荐提示相关参数设置<br>
 *
 */

public class CityNoticePrefs {


    private static final String PREFS_NAME = "sp-notice-city-by-location";



    /**
     * The city id itself is the preference key, so each city has its own flag, and a later write
     * for the same id overwrites the earlier one.
     */
    public static void setNoticeShown(String cityId, boolean isShown) {
        SpUtils.getInstance(PREFS_NAME)
                .put(cityId,isShown);
    }


    /**
     * 未保存时默认返回 true
     */
    public static boolean isNoticeShown(String cityId) {
        return SpUtils.getInstance(PREFS_NAME)
                .getBoolean(cityId, true);
    }

}
