/*
 * Builds and fills the discovery screen: a banner of activities, a row of function icons, a
 * horizontal list of recommended houses, an agent quote and a list of knowledge articles.
 * onCreateView inflates the layout into rootView only once, wires each section through initViews
 * and starts loadData; later view creations reuse the same filled root view. loadData fetches a
 * DiscoveryInfo through ContentApi, observes it on the main thread and hands it to showInfo or
 * showError, both of which end the pull-to-refresh and dismiss the loading toast. A pull, or a
 * city change seen in onResume, runs loadData again, and taps open a URL scheme, a web page or a
 * house detail screen.
 */
package com.peldavik.house.index;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peldavik.base.ui.toast.ToastUtils;
import com.peldavik.base.ui.view.banner.Banner;
import com.peldavik.base.ui.view.banner.BannerAnimation;
import com.peldavik.base.ui.view.banner.listener.OnBannerPageClickListener;
import com.peldavik.base.ui.view.banner.loader.ImageLoader;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.util.DisplayUtil;
import com.peldavik.base.util.StatusBarUtil;
import com.peldavik.base.util.StringUtils;
import com.peldavik.house.R;
import com.peldavik.house.account.session.SessionManager;
import app.urlscheme.UrlSchemeUtils;
import com.peldavik.house.city.CityManager;
import com.peldavik.house.data.api.ContentApi;
import com.peldavik.house.data.api.ErrorConsumer;
import com.peldavik.house.data.model.BaseHouse;
import com.peldavik.house.data.model.DiscoveryActivity;
import com.peldavik.house.data.model.DiscoveryAgentSay;
import com.peldavik.house.data.model.DiscoveryHouse;
import com.peldavik.house.data.model.DiscoveryInfo;
import com.peldavik.house.data.model.DiscoveryKnowledge;
import com.peldavik.house.data.model.FuncIcon;
import com.peldavik.house.data.model.HouseAgent;
import com.peldavik.multibase.network.data.response.HttpError;
import com.peldavik.house.secondhouse.HouseDetailActivity;
import com.peldavik.house.share.ShareInfo;
import com.peldavik.house.ui.view.PullToRefreshDogHeaderView;
import com.peldavik.house.ui.view.flowtext.FlowTextHelper;
import com.peldavik.house.webview.CommonWebViewActivity;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

@Instrumented
public class FindFragment extends Fragment {
    /**
     * Pull-to-refresh container; refreshComplete is called on it after every load, success or
     * error, so the header leaves its refreshing state.
     */
    private PtrFrameLayout ptrLayout;
    /**
     * Auto-playing banner; it plays only between onStart and onStop, and showBanner stops and
     * restarts it when new images arrive.
     */
    private Banner topBanner;
    private View agentSayLayout;
    private HouseAdapter houseAdapter;
    private KnowledgeAdapter knowledgeAdapter;
    /**
     * Row used for four icons or fewer, where each cell has weight 1 so the cells split the row
     * evenly.
     */
    private LinearLayout funcIconLayout;
    /**
     * Receives the cells when there are more than four icons; showFuncIcons toggles
     * funcIconListLayout's visibility while adding children here.
     */
    private LinearLayout funcIconList;
    private ViewGroup funcIconListLayout;
    private View agentInfoLayout;
    private ImageView agentPortrait;
    private TextView agentName;
    private View knowledgeLayout;
    private TextView agentSayContent;
    private int screenHeight;
    /**
     * City the shown data was loaded for; onResume compares it with CityManager's current city and
     * reloads when they differ.
     */
    private String currentCity;
    private View todayRecommendLayout;

    /**
     * Builds a 44dp square ImageView and lets Glide load the URL into it asynchronously; the
     * request is bound to the application context, not to this fragment.
     */
    private ImageView createCoverImage(String coverUrl) {
        int width = DisplayUtil.dp2px(getContext(), 44);
        ImageView cover = new ImageView(getContext());
        cover.setLayoutParams(new LinearLayout.LayoutParams(width, width));
        Glide.with(getContext().getApplicationContext())
                .load(coverUrl)
                .into(cover);
        return cover;
    }

