/*
 * Banner entry compared by all three values; defaults give a plain image.
 */
package com.peldavik.house.ui.view.banner.data

/**
 * 房源详情页轮播图的一项：图片，或带视频/VR地址的封面
 */
data class HouseBannerItem(
    val imageUrl: String,
    val imgType: ImgType = ImgType.IMAGE,
    val videoUrl: String? = null
) {
    enum class ImgType { IMAGE, VIDEO, VR }
}
