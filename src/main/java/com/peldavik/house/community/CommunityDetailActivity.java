/*
 * Shows the detail screen for one residential community. It resolves a community id from the
 * launching intent, then fires parallel RxJava requests for the community record, banner and float
 * ads, sale and auction houses, the score summary and the auction count; each response fills its
 * own section on the main thread. refreshCommunityInfo is the hub: it runs once with whatever
 * Community the intent carried (isLoaded false, basic text only) and again with the fetched record
 * (isLoaded true), which also fills the price chart, room tabs, images, nearby lists, map position
 * and claiming agent. Favorite state is shared through concernKey, written by checkConcernStatus
 * or concernCommunity and read by cancelConcern. The embedded map view and the ad banner get their
 * lifecycle calls forwarded from this activity's callbacks.
 */
package com.peldavik.house.community;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.urlscheme.UrlSchemeUtils;

import com.amap.api.services.core.LatLonPoint;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.peldavik.base.ui.toast.ToastUtils;
import com.peldavik.base.ui.view.ScrollViewEx;
import com.peldavik.base.ui.view.banner.Banner;
import com.peldavik.base.ui.view.banner.BannerTransformers;
import com.peldavik.base.ui.view.banner.loader.ImageLoader;
import com.peldavik.base.ui.view.font.FontManager;
import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.base.util.DensityUtil;
import com.peldavik.base.util.StatusBarUtil;
import com.peldavik.base.util.StringUtils;
import com.peldavik.base.util.TimeUtils;
import com.peldavik.chatuikit.conversation.ConversationActivity;
import com.peldavik.chatuikit.conversationlist.ConversationListViewModel;
import com.peldavik.chatuikit.data.db.entity.TbConversation;
import com.peldavik.chatuikit.message.CommunityMessageContent;
import com.peldavik.common.view.widget.AccountContactBar;
import com.peldavik.house.R;
import com.peldavik.house.account.session.SessionManager;
import com.peldavik.house.agent.AgentDetailActivity;
import com.peldavik.house.auction.AuctionDetailActivity;
import com.peldavik.house.auction.AuctionListActivity;
import com.peldavik.house.city.CityManager;
import com.peldavik.house.config.CallAgent;
import com.peldavik.house.config.PreferenceStore;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.api.HttpErrorConsumer;
import com.peldavik.house.data.model.AdInfo;
import com.peldavik.house.data.model.AgentRecommendHouse;
import com.peldavik.house.data.model.AuctionCount;
import com.peldavik.house.data.model.BaseCommunity;
import com.peldavik.house.data.model.BaseHouse;
import com.peldavik.house.data.model.Community;
import com.peldavik.house.data.model.CommunityAgentComment;
import com.peldavik.house.data.model.CommunityComment;
import com.peldavik.house.data.model.CommunityScore;
import com.peldavik.house.data.model.HouseAgent;
import com.peldavik.multibase.network.data.response.HttpError;
import com.peldavik.house.data.model.ImageInfo;
import com.peldavik.house.data.model.ListItem;
import com.peldavik.house.data.model.ListResponse;
import com.peldavik.house.data.repository.CommunityFavRepository;
import com.peldavik.house.data.statistic.StatisticEventManager;
import com.peldavik.house.map.MapActivity;
import com.peldavik.house.renthouse.RentingHouseListActivity;
import com.peldavik.house.secondhouse.AgentRecommendHouseAdapter;
import com.peldavik.house.secondhouse.HotAuctionHouseAdapter;
import com.peldavik.house.secondhouse.HouseDetailActivity;
import com.peldavik.house.secondhouse.HouseListActivity;
import com.peldavik.house.secondhouse.HouseListAdapter;
import com.peldavik.house.secondhouse.RecommendHouseAdapter;
import com.peldavik.house.share.ShareDialog;
import com.peldavik.house.share.ShareInfo;
import com.peldavik.house.ui.activity.BaseActivity;
import com.peldavik.cordovaplugin.imagepager.activity.ImagePagerActivity;
import com.peldavik.house.ui.adapter.BannerPagerAdapter;
import com.peldavik.house.ui.adapter.CommunityListAdapter;
import com.peldavik.house.ui.adapter.RecommendAdapter;
import com.peldavik.house.ui.radar.CustomRadarChart;
import com.peldavik.house.ui.radar.IconXAxis;
import com.peldavik.house.ui.view.map.HouseDetailsMapLayout;
import com.peldavik.multibase.vm.BaseViewModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 小区详情
 */

public class CommunityDetailActivity extends BaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener {

    private static final String LOG_TAG = "CommunityDetailActivity";
    /**
     * Intent key for a plain int community id; when present it overrides the id of a serialized
     * Community passed under EXTRA_COMMUNITY, and start() launches with only this key.
     */
    public static final String EXTRA_COMMUNITY_ID = "params-community-id";
    /**
     * Intent key for a serialized Community; onItemClick passes one that holds only an id, so the
     * first refreshCommunityInfo pass can see mostly empty fields.
     */
    public static final String EXTRA_COMMUNITY = "community";
    private NavigationView navigationView;
    private ViewPager imageViewPager;
    private TextView imageIndexText;
    private TextView descText;
    private TextView expandArrow;
    private TextView concernButton;
    private TextView concernedButton;
    private TextView saleHouseCount;
    private TextView rentHouseCount;
    private TextView auctionHouseCount;
    private LineChart priceChart;
    /**
     * Favorite record key returned by the favorites repository; cancelConcern passes it back to
     * remove the favorite, so checkConcernStatus or concernCommunity must have set it first.
     */
    private String concernKey;
    /**
     * Null until the intent supplies one or the network load finishes; the open* and share methods
     * return early while it is null.
     */
    private Community community;
    private int statusBarHeight;
    private int communityId;
    private TextView communityNameText;
    private LinearLayout recommendContainer;
    private View recommendLayout;
    private HouseListAdapter houseListAdapter;
    private int themeColor;
    private View moreInfoLayout;
    private View saleHouseLayout;
    private View auctionHouseLayout;
    private View newHouseIcon;

    private TextView saleHouseTitle;
    private LinearLayout saleHouseTabLayout;
    private TextView gasText;
    private TextView parkingText;
    private TextView heatingText;
    private TextView volumeRatioText;
    private TextView  propertyAgeText;
    private TextView  greeneryRatioText;
    private TextView  propertyCostsText;
    private TextView  constructionTimeText;
    private TextView  constructionCategoryText;
    private TextView  dealInfoTitle;
    private CommunityListAdapter nearbyCommunityAdapter;

    private RecyclerView saleHouseList;
    private RecyclerView auctionHouseList;

    /**
     * Login state seen at the previous onResume. It starts false, so a signed-in user gets a
     * favorite check on the first resume, and signing in later triggers another check.
     */
    private boolean wasLoggedIn;
    /**
     * Score summary kept by showCommentSummary; openAgentComments does nothing until it is set.
     */
    private CommunityComment communityComment;
    private TextView avgScoreText;
    private CustomRadarChart radarChart;
    private LinearLayout agentCommentLayout;
    private View scoreLayout;
    private Banner adBanner;
    private ImageView floatAdImage;
    private TextView mapWatchAllButton;
    private HouseDetailsMapLayout mapLayout;


    /**
     * Banner ads in display order; a banner position is used directly as an index into this list.
     */
    private List<AdInfo> adList;
    /**
     * First ad of the float-ad response; null while nothing has loaded, which makes onFloatAdClick
     * a no-op.
     */
    private AdInfo floatAd;

