/*
 * Wraps the first ListView child and drives paged loading. A scroll listener detects when the list
 * comes to rest at its end and asks LoadMoreHandler for the next page. The footer view and
 * LoadMoreUIHandler reflect loading, finished and error states. The flags isLoading, hasMore,
 * loadError and listEmpty decide whether each request goes out, and the caller must report back
 * through loadMoreFinish or loadMoreError to clear isLoading.
 */
package com.peldavik.base.ui.view.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.peldavik.house.ui.view.loadmore.LoadMoreContainer;
import com.peldavik.house.ui.view.loadmore.LoadMoreDefaultFooterView;
import com.peldavik.house.ui.view.loadmore.LoadMoreHandler;
import com.peldavik.house.ui.view.loadmore.LoadMoreUIHandler;

/**
 * 包着一个ListView的加载更多容器
 *
 * <p>列表滚到底部时回调LoadMoreHandler；加载结果由loadMoreFinish/loadMoreError告知，
 * 底部的加载视图(LoadMoreUIHandler)随之变化</p>
 */
public class LoadMoreListViewContainer extends FrameLayout implements LoadMoreContainer
{
    private ListView listView;
    private AbsListView.OnScrollListener onScrollListener;
    private LoadMoreUIHandler loadMoreUIHandler;
    private LoadMoreHandler loadMoreHandler;
    private View footerView;

    /**
     * True from the moment a request is sent until loadMoreFinish or loadMoreError; it blocks
     * repeated requests.
     */
    private boolean isLoading;
    /**
     * Starts false, so no load happens until a finish reports more pages or first-page loading is
     * enabled while the list is empty.
     */
    private boolean hasMore = false;
    private boolean autoLoadMore = true;
    /**
     * Set by an error. It stops automatic loads at the bottom until the next finish, but a footer
     * tap can still retry.
     */
    private boolean loadError = false;
    /**
     * Starts true; with showLoadingForFirstPage, an empty list may load even when hasMore is
     * false.
     */
    private boolean listEmpty = true;
    private boolean showLoadingForFirstPage = false;
    private boolean initialized;

    public LoadMoreListViewContainer(Context context) {
        super(context);
    }

