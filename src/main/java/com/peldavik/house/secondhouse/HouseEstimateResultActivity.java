/*
 * Shows the result of a house price estimate passed in through the intent: price and loan figures,
 * the house's community, area, room count and direction, a line chart of the price trend, and
 * listed houses from the same community. onCreate finds the views, fills them from the
 * EstimateResult and draws the chart. It then starts a request for three houses, and their rows
 * are built through an adapter and added to a LinearLayout one by one. Tapping a row opens the
 * house detail page, guarded by the isNavigating flag that onResume resets. The right navigation
 * button shares the estimate, and two other buttons open a sale-house view or the community's
 * house list.
 */
package com.peldavik.house.secondhouse;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peldavik.base.ui.view.BaseContainerView;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.base.util.StatusBarUtil;
import com.peldavik.base.util.StringUtils;
import com.peldavik.house.R;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.model.BaseHouse;
import com.peldavik.house.data.model.Community;
import com.peldavik.house.data.model.EstimateResult;
import com.peldavik.house.data.model.ListItem;
import com.peldavik.house.data.model.ListResponse;
import com.peldavik.house.share.MiniProgramInfo;
import com.peldavik.house.share.ShareDialog;
import com.peldavik.house.ui.activity.BaseActivity;
import com.peldavik.house.ui.view.EstimateSaleHouseView;
import com.peldavik.house.utils.FormatUtils;
import com.peldavik.house.utils.SpannableUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HouseEstimateResultActivity extends BaseActivity implements View.OnClickListener {

    //房源列表adapter
    private HouseListAdapter houseListAdapter;

    //估值结果
    private EstimateResult estimateResult;

    //正在跳转详情页，避免点击多次
    private boolean isNavigating;

    //主题色
    private int themeColor;

    //Views

    private NavigationView navigation;

    private FontTextView saleHouseBtn;
    private RelativeLayout rlPinggu;
    private FontTextView tvRangePrice;//预估范围

    private RelativeLayout housesCountLayout;

    private LinearLayout llPrice;

    private FontTextView totalPrice;
    private FontTextView unitPrice;

    private LinearLayout llPay;

    private FontTextView monthPay;
    private FontTextView firstPay;

    private LinearLayout llTrend;

    private FontTextView tvCommunityName;

    private LineChart lineChart;

    private LinearLayout llHouses;
    private FontTextView tvSaleHouseCount;
    private LinearLayout houseList;

    private FontTextView communityName;
    private FontTextView communityArea;
    private FontTextView communityRoom;
    private FontTextView communityDirection;
    private FontTextView tvAddress;//地址


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_estimate_result);

        StatusBarUtil.setStatusBarStyle(this, "white");

        // Views must be found before showResult writes into them.
        initView();

        // The intent must carry a parcelable under "estimateResult". Every later step reads it
        // without a null check.
        estimateResult = getIntent().getParcelableExtra("estimateResult");
        showResult(estimateResult);

        // buildPriceDataSet reads themeColor, so it has to be set before showPriceTrend runs.
        themeColor = getResources().getColor(R.color.theme_green);
        showPriceTrend(estimateResult.getPrice());

        // The adapter is created before the request starts because showHouses and
        // onHouseItemClicked both use it.
        houseListAdapter = new HouseListAdapter(this);

        //请求同小区房源
        loadSimilarHouses();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the guard set by openHouseDetail, so after returning from a detail page another
        // row can be opened.
        isNavigating = false;
    }

    private void initView() {
        navigation = findViewById(R.id.navigation);
        saleHouseBtn = findViewById(R.id.sale_house_btn);
        housesCountLayout=  findViewById(R.id.houses_count_layout);

        // The navigation bar and both buttons report to this activity. onClick tells the buttons
        // apart by view id.
        navigation.setOnNavigationListener(this);
        saleHouseBtn.setOnClickListener(this);
        housesCountLayout.setOnClickListener(this);

        houseList = findViewById(R.id.house_list);
        lineChart = findViewById(R.id.line_chart);

        llPrice = findViewById(R.id.ll_price);

        totalPrice = findViewById(R.id.total_price);
        unitPrice = findViewById(R.id.unit_price);

        llPay = findViewById(R.id.ll_pay);

        monthPay = findViewById(R.id.month_pay);
        firstPay = findViewById(R.id.first_pay);

        llTrend = findViewById(R.id.ll_trend);
        tvCommunityName = findViewById(R.id.tv_community_name);

        llHouses = findViewById(R.id.ll_houses);
        tvSaleHouseCount = findViewById(R.id.tv_sale_house_count);

        communityName = findViewById(R.id.community_name);
        communityArea = findViewById(R.id.community_area);
        communityRoom = findViewById(R.id.community_room);
        communityDirection = findViewById(R.id.community_direction);
        tvAddress = findViewById(R.id.tv_address);
        rlPinggu = findViewById(R.id.rl_pinggu);
        tvRangePrice = findViewById(R.id.tv_range_price);
    }

    private LineData buildPriceDataSet(Community.PriceBean priceBean) {
        // Only the first series of the trend data is plotted. The list must not be empty, which
        // showPriceTrend checks before calling.
        List<Integer> priceList = (List<Integer>) priceBean.getPrice_trend().getData().get(0);
        int priceDataCount = priceList.size();
        ArrayList<Entry> lineData1 = new ArrayList<>();
        for (int i = 0; i < priceDataCount; i++) {

            // X values start at 1 to match AxisLabelFormatter, which subtracts 1 to find a label.
            // For example, prices [30000, 31000] become the points (1, 30000) and (2, 31000).
            int month = i + 1;
            lineData1.add(new Entry(month, priceList.get(i)));
        }

        LineDataSet set1 = new LineDataSet(lineData1, "成交均价");
        set1.setLineWidth(1f);
        set1.setCircleRadius(3f);
        set1.setColor(themeColor);
        set1.setCircleColor(themeColor);
        // Filled dots, no value labels and no tap highlight leave a plain line in the theme
        // colour.
        set1.setDrawCircleHole(false);
        set1.setDrawValues(false);
        set1.setHighlightEnabled(false);

        return new LineData(set1);
    }

    private void showPriceTrend(Community.PriceBean priceBean) {
        // The chart is configured before the emptiness check so that it still shows its no-data
        // text when there is no trend data.
        lineChart.setDescription(null);
        lineChart.getLegend().setEnabled(false);
        lineChart.setScaleEnabled(false);
        lineChart.setNoDataText("暂无数据");
        List<List<Integer>> trendData = priceBean.getPrice_trend().getData();
        if (trendData == null || trendData.isEmpty()) return;

        LineData data = buildPriceDataSet(priceBean);
        List<String> xRays = priceBean.getPrice_trend().getX_ray();

        AxisLabelFormatter formatter = new AxisLabelFormatter(xRays);

        XAxis xAxis = lineChart.getXAxis();
        // With n labels the axis runs from 0 to n + 1, leaving one empty unit on each side of
        // points 1 to n. The formatter returns an empty label at 0 and at n + 1.
        xAxis.setAxisMinValue(0);
        xAxis.setAxisMaxValue(xRays.size() + 1f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setValueFormatter(formatter);

        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        lineChart.getAxisRight().setEnabled(false);
        lineChart.setDrawMarkerViews(true);
        lineChart.setData(data);
        lineChart.invalidate();
    }


    private void showResult(EstimateResult result){

        // A unit price of zero or less counts as no estimate: the price and payment rows are
        // hidden, and rlPinggu is shown instead further down.
        if (result.getUnit_price()<=0){
            llPrice.setVisibility(View.GONE);
        }else {
            llPrice.setVisibility(View.VISIBLE);
        }

        // The figures are written even when their row is hidden, each paired with its unit, such
        // as "万元" for the total price.
        totalPrice.setText(SpannableUtils.createSizedSpannable(String.valueOf(result.getTotal_price()), "万元", 12));
        unitPrice.setText(SpannableUtils.createSizedSpannable(String.valueOf(result.getUnit_price()), "元/㎡", 12));

        if (result.getUnit_price()<=0){
            llPay.setVisibility(View.GONE);
        }else {
            llPay.setVisibility(View.VISIBLE);
        }

        // getLoan() is read unconditionally, so the result must carry loan data even when the
        // payment row is hidden.
        monthPay.setText(SpannableUtils.createSizedSpannable(String.valueOf(result.getLoan().getYhk()), "元", 12));
        firstPay.setText(SpannableUtils.createSizedSpannable(String.valueOf(result.getLoan().getFirst()), "万元", 12));

        // The trend block is hidden when there are no axis labels; showPriceTrend builds no chart
        // when there is no trend data.
        if (result.getPrice().getPrice_trend().getX_ray().size()<=0){
            llTrend.setVisibility(View.GONE);
        }else {
            llTrend.setVisibility(View.VISIBLE);
        }

        tvCommunityName.setText(result.getCommunityName());

        // The on-sale block and its count label depend only on houses_count, not on what the house
        // request later returns.
        if (result.getHouses_count()<=0){
            llHouses.setVisibility(View.GONE);
        }else{
            llHouses.setVisibility(View.VISIBLE);
        }

        // With 5 houses the label reads "小区在售房源5套".
        tvSaleHouseCount.setText("小区在售房源" + result.getHouses_count() + "套");

        communityName.setText(result.getCommunityName());
        communityArea.setText(getString(R.string.fmt_num_area, result.getArea()));
        // The room count goes through StringUtils.formatNumber before it is put into the resource
        // format.
        communityRoom.setText(getString(R.string.fmt_num_room, StringUtils.formatNumber(result.getRoom())));
        communityDirection.setText(result.getDirection());

        tvAddress.setText(result.getAddress());

        if (result.getUnit_price()<=0){
            rlPinggu.setVisibility(View.VISIBLE);
        }else {
            rlPinggu.setVisibility(View.GONE);
        }

        // The range line is shown only when its upper bound is positive. Its text is built by
        // FormatUtils from the whole result.
        if (result.getRange_price_up()<=0){
            tvRangePrice.setVisibility(View.GONE);
        }else {
            tvRangePrice.setVisibility(View.VISIBLE);
        }

        tvRangePrice.setText(FormatUtils.buildPriceRangeHtml(result));
    }

    //请求同小区房源
    private void loadSimilarHouses() {

        // The query asks for houses whose cid is the estimate's community id, with a limit of 3.
        // Both values are sent as strings.
        int communityId = estimateResult.getId();
        Map<String, String> filterParams = new HashMap<>();
        filterParams.put("cid", communityId + "");
        filterParams.put("@limit", "3");

        // Rows are built before switching to the main thread, and the subscription is handed to
        // addDisposable. Success goes to showHouses and any error goes to onLoadError.
        addDisposable(ApiClient2.getInstance()
                .getFilteredHouses(filterParams)
                .map(ListResponse::getList)
                .map(this::toListItems)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::showHouses, this::onLoadError));
    }

    //房源数据转为View
    private void showHouses(List<ListItem> list) throws Exception {
        //更新列表数据
        houseListAdapter.replaceItems(list);

        //清空旧的房源View
        houseList.removeAllViews();

        // houseList is a LinearLayout, so each row is built through getView with no recycled view
        // and no parent, then added directly. The adapter still holds the items so that clicks can
        // look them up by position.
        int count = list.size();
        for (int i = 0; i < count; i++) {
            View itemView = houseListAdapter.getView(i, null, null);
            // A fresh local per iteration gives the lambda an effectively final copy of the index.
            int position = i;
            itemView.setOnClickListener(v -> onHouseItemClicked(position, v));
            houseList.addView(itemView);
        }
    }

    //房源数据加载异常
    private void onLoadError(Throwable e) throws Exception {
        showEmptyHouses();
    }

    private void showEmptyHouses() {
    }

    //房源列表点击事件
    private void onHouseItemClicked(int position, View view) {
        ListItem listItem = houseListAdapter.getItem(position);
        openHouseDetail(listItem);
    }

    //在详情页显示房源详情
    private void openHouseDetail(ListItem listItem) {
        // Returns while a detail page is already being opened. Only onResume clears the flag, so
        // double taps start one page.
        if (isNavigating) return;
        if (listItem == null) return;

        // Rows built by toListItems always hold a BaseHouse, so the cast holds for items from
        // loadSimilarHouses.
        BaseHouse baseHouse = (BaseHouse) listItem.getData();
        isNavigating = true;
        Intent intent = new Intent(this, HouseDetailActivity.class);
        intent.putExtra("houseId", baseHouse.getId());
        startActivity(intent);
    }

    private List<ListItem> toListItems(List<BaseHouse> list) {
        List<ListItem> result = new ArrayList<>();
        for (BaseHouse baseHouse : list) {
            ListItem listItem = new ListItem();
            // Type 0 is the row type that HouseHistoryListFragment's click handler also treats as
            // a BaseHouse.
            listItem.setType(0);
            listItem.setData(baseHouse);
            result.add(listItem);
        }
        return result;
    }

    @Override
    public void onRightClick() {
        MiniProgramInfo info = new MiniProgramInfo();
        // The title combines the community name with the room count as formatted by
        // StringUtils.formatNumber.
        info.setTitle(String.format("%s %s居室的估值", estimateResult.getCommunityName(), StringUtils.formatNumber(estimateResult.getRoom())));
        info.setDescription("");
        // The mini-program path is a string resource filled with the community id, area, room
        // count and direction, in that order.
        info.setPath(String.format(getString(R.string.estimate_result_share), String.valueOf(estimateResult.getId()),
                estimateResult.getArea(), estimateResult.getRoom(), estimateResult.getDirection()));
        info.setUserName("gh_000000000000");
        info.setThumbBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.mini_program_share_estimate));

        ShareDialog shareDialog = new ShareDialog(this, info);
        // A share view that is a Dialog is shown through GrowingIO's VdsAgent.showDialog.
        // Otherwise it is shown by its own show().
        if (!((Object) shareDialog instanceof Dialog)) {
            shareDialog.show();
        } else {
            VdsAgent.showDialog((Dialog) (Object) shareDialog);
        }
    }

    @Override
    public void onLeftClick() {
        onBackPressed();
    }

    private class AxisLabelFormatter implements IAxisValueFormatter {

        private final List<String> labels;
        private final static String TAG = "MyAxisValueFormatter";

        public AxisLabelFormatter(List<String> labels) {
            this.labels = labels;
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            // The cast truncates, then 1 is subtracted. For example, value 1.0 gives labels[0] and
            // 2.7 gives labels[1], while 0 or anything past labels.size() gives an empty string.
            int xValue = ((int) value) - 1;
            if (xValue >= 0 && xValue < labels.size()) {
                return labels.get(xValue);
            } else {
                return "";
            }
        }
    }

    @Override
    protected String getPageTitle() {
        return "估房价结果页";
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The click is reported to the GrowingIO agent before it is handled.
        VdsAgent.onClick(this, v);
        switch (v.getId()){
            case R.id.sale_house_btn:

                // The first text joins name, rooms, area and direction. For name A, 3 rooms, area
                // 89 and direction 南, it reads "A--3室--89㎡--朝向：南".
                BaseContainerView view = new EstimateSaleHouseView(this,
                        estimateResult.getName()+"--"+estimateResult.getRoom()+"室--"+estimateResult.getArea()+"㎡--朝向："+estimateResult.getDirection(),
                        estimateResult.getName(),
                        estimateResult.getArea()+"㎡");
                if (!((Object) view instanceof Dialog)) {
                    view.show();
                } else {
                    VdsAgent.showDialog((Dialog) (Object) view);
                }
                break;

            case R.id.houses_count_layout:
                Intent intent = new Intent(HouseEstimateResultActivity.this, HouseListActivity.class);
                // The community id travels as a String, built by appending an empty string to the
                // int.
                intent.putExtra("communityId", estimateResult.getId() + "");
                intent.putExtra("communityName", estimateResult.getName());
                startActivity(intent);
                break;
        }
    }
}
