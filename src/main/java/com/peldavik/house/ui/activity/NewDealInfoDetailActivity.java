/*
 * Shows one signed deal: the DealInfo passed in the intent supplies the house and deal figures,
 * and a NewDeal fetched from the server supplies the agent and the list of progress stages. The
 * fetch runs only when is_new_finance is 1 and a contract number exists. If the session user or
 * its telephone is missing, the user is fetched and stored first, and then loadDeal runs again.
 * The header view is inflated and bound before being added to the stage list, and its clicks all
 * go to onClick. The agent field is shared by the agent dialog, sharing and agent detail; bindDeal
 * sets it and loadAgent may replace it later.
 */
package com.peldavik.house.ui.activity;

import android.app.Dialog;
import android.content.Intent;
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
import com.peldavik.base.ui.toast.ToastUtils;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.ui.view.navigation.NavigationListener;
import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.base.util.StatusBarUtil;
import com.peldavik.base.util.StringUtils;
import com.peldavik.common.utilCode.common.PhoneCallHelper;
import com.peldavik.house.R;
import com.peldavik.house.account.session.SessionManager;
import com.peldavik.house.agent.AgentDetailActivity;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.api.HttpErrorConsumer;
import com.peldavik.house.data.model.Deal;
import com.peldavik.house.data.model.DealInfo;
import com.peldavik.house.data.model.HouseAgent;
import com.peldavik.multibase.network.data.response.HttpError;
import com.peldavik.house.data.model.NewDeal;
import com.peldavik.house.data.model.User;
import com.peldavik.house.secondhouse.HouseDetailActivity;
import com.peldavik.house.share.MiniProgramInfo;
import com.peldavik.house.share.ShareDialog;
import com.peldavik.house.ui.adapter.StageListAdapter;
import com.peldavik.house.ui.dialog.AgentCardDialog;
import com.peldavik.house.utils.FormatUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.List;

/**
 * 小二签合同订单详情页
 */
public class NewDealInfoDetailActivity extends com.peldavik.house.ui.activity.BaseActivity implements NavigationListener, View.OnClickListener {
    private static final String TAG = "DealInfoDetailActivity";

    /**
     * From the dealInfo serializable extra and may be null, so each user of it checks it first,
     * except paths that only run after bindDeal has checked its deal and house.
     */
    private DealInfo dealInfo;

    private View headerView;
    private View agentChangeHintLayout;
    private TextView agentChangeHintText;

    private TextView addressText;
    private TextView houseNameText;
    private FontTextView exquisiteTag;
    private FontTextView entrustTag;
    private FontTextView prospectTag;
    private FontTextView freeTaxTag;
    private FontTextView hasKeyTag;
    private FontTextView houseDescText;
    private TextView priceText;
    private FontTextView avePriceText;
    private TextView typeText;
    private TextView sizeText;
    private TextView contractNumText;
    private TextView agentNameText;
    private CircleImageView agentPortrait;
    private ImageView houseImage;
    private ListView stageList;
    private StageListAdapter stageAdapter;
    /**
     * Null until bindDeal finds an agent; it is set only after bindDeal has passed its house
     * check, so dealInfo.getHouse() is non-null whenever this is non-null.
     */
    private HouseAgent agent;

    @Override
    public void onRightClick() {
        shareDeal();
    }

    @Override
    public void onLeftClick() {
        onBackPressed();
    }

    @Override
    protected String getPageTitle() {
        return "成交订单详情页";
    }

