/*
 * Shows one completed deal as a list header with the house, price, contract and follow-up agent,
 * above a list of deal stages. Deal data that comes in the intent is bound at once; if a contract
 * number is also passed, the deal is fetched again and the result replaces it on the main thread.
 * bindDealInfo stores the deal and sets currentAgent, which is then refreshed from the API by
 * agent code. Sharing, the agent detail screen and the agent card all need currentAgent and show
 * an error toast without it. Header clicks are routed through onClick.
 */
package com.peldavik.house.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.ui.view.navigation.NavigationListener;
import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.base.util.StatusBarUtil;
import com.peldavik.base.util.StringUtils;
import com.peldavik.base.ui.toast.ToastUtils;
import com.peldavik.common.utilCode.common.PhoneCallHelper;
import com.peldavik.house.R;
import com.peldavik.house.agent.AgentDetailActivity;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.api.HttpErrorConsumer;
import com.peldavik.house.data.model.Deal;
import com.peldavik.house.data.model.DealInfo;
import com.peldavik.house.data.model.DealStage;
import com.peldavik.house.data.model.HouseAgent;
import com.peldavik.multibase.network.data.response.HttpError;
import com.peldavik.house.secondhouse.HouseDetailActivity;
import com.peldavik.house.share.MiniProgramInfo;
import com.peldavik.house.share.ShareDialog;
import com.peldavik.house.ui.adapter.StageListAdapter2;
import com.peldavik.house.ui.dialog.AgentCardDialog;
import com.peldavik.house.utils.FormatUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 成交信息详情
 */
public class DealInfoDetailActivity extends BaseActivity implements NavigationListener, View.OnClickListener{
    private static final String TAG = "DealInfoDetailActivity";

    @Override
    protected String getPageTitle() {
        return "成交订单详情页";
    }

    /**
     * Inflated without a parent and added as the ListView's header, so every header field is
     * looked up inside it rather than in the activity layout.
     */
    private View headerView;
    private ListView stageListView;

    //header view
    private TextView houseNameText;
    private TextView addressText;
    private TextView priceText;
    private FontTextView avePriceText;
    private TextView typeText;
    private TextView sizeText;
    private TextView contractNumText;
    private TextView agentNameText;
    private ImageView houseImage;
    private CircleImageView agentPortrait;
    private View agentChangeHintLayout;
    private TextView agentChangeHintText;
    private FontTextView exquisiteText, entrustText, prospectText, freeTaxText, hasKeyText;
    private FontTextView houseDescText;

    private StageListAdapter2 stageAdapter;

