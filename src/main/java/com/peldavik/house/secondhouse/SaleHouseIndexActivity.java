/*
 * Shows the signed-in user's own houses in a ViewPager with dot indicators. Below it, a community
 * price-trend chart for the selected house appears, or a monthly city deal summary when there is
 * no house or no trend. onCreate binds the views, initView wires the pager and chart, and initData
 * starts two independent requests: month info fills the summary text, and the house list flows
 * through showHouses into showHouseData, which resets houses, currentIndex, the dots and the
 * adapter before selectHouse(0). Paging, the edit and shelf buttons and the community link all act
 * on houses.get(currentIndex), the state every handler shares. Shelf toggles patch the local
 * OwnHouse in place, while returns from the post and edit screens reload the whole list.
 */
package com.peldavik.house.secondhouse;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.growingio.android.sdk.agent.VdsAgent;
import com.peldavik.base.ui.toast.ToastUtils;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.base.util.DensityUtil;
import com.peldavik.base.util.StatusBarUtil;
import com.peldavik.house.R;
import com.peldavik.house.account.session.SessionManager;
import com.peldavik.house.city.CityManager;
import com.peldavik.house.community.CommunitySearchResultActivity;
import com.peldavik.house.cordovaplugin.view.view.ConfirmView;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.model.BaseCommunity;
import com.peldavik.house.data.model.Community;
import com.peldavik.house.data.model.ListResponse;
import com.peldavik.house.data.model.MonthDealInfo;
import com.peldavik.house.data.model.OwnHouse;
import com.peldavik.house.ui.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class SaleHouseIndexActivity extends BaseActivity {
    private final static String TAG = "SaleHouseIndexActivity";

    @BindView(R.id.navigation)
    NavigationView mNavigation;

    @BindView(R.id.viewpager)
    ViewPager viewPager;

    @BindView(R.id.line_chart)
    LineChart lineChart;

    @BindView(R.id.sale_house_layout)
    View saleHouseLayout;

    @BindView(R.id.no_house_layout)
    View noHouseLayout;

    @BindView(R.id.community_info_layout)
    View communityInfoLayout;

    @BindView(R.id.month_info_layout)
    View monthInfoLayout;

    @BindView(R.id.community_house_count)
    FontTextView communityHouseCount;

    @BindView(R.id.month_info_title)
    TextView monthInfoTitle;

    @BindView(R.id.month_info_city)
    TextView monthInfoCity;

    @BindView(R.id.unit_price)
    TextView unitPrice;

    @BindView(R.id.deal_count)
    TextView dealCount;

    @BindView(R.id.btn_online_post)
    FontTextView btnOnlinePost;

    @BindView(R.id.btn_entrust_post)
    FontTextView btnEntrustPost;

    @BindView(R.id.house_indicator_layout)
    LinearLayout houseIndicatorLayout;

    @BindView(R.id.btn_house_delete)
    FontTextView btnHouseDelete;

    @BindView(R.id.btn_house_edit)
    FontTextView btnHouseEdit;

    @BindView(R.id.chart_name)
    FontTextView chartName;

    /**
     * Last list shown by showHouseData; stays null until the first non-empty load, which
     * isSameHouseList and countOnShelf treat as "nothing loaded yet".
     */
    private List<OwnHouse> houses;
    private SaleHouseFragmentAdapter pagerAdapter;
    /**
     * One dot per house in page order, rebuilt by setupIndicators; selectHouse indexes into it, so
     * it must hold an entry for every index of houses.
     */
    private ArrayList<ImageView> indicatorViews;
    /**
     * Index of the house shown in the pager; reset to 0 for each fresh list and updated by
     * selectHouse on every page change.
     */
    private int currentIndex;

    @Override
    protected String getPageTitle() {
        return "新版卖房首页";
    }

    /**
     * Enforces the two-house limit on the client: it counts houses with soft_deleted == 0 and, at
     * two or more, shows a one-button notice instead of opening PostHouseActivity. When houses is
     * null the count is 0, so posting goes ahead.
     */
    void postHouse() {
        if (redirectIfNotLoggedIn()) {
            return;
        }

        int onShelfCount = countOnShelf();
        if (onShelfCount >= 2) {
            ConfirmView confirmView = new ConfirmView(this);
            confirmView.showSingleButton(R.string.ok);
            confirmView.setTitle("无法发布房源");
            confirmView.setContent("每个用户最多只能发布两套房源，您已发布了两套房源，无法再次发布");
            confirmView.setOnCancelListener(new ConfirmView.ConfirmCancelListener() {
                @Override
                public void onConfirm() {

                }

                @Override
                public void onCancel() {

                }
            });
            // When ConfirmView is a Dialog it is shown through VdsAgent.showDialog, otherwise
            // through its own show(); casting via Object lets both branches compile whatever
            // ConfirmView's actual type is.
            if (!((Object) confirmView instanceof Dialog)) {
                confirmView.show();
            } else {
                VdsAgent.showDialog((Dialog) (Object) confirmView);
            }
        } else {
            Intent intent = new Intent(this, PostHouseActivity.class);
            // Request code 125 makes onActivityResult reload the list on return, whatever the
            // result code.
            startActivityForResult(intent, 125);
        }
    }

    void postEntrust() {
        if (redirectIfNotLoggedIn()) {
            return;
        }

        Intent intent = new Intent(this, EntrustPostActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.community_house_count)
    void communityHouseCountClick() {
        Intent intent = new Intent(this, CommunitySearchResultActivity.class);

        // Sends the community of the page currently shown, so this needs houses loaded and
        // currentIndex in range.
        BaseCommunity baseCommunity = houses.get(currentIndex).getOwnCommunity();

        Bundle bundle = new Bundle();
        bundle.putParcelable("community", baseCommunity);
        intent.putExtras(bundle);

        startActivity(intent);
    }

    /**
     * Counts houses that are not soft-deleted, i.e. on shelf; soft_deleted values [0, 1, 0] give
     * 2.
     */
    private int countOnShelf() {
        if (houses == null) {
            return 0;
        }

        int count = 0;
        for (OwnHouse ownHouse : houses) {
            if (ownHouse.getSoft_deleted() == 0) {
                count++;
            }
        }

        return count;
    }

    private int countUnsold() {
        if (houses == null) {
            return 0;
        }

        int count = 0;
        for (OwnHouse ownHouse : houses) {
            if (ownHouse.getSell_status() == 0) {
                count++;
            }
        }

        return count;
    }

    /**
     * Any failure of the house request falls back to the empty-state layout, the same as an empty
     * list.
     */
    private void onHouseListError(Throwable throwable) {
        showNoHouse();
    }

    /**
     * Unwraps the response to its list and delivers it on the main thread, since showHouses
     * changes views.
     */
    private void loadHouses() {
        addDisposable(ApiClient2.getInstance().getOwnHouses()
                .map(ListResponse::getList)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(list -> showHouses(list), throwable -> onHouseListError(throwable)));
    }

    /**
     * Rebuilds the dots from scratch with currentIndex marked selected, so it must run after
     * this.houses is set.
     */
    private void setupIndicators(int houseCount) {
        indicatorViews = new ArrayList<>();
        houseIndicatorLayout.removeAllViews();

        int size = DensityUtil.dp2pxInt(this, 9);
        int margin = DensityUtil.dp2px(this, 3.0F);
        for (int i = 0; i < houseCount; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.leftMargin = margin;
            params.rightMargin = margin;

            imageView.setLayoutParams(params);

            imageView.setImageResource(
                    i == currentIndex ? R.drawable.indicator_selected_green : R.drawable.indicator_unselected);

            indicatorViews.add(imageView);
            // Every dot is stored in indicatorViews, but the layout only receives them when there
            // are two or more houses; a single house shows no dots, yet selectHouse can still
            // index entry 0.
            if (houseCount > 1) {
                houseIndicatorLayout.addView(imageView);
            }
        }
    }

    /**
     * Runs independently of loadHouses and only fills the month panel's text; whether that panel
     * is visible is decided by showNoHouse and showPriceTrend.
     */
    private void loadMonthInfo() {
        addDisposable(ApiClient2.getInstance().getMonthDealInfo()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(monthDealInfo -> showMonthInfo(monthDealInfo), throwable -> onMonthInfoError(throwable)));
    }

    /**
     * A failure is only logged, and the month panel keeps whatever text it had.
     */
    private void onMonthInfoError(Throwable throwable) {
        Log.e(TAG, "initMonthInfoError: " + throwable.getMessage());
    }

    private void onDownShelfConfirmed(int houseId, String response) throws Exception {
        onDownShelfSuccess(houseId);
    }

    private void onUpShelfConfirmed(int houseId, String response) throws Exception {
        onUpShelfSuccess(houseId);
    }

    /**
     * softDelete is read once when the dialog opens and decides both the title and which request
     * confirm sends: 0 means the house is on shelf, so confirm takes it down; any other value puts
     * it back up.
     */
    private void confirmToggleShelf() {
        final int softDelete = houses.get(currentIndex).getSoft_deleted();

        ConfirmView confirmView = new ConfirmView(SaleHouseIndexActivity.this);
        confirmView.setTitle(softDelete == 0 ? "确认下架该房源?" : "确认上架该房源?");
        confirmView.showTwoButtons(R.string.cancel, R.string.ok);
        confirmView.setOnCancelListener(new ConfirmView.ConfirmCancelListener() {
            @Override
            public void onConfirm() {
                if (softDelete == 0) {
                    requestDownShelf();
                } else {
                    requestUpShelf();
                }
            }

            @Override
            public void onCancel() {

            }
        });
        if (!((Object) confirmView instanceof Dialog)) {
            confirmView.show();
        } else {
            VdsAgent.showDialog((Dialog) (Object) confirmView);
        }
    }

    private void editHouse() {
        Intent intent = new Intent(SaleHouseIndexActivity.this, EditHouseActivity.class);
        intent.putExtra("houseId", houses.get(currentIndex).getId());
        // Request code 128 triggers a list reload on return, regardless of the result code.
        startActivityForResult(intent, 128);
    }

    private void openHouseEstimate() {
        Intent intent = new Intent(this, HouseEstimateActivity.class);
        startActivity(intent);
    }

    private void showHouses(List<OwnHouse> houses) {
        // An empty list goes straight to the empty state without touching this.houses, so the
        // previous list stays stored.
        if (houses.size() == 0) {
            showNoHouse();
            return;
        }

        showHouseData(houses);
    }

    private void showMonthInfo(MonthDealInfo monthDealInfo) {
        String title = getResources().getString(R.string.month_info_title);
        // month_info_title is a format string that receives the month from the response.
        monthInfoTitle.setText(String.format(title, monthDealInfo.getMonth()));
        monthInfoCity.setText(CityManager.getInstance().getCityName());
        unitPrice.setText(String.valueOf(monthDealInfo.getUnit_price()));
        dealCount.setText(String.valueOf(monthDealInfo.getDeal_count()));
    }

    /**
     * Empty state: hides the pager area and the community chart, and shows the month summary in
     * their place.
     */
    private void showNoHouse() {
        noHouseLayout.setVisibility(View.VISIBLE);
        saleHouseLayout.setVisibility(View.GONE);

        monthInfoLayout.setVisibility(View.VISIBLE);
        communityInfoLayout.setVisibility(View.GONE);
    }

    private void showHouseData(List<OwnHouse> houses) {
        // A reload returning the same ids in the same order, while the houses are shown, keeps
        // the existing OwnHouse objects and the current page.
        if (isSameHouseList(houses) && saleHouseLayout.getVisibility() == View.VISIBLE) {
            return;
        }

        saleHouseLayout.setVisibility(View.VISIBLE);
        noHouseLayout.setVisibility(View.GONE);

        Log.d(TAG, "showHouseData-start: " + System.currentTimeMillis());

        int houseCount = houses.size();
        // currentIndex and this.houses must be set before setupIndicators, which marks the dot at
        // currentIndex, and before selectHouse, which reads houses.
        currentIndex = 0;
        this.houses = houses;

        setupIndicators(houseCount);

        pagerAdapter.setHouses(houses);

        // ViewPager does not report its initial page through onPageSelected, so page 0 is selected
        // here by hand.
        selectHouse(0);

        Log.d(TAG, "showHouseData-end: " + System.currentTimeMillis());
    }

    /**
     * Picks one of the two lower panels. If the house lacks a community, price, trend or x labels,
     * the month summary shows; otherwise the community chart and on-sale count show.
     */
    private void showPriceTrend(OwnHouse ownHouse) {
        BaseCommunity baseCommunity = ownHouse.getOwnCommunity();
        if (baseCommunity == null
                || baseCommunity.getPrice() == null
                || baseCommunity.getPrice().getPrice_trend() == null) {
            monthInfoLayout.setVisibility(View.VISIBLE);
            communityInfoLayout.setVisibility(View.GONE);
            return;
        }

        Community.PriceBean.PriceTrendBean priceTrend = baseCommunity.getPrice().getPrice_trend();

        List<String> labels = priceTrend.getX_ray();
        if (labels == null || labels.size() <= 0) {
            monthInfoLayout.setVisibility(View.VISIBLE);
            communityInfoLayout.setVisibility(View.GONE);
            return;
        }

        monthInfoLayout.setVisibility(View.GONE);
        communityInfoLayout.setVisibility(View.VISIBLE);

        // Entries sit at x = 1..n while the axis spans 0..labels.size()+1, leaving one empty slot
        // at each end; with 3 labels the axis runs from 0 to 4 and the points sit at 1, 2 and 3.
        LineData data = buildPriceChartData(priceTrend);

        LabelAxisFormatter formatter = new LabelAxisFormatter(labels);
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setAxisMinValue(0);
        xAxis.setAxisMaxValue(labels.size() + 1);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setValueFormatter(formatter);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);

        lineChart.getAxisRight().setEnabled(false);
        lineChart.setDrawMarkerViews(true);
        lineChart.setDescription(null);
        lineChart.setData(data);
        lineChart.invalidate();

        chartName.setText(ownHouse.getName() + "成交均价");

        communityHouseCount.setText("小区当前在售房源（" + baseCommunity.getHouseCount() + "套）去参考");
    }

    /**
     * Reached for the first page from showHouseData and for every swipe from the page listener; it
     * updates currentIndex, then refreshes the buttons, dots and chart for that house.
     */
    private void selectHouse(int index) {
        Log.d(TAG, "onPageSelected: " + index);

        OwnHouse ownHouse = houses.get(index);

        currentIndex = index;
        // sell_status 1 hides both the edit and shelf buttons; otherwise the shelf button's text
        // follows soft_deleted, with 0 offering take-down and any other value offering put-up.
        if (ownHouse.getSell_status() == 1) {
            btnHouseEdit.setVisibility(View.GONE);
            btnHouseDelete.setVisibility(View.GONE);
        } else {
            btnHouseEdit.setVisibility(View.VISIBLE);
            btnHouseDelete.setVisibility(View.VISIBLE);
            btnHouseDelete.setText(
                    ownHouse.getSoft_deleted() == 0 ? R.string.low_shelf : R.string.up_shelf);
        }

        // Clears every dot and then marks the selected one, so indicatorViews must already match
        // the current list.
        for (ImageView iv : indicatorViews) {
            iv.setImageResource(R.drawable.indicator_unselected);
        }
        indicatorViews.get(index).setImageResource(R.drawable.indicator_selected_green);

        showPriceTrend(ownHouse);
    }

    private void onUpShelfError(Throwable throwable) {
        Log.e(TAG, "deleteError: " + throwable.getMessage());
        ToastUtils.showTextToast(this,
                getResources().getString(R.string.icon_error),
                "上架失败 : " + throwable.getMessage(),
                Toast.LENGTH_SHORT
        );
    }

    /**
     * houseId is captured before the request, so the success handler updates the house that was
     * requested even if the user pages away in the meantime.
     */
    private void requestUpShelf() {
        final int houseId = houses.get(currentIndex).getId();
        addDisposable(ApiClient2.getInstance().putHouseOnShelf(houseId)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> onUpShelfConfirmed(houseId, response),
                        throwable -> onUpShelfError(throwable)));
    }

    /**
     * Finds the house by id, marks it back on shelf in memory and flips the button text, then has
     * the adapter refresh that page instead of reloading from the server.
     */
    private void onUpShelfSuccess(int houseId) {
        for (OwnHouse ownHouse : houses) {
            if (ownHouse.getId() ==  houseId) {
                btnHouseDelete.setText(R.string.low_shelf);
                ownHouse.setSoft_deleted(0);
                break;
            }
        }

        if (viewPager.getAdapter() != null
                && viewPager.getAdapter() instanceof SaleHouseFragmentAdapter) {
            ((SaleHouseFragmentAdapter)viewPager.getAdapter()).refresh(houseId);
        }

        // 更新圆点
        setupIndicators(houses.size());

        ToastUtils.showResToast(this,
                R.string.icon_correct,
                R.string.up_shelf_success,
                Toast.LENGTH_SHORT
        );
    }

    /**
     * Month info and the house list load concurrently; neither result depends on the other.
     */
    private void initData() {
        loadMonthInfo();
        loadHouses();
    }

    private void initView() {
        // 需要在 ButterKnife.bind 之后调用
        mNavigation.setOnNavigationListener(this);

        // Routes every swipe to selectHouse, keeping currentIndex in step with the visible page.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                selectHouse(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // The adapter is created here, before initData starts any request, because showHouseData
        // calls pagerAdapter.setHouses.
        pagerAdapter = new SaleHouseFragmentAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        Legend legend = lineChart.getLegend();
        legend.setEnabled(false);

        // Zooming is disabled, so the fixed 0..n+1 x range set in showPriceTrend stays as set.
        lineChart.setScaleEnabled(false);
        lineChart.setNoDataText("暂无数据");
    }

    /**
     * Compares ids in order only; other fields that changed on the same ids still count as the
     * same list. Ids [3, 7] against [3, 7] gives true, against [7, 3] false.
     */
    private boolean isSameHouseList(List<OwnHouse> houses) {
        // 第一次数据加载
        if (this.houses == null) {
            return false;
        }

        int count = this.houses.size();
        if (count != houses.size()) {
            return false;
        }

        for (int i = 0; i < count; i++) {
            OwnHouse ownHouse1 = this.houses.get(i);
            OwnHouse ownHouse2 = houses.get(i);

            if (ownHouse1.getId() != ownHouse2.getId()) {
                return false;
            }
        }

        return true;
    }

    /**
     * Starts the login flow and returns true when no session exists, so callers just return.
     */
    private boolean redirectIfNotLoggedIn() {
        if (SessionManager.getInstance().isLoggedIn()) {
            return false;
        }

        toLogin();
        return true;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 120 reloads only on RESULT_OK, while 125 (post) and 128 (edit) reload on any
        // result, cancel included; the reload is then skipped by showHouseData if the ids are
        // unchanged.
        if ((requestCode == 120 && resultCode == RESULT_OK)
                || (requestCode == 125)
                || (requestCode == 128)) {
            loadHouses();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Plots only the first series of the trend data and puts price i at x = i + 1, matching the
     * one-step offset in LabelAxisFormatter.
     */
    private LineData buildPriceChartData(Community.PriceBean.PriceTrendBean priceTrendBean) {
        List<Integer> priceList = priceTrendBean.getData().get(0);

        int size = priceList.size();
        ArrayList<Entry> values = new ArrayList<Entry>();
        for (int i = 0; i < size; i++) {
            // x 轴位置从 1 开始
            values.add(new Entry(i + 1, priceList.get(i)));
        }

        LineDataSet lineDataSet = new LineDataSet(values, "成交均价");
        lineDataSet.setLineWidth(1f);
        lineDataSet.setCircleRadius(3f);

        int color = Color.parseColor("#00AB84");
        lineDataSet.setColor(color);
        lineDataSet.setCircleColor(color);

        lineDataSet.setDrawCircleHole(false);
        lineDataSet.setDrawValues(false);
        lineDataSet.setHighlightEnabled(false);

        return new LineData(lineDataSet);
    }

    private void onDownShelfError(Throwable throwable) {
        Log.e(TAG, "deleteError: " + throwable.getMessage());
        ToastUtils.showTextToast(this,
                getResources().getString(R.string.icon_error),
                "下架失败",
                Toast.LENGTH_SHORT
        );
    }

    /**
     * Take-down goes through deleteHouse; on success the house is marked soft_deleted = 1 locally
     * rather than removed from the list.
     */
    private void requestDownShelf() {
        final int houseId = houses.get(currentIndex).getId();

        addDisposable(ApiClient2.getInstance().deleteHouse(houseId)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> onDownShelfConfirmed(houseId, response),
                        throwable -> onDownShelfError(throwable)));
    }

    /**
     * Mirrors onUpShelfSuccess: it updates the in-memory house and the button text, rebuilds the
     * dots and refreshes the adapter page, and the house stays in the pager.
     */
    private void onDownShelfSuccess(int houseId) {
        for (OwnHouse ownHouse : houses) {
            if (ownHouse.getId() ==  houseId) {
                btnHouseDelete.setText(R.string.up_shelf);
                ownHouse.setSoft_deleted(1);

                break;
            }
        }

        // 更新圆点
        setupIndicators(houses.size());

        if (viewPager.getAdapter() != null
                && viewPager.getAdapter() instanceof SaleHouseFragmentAdapter) {
            ((SaleHouseFragmentAdapter)viewPager.getAdapter()).refresh(houseId);
        }

        ToastUtils.showResToast(this,
                R.string.icon_correct,
                R.string.low_shelf_success,
                Toast.LENGTH_SHORT
        );

        if (houses.size() == 0) {
            showNoHouse();
        }
    }

    /**
     * Order matters: the layout is set, views are bound and the status bar styled before initView
     * wires listeners and the adapter, and only then does initData start the network loads.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_house_index);

        ButterKnife.bind(this);
        StatusBarUtil.setStatusBarColor(this, "white");
        initView();

        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Maps chart x values to trend labels by truncating x to int and shifting by one: 1.0 gives
     * labels[0], 2.7 gives labels[1], and 0 or anything past the last label gives an empty string.
     */
    private static class LabelAxisFormatter implements IAxisValueFormatter {
        private static final String TAG = "MyAxisValueFormatter";
        private final List<String> labels;

        public LabelAxisFormatter(List<String> labels) {
            this.labels = labels;
        }

        @Override
        public String getFormattedValue(float value, com.github.mikephil.charting.components.AxisBase axis) {
            // x 从 1 开始，对应第 0 个标签
            int position = (int)value - 1;
            if (position >= 0 && position < labels.size()) {
                return labels.get(position);
            }

            return "";
        }
    }

    /**
     * One handler serves six buttons; both estimate buttons open the same screen, and the delete
     * button toggles shelf state rather than deleting.
     */
    @OnClick({R.id.btn_house_estimate, R.id.btn_online_post,
            R.id.btn_house_delete, R.id.btn_entrust_post, R.id.btn_house_edit,
            R.id.btn_house_estimate_in_community})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_entrust_post:
                postEntrust();
                break;
            case R.id.btn_online_post:
                postHouse();
                break;
            case R.id.btn_house_estimate:
            case R.id.btn_house_estimate_in_community:
                openHouseEstimate();
                break;
            case R.id.btn_house_edit:
                editHouse();
                break;
            case R.id.btn_house_delete:
                confirmToggleShelf();
                break;
            default:
                break;

        }
    }

}
