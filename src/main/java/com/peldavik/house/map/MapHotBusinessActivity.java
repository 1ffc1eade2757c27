/*
 * Shows the current city's hot business areas as labelled map markers, and when one is tapped it
 * slides up a panel listing that area's communities. The markers are built from the JSON string
 * that AssetsManager emits: it is parsed into HotBusiness objects, and each becomes a
 * rendered-text MarkerOptions whose snippet carries the whole object. A marker tap stores
 * selectedBusiness and the request params, moves the camera, shows the panel and loads the
 * communities. Tapping a row opens the community detail, and finishing a drag opens the full
 * community list. The restoreOnCameraChange flag connects the marker tap to onCameraChangeFinish
 * so that the panel is not hidden by the camera move the tap itself starts.
 */
package com.peldavik.house.map;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.peldavik.base.ui.toast.ToastUtils;
import com.peldavik.base.ui.view.dragview.VerticalDragGroup;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.ui.view.menu.MenuData;
import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.base.util.ContextHolder;
import com.peldavik.base.util.DateUtil;
import com.peldavik.base.util.DisplayUtil;
import com.peldavik.base.util.StatusBarUtil;
import com.peldavik.house.R;
import com.peldavik.house.city.CityManager;
import com.peldavik.house.community.CommunityDetailActivity;
import com.peldavik.house.community.CommunityListActivity;
import com.peldavik.house.data.api.ApiClient;
import com.peldavik.house.data.api.HttpErrorConsumer;
import com.peldavik.house.data.model.BaseCommunity;
import com.peldavik.house.data.model.Community;
import com.peldavik.house.data.model.HotBusiness;
import com.peldavik.multibase.network.data.response.HttpError;
import com.peldavik.house.data.model.ListResponse;
import com.peldavik.house.share.ShareDialog;
import com.peldavik.house.share.ShareInfo;
import com.peldavik.house.ui.activity.BaseActivity;
import com.peldavik.house.ui.adapter.CommunityListAdapter;
import com.peldavik.house.version.assets.AssetsManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 本月热门商圈
 */
