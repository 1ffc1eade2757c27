/*
 * Lists the banner page-turn effects; DEFAULT is its only constant.
 */
package com.peldavik.base.ui.view.banner;

/**
 * 轮播翻页效果
 */
public enum BannerTransformers {
    DEFAULT
}
