/*
 * Runs a map-based house finder in which one of three map controllers, chosen by a tab, drives a
 * shared map, a sliding house list, a service-center card and a free-hand area picker. The
 * activity forwards map camera, click and marker events to whichever controller is in
 * currentController. The controllers call back into the public methods (setCommunity, setListData,
 * setLoadMoreState, updateFilterHint, showSignCenter, bindCommunityAgent, restorePanel) to fill
 * the panel. onCreate must build the MapView and the controller for HOUSE_TYPE_SECOND before any
 * tab is added or any map callback fires, because those paths dereference currentController.
 * Search results come back through onActivityResult, keyed by the request code that matches the
 * active house type.
 */
package com.peldavik.house.map;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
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
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.tabs.TabLayout;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peldavik.base.ui.view.InterceptLinearLayout;
import com.peldavik.base.ui.view.PathView;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.ui.view.loadmore.LoadMoreContainer;
import com.peldavik.base.ui.view.loadmore.LoadMoreListViewContainer;
import com.peldavik.house.ui.view.loadmore.PullToRefreshHeaderView;
import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.base.ui.view.slidinguppanel.SlidingUpPanelLayout;
import com.peldavik.base.util.DensityUtil;
import com.peldavik.base.util.StringUtils;
import com.peldavik.chatuikit.conversation.ConversationActivity;
import com.peldavik.chatuikit.conversationlist.ConversationListViewModel;
import com.peldavik.chatuikit.data.db.entity.TbConversation;
import com.peldavik.chatuikit.data.repository.InjectorChatUtils;
import com.peldavik.chatuikit.message.CommunityMessageContent;
import com.peldavik.common.utilCode.common.PhoneCallHelper;
import com.peldavik.common.utilCode.permission.helper.PermissionDialogHelper;
import com.peldavik.common.utilCode.permission.helper.PermissionHelper;
import com.peldavik.common.utilCode.subutil.LocationUtils;
import com.peldavik.common.utilCode.util.IntentUtils;
import com.peldavik.common.view.widget.AgentNameLayout;
import com.peldavik.house.R;
import com.peldavik.house.account.session.SessionManager;
import com.peldavik.house.agent.AgentDetailActivity;
import com.peldavik.house.agent.AgentListActivity;
import com.peldavik.house.city.CityManager;
import com.peldavik.house.community.CommunityDetailActivity;
import com.peldavik.house.config.PreferenceStore;
import com.peldavik.house.data.model.BaseHouse;
import com.peldavik.house.data.model.CenterInfo;
import com.peldavik.house.data.model.CenterMarkerInfo;
import com.peldavik.house.data.model.Community;
import com.peldavik.house.data.model.CommunityCenter;
import com.peldavik.house.data.model.Community_;
import com.peldavik.house.data.model.HouseAgent;
import com.peldavik.house.data.model.ListItem;
import com.peldavik.house.map.subway.SubwayHouseActivity;
import com.peldavik.house.secondhouse.HouseDetailActivity;
import com.peldavik.house.secondhouse.HouseListAdapter;
import com.peldavik.house.signcenter.SignCenterListActivity;
import com.peldavik.house.signcenter.SignCenterMapActivity;
import com.peldavik.house.ui.activity.BaseActivity;
import com.peldavik.house.ui.activity.SearchActivity;
import com.peldavik.house.ui.refreshlist.BaseRefreshListMenu;
import com.peldavik.house.utils.ViewAnimUtils;
import com.peldavik.house.version.assets.CityDataManager;
import com.peldavik.multibase.vm.BaseViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import pl.droidsonroids.gif.GifImageView;

/**
 * Each map listener method here forwards to currentController, so the map must not deliver events
 * before init has assigned it; setupMapUi registers the listeners only after that assignment.
 */
public class MapShowHouseActivity extends BaseActivity implements AdapterView.OnItemClickListener, AMap.OnMapClickListener, AMap.OnMarkerClickListener, AMap.OnCameraChangeListener {
    private static final String TAG = MapShowHouseActivity.class.getSimpleName();
    private ImageView backButton;
    private ImageView searchButton;
    private TabLayout houseTypeTabs;
    private ImageView drawerToggleButton;

    private PtrFrameLayout refreshLayout;
    private LoadMoreListViewContainer loadMoreContainer;

    @BindView(R.id.panel_title_bar) NavigationView panelTitleBar;
    @BindView(R.id.panel_tv_option) BaseRefreshListMenu panelMenuView;
    private ListView houseListView;
    @BindView(R.id.drawer_layout) DrawerLayout drawerLayout;
    @BindView(R.id.map_container) FrameLayout mapContainer;
    @BindView(R.id.panel_view) RelativeLayout slidingPanelContainer;
    @BindView(R.id.hot_business) ImageView hotBusiness;
    @BindView(R.id.sliding_layout) SlidingUpPanelLayout slideUpPanel;
    @BindView(R.id.ad_image) ImageView adImage;
    @BindView(R.id.ic_subway) ImageView icSubway;
    @BindView(R.id.draw_area_hint) LinearLayout drawAreaHint;  // 绘制区域小窗提示
    @BindView(R.id.btn_close_toast) ImageView btnCloseToast;
    @BindView(R.id.dragView) InterceptLinearLayout dragView;
    @BindView(R.id.total_hint) FontTextView totalHintView;
    @BindView(R.id.house_filter) FrameLayout houseFilterLayout;
    @BindView(R.id.filter_params) FontTextView filterParamsView;
    @BindView(R.id.new_house_filter) FrameLayout newHouseFilterLayout;
    @BindView(R.id.auction_house_filter) FrameLayout auctionHouseFilterLayout;

    @BindView(R.id.ic_location) ImageView icLocation;
    @BindView(R.id.icon_clean) ImageView iconClean;
    @BindView(R.id.sign_icon) ImageView signIcon;
    @BindView(R.id.sign_list_icon) ImageView signListIcon;
    @BindView(R.id.sign_center_layout) FrameLayout signCenterLayout;
    @BindView(R.id.ic_draw_area) ImageView icDrawArea;
    @BindView(R.id.ic_draw_area_close) ImageView icDrawAreaClose;
    @BindView(R.id.path_view) PathView pathView;
    private View communityHeaderView;
    private static final String EXTRA_HOUSE_PARAMS_TYPE = "house-params-type";

    /**
     * Built in code in onCreate rather than inflated from the layout. Every lifecycle callback
     * below forwards to it, as the map view requires.
     */
    MapView mapView;
    /**
     * Filled by the location callback in requestLocation. It is stored even when no controller
     * exists yet.
     */
    private LatLng userLocation;  //用户定位点
    /**
     * One flag shared by every center card built in this activity. toggleDescription flips it on
     * each tap of a description title.
     */
    private boolean descriptionExpanded = false;
    /**
     * Timestamp of the last accepted list click, used by onItemClick to drop clicks that follow
     * within one second.
     */
    private long lastItemClickTime;
    /**
     * Last value passed to setCommunity, possibly null. The conversation observer in onCreate
     * reads its name and id to build the message it sends.
     */
    private Community_ community;
    /*二手房地图*/
    private MapShowPresenter secondHouseController;
    /*新房地图*/
    private NewHouseMapController newHouseController;
    /*拍卖房地图*/
    private MapShowPresenter2 auctionHouseController;
    /*当前地图*/
    private AbstractMapController currentController;