public class MapHotBusinessActivity extends BaseActivity implements
        AMap.OnMapClickListener, AMap.OnMarkerClickListener,
        AMap.OnCameraChangeListener, AdapterView.OnItemClickListener {

    private static final String TAG = "MapHotBusinessActivity";

    /**
     * Zoom limits: 11 is the map's minimum zoom, 12.5 is the zoom moveToCity opens at, and 14 is
     * set as the map's maximum zoom.
     */
    private static final float mapZoomMin = 11f;
    private static final float mapZoomMax = 12.5f;
    private static final float labelZoomMax = 14;

    private MapView mapView;
    private AMap aMap;
    /**
     * Replaced on every marker tap with the default API params plus the tapped area's bid, then
     * read by loadCommunities.
     */
    private Map<String, String> params;

    private View dragView; // 点击覆盖物后显示的布局，
    private int mapTop; // mapView上边界的px
    private int mapRight; // mapView右边界的px
    private int mapBottom; // mapView底边界的px
    private Animation slideInAnimation, slideOutAnimation;

    /**
     * Time in milliseconds of the last accepted list-row tap, used by onItemClick to ignore taps
     * less than 1000 ms apart.
     */
    private long lastClickTime;

    private int panelHeight; // 弹层的高度,为设备高度的3/5
    /**
     * Rebuilt from the tapped marker's snippet; openCommunityList does nothing while it is still
     * null.
     */
    private HotBusiness selectedBusiness;

    boolean restoreOnCameraChange = true; // 点击marker引起的地图移动结束后,不收起弹层

    @Override
    protected String getPageName() {
        return "热门商圈";
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.activity_map_hot_business);
        StatusBarUtil.setStatusBarStyle(this, "white");
        // Division happens before multiplication, so the result is truncated: a 1920 px screen
        // gives 384 * 3 = 1152, and 1921 px gives the same 1152.
        panelHeight = DisplayUtil.getScreenHeight(ContextHolder.getContext()) / 5 * 3;

        initAnimations();
        initView();
        initMap(state);
        initData();
    }

    private ListView listView;
    private CommunityListAdapter adapter;

    private void initView() {
        VerticalDragGroup root = findViewById(R.id.root_view);
        // Finishing the drag on the root opens the full community list for selectedBusiness.
        root.setDragFinishListener(() -> openCommunityList());

        NavigationView navigation = findViewById(R.id.navigation);
        navigation.setOnNavigationListener(this);
        // Calendar.MONTH is zero-based (January is 0), and that raw value is what
        // DateUtil.getMonthText receives.
        navigation.setTextTitle(DateUtil.getMonthText(Calendar.getInstance().get(Calendar.MONTH)) + "月热门商圈");

        dragView = findViewById(R.id.drag_view);
        listView = (ListView) findViewById(R.id.house_list);
        adapter = new CommunityListAdapter(this,false);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    private void initData() {
        loadHotBusinesses();
    }

    private void initAnimations() {
        slideInAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_bottom);
        slideOutAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_out_bottom);
    }

    private void initMap(Bundle state) {
        mapView = findViewById(R.id.map_view);
        // The saved state must reach the MapView before getMap is called.
        mapView.onCreate(state);

        // aMap is always null for a new activity instance, so the listeners and zoom limits are
        // set once per instance.
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.getUiSettings().setZoomControlsEnabled(false);
            aMap.setOnMapClickListener(this);

            aMap.setOnMarkerClickListener(this);
            aMap.setOnCameraChangeListener(this);

            aMap.setMaxZoomLevel(labelZoomMax);
            aMap.setMinZoomLevel(mapZoomMin);
        }

        // Posting defers the measurement until after layout, when getTop, getRight and getBottom
        // hold real values; until then showPanel and hidePanel would compute a centre from zeros.
        mapView.post(() -> measureMapBounds());
        moveToCity();
    }

    /**
     * 获取mapView边界的px位置
     */
    private void measureMapBounds() {
        mapTop = mapView.getTop();
        mapRight = mapView.getRight();
        mapBottom = mapView.getBottom();
    }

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
    protected void onDestroy() {
        // The MapView is destroyed before the activity's own teardown.
        mapView.onDestroy();
        super.onDestroy();
    }

    @SuppressLint("CheckResult")
    private void loadHotBusinesses() {
        // The JSON string is parsed and turned into MarkerOptions before the switch to the main
        // thread, where addMarkers runs; an error anywhere in the chain goes to HttpErrorConsumer,
        // which passes it to showError.
        AssetsManager.getInstance().getHotBusinessJsonObservable().map(this::parseHotBusinesses)
                .map(this::createMarkers)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::addMarkers, new HttpErrorConsumer(this::showError));
    }

    /**
     * 把热门商圈的marker添加到地图上
     */
    private void addMarkers(List<MarkerOptions> markers) {
        for (MarkerOptions t: markers){
            aMap.addMarker(t);
        }
    }

    /**
     * 地图移动到指定经纬度
     * @param x 纬度
     * @param y 经度
     * @param z 地图的比例尺
     */
    public void moveCamera(double x, double y, float z) {
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(x, y), z));
    }

    /**
     * 移动地图到某个经纬度
     * @param latLng 经纬度
     * @param z 地图的比例尺
     */
    public void animateCamera(LatLng latLng, float z) {
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, z));
    }

    /**
     * 地图移动到当前城市
     */
    @SuppressLint("CheckResult")
    public void moveToCity() {
        animateCamera(CityManager.getInstance().getCityLatLng(), mapZoomMax);
    }

    /**
     * 解析热门商圈列表
     * @param json 热门商圈列表json数据
     */
    private List<HotBusiness> parseHotBusinesses(String json) {
        try {
            // When the JSON cannot be parsed, an empty list is returned, so no markers appear and
            // the error consumer is not reached.
            return JSON.parseObject(json, new TypeReference<List<HotBusiness>>() {});
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    private List<MarkerOptions> createMarkers(List<HotBusiness> hotBusinessList) {
        int size = hotBusinessList.size();
        List<MarkerOptions> markers = new ArrayList<>();

        // The list position also picks the rank background, and skipped entries still use up their
        // index: if entry 0 has no coordinates, entry 1 still gets the second background.
        for (int index = 0; index < size; index++) {
            HotBusiness hotBusiness = hotBusinessList.get(index);
            // Entries missing either coordinate are skipped. A coordinate that is present but not
            // numeric makes parseDouble throw, which ends the whole stream in the error consumer.
            if (hotBusiness.getA_lat() == null || hotBusiness.getA_lng() == null){
                continue;
            }
            // This view is never attached to the layout; fromView renders it into the bitmap used
            // as the marker icon.
            FontTextView textView = new FontTextView(this);
            textView.setText(hotBusiness.getName());
            textView.setBackgroundResource(getMarkerBackground(index));
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.WHITE);
            textView.setTextSize(12);

            MarkerOptions markerOptions = new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromView(textView))
                    .snippet(JSON.toJSONString(hotBusiness))
                    .position(new LatLng(Double.parseDouble(hotBusiness.getA_lat()), Double.parseDouble(hotBusiness.getA_lng())))
                    .setFlat(true);
            markers.add(markerOptions);
        }
        return markers;
    }

    /**
     * Indexes 0 to 8 each get their own background, and every index from 9 up shares the tenth.
     */
    private int getMarkerBackground(int index) {
        switch (index) {
            case 0:
                return R.drawable.bg_hot_business_1;

            case 1:
                return R.drawable.bg_hot_business_2;

            case 2:
                return R.drawable.bg_hot_business_3;

            case 3:
                return R.drawable.bg_hot_business_4;

            case 4:
                return R.drawable.bg_hot_business_5;

            case 5:
                return R.drawable.bg_hot_business_6;

            case 6:
                return R.drawable.bg_hot_business_7;

            case 7:
                return R.drawable.bg_hot_business_8;

            case 8:
                return R.drawable.bg_hot_business_9;

            default:
                return R.drawable.bg_hot_business_10;
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        selectedBusiness = JSON.parseObject(marker.getSnippet(), HotBusiness.class);
        // Reset on every tap, so a bid from an earlier marker never carries over into the next
        // request.
        params = ApiClient.getInstance().getDefaultParams();
        params.put("bid",selectedBusiness.getBid());
        // Set before the camera move so that the onCameraChangeFinish it triggers keeps the panel
        // open.
        restoreOnCameraChange = false;
        // Pans to the marker and keeps the current zoom level.
        animateCamera(marker.getPosition(), aMap.getCameraPosition().zoom);
        // If the panel is already open, only the list is reloaded for the new area.
        if (dragView.getVisibility() == View.GONE) {
            showPanel();
        }
        loadCommunities();
        // Returning true marks the tap as handled by this listener.
        return true;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        if (dragView.getVisibility() == View.VISIBLE) {
            hidePanel();
        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // The flag is reset after a single finished move, so the next user pan hides the panel
        // again.
        if (!restoreOnCameraChange) { // 点击marker引起的地图移动,不收起弹层
            restoreOnCameraChange = true;
        } else {
            hidePanel();
        }
    }

    /**
     * 拉去热门商圈下的小区列表
     */
    @SuppressLint("CheckResult")
    private void loadCommunities() {
        // Sends the params built in onMarkerClick and keeps only the list from the response; a
        // failure goes to onCommunityLoadError.
        ApiClient.getInstance().getHotBusinessCommunities(params).map(ListResponse::getList)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showCommunities,this::onCommunityLoadError);
    }

    private void showCommunities(List<BaseCommunity> communityList){
        // Made visible again because showLoadError sets the list to INVISIBLE.
        listView.setVisibility(View.VISIBLE);
        adapter.setData(communityList);
    }


    /**
     * 解析菜单数据
     */
    public List<MenuData> parseMenuInfo(String jsonString) {
        // Logs the thread name, then parses the JSON into MenuData; any parse exception is printed
        // and an empty list is returned.
        Log.d(TAG, "parseMenuInfo: " + Thread.currentThread().getName());
        try {
            Type collectionType = new TypeReference<List<MenuData>>() {
            }.getType();
            List<MenuData> menuDatas = JSON.parseObject(jsonString, collectionType);
            return menuDatas;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * 获取当前地图边界大小
     * @return 地图边界大小
     */
    private LatLngBounds getMapBounds() {
        // Returns the geographic bounds visible at the camera's current target and zoom.
        CameraPosition mCameraPosition = aMap.getCameraPosition();
        //屏幕可视区域的地理坐标
        LatLngBounds tempLatlngBounds = aMap.getProjection().getMapBounds(mCameraPosition.target, mCameraPosition.zoom);
        return tempLatlngBounds;
    }

    private void handleError(Throwable e) {
    }

    /**
     * 小区列表加载失败
     * @param t 加载错误
     */
    @SuppressLint("CheckResult")
    private void onCommunityLoadError(Throwable t) throws Exception {
        showLoadError();
    }

    /**
     * 显示加载出错
     */
    private void showLoadError() {
        // Hides the list so rows from a previous area are not shown under the error toast.
        listView.setVisibility(View.INVISIBLE);
        ToastUtils.show(this, R.string.icon_error, R.string.str_data_load_error, Toast.LENGTH_SHORT);
    }

    /**
     * 显示错误信息
     */
    private void showError(HttpError e) {
        // Only logs the message; the user sees nothing when the markers fail to load.
        Log.e(TAG, "showError: " + e.getMessage());
    }

    /**
     * 使地图中心点上移, 使选中的marker出现在弹层上方的可视区域
     */
    private void showPanel() {
        // Moves the map's centre pixel to the middle of the strip above the panel. With mapTop
        // 200, mapBottom 2000 and panelHeight 1152, the y value is 200 + (2000 - 1152 - 200) / 2 =
        // 524.
        aMap.setPointToCenter(mapRight / 2, mapTop + (mapBottom - panelHeight - mapTop) / 2);
        startShowAnimation();
    }

    /**
     * 恢复地图位置，弹层消失
     */
    private void hidePanel() {
        // Puts the centre back at the middle of the full map height, for example 200 + (2000 -
        // 200) / 2 = 1100.
        aMap.setPointToCenter(mapRight / 2, mapTop + (mapBottom - mapTop) / 2);
        startHideAnimation();
    }

    /**
     * 恢复地图位置，弹层消失
     */
    private void resetPanel() {
        aMap.setPointToCenter(mapRight / 2, mapTop + (mapBottom - mapTop) / 2);
        ViewGroup.LayoutParams layoutParams = dragView.getLayoutParams();
        // Sets the panel height back to 411 dp and hides the panel at once, with no slide
        // animation.
        layoutParams.height = DisplayUtil.dp2px(getApplicationContext(), 411);
        dragView.setLayoutParams(layoutParams);
        dragView.setVisibility(View.GONE);
    }

    /**
     * 恢复地图位置，弹层消失动画
     */
    private void startHideAnimation() {
        // The listener is set again on each call; the panel becomes GONE only when the animation
        // ends, so until then onMarkerClick still sees it as visible.
        slideOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dragView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        dragView.startAnimation(slideOutAnimation);
    }

    private void startShowAnimation() {
        // The panel must be visible before the animation starts, or nothing is drawn while it
        // slides in.
        dragView.setVisibility(View.VISIBLE);
        dragView.startAnimation(slideInAnimation);
    }

    /**
     * 分享
     */
    @Override
    public void onRightClick() {
        // The zero-based month is used directly except that January (0) becomes 12; March (2)
        // therefore stays 2, which is the number of the previous calendar month.
        int month = Calendar.getInstance().get(Calendar.MONTH);
        if (month == 0) {
            month = 12;
        }
        ShareInfo shareInfo = new ShareInfo();
        // The share link is built from the city's sub-name and the month computed above.
        shareInfo.setUrl("https://m.house.example/" + CityManager.getInstance().getCitySubName() + "/hot-business?desktop&month=" + month);
        shareInfo.setTitle(month + "月二手房热门商圈出炉啦！");
        shareInfo.setText("快来看看你关注的小区有没有上榜吧~");
        shareInfo.setImgPath("http://file.house.example/app/share_logo_200_200.jpg");
        ShareDialog shareDialog = new ShareDialog(this, shareInfo);
        shareDialog.show();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
        long nowTime = System.currentTimeMillis();
        // Taps less than 1000 ms after the last accepted one are dropped; a dropped tap does not
        // update lastClickTime.
        if (nowTime - lastClickTime < 1000) {
            return;
        }
        lastClickTime = nowTime;
        // A null item is ignored without opening anything.
        BaseCommunity baseCommunity = (BaseCommunity) adapterView.getAdapter().getItem(pos);
        if (baseCommunity == null){
            return;
        }
        openCommunityDetail(baseCommunity);
    }

    private void openCommunityDetail(BaseCommunity baseCommunity) {
        int communityId = baseCommunity.getId();
        Intent intent = new Intent(this, CommunityDetailActivity.class);
        // Only the id is carried to the detail screen, inside a new Community object.
        Community community = new Community();
        community.setId(communityId);
        intent.putExtra("community",community);
        startActivity(intent);
    }

    private void openCommunityList() {
        if (selectedBusiness == null){
            return;
        }
        Intent it = new Intent(this, CommunityListActivity.class);
        it.putExtra("business",selectedBusiness);
        startActivity(it);
        // After the list screen starts, the map centre is restored and the panel is hidden without
        // animation.
        resetPanel();
    }
}
