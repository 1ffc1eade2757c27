/*
 * Holds the banner's switch-animation choices; DEFAULT is its only constant.
 */
package com.peldavik.base.ui.view.banner;

/**
 * 轮播切换动画
 */
public enum BannerAnimation {
    DEFAULT
}
