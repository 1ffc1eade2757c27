/*
 * Shows a paged, pull-to-refresh list of communities with a total-count header and, for one city,
 * a monthly deal panel whose numbers count up once. Callers shape the query through the shared
 * params map. loadData adds the "bid" argument and the @limit and @offset paging keys to that map,
 * strips null values, requests on the io thread, then on the main thread updates the count, ends
 * the refresh, updates load-more and hands the rows to the base class. All subscriptions go into
 * one lazily created CompositeDisposable, which is disposed before the month info loads and again
 * in onDestroy.
 */
package com.peldavik.house.community;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peldavik.base.util.StringUtils;
import com.peldavik.house.R;
import com.peldavik.house.city.CityManager;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.model.BaseCommunity;
import com.peldavik.house.data.model.Community;
import com.peldavik.house.data.model.ListResponse;
import com.peldavik.house.data.model.MonthDealInfo;
import com.peldavik.house.secondhouse.HouseEstimateActivity;
import com.peldavik.house.ui.adapter.CommunityListAdapter;
import com.peldavik.house.ui.fragment.BaseRefreshFragment;
import com.peldavik.house.ui.refreshlist.BaseListAdapter;
import com.peldavik.house.ui.refreshlist.BaseRefreshListActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 小区列表
 */

public class CommunityListFragment extends BaseRefreshFragment<BaseCommunity> {
    private static final String TAG4 = "CommunityListFragment";
    private Map<String, String> params;

    /**
     * Set on the first animation so the month numbers count up at most once per fragment instance,
     * even if onMonthDealInfo runs again.
     */
    private boolean animated = false;
    /**
     * Created on demand by getDisposables. disposeRequest disposes it and sets it to null, because
     * RxJava disposes anything added to an already disposed CompositeDisposable straight away; the
     * next addDisposable then gets a fresh container.
     */
    private CompositeDisposable disposables;

    private TextView totalCountView;


    private View monthInfoLayout;
    private TextView monthInfoTitle;
    private TextView monthInfoCity;

    private TextView unitPriceView;
    private TextView dealCountView;

    /**
     * Last month info that was shown, read by animateMonthNumbers; it is reset to null when the
     * request fails.
     */
    private MonthDealInfo monthDealInfo;

    private TextView estimateButton;

    private void onEstimateClick(View view) {
        startTargetActivity(null, HouseEstimateActivity.class);
    }

