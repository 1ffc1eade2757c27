/*
 * Callback that receives the position of the banner page that was tapped.
 */
package com.peldavik.base.ui.view.banner.listener;

/**
 * 点击轮播页，position为图片序号
 */
public interface OnBannerPageClickListener {
    void onPageClick(int position);
}