    /**
     * Fetches the user first, stores it in the session, then calls loadDeal again. Errors are
     * shown as a toast, and on failure no deal is loaded.
     */
    private void loadUserThenDeal(String contractNumber, String auction) {
        addDisposable(ApiClient2.getInstance().getUser().observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> onUserLoaded(contractNumber, auction, user),
                        new HttpErrorConsumer(e -> ToastUtils.showText(this,
                                getResources().getString(R.string.icon_error), e.getMessage(), Toast.LENGTH_SHORT))));
    }

    /**
     * The round trip through loadUserThenDeal ends after one pass, because onUserLoaded returns
     * when the fetched user still has no telephone.
     */
    private void loadDeal(String contractNumber, String auction) {
        if (SessionManager.getInstance().getUser() == null ||
                SessionManager.getInstance().getUser().getTelephone() == null) {
            loadUserThenDeal(contractNumber, auction);
        } else if (SessionManager.getInstance().getUser() != null
                && SessionManager.getInstance().getUser().getTelephone() != null) {
            String userTel = SessionManager.getInstance().getUser().getTelephone();
            // The user's telephone is sent with the contract number and auction value; the result
            // is observed on the main thread and goes to bindDeal, and errors go to showError.
            addDisposable(ApiClient2.getInstance().getNewDealInfo(contractNumber, userTel, auction)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(deal -> bindDeal(deal),
                            new HttpErrorConsumer(e -> showError(e))));
        }
    }

    /**
     * Deal and house figures come from the intent's dealInfo, while the agent and stages come from
     * newDeal; onCreate only calls loadDeal when dealInfo and its deal are non-null.
     */
    private void bindDeal(NewDeal newDeal) {
        if (newDeal == null) {
            return;
        }

        Deal deal = dealInfo.getDeal();
        DealInfo.House houseInfo = dealInfo.getHouse();
        if (deal == null || houseInfo == null) return;

        // The change hint is revealed only when a message is present; the close_hint button hides
        // it again in onClick.
        String adminChangeMsg = dealInfo.getAdmin_change_msg();
        if (StringUtils.isNotEmpty(adminChangeMsg)) {
            agentChangeHintLayout.setVisibility(View.VISIBLE);
            agentChangeHintText.setText(adminChangeMsg);
        }

        bindHouseInfo(houseInfo, deal);

        // When newDeal carries an owner, a new agent is built from only the owner's nickname,
        // phone and avatar; otherwise the deal's follow agent is used, which may itself be null.
        HouseAgent houseAgent;
        if (newDeal.getData() == null || newDeal.getData().getOwner() == null) {
            houseAgent = deal.getFollow_agent();
        } else {
            houseAgent = new HouseAgent();
            houseAgent.setName(newDeal.getData().getOwner().getNickname());
            houseAgent.setTelephone(newDeal.getData().getOwner().getPhone());
            houseAgent.setPhoto(newDeal.getData().getOwner().getAvatar());
        }


        if (houseAgent != null) {
            // Stored before loadAgent runs, so the dialog and sharing still have an agent if that
            // request fails.
            agent = houseAgent;
            agentNameText.setText(String.format(getResources().getString(R.string.deal_info_agent_name_hint), houseAgent.getName()));
            String agentPhotoUrl = houseAgent.getPhoto();
            // Loaded with the application context, and the default portrait is shown when loading
            // fails.
            Glide.with(getApplicationContext()).load(agentPhotoUrl)
                    .error(R.drawable.portrait_default)
                    .into(agentPortrait);

            // Asks for the full agent record by code; on success it replaces the agent stored just
            // above.
            loadAgent(houseAgent.getCode());
        }

        if (newDeal.getData() != null && newDeal.getData().getItems() != null
                && !newDeal.getData().getItems().isEmpty()) {
            List<NewDeal.SpeedProgress> speedProgresses = newDeal.getData().getItems();
            // The items list has at least one entry here, since an empty list is handled below.
            // Only this first entry gets its service agent filled in.
            NewDeal.SpeedProgress speedProgress = speedProgresses.get(0);
            // Fallback for the first stage's service agent: if it is missing, houseAgent is used,
            // or a new agent with only the fixed phone number when there is no houseAgent; if it
            // has an empty phone, it becomes houseAgent, or keeps its other fields and gets the
            // fixed number.
            HouseAgent followAgent = speedProgress.getServiceAgent();
            if (followAgent == null) {
                if (houseAgent == null) {
                    followAgent = new HouseAgent();
                    followAgent.setTelephone("4000000000");
                }else {
                    followAgent = houseAgent;
                }
            } else if (StringUtils.isEmpty(followAgent.getTelephone())) {
                if (houseAgent == null) {
                    followAgent.setTelephone("4000000000");
                }else {
                    followAgent = houseAgent;
                }
            }
            speedProgress.setServiceAgent(followAgent);
            // A new adapter is built from the list that now has the patched first entry, replacing
            // any earlier one.
            stageAdapter = new StageListAdapter(this, speedProgresses);
            stageList.setAdapter(stageAdapter);
        }else {
            // Without data or with no items, the server's message is shown as a toast and the stage list
            // stays empty.
            ToastUtils.showText(this, getResources().getString(R.string.icon_error), newDeal.getMsg(), Toast.LENGTH_SHORT);
        }

    }

    /**
     * Fills the header from the intent's house and deal; the address joins district and business
     * with a space, so "A" and "B" give "A B", and a district alone gives "A " with a trailing
     * space.
     */
    private void bindHouseInfo(DealInfo.House house, Deal deal) {
        houseNameText.setText(house.getHouse_name());
        String address = "";
        if (StringUtils.isNotEmpty(house.getDistrict())) {
            address += house.getDistrict() + " ";
        }
        if (StringUtils.isNotEmpty(house.getBusiness())) {
            address += house.getBusiness();
        }

        bindHouseTags(house);
        houseDescText.setText(house.getHouse_desc());

        addressText.setText(address);
        priceText.setText(FormatUtils.formatTenThousand(deal.getPrice()) + "万");
        // The cast truncates: a price of 3000000 over an area of 90 gives 33333元/m².
        avePriceText.setText((int) (deal.getPrice() / deal.getArea()) + "元/m²");
        // Room, hall and washroom counts 3, 2 and 1 give "3室2厅1卫/", and sizeText then follows with
        // the area.
        typeText.setText(house.getRoom() + "室" + house.getHall() + "厅" + house.getWashroom() + "卫/");
        sizeText.setText(deal.getArea() + "㎡/");

        // The contract number is placed into the contract_num_hint format string.
        contractNumText.setText(String.format(getResources().getString(R.string.contract_num_hint), deal.getContract_num()));

        Glide.with(getApplicationContext()).load(house.getCover())
                .error(R.drawable.second_house_default)
                .into(houseImage);
    }

    /**
     * Each tag is set to VISIBLE or GONE explicitly from its flag, so no tag keeps a state left by
     * the layout.
     */
    private void bindHouseTags(DealInfo.House info) {
        if (info.isIs_exquisite()) {
            exquisiteTag.setVisibility(View.VISIBLE);
        } else {
            exquisiteTag.setVisibility(View.GONE);
        }

        if (info.isAgent_code()) {
            entrustTag.setVisibility(View.VISIBLE);
        } else {
            entrustTag.setVisibility(View.GONE);
        }

        if (info.isIs_prospect()) {
            prospectTag.setVisibility(View.VISIBLE);
        } else {
            prospectTag.setVisibility(View.GONE);
        }

        if (info.isSold5years()) {
            freeTaxTag.setVisibility(View.VISIBLE);
        } else {
            freeTaxTag.setVisibility(View.GONE);
        }

        if (info.isIs_key()) {
            hasKeyTag.setVisibility(View.VISIBLE);
        } else {
            hasKeyTag.setVisibility(View.GONE);
        }
    }

    private void showAgentDialog() {
        // Without an agent, an error toast is shown instead of the dialog.
        if (agent == null) {
            ToastUtils.show(this, R.string.icon_error, R.string.get_agent_info_error, Toast.LENGTH_SHORT);
            return;
        }
        AgentCardDialog agentDialog = new AgentCardDialog(this, agent);
        // The dialog gets the house's house_id, not its id; getHouse() is non-null here because
        // agent is set.
        agentDialog.setHouseId(dealInfo.getHouse().getHouse_id());
        VdsAgent.showDialog(agentDialog);
    }

    private void showError(HttpError error) {
        // Logged under TAG and also shown to the user as an error toast.
        Log.d(TAG, "showError: " + error.getMessage());
        ToastUtils.showText(this, getResources().getString(R.string.icon_error), error.getMessage(), Toast.LENGTH_SHORT);
    }

    private void shareDeal() {
        // Needs both the intent's deal and a loaded agent; with no agent, an error toast is shown
        // instead.
        if (dealInfo == null) return;
        if (agent == null) {
            ToastUtils.show(this, R.string.icon_error, R.string.get_agent_info_error, Toast.LENGTH_SHORT);
            return;
        }

        MiniProgramInfo miniProgramInfo = new MiniProgramInfo();
        miniProgramInfo.setTitle("");
        miniProgramInfo.setDescription("");
        // Agent id 12 and house_id 34 give
        // "/pages/privileg-share/privileg-share?agentId=12&show=privilege&house_id=34".
        miniProgramInfo.setPath("/pages/privileg-share/privileg-share?agentId=" + agent.getId()+"&show=privilege&house_id=" + dealInfo.getHouse().getHouse_id());
        miniProgramInfo.setUserName("YOUR_MINI_PROGRAM_ID");
        miniProgramInfo.setThumbBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.deal_share_img));

        ShareDialog shareDialog = new ShareDialog(this, miniProgramInfo);
        // A ShareDialog that is a Dialog is shown through VdsAgent.showDialog; any other kind is
        // shown with its own show().
        if (!((Object) shareDialog instanceof Dialog)) {
            shareDialog.show();
        } else {
            VdsAgent.showDialog((Dialog) (Object) shareDialog);
        }
    }

    /**
     * The header must be inflated before bindViews, which looks up every field inside it, and it
     * is added here, before bindDeal sets any adapter on the list.
     */
    private void initView() {
        NavigationView navigationView = (NavigationView) findViewById(R.id.navigation);
        navigationView.setRightIcon(R.string.icon_share);
        navigationView.setOnNavigationListener(this);

        stageList = (ListView) findViewById(R.id.stage_list);
        headerView = View.inflate(this, R.layout.deal_stage_header, null);


        bindViews();
        stageList.addHeaderView(headerView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deal_info_detail);
        StatusBarUtil.setStatusBarColor(this, "white");

        // May be null; onCreate then skips loading, and the header keeps its unbound layout.
        dealInfo = (DealInfo) getIntent().getSerializableExtra("dealInfo");

        initView();

        String contractNum = "";
        if (dealInfo != null && dealInfo.getDeal() != null) {
            contractNum = dealInfo.getDeal().getContract_num();
        }
        int is_new_finance = getIntent().getIntExtra("is_new_finance", 0);
        // A deal is loaded only when is_new_finance is 1 and the contract number is non-empty; any
        // other value leaves the stage list without an adapter.
        if (is_new_finance == 1  ) {
            if (StringUtils.isNotEmpty(contractNum)) //获取订单详情信息
                loadDeal(contractNum, dealInfo.getDeal().getAuction());
        }
    }

    /**
     * Calls the follow agent from the intent's deal, not the agent field, and records the event
     * before dialing; nothing happens when any part of that chain is null.
     */
    private void callFollowAgent() {
        if (dealInfo != null && dealInfo.getDeal() != null && dealInfo.getDeal().getFollow_agent() != null) {
            trackCallEvent("电话点击", "签合同房小二");
            String tel = dealInfo.getDeal().getFollow_agent().getTelephone();
            PhoneCallHelper.INSTANCE.callPhone(this, tel);
        }
    }

    //埋点
    private void trackCallEvent(String type, String way) {
        // Sends one map entry, type to way, under the "order_info" event id through MobclickAgent.
        HashMap<String, String> map = new HashMap<>();
        map.put(type, way);
        MobclickAgent.onEvent(this, "order_info", map);
    }

    /**
     * Opens the detail only for a house with neither deleted flag set, and passes house.getId() as
     * houseId; otherwise a deleted-house toast is shown.
     */
    private void openHouseDetail() {
        if (dealInfo == null) return;
        DealInfo.House house = dealInfo.getHouse();
        if (house != null && !house.isHouse_deleted() && !house.isSoft_deleted()) {
            Intent intent = new Intent(this, HouseDetailActivity.class);
            intent.putExtra("houseId", house.getId());
            startActivity(intent);
        } else {
            ToastUtils.show(this, R.string.icon_error, R.string.house_delete_hint, Toast.LENGTH_SHORT);
        }
    }

    private void openAgentDetail() {
        if (agent == null) {
            ToastUtils.show(this, R.string.icon_error, R.string.get_agent_info_error, Toast.LENGTH_SHORT);
            return;
        }
        AgentDetailActivity.start(context, agent.getId(), agent.getName());
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // VdsAgent.onClick runs first for every click, before the dispatch by view id.
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.agent_portrait:
                showAgentDialog();
                break;
            case R.id.house_layout:
                openHouseDetail();
                break;

            case R.id.phone_btn:
                callFollowAgent();
                break;
            case R.id.close_hint:
                agentChangeHintLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Every view is looked up in headerView rather than in the activity, because the header sits
     * inside the list and not in the activity layout.
     */
    private void bindViews() {
        houseNameText = (TextView) headerView.findViewById(R.id.tv_name);
        addressText = (TextView) headerView.findViewById(R.id.tv_address);
        priceText = (TextView) headerView.findViewById(R.id.tv_price);
        avePriceText = (FontTextView) headerView.findViewById(R.id.tv_ave_price);
        typeText = (TextView) headerView.findViewById(R.id.tv_type);
        sizeText = (TextView) headerView.findViewById(R.id.tv_size);
        contractNumText = (TextView) headerView.findViewById(R.id.contract_num);
        agentNameText = (TextView) headerView.findViewById(R.id.agent_name);
        houseImage = (ImageView) headerView.findViewById(R.id.iv_house);
        agentChangeHintLayout = headerView.findViewById(R.id.agent_change_hint_layout);
        agentChangeHintText = (TextView) headerView.findViewById(R.id.agent_change_hint);
        agentPortrait = (CircleImageView) headerView.findViewById(R.id.agent_portrait);

        exquisiteTag = (FontTextView) headerView.findViewById(R.id.tv_exquisite);
        entrustTag = (FontTextView) headerView.findViewById(R.id.tv_entrust);
        prospectTag = (FontTextView) headerView.findViewById(R.id.tv_prospect);
        freeTaxTag = (FontTextView) headerView.findViewById(R.id.tv_free_tax);
        hasKeyTag = (FontTextView) headerView.findViewById(R.id.tv_has_key);
        houseDescText = (FontTextView) headerView.findViewById(R.id.house_desc);

        // Tapping the portrait opens the agent card dialog through onClick.
        agentPortrait.setOnClickListener(this);
        
        headerView.findViewById(R.id.close_hint).setOnClickListener(this);
        headerView.findViewById(R.id.phone_btn).setOnClickListener(this);
        headerView.findViewById(R.id.house_layout).setOnClickListener(this);

    }

    private void loadAgent(String agentCode) {
        // On success this replaces the agent from bindDeal; on error the handler is empty, so the
        // earlier agent stays.
        addDisposable(ApiClient2.getInstance().getHouseAgent(agentCode).subscribe(agent1 -> {
            this.agent = agent1;
        }, e -> {
        }));
    }

    private void onUserLoaded(String contractNumber, String auction, User user)
            throws Exception {
        // The fetched user is stored in the session even when it is null or lacks a telephone, and
        // only a user with a telephone leads to loadDeal.
        SessionManager.getInstance().setUser(user);
        if (user == null || user.getTelephone() == null) return;
        loadDeal(contractNumber, auction);
    }
}
