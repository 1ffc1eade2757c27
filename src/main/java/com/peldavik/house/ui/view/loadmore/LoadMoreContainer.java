/*
 * Contract for a list that loads more pages: a footer view, a UI handler and a load handler are
 * attached, and callers report each page result through loadMoreFinish or loadMoreError.
 */
package com.peldavik.house.ui.view.loadmore;

import android.view.View;
import android.widget.AbsListView;

public interface LoadMoreContainer {

    void setShowLoadingForFirstPage(boolean showLoading);

    void loadMoreFinish(boolean emptyResult, boolean hasMore);

    void loadMoreError(int errorCode, String errorMessage);

    void setAutoLoadMore(boolean autoLoadMore);

    void setLoadMoreView(View loadMoreFooterView);

    void setLoadMoreUIHandler(LoadMoreUIHandler loadMoreUIHandler);

    void setLoadMoreHandler(LoadMoreHandler handler);

    void setOnScrollListener(AbsListView.OnScrollListener l);
}
