/*
 * Optional hooks for a page header with back, right action, search and network-error states. Every
 * method has an empty default body, so a page overrides only the ones it needs.
 */
package com.peldavik.base.ui.view.navigation;

/**
 * 带搜索和网络状态的页面头部回调，各页面只实现用到的方法
 */
public interface NavigationCallback {

    default void onLeftClick() {
    }

    default void onBackClicked() {
    }

    default void onRightClick() {
    }

    default void onSearchClick() {
    }

    default void onSearchClicked() {
    }

    default void openSearch() {
    }

    default void onNetError() {
    }

    default void onNetRecovered() {
    }

    default void showNetError() {
    }

    default void hideNetError() {
    }

    default void onRetry() {
    }
}
