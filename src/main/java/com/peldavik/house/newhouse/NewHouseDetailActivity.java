/*
 * Shows one new-house project and routes the user to its sub-pages. onCreate stacks two bindings
 * into the scroll view, wires tabs and click targets, subscribes to the locally stored house by
 * id, then starts the loads. The screen is filled by showHouse from what that local read emits;
 * the download's own result only ends the pull-to-refresh. Room types, the latest dynamic, the
 * floating ad and the favourite id are fetched separately, and each shows or hides its own block.
 * The field house stays null until the first local emission, and most handlers do nothing until
 * then. favId decides whether the favourite action adds or deletes.
 */
package com.peldavik.house.newhouse;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.peldavik.base.util.StringUtils;
import com.peldavik.chatuikit.conversation.ConversationActivity;
import com.peldavik.chatuikit.conversationlist.ConversationListViewModel;
import com.peldavik.chatuikit.data.db.entity.TbConversation;
import com.peldavik.chatuikit.message.NewHouseMessageContent;
import com.peldavik.house.R;
import com.peldavik.house.account.session.SessionManager;
import com.peldavik.house.agent.AgentDetailActivity;
import com.peldavik.house.data.api.ApiClient;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.db.entity.NewHouse;
import com.peldavik.house.data.model.AdInfo;
import com.peldavik.house.data.model.BaseHouse;
import com.peldavik.house.data.model.BaseNewHouse;
import com.peldavik.house.data.model.FavShortResponse;
import com.peldavik.house.data.model.HouseAgent;
import com.peldavik.house.data.model.ListResponse;
import com.peldavik.house.data.model.NewHouseDynamic;
import com.peldavik.house.data.model.NewHouseImageInfo;
import com.peldavik.house.data.model.NewHouseYouMayLike;
import com.peldavik.house.data.model.RoomType;
import com.peldavik.house.data.repository.NewHouseRepository;
import com.peldavik.house.secondhouse.HouseDetailActivity;
import com.peldavik.house.secondhouse.RecommendHouseAdapter;
import com.peldavik.house.ui.activity.BaseActivity;
import com.peldavik.house.ui.adapter.RecommendNewHouseAdapter;
import com.peldavik.house.ui.view.PostBookingHouseInfoView;
import com.peldavik.multibase.vm.BaseViewModel;

import app.house.binding.ActivityNewHouseDetailBinding;
import app.house.binding.NewHouseDetailBaseInfoBinding;
import app.house.binding.NewHouseDetailBinding;
import app.urlscheme.UrlSchemeUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 新房(楼盘)详情: 基本信息、收藏、预约看房/报名、经纪人栏, 以及楼盘详情、户型、相册、动态的入口;
 * 其下是户型、猜你喜欢、附近楼盘和房源、经纪人卡片、最新动态和订阅楼盘变动。
 * 楼盘先下载存入本地(即浏览足迹), 再从本地读出显示。
 * 楼盘 id 放在 "id" 里, 经纪人分享进来时 "agentCode" 带上分享经纪人。
 */
