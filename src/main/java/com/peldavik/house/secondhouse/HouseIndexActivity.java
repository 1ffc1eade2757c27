/*
 * Drives the second-hand housing home screen: onCreate inflates the layout, initViews wires a
 * title bar that colours on scroll, the demand section, function icons, a banner, recommended
 * houses, top agents and subject cards, and then loadHomeData starts one ContentApi request per
 * section. Each request is observed on the main thread and registered with addDisposable; on
 * success it hands its list to a show method that fills an adapter and toggles visibility. The
 * demand section depends on SessionManager: with no login or saved demand it shows an add prompt,
 * otherwise it fetches up to three matching houses, and returning from the demand editor refreshes
 * it. Banner auto-play follows onStart and onStop.
 */
package com.peldavik.house.secondhouse;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peldavik.base.ui.view.NoScrollGridView;
import com.peldavik.base.ui.view.ScrollViewEx;
import com.peldavik.base.ui.view.banner.Banner;
import com.peldavik.base.ui.view.banner.BannerAnimation;
import com.peldavik.base.ui.view.banner.loader.ImageLoader;
import com.peldavik.base.ui.view.navigation.NavigationCallback;
import com.peldavik.base.util.DisplayUtil;
import com.peldavik.base.util.StatusBarUtil;
import com.peldavik.base.util.StringUtils;
import com.peldavik.house.R;
import com.peldavik.house.agent.AgentDetailActivity;
import com.peldavik.house.agent.AgentListActivity;
import com.peldavik.house.account.session.SessionManager;
import com.peldavik.house.data.api.ContentApi;
import com.peldavik.house.data.api.ErrorConsumer;
import com.peldavik.house.data.model.AdInfo;
import com.peldavik.house.data.model.BaseHouse;
import com.peldavik.house.data.model.CenterInfo;
import com.peldavik.house.data.model.Demand;
import com.peldavik.house.data.model.FuncIcon;
import com.peldavik.house.data.model.HouseAgent;
import com.peldavik.multibase.network.data.response.HttpError;
import com.peldavik.house.data.model.SubjectInfo;
import com.peldavik.house.index.FuncIconAdapter;
import app.urlscheme.UrlSchemeUtils;
import com.peldavik.house.signcenter.SignCenterMapActivity;
import com.peldavik.house.ui.activity.BaseActivity;
import com.peldavik.house.ui.activity.SearchActivity;
import com.peldavik.house.ui.dialog.AgentCardDialog;
import com.peldavik.house.ui.view.GridItemDecoration;
import com.peldavik.house.version.assets.CityDataManager;

import java.util.ArrayList;
import java.util.List;

public class HouseIndexActivity extends BaseActivity implements View.OnClickListener, NavigationCallback {
    private static final String TAG = "HouseIndexActivity";
    /**
     * Created in initBanner; onStart and onStop call into it, so initViews must run in onCreate
     * before them.
     */
    private Banner banner;
    /**
     * Last non-empty ad list passed to showBanners; banner click positions index into it.
     */
    private List<AdInfo> adList;
    private View titleLayout;
    // 滚动轴滚动到大于阈值时将标题栏显示背景色
    private int scrollThreshold;
    /**
     * Theme green, resolved in onCreate; the scroll listener applies it once the offset reaches
     * scrollThreshold and otherwise sets the background to 0, which is fully transparent.
     */
    private int titleBackgroundColor;
    /**
     * The four demand views are shown one at a time by showDemandEmpty, showDemandHouses and
     * showDemandError.
     */
    private View addDemandLayout;
    private View demandHouseLayout;
    private View demandEmptyLayout;
    private View demandErrorLayout;
    /**
     * Medal drawables for ranks one to three, indexed by position in createTopAgentView, so only
     * positions 0 to 2 are valid.
     */
    private final int[] agentMedalIcons = new int[]{
            R.drawable.icon_agent_top_1,
            R.drawable.icon_agent_top_2,
            R.drawable.icon_agent_top_3,
    };
    private View topAgentLayout;
    private LinearLayout topAgentListView;
    private View recommendLayout;
    private NoScrollGridView funcIconGrid;
    private RecyclerView subjectList;
    private HouseSubjectAdapter subjectAdapter;
    private FuncIconAdapter funcIconAdapter;
    private HouseIndexRecommendAdapter recommendAdapter;
    private HouseIndexRecommendAdapter demandAdapter;
    private View netErrorLayout;
    /**
     * Status bar height in pixels, read in onCreate and used by the title bar's posted layout
     * task.
     */
    private int statusBarHeight;