    /**
     * Thumbnail urls for the header pager; their count also drives the page index text.
     */
    private ArrayList<String> imageUrls;
    /**
     * Full-size urls in the same order as imageUrls, handed to the full-screen image viewer.
     */
    private ArrayList<String> imageBigUrls;

    /**
     * Scroll distance in pixels over which the title bar fades from transparent to opaque; set
     * from 250dp in onCreate.
     */
    private int headerHeightPx;

    private AccountContactBar agentContactBar;
    private ConversationListViewModel conversationViewModel;


    /**
     * The id is resolved in two steps: first from a serialized Community, then overridden by the
     * int extra if one is present. A Community with id 12 plus EXTRA_COMMUNITY_ID 34 loads
     * community 34; with no int extra the default -1 is ignored and 12 stays.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_detail);
        StatusBarUtil.adjustForStatusBar(this, findViewById(R.id.navigation));
        statusBarHeight = StatusBarUtil.getStatusBarHeight(this);
        themeColor = getResources().getColor(R.color.theme_green);

        community = (Community)getIntent().getSerializableExtra(EXTRA_COMMUNITY);
        if (community != null) {
            communityId = community.getId();
        }
        int id = getIntent().getIntExtra(EXTRA_COMMUNITY_ID, -1);
        if (id != -1) {
            communityId = id;
        }
        // 250dp converted to pixels for the current density, e.g. 750px at density 3.
        headerHeightPx = DensityUtil.dp2px(this, 250);


        wasLoggedIn = false;

        // initView must run before loadCommunityData, because the first refreshCommunityInfo pass
        // and every load callback write into views it looks up; mapLayout is also found there, so
        // its onCreate has to come after.
        initView();
        Map<String, String> data = new HashMap<>();
        data.put("communityId", String.valueOf(communityId));
        // Records a view event keyed by the resolved community id.
        StatisticEventManager.getInstance().trackEvent("watch_community", data);
        loadCommunityData();
        // The map view needs the saved state forwarded; onResume, onPause, onDestroy and
        // onSaveInstanceState below forward the matching calls.
        mapLayout.onCreate(savedInstanceState);
    }

    private void initNavigation() {
        navigationView = findViewById(R.id.navigation);
        navigationView.setOnNavigationListener(this);
        // Alpha 0 makes updateTitleAlpha pick the transparent, untitled bar, matching the page at
        // its top scroll position.
        updateTitleAlpha(0);
    }


    private void initBanner() {
        adBanner = findViewById(R.id.ad_banner);
        adBanner.setBannerStyle(Banner.CIRCLE_INDICATOR);
        // Glide is given the application context, so banner image requests are bound to the
        // application rather than to this activity.
        adBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                Glide.with(context.getApplicationContext()).load(path).into(imageView);

            }
        });
        adBanner.setBannerAnimation(BannerTransformers.DEFAULT);
        adBanner.setAutoPlay(true);
        // Auto-play advances every 3000 ms; onStart and onStop resume and pause it.
        adBanner.setDelayTime(3000);
        adBanner.setIndicatorGravity(Banner.CENTER);
        // The banner's position is passed straight through and used as an index into adList.
        adBanner.setOnBannerListener(position -> onAdBannerClick(position));

    }


    /**
     * Looks up the score section views and sets the radar chart's fixed styling; the data, axis
     * labels and icons are applied later by showScoreRadar and setRadarIcons once the summary
     * loads.
     */
    private void initScoreRadar() {
        scoreLayout = findViewById(R.id.community_score_layout);
        avgScoreText = findViewById(R.id.avg_score);
        agentCommentLayout = findViewById(R.id.agent_comment_layout);
        findViewById(R.id.agent_comment_watch_more).setOnClickListener((v)->onCommentsMoreClick(v));
        radarChart = findViewById(R.id.radar_chart);

        // 不显示图例
        radarChart.getLegend().setEnabled(false);

        // With rotation off the spokes stay at fixed angles, so the labels and icons attached per
        // spoke index stay in place.
        radarChart.setRotationEnabled(false);
        radarChart.setWebAlpha(100);

        // 不显示描述信息
        radarChart.getDescription().setEnabled(false);

        radarChart.setWebColor(Color.parseColor("#dcdcdc"));
        radarChart.setWebColorInner(Color.parseColor("#dcdcdc"));
    }

    private void onCommentsMoreClick(View view) {
        openAgentComments();
    }

    /**
     * Does nothing until loadCommentSummary has delivered; the list screen receives the community
     * id together with the already-fetched score list and average score.
     */
    private void openAgentComments() {
        if (communityComment == null) {
            return;
        }
        Intent intent = new Intent(this, CommunityAgentCommentListActivity.class);
        intent.putExtra("id", communityId);
        intent.putExtra("scoreList", communityComment.getScoreList());
        intent.putExtra("avgScore", communityComment.getAvgScore());
        startActivity(intent);
    }

    /**
     * 点击户型标签打开房源列表
     *
     */
    private void onRoomCountClick(Community.RoomCount roomCount, View view) {
        openRoomCountHouses(roomCount);
    }

    /**
     * Opens the house list restricted to this community and one room count; the filter map carries
     * rooms and cid. It reads community.getName(), which is fine because room tabs are only built
     * by showRoomCounts from a loaded community.
     */
    private void openRoomCountHouses(Community.RoomCount roomCount) {
        Intent intent = new Intent(CommunityDetailActivity.this, HouseListActivity.class);
        intent.putExtra("communityId", String.valueOf(communityId));
        intent.putExtra("communityName", community.getName());
        intent.putExtra("containerFilter", true);
        Map<String, String> params = new HashMap<>();
        params.put("rooms", String.valueOf(roomCount.getRooms()));
        params.put("cid", String.valueOf(communityId));
        intent.putExtra("filterParams", (HashMap)params);
        startActivity(intent);
    }

    /**
     * 广告banner被点击
     * 
     * @param index
     */
    private void onAdBannerClick(int index) {
        // Clicks before any ads arrived or at a position past the list end are ignored, and an ad
        // with an empty action is not clickable.
        if (adList != null && adList.size() > 0) {
            if (index < adList.size()) {
                AdInfo ad = adList.get(index);
                String jumpURL = ad.getAction();
                if (StringUtils.isEmpty(jumpURL)) {
                    return;
                }
                UrlSchemeUtils.openUrl(jumpURL, this);
            }
        }
    }

    /**
     * Maps the vertical scroll offset linearly onto 0..255 across headerHeightPx and clamps at
     * 255. With a 750px header, y = 200 gives 68, still transparent because updateTitleAlpha
     * switches above 90, while y = 300 gives 102; any y of 750 or more gives 255.
     */
    private void onScrollChanged(int x, int y, int oldx, int oldy) {
        float alphaFloat = (float)y / headerHeightPx * 255;
        if (alphaFloat > 255f) {
            alphaFloat = 255f;
        }
        int alpha = (int)alphaFloat;
        updateTitleAlpha(alpha);
    }

    /**
     * An alpha of 90 or less keeps the bar transparent with an empty title over the header image;
     * above that the default skin is used with its background alpha set, and the community name
     * appears once it is non-empty.
     */
    private void updateTitleAlpha(int alpha) {
        if (alpha <= 90) {
            navigationView.setSkin(NavigationView.SKIN_TRANSPARENT);
            navigationView.setTextTitle("");
        }
        else {
            if (community != null) {
                if (StringUtils.isNotEmpty(community.getName())) {
                    navigationView.setTextTitle(community.getName());
                }
            }
            navigationView.setSkin(NavigationView.SKIN_DEFAULT);
            navigationView.getBackground().setAlpha(alpha);
        }
    }