    //二手房列表
    private HouseListAdapter houseListAdapter;
    /**
     * Header inflated by createListHeader. resetListHeaderParams and resetListHeaderLayout
     * re-apply its layout params and do nothing while it is null.
     */
    private View listHeaderView;
    /**
     * Empty-state view inside the list layout. setListData and showEmptyList swap it with the list
     * view.
     */
    private View emptyView;
    /**
     * True after setCommunity received null. While true, updateTotalCount writes the total into
     * the panel title; otherwise the title holds the community name.
     */
    private boolean noCommunity = false;
    /**
     * Pending three-second timer that fades the total hint. It is replaced on every
     * updateFilterHint call.
     */
    private Disposable filterHintDisposable;
    /**
     * Pending timer that auto-hides the draw-area hint. It is cleared when the hint's close button
     * is tapped.
     */
    private Disposable drawAreaHintDisposable;
    /**
     * Active house type, one of the three constants below. The constructor sets it to second-hand
     * and switchHouseType changes it. Both search entry points read it to pick the request code.
     */
    private String houseType;
    /**
     * These three values serve both as keys for switchHouseType and as the values launch puts into
     * the intent extra that init maps to a tab.
     */
    public final static String HOUSE_TYPE_SECOND = "secondHouse";
    public final static String HOUSE_TYPE_NEW = "newHouse";
    public final static String HOUSE_TYPE_AUCTION = "auctionHouse";
    /**
     * Created in onCreate. bindCommunityAgent asks it to create a chat with the auction agent, and
     * the observer in onCreate opens the resulting conversation.
     */
    private ConversationListViewModel conversationViewModel;

    @Override
    protected String getTitleText() {
        return "地图找房";
    }

    /**
     * A fresh activity starts in second-hand mode until a tab selection or the launch extra
     * changes it.
     */
    public MapShowHouseActivity() {
        houseType = HOUSE_TYPE_SECOND;
    }

    private RelativeLayout guideOverlay;

    /**
     * Shrinks the map to the screen height minus the measured card height, so the card does not
     * cover the map. For example, a 2000px screen and a 600px card give a 1400px map. It is run
     * via post in showSignCenter, so the card has already been measured. The params are reset only
     * when the height changed, which avoids a needless layout pass. moveToSelected then asks the
     * controller to bring the selection into the smaller viewport.
     */
    private void adjustMapHeight(final View resizeView) {
        int topHeight = resizeView.getMeasuredHeight();
        int height = DensityUtil.getScreenHeight(this) - topHeight;
        ViewGroup.LayoutParams params1 = mapContainer.getLayoutParams();

        if (params1.height != height) {
            params1.height = height;
            mapContainer.setLayoutParams(params1);
        }
        currentController.moveToSelected();
    }

    // 拦截点击，避免穿透到地图
    private static void onSignCenterClick(View view) {
    }

    /**
     * Any touch on the guide overlay removes it. Returning true consumes the touch so it does not
     * reach the map underneath.
     */
    private boolean onGuideTouch(View view, MotionEvent event) {
        removeGuideOverlay();
        return true;
    }

    private void onFilterParamsClick(View view) {
        onMenuClick();
    }

    private void onHotBusinessClick(View view) {
        openHotBusiness();
    }

    /**
     * Highlights the first name and redraws the same card view with the first center's data.
     * createCenterView fills center1Name itself, so the tab label stays correct.
     */
    private void onFirstCenterClicked(AgentNameLayout nameLayout1, AgentNameLayout nameLayout2, CenterInfo center1, View resultView, View view) {
        nameLayout1.setAgentNameTextColor(Color.parseColor("#00AB84"));
        nameLayout2.setAgentNameTextColor(Color.parseColor("#666666"));
        createCenterView(center1, resultView);
        nameLayout1.setAgentName(center1.getName());
    }

    /**
     * Swaps the highlight to the second name and redraws the card with the second center's
     * details.
     */
    private void onSecondCenterClicked(AgentNameLayout nameLayout1, AgentNameLayout nameLayout2, CenterInfo center2, View resultView, CenterInfo center1, View view) {
        nameLayout1.setAgentNameTextColor(Color.parseColor("#666666"));
        nameLayout2.setAgentNameTextColor(Color.parseColor("#00AB84"));
        createCenterView(center2, resultView);
        // createCenterView has just written center2's name into the center1Name slot. This line
        // puts center1's name back, so the first tab keeps its own label.
        nameLayout1.setAgentName(center1.getName());
    }

