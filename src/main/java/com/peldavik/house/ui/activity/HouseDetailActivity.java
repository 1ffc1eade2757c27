/*
 * Shows one property listing: it fills a pull-to-zoom scroll page with the listing, community,
 * price-trend and recommendation sections, plus a navigation bar and a bottom toolbar. onCreate
 * reads intent extras in initData, builds the views in initViews and starts the network loads in
 * loadData. Every request shares requestCallback and is kept in requests so onDestroy can cancel
 * it. Data can arrive before the sections exist, so viewReady, houseDataSet and communityPending
 * hold such data back until showContent has built the sections and can replay it. When the page is
 * opened from a list, animateIn plays a header image transition first, and touches are swallowed
 * while that image stays visible.
 */
package com.peldavik.house.ui.activity;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.tencent.TIMManager;
import com.peldavik.cordovaplugin.imagepager.activity.ImagePagerActivity;
import com.peldavik.cordovaplugin.navbar.NavBar;
import com.peldavik.cordovaplugin.toolbar.ToolBarView;
import com.peldavik.cordovaplugin.toolbar.model.ToolBarConfig;
import com.peldavik.house.R;
import com.peldavik.house.Zhen22Application;
import com.peldavik.house.agent.AgentBinder;
import com.peldavik.house.api.ApiClient;
import com.peldavik.house.config.ApiUrls;
import com.peldavik.house.event.EventCenter;
import com.peldavik.house.model.CommunityDetail;
import com.peldavik.house.model.GroupInfo;
import com.peldavik.house.model.House;
import com.peldavik.house.model.HouseAgent;
import com.peldavik.house.model.ImageInfo;
import com.peldavik.house.model.User;
import com.peldavik.house.net.RequestExecutor;
import com.peldavik.house.share.ShareDialog;
import com.peldavik.house.share.ShareInfo;
import com.peldavik.house.stats.DataTasks;
import com.peldavik.house.ui.adapter.ImagePagerAdapter;
import com.peldavik.house.ui.adapter.RecommendAdapter;
import com.peldavik.house.ui.dialog.AgentDialog;
import com.peldavik.house.ui.dialog.HousePromptDialog;
import com.peldavik.house.ui.dialog.OwnerDialog;
import com.peldavik.house.ui.view.HorizontalDecoration;
import com.peldavik.house.ui.view.HouseReportView;
import com.peldavik.base.ui.view.font.IconTextView;
import com.peldavik.house.ui.view.NavigationView;
import com.peldavik.house.ui.view.pullzoom.PullToZoomScrollViewEx;
import com.peldavik.base.util.DateUtil;
import com.peldavik.base.util.DensityUtil;
import com.peldavik.base.util.StatusBarUtil;
import com.peldavik.base.util.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * 房源详情页面
 */