    /**
     * 加载小区数据
     *
     */
    private void loadCommunityData() {
        // First pass with whatever Community the intent supplied, shown before the network
        // answers; isLoaded false restricts it to plain text fields.
        refreshCommunityInfo(false);

        // The fetched record replaces community and triggers the full pass through
        // onCommunityLoaded; a failure only reaches showError, which logs it.
        addDisposable(ApiClient2.getInstance().getCommunity(communityId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCommunityLoaded,
                        new HttpErrorConsumer(this::showError)));

        // These requests run alongside the community request and each other; each has its own
        // callback and none waits for another's result.
        loadDetailAds();
        loadCommunityFloatAd();
        loadSaleHouses();
        loadAuctionHouses();
        loadCommentSummary();
        loadAuctionCount(communityId);
    }

    // 加载拍卖房源数量
    private void loadAuctionCount(int communityId) {
        // Feeds the auction entry through showAuctionCount; errors are only logged.
        addDisposable(ApiClient2.getInstance().getAuctionCount(communityId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showAuctionCount,
                        new HttpErrorConsumer(this::showError)));
    }

    private void loadCommentSummary() {
        // On failure the whole score section is hidden rather than the error being logged.
        addDisposable(ApiClient2.getInstance().getCommunityComment(communityId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showCommentSummary,
                        this::hideScoreLayout));
    }

    private void hideScoreLayout(Throwable throwable) {
        scoreLayout.setVisibility(View.GONE);
    }

    /**
     * Called from the loaded pass of refreshCommunityInfo; a null agent id sends no request and
     * leaves the contact bar as the layout defines it.
     */
    private void loadAgentClaim(String agentId) {
        if (agentId == null) {
            return;
        }
        addDisposable(ApiClient2.getInstance().getClaimAgent(agentId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showClaimAgent,
                        new HttpErrorConsumer(this::showError)));
    }

    /**
     * A null agent hides the contact bar; otherwise the bar gets the avatar, name and brand
     * details, and its call, chat and agent actions are wired to this agent.
     */
    private void showClaimAgent(HouseAgent agent) {
        Log.e(LOG_TAG,"setCommunityClaimAgent: houseAgent"+agent);
        if (agent == null) {
            agentContactBar.setVisibility(View.GONE);
            return;
        }
        else{
            agentContactBar.setVisibility(View.VISIBLE);
        }
        agentContactBar.setAccountAvatar(agent.getPhoto());
        agentContactBar.setAccountName(agent.getName());
        agentContactBar.setBrandInfo(agent.getBrand_name(),agent.getHas_business_licence(),agent.getId());
        agentContactBar.setOnClickItemListener(new AccountContactBar.ContactBarListener() {
            @Override
            public void onCallClick() {
                callAgent(agent);
            }

            @Override
            public void onChatClick() {
                // Starting a chat only asks the view model to create a conversation; the observer
                // registered in initView opens it once the new conversation is posted.
                conversationViewModel.createConversation(agent.getId() ,1);
            }

            @Override
            public void onAgentClick() {
                openAgentDetail(agent);
            }
        });


    }

    private void openAgentDetail(HouseAgent agent) {
        AgentDetailActivity.start(context, agent.getId(),agent.getName());

    }

