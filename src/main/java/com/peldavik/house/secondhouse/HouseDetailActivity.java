/*
 * Shows one second-hand listing, picked by the houseId intent extra, and wires its actions.
 * initView binds the layout, sets click handlers and hides the optional sections. initData then
 * starts independent Rx streams whose disposables go to addDisposable: the local house record, a
 * background fetch that saves it, favorite and compare state, look comments, recommended new
 * houses, footprints and two ad slots. Each stream fills its own section on the main thread and
 * reveals it only when there is data. The house, favId, canAppointment and compared fields hold
 * the latest values that the click handlers read.
 */
package com.peldavik.house.secondhouse;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.peldavik.base.ui.view.banner.loader.ImageLoader;
import com.peldavik.base.util.DensityUtil;
import com.peldavik.base.util.StringUtils;
import com.peldavik.chatuikit.conversation.ConversationActivity;
import com.peldavik.chatuikit.conversationlist.ConversationListViewModel;
import com.peldavik.chatuikit.data.db.entity.TbConversation;
import com.peldavik.chatuikit.message.SecondHouseMessageContent;
import com.peldavik.common.view.widget.AccountContactBar;
import com.peldavik.house.R;
import com.peldavik.house.account.session.SessionManager;
import com.peldavik.house.auction.AuctionListActivity;
import com.peldavik.house.base.house.BaseHouseDetailsActivity;
import com.peldavik.house.city.CityManager;
import com.peldavik.house.community.CommunityAgentCommentListActivity;
import com.peldavik.house.community.CommunityDetailActivity;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.enums.HouseDetailsFromWhere;
import com.peldavik.house.data.model.AdInfo;
import com.peldavik.house.data.model.AuctionCount;
import com.peldavik.house.data.model.BaseHouse;
import com.peldavik.house.data.model.BaseNewHouse;
import com.peldavik.house.data.model.Community;
import com.peldavik.house.data.model.CommunityComment;
import com.peldavik.house.data.model.CostCompare;
import com.peldavik.house.data.model.HouseAgent;
import com.peldavik.house.data.model.HouseDetail;
import com.peldavik.house.data.model.HouseDynamic;
import com.peldavik.house.data.model.ImageInfo;
import com.peldavik.house.data.model.ListItem;
import com.peldavik.house.data.model.ListResponse;
import com.peldavik.house.data.model.LookComment;
import com.peldavik.house.data.repository.HouseFavRepository;
import com.peldavik.house.data.repository.HouseRepository;
import com.peldavik.house.newhouse.NewHouseDetailActivity;
import com.peldavik.house.share.ShareDialog;
import com.peldavik.house.share.ShareInfo;
import com.peldavik.house.ui.view.HouseReportView;
import com.peldavik.house.ui.view.banner.data.HouseBannerItem;
import com.peldavik.house.utils.FormatUtils;
import com.peldavik.house.version.assets.CityDataManager;
import com.peldavik.multibase.vm.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

import app.house.binding.CostCompareBinding;
import app.house.binding.CostMoneyBinding;
import app.house.binding.HouseDetailAgentBinding;
import app.house.binding.HouseDetailAgentLookBinding;
import app.house.binding.HouseDetailBaseInfoBinding;
import app.house.binding.HouseDetailBinding;
import app.house.binding.HouseDetailCommunityBinding;
import app.house.binding.HouseDetailContentBinding;
import app.house.binding.HouseDetailDealInfoBinding;
import app.house.binding.HouseDetailLookingInfoBinding;
import app.urlscheme.UrlSchemeUtils;
import common.KeyValue;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 二手房详情页面：房源先下载存入本地（即浏览足迹），再从本地读出显示；收藏状态同样从本地收藏表读出
 */
public class HouseDetailActivity extends BaseHouseDetailsActivity {
    private static final String TAG = "HouseDetailActivity";

    private HouseDetailBinding binding;
    /**
     * Read from the intent in initData and 0 when the extra is missing; used for every query and
     * to drop this listing from the recommendation and footprint lists.
     */
    private int houseId;
    /**
     * 本房源的收藏id，空表示未收藏
     */
    private String favId = "";
    /**
     * Latest record emitted by the local house stream; null until the first emission, which is why
     * the click handlers check it before use.
     */
    private HouseDetail house;
    /**
     * 本房源尚未预约：点预约看房打开预约表单，否则打开我的约看
     */
    private boolean canAppointment = true;
    /**
     * 分享人id，打开带看点评时带上
     */
    private String shareUserId;
    /**
     * 本房源已在对比清单中
     */
    private boolean compared;
    /**
     * Ads behind the banner, kept so openAd can map a banner click position back to its ad.
     */
    private List<AdInfo> adList;
    /**
     * First float ad, kept so a tap on the float image can open its action; stays null until a
     * non-empty float list arrives.
     */
    private AdInfo floatAd;
    /**
     * Both adapters are created once in initView and refilled by showNewHouseRecommend and
     * showHistory.
     */
    private HouseDetailNewHouseRecommendAdapter newHouseAdapter;
    private RecommendHouseAdapter historyAdapter;

