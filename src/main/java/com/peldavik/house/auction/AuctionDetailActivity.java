/*
 * Shows one auction house listing. onCreate reads the house id and an optional sharing agent id
 * from the Intent, binds the views in initView, then initData hooks up the chat view models and
 * starts the detail and floating-ad requests. onHouseDetailLoaded fills the price, layout, auction
 * and community fields, starts the countdown and builds the image pager list. When the community
 * id is positive, it also starts the community and sale-house requests. The fields houseDetail,
 * community and imageInfos are shared between these callbacks and the click handlers. Every Rx
 * subscription goes to addDisposable, and the countdown timer and map view follow the activity
 * lifecycle.
 */
package com.peldavik.house.auction;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.services.core.LatLonPoint;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peldavik.android.video.activity.VideoPlayerActivity;
import com.peldavik.base.ui.toast.ToastUtils;
import com.peldavik.base.ui.view.ScrollViewEx;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.util.DensityUtil;
import com.peldavik.base.util.StatusBarUtil;
import com.peldavik.base.util.StringUtils;
import com.peldavik.base.util.TimeUtils;
import com.peldavik.chatuikit.conversation.ConversationActivity;
import com.peldavik.chatuikit.conversation.ConversationViewModel;
import com.peldavik.chatuikit.conversationlist.ConversationListViewModel;
import com.peldavik.chatuikit.data.db.entity.TbConversation;
import com.peldavik.chatuikit.data.repository.InjectorChatUtils;
import com.peldavik.chatuikit.message.AuctionHouseMessageContent;
import com.peldavik.common.utilCode.common.PhoneCallHelper;
import com.peldavik.common.view.widget.AccountContactBar;
import com.peldavik.common.view.widget.MultipleThemeTopActionBar;
import com.peldavik.house.R;
import com.peldavik.house.account.session.SessionManager;
import com.peldavik.house.agent.AgentDetailActivity;
import com.peldavik.house.chat.view.ConversationListActivity;
import com.peldavik.house.city.CityManager;
import com.peldavik.house.community.CommunityAgentCommentListActivity;
import com.peldavik.house.community.CommunityDetailActivity;
import com.peldavik.house.config.H5UrlBuilder;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.api.HttpErrorConsumer;
import com.peldavik.house.data.model.AdInfo;
import com.peldavik.house.data.model.AgentRecommendHouse;
import com.peldavik.house.data.model.AuctionInfo;
import com.peldavik.house.data.model.BaseHouse;
import com.peldavik.house.data.model.Community;
import com.peldavik.house.data.model.CommunityComment;
import com.peldavik.house.data.model.HouseAgent;
import com.peldavik.house.data.model.HouseDetail;
import com.peldavik.multibase.network.data.response.HttpError;
import com.peldavik.house.data.model.ImageInfo;
import com.peldavik.house.data.repository.HouseFavRepository;
import com.peldavik.house.data.repository.HouseRepository;
import com.peldavik.house.data.statistic.StatisticEventManager;
import com.peldavik.house.map.MapActivity;
import com.peldavik.house.secondhouse.AgentRecommendHouseAdapter;
import com.peldavik.house.secondhouse.HouseAlbumActivity;
import com.peldavik.house.secondhouse.HouseDetailActivity;
import com.peldavik.house.secondhouse.HouseListActivity;
import com.peldavik.house.secondhouse.RecommendHouseAdapter;
import com.peldavik.house.share.MiniProgramInfo;
import com.peldavik.house.share.ShareDialog;
import com.peldavik.house.share.ShareInfo;
import com.peldavik.house.ui.activity.BaseActivity;
import com.peldavik.house.ui.adapter.BannerPagerAdapter;
import com.peldavik.house.ui.adapter.ImageAdapter;
import com.peldavik.house.ui.adapter.RecommendAdapter;
import com.peldavik.house.ui.view.map.HouseDetailsMapLayout;
import com.peldavik.house.utils.FormatUtils;
import com.peldavik.house.vr.VrHouseDetailsActivity;
import com.peldavik.house.webview.WebViewActivity;
import com.peldavik.multibase.vm.BaseViewModel;

