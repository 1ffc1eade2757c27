/*
 * Base for list screens that load data page by page with pull-to-refresh and load-more. A subclass
 * supplies the adapter, the request for the current page and the empty-view texts. loadData
 * subscribes to that request, ends the refresh and advances page when a full page arrives. It then
 * replaces the adapter items for the first page or appends them for later pages. On the first page
 * a failure shows a full-screen error with retry; on later pages it shows a footer error. The root
 * view is inflated once and reused, and resume reloads from page 0 when the current city has
 * changed.
 */
package com.peldavik.house.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peldavik.house.ui.view.loadmore.LoadMoreDefaultFooterView;
import com.peldavik.house.ui.view.loadmore.LoadMoreContainer;
import com.peldavik.base.ui.view.loadmore.LoadMoreListViewContainer;
import com.peldavik.house.ui.view.loadmore.LoadMoreUIHandler;
import com.peldavik.house.R;
import com.peldavik.house.city.CityManager;
import com.peldavik.house.ui.refreshlist.BaseListAdapter;
import com.peldavik.house.ui.refreshlist.PullToRefreshDogHeaderView;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public abstract class BaseRefreshFragment<T> extends Fragment implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    private static final String TAG = BaseRefreshFragment.class.getSimpleName();
    protected PtrFrameLayout ptrFrame;
    protected ListView listView;
    protected LoadMoreListViewContainer loadMoreContainer;
    protected View emptyLayout;
    protected BaseListAdapter<T> adapter;
    /**
     * Zero-based index of the next page to request. refresh resets it to 0 and each full page
     * increments it.
     */
    protected int page = 0;
    private View rootView;
    private TextView messageView;
    private TextView remindView;
    private ImageView iconView;
    /**
     * City id the list was last loaded for; onResume compares it with the current city to decide
     * whether to reload.
     */
    private String cityId;
    protected TextView retryView;

    private void handleLoadSuccess(boolean isLoadingPage, List result) throws Exception {
        applyData(result, isLoadingPage);
    }

    private void onLoadMore(LoadMoreContainer handler) {
        loadData();
    }

    private void handleLoadError(boolean isLoadingPage, Throwable throwable) throws Exception {
        Log.e(TAG, "doRequest: ", throwable);
        showErrorView(isLoadingPage);
    }

    private void stopRefreshing(List items) throws Exception {
        finishRefresh();
    }

    private void updateLoadMoreState(List items) throws Exception {
        updateLoadMore(items.size());
    }

    public void refresh() {
        page = 0;
        loadData();
    }

    protected void updateLoadMore(int resultSize) {
        // A page counts as full only when exactly getPageSize items arrive. With a size of 20,
        // receiving 20 items moves page to 1 and keeps loading open, while 7 items leave page
        // unchanged and end loading. The container is told whether the result was empty and
        // whether more may follow.
        boolean hasMore = resultSize == getPageSize();
        if (hasMore) {
            ++page;
        }
        loadMoreContainer.loadMoreFinish(resultSize == 0, hasMore, false);
    }


    protected void applyData(List<T> data, boolean paging) {
        // paging is true for a page-0 load: the items are replaced, and an empty result switches
        // to the empty view. Later pages are appended and keep the list visible.
        if (paging) {
            adapter.replaceItems(data);
            if (data.isEmpty()) {
                showEmptyView();
            } else {
                showListView();
            }
        } else {
            showListView();
            adapter.addItems(data);
        }

    }


    protected abstract boolean isPullToRefreshEnabled();

    protected abstract void onEmptyClick();

    protected abstract String getRetryText();

    protected abstract int getPageSize();

    protected abstract String getEmptyTitle();

    protected abstract String getEmptySubtitle();

    protected void showListView() {
        listView.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
    }

    protected void showEmptyView() {
        emptyLayout.setVisibility(View.VISIBLE);
        // Fills the empty layout with the subclass texts and icon, hides the list, and points the
        // retry button at onEmptyClick.
        Glide.with(getContext()).load(R.drawable.no_house).into(iconView);
        messageView.setText(getEmptyTitle());
        remindView.setText(getEmptySubtitle());
        listView.setVisibility(View.GONE);
        retryView.setVisibility(View.VISIBLE);
        retryView.setText(getRetryText());
        retryView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                onEmptyClick();
            }
        });
    }

    protected void showErrorView(boolean isLoadingPage) {
        // The refresh indicator is stopped first so a failed pull does not keep spinning. On the
        // first page the retry button calls loadData, which still requests page 0 because page was
        // not advanced. Later pages report the error in the load-more footer instead.
        finishRefresh();
        if (isLoadingPage) {
            emptyLayout.setVisibility(View.VISIBLE);
            // getContext returns null while the fragment is not attached, so the icon is loaded
            // only when the fragment is added.
            if (isAdded()) {
                Glide.with(getContext()).load(R.drawable.no_internet).into(iconView);
            }
            messageView.setText("数据加载失败");
            remindView.setText("请检查你的手机是否联网");
            retryView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            retryView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    loadData();
                }
            });
        } else {
            loadMoreContainer.loadMoreError(-1, "加载失败");
        }
    }

    protected boolean isLoadMoreEnabled() {
        return true;
    }

    protected void finishRefresh() {
        ptrFrame.refreshComplete();
    }

    public void disablePullToRefresh() {
        ptrFrame.setEnabled(false);
    }

    protected void loadData() {
        // isLoadingPage is captured before the request because updateLoadMoreState runs before the
        // success handler and may already have advanced page. For example, 20 items on page 0
        // raise page to 1 before handleLoadSuccess runs. Without the captured value, that first
        // page would be appended instead of replacing the old items.
        final boolean isLoadingPage = page == 0;
        // For each emitted list the steps run in order on the main thread: stop refreshing, update
        // the page counter and footer, then apply the data.
        createRequest()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::stopRefreshing)
                .doOnNext(this::updateLoadMoreState)
                .subscribe(list -> handleLoadSuccess(isLoadingPage, list), throwable -> handleLoadError(isLoadingPage, throwable));
    }

    protected abstract BaseListAdapter<T> createAdapter();

    protected abstract Observable<List<T>> createRequest();

    protected int getLayoutResId() {
        return 0;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // The view is inflated only once. When the fragment's view is recreated, the same root,
        // adapter and loaded items are returned without a new request.
        if (rootView == null) {
            // Inflate the layout for this fragment
            int layoutResId = getLayoutResId();
            // A subclass returning 0 from getLayoutResId gets the default refresh list layout,
            // which must contain the ids looked up in initViews.
            if (layoutResId == 0) {
                layoutResId = R.layout.refresh_list_layout;
            }
            rootView = inflater.inflate(layoutResId, null);
            initViews(rootView);
            refresh();

            // cityId is recorded only if unset, so the onResume that follows creation sees no
            // change and does not load a second time.
            if (cityId == null) {
                cityId = CityManager.getInstance().getCurrentCityId();
            }
        }

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    protected View createLoadMoreFooter() {
        return new LoadMoreDefaultFooterView(getContext());
    }

    protected View createListHeader() {
        return null;
    }

    protected void bindEmptyViews(View emptyLayout) {
        messageView = emptyLayout.findViewById(R.id.mtv_msg);
        remindView = emptyLayout.findViewById(R.id.mtv__msg_remind);
        retryView = emptyLayout.findViewById(R.id.mtv_retry);
        iconView = emptyLayout.findViewById(R.id.icon_empty);
    }


    protected void initViews(View content) {

        ptrFrame = content.findViewById(R.id.mptrf_data);
        emptyLayout = content.findViewById(R.id.empty_layout);
        bindEmptyViews(content);

        final PullToRefreshDogHeaderView refreshDogHeaderView = new PullToRefreshDogHeaderView(getContext());
        ptrFrame.setHeaderView(refreshDogHeaderView);
        ptrFrame.addPtrUIHandler(refreshDogHeaderView);
        ptrFrame.setPtrHandler(new PtrHandler() {

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts only when the subclass enables it and the list is scrolled to its
                // top.
                return isPullToRefreshEnabled() && PtrDefaultHandler.checkContentCanBePulledDown(frame,
                        listView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                refresh();
            }
        });

        listView = ptrFrame.findViewById(R.id.list_view);
        View listHeader = createListHeader();
        if (listHeader != null) {
            listView.addHeaderView(listHeader);
        }
        adapter = createAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);

        loadMoreContainer = ptrFrame.findViewById(R.id.load_more_container);
        loadMoreContainer.init();
        View footer = createLoadMoreFooter();
        // The footer must also implement LoadMoreUIHandler, because it is cast below. A null
        // footer from a subclass is replaced by the default one.
        if (footer == null) {
            footer = new LoadMoreDefaultFooterView(getContext());
        }
        footer.setVisibility(View.GONE);
        // The footer starts hidden and is attached to the container only when load-more is
        // enabled. The UI handler and the load handler are set in either case.
        if (isLoadMoreEnabled()) {
            loadMoreContainer.setLoadMoreView(footer);
        }
        loadMoreContainer.setLoadMoreUIHandler((LoadMoreUIHandler) footer);
        // Reaching the end of the list calls loadData with the current page value, which
        // updateLoadMore advanced after the last full page.
        loadMoreContainer.setLoadMoreHandler(this::onLoadMore);
    }


    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        return true;
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // If the current city has changed since the last load, the list resets to page 0 and
        // reloads, then the new id is stored.
        String cityId = CityManager.getInstance().getCurrentCityId();
        if (!cityId.equals(this.cityId)) {
            refresh();
            this.cityId = cityId;
        }
    }
}
