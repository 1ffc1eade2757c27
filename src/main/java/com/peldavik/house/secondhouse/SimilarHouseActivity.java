/*
 * Shows houses similar to the one given by the "houseId" extra as pages of a ViewPager. onCreate
 * checks the id, sets up the pager and its HouseFragmentAdapter, starts a favourites sync and
 * requests the list. The results arrive on the main thread: a non-empty list goes to the adapter,
 * while an empty list or an error shows a no-data toast and closes the screen.
 */
package com.peldavik.house.secondhouse;

import android.os.Bundle;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldavik.base.ui.toast.ToastUtils;
import com.peldavik.base.util.DensityUtil;
import com.peldavik.house.R;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.model.BaseHouse;
import com.peldavik.house.data.repository.HouseFavRepository;
import com.peldavik.house.ui.activity.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class SimilarHouseActivity extends BaseActivity {
    /**
     * Set in onCreate before the request is subscribed, so onHousesLoaded can use it.
     */
    private HouseFragmentAdapter adapter;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private void onHousesLoaded(List<BaseHouse> houses) {
        // An empty list is handled like a failed request, with a null error.
        if (houses.size() == 0) {
            onLoadFailed(null);
        } else {
            adapter.setHouses(houses);
        }
    }

    /**
     * The throwable is not used: every failure shows the same toast and closes the activity.
     */
    private void onLoadFailed(Throwable e) {
        ToastUtils.show(this, R.string.icon_error, R.string.no_data, Toast.LENGTH_SHORT);
        finish();
    }

    @Override
    protected String getPageTitle() {
        return "相似房源";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_similar_house);
        ButterKnife.bind(this);
        // An id of 0, which is also the default for a missing extra, shows the toast and returns
        // before the pager gets an adapter, with the activity left open.
        int houseId = getIntent().getIntExtra("houseId", 0);
        if (houseId == 0) {
            ToastUtils.show(this, R.string.icon_error, R.string.no_data, Toast.LENGTH_SHORT);
            return;
        }
        // Pages are 20dp apart, and up to three pages on each side of the current one are kept
        // alive.
        viewpager.setPageMargin(DensityUtil.dp2px(this, 20));
        viewpager.setOffscreenPageLimit(3);
        adapter = new HouseFragmentAdapter(getSupportFragmentManager());
        viewpager.setAdapter(adapter);
        // The cards' hearts read the local favourites: refresh them from the server's list first.
        HouseFavRepository.getInstance(this).syncFavs();
        // Registering the subscription through addDisposable hands it to BaseActivity; observeOn
        // makes both callbacks run on the main thread.
        addDisposable(ApiClient2.getInstance().getSimilarHouses(houseId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onHousesLoaded, this::onLoadFailed));
    }

    @OnClick(R.id.btn_close)
    public void onViewClicked() {
        finish();
    }
}
