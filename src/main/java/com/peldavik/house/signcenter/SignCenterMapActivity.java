/*
 * Shows one signing center, passed in the intent under "center", as a marker on an AMap map with a
 * collapsible info panel below it. onCreate binds the views, builds the map and marker, then opens
 * the panel. Tapping the marker toggles the panel, and tapping blank map hides it. While the panel
 * is open, the map container is shrunk by the panel's measured height and the camera is recentred;
 * hiding the panel restores full height. The panel shows up to three agents, a description toggle,
 * and links that open navigation, a phone call, the agent list or an agent's detail page, while
 * the MapView receives the activity's lifecycle calls.
 */
package com.peldavik.house.signcenter;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.common.utilCode.common.PhoneCallHelper;
import com.peldavik.common.view.widget.AgentNameLayout;
import com.peldavik.house.R;
import com.peldavik.house.agent.AgentDetailActivity;
import com.peldavik.house.agent.AgentListActivity;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.model.CenterInfo;
import com.peldavik.house.data.model.HouseAgent;
import com.peldavik.house.ui.activity.BaseActivity;
import com.peldavik.house.utils.NavigationUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SignCenterMapActivity extends BaseActivity implements AMap.OnMarkerClickListener {
    private MapView mapView;
    private AMap aMap;
    /**
     * Set from the intent in onCreate and replaced by onCenterInfoLoaded; the panel, marker,
     * camera and request code all read it.
     */
    private CenterInfo centerInfo;
    @BindView(R.id.navigation)
    NavigationView navigation;
    @BindView(R.id.map_container)
    FrameLayout mapContainer;
    @BindView(R.id.sign_center_layout)
    FrameLayout signCenterLayout;
    /**
     * Starts false, so the first tap on the description title expands the text.
     */
    private boolean descriptionExpanded = false;
    /**
     * Created by addCenterMarker during initMap; showCenterInfo and hideCenterInfo swap its icon,
     * so neither may run before the map is built.
     */
    private Marker centerMarker;
    /**
     * Inflated on the first showCenterInfo and kept, so later calls only change the container's
     * visibility and reuse the same content.
     */
    private View centerInfoView;

    @Override
    protected String getPageTitle() {
        return "签约中心地图";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_center_map);
        ButterKnife.bind(this);
        centerInfo = (CenterInfo) getIntent().getSerializableExtra("center");
        // With no center, nothing else is built: mapView stays null, which is why every lifecycle
        // method checks it, and the title and navigation listener stay unset.
        if (centerInfo == null) {
            return;
        }
        // Must precede showCenterInfo, which needs the centerMarker created here.
        initMap(savedInstanceState);
        navigation.setOnNavigationListener(this);
        if (centerInfo != null)
            navigation.setTextTitle(centerInfo.getName());
        // The panel starts open, so the marker begins with the selected icon.
        showCenterInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The MapView needs the activity's lifecycle calls forwarded to it; each forward is
        // skipped when onCreate returned before creating it.
        if (mapView != null)
            mapView.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mapView != null)
            mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mapView != null)
            mapView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null)
            mapView.onSaveInstanceState(outState);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // The container's visibility is the only record of whether the panel is open, so the
        // toggle reads it directly.
        if (signCenterLayout.getVisibility() == View.GONE)
            showCenterInfo();
        else
            hideCenterInfo();
        // Returning true consumes the click, so the map's default marker handling does not also
        // run.
        return true;
    }

    private void showCenterInfo() {
        Log.e("签约中心 ", "showCenterInfo: " + centerInfo);
        centerMarker.setIcon(getMarkerIcon(true));
        if (centerInfoView == null) {
            centerInfoView = createCenterInfoView(centerInfo);
            signCenterLayout.addView(centerInfoView);
        }
        signCenterLayout.setVisibility(View.VISIBLE);
        // Posting waits for the next layout pass, so adjustMapHeight reads the panel's real
        // measured height instead of 0 right after addView.
        centerInfoView.post(this::adjustMapHeight);
    }

    private void hideCenterInfo() {
        // The icon reverts even when the panel is already hidden; only the layout reset and the
        // visibility change are skipped in that case.
        centerMarker.setIcon(getMarkerIcon(false));
        if (signCenterLayout.getVisibility() == View.GONE)
            return;
        ViewGroup.LayoutParams layoutParams = mapContainer.getLayoutParams();
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT, which gives back the full height that
        // adjustMapHeight took away.
        layoutParams.height = -1;
        mapContainer.setLayoutParams(layoutParams);
        signCenterLayout.setVisibility(View.GONE);
    }

    private View createCenterInfoView(final CenterInfo center) {
        // Inflated with no parent; showCenterInfo attaches it to signCenterLayout.
        View sign_center_view = View.inflate(this, R.layout.map_sign_center_layout, null);
        ImageView center_cover = sign_center_view.findViewById(R.id.center_cover);
        // Uses the application context for the image load; the bundled sign-center image is shown
        // when the cover fails to load.
        Glide.with(getApplicationContext()).load(center.getCover())
                .error(R.drawable.bg_sign_center)
                .into(center_cover);
        AgentNameLayout centerName = sign_center_view.findViewById(R.id.center1Name);
        centerName.setAgentName(center.getName());
        centerName.setBrandName(center.getBrand_name());
        centerName.setIconLicenceVisible(center.getHas_business_licence());
        centerName.setCenterId(String.valueOf(center.getId()));
        sign_center_view.findViewById(R.id.ivCenterLocation).setVisibility(View.VISIBLE);
        sign_center_view.findViewById(R.id.ivCenterLocation).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                NavigationUtils.INSTANCE.openCenterNavigation(context, center);
            }
        });
        TextView centerAddress = sign_center_view.findViewById(R.id.center_address);
        centerAddress.setText(center.getAddress());
        // ORs in the underline flag so the paint's existing flags are kept; tapping the address
        // opens navigation.
        centerAddress.getPaint().setFlags(centerAddress.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        TextView centerDesc = sign_center_view.findViewById(R.id.center_desc);
        // A fixed placeholder description is swapped for a generated text that begins with the
        // center's name; any other description is shown as given.
        centerDesc.setText(
                "暂无数据".equals(center.getDesc()) ? center.getName() + "签约中心已成立，预计服务人员将达到30+，服务周边5km范围片区，秉承客户第一的服务理念，为客户更好更省的实现买房置业需求。"
                        : center.getDesc());
        FontTextView centerDescTitle = sign_center_view.findViewById(R.id.center_desc_title);
        // The description's visibility and the title's arrow are driven by toggleDescription and
        // the descriptionExpanded field.
        centerDescTitle.setOnClickListener(v -> toggleDescription(centerDesc, centerDescTitle, v));
        sign_center_view.findViewById(R.id.center_phone).setOnClickListener(v -> onContractPhoneClick(center, v));
        sign_center_view.findViewById(R.id.center_address).setOnClickListener(v -> onAddressClick(center, v));
        bindAgentViews(sign_center_view);
        return sign_center_view;
    }

    BitmapDescriptor getMarkerIcon(boolean selected) {
        int drawableId = selected ? R.drawable.icon_sign_center_selected : R.drawable.icon_sign_center;
        return BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), drawableId));
    }

    private void bindAgentViews(View sign_center_view) {

        RelativeLayout rl_look = sign_center_view.findViewById(R.id.rl_look);
        RelativeLayout rl_business = sign_center_view.findViewById(R.id.rl_business);
        RelativeLayout rl_ex = sign_center_view.findViewById(R.id.rl_ex);
        LinearLayout ll_center_agent = sign_center_view.findViewById(R.id.ll_center_agent);
        FontTextView agent_num = sign_center_view.findViewById(R.id.agent_num);
        FontTextView top_agent_num = sign_center_view.findViewById(R.id.top_agent_num);
        FontTextView check_all = sign_center_view.findViewById(R.id.check_all);


        // Counts the agents actually shown, from 0 to 3; if none are shown, the whole agent
        // section is hidden.
        int agentCountTotal = 0;

        HouseAgent business_agent = centerInfo.getBusiness_agent();
        HouseAgent exploration_agent = centerInfo.getExploration_agent();
        HouseAgent look_agent = centerInfo.getLook_agent();

        // An agent appears only when present and its id is not the string "0"; its row is made
        // visible, and its child views are looked up only in that case. The two blocks below
        // follow the same rule.
        if (business_agent != null && !business_agent.getId().equals("0")) {

            rl_business.setVisibility(View.VISIBLE);
            ImageView agent2_cover = sign_center_view.findViewById(R.id.agent2_cover);
            ImageView iv_tag2 = sign_center_view.findViewById(R.id.iv_tag2);
            TextView name2 = sign_center_view.findViewById(R.id.name2);

            Glide.with(this).load(business_agent.getPhoto()).into(agent2_cover);
            Glide.with(this).load(R.drawable.business_logo).into(iv_tag2);
            agent2_cover.setOnClickListener(v -> onBusinessAgentClick(business_agent, v));
            name2.setText(business_agent.getName());
            agentCountTotal++;
        }

        if (exploration_agent != null && !exploration_agent.getId().equals("0")) {
            rl_ex.setVisibility(View.VISIBLE);
            ImageView agent3_cover = sign_center_view.findViewById(R.id.agent3_cover);
            ImageView iv_tag3 = sign_center_view.findViewById(R.id.iv_tag3);
            TextView name3 = sign_center_view.findViewById(R.id.name3);

            Glide.with(this).load(exploration_agent.getPhoto()).into(agent3_cover);
            Glide.with(this).load(R.drawable.camera_logo).into(iv_tag3);
            agent3_cover.setOnClickListener(v -> onExplorationAgentClick(exploration_agent, v));
            name3.setText(exploration_agent.getName());
            agentCountTotal++;
        }

        if (look_agent != null && !look_agent.getId().equals("0")) {

            rl_look.setVisibility(View.VISIBLE);
            ImageView agent_cover = sign_center_view.findViewById(R.id.agent_cover);
            ImageView iv_tag = sign_center_view.findViewById(R.id.iv_tag);
            TextView name = sign_center_view.findViewById(R.id.name);

            Glide.with(this).load(look_agent.getPhoto()).into(agent_cover);
            Glide.with(this).load(R.drawable.look_logo).into(iv_tag);
            agent_cover.setOnClickListener(v -> onLookAgentClick(look_agent, v));
            name.setText(look_agent.getName());
            agentCountTotal++;
        }

        if (agentCountTotal == 0) {
            ll_center_agent.setVisibility(View.GONE);
        } else {
            // The count, summary string and "check all" link are set only when at least one agent
            // row is visible.
            agent_num.setText(centerInfo.getAgent_num());
            top_agent_num.setText(getResources().getString(R.string.top_agent_num, centerInfo.getCommunity_agent()));
            check_all.setOnClickListener(this::openAgentList);
        }

    }

    private void initMap(Bundle savedInstanceState) {
        // Created in code inside mapContainer, so the map's size follows that container's layout
        // params, which showCenterInfo and hideCenterInfo change.
        mapView = new MapView(SignCenterMapActivity.this);
        mapContainer.addView(mapView);
        // The MapView must receive onCreate with the saved state before getMap is used.
        mapView.onCreate(savedInstanceState);
        // The controller is fetched and configured once: zoom buttons, tilt and rotation are
        // turned off, and the click listeners are attached.
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.getUiSettings().setZoomControlsEnabled(false);
            aMap.getUiSettings().setTiltGesturesEnabled(false);
            aMap.getUiSettings().setRotateGesturesEnabled(false);
            aMap.setOnMarkerClickListener(this);
            // Taps on empty map go to onMapBlankClick, which hides the panel.
            aMap.setOnMapClickListener(this::onMapBlankClick);
        }
        moveCameraToCenter();
        addCenterMarker();
    }

    private void addCenterMarker() {
        if (centerInfo == null) {
            return;
        }
        MarkerOptions markerOption = new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_sign_center))
                .position(new LatLng(centerInfo.getA_lat(), centerInfo.getA_lng()))
                .setFlat(true);
        // Kept so the panel methods can swap between the selected and normal icons later.
        centerMarker = aMap.addMarker(markerOption);
    }

    private void moveCameraToCenter() {
        if (centerInfo == null)
            return;
        // Centres on the center's coordinates at zoom level 15; it is called again after each map
        // resize so the marker stays in view.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(centerInfo.getA_lat(), centerInfo.getA_lng()), 15));
    }

    // Shrinks the map so the info panel does not cover it, then recenters.
    private void adjustMapHeight() {
        // Example: if the container measures 1600 px and the panel 500 px, the map becomes 1100 px
        // tall. The camera is then recentred within the smaller area.
        int infoViewHeight = centerInfoView.getMeasuredHeight();
        int mapHeight = mapContainer.getMeasuredHeight();
        ViewGroup.LayoutParams layoutParams = mapContainer.getLayoutParams();
        layoutParams.height = mapHeight - infoViewHeight;
        mapContainer.setLayoutParams(layoutParams);
        moveCameraToCenter();
    }

    private void toggleDescription(TextView centerDesc, FontTextView centerDescTitle, View v) {
        // Each tap flips between the collapsed state (text gone, down arrow) and the expanded
        // state (text shown, up arrow), and the flag records the new state.
        if (descriptionExpanded) {
            centerDesc.setVisibility(View.GONE);
            centerDescTitle.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    getResources().getDrawable(R.drawable.arrow_down), null);
            descriptionExpanded = false;
        } else {
            centerDesc.setVisibility(View.VISIBLE);
            centerDescTitle.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    getResources().getDrawable(R.drawable.arrow_up), null);
            descriptionExpanded = true;
        }
    }

    private void loadCenterInfo() {
        Map<String, String> params = new HashMap<>();
        int centerId = centerInfo.getId();
        // The id is sent as "cid" only when it is positive, while the coordinates are always sent;
        // the reply is handled on the main thread by onCenterInfoLoaded.
        if (centerId > 0)
            params.put("cid", String.valueOf(centerId));
        double lat = centerInfo.getA_lat();
        double lng = centerInfo.getA_lng();
        params.put("a_lat", String.valueOf(lat));
        params.put("a_lng", String.valueOf(lng));
        addDisposable(ApiClient2.getInstance().getCenterInfosMap(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCenterInfoLoaded));
    }

    private void onCenterInfoLoaded(List<CenterInfo> centerInfoList) throws Exception {
        // Keeps only the first center of the reply; an empty list makes get(0) throw.
        centerInfo = centerInfoList.get(0);
        // If the panel view was already built, showCenterInfo reuses it rather than rebuilding it
        // from the new center.
        showCenterInfo();
    }

    private void openAgentList(View view) {
        Intent intent = new Intent(this, AgentListActivity.class);
        // Passes both the numeric id and the whole center object to the list screen.
        intent.putExtra("centerId", centerInfo.getId());
        intent.putExtra("from_center", centerInfo);
        startActivity(intent);
    }

    private void openAgentDetail(HouseAgent agent) {
        AgentDetailActivity.start(context, agent.getId(), agent.getName());
    }

    private void onAddressClick(CenterInfo center, View v) {
        NavigationUtils.INSTANCE.openCenterNavigation(context, center);
    }

    private void onContractPhoneClick(CenterInfo center, View v) {
        callPhone(center.getContract_tel());
    }

    private void callPhone(String phone) {
        PhoneCallHelper.INSTANCE.callPhone(context, phone);
    }

    private void onMapBlankClick(LatLng latLng) {
        hideCenterInfo();
    }

    private void onLookAgentClick(HouseAgent look_agent, View v) {
        openAgentDetail(look_agent);
    }

    private void onExplorationAgentClick(HouseAgent exploration_agent, View v) {
        openAgentDetail(exploration_agent);
    }

    private void onBusinessAgentClick(HouseAgent business_agent, View v) {
        openAgentDetail(business_agent);
    }
}
