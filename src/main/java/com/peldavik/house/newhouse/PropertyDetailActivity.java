/*
 * Shows a read-only detail page for one new-house development, built entirely from Intent extras,
 * and lets the user favorite it, book a viewing or phone the sales office. onCreate reads every
 * extra into fields, binds the views, then fills them in initData, which also builds the tabs and
 * the bottom toolbar. Each tab shows one of four info layouts and hides the others. The favorite
 * button toggles through the favorites API, and favoriteId plus the button's selected state hold
 * the current status. The result is broadcast on EventBus as a DownloadItemInfo and received back
 * in onFavoriteEvent, so pages registered for the same id stay in step.
 */
package com.peldavik.house.newhouse;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import download.model.DownloadItemInfo;

import com.alibaba.fastjson.JSONObject;
import com.google.android.material.tabs.TabLayout;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;
import com.peldavik.base.ui.view.BaseContainerView;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.ui.view.font.IconTextView;
import com.peldavik.base.ui.view.navigation.NavigationListener;
import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.base.util.DensityUtil;
import com.peldavik.base.util.StatusBarUtil;
import com.peldavik.base.util.StringUtils;
import com.peldavik.common.utilCode.common.PhoneCallHelper;
import com.peldavik.house.R;
import com.peldavik.house.account.session.SessionManager;
import com.peldavik.house.cordovaplugin.toolbar.ToolBarView;
import com.peldavik.house.cordovaplugin.toolbar.model.ToolBarConfig;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.ui.activity.BaseActivity;
import com.peldavik.house.ui.view.PostBookingHouseInfoView;
import com.peldavik.house.xlog.XLog;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PropertyDetailActivity extends BaseActivity implements NavigationListener, View.OnClickListener {
    public static final String PARAM_NEW_HOUSE = "param-new-house";
    /**
     * Extra key for the reference total price, which initData shows as-is without a placeholder.
     */
    public static final String PARAM_PROPERTY_TOTAL_PRICE = "param-property-total-price";

    private int houseId; // 新房id
    private String communityName; //小区名
    private String houseFeatures; //楼盘特色
    private String avgPrice;  //平均价格
    private String propertyType; //物业类型
    private String constructionCategory; //建筑类别
    private String renovate; //装修类型
    private int propertyAge; //产权年限
    private String estateDeveloper; //开发商
    private String districtName; //所属区域(区县)
    private String address; //地址
    private int sellState;  //销售状态
    private String sellAddress; //销售位置
    private String openTime; //开盘时间
    private String commitHouse; //交房时间
    private int landArea; //占地面积
    private int constructionArea; //建筑面积
    private double volumeRatio; //容积率
    private float greeneryRatio; //绿化率
    private String planParking; //规划车位
    private String parkingRatio; //车位比
    private int totalBuilding; //总楼栋数
    private int totalNum; //规划总户数
    private String propertyCompany; //物业公司
    private float propertyCosts; //物业费用
    private String heating; //供暖类型
    private String gas; //燃气类型
    private String water; //供水类型
    private String electricity; //供电类型
    private ArrayList<String> preSellList; //预售许可证数据
    private String sellTel; //销售电话
    private String totalPrice; //总价
    /**
     * Id of the favorite record, set after an add succeeds or an event arrives and cleared after a
     * cancel; a non-empty value is what buildToolBar treats as already favorited.
     */
    private String favoriteId;

    private NavigationView navigationView;
    private LinearLayout baseInfoLayout, sellInfoLayout, communityOverviewLayout, preSaleLayout;
    private LinearLayout toolBarLayout;
    private ListView preSaleListView;
    private TabLayout tabLayout;

    /**
     * Shared by every toolbar button built in buildToolBar; it must be assigned (in initView)
     * before initData calls buildToolBar.
     */
    private View.OnClickListener clickListener;
    private String propertyName; //名称
    /**
     * Id sent to the favorites API and matched against incoming favorite events; unlike houseId it
     * is not passed to the booking view. Like the other int extras it falls back to -1 when
     * absent.
     */
    private int id;

    private FontTextView propertyNameText, featuresText;
    private FontTextView avgPriceText;
    private FontTextView totalPriceText;
    private FontTextView propertyTypeText;
    private FontTextView buildTypeText, decorationText, propertyRightsText;
    private FontTextView developerText, buildAreaText;
    private FontTextView addressText, sellStateText, sellAddressText;
    private FontTextView recentlyOpenText, handOverText, floorAreaText, constructionAreaText, volumeRateText, greenRateText;
    private FontTextView planParkingText, parkingRatioText, planBuildingText, planHouseholdsText;
    private FontTextView propertyCompanyText, propertyFeeText;
    private FontTextView heatTypeText, gasTypeText, waterTypeText, powerTypeText;
    private FontTextView telephoneText;

    @Override
    protected String getPageName() {
        return "楼盘详情页";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_property_detail);
        initParams();
        StatusBarUtil.setStatusBarColor(this, "white");
        initView();
        initData();
        // Registered only after initData, so favorite events posted before this point are not
        // received; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    private void initParams() {
        // Numeric extras default to -1 when missing, and initData treats these values as having no
        // data.
        propertyName = getIntent().getStringExtra("name");
        houseId = getIntent().getIntExtra("houseId", -1);
        communityName = getIntent().getStringExtra("houseCommunityName");
        houseFeatures = getIntent().getStringExtra("houseFeatures");
        avgPrice = getIntent().getStringExtra("housePriceAvg");
        propertyType = getIntent().getStringExtra("propertyType");
        constructionCategory = getIntent().getStringExtra("constructionCategory");
        renovate = getIntent().getStringExtra("renovate");
        propertyAge = getIntent().getIntExtra("propertyAge", -1);
        estateDeveloper = getIntent().getStringExtra("estateDeveloper");
        districtName = getIntent().getStringExtra("districtName");
        address = getIntent().getStringExtra("address");
        sellState = getIntent().getIntExtra("sellState", -1);
        XLog.d("打印销售状态=", sellState + "");
        sellAddress = getIntent().getStringExtra("sellAddress");
        openTime = getIntent().getStringExtra("openTime");
        commitHouse = getIntent().getStringExtra("commitHouse");
        landArea = getIntent().getIntExtra("landArea", -1);
        constructionArea = getIntent().getIntExtra("constructionArea", -1);
        volumeRatio = getIntent().getDoubleExtra("volumeRatio", -1);
        greeneryRatio = getIntent().getFloatExtra("greeneryRatio", -1);
        planParking = getIntent().getStringExtra("planParking");
        parkingRatio = getIntent().getStringExtra("parkingRatio");
        totalBuilding = getIntent().getIntExtra("total_building", -1);
        totalNum = getIntent().getIntExtra("total_num", -1);
        propertyCompany = getIntent().getStringExtra("propertyCompany");
        propertyCosts = getIntent().getFloatExtra("propertyCosts", -1);
        heating = getIntent().getStringExtra("heating");
        gas = getIntent().getStringExtra("gas");
        water = getIntent().getStringExtra("water");
        electricity = getIntent().getStringExtra("electricity");
        preSellList = getIntent().getStringArrayListExtra("preSell");
        XLog.d("打印预售许可证集合=", preSellList + "");
        sellTel = getIntent().getStringExtra("sellTel");
        id = getIntent().getIntExtra("id", -1);
        totalPrice = getIntent().getStringExtra(PARAM_PROPERTY_TOTAL_PRICE);
    }

    private void initView() {
        navigationView = (NavigationView) findViewById(R.id.navigation);
        navigationView.setOnNavigationListener(this);
        navigationView.setTextTitle(propertyName);

        tabLayout = (TabLayout) findViewById(R.id.my_tab);
        baseInfoLayout = (LinearLayout) findViewById(R.id.ll_base_info);
        sellInfoLayout = (LinearLayout) findViewById(R.id.ll_sell_info);
        communityOverviewLayout = (LinearLayout) findViewById(R.id.ll_community_overview);
        preSaleLayout = (LinearLayout) findViewById(R.id.ll_pre_sale);

        propertyNameText = (FontTextView) findViewById(R.id.tv_property_name);
        featuresText = (FontTextView) findViewById(R.id.tv_property_features);
        avgPriceText = (FontTextView) findViewById(R.id.tv_reference_avg_price);
        totalPriceText = (FontTextView) findViewById(R.id.tv_reference_total_price);
        propertyTypeText = (FontTextView) findViewById(R.id.tv_property_type);
        buildTypeText = (FontTextView) findViewById(R.id.tv_build_type);
        decorationText = (FontTextView) findViewById(R.id.tv_decoration_standard);
        propertyRightsText = (FontTextView) findViewById(R.id.tv_property_rights);
        developerText = (FontTextView) findViewById(R.id.tv_developer);
        buildAreaText = (FontTextView) findViewById(R.id.tv_build_area);
        addressText = (FontTextView) findViewById(R.id.tv_property_address);
        sellStateText = (FontTextView) findViewById(R.id.tv_sell_state);
        sellAddressText = (FontTextView) findViewById(R.id.tv_sell_address);
        recentlyOpenText = (FontTextView) findViewById(R.id.tv_recently_open);
        handOverText = (FontTextView) findViewById(R.id.tv_recently_hand_over);
        floorAreaText = (FontTextView) findViewById(R.id.tv_floor_area);
        constructionAreaText = (FontTextView) findViewById(R.id.tv_construction_area);
        volumeRateText = (FontTextView) findViewById(R.id.tv_volume_rate);
        greenRateText = (FontTextView) findViewById(R.id.tv_green_rate);
        planParkingText = (FontTextView) findViewById(R.id.tv_plan_parking_space);
        parkingRatioText = (FontTextView) findViewById(R.id.tv_parking_ratio);
        planBuildingText = (FontTextView) findViewById(R.id.tv_plan_building);
        planHouseholdsText = (FontTextView) findViewById(R.id.tv_plan_households);
        propertyCompanyText = (FontTextView) findViewById(R.id.tv_property_company);
        propertyFeeText = (FontTextView) findViewById(R.id.tv_property_fee);
        heatTypeText = (FontTextView) findViewById(R.id.tv_heat_type);
        gasTypeText = (FontTextView) findViewById(R.id.tv_gas_type);
        waterTypeText = (FontTextView) findViewById(R.id.tv_water_type);
        powerTypeText = (FontTextView) findViewById(R.id.tv_power_type);
        preSaleListView = (ListView) findViewById(R.id.lv_preSel);
        telephoneText = (FontTextView) findViewById(R.id.telephone);
        // Underlined through Html.fromHtml; a tap goes to this activity's onClick, which dials a
        // fixed number rather than sellTel.
        telephoneText.setText(Html.fromHtml("<u>400-000-0000转2</u>"));
        telephoneText.setOnClickListener(this);

        toolBarLayout = (LinearLayout) findViewById(R.id.tool_bar_layout);
        initClickListener();
    }

    private void initClickListener() {
        clickListener = new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The tag is each toolbar item's key as configured in initData, so a new toolbar
                // key needs a matching branch here to react to taps.
                String tag = (String) v.getTag();
                if (tag.equals("share")) {
                    trackEvent("点击", "底部-分享");
                } else if (tag.equals("favorite")) {
                    onFavoriteClick(v);
                } else if (tag.equals("phone_ask")) {
                    trackEvent("点击", "底部-电话咨询");
                    // This button is only added when sellTel is non-empty, so the number passed
                    // here has content.
                    PhoneCallHelper.INSTANCE.callPhone(context, sellTel);
                } else if (tag.equals("booking_room")) {
                    trackEvent("点击", "底部-预约看房");
                    showBookingDialog();
                }

            }
        };
    }

    /**
     * Returns early if no favorite button exists; otherwise it re-enables the button after
     * onFavoriteClick disabled it. It also sets the selected state that decides the next click's
     * branch, and swaps the icon and color to match.
     */
    private void updateFavoriteButton(boolean selected) {
        RelativeLayout toolBarView = (ToolBarView) toolBarLayout.findViewWithTag("favorite");
        if (toolBarView == null) {
            return;
        }
        toolBarView.setEnabled(true);
        toolBarView.setSelected(selected);
        IconTextView icon = toolBarView.findViewWithTag("icon");
        int iconId, color;
        if (selected) {
            iconId = R.string.icon_found_liked;
            color = Color.parseColor("#EF6F7C");
        } else {
            iconId = R.string.icon_found_like;
            color = Color.parseColor("#666666");
        }
        icon.setTextColor(color);
        icon.setText(iconId);
    }

    private View createDivider() {
        View view = new View(this);
        view.setBackgroundResource(R.color.divider);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.divider), ViewGroup.LayoutParams.MATCH_PARENT);
        // The 10dp top and bottom margins, converted to pixels, keep the divider shorter than the
        // full bar height.
        params.topMargin = params.bottomMargin = DensityUtil.dip2px(this, 10);
        view.setLayoutParams(params);
        return view;
    }

    private void addFavorite() {
        // The id in the response is parsed and turned into a string. It is broadcast and stored
        // before the switch to the main thread, and only the final UI update runs there. The
        // broadcast also reaches this activity's own onFavoriteEvent.
        ApiClient2.getInstance().addFavorite(id)
                .map(PropertyDetailActivity::parseHouseId)
                .map(String::valueOf)
                .doOnNext(this::postFavoriteEvent)
                .doOnNext(this::setFavoriteId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onFavoriteAdded, throwable -> {
                    onFavoriteError(throwable);
                    // Puts the button back to unselected and enabled, undoing the disable done in
                    // onFavoriteClick so the user can retry.
                    updateFavoriteButton(false);
                });
    }

    /**
     * Reads the integer "id" field of the add response; addFavorite stores it as favoriteId.
     */
    private static Integer parseHouseId(JSONObject jsonObject) throws Exception {
        return jsonObject.getInteger("id");//添加收藏成功后返回的收藏id
    }

    private void postFavoriteEvent(String favoriteId) throws Exception {
        // Reuses DownloadItemInfo as the event: house id, favorite id, and true for favorited, as
        // decoded in onFavoriteEvent.
        EventBus.getDefault().post(new DownloadItemInfo(id, favoriteId, true));
    }

    private void onFavoriteAdded(String favoriteId) throws Exception {//添加完成后的逻辑
        updateFavoriteButton(true);
    }

    private static void onFavoriteError(Throwable throwable) throws Exception {

    }

    private void setFavoriteId(String s) {
        favoriteId = s;
    }

    private void cancelFavorite() {
        // Deletes using the stored favoriteId and clears it on success. Unlike addFavorite, no
        // event is posted, so other pages are not told of the removal.
        ApiClient2.getInstance().deleteFavNewHouses(favoriteId)
                .doOnNext(this::clearFavoriteId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onFavoriteCancelled, throwable -> {
                    onCancelError(throwable);
                    // On failure the button goes back to selected and enabled, matching the
                    // favorite that still exists.
                    updateFavoriteButton(true);
                });
    }

    private void clearFavoriteId(String s) throws Exception {
        favoriteId = null;
    }

    private void onFavoriteCancelled(String favoriteId) throws Exception {
        updateFavoriteButton(false);
    }

    private static void onCancelError(Throwable throwable) throws Exception {

    }

    /**
     * The button's selected state, not favoriteId, picks add or cancel. It is disabled until a
     * response arrives, to block repeat requests. Logged-out users are sent to login and the
     * button stays enabled.
     */
    private void onFavoriteClick(View v) {
        if (SessionManager.getInstance().isLoggedIn()) {
            if (v.isSelected()) { //已选中的话就是要取消收藏
                cancelFavorite();
            } else { //没有选中的话是要添加收藏
                addFavorite();
            }
            v.setEnabled(false);
        } else {
            trackEvent("收藏", "去登录");
            goToLogin();
        }
    }

    private void showBookingDialog() {
        // houseId becomes a string here, so a missing extra is passed as "-1".
        BaseContainerView view = new PostBookingHouseInfoView(this, houseId + "", communityName);
        // The cast through Object allows the instanceof check on a view type. Dialog instances go
        // through VdsAgent.showDialog, and anything else uses the view's own show.
        if (!((Object) view instanceof Dialog)) {
            view.show();
        } else {
            VdsAgent.showDialog((Dialog) (Object) view);
        }
    }

    /**
     * Every field is shown with the placeholder "暂无数据" when a string is empty, or a number is at
     * its -1 default or out of range. After that it builds the tabs and the bottom toolbar.
     */
    @SuppressLint("SetTextI18n")
    private void initData() {
        propertyNameText.setText(StringUtils.isNotEmpty(communityName) ? communityName : "暂无数据");

        //楼盘特色
        String features = houseFeatures.replaceAll("[\\[\\]]", "")
                .replaceAll("\"", "");
        XLog.d("打印楼盘特色1", features + "");
        featuresText.setText(StringUtils.isNotEmpty(features) ? features : "暂无数据");

        // Appends the unit per square meter, e.g. "12000" becomes "12000元/m²".
        avgPriceText.setText(StringUtils.isNotEmpty(avgPrice) ? avgPrice + "元/m" + "\u00B2" : "暂无数据");
        propertyTypeText.setText(StringUtils.isNotEmpty(propertyType) ? propertyType : "暂无数据");
        buildTypeText.setText(StringUtils.isNotEmpty(constructionCategory) ? constructionCategory : "暂无数据");

        if (StringUtils.isNotEmpty(renovate)) {
            decorationText.setText(renovate);
        } else {
            decorationText.setText("暂无数据");
        }

        // Any non-positive value, including the -1 default, shows the placeholder; 70 shows "70年".
        if (propertyAge > 0) {
            propertyRightsText.setText(propertyAge + "年");
        } else {
            propertyRightsText.setText("暂无数据");
        }
        totalPriceText.setText(totalPrice);
        developerText.setText(StringUtils.isNotEmpty(estateDeveloper) ? estateDeveloper : "暂无数据");
        buildAreaText.setText(StringUtils.isNotEmpty(districtName) ? districtName : "暂无数据");
        addressText.setText(StringUtils.isNotEmpty(address) ? address : "暂无数据");

        //销售状态 0:待售 1在售 2售罄
        if (sellState == 0) {
            sellStateText.setText("待售");
        } else if (sellState == 1) {
            sellStateText.setText("在售");
        } else if (sellState == 2) {
            sellStateText.setText("售罄");
        } else {
            // Any other code, including the -1 default when the extra is missing, falls through to
            // the placeholder.
            sellStateText.setText("暂无数据");
        }

        sellAddressText.setText(StringUtils.isNotEmpty(sellAddress) ? sellAddress : "暂无数据");

        recentlyOpenText.setText(StringUtils.isNotEmpty(openTime) ? openTime : "暂无数据");
        handOverText.setText(StringUtils.isNotEmpty(commitHouse) ? commitHouse : "暂无数据");

        // Areas need to be strictly positive, so 0 counts as no data; 5000 shows "5000平方米".
        if (landArea > 0) {
            floorAreaText.setText(landArea + "平方米");
        } else {
            floorAreaText.setText("暂无数据");
        }

        if (constructionArea > 0) {
            constructionAreaText.setText(constructionArea + "平方米");
        } else {
            constructionAreaText.setText("暂无数据");
        }

        // Ratios only treat negatives as missing, so 0 shows as "0.0" while the -1 default shows
        // the placeholder; 2.5 shows "2.5".
        if (volumeRatio < 0) {
            volumeRateText.setText("暂无数据");
        } else {
            volumeRateText.setText(volumeRatio + "");
        }
        if (greeneryRatio < 0) {
            greenRateText.setText("暂无数据");
        } else {
            greenRateText.setText(greeneryRatio + "");
        }

        planParkingText.setText(StringUtils.isNotEmpty(planParking) ? planParking : "暂无数据");
        parkingRatioText.setText(StringUtils.isNotEmpty(parkingRatio) ? parkingRatio : "暂无数据");
        // Building and household counts treat 0 and the -1 default alike as no data.
        if (totalBuilding <= 0) {
            planBuildingText.setText("暂无数据");
        } else {
            planBuildingText.setText(totalBuilding + "");
        }

        if (totalNum <= 0) {
            planHouseholdsText.setText("暂无数据");
        } else {
            planHouseholdsText.setText(totalNum + "");
        }

        propertyCompanyText.setText(StringUtils.isNotEmpty(propertyCompany) ? propertyCompany : "暂无数据");
        // A fee of 2.5 shows "2.5元/平方米·月"; 0 or the -1 default shows the placeholder.
        if (propertyCosts > 0) {
            propertyFeeText.setText(propertyCosts + "元/平方米·月");
        } else {
            propertyFeeText.setText("暂无数据");
        }

        heatTypeText.setText(StringUtils.isNotEmpty(heating) ? heating : "暂无数据");
        gasTypeText.setText(StringUtils.isNotEmpty(gas) ? gas : "暂无数据");
        waterTypeText.setText(StringUtils.isNotEmpty(water) ? water : "暂无数据");
        powerTypeText.setText(StringUtils.isNotEmpty(electricity) ? electricity : "暂无数据");

        PresaleAdapter presaleAdapter = new PresaleAdapter(this, preSellList);
        preSaleListView.setAdapter(presaleAdapter);

        tabLayout.addTab(tabLayout.newTab().setText("基本信息"));
        tabLayout.addTab(tabLayout.newTab().setText("销售信息"));
        tabLayout.addTab(tabLayout.newTab().setText("小区概况"));
        // The permit tab is only added when the list has entries, so position 3 exists only then.
        if (preSellList.size() > 0) {
            tabLayout.addTab(tabLayout.newTab().setText("预售许可证"));
        }
        // Tab positions follow the order the tabs were added above. Each case shows its layout and
        // hides the other three.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                String result = "";
                switch (tab.getPosition()) {
                    case 0:
                        baseInfoLayout.setVisibility(View.VISIBLE);
                        sellInfoLayout.setVisibility(View.GONE);
                        communityOverviewLayout.setVisibility(View.GONE);
                        preSaleLayout.setVisibility(View.GONE);
                        result = "选中基本信息";
                        break;
                    case 1:
                        sellInfoLayout.setVisibility(View.VISIBLE);
                        baseInfoLayout.setVisibility(View.GONE);
                        communityOverviewLayout.setVisibility(View.GONE);
                        preSaleLayout.setVisibility(View.GONE);
                        result = "选中销售信息";
                        break;
                    case 2:
                        communityOverviewLayout.setVisibility(View.VISIBLE);
                        baseInfoLayout.setVisibility(View.GONE);
                        sellInfoLayout.setVisibility(View.GONE);
                        preSaleLayout.setVisibility(View.GONE);
                        result = "选中小区概况";
                        break;
                    case 3:
                        preSaleLayout.setVisibility(View.VISIBLE);
                        baseInfoLayout.setVisibility(View.GONE);
                        sellInfoLayout.setVisibility(View.GONE);
                        communityOverviewLayout.setVisibility(View.GONE);
                        // Returns straight away, so the permit tab logs nothing, unlike the other
                        // three cases.
                        return;

                    default:
                        return;
                }
                XLog.d(result, "是的");
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        //底部按钮
        List<ToolBarConfig> itemList = new ArrayList<>();
        // Each key becomes the tag matched in clickListener. With weights 1, 2 and 2 the favorite
        // button gets one fifth of the bar's width. Without the phone item the split is one third
        // and two thirds.
        itemList.add(new ToolBarConfig.Builder().setKey("favorite").setIcon("&#xe624;").setText("收藏").setWeight(1).setSkin(6).build());
        itemList.add(new ToolBarConfig.Builder().setKey("booking_room").setIcon("&#xe602;").setText("预约看房").setWeight(2).setSkin(3).build());
        if (StringUtils.isNotEmpty(sellTel)) {
            Log.d("电话咨询", "Ok?");
            itemList.add(new ToolBarConfig.Builder().setKey("phone_ask").setIcon("&#xe608;").setText("电话咨询").setWeight(2).setSkin(2).build());
        }
        buildToolBar(itemList);
    }

    /**
     * Widgets get zero width with a weight, so the width is shared by weight. A divider is
     * inserted before an item only when that next item has skin 1 or 4, so the skins 6, 3 and 2
     * used in initData get no dividers.
     */
    private void buildToolBar(List<ToolBarConfig> items) {
        int size = items.size();
        // Clearing first lets the bar be rebuilt without duplicating buttons.
        toolBarLayout.removeAllViews();
        for (int i = 0; i < size; i++) {
            ToolBarConfig item = items.get(i);
            ToolBarView toolBarView = new ToolBarView(this, item);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
            params.weight = item.getWeight();
            toolBarView.setLayoutParams(params);
            toolBarView.setOnClickListener(clickListener);
            toolBarLayout.addView(toolBarView);
            if (i < size - 1) {
                ToolBarConfig nextItem = items.get(i + 1);
                int nextSkin = nextItem.getSkin();
                if (nextSkin == 1 || nextSkin == 4) {
                    View view = createDivider();
                    toolBarLayout.addView(view);
                }
            }
        }
        //如果楼盘的收藏ID不为空(代表已经收藏了)，那么按钮改为用户已经喜爱了该楼盘
        if (StringUtils.isNotEmpty(favoriteId)) {
            RelativeLayout toolBarView = (ToolBarView) toolBarLayout.findViewWithTag("favorite");
            toolBarView.setEnabled(true);
            toolBarView.setSelected(true);
            IconTextView icon = toolBarView.findViewWithTag("icon");
            icon.setTextColor(Color.parseColor("#EF6F7C"));
            icon.setText(R.string.icon_found_liked);
        }
    }

    /**
     * Sends a single action-to-value pair under the event id "login" through MobclickAgent.
     */
    private void trackEvent(String event, String value) {
        HashMap<String, String> map = new HashMap<>();
        map.put(event, value);
        MobclickAgent.onEvent(this, "login", map);
    }

    /**
     * Only the telephone text uses this listener; toolbar buttons use clickListener instead.
     */
    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.telephone:
                PhoneCallHelper.INSTANCE.callPhone(context, "4000000000");
                break;
            default:
                break;
        }
    }

    /**
     * Delivered on the main thread. Events for other ids are ignored. Otherwise the task name
     * carries the favorite id and the enabled flag carries the favorited state, as posted by
     * postFavoriteEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFavoriteEvent(DownloadItemInfo downloadItemInfo) {
        if (downloadItemInfo.getTaskId() != id) {
            return;
        }
        favoriteId = downloadItemInfo.getTaskName();
        updateFavoriteButton(downloadItemInfo.isEnabled());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate, so this destroyed activity no longer receives
        // favorite events.
        EventBus.getDefault().unregister(this);
    }
}
