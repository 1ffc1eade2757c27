package com.peldavik.house.secondhouse;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.peldavik.base.util.StringUtils;
import com.peldavik.chatuikit.conversation.ConversationActivity;
import com.peldavik.chatuikit.conversationlist.ConversationListViewModel;
import com.peldavik.chatuikit.data.db.entity.TbConversation;
import com.peldavik.chatuikit.message.SecondHouseMessageContent;
import com.peldavik.common.view.widget.AccountContactBar;
import com.peldavik.house.R;
import com.peldavik.house.account.session.SessionManager;
import com.peldavik.house.base.house.BaseHouseDetailsActivity;
import com.peldavik.house.city.CityManager;
import com.peldavik.house.community.CommunityDetailActivity;
import com.peldavik.house.data.enums.HouseDetailsFromWhere;
import com.peldavik.house.data.model.HouseAgent;
import com.peldavik.house.data.model.HouseDetail;
import com.peldavik.house.data.model.ImageInfo;
import com.peldavik.house.data.repository.HouseFavRepository;
import com.peldavik.house.data.repository.HouseRepository;
import com.peldavik.house.share.ShareDialog;
import com.peldavik.house.share.ShareInfo;
import com.peldavik.house.ui.view.HouseReportView;
import com.peldavik.house.ui.view.banner.data.HouseBannerItem;
import com.peldavik.house.utils.FormatUtils;
import com.peldavik.multibase.vm.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

import app.house.binding.HouseDetailBinding;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 二手房详情页面：房源先下载存入本地（即浏览足迹），再从本地读出显示；收藏状态同样从本地收藏表读出
 */
public class HouseDetailActivity extends BaseHouseDetailsActivity {
    private static final String TAG = "HouseDetailActivity";

    private HouseDetailBinding binding;
    private int houseId;
    /**
     * 本房源的收藏id，空表示未收藏
     */
    private String favId = "";
    private HouseDetail house;
    /**
     * 本房源尚未预约：点预约看房打开预约表单，否则打开我的约看
     */
    private boolean canAppointment = true;

    public static void start(Context context, int houseId) {
        Intent intent = new Intent(context, HouseDetailActivity.class);
        intent.putExtra("houseId", houseId);
        context.startActivity(intent);
    }

    public static void startByFromWhere(Context context, int houseId, HouseDetailsFromWhere fromWhere) {
        Intent intent = new Intent(context, HouseDetailActivity.class);
        intent.putExtra("houseId", houseId);
        intent.putExtra("fromWhere", fromWhere.name());
        context.startActivity(intent);
    }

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

    @Override
    public void initView() {
        bindViews();
        binding.topActionBar.setOnBackClickListener(v -> onBackPressed());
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
        // 对比：加入对比清单并打开清单
        binding.topActionBar.setOnVSClickListener(v -> {
            CompareHouseManager.getInstance().addCompare(houseId);
            startActivity(new Intent(this, HouseCompareListActivity.class));
        });
        findViewById(R.id.house_report).setOnClickListener(v -> reportHouse());
        binding.contentLayout.baseLayout.btnAppointmentInHasKey.setOnClickListener(v -> appoint());
        binding.contentLayout.communityLayout.communityNameLayout.setOnClickListener(v -> {
            if (house != null && house.getCommunity() != null) {
                CommunityDetailActivity.start(this, house.getCommunity().getId());
            }
        });
        // 与经纪人的会话建立后，带着房源卡片打开聊天
        ConversationListViewModel.getInstance(this).getUiNewConversation().observe(this, this::openConversation);
    }

    @Override
    public void bindViews() {
        binding = HouseDetailBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
    }

    @Override
    public void initData() {
        houseId = getIntent().getIntExtra("houseId", 0);
        String shareUserId = getIntent().getStringExtra("shareUserId");

        addDisposable(HouseRepository.getInstance(this)
                .getHouseDetail(houseId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showHouse, this::logError));
        addDisposable(HouseRepository.getInstance(this)
                .fetchAndSaveHouse(houseId, "", shareUserId)
                .subscribeOn(Schedulers.io())
                .subscribe(saved -> Log.d(TAG, "house saved: " + saved), this::logError));
        addDisposable(HouseFavRepository.getInstance(this)
                .observeFav(houseId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setFavId, this::logError));
        addDisposable(CompareHouseManager.getInstance()
                .observeCompareCount()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(binding.topActionBar::setVSNum, this::logError));
        loadReservedStatus(houseId, 1);
    }

