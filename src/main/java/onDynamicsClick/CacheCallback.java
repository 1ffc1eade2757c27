/*
 * View callbacks reporting cache size, clearing in progress, and completion.
 */
package onDynamicsClick;

/**
 * 设置页中缓存一栏的视图回调（CacheClearPresenter 调用）
 */
public interface CacheCallback {

    void showCacheSize(String size);

    void showClearing();

    void showCleared();
}
