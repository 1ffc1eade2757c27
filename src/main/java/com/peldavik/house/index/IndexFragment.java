/*
 * Builds a scrolling home screen out of independent sections: an ad banner, function icons, house
 * tabs, shortcut lists, topic cards, monthly deal figures, hot recommendations, reading lists and
 * a nearby-community panel. refreshAll is the one reload path, used on first resume, on city
 * change, on pull-to-refresh and after a city switch. It first disposes earlier RxJava requests,
 * then starts each section's request, and each subscriber updates only its own views on the main
 * thread, usually hiding the section on error or empty data. RxJava requests share one lazily
 * created CompositeDisposable, while sections backed by view models are filled by LiveData
 * observers registered in onViewCreated. Location runs in this order: permission check, one fix
 * from the location client, city lookup, then either the nearby-community list or a city-switch
 * prompt, with updateLocationState choosing what the nearby panel shows.
 */
package com.peldavik.house.index;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.google.android.material.tabs.TabLayout;
import com.growingio.android.sdk.agent.VdsAgent;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.peldavik.base.ui.dialog.AlertDialog;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.ui.view.viewpager.NoScrollViewPager;
import com.peldavik.base.util.NetworkUtils;
import com.peldavik.base.util.StringUtils;
import com.peldavik.common.utilCode.permission.helper.PermissionDialogHelper;
import com.peldavik.common.utilCode.permission.helper.PermissionHelper;
import com.peldavik.common.utilCode.subutil.LocationUtils;
import com.peldavik.common.utilCode.util.IntentUtils;
import com.peldavik.base.ui.toast.ToastUtils;
import com.peldavik.common.view.widget.FixSlidingConflictScrollView;
import com.peldavik.house.R;
import com.peldavik.house.Zhen22Application;
import com.peldavik.house.city.CityNoticePrefs;
import com.peldavik.house.city.CityManager;
import com.peldavik.house.city.SelectCityActivity;
import com.peldavik.house.config.H5UrlBuilder;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.api.HttpErrorConsumer;
import com.peldavik.house.data.bean.BuyingDiary;
import com.peldavik.house.data.enums.HouseDetailsFromWhere;
import com.peldavik.house.data.model.AdInfo;
import com.peldavik.house.data.model.AgentRecommendHouse;
import com.peldavik.house.data.model.BaseHouse;
import com.peldavik.house.data.model.BaseNewHouse;
import com.peldavik.multibase.network.data.response.BaseResponse;
import com.peldavik.house.data.model.CityInfo;
import com.peldavik.house.data.model.FuncIcon;
import com.peldavik.multibase.network.data.response.HttpError;
import com.peldavik.house.data.model.ListItem;
import com.peldavik.house.data.model.ListResponse;
import com.peldavik.house.data.model.MaterialInfo;
import com.peldavik.house.data.model.MonthDealInfo;
import com.peldavik.house.data.model.NearCommunity;
import com.peldavik.house.data.model.ResNewHouseSubject;
import com.peldavik.house.data.model.city.LocationCityBean;
import com.peldavik.house.data.repository.NewHouseSubjectRepository;
import com.peldavik.house.account.session.SessionManager;
import com.peldavik.house.index.adapter.IndexBannerAdapter;
import com.peldavik.house.index.adapter.FuncIconAdapter;
import com.peldavik.house.index.adapter.MyHouseTabsAdapter;
import com.peldavik.house.index.adapter.NearCommunityAdapter;
import com.peldavik.house.index.adapter.NewHouseSubjectAdapter;
import com.peldavik.house.index.fragment.HelpFindHouseFragment;
import com.peldavik.house.index.fragment.MySubmitHouseFragment;
import com.peldavik.house.index.viewModel.NewHouseViewModel;
import com.peldavik.house.map.MapShowHouseActivity;
import com.peldavik.house.map.LocationClientHolder;
import com.peldavik.house.material.MaterialAdapter;
import com.peldavik.house.material.adapter.BuyingDiaryAdapter;
import com.peldavik.house.material.viewModel.PostViewModel;
import com.peldavik.house.material.viewModel.PostRepository;
import com.peldavik.house.newhouse.NewHouseDetailActivity;
import com.peldavik.house.newhouse.NewHouseIndexActivity;
import com.peldavik.house.newhouse.NewHouseListAdapter;
import com.peldavik.house.secondhouse.HouseDetailActivity;
import com.peldavik.house.secondhouse.HouseEstimateActivity;
import com.peldavik.house.secondhouse.HouseListActivity;
import com.peldavik.house.secondhouse.HouseListAdapter;
import com.peldavik.house.share.ShareInfo;
import com.peldavik.house.ui.activity.IndexSearchActivity;
import com.peldavik.house.ui.activity.SingleFragmentActivity;
import com.peldavik.house.ui.refreshlist.PullToRefreshDogHeaderView;
import com.peldavik.house.version.assets.CityDataManager;
import com.peldavik.house.webview.WebViewActivity;
import com.peldavik.multibase.network.data.response.BaseListResponse;
import com.peldavik.multibase.vm.BaseViewModel;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import app.urlscheme.UrlSchemeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Acts as the shared click listener for the title bar, the estimate button, the two "more" links
 * and the deal-flow layout. Other views get their own anonymous listeners or method references.
 */
public class IndexFragment extends Fragment implements View.OnClickListener {

    private final static String LOG_TAG = "IndexFragment";

    /**
     * 定位状态：附近暂无小区，显示提示布局
     */
    private static final int STATE_NO_NEARBY = 0;
    /**
     * 定位状态：小区列表，显示 小区列表 布局
     */
    private static final int STATE_NEARBY_LIST = 1;
    /**
     * 定位状态：定位出错，显示提示布局，且显示重新定位按钮
     */
    private static final int STATE_LOCATION_FAILED = 2;
    /**
     * 定位状态：没有定位权限，显示提示布局，且显示权限提示
     */
    private static final int STATE_PERMISSION_DENIED = 3;
    /**
     * 定位状态：隐藏附近小区
     */
    private static final int STATE_HIDDEN = 4;
    /**
     * 定位状态：GPS未开启，提示打开GPS
     */
    private static final int STATE_GPS_OFF = 5;

    /**
     * Inflated once per fragment instance and kept across view recreation. onCreateView reuses it
     * when it is non-null, so initViews and every init method run only once.
     */
    private View rootView;
    private Banner topAdBanner;
    private IndexBannerAdapter bannerAdapter;

    private View funcIconLayout;
    private RecyclerView funcRecyclerView;
    private FuncIconAdapter funcAdapter;
    private RelativeLayout indicatorLayout;
    private View indicatorLine;
    /**
     * Starts as a horizontal two-row grid from initFuncIcons. showFuncIcons replaces it with a
     * layout chosen by how many icons arrive.
     */
    private GridLayoutManager gridManager;

    private TabLayout myHouseTabs;
    private NoScrollViewPager myHousePager;

    private LinearLayout secondHouseProjectLayout;
    private RelativeLayout goodHouseLayout;
    private RelativeLayout reducePriceLayout;
    private RelativeLayout quickSaleLayout;

    private LinearLayout newHouseSubjectLayout;
    private RecyclerView newHouseSubjectRecycler;
    private NewHouseSubjectAdapter newHouseSubjectAdapter;

    private View monthInfoLayout;
    private TextView monthInfoCityText;
    private TextView unitPriceText;
    private TextView dealCountText;

    private LinearLayout hotRecommendLayout;
    private RadioGroup hotRecommendGroup;
    private RadioButton secondHouseRadio;
    private RadioButton newHouseRadio;

