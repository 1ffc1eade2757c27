/*
 * Shows one rental listing by its id: photos, price and layout, facility icons, community facts, a
 * map, ads, recommendations and a pull-down browsing-history popup. onCreate reads the intent
 * extras, builds every view in initView, and then initData wires the chat view models and starts
 * independent Rx requests whose results land on the main thread in the show and bind methods. Most
 * of these subscriptions go through addDisposable. The loaded house, favId and the image lists are
 * shared fields that click handlers read later, so most handlers return early while the house is
 * still null. Favorite state drives the top-bar icon, whether the landlord's phone is shown in
 * full or masked, and whether the call button dials or shows a hint.
 */
package com.peldavik.house.renthouse;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import download.model.DownloadQueueItem;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.services.core.LatLonPoint;
import com.bumptech.glide.Glide;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.peldavik.base.ui.view.ScrollViewEx;
import com.peldavik.base.ui.view.banner.Banner;
import com.peldavik.base.ui.view.banner.BannerTransformers;
import com.peldavik.base.ui.view.banner.loader.ImageLoader;
import com.peldavik.base.ui.view.navigation.NavigationListener;
import com.peldavik.base.ui.toast.ToastUtils;
import com.peldavik.base.util.DensityUtil;
import com.peldavik.base.util.StatusBarUtil;
import com.peldavik.base.util.StringUtils;
import com.peldavik.base.util.TimeUtils;
import com.peldavik.chatuikit.conversation.ConversationActivity;
import com.peldavik.chatuikit.conversation.ConversationViewModel;
import com.peldavik.chatuikit.conversationlist.ConversationListViewModel;
import com.peldavik.chatuikit.data.db.entity.TbConversation;
import com.peldavik.chatuikit.data.repository.InjectorChatUtils;
import com.peldavik.chatuikit.message.RentHouseMessageContent;
import com.peldavik.common.utilCode.common.PhoneCallHelper;
import com.peldavik.common.view.widget.AccountContactBar;
import com.peldavik.common.view.widget.MultipleThemeTopActionBar;
import com.peldavik.house.R;
import com.peldavik.house.account.session.SessionManager;
import com.peldavik.house.agent.AgentDetailActivity;
import com.peldavik.house.chat.view.ConversationListActivity;
import com.peldavik.house.community.CommunityDetailActivity;
import com.peldavik.house.config.H5UrlBuilder;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.api.HttpErrorConsumer;
import com.peldavik.house.data.db.entity.RentingHouse;
import com.peldavik.house.data.model.AdInfo;
import com.peldavik.house.data.model.AuctionCount;
import com.peldavik.house.data.model.BaseNewHouse;
import com.peldavik.house.data.model.Community;
import com.peldavik.house.data.model.CommunityComment;
import com.peldavik.house.data.model.FavShortResponse;
import com.peldavik.house.data.model.HouseAgent;
import com.peldavik.multibase.network.data.response.HttpError;
import com.peldavik.house.data.model.ImageInfo;
import com.peldavik.house.data.model.ListResponse;
import com.peldavik.house.data.model.User;
import com.peldavik.house.data.repository.RentingHouseRepository;
import com.peldavik.house.map.MapActivity;
import com.peldavik.house.newhouse.NewHouseDetailActivity;
import com.peldavik.house.secondhouse.HouseAlbumActivity;
import com.peldavik.house.secondhouse.HouseDetailNewHouseRecommendAdapter;
import com.peldavik.house.share.ShareDialog;
import com.peldavik.house.share.ShareInfo;
import com.peldavik.house.ui.activity.BaseActivity;
import com.peldavik.house.ui.adapter.BannerPagerAdapter;
import com.peldavik.house.ui.adapter.RecommendRentingHouseAdapter;
import com.peldavik.house.ui.dialog.AgentCardDialog;
import com.peldavik.house.ui.view.RentingHouseReportView;
import com.peldavik.house.ui.view.filtersView.FilterDropDownPopupWindow;
import com.peldavik.house.ui.view.house.HistoryHouseView;
import com.peldavik.house.ui.view.map.HouseDetailsMapLayout;
import com.peldavik.multibase.vm.BaseViewModel;

import app.urlscheme.UrlSchemeUtils;

import rental.RentingHistoryAdapter;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Implements NavigationListener through onLeftClick and View.OnClickListener through onClick,
 * which dispatches by view id for the views that registered this activity as their listener.
 */