public class NewHouseDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Extra key for the sharing agent's code; loadHouse passes the code to the download, and it is
     * null when the page is opened through start.
     */
    private static final String EXTRA_AGENT_CODE = "agentCode";
    /**
     * Order matters: openTab maps positions 0 to 3 to property detail, album, room type list and
     * dynamics, in this order.
     */
    private static final String[] TABS = {"楼盘详情", "相册", "户型", "动态"};

    private ActivityNewHouseDetailBinding binding;
    private NewHouseDetailBaseInfoBinding baseInfo;
    private NewHouseDetailBinding detail;
    /**
     * Read from the "id" extra, 0 when absent; every request on this page uses it.
     */
    private int houseId;
    private String agentCode;
    /**
     * Null until showHouse first runs; each handler that reads it either checks for null itself or
     * is reached only after onClick's null check.
     */
    private NewHouse house;
    /**
     * Id of this house's favourite entry; empty or null means not a favourite. loadFavorite and
     * addFavorite set it, and a successful delete clears it.
     */
    private String favId;
    /**
     * First ad for the float slot, or null; the view stays hidden while this is null, so its click
     * handler only fires with an ad present.
     */
    private AdInfo floatAd;
    /**
     * Group of room types for the selected tab; the room type click handler indexes into it, so it
     * must be the same list the adapter shows.
     */
    private List<RoomType> shownRoomTypes = new ArrayList<>();
    private NewHouseRoomTypeAdapter roomTypeAdapter;
    private RoomYouMayLikeListAdapter youMayLikeAdapter;
    private RecommendNewHouseAdapter nearbyNewHouseAdapter;
    private RecommendHouseAdapter nearbyHouseAdapter;

    /**
     * Entry without an agent code; the recommendation lists also use it to open other projects.
     */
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
        // With no id extra this is 0, which is then requested like any other id.
        houseId = getIntent().getIntExtra("id", 0);
        agentCode = getIntent().getStringExtra(EXTRA_AGENT_CODE);

        // Both bindings are inflated into one vertical layout, so they scroll together as a single
        // child of the scroll view.
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        baseInfo = NewHouseDetailBaseInfoBinding.inflate(getLayoutInflater(), content, true);
        detail = NewHouseDetailBinding.inflate(getLayoutInflater(), content, true);
        binding.scrollView.addView(content);

        binding.actionBar.setOnBackClickListener(v -> finish());
        binding.actionBar.setOnFavClickListener(v -> onFavoriteClick());
        // Added with selection off, so no tab starts selected and no sub-page opens on creation.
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

            // Reselecting also opens the page, because a tab stays selected after returning from
            // its sub-page and a second tap would otherwise do nothing.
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
        // Pull to refresh re-runs only loadHouse, meaning the house, room types and dynamics;
        // favourite and ad are not reloaded.
        binding.refreshLayout.setOnRefreshListener(layout -> loadHouse());
        initContent();
        // 与经纪人的会话建立后，带着楼盘卡片打开聊天
        ConversationListViewModel.getInstance(this).getUiNewConversation().observe(this, this::openConversation);
        // The shown house comes only from this local read; an error here ends any running refresh
        // as failed.
        addDisposable(NewHouseRepository.getInstance(this)
                .getNewHouse(houseId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showHouse, error -> binding.refreshLayout.finishRefresh(false)));
        // The three loads are independent, their results may arrive in any order, and each touches
        // only its own views.
        loadHouse();
        loadFavorite();
        loadFloatAd();
    }

    /**
     * Hides blocks before any data arrives and sets up the four lists with empty data, so the show
     * methods only swap data and visibility.
     */
    private void initContent() {
        // 没有数据的块不显示: 户型和动态等各自的数据到了再显示, 经纪人说、浏览记录和评分没有数据来源
        binding.floatAd.setVisibility(View.GONE);
        for (View block : new View[]{detail.roomType.getRoot(), detail.newHouseDynamic.getRoot(),
                detail.agentSay.getRoot(), detail.houseHistory.getRoot(), detail.newHouseScore.getRoot()}) {
            block.setVisibility(View.GONE);
        }
        // The no-data placeholder stays hidden; when there are no room types the whole block is
        // hidden instead.
        detail.roomType.noData.setVisibility(View.GONE);
        roomTypeAdapter = new NewHouseRoomTypeAdapter(this, 0, 0, new String[0]);
        // The adapter starts with the empty shownRoomTypes; a tab selection later hands it the
        // chosen group.
        roomTypeAdapter.setRoomTypes(shownRoomTypes);
        // Passes the house's display agent once the house has loaded, else null, which hides the
        // contact bar on the detail page.
        roomTypeAdapter.setOnItemClickListener((view, position) -> NewHouseRoomTypeDetailsActivity.start(this,
                shownRoomTypes.get(position).getId(), house == null ? null : house.getShowAgentData(), houseId));
        setList(detail.roomType.roomTypeList, RecyclerView.HORIZONTAL, roomTypeAdapter);
        detail.roomType.householdsTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            @SuppressWarnings("unchecked")
            public void onTabSelected(TabLayout.Tab tab) {
                // The tag is the group list set in showRoomTypes; keeping it in shownRoomTypes
                // keeps click positions in step with the adapter.
                shownRoomTypes = (List<RoomType>) tab.getTag();
                roomTypeAdapter.setRoomTypes(shownRoomTypes);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        youMayLikeAdapter = new RoomYouMayLikeListAdapter(this);
        youMayLikeAdapter.setLikes(new ArrayList<>());
        // Opens another instance of this page, without an agent code.
        youMayLikeAdapter.setListener((item, position) -> start(this, item.getId()));
        setList(detail.youMayLike.youLikeList, RecyclerView.VERTICAL, youMayLikeAdapter);
        nearbyNewHouseAdapter = new RecommendNewHouseAdapter(this);
        // The item's id is cast to int to match the int id this page takes.
        nearbyNewHouseAdapter.setOnItemClickListener(item -> start(this, (int) item.getId()));
        setList(detail.newHouseRecommend.recommendNewHouseList, RecyclerView.HORIZONTAL, nearbyNewHouseAdapter);
        nearbyHouseAdapter = new RecommendHouseAdapter(this);
        nearbyHouseAdapter.setOnItemClickListener((view, position) ->
                HouseDetailActivity.start(this, nearbyHouseAdapter.getItem(position).getId()));
        setList(detail.houseRecommend.recommendHouseList, RecyclerView.HORIZONTAL, nearbyHouseAdapter);
        // All of these go through onClick, which ignores everything except favourite, subscribe
        // and ad until house is loaded.
        for (View view : new View[]{detail.roomType.roomTypeLayoutTitle, detail.agentNewHouse.agentInfoLayout,
                detail.agentNewHouse.agentMsg, detail.agentNewHouse.agentPhone, detail.newHouseDynamic.getRoot(),
                detail.tell, detail.cbSubscribePropertyChange}) {
            view.setOnClickListener(this);
        }
    }

    private void setList(RecyclerView list, int orientation, RecyclerView.Adapter<?> adapter) {
        list.setLayoutManager(new LinearLayoutManager(this, orientation, false));
        list.setAdapter(adapter);
    }

    /**
     * 下载楼盘存入本地，显示由本地的楼盘驱动；户型和最新动态单独请求
     */
    private void loadHouse() {
        // The save result becomes the refresh success flag; display is left to the local read
        // subscribed in onCreate.
        addDisposable(NewHouseRepository.getInstance(this)
                .fetchAndSaveNewHouse(houseId, agentCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(saved -> binding.refreshLayout.finishRefresh(saved), error -> binding.refreshLayout.finishRefresh(false)));
        // Errors are swallowed, so the room type block stays hidden or keeps its previous tabs.
        addDisposable(ApiClient2.getInstance().getRoomTypes(houseId)
                .map(ListResponse::getList)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showRoomTypes, error -> {
                }));
        // Errors are swallowed and the dynamic block keeps its state; showDynamic shows only the
        // first item.
        addDisposable(ApiClient2.getInstance().getNewHouseDynamics(houseId, 1, 0)
                .map(ListResponse::getList)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showDynamic, error -> {
                }));
    }

    private void loadFloatAd() {
        addDisposable(ApiClient2.getInstance().getAdsByKey(AdInfo.AD_NEW_HOUSE_DETAIL_FLOAT)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showFloatAd, error -> {
                }));
    }

    private void showFloatAd(List<AdInfo> ads) {
        // Only the first ad is used; an empty list hides the view.
        floatAd = ads.isEmpty() ? null : ads.get(0);
        setShown(binding.floatAd, floatAd != null);
        if (floatAd != null) {
            // Loaded with the application context, so the request is tied to the application's
            // lifecycle rather than this activity's.
            Glide.with(getApplicationContext()).load(floatAd.getCover()).into(binding.floatAd);
        }
    }

    private static void setShown(View view, boolean shown) {
        view.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    private void showHouse(NewHouse newHouse) {
        house = newHouse;
        baseInfo.name.setText(newHouse.getCommunity_name());
        // An empty average price shows 待定 instead of a bare unit; for example "12000" becomes
        // "12000元/㎡".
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
        // Calling needs a display agent or a sales phone, matching callPhone, which dials the
        // agent's number first and the sales phone otherwise.
        binding.callPhoneView.setVisibility(agent != null || StringUtils.isNotEmpty(newHouse.getSell_tel()) ? View.VISIBLE : View.GONE);
        showAgent(agent);
        detail.address.setText(newHouse.getAddress());
        setShown(detail.address, StringUtils.isNotEmpty(newHouse.getAddress()));
        // The sales phone comes first, with the user's telephone as fallback; the line is hidden
        // when both are empty.
        String tel = StringUtils.isNotEmpty(newHouse.getSell_tel()) ? newHouse.getSell_tel() : newHouse.getUser_telephone();
        detail.tell.setText(tel);
        setShown(detail.tell, StringUtils.isNotEmpty(tel));
        showAround(newHouse);
        // These lists are read without a null check, so the house has to supply them, possibly
        // empty; each block is hidden when its list is empty.
        List<NewHouseYouMayLike> likes = newHouse.getRecommandNewhouseList();
        youMayLikeAdapter.setLikes(likes);
        setShown(detail.youMayLike.getRoot(), !likes.isEmpty());
        List<BaseNewHouse> nearbyNewHouses = newHouse.getNearbyNewhouseList();
        nearbyNewHouseAdapter.setHouses(nearbyNewHouses);
        setShown(detail.newHouseRecommend.getRoot(), !nearbyNewHouses.isEmpty());
        List<BaseHouse> nearbyHouses = newHouse.getNearbyHouseList();
        nearbyHouseAdapter.setItems(nearbyHouses);
        setShown(detail.houseRecommend.getRoot(), !nearbyHouses.isEmpty());
    }

    /**
     * 位置及周边: 交通、学校、医院、商场，有的才显示
     */
    private void showAround(NewHouse newHouse) {
        String[] names = {"交通", "学校", "医院", "商场"};
        String[] values = {newHouse.getTraffic(), newHouse.getSchools(), newHouse.getHospital(), newHouse.getMall()};
        StringBuilder around = new StringBuilder();
        for (int i = 0; i < names.length; i++) {
            if (StringUtils.isNotEmpty(values[i])) {
                // A newline goes before every entry but the first; with only traffic and mall set
                // this gives two lines, 交通：… and 商场：…, and with nothing set the view is hidden.
                around.append(around.length() > 0 ? "\n" : "").append(names[i]).append("：").append(values[i]);
            }
        }
        detail.locationAndAround.setText(around);
        setShown(detail.locationAndAround, around.length() > 0);
    }

    private void showAgent(HouseAgent agent) {
        // Without an agent the card is hidden and none of its fields are touched.
        setShown(detail.agentNewHouse.getRoot(), agent != null);
        if (agent == null) {
            return;
        }
        detail.agentNewHouse.agentNameLayout.setAgentName(agent.getName());
        // A null brand is shown as empty text.
        detail.agentNewHouse.agentNameLayout.setBrandName(agent.getBrand_name() == null ? "" : agent.getBrand_name());
        Glide.with(getApplicationContext()).load(agent.getPhoto()).placeholder(R.drawable.portrait_default).into(detail.agentNewHouse.agentAvatar);
        detail.agentNewHouse.agentIntro.setText(agent.getIntro());
        detail.agentNewHouse.agentWorkYear.setText(agent.geatFmtExperience());
    }

    /**
     * 户型按室数分组成标签: 全部、N室(五室及以上归为五室)，点标签只显示那一组
     */
    private void showRoomTypes(List<RoomType> roomTypes) {
        setShown(detail.roomType.getRoot(), !roomTypes.isEmpty());
        // TreeMap keeps the groups in ascending room count, so the tabs run from the smallest
        // count up to 5室 after 全部.
        TreeMap<Integer, List<RoomType>> byRoom = new TreeMap<>();
        for (RoomType roomType : roomTypes) {
            // Counts above 5 join group 5; for rooms 2, 3, 6 and 7 the tabs are 全部(4), 2室(1),
            // 3室(1) and 5室(2).
            int room = Math.min(roomType.getRoom(), 5);
            if (!byRoom.containsKey(room)) {
                byRoom.put(room, new ArrayList<>());
            }
            byRoom.get(room).add(roomType);
        }
        TabLayout tabs = detail.roomType.householdsTab;
        // Old tabs are cleared so a refresh does not duplicate them; adding the first tab to an
        // empty TabLayout selects it, and that sets the adapter's list through the listener in
        // initContent.
        tabs.removeAllTabs();
        tabs.addTab(tabs.newTab().setText("全部(" + roomTypes.size() + ")").setTag(roomTypes));
        for (Map.Entry<Integer, List<RoomType>> entry : byRoom.entrySet()) {
            tabs.addTab(tabs.newTab().setText(entry.getKey() + "室(" + entry.getValue().size() + ")").setTag(entry.getValue()));
        }
    }

    /**
     * 最新一条动态，点开动态列表
     */
    private void showDynamic(List<NewHouseDynamic> dynamics) {
        // Only the first element is shown, so the order of the server's list decides which entry
        // counts as the latest.
        setShown(detail.newHouseDynamic.getRoot(), !dynamics.isEmpty());
        if (!dynamics.isEmpty()) {
            detail.newHouseDynamic.dynamicTitle.setText(dynamics.get(0).getTitle());
            detail.newHouseDynamic.dynamicContent.setText(dynamics.get(0).getContent());
            detail.newHouseDynamic.dynamicTime.setText(dynamics.get(0).getTime());
        }
    }

    /**
     * 收藏 id 从收藏短列表里按楼盘 id 找, 没有收藏时为空。
     */
    private void loadFavorite() {
        // Guests have no favourites, so the views keep their not-favourite look.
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

    /**
     * The short list maps favourite id to house id; the first key whose value equals houseId wins,
     * and when none match an empty id is returned, which updateFavoriteView reads as not a
     * favourite.
     */
    private String findFavId(FavShortResponse response) {
        if (response.getList() != null) {
            for (Map.Entry<String, Integer> entry : response.getList().entrySet()) {
                // Null values are skipped before unboxing, because comparing a null Integer with
                // an int would throw.
                if (entry.getValue() != null && entry.getValue() == houseId) {
                    return entry.getKey();
                }
            }
        }
        return "";
    }

    private void updateFavoriteView() {
        // The action bar icon and the button's state and text all follow this one flag.
        boolean fav = StringUtils.isNotEmpty(favId);
        binding.actionBar.setIvFavChecked(fav);
        baseInfo.btnAddFav.setSelected(fav);
        baseInfo.btnAddFav.setText(fav ? "已收藏" : "收藏");
    }

    /**
     * The state changes only after the server replies; on an error favId and the views stay as
     * they were.
     */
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
        // Uses an empty name before the house has loaded; the id is passed as text.
        String name = house == null ? "" : house.getCommunity_name();
        new PostBookingHouseInfoView(this, houseId + "", name).show();
    }

    private void callPhone() {
        // Reached only after onClick's house check; the agent's number wins over the sales phone.
        HouseAgent agent = house.getShowAgentData();
        callPhone(agent != null ? agent.getTelephone() : house.getSell_tel());
    }

    private void callPhone(String tel) {
        // ACTION_DIAL opens the dialer with the number filled in and needs no call permission.
        startActivity(new Intent(Intent.ACTION_DIAL, android.net.Uri.parse("tel:" + tel)));
    }

    private void chatWithAgent() {
        HouseAgent agent = house.getShowAgentData();
        if (!SessionManager.getInstance().isLoggedIn()) {
            goToLogin();
        } else if (agent != null && StringUtils.isNotEmpty(agent.getId())) {
            ConversationListViewModel.getInstance(this).createConversation(agent.getId(), 1);
        }
    }

    private void openConversation(BaseViewModel.Resource<TbConversation> resource) {
        TbConversation conversation = resource.getData();
        // 只处理本人发起的会话
        if (house == null || !String.valueOf(conversation.getFrom_uid()).equals(SessionManager.getInstance().getUserId())) {
            return;
        }
        NewHouseMessageContent content = new NewHouseMessageContent(houseId,
                house.getCommunity_name() == null ? "" : house.getCommunity_name(), house.getDistrict_name(),
                house.getTitlepic() == null ? "" : house.getTitlepic(), house.getPrice_avg());
        ConversationActivity.startConversationWithMessage(this, conversation, content);
    }

    /**
     * 订阅楼盘变动: 勾上时订阅，再点取消订阅；失败时勾选退回
     */
    private void onSubscribeClick() {
        // Runs on click after the checkbox has already toggled, so isChecked is the new state; a
        // failed request sets the box back.
        CheckBox subscribe = detail.cbSubscribePropertyChange;
        if (subscribe.isChecked()) {
            addDisposable(ApiClient.getInstance().subscribeNewHouse(houseId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(json -> {
                    }, error -> subscribe.setChecked(false)));
        } else {
            addDisposable(ApiClient.getInstance().unsubscribeNewHouse(String.valueOf(houseId))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                    }, error -> subscribe.setChecked(true)));
        }
    }

    private void openPropertyDetail() {
        // Passes the house's fields one by one as extras for the property detail page.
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
        // Pre-sale entries are copied out of the JSON array as strings; a null array gives an
        // empty list.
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
        // The image list is copied into an ArrayList for the parcelable extra, and the album opens
        // at the first image.
        intent.putParcelableArrayListExtra("imgInfoList", new ArrayList<NewHouseImageInfo>(house.getImageInfoList()));
        intent.putExtra("index", 0);
        startActivity(intent);
    }

    private void openDynamics() {
        startActivity(new Intent(this, NewHouseDynamicListActivity.class).putExtra("id", houseId)
                .putExtra("name", house.getCommunity_name()).putExtra("telephone", house.getSell_tel()));
    }

    private void openTab(int position) {
        // Ignored until house has loaded, since each sub-page is built from its data.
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
            openDynamics();
        }
    }

    @Override
    public void onClick(View v) {
        // Favourite, subscribe and ad clicks work before the house loads; every later branch needs
        // house and is skipped while it is null.
        if (v == baseInfo.btnAddFav) {
            onFavoriteClick();
        } else if (v == detail.cbSubscribePropertyChange) {
            onSubscribeClick();
        } else if (v == binding.floatAd) {
            UrlSchemeUtils.openUrl(floatAd.getAction(), this);
        } else if (house == null) {
            return;
        } else if (v == baseInfo.propertyDetailLayout) {
            openPropertyDetail();
        } else if (v == binding.appointmentView) {
            showBookingDialog();
        } else if (v == binding.callPhoneView || v == detail.agentNewHouse.agentPhone) {
            callPhone();
        } else if (v == binding.imChatView || v == detail.agentNewHouse.agentMsg) {
            chatWithAgent();
        } else if (v == detail.agentNewHouse.agentInfoLayout) {
            // The agent card is visible only when the house has a display agent, so agent is set
            // whenever this can be clicked.
            HouseAgent agent = house.getShowAgentData();
            AgentDetailActivity.start(this, agent.getId(), agent.getName());
        } else if (v == detail.roomType.roomTypeLayoutTitle) {
            NewHouseRoomTypeListActivity.start(this, houseId, house.getShowAgentData());
        } else if (v == detail.newHouseDynamic.getRoot()) {
            openDynamics();
        } else if (v == detail.tell) {
            // Dials the number the tell line shows, which is the sales phone or the user's
            // telephone.
            callPhone(detail.tell.getText().toString());
        }
    }
}
