/*
 * Shows what buying a home costs through this platform compared with other platforms. The layout
 * depends on the city id: "4101" uses the zz layout with two clickable service rows, "3403" uses
 * the same layout without click handling, and any other city uses the sz layout. initView binds
 * the views, wires the price ruler and restores cost data cached in AppConfig under the city id.
 * loadCostComparison then fetches fresh data. On success, saveCostComparison caches it, rebinds
 * the texts and shows totals for a default price. Each ruler move recalculates both totals: for
 * the two listed cities from CostBean rates and fixed charges, and for other cities from a flat 2%
 * against tiered fees.
 */
package com.peldavik.house.index;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peldavik.base.ui.view.RulerView;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.base.util.AppConfig;
import com.peldavik.base.util.StatusBarUtil;
import com.peldavik.house.R;
import com.peldavik.house.city.CityManager;
import com.peldavik.house.config.H5UrlBuilder;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.model.CostBean;
import com.peldavik.house.data.model.CostComparisonList;
import com.peldavik.house.ui.activity.BaseActivity;
import com.peldavik.house.webview.WebViewActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.text.DecimalFormat;

/**
 * 省钱页面 <br/>
 */

public class SaveMoneyActivity extends BaseActivity implements View.OnClickListener {

    /*顶部导航栏*/
    private NavigationView navigationView;

    private TextView housePriceText; //房价textView
    private TextView zhen22Num;  //真二网花费
    private TextView otherPlatformNum;  //其他平台花费
    /**
     * Stays null until cached or fetched cost data is parsed; the rate-based calculations depend
     * on it.
     */
    private CostBean costBean;

    private FontTextView costName;
    private FontTextView costDesc;
    private FontTextView zhenCostName;
    private FontTextView zhenChargeMoney;
    private FontTextView mortCostName;
    private FontTextView mortCostDesc;
    private FontTextView mortZhenCostName;
    private FontTextView mortZhenCostDesc;
    private FontTextView assessCostName;
    private FontTextView assessCostDesc;
    private FontTextView assessZhenCostName;
    private FontTextView assessZhenCostDesc;
    private FontTextView loanChargeMoney;
    private FontTextView loanCostName;
    private FontTextView loanZhenChargeMoney;
    private FontTextView loanZhenCostName;
    private FontTextView transChargeMoney;
    private FontTextView transCostName;
    private FontTextView transZhenChargeMoney;
    private FontTextView transZhenCostName;
    private FontTextView agentZhenChargeMoney;

    private LinearLayout zhen22ServiceLayout;
    private LinearLayout agentServiceLayout;


    @Override
    protected String getPageTitle() {
        return "省钱页";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The city id is read again for each comparison, and the same two ids select the
        // rate-based formulas further down.
        if(CityManager.getInstance().getCurrentCityId().equals("4101")) {
            setContentView(R.layout.save_money_zz_layout);
            zhen22ServiceLayout = (LinearLayout) findViewById(R.id.zhen22_service_layout);
            zhen22ServiceLayout.setOnClickListener(this);
            agentServiceLayout = (LinearLayout) findViewById(R.id.agent_service_layout);
            agentServiceLayout.setOnClickListener(this);
        }else if(CityManager.getInstance().getCurrentCityId().equals("3403")){
            // Click listeners are registered only for "4101", so onClick is reached only from that
            // city's service rows.
            setContentView(R.layout.save_money_zz_layout);
        } else {
            setContentView(R.layout.save_money_sz_layout);
        }

        initView();
        loadCostComparison();
    }