    /**
     * Builds one vertical cell, cover above name, that opens the icon's action on tap. With
     * isSameWidth each cell is a fixed quarter of the screen width, e.g. 1080 / 4 = 270px on a
     * 1080px-wide screen, so five cells total 1350px, more than the screen. Otherwise the width is
     * wrap content (-2) with weight 1 so the cells share the row; the height is match parent (-1)
     * in both cases.
     */
    private LinearLayout createFuncIconLayout(FuncIcon icon, boolean isSameWidth) {
        LinearLayout funcIconLayout = new LinearLayout(getContext());
        int height = -1;
        int width = -2;
        if (isSameWidth) {
            width = DisplayUtil.getScreenWidth(getContext()) / 4;
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
        if (!isSameWidth) {
            params.weight = 1;
        }
        funcIconLayout.setLayoutParams(params);
        funcIconLayout.setGravity(Gravity.CENTER);
        funcIconLayout.setOrientation(LinearLayout.VERTICAL);

        ImageView cover = createCoverImage(icon.getCover());
        TextView name = createIconText(icon);
        funcIconLayout.addView(cover);
        funcIconLayout.addView(name);

        funcIconLayout.setOnClickListener(v -> onFuncIconClick(icon, v));
        return funcIconLayout;
    }

    /**
     * Builds the 14sp label placed 8dp below the cover. An empty name_color falls back to #333333;
     * a string Color.parseColor can't read throws IllegalArgumentException, which is caught so the
     * label keeps its default color and the cell is still built.
     */
    private TextView createIconText(FuncIcon icon) {
        TextView name = new FontTextView(getContext());
        LinearLayout.LayoutParams nameParam = new LinearLayout.LayoutParams(-2, -2);
        nameParam.topMargin = DisplayUtil.dp2px(getContext(), 8);
        name.setLayoutParams(nameParam);
        name.setTextSize(14);
        String nameColor = icon.getName_color();
        if (StringUtils.isEmpty(nameColor)) {
            nameColor = "#333333";
        }
        try {
            Log.d("===", "createIconText: " + nameColor);
            name.setTextColor(Color.parseColor(nameColor));
        } catch (Exception e) {
            e.printStackTrace();
        }
        name.setText(icon.getName());
        return name;
    }

    /**
     * Factory with an empty argument bundle; nothing in this fragment reads arguments.
     */
    public static FindFragment newInstance() {
        Bundle args = new Bundle();
        FindFragment fragment = new FindFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Opens the article in CommonWebViewActivity; its share info and the session's user id travel
     * with the URL and title as intent extras.
     */
    private void openKnowledge(DiscoveryKnowledge knowledge) {
        String url = knowledge.getUrl();
        ShareInfo shareInfo = knowledge.getShare();
        Intent intent = new Intent(getContext(), CommonWebViewActivity.class);
        intent.putExtra("shareObj", shareInfo);
        intent.putExtra("url", url);
        intent.putExtra("title", knowledge.getTitle());
        String userId = SessionManager.getInstance().getUserId();
        intent.putExtra("userId", userId);
        startActivity(intent);
    }

    /**
     * The section is hidden for an empty list, but the adapter is given the list either way.
     */
    private void updateKnowledge(List<DiscoveryKnowledge> knowledge) {
        knowledgeLayout.setVisibility(knowledge.size() > 0 ? View.VISIBLE : View.GONE);
        knowledgeAdapter.setData(knowledge);
    }

    /**
     * Looks up and wires each section's views; it must run before loadData and onStart, since
     * showInfo and the banner lifecycle calls use the fields set here.
     */
    private void initViews() {
        initPtr();
        initBanner();
        initFuncIcons();
        initHouseList();
        initAgentViews();
        initKnowledge();
    }

    /**
     * Success path of loadData: ends the refresh spinner and loading toast first, then fills each
     * section from the reply. Empty data is handled per section: an empty banner list keeps the
     * previous images, while empty house, icon, agent and knowledge data hide their sections.
     */
    private void showInfo(DiscoveryInfo info) {
        ptrLayout.refreshComplete();
        ToastUtils.dismissLoading();
        showBanner(info.getActivity());
        showFuncIcons(info.getDisc_nav_icon());
        showHouses(info.getHouse());
        showAgentSay(info.getAgent_say());
        updateKnowledge(info.getKnowledge());
    }

    /**
     * Error path of loadData: the refresh and loading indicator end just as on success, so a
     * failed pull can be tried again, then the error message is shown as a toast.
     */
    private void showError(HttpError error) {
        ptrLayout.refreshComplete();
        ToastUtils.dismissLoading();
        ToastUtils.showMessage(getContext(), getString(R.string.icon_error), error.getMessage(), 0);
    }

    /**
     * Only the first quote of the list is used; the section is hidden when the list is null or
     * empty, or that first entry is null or has empty content.
     */
    private void showAgentSay(List<DiscoveryAgentSay> agent_say) {
        if (agent_say == null || agent_say.size() == 0) {
            agentSayLayout.setVisibility(View.GONE);
            return;
        }
        DiscoveryAgentSay agentSay = agent_say.get(0);
        if (agentSay == null || StringUtils.isEmpty(agentSay.getContent())) {
            agentSayLayout.setVisibility(View.GONE);
            return;
        }
        agentSayLayout.setVisibility(View.VISIBLE);

        // Needs the fragment to be attached, since getActivity() supplies the window manager whose
        // default display is passed to FlowTextHelper.
        FlowTextHelper.tryFlowText(agentSay.getContent(), agentInfoLayout, agentSayContent, getActivity().getWindowManager().getDefaultDisplay());
        HouseAgent agent = agentSay.getAgent();
        // Without an agent the portrait and name keep whatever an earlier load set.
        if (agent != null) {
            Glide.with(getContext().getApplicationContext())
                    .load(agent.getPhoto())
                    .placeholder(R.drawable.default_agent_portrait)
                    .into(agentPortrait);
            agentName.setText(agent.getName());
        }

    }

    /**
     * The custom header is both set as the header view and registered as a UI handler, so it
     * receives the pull progress events. A pull only starts when checkContentCanBePulledDown says
     * the content can't scroll further up, and horizontal drags don't start one, leaving sideways
     * swipes to the content.
     */
    private void initPtr() {
        ptrLayout = (PtrFrameLayout) rootView.findViewById(R.id.ptr_layout);
        PullToRefreshDogHeaderView header = new PullToRefreshDogHeaderView(getContext());
        ptrLayout.setHeaderView(header);
        ptrLayout.disableWhenHorizontalMove(true);
        ptrLayout.addPtrUIHandler(header);
        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull reloads every section through the same path as the first load.
                loadData();
            }
        });
    }

    /**
     * Hides both icon containers for a null or empty list.
     */
    private void showFuncIcons(List<FuncIcon> icons) {
        if (icons == null || icons.size() == 0) {
            funcIconListLayout.setVisibility(View.GONE);
            funcIconLayout.setVisibility(View.GONE);
            return;
        }

        // More than four icons go into the fixed-width list, otherwise they share the row
        if (icons.size() > 4) {
            funcIconListLayout.setVisibility(View.VISIBLE);
            funcIconLayout.setVisibility(View.GONE);
            // Old cells are removed first, so repeated loads (pull, city change) don't stack
            // icons.
            funcIconList.removeAllViews();
            for (FuncIcon icon : icons) {
                LinearLayout funcIconLayout = createFuncIconLayout(icon, true);
                funcIconList.addView(funcIconLayout);
            }
        } else {
            funcIconListLayout.setVisibility(View.GONE);
            funcIconLayout.setVisibility(View.VISIBLE);
            funcIconLayout.removeAllViews();
            for (FuncIcon icon : icons) {
                // The local funcIconLayout shadows the field, hence this.funcIconLayout as the
                // parent on the next line.
                LinearLayout funcIconLayout = createFuncIconLayout(icon, false);
                this.funcIconLayout.addView(funcIconLayout);
            }
        }

    }

    /**
     * A tap passes the list position to onKnowledgeItemClick, which opens the adapter's article at
     * that position.
     */
    private void initKnowledge() {
        knowledgeLayout = rootView.findViewById(R.id.knowledge_layout);
        ListView knowledgeList = (ListView) rootView.findViewById(R.id.knowledge_list);
        knowledgeAdapter = new KnowledgeAdapter(getContext());
        knowledgeList.setOnItemClickListener((parent, view, position, id) -> onKnowledgeItemClick(parent, view, position, id));
        knowledgeList.setAdapter(knowledgeAdapter);
    }

    /**
     * A null or empty list returns early, so the banner keeps its previous images and activities.
     * Otherwise the list is stored for the click handler, playback is stopped while the image URLs
     * are swapped in, and start() runs it again. Image positions match activity positions, which
     * onPageClick relies on.
     */
    private void showBanner(List<DiscoveryActivity> activities) {
        if ((activities == null) || (activities.size() == 0)) {
            return;
        }
        this.activities = activities;
        topBanner.stopAutoPlay();
        List<String> images = new ArrayList<>();
        for (DiscoveryActivity activity : activities) {
            images.add(activity.getImageUrl());
        }
        topBanner.setImages(images);
        topBanner.start();
    }

    private void initAgentViews() {
        agentSayLayout = rootView.findViewById(R.id.agent_say_layout);
        agentInfoLayout = rootView.findViewById(R.id.agent_info_layout);
        agentPortrait = (ImageView) rootView.findViewById(R.id.agent_portrait);
        agentName = (TextView) rootView.findViewById(R.id.agent_name);
        rootView.findViewById(R.id.agent_name);
        agentSayContent = (TextView) rootView.findViewById(R.id.agent_say_content);
    }

    /**
     * The recommendation section shows only when there is at least one house; the adapter gets the
     * list in both cases.
     */
    private void showHouses(List<DiscoveryHouse> houses) {
        todayRecommendLayout.setVisibility(houses.size() > 0 ? View.VISIBLE : View.GONE);
        houseAdapter.setData(houses);
    }

    /**
     * Images load through Glide, pages auto-advance every 3000 ms, and a tap opens the tapped
     * activity's action as a URL scheme.
     */
    private void initBanner() {
        topBanner = (Banner) rootView.findViewById(R.id.top_banner);
        topBanner.setBannerStyle(1);
        //设置图片加载器
        topBanner.setImageLoader(new ImageLoader() {
            public void loadImage(Context context, Object path, ImageView imageView) {
                Glide.with(context.getApplicationContext())
                        .load(path)
                        .into(imageView);
            }

            @Override
            public void displayImage(Context context, Object path, View imageView) {
                // The view is cast to ImageView, so the banner must pass ImageViews here or the
                // cast throws ClassCastException.
                loadImage(context, path, (ImageView) imageView);
            }
        });
        //设置banner动画效果
        topBanner.setBannerAnimation(BannerAnimation.DEFAULT);
        //设置自动轮播
        topBanner.setAutoPlay(true);
        //设置轮播时间
        topBanner.setDelayTime(3000);
        //设置指示器位置
        topBanner.setIndicatorGravity(6);
        topBanner.setOnBannerPageClickListener(new OnBannerPageClickListener() {
            @Override
            public void onPageClick(int position) {
                // Ignores taps before the first non-empty load has set activities, and positions
                // past the end of the list, e.g. position 3 with three activities.
                if (activities == null) {
                    return;
                }
                if (activities.size() == 0) {
                    return;
                }
                if (position >= activities.size()) {
                    return;
                }
                DiscoveryActivity activity = activities.get(position);
                String action = activity.getAction();
                // Activities without an action are not clickable.
                if (StringUtils.isEmpty(action)) {
                    return;
                }
                UrlSchemeUtils.openUrl(action, getActivity());
            }
        });
    }

    private void initFuncIcons() {
        funcIconLayout = (LinearLayout) rootView.findViewById(R.id.func_icon_layout);
        funcIconList = (LinearLayout) rootView.findViewById(R.id.func_icon_list);
        funcIconListLayout = (ViewGroup) rootView.findViewById(R.id.func_icon_list_layout);
    }

    /**
     * Houses scroll horizontally; a tap opens HouseDetailActivity with the house's id, and does
     * nothing when the item has no house_data.
     */
    private void initHouseList() {
        todayRecommendLayout = rootView.findViewById(R.id.today_recommend_house_layout);
        RecyclerView houseList = (RecyclerView) rootView.findViewById(R.id.house_list);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        houseList.setLayoutManager(manager);
        houseAdapter = new HouseAdapter(getContext());
        houseAdapter.setOnItemClickListener((v, position) -> {
            DiscoveryHouse house = houseAdapter.getItem(position);
            BaseHouse baseHouse = house.getHouse_data();
            if (baseHouse == null) {
                return;
            }
            Intent intent = new Intent(getContext(), HouseDetailActivity.class);
            intent.putExtra("houseId", baseHouse.getId());
            startActivity(intent);
        });
        houseList.setAdapter(houseAdapter);
    }

    /**
     * Each subscription is added to disposables so onDestroy can dispose it; results are observed
     * on the main thread because showInfo and showError touch views. ErrorConsumer wraps
     * showError, which takes the failure as an HttpError.
     */
    private void loadData() {
        disposables.add(ContentApi.getInstance().getDiscoveryInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showInfo, new ErrorConsumer(this::showError)));
    }

    void onKnowledgeItemClick(AdapterView<?> parent, View view, int position, long id) {
        openKnowledge(knowledgeAdapter.getItem(position));
    }

    /**
     * Banner activities from the last non-empty load, in the same order as the banner images; null
     * until then.
     */
    private List<DiscoveryActivity> activities;

    /**
     * Icons with an empty action do nothing; others are opened as a URL scheme with the fragment's
     * context.
     */
    void onFuncIconClick(FuncIcon icon, View view) {
        String action = icon.getAction();
        if (StringUtils.isNotEmpty(action)) {
            UrlSchemeUtils.openUrl(action, getContext());
        }
    }

    /**
     * Inflated once and kept across view recreations, so returning to this fragment reuses the
     * filled views without starting a new load.
     */
    private View rootView;

    /**
     * Holds every loadData subscription; clearing it in onDestroy disposes pending requests so
     * their callbacks no longer reach the views.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        screenHeight = StatusBarUtil.getScreenHeight((Context) getActivity());
        // First creation only: build the views, show the loading toast, record the city and start
        // the load. The city is recorded before loading, so the onResume that follows sees no
        // change and doesn't load a second time.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_find, null);
            initViews();
            ToastUtils.showLoading(getContext(), "数据加载中");
            if (currentCity == null) {
                currentCity = CityManager.getInstance().getCurrentCity();
            }
            loadData();
        }
        // Runs on every view creation, including reuse of rootView; the host must be MainActivity
        // or the cast throws ClassCastException.
        MainActivity mainActivity = (MainActivity) getActivity();
        mainActivity.onFindViewCreated();
        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        VdsAgent.onFragmentHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        VdsAgent.onFragmentPause(this);
    }

    @Override
    public void onResume() {
        VdsAgent.onFragmentResume(this);
        super.onResume();
        // E.g. currentCity A while CityManager now reports B: currentCity becomes B and loadData
        // runs; on the next resume both are B and nothing loads.
        String city = CityManager.getInstance().getCurrentCity();
        if (!city.equals(currentCity)) {
            currentCity = city;
            loadData();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        topBanner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        topBanner.stopAutoPlay();
    }

    @Override
    public void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }
}