    public static CommunityListFragment newInstance() {
        Bundle args = new Bundle();
        CommunityListFragment fragment = new CommunityListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The bid goes into the arguments, and loadData sends it as the "bid" query parameter when it
     * is not empty.
     */
    public static CommunityListFragment newInstanceWithBid(String bid) {
        Bundle args = new Bundle();
        args.putString("bid", bid);
        CommunityListFragment fragment = new CommunityListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Time of the last accepted item tap, used by onItemClick to drop taps that come within 1000
     * ms of it.
     */
    private long lastClickTime;

    /**
     * Builds a plain intent for the target class and starts it through the fragment's context,
     * with no extras.
     */
    private void startTargetActivity(final Object o, Class<HouseEstimateActivity> target) {
        Intent intent = new Intent(getContext(), target);
        getContext().startActivity(intent);
    }

    private void disposeRequest() {
        if (disposables != null) {
            disposables.dispose();
            disposables = null;
        }
    }

    /**
     * The result is observed on the main thread because both handlers change view visibility and
     * text.
     */
    private void loadMonthDealInfo() {
        this.addDisposable(ApiClient2.getInstance().getMonthDealSettings()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onMonthDealInfo, this::onMonthDealInfoError));
    }

    private void onMonthDealInfoError(Throwable throwable) {
        monthDealInfo = null;
        monthInfoLayout.setVisibility(View.GONE);
    }

    /**
     * The panel shows only when info is non-null and the current city id equals the fixed id
     * compared below; every other case hides it. The info is stored before animateMonthNumbers,
     * which reads the field and not the argument.
     */
    private void onMonthDealInfo(MonthDealInfo info) {
        if (info == null) {
            monthInfoLayout.setVisibility(View.GONE);
            return;
        }
        String cityId = CityManager.getInstance().getCurrentCityId();
        if (!"4101".equals(cityId)) {
            monthInfoLayout.setVisibility(View.GONE);
            return;
        }
        monthInfoLayout.setVisibility(View.VISIBLE);
        this.monthDealInfo = info;

        String title = getResources().getString(R.string.month_info_title);
        monthInfoTitle.setText(String.format(title, info.getMonth()));
        CityManager cityManager = CityManager.getInstance();
        String cityName = cityManager.getCityName();
        monthInfoCity.setText(cityName);

        // The final values are written first, so the numbers stay correct once the one-time
        // animation has already run; on the first call animateMonthNumbers then counts them up
        // from 0.
        unitPriceView.setText(String.valueOf(info.getUnit_price()));
        dealCountView.setText(String.valueOf(info.getDeal_count()));

        animateMonthNumbers();
    }

    private void showTotalCount(ListResponse<BaseCommunity> response) {
        // The total is formatted into the Chinese caption, e.g. a total of 135 gives "共找到135个小区".
        totalCountView.setText(String.format("共找到%d个小区", response.getTotal()));
    }

    /**
     * Needs monthDealInfo to be set and runs only once; the flag is raised before the animators
     * start.
     */
    private void animateMonthNumbers() {
        if (monthDealInfo == null) {
            return;
        }
        if (animated) {
            return;
        }
        animated = true;
        int dealCount = monthDealInfo.getDeal_count();
        int unitPrince = monthDealInfo.getUnit_price();
        animateNumber(dealCount, dealCountView);
        animateNumber(unitPrince, unitPriceView);
    }

    /**
     * Animates an int from 0 to count over 500 ms and writes each step to the view. For count 86
     * the text climbs 0, …, 86. The end listener writes count again so the exact final value is
     * shown whatever the last frame was.
     */
    private void animateNumber(final int count, final TextView view) {
        ValueAnimator va = ValueAnimator.ofInt(0, count);
        va.setDuration(500);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                int curValue = (int) animation.getAnimatedValue();
                view.setText("" + curValue);
            }
        });
        va.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                view.setText(String.valueOf(count));
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        va.start();
    }

    /**
     * Disposes everything pending, including any list load, before requesting. The result comes
     * through observeOn(mainThread), so it is handled after this method returns; the hide here is
     * the state while waiting. When the feature is off, visibility stays as the layout sets it.
     */
    private void initMonthInfo() {
        disposeRequest();
        if (CityManager.getInstance().isSecondHouseEnabled()) {
            loadMonthDealInfo();
            monthInfoLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initViews(View view) {
        // The base views are bound first; initMonthInfo comes last because its callbacks use the
        // views bound here.
        super.initViews(view);
        totalCountView = (TextView) view.findViewById(R.id.total_count);

        monthInfoLayout = view.findViewById(R.id.month_info_layout);
        monthInfoTitle = (TextView) view.findViewById(R.id.month_info_title);
        monthInfoCity = (TextView) view.findViewById(R.id.month_info_city);

        unitPriceView = (TextView) view.findViewById(R.id.unit_price);
        dealCountView = (TextView) view.findViewById(R.id.deal_count);

        estimateButton = (TextView) view.findViewById(R.id.btn_house_estimate);

        estimateButton.setText("查房价");
        estimateButton.setOnClickListener(this::onEstimateClick);

        initMonthInfo();
    }

    @Override
    protected void showEmptyView() {
        super.showEmptyView();
        // The retry view is hidden so an empty result shows only the empty message.
        retryView.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Disposes pending list and month requests so no callback touches views after the fragment
        // is gone.
        disposeRequest();
        super.onDestroy();
    }

    public void addDisposable(Disposable disposable) {
        getDisposables().add(disposable);
    }

    /**
     * Passes rows to the base class with the page flag captured when the request started.
     */
    private void onDataLoaded(boolean isFirstPage, List<BaseCommunity> data) throws Exception {
        applyData(data, isFirstPage);
    }

    private void onLoadError(boolean isFirstPage, Throwable throwable) throws Exception {
        showErrorView(isFirstPage);
    }

    public void putParam(String key, String value) {
        if (params == null) {
            params = new HashMap<>();
        }
        params.put(key, value);
    }

    public void putAllParams(Map<String, String> map) {
        if (map == null) {
            return;
        }
        if (params == null) {
            params = new HashMap<>();
        }
        params.putAll(map);
    }

    @Override
    protected int getPageSize() {
        return 20;
    }

    @Override
    protected boolean isPullToRefreshEnabled() {
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.community_list_layout;
    }

    @Override
    protected void loadData() {
        Bundle args = getArguments();
        // Needs non-null arguments; both factory methods set a Bundle, with "bid" only in
        // newInstanceWithBid.
        String bid = args.getString("bid");
        if (params == null) {
            params = new HashMap<>();
        }
        if (StringUtils.isNotEmpty(bid)) {
            params.put("bid", bid);
        }
        // Captured before the async chain so the callbacks know whether this request was for the
        // first page, whatever page holds by the time they run.
        final boolean requestFirstPage = this.page == 0;
        // Paging keys go into the shared map, then copyWithoutNulls builds the map that is sent.
        // The request runs on io, and the later steps run on the main thread in order: count
        // header, unwrap list, finishRefresh, updateLoadMore, then applyData.
        this.addDisposable(Observable.just(params)
                .doOnNext(this::putLimitParam)
                .doOnNext(this::putOffsetParam)
                .map(ApiClient2::copyWithoutNulls)
                .observeOn(Schedulers.io())
                .flatMap(this::requestCommunities)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::showTotalCount)
                .map(ListResponse::getList)
                .doOnNext(this::onFirstPageLoaded)
                .doOnNext(this::onTotalLoaded)
                .subscribe((data) -> onDataLoaded(requestFirstPage, data),
                        (throwable) -> onLoadError(requestFirstPage, throwable)));
    }

    private void putLimitParam(Map<String, String> map) throws Exception {
        int pageSize = getPageSize();
        map.put("@limit", "" + pageSize);
    }

    private void putOffsetParam(Map<String, String> map) throws Exception {
        // Offset is page times page size, e.g. page 2 with size 20 gives "@offset" = "40".
        int offset = this.page * getPageSize();
        map.put("@offset", "" + offset);
    }

    private ObservableSource<ListResponse<BaseCommunity>> requestCommunities(Map<String, String> map) throws Exception {
        return ApiClient2.getInstance().getCommunityList(map);
    }

    /**
     * Ends the pull-to-refresh state after each successful response, whatever the page.
     */
    private void onFirstPageLoaded(List<BaseCommunity> list) throws Exception {
        finishRefresh();
    }

    private void onTotalLoaded(List<BaseCommunity> list) throws Exception {
        // Passes the number of rows in this response to updateLoadMore.
        updateLoadMore(list.size());
    }

    /**
     * Keeps the caller's map itself, not a copy, so later loadData calls write their paging and
     * bid keys into it.
     */
    public void setParams(Map<String, String> params) {
        if (params == null) {
            params = new HashMap<>();
        }
        this.params = params;
    }

    public void removeParam(String key) {
        if (params == null) {
            params = new HashMap<>();
        }
        params.remove(key);
    }

    public void stopRefresh() {
        // Hands the pull-to-refresh frame and this fragment's refresh to
        // BaseRefreshListActivity.refreshForFilter.
        BaseRefreshListActivity.refreshForFilter(ptrFrame, this::refresh);
    }

    public CompositeDisposable getDisposables() {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        return disposables;
    }

    public Map<String, String> getParams() {
        return params;
    }

    @Override
    protected BaseListAdapter<BaseCommunity> createAdapter() {
        return new CommunityListAdapter(getContext(), false);
    }

    @Override
    protected Observable<List<BaseCommunity>> createRequest() {
        // Unused here: loadData builds its own request pipeline instead.
        return null;
    }

    @Override
    protected void onEmptyClick() {

    }

    @Override
    protected String getEmptyTitle() {
        return null;
    }

    @Override
    protected String getEmptySubtitle() {
        return "没有找到符合条件的小区";
    }

    @Override
    protected String getRetryText() {
        return null;
    }

    /**
     * Drops taps within 1000 ms of the last accepted one, e.g. taps at 0 and 600 ms open one page,
     * and a tap at 1200 ms opens another. The detail page gets a Community that carries only the
     * tapped item's id.
     */
    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        long curTime = System.currentTimeMillis();
        if (curTime - lastClickTime < 1000) {
            return;
        }
        lastClickTime = curTime;
        com.peldavik.house.data.model.BaseCommunity firstArgument = (com.peldavik.house.data.model.BaseCommunity) parent.getAdapter()
                .getItem(position);
        if (firstArgument == null) return;
        int communityId = firstArgument.getId();
        Intent intent = new Intent(getContext(), CommunityDetailActivity.class);
        Community community = new Community();
        community.setId(communityId);
        intent.putExtra("community", community);
        startActivity(intent);
    }
}
