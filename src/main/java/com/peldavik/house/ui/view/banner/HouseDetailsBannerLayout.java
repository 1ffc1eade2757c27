/*
 * Inflates a banner layout into this RelativeLayout and exposes one call that gives the banner a
 * new item adapter and click listener.
 */
package com.peldavik.house.ui.view.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.peldavik.house.R;
import com.peldavik.house.ui.view.banner.adapter.HouseBannerAdapter;
import com.peldavik.house.ui.view.banner.data.HouseBannerItem;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

/**
 * 房源详情页顶部的图片轮播
 */
public class HouseDetailsBannerLayout extends RelativeLayout {
    private final Banner banner;

    public HouseDetailsBannerLayout(Context context) {
        // The single-argument constructor passes null attributes to the two-argument one, where
        // the inflation happens.
        this(context, null);
    }

    public HouseDetailsBannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_house_details_banner, this, true);
        banner = findViewById(R.id.bannerHouse);
    }

    /**
     * listener: 点击某张图片（图片与其位置）
     */
    public void setData(List<HouseBannerItem> items, OnBannerListener<HouseBannerItem> listener) {
        // Each call builds a fresh adapter from the list instead of updating the old one.
        banner.setAdapter(new HouseBannerAdapter(getContext(), items));
        banner.setOnBannerListener(listener);
    }
}