    /**
     * The last non-null deal passed to bindDealInfo; showError, sharing, calling and opening the
     * house all read it.
     */
    private DealInfo dealInfo;
    /**
     * Starts as the deal's follow-up agent and is replaced when the lookup by agent code succeeds;
     * it stays null if no deal with a follow-up agent has been bound.
     */
    private HouseAgent currentAgent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deal_info_detail);
        StatusBarUtil.setStatusBarStyle(this, "white");

        initData();
    }

    private void initData() {
        DealInfo info = (DealInfo) getIntent().getSerializableExtra("dealInfo");
        String contractNum = getIntent().getStringExtra("contractNum");
        // initView must run before any binding, because bindDealInfo writes into the header views
        // that initView looks up.
        initView();
        if (StringUtils.isNotEmpty(contractNum)) {
            // The request starts here, but its result is delivered on the main thread after
            // onCreate returns, so the intent's copy is bound first and the fetched one overwrites
            // it.
            loadDealInfo(contractNum);
        }
        bindDealInfo(info);
    }

    /**
     * Sets the share icon on the navigation bar, inflates the header and attaches it to the stage
     * list; the adapter is only set later, in bindDealInfo.
     */
    private void initView() {
        NavigationView navigationView = findViewById(R.id.navigation);
        navigationView.setRightIcon(R.string.icon_share);
        navigationView.setOnNavigationListener(this);

        stageListView = findViewById(R.id.stage_list);

        headerView = View.inflate(this, R.layout.deal_stage_header, null);
        bindHeaderViews();

        stageListView.addHeaderView(headerView);
    }

    private void bindHeaderViews() {
        houseNameText = headerView.findViewById(R.id.tv_name);
        addressText = headerView.findViewById(R.id.tv_address);
        priceText = headerView.findViewById(R.id.tv_price);
        avePriceText = headerView.findViewById(R.id.tv_ave_price);
        typeText = headerView.findViewById(R.id.tv_type);
        sizeText = headerView.findViewById(R.id.tv_size);
        contractNumText = headerView.findViewById(R.id.contract_num);
        agentNameText = headerView.findViewById(R.id.agent_name);
        houseImage = headerView.findViewById(R.id.iv_house);

        agentChangeHintLayout = headerView.findViewById(R.id.agent_change_hint_layout);
        agentChangeHintText = headerView.findViewById(R.id.agent_change_hint);
        agentPortrait = headerView.findViewById(R.id.agent_portrait);

        exquisiteText = headerView.findViewById(R.id.tv_exquisite);
        entrustText = headerView.findViewById(R.id.tv_entrust);
        prospectText = headerView.findViewById(R.id.tv_prospect);
        freeTaxText = headerView.findViewById(R.id.tv_free_tax);
        hasKeyText = headerView.findViewById(R.id.tv_has_key);
        houseDescText = headerView.findViewById(R.id.house_desc);

        // Four header views share the activity as their click listener, and onClick tells them
        // apart by id.
        agentPortrait.setOnClickListener(this);
        headerView.findViewById(R.id.close_hint).setOnClickListener(this);
        headerView.findViewById(R.id.phone_btn).setOnClickListener(this);
        headerView.findViewById(R.id.house_layout).setOnClickListener(this);
    }

    private void loadDealInfo(String contractNum) {
        addDisposable(ApiClient2.getInstance().getDealInfo(contractNum)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::bindDealInfo,
                        new HttpErrorConsumer(this::showError)));
    }

    private void loadAgent(String agentCode) {
        // A successful lookup replaces currentAgent, and errors are ignored, so the follow-up
        // agent from the deal stays in use.
        addDisposable(ApiClient2.getInstance().getHouseAgent(agentCode)
                .subscribe(this::onAgentLoaded, DealInfoDetailActivity::onAgentLoadError));
    }

    private void onAgentLoaded(HouseAgent agent) throws Exception {
        currentAgent = agent;
    }

    private static void onAgentLoadError(Throwable e) throws Exception {

    }

    private void bindDealInfo(DealInfo dealInfo) {
        // A null deal binds nothing. dealInfo is stored before the deal and house checks, so a
        // response missing either one still counts as loaded for showError and the click handlers.
        if (dealInfo == null) return;
        this.dealInfo = dealInfo;
        Deal deal = dealInfo.getDeal();
        DealInfo.House house = dealInfo.getHouse();
        if (deal == null || house == null) return;
        String adminChangeMsg = dealInfo.getAdmin_change_msg();
        // The hint layout is only ever made visible here; the close_hint click hides it.
        if (StringUtils.isNotEmpty(adminChangeMsg)) {
            agentChangeHintLayout.setVisibility(View.VISIBLE);
            agentChangeHintText.setText(adminChangeMsg);

        }
        bindHouseAndDeal(house, deal);

        // 设置房屋经纪人
        HouseAgent agent = deal.getFollow_agent();
        // Without a follow-up agent, the name, portrait and agent lookup are skipped, and
        // currentAgent keeps its previous value.
        if (agent != null) {
            currentAgent = agent;

            agentNameText.setText(String.format(getResources().getString(R.string.deal_info_agent_name_hint), agent.getName()));
            String photo = agent.getPhoto();
            Glide.with(getApplicationContext())
                    .load(photo)
                    .error(R.drawable.portrait_default)
                    .into(agentPortrait);

            loadAgent(agent.getCode());
        }

        List<DealStage> stages = dealInfo.getStage_list();
        if (stages == null) stages = new ArrayList<>();
        // Only the first stage is examined: unless its status is 2, it is set to status 1 so it
        // counts as open, and it is given a service agent with a telephone where one can be found.
        DealStage stage = stages.isEmpty() ? null : stages.get(0);
        if (stage != null && stage.getStatus() != 2) {
            stage.setStatus(1);
            HouseAgent stageAgent = stage.getServiceAgent();
            // With no stage agent, the follow-up agent is used, or else a new agent holding only
            // the fixed fallback number. A stage agent without a telephone is swapped for the
            // follow-up agent if there is one, and otherwise gets the fallback number. A stage
            // agent with a telephone is kept, so an empty stage number with a follow-up agent
            // present yields the follow-up agent.
            if (stageAgent == null) {
                if (agent == null) {
                    agent = new HouseAgent();
                    agent.setTelephone("4000132229");
                }
            } else {
                if (StringUtils.isEmpty(stageAgent.getTelephone())) {
                    if (agent == null) {
                        stageAgent.setTelephone("4000132229");
                        agent = stageAgent;
                    }
                } else {
                    agent = stageAgent;
                }
            }
            stage.setServiceAgent(agent);
        }


        // The ids of every stage with status 1, including a first stage that was just set, go to
        // the adapter as the open stages.
        List<String> openStages = new ArrayList<>();
        for (DealStage dealStage : stages) {
            if (dealStage.getStatus() == 1)
                openStages.add(dealStage.getId());
        }

        stageAdapter = new StageListAdapter2(this, stages, openStages);
        stageListView.setAdapter(stageAdapter);
    }

    private void bindHouseAndDeal(DealInfo.House house, Deal deal) {
        houseNameText.setText(house.getHouse_name());
        // The address is the district, a space, then the business; a missing district also drops
        // the space, so district "A" and business "B" give "A B", and the business alone gives
        // "B".
        String addressStr = "";
        String district = house.getDistrict();
        if (StringUtils.isNotEmpty(district)) {
            addressStr = district + " ";
        }
        String business = house.getBusiness();
        if (StringUtils.isNotEmpty(business)){
            addressStr += business;
        }
        updateHouseTags(house);
        houseDescText.setText(house.getHouse_desc());
        addressText.setText(addressStr);

        // The price goes through formatTenThousand with a 万 suffix; the average price is price
        // over area with the fraction dropped by the int cast, so price 3000000 and area 100 give
        // 30000.
        priceText.setText(FormatUtils.formatTenThousand(deal.getPrice()) + "万");
        avePriceText.setText((int) (deal.getPrice() / deal.getArea()) + "元/m\u00B2");
        typeText.setText(house.getRoom() + "室" + house.getHall() + "厅" + house.getWashroom() + "卫/");
        sizeText.setText(deal.getArea() + "㎡/");

        contractNumText.setText(String.format(getResources().getString(R.string.contract_num_hint), deal.getContract_num()));
        
        Glide.with(getApplicationContext())
                .load(house.getCover())
                .error(R.drawable.second_house_default)
                .into(houseImage);
    }

    private void updateHouseTags(DealInfo.House house) {
        // Every tag is set explicitly to shown or hidden, so a later bind with different flags
        // resets the tags left by an earlier bind.
        if (house.isIs_exquisite()) {
            exquisiteText.setVisibility(View.VISIBLE);
        } else {
            exquisiteText.setVisibility(View.GONE);
        }
        if (house.isAgent_code()) {
            entrustText.setVisibility(View.VISIBLE);
        } else {
            entrustText.setVisibility(View.GONE);
        }
        if (house.isIs_prospect()) {
            prospectText.setVisibility(View.VISIBLE);
        } else {
            prospectText.setVisibility(View.GONE);
        }
        if (house.isSold5years()) {
            freeTaxText.setVisibility(View.VISIBLE);
        } else {
            freeTaxText.setVisibility(View.GONE);
        }
        if (house.isIs_key()) {
            hasKeyText.setVisibility(View.VISIBLE);
        } else {
            hasKeyText.setVisibility(View.GONE);
        }
    }

    private void showError(HttpError e) {
        Log.d(TAG, "showError: " + e);
        // The toast appears only when nothing has been bound yet; a failed refresh after the
        // intent data was bound is only logged.
        if (dealInfo == null) {
            Toast.makeText(this, "成交信息加载失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // VdsAgent.onClick receives the view first, then the click is dispatched by id; ids not
        // listed do nothing.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.agent_portrait:
                openAgentDetail();
                break;
            case R.id.close_hint:
                agentChangeHintLayout.setVisibility(View.GONE);
                break;
            case R.id.phone_btn:
                callFollowAgent();
                break;
            case R.id.house_layout:
                openHouseDetail();
                break;
        }
    }

    private void showShareDialog() {
        // Needs a bound deal with a house and a known agent; the mini-program path carries the
        // agent id and the house's house_id, and the thumbnail is decoded from a bundled drawable.
        if (dealInfo == null || dealInfo.getHouse() == null) return;
        if (currentAgent == null) {
            ToastUtils.showRes(this, R.string.icon_error, R.string.get_agent_info_error, Toast.LENGTH_SHORT);
            return;
        }
        MiniProgramInfo info = new MiniProgramInfo();
        info.setTitle("");
        info.setDescription("");
        info.setPath("/pages/privileg-share/privileg-share?agentId=" + currentAgent.getId() + "&show=privilege&house_id=" + dealInfo.getHouse().getHouse_id());
        info.setUserName("gh_xxxxxxxxxxxx");
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.deal_share_img);
        info.setThumbBitmap(bitmap);
        ShareDialog shareDialog = new ShareDialog(this, info);
        // If the share dialog is a Dialog, it is shown through VdsAgent.showDialog; otherwise it
        // uses its own show method.
        if (!((Object) shareDialog instanceof Dialog)) {
            shareDialog.show();
        } else {
            VdsAgent.showDialog((Dialog) (Object) shareDialog);
        }
    }

    private void callFollowAgent() {
        // Calls the deal's follow-up agent, not currentAgent or the stage's service agent, and
        // logs the tap with trackEvent first.
        if (dealInfo == null
                || dealInfo.getDeal() == null
                || dealInfo.getDeal().getFollow_agent() == null) return;
        trackEvent("电话点击", "签合同房小二");
        String number = dealInfo.getDeal().getFollow_agent().getTelephone();
        PhoneCallHelper.INSTANCE.callPhone(this, number);
    }

    private void openAgentDetail() {
        if (currentAgent == null) {
            ToastUtils.showRes(this, R.string.icon_error, R.string.get_agent_info_error, Toast.LENGTH_SHORT);
        } else {
            AgentDetailActivity.start(context, currentAgent.getId(), currentAgent.getName());
        }
    }

    private void showAgentCardDialog() {
        if (currentAgent == null) {
            ToastUtils.showRes(this, R.string.icon_error, R.string.get_agent_info_error, Toast.LENGTH_SHORT);
        } else {
            AgentCardDialog agentCardDialog = new AgentCardDialog(this, currentAgent);
            // The card is given this deal's house_id.
            agentCardDialog.setHouseId(dealInfo.getHouse().getHouse_id());
            VdsAgent.showDialog(agentCardDialog);
        }
    }

    private void openHouseDetail() {
        if (dealInfo == null) return;
        DealInfo.House house = dealInfo.getHouse();
        // A missing house or either deleted flag blocks navigation with a toast; otherwise the
        // house detail screen receives house.getId() under "houseId", a different id field from
        // the house_id used for sharing.
        if (house == null || house.isHouse_deleted() || house.isSoft_deleted()) {
            ToastUtils.showRes(this, R.string.icon_error, R.string.house_delete_hint, Toast.LENGTH_SHORT);
            return;
        }
        Intent intent = new Intent(this, HouseDetailActivity.class);
        intent.putExtra("houseId", house.getId());
        startActivity(intent);
    }

    private void trackEvent(String eventName, String agentType) {
        // Sends one order_info event whose single map entry maps the event name to the agent type;
        // for example, a phone tap sends 电话点击 mapped to 签合同房小二.
        HashMap<String, String> map = new HashMap<>();
        map.put(eventName, agentType);
        MobclickAgent.onEvent(this, "order_info", map);
    }

    @Override
    public void onRightClick() {
        showShareDialog();
    }

    @Override
    public void onLeftClick() {
        this.onBackPressed();
    }
}