public class RentingHouseDetailActivity extends BaseActivity
        implements NavigationListener, View.OnClickListener {

    private static final String LOG_TAG = "HouseDetailActivity";

    /**
     * Analytics event id used by trackClickEvent; each click is reported under it with a one-entry
     * attribute map.
     */
    private static final String EVENT_RENTING_HOUSE_DETAIL_CLICK = "renting_house_detail_click";

    /**
     * Intent extra keys shared by start, startWithAgent and readIntentExtras, and by the in-page
     * links that open another listing.
     */
    private static final String EXTRA_HOUSE_ID = "houseId";
    private static final String EXTRA_SHARE_AGENT_ID = "params-share-agent-id";

    /**
     * Listing id read from the intent, 0 when absent. It is used for loading the listing, for
     * matching the favorite list and for filtering the current listing out of history.
     */
    private int houseId;
    /**
     * Scroll distance over which the top bar fades in, converted from 250dp to pixels once in
     * readIntentExtras.
     */
    private int scrollThresholdPx;

    /**
     * Listing last emitted to bindHouse; it is null until then or after a null emission, which is
     * why most handlers check it before use.
     */
    private RentingHouse house;
    /**
     * Favorite record id for this listing; a non-empty value means favorited.
     * updateFavState(false) resets it to null, and loadFavStatus may leave it as an empty string
     * when no record matches.
     */
    private String favId;
    /**
     * Ads currently in the banner, kept so onAdBannerClick can map a clicked index back to its
     * action URL.
     */
    private List<AdInfo> adList;

    private MultipleThemeTopActionBar topActionBar;

    private TextView lookTimeView;
    private TextView updateTimeView;
    private TextView nameView;
    private TextView housePriceView;
    private TextView payTypeView;
    private TextView rentTypeView;
    private TextView houseCodeView;
    private TextView houseTypeView;
    private TextView houseSizeView;
    private TextView floorView;
    private TextView directionView;
    private TextView decoratingView;
    private TextView houseDescView;
    private TextView auctionCountView;

    private LinearLayout bedLayout;
    private LinearLayout netLayout;
    private LinearLayout airConditionerLayout;
    private LinearLayout washerLayout;
    private LinearLayout tvLayout;
    private LinearLayout fridgeLayout;
    private LinearLayout heatingLayout;
    private LinearLayout heaterLayout;

    private ScrollViewEx scrollView;

    private RecyclerView historyList;
    private RecommendRentingHouseAdapter historyAdapter;

    private View newHouseRecommendLayout;
    private HouseDetailsMapLayout mapLayout;
    private Banner adBanner;
    private ImageView floatAdView;
    private View topAnchorView;
    /**
     * First entry of the float-ad response; onFloatAdClick opens its action.
     */
    private AdInfo floatAd;
    private TextView mapWatchAllView;
    private AccountContactBar agentContactBar;
    private ViewPager viewPager;
    private TextView imgIndexView;
    /**
     * imageInfos is the de-duplicated ImageInfo list handed to the album screen; imageUrls holds
     * the same images' URLs in the same order and feeds the pager.
     */
    private ArrayList<ImageInfo> imageInfos;
    private ArrayList<String> imageUrls;
    private View showPhoneHintView;
    private RecommendRentingHouseAdapter recommendAdapter;
    private RecyclerView newHouseList;
    private HouseDetailNewHouseRecommendAdapter newHouseAdapter;

    private TextView communityNameGreenView;
    private TextView communityNameView;
    private TextView propertyAgeView;
    private TextView propertyCostsView;
    private TextView greeneryRatioView;
    private TextView constructionTimeView;
    private TextView communityRentCountView;

    private HistoryHouseView historyHouseView;
    private RentingHistoryAdapter historyHouseAdapter;
    private FilterDropDownPopupWindow historyPopup;
    private ConversationViewModel conversationViewModel;
    private ConversationListViewModel conversationListViewModel;
    /**
     * Set to true only after showHistoryHouses received more than one listing. It gates the
     * pull-down history popup and is cleared by a failed or too-short history load.
     */
    private Boolean hasHistory = false;
    /**
     * pageSize is the history page length and pageIndex the next page to request; the request
     * offset is pageIndex * pageSize.
     */
    private int pageSize = 20;
    private int pageIndex = 0;
    /**
     * Agent id carried in from a shared link; readIntentExtras turns a missing extra into an empty
     * string, so it can be passed on as-is.
     */
    private String shareAgentId = "";
    private SmartRefreshLayout refreshLayout;


    /**
     * Starts a chat with the landlord. Without a login it goes to the login screen, and an empty
     * id shows a not-found toast. Otherwise it asks the list view model to create a conversation,
     * passing 2 where chatWithAgent passes 1. The new conversation arrives through the observer
     * set up in initData, which opens the chat screen.
     */
    private void chatWithLandlord(String landlordId) {

        if (SessionManager.getInstance().isLoggedIn()) {
            if (!com.peldavik.base.util.StringUtils.isEmpty(landlordId)) {
                conversationListViewModel.createConversation(landlordId, 2);
            } else {
                ToastUtils.showIconToast(context, "&#xe647;", "未找到房东", Toast.LENGTH_SHORT);
            }
        } else {
            goToLogin();
        }
    }

    /**
     * Tapping the hint hides it at once and disposes its pending three-second timer, so
     * hidePhoneHint does not run later.
     */
    private void onPhoneHintClick(Disposable timerDisposable, View view) {
        timerDisposable.dispose();
        showPhoneHintView.setVisibility(View.GONE);
    }

    /**
     * Opens the float ad's action URL; nothing happens before showFloatAd has stored an ad.
     */
    private void onFloatAdClick() {

        if (floatAd == null) return;

        String adAction = floatAd.getAction();
        UrlSchemeUtils.openUrl(adAction, this);
    }

    /**
     * Timer callback from showPhoneHint; the emitted value is ignored.
     */
    private void hidePhoneHint(Integer integer) throws Exception {
        showPhoneHintView.setVisibility(View.GONE);
    }

    /**
     * Deletes the favorite record named by favId, and onFavRemoved then unchecks the icon and
     * masks the phone again. The click is tracked before the login check, so a logged-out call is
     * still counted. Errors go to onFavRemoveError, which does nothing, so the icon stays as it
     * was.
     */
    private void removeFavorite() {

        trackClickEvent("收藏", "取消收藏");

        if (!SessionManager.getInstance().isLoggedIn()) return;

        addDisposable(
                ApiClient2.getInstance()
                        .deleteFavRents(favId)
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(this::onFavRemoved, RentingHouseDetailActivity::onFavRemoveError)
        );
    }

    private static void logPhoneHintError(Throwable e) throws Exception {
        Log.e(LOG_TAG, "showPhoneHint error: " + e.getMessage());
    }

    /**
     * Opens the agent profile; an agent with a null or empty id is ignored.
     */
    private void openAgentDetail(HouseAgent agent) {

        if (agent.getId() == null || agent.getId().isEmpty()) return;

        AgentDetailActivity.start(this.context, agent.getId(), agent.getName());
    }

    private void logError(Throwable e) {
        Log.e(LOG_TAG, e.getMessage());
    }

    /**
     * Reports a click to analytics as a single key and value pair, e.g. the favorite toggles send
     * the add or remove label under the same key.
     */
    private void trackClickEvent(String key, String val) {
        HashMap<String, String> map = new HashMap<>();
        map.put(key, val);
        MobclickAgent.onEvent(this, EVENT_RENTING_HOUSE_DETAIL_CLICK, map);
    }

    /**
     * Fills the ad banner. A null or empty list hides it. Otherwise the list is stored for click
     * lookups, and each ad's cover URL becomes one banner image in the same order. The banner is
     * paused before its images are replaced and started again afterwards, so autoplay restarts on
     * the new set.
     */
    private void showAdBanner(List<AdInfo> adInfoList) {

        if (adInfoList == null || adInfoList.size() == 0) {
            adBanner.setVisibility(View.GONE);
            return;
        }

        adList = adInfoList;

        adBanner.pause();
        adBanner.setVisibility(View.VISIBLE);
        List<String> adImageList = new ArrayList<>();

        for (AdInfo ad : adList) {
            adImageList.add(ad.getCover());
        }

        adBanner.setImages(adImageList);
        adBanner.start();
    }

    /**
     * Opens the community screen with the community object as an extra; it needs both a loaded
     * house and its community.
     */
    private void openCommunityDetail() {

        if (house == null) return;

        if (house.getCommunityObj() == null) return;

        Intent intent = new Intent(this, CommunityDetailActivity.class);
        intent.putExtra("community", house.getCommunityObj());

        startActivity(intent);
    }

    /**
     * Requests the auction-listing count for a city. A result goes to showAuctionCount on the main
     * thread, and HTTP errors become a toast through showError.
     */
    private void loadAuctionCount(int cityId) {
        addDisposable(
                ApiClient2.getInstance()
                        .getAuctionCount(cityId)
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(this::showAuctionCount, new HttpErrorConsumer(this::showError))
        );
    }

    /**
     * Lists the rentals in the same community, passing the community id as a string together with
     * its name.
     */
    private void openCommunityRentList() {

        if (house == null) return;

        if (house.getCommunityObj() == null) return;

        Community community = house.getCommunityObj();
        Intent intent = new Intent(this, RentingHouseListActivity.class);
        intent.putExtra("communityId", String.valueOf(community.getId()));
        intent.putExtra("communityName", community.getName());
        startActivity(intent);
    }

    /**
     * Returns the first key, in the map's iteration order, whose value equals houseId, or an empty
     * string when none does. For example {"12": 7, "15": 9} with houseId 9 gives "15".
     * loadFavStatus uses this to turn the short favorite list into this listing's favorite id.
     */
    private String findKeyByValue(Map<String, Integer> fm) {
        Iterator iterator = fm.keySet().iterator();
        String key = "";

        while (iterator.hasNext()) {
            key = (String) iterator.next();
            if (fm.get(key) == houseId) {
                return key;
            }
        }

        return "";
    }

    /**
     * Opens the full album at the page the pager is showing; nothing happens until loadImages has
     * produced at least one ImageInfo.
     */
    private void openHouseAlbum() {

        if (imageInfos == null || imageInfos.size() == 0) return;

        Intent intent = new Intent(this, HouseAlbumActivity.class);
        intent.putExtra("index", viewPager.getCurrentItem());
        intent.putParcelableArrayListExtra("imgInfoList", imageInfos);
        startActivity(intent);
    }

    /**
     * For a logged-in user, findKeyByValue reduces the short favorite list to this listing's key.
     * That key is stored in favId even when empty, and whether it is non-empty becomes the icon
     * state. The mapping and the favId write run before observeOn, on whatever thread the request
     * emits on; only updateFavState runs on the main thread.
     */
    private void loadFavStatus() {

        if (!SessionManager.getInstance().isLoggedIn()) return;

        addDisposable(
                ApiClient2.getInstance()
                        .getFavShort()
                        .map(this::extractFavType)
                        .doOnNext(this::setFavId)
                        .map(StringUtils::isNotEmpty)
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(this::updateFavState, RentingHouseDetailActivity::logFavError)
        );
    }

    /**
     * Opens the map screen for the community's coordinates, which go into the given bundle under
     * lat and lng.
     */
    private void openMap(Bundle bundle) {

        if (house == null) return;

        if (house.getCommunityObj() == null) return;

        bundle.putDouble("lat", house.getCommunityObj().getA_lat());
        bundle.putDouble("lng", house.getCommunityObj().getA_lng());

        Intent intent = new Intent(this, MapActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Shows the auction line only for a positive count, e.g. 3 is inserted into the text; zero or
     * less hides both the icon and the count row.
     */
    private void showAuctionCount(AuctionCount auctionCount) {

        int list = auctionCount.getList();

        if (list > 0) {
            auctionCountView.setText("法拍房" + list + "套，低于市场价20%");
            findViewById(R.id.auction_house_count).setVisibility(View.VISIBLE);
            findViewById(R.id.auction_icon).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.auction_icon).setVisibility(View.GONE);
            findViewById(R.id.auction_house_count).setVisibility(View.GONE);
        }
    }


    /**
     * Shows only the first ad of the response as a floating image, loaded through the application
     * context; a null or empty list hides it.
     */
    private void showFloatAd(List<AdInfo> adInfoList) {

        if (adInfoList == null || adInfoList.size() == 0) {
            floatAdView.setVisibility(View.GONE);
            return;
        }

        floatAd = adInfoList.get(0);

        floatAdView.setVisibility(View.VISIBLE);
        Glide.with(this.getApplicationContext())
                .load(floatAd.getCover())
                .into(floatAdView);
    }

    /**
     * Fills the community rating block. The score and reviewer-count texts are set even when the
     * count is zero; in that case the whole layout is simply hidden. It is called from bindHouse
     * after its null check, so house is non-null here.
     */
    private void showCommentScore() {
        if (house.getCommunityObj() == null) return;

        CommunityComment comment = house.getCommunityObj().getComment();

        if (comment.getTotalCount() > 0) {
            findViewById(R.id.comment_score_layout).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.comment_score_layout).setVisibility(View.GONE);
        }

        ((TextView) findViewById(R.id.comment_score))
                .setText(comment.getAvgScore() + "");

        ((TextView) findViewById(R.id.comment_agent_count))
                .setText("已有" + comment.getTotalCount() + "个房小二点评了该小区");
    }

    /**
     * Loads up to 50 rentals from offset 0 for the horizontal history list and the popup; a
     * failure clears hasHistory. This result and the first loadHistoryPage response both write
     * into historyHouseAdapter, so whichever arrives later sets its contents.
     */
    private void loadCommunityHistory() {
        addDisposable(
                ApiClient2.getInstance()
                        .getRentingList(50, 0)
                        .map(ListResponse::getList)
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(this::showHistoryHouses, this::onHistoryError)
        );
    }

    /**
     * Copies the community facts into the community section. Property cost and greenery ratio show
     * a no-data text when they are not positive. The ratio is a fraction scaled to a whole percent
     * and truncated, e.g. 0.5 becomes 50%.
     */
    private void fillCommunityInfo() {

        Community community = house.getCommunityObj();

        if (community == null) return;

        communityNameView.setText(community.getName());
        communityNameGreenView.setText(community.getName());
        propertyAgeView.setText(String.valueOf(community.getProperty_age()));

        if (community.getProperty_costs() > 0) {
            propertyCostsView.setText(String.valueOf(community.getProperty_costs()) + "元/㎡/月");
        } else {
            propertyCostsView.setText("暂无数据");
        }

        if (community.getGreenery_ratio() > 0) {
            int greenery_ratio = (int) (community.getGreenery_ratio() * 100);
            greeneryRatioView.setText(String.valueOf(greenery_ratio) + "%");
        } else {
            greeneryRatioView.setText("暂无数据");
        }

        constructionTimeView.setText(String.valueOf(community.getConstruction_time()) + "年");
        communityRentCountView.setText("小区当前在租房源" + community.getRents_count() + "套");
    }


    /**
     * Starts two subscriptions for the same id. The repository's getRentingHouse stream feeds
     * bindHouse, and fetchAndSaveRentingHouse, which also receives the share agent id, runs
     * alongside it. The second one's Boolean result is discarded; only its HTTP errors reach the
     * user, as a toast.
     */
    private void loadHouseDetail() {
        addDisposable(
                RentingHouseRepository.getInstance(this)
                        .getRentingHouse(houseId)
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(this::bindHouse, RentingHouseDetailActivity.this::logError)
        );

        addDisposable(
                RentingHouseRepository.getInstance(this)
                        .fetchAndSaveRentingHouse(houseId, shareAgentId)
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(RentingHouseDetailActivity::onHistorySaved, new HttpErrorConsumer(this::showError))
        );
    }

    private void setFavId(String favId) {
        this.favId = favId;
    }


    /**
     * Runs first in onCreate, so houseId and shareAgentId are set before initData starts the
     * requests that use them.
     */
    private void readIntentExtras() {

        Intent intent = getIntent();
        houseId = intent.getIntExtra(EXTRA_HOUSE_ID, 0);
        shareAgentId = getIntent().getStringExtra(EXTRA_SHARE_AGENT_ID);

        if (shareAgentId == null) shareAgentId = "";

        scrollThresholdPx = DensityUtil.dp2px(this, 250);
    }

    /**
     * Fills both history adapters from the 50-item load, leaving out the current listing. A null
     * list, or one with a single entry or none, counts as no history and leaves the section
     * hidden. Example: ids [7, 9, 12] with houseId 9 show [7, 12], and the popup total becomes 2.
     */
    private void showHistoryHouses(List<RentingHouse> houses) {
        if (houses == null || houses.size() <= 1) {
            hasHistory = false;
            return;
        }

        findViewById(R.id.house_history_layout).setVisibility(View.VISIBLE);
        List<RentingHouse> recommendList = new ArrayList<>();
        for (RentingHouse rh : houses) {
            if (rh.getRent_id() != houseId) {
                recommendList.add(rh);
            }
        }

        historyAdapter.setItems(recommendList);
        historyHouseAdapter.setItems(recommendList);
        historyHouseView.setTotalDataNum(recommendList.size());
        hasHistory = true;
    }

    /**
     * Loads new-development recommendations; errors are ignored and the section stays hidden.
     */
    private void loadNewHouseRecommend() {
        addDisposable(
                ApiClient2.getInstance()
                        .getNewHouseList()
                        .map(ListResponse::getList)
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(this::showNewHouseRecommend, RentingHouseDetailActivity::onCommunityHistoryError)
        );
    }


    /**
     * Renders a listing emitted by the repository. The field is assigned before the null check, so
     * a null emission clears it and the handlers that check house stop acting.
     */
    private void bindHouse(RentingHouse house) {

        this.house = house;

        if (house == null) return;

        // The contact bar is set up first; its closing updateFavState call applies any favorite
        // state that loaded before the house.
        bindAgentContact();
        //顶部
        String title = this.house.getTitle();

        if (StringUtils.isNotEmpty(title)) {
            nameView.setText(title);
        }

        lookTimeView.setText(this.house.getWatch_time());
        updateTimeView.setText(TimeUtils.formatTime(this.house.getUpdate_time()));

        //基本信息
        houseTypeView.setText(this.house.getRooms() + "室" + this.house.getHalls() + "厅");
        houseSizeView.setText(this.house.getAreaStr());
        housePriceView.setText(this.house.getPrice() + "元/月");
        payTypeView.setText(this.house.getPay_text());

        // Rent type codes: 2 shows the whole-unit label, 1 the shared label, and any other value
        // the unrestricted label.
        int rentType = this.house.getRent_type();

        houseCodeView.setText("" + this.house.getRent_id());

        if (rentType == 2) {
            rentTypeView.setText("整租");
        } else if (rentType == 1) {
            rentTypeView.setText("合租");
        } else {
            rentTypeView.setText("不限");
        }

        //楼层
        if (this.house.getFloor() != 0 && this.house.getTotal_floor() != 0) {
            // The floor text is set only when both floor and total floor are non-zero, e.g. 5 and
            // 18 give 5/18 plus the floor unit; otherwise the view keeps its previous text.
            floorView.setText(this.house.getFloor()
                    + "/"
                    + this.house.getTotal_floor() + "层");
        }

        //朝向
        directionView.setText(this.house.getDirection());

        //装修
        decoratingView.setText(this.house.getDecorating_type());

        //配套设施
        if (this.house.getSupport_bed() == 2) {
            // A facility value of 2 marks that icon group selected and any other value marks it
            // unselected; the same rule repeats for each facility below.
            setLayoutSelected(bedLayout, true);
        } else {
            setLayoutSelected(bedLayout, false);
        }

        if (this.house.getSupport_air_conditioner() == 2) {
            setLayoutSelected(airConditionerLayout, true);
        } else {
            setLayoutSelected(airConditionerLayout, false);
        }

        if (this.house.getSupport_fridge() == 2) {
            setLayoutSelected(fridgeLayout, true);
        } else {
            setLayoutSelected(fridgeLayout, false);
        }

        if (this.house.getSupport_heater() == 2) {
            setLayoutSelected(heaterLayout, true);
        } else {
            setLayoutSelected(heaterLayout, false);
        }

        if (this.house.getSupport_heating() == 2) {
            setLayoutSelected(heatingLayout, true);
        } else {
            setLayoutSelected(heatingLayout, false);
        }

        if (this.house.getSupport_net() == 2) {
            setLayoutSelected(netLayout, true);
        } else {
            setLayoutSelected(netLayout, false);
        }

        if (this.house.getSupport_tv() == 2) {
            setLayoutSelected(tvLayout, true);
        } else {
            setLayoutSelected(tvLayout, false);
        }

        if (this.house.getSupport_washer() == 2) {
            setLayoutSelected(washerLayout, true);
        } else {
            setLayoutSelected(washerLayout, false);
        }

        //描述
        String desc = this.house.getHouse_desc();

        // An empty description is replaced with a fixed placeholder sentence.
        if (StringUtils.isEmpty(desc)) {
            desc = "房主很懒,什么都没有留下...";
        }

        houseDescView.setText(desc);

        // fillCommunityInfo and showCommentScore each return early when there is no community
        // object; loadImages rebuilds the pager from the listing's image list.
        recommendAdapter.setItems(this.house.getRecommendList());
        fillCommunityInfo();
        showCommentScore();
        loadImages(this.house.getImageInfoList());

        // The map moves only when the listing has a community whose coordinates can be read.
        if (this.house.getCommunityObj() == null) return;

        LatLonPoint latlng = new LatLonPoint(this.house.getCommunityObj().getA_lat(), this.house.getCommunityObj().getA_lng());
        mapLayout.moveToLocation(latlng);
    }

    /**
     * Requests one history page at offset pageIndex * pageSize, e.g. pageIndex 2 asks for 20 items
     * from offset 40. pageIndex advances only in appendHistoryHouses, after a non-empty page.
     */
    private void loadHistoryPage() {
        addDisposable(
                ApiClient2.getInstance()
                        .getRentingList(pageSize, pageIndex * pageSize)
                        .map(ListResponse::getList)
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(this::appendHistoryHouses, RentingHouseDetailActivity::logHistoryError)
        );
    }

    /**
     * Builds the pager content on the io scheduler. imageUrls is reset first, so URLs from an
     * earlier listing do not block this one. For each image, filter runs before doOnNext, so a URL
     * collected for one image drops any later duplicate and only the first occurrence is kept. The
     * surviving ImageInfo list becomes imageInfos, and onImagesReady shows the pager on the main
     * thread.
     */
    private void loadImages(List<ImageInfo> imgInfos) {

        imageUrls = new ArrayList<>();

        imageUrls = new ArrayList<>();

        Observable.fromIterable(imgInfos).subscribeOn(Schedulers.io())
                .filter(this::isNewImage)
                .doOnNext(this::collectImageUrl)
                .toList()
                .toObservable()
                .doOnNext(this::setAlbumImages)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onImagesReady);
    }

    /**
     * Configures the ad banner once: circle indicator, images loaded through the application
     * context, autoplay every 3000 ms and a page limit of 6. Clicks go to onAdBannerClick.
     */
    private void initAdBanner() {

        adBanner = findViewById(R.id.ad_banner);

        //设置banner样式
        adBanner.setBannerStyle(Banner.CIRCLE_INDICATOR);
        //设置图片加载器
        adBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                Glide.with(context.getApplicationContext())
                        .load(path)
                        .into(imageView);
            }
        });

        //设置banner动画效果
        adBanner.setBannerAnimation(BannerTransformers.DEFAULT);
        //设置自动轮播
        adBanner.setAutoPlay(true);
        //设置轮播时间
        adBanner.setDelayTime(3000);
        adBanner.setPageLimit(6);

        adBanner.setOnBannerClickListener(this::onAdBannerClick);
    }

    /**
     * Creates a fresh adapter for the URLs with house_default as the placeholder drawable; tapping
     * a page opens the album.
     */
    private void showImagePager(List<String> urls) {

        BannerPagerAdapter adapter = new BannerPagerAdapter(
                this, urls, R.drawable.house_default, this::onImagePagerClick);

        viewPager.setAdapter(adapter);
    }


    /**
     * Binds the listing's text views; the green community name is underlined and opens the
     * community screen.
     */
    private void initHouseViews() {

        updateTimeView = findViewById(R.id.update_time);
        nameView = findViewById(R.id.name);
        houseTypeView = findViewById(R.id.house_type);
        houseSizeView = findViewById(R.id.house_size);
        housePriceView = findViewById(R.id.house_price);
        payTypeView = findViewById(R.id.pay_type);
        rentTypeView = findViewById(R.id.rent_type);
        houseCodeView = findViewById(R.id.house_code);
        floorView = findViewById(R.id.floor);
        directionView = findViewById(R.id.direction);
        decoratingView = findViewById(R.id.decorating_type);
        houseDescView = findViewById(R.id.house_desc);
        communityNameGreenView = findViewById(R.id.community_name_green);

        communityNameGreenView.setOnClickListener(this::onCommunityNameClick);
        communityNameGreenView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        communityNameGreenView.getPaint().setAntiAlias(true);

        lookTimeView = findViewById(R.id.house_look_time);
    }

    /**
     * Sets the selected state on every direct child rather than on the layout itself, so each icon
     * and label switches its own selected appearance; an empty layout is left unchanged.
     */
    private void setLayoutSelected(LinearLayout layout, boolean selected) {

        int count = layout.getChildCount();

        if (count > 0) {
            for (int i = 0; i < count; i++) {
                layout.getChildAt(i).setSelected(selected);
            }
        }
    }

    /**
     * Binds the community section; the rent count and the community name row route their taps
     * through onClick.
     */
    private void initCommunityViews() {

        auctionCountView = findViewById(R.id.auction_house_count_desc);
        communityNameView = findViewById(R.id.community_name);
        propertyAgeView = findViewById(R.id.property_age);
        propertyCostsView = findViewById(R.id.property_costs);
        greeneryRatioView = findViewById(R.id.greenery_ratio);
        constructionTimeView = findViewById(R.id.construction_time);
        communityRentCountView = findViewById(R.id.community_rent_house_count);
        findViewById(R.id.community_rent_house_count).setOnClickListener(this);
        findViewById(R.id.community_name_layout).setOnClickListener(this);
    }

    /**
     * Maps an alpha from 0 to 255 onto the bar style. At 90 or less the transparent theme is
     * applied. Above that the default-colored theme is applied and its background alpha set, e.g.
     * 200 gives a mostly opaque bar.
     */
    private void updateTopBarAlpha(int alpha) {

        if (alpha <= 90) {

            topActionBar.applyTheme(MultipleThemeTopActionBar.ThemeStatus.BG_TRANS);

        } else {

            topActionBar.applyTheme(MultipleThemeTopActionBar.ThemeStatus.BG_DEFAULT_COLOR);
            topActionBar.getBackground().setAlpha(alpha);
        }
    }


    /**
     * Binds the body sections; the map's watch-all button and a tap on the map both open
     * MapActivity with a new bundle.
     */
    private void initBodyViews() {

        initHouseViews();
        initFacilityViews();
        initCommunityViews();

        mapLayout = findViewById(R.id.houseMapView);
        mapWatchAllView = findViewById(R.id.btn_map_watch_all);

        mapWatchAllView.setOnClickListener(this::onMapWatchAllClick);
        mapLayout.setOnMapClickListener(this::onMapClick);

        initAdBanner();
        initRecommendList();
        initNewHouseRecommend();
        initHistoryViews();

        findViewById(R.id.house_report).setOnClickListener(this);
    }

    /**
     * Reveals the new-house section only for a non-empty list; an empty result leaves it as it
     * was.
     */
    private void showNewHouseRecommend(List<BaseNewHouse> list) {

        if (list != null && list.size() > 0) {
            newHouseRecommendLayout.setVisibility(View.VISIBLE);
            newHouseAdapter.setItems(list);
        }
    }

    /**
     * Keeps the index text in step with the pager, e.g. selecting position 2 of 5 URLs shows 3/5.
     * Before loadImages has run, imageUrls is null and the text is left untouched.
     */
    private void initImagePager() {

        imgIndexView = findViewById(R.id.img_index);
        viewPager = findViewById(R.id.viewpager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                if (imageUrls != null) {
                    imgIndexView.setVisibility(View.VISIBLE);
                    imgIndexView.setText((position + 1) + "/" + imageUrls.size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Configures the contact bar from the listing. Contact type 0 means an agent: a missing agent,
     * or one with id "0", hides the bar; otherwise detail, chat and call open the profile, a chat
     * or the dialer. Any other type shows the landlord with a masked phone, and the call button
     * dials only once favId is non-empty, showing the three-second hint otherwise. The closing
     * updateFavState syncs the icon and the phone text, and is skipped when the bar is hidden.
     */
    private void bindAgentContact() {

        if (house.getContact_type() == 0) {

            final HouseAgent agent = house.getAgentObj();

            if (agent == null || agent.getId().equals("0")) {
                agentContactBar.setVisibility(View.GONE);
                return;
            }

            agentContactBar.setVisibility(View.VISIBLE);
            agentContactBar.setAccountName(agent.getName());
            agentContactBar.setBrandInfo(
                    agent.getBrand_name(),
                    agent.getHas_business_licence(),
                    agent.getId());

            agentContactBar.setAccountAvatar(agent.getPhoto());
            agentContactBar.setOnClickItemListener(new AccountContactBar.ContactBarListener() {
                @Override
                public void onDetailClick() {
                    openAgentDetail(agent);
                }

                @Override
                public void onChatClick() {
                    chatWithAgent(agent.getId());
                }

                @Override
                public void onCallClick() {
                    PhoneCallHelper.INSTANCE.callPhone(context, agent.getTelephone());
                }
            });
        } else {

            final User user = house.getUserObj();

            if (user == null || user.getId() == null) {
                agentContactBar.setVisibility(View.GONE);
                return;
            }

            agentContactBar.setVisibility(View.VISIBLE);
            agentContactBar.setAccountName(user.getNickname() + "(房东)");
            agentContactBar.setAccountAssistInfo(StringUtils.maskPhone(user.getTelephone()));
            agentContactBar.setAccountAvatar(user.getHeadimgurl());
            agentContactBar.setOnClickItemListener(new AccountContactBar.ContactBarListener() {
                @Override
                public void onDetailClick() {
                }

                @Override
                public void onChatClick() {
                    chatWithLandlord(user.getId());
                }

                @Override
                public void onCallClick() {
                    if (StringUtils.isNotEmpty(favId)) {
                        PhoneCallHelper.INSTANCE.callPhone(context, user.getTelephone());
                    } else {
                        showPhoneHint();
                    }
                }
            });
        }

        updateFavState(StringUtils.isNotEmpty(favId));
    }


    /**
     * Sets up both history views: the horizontal in-page list, and a popup list inside
     * HistoryHouseView that supports refresh and load-more. Tapping an item in either one opens
     * another instance of this activity for that listing, and tapping outside the popup content
     * dismisses the popup.
     */
    private void initHistoryViews() {

        historyList = findViewById(R.id.history_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        historyList.setLayoutManager(layoutManager);
        historyAdapter = new RecommendRentingHouseAdapter(this);
        historyAdapter.setOnItemClickListener(this::onHistoryItemClick);
        historyList.setAdapter(historyAdapter);

        historyHouseAdapter = new RentingHistoryAdapter(context, new ArrayList<>());
        //设置列表item点击事件
        historyHouseAdapter.setOnHouseClickListener(new RentingHistoryAdapter.OnHouseClickListener() {
            @Override
            public void onHouseClick(@NotNull RentingHouse house) {
                Intent intent = new Intent(RentingHouseDetailActivity.this, RentingHouseDetailActivity.class);
                intent.putExtra(EXTRA_HOUSE_ID, house.getRent_id());
                startActivity(intent);
            }
        });


        //设置列表展示样式
        historyHouseView = new HistoryHouseView(context);
        historyHouseView.setAdapter(historyHouseAdapter);

        historyHouseView.setOnOutAroundClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (historyPopup != null) {
                    historyPopup.dismiss();
                }
            }
        });

        //设置上下拉刷新
        historyHouseView.setOnRefreshAndLoadMoreListener(new HistoryHouseView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts from page 0, so appendHistoryHouses replaces the items
                // instead of appending.
                pageIndex = 0;
                loadHistoryPage();
            }

            @Override
            public void onLoadMore() {
                loadHistoryPage();
            }
        });


        // The popup wraps the history view at content height and is shown by the pull-down handler
        // in initView.
        historyPopup = new FilterDropDownPopupWindow.Builder(context)
                .withContentView(historyHouseView)
                .withHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .withImmerseAndFullScreen(true)
                .withClippingEnable(false)
                .build();
    }

    /**
     * Applies one history page. Page 0 replaces the items and ends the refresh. Later pages append
     * and end the load-more, passing false as the last argument after a full page of pageSize
     * items and true after a short one. Each non-empty page advances pageIndex. An empty page ends
     * both refresh and load-more with true as the last argument.
     */
    private void appendHistoryHouses(List<RentingHouse> list) {

        int c = list.size();

        if (c > 0) {
            if (pageIndex == 0) {
                historyHouseAdapter.setItems(list);
                historyHouseView.finishRefresh(0, true, false);
            } else {
                historyHouseAdapter.appendItems(list);
                if (c == pageSize) {
                    historyHouseView.finishLoadMore(0, true, false);
                } else {
                    historyHouseView.finishLoadMore(0, true, true);
                }
            }
            pageIndex++;
            historyHouseView.setTotalDataNum(historyHouseAdapter.getItemCount() - 2);

        } else {
            historyHouseView.finishRefresh(0, true, true);
            historyHouseView.finishLoadMore(0, true, true);
        }

    }

    /**
     * Binds the facility groups whose children bindHouse toggles through setLayoutSelected.
     */
    private void initFacilityViews() {

        bedLayout = findViewById(R.id.bed_layout);
        netLayout = findViewById(R.id.net_layout);
        airConditionerLayout = findViewById(R.id.air_conditioner_layout);
        washerLayout = findViewById(R.id.washer_layout);
        tvLayout = findViewById(R.id.tv_layout);
        fridgeLayout = findViewById(R.id.fridge_layout);
        heatingLayout = findViewById(R.id.heating_layout);
        heaterLayout = findViewById(R.id.heater_layout);
    }

    /**
     * Shows the agent card for this listing; it does nothing without a house or an agent.
     */
    private void showAgentDialog() {

        if (house == null) {
            return;
        }

        HouseAgent agent = house.getAgentObj();
        if (agent == null) {
            return;
        }

        AgentCardDialog agentCardDialog = new AgentCardDialog(this, agent);
        agentCardDialog.setHouseId(houseId);
        agentCardDialog.show();
    }

    /**
     * Makes the status bar translucent behind the bar, starts in the transparent theme, and wires
     * back, messages, favorite and share. Messages and favorite require a login first. The
     * favorite click reads the icon's checked state to choose between removing and adding.
     */
    private void initTopBar() {
        topActionBar = findViewById(R.id.top_action_bar);

        //设置沉浸式状态栏
        StatusBarUtil.setTranslucent(this, topActionBar);
        updateTopBarAlpha(0);

        topActionBar.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        topActionBar.setOnMsgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!SessionManager.getInstance().isLoggedIn()) {
                    goToLogin();
                    return;
                }
                Intent intent = new Intent(context, ConversationListActivity.class);
                startActivity(intent);
            }
        });

        topActionBar.setOnFavClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!SessionManager.getInstance().isLoggedIn()) {
                    goToLogin();
                    return;
                }
                if (topActionBar.getIvFavChecked()) {
                    removeFavorite();
                } else {
                    addFavorite();
                }
            }
        });

        topActionBar.setOnShareClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareHouse();
            }
        });
    }

    /**
     * Shows an HTTP error's message as an icon toast.
     */
    private void showError(HttpError httpError) {
        ToastUtils.showIconToast(this, getResources().getString(R.string.icon_error), httpError.getMessage(), Toast.LENGTH_SHORT);
    }

    /**
     * Horizontal list of new-development recommendations; a tap opens NewHouseDetailActivity with
     * the item's id.
     */
    private void initNewHouseRecommend() {

        newHouseRecommendLayout = findViewById(R.id.new_house_recommend_layout);
        newHouseList = findViewById(R.id.recommend_new_house_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        newHouseList.setLayoutManager(layoutManager);
        newHouseAdapter = new HouseDetailNewHouseRecommendAdapter(this);
        newHouseAdapter.setOnItemClickListener(this::onNewHouseItemClick);
        newHouseList.setAdapter(newHouseAdapter);
    }

    /**
     * Opens the report dialog for this listing id.
     */
    private void showReportDialog() {

        RentingHouseReportView dialog = new RentingHouseReportView(this);
        dialog.setHouseId(houseId);
        dialog.show();
    }


    /**
     * Horizontal list filled from the listing's own recommendation list in bindHouse; a tap opens
     * that listing in a new detail screen.
     */
    private void initRecommendList() {

        RecyclerView list = findViewById(R.id.recommend_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        list.setLayoutManager(layoutManager);
        recommendAdapter = new RecommendRentingHouseAdapter(this);
        recommendAdapter.setOnItemClickListener(this::onRecommendItemClick);
        list.setAdapter(recommendAdapter);
    }

    /**
     * Shows the call hint and schedules it to hide after three seconds on the main thread. The
     * timer is registered with addDisposable. The click listener is replaced on every call, so a
     * tap disposes the timer of the most recent hint.
     */
    private void showPhoneHint() {

        showPhoneHintView.setVisibility(View.VISIBLE);

        Disposable timerDisposable = Observable
                .just(0)
                .delay(3, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::hidePhoneHint, RentingHouseDetailActivity::logPhoneHintError);

        addDisposable(timerDisposable);

        showPhoneHintView.setOnClickListener(view -> onPhoneHintClick(timerDisposable, view));
    }

    /**
     * Reads the new favorite's integer id field from the add response.
     */
    private static Integer parseFavId(JSONObject r) throws Exception {
        return r.getInteger("id");
    }

    /**
     * Builds and shows the share sheet. The text fills the rent_house_share_context format with
     * district, business area, rooms, halls, area, price and pay text in that order, so the
     * resource's placeholders must follow the same order.
     */
    private void shareHouse() {

        if (house == null) return;

        ShareInfo shareInfo = new ShareInfo();
        shareInfo.setTitle(house.getName());
        shareInfo.setQqTitle(house.getName());
        shareInfo.setText(String.format(getString(R.string.rent_house_share_context)
                , house.getDistrict()
                , house.getBusiness()
                , String.valueOf(house.getRooms())
                , String.valueOf(house.getHalls())
                , house.getAreaStr()
                , String.valueOf(house.getPrice())
                , house.getPay_text()));

        shareInfo.setImgPath(house.getCover());
        shareInfo.setUrl(H5UrlBuilder.getH5UrlRentHouse(String.valueOf(house.getRent_id())));
        ShareDialog shareDialog = new ShareDialog(this, shareInfo);
        shareDialog.show();
    }


    /**
     * Adds the listing to favorites. Before observeOn, the response id is turned into a string,
     * posted on the event bus and stored in favId. onFavAdded then checks the icon and reveals the
     * phone on the main thread. Errors go to onFavAddError, which does nothing, so the icon stays
     * unchecked.
     */
    private void addFavorite() {

        trackClickEvent("收藏", "添加收藏");

        if (!SessionManager.getInstance().isLoggedIn()) return;

        if (house == null) return;

        addDisposable(
                ApiClient2.getInstance()
                        .addRentFav(house.getRent_id())
                        .map(RentingHouseDetailActivity::parseFavId)
                        .map(String::valueOf)
                        .doOnNext(this::postFavEvent)
                        .doOnNext(this::setFavId)
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(this::onFavAdded, RentingHouseDetailActivity::onFavAddError)
        );
    }


    /**
     * Posts an event carrying this listing's id, the favorite id and true to the default EventBus.
     * It runs on the thread the request emits on, before observeOn.
     */
    private void postFavEvent(String id) throws Exception {
        EventBus.getDefault().post(new DownloadQueueItem(houseId, id, true));
    }

    /**
     * Opens the detail screen for a listing id without a share agent.
     */
    public static void start(Context context, int houseId) {
        Intent intent = new Intent(context, RentingHouseDetailActivity.class);
        intent.putExtra(EXTRA_HOUSE_ID, houseId);
        context.startActivity(intent);
    }

    /**
     * The id is ignored because favId was already set upstream.
     */
    private void onFavAdded(String id) throws Exception {
        updateFavState(true);
    }

    /**
     * Opens the detail screen with a share agent id, which readIntentExtras stores for
     * fetchAndSaveRentingHouse.
     */
    public static void startWithAgent(Context context, int houseId, String shareAgentId) {
        Intent intent = new Intent(context, RentingHouseDetailActivity.class);
        intent.putExtra(EXTRA_HOUSE_ID, houseId);
        intent.putExtra(EXTRA_SHARE_AGENT_ID, shareAgentId);
        context.startActivity(intent);
    }

    private static void onFavAddError(Throwable e) throws Exception {
    }

    private void onFavRemoved(String response) throws Exception {
        updateFavState(false);
    }

    private static void onFavRemoveError(Throwable e) throws Exception {
    }

    /**
     * A failed ad request hides the banner.
     */
    private void onAdLoadError(Throwable e) throws Exception {
        adBanner.setVisibility(View.GONE);
        Log.e(LOG_TAG, e.getMessage());
    }

    /**
     * Reduces the short favorite list to this listing's key, or to an empty string.
     */
    private String extractFavType(FavShortResponse favShortResponse) throws Exception {
        return findKeyByValue(favShortResponse.getList());
    }

    private static void logFavError(Throwable e) throws Exception {
        Log.d(LOG_TAG, "getFavShort-error: " + e.getMessage());
    }

    /**
     * Creates the chat view models, observes the unread count and new conversations, and then
     * starts the independent loads. Their results can arrive in any order, which is why
     * bindAgentContact and loadFavStatus both end in updateFavState.
     */
    private void initData() {

        conversationListViewModel = new ViewModelProvider(this,
                InjectorChatUtils.provideConversationListViewModelFactory(this))
                .get(ConversationListViewModel.class);

        conversationViewModel = new ViewModelProvider(this,
                InjectorChatUtils.provideConversationViewModelFactory(context))
                .get(ConversationViewModel.class);
        // Queries the unread count once; the observer below shows the value it produces on the
        // top-bar badge.
        conversationViewModel.queryUnReadMsgCount();

        conversationViewModel.getUiUnReadMessageCount().observe(this, new Observer<BaseViewModel.Resource<Integer>>() {
            @Override
            public void onChanged(BaseViewModel.Resource<Integer> state) {
                topActionBar.setMsgNum(state.getData().intValue());
            }
        });

        conversationListViewModel.getUiNewConversation().observe(this, new Observer<BaseViewModel.Resource<TbConversation>>() {
            @Override
            public void onChanged(BaseViewModel.Resource<TbConversation> state) {
                Log.d(LOG_TAG, "onChanged: " + state.getData().toString());
                TbConversation conversation = state.getData();
                String userId = SessionManager.getInstance().getUserId();
                Log.d(LOG_TAG, "onChanged: " + userId);

                // open the conversation started by the current user with this house attached
                if (("" + conversation.getFrom_uid()).equals(userId)) {
                    // Conversations from another sender are ignored; the sender id is turned into
                    // a string before it is compared with the session id. The price is sent as
                    // text, e.g. 3500 becomes "3500".
                    int id = house.getId();
                    String name = house.getName();
                    String district = house.getDistrict();
                    String business = house.getBusiness();
                    String cover = house.getCover();
                    String price = "" + house.getPrice();
                    RentHouseMessageContent content = new RentHouseMessageContent(name, id, district, business, cover,
                            price);
                    ConversationActivity.startConversationWithMessage(context, state.getData(), content);
                }
            }
        });

        // Independent requests; each result is applied by its own handler on the main thread.
        loadHouseDetail();
        loadCommunityHistory();
        loadHistoryPage();
        loadFavStatus();
        loadAd();
        loadFloatAd();
        loadNewHouseRecommend();
    }

    /**
     * Binds the views and listeners. It runs before initData, whose observers and result handlers
     * write into these views.
     */
    private void initView() {

        scrollView = findViewById(R.id.scroll_view);

        initTopBar();
        initImagePager();
        initBodyViews();

        showPhoneHintView = findViewById(R.id.show_phone_hint);
        floatAdView = findViewById(R.id.float_ad);
        floatAdView.setOnClickListener(this);

        // the top bar becomes opaque as the page scrolls down
        scrollView.setOnScrollChangeListener(new ScrollViewEx.OnScrollListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // Alpha grows linearly with the scroll offset and is capped at 255. If 250dp came
                // to 750px, t = 300 gives 102, which is above 90, so the colored theme is shown at
                // alpha 102; t = 200 gives 68, which keeps the transparent theme.
                float alpha = (float) t / scrollThresholdPx * 255.0F;
                float clampedAlpha = !(alpha > 255.0F) ? alpha : 255.0F;
                updateTopBarAlpha((int) clampedAlpha);
            }
        });

        topAnchorView = findViewById(R.id.viewTop);
        refreshLayout = findViewById(R.id.srlContent);

        // pulling down opens the browsing history popup
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // The popup opens only when history has loaded and it is not already showing. The
                // refresh is finished right away in every case, so the indicator does not keep
                // spinning.
                if (historyPopup != null & !historyPopup.isShowing() && hasHistory) {
                    historyPopup.showAtLocation(topAnchorView, Gravity.TOP | Gravity.LEFT, 0, 0);
                }
                refreshLayout.finishRefresh();
            }
        });

        agentContactBar = findViewById(R.id.acbAgent);
    }

    /**
     * A failed float-ad request hides the floating image.
     */
    private void onFloatAdError(Throwable e) throws Exception {
        floatAdView.setVisibility(View.GONE);
        Log.e(LOG_TAG, e.getMessage());
    }

    /**
     * A failed 50-item history load leaves the pull-down popup disabled.
     */
    private void onHistoryError(Throwable e) throws Exception {
        hasHistory = false;
    }

    private static void onHistorySaved(Boolean b) throws Exception {
    }

    private static void onCommunityHistoryError(Throwable e) throws Exception {
    }

    private static void logHistoryError(Throwable e) throws Exception {
        Log.e(LOG_TAG, "getTopHistory: ", e);
    }

    /**
     * Opens the clicked ad's action, treating index as a position in adList; an out-of-range index
     * or an empty action is ignored.
     */
    private void onAdBannerClick(int index) {

        if (adList == null || adList.size() <= 0 || index >= adList.size()) return;

        String url = adList.get(index).getAction();

        if (StringUtils.isEmpty(url)) return;

        UrlSchemeUtils.openUrl(url, this);
    }

    private void onCommunityNameClick(View v) {
        openCommunityDetail();
    }

    private void onMapWatchAllClick(View v) {
        openMap(new Bundle());
    }

    private void onMapClick() {
        openMap(new Bundle());
    }

    /**
     * Opens the tapped in-page history listing as a new detail screen.
     */
    private void onHistoryItemClick(View view, int position) {
        RentingHouse house = historyAdapter.getItem(position);
        Intent intent = new Intent(this, RentingHouseDetailActivity.class);
        intent.putExtra(EXTRA_HOUSE_ID, house.getRent_id());
        startActivity(intent);
    }

    private void onNewHouseItemClick(View view, int position) {
        BaseNewHouse newHouse = newHouseAdapter.getItem(position);
        Intent intent = new Intent(this, NewHouseDetailActivity.class);
        intent.putExtra("id", newHouse.getId());
        startActivity(intent);
    }

    private void onRecommendItemClick(View view, int position) {

        RentingHouse recommendHouse = recommendAdapter.getItem(position);
        Intent intent = new Intent(this, RentingHouseDetailActivity.class);
        intent.putExtra(EXTRA_HOUSE_ID, recommendHouse.getRent_id());
        startActivity(intent);
    }

    /**
     * Filter for loadImages that keeps an image only when its URL has not been collected yet.
     */
    private boolean isNewImage(ImageInfo imgInfo) throws Exception {
        return !imageUrls.contains(imgInfo.getUrl());
    }

    private void collectImageUrl(ImageInfo imgInfo) throws Exception {

        imageUrls.add(imgInfo.getUrl());
    }

    /**
     * Applies favorite state in one place: false also clears favId, and then the top-bar icon and
     * the landlord phone text follow.
     */
    private void updateFavState(boolean isFav) {

        Log.d(LOG_TAG, "changeFavIconState: " + isFav);

        if (!isFav) favId = null;

        topActionBar.setIvFavChecked(isFav);
        updateContactAssistInfo(isFav);
    }

    /**
     * Stores the de-duplicated list for the album. When no image URL survived, it adds a single
     * "default" entry, so the pager has one page and the index shows 1/1.
     */
    private void setAlbumImages(List list) throws Exception {

        imageInfos = (ArrayList<ImageInfo>) list;

        if (imageUrls.size() == 0) {
            imageUrls.add("default");
        }
    }

    /**
     * Applies only to contact type 1: the full phone is shown when favorited and the masked form
     * otherwise. Any exception, such as one from a missing user, is caught and printed, so it does
     * not propagate into the favorite update.
     */
    private void updateContactAssistInfo(boolean isFav) {
        if (house == null || house.getContact_type() != 1) return;

        try {
            String phone = house.getUserObj().getTelephone();
            if (!isFav) {
                phone = StringUtils.maskPhone(phone);
            }
            agentContactBar.setAccountAssistInfo(phone);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The pager starts on its first page, hence 1/N, e.g. 4 URLs give 1/4.
     */
    private void onImagesReady(List list) throws Exception {
        if (imgIndexView != null) {
            imgIndexView.setVisibility(View.VISIBLE);
            imgIndexView.setText("1/" + imageUrls.size());
        }
        showImagePager(imageUrls);
    }


    /**
     * Same flow as chatWithLandlord, but it passes 1 as the second argument and shows a not-found
     * toast for an empty agent id.
     */
    private void chatWithAgent(String agentId) {

        if (SessionManager.getInstance().isLoggedIn()) {
            if (!agentId.equals("")) {
                conversationListViewModel.createConversation(agentId, 1);
            } else {
                ToastUtils.showIconToast(context, "&#xe647;", "未找到小二", Toast.LENGTH_SHORT);
            }
        } else {
            goToLogin();
        }

    }


    private void onImagePagerClick(View v) {
        openHouseAlbum();
    }

    /**
     * Loads the in-page banner ads by key; failures hide the banner.
     */
    public void loadAd() {
        addDisposable(
                ApiClient2.getInstance()
                        .getAdsByKey("house_detail_ad")
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(this::showAdBanner, this::onAdLoadError)
        );
    }

    /**
     * Loads the floating ad by key; failures hide the float view.
     */
    public void loadFloatAd() {
        addDisposable(
                ApiClient2.getInstance()
                        .getAdsByKey("rent_house_float_ad")
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(this::showFloatAd, this::onFloatAdError)
        );
    }

    /**
     * The navigation bar's left button behaves like the back button.
     */
    @Override
    public void onLeftClick() {
        onBackPressed();
    }

    @Override
    protected String getPageTitle() {
        return "租房详情页";
    }

    /**
     * Dispatches clicks for the views that registered this activity: float ad, community name row,
     * community rent count and report button.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.float_ad:
                onFloatAdClick();
                break;
            case R.id.viewpager:
                openHouseAlbum();
                break;
            case R.id.community_name_layout:
                openCommunityDetail();
                break;
            case R.id.community_rent_house_count:
                openCommunityRentList();
                break;
            case R.id.house_report:
                showReportDialog();
                break;
            default:
                break;

        }
    }

    /**
     * Order matters: content view, then extras, then views, then data, because the loads write
     * into views bound in initView. After that the map view is given the saved state.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_renting_house_detail);
        readIntentExtras();
        initView();
        initData();
        mapLayout.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // The map view follows the activity lifecycle: destroy, pause, resume and save-state are
        // forwarded to it after the superclass call.
        super.onDestroy();
        mapLayout.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapLayout.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapLayout.onResume();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        mapLayout.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        // Banner autoplay runs only while the activity is started; onStop pauses it again.
        super.onStart();
        adBanner.resume();
    }

    @Override
    public void onStop() {
        super.onStop();
        adBanner.pause();
    }


}