    private LinearLayout hotBuildingContainer;
    private LinearLayout hotBuildingList;
    private LinearLayout hotHouseList;
    private LinearLayout hotHouseContainer;
    private HouseListAdapter secondHouseAdapter;
    private NewHouseListAdapter newHouseAdapter;

    private RadioGroup knowledgeRadioGroup;
    private RadioButton baikeRadio;
    private RadioButton diaryRadio;

    private LinearLayout baikeLayout;
    private LinearLayout diaryLayout;
    private LinearLayout baikeListLayout;
    private RecyclerView diaryRecycler;
    private TextView allBaikeText;
    private TextView allDiaryText;
    private BuyingDiaryAdapter diaryAdapter;
    private MaterialAdapter materialAdapter;

    /**
     * Created lazily by getDisposables and set back to null by disposeRequests. Each refresh
     * therefore adds to a fresh container; RxJava disposes anything added to an already disposed
     * CompositeDisposable right away.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * Reset to false in onCreateView and set from the session in onResume.
     */
    private boolean isLoggedIn = false;
    private View nearCommunityLayout;
    private View netErrorLayout;

    /* 标题栏 */
    private TextView cityNameText;

    /**
     * Holds the last monthly deal info that was shown, and is cleared when the request fails.
     */
    private MonthDealInfo monthDealInfo;
    /**
     * Disposed and cleared in onStop when it is non-null.
     */
    private Disposable pendingDisposable;
    /**
     * Despite its name, stores the current city id from CityManager.getCurrentCityId. onResume
     * compares against it to decide whether a full refresh is needed.
     */
    private String lastCityName;

    private NearCommunityAdapter nearbyAdapter;
    private RecyclerView nearbyRecycler;
    private TextView nearbyErrorText;
    private TextView openPermissionButton;
    private FontTextView locationText;//正在定位文字
    private FontTextView locationErrorText;//重新定位

    private View locationPermissionLayout;//定位权限

    private PtrFrameLayout refreshLayout;
    private FixSlidingConflictScrollView scrollLayout;

    /**
     * First page of the my-house tabs. refreshSubscribedHouses and setDemandToast push state into
     * it through updateDemandState; refreshSubscribedHouses uses the same 11, 0 pair it is created
     * with.
     */
    private HelpFindHouseFragment helpFragment = HelpFindHouseFragment.newInstance(11, 0);
    private MySubmitHouseFragment submitFragment = MySubmitHouseFragment.newInstance("", "");

    /**
     * Lets only the first lookup that resolves a city offer the switch dialog.
     * handleLocationResponse sets it to false after any resolved city, whether or not the dialog
     * appeared.
     */
    private boolean shouldPromptCitySwitch = true;
    /**
     * Registered in onResume and unregistered in onPause, so GPS on and off changes are handled
     * only while the fragment is resumed.
     */
    private LocationReceiver locationReceiver = new LocationReceiver();
    private PostViewModel materialViewModel;
    private NewHouseViewModel newHouseViewModel;


