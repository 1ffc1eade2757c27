package com.peldavik.house.newhouse;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONArray;
import com.google.android.material.tabs.TabLayout;
import com.peldavik.base.util.StringUtils;
import com.peldavik.house.account.session.SessionManager;
import com.peldavik.house.data.api.ApiClient;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.db.entity.NewHouse;
import com.peldavik.house.data.model.FavShortResponse;
import com.peldavik.house.data.model.HouseAgent;
import com.peldavik.house.data.model.NewHouseImageInfo;
import com.peldavik.house.ui.activity.BaseActivity;
import com.peldavik.house.ui.view.PostBookingHouseInfoView;

import app.house.binding.ActivityNewHouseDetailBinding;
import app.house.binding.NewHouseDetailBaseInfoBinding;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Map;

/**
 * 新房(楼盘)详情: 基本信息、收藏、预约看房/报名、经纪人栏, 以及楼盘详情、户型、相册、动态的入口。
 * 楼盘 id 放在 "id" 里, 经纪人分享进来时 "agentCode" 带上分享经纪人。
 */
public class NewHouseDetailActivity extends BaseActivity implements View.OnClickListener {
    private static final String EXTRA_AGENT_CODE = "agentCode";
    private static final String[] TABS = {"楼盘详情", "相册", "户型", "动态"};

    private ActivityNewHouseDetailBinding binding;
    private NewHouseDetailBaseInfoBinding baseInfo;
    private int houseId;
    private String agentCode;
    private NewHouse house;
    private String favId;

    public static void start(Context context, int houseId) {
        Intent intent = new Intent(context, NewHouseDetailActivity.class);
        intent.putExtra("id", houseId);
        context.startActivity(intent);
    }

    public static void startWithAgent(Context context, int houseId, String agentCode) {
        Intent intent = new Intent(context, NewHouseDetailActivity.class);
        intent.putExtra("id", houseId);
        intent.putExtra(EXTRA_AGENT_CODE, agentCode);
        context.startActivity(intent);
    }