public class HouseDetailActivity extends BaseActivity implements View.OnClickListener,
        NavigationView.OnNavigationListener,
        Observer {
    private static final String TAG = "HouseDetailActivity";
    /**
     * Holds the zoomable header and the scrolling content. Most views below are looked up through
     * its pull root view, so it must be assigned before any section is built.
     */
    private PullToZoomScrollViewEx scrollView;
    private RelativeLayout rootLayout;
    private View matchBar;
    /**
     * Wraps the prospect comment text. bindHouseData shows it or prospectEmptyView, one at a time.
     */
    private View prospectCommentContainer;
    /**
     * Horizontal strip built in code and pinned to the bottom of rootLayout. setFavoriteState
     * finds the favorite button in it by the tag "favorite".
     */
    private LinearLayout bottomBar;
    private View.OnClickListener toolbarClickListener;

    private TextView nameText, roomsText, areaText, priceText;
    private TextView unitPriceText, loanFirstText, loanMonthlyText, floorText, elevatorText;
    private TextView directionText, decoratingText, constructionTimeText, constructionCategoryText;
    private TextView featuresText;
    private TextView exquisiteTag, prospectTag, agentTag;
    private TextView codeText, updateTimeText, matchDegreeText, matchTipText, matchPercentText, matchActionText;
    private TextView ownerNameText, buyTimeText, acceptMortgageText, onlyText, ownerTitleText;
    private TextView agentInfoText, prospectEmptyView, prospectCommentText;
    private TextView housesCountText, addressText, trafficText, schoolsText, soldCountText;
    private TextView reportText;
    private CircleProgressBar matchProgress;
    private ImageView mapImage;
    /**
     * Full-width image loaded from firstImgUrl. It is animated by the entry transition, faded out
     * once the pager has its images, and dispatchTouchEvent blocks input while it is not GONE.
     */
    ImageView headerImage;
    private CircleImageView userAvatarSmall;
    private CircleImageView userAvatar, agentAvatar;

    private LineChart priceChart;
    private RecommendAdapter recommendAdapter;
    private RecyclerView recommendList;

    private LinearLayout contentLayout;
    TextView pageCountText;
    private ViewPager imagePager;
    /**
     * Page list for ImagePagerAdapter and ImagePagerActivity. setImages replaces it and never
     * leaves it empty.
     */
    ArrayList<String> imageUrls;
    /**
     * Final header height in pixels, the same 250dp that initZoomViewData gives the header layout.
     * The interpolate methods animate toward it.
     */
    int headerHeight;

    private int lineColor;
    private View priceChartContainer;

    private int houseId;
    /**
     * Start position (x, y) and start size (width, height) of the tapped list image. They come
     * from intent extras and are read only by the interpolate methods, so they may be null when
     * the page is not opened from a list.
     */
    private int[] location, size;
    private String favoriteKey, firstImgUrl;
    /**
     * Every request started by this page is added here so onDestroy can cancel whatever is still
     * in flight.
     */
    private List<okhttp3.Call> requests;

    /**
     * One callback instance serves every request kind (detail, community, favorites, chat group).
     * It is created with a reference to this activity.
     */
    private HouseRequestCallback requestCallback = new HouseRequestCallback(this);
    /**
     * fromList selects the animated entry path. viewReady turns true only at the end of
     * showContent, after all lower sections exist.
     */
    private boolean fromList, viewReady;


    /**
     * Agent opened by a tap on the agent avatar. bindHouseData assigns it and it stays null until
     * a matching agent branch runs.
     */
    private HouseAgent contactAgent;
    private House house;
    /**
     * False means house data arrived before the sections were ready, so showContent must call
     * bindHouseData. It starts true, so nothing is replayed until a load is deferred.
     */
    private boolean houseDataSet = true;
    /**
     * The meaning is reversed from its name: false means a community detail was received before
     * viewReady and must be replayed by showContent. true means nothing is waiting.
     */
    private boolean communityPending = true;
    private HouseAgent defaultAgent;
    private CommunityDetail communityDetail;
    int statusBarHeight;
    private int screenWidth;

    /**
     * defaultContact true prefers the listing's own agent, but only when that agent has both a
     * non-empty id and a name, and otherwise falls back to the advisory agent. false uses
     * contactAgent as set by bindHouseData.
     */
    private void showAgentDialog(boolean defaultContact) {
        if (defaultContact) {
            HouseAgent agent = house.getAgent();
            if (agent != null && StringUtils.isNotEmpty(agent.getId()) && StringUtils.isNotEmpty(agent.getName())) {
                new AgentDialog(this, agent).show();
            } else {
                new AgentDialog(this, house.getAdvisory_agent()).show();
            }
        } else {
            new AgentDialog(this, contactAgent).show();
        }
    }

    /**
     * Only logged-in users trigger the request. The result is handled by the shared
     * requestCallback, and the call is tracked for cancellation.
     */
    final void addFavorite() {
        if (Zhen22Application.getInstance().isLogin()) {
            okhttp3.Call request = RequestExecutor.execute(ApiClient.getInstance().addFavorite(house.getHouse_id()), requestCallback);
            requests.add(request);
        }
    }

    /**
     * Builds the share text from listing fields. The price is shown in units of ten thousand by
     * integer division, so 1,250,000 becomes 125 and any remainder is dropped. The share link ends
     * with the house id.
     */
    final void shareHouse() {
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.setTitle(getString(R.string.title_default));
        shareInfo.setQqTitle(getString(R.string.title_wechat_default));
        shareInfo.setText(String.format(getString(R.string.house_share_desc),
                house.getDistrict(),
                house.getBusiness(),
                house.getName(),
                house.getRooms(),
                house.getHalls(),
                house.getArea(),
                house.getPrice() / 10000L));
        shareInfo.setImgPath(house.getCover());
        shareInfo.setUrl("https://m.listing.example/house/" + house.getHouse_id());
        new ShareDialog(this, shareInfo).show();
    }

    /**
     * Runs only when logged in, and keys the request by the favoriteKey saved by
     * restoreFavoriteState, not by house id.
     */
    final void addFavoriteByKey() {
        if (Zhen22Application.getInstance().isLogin()) {
            okhttp3.Call request = RequestExecutor.execute(ApiClient.getInstance().removeFavorite(favoriteKey), requestCallback);
            requests.add(request);
        }
    }

    /**
     * Puts the image pager into the zoom area. PageChangeListener receives page changes, which can
     * drive the page counter set up in initHeader.
     */
    private void initZoomView() {
        View zoomView = LayoutInflater.from(this).inflate(R.layout.zoom_view, null, false);
        imagePager = (ViewPager) zoomView.findViewById(R.id.img_pager);
        imagePager.addOnPageChangeListener(new PageChangeListener(this));
        scrollView.setZoomView(zoomView);
    }

    /**
     * Overlay header holding the "n/total" counter. The counter stays hidden until setImages shows
     * it.
     */
    private void initHeader() {
        View headerView = LayoutInflater.from(this).inflate(R.layout.zoom_header_view, null, false);
        pageCountText = (TextView) headerView.findViewById(R.id.page_count_text);
        scrollView.setHeaderView(headerView);
    }

    /**
     * Order matters here: setScrollContentView runs createScrollContentView first, which assigns
     * contentLayout and the views that bindHeader and bindDetails look up. The remaining sections
     * are added only when showContent runs, which happens at once here unless the page opens from
     * a list.
     */
    private void initZoomViewData() {
        scrollView.setScrollContentView(createScrollContentView());
        scrollView.setParallax(false);
        scrollView.setHeaderLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(250)));
        bindHeader();
        bindDetails();
        if (!fromList) {
            showContent();
        }
    }

    NavigationView navigationView;

    /**
     * Starts with alpha 0 so the bar begins transparent over the header image. Scrolling later
     * calls updateNavigationBar with larger values. The posted runnable runs after the view has
     * been laid out.
     */
    private void initNavigation() {
        navigationView = (NavigationView) this.findViewById(R.id.net_nav_view);
        navigationView.post(new NavigationReadyRunnable(this));
        updateNavigationBar(0);
        navigationView.setOnNavigationListener(this);
    }

    /**
     * The header image is painted from the list's first image right away, so the transition has
     * something to show before the detail request returns. navigation, header and zoom view are
     * created before initZoomViewData fills the scroll content. populateToolbar comes last because
     * it adds to rootLayout and reads house.
     */
    private void initViews() {
        Log.d(TAG, "initView: ");
        rootLayout = (RelativeLayout) findViewById(R.id.root_layout);
        scrollView = (PullToZoomScrollViewEx) findViewById(R.id.scroll_view);
        headerImage = (ImageView) findViewById(R.id.view_header);
        if (StringUtils.isNotEmpty(firstImgUrl)) {
            com.bumptech.glide.Glide.with(getApplicationContext()).load(firstImgUrl).placeholder(R.drawable.wt_home).centerCrop().into(headerImage);
        }
        initNavigation();
        initHeader();
        initZoomView();
        initZoomViewData();
        ((PullToZoomScrollViewEx.InternalScrollView) scrollView.getPullRootView()).setOnScrollListener(new ScrollListener(this));
        populateToolbar();
    }

    /**
     * The observer is registered before the requests start, so unread-count events are not missed.
     * The favorites list loads only for logged-in users.
     */
    private void loadData() {
        EventCenter.getInstance().addObserver(this);
        loadHouseDetail();
        loadUserInfo();
    }

    /**
     * Maps a 1–100 score to one of three color and text bands: 1–39, 40–69 and 70–100. For example
     * 55 falls in the middle band and shows "55%". Values of 0, below 0 or above 100 only set the
     * progress bar and leave the tip, percent and action text as they were.
     */
    private void setMatchProgress(int progress) {
        matchProgress.setProgress(progress);
        if (progress >= 1 && progress <= 39) {
            matchTipText.setText("房子跟您的需求可能还有一些差距哦");
            matchProgress.setProgressStartColor(Color.parseColor("#F56977"));
            matchProgress.setProgressEndColor(Color.parseColor("#F56977"));
            matchPercentText.setTextColor(Color.parseColor("#F56977"));
            matchPercentText.setText(progress + "%");
            matchActionText.setText("再看看");
        } else if (progress >= 40 && progress <= 69) {
            matchTipText.setText("房子挺适合您的，可以深入了解下哦");
            matchProgress.setProgressStartColor(Color.parseColor("#ff9854"));
            matchProgress.setProgressEndColor(Color.parseColor("#ff9854"));
            matchPercentText.setTextColor(Color.parseColor("#ff9854"));
            matchPercentText.setText(progress + "%");
            matchActionText.setText("般配");
        } else if (progress >= 70 && progress <= 100) {
            matchTipText.setText("这么配您的房子，简直就是量身定制，还不赶紧下手！");
            matchProgress.setProgressStartColor(Color.parseColor("#009D77"));
            matchProgress.setProgressEndColor(Color.parseColor("#009D77"));
            matchPercentText.setTextColor(Color.parseColor("#009D77"));
            matchPercentText.setText(progress + "%");
            matchActionText.setText("绝配");
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Everything here is read from resources, screen metrics or the launching intent, before
        // any view is built. houseId defaults to 0 when the extra is missing. house, location,
        // size and firstImgUrl may be null when the caller leaves them out.
        lineColor = getResources().getColor(R.color.blue);
        headerHeight = DensityUtil.dpToPx(250);
        statusBarHeight = StatusBarUtil.getStatusBarHeight(this);
        screenWidth = DensityUtil.getScreenWidth();
        requests = new ArrayList<>();
        houseId = getIntent().getIntExtra("houseId", 0);
        house = (House) getIntent().getSerializableExtra("house");
        location = getIntent().getIntArrayExtra("location");
        size = getIntent().getIntArrayExtra("size");
        firstImgUrl = getIntent().getStringExtra("firstImgUrl");
        fromList = getIntent().getBooleanExtra("isFromList", false);
    }

    // 以下插值方法按动画进度 value (0~1) 从列表中的起始位置/尺寸过渡到头图的目标位置/尺寸
    final int interpolateY(float value) {
        // Linear blend from the list image height size[1] to headerHeight. With size[1]=300,
        // headerHeight=750 and value 0.5, it gives 300+450×0.5=525. The cast truncates toward
        // zero.
        return (int) (size[1] + (headerHeight - size[1]) * value);
    }

    private int interpolateWidth(float value) {
        // Blends the list image width toward the full screen width. With size[0]=300,
        // screenWidth=1080 and value 0.5, it gives 300+780×0.5=690.
        return (int) (size[0] + (screenWidth - size[0]) * value);
    }

    private int interpolateTop(float value) {
        // Moves the top edge from the list image's y position to 0. With location[1]=800 and value
        // 0.25, it gives 800−200=600.
        return (int) (location[1] + (0 - location[1]) * value);
    }

    private int interpolateLeft(float value) {
        // Same blend as interpolateTop for the x position, ending at the left edge of the screen.
        return (int) (location[0] + (0 - location[0]) * value);
    }

    private int interpolateToZero(int start, float value) {
        // Equal to start×(1−value). With start 200 and value 0.25, it gives 150. At value 1 it is
        // 0.
        return (int) (start + (0 - start) * value);
    }

    private void setFavoriteKey(String key) {
        this.favoriteKey = key;
    }

    /**
     * Loads the favorite list so restoreFavoriteState can mark this house. Guests skip the request
     * and the icon stays in its default state.
     */
    private void loadUserInfo() {
        if (Zhen22Application.getInstance().isLogin()) {
            okhttp3.Call request = RequestExecutor.execute(ApiClient.getInstance().getFavoriteList(), requestCallback);
            requests.add(request);
        }
    }


    /**
     * Needs a bottom-bar child tagged "favorite" that holds a child tagged "icon". The toolbar
     * configs in use must provide both, or the lookups return null. The button is re-enabled and
     * its selected state follows the flag.
     */
    private void setFavoriteState(boolean favorite) {
        ToolBarView favoriteView = (ToolBarView) bottomBar.findViewWithTag("favorite");
        favoriteView.setEnabled(true);
        favoriteView.setSelected(favorite);
        IconTextView iconView = (IconTextView) favoriteView.findViewWithTag("icon");
        if (favorite) {
            iconView.setTextColor(Color.parseColor("#EF6F7C"));
            iconView.setText(R.string.icon_favorite_filled);
        } else {
            iconView.setTextColor(Color.parseColor("#dcdcdc"));
            iconView.setText(R.string.icon_favorite);
        }
    }

    /**
     * A guest is logged out of both the app session and the IM client before the login screen
     * opens, so no stale session remains. A logged-in user triggers the house chat-group request,
     * and its result goes to requestCallback.
     */
    final void onFavoriteClick() {
        if (!Zhen22Application.getInstance().isLogin()) {
            Zhen22Application.getInstance().logout();
            TIMManager.getInstance().logout();//退出腾讯IM
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            okhttp3.Call request = RequestExecutor.execute(ApiClient.getInstance().getHouseChatGroup(houseId + ""), requestCallback);
            requests.add(request);
        }
    }

    /**
     * The map is keyed by house id. On a match the icon is filled and the stored key is kept for
     * later favorite requests. No match, or a null map, leaves the current state unchanged and
     * never clears it.
     */
    private void restoreFavoriteState(Map<Integer, String> favorites) {
        if (null == favorites) return;
        if (favorites.containsKey(houseId)) {
            setFavoriteState(true);
            setFavoriteKey(favorites.get(houseId));
        }
    }

    final void openLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
    }

    /**
     * Guests are sent to login instead of the requirement screen.
     */
    private void openRequirement() {
        if (Zhen22Application.getInstance().isLogin()) {
            startActivity(new Intent(this, HouseRequirementActivity.class));
        } else {
            openLogin();
        }
    }

    /**
     * An empty list becomes a single "default" entry, so the pager always has one page and the
     * counter reads "1/1". The UI is touched only on the main thread of a live activity. After the
     * adapter is set, the static header image fades out.
     */
    private void setImages(List<ImageInfo> imgList) {
        imageUrls = new ArrayList<>();
        if (imgList.size() == 0) {
            imageUrls.add("default");
        } else {
            for (ImageInfo info : imgList) {
                imageUrls.add(info.getUrl());
            }
        }
        if (!this.isDestroyed() && com.bumptech.glide.util.Util.isOnMainThread()) {
            pageCountText.setVisibility(View.VISIBLE);
            pageCountText.setText("1/" + imageUrls.size());
            ImagePagerAdapter adapter = new ImagePagerAdapter(this, imageUrls, new ImageClickListener(this));
            imagePager.setAdapter(adapter);
            fadeOutHeader();//图片资源准备完成，隐藏首图
        }
    }

    /**
     * With no x labels the whole chart section is hidden. Otherwise the x range runs from 0 to
     * labels+1, and buildPriceData places points at 1..n, which leaves one empty slot at each end.
     * Six labels, for example, give an axis of 0–7 with points at 1–6.
     */
    private void setupPriceChart(CommunityDetail.PriceBean price) {
        List<String> xLabel = price.getPrice_trend().getX_ray();
        if (xLabel.size() <= 0) {
            priceChartContainer.setVisibility(View.GONE);
        } else {
            LineData lineData = buildPriceData(price);
            priceChart.setDescription("");
            TrendAxisFormatter formatter = new TrendAxisFormatter(xLabel);
            XAxis xAxis = priceChart.getXAxis();
            xAxis.setAxisMinValue(0f);
            xAxis.setAxisMaxValue(xLabel.size() + 1f);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setValueFormatter(formatter);
            xAxis.setDrawGridLines(false);
            xAxis.setDrawAxisLine(false);
            priceChart.getAxisRight().setEnabled(false);
            priceChart.setDrawMarkerViews(true);
            priceChart.setData(lineData);
            priceChart.invalidate();
        }
    }

    /**
     * Only the first series of the trend data is plotted, so the data must hold at least one
     * series. Entry x starts at 1 to match the axis padding in setupPriceChart. Values, highlight
     * and hollow circles are off, so only the line and solid dots appear.
     */
    private LineData buildPriceData(CommunityDetail.PriceBean price) {
        List<Integer> orderedData = price.getPrice_trend().getData().get(0);
        int orderedCount = orderedData.size();

        List<Entry> inOrderEntries = new ArrayList<>();

        for (int i = 0; i < orderedCount; i++) {
            inOrderEntries.add(new Entry(i + 1, orderedData.get(i)));
        }

        LineDataSet inOrderDataSet = new LineDataSet(inOrderEntries, "测试折线图");
        inOrderDataSet.setLineWidth(1f);
        inOrderDataSet.setCircleRadius(3f);
        inOrderDataSet.setColor(lineColor);
        inOrderDataSet.setCircleColor(lineColor);
        inOrderDataSet.setDrawCircleHole(false);
        inOrderDataSet.setDrawValues(false);
        inOrderDataSet.setHighlightEnabled(false);

        return new LineData(inOrderDataSet);
    }


    /**
     * Does nothing until the listing is loaded. The price goes in whole units of ten thousand,
     * truncated by integer division and then cast to int.
     */
    private void openLoanCalculator() {
        if (house == null) return;
        Intent intent = new Intent(this, WebLoaderActivity.class);
        String url = ApiUrls.getLoanCalculatorUrl((int) (house.getPrice() / 10000L));
        intent.putExtra("url", url);
        intent.putExtra("navBar", NavBar.createDefault());
        startActivity(intent);
    }

    /**
     * The chart and sold-count views are found through the pull root view, so this section must be
     * added to contentLayout before the lookup.
     */
    private void initPriceSection() {
        priceChartContainer = LayoutInflater.from(this).inflate(R.layout.price_view, null, false);
        LinearLayout.LayoutParams priceLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        priceLayoutParams.topMargin = DensityUtil.dpToPx(10);
        priceChartContainer.setLayoutParams(priceLayoutParams);
        contentLayout.addView(priceChartContainer);
        //初始化
        priceChart = (LineChart) scrollView.getPullRootView().findViewById(R.id.price_chart);
        priceChart.setScaleEnabled(false);
        priceChart.setNoDataTextDescription("暂无数据");
        soldCountText = (TextView) scrollView.getPullRootView().findViewById(R.id.sold_count_text);
    }

    /**
     * The detail is always stored, because openMap, openHouseList and getLocationText read it
     * later. Before viewReady the UI is not touched; communityPending is set to false and
     * showContent calls this method again. After viewReady a null detail stops here. The static
     * map image loads only on the main thread while the activity is alive.
     */
    private void setCommunityDetail(CommunityDetail detail) {
        communityDetail = detail;
        if (!viewReady) {
            communityPending = false;
            return;
        }
        communityPending = true;
        if (null == detail) return;
        constructionCategoryText.setText(detail.getBase().getConstruction_category());
        constructionTimeText.setText(detail.getBase().getConstruction_time() + "");
        housesCountText.setText(detail.getHouses_count() + "套");
        addressText.setText(detail.getBase().getAddress());
        trafficText.setText(detail.getBase().getTraffic());
        schoolsText.setText(detail.getBase().getSchools());
        soldCountText.setText(detail.getSold_houses_count() + "套");
        String mapUrl = getLocationText();
        if (com.bumptech.glide.util.Util.isOnMainThread() && ! isDestroyed()) {
            com.bumptech.glide.Glide.with(getApplicationContext()).load(mapUrl).into(mapImage);
        }
        setupPriceChart(detail.getPrice());
    }

    /**
     * A horizontal list with 10dp item spacing. Its adapter gets data later from bindHouseData,
     * and taps go to RecommendItemListener.
     */
    private void initRecommendSection() {
        View recommendContainer = LayoutInflater.from(this).inflate(R.layout.recommend_view, null, false);
        LinearLayout.LayoutParams recommendLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        recommendLayoutParams.topMargin = DensityUtil.dpToPx(10);
        recommendContainer.setLayoutParams(recommendLayoutParams);
        contentLayout.addView(recommendContainer);

        recommendList = (RecyclerView) scrollView.getPullRootView().findViewById(R.id.recommendList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recommendList.setLayoutManager(layoutManager);
        RecyclerView.ItemDecoration horizontalDecoration = new HorizontalDecoration(DensityUtil.dpToPx(10));
        recommendList.addItemDecoration(horizontalDecoration);
        recommendAdapter = new RecommendAdapter(this);
        recommendAdapter.setOnItemClickListener(new RecommendItemListener(this));
        recommendList.setAdapter(recommendAdapter);
    }

    private void initProspectSection() {
        View prospectContainer = LayoutInflater.from(this).inflate(R.layout.prospect_view, null, false);
        LinearLayout.LayoutParams prospectLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        prospectLayoutParams.topMargin = DensityUtil.dpToPx(10);
        prospectContainer.setLayoutParams(prospectLayoutParams);
        contentLayout.addView(prospectContainer);

        reportText = (TextView) scrollView.getPullRootView().findViewById(R.id.report_text);
        reportText.setOnClickListener(this);

    }

    /**
     * Builds the lower sections in the order they appear on screen, each appended to
     * contentLayout, so createScrollContentView must already have run. Only after viewReady is set
     * does it replay house data or a community detail that arrived early, because those binders
     * write into the views created above.
     */
    final void showContent() {
        initMatchSection();
        initOwnerSection();
        initAgentSection();
        initLocationSection();
        initPriceSection();
        initRecommendSection();
        initProspectSection();
        viewReady = true;
        getWindow().getDecorView().findViewById(android.R.id.content).setBackgroundColor(getResources().getColor(R.color.header_bg_white));

        Log.d(TAG, "isHouseDataSet: " + houseDataSet);
        if (!houseDataSet) {
            bindHouseData();
        }
        if (!communityPending) {
            setCommunityDetail(communityDetail);
        }
    }

    /**
     * Runs before house details load. The name width is set to screen width minus 180dp (1080px −
     * 540px = 540px at density 3). It binds the summary from the house passed in the intent, if
     * there is one.
     */
    private void bindHeader() {
        nameText = (TextView) scrollView.getPullRootView().findViewById(R.id.name_text);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) nameText.getLayoutParams();
        layoutParams.width = screenWidth - DensityUtil.dpToPx(180);
        nameText.setLayoutParams(layoutParams);
        roomsText = (TextView) scrollView.getPullRootView().findViewById(R.id.rooms_text);
        areaText = (TextView) scrollView.getPullRootView().findViewById(R.id.area_text);
        priceText = (TextView) scrollView.getPullRootView().findViewById(R.id.price_text);
        if (null == house) return;
        nameText.setText(house.getName());
        roomsText.setText(house.getRooms() + "室" + house.getHalls() + "厅");
        areaText.setText(house.getArea() + "㎡");
        priceText.setText(house.getPrice() / 10000L + "万");
    }

    /**
     * The outlines of the three tags are drawn at half a dp in code, which assumes each tag
     * background is a GradientDrawable. codeText and updateTimeText are looked up from the
     * activity root, not the scroll view.
     */
    private void bindDetails() {
        unitPriceText = (TextView) scrollView.getPullRootView().findViewById(R.id.unit_price_text);
        loanFirstText = (TextView) scrollView.getPullRootView().findViewById(R.id.loan_first_text);
        loanMonthlyText = (TextView) scrollView.getPullRootView().findViewById(R.id.loan_monthly_text);
        floorText = (TextView) scrollView.getPullRootView().findViewById(R.id.floor_text);
        elevatorText = (TextView) scrollView.getPullRootView().findViewById(R.id.elevator_text);
        directionText = (TextView) scrollView.getPullRootView().findViewById(R.id.direction_text);
        decoratingText = (TextView) scrollView.getPullRootView().findViewById(R.id.decorating_text);
        constructionTimeText = (TextView) scrollView.getPullRootView().findViewById(R.id.construction_time_text);
        constructionCategoryText = (TextView) scrollView.getPullRootView().findViewById(R.id.construction_category_text);
        featuresText = (TextView) scrollView.getPullRootView().findViewById(R.id.features_text);
        exquisiteTag = (TextView) scrollView.getPullRootView().findViewById(R.id.exquisite_tag);
        prospectTag = (TextView) scrollView.getPullRootView().findViewById(R.id.prospect_tag);
        agentTag = (TextView) scrollView.getPullRootView().findViewById(R.id.agent_tag);

        int lineWidth = DensityUtil.floatDpToPx(0.5f);
        ((GradientDrawable) exquisiteTag.getBackground()).setStroke(lineWidth, Color.parseColor("#69b6ec"));
        ((GradientDrawable) prospectTag.getBackground()).setStroke(lineWidth, Color.parseColor("#ec6168"));
        ((GradientDrawable) agentTag.getBackground()).setStroke(lineWidth, Color.parseColor("#fe996d"));

        codeText = (TextView) findViewById(R.id.code_text);
        updateTimeText = (TextView) findViewById(R.id.update_time_text);
        scrollView.getPullRootView().findViewById(R.id.loan_calculator).setOnClickListener(this);
    }

    /**
     * Both the action button and the tip area of the match card are routed through onClick.
     */
    private void initMatchSection() {
        View matchContainer = LayoutInflater.from(this).inflate(R.layout.match_view, null, false);
        contentLayout.addView(matchContainer);
        scrollView.getPullRootView().findViewById(R.id.match_action).setOnClickListener(this);
        scrollView.getPullRootView().findViewById(R.id.match_tip_view).setOnClickListener(this);
        matchDegreeText = (TextView) scrollView.getPullRootView().findViewById(R.id.match_degree_text);
        matchBar = scrollView.getPullRootView().findViewById(R.id.tool_bar);
        matchProgress = (CircleProgressBar) scrollView.getPullRootView().findViewById(R.id.match_progress);
        matchTipText = (TextView) scrollView.getPullRootView().findViewById(R.id.match_tip_text);
        matchPercentText = (TextView) scrollView.getPullRootView().findViewById(R.id.match_percent_text);
        matchActionText = (TextView) scrollView.getPullRootView().findViewById(R.id.match_action_text);
    }

    /**
     * Tapping the large owner avatar opens the owner dialog, the same as the small avatar in the
     * scroll content.
     */
    private void initOwnerSection() {
        View ownerContainer = LayoutInflater.from(this).inflate(R.layout.owner_view, null, false);
        LinearLayout.LayoutParams ownerLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ownerLayoutParams.topMargin = DensityUtil.dpToPx(10);
        ownerContainer.setLayoutParams(ownerLayoutParams);
        contentLayout.addView(ownerContainer);

        userAvatar = (CircleImageView) scrollView.getPullRootView().findViewById(R.id.user_avatar);
        userAvatar.setOnClickListener(this);
        ownerNameText = (TextView) scrollView.getPullRootView().findViewById(R.id.owner_name_text);
        buyTimeText = (TextView) scrollView.getPullRootView().findViewById(R.id.buy_time_text);
        acceptMortgageText = (TextView) scrollView.getPullRootView().findViewById(R.id.accept_mortgage_text);
        onlyText = (TextView) scrollView.getPullRootView().findViewById(R.id.only_text);
        ownerTitleText = (TextView) scrollView.getPullRootView().findViewById(R.id.owner_title_text);
    }

    /**
     * prospectEmptyView and prospectCommentContainer are the two states of the prospect area, and
     * bindHouseData switches between them.
     */
    private void initAgentSection() {
        View agentContainer = LayoutInflater.from(this).inflate(R.layout.agent_view, null, false);
        LinearLayout.LayoutParams agentLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        agentLayoutParams.topMargin = DensityUtil.dpToPx(10);
        agentContainer.setLayoutParams(agentLayoutParams);
        contentLayout.addView(agentContainer);

        agentAvatar = (CircleImageView) scrollView.getPullRootView().findViewById(R.id.agent_avatar);
        agentAvatar.setOnClickListener(this);
        agentInfoText = (TextView) scrollView.getPullRootView().findViewById(R.id.agent_info_text);
        prospectEmptyView = (TextView) scrollView.getPullRootView().findViewById(R.id.prospect_view);
        prospectCommentText = (TextView) scrollView.getPullRootView().findViewById(R.id.prospect_comment_text);
        prospectCommentContainer = scrollView.getPullRootView().findViewById(R.id.prospect_comment_container);
    }

    /**
     * The address row and the map image open the map without a marker type. The traffic and school
     * rows pass a marker label, as set in onClick.
     */
    private void initLocationSection() {
        View locationContainer = LayoutInflater.from(this).inflate(R.layout.location_view, null, false);
        LinearLayout.LayoutParams locationLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        locationLayoutParams.topMargin = DensityUtil.dpToPx(10);
        locationContainer.setLayoutParams(locationLayoutParams);
        contentLayout.addView(locationContainer);

        housesCountText = (TextView) scrollView.getPullRootView().findViewById(R.id.houses_count_text);
        addressText = (TextView) scrollView.getPullRootView().findViewById(R.id.address_text);
        trafficText = (TextView) scrollView.getPullRootView().findViewById(R.id.traffic_text);
        schoolsText = (TextView) scrollView.getPullRootView().findViewById(R.id.schools_text);
        mapImage = (ImageView) scrollView.getPullRootView().findViewById(R.id.map_image);

        //设置事件监听
        scrollView.getPullRootView().findViewById(R.id.houses_count_layout).setOnClickListener(this);
        // Each of these handlers reads communityDetail, so the rows only work once the community
        // request has returned.
        scrollView.getPullRootView().findViewById(R.id.address_layout).setOnClickListener(this);
        scrollView.getPullRootView().findViewById(R.id.traffic_layout).setOnClickListener(this);
        scrollView.getPullRootView().findViewById(R.id.schools_layout).setOnClickListener(this);
        mapImage.setOnClickListener(this);
    }

    /**
     * The negative 39dp top margin pulls the content up over the bottom of the header. The 50dp
     * bottom padding equals the bottom bar height, so the last section can scroll clear of the
     * bar.
     */
    private View createScrollContentView() {
        View view = LayoutInflater.from(this).inflate(R.layout.scroll_content_view, null, false);
        LinearLayout.LayoutParams copyLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        copyLayoutParams.topMargin = -DensityUtil.dpToPx(39);
        view.setLayoutParams(copyLayoutParams);
        view.setPadding(0, 0, 0, DensityUtil.dpToPx(50));
        contentLayout = (LinearLayout) view.findViewById(R.id.content_layout);

        userAvatarSmall = (CircleImageView) view.findViewById(R.id.scrollUserAvatar);
        userAvatarSmall.setOnClickListener(this);
        return view;
    }

    /**
     * A 1px vertical line that fills the bar height minus 10dp at top and bottom.
     */
    private View createDivider() {
        View divider = new View(this);
        divider.setBackgroundResource(R.color.divider);
        LinearLayout.LayoutParams dividerLayoutParams = new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT);
        dividerLayoutParams.bottomMargin = dividerLayoutParams.topMargin = DensityUtil.dpToPx(10);
        divider.setLayoutParams(dividerLayoutParams);
        return divider;
    }

    private void initToolbarListener() {
        toolbarClickListener = new ToolbarClickListener(this);
    }

    /**
     * Fixed 50dp white strip aligned to the bottom of rootLayout, drawn over the scroll view.
     */
    private void createBottomBar() {
        bottomBar = new LinearLayout(this);
        int barHeight = DensityUtil.dpToPx(50);
        RelativeLayout.LayoutParams barLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight);
        barLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bottomBar.setLayoutParams(barLayoutParams);
        bottomBar.setBackgroundColor(Color.WHITE);
        bottomBar.setOrientation(LinearLayout.HORIZONTAL);
        rootLayout.addView(bottomBar);
    }

    /**
     * Listings with a positive agent code use the no-owner toolbar set. Each item takes its width
     * from its weight. A divider goes in front of an item only when that item has skin 1; for
     * example, configs with skins 0,1,0 get one divider between the first and second items.
     */
    private void initBottomViews() {
        List<ToolBarConfig> toolBarConfigs;
        if (house != null && house.getAgent_code() > 0) {
            toolBarConfigs = ToolBarView.getNoOwnerToolbarConfig();
        } else {
            toolBarConfigs = ToolBarView.getDefaultToolbarConfig();
        }
        int count = toolBarConfigs.size();
        for (int i = 0; i < count; i++) {
            ToolBarConfig config = toolBarConfigs.get(i);
            ToolBarView toolBar = new ToolBarView(this, config);
            LinearLayout.LayoutParams toolBarLayoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
            toolBarLayoutParams.weight = config.getWeight();
            toolBar.setLayoutParams(toolBarLayoutParams);
            toolBar.setOnClickListener(toolbarClickListener);
            bottomBar.addView(toolBar);
            if (i < count - 1) {
                ToolBarConfig nextConfig = toolBarConfigs.get(i + 1);
                if (nextConfig.getSkin() == 1) {
                    View divider = createDivider();
                    bottomBar.addView(divider);
                }
            }
        }
    }

    /**
     * The bar must exist before items are added, and the shared listener must exist before
     * initBottomViews attaches it.
     */
    private void populateToolbar() {
        createBottomBar();
        initToolbarListener();
        initBottomViews();
    }

    private void showPromptDialog() {
        new HousePromptDialog(this).show();
    }

    /**
     * At 90 or below the bar is transparent with an empty title. Above 90 it switches to the solid
     * skin, shows the house name if one is known, and uses the value as background alpha, so the
     * bar grows more opaque as the value rises.
     */
    private void updateNavigationBar(int alpha) {
        if (alpha <= 90) {
            navigationView.setSkin(2);
            navigationView.setTitleText("");
            navigationView.setLeftText("");
            navigationView.setLeftIconBackground(R.drawable.shape_transparent_white);
            navigationView.setRightIconBackground(R.drawable.shape_transparent_white);
        } else {
            if (house != null && StringUtils.isNotEmpty(house.getName())) {
                navigationView.setTitleText(house.getName());
            }
            navigationView.setSkin(0);
            navigationView.getBackground().setAlpha(alpha);
            navigationView.setLeftIconBackground(R.color.transparent_white_blue);
            navigationView.setRightIconBackground(R.color.transparent_white_blue);
            navigationView.setLeftText("返回");
        }
    }

    /**
     * Uses the current house to reload the community and then binds it now or defers the bind
     * until showContent, the same way setHouse does.
     */
    final void refreshHouseData() {
        loadCommunityDetail(house.getCommunity_id());
        if (viewReady) {
            houseDataSet = true;
            bindHouseData();
        } else {
            houseDataSet = false;
        }
    }

    /**
     * The house id is sent as a string. The response reaches setHouse through requestCallback.
     */
    private void loadHouseDetail() {
        okhttp3.Call request = RequestExecutor.execute(ApiClient.getInstance().getHouseDetail(houseId + ""), requestCallback);
        requests.add(request);
    }

    private void loadCommunityDetail(int communityId) {
        okhttp3.Call request = RequestExecutor.execute(ApiClient.getInstance().getCommunityDetail(communityId), requestCallback);
        requests.add(request);
    }

    /**
     * Needs communityDetail to be loaded, since it reads the coordinates from it. Any marker label
     * already in extras is passed through to the map screen.
     */
    private void openMap(Bundle extras) {
        extras.putDouble("lat", communityDetail.getBase().getA_lat());
        extras.putDouble("lng", communityDetail.getBase().getA_lng());
        Intent intent = new Intent(this, MapActivity.class);
        intent.putExtras(extras);
        startActivity(intent);
    }

    private void openHouseList() {
        Intent intent = new Intent(this, HouseListActivity.class);
        intent.putExtra("communityId", communityDetail.getBase().getId() + "");
        intent.putExtra("communityName", communityDetail.getBase().getName());
        startActivity(intent);
    }

    /**
     * Passes the group info on to the chat screen.
     */
    private void openChat(GroupInfo groupInfo) {
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra("groupInfo", groupInfo);
        startActivity(intent);
    }

    /**
     * Needs house to be loaded. The listener is attached after show(), and it keeps a reference to
     * the dialog.
     */
    private void showOwnerDialog() {
        OwnerDialog ownerDialog = new OwnerDialog(this, house.getUser(), true);
        ownerDialog.show();
        ownerDialog.setOnDialogListener(new OwnerDialogListener(this, ownerDialog));
    }

    /**
     * Opens the full-screen viewer at the page currently shown in the pager.
     */
    final void openImagePager() {
        Intent intent = new Intent(this, ImagePagerActivity.class);
        intent.putStringArrayListExtra("imgList", imageUrls);
        intent.putExtra("index", imagePager.getCurrentItem());
        startActivity(intent);
    }

    private void reportHouse() {
        HouseReportView houseReportView = new HouseReportView(this);
        houseReportView.setHouseId(houseId + "");
        houseReportView.show();
    }

    /**
     * The string resource is formatted with longitude first and latitude second. The result serves
     * as the static map image URL.
     */
    private String getLocationText() {
        String locationText = String.format(getResources().getString(R.string.map_url_one_marker),
                communityDetail.getBase().getA_lng(),
                communityDetail.getBase().getA_lat());
        return locationText;
    }

    /**
     * Adds one label with a trailing space for each non-zero feature flag, in a fixed order. With
     * no flags set, the text is empty.
     */
    private void updateFeatureText() {
        StringBuilder features = new StringBuilder();
        if (house.getSupport_appliance() != 0) {
            features.append("家电 ");
        }
        if (house.getSupport_attic() != 0) {
            features.append("阁楼 ");
        }
        if (house.getSupport_basement() != 0) {
            features.append("储藏室 ");
        }
        if (house.getSupport_furniture() != 0) {
            features.append("家具 ");
        }
        if (house.getSupport_garden() != 0) {
            features.append("花园 ");
        }
        if (house.getSupport_gas() != 0) {
            features.append("天然气 ");
        }
        if (house.getSupport_heating() != 0) {
            features.append("暖气 ");
        }
        if (house.getSupport_parking() != 0) {
            features.append("车位 ");
        }
        if (house.getSupport_terrace() != 0) {
            features.append("露台 ");
        }
        featuresText.setText(features.toString());
    }

    /**
     * Binds the advisory agent to this house id when there is one, then starts the community
     * request that depends on the house. The UI bind runs now only if the sections exist.
     * Otherwise houseDataSet is set to false so showContent does it later.
     */
    private void setHouse(House house) {
        Log.d(TAG, "setHouse: ");
        this.house = house;
        if (this.house.getAdvisory_agent() != null) {
            AgentBinder.bind(houseId + "", this.house.getAdvisory_agent().getId());
        }
        loadCommunityDetail(this.house.getCommunity_id());
        if (viewReady) {
            houseDataSet = true;
            bindHouseData();
        } else {
            houseDataSet = false;
        }
    }

    /**
     * Needs every section view from showContent, which is why setHouse and refreshHouseData defer
     * this call until viewReady. Fields with optional data, such as the loan and the floor, are
     * written only when present, so their old text stays otherwise.
     */
    private void bindHouseData() {
        Log.d(TAG, "setHouseData: ");
        if (house != null) {
            nameText.setText(house.getName());
            roomsText.setText(house.getRooms() + "室" + house.getHalls() + "厅");
            areaText.setText(house.getArea() + "㎡");
            priceText.setText(house.getPrice() / 10000L + "万");
            unitPriceText.setText(house.getUnit_price() + "元/㎡");
            if (house.getLoan() != null) {
                loanFirstText.setText(house.getLoan().getFirst() + "万");
                loanMonthlyText.setText(house.getLoan().getYhk() + "元");
            }
            // A floor is shown only when both numbers are non-zero, for example "5/18层".
            if (house.getFloor() != 0 && house.getTotal_floor() != 0) {
                floorText.setText(house.getFloor() + "/" + house.getTotal_floor() + "层");
            }
            if (house.getHas_elevator() == 0) {
                elevatorText.setText("无");
            } else {
                elevatorText.setText("有");
            }
            updateFeatureText();
            directionText.setText(house.getDirection());
            decoratingText.setText(house.getDecorating_type());

            if (house.getIs_exquisite() == 0) {
                exquisiteTag.setVisibility(View.GONE);
            } else {
                exquisiteTag.setVisibility(View.VISIBLE);
            }

            if (house.getIs_prospect() == 0) {
                prospectTag.setVisibility(View.GONE);
            } else {
                prospectTag.setVisibility(View.VISIBLE);
            }

            if (house.getAgent_code() > 0) {
                agentTag.setVisibility(View.VISIBLE);
            } else {
                agentTag.setVisibility(View.GONE);
            }
            codeText.setText(house.getCode());
            updateTimeText.setText(DateUtil.formatUpdateTime(house.getUpdate_time()));
            // The fraction is scaled to a percent and truncated, so 0.557 becomes 55. Anything
            // below 0.01 becomes 0, which hides the match bar and shows the prompt in place of a
            // score.
            int matchDegree = (int) (house.getMatch_degree() * 100.0f);
            if (matchDegree == 0) {
                matchTipText.setText("想知道这套房子跟你有多配吗？");
                matchDegreeText.setText("匹配度 beta — —");
                matchBar.setVisibility(View.GONE);
            } else {
                matchBar.setVisibility(View.VISIBLE);
                matchDegreeText.setText("匹配度 beta");
                setMatchProgress(matchDegree);
            }

            // Image and avatar loads, owner fields and agent fields are skipped off the main
            // thread or after destroy. Recommendations below still bind in any case.
            if (com.bumptech.glide.util.Util.isOnMainThread() && ! isDestroyed()) {
                List<ImageInfo> imgList = house.getImages();
                imgList.addAll(house.getErpimages());
                setImages(imgList);
                User user = house.getUser();
                if (user != null) {
                    com.bumptech.glide.Glide.with(getApplicationContext()).load(user.getHeadimgurl()).placeholder(R.drawable.img_default_agent).centerCrop().into(userAvatar);//设置房东头像
                    com.bumptech.glide.Glide.with(getApplicationContext()).load(user.getHeadimgurl()).placeholder(R.drawable.img_default_agent).centerCrop().into(userAvatarSmall);//设置房东头像

                    ownerNameText.setText(user.getName());
                    String buyTime = house.getBuy_time();
                    // A buy time stored as a numeric timestamp string is formatted as a date. Any
                    // value that fails to parse, null included, is shown as it is.
                    try {
                        buyTimeText.setText(DateUtil.formatDate(Long.parseLong(buyTime)));
                    } catch (Exception e) {
                        buyTimeText.setText(buyTime);
                    }

                    if (house.getAccept_mortgage() == 0) {
                        acceptMortgageText.setText("否");
                    } else {
                        acceptMortgageText.setText("是");
                    }
                    if (house.getIs_only() == 0) {
                        onlyText.setText("否");
                    } else {
                        onlyText.setText("是");
                    }
                    ownerTitleText.setText(house.getTitle());
                }

                House.ProspectCommentBean comment = house.getProspect_comment();
                HouseAgent advisoryAgent = house.getAdvisory_agent();
                // A prospect comment counts only when both its id and its agent id are positive.
                // Its own agent is used if it has an id and a name, otherwise the advisory agent.
                // If neither exists, contactAgent stays as it was.
                if (comment != null && comment.getId() > 0
                        && comment.getAgent_id() > 0) {
                    prospectEmptyView.setVisibility(View.GONE);
                    prospectCommentContainer.setVisibility(View.VISIBLE);
                    prospectCommentText.setText(comment.getComment());
                    HouseAgent agent = comment.getAgent();
                    if (agent != null && StringUtils.isNotEmpty(agent.getId()) && StringUtils.isNotEmpty(agent.getName())) {
                        com.bumptech.glide.Glide.with(getApplicationContext()).load(agent.getPhoto()).placeholder(R.drawable.img_default_agent).centerCrop().into(agentAvatar);
                        String agentInfo = String.format(getResources().getString(R.string.agent_info_house_agent), agent.getName());
                        agentInfoText.setText(agentInfo);
                        contactAgent = agent;
                    } else if (advisoryAgent != null) {
                        contactAgent = advisoryAgent;
                        com.bumptech.glide.Glide.with(getApplicationContext()).load(advisoryAgent.getPhoto()).placeholder(R.drawable.img_default_agent).centerCrop().into(agentAvatar);
                        String agentInfo = String.format(getResources().getString(R.string.agent_info_advisory_agent), advisoryAgent.getName());
                        agentInfoText.setText(agentInfo);
                    }
                } else if (advisoryAgent != null) {
                    contactAgent = advisoryAgent;
                    com.bumptech.glide.Glide.with(getApplicationContext()).load(advisoryAgent.getPhoto()).placeholder(R.drawable.img_default_agent).centerCrop().into(agentAvatar);
                    String agentInfo = String.format(getResources().getString(R.string.agent_info_advisory_agent), advisoryAgent.getName());
                    agentInfoText.setText(agentInfo);
                    prospectEmptyView.setVisibility(View.VISIBLE);
                    prospectCommentContainer.setVisibility(View.GONE);
                }

            }
            List<House> recommends = house.getRecommend();
            recommendAdapter.setData(recommends);
        }
    }

    /**
     * Animates a 0→1 fraction over 500 ms with deceleration. HeaderAnimatorUpdateListener receives
     * each frame and HeaderAnimatorListener receives the end. measuredHeight is computed here but
     * not used below.
     */
    private void animateIn() {
        DecelerateInterpolator interpolator = new DecelerateInterpolator();
        final int measuredHeight = DensityUtil.getScreenHeight() - headerHeight;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(500);
        animator.setInterpolator(interpolator);
        animator.setTarget(headerImage);
        animator.addUpdateListener(new HeaderAnimatorUpdateListener(this));
        animator.addListener(new HeaderAnimatorListener(this));
        animator.start();
    }

    /**
     * Fades the static header from fully opaque to fully clear over 500 ms, and FadeOutListener
     * handles the end.
     */
    private void fadeOutHeader() {
        final AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(500);
        animation.setAnimationListener(new FadeOutListener(this));
        headerImage.startAnimation(animation);
    }

    // 首图仍显示时拦截所有触摸事件
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Touch input reaches the page only after the header image is GONE. Until then each event
        // is reported as consumed, so a fully transparent image still blocks touches until it is
        // set to GONE.
        if (headerImage.getVisibility() == View.GONE) {
            return super.dispatchTouchEvent(ev);
        } else {
            return true;
        }
    }

    /**
     * The map-related cases need communityDetail, and the owner and loan cases need house. The
     * traffic and school rows add a marker label, while the address row and the map image pass an
     * empty bundle. Views with ids not listed are ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.loan_calculator:
                openLoanCalculator();
                break;
            case R.id.houses_count_layout:
                openHouseList();
                break;
            case R.id.address_layout:
                Bundle bundle = new Bundle();
                openMap(bundle);
                break;
            case R.id.traffic_layout:
                Bundle extras = new Bundle();
                extras.putString("marker", "公交");
                openMap(extras);
                break;
            case R.id.schools_layout:
                Bundle bundle1 = new Bundle();
                bundle1.putString("marker", "学校");
                openMap(bundle1);
                break;
            case R.id.map_image:
                openMap(new Bundle());
                break;
            case R.id.match_action:
                openRequirement();
                break;
            case R.id.agent_avatar:
                showAgentDialog(false);
                break;
            case R.id.user_avatar:
                showOwnerDialog();
                break;
            case R.id.scrollUserAvatar:
                showOwnerDialog();
                break;
            case R.id.img_pager:
                openImagePager();
                break;
            case R.id.match_tip_view:
                showPromptDialog();
                break;
            case R.id.report_text:
                reportHouse();
                break;
        }
    }

    /**
     * The left navigation button acts like the system back button.
     */
    @Override
    public void onLeftClick() {
        onBackPressed();
    }

    @Override
    public void onRightClick() {
        DataTasks.openMessageCenter(this);
    }

    @Override
    public void onSearchViewClick() {

    }

    /**
     * Only notifications from EventCenter refresh the unread badge. Other observables are ignored.
     */
    @Override
    public void update(Observable observable, Object o) {
        if (observable instanceof EventCenter) {
            updateUnreadCount();
        }
    }

    /**
     * Safe to call before the navigation view exists, since it does nothing when navigationView is
     * null.
     */
    private void updateUnreadCount() {
        if (null != navigationView) {
            navigationView.setUnreadCount(DataTasks.getUnreadCount());
        }
    }

    /**
     * Refreshes the badge on each return to the page, in case messages arrived while another
     * screen was in front.
     */
    @Override
    protected void onResume() {
        updateUnreadCount();
        super.onResume();
    }

    /**
     * initData must run before initViews, because the views read firstImgUrl, screenWidth, house
     * and fromList. The status bar is made translucent before the header is laid out. The entry
     * animation starts after the data requests, and only when the page is opened from a list.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_house_detail);
        initData();
        StatusBarUtil.setTranslucentStatus(this);
        initViews();
        loadData();
        if (fromList) {
            animateIn();
        }
    }


    /**
     * Cancels each tracked request so no callback lands on a destroyed activity, then stops
     * observing events before the base class tears down.
     */
    @Override
    protected void onDestroy() {
        for (okhttp3.Call request : requests) {
            if (null != request) {
                request.cancel();
            }
        }
        requests.clear();
        EventCenter.getInstance().deleteObserver(this);
        super.onDestroy();
    }
}
