/*
 * Feeds the ad list to the banner library's image adapter and binds each page by loading the ad's
 * cover into the holder's ImageView. A null cover is passed on as an empty string.
 */
package com.peldavik.house.index.adapter

import android.content.Context
import app.ext.loadImage
import com.peldavik.house.data.model.AdInfo
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

/**
 * 首页顶部广告轮播，点击由 IndexFragment 的 OnBannerListener 处理
 */
class IndexBannerAdapter(val context: Context, adList: List<AdInfo>) : BannerImageAdapter<AdInfo>(adList) {

    override fun onBindView(holder: BannerImageHolder, data: AdInfo, position: Int, size: Int) {
        holder.imageView.loadImage(data.cover ?: "")
    }
}
