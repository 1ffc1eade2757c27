/*
 * Contract for the house valuation screen: the presenter reads the entered community, area, rooms
 * and direction, then drives the pickers, the result messages and navigation.
 */
package com.peldavik.house.contract;

import android.os.Bundle;

/**
 * 房屋估价页面：提供所填写的小区、面积、户型与朝向，显示选择器与估价结果
 */
public interface HouseEstimateView {

    String getCommunityId();

    String getArea();

    String getBedrooms();

    String getDirection();

    void showHousingUnitPicker();

    void showDirectionPicker();

    void showSuccess(String info);

    void showError(String info);

    void openActivity(Bundle bundle, Class openActivity);

    void openActivityForResult(Bundle bundle, Class openActivity, int requestCode);
}
