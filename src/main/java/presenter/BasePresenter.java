package presenter;

/**
 * MVP 中 Presenter 的基础接口，各 Presenter 按需实现其中的生命周期方法
 */
public interface BasePresenter {

    default void subscribe() {
    }

    default void unsubscribe() {
    }

    default void onStart() {
    }

    default void onStop() {
    }

    default void onDestroy() {
    }
}
