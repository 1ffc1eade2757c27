package com.peldavik.house.secondhouse;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.peldavik.base.util.StringUtils;
import com.peldavik.house.R;
import com.peldavik.house.account.session.SessionManager;
import com.peldavik.house.base.house.BaseHouseDetailsActivity;
import com.peldavik.house.data.enums.HouseDetailsFromWhere;
import com.peldavik.house.data.model.HouseDetail;
import com.peldavik.house.data.model.ImageInfo;
import com.peldavik.house.data.repository.HouseFavRepository;
import com.peldavik.house.data.repository.HouseRepository;
import com.peldavik.house.ui.view.banner.data.HouseBannerItem;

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
    }

    @Override
    public void bindViews() {
        binding = HouseDetailBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
    }

    @Override
    public void initData() {
        houseId = getIntent().getIntExtra("houseId", 0);
        String fromWhere = getIntent().getStringExtra("fromWhere");
        String shareUserId = getIntent().getStringExtra("shareUserId");

        addDisposable(HouseRepository.getInstance(this)
                .getHouseDetail(houseId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showHouse, this::logError));
        addDisposable(HouseRepository.getInstance(this)
                .fetchAndSaveHouse(houseId, fromWhere, shareUserId)
                .subscribeOn(Schedulers.io())
                .subscribe(saved -> Log.d(TAG, "house saved: " + saved), this::logError));
        addDisposable(HouseFavRepository.getInstance(this)
                .observeFav(houseId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setFavId, this::logError));
        loadReservedStatus(houseId, 1);
    }

    private void showHouse(HouseDetail house) {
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
        binding.houseBannerLayout.setData(banners);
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
        binding.contentLayout.baseLayout.btnAppointmentInHasKey.setText(reserved ? "已预约" : "预约看房");
    }

    private void logError(Throwable throwable) {
        Log.e(TAG, "house detail: " + throwable);
    }
}
