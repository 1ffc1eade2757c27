/*
 * Shows the current city's sign centers as markers on an AMap map and, when a marker is tapped,
 * opens a details panel under a shortened map. onCreate builds the map and sets its listeners,
 * centers the camera on the city, binds the panel, then adds one marker per coordinate. Each
 * marker's snippet holds its centers as JSON, so a tap decodes the snippet, swaps marker icons and
 * tracks the choice in selectedMarker. showInfoPanel inflates the panel and, after layout, resizes
 * the map and recenters it. Tapping the map, or the same marker again, hides the panel and
 * restores the full-height map.
 */
package com.peldavik.house.signcenter;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.bumptech.glide.Glide;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.base.util.DensityUtil;
import com.peldavik.base.util.StringUtils;
import com.peldavik.common.utilCode.common.PhoneCallHelper;
import com.peldavik.common.view.widget.AgentNameLayout;
import com.peldavik.house.R;
import com.peldavik.house.agent.AgentDetailActivity;
import com.peldavik.house.agent.AgentListActivity;
import com.peldavik.house.city.CityManager;
import com.peldavik.house.data.model.CenterInfo;
import com.peldavik.house.data.model.CenterMarkerInfo;
import com.peldavik.house.data.model.CityInfo;
import com.peldavik.house.data.model.HouseAgent;
import com.peldavik.house.data.model.MarkerInfo;
import com.peldavik.house.ui.activity.BaseActivity;
import com.peldavik.house.utils.NavigationUtils;
import com.peldavik.house.version.assets.CityDataManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SignCenterListMapActivity extends BaseActivity implements AMap.OnMarkerClickListener, AMap.OnInfoWindowClickListener, AMap.OnMapClickListener {

    /**
     * Type tag written into every marker snippet by addMarkers; onMarkerClick only selects markers
     * whose decoded type equals it.
     */
    private static final int DEFAULT_MARKER_TYPE = 1;
    private MapView mapView;
    private AMap aMap;
    private FrameLayout mapContainer;
    private FrameLayout infoPanel;

    @Override
    protected String getActivityTitle() {
        return "门店地图";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_center_map);
        initMap(savedInstanceState);
        initView();
        addMarkers();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void onInfoWindowClick(Marker marker) {

    }

    @Override
    public void onMapClick(LatLng latLng) {

        if (selectedMarker != null) {
            selectedMarker.setIcon(createMarkerIcon(false));
        }
        selectedMarker = null;
        hideInfoPanel();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        if (StringUtils.isEmpty(marker.getTitle())) {
            MarkerInfo markerInfo = JSON.parseObject(marker.getSnippet(), MarkerInfo.class);
            if (markerInfo.getType() == DEFAULT_MARKER_TYPE) {
                selectMarker(marker, markerInfo);
            }
            return true;
        }
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * The MapView is added to map_container so that adjustMapHeight and hideInfoPanel can resize
     * the map by changing the container's layout params. The null check on aMap keeps listeners
     * and UI settings from being applied twice.
     */
    private void initMap(Bundle savedInstanceState) {
        mapContainer = findViewById(R.id.map_container);
        mapView = new MapView(this);
        mapContainer.addView(mapView);
        mapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.getUiSettings().setZoomControlsEnabled(false);
            aMap.getUiSettings().setTiltGesturesEnabled(false);
            aMap.getUiSettings().setRotateGesturesEnabled(false);
            aMap.setOnMarkerClickListener(this);
            aMap.setOnInfoWindowClickListener(this);
            aMap.setOnMapClickListener(this);
        }
        moveCameraToCity();
    }

    /**
     * Activity-wide state of the description toggle, shared by every panel; showInfoPanel does not
     * reset it, so it keeps the value left by the last toggle.
     */
    private boolean infoPanelExpanded;

    /**
     * 显示信息平台
     *
     * @param json
     */
    public void showInfoPanel(String json) {
        // Old content is removed before the new view is added, so the panel only ever holds the
        // view for the current selection.
        infoPanel.setVisibility(View.VISIBLE);
        infoPanel.removeAllViews();
        View view = createMarkerInfoView(JSON.parseObject(json, CenterMarkerInfo.class));
        infoPanel.addView(view);
        // Posting defers the resize until after layout, when getMeasuredHeight reports the panel's
        // real height instead of 0.
        view.post(() -> adjustMapHeight(view));
    }

    /**
     * The map gets whatever screen height the panel leaves. For example, a 2000px screen and a
     * 600px panel make the map 1400px. Layout params are only reassigned when the height changes,
     * which avoids a needless relayout when switching between panels of equal height.
     */
    private void adjustMapHeight(View view) {
        int infoPanelHeight = view.getMeasuredHeight();
        int mapHeight = DensityUtil.getScreenHeight(this) - infoPanelHeight;
        ViewGroup.LayoutParams layoutParams = mapContainer.getLayoutParams();
        if (layoutParams.height != mapHeight) {
            layoutParams.height = mapHeight;
            mapContainer.setLayoutParams(layoutParams);
        }
        moveCameraToSelectedMarker();
    }

    /**
     * 隐藏信息平台
     */
    public void hideInfoPanel() {
        // Returns early when the panel is already hidden, so repeated map taps do not keep
        // resetting the layout.
        if (infoPanel.getVisibility() == View.GONE) return;
        ViewGroup.LayoutParams layoutParams = mapContainer.getLayoutParams();

        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        mapContainer.setLayoutParams(layoutParams);
        infoPanel.setVisibility(View.GONE);
    }

    /**
     * The list must hold at least one center; groupCentersByPosition never makes an empty group.
     * With two or more centers at one spot, only the first two are shown, and the user switches
     * between them.
     */
    private View createMarkerInfoView(CenterMarkerInfo markerInfo) {
        List<CenterInfo> centerInfoList = markerInfo.getCenterInfoList();
        if (centerInfoList.size() > 1) {
            return createDoubleCenterView(centerInfoList.get(0), centerInfoList.get(1));
        }
        return createCenterView(markerInfo.getCenterInfoList().get(0), null);
    }

    /**
     * Both centers share one inflated view. Clicking a name rebinds that view with the chosen
     * center through createCenterView's reuse path rather than inflating a second layout.
     */
    private View createDoubleCenterView(CenterInfo center1, CenterInfo center2) {
        View view = createCenterView(center1, null);
        AgentNameLayout centerName1 = view.findViewById(R.id.center1Name);
        AgentNameLayout centerName2 = view.findViewById(R.id.center2Name);
        ImageView iv_change = view.findViewById(R.id.iv_change);
        iv_change.setVisibility(View.VISIBLE);
        centerName2.setVisibility(View.VISIBLE);
        centerName1.setAgentName(center1.getName());
        centerName1.setBrandName(center1.getBrand_name());
        centerName1.setIconLicenceVisible(center1.getHas_business_licence());
        centerName1.setCenterId(String.valueOf(center1.getId()));
        centerName2.setAgentName(center2.getName());
        centerName2.setBrandName(center2.getBrand_name());
        centerName2.setIconLicenceVisible(center2.getHas_business_licence());
        centerName2.setCenterId(String.valueOf(center2.getId()));
        centerName1.setOnClickListener(v -> selectFirstCenter(centerName1, centerName2, center1, view, v));
        centerName2.setOnClickListener(v -> selectSecondCenter(centerName1, centerName2, center2, view, center1, v));
        return view;
    }

    /**
     * With a null view a new layout is inflated; with an existing view every field is overwritten
     * in place, which is how the two-center panel switches centers.
     */
    private View createCenterView(CenterInfo info, View view) {
        if (null == view) {
            view = View.inflate(this, R.layout.map_sign_center_layout, null);
        }

        ImageView iv_center_cover = view.findViewById(R.id.center_cover);

        // A center without a cover hides the image, so a reused view does not keep showing the
        // previous center's picture.
        if (StringUtils.isEmpty(info.getCover())) {
            iv_center_cover.setVisibility(View.GONE);
        } else {
            iv_center_cover.setVisibility(View.VISIBLE);
            Glide.with(this).load(info.getCover()).into(iv_center_cover);
        }
        AgentNameLayout nameLayout = view.findViewById(R.id.center1Name);
        nameLayout.setAgentName(info.getName());
        nameLayout.setBrandName(info.getBrand_name());
        nameLayout.setIconLicenceVisible(info.getHas_business_licence());
        nameLayout.setCenterId(String.valueOf(info.getId()));
        TextView addressTV = view.findViewById(R.id.center_address);
        addressTV.setText(info.getAddress());
        // OR-ing in the flag underlines the address while keeping the paint flags it already has.
        addressTV.getPaint().setFlags(addressTV.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);

        TextView descTV = view.findViewById(R.id.center_desc);
        descTV.setText(info.getDesc());
        FontTextView descTitleTV = view.findViewById(R.id.center_desc_title);
        descTitleTV.setOnClickListener(v -> toggleDescription(descTV, descTitleTV, v));

        view.findViewById(R.id.center_phone).setOnClickListener(v -> callCenter(info, v));
        // Both the underlined address and the location icon open map navigation for this center.
        view.findViewById(R.id.center_address).setOnClickListener(v -> openCenterNavigation(info, v));
        view.findViewById(R.id.ivCenterLocation).setVisibility(View.VISIBLE);
        view.findViewById(R.id.ivCenterLocation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationUtils.INSTANCE.openMapNavigation(context, info);
            }
        });
        bindAgents(view, info);
        return view;
    }

    /**
     * The first colour marks the chosen center's name and the second the other one.
     * createCenterView rewrites center1Name with the given center, so its name is set again
     * afterwards.
     */
    private void selectFirstCenter(AgentNameLayout centerName1, AgentNameLayout centerName2, CenterInfo info, View view, View v) {
        centerName1.setAgentNameTextColor(Color.parseColor("#00AB84"));
        centerName2.setAgentNameTextColor(Color.parseColor("#666666"));
        createCenterView(info, view);
        centerName1.setAgentName(info.getName());
    }

    /**
     * Rebinding with the second center writes that center's name into center1Name, so the first
     * center's name is put back to keep both labels correct.
     */
    private void selectSecondCenter(AgentNameLayout centerName1, AgentNameLayout centerName2, CenterInfo info, View view, CenterInfo center1, View v) {

        centerName1.setAgentNameTextColor(Color.parseColor("#666666"));
        centerName2.setAgentNameTextColor(Color.parseColor("#00AB84"));
        createCenterView(info, view);
        centerName1.setAgentName(center1.getName());
    }


    /**
     * Each of the three agent slots is shown only when its agent is present and its id is not "0".
     * Every slot sets visibility in both branches so a reused view hides agents left over from the
     * previous center. For example, a look agent present, no business agent and an exploration
     * agent with id "0" give agentCount 1, so only the look slot shows.
     */
    private void bindAgents(View view, CenterInfo info) {
        RelativeLayout rl_look = view.findViewById(R.id.rl_look);
        RelativeLayout rl_business = view.findViewById(R.id.rl_business);
        RelativeLayout rl_ex = view.findViewById(R.id.rl_ex);
        LinearLayout ll_center_agent = view.findViewById(R.id.ll_center_agent);
        FontTextView agent_num = view.findViewById(R.id.agent_num);
        FontTextView top_agent_num = view.findViewById(R.id.top_agent_num);
        FontTextView check_all = view.findViewById(R.id.check_all);
        HouseAgent business_agent = info.getBusiness_agent();
        HouseAgent exploration_agent = info.getExploration_agent();
        HouseAgent look_agent = info.getLook_agent();
        int agentCount = 0;
        if (null != look_agent && !look_agent.getId().equals("0")) {
            rl_look.setVisibility(View.VISIBLE);
            agentCount++;
            CircleImageView agent_cover = view.findViewById(R.id.agent_cover);
            ImageView iv_tag = view.findViewById(R.id.iv_tag);
            FontTextView name = view.findViewById(R.id.name);
            Glide.with(this).load(look_agent.getPhoto()).into(agent_cover);
            Glide.with(this).load(R.drawable.look_logo).into(iv_tag);
            agent_cover.setOnClickListener(v -> openLookAgent(look_agent, v));
            name.setText(look_agent.getName());
        } else {
            rl_look.setVisibility(View.GONE);
        }
        if (null != business_agent && !business_agent.getId().equals("0")) {
            rl_business.setVisibility(View.VISIBLE);
            agentCount++;

            CircleImageView agent_cover = view.findViewById(R.id.agent2_cover);
            ImageView iv_tag = view.findViewById(R.id.iv_tag2);
            FontTextView name = view.findViewById(R.id.name2);
            Glide.with(this).load(business_agent.getPhoto()).into(agent_cover);
            Glide.with(this).load(R.drawable.business_logo).into(iv_tag);
            agent_cover.setOnClickListener(v -> openBusinessAgent(business_agent, v));
            name.setText(business_agent.getName());
        } else {
            rl_business.setVisibility(View.GONE);
        }
        if (null != exploration_agent && !exploration_agent.getId().equals("0")) {
            rl_ex.setVisibility(View.VISIBLE);
            agentCount++;
            CircleImageView agent_cover = view.findViewById(R.id.agent3_cover);
            ImageView iv_tag = view.findViewById(R.id.iv_tag3);
            FontTextView name = view.findViewById(R.id.name3);
            Glide.with(this).load(exploration_agent.getPhoto()).into(agent_cover);
            Glide.with(this).load(R.drawable.camera_logo).into(iv_tag);

            agent_cover.setOnClickListener(v -> openExplorationAgent(exploration_agent, v));
            name.setText(exploration_agent.getName());
        } else {
            rl_ex.setVisibility(View.GONE);
        }
        // When no slot is filled the whole agent section is hidden, and the agent counts and the
        // check-all link are not bound.
        if (agentCount == 0) {
            ll_center_agent.setVisibility(View.GONE);
        } else {
            ll_center_agent.setVisibility(View.VISIBLE);
            agent_num.setText(info.getAgent_num());
            top_agent_num.setText(getResources().getString(R.string.top_agent_num, info.getCommunity_agent()));
            check_all.setOnClickListener(v -> openAgentList(info, v));
        }
    }

    private void openAgentList(CenterInfo info, View view) {
        Intent i = new Intent(this, AgentListActivity.class);
        // The list screen receives the center id under the "centerId" extra.
        i.putExtra("centerId", info.getId());
        startActivity(i);
    }

    private void openLookAgent(HouseAgent agent, View v) {
        openAgentDetail(agent.getId(), agent.getName());
    }

    private void openBusinessAgent(HouseAgent agent, View v) {
        openAgentDetail(agent.getId(), agent.getName());
    }

    private void openExplorationAgent(HouseAgent agent, View v) {
        openAgentDetail(agent.getId(), agent.getName());
    }

    private void openAgentDetail(String id, String name) {
        AgentDetailActivity.start(context, id, name);
    }

    private void toggleDescription(TextView descTV, FontTextView descTitleTV, View v) {
        // Flips the description's visibility and the arrow drawable together, keeping the arrow in
        // line with infoPanelExpanded.
        if (infoPanelExpanded) {
            descTV.setVisibility(View.GONE);
            descTitleTV.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.arrow_down), null);
            infoPanelExpanded = false;
        } else {
            descTV.setVisibility(View.VISIBLE);
            descTitleTV.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.arrow_up), null);
            infoPanelExpanded = true;
        }
    }

    private void callCenter(CenterInfo info, View v) {
        dialPhone(info.getContract_tel());
    }

    private void dialPhone(String contract_tel) {
        PhoneCallHelper.INSTANCE.callPhone(context, contract_tel);
    }

    private void openCenterNavigation(CenterInfo info, View v) {
        NavigationUtils.INSTANCE.openMapNavigation(context, info);
    }

    private void initView() {
        infoPanel = findViewById(R.id.sign_center_layout);
        // The empty listener makes the panel clickable, so taps on it are consumed and do not fall
        // through to the views beneath.
        infoPanel.setOnClickListener(v -> ignoreClick(v));

        NavigationView navigationView = findViewById(R.id.navigation);
        navigationView.setOnNavigationListener(this);
        navigationView.setTextTitle("签约中心");
    }

    private static void ignoreClick(View view) {
    }

    /**
     * 移动地图到某坐标
     */
    private void moveCameraToCity() {
        CityInfo currentCity = CityManager.getInstance().getCurrentCity();
        // Opens at zoom level 11 on the current city's coordinates; CityManager must already have
        // a current city when the activity is created.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(currentCity.getA_lat(), currentCity.getA_lng()), 11));
    }

    /**
     * 移动地图到选中的marker
     */
    private void moveCameraToSelectedMarker() {
        if (selectedMarker != null) {
            // Keeps the current zoom and only re-centers, so the selected marker stays visible in
            // the map area left above the panel.
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(selectedMarker.getPosition(), aMap.getCameraPosition().zoom));
        }
    }

    /**
     * The marker drawn with the selected icon, or null when nothing is selected; the panel shows
     * that marker's centers.
     */
    private Marker selectedMarker;

    /**
     * 选中或取消选择某个marker
     */
    protected void selectMarker(Marker marker, MarkerInfo markerInfo) {
        // Markers are matched by the id decoded from their snippets. Tapping the already selected
        // one deselects it and closes the panel; tapping another first resets the old marker's
        // icon.
        if (selectedMarker != null) {
            MarkerInfo selectedMarkerInfo = JSON.parseObject(selectedMarker.getSnippet(), MarkerInfo.class);
            if (selectedMarkerInfo.getId() == markerInfo.getId()) {
                hideInfoPanel();
                selectedMarker = null;
                marker.setIcon(createMarkerIcon(false));
                return;
            } else {
                selectedMarker.setIcon(createMarkerIcon(false));
            }
            //取消刚选定的marker
        }
        selectedMarker = marker;
        selectedMarker.setIcon(createMarkerIcon(true));
        // The snippet's content field holds the marker's CenterMarkerInfo, which showInfoPanel
        // parses back from JSON.
        showInfoPanel(markerInfo.getContent());

    }

    /**
     * 同一坐标的中心点合并
     *
     * @return
     */
    private List<CenterMarkerInfo> groupCentersByPosition(List<CenterInfo> list) {
        // Centers are grouped by exact LatLng equality, so centers at identical coordinates share
        // one marker. For example, three centers with two at the same point give two results, one
        // holding a list of two. A null input gives an empty list, and the output order follows
        // HashMap iteration, not input order.
        if (list == null) return new ArrayList<>();
        Map<LatLng, List<CenterInfo>> doubleCenters = new HashMap<>();

        List<CenterMarkerInfo> singleCenters = new ArrayList<>();

        for (CenterInfo centerInfo : list) {
            LatLng latLng = new LatLng(centerInfo.getA_lat(), centerInfo.getA_lng());
            if (doubleCenters.containsKey(latLng)) {
                doubleCenters.get(latLng).add(centerInfo);
            } else {
                List<CenterInfo> doubleCentersList = new ArrayList<>();
                doubleCentersList.add(centerInfo);
                doubleCenters.put(latLng, doubleCentersList);
            }
        }

        for (Map.Entry<LatLng, List<CenterInfo>> cent : doubleCenters.entrySet()) {
            LatLng latLng = cent.getKey();
            CenterMarkerInfo centerMarkerInfo = new CenterMarkerInfo();
            centerMarkerInfo.setA_lat(latLng.latitude);
            centerMarkerInfo.setA_lng(latLng.longitude);
            centerMarkerInfo.setCenterInfoList(cent.getValue());
            // The group's cover comes from its first center.
            centerMarkerInfo.setCover(cent.getValue().get(0).getCover());
            singleCenters.add(centerMarkerInfo);
        }

        return singleCenters;
    }


    /**
     * 给地图添加面坐标点
     */
    void addMarkers() {
        List<CenterMarkerInfo> centerMarkerInfos = groupCentersByPosition(CityDataManager.getInstance().getCenterInfos());
        for (CenterMarkerInfo marker : centerMarkerInfos) {
            // Each grouped marker starts with the unselected icon. The maximum z-index draws it
            // above other overlays, and the snippet carries everything a tap needs, so no other
            // lookup table is kept.
            MarkerOptions markerOptions = new MarkerOptions()
                    .position(marker.getLatLng())
                    .icon(createMarkerIcon(false))
                    .snippet(buildMarkerSnippet(DEFAULT_MARKER_TYPE, marker))
                    .zIndex(Float.MAX_VALUE);
            aMap.addMarker(markerOptions);
        }


    }


    /**
     * Serializes the type tag, id and whole marker info into one JSON object; onMarkerClick and
     * selectMarker read it back as a MarkerInfo.
     */
    String buildMarkerSnippet(int type, CenterMarkerInfo centerInfo) {
        Map<String, Object> data = new HashMap<>();
        data.put("type", type);
        data.put("id", centerInfo.getId());
        data.put("content", centerInfo);
        return JSON.toJSONString(data);
    }

    /**
     * Decodes the selected or plain drawable on every call and returns a fresh descriptor for it.
     */
    BitmapDescriptor createMarkerIcon(boolean selected) {
        return BitmapDescriptorFactory
                .fromBitmap(BitmapFactory.decodeResource(getResources(), selected ? R.drawable.icon_sign_center_selected : R.drawable.icon_sign_center));
    }
}