    private void initView() {
        StatusBarUtil.setStatusBarStyle(this, "white");
        navigationView = (NavigationView) findViewById(R.id.navigation);
        navigationView.setOnNavigationListener(this);

        TextView saveMoneyNumTv = (TextView) findViewById(R.id.save_money_num);
        // Pattern "0,000" groups by thousands with at least four digits: 12345 becomes "12,345"
        // and 5 becomes "0,005".
        DecimalFormat df=new DecimalFormat();
        String style="0,000";//定义要显示的数字的格式
        df.applyPattern(style);
        String priceStr=df.format(LaunchPresenter.launchDuration);
        saveMoneyNumTv.setText(priceStr);
        housePriceText = (TextView) findViewById(R.id.house_price_text);
        zhen22Num = (TextView) findViewById(R.id.zhen22_num);
        otherPlatformNum = (TextView) findViewById(R.id.other_platform_num);

        RulerView rulerView = (RulerView) findViewById(R.id.ruler_view);
        // Each ruler value change recalculates the price label and both totals.
        rulerView.setOnValueChangeListener((price) -> {
            onPriceChanged(price);
        });

        costName = (FontTextView) findViewById(R.id.tv_save_money_cost_name);
        costDesc = (FontTextView) findViewById(R.id.tv_save_money_cost_desc);
        zhenCostName = (FontTextView) findViewById(R.id.tv_save_money_zhen_cost_name);
        zhenChargeMoney = (FontTextView) findViewById(R.id.tv_save_money_zhen_charge_money);
        mortCostName = (FontTextView) findViewById(R.id.tv_mort_cost_name);
        mortCostDesc = (FontTextView) findViewById(R.id.tv_mort_cost_desc);
        mortZhenCostName = (FontTextView) findViewById(R.id.tv_mort_zhen_cost_name);
        mortZhenCostDesc = (FontTextView) findViewById(R.id.tv_mort_zhen_cost_desc);
        assessCostDesc = (FontTextView) findViewById(R.id.tv_assess_cost_desc);
        assessCostName = (FontTextView) findViewById(R.id.tv_assess_cost_name);
        assessZhenCostDesc = (FontTextView) findViewById(R.id.tv_assess_zhen_cost_desc);
        assessZhenCostName = (FontTextView) findViewById(R.id.tv_assess_zhen_cost_name);
        loanChargeMoney = (FontTextView) findViewById(R.id.tv_loan_charge_money);
        loanCostName = (FontTextView) findViewById(R.id.tv_loan_cost_name);
        loanZhenChargeMoney = (FontTextView) findViewById(R.id.tv_loan_zhen_charge_money);
        loanZhenCostName = (FontTextView) findViewById(R.id.tv_loan_zhen_cost_name);
        transChargeMoney = (FontTextView) findViewById(R.id.tv_trans_charge_money);
        transCostName = (FontTextView) findViewById(R.id.tv_trans_cost_name);
        transZhenChargeMoney = (FontTextView) findViewById(R.id.tv_trans_zhen_charge_money);
        transZhenCostName = (FontTextView) findViewById(R.id.tv_trans_zhen_cost_name);
        agentZhenChargeMoney = (FontTextView) findViewById(R.id.tv_agent_zhen_charge_money);

        // Restores the last fetched comparison for this city. If parsing gives null, the cost
        // texts keep their layout defaults until the network load succeeds.
        String costBeanStr = AppConfig.getInstance().getString(CityManager.getInstance().getCurrentCityId());
        CostComparisonList costList = JSON.parseObject(costBeanStr,CostComparisonList.class);
        if(costList != null) {
            costBean = new CostBean(costList);
            bindCostViews();
        }

    }

    /**
     * Runs on the main thread because of observeOn in loadCostComparison, so saving can touch
     * views.
     */
    private void onCostComparisonLoaded(CostComparisonList costComparisonList) throws Exception {
        saveCostComparison(costComparisonList);
    }

    /**
     * Errors are ignored; the page keeps any cached values.
     */
    private void onCostComparisonError(Throwable t) {
    }