    /**
     * Asks the favorites repository for this community's favorite key, stores it in concernKey,
     * and treats a non-empty key as favorited. A query error falls back to showing the
     * not-favorited button.
     */
    private void checkConcernStatus() {
        addDisposable(CommunityFavRepository.getInstance(this)
                .queryFavoriteId(communityId)
                .doOnNext(this::setConcernKey)
                .map(StringUtils::isNotEmpty)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setConcernState,
                        this::onFavShortError));
    }

    private void setConcernKey(String key) {
        concernKey = key;
    }

    /**
     * Writes the community into the views. With isLoaded false only plain fields are set and the
     * second-hand entry stays hidden; with true it also fills the deal chart, sale title, room
     * tabs, new-house badge, images, nearby houses and communities, map position and claiming
     * agent. It returns at once while community is null.
     */
    private void refreshCommunityInfo(boolean isLoaded) {
        if (community == null) {
            return ;
        }
        gasText.setText(community.getGas());
        communityNameText.setText(community.getName());
        parkingText.setText(community.getParking());
        heatingText.setText(community.getHeating());

        // The sale count is only trusted from the fetched record, so the pre-load pass always
        // hides this entry, and a loaded count of zero hides it too.
        if (isLoaded && community.getHouses_count() != 0) {
            saleHouseCount.setText(community.getHouses_count() + "套");
            findViewById(R.id.second_house_layout).setVisibility(View.VISIBLE);
        }
        else {
            findViewById(R.id.second_house_layout).setVisibility(View.GONE);
        }

        // A rent count of zero or less hides the rent entry.
        int rentCount = community.getRents_count();
        if (rentCount > 0) {
            rentHouseCount.setText(rentCount + "套");
            findViewById(R.id.rent_house_layout).setVisibility(View.VISIBLE);
        }
        else {
            findViewById(R.id.rent_house_layout).setVisibility(View.GONE);
        }

        // 容积率
         if(community.getVolume_ratio()>0.0f){
             volumeRatioText.setText(String.valueOf(community.getVolume_ratio()));
         }else{
             volumeRatioText.setText("暂无数据");
         }

        // 物业年代
        propertyAgeText.setText(community.getProperty_age()+"年");

        descText.setText(community.getInstruction());
        //物业费用
        if(community.getProperty_costs()>0.0f){
            propertyCostsText.setText(community.getProperty_costs()+"元/㎡/月");
        }else{
            propertyCostsText.setText("暂无数据");
        }

        //绿化率
        if(community.getGreenery_ratio()>0.0f){
            // The ratio is a fraction: 0.35 becomes 35%. The int cast truncates, so 0.359 also
            // shows 35%.
            int greeneryRatio = (int) (community.getGreenery_ratio()*100);
            greeneryRatioText.setText(greeneryRatio+"%");
        }else{
            greeneryRatioText.setText("暂无数据");
        }

        //建设时间
        constructionTimeText.setText(String.valueOf(community.getConstruction_time()));

        //建设种类
        constructionCategoryText.setText(community.getConstruction_category());

        // 成交均价
        Community.PriceBean price = community.getPrice();
        if(isLoaded) {
            showDealInfo(price);
        }

        if (isLoaded) {
            int saleCount = community.getHouses_count();
            if (saleCount > 0) {
                saleHouseTitle.setText("小区在售" + community.getHouses_count() + "套房源");
                saleHouseLayout.setVisibility(View.VISIBLE);
            }
            else {
                saleHouseLayout.setVisibility(View.GONE);
            }

            // Room tabs, the badge, images, nearby lists and the map are only built from the
            // loaded record.
            showRoomCounts();

            updateNewHouseIcon();


            // 展示小区图片
            List<ImageInfo> images = community.getImages();
            showImages(images);

            // 周边房源
            List<BaseHouse> houseList = community.getHouses_nearby();
            showNearbyHouses(houseList);
            if (houseList == null || houseList.size() == 0) {
                recommendLayout.setVisibility(View.GONE);
            }
            else {
                recommendLayout.setVisibility(View.VISIBLE);
            }

            // 展示周边小区
            List<BaseCommunity> community_nearby = community.getCommunities_nearby3();
            // The nearby-community list is read without a null check, so the loaded record is
            // expected to carry a list, possibly empty.
            if (community_nearby.size() > 0) {
                findViewById(R.id.nearby_community_layout).setVisibility(View.VISIBLE);
                nearbyCommunityAdapter.replaceItems(community_nearby);
            } else {
                findViewById(R.id.nearby_community_layout).setVisibility(View.GONE);
            }

            //地图加载
            LatLonPoint lastLanLng = new LatLonPoint(community.getA_lat(), community.getA_lng());
            // The map point is built from the record's a_lat and a_lng, latitude first.
            mapLayout.setLocation(lastLanLng);
        }

        if(isLoaded){
            loadAgentClaim(community.getAgent_claim());
        }
    }

    /**
     * Turns the first series of the price trend into line entries with x starting at 1, so price i
     * sits at x = i + 1 and ListAxisFormatter maps it back to label i. Prices [100, 120, 130]
     * become (1,100), (2,120), (3,130). Values and highlighting are off, leaving a plain line with
     * solid dots in the theme color.
     */
    private LineData buildPriceChartData(Community.PriceBean price) {
        Community.PriceBean.PriceTrendBean priceTrend = price.getPrice_trend();
        List<Integer> prices = priceTrend.getData().get(0);
        int size = prices.size();
        ArrayList<Entry> entries = new ArrayList<>();

        for (int i = 0; i < size; i++) {
            // x 从 1 开始
            Entry e1 = new Entry(i + 1, prices.get(i));
            entries.add(e1);
        }

        LineDataSet ds = new LineDataSet(entries, "成交均价");
        ds.setLineWidth(1);
        ds.setCircleRadius(3);
        ds.setColor(themeColor);
        ds.setCircleColor(themeColor);
        ds.setDrawCircleHole(false);

        ds.setDrawValues(false);

        ds.setHighlightEnabled(false);

        return new LineData(ds);
    }

    /**
     * Hides the deal section when the price, its trend or the trend's x labels are missing or
     * empty; otherwise sets the title and plots the line. A positive average price is wrapped in a
     * colored font tag and placed in the title with the current year; otherwise the no-data title
     * gets only the year.
     */
    private void showDealInfo(Community.PriceBean price) {
        if (price == null) {
            findViewById(R.id.community_deal_info_layout).setVisibility(View.GONE);
            return;
        }

        Community.PriceBean.PriceTrendBean priceTrend = price.getPrice_trend();
        if (priceTrend == null) {
            findViewById(R.id.community_deal_info_layout).setVisibility(View.GONE);
            return;
        }
        List<String> xLabels = priceTrend.getX_ray();

        if (xLabels.size() <= 0) {
            findViewById(R.id.community_deal_info_layout).setVisibility(View.GONE);
            return;
        }

        // The title always names the current calendar year, not a year taken from the trend data.
        int year = TimeUtils.getCurrentYear();
        int averagePrice = price.getAvg_price();

        if (averagePrice > 0) {
            String colorHTML = "<font color=\"#019b79\">" + averagePrice + "</font>";
            String title = String.format(getResources().getString(R.string.community_deal_info_title), String.valueOf(year), colorHTML);
            dealInfoTitle.setText(Html.fromHtml(title));
        } else {
            String title = String.format(getResources().getString(R.string.community_deal_info_title_no_data), String.valueOf(year));
            dealInfoTitle.setText(title);
        }
        LineData lineData = buildPriceChartData(price);
        ListAxisFormatter xAxisFormatter = new ListAxisFormatter(xLabels);
        LineData chartData = lineData;
        XAxis xAxis = priceChart.getXAxis();
        // The axis spans 0 to labels + 1, leaving an empty slot on each side of the entries, which
        // run from 1 to the label count; 12 labels give an axis from 0 to 13.
        xAxis.setAxisMinValue(0f);
        xAxis.setAxisMaxValue((float)xLabels.size() + 1f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setValueFormatter(xAxisFormatter);

        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);

        priceChart.getAxisRight().setEnabled(false);

        priceChart.setDrawMarkerViews(true);
        priceChart.setData(chartData);
        priceChart.invalidate();
    }

    /**
     * Stores the summary for openAgentComments, then fills the average score, radar, comments and
     * icons. The section is visible only with more than three scores, the same threshold
     * showScoreRadar checks before drawing.
     */
    private void showCommentSummary(CommunityComment result) {
        communityComment = result;
        List<CommunityScore> scoreList = result.getScoreList();
        scoreLayout.setVisibility(scoreList.size() > 3 ? View.VISIBLE : View.GONE);
        avgScoreText.setText(String.valueOf(result.getAvgScore()));
        showScoreRadar(scoreList);

        // 评论
        List<CommunityAgentComment> agentCommentList = result.getAgentCommentList();
        showAgentComments(agentCommentList);

        // 评分图标
        loadScoreIcons(scoreList);
    }

    /**
     * Builds each comment row through the adapter and adds it directly into a LinearLayout inside
     * the scrolling page; existing rows are removed first so repeated calls do not stack them.
     */
    private void showAgentComments(List<CommunityAgentComment> commentList) {
        agentCommentLayout.removeAllViews();

        CommunityAgentCommentAdapter adapter = new CommunityAgentCommentAdapter(this, false);
        adapter.replaceItems(commentList);

        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            View view = adapter.getView(i, null, null);
            agentCommentLayout.addView(view);
        }
    }

    /**
     * Shows the new-house badge when the community's latest_prospect is positive and later than
     * the visit time stored for it; openCommunityHouseList stores that time in seconds, and
     * onResume calls this again so a time saved while away takes effect.
     */
    private void updateNewHouseIcon() {
        if (community == null) {
            return;
        }
        long history = PreferenceStore.getCommunityVisitTime(community.getCommunity_id());
        long latest = community.getLatest_prospect();
        if (latest > 0 && latest > history) {
            newHouseIcon.setVisibility(View.VISIBLE);
        }
        else {
            newHouseIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds one tab per room-count entry, in the list's order, after clearing the previous
     * tabs.
     */
    private void showRoomCounts() {
        List<Community.RoomCount> list =  community.getRoomCountList();
        saleHouseTabLayout.removeAllViews();

        TextView tabView;
        for (Community.RoomCount roomCount : list) {
            tabView = createRoomCountTab(roomCount);
            saleHouseTabLayout.addView(tabView);
        }
    }

    /**
     * An empty list hides the section. Otherwise a new HotAuctionHouseAdapter is built on each
     * call, the list gets a fixed 120dp height, and item clicks open the auction detail.
     */
    private void showAuctionHouses(List<? extends BaseHouse> houses) {
        if (houses.size() <= 0) {
            auctionHouseLayout.setVisibility(View.GONE);
            return;
        }

        auctionHouseLayout.setVisibility(View.VISIBLE);

        ViewGroup.LayoutParams params = auctionHouseList.getLayoutParams();

        params.height = DensityUtil.dp2px(this, 120);
        RecommendAdapter adapter = new HotAuctionHouseAdapter(this);
        adapter.setOnItemClickListener((v, index) -> onHotAuctionClick(adapter, v, index));

        auctionHouseList.setLayoutParams(params);
        auctionHouseList.setAdapter(adapter);
        adapter.setItems(houses);
    }

    /**
     * The type of the first item decides the adapter for the whole list: agent-recommended houses
     * get AgentRecommendHouseAdapter, anything else gets RecommendHouseAdapter with clicks opening
     * the house detail. An empty list, which also results when both the recommended and fallback
     * lists are empty, hides the section.
     */
    private void showSaleHouses(List<? extends BaseHouse> houses) {
        if (houses.size() <= 0) {
            saleHouseLayout.setVisibility(View.GONE);
            return;
        }

        saleHouseLayout.setVisibility(View.VISIBLE);
        BaseHouse house = houses.get(0);
        ViewGroup.LayoutParams params = saleHouseList.getLayoutParams();
        boolean agentRecommend = (house instanceof AgentRecommendHouse);
        int height;
        if (agentRecommend) {
            height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        else {
            height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        params.height = height;

        RecommendAdapter adapter;
        if (agentRecommend) {
            adapter = new AgentRecommendHouseAdapter(this);
        }
        else {
            adapter = new RecommendHouseAdapter(this);
            adapter.setOnItemClickListener((v, index) -> onRecommendHouseClick(adapter, v, index));
        }

        saleHouseList.setLayoutParams(params);
        saleHouseList.setAdapter(adapter);
        adapter.setItems(houses);
    }

    /**
     * The adapter is passed in so the click resolves its item from the same adapter that rendered
     * it.
     */
    private void onRecommendHouseClick(RecommendAdapter adapter, View v, int index) {
        openHouseDetail((BaseHouse) adapter.getItem(index));
    }

    private void onHotAuctionClick(RecommendAdapter adapter, View v, int index) {
        openAuctionDetail((BaseHouse) adapter.getItem(index));
    }

    /**
     * Replaces the intent-supplied community with the full record and runs the loaded pass.
     */
    private void onCommunityLoaded(Community data) throws Exception {
        community = data;
        refreshCommunityInfo(true);
    }

    /**
     * Fetches the agent-recommended houses and, only when that list is empty, switches to the
     * community's own house list through pickHousesOrFallback. The fallback observable is built up
     * front but is only subscribed to through flatMap when it is needed.
     */
    private void loadSaleHouses() {
        Observable<List<BaseHouse>> oneHouse = ApiClient2.getInstance().getCommunityHouses(communityId, 3);
        addDisposable(ApiClient2.getInstance().getRecommendHouses(communityId)
                .flatMap((list)->pickHousesOrFallback(oneHouse, list))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showSaleHouses,
                        new HttpErrorConsumer(this::showError)));
    }

    /**
     * A non-empty list is wrapped as a single emission; an empty one defers to the fallback
     * source.
     */
    private static ObservableSource<List<BaseHouse>> pickHousesOrFallback(Observable<List<BaseHouse>> fallback, List<BaseHouse> houses) throws Exception {
        if (houses.size() > 0) {
            return Observable.just(houses);
        }
        return fallback;
    }

    private void loadAuctionHouses() {
        // The hot auction list is requested without a community id; the list is unwrapped from the
        // response before reaching showAuctionHouses.
        addDisposable(ApiClient2.getInstance().getHotAuctionHouses()
                .map(ListResponse::getList)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showAuctionHouses,
                        new HttpErrorConsumer(this::showError)));
    }

    /**
     * 悬浮广告请求
     *
     */
    public void loadCommunityFloatAd() {
        // Requests the community float ad; a failure hides the ad image instead of going through
        // showError.
        addDisposable(ApiClient2.getInstance()
                .getAds("community_float_ad")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showFloatAd,
                        this::onFloatAdError));
    }

    /**
     * 广告banner请求
     *
     */
    public void loadDetailAds() {
        // Requests the banner ads; a failure hides the banner.
        addDisposable(ApiClient2.getInstance()
                .getAds("house_detail_ad")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showBannerAds,
                        this::onAdBannerError));
    }

    /**
     * A tap before the float ad has loaded does nothing.
     */
    private void onFloatAdClick() {
        if (floatAd == null) {
            return;
        }
        String action = floatAd.getAction();
        UrlSchemeUtils.openUrl(action, this);
    }

    /**
     * Null or empty results hide the banner and leave adList unchanged. Otherwise auto-play is
     * stopped before the images are replaced and restarted by start() afterwards.
     */
    private void showBannerAds(List<AdInfo> result) {
        if (result == null || result.size() == 0) {
            adBanner.setVisibility(View.GONE);
        }
        else {
            adList = result;

            // make sure pause the banner
            adBanner.stopAutoPlay();

            adBanner.setVisibility(View.VISIBLE);
            List<String> urls = new ArrayList<>();
            // Covers keep adList's order, so banner position i corresponds to adList.get(i) in
            // onAdBannerClick.
            for (AdInfo info : adList) {
                urls.add(info.getCover());
            }
            adBanner.setImages(urls);

            // Auto-start banner
            adBanner.start();
        }
    }

    // 请求广告出错
    private void onAdBannerError(Throwable error) throws Exception {
        adBanner.setVisibility(View.GONE);
        Log.e(LOG_TAG, String.valueOf(error.getMessage()));
    }
    
    private void onFloatAdError(Throwable error) throws Exception {
        floatAdImage.setVisibility(View.GONE);
        Log.e(LOG_TAG, String.valueOf(error.getMessage()));
    }

    /**
     * Only the first ad of the response is shown and kept for onFloatAdClick; house_default
     * appears while the cover loads.
     */
    private void showFloatAd(List<AdInfo> result) {
        if (result == null || result.size() == 0) {
            floatAdImage.setVisibility(View.GONE);
        }
        else {
            floatAd = result.get(0);
            floatAdImage.setVisibility(View.VISIBLE);
            Glide.with(getApplicationContext())
                    .load(floatAd.getCover())
                    .placeholder(R.drawable.house_default)
                    .into(floatAdImage);
        }
    }

    /**
     * Draws the radar when there are more than three scores: each score becomes one spoke labeled
     * with its name, on a fixed 0 to 5 scale whose six labels (0 through 5) are hidden. Values are
     * printed with DecimalFormat(".0"), so 4 shows as 4.0 and 0.5 as .5 with no leading zero.
     */
    private void showScoreRadar(final List<CommunityScore> scoreList) {
        if (scoreList.size() <= 3) {
            return;
        }

        XAxis xAxis = radarChart.getXAxis();
        xAxis.setTypeface(FontManager.getInstance().getTypeface());
        xAxis.setTextSize(9f);
        xAxis.setYOffset(0f);
        xAxis.setXOffset(0f);


        xAxis.setValueFormatter(new IAxisValueFormatter() {

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The axis value is the spoke index, so it picks the score at that position in the
                // list.
                return scoreList.get((int)value).getName();
            }
        });
        xAxis.setTextColor(Color.parseColor("#999999"));

        AxisBase yAxis = radarChart.getYAxis();

        yAxis.setLabelCount(6, true);

        yAxis.setAxisMinimum(0f);
        yAxis.setAxisMaximum(5f);
        yAxis.setDrawLabels(false);

        List<RadarEntry> entryList = new ArrayList<>();
        for (CommunityScore score : scoreList) {
            RadarEntry entry = new RadarEntry(score.getValue());
            entryList.add(entry);
        }

        RadarDataSet dataSet = new RadarDataSet(entryList, "");

        dataSet.setColor(Color.parseColor("#00AB84"));
        dataSet.setFillAlpha(20);
        dataSet.setFillColor(Color.parseColor("#00AB84"));
        dataSet.setDrawFilled(true);
        dataSet.setLineWidth(1.5f);

        ChartData<IRadarDataSet> data = new RadarData();
        data.addDataSet((RadarDataSet)dataSet);
        data.setValueTextSize(9f);

        data.setValueFormatter(new IValueFormatter() {

            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                DecimalFormat decimalFormat=new DecimalFormat(".0");
                String p=decimalFormat.format(value);//format 返回的是字符串
                return p;
            }
        });
        data.setDrawValues(true);
        data.setValueTextColor(Color.parseColor("#00AB84"));

        // Touch is off, so the chart only displays and does not react to gestures.
        radarChart.setTouchEnabled(false);
        radarChart.setData((RadarData) data);

        radarChart.invalidate();
    }

    // 加载评分图标
    private void loadScoreIcons(List<CommunityScore> scoreList) {
        // Loads each score icon as a 17dp square bitmap with Glide and stores it under its score
        // position in a SparseArray. Loads may finish in any order; only when the array holds as
        // many bitmaps as there are scores are they handed to setRadarIcons together. With four
        // scores the icons appear on the fourth arrival; if any load never completes, none are
        // set, and an empty list loads nothing.
        int pixels = DensityUtil.dp2px(this, 17);
        final int iconSize = pixels;
        int count = scoreList.size();
        final SparseArray<Bitmap> bitmaps = new SparseArray<Bitmap>();
        for (int i = 0; i < count; i++) {
            CommunityScore communityScore = scoreList.get(i);

            String url = communityScore.getIcon();

            final int position = i;
            Glide.with(getApplicationContext())
                    .asBitmap()
                    .load(url)
                    .override(pixels, pixels)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                            bitmaps.put(position, bitmap);
                            if (bitmaps.size() == count) {
                                setRadarIcons(iconSize, bitmaps);
                            }
                        }
                    });
        }
    }

    /**
     * Assumes the radar's x axis is an IconXAxis; spoke index i draws the bitmap stored under
     * position i, at the given width and height.
     */
    private void setRadarIcons(int iconSize, SparseArray<Bitmap> icons) {
        IconXAxis xAxis = (IconXAxis)radarChart.getXAxis();
        xAxis.setIconWidth(iconSize);
        xAxis.setIconHeight(iconSize);
        xAxis.setIconProvider(new IconXAxis.IconProvider() {
            @Override
            public Bitmap getIcon(int index) {
                return icons.get(index);
            }
        });
        radarChart.invalidate();
    }

    /**
     * Both sections start hidden and are shown only once showSaleHouses or showAuctionHouses
     * receive items.
     */
    private void initSaleAndAuctionLists() {
        saleHouseLayout = findViewById(R.id.community_sale_house_layout);
        saleHouseLayout.setVisibility(View.GONE);

        auctionHouseLayout = findViewById(R.id.community_auction_house_layout);
        auctionHouseLayout.setVisibility(View.GONE);

        saleHouseTitle = findViewById(R.id.community_sale_house_title);
        saleHouseTabLayout = findViewById(R.id.sale_house_tab_layout);
        saleHouseList = findViewById(R.id.sale_house_list);
        auctionHouseList = findViewById(R.id.auction_house_list);

        // Both lists scroll horizontally, each with its own LayoutManager instance.
        LinearLayoutManager manager2 = new LinearLayoutManager(this);
        manager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        saleHouseList.setLayoutManager(manager2);

        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        auctionHouseList.setLayoutManager(manager1);
    }

    /**
     * Builds a 24dp-tall clickable tab labeled with the room number and house count. Five rooms is
     * the top bucket with a fixed label, so 8 houses at five rooms reads 五室及以上8套; other room
     * counts use the converted numeral followed by 室.
     */
    private TextView createRoomCountTab(Community.RoomCount roomCount) {
        TextView tabView = new TextView(this);
        String roomNumber = StringUtils.toChineseNumber(roomCount.getRooms());
        String roomCountString;
        if (roomCount.getRooms() == 5) {
            roomCountString = "五室及以上";
        }
        else {
            roomCountString = roomNumber + "室";
        }
        tabView.setText(String.format("%s%d套", roomCountString, roomCount.getCount()));


        // 布局参数
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                DensityUtil.dp2px(this, 24));
        params.rightMargin = DensityUtil.dp2px(this, 16);
        tabView.setLayoutParams(params);
        tabView.setBackgroundResource(R.drawable.sale_house_tab_bg);
        int padding = DensityUtil.dp2px(this, 5);
        tabView.setPadding(padding, 0, padding, 0);
        tabView.setGravity(Gravity.CENTER_VERTICAL);
        tabView.setOnClickListener((v)->onRoomCountClick(roomCount, v));

        return tabView;
    }

    private void hideConcernTip() {
        findViewById(R.id.concern_tip_layout).setVisibility(View.GONE);
    }

    /**
     * Marks the tip as shown before displaying it, so onConcernAdded offers it only once.
     */
    private void showConcernTip() {
        PreferenceStore.setConcernTipShown();
        findViewById(R.id.concern_tip_layout).setVisibility(View.VISIBLE);
    }

    /**
     * Exactly one of the follow and followed buttons is visible at a time.
     */
    private void setConcernState(Boolean concern) {
        if (concern) {
            concernedButton.setVisibility(View.VISIBLE);
            concernButton.setVisibility(View.GONE);
        }
        else {
            concernButton.setVisibility(View.VISIBLE);
            concernedButton.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up every view, applies static chart settings and wires the listeners. It must run
     * before any load callback, since they all write into the fields set here.
     */
    private void initView() {
        initNavigation();

        ScrollViewEx scrollView = findViewById(R.id.scroll_view);
        scrollView.setOnScrollChangeListener((x, y, oldX, oldY) -> {
            onScrollChanged(x, y, oldX, oldY);
        });


        imageViewPager = findViewById(R.id.viewpager);
        imageViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Pages can change before showImages has filled the list. The text counts pages
                // from 1, so the third of five reads 3/5.
                if (imageUrls == null) {
                    return;
                }
                if (imageUrls.size() > 0) {
                    imageIndexText.setVisibility(View.VISIBLE);
                    imageIndexText.setText((position + 1) + "/" + imageUrls.size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });


        recommendLayout = findViewById(R.id.recommend_layout);
        recommendContainer = findViewById(R.id.llRecommendHouse);
        houseListAdapter = new HouseListAdapter(this);


        gasText = findViewById(R.id.gas);
        imageIndexText = findViewById(R.id.img_index);
        parkingText = findViewById(R.id.parking);
        heatingText = findViewById(R.id.heating);

        expandArrow = findViewById(R.id.icon_arrow);
        expandArrow.setSelected(false);

        priceChart = findViewById(R.id.line_chart);
        // 不显示legend
        priceChart.getLegend().setEnabled(false);

        // 设为false禁止横向缩放
        priceChart.setScaleEnabled(false);
        priceChart.setDescription(null);

        priceChart.setNoDataText("暂无数据");

        communityNameText = findViewById(R.id.community_name);

        concernButton = findViewById(R.id.concern);
        concernedButton = findViewById(R.id.concerned);

        newHouseIcon = findViewById(R.id.icon_has_new_house);

        // 二手房数量
        saleHouseCount = findViewById(R.id.sale_house_count);
        // 租房数量
        rentHouseCount = findViewById(R.id.rent_house_count);

        auctionHouseCount = findViewById(R.id.auction_house_count);

        // 容积率
        volumeRatioText = findViewById(R.id.volume_ratio);

        //物业年代
        propertyAgeText= findViewById(R.id.property_age);

        descText = findViewById(R.id.community_desc);

        // 物业费用
        propertyCostsText= findViewById(R.id.property_costs);
        //绿化率
        greeneryRatioText =  findViewById(R.id.greenery_ratio);

        //建造时间
        constructionTimeText= findViewById(R.id.construction_time);

        dealInfoTitle = findViewById(R.id.community_deal_info_title);

        // 建筑种类
        constructionCategoryText = findViewById(R.id.construction_category);

        ListView nearbyList = findViewById(R.id.nearby_list);
        nearbyCommunityAdapter = new CommunityListAdapter(this, false);
        nearbyList.setAdapter(nearbyCommunityAdapter);
        nearbyList.setOnItemClickListener(this);
        
        // Follow, followed, the arrow and the float ad are all dispatched through onClick by view
        // id.
        expandArrow.setOnClickListener(this::onClick);
        concernButton.setOnClickListener(this::onClick);
        concernedButton.setOnClickListener(this::onClick);



        moreInfoLayout = findViewById(R.id.more_info_layout);

        findViewById(R.id.second_house_layout).setOnClickListener(this);
        findViewById(R.id.rent_house_layout).setOnClickListener(this);
        findViewById(R.id.auction_house_layout).setOnClickListener(this);
        findViewById(R.id.btn_map_watch_all).setOnClickListener(this);
        findViewById(R.id.btn_sale_house_watch_all).setOnClickListener(this);

        floatAdImage = findViewById(R.id.float_ad);
        floatAdImage.setOnClickListener(this::onClick);

        findViewById(R.id.icon_close).setOnClickListener(this::onClick);

        initSaleAndAuctionLists();

        initBanner();
        initScoreRadar();

        mapLayout = findViewById(R.id.houseMapView);
        mapWatchAllButton = findViewById(R.id.btn_map_watch_all);
        // This replaces the listener set to this activity a few lines above, so the map button
        // opens the map here and never reaches onClick.
        mapWatchAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                openMap(bundle);
            }
        });
        mapLayout.setOnMapClickListener(new HouseDetailsMapLayout.MapClickListener() {
            @Override
            public void onMapClick() {
                Bundle bundle = new Bundle();
                openMap(bundle);
            }
        });

        agentContactBar = findViewById(R.id.acbAgent);



        // The view model is obtained through getInstance rather than per screen; the observer
        // below is bound to this activity's lifecycle.
        conversationViewModel = ConversationListViewModel.getInstance(context);
        conversationViewModel.getUiNewConversation().observe(this, new Observer<BaseViewModel.Resource<TbConversation>>() {
            @Override
            public void onChanged(BaseViewModel.Resource<TbConversation> resource) {
                Log.d(LOG_TAG, "onChanged: "+resource.getData().toString());
                TbConversation c = resource.getData();

                String selfId = SessionManager.getInstance().getUserId();

                Log.d(LOG_TAG, "onChanged: "+ selfId);

                // Only a conversation whose from_uid, turned into a string, equals the signed-in
                // user's id is opened, carrying a community message built from this community's
                // name and id.
                if((c.getFrom_uid()+"").equals(selfId)){
                    CommunityMessageContent content = new CommunityMessageContent(community.getName(), communityId, "", "");
                    ConversationActivity.startConversationWithMessage(context, resource.getData(), content);
                }
            }
        });


    }


    /**
     * Does nothing before community is known; passes its latitude and longitude to the map screen
     * as the lat and lng extras.
     */
    private void openMap(Bundle bundle) {
        if (community == null) {
            return;
        }
        bundle.putDouble("lat", community.getA_lat());
        bundle.putDouble("lng", community.getA_lng());
        Intent intent = new Intent(this, MapActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onRightClick() {
        shareCommunity();
    }

    /**
     * Does nothing before community is known. The shared page url is built from the current city's
     * sub name and the community id, with the address as text and the cover as image.
     */
    private void shareCommunity() {
        if (community == null) {
            return;
        }
        ShareInfo info = new ShareInfo();
        String title = String.format(getString(R.string.community_share_title), community.getName());
        info.setTitle(title);
        info.setQqTitle(title);
        info.setText(community.getAddress());
        info.setImgPath(community.getCover());
        info.setUrl("https://m.house.example/" + CityManager.getInstance().getCitySubName() + "/community/" + communityId);
        ShareDialog dialog = new ShareDialog(this, info);
        dialog.show();
    }

    /**
     * Disables the follow button while the request runs; the error and completion callbacks both
     * enable it again. The returned key is stored in concernKey for a later cancelConcern and
     * reported to statistics before the UI update on the main thread.
     */
    private void concernCommunity() {
        concernButton.setEnabled(false);
        StatisticEventManager.getInstance().trackEvent("click_add_community_fav", null);

        addDisposable(CommunityFavRepository.getInstance(this)
                .addFavorite(communityId)
                .doOnNext(this::setConcernKey)
                .doOnNext(this::reportAddConcern)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onConcernAdded,
                        this::onConcernError,
                        this::onConcernFinished));
    }

    private void reportAddConcern(String s) throws Exception {
		Map<String, String> data = new HashMap<>();
		data.put("communityId", String.valueOf(communityId));
		StatisticEventManager.getInstance().trackEvent("add_community_fav", data);
	}

	/**
	 * Switches to the followed button, shows a success toast, and offers the tip only if it has
	 * never been shown.
	 */
	private void onConcernAdded(String s) throws Exception {
        setConcernState(true);
        ToastUtils.showIconToast(getApplicationContext(),
                getString(R.string.icon_correct),
                "关注成功",
                Toast.LENGTH_SHORT);

        if (!PreferenceStore.isConcernTipShown()) {
            showConcernTip();
        }
    }

    private void onConcernError(Throwable error) throws Exception {
        concernButton.setEnabled(true);
    }

    private void onConcernFinished() throws Exception {
        concernButton.setEnabled(true);
    }

    @Override
    protected String getPageTitle() {
        return "小区详情";
    }

    @Override
    public void onBackClick() {
        onBackPressed();
    }

    /**
     * Opens the full-size images starting at the pager's current page, so the viewer begins on the
     * image that was tapped.
     */
    private void openImagePager() {
        Intent intent = new Intent(this, ImagePagerActivity.class);
        intent.putStringArrayListExtra("imgList", imageBigUrls);
        intent.putExtra("index", imageViewPager.getCurrentItem());
        intent.putExtra("pageName", "小区图片浏览");
        startActivity(intent);
    }

    /**
     * Dials the agent through CallAgent using the given agent record.
     */
    private void callAgent(HouseAgent agent) {
        CallAgent dialer = new CallAgent(this);
        dialer.dialAgent(agent, 0);
    }

    private static void logCancelConcernError(Throwable throwable) throws Exception {
        Log.e(LOG_TAG, "deleteConcern Error: " + throwable);
    }

    private void onConcernRemoved(String s) throws Exception {
        setConcernState(false);
        ToastUtils.showIconToast(getApplicationContext(),
                getString(R.string.icon_correct),
                "取消关注成功",
                Toast.LENGTH_SHORT);
    }

    /**
     * Routes taps by view id; the map button and the room tabs have their own listeners and are
     * not handled here.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.icon_close:
                hideConcernTip();
                break;
            case R.id.concern:
                // Following requires a session; otherwise the login screen opens, and onResume
                // rechecks the favorite status once the user is signed in.
                if (SessionManager.getInstance().isLoggedIn()) {
                    concernCommunity();
                }
                else {
                    startLogin();
                }
                break;
            case R.id.concerned:
                cancelConcern();
                break;
            // The arrow's selected state records whether the extra info is expanded, and each tap
            // flips it.
            case R.id.icon_arrow:
                if (expandArrow.isSelected()) {
                    expandArrow.setSelected(false);
                    collapseMoreInfo();
                } else {
                    expandArrow.setSelected(true);
                    expandMoreInfo();
                }
                break;
            case R.id.second_house_layout:
            case R.id.btn_sale_house_watch_all:
                openCommunityHouseList();
                break;
            case R.id.rent_house_layout:
                openRentingList();
                break;
            case R.id.auction_house_layout:
                openAuctionList();
                break;
            case R.id.float_ad:
                onFloatAdClick();
                break;
            default:
                break;
        }
    }

    /**
     * Removes the favorite using the key in concernKey; a failure is only logged, leaving the
     * followed button visible.
     */
    private void cancelConcern() {
        addDisposable(CommunityFavRepository.getInstance(this)
                .removeFavorite(concernKey)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onConcernRemoved,
                        CommunityDetailActivity::logCancelConcernError)
        );
    }

    /**
     * Fills both url lists and attaches the header pager. An empty image list gives a single
     * "default" entry in both, so the pager still has one page and the index reads 1/1. imageUrls
     * is created once and appended to, while imageBigUrls is rebuilt on every call.
     */
    private void showImages(List<ImageInfo> images) {
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
        }

        imageBigUrls = new ArrayList<>();

        // 没有小区图片，加载默认图片
        if (images.size() == 0) {
            imageUrls.add("default");
            imageBigUrls.add("default");
        }
        else {
            for (ImageInfo image : images) {
                imageUrls.add(image.getUrl());
                imageBigUrls.add(image.getUrl_big());
            }
        }

        // The url lists are filled either way, but views are only touched when the activity is
        // alive and the call is on the main thread.
        if (isDestroyed()) {
            return;
        }

        if (!com.bumptech.glide.util.Util.isOnMainThread()) {
            return;
        }

        imageIndexText.setVisibility(View.VISIBLE);
        imageIndexText.setText("1/" + imageUrls.size());

        BannerPagerAdapter adapter = new BannerPagerAdapter(this, imageUrls, R.drawable.house_default, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openImagePager();
            }
        });
        imageViewPager.setAdapter(adapter);
    }

    private void expandMoreInfo() {
        moreInfoLayout.setVisibility(View.VISIBLE);
        Drawable drawable = getResources().getDrawable(R.drawable.icon_up_green);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        expandArrow.setCompoundDrawables(null, null, drawable, null);
        expandArrow.setText("收起");
    }

    private void collapseMoreInfo() {
        moreInfoLayout.setVisibility(View.GONE);
        Drawable drawable = getResources().getDrawable(R.drawable.icon_down_green);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        expandArrow.setCompoundDrawables(null, null, drawable, null);
        expandArrow.setText("查看更多信息");
    }

    private void openAuctionList() {
        if (community == null) {
            return;
        }
        Intent intent = new Intent(this, AuctionListActivity.class);
        intent.putExtra("communityId", "" + communityId);
        intent.putExtra("communityName", community.getName());
        startActivity(intent);
    }

    /**
     * Saves the current time in seconds as this community's visit time before opening the list;
     * updateNewHouseIcon compares it with latest_prospect.
     */
    private void openCommunityHouseList() {
        if (community == null) {
            return;
        }
        PreferenceStore.saveCommunityVisitTime(communityId, System.currentTimeMillis() / 1000);
        Intent intent = new Intent(this, HouseListActivity.class);
        intent.putExtra("communityId", "" + communityId);
        intent.putExtra("communityName", community.getName());
        startActivity(intent);
    }

    private void openRentingList() {
        if (community == null) {
            return;
        }
        Intent intent = new Intent(this, RentingHouseListActivity.class);
        intent.putExtra("communityId", "" + communityId);
        intent.putExtra("communityName", community.getName());
        startActivity(intent);
    }

    private void openHouseDetail(BaseHouse house) {
        Intent intent = new Intent(this, HouseDetailActivity.class);
        intent.putExtra("houseId", house.getHouse_id());
        startActivity(intent);
    }

    private void openAuctionDetail(BaseHouse house) {
        Intent intent = new Intent(this, AuctionDetailActivity.class);
        intent.putExtra("houseId", house.getHouse_id());
        startActivity(intent);
    }

    /**
     * Wraps each house as a type-0 list item so HouseListAdapter can render it, then adds every
     * row directly into the container with a click that opens that house. The container is cleared
     * first, and an empty list hides the section.
     */
    private void showNearbyHouses(List<BaseHouse> houses) {
        int houseCount = houses.size();

        if (houseCount == 0) {
            recommendLayout.setVisibility(View.GONE);
            return;
        }
        recommendLayout.setVisibility(View.VISIBLE);

        List<ListItem> items = new ArrayList<>();
        for (BaseHouse house : houses) {
            ListItem item = new ListItem();
            item.setType(0);
            item.setData(house);
            items.add(item);
        }
        houseListAdapter.replaceItems(items);

        recommendContainer.removeAllViews();

        for (int i = 0; i < houseCount; i++) {
            View v = houseListAdapter.getView(i, null, null);
            BaseHouse house = houses.get(i);

            v.setOnClickListener((view) -> onNearbyHouseClick(house, view));

            recommendContainer.addView(v);
        }
    }

    private void onNearbyHouseClick(BaseHouse house, View v) {
        openHouseDetail(house);
    }

    /**
     * A failed favorite lookup is treated as not favorited.
     */
    private void onFavShortError(Throwable throwable) throws Exception {
        Log.d(LOG_TAG, "getFavShort-error: " + throwable.getMessage());
        setConcernState(false);
    }

    /**
     * The count arrives in the response's list field; zero or less hides the auction entry.
     */
    private void showAuctionCount(AuctionCount count) {
        int auctionCnt = count.getList();
        if (auctionCnt > 0) {
            auctionHouseCount.setText(auctionCnt + "套");
            findViewById(R.id.auction_house_layout).setVisibility(View.VISIBLE);
        }
        else {
            findViewById(R.id.auction_house_layout).setVisibility(View.GONE);
        }
    }

    /**
     * Every load that uses HttpErrorConsumer ends here, and only logs the message.
     */
    private void showError(HttpError error) {
        Log.e(LOG_TAG, "showError: " + error.getMessage());
    }

    /**
     * Maps chart x values back to labels, shifted by one because entries start at x = 1. For
     * labels [a, b, c], 1 gives a and 3 gives c, while the padding ends 0 and 4 give an empty
     * string; fractional values are truncated first.
     */
    private static class ListAxisFormatter implements IAxisValueFormatter {
        private final static String TAG = "MyAxisValueFormatter";
        private final List<String> labels;

        public ListAxisFormatter(List<String> labels) {
            this.labels = labels;
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            int index = (int)value - 1;

            if (index >= 0 && index < labels.size()) {
                return labels.get(index);
            }
            return "";
        }
    }

    /**
     * Launches the screen with only an id, so the first refreshCommunityInfo pass returns early
     * and all content comes from the network.
     */
    public static void start(Context context, int communityId) {
        Intent starter = new Intent(context, CommunityDetailActivity.class);
        starter.putExtra(CommunityDetailActivity.EXTRA_COMMUNITY_ID, communityId);
        context.startActivity(starter);
    }

    /**
     * Opens another detail screen for a tapped nearby community, passing a Community that carries
     * only its id.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        BaseCommunity community = nearbyCommunityAdapter.getItem(position);
        if (community == null) {
            return;
        }
        int communityId = community.getId();
        Community aCommunity = new Community();
        aCommunity.setId(communityId);
        Intent intent = new Intent(this, CommunityDetailActivity.class);
        intent.putExtra(EXTRA_COMMUNITY, aCommunity);
        startActivity(intent);
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Recomputed on every resume so a visit time saved while the sale list was open takes
        // effect.
        updateNewHouseIcon();
        // The favorite status is fetched only on the change from signed out to signed in, which
        // includes the first resume of a user who is already signed in.
        if (SessionManager.getInstance().isLoggedIn()) {
            if (!wasLoggedIn) {
                checkConcernStatus();
            }
        }

        wasLoggedIn = SessionManager.getInstance().isLoggedIn();

        mapLayout.onResume();

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Resumes the banner cycle stopped in onStop.
        adBanner.startAutoPlay();
    }

    @Override
    protected void onStop() {
        super.onStop();
        adBanner.stopAutoPlay();
    }

    @Override
    protected void onPause() {
        super.onPause();

        mapLayout.onPause();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        mapLayout.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        mapLayout.onSaveInstanceState(outState);
    }
}