    /**
     * Plain entry: the shareUserId extra is absent, so initData reads it as null.
     */
    public static void start(Context context, int houseId) {
        Intent intent = new Intent(context, HouseDetailActivity.class);
        intent.putExtra("houseId", houseId);
        context.startActivity(intent);
    }

    /**
     * Stores the enum as its name string, so a reader must turn it back with valueOf.
     */
    public static void startByFromWhere(Context context, int houseId, HouseDetailsFromWhere fromWhere) {
        Intent intent = new Intent(context, HouseDetailActivity.class);
        intent.putExtra("houseId", houseId);
        intent.putExtra("fromWhere", fromWhere.name());
        context.startActivity(intent);
    }

    /**
     * The sharer id is sent to the save request in initData and forwarded by openLookComments.
     */
    public static void startWithShareUser(Context context, int houseId, String shareUserId) {
        Intent intent = new Intent(context, HouseDetailActivity.class);
        intent.putExtra("houseId", houseId);
        intent.putExtra("shareUserId", shareUserId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_house_detail;
    }

    /**
     * Handlers are wired before any data exists. Each handler that needs the house checks for null
     * and returns quietly until the first record arrives.
     */
    @Override
    public void initView() {
        // Must run first, because every line below goes through binding.
        bindViews();
        binding.topActionBar.setOnBackClickListener(v -> onBackPressed());
        // Login is checked on each tap; a non-empty favId means the house is already a favorite,
        // so the same button toggles between remove and add.
        binding.topActionBar.setOnFavClickListener(v -> {
            if (!SessionManager.getInstance().isLoggedIn()) {
                goToLogin();
                return;
            }
            if (StringUtils.isNotEmpty(favId)) {
                removeFavorite();
            } else {
                addFavorite();
            }
        });
        binding.topActionBar.setOnShareClickListener(v -> shareHouse());
        // 对比：未在清单中的先加入，再打开清单
        binding.topActionBar.setOnVSClickListener(v -> {
            // compared is kept up to date by the isCompared stream started in initData; either way
            // the compare list opens.
            if (!compared) {
                CompareHouseManager.getInstance().addCompare(houseId);
            }
            startActivity(new Intent(this, HouseCompareListActivity.class));
        });
        findViewById(R.id.house_report).setOnClickListener(v -> reportHouse());
        HouseDetailContentBinding content = binding.contentLayout;
        content.baseLayout.btnAppointmentInHasKey.setOnClickListener(v -> appoint());
        // Ignored until a house with a community has loaded.
        content.communityLayout.communityNameLayout.setOnClickListener(v -> {
            if (house != null && house.getCommunity() != null) {
                CommunityDetailActivity.start(this, house.getCommunity().getId());
            }
        });
        content.communityLayout.commentScoreLayout.setOnClickListener(v -> openCommunityComments());
        content.communityLayout.auctionIcon.setOnClickListener(v -> openAuctionList());
        content.auctionHouseCount.getRoot().setOnClickListener(v -> openAuctionList());
        content.lookingInfoLayout.btnAppointment.setOnClickListener(v -> appoint());
        content.lookingInfoLayout.latestWeekLookingHistory.setOnClickListener(v -> openLookingHistory());
        content.agentLookLayout.agentLookAllView.setOnClickListener(v -> openLookComments());
        // floatAd is set only by showFloatAd, so taps before any float ad arrives do nothing.
        binding.floatAd.setOnClickListener(v -> {
            if (floatAd != null) {
                UrlSchemeUtils.openUrl(floatAd.getAction(), this);
            }
        });
        // 各区块有数据时才显示；微信看房和小区法拍房列表本页不填
        content.baseLayout.weiXinLook.setVisibility(View.GONE);
        content.auctionHouseLayout.getRoot().setVisibility(View.GONE);
        content.agentLookLayout.getRoot().setVisibility(View.GONE);
        content.auctionHouseCount.getRoot().setVisibility(View.GONE);
        content.communityLayout.auctionIcon.setVisibility(View.GONE);
        content.newHouseRecommendLayout.getRoot().setVisibility(View.GONE);
        content.historyLayout.getRoot().setVisibility(View.GONE);
        content.adBanner.setVisibility(View.GONE);
        binding.floatAd.setVisibility(View.GONE);
        // The adapters created here are used by showNewHouseRecommend and showHistory, so these
        // calls must happen before those streams emit.
        initAdBanner();
        initNewHouseRecommend();
        initHistory();
        // 与经纪人的会话建立后，带着房源卡片打开聊天
        ConversationListViewModel.getInstance(this).getUiNewConversation().observe(this, this::openConversation);
    }

    @Override
    public void bindViews() {
        // Takes the first child of the content frame, which is the root inflated from
        // getLayoutResId; the layout must already be set when this runs.
        binding = HouseDetailBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
    }

    @Override
    public void initData() {
        houseId = getIntent().getIntExtra("houseId", 0);
        shareUserId = getIntent().getStringExtra("shareUserId");

        // The screen is drawn from the local record, not from the network reply: the fetch below
        // only saves, and showHouse redraws from whatever this stream emits.
        addDisposable(HouseRepository.getInstance(this)
                .getHouseDetail(houseId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showHouse, this::logError));
        // Runs on the io scheduler, and its result only goes to the log; the page updates through
        // the local stream above once the record is stored.
        addDisposable(HouseRepository.getInstance(this)
                .fetchAndSaveHouse(houseId, "", shareUserId)
                .subscribeOn(Schedulers.io())
                .subscribe(saved -> Log.d(TAG, "house saved: " + saved), this::logError));
        // Emits this house's favorite id; setFavId treats an empty id as not a favorite.
        addDisposable(HouseFavRepository.getInstance(this)
                .observeFav(houseId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setFavId, this::logError));
        // The total count of compared houses drives the badge on the top bar.
        addDisposable(CompareHouseManager.getInstance()
                .observeCompareCount()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(binding.topActionBar::setVSNum, this::logError));
        addDisposable(CompareHouseManager.getInstance()
                .isCompared(houseId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(compared -> this.compared = compared, this::logError));
        loadReservedStatus(houseId, 1);
        // Look comments arrive as a list response and are unwrapped to the plain list before
        // showLookComments.
        addDisposable(ApiClient2.getInstance()
                .getLookComments(houseId)
                .map(ListResponse::getList)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showLookComments, this::logError));
        addDisposable(ApiClient2.getInstance()
                .getRecommendNewHouses()
                .map(ListResponse::getList)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showNewHouseRecommend, this::logError));
        // 浏览足迹
        addDisposable(ApiClient2.getInstance()
                .getOwnHouseFootprints(20, 0)
                .map(ListResponse::getList)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showHistory, this::logError));
        // Two ad slots fetched by key: the banner list goes to showAdBanner and the float list to
        // showFloatAd.
        addDisposable(ApiClient2.getInstance()
                .getAdsByKey(AdInfo.AD_HOUSE_DETAIL)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showAdBanner, this::logError));
        addDisposable(ApiClient2.getInstance()
                .getAdsByKey(AdInfo.AD_HOUSE_DETAIL_FLOAT)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showFloatAd, this::logError));
    }

    /**
     * Fills every house-driven section from one record. Containers such as tabs, recommendations
     * and cost rows are cleared before refilling, so repeated emissions do not stack duplicate
     * views.
     */
    private void showHouse(HouseDetail house) {
        // 房源每次存入本地都会再读出一次，小区的法拍房数量只在第一次读出时加载
        if (this.house == null && house.getCommunity() != null) {
            loadAuctionCount(house.getCommunity().getId());
        }
        // Assigned after the first-time check above, so that check sees null only on the first
        // emission.
        this.house = house;
        showCommunity(house.getCommunity());
        showAgent(house.getAgent());
        binding.contentLayout.baseLayout.titleLayout.houseName.setText(house.getTitle());
        binding.contentLayout.baseLayout.housePrice.setText(house.getTotalPrice());
        binding.contentLayout.baseLayout.houseSize.setText(house.getArea());
        binding.contentLayout.baseLayout.tvBaseInfoHouseType.setText(house.getType());
        binding.contentLayout.baseLayout.houseCode.setText(house.getCode());
        binding.contentLayout.baseLayout.firstPay.setText(house.getFirstPay());
        binding.contentLayout.baseLayout.monthPay.setText(house.getMonthPay());
        showBaseInfo(house);
        showLookingInfo(house.getDynamic());
        showProspectAgent(house);
        // 购房亮点
        binding.contentLayout.houseDetailSellingPointLayout.getRoot().setVisibility(house.getBuyingPoint() == null ? View.GONE : View.VISIBLE);
        binding.contentLayout.houseDetailSellingPointLayout.houseSellingPoint.setText(house.getBuyingPoint());
        showDealInfo(house.getCommunity());
        showCostCompare(house.getTotalPriceNum());
        showRecommendHouses(house.getRecommend());
        // A null url becomes an empty string instead of being dropped, so banner positions stay
        // aligned with house.getImages(), which openHouseAlbum indexes by the same position.
        List<HouseBannerItem> banners = new ArrayList<>();
        if (house.getImages() != null) {
            for (ImageInfo image : house.getImages()) {
                banners.add(new HouseBannerItem(image.getUrl() == null ? "" : image.getUrl(), HouseBannerItem.ImgType.IMAGE, null));
            }
        }
        // The placeholder image shows only when the listing has no images.
        binding.ivEmptyHouseImage.setVisibility(banners.isEmpty() ? View.VISIBLE : View.GONE);
        binding.houseBannerLayout.setData(banners, (item, position) -> openHouseAlbum(position));
    }

    /**
     * 基本信息：标题行（别名、已售标记、更新时间、省钱数）、标签和属性列表
     */
    private void showBaseInfo(HouseDetail house) {
        HouseDetailBaseInfoBinding base = binding.contentLayout.baseLayout;
        base.titleLayout.aliasName.setText(house.getAlias());
        base.titleLayout.aliasName.setVisibility(house.getAlias().isEmpty() ? View.GONE : View.VISIBLE);
        // Any non-zero sell status shows the sold mark.
        base.titleLayout.ivHouseSoldMark.setVisibility(house.getSell_status() != 0 ? View.VISIBLE : View.GONE);
        base.titleLayout.tvHouseTitleUpdatetime.setText(house.getUpdateTime());
        // 比别家省下的费用，没有省钱时隐藏
        boolean cheaper = FormatUtils.hasCostAdvantage(house.getTotalPriceNum());
        base.titleLayout.llHouseTitleZhenPriceNum.setVisibility(cheaper ? View.VISIBLE : View.GONE);
        base.titleLayout.tvDetailZhenTotalSaveCost.setVisibility(cheaper ? View.VISIBLE : View.GONE);
        // The saving text is set even when hidden, so it is already current if a later record
        // makes it visible.
        base.titleLayout.tvDetailZhenTotalSaveCost.setText(FormatUtils.totalCostDifference(house.getTotalPriceNum()) + "元");
        // Cleared first because showHouse can run several times on the same page.
        base.tabLayout.removeAllViews();
        for (String tab : house.getTabList()) {
            TextView tabView = new TextView(this);
            tabView.setText(tab);
            base.tabLayout.addView(tabView);
        }
        List<KeyValue> keyValues = house.getBaseKeyValue();
        // A fresh adapter is set on each call, capturing this call's keyValues list.
        base.rvBaseKeyValue.setLayoutManager(new LinearLayoutManager(this));
        base.rvBaseKeyValue.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Each row is a bare TextView showing the key and value separated by two spaces.
                return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(keyValues.get(position).getKey() + "  " + keyValues.get(position).getValue());
            }

            @Override
            public int getItemCount() {
                return keyValues.size();
            }
        });
    }

    /**
     * 房源动态：关注数、带看数、最近带看；没有动态时整块隐藏
     */
    private void showLookingInfo(HouseDynamic dynamic) {
        HouseDetailLookingInfoBinding looking = binding.contentLayout.lookingInfoLayout;
        // Hidden when there is no dynamic, or when it has neither looking data nor favorites; for
        // example, looking null with favCount 3 still shows the block, with both look counts as 0.
        if (dynamic == null || (dynamic.getLooking() == null && dynamic.getFavCount() == 0)) {
            looking.getRoot().setVisibility(View.GONE);
            return;
        }
        looking.getRoot().setVisibility(View.VISIBLE);
        looking.favCount.setText(String.valueOf(dynamic.getFavCount()));
        // A null looking object counts as 0 for both the total and the weekly figure.
        looking.totalLooking.setText(String.valueOf(dynamic.getLooking() == null ? 0 : dynamic.getLooking().getTotal()));
        looking.weekLooking.setText(String.valueOf(dynamic.getLooking() == null ? 0 : dynamic.getLooking().getTotalWeek()));
        looking.llLookingAppointment.setVisibility(dynamic.showLookingAppointment() ? View.VISIBLE : View.GONE);
        looking.lookingAppointment.setVisibility(dynamic.showLookingAppointment() ? View.VISIBLE : View.GONE);
        looking.latestWeekLookingHistory.setVisibility(dynamic.showWeekLooking() ? View.VISIBLE : View.GONE);
        looking.latestWeekLookingHistory.setText(FormatUtils.getLastAgentName(dynamic) + "  " + FormatUtils.formatLookTime(dynamic));
    }

    /**
     * 带看记录：最近7日的带看
     */
    private void openLookingHistory() {
        // Does nothing until a house with looking data has loaded; only the week list is passed
        // on.
        if (house == null || house.getDynamic() == null || house.getDynamic().getLooking() == null) {
            return;
        }
        Intent intent = new Intent(this, LookingHistoryActivity.class);
        intent.putExtra("weekHistory", house.getDynamic().getLooking().getWeekLookingList());
        startActivity(intent);
    }

    /**
     * 经纪人带看点评：显示最新一条，点全部打开点评列表
     */
    private void showLookComments(List<LookComment> comments) {
        HouseDetailAgentLookBinding look = binding.contentLayout.agentLookLayout;
        // An empty list hides the block; otherwise only the first comment is shown, while the
        // count text covers the whole list.
        if (comments.isEmpty()) {
            look.getRoot().setVisibility(View.GONE);
            return;
        }
        LookComment comment = comments.get(0);
        look.getRoot().setVisibility(View.VISIBLE);
        look.lookCommentSize.setText("共" + comments.size() + "条");
        look.lookAgentNameLayout.setAgentName(comment.getAgent_name());
        look.lookAgentNameLayout.setBrandName(comment.getBrand_name() == null ? "" : comment.getBrand_name());
        look.lookAgentNameLayout.setIconLicenceVisible(comment.getHas_business_licence());
        look.lookCount.setText("带看本房" + comment.getLook_total() + "次");
        look.prospectDetail.setText(comment.getContents());
        look.lookCommentCreateTime.setText(comment.getCreate_time());
        Glide.with(getApplicationContext()).load(comment.getPhoto()).into(look.agentAvatar);
        // 点评只带经纪人的电话，没有经纪人id，无法发起聊天
        look.agentOnlineChat.setVisibility(View.GONE);
        // x_telephone wins when non-null, otherwise the plain telephone is used; the call button
        // hides when the chosen number is empty.
        String phone = comment.getX_telephone() != null ? comment.getX_telephone() : comment.getTelephone();
        look.agentLookComment.setVisibility(StringUtils.isEmpty(phone) ? View.GONE : View.VISIBLE);
        look.agentLookComment.setOnClickListener(v -> callPhone(phone));
    }

    private void openLookComments() {
        // Passes houseId and the sharer id, which is null unless the page came from
        // startWithShareUser.
        Intent intent = new Intent(this, AgentLookCommentListActivity.class);
        intent.putExtra(AgentLookCommentListActivity.EXTRA_HOUSE_ID, houseId);
        intent.putExtra(AgentLookCommentListActivity.EXTRA_SHARE_USER_ID, shareUserId);
        startActivity(intent);
    }

    /**
     * 实勘经纪人：实勘点评和经纪人说；没有实勘经纪人时整块隐藏
     */
    private void showProspectAgent(HouseDetail house) {
        HouseDetailAgentBinding agentLayout = binding.contentLayout.agentLayout;
        // The whole block depends on hasProspectAgent; the prospect mark and the agent-say text
        // then toggle on their own.
        if (!house.hasProspectAgent()) {
            agentLayout.getRoot().setVisibility(View.GONE);
            return;
        }
        HouseAgent agent = house.getProspectAgent();
        agentLayout.getRoot().setVisibility(View.VISIBLE);
        agentLayout.agentName.setAgentName(agent.getName());
        agentLayout.agentName.setBrandName(agent.getBrand_name() == null ? "" : agent.getBrand_name());
        agentLayout.agentName.setIconLicenceVisible(agent.getHas_business_licence());
        agentLayout.agentName.setAgentId(agent.getId());
        Glide.with(getApplicationContext()).load(agent.getPhoto()).into(agentLayout.agentPortrait);
        agentLayout.hasProspect.setVisibility(house.isHasProspect() ? View.VISIBLE : View.GONE);
        agentLayout.prospectDetail.setText(house.getProspectComment());
        agentLayout.saySomething.setVisibility(house.getAgentSay().isEmpty() ? View.GONE : View.VISIBLE);
        agentLayout.saySomething.setText(house.getAgentSay());
        // Tapping the card or the portrait opens the same agent detail.
        agentLayout.prospectLayout.setOnClickListener(v -> openAgentDetail(agent.getId()));
        agentLayout.agentPortrait.setOnClickListener(v -> openAgentDetail(agent.getId()));
        agentLayout.onlineChat.setOnClickListener(v -> chatWithAgent(agent.getId()));
        agentLayout.telephone.setOnClickListener(v -> callPhone(agent.getTelephone()));
    }

    /**
     * 小区信息；小区有房小二点评时显示评分
     */
    private void showCommunity(Community community) {
        HouseDetailCommunityBinding communityLayout = binding.contentLayout.communityLayout;
        // Visibility is set before the null return, so a record without a community hides the
        // block.
        communityLayout.getRoot().setVisibility(community == null ? View.GONE : View.VISIBLE);
        if (community == null) {
            return;
        }
        communityLayout.tvCommunityLayoutName.setText(community.getName());
        // Construction time and property age are shown with a year suffix as received.
        communityLayout.constructionTime.setText(community.getConstruction_time() + "年");
        communityLayout.propertyAge.setText(community.getProperty_age() + "年");
        communityLayout.propertyCosts.setText(FormatUtils.formatPropertyCost(community));
        communityLayout.greeneryRatio.setText(FormatUtils.formatGreeneryRatio(community));
        communityLayout.communityHouseCount.setText(FormatUtils.formatHousesCount(community));
        CommunityComment comment = community.getComment();
        // The score shows only when at least one comment exists; a comment object with totalCount
        // 0 still hides it.
        if (comment != null && comment.getTotalCount() > 0) {
            communityLayout.commentScoreLayout.setVisibility(View.VISIBLE);
            communityLayout.commentScore.setText(comment.getAvgScore() + "分");
            communityLayout.tvAgentCommentNum.setText("已有" + comment.getTotalCount() + "个房小二点评了该小区");
        } else {
            communityLayout.commentScoreLayout.setVisibility(View.GONE);
        }
    }

    private void openCommunityComments() {
        // Needs a loaded house with a community comment; the score list and average go along with
        // the community id.
        if (house == null || house.getCommunity() == null || house.getCommunity().getComment() == null) {
            return;
        }
        CommunityComment comment = house.getCommunity().getComment();
        Intent intent = new Intent(this, CommunityAgentCommentListActivity.class);
        intent.putExtra("id", house.getCommunity().getId());
        intent.putExtra("scoreList", comment.getScoreList());
        intent.putExtra("avgScore", comment.getAvgScore());
        startActivity(intent);
    }

    private void loadAuctionCount(int communityId) {
        addDisposable(ApiClient2.getInstance()
                .getAuctionCount(communityId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showAuctionCount, this::logError));
    }

    /**
     * 小区有法拍房时显示数量和入口
     */
    private void showAuctionCount(AuctionCount auctionCount) {
        // getList here yields the auction count. Zero or less hides both the count row and the
        // community icon, though the text is still set.
        int count = auctionCount.getList();
        binding.contentLayout.auctionHouseCount.auctionHouseCountDesc.setText("法拍房" + count + "套，低于市场价20%");
        binding.contentLayout.auctionHouseCount.getRoot().setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        binding.contentLayout.communityLayout.auctionIcon.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    private void openAuctionList() {
        if (house == null || house.getCommunity() == null) {
            return;
        }
        Intent intent = new Intent(this, AuctionListActivity.class);
        // The community id is sent as a string extra.
        intent.putExtra("communityId", String.valueOf(house.getCommunity().getId()));
        intent.putExtra("communityName", house.getCommunity().getName());
        startActivity(intent);
    }

    /**
     * 小区成交：成交套数和成交均价走势；都没有时整块隐藏
     */
    private void showDealInfo(Community community) {
        HouseDetailDealInfoBinding deal = binding.contentLayout.dealInfoLayout;
        // Any missing level (community, price or trend) leaves trend null.
        Community.PriceBean.PriceTrendBean trend = community == null || community.getPrice() == null ? null : community.getPrice().getPrice_trend();
        // A usable trend needs at least one series and a non-empty label list; the section shows
        // when there are sold houses or a usable trend, and the chart only with a trend.
        boolean hasTrend = trend != null && trend.getData() != null && !trend.getData().isEmpty() && !trend.getX_ray().isEmpty();
        deal.getRoot().setVisibility(community != null && (community.getSold_houses_count() > 0 || hasTrend) ? View.VISIBLE : View.GONE);
        deal.lineChart.setVisibility(hasTrend ? View.VISIBLE : View.GONE);
        if (community == null) {
            return;
        }
        deal.communityDealCount.setText("小区成交" + community.getSold_houses_count() + "套");
        if (!hasTrend) {
            return;
        }
        // 只画第一条走势，x 从 1 开始
        List<Integer> prices = trend.getData().get(0);
        List<String> months = trend.getX_ray();
        ArrayList<Entry> entries = new ArrayList<>();
        for (int i = 0; i < prices.size(); i++) {
            // x is i + 1 so the formatter can map x back to months.get(x - 1): with three labels,
            // points sit at x 1 to 3, and any other x, such as 0 or 4, gets an empty label.
            entries.add(new Entry(i + 1, prices.get(i)));
        }
        LineDataSet dataSet = new LineDataSet(entries, "成交均价");
        dataSet.setDrawValues(false);
        XAxis xAxis = deal.lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Series longer than the label list get empty labels past its end.
        xAxis.setValueFormatter((value, axis) -> value >= 1 && value <= months.size() ? months.get((int) value - 1) : "");
        deal.lineChart.getAxisRight().setEnabled(false);
        deal.lineChart.setData(new LineData(dataSet));
        // Forces the chart to redraw with the new data set.
        deal.lineChart.invalidate();
    }

    /**
     * 费用对比：按房价逐项比较宅宝与其他中介的费用；城市没有对比数据时整块隐藏
     */
    private void showCostCompare(long price) {
        CostCompareBinding cost = binding.contentLayout.costCompareLayout;
        // Hidden when the city has no comparison entries or the price is not positive.
        if (!CityDataManager.getInstance().hasCostCompares() || price <= 0) {
            cost.getRoot().setVisibility(View.GONE);
            return;
        }
        cost.getRoot().setVisibility(View.VISIBLE);
        cost.costList.removeAllViews();
        // 费用条按最大一笔的比例画
        long max = Math.max(FormatUtils.maxCost(price), 1);
        int barWidth = DensityUtil.dp2px(this, 120);
        for (CostCompare compare : CityDataManager.getInstance().getCostCompares()) {
            // Inflated with attach set to true, so each row is added to costList at once.
            CostMoneyBinding row = CostMoneyBinding.inflate(getLayoutInflater(), cost.costList, true);
            long otherCost = FormatUtils.costOf(price, compare.getOther());
            long ownCost = FormatUtils.costOf(price, compare.getZhen());
            row.otherCostName.setText(compare.getOther().getCostName());
            row.otherCostDesc.setText(compare.getOther().getCostDesc());
            row.otherCostMoney.setText(otherCost + "元");
            // Multiplies before dividing in long arithmetic so small fees keep their share, then
            // casts to int.
            row.otherCostLayout.getLayoutParams().width = (int) (barWidth * otherCost / max);
            row.ownCostName.setText(compare.getZhen().getCostName());
            row.ownCostDesc.setText(compare.getZhen().getCostDesc());
            row.ownCostMoney.setText(ownCost + "元");
            row.ownCostLayout.getLayoutParams().width = (int) (barWidth * ownCost / max);
        }
        // totals[0] is the other side's total and totals[1] this side's, as the two text views
        // show.
        long[] totals = FormatUtils.totalCosts(price);
        cost.otherTotalCost.setText(totals[0] + "元");
        cost.ownTotalCost.setText(totals[1] + "元");
        cost.totalSave.setText(FormatUtils.totalCostDifference(price) + "元");
    }

    /**
     * 同小区房源，不含本房源
     */
    private void showRecommendHouses(List<BaseHouse> recommend) {
        List<ListItem> items = new ArrayList<>();
        // Each house is wrapped as a ListItem of type 0 so HouseListAdapter can render it.
        for (BaseHouse other : otherHouses(recommend)) {
            ListItem item = new ListItem();
            item.setType(0);
            item.setData(other);
            items.add(item);
        }
        ViewGroup container = binding.contentLayout.recommendLayout.llRecommendHouse;
        binding.contentLayout.recommendLayout.getRoot().setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
        container.removeAllViews();
        HouseListAdapter adapter = new HouseListAdapter(this);
        adapter.replaceItems(items);
        for (int i = 0; i < items.size(); i++) {
            BaseHouse other = (BaseHouse) items.get(i).getData();
            // The adapter serves only as a view factory: each view is built with a null parent and
            // added to a plain container, so every recommendation is inflated at once.
            View view = adapter.getView(i, null, null);
            // Opens a new detail page for the tapped house on top of this one.
            view.setOnClickListener(v -> start(this, other.getHouse_id()));
            container.addView(view);
        }
    }

    /**
     * Keeps input order and drops entries whose house_id equals this page's houseId; a null list
     * throws.
     */
    private List<BaseHouse> otherHouses(List<BaseHouse> houses) {
        List<BaseHouse> others = new ArrayList<>();
        for (BaseHouse other : houses) {
            if (other.getHouse_id() != houseId) {
                others.add(other);
            }
        }
        return others;
    }

    private void initNewHouseRecommend() {
        RecyclerView list = binding.contentLayout.newHouseRecommendLayout.recommendNewHouseList;
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        newHouseAdapter = new HouseDetailNewHouseRecommendAdapter(this);
        // The listener reads the adapter item at tap time, so it sees the latest list set by
        // showNewHouseRecommend.
        newHouseAdapter.setOnItemClickListener((view, position) -> NewHouseDetailActivity.start(this, newHouseAdapter.getItem(position).getId()));
        list.setAdapter(newHouseAdapter);
    }

    private void showNewHouseRecommend(List<BaseNewHouse> newHouses) {
        binding.contentLayout.newHouseRecommendLayout.getRoot().setVisibility(newHouses.isEmpty() ? View.GONE : View.VISIBLE);
        newHouseAdapter.setItems(newHouses);
    }

    private void initHistory() {
        RecyclerView list = binding.contentLayout.historyLayout.historyList;
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        historyAdapter = new RecommendHouseAdapter(this);
        historyAdapter.setOnItemClickListener((view, position) -> start(this, historyAdapter.getItem(position).getHouse_id()));
        list.setAdapter(historyAdapter);
    }

    /**
     * 浏览足迹，不含本房源
     */
    private void showHistory(List<BaseHouse> houses) {
        // With this house filtered out, a footprint list holding only this house hides the block.
        List<BaseHouse> others = otherHouses(houses);
        binding.contentLayout.historyLayout.getRoot().setVisibility(others.isEmpty() ? View.GONE : View.VISIBLE);
        historyAdapter.setItems(others);
    }

    private void initAdBanner() {
        // Banner images load through Glide with the application context, so the loads are not tied
        // to this activity's lifecycle.
        binding.contentLayout.adBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                Glide.with(context.getApplicationContext()).load(path).into(imageView);
            }
        });
        binding.contentLayout.adBanner.setOnBannerClickListener(this::openAd);
    }

    private void showAdBanner(List<AdInfo> ads) {
        // adList is replaced together with the images, so openAd's index follows the shown order.
        adList = ads;
        binding.contentLayout.adBanner.setVisibility(ads.isEmpty() ? View.GONE : View.VISIBLE);
        List<String> covers = new ArrayList<>();
        for (AdInfo ad : ads) {
            covers.add(ad.getCover());
        }
        binding.contentLayout.adBanner.setImages(covers);
        binding.contentLayout.adBanner.start();
    }

    private void openAd(int index) {
        // Ignores indexes outside the list and ads without an action.
        if (adList != null && index < adList.size() && StringUtils.isNotEmpty(adList.get(index).getAction())) {
            UrlSchemeUtils.openUrl(adList.get(index).getAction(), this);
        }
    }

    /**
     * 浮动广告只取第一条
     */
    private void showFloatAd(List<AdInfo> ads) {
        // An empty list hides the image but leaves any earlier floatAd in place.
        binding.floatAd.setVisibility(ads.isEmpty() ? View.GONE : View.VISIBLE);
        if (!ads.isEmpty()) {
            floatAd = ads.get(0);
            Glide.with(getApplicationContext()).load(floatAd.getCover()).into(binding.floatAd);
        }
    }

    private void openHouseAlbum(int position) {
        Intent intent = new Intent(this, HouseAlbumActivity.class);
        intent.putExtra("index", position);
        intent.putExtra("defaultImgId", R.drawable.second_house_default);
        // The images are copied into an ArrayList for the parcelable extra; index is the tapped
        // banner position, matching the alignment kept in showHouse.
        intent.putParcelableArrayListExtra("imgInfoList", new ArrayList<>(house.getImages()));
        startActivity(intent);
    }

    /**
     * The bottom contact bar forwards chat, call and agent taps to the same helpers the prospect
     * agent block uses.
     */
    private void showAgent(HouseAgent agent) {
        binding.acbAgent.setAccountName(agent.getName());
        binding.acbAgent.setBrandInfo(agent.getBrand_name(), agent.getHas_business_licence(), agent.getId());
        binding.acbAgent.setAccountAvatar(agent.getPhoto());
        binding.acbAgent.setOnClickItemListener(new AccountContactBar.ContactBarListener() {
            @Override
            public void onChatClick() {
                chatWithAgent(agent.getId());
            }

            @Override
            public void onCallClick() {
                callPhone(agent.getTelephone());
            }

            @Override
            public void onAgentClick() {
                openAgentDetail(agent.getId());
            }
        });
    }

    /**
     * Only asks the view model to create a conversation; the chat screen opens later in
     * openConversation, when the new conversation is published.
     */
    private void chatWithAgent(String agentId) {
        if (!SessionManager.getInstance().isLoggedIn()) {
            goToLogin();
        } else if (StringUtils.isNotEmpty(agentId)) {
            ConversationListViewModel.getInstance(this).createConversation(agentId, 1);
        }
    }

    private void openConversation(BaseViewModel.Resource<TbConversation> resource) {
        TbConversation conversation = resource.getData();
        // 只处理本人发起的会话
        if (house == null || !String.valueOf(conversation.getFrom_uid()).equals(SessionManager.getInstance().getUserId())) {
            return;
        }
        // Builds a house card from the loaded record, so the chat opens with this listing
        // attached.
        SecondHouseMessageContent content = new SecondHouseMessageContent(house.getTitle(), house.getDistrict(),
                house.getBusiness(), house.getCover(), String.valueOf(houseId), house.getTotalPrice());
        ConversationActivity.startConversationWithMessage(this, conversation, content);
    }

    /**
     * Needs the loaded record; the share text is filled from district, business area, name, price
     * in ten-thousands, area and type.
     */
    private void shareHouse() {
        if (house == null) {
            return;
        }
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.setTitle(getString(R.string.house_share_title));
        shareInfo.setQqTitle(getString(R.string.house_share_title_qq));
        shareInfo.setText(String.format(getString(R.string.house_share_context), house.getDistrict(), house.getBusiness(),
                house.getName(), FormatUtils.formatTenThousand(house.getTotalPriceNum()), house.getArea(), house.getType(), ""));
        shareInfo.setImgPath(house.getCover());
        // The page address combines the current city code with this house id.
        shareInfo.setUrl("https://m.house-app.example/" + CityManager.getInstance().getCityCode() + "/house/" + houseId);
        new ShareDialog(this, shareInfo).show();
    }

    private void reportHouse() {
        HouseReportView reportView = new HouseReportView(this);
        // The report view takes the id as a string.
        reportView.setHouseId(String.valueOf(houseId));
        reportView.show();
    }

    /**
     * The single place that updates both favId and the fav icon; the stream, add and remove all go
     * through it.
     */
    private void setFavId(String favId) {
        this.favId = favId;
        binding.topActionBar.setIvFavChecked(StringUtils.isNotEmpty(favId));
    }

    private void addFavorite() {
        // The returned id becomes favId, so the next tap on the button removes it.
        addDisposable(HouseFavRepository.getInstance(this)
                .addHouseFav(houseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setFavId, this::logError));
    }

    private void removeFavorite() {
        // Removes by the current favId and, on success, clears it locally without waiting for the
        // favorite stream.
        addDisposable(HouseFavRepository.getInstance(this)
                .removeFav(favId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> setFavId(""), this::logError));
    }

    /**
     * The flag is stored as canAppointment and picks the button label: true shows the book label
     * and lets appoint open the form, false shows the booked label and routes to the appointment
     * list.
     */
    @Override
    public void onReservedStatusChanged(boolean reserved) {
        canAppointment = reserved;
        binding.contentLayout.baseLayout.btnAppointmentInHasKey.setText(reserved ? "预约看房" : "已预约");
    }

    private void appoint() {
        if (!SessionManager.getInstance().isLoggedIn()) {
            goToLogin();
        } else if (canAppointment) {
            Intent intent = new Intent(this, PostAppointmentActivity.class);
            intent.putExtra("type", 0);
            intent.putExtra(PostAppointmentActivity.HOUSE_ID_KEY, houseId);
            // Request code 124 ties this launch to the check in onActivityResult.
            startActivityForResult(intent, 124);
        } else {
            openAppointmentList();
        }
    }

    /**
     * 我的约看
     */
    private void openAppointmentList() {
        startActivity(new Intent(this, AppointmentListActivity.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 预约成功后打开我的约看
        if (requestCode == 124 && resultCode == Activity.RESULT_OK) {
            openAppointmentList();
        }
    }

    /**
     * Shared error sink for every stream. It only logs, so a failed load leaves its section as
     * initView left it, hidden for the optional ones.
     */
    private void logError(Throwable throwable) {
        Log.e(TAG, "house detail: " + throwable);
    }
}