    /**
     * Sets up the hot-recommend section, where two radio buttons switch between the second-hand
     * list container and the new-building container. Only one container is visible at a time.
     * showAgentRecommend and showNewHouses also change the visibility of these tabs and containers
     * when data arrives.
     */
    private void initHotRecommendSection() {
        hotRecommendLayout = rootView.findViewById(R.id.index_hot_recommend_layout);
        rootView.findViewById(R.id.watch_house_more).setOnClickListener(this);
        rootView.findViewById(R.id.watch_building_more).setOnClickListener(this);
        hotBuildingList = (LinearLayout) rootView.findViewById(R.id.hot_building_list);
        hotHouseList = (LinearLayout) rootView.findViewById(R.id.hot_house_list);
        hotHouseContainer = rootView.findViewById(R.id.rl_hot_house);
        hotBuildingContainer = rootView.findViewById(R.id.rl_hot_building);
        // The new-building container stays hidden until the new-house radio is selected.
        hotBuildingContainer.setVisibility( View.GONE);
        newHouseAdapter = new NewHouseListAdapter(getContext());
        newHouseAdapter.setShowAdButton(false);

        secondHouseAdapter = new HouseListAdapter(getContext());

        hotRecommendGroup = rootView.findViewById(R.id.rgHotRecommendHouse);
        secondHouseRadio = rootView.findViewById(R.id.rbSecondHand);
        newHouseRadio = rootView.findViewById(R.id.rbNewHouse);

        hotRecommendGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The selected tab is drawn at 20sp and bold, the other at 16sp and normal weight,
                // and the matching list container is made visible.
                switch (group.getCheckedRadioButtonId()){
                    case R.id.rbNewHouse:
                        //更改tab大小（尺寸比例：20/16）
                        newHouseRadio.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
                        secondHouseRadio.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
                        //加粗当前选项
                        newHouseRadio.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        secondHouseRadio.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        Log.d(LOG_TAG,"onTabSelected: "+"新房");
                        hotHouseContainer.setVisibility(View.GONE);
                        hotBuildingContainer.setVisibility( View.VISIBLE);
                        break;
                    case R.id.rbSecondHand:
                        //更改tab大小（尺寸比例：20/16）
                        secondHouseRadio.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
                        newHouseRadio.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
                        //加粗当前选项
                        secondHouseRadio.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        newHouseRadio.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        Log.d(LOG_TAG,"onTabSelected: "+"二手房");
                        hotHouseContainer.setVisibility( View.VISIBLE);
                        hotBuildingContainer.setVisibility( View.GONE);
                        break;
                }
            }
        });
        // Checking after the listener is attached fires onCheckedChanged, so the second-hand tab
        // starts bold, at 20sp and with its container visible. Checking before the listener is set
        // would leave the layout's default styling.
        hotRecommendGroup.check(R.id.rbSecondHand);

    }

    /**
     * Sets up the reading section, where two radio tabs switch between a plain LinearLayout of
     * material rows and a RecyclerView of diary entries. Material rows are built by showMaterials,
     * and diary entries come from the LiveData observer in onViewCreated. Each "all" link opens
     * SingleFragmentActivity with a fixed type number.
     */
    private void initKnowledgeSection() {
        knowledgeRadioGroup = rootView.findViewById(R.id.rgKnowledge);
        baikeRadio = rootView.findViewById(R.id.rbBaike);
        diaryRadio = rootView.findViewById(R.id.rbDiary);
        baikeLayout = rootView.findViewById(R.id.llBaike);
        diaryLayout = rootView.findViewById(R.id.llDiary);
        baikeListLayout = rootView.findViewById(R.id.llBaikeList);
        diaryRecycler = rootView.findViewById(R.id.rvDiary);
        allBaikeText = rootView.findViewById(R.id.tvAllBaike);
        allDiaryText = rootView.findViewById(R.id.tvAllDiary);

        // Starts empty and is filled only by the diary observer in onViewCreated. Tapping an entry
        // opens its URL in a web view titled with the entry title.
        diaryAdapter = new BuyingDiaryAdapter(getContext(), new ArrayList<>());
        diaryAdapter.setOnItemClickListener(new BuyingDiaryAdapter.ItemClickListener() {
            @Override
            public void onItemClick(@NotNull BuyingDiary diary) {
                Log.d("onItemClick", "onItemClick: 跳转到web页");
                WebViewActivity.startWithTitle(getContext(),diary.getUrl(),diary.getTitle());
            }
        });
        diaryRecycler.setAdapter(diaryAdapter);

        // Used only as a row factory and item store for showMaterials, which inflates its rows
        // into baikeListLayout by hand instead of attaching the adapter to a list view.
        materialAdapter = new MaterialAdapter(getContext());

        knowledgeRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (group.getCheckedRadioButtonId()){
                    case R.id.rbBaike:
                        //更改tab大小（尺寸比例：20/16）
                        baikeRadio.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
                        diaryRadio.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
                        //加粗当前选项
                        baikeRadio.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        diaryRadio.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        baikeLayout.setVisibility(View.VISIBLE);
                        diaryLayout.setVisibility( View.GONE);
                        break;
                    case R.id.rbDiary:
                        //更改tab大小（尺寸比例：20/16）
                        diaryRadio.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
                        baikeRadio.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
                        //加粗当前选项
                        diaryRadio.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        baikeRadio.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        baikeLayout.setVisibility(View.GONE);
                        diaryLayout.setVisibility( View.VISIBLE);
                        break;
                }
            }
        });
        // Fires the listener so the material tab starts selected and styled, and the diary layout
        // starts hidden.
        knowledgeRadioGroup.check(R.id.rbBaike);

        allBaikeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SingleFragmentActivity.startWithType(getContext(), 105);
            }
        });
        allDiaryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SingleFragmentActivity.startWithType(getContext(), 101);
            }
        });
        // Must exist before onViewCreated observes its LiveData and before refreshAll calls
        // getBuyingDiaryList. That holds because initViews runs from onCreateView.
        materialViewModel = new PostViewModel(PostRepository.obtainInstance());
    }

    /**
     * Fills the city name once at setup. refreshAll sets it again on every reload, so a city
     * change shows up after the next refresh.
     */
    private void initTitleBar() {
        rootView.findViewById(R.id.title_search_view).setOnClickListener(this);
        rootView.findViewById(R.id.title_city_layout).setOnClickListener(this);
        cityNameText = rootView.findViewById(R.id.title_city_name);
        String cityName = CityManager.getInstance().getCityName();
        cityNameText.setText(cityName);
    }

    /**
     * Builds every section and wires pull-to-refresh to refreshAll. The section init methods only
     * find views and attach listeners and adapters; no data is requested until refreshAll runs,
     * first from onResume. newHouseViewModel and materialViewModel are created in here, and
     * onViewCreated needs both.
     */
    private void initViews() {
        scrollLayout = (FixSlidingConflictScrollView) rootView.findViewById(R.id.scroll_layout);
        scrollLayout.smoothScrollTo(0, 0);
        refreshLayout = (PtrFrameLayout) rootView.findViewById(R.id.refresh_frame_layout);
        PullToRefreshDogHeaderView headerView = new PullToRefreshDogHeaderView(getContext());
        refreshLayout.setHeaderView(headerView);
        // Keeps horizontal drags, such as on the banner or the sideways icon grid, from starting a
        // pull refresh.
        refreshLayout.disableWhenHorizontalMove(true);
        refreshLayout.addPtrUIHandler(headerView);
        refreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The pull header is closed only by the function-icon request, on data or on
                // error. Other sections may still be loading when the header closes.
                refreshAll();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Tests the scroll view rather than the frame's direct content, so a pull starts
                // only when the scroll view is at its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, scrollLayout, header);
            }
        });
        initTitleBar();
        initTopBanner();
        initFuncIcons();
        initMyHouseTabs();
        initSecondHouseProject();
        initNewHouseSubject();
        initMonthInfo();
        initHotRecommendSection();
        initKnowledgeSection();
        initDealFlow();
        initNearCommunity();
        // Looked up last. showContent and showNetError read it from the UI thread, so it must be
        // set before the first refreshNetState in onResume.
        netErrorLayout = rootView.findViewById(R.id.net_error_layout);
    }

    /**
     * The estimate button goes through the fragment's onClick. The text fields are filled by
     * showMonthDeal.
     */
    private void initMonthInfo() {
        monthInfoLayout = rootView.findViewById(R.id.month_info_layout);
        monthInfoCityText = rootView.findViewById(R.id.month_info_city);
        unitPriceText = (TextView) rootView.findViewById(R.id.unit_price);
        dealCountText = (TextView) rootView.findViewById(R.id.deal_count);
        rootView.findViewById(R.id.btn_house_estimate).setOnClickListener(this);
    }

    /**
     * The street text opens the map centred on the user. The retry text and the permission button
     * both restart the permission request. A tapped community opens the map for that community id.
     */
    private void initNearCommunity() {
        nearCommunityLayout = rootView.findViewById(R.id.near_community_layout);
        locationPermissionLayout = rootView.findViewById(R.id.location_permission_layout);

        locationText = rootView.findViewById(R.id.tv_location);
        locationErrorText = rootView.findViewById(R.id.tv_location_error);
        // Shows the street name after a successful fix (set in requestCurrentLocation). Tapping it
        // opens the map in self-location mode.
        locationText.setOnClickListener(this::onMapButtonClick);
        locationErrorText.setOnClickListener(this::onLocationRetryClick);

        openPermissionButton = rootView.findViewById(R.id.tvOpenLocationPermission);
        openPermissionButton.setOnClickListener(this::onOpenPermissionClick);

        nearbyErrorText = rootView.findViewById(R.id.tvNearbyCommunityErrorInfo);
        nearbyRecycler = rootView.findViewById(R.id.rvNearbyCommunity);
        nearbyAdapter = new NearCommunityAdapter(getContext(),new ArrayList<>());
        nearbyRecycler.setAdapter(nearbyAdapter);
        nearbyAdapter.setOnItemClickListener(new NearCommunityAdapter.OnCommunityClickListener() {
            @Override
            public void onCommunityClick(@NotNull NearCommunity nearCommunity) {
                openCommunityMap(nearCommunity);
            }
        });
    }

    /**
     * Creates the topic view model and a horizontal topic list. A tap builds a page URL from the
     * city sub-name, the item path and the agent id, then opens it in a shareable web view.
     */
    private void initNewHouseSubject() {
        newHouseViewModel = new NewHouseViewModel(NewHouseSubjectRepository.getInstance());
        newHouseSubjectLayout = rootView.findViewById(R.id.llNewHouseSubject);
        newHouseSubjectRecycler = rootView.findViewById(R.id.rvNewHouseSubject);
        newHouseSubjectAdapter = new NewHouseSubjectAdapter(getContext(), new ArrayList<>());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        newHouseSubjectRecycler.setLayoutManager(linearLayoutManager);
        newHouseSubjectRecycler.setAdapter(newHouseSubjectAdapter);
        newHouseSubjectAdapter.setOnItemClickListener(new NewHouseSubjectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NotNull ResNewHouseSubject.NewhouseActivityPageBean info) {
                String citySubName = CityManager.getInstance().getCitySubName();
                String path = info.getPath();
                // The agent id is added only for a logged-in session. Otherwise it is an empty
                // string and the query becomes agent_id=&from=app.
                String currentAgentId = SessionManager.getInstance().isLoggedIn() ? H5UrlBuilder.getCurrentAgentId() : "";

                String oldUrl = String.format("https://m.house-portal.example/%s/activity/newhouse_page/%s?agent_id=%s&from=app", citySubName, path, "");
                String url = String.format("https://m.house-portal.example/%s/activity/newhouse_page/%s?agent_id=%s&from=app", citySubName, path, currentAgentId);
                Log.e("新房专题地址", oldUrl);
                ShareInfo shareInfo = new ShareInfo();
                // Title and share text fall back to fixed strings when the item's name or detail
                // is empty, so the share sheet never gets a blank title.
                shareInfo.setTitle(StringUtils.isNotEmpty(info.getName()) ? info.getName() : "好房网");
                shareInfo.setUrl(url);
                shareInfo.setImgPath(info.getHome_show_pic());
                shareInfo.setText(StringUtils.isNotEmpty(info.getDetail()) ? info.getDetail() : "甄选新房专题");
                WebViewActivity.startWithShare(getContext(), shareInfo, false);
            }
        });
    }

    /**
     * Each of the three shortcuts opens the second-hand list with one filter key set to "1".
     * refreshAll shows or hides the whole block with isIndexPickedHouseEnabled.
     */
    private void initSecondHouseProject() {
        secondHouseProjectLayout = (LinearLayout) rootView.findViewById(R.id.llSecondHouseProject);
        goodHouseLayout = (RelativeLayout) rootView.findViewById(R.id.rlGoodHouse);
        reducePriceLayout = (RelativeLayout) rootView.findViewById(R.id.rlReducePrice);
        quickSaleLayout = (RelativeLayout) rootView.findViewById(R.id.rlQuickSale);
        goodHouseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HouseListActivity.start(getContext(), "is_quality", "1");
            }
        });
        quickSaleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HouseListActivity.start(getContext(), "urgent_sell", "1");
            }
        });
        reducePriceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HouseListActivity.start(getContext(), "decrease_price", "1");
            }
        });
    }

    /**
     * The methods in this group declare throws Exception so lambdas can call them from RxJava
     * Consumer and Function callbacks, whose single methods are declared to throw Exception.
     */
    private void onLocationResolved(String longitude, String latitude, BaseResponse<LocationCityBean> resp) throws Exception {
        handleLocationResponse(resp, longitude, latitude);
    }

    private void onLocationLookupError(Throwable e) throws Exception {
        onLocationError(e);
    }

    /**
     * Runs as doOnNext ahead of the subscriber, so the pull header closes before showFuncIcons
     * lays out the icons. The list argument is ignored.
     */
    private void onPullRefreshComplete(List list) throws Exception {
        refreshLayout.refreshComplete();
    }

    /**
     * A failed icon request hides the icon block and still ends the pull; without refreshComplete
     * here the header would stay open.
     */
    private void onIndexIconError(Throwable e) throws Exception {
        Log.e("IndexFragment", "getIndexIconInfo: Error");
        funcIconLayout.setVisibility(View.GONE);
        refreshLayout.refreshComplete();
    }

    private void onMaterialsLoaded(List it) throws Exception {
        showMaterials(it);
    }

    /**
     * Only logs. The material list keeps whatever rows it already had.
     */
    private static void logKnowledgeError(Throwable e) throws Exception {
        Log.e("IndexFragment", "getKnowledgeList: ", e);
    }

    /**
     * Combiner for the zip in loadRecommendData. Its parameters follow the zip source order: the
     * new-house list first, then the agent list.
     */
    private RecommendData combineRecommendData(List newHouses, List agents) throws Exception {
        RecommendData data = new RecommendData();
        data.setAgentHouses(agents);
        data.setNewHouses(newHouses);
        return data;
    }

    /**
     * Sets only the agent list. newHouses stays null, getNewHouses then returns an empty list, and
     * showNewHouses hides the new-house tab.
     */
    private RecommendData wrapAgentRecommend(List houses) throws Exception {
        RecommendData data = new RecommendData();
        data.setAgentHouses(houses);
        return data;
    }

    /**
     * A failure in either zipped request ends the zip with that error, so the whole hot-recommend
     * section hides, including data that did load.
     */
    private void hideHotRecommend(Throwable e) throws Exception {
        hotRecommendLayout.setVisibility(View.GONE);
    }

    private void onMapButtonClick(View it) {
        openSelfMap();
    }

    private void onLocationRetryClick(View it) {
        requestLocationPermission();
    }

    private void onOpenPermissionClick(View it) {
        requestLocationPermission();
    }

    private void onHouseItemClick(ListItem it, View view) {
        openSecondHouseDetail(it);
    }

    private void onNewHouseItemClick(BaseNewHouse it, View view) {
        openNewHouseDetail(it);
    }
    public static IndexFragment newInstance() {
        return new IndexFragment();
    }
    /**
     * Acts only when GPS turns on, retrying the location fix. A provider turning off leaves the
     * nearby panel in its current state.
     */
    private void onGpsStateChanged(boolean gpsEnabled) {
        if (gpsEnabled) {
            requestCurrentLocation();
        }
    }

    /**
     * Only items of type 0 open a detail page. toListItems gives every recommended item type 0, so
     * every agent row takes this path and its data is read as a BaseHouse for the id.
     */
    private void openSecondHouseDetail(@NonNull ListItem item) {
        if (item.getType() == 0) {
            BaseHouse houseInfo = (BaseHouse)item.getData();
            HouseDetailActivity.startByFromWhere(getContext(), houseInfo.getId(), HouseDetailsFromWhere.FROM_HOME_PAGER);
        }
    }

    /**
     * Ignores null. Otherwise passes the int id under the "id" extra.
     */
    private void openNewHouseDetail(@Nullable BaseNewHouse item) {
        if (item == null) {
            return;
        }
        int id = item.getId();
        Intent intent = new Intent(getContext(), NewHouseDetailActivity.class);
        intent.putExtra("id", id);
        startActivity(intent);
    }

    private void openSelfMap() {
        Intent intent = new Intent(getContext(), MapShowHouseActivity.class);
        intent.putExtra("showSelf", true);
        startActivity(intent);
    }

    /**
     * Asks for location permission through the helper. When granted with GPS off, it only shows a
     * dialog that opens the system location settings and makes no location request. When granted
     * with GPS on, it requests a fix. When denied, it switches the nearby panel to the
     * permission-denied state and offers the app settings page.
     */
    private void requestLocationPermission() {
        PermissionHelper.INSTANCE.requestLocation(getContext(), new PermissionHelper.OnPermissionGrantedListener() {
            @Override
            public void onGranted() {
                Log.d(LOG_TAG, "onPermissionGranted: ");
                if (!LocationUtils.isGpsEnabled()) {
                    PermissionDialogHelper.INSTANCE.showDialog(getContext(), "获取当前城市需要获取当前定位，请打开当前位置开关！",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = IntentUtils.getLocationSettingsIntent();
                                    startActivity(intent);
                                }
                            });
                } else {
                    requestCurrentLocation();
                }
            }
        }, new PermissionHelper.OnPermissionDeniedListener() {
            @Override
            public void onDenied() {
                Log.e(LOG_TAG, "onPermissionDenied: ");
                updateLocationState(STATE_PERMISSION_DENIED);
                PermissionDialogHelper.INSTANCE.showDialog(getContext(), "请到设置中开启定位权限", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = IntentUtils.getAppDetailsSettingsIntent(getContext().getPackageName());
                        startActivity(intent);
                    }
                });
            }
        });
    }

    /**
     * Wraps each agent house in a type-0 ListItem, keeping the input order. An empty input gives
     * an empty list.
     */
    private List<ListItem> toListItems(List<AgentRecommendHouse> agentHouses) {
        List<ListItem> items = new ArrayList<>();
        for (AgentRecommendHouse h : agentHouses) {
            ListItem item = new ListItem();
            item.setType(0);
            item.setData(h);
            items.add(item);
        }
        return items;
    }

    /**
     * A one-time connectivity check, run on every refresh and every resume, that only shows or
     * hides the error layout. Requests are issued either way.
     */
    private void refreshNetState() {
        if (NetworkUtils.isConnected()) {
            showContent();
        } else {
            showNetError();
        }
    }

    /**
     * A null bundle adds no extras. onClick passes null for the estimate screen and an empty
     * bundle for the city and search screens.
     */
    private void startActivityWithBundle(Bundle bundle, Class<? extends Activity> clazz) {
        Intent intent = new Intent(getActivity(), clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * An empty list returns before anything changes, so the rows from an earlier load stay.
     * Otherwise every row is rebuilt: removeAllViews drops the old rows, and getView with a null
     * convertView inflates a fresh one for each item, so nothing is duplicated.
     */
    private void showMaterials(List<MaterialInfo> materials) {
        int count = materials.size();
        if (count == 0) {
            return;
        }
        materialAdapter.replaceItems(materials);
        baikeListLayout.removeAllViews();
        for (int i = 0; i < count; i++) {
            View item = materialAdapter.getView(i, null, null);
            // Read per iteration, so each click listener captures its own item.
            MaterialInfo materialInfo = materialAdapter.getItem(i);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebViewActivity.startWithTitle(getContext(),materialInfo.getUrl(),materialInfo.getTitle());
                }
            });
            baikeListLayout.addView(item);
        }
    }

    /**
     * Ignores null. Otherwise opens the map for the community id under the "communityId" extra.
     */
    private void openCommunityMap(NearCommunity item) {
        if (item == null) {
            return;
        }
        Intent intent = new Intent(getContext(), MapShowHouseActivity.class);
        intent.putExtra("communityId", item.getId());
        startActivity(intent);
    }

    /**
     * Coordinates travel as strings, longitude first, and handleLocationResponse parses them back
     * to doubles for the nearby lookup. The subscription is added to the shared container, so a
     * refresh disposes a lookup that is still running.
     */
    private void loadLocationCity(String longitude, String latitude) {
        addDisposable(ApiClient2.getInstance().getLocationCity(longitude, latitude)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> onLocationResolved(longitude, latitude, it), e -> onLocationLookupError(e)));
    }

    private void openNewHouseList() {
        Intent intent = new Intent(getContext(), NewHouseIndexActivity.class);
        startActivity(intent);
    }

    private void openSecondHouseList() {
        Intent intent = new Intent(getContext(), HouseListActivity.class);
        startActivity(intent);
    }

    /**
     * Icons come from IndexIconRepository. This request also controls when the pull-to-refresh
     * header closes.
     */
    private void loadFuncIcons() {
            addDisposable(IndexIconRepository.getInstance().getIndexIcons()
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(it -> onPullRefreshComplete(it))
                    .subscribe(it -> showFuncIcons(it), e -> onIndexIconError(e)));
    }

    /**
     * Disposes every running request and drops the container. It runs first in refreshAll, so
     * responses from an earlier refresh or city cannot update views after the reload starts. It
     * also runs in onDestroy.
     */
    private void disposeRequests() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
            compositeDisposable = null;
        }
    }

    /**
     * Requests the first three materials (limit 3, offset 0). The list is unwrapped from
     * ListResponse before switching to the main thread.
     */
    private void loadKnowledgeList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("@limit", "3");
        params.put("@offset", "0");
        addDisposable(ApiClient2.getInstance().getMaterialList(params)
                .map(ListResponse::getList)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> onMaterialsLoaded(it), e -> logKnowledgeError(e)));
    }

    /**
     * Hands the subscribed-house total to the help page as state 13.
     */
    private void setDemandToast(@NotNull BaseListResponse<BaseHouse> resp) {
        Log.d("IndexFragment","setDemandToast: 获取订阅房源"+resp.getTotal());
        helpFragment.updateDemandState(13,resp.getTotal());
    }

    /**
     * Checks fine-location permission without asking. When it is missing, the panel shows the
     * denied state and requestLocationPermission is left to the user's tap. A null location or a
     * non-zero error code shows the failed state. Otherwise the street is shown and the
     * coordinates go to the city lookup.
     */
    private void requestCurrentLocation() {
        int permission = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            updateLocationState(STATE_PERMISSION_DENIED);
        } else {
            LocationClientHolder.getInstance(getContext()).requestLocation(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    if (aMapLocation == null || aMapLocation.getErrorCode() != 0) {
                        updateLocationState(STATE_LOCATION_FAILED);
                    } else {
                        locationText.setText(aMapLocation.getStreet());
                        String longitude = String.valueOf(aMapLocation.getLongitude());
                        String latitude = String.valueOf(aMapLocation.getLatitude());
                        loadLocationCity(longitude, latitude);
                    }
                }
            });
        }
    }

    /**
     * Puts the help page back to the 11, 0 state it was created with.
     */
    private void refreshSubscribedHouses(){
        helpFragment.updateDemandState(11,0);
    }

    /**
     * Runs when the city lookup itself fails, as opposed to the location fix, and shows the retry
     * state.
     */
    private void onLocationError(Throwable e) {
        Log.e("IndexFragment", "getLocationError: " + e.getMessage());
        updateLocationState(STATE_LOCATION_FAILED);
    }

    private void showAgentRecommend(List<AgentRecommendHouse> houses) {
        int count = houses.size();
        if (count == 0) {
            // An empty agent list hides the second-hand tab and its list. A later non-empty list
            // sets the tab visible again.
            secondHouseRadio.setVisibility(View.GONE);
            hotHouseContainer.setVisibility(View.GONE);
            return;
        }

        secondHouseRadio.setVisibility(View.VISIBLE);
        // The list container is shown only while its tab is checked, so fresh data cannot show it
        // beside the new-building list.
        if (secondHouseRadio.isChecked()) {
            hotHouseContainer.setVisibility(View.VISIBLE);
        }
        secondHouseAdapter.replaceItems(toListItems(houses));
        hotHouseList.removeAllViews();
        for (int i = 0; i < count; i++) {
            // Each refresh inflates new rows from the adapter with no convertView and no parent.
            // The click handler takes the ListItem from the adapter position.
            View item = secondHouseAdapter.getView(i, null, null);
            ListItem it = secondHouseAdapter.getItem(i);
            item.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    onHouseItemClick(it, view);
                }
            });
            hotHouseList.addView(item);
        }
    }

    /**
     * Runs only when the city has second-hand data enabled (see refreshAll).
     */
    private void loadMonthDeal() {
        addDisposable(ApiClient2.getInstance().getMonthDealSettings()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(info -> showMonthDeal(info), throwable -> onMonthDealError(throwable)));
    }

    private void showNewHouses(List<BaseNewHouse> houses) {
        int count = houses.size();
        if (count == 0) {
            newHouseRadio.setVisibility(View.GONE);
            hotBuildingContainer.setVisibility( View.GONE);
            return;
        }
        // Like the second-hand tab, the new-house tab is set visible again whenever data
        // arrives.
        newHouseRadio.setVisibility(View.VISIBLE);
        newHouseAdapter.replaceItems(houses);
        hotBuildingList.removeAllViews();
        for (int i = 0; i < count; i++) {
            View item = newHouseAdapter.getView(i, null, null);
            // Click targets come straight from the input list. Positions match the adapter because
            // replaceItems was given the same list.
            BaseNewHouse it = houses.get(i);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onNewHouseItemClick(it, view);
                }
            });
            hotBuildingList.addView(item);
        }
    }

    /**
     * Clears the cached info and hides the block, so stale figures from another city are not left
     * visible.
     */
    private void onMonthDealError(Throwable e) {
        monthDealInfo = null;
        monthInfoLayout.setVisibility(View.GONE);
    }

    /**
     * Hides the section only when both lists are empty. Example: 0 agent houses and 4 new houses
     * gives count 4, so the section is shown, showNewHouses adds 4 rows, and showAgentRecommend
     * hides the second-hand tab and list.
     */
    private void showRecommendData(RecommendData data) {
        int count = data.getAgentHouses().size() + data.getNewHouses().size();
        if (count == 0) {
            hotRecommendLayout.setVisibility( View.GONE);
        } else {
            hotRecommendLayout.setVisibility( View.VISIBLE);
            showNewHouses(data.getNewHouses());
            showAgentRecommend(data.getAgentHouses());
        }
    }

    /**
     * Note the argument order here: latitude first, then longitude, unlike loadLocationCity.
     */
    private void loadNearbyCommunities(double latitude, double longitude) {
        addDisposable(ApiClient2.getInstance().getNearCommunities(latitude, longitude)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> showNearbyCommunities(it), e -> onNearbyError(e)));
    }

    /**
     * A null result hides the block. The city label comes from CityManager at display time, not
     * from the response.
     */
    private void showMonthDeal(MonthDealInfo monthDeal) {
        if (monthDeal == null) {
            monthInfoLayout.setVisibility(View.GONE);
            return;
        }
        monthInfoLayout.setVisibility(View.VISIBLE);
        monthDealInfo = monthDeal;
        monthInfoCityText.setText(CityManager.getInstance().getCityName());
        unitPriceText.setText(String.valueOf(monthDeal.getUnit_price()));
        dealCountText.setText(String.valueOf(monthDeal.getDeal_count()));
    }

    /**
     * Any failure of the nearby request hides the whole panel instead of showing an error message.
     */
    private void onNearbyError(Throwable e) {
        updateLocationState(STATE_HIDDEN);
    }

    /**
     * An empty result keeps the adapter's old data but hides the list behind the no-nearby
     * message. A non-empty result replaces the data before the list is shown.
     */
    private void showNearbyCommunities(List<NearCommunity> communities) {
        if (communities.size() == 0) {
            updateLocationState(STATE_NO_NEARBY);
        } else {
            nearbyAdapter.updateData(communities);
            updateLocationState(STATE_NEARBY_LIST);
        }
    }

    /**
     * Asks for at most three subscribed houses. HttpErrorConsumer wraps the failure as an
     * HttpError, and the help page is reset on failure.
     */
    private void loadSubscribedHouses(){
        HashMap<String, String> params = new HashMap<>();
        params.put("@limit", "3");
        addDisposable(ApiClient2.getInstance().getSubscribedHouseList(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> setDemandToast(resp), new HttpErrorConsumer(e -> onRecommendError(e))));
    }
    /**
     * Every visible state sets all the inner views it relies on, because the previous state may
     * have left any of them shown or hidden. STATE_HIDDEN only hides the outer layout and leaves
     * inner views as they were. Values outside the listed states change nothing.
     */
    private void updateLocationState(int state) {
        // The default button label is shared by the failed and no-nearby states. The denied and
        // GPS-off states set their own labels.
        String strButton = "重新定位";
        switch (state) {
            case STATE_NEARBY_LIST:
                nearCommunityLayout.setVisibility(View.VISIBLE);
                locationPermissionLayout.setVisibility(View.GONE);
                locationErrorText.setVisibility(View.GONE);
                nearbyRecycler.setVisibility(View.VISIBLE);
                locationText.setVisibility(View.VISIBLE);
                return;
            case STATE_LOCATION_FAILED:
                nearCommunityLayout.setVisibility(View.VISIBLE);
                nearbyRecycler.setVisibility(View.GONE);
                locationPermissionLayout.setVisibility(View.VISIBLE);
                locationErrorText.setVisibility(View.VISIBLE);
                nearbyErrorText.setText("获取位置失败");
                openPermissionButton.setText(strButton);
                locationText.setVisibility(View.GONE);
                break;
            case STATE_PERMISSION_DENIED:
                nearCommunityLayout.setVisibility(View.VISIBLE);
                nearbyRecycler.setVisibility(View.GONE);
                locationPermissionLayout.setVisibility(View.VISIBLE);
                nearbyErrorText.setText("请打开位置权限然后重试");
                openPermissionButton.setText("去授权");
                locationText.setVisibility(View.GONE);
                locationErrorText.setVisibility(View.GONE);
                break;
            case STATE_NO_NEARBY:
                nearCommunityLayout.setVisibility(View.VISIBLE);
                nearbyRecycler.setVisibility(View.GONE);
                locationPermissionLayout.setVisibility(View.VISIBLE);
                nearbyErrorText.setText("当前位置附近暂无房源");
                openPermissionButton.setText(strButton);
                locationText.setVisibility(View.GONE);
                locationErrorText.setVisibility(View.GONE);
                break;
            case STATE_HIDDEN:
                nearCommunityLayout.setVisibility(View.GONE);
                break;
            case STATE_GPS_OFF:
                nearCommunityLayout.setVisibility(View.VISIBLE);
                nearbyRecycler.setVisibility(View.GONE);
                locationPermissionLayout.setVisibility(View.VISIBLE);
                locationErrorText.setVisibility(View.VISIBLE);
                nearbyErrorText.setText("请先打开GPS服务开关");
                openPermissionButton.setText("去打开");
                locationText.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Error path of loadSubscribedHouses: it logs and resets the help page's subscribed state.
     */
    private void onRecommendError(@NotNull HttpError it) {
        Log.e("IndexFragment", "getRecommendListError: " + it.getMessage());
        refreshSubscribedHouses();
    }

    /**
     * A null or empty list gets one blank AdInfo, the same placeholder as initTopBanner, so the
     * banner always has at least one page. A new adapter and click listener are set on every call.
     */
    private void showTopBanner(List<AdInfo> it) {
        if (it != null && it.size() > 0) {
            bannerAdapter = new IndexBannerAdapter(getContext(), it);
        } else {
            List<AdInfo> adList = new ArrayList<>();
            adList.add(new AdInfo());
            bannerAdapter = new IndexBannerAdapter(getContext(), adList);
        }
        topAdBanner.setAdapter(bannerAdapter);
        topAdBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                AdInfo banner = (AdInfo) data;
                String action = banner.getAction();
                // An empty action shows a toast and stops, so a placeholder page never navigates.
                if (StringUtils.isEmpty(action)) {
                    ToastUtils.showShort("活动链接为空");
                    return;
                }
                Log.d("IndexFragment", action);
                // Null-checking before unboxing stops a missing need_login flag from throwing. A
                // missing flag takes the non-login path.
                if (banner.getNeed_login() != null && banner.getNeed_login()) {
                    String url = UrlSchemeUtils.getWebCommonUrl(action);
                    if (url.isEmpty()) {
                        ToastUtils.showShort("活动链接为空");
                    } else {
                        WebViewActivity.startWithLogin(getActivity(), url, true);
                    }
                } else {
                    UrlSchemeUtils.openUrl(action, getActivity());
                }
            }
        });
    }


    /**
     * Failures go to onAdError, which does nothing, so the banner keeps its earlier pages.
     */
    private void loadTopAds() {
        addDisposable(ApiClient2.getInstance().getHomeAds()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> showTopBanner(it), e -> onAdError(e)));
    }

    /**
     * More than 10 icons gives a two-row horizontal grid with the scroll indicator; 10 or fewer
     * gives a five-column vertical grid without it. Example: 8 icons fill one row of 5 and one of
     * 3, while 12 icons make 2 rows of 6 columns that scroll sideways.
     */
    private void showFuncIcons(List<FuncIcon> it) {
        funcIconLayout.setVisibility(View.VISIBLE);
        if (it.size() > 10) {
            gridManager = new GridLayoutManager(getContext(), 2, RecyclerView.HORIZONTAL,
                    false);
            funcRecyclerView.setLayoutManager(gridManager);
            funcAdapter.updateData(it);
            indicatorLayout.setVisibility(View.VISIBLE);
        } else {
            gridManager = new GridLayoutManager(getContext(), 5, RecyclerView.VERTICAL,
                    false);
            funcRecyclerView.setLayoutManager(gridManager);
            funcAdapter.updateData(it);
            indicatorLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Left empty: the banner keeps whatever adapter it had, at first the single placeholder page.
     */
    private void onAdError(Throwable e) {
    }


    /**
     * The nearby lookup runs only for a code 200 response with a city whose id matches the current
     * city. Example: current city id 5, located city id 5 loads nearby communities; located city
     * id 9 hides the panel and may prompt a switch. A non-200 code or a missing city detail falls
     * through to the hidden state.
     */
    private void handleLocationResponse(BaseResponse<LocationCityBean> resp, String longitude,
                                        String latitude) {
        Log.d(LOG_TAG, "setLocation: " + resp.toString());
        if (resp.getCode() == 200) {
            Log.d(LOG_TAG, "showLocationCity: ");
            CityInfo currentCity = CityManager.getInstance().getCurrentCity();
            CityInfo locationCity = resp.getData().getCity_detail();
            if (locationCity != null) {
                if (locationCity.getId().equals(currentCity.getId())) {
                    loadNearbyCommunities(Double.parseDouble(latitude), Double.parseDouble(longitude));
                } else {
                    updateLocationState(STATE_HIDDEN);
                    //顶弹窗提示切换
                    if (CityNoticePrefs.isNoticeShown(locationCity.getId()) && shouldPromptCitySwitch) {
                        promptCitySwitch(locationCity);
                    }
                }
                // Cleared for any resolved city, so later refreshes that resolve a city never
                // prompt again during this fragment's lifetime.
                shouldPromptCitySwitch = false;
                return;
            }
        } else {
            Log.e(LOG_TAG, "showLocationCity: ");
        }
        updateLocationState(STATE_HIDDEN);
    }

    /**
     * Uses a single blank placeholder page so the banner has an adapter before any ads load.
     */
    private void initTopBanner() {
        topAdBanner = rootView.findViewById(R.id.topAdBanner);
        topAdBanner.setIndicator(new CircleIndicator(getContext()));
        List<AdInfo> adList = new ArrayList<>();
        adList.add(new AdInfo());
        bannerAdapter = new IndexBannerAdapter(getContext(), adList);
        topAdBanner.setAdapter(bannerAdapter);
    }


    /**
     * Asks whether to move to the located city. Declining marks this city's notice as handled.
     * Accepting switches and saves the city, refreshes the city data, then reloads every section.
     * The reload's new location lookup cannot prompt again because shouldPromptCitySwitch is
     * already false.
     */
    private void promptCitySwitch(CityInfo city){
        Toast toast = Toast.makeText(getActivity(), "切换城市", Toast.LENGTH_SHORT);
        if (!(toast instanceof Toast)) {
            toast.show();
        } else {
            VdsAgent.showToast(toast);
        }

        AlertDialog alertDialog = new AlertDialog(getActivity());
        VdsAgent.showDialog(alertDialog);
        alertDialog.setTitle(R.string.switch_title);
        alertDialog.setMessage("检测到您当前所在城市为:" + city.getName() + "\n 是否要切换到" + city.getName() + "吗？");
        alertDialog.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                CityNoticePrefs.setNoticeShown(city.getId(), false);
                Zhen22Application.setEnabled(true);
            }
        });
        alertDialog.setPositiveButton(R.string.switch_sure, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                CityManager.getInstance().switchCity(city.getId());
                CityManager.getInstance().saveCityName(city.getName());
                CityDataManager.getInstance().refresh();
                refreshAll();
                Zhen22Application.setEnabled(true);
            }
        });
    }

    /**
     * Disposal must come first: the loads below add to the container, and disposing afterwards
     * would cancel them. Sections that depend on the city's feature flags are skipped or hidden
     * here, and the view-model loads report back through the observers set in onViewCreated.
     */
    private void refreshAll() {
        disposeRequests();
        loadTopAds();
        loadFuncIcons();
        loadKnowledgeList();
        if (CityManager.getInstance().isSecondHouseEnabled()) {
            loadSubscribedHouses();
            loadMonthDeal();
        } else {
            // With second-hand disabled, subscribed houses are not requested and the month block
            // is hidden rather than left showing older figures.
            monthInfoLayout.setVisibility(View.GONE);
        }
        secondHouseProjectLayout.setVisibility(CityManager.getInstance().isIndexPickedHouseEnabled() ? View.VISIBLE : View.GONE);
        loadRecommendData();
        requestCurrentLocation();
        cityNameText.setText(CityManager.getInstance().getCityName());
        newHouseViewModel.fetchNewHouseSubject();
        materialViewModel.getBuyingDiaryList(1,3);
        refreshNetState();
    }

    private void initDealFlow() {
        rootView.findViewById(R.id.deal_flow_layout).setOnClickListener(this);
    }
    /**
     * The pager holds the help page and the submit page. It uses the child fragment manager
     * because both pages live inside this fragment.
     */
    private void initMyHouseTabs(){
        myHouseTabs = (TabLayout) rootView.findViewById(R.id.tlMyHouse);
        myHousePager = (NoScrollViewPager) rootView.findViewById(R.id.vpMyHouse);
        List<Fragment> pages = new ArrayList<>();
        pages.add(helpFragment);
        pages.add(submitFragment);
        MyHouseTabsAdapter adapter = new MyHouseTabsAdapter(getChildFragmentManager(), pages);
        myHousePager.setAdapter(adapter);

        /* 加上了Tab Layout 才会显示Tab */
        myHouseTabs.setupWithViewPager(myHousePager);

    }
    /**
     * Starts with a two-row horizontal grid and an empty adapter until showFuncIcons swaps in the
     * final layout. Icon taps open their action through the URL scheme handler. Horizontal
     * scrolling moves the indicator line across its track.
     */
    private void initFuncIcons() {
        funcIconLayout = rootView.findViewById(R.id.func_icon_layout);
        funcRecyclerView = (RecyclerView) rootView.findViewById(R.id.rvFunc);
        gridManager = new GridLayoutManager(getContext(), 2, RecyclerView.HORIZONTAL,
                false);
        funcRecyclerView.setLayoutManager(gridManager);
        indicatorLayout = (RelativeLayout) rootView.findViewById(R.id.rlIndicator);
        indicatorLine = rootView.findViewById(R.id.rlLine);
        funcAdapter = new FuncIconAdapter(getContext(), new ArrayList<>(), 0, 5,2);
        funcRecyclerView.setAdapter(funcAdapter);
        funcAdapter.setOnItemClickListener(new FuncIconAdapter.OnItemClickListener() {
            @Override
            public void onActionClick(@NotNull String action) {
                UrlSchemeUtils.openUrl(action, getContext());
            }
        });
        funcRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //计算滑动进度
                int range = funcRecyclerView.computeHorizontalScrollRange();
                if(range<=0)range = 0;
                float jindu = (float) (((funcRecyclerView.computeHorizontalScrollOffset()*1.0)/
                        (range-funcRecyclerView.computeHorizontalScrollExtent())));
                //设置指示器mask滑动
                float targetDistance = indicatorLayout.getWidth() - indicatorLine.getWidth();
                indicatorLine.setTranslationX(
                        targetDistance*jindu
                );
            }
        });
    }

    /**
     * With new houses enabled, both requests run and zip emits one RecommendData once both have
     * answered. Otherwise only the agent request runs and the new-house list stays empty. Either
     * way, results are handled on the main thread, and any error hides the section.
     */
    private void loadRecommendData() {
        Observable<RecommendData> observable;
        if (CityManager.getInstance().isNewHouseEnabled()) {
            observable = Observable.zip(
                    ApiClient2.getInstance().getNewHouseIndexList().map(ListResponse::getList),
                    ApiClient2.getInstance().getAgentRecommend(),
                    (newHouses,agents)->combineRecommendData(newHouses,agents));
        } else {
            observable = ApiClient2.getInstance().getAgentRecommend()
                    .map(agentHouses -> this.wrapAgentRecommend(agentHouses));
        }
        addDisposable(observable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(recommendData -> showRecommendData(recommendData), e-> hideHotRecommend(e)));
    }

    /**
     * Does nothing once the fragment is detached or has no activity. Otherwise it posts to the UI
     * thread, so callers on any thread can use it.
     */
    public void showContent() {
        if (isDetached()) {
            return;
        }
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (netErrorLayout.getVisibility() == View.VISIBLE) {
                    netErrorLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Follows the same guards as showContent. It only shows the error layout; it does not hide any
     * sections.
     */
    public void showNetError() {
        if (isDetached()) {
            return;
        }
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (netErrorLayout.getVisibility() == View.GONE) {
                    netErrorLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Goes through getDisposables, so adding still works after disposeRequests has set the
     * container to null.
     */
    public void addDisposable(Disposable disposable) {
        getDisposables().add(disposable);
    }

    public CompositeDisposable getDisposables() {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        return compositeDisposable;
    }

    /**
     * Cases that fall through to the end pick a target activity and an optional bundle. Cases that
     * return start their own screen. Unknown ids are ignored.
     */
    @Override
    public void onClick(View v) {
        Bundle bundle;
        Class<? extends Activity> activityClass;
        switch (v.getId()) {
            case R.id.btn_house_estimate:
                bundle = null;
                activityClass = HouseEstimateActivity.class;
                break;
            case R.id.title_city_layout:
                bundle = new Bundle();
                activityClass = SelectCityActivity.class;
                break;
            case R.id.watch_building_more:
                openNewHouseList();
                return;
            case R.id.watch_house_more:
                openSecondHouseList();
                return;
            case R.id.title_search_view:
                bundle = new Bundle();
                activityClass = IndexSearchActivity.class;
                break;
            case R.id.deal_flow_layout:
                // The discovery page URL comes from H5UrlBuilder and opens in the in-app web view.
                String url = H5UrlBuilder.getDiscoveryUrl();
                WebViewActivity.startWithUrl(getContext(), url);
                return;
            default:
                return;
        }
        startActivityWithBundle(bundle, activityClass);
    }

    /**
     * Inflates and initialises the layout only on the first call. Later calls return the same view
     * tree, with its listeners and adapters already attached.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getActivity().setTitle("首页");
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_index, null);
            initViews();
        }
        isLoggedIn = false;
        return rootView;
    }

    /**
     * Ends the analytics page and unregisters the GPS receiver. This pairs with registration in
     * onResume, which Android always runs before onPause.
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("首页-首页");
        getActivity().unregisterReceiver(locationReceiver);
    }

    /**
     * The first resume always refreshes, because lastCityName is null. Coming back with a
     * different city id refreshes again, while the same id only rechecks login and network state.
     * The GPS receiver listens for location provider changes while resumed.
     */
    @Override
    public void onResume() {
        super.onResume();
        String currentCity = CityManager.getInstance().getCurrentCityId();
        if (lastCityName == null || !currentCity.equals(lastCityName)) {
            lastCityName = currentCity;
            refreshAll();
        }
        this.lastCityName = currentCity;

        MobclickAgent.onPageStart("首页-首页");
        isLoggedIn = SessionManager.getInstance().isLoggedIn();
        refreshNetState();
        getActivity().registerReceiver(locationReceiver, new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION));
    }

    /**
     * Banner autoplay runs only between onStart and onStop.
     */
    @Override
    public void onStart() {
        Log.d(LOG_TAG, "onStart: ");
        super.onStart();
        topAdBanner.start();
    }

    @Override
    public void onStop() {
        Log.d(LOG_TAG, "onStop: ");
        super.onStop();
        topAdBanner.stop();
        // Clears the single pending subscription held outside the shared container.
        if (pendingDisposable != null) {
            pendingDisposable.dispose();
            pendingDisposable = null;
        }
    }

    /**
     * Disposes running requests before the fragment goes away, so no callback touches its views
     * afterwards.
     */
    @Override
    public void onDestroy() {
        disposeRequests();
        super.onDestroy();
    }

    /**
     * Observers are tied to the view lifecycle owner, so they are removed when the view is
     * destroyed and added again for a new view, even though rootView itself is reused. Error
     * results for topics are ignored and leave the layout as it was. An empty diary list leaves
     * earlier entries in place.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        newHouseViewModel.getUiNewHouseSubject().observe(getViewLifecycleOwner(), new Observer<BaseViewModel.Resource<ResNewHouseSubject>>() {
            @Override
            public void onChanged(BaseViewModel.Resource<ResNewHouseSubject> resResource) {
                if (!resResource.isError()) {
                    ArrayList<ResNewHouseSubject.NewhouseActivityPageBean> newhouseActivityPageBeans = resResource.getData().getNewhouse_activity_page();
                    if (newhouseActivityPageBeans != null && newhouseActivityPageBeans.size() > 0) {
                        newHouseSubjectLayout.setVisibility(View.VISIBLE);
                        newHouseSubjectAdapter.updateData(newhouseActivityPageBeans);
                    } else {
                        newHouseSubjectLayout.setVisibility(View.GONE);
                    }
                }
            }
        });
        newHouseViewModel.getUiNullNewHouseSubject().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    newHouseSubjectLayout.setVisibility(View.GONE);
                }
            }
        });

        //买房日记
        materialViewModel.getUiBuyingDiaryList().observe(getViewLifecycleOwner(), new Observer<BaseViewModel.Resource<List<BuyingDiary>>>() {
            @Override
            public void onChanged(BaseViewModel.Resource<List<BuyingDiary>> listResource) {
                if(!listResource.getData().isEmpty()){
                    diaryAdapter.replaceDatas(listResource.getData());
                }
            }
        });

    }



    /**
     * Handles every provider-change broadcast, but reads only the GPS provider's state before
     * calling onGpsStateChanged.
     */
    private class LocationReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, android.content.Intent intent) {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            boolean enable = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            onGpsStateChanged(enable);
        }
    }

    /**
     * Holds the result of loadRecommendData. The getters return a new empty list, without storing
     * it, when a field was never set, so callers can call size() without null checks.
     */
    private class RecommendData{
        List<com.peldavik.house.data.model.BaseNewHouse> newHouses;
        List<AgentRecommendHouse> agentHouses;

        public RecommendData() {
        }

        public List<AgentRecommendHouse> getAgentHouses() {
            List<AgentRecommendHouse> result = agentHouses;
            if(result == null) {
                result = new ArrayList<>();
            }
            return result;
        }

        public List<com.peldavik.house.data.model.BaseNewHouse> getNewHouses() {
            List<BaseNewHouse> result = newHouses;
            if(result == null) {
                result = new ArrayList<>();
            }
            return result;
        }

        public void setAgentHouses(List<AgentRecommendHouse> agentHouses) {
            this.agentHouses = agentHouses;
        }

        public void setNewHouses(List<com.peldavik.house.data.model.BaseNewHouse> newHouses) {
            this.newHouses = newHouses;
        }
    }
}
