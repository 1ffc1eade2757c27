/*
 * Shows houses for sale near a subway line or station on an AMap map, with a sliding list panel
 * and a filter drawer. onCreate reads the chosen line and station from the intent, builds the
 * MapView, and creates a SubwayMapPresenter that receives the map events this activity implements.
 * The presenter calls back through the public methods (showPanel, updateCommunityHeader,
 * showHouseList, showFilterHint, finishRefresh and others) to drive the panel and list. The house
 * list view is built lazily by updateCommunityHeader, so list methods such as showHouseList and
 * finishRefresh need that call to have happened first.
 */
package com.peldavik.house.map;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peldavik.base.ui.view.InterceptLinearLayout;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.ui.view.loadmore.LoadMoreContainer;
import com.peldavik.base.ui.view.loadmore.LoadMoreListViewContainer;
import com.peldavik.house.ui.view.loadmore.PullToRefreshHeaderView;
import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.base.ui.view.pickerview.OptionsPickerDialog;
import com.peldavik.base.ui.view.slidinguppanel.SlidingUpPanelLayout;
import com.peldavik.base.util.DensityUtil;
import com.peldavik.base.util.StringUtils;
import com.peldavik.common.utilCode.permission.helper.PermissionDialogHelper;
import com.peldavik.common.utilCode.permission.helper.PermissionHelper;
import com.peldavik.common.utilCode.subutil.LocationUtils;
import com.peldavik.common.utilCode.util.IntentUtils;
import com.peldavik.house.R;
import com.peldavik.house.community.CommunityDetailActivity;
import com.peldavik.house.data.model.BaseHouse;
import com.peldavik.house.data.model.Community;
import com.peldavik.house.data.model.Community_;
import com.peldavik.house.data.model.ListItem;
import com.peldavik.house.data.model.SubwayLine;
import com.peldavik.house.data.model.SubwayStation;
import com.peldavik.house.secondhouse.HouseDetailActivity;
import com.peldavik.house.secondhouse.HouseListAdapter;
import com.peldavik.house.ui.activity.BaseActivity;
import com.peldavik.house.ui.refreshlist.BaseRefreshListMenu;
import com.peldavik.house.utils.ViewAnimUtils;
import com.peldavik.house.version.assets.CityDataManager;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class SubwayMapHouseActivity extends BaseActivity implements AMap.OnMapClickListener,
        AMap.OnMarkerClickListener, AMap.OnCameraChangeListener, AdapterView.OnItemClickListener {
    @BindView(R.id.map_container)
    FrameLayout mapContainer;
    @BindView(R.id.navigation)
    NavigationView navigation;
    @BindView(R.id.filter_params)
    FontTextView filterParamsView;
    @BindView(R.id.total_hint)
    FontTextView totalHintView;
    @BindView(R.id.ic_location)
    ImageView icLocation;
    @BindView(R.id.subway_line_name)
    FontTextView subwayLineName;
    @BindView(R.id.panel_title_bar)
    NavigationView panelTitleBar;
    @BindView(R.id.dragView)
    InterceptLinearLayout dragView;
    @BindView(R.id.panel_tv_option)
    BaseRefreshListMenu panelMenuView;
    @BindView(R.id.panel_view)
    RelativeLayout panelView;
    @BindView(R.id.sliding_layout)
    SlidingUpPanelLayout slidingLayout;
    @BindView(R.id.house_filter)
    FrameLayout houseFilterLayout;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;

    private MapView mapView;
    /**
     * Log tag shared by the permission and location callbacks.
     */
    private String tag = SubwayMapHouseActivity.class.getSimpleName();
    private SubwayMapPresenter mapController;
    /**
     * Starts as the "location" intent extra and is replaced by each successful GPS fix from
     * locateCurrent.
     */
    private LatLng location;
    /**
     * City subway lines from CityDataManager; selectLine indexes straight into this list, so it
     * must hold the picked line index.
     */
    private List<SubwayLine> subwayLines;

    /**
     * Together with currentStation this is the picker selection; a null station means the whole
     * line is selected.
     */
    private SubwayLine currentLine;
    private SubwayStation currentStation;

    /**
     * Pending timer that fades out the total hint; kept so a new hint can cancel the old
     * countdown.
     */
    private Disposable hintDisposable;

    /**
     * These list views stay null until createListView runs on the first updateCommunityHeader
     * call.
     */
    private PtrFrameLayout ptrLayout;
    private LoadMoreListViewContainer loadMoreContainer;
    private ListView listView;
    private View emptyLayout;
    private HouseListAdapter houseAdapter;
    private View headerView;
    /**
     * True only while no community is shown, so showHouseTotal may write the result count into the
     * panel title without replacing a community name.
     */
    private boolean showHouseCount = false;

    /**
     * Asks for location permission and locates on grant; on denial it shows a dialog whose button
     * opens this app's system settings page.
     */
    private void checkLocationPermission() {
        PermissionHelper.INSTANCE.requestLocation(context, new PermissionHelper.OnPermissionGrantedListener() {
            @Override
            public void onGranted() {
                Log.d(tag, "onPermissionGranted: 已同意定位权限");
                locateCurrent();
            }
        }, new PermissionHelper.OnPermissionDeniedListener() {
            @Override
            public void onDenied() {
                Log.d(tag, "onPermissionDenied: 拒绝定位权限");
                PermissionDialogHelper.INSTANCE.showDialog(context, "请到设置中开启定位权限", new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        Intent intent = IntentUtils.getAppDetailsSettingsIntent(context.getPackageName());
                        startActivity(intent);
                    }
                });
            }
        });
    }

    /**
     * Same flow as checkLocationPermission; this is the one that init and the location button
     * call.
     */
    private void checkLocationPermissionOnClick() {
        PermissionHelper.INSTANCE.requestLocation(context, new PermissionHelper.OnPermissionGrantedListener() {
            @Override
            public void onGranted() {
                Log.d(tag, "onPermissionGranted: 已同意定位权限");
                locateCurrent();
            }
        }, new PermissionHelper.OnPermissionDeniedListener() {
            @Override
            public void onDenied() {
                Log.d(tag, "onPermissionDenied: 拒绝定位权限");
                PermissionDialogHelper.INSTANCE.showDialog(context, "请到设置中开启定位权限", new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        Intent intent = IntentUtils.getAppDetailsSettingsIntent(context.getPackageName());
                        startActivity(intent);
                    }
                });
            }
        });
    }

    /**
     * Builds the pull-to-refresh, load-more house list that is placed in dragView, and wires pull
     * and scroll-end to presenter paging.
     */
    private View createListView() {
        View view = View.inflate(this, R.layout.refresh_list_layout, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                .MATCH_PARENT));
        emptyLayout = view.findViewById(R.id.empty_layout);

        TextView msgView = (TextView) view.findViewById(R.id.mtv_msg);
        msgView.setText("没有找到符合条件的房源");
        TextView msgRemindView = (TextView) view.findViewById(R.id.mtv__msg_remind);
        msgRemindView.setText("请换个搜索条件试试");

        listView = (ListView) view.findViewById(R.id.list_view);
        // The header is added before setAdapter because ListView wraps the adapter for headers
        // when the adapter is set, and older platform versions reject adding headers afterwards.
        View header = createListHeader();
        // The field keeps the header so updateCommunityHeader can detach and re-attach it; the
        // local named headerView below is a different view.
        headerView = header;
        if (header != null) {
            listView.addHeaderView(header);
        }
        houseAdapter = createAdapter();
        listView.setAdapter(houseAdapter);
        listView.setOnItemClickListener(this);

        // This local shadows the headerView field for the rest of the method.
        PullToRefreshHeaderView headerView = new PullToRefreshHeaderView(this);
        ptrLayout = (PtrFrameLayout) view.findViewById(R.id.mptrf_data);
        ptrLayout.setHeaderView(headerView);
        ptrLayout.addPtrUIHandler(headerView);
        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // A pull-down resets the presenter's paging so the first page is fetched again.
                mapController.resetPaging();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A refresh may start only when the list is scrolled to its top, so pulling inside
                // a scrolled list scrolls instead.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, listView, header);
            }
        });

        loadMoreContainer = (LoadMoreListViewContainer) ptrLayout.findViewById(R.id.load_more_container);
        loadMoreContainer.useDefaultFooter();
        // Reaching the list end asks the presenter for the next page; the answer comes back
        // through showHouseList and finishLoadMore.
        loadMoreContainer.setLoadMoreHandler(container -> onLoadMore(container));

        // updateCommunityHeader looks for this tag to tell whether the list was already added.
        view.setTag("house_list");
        return view;
    }

    private HouseListAdapter createAdapter() {
        return new HouseListAdapter(this);
    }

    /**
     * Community header row, 77 dp tall converted to pixels for the current screen density.
     */
    private View createListHeader() {
        View header = View.inflate(this, R.layout.map_find_community_house_header, null);
        header.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px
                (this, 77)));
        header.setTag("list_header");
        return header;
    }

    /**
     * Reverses showPanel: clears the community filter and menu height in the presenter, brings
     * back the top navigation, collapses the panel and locks dragging.
     */
    private void resetPanel() {
        mapController.clearCommunityFilter();
        mapController.resetMenuHeight();
        navigation.setVisibility(View.VISIBLE);
        panelMenuView.setVisibility(View.INVISIBLE);
        panelTitleBar.setVisibility(View.INVISIBLE);
        slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        dragView.setVisibility(View.INVISIBLE);
        slidingLayout.setTouchEnabled(false);
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    private void lockDrawer() {
        // locked closed
        drawerLayout.setDrawerLockMode(1);
    }

    /**
     * Turns off zoom buttons, tilt and rotation, and routes map clicks, marker clicks and camera
     * moves to this activity, which forwards them to the presenter.
     */
    private void setupMap() {
        AMap aMap = mapView.getMap();
        UiSettings settings = aMap.getUiSettings();
        settings.setZoomControlsEnabled(false);
        settings.setTiltGesturesEnabled(false);
        settings.setRotateGesturesEnabled(false);
        aMap.setOnMapClickListener(this);
        aMap.setOnMarkerClickListener(this);
        aMap.setOnCameraChangeListener(this);
    }

    /**
     * The panel starts untouchable and only becomes draggable through showPanel.
     */
    private void setupSlidingPanel() {
        slidingLayout.setShadowHeight(0);
        slidingLayout.setTouchEnabled(false);

        int screenH = DensityUtil.getScreenHeight(this);
        // The panel is given 80% of the screen height; on a 2000 px screen that is 1600 px.
        int height = (int) (screenH * 0.8);
        slidingLayout.setPanelHeight(height);
        slidingLayout.addPanelSlideListener(new SlidingUpPanelLayout.SimplePanelSlideListener() {
            @Override
            public void onPanelSlide(View view, float v) {
                super.onPanelSlide(view, v);
            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState
                    newState) {
                super.onPanelStateChanged(panel, previousState, newState);
                // Only a drag that ends fully expanded takes effect: interception and touch are
                // turned off so the list scrolls instead of moving the panel, and the menu and
                // title bar animate in.
                if (previousState == SlidingUpPanelLayout.PanelState.DRAGGING
                        && newState == SlidingUpPanelLayout.PanelState.EXPANDED) {
                    panelView.setVisibility(View.VISIBLE);
                    dragView.setIntercept(false);
                    slidingLayout.setTouchEnabled(false);
                    ViewAnimUtils.slideOutAndBringToFront(panelView, panelMenuView);
                    ViewAnimUtils.slideInFromTop(panelTitleBar);
                }
            }
        });
    }

    @OnClick(R.id.subway_line_name)
    void subwayClick() {
        // The presenter exists only after init, so a click that arrives earlier is ignored.
        if (mapController == null) {
            return;
        }
        mapController.showSubwayPicker(new OptionsPickerDialog.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //根据已经选中的位置，切换视图
                selectLine(options1, option2);
                // The fields are updated by selectLine first so the presenter receives the new
                // line and station.
                mapController.switchSubwayLine(currentLine, currentStation);
            }
        });
    }

    @OnClick(R.id.ic_location)
    void locationClicked() {
        checkLocationPermissionOnClick();
    }

    /**
     * The container argument is unused; paging state lives in the presenter.
     */
    private void onLoadMore(LoadMoreContainer handler) {
        mapController.loadPage();
    }

    private void onFilterClick(View view) {
        toggleDrawer();
    }

    private void onCommunityClick(Community_ community, View view) {
        // 打开小区详情
        openCommunityDetail(community);
    }

    private void onCommunityMapClick(Community_ community, View view) {
        openCommunityMap(community);
    }

    /**
     * The detail screen gets a new Community holding only the id and name of the list item.
     */
    private void openCommunityDetail(Community_ communityVM) {
        Community community = new Community();
        community.setId(communityVM.getId());
        community.setName(communityVM.getName());

        Intent intent = new Intent(this, CommunityDetailActivity.class);
        intent.putExtra("community", community);
        startActivity(intent);
    }

    /**
     * Passes only the community's coordinates, as "lat" and "lng" extras, to MapActivity.
     */
    private void openCommunityMap(Community_ community) {
        Bundle extras = new Bundle();
        double lat = community.getA_lat();
        extras.putDouble("lat", lat);
        double lng = community.getA_lng();
        extras.putDouble("lng", lng);
        Intent intent = new Intent(this, MapActivity.class);
        intent.putExtras(extras);
        startActivity(intent);
    }

    /**
     * The detail screen receives only the house id.
     */
    private void openHouseDetail(BaseHouse house) {
        Intent intent = new Intent(this, HouseDetailActivity.class);
        intent.putExtra("houseId", house.getId());
        startActivity(intent);
    }

    /**
     * Requires the device location switch to be on, then the fine-location permission; only after
     * both does it request a fix.
     */
    private void locateCurrent() {
        if (!LocationUtils.isLocationEnabled()) {
            //如果没有打开位置开关
            PermissionDialogHelper.INSTANCE.showDialog(context, "获取当前定位，请先打开当前位置开关！", new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    Intent intent = IntentUtils.getLocationSettingsIntent();
                    startActivity(intent);
                }
            });
            return;
        }

        // When permission is still missing it returns without a prompt; the prompt belongs to the
        // permission helper flow.
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        LocationClientHolder.getInstance(context).requestLocation(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                VdsAgent.onLocationChanged(this, aMapLocation);
                if (aMapLocation == null) {
                    return;
                }
                // Error code 0 marks a usable fix; only then is location replaced and a marker
                // placed through the presenter.
                if (aMapLocation.getErrorCode() == 0) {
                    location = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                    mapController.addMarkerAt(location);
                }
            }
        });
    }

    /**
     * Maps picker indexes to the selection; option1 picks the line and option2 is shifted by one,
     * because 0 means the whole line.
     */
    private void selectLine(int option1, int option2) {
        currentLine = subwayLines.get(option1);
        if (option2 == 0) {
            currentStation = null;
        } else {
            // For example option2 = 3 selects the third station, index 2; option2 must not exceed
            // the station count.
            currentStation = currentLine.getStations().get(option2 - 1);
        }
        subwayLineName.setText(currentLine.getName());
    }

    /**
     * Order matters: the map listeners are set before the presenter is built, and the presenter
     * receives the selection that onCreate has already applied.
     */
    private void init() {
        lockDrawer();
        setupSlidingPanel();
        navigation.setOnNavigationListener(this);
        setupMap();
        checkLocationPermissionOnClick();
        filterParamsView.setOnClickListener(view -> onFilterClick(view));
        panelTitleBar.setOnNavigationListener(this);

        mapController = new SubwayMapPresenter(this, mapView.getMap(), mapContainer, panelMenuView, drawerLayout,
                houseFilterLayout, currentLine, currentStation);
    }

    /**
     * A failed refresh is reported as a load-more error on the footer, so the pull header is not
     * closed on that path.
     */
    public void finishRefresh(boolean success) {
        if (success) {
            ptrLayout.refreshComplete();
        } else {
            loadMoreContainer.loadMoreError(0, null);
        }
    }

    /**
     * The third argument is always false here.
     */
    public void finishLoadMore(boolean hasMore, boolean status) {
        loadMoreContainer.loadMoreFinish(hasMore, status, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subway_map_house);
        ButterKnife.bind(this);
        // The line and station extras default to 0, which selects the first line with no station.
        location = getIntent().getParcelableExtra("location");
        int group = getIntent().getIntExtra("line", 0);
        int child = getIntent().getIntExtra("station", 0);
        subwayLines = CityDataManager.getInstance().getSubwayLines();

        // The selection must be set before init, because init hands currentLine and currentStation
        // to the presenter.
        selectLine(group, child);

        // The MapView is created in code and added to mapContainer; mapView.onCreate must run
        // before init calls getMap.
        mapView = new MapView(this);
        mapContainer.addView(mapView);
        mapView.onCreate(savedInstanceState);
        init();
    }

    /**
     * The MapView lifecycle methods are forwarded from each matching activity callback, as AMap's
     * MapView requires.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The map is destroyed before the activity's own teardown.
        mapView.onDestroy();
        super.onDestroy();
    }

    /**
     * Opens or closes the filter drawer on the end side; it is reached through the filter text
     * view.
     */
    public void toggleDrawer() {
        if (drawerLayout.isDrawerOpen(Gravity.END)) {
            drawerLayout.closeDrawer(Gravity.END);
        } else {
            drawerLayout.openDrawer(Gravity.END);
        }
    }

    /**
     * Any list delivery closes the pull header; refresh replaces the items and switches between
     * the list and the empty view, while paging only appends.
     */
    public void showHouseList(List<ListItem> items, boolean refresh) {
        ptrLayout.refreshComplete();
        if (refresh) {
            houseAdapter.replaceItems(items);
            if (items.isEmpty()) {
                showEmptyView();
            } else {
                emptyLayout.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
            }
        } else {
            houseAdapter.addItems(items);
        }
    }

    /**
     * Creates and attaches the house list on first use, then fills the header from the given
     * community, or removes the header when it is null.
     */
    public void updateCommunityHeader(Community_ community) {
        ViewGroup parent = (ViewGroup) dragView;
        View list = parent.findViewWithTag("house_list");
        if (list == null) {
            View view = createListView();
            dragView.addView(view);
        }
        if (community != null) {
            showHouseCount = false;
            // Removing before adding keeps exactly one copy of the header, however many times a
            // community is shown.
            listView.removeHeaderView(headerView);
            listView.addHeaderView(headerView);
            panelTitleBar.setTextTitle(community.getName());
            TextView tvName = (TextView) headerView.findViewById(R.id.community_name);
            TextView tvDis = (TextView) headerView.findViewById(R.id.community_district);
            TextView tvCount = (TextView) headerView.findViewById(R.id.community_house_count);

            // The district gets a trailing space before the business area: district "A" with area
            // "B" gives "A B", only "A" gives "A ", and only "B" gives "B".
            String mCommunityDis = "";
            String districtName = community.getDistrict_name();
            if (StringUtils.isNotEmpty(districtName)) {
                mCommunityDis = districtName + " ";
            }

            String tradingAreaName = community.getBusiness_name();
            if (StringUtils.isNotEmpty(tradingAreaName)) {
                mCommunityDis += tradingAreaName;
            }
            tvDis.setText(mCommunityDis);
            tvName.setText(community.getName());
            tvCount.setText(String.format("在售房源%d套", community.getCount()));

            View leftView = headerView.findViewById(R.id.left_layout);
            leftView.setOnClickListener(view -> onCommunityClick(community, view));

            View rightView = headerView.findViewById(R.id.right_layout);
            rightView.setOnClickListener((view) -> onCommunityMapClick(community, view));
        } else {
            // With no community the title is cleared and later filled with the result count by
            // showHouseTotal.
            showHouseCount = true;
            panelTitleBar.setTextTitle("");
            listView.removeHeaderView(headerView);
        }
    }

    public void showEmptyView() {
        emptyLayout.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
    }

    /**
     * Reveals the panel and makes it draggable; dragView intercepts touches until the panel is
     * fully expanded.
     */
    public void showPanel() {
        navigation.setVisibility(View.GONE);
        panelView.setVisibility(View.VISIBLE);
        dragView.setVisibility(View.VISIBLE);
        dragView.setIntercept(true);
        slidingLayout.setTouchEnabled(true);
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        mapController.onCameraChange(cameraPosition);
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        mapController.onCameraChangeFinish(cameraPosition);
    }

    @Override
    public void onMapClick(LatLng latLng) {
        mapController.onMapClick(latLng);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return mapController.onMarkerClick(marker);
    }

    /**
     * While the panel is shown, Back closes it and stays on the map; otherwise the activity
     * finishes as usual.
     */
    @Override
    public void onBackPressed() {
        if (dragView.getVisibility() == View.VISIBLE) {
            resetPanel();
            return;
        }
        super.onBackPressed();
    }

    /**
     * Shows the filter text, hidden when it is empty, and a total that fades out after 3 seconds;
     * this may be called off the main thread.
     */
    public void showFilterHint(String filter, int total) {
        // No views are touched once the activity is destroyed.
        if (isDestroyed()) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (StringUtils.isNotEmpty(filter)) {
                    filterParamsView.setVisibility(View.VISIBLE);
                    filterParamsView.setText(filter);
                } else {
                    filterParamsView.setVisibility(View.GONE);
                }
                totalHintView.setText(String.format("共%d套，拖动可查看全部", total));
                totalHintView.setVisibility(View.VISIBLE);
                totalHintView.setAlpha(1f);
                // A new hint cancels the pending fade, so rapid calls restart the 3 second
                // countdown.
                if (hintDisposable != null) {
                    hintDisposable.dispose();
                }
                // hide the hint after 3 seconds
                hintDisposable = Observable.just(0)
                        .delay(3L, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((value) -> {
                            ViewAnimUtils.fadeOutAndHide(totalHintView);
                        }, (e) -> {
                            // ignored
                        });
                // Registered with the base activity's disposables.
                addDisposable(hintDisposable);
            }
        });
    }

    /**
     * Writes the count only while no community header is shown; for example total 120 gives a
     * title saying 120 houses were found.
     */
    public void showHouseTotal(long total) {
        if (showHouseCount) {
            panelTitleBar.setTextTitle(String.format("共找到%s套房源", total));
        }
    }

    public void stopPullRefresh() {
        ptrLayout.autoRefresh(false);
    }

    /**
     * Opens the detail screen for the tapped house, ignoring taps that come less than 1000 ms
     * after the last accepted one.
     */
    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        long systemTime = System.currentTimeMillis();
        if (systemTime - lastClickTime < 1000) {
            return;
        }
        lastClickTime = systemTime;
        // The parent's adapter is the header-wrapping adapter, so positions include the header; a
        // header row yields null data and is skipped below.
        ListItem item = (ListItem) parent.getAdapter().getItem(position);
        if (item == null) {
            return;
        }
        BaseHouse house = (BaseHouse) item.getData();
        openHouseDetail(house);
    }

    /**
     * Time of the last accepted item click in milliseconds; it starts at 0, so the first tap
     * always passes.
     */
    private long lastClickTime;
}
