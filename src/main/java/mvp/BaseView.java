package mvp;

/**
 * MVP 中 View 的基础接口，T 为对应的 Presenter
 */
public interface BaseView<T> {

    /**
     * Presenter 创建后把自己交给 View
     */
    default void setPresenter(T presenter) {
    }
}
