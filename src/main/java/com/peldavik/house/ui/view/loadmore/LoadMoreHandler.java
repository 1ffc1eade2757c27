/*
 * Callback a container calls to ask for the next page.
 */
package com.peldavik.house.ui.view.loadmore;

public interface LoadMoreHandler {

    void onLoadMore(LoadMoreContainer loadMoreContainer);

}
