/*
 * Two field-less constants; any switch over them must cover both entries.
 */
package com.peldavik.house.data.enums;

/**
 * 房源详情的入口：首页或房源列表
 */
public enum HouseDetailsFromWhere {
    FROM_HOME_PAGER,
    FROM_HOUSE_LIST
}
