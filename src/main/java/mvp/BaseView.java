package mvp;

import android.os.Bundle;

/**
 * MVP 中 View 的基础接口，T 为对应的 Presenter
 */
public interface BaseView<T> {

    /**
     * Presenter 创建后把自己交给 View
     */
    default void setPresenter(T presenter) {
    }

    /**
     * 界面准备好后回调
     */
    default void onViewReady() {
    }

    /**
     * 打开另一个界面，args 为其参数
     */
    default void navigateTo(Bundle args, Class target) {
    }
}