import app.urlscheme.UrlSchemeUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AuctionDetailActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "AuctionDetailActivity";

    /**
     * Keys written by launch and launchWithAgent and read back in readIntentExtras; both sides
     * must use the same strings.
     */
    private static final String EXTRA_HOUSE_ID = "houseId";
    private static final String EXTRA_SHARE_AGENT_ID = "params-share-agent-id";
    private MultipleThemeTopActionBar topActionBar;
    /**
     * Stays 0 when the Intent lacks the extra; callAuction then reports an empty houseId instead
     * of "0".
     */
    private int houseId;
    /**
     * Favorite record id from the favorites repository, set by refreshFavState and addToFavorites
     * and passed to removeFav; null until one of those streams emits.
     */
    private String favoriteId;
    /**
     * Shared instance from getInstance; the results of createConversation come back through
     * getUiNewConversation, which initData observes.
     */
    private ConversationListViewModel conversationManager;
    /**
     * Set by onHouseDetailLoaded; shareHouse, openCommentList, openCommunityDetail,
     * openCommunityHouseList and openMap check it for null before use.
     */
    private HouseDetail houseDetail;
    /**
     * Never null after readIntentExtras and forwarded to fetchAndSaveHouse; an empty string means
     * no sharing agent.
     */
    private String shareAgentId = "";

    private View detailInfoLayout;
    private HouseDetailsMapLayout mapLayout;
    private TextView expandArrowText;
    private LinearLayout saleHouseTabLayout;
    private RecyclerView saleHouseList;
    private TextView saleHouseTitle;
    private View saleHouseLayout;
    private AccountContactBar agentContactBar;
    private LinearLayout commentScoreLayout;
    private ImageView floatAdView;
    private LinkedHashMap<String, String> linkedParams;
    private FontTextView houseNameText;
    private FontTextView totalPriceText;
    private FontTextView unitPriceText;
    private FontTextView propertyCostsText;
    private FontTextView marketPriceText;
    private FontTextView greeneryRatioText;
    private FontTextView promiseMoneyText;
    private FontTextView areaText;
    private FontTextView commentScoreText;
    private FontTextView floorTypeText;
    private FontTextView communityHouseCountText;
    private FontTextView decoratingText;
    private FontTextView agentCommentNumText;
    private FontTextView buildingAgeText;
    private FontTextView constructionTimeText;
    private FontTextView roomTypeText;
    private FontTextView propertyAgeText;
    private FontTextView usedInfoText;
    private TextView mapWatchAllButton;
    private FontTextView directionText;
    private FontTextView doubleGasText;
    private FontTextView rentingStatusText;
    private FontTextView auctionDateText;
    private FontTextView disposalUnitText;
    private FontTextView provideDocText;
    private FontTextView houseDescText;
    private FontTextView communityNameText;

    /**
     * Filled only by the getCommunityDetail response in onCommunityLoaded; updateCommunityHouses,
     * bindRoomCountTabs and openRoomCountList read it, so they run only after that response.
     */
    private Community community;
    /**
     * Pager items in a fixed order: VR entry, then video entry, then photos. The pager click
     * listener relies on this order to map a page back to a photo index.
     */
    private ArrayList<ImageInfo> imageInfos;
    private ViewPager viewPager;
    private ArrayList<String> stringList;
    private TextView indexLabel;
    private ImageAdapter imageAdapter;
    /**
     * First ad from the float-ad request; while it is null, openFloatAd does nothing.
     */
    private AdInfo floatAd;
    private ConversationViewModel conversationViewModel;

    private TextView imageIndexText;


    private ScrollViewEx scrollView;
    /**
     * Login state seen at the previous onResume, so refreshFavState runs only when the user has
     * just become logged in, or on the first resume if already logged in.
     */
    private boolean wasLoggedIn;
    /**
     * Kept so onDestroy can cancel it; null when the auction has ended or already started.
     */
    private CountDownTimer countDownTimer;
    private TextView countdownText;
    /**
     * Becomes true on the first non-null detail; onClick ignores taps until then.
     */
    private boolean detailLoaded;
    private static final long COUNTDOWN_INTERVAL_MS = 1000L;

    /**
     * 无数据显示toast
     */
    private void showToast(String msg) {
        // Error callbacks can arrive after the activity is destroyed, so the toast and resource
        // lookup are skipped in that case.
        if (isDestroyed()) return;
        ToastUtils.show(this, getResources().getString(R.string.icon_error), msg, Toast.LENGTH_SHORT);
    }

    private void onCommunityLoaded(Community value) throws Exception {
        // Stores the community before updateCommunityHouses(true), because that method and
        // bindRoomCountTabs read the field.
        community = value;
        updateCommunityHouses(true);
    }

    private static void logFavError(Throwable value) throws Exception {
        Log.d(TAG, "getFavShort-error: " + value.getMessage());
    }

    private void onFloatAdError(Throwable value) throws Exception {
        // A failed ad request hides the floating ad view, so no empty image is left on screen.
        floatAdView.setVisibility(View.GONE);
        Log.e(TAG, value.getMessage());
    }

    private static void logHouseError(Throwable value) throws Exception {
        Log.d(TAG, "getHouse-error: " + value.getMessage());
    }

    private static void logRefreshSuccess(Boolean value) throws Exception {
        Log.d(TAG, "getHouseDetail: 成功刷新数据");
    }

    private void onRoomCountClick(Community.RoomCount roomCount, View v) {
        // Adapter for the lambda created in createRoomCountTab; the view is not used.
        openRoomCountList(roomCount);
    }

    // 小区在售房源为空时改用推荐房源
    private static ObservableSource pickSource(Observable otherObs, List urlAdInfos) throws Exception {
        // Called inside flatMap. A non-empty sale list is wrapped with just and emitted unchanged.
        // An empty one is replaced by the given recommend observable, whose items then reach
        // bindSaleHouses.
        if (urlAdInfos.size() > 0) {
            return Observable.just(urlAdInfos);
        } else {
            return otherObs;
        }
    }

    private void onExpandClick(View v) {
        toggleDetailInfo();
    }

    private void onCommentClick(View v) {
        openCommentList();
    }

    private void onRecommendHouseClick(RecommendAdapter adapter, View v, int position) {
        // The adapter holds BaseHouse items, so the cast matches what setItems received in
        // bindSaleHouses.
        BaseHouse house = (BaseHouse) adapter.getItem(position);
        openHouseDetail(house);
    }

    private void toggleDetailInfo() {
        // The arrow's selected flag stores whether the details are expanded; initView clears it,
        // so the first tap expands.
        if (expandArrowText.isSelected()) {
            expandArrowText.setSelected(false);
            collapseDetailInfo();
        } else {
            expandArrowText.setSelected(true);
            expandDetailInfo();
        }
    }

    private void openRoomCountList(Community.RoomCount roomCount) {
        Intent intent = new Intent(this, HouseListActivity.class);
        // The community id is sent as a String, matching openCommunityHouseList, which builds it
        // with string concatenation.
        intent.putExtra("communityId", String.valueOf(community.getId()));
        intent.putExtra("communityName", community.getName());
        intent.putExtra("containerFilter", true);
        // HashMap is Serializable, so putExtra stores it whole. HouseListActivity receives the
        // filter rooms = the tab's room count.
        HashMap<String, String> filterParams = new HashMap<String, String>();
        filterParams.put("rooms", String.valueOf(roomCount.getRooms()));
        intent.putExtra("filterParams", filterParams);
        startActivity(intent);
    }

    private void openExplain() {
        // Opens the auction explanation page from H5UrlBuilder in the shared web view activity.
        WebViewActivity.start(context, H5UrlBuilder.getFpfUrl());
    }

    private void openCommentList() {
        // Needs the detail, its community and that community's comment; if any is missing, the tap
        // does nothing.
        if (houseDetail != null && houseDetail.getCommunity() != null && houseDetail.getCommunity().getComment() != null) {
            CommunityComment comment = houseDetail.getCommunity().getComment();
            Intent intent = new Intent(this, CommunityAgentCommentListActivity.class);
            intent.putExtra("id", houseDetail.getCommunity().getId());
            intent.putExtra("scoreList", comment.getScoreList());
            intent.putExtra("avgScore", comment.getAvgScore());
            startActivity(intent);
        }
    }

    private void openCommunityDetail() {
        if (houseDetail != null && houseDetail.getCommunity() != null) {
            Intent intent = new Intent(this, CommunityDetailActivity.class);
            intent.putExtra("community", houseDetail.getCommunity());
            startActivity(intent);
        }
    }

    private void openHouseDetail(BaseHouse house) {
        // A recommended or on-sale house opens in the regular second-hand detail screen, keyed
        // only by its house id.
        Intent intent = new Intent(this, HouseDetailActivity.class);
        intent.putExtra("houseId", house.getHouse_id());
        startActivity(intent);
    }

    private void openCommunityHouseList() {
        if (houseDetail != null && houseDetail.getCommunity() != null) {
            Intent intent = new Intent(this, HouseListActivity.class);
            intent.putExtra("communityId", "" + houseDetail.getCommunity().getId());
            intent.putExtra("communityName", houseDetail.getCommunity().getName());
            startActivity(intent);
        }
    }

    private void openHouseAlbum(int position) {
        ArrayList<String> imgArray = new ArrayList<>();
        // The cast assumes getImages returns an ArrayList, because putParcelableArrayListExtra
        // needs that type. The position counts photos only, with the VR and video entries already
        // removed.
        ArrayList<ImageInfo> imgInfoArray = (ArrayList<ImageInfo>) houseDetail.getImages();
        // With no photos, the album is not opened, so a tap on the placeholder page does nothing.
        if (imgInfoArray == null || imgInfoArray.size() == 0) {
            return;
        }
        Intent intent = new Intent(this, HouseAlbumActivity.class);
        intent.putExtra("index", position);
        intent.putExtra("defaultImgId", R.drawable.second_house_default);
        intent.putParcelableArrayListExtra("imgInfoList", imgInfoArray);
        startActivity(intent);
    }

    private void openMap(Bundle bundle) {
        // The caller passes a fresh Bundle; only the community's a_lat and a_lng are added before
        // MapActivity starts.
        if (houseDetail != null && houseDetail.getCommunity() != null) {
            //传递准备显示的楼盘经纬度
            bundle.putDouble("lat", houseDetail.getCommunity().getA_lat());
            bundle.putDouble("lng", houseDetail.getCommunity().getA_lng());
            Intent intent = new Intent(this, MapActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }


    private void bindAgent(final HouseAgent agent) {
        // An agent id of "0" is treated like a missing agent, and the whole contact bar is hidden.
        if (agent == null || "0".equals(agent.getId())) {
            agentContactBar.setVisibility(View.GONE);
        } else {
            agentContactBar.setVisibility(View.VISIBLE);
            agentContactBar.setAccountName(agent.getName());
            agentContactBar.setBrandInfo(agent.getBrand_name(), agent.getHas_business_licence(), agent.getId());
            agentContactBar.setAccountAvatar(agent.getPhoto());
            // The listener captures this agent, so call, chat and profile always use the agent
            // bound here.
            agentContactBar.setOnClickItemListener(new AccountContactBar.ContactBarListener() {
                @Override
                public void onCallClick() {
                    callAgent(agent.getTelephone());
                }

                @Override
                public void onChatClick() {
                    startConversation(agent.getId());
                }

                @Override
                public void onAgentClick() {
                    openAgentDetail(agent.getId(), agent.getName());
                }
            });
        }
    }

    private void startAuctionCountdown(AuctionInfo auctionInfo) {
        if (auctionInfo == null) {
            return;
        }
        // Times come in seconds and are turned into milliseconds. The cast to long comes before
        // the multiply because any value above 2,147,483 seconds would pass the int range once
        // multiplied by 1000.
        long endTime = ((long) auctionInfo.getAuctionEndTime()) * 1000L;
        long startTime = ((long) auctionInfo.getAuctionStartTime()) * 1000L;
        long now = System.currentTimeMillis();
        // The end check runs first and is skipped when the end time is 0. An ended auction shows
        // as ended even though its start time has also passed.
        if (endTime != 0 && now > endTime) {
            countdownText.setText("拍卖已结束");
            return;
        }
        // Example: the start is 90 s away, so diff = 90,000 ms; the timer ticks every 1,000 ms and
        // onFinish switches the text to started.
        long diff = startTime - now;
        if (diff <= 0) {
            countdownText.setText("拍卖已开始");
            return;
        }
        countDownTimer = new CountDownTimer(diff, COUNTDOWN_INTERVAL_MS) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds are floored before formatting, e.g. 89,950 ms left shows as 89
                // seconds.
                long seconds = millisUntilFinished / 1000L;
                String formatTime = TimeUtils.formatCountdown(seconds);
                countdownText.setText( "拍卖开始倒计时:" + formatTime);
            }

            @Override
            public void onFinish() {
                countdownText.setText("拍卖已开始");
            }
        };
        countDownTimer.start();
    }

    private void updateCommunityHouses(boolean sort) {
        // Only the true branch changes the view; loadSaleHouses passes false before its request.
        // Example: houses_count 12 gives the title 小区在售12套房源. bindSaleHouses also sets this
        // layout's visibility, so whichever response arrives last decides it.
        if (sort) {
            if (community.getHouses_count() > 0) {
                saleHouseTitle.setText("小区在售" + community.getHouses_count() + "套房源");
                saleHouseLayout.setVisibility(View.VISIBLE);
            } else {
                saleHouseLayout.setVisibility(View.GONE);
            }
            bindRoomCountTabs();
        }
    }


    private void setFavoriteId(String id) {
        this.favoriteId = id;
    }

    private void onHouseDetailLoaded(HouseDetail houseDetail) {
        // A null emission is ignored and leaves detailLoaded false, so clicks stay blocked.
        if (houseDetail == null) return;
        detailLoaded = true;
        this.houseDetail = houseDetail;
        // The countdown starts before the other views are bound; it returns right away when
        // auction info is null.
        startAuctionCountdown(houseDetail.getAuctionInfo());
        bindImages(houseDetail.getImages());
        // Community requests run only for a positive id, so the sale-house section stays hidden
        // for a detail without a community.
        if (houseDetail.getCommunity()!=null && houseDetail.getCommunity().getId()>0){
            loadSaleHouses(houseDetail.getCommunity().getId());
            loadRecommendHouses(houseDetail.getCommunity().getId());
        }
        houseNameText.setText(houseDetail.getName());
        totalPriceText.setText(houseDetail.getTotalPrice());
        unitPriceText.setText(houseDetail.getUnitPrice());
        areaText.setText(houseDetail.getArea());
        floorTypeText.setText(houseDetail.getFloorType());
        decoratingText.setText(houseDetail.getDecorating());
        roomTypeText.setText(houseDetail.getType());
        directionText.setText(houseDetail.getDirection());
        // Auction-only fields are bound only when auction info exists; otherwise those views keep
        // their layout text.
        if (houseDetail.getAuctionInfo() != null) {
            marketPriceText.setText(houseDetail.getAuctionInfo().getMarketPrice());
            promiseMoneyText.setText(houseDetail.getAuctionInfo().getPromiseMoney());
            buildingAgeText.setText(houseDetail.getAuctionInfo().getBuildingAge());
            usedInfoText.setText(houseDetail.getAuctionInfo().getUsedInfo());
            doubleGasText.setText(houseDetail.getAuctionInfo().getDoubleGas());
            rentingStatusText.setText(houseDetail.getAuctionInfo().getRentingStatus());
            // The start time is passed to TimeUtils.formatDate in the same units as the API
            // returns it, seconds, unlike the countdown, which multiplies by 1000.
            auctionDateText.setText(TimeUtils.formatDate(houseDetail.getAuctionInfo().getAuctionStartTime()));
            disposalUnitText.setText(houseDetail.getAuctionInfo().getDisposalUnit());
            provideDocText.setText(houseDetail.getAuctionInfo().getProvideFile());
        }
        houseDescText.setText(houseDetail.getProspectComment());
        if (houseDetail.getCommunity() != null) {
            communityNameText.setText(houseDetail.getCommunity().getName());
            propertyCostsText.setText(FormatUtils.formatPropertyCost(houseDetail.getCommunity()));
            greeneryRatioText.setText(FormatUtils.formatGreeneryRatio(houseDetail.getCommunity()));
            constructionTimeText.setText(houseDetail.getCommunity().getConstruction_time() + "年");
            propertyAgeText.setText(houseDetail.getCommunity().getProperty_age() + "年");
            // The score row shows only when at least one comment exists. Example: avgScore 4.5 and
            // totalCount 3 show 4.5分 and 已有3个房小二点评了该小区.
            if (houseDetail.getCommunity().getComment().getTotalCount() > 0) {
                commentScoreLayout.setVisibility(View.VISIBLE);
                commentScoreText.setText(houseDetail.getCommunity().getComment().getAvgScore() + "分");
                agentCommentNumText.setText("已有" + houseDetail.getCommunity().getComment().getTotalCount() + "个房小二点评了该小区");
            } else {
                commentScoreLayout.setVisibility(View.GONE);
            }
            communityHouseCountText.setText(FormatUtils.formatHousesCount(houseDetail.getCommunity()));
            // The point is built latitude first, then longitude, from the same a_lat and a_lng
            // fields that openMap passes to MapActivity.
            LatLonPoint point = new LatLonPoint(houseDetail.getCommunity().getA_lat(), houseDetail.getCommunity().getA_lng());
            mapLayout.setLocation(point);
        }
        bindAgent(houseDetail.getAuctionAgent());
    }

    private void bindImages(List<ImageInfo> images) {
        // The list is rebuilt on each detail emission, so VR and video entries are not added
        // twice.
        imageInfos = new ArrayList<>();
        if (houseDetail.getVr() == 1) {
            ImageInfo video = new ImageInfo();
            video.setVrImage(true);
            video.setUrl(houseDetail.getVr_cover());
            video.setUrl_big(houseDetail.getVr_cover());
            video.setVrUrl(houseDetail.getVr_url());
            imageInfos.add(video);
        }
        if (StringUtils.isNotBlank(houseDetail.getVideo_url())) {
            ImageInfo video = new ImageInfo();
            video.setVideoImage(true);
            video.setUrl(houseDetail.getVideo_cover());
            video.setUrl_big(houseDetail.getVideo_cover());
            video.setVideoUrl(houseDetail.getVideo_url());
            imageInfos.add(video);
        }
        // Example: VR = 1, a video URL and 4 photos give 6 items, with photos at pager positions 2
        // to 5 and the label 1/6.
        imageInfos.addAll(images);
        // With no VR, no video and no photos, one empty ImageInfo keeps a single placeholder page,
        // and the label reads 1/1.
        if (imageInfos.size() == 0) {
            imageInfos.add(new ImageInfo());
        }
        imageAdapter.setData(imageInfos);
        imageIndexText.setVisibility(View.VISIBLE);
        imageIndexText.setText(1 + "/" + imageInfos.size());
    }

    private void addToFavorites() {
        // Both doOnNext steps run before observeOn, so the event report and setFavoriteId run on
        // the emitting thread. The id is stored so a later removeFromFavorites can pass it to
        // removeFav.
        Disposable disposable = HouseFavRepository.getInstance(this).addHouseFav(houseId).doOnNext(new Consumer<String>() {
                            @Override
                            public void accept(String it) throws Exception {
                                reportFavAdded(it);
                            }
                        }).doOnNext(new Consumer<String>() {
                            @Override
                            public void accept(String it) throws Exception {
                                setFavoriteId(it);
                            }
                        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String it) throws Exception {
                                onFavAdded(it);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable it) throws Exception {
                                ignoreError(it);
                            }
                        });
        addDisposable(disposable);
    }

    private void updateTopBarAlpha(int alpha) {
        // 0x5a is 90. Alpha at or below it keeps the transparent theme; above it, the
        // default-color theme gets that alpha on its background.
        if (alpha <= 0x5a) {
            topActionBar.applyTheme(MultipleThemeTopActionBar.ThemeStatus.BG_TRANS);
        } else {
            topActionBar.applyTheme(MultipleThemeTopActionBar.ThemeStatus.BG_DEFAULT_COLOR);
            topActionBar.getBackground().setAlpha(alpha);
        }
    }

    private void callAgent(String phone) {
        PhoneCallHelper.INSTANCE.callPhone(context, phone);
    }

    private void bindSaleHouses(List<? extends BaseHouse> houseList) {
        // An empty list hides the section even if updateCommunityHouses showed it earlier.
        if (houseList.size() <= 0) {
            saleHouseLayout.setVisibility(View.GONE);
        } else {
            saleHouseLayout.setVisibility(View.VISIBLE);
            BaseHouse first = houseList.get(0);
            // The height is changed on the existing params object so the list wraps its horizontal
            // items.
            ViewGroup.LayoutParams params = saleHouseList.getLayoutParams();
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            final RecommendAdapter adapter;
            // The type of the first item picks the adapter. Only the RecommendHouseAdapter branch
            // gets an item click listener here, which opens HouseDetailActivity.
            if (first instanceof AgentRecommendHouse) {
                adapter = new AgentRecommendHouseAdapter(this);
            } else {
                adapter = new RecommendHouseAdapter(this);
                adapter.setOnItemClickListener((view, position) -> onRecommendHouseClick(adapter, view, position));
            }
            saleHouseList.setAdapter(adapter);

            adapter.setItems(houseList);
        }
    }

    private void callAuction() {
        Map<String, String> params = new HashMap<>();
        // Sends an empty houseId rather than "0" when the Intent carried no id; the event is
        // tracked before the city service phone is dialed.
        String hId = houseId != 0 ? String.valueOf(houseId) : "";
        params.put("houseId", hId);
        StatisticEventManager.getInstance().trackEvent("click_auction_phone", params);
        PhoneCallHelper.INSTANCE.callPhone(context, CityManager.getInstance().getServicePhone());
    }

    private void showError(HttpError it) {
        // HTTP errors from the community and sale-house requests are only logged; the sections
        // simply stay hidden.
        Log.e(TAG, "showError: " + it.getMessage());
    }

    private void setFavChecked(boolean isChecked) {
        // Only the star icon is updated here; favoriteId is kept separately by the stream
        // callbacks.
        topActionBar.setIvFavChecked(isChecked);
    }

    private void expandDetailInfo() {
        detailInfoLayout.setVisibility(View.VISIBLE);
        Drawable drawableRight = getResources().getDrawable(R.drawable.icon_up_green);
        // setCompoundDrawables draws using the drawable's own bounds, so they are set from its
        // minimum size first, or the icon would not show.
        drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());//设置边界
        expandArrowText.setCompoundDrawables(null, null, drawableRight, null);
        expandArrowText.setText("收起");
    }

    /**
     * 开启对话
     */
    private void startConversation(String agentId) {
        // Logged-out users go to loginRequired. The chat itself opens later, from the
        // getUiNewConversation observer in initData.
        if (SessionManager.getInstance().isLoggedIn()) {
            // An empty agent id gets a toast instead of a conversation; createConversation is
            // given the id and the constant 1.
            if (!agentId.equals("")) {
                conversationManager.createConversation(agentId, 1);
            } else {
                ToastUtils.show(context, "&#xe647;", "未找到小二", Toast.LENGTH_SHORT);
            }
        } else {
            loginRequired();
        }
    }

    private void shareHouse() {
        // Sharing needs the loaded detail for the text, cover, URL and mini program data.
        if (houseDetail == null) {
            return;
        }

        ShareInfo shareInfo = new ShareInfo();
        shareInfo.setTitle("我在示例房产网发现一套拍卖房，快去看看");
        String shareContext = getString(R.string.auction_detail_share_context);
        // The format resource's placeholders must take district, business, name, area and type in
        // this order.
        String shareText = String.format(shareContext, houseDetail.getDistrict(),
                houseDetail.getBusiness(), houseDetail.getName(),
                houseDetail.getArea(), houseDetail.getType());
        shareInfo.setText(shareText);
        shareInfo.setImgPath(houseDetail.getCover());
        // The link is built from the current city sub name and the house id.
        shareInfo.setUrl("https://m.house-portal.example/" + CityManager.getInstance().getCitySubName()+ "/auction/" + houseDetail.getId());
        // Null for any city other than the one buildMiniProgramInfo checks.
        shareInfo.setMiniProgramInfo(buildMiniProgramInfo(houseDetail));
        ShareDialog dialog = new ShareDialog(this, shareInfo);
        // Dialog instances are shown through VdsAgent.showDialog; otherwise the dialog's own show
        // is called.
        if ((Object) dialog instanceof Dialog) {
            VdsAgent.showDialog((Dialog) (Object) dialog);
        } else {
            dialog.show();
        }
    }

    private void openFloatAd() {
        if (floatAd == null) {
            return;
        }
        // The ad's action string is handed to the URL scheme router, which decides the target
        // screen.
        UrlSchemeUtils.openUrl(floatAd.getAction(), this);
    }

    public static void launch(Context context, int houseId) {
        // Entry point without a sharing agent; readIntentExtras then sets shareAgentId to an empty
        // string.
        Intent intent = new Intent(context, AuctionDetailActivity.class);
        intent.putExtra(EXTRA_HOUSE_ID, houseId);
        context.startActivity(intent);
    }

    private void bindRoomCountTabs() {
        // Runs only after the community response, because it reads that field.
        List<Community.RoomCount> list = community.getRoomCountList();

        Log.e(TAG, " roomCountList :" + list.size());
        Log.e(TAG, " roomCountList :" + community.getRoomCountList());
        // The old tabs are removed first, so repeated community responses do not stack duplicate
        // tabs.
        saleHouseTabLayout.removeAllViews();
        for (Community.RoomCount roomCount : list) {
            TextView roomTag = createRoomCountTab(roomCount);
            saleHouseTabLayout.addView(roomTag);
        }
    }

    public static void launchWithAgent(Context context, int houseId, String agentId) {
        // Same as launch, plus an agent id that loadHouseDetail passes on to fetchAndSaveHouse.
        Intent intent = new Intent(context, AuctionDetailActivity.class);
        intent.putExtra(EXTRA_HOUSE_ID, houseId);
        intent.putExtra(EXTRA_SHARE_AGENT_ID, agentId);
        context.startActivity(intent);
    }

    private void removeFromFavorites() {
        // Uses the favoriteId saved by refreshFavState or addToFavorites; the star is cleared only
        // after the repository emits.
        Disposable subscribe = HouseFavRepository.getInstance(this).removeFav(favoriteId).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String it) throws Exception {
                                onFavRemoved(it);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable it) throws Exception {
                                ignoreRemoveError(it);
                            }
                        });
        addDisposable(subscribe);
    }

    private void openAgentDetail(String id, String name) {
        AgentDetailActivity.start(context, id, name);
    }

    private MiniProgramInfo buildMiniProgramInfo(HouseDetail houseDetail) {
        String currentCityId = CityManager.getInstance().getCurrentCityId();
        // Mini program data is built only when the current city id is exactly the string 4101; any
        // other city gets null and no mini program card.
        if (!"4101".equals(currentCityId)) return null;

        MiniProgramInfo miniProgramInfo = new MiniProgramInfo();
        // 小程序标题
        miniProgramInfo.setTitle(getString(R.string.house_share_title_qq));
        // 小程序原 id
        miniProgramInfo.setUserName("YOUR_MINI_PROGRAM_ID");
        // The thumbnail comes from the first image view held by the pager adapter, cast to
        // BannerPagerAdapter.
        ImageView imageView = (ImageView) ((BannerPagerAdapter) viewPager.getAdapter()).getImageViews().get(0);
        imageView.setDrawingCacheEnabled(true);
        //设置缩略图
        Bitmap thumbBitmap = Bitmap.createBitmap(imageView.getDrawingCache());
        miniProgramInfo.setThumbBitmap(thumbBitmap);
        imageView.setDrawingCacheEnabled(false);
        // The mini program page gets the house id, the current city id and from_wx_share=yes as
        // query values.
        String path = "pages/law-details/law-details?id=" + houseDetail.getId() + "&city=" + currentCityId + "&from_wx_share=yes";
        miniProgramInfo.setPath(path);
        return miniProgramInfo;
    }

    private void initData() {
        // ViewModel
        conversationManager = ConversationListViewModel.getInstance(context);
        conversationViewModel = new ViewModelProvider(this, InjectorChatUtils.provideConversationViewModelFactory(context)).get(ConversationViewModel.class);
        // The unread count is requested once here; the observer below keeps the top bar badge in
        // step with later updates.
        conversationViewModel.queryUnReadMsgCount();
        conversationViewModel.getUiUnReadMessageCount().observe(this, new androidx.lifecycle.Observer<BaseViewModel.Resource<Integer>>() {
            @Override
            public void onChanged(BaseViewModel.Resource<Integer> resource) {
                topActionBar.setMsgNum(resource.getData());
            }
        });
        // Receives the conversation created by startConversation; it is registered before
        // loadHouseDetail, so no result is missed.
        conversationManager.getUiNewConversation().observe(this, new androidx.lifecycle.Observer<BaseViewModel.Resource<TbConversation>>() {
            @Override
            public void onChanged(BaseViewModel.Resource<TbConversation> resource) {
                Log.d(TAG, "onChanged: " + resource.getData().toString());
                TbConversation conversation = resource.getData();
                String uid = SessionManager.getInstance().getUserId();
                Log.d(TAG, "onChanged: " + uid);
                // from_uid is turned into a String before comparing with the session user id, so
                // the chat opens only when the current user started the conversation.
                if (("" + conversation.getFrom_uid()).equals(uid)) {
                    int id = houseDetail.getId();
                    String name = houseDetail.getName();
                    String district = houseDetail.getDistrict();
                    String business = houseDetail.getBusiness();
                    String cover = houseDetail.getCover();
                    String price = houseDetail.getTotalPrice();
                    // The conversation opens with an auction card built from the loaded detail:
                    // name, id, district, business, cover and total price.
                    AuctionHouseMessageContent messageContent = new AuctionHouseMessageContent(name, id, district, business, cover, price);
                    ConversationActivity.startConversationWithMessage(context, resource.getData(), messageContent);
                }
            }
        });
        loadHouseDetail();
        loadFloatAd();
    }

    private void initView() {
        // 250 dp converted to pixels is the scroll distance over which the top bar goes fully
        // opaque.
        int minOffset = DensityUtil.dip2px(this, 250);
        scrollView = findViewById(R.id.scroll_view);
        scrollView.setOnScrollChangeListener(new ScrollViewEx.OnScrollChangeListener() {
            @Override
            public void onScrollChange(int l, int t, int oldl, int oldt) {
                // Example: at density 2 the offset is 500 px, so t = 250 gives 127.5, cast to 127,
                // and the default theme is used. t = 1000 gives 510, clamped to 255.
                float alpha = ((float) t) / minOffset * 0xff;
                if (alpha > 0xff) {
                    alpha = 0xff;
                }
                updateTopBarAlpha((int) alpha);
            }
        });
        initTopBar();
        initImageViewPager();
        // These three views, the float ad and the community house count all route through onClick,
        // which waits for detailLoaded.
        findViewById(R.id.iv_auction_explain).setOnClickListener(this);
        findViewById(R.id.community_name_layout).setOnClickListener(this);
        findViewById(R.id.btn_map_watch_all).setOnClickListener(this);
        expandArrowText = (TextView) findViewById(R.id.icon_arrow);
        detailInfoLayout = findViewById(R.id.detail_info_layout);
        expandArrowText.setSelected(false);
        // The method reference sends the tap straight to toggleDetailInfo, without the
        // detailLoaded gate.
        expandArrowText.setOnClickListener(this::onExpandClick);
        saleHouseLayout = findViewById(R.id.community_sale_house_layout);
        // Hidden until community or sale-house data decides whether it has content.
        saleHouseLayout.setVisibility(View.GONE);
        saleHouseTitle = (TextView) findViewById(R.id.community_sale_house_title);
        saleHouseTabLayout = (LinearLayout) findViewById(R.id.sale_house_tab_layout);
        saleHouseList = (RecyclerView) findViewById(R.id.sale_house_list);
        indexLabel = findViewById(R.id.img_index);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Sale houses scroll horizontally in one row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        saleHouseList.setLayoutManager(layoutManager);
        findViewById(R.id.btn_sale_house_watch_all).setOnClickListener(this);
        agentContactBar = (AccountContactBar) findViewById(R.id.acbAgent);
        commentScoreLayout = (LinearLayout) findViewById(R.id.comment_score_layout);
        commentScoreLayout.setOnClickListener(this::onCommentClick);
        floatAdView = (ImageView) findViewById(R.id.float_ad);
        floatAdView.setOnClickListener(this);
        houseNameText = (FontTextView) findViewById(R.id.house_name);
        totalPriceText = (FontTextView) findViewById(R.id.tv_house_total_price);
        unitPriceText = (FontTextView) findViewById(R.id.tv_house_unit_price);
        marketPriceText = (FontTextView) findViewById(R.id.market_price_value);
        promiseMoneyText = (FontTextView) findViewById(R.id.bond_value);
        areaText = (FontTextView) findViewById(R.id.area_value);
        floorTypeText = (FontTextView) findViewById(R.id.floor_value);
        decoratingText = (FontTextView) findViewById(R.id.decorating_value);
        buildingAgeText = (FontTextView) findViewById(R.id.build_year_value);
        roomTypeText = (FontTextView) findViewById(R.id.room_type_value);
        usedInfoText = (FontTextView) findViewById(R.id.property_type_value);
        directionText = (FontTextView) findViewById(R.id.direction_value);
        doubleGasText = (FontTextView) findViewById(R.id.mating_value);
        rentingStatusText = (FontTextView) findViewById(R.id.renting_status_value);
        FontTextView firstAuctionText = (FontTextView) findViewById(R.id.first_auction_value);
        auctionDateText = (FontTextView) findViewById(R.id.auction_date_value);
        disposalUnitText = (FontTextView) findViewById(R.id.disposal_unit_value);
        provideDocText = (FontTextView) findViewById(R.id.provide_doc_value);
        houseDescText = (FontTextView) findViewById(R.id.house_desc_value);
        communityNameText = (FontTextView) findViewById(R.id.tv_community_layout_name);
        propertyCostsText = (FontTextView) findViewById(R.id.property_costs);
        greeneryRatioText = (FontTextView) findViewById(R.id.greenery_ratio);
        commentScoreText = (FontTextView) findViewById(R.id.comment_score);
        communityHouseCountText = (FontTextView) findViewById(R.id.community_house_count);
        agentCommentNumText = (FontTextView) findViewById(R.id.tv_agent_comment_num);
        constructionTimeText = (FontTextView) findViewById(R.id.construction_time);
        propertyAgeText = (FontTextView) findViewById(R.id.property_age);
        // The house count text opens the same community list as the watch-all button.
        communityHouseCountText.setOnClickListener(this);

        mapLayout = findViewById(R.id.houseMapView);
        mapWatchAllButton = findViewById(R.id.btn_map_watch_all);
        // This listener replaces the activity listener set for the same button earlier, so the map
        // opens without the detailLoaded gate; openMap does its own null checks.
        mapWatchAllButton.setOnClickListener(new View.OnClickListener(){

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Bundle bundle = new Bundle();
                openMap(bundle);
            }
        } );
        // Tapping the embedded map opens the same full map screen as the watch-all button.
        mapLayout.setOnMapClickListener(new HouseDetailsMapLayout.MapClickListener(){
            @Override
            public void onMapClick() {
                Bundle bundle = new Bundle();
                openMap(bundle);
            }
        });
    }

    private void loadSaleHouses(int communityId) {
        // Passing false leaves the title and tabs untouched until the community response arrives.
        updateCommunityHouses(false);
        Observable<Community> obs3 = ApiClient2.getInstance().getCommunityDetail(communityId);
        addDisposable(obs3.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Community>() {
            @Override
            public void accept(Community it) throws Exception {
                onCommunityLoaded(it);
            }
        }, new HttpErrorConsumer(it -> showError(it))));
    }

    private void refreshFavState() {
        // doOnNext saves the favorite id. isNotBlank then turns it into the star state: an empty
        // or blank id means not a favorite.
        Disposable disposable = HouseFavRepository.getInstance(this).observeFav(houseId).doOnNext(new Consumer<String>() {
            @Override
            public void accept(String it) throws Exception {
                setFavoriteId(it);
            }
        }).map(StringUtils::isNotBlank).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean value) throws Exception {
                        setFavChecked(value);
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable value) throws Exception {
                        logFavError(value);
                    }
                });
        addDisposable(disposable);
    }

    public void loadFloatAd() {
        // Requests ads under the fixed key auction_float_ad; only the first result is used.
        Disposable disposable = ApiClient2.getInstance().getAdsByKey("auction_float_ad").observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<AdInfo>>() {
            @Override
            public void accept(List<AdInfo> adInfos) throws Exception {
                bindFloatAd(adInfos);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable it) throws Exception {
                onFloatAdError(it);
            }
        });
        addDisposable(disposable);
    }

    private void bindFloatAd(List<AdInfo> beans) {
        // A null or empty list hides the view and leaves floatAd unchanged.
        if (beans == null || beans.size() == 0) {
            floatAdView.setVisibility(View.GONE);
            return;
        }
        floatAd = beans.get(0);
        floatAdView.setVisibility(View.VISIBLE);
        // Glide is given the application context, so the load request is not bound to this
        // activity's lifecycle.
        Glide.with(getApplicationContext())
                .load(floatAd.getCover())
                .into(floatAdView);
    }

    private void loadHouseDetail() {
        // The screen is bound from this stream; each non-null HouseDetail it emits runs
        // onHouseDetailLoaded again.
        Disposable disposable = HouseRepository.getInstance(this).getHouseDetail(houseId).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new Consumer<HouseDetail>() {
                    @Override
                    public void accept(HouseDetail it) throws Exception {
                        onHouseDetailLoaded(it);
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable it) throws Exception {
                        logHouseError(it);
                    }
                });
        addDisposable(disposable);
        // The second request's success is only logged; its HTTP errors become the toast in
        // onHouseLoadError.
        Disposable refreshDisposable = HouseRepository.getInstance(this).fetchAndSaveHouse(houseId, "", shareAgentId).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean it) throws Exception {
                logRefreshSuccess(it);
            }
        }, new HttpErrorConsumer(it -> onHouseLoadError(it)));
        addDisposable(refreshDisposable);
    }

    private void onHouseLoadError(HttpError it) {
        String message = "数据加载失败";
        // Only for the deleted and sold codes is the server message shown; any other code shows
        // the generic failure text.
        if (it.getCode().equals("resource.deleted") || it.getCode().equals("house.house.is_sold")) {
            message = it.getMessage();
        }
        showToast(message);
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        // A missing house id defaults to 0.
        houseId = intent.getIntExtra(EXTRA_HOUSE_ID, 0);
        shareAgentId = intent.getStringExtra(EXTRA_SHARE_AGENT_ID);
        // getStringExtra returns null when the extra is absent, so it is replaced with an empty
        // string before fetchAndSaveHouse uses it.
        if (shareAgentId == null) {
            shareAgentId = "";
        }
    }

    private TextView createRoomCountTab(final Community.RoomCount roomCount) {
        TextView roomTag = new TextView(this);
        String prefix = StringUtils.toRoomNumber(roomCount.getRooms());
        String suffix = "室";
        // Five rooms is shown as five rooms and up. Example: rooms 5, count 8 gives 五室及以上8套; other
        // counts use StringUtils.toRoomNumber plus 室.
        if (roomCount.getRooms() == 5) {
            prefix = "五";
            suffix = "室及以上";
        }
        String text = String.format("%s%s%d套", prefix, suffix, roomCount.getCount());
        roomTag.setText(text);
        // Each tab is 24 dp tall, wraps its width, and has a 16 dp right margin and 5 dp side
        // padding.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                DensityUtil.dip2px(this, 24)
        );
        layoutParams.rightMargin = DensityUtil.dip2px(this, 16);
        roomTag.setLayoutParams(layoutParams);
        roomTag.setBackgroundResource(R.drawable.sale_house_tab_bg);
        int padding = DensityUtil.dip2px(this, 5);
        roomTag.setPadding(padding, 0, padding, 0);
        roomTag.setGravity(Gravity.CENTER_VERTICAL);
        roomTag.setOnClickListener((v) -> onRoomCountClick(roomCount, v));
        return roomTag;
    }

    private void loadRecommendHouses(int communityId) {
        // Passed into pickSource, which uses it only when the community's sale list comes back
        // empty; the 3 is sent to the API as given.
        Observable recommendObs = ApiClient2.getInstance().getRecommendHouses(communityId, 3);
        Disposable disposable = ApiClient2.getInstance().getSaleHouses(communityId)
                .flatMap(list -> pickSource(recommendObs, list))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> bindSaleHouses((List<? extends BaseHouse>) list),
                        new HttpErrorConsumer(it -> showError(it)));
        addDisposable(disposable);
    }

    private void collapseDetailInfo() {
        detailInfoLayout.setVisibility(View.GONE);
        // Mirrors expandDetailInfo with the down icon and the more-info label.
        Drawable drawableRight = getResources().getDrawable(R.drawable.icon_down_green);
        drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());//设置边界
        expandArrowText.setCompoundDrawables(null, null, drawableRight, null);
        expandArrowText.setText("查看更多信息");
    }

    private void initImageViewPager() {
        imageIndexText = (TextView) findViewById(R.id.img_index);
        countdownText = findViewById(R.id.tv_countdown);
        viewPager = findViewById(R.id.viewpager);
        // Starts with an empty list; bindImages later sets the real items.
        imageAdapter = new ImageAdapter(context, new ArrayList<>());
        imageAdapter.setOnImageClickListener(new ImageAdapter.OnImageClickListener(){

            @Override
            public void onImageClick(@NonNull ImageInfo imgInfo) {
                // Video pages open the player, and VR pages open the VR screen with the whole
                // detail; no album is opened for either.
                if (imgInfo.isVideoImage()) {
                    VideoPlayerActivity.start(context, imgInfo.getVideoUrl(), "示例房产网");
                    return;
                }else if(imgInfo.isVrImage()){
                    VrHouseDetailsActivity.launch(context, imgInfo.getVrUrl(), houseDetail);
                }else{
                    // One is subtracted for each entry bindImages puts before the photos. Example:
                    // VR and video present and current page 3 give album index 1.
                    int imagePosition = viewPager.getCurrentItem();
                    if(StringUtils.isNotBlank(houseDetail.getVideo_url())){
                        imagePosition--;
                    }
                    if(houseDetail.getVr()==1){
                        imagePosition--;
                    }
                    // A negative index means the tap fell on a prepended page, so nothing opens.
                    if(imagePosition<0){
                        return;
                    }
                    openHouseAlbum(imagePosition);
                }
            }
        });
        viewPager.setAdapter(imageAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Before the first detail, imageInfos is null and the label is left as it is.
                // Example: page 2 of 6 items shows 3/6.
                if (imageInfos != null) {
                    imageIndexText.setVisibility(View.VISIBLE);
                    imageIndexText.setText(position + 1 + "/" + imageInfos.size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });
    }

    /**
     * 顶部栏初始化
     */
    private void initTopBar() {
        topActionBar = (MultipleThemeTopActionBar) findViewById(R.id.top_action_bar);
        // Pads the bar by the status bar height so it draws under the status bar without covering
        // its icons.
        StatusBarUtil.applyStatusBarPadding(this, topActionBar);
        // 初始为透明主题
        updateTopBarAlpha(0);

        // 点击返回，关闭当前 Activity
        topActionBar.setOnBackClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                onBackPressed();
            }
        });

        // 点击消息，进入会话列表
        topActionBar.setOnMsgClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The message center needs a login; otherwise loginRequired runs.
                if (SessionManager.getInstance().isLoggedIn()) {
                    Intent intent = new Intent(context, ConversationListActivity.class);
                    startActivity(intent);
                } else {
                    loginRequired();
                }
            }
        });

        topActionBar.setOnShareClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                shareHouse();
            }
        });

        topActionBar.setOnFavClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (!SessionManager.getInstance().isLoggedIn()) {
                    loginRequired();
                } else {
                    // The current star state decides between remove and add, so the star is the
                    // favorite state shown to the user.
                    if (topActionBar.getIvFavChecked()) {
                        removeFromFavorites();
                    } else {
                        addToFavorites();
                    }
                }
            }
        });
    }

    private void reportFavAdded(String it) throws Exception {
        // The stream value is ignored; only the page's houseId is reported with the add event.
        Map<String, String> map = new HashMap();
        map.put("houseId", String.valueOf(houseId));
        StatisticEventManager.getInstance().trackEvent("add_house_fav", map);
    }

    private void onFavAdded(String result) throws Exception {
        // The star is set only after the add stream emits on the main thread.
        setFavChecked(true);
    }

    private static void ignoreError(Throwable it) throws Exception {

    }

    private static void ignoreRemoveError(Throwable it) throws Exception {
    }

    private void onFavRemoved(String result) throws Exception {
        // Clears the star after removeFav emits; favoriteId keeps its old value.
        setFavChecked(false);
    }

    public void onShareClick() {
        // Public entry to the same share flow as the top bar share button.
        shareHouse();
    }

    @Override
    protected String getPageTitle() {
        // Page title returned to BaseActivity.
        return "拍卖房详情页";
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The routed handlers read houseDetail or floatAd, so every tap is dropped until the first
        // detail is bound.
        if (!detailLoaded) {
            return;
        }
        switch (v.getId()) {
            case R.id.float_ad:
                openFloatAd();
                break;
            case R.id.community_house_count:
            case R.id.btn_sale_house_watch_all:
                openCommunityHouseList();
                break;
            case R.id.iv_auction_explain:
                openExplain();
                break;
            case R.id.community_name_layout:
                openCommunityDetail();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auction_detail);
        // Extras must be read before initData, because loadHouseDetail sends houseId and
        // shareAgentId.
        readIntentExtras();
        // Starting false makes the first onResume fetch favorite state if the user is already
        // logged in.
        wasLoggedIn = false;
        initView();
        initData();
        // mapLayout is assigned in initView, so its lifecycle calls must come after it.
        mapLayout.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled first so a pending onTick cannot update the countdown text of a
        // destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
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
        // Favorite state is fetched only on a change to logged in, such as returning from the
        // login screen.
        if (SessionManager.getInstance().isLoggedIn() && !wasLoggedIn) {
            refreshFavState();
        }
        wasLoggedIn = SessionManager.getInstance().isLoggedIn();
        mapLayout.onResume();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map view saves its own state in the same Bundle that onCreate later passes to
        // mapLayout.onCreate.
        mapLayout.onSaveInstanceState(outState);
    }
}