    /**
     * Builds one agent card with zero width, weight 1 and 135dp height, so the three cards share
     * whatever row width the fixed 16dp dividers leave. The district label is filled, shown and
     * made clickable only when CityDataManager knows the agent's center id; otherwise it keeps the
     * visibility the layout gives it.
     */
    private View createTopAgentView(HouseAgent agent, int position) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, DisplayUtil.dp2px(this, 135));
        params.weight = 1;
        View view = View.inflate(this, R.layout.item_house_index_top_agent, null);

        view.setLayoutParams(params);

        ImageView medal = (ImageView) view.findViewById(R.id.icon_agent_gold);
        medal.setImageResource(agentMedalIcons[position]);

        ImageView avatar = (ImageView) view.findViewById(R.id.agent_portrait);
        TextView name = (TextView) view.findViewById(R.id.agent_name);
        TextView centerName = (TextView) view.findViewById(R.id.agent_district);

        // Glide is bound to the application context and shows the default portrait until the photo
        // loads.
        Glide.with(getApplicationContext())
                .load(agent.getPhoto())
                .placeholder(R.drawable.portrait_default)
                .into(avatar);
        name.setText(agent.getName());

        int centerId = agent.getCenter_id();
        CenterInfo center = CityDataManager.getInstance().getCenterInfo(centerId);
        if (center != null) {
            centerName.setText(center.getName());
            centerName.setVisibility(View.VISIBLE);
            centerName.setOnClickListener(v -> openSignCenterMap(center));
        }
        view.setOnClickListener(v -> openAgentDetail(agent));

        return view;
    }

    /**
     * A blank 16dp-wide spacer placed between agent cards.
     */
    private View createDividerView() {
        View divider = new View(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtil.dp2px(this,
                16), ViewGroup.LayoutParams.WRAP_CONTENT);
        divider.setLayoutParams(layoutParams);
        return divider;
    }

    private void openSignCenterMap(CenterInfo center) {
        Intent intent = new Intent(this, SignCenterMapActivity.class);
        intent.putExtra("center", center);
        startActivity(intent);
    }

    private void openAgentList() {
        Intent intent = new Intent(this, AgentListActivity.class);
        startActivity(intent);
    }

    private void showAgentDialog(HouseAgent agent) {
        Dialog dialog = new AgentCardDialog(this, agent);
        if (dialog instanceof Dialog) {
            VdsAgent.showDialog(dialog);
        } else {
            dialog.show();
        }
    }

    private void openHouseList() {
        Intent intent = new Intent(this, HouseListActivity.class);
        startActivity(intent);
    }

    private void openHouseDetail(int houseId) {
        Intent intent = new Intent(this, HouseDetailActivity.class);
        intent.putExtra("houseId", houseId);
        startActivity(intent);
    }

    private void handleHttpError(HttpError e) {
    }

    @Override
    protected String getPageName() {
        return "二手房首页";
    }

    /**
     * The scroll listener compares the vertical offset with scrollThreshold on every scroll event.
     * The threshold stays 0 until initTitleBar's posted task runs, so any scroll before then shows
     * the colour. initTitleBar runs before initBanner but reads banner only inside a posted task,
     * which runs after onCreate has set it.
     */
    private void initViews() {
        ScrollViewEx scrollView = (ScrollViewEx) findViewById(R.id.scroll_view);
        scrollView.setOnScrollChangeListener(new ScrollViewEx.ScrollChangeListener() {
            @Override
            public void onScrollChanged(int x, int y, int oldX, int oldY) {
                if (y >= scrollThreshold) {
                    titleLayout.setBackgroundColor(titleBackgroundColor);
                } else {
                    titleLayout.setBackgroundColor(0);
                }
            }
        });

        initTitleBar();
        initDemandSection();
        initFuncIcons();
        initBanner();
        initRecommendSection();
        initTopAgentSection();
        initSubjectSection();
    }

    private void initTitleBar() {
        titleLayout = findViewById(R.id.title_layout);
        // Posted so that the sizes are read after layout. On KitKat and later the bar is made
        // taller by statusBarHeight and padded at the top by the same amount.
        titleLayout.post(() -> {
            int titleLayoutHeight = DisplayUtil.dp2px(this, 44);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                ViewGroup.MarginLayoutParams params =
                        (ViewGroup.MarginLayoutParams) titleLayout.getLayoutParams();
                params.height = titleLayoutHeight + statusBarHeight;
                titleLayout.setLayoutParams(params);
                titleLayout.setPadding(0, statusBarHeight, 0, 0);
            }

            int bannerHeight;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // The threshold is the banner bottom minus the title bar height and, on KitKat and
                // later, minus the status bar height as well; for example, a banner bottom of
                // 600px, a title height of 176px and a status bar of 72px give 352px.
                bannerHeight = banner.getBottom() - titleLayout.getHeight() - statusBarHeight;
            } else {
                bannerHeight = banner.getBottom() - titleLayout.getHeight();
            }
            scrollThreshold = bannerHeight;
        });

        findViewById(R.id.title_search_view).setOnClickListener(v -> {
            openSearch();
        });

        View back = findViewById(R.id.icon_back);
        back.setOnClickListener(v -> {
            onBackPressed();
        });
    }

    /**
     * Opens search with type second_house and isFromIndex set to true.
     */
    @Override
    public void openSearch() {
        Intent intent = new Intent(this, SearchActivity.class);
        intent.putExtra("type", "second_house");
        intent.putExtra("isFromIndex", true);
        startActivity(intent);
    }

    /**
     * This activity is the click listener for the add prompt, the section title, and the empty and
     * error layouts; onClick routes them by view id.
     */
    private void initDemandSection() {
        addDemandLayout = findViewById(R.id.add_demand_layout);
        addDemandLayout.setOnClickListener(this);
        netErrorLayout = findViewById(R.id.net_error_layout);

        demandHouseLayout = findViewById(R.id.demand_house_layout);
        View title = findViewById(R.id.house_index_demand_house_title);
        title.setOnClickListener(this);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.demand_house_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        demandAdapter = new HouseIndexRecommendAdapter(this);
        // Item clicks cast the adapter item to BaseHouse and open its detail page by house id; the
        // recommend list below does the same.
        demandAdapter.setOnItemClickListener((v, position) -> {
            BaseHouse house = (BaseHouse) this.demandAdapter.getItem(position);
            openHouseDetail(house.getHouse_id());
        });
        recyclerView.setAdapter(demandAdapter);

        demandEmptyLayout = findViewById(R.id.demand_house_empty_layout);
        demandEmptyLayout.setOnClickListener(this);
        demandErrorLayout = findViewById(R.id.demand_house_error_layout);
        demandErrorLayout.setOnClickListener(this);
    }

    /**
     * Same horizontal list setup as the demand section, backed by its own adapter instance.
     */
    private void initRecommendSection() {
        View title = findViewById(R.id.house_index_recommend_layout_title);
        title.setOnClickListener(this);

        recommendLayout = findViewById(R.id.house_index_recommend_layout);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.house_index_recommend_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recommendAdapter = new HouseIndexRecommendAdapter(this);
        recommendAdapter.setOnItemClickListener((v, position) -> {
            BaseHouse house = (BaseHouse) this.recommendAdapter.getItem(position);
            openHouseDetail(house.getHouse_id());
        });
        recyclerView.setAdapter(recommendAdapter);
    }

    private void initBanner() {
        banner = (Banner) findViewById(R.id.banner);
        // Images load through Glide with the application context; the banner auto-plays every 3000
        // ms with a centred circle indicator.
        banner.setBannerStyle(Banner.CIRCLE_INDICATOR);
        banner.setImageLoader(new ImageLoader() {
            public void loadImage(Context context, Object path, ImageView imageView) {
                Glide.with(context.getApplicationContext()).load(path).into(imageView);
            }

            @Override
            public void displayImage(Context context, Object path, View view) {
                loadImage(context, path, (ImageView) view);
            }
        });


        banner.setBannerAnimation(BannerAnimation.DEFAULT);
        banner.setAutoPlay(true);
        banner.setDelayTime(3000);
        banner.setIndicatorGravity(Banner.CENTER);
        // Clicks are ignored until showBanners has stored a non-empty adList, for positions past
        // its end, and for ads with an empty action; otherwise the action is opened as a URL
        // scheme.
        banner.setOnBannerListener(position -> {
            if (adList == null || adList.size() <= 0) {
                return;
            }
            if (position < adList.size()) {
                AdInfo adInfo = adList.get(position);
                String action = adInfo.getAction();
                if (StringUtils.isEmpty(action)) {
                    return;
                }
                UrlSchemeUtils.openUrl(action, this);
            }
        });
    }

    private void initFuncIcons() {
        funcIconGrid = (NoScrollGridView) findViewById(R.id.func_icon_layout);
        funcIconAdapter = new FuncIconAdapter(this);
        funcIconGrid.setAdapter(funcIconAdapter);
        // The item is looked up from the grid's own adapter; a null item is ignored, and otherwise
        // its action is opened through UrlSchemeUtils.
        funcIconGrid.setOnItemClickListener((adapterView, view, position, id) -> {
            FuncIconAdapter adapter = (FuncIconAdapter) adapterView.getAdapter();
            FuncIcon funcIcon = adapter.getItem(position);
            if (funcIcon == null) {
                return;
            }
            UrlSchemeUtils.openUrl(funcIcon.getAction(), this);
        });
    }

    /**
     * The watch-all button opens the full agent list; showTopAgents fills the card row later.
     */
    private void initTopAgentSection() {
        topAgentLayout = findViewById(R.id.top_agent_layout);
        topAgentListView = (LinearLayout) findViewById(R.id.top_agent_list);
        findViewById(R.id.btn_watch_all).setOnClickListener(v -> openAgentList());
    }

    private void initSubjectSection() {
        subjectList = (RecyclerView) findViewById(R.id.house_subject_layout);
        // Two-column grid with 16dp spacing between items.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        subjectList.setLayoutManager(gridLayoutManager);
        subjectList.addItemDecoration(new GridItemDecoration(DisplayUtil.dp2px(this, 16)));
        subjectAdapter = new HouseSubjectAdapter(this);
        subjectList.setAdapter(subjectAdapter);
    }

    /**
     * Starts five independent content requests plus the demand check; each subscription is
     * registered with addDisposable and moved to the main thread before it touches views. Failures
     * of icons, banners and recommendations go through ErrorConsumer to handleHttpError, while
     * failures of subjects and agents hide their sections.
     */
    private void loadHomeData() {
        addDisposable(ContentApi.getInstance().getFuncIcons()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(funcIcons -> showFuncIcons(funcIcons),
                        new ErrorConsumer(e -> handleHttpError(e))
                )
        );

        addDisposable(ContentApi.getInstance().getBanners()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(ads -> showBanners(ads),
                        new ErrorConsumer(e -> handleHttpError(e))
                )
        );

        // The response is copied into a new ArrayList before it is shown.
        addDisposable(ContentApi.getInstance().getRecommendHouses()
                .map(houseResponse -> new ArrayList<>(houseResponse))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(houses -> showRecommendHouses(houses),
                        new ErrorConsumer(e -> handleHttpError(e))
                )
        );

        addDisposable(ContentApi.getInstance().getSubjects()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(subjects -> showSubjects(subjects),
                        error -> {
                            subjectList.setVisibility(View.GONE);
                        })
        );

        addDisposable(ContentApi.getInstance().getTopAgents()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(agents -> showTopAgents(agents),
                        error -> {
                            topAgentLayout.setVisibility(View.GONE);
                            Log.e(TAG, "getTopAgent Error: " + error.getMessage());
                        })
        );

        refreshDemandState();
    }

    /**
     * Shows the add prompt when the user is logged out, has no saved demand, or the demand has no
     * parameter map, and requests matching houses only otherwise. Also runs on a click of the
     * error layout and after the demand editor returns OK.
     */
    private void refreshDemandState() {
        if (!SessionManager.getInstance().isLoggedIn() || SessionManager.getInstance().getDemand() == null
                || SessionManager.getInstance().getDemand().getParamsMap() == null) {
            showDemandEmpty();
            return;
        }

        loadDemandHouses();
    }

    private void loadDemandHouses() {
        // The demand is read from the session again here. Callers go through refreshDemandState,
        // which checks the session first.
        Demand demand = SessionManager.getInstance().getDemand();
        // Keeps at most the first three houses; for example, a list of 7 becomes items 0 to 2, and
        // a list of 2 is kept whole.
        addDisposable(ContentApi.getInstance().getDemandHouses(demand.getParamsMap())
                .map(listResponse -> listResponse.getList())
                .map(houses -> houses.size() > 3 ? houses.subList(0, 3) : houses)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(houses -> showDemandHouses(houses),
                        error -> {
                            showDemandError(error);
                        }
                ));
    }

    /**
     * An empty list shows the empty layout, which opens the editor when clicked; a non-empty list
     * shows the house row. The adapter receives the list in both cases, so earlier items are
     * replaced.
     */
    private void showDemandHouses(List<BaseHouse> houses) {
        if (houses.size() == 0) {
            demandEmptyLayout.setVisibility(View.VISIBLE);
            demandErrorLayout.setVisibility(View.GONE);
            demandHouseLayout.setVisibility(View.GONE);
            addDemandLayout.setVisibility(View.GONE);
        } else {
            demandEmptyLayout.setVisibility(View.GONE);
            demandErrorLayout.setVisibility(View.GONE);
            addDemandLayout.setVisibility(View.GONE);
            demandHouseLayout.setVisibility(View.VISIBLE);
        }

        demandAdapter.setItems(houses);
    }

    /**
     * Shows only the error layout; clicking it calls refreshDemandState again.
     */
    private void showDemandError(Throwable error) {
        demandEmptyLayout.setVisibility(View.GONE);
        demandErrorLayout.setVisibility(View.VISIBLE);
        addDemandLayout.setVisibility(View.GONE);
        demandHouseLayout.setVisibility(View.GONE);
    }

    /**
     * The section is hidden for an empty list and shown otherwise.
     */
    private void showRecommendHouses(List<BaseHouse> houses) {
        recommendLayout.setVisibility(houses.size() > 0 ? View.VISIBLE : View.GONE);
        recommendAdapter.setItems(houses);
    }

    /**
     * A null list leaves the current icons unchanged.
     */
    private void showFuncIcons(List<FuncIcon> funcIcons) {
        if (funcIcons == null) {
            return;
        }

        funcIconAdapter.setData(funcIcons);
    }

    /**
     * Clears the row first, so repeated calls do not stack cards. With two or fewer agents the
     * section is hidden; otherwise the row gets card, divider, card, divider, card for indices 0
     * to 2, and any agents after index 2 are not shown.
     */
    private void showTopAgents(List<HouseAgent> agents) {
        topAgentListView.removeAllViews();
        if (agents.size() <= 2) {
            topAgentLayout.setVisibility(View.GONE);
            return;
        }
        for (int i = 0; i < 3; i++) {
            View agentView = createTopAgentView(agents.get(i), i);
            topAgentListView.addView(agentView);

            if (i != 2) {
                View divider = createDividerView();
                topAgentListView.addView(divider);
            }
        }
    }

    private void showSubjects(List<SubjectInfo> subjects) {
        subjectList.setVisibility(subjects.size() > 0 ? View.VISIBLE : View.GONE);
        subjectAdapter.setSubjects(subjects);
    }

    /**
     * Passes the agent id as the agent_id string extra.
     */
    private void openAgentDetail(HouseAgent agent){
        Intent intent = new Intent(HouseIndexActivity.this, AgentDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("agent_id",agent.getId());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Null or empty lists keep the previous banner and adList. Otherwise auto-play is stopped, the
     * cover URLs are collected in adList order so click positions line up, and the banner is
     * started again.
     */
    private void showBanners(List<AdInfo> ads) {
        if (ads == null) {
            return;
        }

        if (ads.size() == 0) {
            return;
        }

        adList = ads;
        banner.stopAutoPlay();
        List<String> urls = new ArrayList<>();
        for (AdInfo adInfo : adList) {
            urls.add(adInfo.getCover());
        }
        banner.setImages(urls);
        banner.start();
    }

    @Override
    public void onRetry() {
    }

    /**
     * Both net-error toggles post to the UI thread, so they can be called from any thread, and
     * they change visibility only when it differs.
     */
    @Override
    public void showNetError() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (netErrorLayout.getVisibility() == View.GONE) {
                    netErrorLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void hideNetError() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (netErrorLayout.getVisibility() == View.VISIBLE) {
                    netErrorLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Shows only the add-demand prompt and hides the house row and the empty and error layouts.
     */
    protected void showDemandEmpty() {
        addDemandLayout.setVisibility(View.VISIBLE);
        demandHouseLayout.setVisibility(View.GONE);
        demandEmptyLayout.setVisibility(View.GONE);
        demandErrorLayout.setVisibility(View.GONE);
    }

    /**
     * Request code 119 is matched in onActivityResult.
     */
    protected void openDemandEditor() {
        Intent intent = new Intent(this, HouseDemandActivity.class);

        startActivityForResult(intent, 119);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // After the editor returns OK, the demand section is reloaded and the demand house list is
        // opened directly.
        if (requestCode == 119 && resultCode == Activity.RESULT_OK) {
            refreshDemandState();

            startActivity(new Intent(this, DemandHouseListActivity.class));
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to VdsAgent before handling it.
        VdsAgent.onClick(this, v);
        // Unlisted ids do nothing; the add prompt and the empty layout both open the editor.
        switch (v.getId()) {
            case R.id.add_demand_layout:
                openDemandEditor();
                break;
            case R.id.house_index_demand_house_title:
                openDemandHouseList();
                break;
            case R.id.demand_house_error_layout:
                refreshDemandState();
                break;
            case R.id.demand_house_empty_layout:
                openDemandEditor();
                break;
            case R.id.house_index_recommend_layout_title:
                openHouseList();
                break;
        }
    }

    protected void openDemandHouseList() {
        startActivity(new Intent(this, DemandHouseListActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_index);

        // statusBarHeight is read before initViews because the title bar's posted task uses it;
        // the theme colour is fetched once here for the scroll listener.
        StatusBarUtil.setTranslucentStatusBar(this, (View) null);
        statusBarHeight = StatusBarUtil.getStatusBarHeight(this);
        titleBackgroundColor = getResources().getColor(R.color.theme_green);

        // Views are set up before loadHomeData, so each show method finds its views and adapters
        // in place.
        initViews();
        loadHomeData();
    }

    /**
     * Auto-play starts here and stops in onStop, so the banner cycles only between the two.
     */
    @Override
    public void onStart() {
        super.onStart();
        //开始轮播
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        //结束轮播
        banner.stopAutoPlay();
    }
}
