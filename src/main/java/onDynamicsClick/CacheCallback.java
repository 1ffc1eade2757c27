package onDynamicsClick;

/**
 * 清除缓存的进度回调：开始清除、清除完成
 */
public interface CacheCallback {

    void showClearing();

    void showCleared();
}