    /**
     * Shows or hides the description text and flips the arrow icon to match. The state lives in
     * descriptionExpanded, not in the view.
     */
    private void toggleDescription(TextView descText, FontTextView descTitle, View view) {
        if (descriptionExpanded) {
            descText.setVisibility(View.GONE);
            descTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.arrow_down), null);
            descriptionExpanded = false;
        } else {
            descText.setVisibility(View.VISIBLE);
            descTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.arrow_up), null);
            descriptionExpanded = true;
        }
    }

    private void onCenterPhoneClick(CenterInfo center, View view) {
        callPhone(center.getContract_tel());
    }

    /**
     * Opens the detail page of the auction agent attached to the community center.
     */
    private void onAuctionAgentClick(CommunityCenter center, View view) {
        showAgentDetail(center.getAuction_agent());
    }

    private void onLookAgentClick(HouseAgent agent, View view) {
        openAgentDetail(agent);
    }

    private void onBusinessAgentClick(HouseAgent agent, View view) {
        openAgentDetail(agent);
    }

    private void onExplorationAgentClick(HouseAgent agent, View view) {
        openAgentDetail(agent);
    }

    /**
     * Opens the agent list for a center, passing only its id under the centerId extra.
     */
    private void openAgentList(CenterInfo center, View view) {
        Intent intent = new Intent(MapShowHouseActivity.this, AgentListActivity.class);
        intent.putExtra("centerId", center.getId());
        startActivity(intent);
    }

    private void onCommunityDetailClick(Community_ community, View view) {
        openCommunityDetail(community);
    }

    private void onCommunityMapClick(Community_ community, View view) {
        openCommunityMap(community);
    }

    /**
     * Leaves draw mode first, which reloads the controller, disables it and hides the path view.
     * Only then is the finished path handed to the controller, so it receives the shape after the
     * drawing UI has closed.
     */
    private void onPaintPathChanged(Path path) {
        closePaintClicked();
        currentController.onPathDrawn(path);
    }

    @OnClick(R.id.ic_draw_area)
    void showPaintContainer() {
        // Draw mode opens only when the controller's onBackPressed returns true. Otherwise the
        // three-second draw-area hint is shown and nothing else changes.
        if (!currentController.onBackPressed()) {
            showDrawAreaHint();
            return;
        }
        // Reloads and enables the controller for drawing, then hides every map tool except the
        // close button. This stops taps on those tools from landing while a path is being drawn.
        currentController.load();
        currentController.setEnabled(true);
        ViewAnimUtils.slideOutAndHide(navigationBar);
        icLocation.setVisibility(View.GONE);
        iconClean.setVisibility(View.GONE);
        signIcon.setSelected(false);
        signIcon.setVisibility(View.INVISIBLE);
        signListIcon.setVisibility(View.GONE);
        hotBusiness.setVisibility(View.GONE);
        icDrawArea.setVisibility(View.GONE);
        icSubway.setVisibility(View.GONE);
        icDrawAreaClose.setVisibility(View.VISIBLE);
        // Clears any previous stroke before sliding the drawing surface in. The one-time guide
        // overlay is shown after that.
        pathView.reset();
        ViewAnimUtils.slideInFromLeft(pathView);
        showDrawAreaGuide();
    }

    @OnClick(R.id.ic_draw_area_close)
    void closePaintClicked() {
        currentController.load();
        currentController.setEnabled(false);
        ViewAnimUtils.slideInFromTop(navigationBar);
        icLocation.setVisibility(View.VISIBLE);
        iconClean.setVisibility(View.VISIBLE);
        icDrawArea.setVisibility(View.VISIBLE);
        // The subway icon is only shown here, never hidden, and only when the city has subway
        // lines.
        if (CityDataManager.getInstance().hasSubwayLines()) {
            icSubway.setVisibility(View.VISIBLE);
        }
        // Hot-business visibility follows the city setting. The sign icon's visibility always
        // comes from the second-hand controller's hasCenters, whichever controller is active.
        hotBusiness.setVisibility(CityManager.getInstance().isHotBusinessEnabled() ? View.VISIBLE : View.GONE);
        signIcon.setVisibility(secondHouseController.hasCenters() ? View.VISIBLE : View.INVISIBLE);
        icDrawAreaClose.setVisibility(View.GONE);
        ViewAnimUtils.slideLeftAndHide(pathView);
    }

    @OnClick({R.id.ic_subway})
    void subwayClick() {
        // The active controller shows its own station picker. The chosen line and station come
        // back through onSubwayStationSelected.
        currentController.showSubwayPicker((line, position, subwayStations, itemView) -> onSubwayStationSelected(line, position, subwayStations, itemView));
    }

    /**
     * Routes a picked station by controller type. The second-hand presenter opens
     * SubwayMapHouseActivity with line and station extras. The other two open SubwayHouseActivity
     * with 2 or 3 as the last argument.
     */
    private void onSubwayStationSelected(int line, int position, int subwayStations, View itemView) {
        if (currentController instanceof MapShowPresenter) {
            Intent intent = new Intent(MapShowHouseActivity.this, SubwayMapHouseActivity.class);
            intent.putExtra("line", line);
            intent.putExtra("station", position);
            startActivity(intent);
        } else if (currentController instanceof NewHouseMapController) {
            SubwayHouseActivity.start(context, line, position, 2);
        } else if (currentController instanceof MapShowPresenter2) {
            SubwayHouseActivity.start(context, line, position, 3);
        }
    }

    @OnClick(R.id.sign_icon)
    void signIconClick() {
        if (signIcon.isSelected()) {
            currentController.clearMarkers();
            hideSignCenter();
            signListIcon.setVisibility(View.GONE);
        } else {
            currentController.addCenterMarkers();
            currentController.moveToCurrentCity();
            signListIcon.setVisibility(View.VISIBLE);
        }
        signIcon.setSelected(!signIcon.isSelected());
    }

    @OnClick(R.id.sign_list_icon)
    void signListIconClick() {
        Intent intent = new Intent(this, SignCenterListActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.ic_location)
    void locationClicked() {
        checkLocationPermission();
    }

    /**
     * Drops the sign-center state, then asks the controller to rebind its views.
     */
    @OnClick(R.id.icon_clean)
    void cleanIconClick() {
        hideSignState();
        currentController.bindViews();
    }

    private void hideSignState() {
        hideSignCenter();
        signIcon.setSelected(false);
        signListIcon.setVisibility(View.GONE);
    }

    /**
     * Disposes the pending auto-hide timer so it cannot fire after a manual close. The field is
     * nulled so the next showDrawAreaHint starts a fresh one.
     */
    @OnClick(R.id.btn_close_toast) void hideDrawAreaToast() {
        if (drawAreaHintDisposable != null) {
          drawAreaHintDisposable.dispose();
          drawAreaHintDisposable = null;
        }
        drawAreaHint.setVisibility(View.GONE);
    }

    /**
     * Returns early while the hint is visible, so repeated taps do not start extra timers.
     * Otherwise it shows the hint and hides it after three seconds on the main thread.
     */
    private void showDrawAreaHint() {
        if (drawAreaHint.getVisibility() == View.VISIBLE) {
            return;
        }
        drawAreaHint.setVisibility(View.VISIBLE);
        drawAreaHintDisposable = Observable.just(drawAreaHint)
            .subscribeOn (Schedulers.newThread())
            .delay(3, TimeUnit.SECONDS)
            .observeOn (AndroidSchedulers.mainThread())
            .subscribe(this::hideView, e -> ignoreError(e));
    }

    /**
     * Errors from the hint timer are deliberately dropped.
     */
    private static void ignoreError(Throwable e) throws Exception {
        //不关心的错误处理
    }

    /**
     * Skips the hide once the activity is destroyed, because the delayed timer can outlive it.
     */
    private void hideView(View view) {
        if (this.isDestroyed() || view == null) {
            return;
        }
        view.setVisibility(View.GONE);
    }

    /**
     * Builds a Community holding only the id and name from the map model, because that is all the
     * detail screen receives here.
     */
    private void openCommunityDetail(Community_ community2) {
        Community community = new Community();
        community.setId(community2.getId());
        community.setName(community2.getName());
        Intent intent = new Intent(this, CommunityDetailActivity.class);
        intent.putExtra("community", community);
        this.startActivity(intent);
    }

    /**
     * Passes the community coordinates as lat and lng doubles for MapActivity to read.
     */
    private void openCommunityMap(Community_ community) {
        Bundle args = new Bundle();
        args.putDouble("lat", community.getA_lat());
        args.putDouble("lng", community.getA_lng());
        Intent intent = new Intent(this, MapActivity.class);
        intent.putExtras(args);
        startActivity(intent);
    }

    private void openHotBusiness() {
        Intent intent = new Intent(MapShowHouseActivity.this, MapHotBusinessActivity.class);
        startActivity(intent);
    }

    private void openHouseDetail(BaseHouse house) {
        Intent intent = new Intent(MapShowHouseActivity.this, HouseDetailActivity.class);
        intent.putExtra("houseId", house.getId());
        startActivity(intent);
    }

    /**
     * Both this method and showAgentDetail start the agent page with the agent's id and name.
     */
    private void openAgentDetail(HouseAgent agent) {
        AgentDetailActivity.start(context, agent.getId(), agent.getName());
    }

    private void showAgentDetail(HouseAgent agent) {
        AgentDetailActivity.start(context, agent.getId(), agent.getName());
    }

    private void openSignCenterMap(CenterInfo center) {
        Intent intent = new Intent(this, SignCenterMapActivity.class);
        intent.putExtra("center", center);
        startActivity(intent);
    }

    /**
     * Passes through three gates. If the location switch is off, a dialog offers the location
     * settings screen. If fine location is not granted, the method returns silently. Otherwise it
     * makes a single request through LocationClientHolder.
     */
    private void requestLocation() {
        if (!LocationUtils.isLocationEnabled()) {
            PermissionDialogHelper.INSTANCE.showDialog(context, "获取当前城市需要获取当前定位，请打开当前位置开关！", new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    Intent intent = IntentUtils.getLocationSettingsIntent();
                    startActivity(intent);
                }
            });
            return;
        }
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != 0) {
            return;
        }
        LocationClientHolder.getInstance(context).requestLocation(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                VdsAgent.onLocationChanged(this, location);
                // A null result or a nonzero error code is ignored, so userLocation keeps its
                // previous value.
                if (location == null || location.getErrorCode() != 0) {
                    return;
                }
                MapShowHouseActivity.this.userLocation = new LatLng(location.getLatitude(), location.getLongitude());
                // userLocation is stored before this check, so a fix that arrives before a
                // controller exists is still kept.
                if (MapShowHouseActivity.this.currentController == null) return;
                MapShowHouseActivity.this.currentController.addMarkerAt(userLocation);
            }
        });
    }

    /**
     * Builds a normal card for the first center, then reveals the second name slot and the switch
     * icon. Tapping either name redraws the same view through onFirstCenterClicked or
     * onSecondCenterClicked.
     */
    private View createDoubleCenterView(CenterInfo center, CenterInfo centerInfo2) {
        View resultView = createCenterView(center, null);
        AgentNameLayout nameLayout1 = resultView.findViewById(R.id.center1Name);
        AgentNameLayout nameLayout2 = resultView.findViewById(R.id.center2Name);
        ImageView changeImage = resultView.findViewById(R.id.iv_change);
        changeImage.setVisibility(View.VISIBLE);
        nameLayout2.setVisibility(View.VISIBLE);
        nameLayout1.setAgentName(center.getName());
        nameLayout1.setBrandName(center.getBrand_name());
        nameLayout1.setIconLicenceVisible(center.getHas_business_licence());
        nameLayout1.setCenterId(String.valueOf(center.getId()));
        nameLayout2.setAgentName(centerInfo2.getName());
        nameLayout2.setBrandName(centerInfo2.getBrand_name());
        nameLayout2.setCenterId(String.valueOf(centerInfo2.getId()));
        nameLayout2.setIconLicenceVisible(centerInfo2.getHas_business_licence());
        nameLayout1.setOnClickListener(v -> onFirstCenterClicked(nameLayout1, nameLayout2, center, resultView, v));
        nameLayout2.setOnClickListener(v -> onSecondCenterClicked(nameLayout1, nameLayout2, centerInfo2, resultView, center, v));
        return resultView;
    }

    /**
     * Inflates a new card when resultView is null, or rebinds an existing one in place, which the
     * two-center toggle relies on. A center with no cover URL hides the cover image instead of
     * loading it.
     */
    private View createCenterView(CenterInfo center, View resultView) {
        if (resultView == null) {
            resultView = View.inflate(this, R.layout.map_sign_center_layout, null);
        }
        ImageView coverImage = resultView.findViewById(R.id.center_cover);
        if (StringUtils.isEmpty(center.getCover())) {
            coverImage.setVisibility(View.GONE);
        } else {
            coverImage.setVisibility(View.VISIBLE);
            Glide.with(this).load(center.getCover()).into(coverImage);
        }
        CenterInfo future = center;
        AgentNameLayout nameLayout1 = resultView.findViewById(R.id.center1Name);
        nameLayout1.setAgentName(center.getName());
        nameLayout1.setBrandName(center.getBrand_name());
        nameLayout1.setCenterId(String.valueOf(center.getId()));
        nameLayout1.setIconLicenceVisible(center.getHas_business_licence());
        TextView addressText = resultView.findViewById(R.id.center_address);
        addressText.setText(center.getAddress());

        TextView descText = resultView.findViewById(R.id.center_desc);
        descText.setText(center.getDesc());

        FontTextView descTitle = resultView.findViewById(R.id.center_desc_title);
        descTitle.setOnClickListener(v -> toggleDescription(descText, descTitle, v));

        View phoneImage = resultView.findViewById(R.id.center_phone);
        // The phone button dials the contract number of the center bound most recently to this
        // card.
        phoneImage.setOnClickListener(v -> onCenterPhoneClick(future, v));

        bindAgentViews(resultView, center);
        return resultView;
    }

    /**
     * Fills three fixed agent slots. A slot is hidden when its agent is null or has id "0".
     * agent_num counts the visible slots; for example, one valid agent gives 1. When the count is
     * 0, the whole agent block and its "check all" link are hidden.
     */
    private void bindAgentViews(View resultView, final CenterInfo center) {
        RelativeLayout look_layout = resultView.findViewById(R.id.rl_look);
        RelativeLayout business_layout = resultView.findViewById(R.id.rl_business);
        RelativeLayout exploration_layout = resultView.findViewById(R.id.rl_ex);

        LinearLayout agent_layout = resultView.findViewById(R.id.ll_center_agent);
        TextView agent_counts = resultView.findViewById(R.id.agent_num);
        TextView agent_top_counts = resultView.findViewById(R.id.top_agent_num);
        TextView check_all = resultView.findViewById(R.id.check_all);

        CircleImageView look_cover = null, business_cover = null, exploration_cover = null;
        TextView look_name = null, business_name = null, exploration_name = null;
        ImageView look_tag = null, business_tag = null, exploration_tag = null;
        final HouseAgent look_agent = center.getLook_agent();
        final HouseAgent business_agent = center.getBusiness_agent();
        final HouseAgent exploration_agent = center.getExploration_agent();
        int agent_num = 0;

        // The null check comes first, so getId is only called on a present agent.
        if (look_agent == null || look_agent.getId().equals("0")) {
            look_layout.setVisibility(View.GONE);
        } else {
            look_layout.setVisibility(View.VISIBLE);
            //设置数据
            look_cover = resultView.findViewById(R.id.agent_cover);
            look_tag = resultView.findViewById(R.id.iv_tag);
            look_name = resultView.findViewById(R.id.name);
            Glide.with(this).load(look_agent.getPhoto()).into(look_cover);
            Glide.with(this).load(R.drawable.look_logo).into(look_tag);
            look_cover.setOnClickListener(v -> onLookAgentClick(look_agent, v));
            look_name.setText(look_agent.getName());
            agent_num ++;
        }

        if (business_agent == null || business_agent.getId().equals("0")) {
            business_layout.setVisibility(View.GONE);
        } else {
            business_layout.setVisibility(View.VISIBLE);
            business_cover = resultView.findViewById(R.id.agent2_cover);
            business_tag = resultView.findViewById(R.id.iv_tag2);
            business_name = resultView.findViewById(R.id.name2);
            Glide.with(this).load(business_agent.getPhoto()).into(business_cover);
            Glide.with(this).load(R.drawable.business_logo).into(business_tag);
            business_cover.setOnClickListener(v -> onBusinessAgentClick(business_agent, v));
            business_name.setText(business_agent.getName());
            agent_num ++;
        }

        if (exploration_agent == null || exploration_agent.getId().equals("0")) {
            exploration_layout.setVisibility(View.GONE);
        } else {
            exploration_layout.setVisibility(View.VISIBLE);
            exploration_cover = resultView.findViewById(R.id.agent3_cover);
            exploration_tag = resultView.findViewById(R.id.iv_tag3);
            exploration_name = resultView.findViewById(R.id.name3);
            Glide.with(this).load(exploration_agent.getPhoto()).into(exploration_cover);
            Glide.with(this).load(R.drawable.camera_logo).into(exploration_tag);
            exploration_cover.setOnClickListener(v -> onExplorationAgentClick(exploration_agent, v));
            exploration_name.setText(exploration_agent.getName());
            agent_num ++;
        }

        if (agent_num == 0) {
            agent_layout.setVisibility(View.GONE);
        } else {
            agent_layout.setVisibility(View.VISIBLE);
            agent_counts.setText(center.getAgent_num());
            // The top-agent line is formatted from a string resource with the center's community
            // agent count.
            agent_top_counts.setText(getResources().getString(R.string.top_agent_num, center.getCommunity_agent()));
            check_all.setOnClickListener(v -> openAgentList(center, v));
        }
    }

    private void callPhone(String phone) {
        PhoneCallHelper.INSTANCE.callPhone(context, phone);
    }

    /**
     * The guide shows only while the stored shown-time is 0. The time is written before the
     * overlay is built, so the guide never appears again. The overlay is added to the window's
     * content root with a translucent background, covers the whole screen, takes focus and
     * consumes touches.
     */
    private void showDrawAreaGuide() {
        if (PreferenceStore.getDrawGuideShownTime() == 0) {
            PreferenceStore.setDrawGuideShownTime(System.currentTimeMillis());
            ViewGroup content = findViewById(android.R.id.content);
            guideOverlay = new RelativeLayout(this);
            guideOverlay.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            GifImageView imageView = new GifImageView(this);
            imageView.setImageResource(R.drawable.draw_arae_guide);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            imageView.setLayoutParams(params);
            guideOverlay.addView(imageView);
            guideOverlay.setBackgroundColor(Color.parseColor("#80000000"));
            guideOverlay.setFocusable(true);
            guideOverlay.setFocusableInTouchMode(true);
            guideOverlay.requestFocus();
            guideOverlay.setOnTouchListener(this::onGuideTouch);
            content.addView(guideOverlay);
        }
    }

    /**
     * Does nothing when there is no overlay or it is already detached, so repeated touches are
     * harmless.
     */
    private void removeGuideOverlay() {
        if (guideOverlay == null) {
            return;
        }
        ViewGroup content = (ViewGroup) guideOverlay.getParent();
        if (content == null) {
            return;
        }
        content.removeView(guideOverlay);
        guideOverlay = null;
    }

    /**
     * Runs at startup and on the location icon. When permission is granted, it goes on to
     * requestLocation. When it is denied, a dialog offers the app's system settings page.
     */
    private void checkLocationPermission() {
        PermissionHelper.INSTANCE.requestLocation(context, new PermissionHelper.OnPermissionGrantedListener() {
            @Override
            public void onGranted() {
                Log.d(TAG, "onPermissionGranted: 已同意定位权限");
                requestLocation();
            }
        }, new PermissionHelper.OnPermissionDeniedListener() {
            @Override
            public void onDenied() {
                Log.d(TAG, "onPermissionDenied: 拒绝定位权限");
                PermissionDialogHelper.INSTANCE.showDialog(MapShowHouseActivity.this.context, "请到设置中开启定位权限", new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        Intent localIntent = IntentUtils.getAppDetailsSettingsIntent(MapShowHouseActivity.this.context.getPackageName());
                        startActivity(localIntent);
                    }
                });
            }
        });
    }

    /**
     * In LOCK_MODE_LOCKED_CLOSED, edge swipes cannot open the filter drawer. The menu buttons
     * still open it directly through openDrawer.
     */
    private void lockDrawer() {
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    /**
     * Sets the collapsed panel to 80% of the screen height, for example 1600px on a 2000px screen.
     * Touch stays disabled until restorePanel enables it.
     */
    private void setupSlidingPanel() {
        slideUpPanel.setShadowHeight(0);
        slideUpPanel.setTouchEnabled(false);
        slideUpPanel.setPanelHeight((int) (DensityUtil.getScreenHeight(this) * 0.8));
        slideUpPanel.addPanelSlideListener(new SlidingUpPanelLayout.SimplePanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                super.onPanelSlide(panel, slideOffset);
            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                super.onPanelStateChanged(panel, previousState, newState);

                // After a drag ends fully expanded, the panel takes over. The drag view stops
                // intercepting, panel dragging is disabled, and the menu and title bar slide into
                // view.
                if (previousState == SlidingUpPanelLayout.PanelState.DRAGGING && newState == SlidingUpPanelLayout.PanelState.EXPANDED) {
                    slidingPanelContainer.setVisibility(View.VISIBLE);
                    dragView.setIntercept(false);
                    slideUpPanel.setTouchEnabled(false);
                    ViewAnimUtils.slideOutAndBringToFront(slidingPanelContainer, panelMenuView);
                    ViewAnimUtils.slideInFromTop(panelTitleBar);
                    resetListHeaderParams();
                }

                if (previousState == SlidingUpPanelLayout.PanelState.DRAGGING && newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                }
            }
        });

    }

    private LinearLayout navigationBar;
    /**
     * These views are looked up by id rather than bound by ButterKnife. The search button picks a
     * request code by houseType, and onActivityResult matches those same codes.
     */
    private void bindTopBar() {
        //左右app title
        navigationBar = findViewById(R.id.navigation);
        backButton = findViewById(R.id.ivLeft);
        searchButton = findViewById(R.id.ivRight1);
        drawerToggleButton = findViewById(R.id.ivRight2);
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                Intent intent = new Intent(context, SearchActivity.class);
                //跳转到搜索页面
                if (houseType.equals(HOUSE_TYPE_SECOND)) {
                    intent.putExtra("canSearch", false);
                    startActivityForResult(intent, 116);
                } else if (houseType.equals(HOUSE_TYPE_NEW)) {
                    intent.putExtra("canSearch", false);
                    intent.putExtra("needResult", true);
                    intent.putExtra("type", "new_house");
                    startActivityForResult(intent, 129);
                } else if (houseType.equals(HOUSE_TYPE_AUCTION)) {
                    intent.putExtra("canSearch", false);
                    intent.putExtra("needResult", true);
                    intent.putExtra("type", "auction_house");
                    intent.putExtra("isShowHot", false);
                    startActivityForResult(intent, 131);
                }
            }

        });
        drawerToggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (drawerLayout.isDrawerOpen(Gravity.END)) {
                    drawerLayout.closeDrawer(Gravity.END);
                } else {
                    drawerLayout.openDrawer(Gravity.END);
                }
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                onBackPressed();
            }
        });

        //房源分类筛选
        houseTypeTabs = findViewById(R.id.tlHouseType);
        // The listener is registered before the tabs are added. The first addTab auto-selects tab
        // 0 and fires onTabSelected, which calls switchHouseType for second-hand mode. That is why
        // secondHouseController must already exist when bindTopBar runs.
        houseTypeTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The previous controller's selection and any sign-center card are cleared before
                // switching, so they do not carry over to the new mode.
                if (currentController != null) {
                    currentController.clearSelection();
                }
                hideSignCenter();
                signListIcon.setVisibility(View.GONE);
                signIcon.setSelected(false);
                // 切换房源类型
                switch (tab.getPosition()) {
                    case 0:
                        switchHouseType(HOUSE_TYPE_SECOND);
                        break;
                    case 1:
                        switchHouseType(HOUSE_TYPE_NEW);
                        break;
                    case 2:
                        switchHouseType(HOUSE_TYPE_AUCTION);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        houseTypeTabs.addTab(houseTypeTabs.newTab().setText("二手房"));
        houseTypeTabs.addTab(houseTypeTabs.newTab().setText("新房"));
        houseTypeTabs.addTab(houseTypeTabs.newTab().setText("法拍房"));
    }

    /**
     * 切换房源模式
     *
     * @param houseType 房源类型
     */
    private void switchHouseType(String houseType) {
        // Controllers for the new and auction types are created lazily on first use and then
        // reused. Each branch shows only its own filter layout, disposes the other controllers,
        // refreshes the chosen one and makes it current. The second-hand controller is created in
        // init, so it is never null-checked.
        this.houseType = houseType;
        switch (houseType) {
            case HOUSE_TYPE_SECOND:
                newHouseFilterLayout.setVisibility(View.GONE);
                auctionHouseFilterLayout.setVisibility(View.GONE);
                houseFilterLayout.setVisibility(View.VISIBLE);
                hotBusiness.setVisibility(CityManager.getInstance().isHotBusinessEnabled() ? View.VISIBLE : View.GONE);
                icDrawArea.setVisibility(View.VISIBLE);
                icSubway.setVisibility(CityDataManager.getInstance().hasSubwayLines() ? View.VISIBLE : View.GONE);
                iconClean.setVisibility(View.VISIBLE);
                if (newHouseController != null) {
                    newHouseController.disposeAll();
                }
                if (auctionHouseController != null) {
                    auctionHouseController.disposeAll();
                }
                secondHouseController.refresh();
                currentController = secondHouseController;
                break;
            case HOUSE_TYPE_NEW:
                if (newHouseController == null) {
                    newHouseController = new NewHouseMapController(this, mapView.getMap(), drawerLayout, newHouseFilterLayout);
                }
                newHouseFilterLayout.setVisibility(View.VISIBLE);
                auctionHouseFilterLayout.setVisibility(View.GONE);
                houseFilterLayout.setVisibility(View.GONE);
                hotBusiness.setVisibility(CityManager.getInstance().isHotBusinessEnabled() ? View.VISIBLE : View.GONE);
                icDrawArea.setVisibility(View.VISIBLE);
                icSubway.setVisibility(CityDataManager.getInstance().hasSubwayLines() ? View.VISIBLE : View.GONE);
                iconClean.setVisibility(View.VISIBLE);

                secondHouseController.disposeAll();
                if (auctionHouseController != null) {
                    auctionHouseController.disposeAll();
                }
                newHouseController.refresh();
                currentController = newHouseController;
                break;
            case HOUSE_TYPE_AUCTION:
                if (auctionHouseController == null) {
                    auctionHouseController = new MapShowPresenter2(this, mapView.getMap(), mapContainer, panelMenuView, drawerLayout, auctionHouseFilterLayout);
                }
                auctionHouseFilterLayout.setVisibility(View.VISIBLE);
                newHouseFilterLayout.setVisibility(View.GONE);
                houseFilterLayout.setVisibility(View.GONE);
                hotBusiness.setVisibility(CityManager.getInstance().isHotBusinessEnabled() ? View.VISIBLE : View.GONE);
                icDrawArea.setVisibility(View.VISIBLE);
                icSubway.setVisibility(CityDataManager.getInstance().hasSubwayLines() ? View.VISIBLE : View.GONE);
                iconClean.setVisibility(View.VISIBLE);

                secondHouseController.disposeAll();
                if (newHouseController != null) {
                    newHouseController.disposeAll();
                }
                auctionHouseController.refresh();
                currentController = auctionHouseController;
                break;
        }
    }

    /**
     * The order of steps matters. The second-hand controller is created and made current before
     * bindTopBar adds tabs, which fires switchHouseType, and before setupMapUi attaches map
     * listeners that forward to currentController.
     */
    private void init() {
        signCenterLayout.setOnClickListener(v -> onSignCenterClick(v));
        filterParamsView.setOnClickListener(v -> onFilterParamsClick(v));
        panelTitleBar.setOnNavigationListener(this);
        pathView.setTouchListener(path -> onPaintPathChanged(path));
        // showSelf and communityId, default 0, come from the starting intent and decide the
        // second-hand controller's initial camera target.
        boolean showSelf = getIntent().getBooleanExtra("showSelf", false);
        secondHouseController = new MapShowPresenter(this, mapView.getMap(), mapContainer, panelMenuView, drawerLayout, houseFilterLayout);
        int communityId = getIntent().getIntExtra("communityId", 0);
        secondHouseController.locate(showSelf, communityId);
        currentController = secondHouseController;
        if (CityManager.getInstance().isHotBusinessEnabled()) {
            hotBusiness.setVisibility(View.VISIBLE);
        } else {
            hotBusiness.setVisibility(View.GONE);
        }
        if (CityDataManager.getInstance().hasSubwayLines()) {
            icSubway.setVisibility(View.VISIBLE);
        } else {
            icSubway.setVisibility(View.GONE);
        }

        hotBusiness.setOnClickListener(v -> onHotBusinessClick(v));

        lockDrawer();
        //下滑面板
        setupSlidingPanel();

        bindTopBar();
        setupMapUi();
        checkLocationPermission();

        // 设置房源类型
        String houseParamsType = getIntent().getStringExtra(EXTRA_HOUSE_PARAMS_TYPE);
        if (houseParamsType == null) {
            return;
        }
        TabLayout.Tab tab;
        switch (houseParamsType) {
            case HOUSE_TYPE_SECOND:
                tab = houseTypeTabs.getTabAt(0);
                break;
            case HOUSE_TYPE_NEW:
                tab = houseTypeTabs.getTabAt(1);
                break;
            case HOUSE_TYPE_AUCTION:
                tab = houseTypeTabs.getTabAt(2);
                break;
            default:
                return;
        }
        tab.select();
    }

    /**
     * Turns off zoom buttons, tilt and rotation, and routes map clicks, marker clicks and camera
     * changes to this activity, which forwards them to the controller.
     */
    private void setupMapUi() {
        //地图操作设置
        AMap map = mapView.getMap();
        map.getUiSettings().setZoomControlsEnabled(false);
        map.getUiSettings().setTiltGesturesEnabled(false);
        map.getUiSettings().setRotateGesturesEnabled(false);
        map.setOnMapClickListener(this);
        map.setOnMarkerClickListener(this);
        map.setOnCameraChangeListener(this);
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        currentController.onCameraChange(cameraPosition);
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        currentController.onCameraChangeFinish(cameraPosition);
    }

    /**
     * When the marker lists more than one center, the first two are shown in a switchable card.
     * With exactly one, a single card is built.
     */
    private View createMarkerInfoView(CenterMarkerInfo markerInfo) {
        View resultView;
        List<CenterInfo> centers = markerInfo.getCenterInfoList();
        if (centers.size() > 1) {
            resultView = createDoubleCenterView(centers.get(0), centers.get(1));
        } else {
            resultView = createCenterView(markerInfo.getCenterInfoList().get(0), null);
        }
        return resultView;
    }

    /**
     * 获取列表头部Layout，处理高度
     */
    private View createListHeader() {
        listHeaderView = View.inflate(this, R.layout.map_find_community_house_header, null);
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        listHeaderView.setLayoutParams(params);
        listHeaderView.setTag("list_header");
        return listHeaderView;
    }

    private void resetListHeaderParams() {
        if (listHeaderView == null) return;
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        listHeaderView.setLayoutParams(params);
    }

    /**
     * Builds the panel's list once. The house_list tag is how setCommunity detects that it is
     * already attached. Pull-to-refresh reloads and load-more fetches the next page, both through
     * secondHouseController regardless of the active house type.
     */
    private View createListView() {
        View view = View.inflate(this, R.layout.refresh_list_layout, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(params);

        emptyView = view.findViewById(R.id.empty_layout);

        TextView msg = view.findViewById(R.id.mtv_msg);
        msg.setText("没有找到符合条件的房源");
        TextView msgRemind = view.findViewById(R.id.mtv__msg_remind);
        msgRemind.setText("请换个搜索条件试试");

        houseListView = view.findViewById(R.id.list_view);
        communityHeaderView = createListHeader();
        if (communityHeaderView != null) {
            houseListView.addHeaderView(communityHeaderView);
        }
        houseListAdapter = createHouseListAdapter();
        houseListView.setAdapter(houseListAdapter);
        houseListView.setOnItemClickListener(this);

        //下拉刷新
        PullToRefreshHeaderView headerView = new PullToRefreshHeaderView(this);
        refreshLayout = view.findViewById(R.id.mptrf_data);
        refreshLayout.setHeaderView(headerView);
        refreshLayout.addPtrUIHandler(headerView);
        refreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                secondHouseController.reloadHouses();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh is allowed only when the list is scrolled to the top, so pulling
                // mid-list scrolls instead of refreshing.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, houseListView, header);
            }
        });

        //加载更多
        loadMoreContainer = refreshLayout.findViewById(R.id.load_more_container);
        loadMoreContainer.useDefaultFooter();
        loadMoreContainer.setLoadMoreHandler((container) -> onLoadMore(container));
        view.setTag("house_list");
        return view;
    }

    private void onLoadMore(LoadMoreContainer container) {
        secondHouseController.loadHouseList();
    }

    private HouseListAdapter createHouseListAdapter() {
        return new HouseListAdapter(this);
    }

    /**
     * Always ends the refresh animation first. With clearData, the adapter's items are replaced
     * and an empty result shows the empty view. Without it, the page is appended and the
     * empty/list visibility is left as it was.
     */
    public void setListData(List<ListItem> houseList, boolean clearData) {
        refreshLayout.refreshComplete();
        if (clearData) {
            houseListAdapter.replaceItems(houseList);
            if (houseList.isEmpty()) {
                showEmptyList();
            } else {
                emptyView.setVisibility(View.GONE);
                houseListView.setVisibility(View.VISIBLE);
            }

        } else {
            houseListAdapter.addItems(houseList);
        }

    }

    public void showEmptyList() {
        emptyView.setVisibility(View.VISIBLE);
        houseListView.setVisibility(View.GONE);
    }

    /**
     * Forwards the two flags to the load-more footer, with false as the third argument.
     */
    public void setLoadMoreState(boolean loadMore, boolean loadNone) {
        loadMoreContainer.loadMoreFinish(loadMore, loadNone, false);
    }

    /**
     * Only writes the title when no community is set, so a community name already in the title is
     * not overwritten. For example, 42 gives the count text with 42 in it.
     */
    public void updateTotalCount(long total) {
        if (noCommunity) {
            panelTitleBar.setTextTitle(String.format("共找到%s套房源", total));
        }
    }


    /**
     * Attaches the list on the first call only. A non-null community refills the header and its
     * click targets. Null clears the title, removes the header and sets noCommunity.
     */
    public void setCommunity(Community_ community) {
        this.community = community;
        if (dragView.findViewWithTag("house_list") == null) {
            View listView = createListView();
            dragView.addView(listView);
        }
        if (community != null) {
            noCommunity = false;
            // Removing before adding keeps exactly one copy of the header, since ListView would
            // otherwise add it again on each call.
            houseListView.removeHeaderView(communityHeaderView);
            houseListView.addHeaderView(communityHeaderView);

            panelTitleBar.setTextTitle(community.getName());
            TextView communityNameText = (TextView) communityHeaderView.findViewById(R.id.community_name);
            TextView communityDistrictText = (TextView) communityHeaderView.findViewById(R.id.community_district);
            TextView houseCountText = (TextView) communityHeaderView.findViewById(R.id.community_house_count);
            // Joins district and business names. For example, district "A" and business "B" give
            // "A B"; only "B" gives "B"; only "A" gives "A " with a trailing space.
            String district = "";
            String districtName = community.getDistrict_name();
            if (StringUtils.isNotEmpty(districtName)) {
                district += districtName + " ";
            }
            String businessName = community.getBusiness_name();
            if (StringUtils.isNotEmpty(businessName)) {
                district += businessName;
            }
            communityDistrictText.setText(district);
            communityNameText.setText(community.getName());
            houseCountText.setText(String.format("在售房源%d套", community.getCount()));
            communityHeaderView.findViewById(R.id.in).setOnClickListener(v -> onCommunityDetailClick(community, v));
            communityHeaderView.findViewById(R.id.right_layout).setOnClickListener(v -> onCommunityMapClick(community, v));
        } else {
            noCommunity = true;
            panelTitleBar.setTextTitle("");
            houseListView.removeHeaderView(communityHeaderView);
        }
    }

    public void updateFilterHint(boolean textVisible, String text, int total) {
        // The filter text is shown only when textVisible is false and text is non-empty. Every
        // other combination hides it.
        if (textVisible || !StringUtils.isNotEmpty(text)) {
            filterParamsView.setVisibility(View.GONE);
        } else {
            filterParamsView.setVisibility(View.VISIBLE);
            filterParamsView.setText(text);
        }

        totalHintView.setText(String.format("共%d套，拖动可查看全部", total));
        totalHintView.setVisibility(View.VISIBLE);
        totalHintView.setAlpha(1);
        // A previous timer is disposed, so each call restarts a full three-second window before
        // the total hint fades. The new timer is registered with addDisposable.
        if (filterHintDisposable != null) {
            filterHintDisposable.dispose();
        }
        filterHintDisposable = Observable.just(0).delay(3, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::hideTotalHint, MapShowHouseActivity::ignoreTotalHintError);
        addDisposable(filterHintDisposable);
    }

    private void hideTotalHint(Integer values) throws Exception {
        ViewAnimUtils.fadeOutAndHide(totalHintView);
    }

    private static void ignoreTotalHintError(Throwable e) throws Exception {
    }

    /**
     * A failed pull-to-refresh just ends the animation. A failed page load puts the footer into
     * its error state.
     */
    public void finishRefresh(boolean isRefresh) {
        if (isRefresh) {
            refreshLayout.refreshComplete();
        } else {
            loadMoreContainer.loadMoreError(0, null);
        }
    }

    public void disableRefresh() {
        refreshLayout.autoRefresh(false);
    }

    /**
     * Turns the panel on: the top bar and clean icon are hidden, the drag view is made visible and
     * intercepting, and dragging is enabled so the expand transition in setupSlidingPanel can
     * happen.
     */
    public void restorePanel() {
        navigationBar.setVisibility(View.GONE);
        iconClean.setVisibility(View.GONE);
        slidingPanelContainer.setVisibility(View.VISIBLE);
        dragView.setVisibility(View.VISIBLE);
        dragView.setIntercept(true);
        slideUpPanel.setTouchEnabled(true);
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // The sign-center card is hidden before the controller sees the click, so the map returns
        // to full height first.
        hideSignCenter();
        currentController.onMapClick(latLng);
    }

    public void hideSignCenter() {
        // Returns early when the card is already hidden. Otherwise it undoes adjustMapHeight by
        // setting the map back to MATCH_PARENT.
        if (signCenterLayout.getVisibility() == View.GONE) {
            return;
        }
        ViewGroup.LayoutParams params1 = mapContainer.getLayoutParams();
        params1.height = ViewGroup.LayoutParams.MATCH_PARENT;
        mapContainer.setLayoutParams(params1);
        signCenterLayout.setVisibility(View.GONE);
    }

    /**
     * centerStr is JSON parsed into CenterMarkerInfo. Old card content is removed before the new
     * card is added. Resizing the map is posted so it runs after the card has been measured.
     */
    public void showSignCenter(String centerStr) {
        signCenterLayout.setVisibility(View.VISIBLE);
        signCenterLayout.removeAllViews();
        CenterMarkerInfo markerInfo = JSON.parseObject(centerStr, CenterMarkerInfo.class);
        View resultView = createMarkerInfoView(markerInfo);
        signCenterLayout.addView(resultView);
        resultView.post(()->adjustMapHeight(resultView));
    }

    public void bindCommunityAgent(CommunityCenter center) {
        View communityAgentLayout = findViewById(R.id.sign_center_agent_layout);
        // The block is hidden if the center, its auction agent or its center data is missing, so
        // the code below can dereference the agent freely.
        if (center == null || center.getAuction_agent() == null || center.getCenter_data() == null) {
            communityAgentLayout.setVisibility(View.GONE);
            return;
        }
        communityAgentLayout.setVisibility(View.VISIBLE);
        ImageView coverImage = findViewById(R.id.community_agent_photo);
        AgentNameLayout agentNameLayout = communityAgentLayout.findViewById(R.id.communityAgentNameLayout);
        TextView auctionHouseText = findViewById(R.id.auction_house_count);

        // The auction count row is only made visible here when the count is positive. It is never
        // hidden in this method.
        if (center.getAuction_num() > 0) {
            findViewById(R.id.community_auction_house_searched).setVisibility(View.VISIBLE);
            auctionHouseText.setText(center.getAuction_num() + "套");
        }
        agentNameLayout.setAgentName(center.getAuction_agent().getName());
        agentNameLayout.setBrandName(center.getAuction_agent().getBrand_name());
        agentNameLayout.setIconLicenceVisible(center.getAuction_agent().getHas_business_licence());

        RequestBuilder<Drawable> request = Glide.with(getApplicationContext())
                .load(center.getAuction_agent().getPhoto())
                .error(R.drawable.second_house_default).dontAnimate();
        request.into(coverImage);

        findViewById(R.id.community_agent_layout).setOnClickListener(v -> onAuctionAgentClick(center,v));

        // These buttons live in communityHeaderView, which createListView assigns, so setCommunity
        // must have built the list before this is called.
        communityHeaderView.findViewById(R.id.civAgentChat).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Log.d("mapshowHouse", "onClick: IM联系小二");
                // When logged in, a chat with the auction agent is requested. The new conversation
                // arrives through the observer set in onCreate. Otherwise the user is sent to log
                // in.
                if (SessionManager.getInstance().isLoggedIn()) {
                    String agentId = center.getAuction_agent().getId();
                    conversationViewModel.createConversation(agentId, 1);
                } else {
                    goToLogin();
                }
            }
        });
        communityHeaderView.findViewById(R.id.civAgentPhone).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Log.d("mapShowHouse", "onClick: 电话联系小二");
                String telephone = center.getAuction_agent().getTelephone();
                Log.d("mapShowHouse", "onClick: 电话：" + telephone);
                PhoneCallHelper.INSTANCE.callPhone(context, telephone);
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_show_house);
        ButterKnife.bind(this);
        // The map view is created here and added to its container before onCreate is forwarded.
        // init later reads mapView.getMap(), so this must come before init.
        mapView = new MapView(this);
        mapContainer.addView(mapView);
        mapView.onCreate(savedInstanceState);

        // 初始化会话ViewModel
        conversationViewModel = new ViewModelProvider(this, InjectorChatUtils.provideConversationListViewModelFactory(this)).get(TAG, ConversationListViewModel.class);
        conversationViewModel.getUiNewConversation().observe(this, new Observer<BaseViewModel.Resource<TbConversation>>() {
            @Override
            public void onChanged(BaseViewModel.Resource<TbConversation> conversationResource) {
                Log.d(TAG, "onChanged: " + conversationResource.getData().toString());
                TbConversation tbConversation = conversationResource.getData();
                String user_id = SessionManager.getInstance().getUserId();
                Log.d(TAG, "onChanged: " + user_id);
                // The sender id is turned into a string with "" + so it can be compared with the
                // session's user id. Only a conversation started by the current user opens with
                // the community card built from the community field.
                if (("" + tbConversation.getFrom_uid()).equals(user_id)) {
                    CommunityMessageContent content = new CommunityMessageContent(community.getName(), community.getId(), "", "");
                    ConversationActivity.startConversationWithMessage(context, conversationResource.getData(), content);
                }
            }
        });
        // Runs last, after views are bound and the map and view model exist.
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onBackPressed() {
        // Back handling goes in priority order: leave draw mode, then close the center card, then
        // collapse the house panel, and only then finish. The list header layout is reset in every
        // case.
        if (pathView.getVisibility() == View.VISIBLE) {
            closePaintClicked();
        } else if (signCenterLayout.getVisibility() == View.VISIBLE) {
            hideSignCenter();
        } else if (dragView.getVisibility() == View.VISIBLE) {
            resetPanelState();
        } else {
            super.onBackPressed();
        }
        resetListHeaderLayout();
    }

    /**
     * Collapses the panel and clears the second-hand controller's filter and header height. Touch
     * is disabled again so only restorePanel can reopen the panel.
     */
    private void resetPanelState() {
        secondHouseController.resetHeaderHeight();
        secondHouseController.clearFilter();
        navigationBar.setVisibility(View.VISIBLE);
        iconClean.setVisibility(View.VISIBLE);
        panelMenuView.setVisibility(View.INVISIBLE);
        panelTitleBar.setVisibility(View.INVISIBLE);
        slideUpPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        dragView.setVisibility(View.INVISIBLE);
        slideUpPanel.setTouchEnabled(false);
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
        // Only the current controller is disposed here. switchHouseType already disposed the
        // others when they were left.
        super.onDestroy();
        mapView.onDestroy();
        if (currentController != null) {
            currentController.disposeAll();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each request code matches a house type's search. 116 selects a community in the
        // second-hand map. 129 reads an int id and restores that house on the new-house map. 131
        // reads the communityId extra as the auction keyword.
        if (requestCode == 116 && resultCode == Activity.RESULT_OK && data != null) {
            String communityId = data.getStringExtra("communityId");
            secondHouseController.selectCommunity(communityId);
            resetListHeaderLayout();
        } else if (requestCode == 129 && resultCode == Activity.RESULT_OK && data != null) {
            int newHouseId = data.getIntExtra("id", 0);
            // newHouseController exists here because code 129 is only sent while in new-house
            // mode, which creates it.
            newHouseController.restoreAndShowHouse(newHouseId);
        } else if (requestCode == 131 && resultCode == Activity.RESULT_OK && data != null) {
            String auctionHouseId = data.getStringExtra("communityId");
            auctionHouseController.onKeywordSearch(auctionHouseId);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Toggles the end-side filter drawer. openDrawer works even though the drawer is locked closed
     * against swipes.
     */
    public void onMenuClick() {
        if (drawerLayout.isDrawerOpen(Gravity.END)) {
            drawerLayout.closeDrawer(Gravity.END);
        } else {
            drawerLayout.openDrawer(Gravity.END);
        }
    }

    @Override
    public void onExtraAction() {
        Intent intent = new Intent(this, SearchActivity.class);
        if (houseType.equals(HOUSE_TYPE_SECOND)) {
            //跳转到搜索页面
            intent.putExtra("canSearch", false);
            startActivityForResult(intent, 116);
        } else if (houseType.equals(HOUSE_TYPE_NEW)) {
            intent.putExtra("canSearch", false);
            intent.putExtra("needResult", true);
            intent.putExtra("type", "new_house");
            startActivityForResult(intent, 129);
        } else if (houseType.equals(HOUSE_TYPE_AUCTION)) {
            intent.putExtra("canSearch", false);
            intent.putExtra("needResult", true);
            intent.putExtra("type", "auction_house");
            intent.putExtra("isShowHot", false);
            startActivityForResult(intent, 131);
        }
    }

    public void resetListHeaderLayout() {
        // Does nothing until createListHeader has run. Otherwise it resets the header to full
        // width and wrap-content height after the panel changes.
        if (listHeaderView == null) {
            return;
        }
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        listHeaderView.setLayoutParams(params);
    }

    /**
     * ListView item点击事件
     */
    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        VdsAgent.onItemClick(this, parent, view, position, id);
        // Clicks within 1000 ms of the last accepted one are ignored. For example, last 5000 and
        // now 5600 gives 600, which is dropped. Only accepted clicks update the timestamp.
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastItemClickTime < 1000) {
            return;
        }
        lastItemClickTime = currentTime;

        // The adapter from parent includes the header, whose item is null, so a tap on the header
        // returns here.
        ListItem item = (ListItem) parent.getAdapter().getItem(position);
        if (item == null) {
            return;
        }
        BaseHouse house = (BaseHouse) item.getData();
        openHouseDetail(house);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returns the controller's answer, which tells the map whether the click was consumed.
        return currentController.onMarkerClick(marker);
    }

    /**
     * 启动地图找房Activity
     */
    public static void launch(Context context, String houseType) {
        // houseType should be one of the three constants. init maps it to a tab, and any other
        // value leaves second-hand mode.
        Intent intent = new Intent(context, MapShowHouseActivity.class);
        intent.putExtra(EXTRA_HOUSE_PARAMS_TYPE, houseType);
        context.startActivity(intent);
    }
}