    private void showHouse(HouseDetail house) {
        this.house = house;
        if (house.getCommunity() != null) {
            binding.contentLayout.communityLayout.tvCommunityLayoutName.setText(house.getCommunity().getName());
        }
        showAgent(house.getAgent());
        binding.contentLayout.baseLayout.titleLayout.houseName.setText(house.getTitle());
        binding.contentLayout.baseLayout.housePrice.setText(house.getTotalPrice());
        binding.contentLayout.baseLayout.houseSize.setText(house.getArea());
        binding.contentLayout.baseLayout.tvBaseInfoHouseType.setText(house.getType());
        binding.contentLayout.baseLayout.houseCode.setText(house.getCode());
        binding.contentLayout.baseLayout.firstPay.setText(house.getFirstPay());
        binding.contentLayout.baseLayout.monthPay.setText(house.getMonthPay());
        List<HouseBannerItem> banners = new ArrayList<>();
        if (house.getImages() != null) {
            for (ImageInfo image : house.getImages()) {
                banners.add(new HouseBannerItem(image.getUrl() == null ? "" : image.getUrl(), HouseBannerItem.ImgType.IMAGE, null));
            }
        }
        binding.ivEmptyHouseImage.setVisibility(banners.isEmpty() ? View.VISIBLE : View.GONE);
        binding.houseBannerLayout.setData(banners, (item, position) -> openHouseAlbum(position));
    }

    private void openHouseAlbum(int position) {
        Intent intent = new Intent(this, HouseAlbumActivity.class);
        intent.putExtra("index", position);
        intent.putExtra("defaultImgId", R.drawable.second_house_default);
        intent.putParcelableArrayListExtra("imgInfoList", new ArrayList<>(house.getImages()));
        startActivity(intent);
    }

    private void showAgent(HouseAgent agent) {
        binding.acbAgent.setAccountName(agent.getName());
        binding.acbAgent.setBrandInfo(agent.getBrand_name(), agent.getHas_business_licence(), agent.getId());
        binding.acbAgent.setAccountAvatar(agent.getPhoto());
        binding.acbAgent.setOnClickItemListener(new AccountContactBar.ContactBarListener() {
            @Override
            public void onChatClick() {
                if (!SessionManager.getInstance().isLoggedIn()) {
                    goToLogin();
                } else if (StringUtils.isNotEmpty(agent.getId())) {
                    ConversationListViewModel.getInstance(HouseDetailActivity.this).createConversation(agent.getId(), 1);
                }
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

    private void openConversation(BaseViewModel.Resource<TbConversation> resource) {
        TbConversation conversation = resource.getData();
        // 只处理本人发起的会话
        if (house == null || !String.valueOf(conversation.getFrom_uid()).equals(SessionManager.getInstance().getUserId())) {
            return;
        }
        SecondHouseMessageContent content = new SecondHouseMessageContent(house.getTitle(), house.getDistrict(),
                house.getBusiness(), house.getCover(), String.valueOf(houseId), house.getTotalPrice());
        ConversationActivity.startConversationWithMessage(this, conversation, content);
    }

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
        shareInfo.setUrl("https://m.house-app.example/" + CityManager.getInstance().getCityCode() + "/house/" + houseId);
        new ShareDialog(this, shareInfo).show();
    }

    private void reportHouse() {
        HouseReportView reportView = new HouseReportView(this);
        reportView.setHouseId(String.valueOf(houseId));
        reportView.show();
    }

    private void setFavId(String favId) {
        this.favId = favId;
        binding.topActionBar.setIvFavChecked(StringUtils.isNotEmpty(favId));
    }

    private void addFavorite() {
        addDisposable(HouseFavRepository.getInstance(this)
                .addHouseFav(houseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setFavId, this::logError));
    }

    private void removeFavorite() {
        addDisposable(HouseFavRepository.getInstance(this)
                .removeFav(favId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> setFavId(""), this::logError));
    }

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

    private void logError(Throwable throwable) {
        Log.e(TAG, "house detail: " + throwable);
    }
}