    /**
     * 房屋价格在改变的时候，会调用里面的方法
     */
    private void onPriceChanged(float price) {
        // The ruler value is in units of 10,000 yuan and is truncated by the int cast. Example:
        // 150.7 shows "150" and is calculated as 1,500,000.
        String priceStr = "当前房价" + (int)price + "万元";
        housePriceText.setText(priceStr);
        // For the two rate-based cities the calculations dereference costBean, so they are skipped
        // until data exists. Other cities use constants and always update.
        if(costBean == null && (CityManager.getInstance().getCurrentCityId().equals("4101")
                || CityManager.getInstance().getCurrentCityId().equals("3403"))) {
            return;
        }
        otherPlatformNum.setText(calcOtherPlatformCost((int)price * 10000));
        zhen22Num.setText(calcZhen22Cost((int)price * 10000));
    }

    private String calcOtherPlatformCost(int housePriceMoney) {
        int otherPlatformCost;
        if(CityManager.getInstance().getCurrentCityId().equals("4101")
                || CityManager.getInstance().getCurrentCityId().equals("3403")) {
            // Rates come as percent strings and become fractions; agency, assessment and mortgage
            // use rates, while loan and transfer use fixed amounts.
            float agencyCost = parseRate(costBean.getAgencyCost().getOther().getCharge_rate());
            float assessCost = parseRate(costBean.getAssessCost().getOther().getCharge_rate());
            float mortCost = parseRate(costBean.getMortgageCost().getOther().getCharge_rate());

            int loanCost = Integer.parseInt(costBean.getLoanEntrustCost().getOther().getCharge_money());
            int transCost = Integer.parseInt(costBean.getTransferCost().getOther().getCharge_money());
            // The mortgage rate applies to 70% of the price. Example: 1,000,000 with rates 1%,
            // 0.5% and 0.3% and fixed fees 1000 and 500 gives 10000 + 5000 + 2100 + 1000 + 500 =
            // 18600.
            otherPlatformCost = (int)Math.round(housePriceMoney * agencyCost + housePriceMoney * assessCost + housePriceMoney * 0.7 * mortCost + loanCost + transCost);
        } else {
            // Flat 2% of the price: 1,000,000 gives 20000, truncated toward zero.
            otherPlatformCost = (int) (housePriceMoney * 0.02);
        }
        return String.valueOf(otherPlatformCost);
    }

    private String calcZhen22Cost(int housePriceMoney) {
        int zhen22Cost;
        if(CityManager.getInstance().getCurrentCityId().equals("4101")
                || CityManager.getInstance().getCurrentCityId().equals("3403")) {
            float assessCost = parseRate(costBean.getAssessCost().getZhen().getCharge_rate());
            float mortCost = parseRate(costBean.getMortgageCost().getZhen().getCharge_rate());

            int loanCost = Integer.parseInt(costBean.getLoanEntrustCost().getZhen().getCharge_money());
            int transCost = Integer.parseInt(costBean.getTransferCost().getZhen().getCharge_money());
            // On this side the agency cost is a fixed amount taken from charge_money, and the
            // mortgage rate applies to the full price.
            float agencyProportion = Integer.parseInt(costBean.getAgencyCost().getZhen().getCharge_money());
            zhen22Cost = (int)Math.round((double) (agencyProportion+housePriceMoney * assessCost + housePriceMoney * mortCost + loanCost + transCost));
        } else {
            // Fee tiers: up to 3,000,000 gives 15000, up to 6,000,000 gives 25000, and anything
            // else gives 45000, including a price of 0.
            if(housePriceMoney > 0 && housePriceMoney <=3000000) {
                zhen22Cost = 15000;
            } else if(housePriceMoney > 3000000 && housePriceMoney <=6000000) {
                zhen22Cost = 25000;
            } else {
                zhen22Cost = 45000;
            }
        }

        return String.valueOf(zhen22Cost);
    }

    /**
     * The JSON is stored under the city id, the same key initView reads. The local String named
     * costBean shadows the field only within this method.
     */
    private void saveCostComparison(CostComparisonList costComparisonList) {
        costBean = new CostBean(costComparisonList);
        String costBean = JSON.toJSONString(costComparisonList);

        AppConfig.getInstance().putString(CityManager.getInstance().getCurrentCityId(), costBean);
        bindCostViews();
        updateDefaultCosts();
    }

