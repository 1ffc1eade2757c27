/*
 * Three list loading states: refreshing, loading more, and fully loaded.
 */
package com.peldavik.house.config;

/**
 * 列表加载状态：刷新中、加载更多中、已全部加载
 */
public enum LoadState {
    LOAD_REFRESH,
    LOAD_MORE,
    LOAD_FINISH
}
