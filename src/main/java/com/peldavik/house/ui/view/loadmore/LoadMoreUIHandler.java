/*
 * Footer callbacks for the four load-more states: loading, waiting, finished and failed.
 */
package com.peldavik.house.ui.view.loadmore;

public interface LoadMoreUIHandler {

    void onLoading(LoadMoreContainer container);

    void onWaitToLoadMore(LoadMoreContainer container);

    void onLoadFinish(LoadMoreContainer container, boolean empty, boolean hasMore);

    void onLoadError(LoadMoreContainer container, int errorCode, String errorMessage);
}