    /**
     * Example: "1.5" becomes 0.015. An empty or null string gives 0, and a non-numeric string
     * throws NumberFormatException.
     */
    private float parseRate(String rate) {
        if(TextUtils.isEmpty(rate)) {
            return 0f;
        }

        return Float.parseFloat(rate) / 100;
    }


    private void loadCostComparison() {
        // The subscription is handed to addDisposable rather than kept in a field.
        Disposable todo = ApiClient2.getInstance().getCostCompare("cost_comparison")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SaveMoneyActivity.this::onCostComparisonLoaded, SaveMoneyActivity.this::onCostComparisonError);
        addDisposable(todo);
    }

    private void updateDefaultCosts() {
        // Default price of 1,000,000 yuan, i.e. 100 on the ruler's scale, shown until the ruler is
        // moved.
        int housePriceMoney = 1000000;
        String otherPlatformCost = calcOtherPlatformCost(housePriceMoney);
        otherPlatformNum.setText(otherPlatformCost);

        String zhen22Cost =calcZhen22Cost(housePriceMoney);
        zhen22Num.setText(zhen22Cost);
    }


    /**
     * Needs a non-null costBean; both callers check for or create it first.
     */
    private void bindCostViews() {
      //中介费
        costName.setText(costBean.getAgencyCost().getOther().getCost_name());
        costDesc.setText(costBean.getAgencyCost().getOther().getCost_desc());
        zhenCostName.setText(costBean.getAgencyCost().getZhen().getCost_name());
        zhenChargeMoney.setText(costBean.getAgencyCost().getZhen().getCharge_money());

        //房屋抵押费
        mortCostName.setText(costBean.getMortgageCost().getOther().getCost_name());
        mortCostDesc.setText(costBean.getMortgageCost().getOther().getCost_desc());
        mortZhenCostName.setText(costBean.getMortgageCost().getZhen().getCost_name());
        mortZhenCostDesc.setText(costBean.getMortgageCost().getZhen().getCost_desc());

        //房屋评估费
        assessCostDesc.setText(costBean.getAssessCost().getOther().getCost_desc());
        assessCostName.setText(costBean.getAssessCost().getOther().getCost_name());
        assessZhenCostDesc.setText(costBean.getAssessCost().getZhen().getCost_desc());
        assessZhenCostName.setText(costBean.getAssessCost().getZhen().getCost_name());

        //贷款委托费
        loanChargeMoney.setText(costBean.getLoanEntrustCost().getOther().getCharge_money());
        loanCostName.setText(costBean.getLoanEntrustCost().getOther().getCost_name());
        loanZhenChargeMoney.setText(costBean.getLoanEntrustCost().getZhen().getCharge_money());
        loanZhenCostName.setText(costBean.getLoanEntrustCost().getZhen().getCost_name());

        //过户费
        transChargeMoney.setText(costBean.getTransferCost().getOther().getCharge_money());
        transCostName.setText(costBean.getTransferCost().getOther().getCost_name());
        transZhenChargeMoney.setText(costBean.getTransferCost().getZhen().getCharge_money());
        transZhenCostName.setText(costBean.getTransferCost().getZhen().getCost_name());
        // The agency's zhen charge_money is shown in both zhenChargeMoney and this view.
        agentZhenChargeMoney.setText(costBean.getAgencyCost().getZhen().getCharge_money());
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The click is passed to VdsAgent before the handling by view id.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            // Both cases open a web page in WebViewActivity, with the URL taken from H5UrlBuilder.
            case R.id.zhen22_service_layout:
                WebViewActivity.open(context, H5UrlBuilder.getAxzUrl());
                break;
            case R.id.agent_service_layout:
                WebViewActivity.open(context, H5UrlBuilder.getAgentAppUrl());
                break;
            default:
                break;
        }
    }
}