    @Override
    protected String getPageName() {
        return "新房详情页";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNewHouseDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        houseId = getIntent().getIntExtra("id", 0);
        agentCode = getIntent().getStringExtra(EXTRA_AGENT_CODE);

        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        baseInfo = NewHouseDetailBaseInfoBinding.inflate(getLayoutInflater(), content, true);
        binding.scrollView.addView(content);

        binding.actionBar.setOnBackClickListener(v -> finish());
        binding.actionBar.setOnFavClickListener(v -> onFavoriteClick());
        for (String tab : TABS) {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(tab), false);
        }
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                openTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                openTab(tab.getPosition());
            }
        });
        baseInfo.btnAddFav.setOnClickListener(this);
        baseInfo.propertyDetailLayout.setOnClickListener(this);
        binding.floatAd.setOnClickListener(this);
        binding.appointmentView.setOnClickListener(this);
        binding.callPhoneView.setOnClickListener(this);
        binding.imChatView.setOnClickListener(this);
        binding.refreshLayout.setOnRefreshListener(layout -> loadHouse());
        loadHouse();
        loadFavorite();
    }

    private void loadHouse() {
        addDisposable(ApiClient2.getInstance().getNewHouseDetail(houseId, agentCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showHouse, error -> binding.refreshLayout.finishRefresh(false)));
    }

    private void showHouse(NewHouse newHouse) {
        house = newHouse;
        binding.refreshLayout.finishRefresh();
        baseInfo.name.setText(newHouse.getCommunity_name());
        baseInfo.priceAvg.setText(StringUtils.isNotEmpty(newHouse.getPrice_avg()) ? newHouse.getPrice_avg() + "元/㎡" : "待定");
        baseInfo.houseAddress.setText(newHouse.getAddress());
        baseInfo.developer.setText(newHouse.getEstate_developer());
        baseInfo.houseType.setText(newHouse.getHouse_type());
        baseInfo.lastOpenTime.setText(newHouse.getOpen_time());
        baseInfo.commitTime.setText(newHouse.getCommit_house());
        baseInfo.recommendReasonText.setText(newHouse.getRecommend_reason());
        // 有展示经纪人时才有电话和在线咨询
        HouseAgent agent = newHouse.getShowAgentData();
        int agentVisibility = agent == null ? View.GONE : View.VISIBLE;
        binding.imChatView.setVisibility(agentVisibility);
        binding.callPhoneView.setVisibility(agent != null || StringUtils.isNotEmpty(newHouse.getSell_tel()) ? View.VISIBLE : View.GONE);
    }

    /**
     * 收藏 id 从收藏短列表里按楼盘 id 找, 没有收藏时为空。
     */
    private void loadFavorite() {
        if (!SessionManager.getInstance().isLoggedIn()) {
            return;
        }
        addDisposable(ApiClient.getInstance().getFavShort()
                .map(this::findFavId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(id -> {
                    favId = id;
                    updateFavoriteView();
                }, error -> {
                }));
    }

    private String findFavId(FavShortResponse response) {
        if (response.getList() != null) {
            for (Map.Entry<String, Integer> entry : response.getList().entrySet()) {
                if (entry.getValue() != null && entry.getValue() == houseId) {
                    return entry.getKey();
                }
            }
        }
        return "";
    }

    private void updateFavoriteView() {
        boolean fav = StringUtils.isNotEmpty(favId);
        binding.actionBar.setIvFavChecked(fav);
        baseInfo.btnAddFav.setSelected(fav);
        baseInfo.btnAddFav.setText(fav ? "已收藏" : "收藏");
    }

    private void onFavoriteClick() {
        if (!SessionManager.getInstance().isLoggedIn()) {
            goToLogin();
            return;
        }
        if (StringUtils.isNotEmpty(favId)) {
            addDisposable(ApiClient.getInstance().deleteFavorite(favId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(s -> {
                        favId = "";
                        updateFavoriteView();
                    }, error -> {
                    }));
        } else {
            addDisposable(ApiClient.getInstance().addFavorite(houseId)
                    .map(json -> json.getString("id"))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(id -> {
                        favId = id;
                        updateFavoriteView();
                    }, error -> {
                    }));
        }
    }

    private void showBookingDialog() {
        String name = house == null ? "" : house.getCommunity_name();
        new PostBookingHouseInfoView(this, houseId + "", name).show();
    }

    private void callPhone() {
        HouseAgent agent = house.getShowAgentData();
        String tel = agent != null ? agent.getTelephone() : house.getSell_tel();
        startActivity(new Intent(Intent.ACTION_DIAL, android.net.Uri.parse("tel:" + tel)));
    }

    private void openPropertyDetail() {
        Intent intent = new Intent(this, PropertyDetailActivity.class);
        intent.putExtra("id", houseId);
        intent.putExtra("houseId", houseId);
        intent.putExtra("name", house.getCommunity_name());
        intent.putExtra("houseCommunityName", house.getCommunity_name());
        intent.putExtra("houseFeatures", house.getFeature());
        intent.putExtra("housePriceAvg", house.getPrice_avg());
        intent.putExtra("propertyType", house.getProperty_type());
        intent.putExtra("constructionCategory", house.getConstruction_category());
        intent.putExtra("renovate", house.getRenovate());
        intent.putExtra("propertyAge", house.getProperty_age());
        intent.putExtra("estateDeveloper", house.getEstate_developer());
        intent.putExtra("districtName", house.getDistrict_name());
        intent.putExtra("address", house.getAddress());
        intent.putExtra("sellState", house.getSell_state());
        intent.putExtra("sellAddress", house.getSell_address());
        intent.putExtra("openTime", house.getOpen_time());
        intent.putExtra("commitHouse", house.getCommit_house());
        intent.putExtra("landArea", house.getLand_area());
        intent.putExtra("constructionArea", house.getConstruction_area());
        intent.putExtra("volumeRatio", house.getVolume_ratio());
        intent.putExtra("greeneryRatio", house.getGreenery_ratio());
        intent.putExtra("planParking", house.getParking());
        intent.putExtra("parkingRatio", house.getParking_ratio());
        intent.putExtra("total_building", house.getTotal_building());
        intent.putExtra("total_num", house.getTotal_num());
        intent.putExtra("propertyCompany", house.getProperty_company());
        intent.putExtra("propertyCosts", house.getProperty_costs());
        intent.putExtra("heating", house.getHeating());
        intent.putExtra("gas", house.getGas());
        intent.putExtra("water", house.getWater());
        intent.putExtra("electricity", house.getElectricity());
        ArrayList<String> preSell = new ArrayList<>();
        JSONArray array = house.getPre_sell();
        if (array != null) {
            for (int i = 0; i < array.size(); i++) {
                preSell.add(array.getString(i));
            }
        }
        intent.putStringArrayListExtra("preSell", preSell);
        intent.putExtra("sellTel", house.getSell_tel());
        startActivity(intent);
    }

    private void openAlbum() {
        Intent intent = new Intent(this, NewHouseAlbumActivity.class);
        intent.putParcelableArrayListExtra("imgInfoList", new ArrayList<NewHouseImageInfo>(house.getImageInfoList()));
        intent.putExtra("index", 0);
        startActivity(intent);
    }

    private void openTab(int position) {
        if (house == null) {
            return;
        }
        if (position == 0) {
            openPropertyDetail();
        } else if (position == 1) {
            openAlbum();
        } else if (position == 2) {
            NewHouseRoomTypeListActivity.start(this, houseId, house.getShowAgentData());
        } else {
            startActivity(new Intent(this, NewHouseDynamicListActivity.class).putExtra("id", houseId)
                    .putExtra("name", house.getCommunity_name()).putExtra("telephone", house.getSell_tel()));
        }
    }

    @Override
    public void onClick(View v) {
        if (v == baseInfo.btnAddFav) {
            onFavoriteClick();
        } else if (house == null) {
            return;
        } else if (v == baseInfo.propertyDetailLayout) {
            openPropertyDetail();
        } else if (v == binding.floatAd) {
            openAlbum();
        } else if (v == binding.appointmentView) {
            showBookingDialog();
        } else if (v == binding.callPhoneView || v == binding.imChatView) {
            callPhone();
        }
    }
}