    public LoadMoreListViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadMoreListViewContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs after the XML children exist, so the ListView can be found. When the container is
        // built in code, init must be called after the list is added.
        init();
    }

    /**
     * 取第一个子ListView并监听滚动，只做一次
     */
    public void init() {
        // Later calls do nothing once a ListView has been wired.
        if (initialized)
            return;
        // Stops at the first ListView. If none is found, init returns without setting initialized,
        // so a later call can try again.
        for (int i = 0; i < getChildCount() && listView == null; i++) {
            if (getChildAt(i) instanceof ListView)
                listView = (ListView) getChildAt(i);
        }
        if (listView == null)
            return;
        initialized = true;
        // A footer set before init is attached now.
        if (footerView != null)
            addFooterView(footerView);
        // Replaces any listener set on the ListView directly; callers pass their own through
        // setOnScrollListener on the container, and it is forwarded below.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            private boolean isEnd;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (onScrollListener != null)
                    onScrollListener.onScrollStateChanged(view, scrollState);
                // Loads only when scrolling stops at the end, not while a fling is still moving.
                if (scrollState == SCROLL_STATE_IDLE && isEnd)
                    onReachBottom();
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (onScrollListener != null)
                    onScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                // The end is reached when the visible rows cover the last or second-to-last row.
                // For example, first 10 with 8 visible and 19 total gives 18 >= 18, so the end is
                // reached.
                isEnd = totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount - 1;
            }
        });
    }

    private void addFooterView(View view) {
        // Adds the view only when the list has no footer yet, so repeated calls do not stack
        // footers.
        if (listView != null && listView.getFooterViewsCount() == 0)
            listView.addFooterView(view);
    }

    private void onReachBottom() {
        // Applies to the automatic path only; footer taps skip these checks.
        if (loadError || !autoLoadMore)
            return;
        tryToPerformLoadMore();
    }

    private void tryToPerformLoadMore() {
        if (isLoading)
            return;
        // Goes ahead when more pages exist, or when the list is empty and first-page loading is
        // enabled.
        if (!hasMore && !(listEmpty && showLoadingForFirstPage))
            return;
        // Set before the callbacks run, so a second trigger during them is ignored.
        isLoading = true;
        if (loadMoreUIHandler != null)
            loadMoreUIHandler.onLoading(this);
        if (loadMoreHandler != null)
            loadMoreHandler.onLoadMore(this);
    }

    /**
     * 使用默认的底部加载视图
     */
    public void useDefaultFooter() {
        // The same footer object serves as both the list footer and the state handler.
        LoadMoreDefaultFooterView footer = new LoadMoreDefaultFooterView(getContext());
        footer.setVisibility(GONE);
        setLoadMoreView(footer);
        setLoadMoreUIHandler(footer);
    }

    public void setupDefaultFooter() {
        useDefaultFooter();
    }

    @Override
    public void setShowLoadingForFirstPage(boolean showLoading) {
        showLoadingForFirstPage = showLoading;
    }

    @Override
    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }

    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener l) {
        onScrollListener = l;
    }

    @Override
    public void setLoadMoreView(View view) {
        // Removes the old footer only if the list exists; before init the old footer was never
        // attached.
        if (footerView != null && footerView != view && listView != null)
            listView.removeFooterView(footerView);
        footerView = view;
        // Tapping the footer retries straight away, even after an error or with autoLoadMore off.
        footerView.setOnClickListener(v -> tryToPerformLoadMore());
        // Before init the view is only stored, and init attaches it.
        if (listView != null)
            addFooterView(view);
    }

    @Override
    public void setLoadMoreUIHandler(LoadMoreUIHandler handler) {
        loadMoreUIHandler = handler;
    }

    @Override
    public void setLoadMoreHandler(LoadMoreHandler handler) {
        loadMoreHandler = handler;
    }

    @Override
    public void loadMoreFinish(boolean emptyResult, boolean hasMore) {
        // With hideWhenNoMore false, the footer stays visible when no pages remain unless the
        // result is empty.
        loadMoreFinish(emptyResult, hasMore, false);
    }

    /**
     * 一页加载完成
     *
     * @param emptyResult       列表是否为空
     * @param hasMore           是否还有下一页
     * @param hideWhenNoMore    没有更多时隐藏底部视图
     */
    public void loadMoreFinish(boolean emptyResult, boolean hasMore, boolean hideWhenNoMore) {
        // A success clears the error, so loads triggered by reaching the bottom resume.
        loadError = false;
        listEmpty = emptyResult;
        isLoading = false;
        this.hasMore = hasMore;
        if (loadMoreUIHandler != null)
            loadMoreUIHandler.onLoadFinish(this, emptyResult, hasMore);
        // Hides the footer only when no pages remain and either hideWhenNoMore is set or the
        // result is empty. For example, (false, false, false) leaves it visible. Nothing here
        // shows the footer again.
        if (footerView != null && !hasMore && (hideWhenNoMore || emptyResult))
            footerView.setVisibility(GONE);
    }

    /**
     * Same as the three-argument loadMoreFinish.
     */
    public void onLoadMoreFinished(boolean emptyResult, boolean hasMore, boolean hideWhenNoMore) {
        loadMoreFinish(emptyResult, hasMore, hideWhenNoMore);
    }

    @Override
    public void loadMoreError(int errorCode, String errorMessage) {
        // Clearing isLoading lets a footer tap retry, while loadError keeps scrolling from
        // retrying.
        isLoading = false;
        loadError = true;
        if (loadMoreUIHandler != null)
            loadMoreUIHandler.onLoadError(this, errorCode, errorMessage);
    }

    /**
     * Same as loadMoreError.
     */
    public void onLoadMoreError(int errorCode, String errorMessage) {
        loadMoreError(errorCode, errorMessage);
    }
}
