/*
 * Shows one agent's profile screen. The launch extra carries an agent id, and initData fetches the
 * agent through an Rx call; on the main thread, showAgent fills the header, honor history,
 * collapsible intro, two tabbed community lists, two tabbed house lists and the recent-trip list.
 * observeNewConversation reads conversationManager, which initView assigns, so initView has to
 * have run before initData. The fields selectedDealTab and selectedHouseTab are shared by click
 * handling and the show methods, which read them to pick which list to bind. Subscriptions collect
 * in a lazily created CompositeDisposable that onDestroy disposes.
 */
package com.peldavik.house.agent;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.ui.view.navigation.NavigationListener;
import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.base.util.StringUtils;
import com.peldavik.chatuikit.conversation.ConversationActivity;
import com.peldavik.chatuikit.conversationlist.ConversationListViewModel;
import com.peldavik.chatuikit.data.db.entity.TbConversation;
import com.peldavik.common.utilCode.common.PhoneCallHelper;
import com.peldavik.common.view.widget.AgentNameLayout;
import com.peldavik.house.R;
import com.peldavik.house.account.OneKeyLoginActivity;
import com.peldavik.house.account.session.SessionManager;
import com.peldavik.house.base.BaseActivity;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.api.HttpErrorConsumer;
import com.peldavik.house.data.model.AgentInfo;
import com.peldavik.house.data.model.BaseHouse;
import com.peldavik.house.data.model.CenterInfo;
import com.peldavik.house.data.model.HouseAgent;
import com.peldavik.multibase.network.data.response.HttpError;
import com.peldavik.house.secondhouse.HouseDetailActivity;
import com.peldavik.house.signcenter.SignCenterMapActivity;
import com.peldavik.house.ui.dialog.LeaveMessageDialog;
import com.peldavik.house.ui.dialog.QRCodeDialog;
import com.peldavik.house.ui.view.CompScListView;
import com.peldavik.house.version.assets.CityDataManager;
import com.peldavik.multibase.vm.BaseViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class AgentDetailActivityBack extends BaseActivity implements View.OnClickListener {

    /**
     * Extra key written by start and read back in initData.
     */
    public static final String AGENT_ID = "agent_id";
    private String TAG = "AgentDetailActivity";
    private FontTextView commentView;
    /**
     * Height of the intro text capped at maxLines lines, measured off-screen in showIntro; the
     * animation's collapsed end.
     */
    private int collapsedHeight;
    /**
     * Wrapped line count of the laid-out intro, read after layout in updateCommentExpandState.
     */
    private int lineCount;
    private FontTextView commentExpandView;
    private HouseAgent agent;
    private Button leaveMsgButton;
    private CompScListView dealList;
    private FontTextView dealTab;
    private ImageView agentTagView;
    private CompScListView houseList;
    private LeaveMessageDialog leaveMessageDialog;
    private CompScListView dynamicList;
    private CompositeDisposable disposables;
    private LinearLayout.LayoutParams commentLayoutParams;
    /**
     * Estimated full intro height from calculateExpandedHeight; the animation's expanded end.
     */
    private int expandedHeight;
    /**
     * Target state of the intro toggle; toggleComment flips it when an animation starts, not when
     * it ends.
     */
    private boolean expanded = false;
    /**
     * Lines shown while collapsed; also the divisor used to estimate per-line height.
     */
    private int maxLines = 3;
    private NavigationView navigationView;
    private AgentServiceDealCommAdapter dealAdapter;
    /**
     * Backs the house list for both the prospect and the claim tab; showHouses loads whichever
     * list is selected into it.
     */
    private RealShotHouseAdapter claimAdapter;
    private RealShotHouseAdapter prospectAdapter;
    private QRCodeDialog qrCodeDialog;
    private AgentDynamicAdapter dynamicAdapter;
    private Context context;
    private ConversationListViewModel conversationManager;
    private LinearLayout dynamicLayout;
    private AgentNameLayout agentNameLayout;
    private FontTextView serviceAreaView;
    private FontTextView experienceView;
    private FontTextView satisfactionView;
    private FontTextView descView;
    private ImageView photoView;
    private LinearLayout honorHistoryLayout;
    private LinearLayout honorLayout;
    private FontTextView honorText;
    private ImageView honorTipsView;
    private LinearLayout scholarLayout;
    private FontTextView studyText;
    private ImageView studyTipsView;
    private FontTextView lookMoreView;
    private FontTextView dealExpandView;
    private FontTextView followTab;
    private FontTextView dealTipsView;
    private LinearLayout serviceCommLayout;
    /**
     * Starts on the deal tab; selectDealTab ignores a request for the tab already selected.
     */
    private int selectedDealTab = R.id.text_deal;
    /**
     * Starts on the prospect tab; showHouses falls back to the claim tab when prospects are empty.
     */
    private int selectedHouseTab = R.id.prospect;
    private FontTextView prospectTab;
    private FontTextView claimTab;
    private FontTextView houseTipsView;

    /**
     * Packs the id into the intent's extras under AGENT_ID and starts the activity from the given
     * context.
     */
    public static void start(Context context, String agentId) {
        Intent intent = new Intent(context, AgentDetailActivityBack.class);
        Bundle bundle = new Bundle();
        bundle.putString(AGENT_ID, agentId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_agent_detail;
    }

    @Override
    public void initData() {

        observeNewConversation();
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        String agentId = bundle.getString(AGENT_ID);
        loadAgent(agentId);
    }

    @Override
    public void initView() {
        context = this;
        conversationManager = ConversationListViewModel.getInstance(this);
        commentView = findViewById(R.id.comment);
        commentExpandView = findViewById(R.id.comment_expend);
        leaveMsgButton = findViewById(R.id.btn_leave_msg);
        leaveMsgButton.setOnClickListener(this);
        dealList = findViewById(R.id.lv_deal);
        dealTab = findViewById(R.id.text_deal);
        agentTagView = findViewById(R.id.agent_tag);
        houseList = findViewById(R.id.lv_house);
        dynamicList = findViewById(R.id.lv_dynamic);
        findViewById(R.id.expand).setOnClickListener(this);
        dealAdapter = new AgentServiceDealCommAdapter(this);
        prospectAdapter = new RealShotHouseAdapter(this);
        dynamicAdapter = new AgentDynamicAdapter(this);
        claimAdapter = new RealShotHouseAdapter(this);
        navigationView = findViewById(R.id.navigation);
        navigationView.setOnNavigationListener(new NavigationListener() {
            @Override
            public void onLeftClick() {
                onBackPressed();
            }

            @Override
            public void onRightClick() {

            }

            @Override
            public void onExtraAction() {

            }
        });
        dealTab.setOnClickListener(this);
        findViewById(R.id.follow).setOnClickListener(this);
        findViewById(R.id.expand_dy).setOnClickListener(this);
        findViewById(R.id.wechat).setOnClickListener(this);
        findViewById(R.id.btn_phone_call).setOnClickListener(this);
        findViewById(R.id.prospect).setOnClickListener(this);
        findViewById(R.id.claim).setOnClickListener(this);
        findViewById(R.id.look_more).setOnClickListener(this);
        dynamicList.setOnItemClickListener((parent, view, position, id) -> {
            // Position maps straight into service_trip because dynamicAdapter was filled from that
            // same list; a limit only shortens what is shown. No rows exist before loading, so
            // agent is set when this runs.
            int houseId = agent.getInfo().getService_trip().get(position).getHouse_id();
            Intent intent = new Intent(AgentDetailActivityBack.this, HouseDetailActivity.class);
            intent.putExtra("houseId", houseId);
            startActivity(intent);

        });

        houseList.setOnItemClickListener((parent, view, position, id) -> {
            // Picks the list by the same tab rule showHouses used to fill claimAdapter, so
            // positions line up with the rows shown.
            List<BaseHouse> houseList = selectedHouseTab == R.id.prospect ? agent.getInfo().getProspect_houses() : agent.getInfo().getClaim_houses();
            int houseId = houseList.get(position).getHouse_id();
            Intent intent = new Intent(AgentDetailActivityBack.this, HouseDetailActivity.class);
            intent.putExtra("houseId", houseId);
            startActivity(intent);

        });
        dynamicLayout = findViewById(R.id.agnet_dynamic);
        agentNameLayout = findViewById(R.id.agent_name);

        serviceAreaView = findViewById(R.id.tv_agent_service_area);
        experienceView = findViewById(R.id.tv_agent_experience);
        satisfactionView = findViewById(R.id.tv_agent_satisfaction);
        descView = findViewById(R.id.tv_agent_desc);
        photoView = findViewById(R.id.agent_photo);
        honorHistoryLayout = findViewById(R.id.agent_history_honor);
        honorLayout = findViewById(R.id.ll_honor);
        honorText = findViewById(R.id.tv_honor);
        honorTipsView = findViewById(R.id.honor_tips);
        scholarLayout = findViewById(R.id.ll_scholar);
        studyText = findViewById(R.id.tv_study);
        studyTipsView = findViewById(R.id.study_tips);
        lookMoreView = findViewById(R.id.look_more);
        dealExpandView = findViewById(R.id.expand);
        followTab = findViewById(R.id.follow);

        serviceCommLayout = findViewById(R.id.agent_service_comm);
        dealTipsView = findViewById(R.id.comm_tips);
        prospectTab = findViewById(R.id.prospect);
        claimTab = findViewById(R.id.claim);
        houseTipsView = findViewById(R.id.house_tips);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        FontTextView textView;
        switch (v.getId()) {
            case R.id.btn_leave_msg:

                if (agent != null && agent.getId() != null) {
                    if (SessionManager.getInstance().isLogin()) {
                        // The created conversation comes back through the LiveData watched in
                        // observeNewConversation, not as a return value.
                        conversationManager.createConversation(agent.getId(), 1);
                    } else {
                        startLogin();
                    }
                }
                break;
            case R.id.expand:
                textView = (FontTextView) v;
                // The button's own label holds the state: a label with the expand word lifts the
                // cap (-1 means no cap), anything else restores it. With 7 communities, 3 rows
                // show; a tap shows all 7 and changes the label to collapse.
                if (textView.getText().toString().contains("展开")) {
                    dealAdapter.setCountOverride(-1);
                    dealAdapter.notifyDataSetChanged();
                    textView.setText("收起");
                } else {
                    dealAdapter.setCountOverride(3);
                    dealAdapter.notifyDataSetChanged();
                    textView.setText("展开全部");
                }
                break;
            case R.id.expand_dy:
                textView = (FontTextView) v;
                // Same label-driven toggle for the trip list, with a cap of 2 to match
                // showServiceTrips.
                if (textView.getText().toString().contains("展开")) {
                    dynamicAdapter.setLimitCount(-1);
                    dynamicAdapter.notifyDataSetChanged();
                    textView.setText("收起");
                } else {
                    dynamicAdapter.setLimitCount(2);
                    dynamicAdapter.notifyDataSetChanged();
                    textView.setText("展开全部");
                }
                break;
            case R.id.wechat:
                if (agent != null) {
                    showQrCodeDialog();
                }
                break;
            case R.id.text_deal:
            case R.id.follow:
                selectDealTab(v.getId());
                break;
            case R.id.btn_phone_call:
                if (agent != null) {
                    PhoneCallHelper.INSTANCE.callPhone(this.context, agent.getTelephone());
                }
                break;
            case R.id.prospect:
            case R.id.claim:
                selectHouseTab(v.getId());
                break;
            case R.id.look_more:
                textView = (FontTextView) v;
                // Same toggle for the house list, with a cap of 2 to match showHouses.
                if (textView.getText().toString().contains("展开")) {
                    claimAdapter.setCountOverride(-1);
                    claimAdapter.notifyDataSetChanged();
                    textView.setText("收起");
                } else {
                    claimAdapter.setCountOverride(2);
                    claimAdapter.notifyDataSetChanged();
                    textView.setText("展开全部");
                }
                break;

        }
    }

    /**
     * Opens the login screen with request code 120.
     */
    protected void startLogin() {
        Intent intent = new Intent(this, OneKeyLoginActivity.class);
        startActivityForResult(intent, 120);
    }


    private void updateCommentExpandState() {

        lineCount = commentView.getLineCount();
        expandedHeight = calculateExpandedHeight();
        if (expandedHeight <= collapsedHeight) {
            commentExpandView.setVisibility(View.GONE);
        }

    }

    private void onCommentExpandClick(View v) {
        toggleComment();
    }

    private static void onHonorTipsClick(AgentHistoryDIalog historyDIalog, View v) {
        // Opens the shared history dialog with 0 for the business-star row.
        historyDIalog.showHonor(0);
    }

    private static void onScholarTipsClick(AgentHistoryDIalog historyDIalog, View v) {
        // Opens the shared history dialog with 1 for the scholar row.
        historyDIalog.showHonor(1);
    }

    private void onCenterClick(CenterInfo centerInfo, View v) {

        this.openSignCenterMap(centerInfo);
    }

    private void onCommentAnimationUpdate(ValueAnimator animator) {
        // Each frame writes the animated height into commentLayoutParams, which showIntro
        // captured, so this only works after showIntro has run.
        int h = (Integer) animator.getAnimatedValue();
        commentLayoutParams.height = h;
        commentView.setLayoutParams(commentLayoutParams);
    }

    /**
     * putExtra needs CenterInfo to be Parcelable or Serializable for the map screen to receive it.
     */
    private void openSignCenterMap(CenterInfo centerInfo) {

        Intent intent = new Intent(this, SignCenterMapActivity.class);
        intent.putExtra("center", centerInfo);
        startActivity(intent);

    }

    private void showHonorTag(int honor) {

        // Zero or negative leaves the tag view at whatever visibility the layout gave it.
        if (honor <= 0) {
            return;
        }

        agentTagView.setVisibility(View.VISIBLE);

        // 1, 2–3, 4–5 and 8–9 each load their own drawable; any other positive value such as 6, 7
        // or 10 hides the tag.
        switch (honor) {

            case 1:
                Glide.with(this)
                        .load(R.drawable.ex_logo)
                        .into(agentTagView);
                break;
            case 2:
            case 3:
                Glide.with(this)
                        .load(R.drawable.look_logo)
                        .into(agentTagView);
                break;
            case 4:
            case 5:
                Glide.with(this)
                        .load(R.drawable.camera_logo)
                        .into(agentTagView);
                break;
            case 8:
            case 9:
                Glide.with(this)
                        .load(R.drawable.business_logo)
                        .into(agentTagView);
                break;
            default:
                agentTagView.setVisibility(View.GONE);
        }

    }

    private void selectDefaultDealTab() {

        List<AgentInfo.DealCommunities> dealComs = agent.getInfo().getDeal_communities();

        List<AgentInfo.DealCommunities> recentLookComs = agent.getInfo().getRecent_look_communities();
        int defaultTab;
        if (dealComs == null || dealComs.isEmpty()) {
            defaultTab = R.id.follow;
        } else {
            if (recentLookComs != null && !recentLookComs.isEmpty()) {
                showDealCommunities();
                return;
            }
            defaultTab = R.id.text_deal;
        }
        // selectDealTab returns early for the tab already selected, so this path renders directly
        // and leaves tab colors and tip text as they were.
        if (defaultTab == selectedDealTab) {
            showDealCommunities();
        } else {
            selectDealTab(defaultTab);
        }
    }

    private void showIntro(String comment) {
        // Measured before the text is set; the value depends on commentView already having a
        // measured width.
        collapsedHeight = measureCollapsedHeight(comment);
        commentView.setText(comment);
        // Posting defers the line-count check until commentView has laid out the new text.
        commentView.post(() -> updateCommentExpandState());
        commentLayoutParams = (LinearLayout.LayoutParams) commentView.getLayoutParams();
        commentLayoutParams.height = collapsedHeight;
        commentView.setLayoutParams(commentLayoutParams);
        commentExpandView.setOnClickListener(v -> onCommentExpandClick(v));


    }

    private void showAgent(HouseAgent houseAgent) {
        // Stored first because every show method reads the agent field rather than a parameter.
        this.agent = houseAgent;
        showAgentHeader();
        showHonorHistory();
        showIntro(agent.getIntro());
        selectDefaultDealTab();
        showHouses();
        showServiceTrips();

        if (StringUtils.isEmpty(agent.getName())) {
            agentNameLayout.setVisibility(View.INVISIBLE);
        } else {
            agentNameLayout.setAgentId(agent.getId());
            agentNameLayout.setAgentName(agent.getName());
            agentNameLayout.setIconLicenceVisible(agent.getHas_business_licence());
            agentNameLayout.setBrandName(agent.getBrand_name());
            agentNameLayout.setVisibility(View.VISIBLE);
        }

        // showAgentHeader already filled this view with the center name when a center exists;
        // service_area is used only when the lookup finds none.
        if (CityDataManager.getInstance().getCenterInfo(agent.getCenter_id()) == null) {
            serviceAreaView.setText(agent.getService_area());
        }

        if (StringUtils.isEmpty(agent.getExperience())) {
            experienceView.setVisibility(View.INVISIBLE);
        } else {
            experienceView.setVisibility(View.VISIBLE);
            experienceView.setText(getString(R.string.fmt_num_year, agent.getExperience()));
        }
        satisfactionView.setText(agent.getSatisfaction());
        descView.setText("历史成交" + agent.getDeal_count() + "套,  近30天带看" + agent.getSum_look_houses() + "套");
    }

    private void showServiceTrips() {

        List<AgentInfo.ServiceTrip> dynamic = agent.getInfo().getService_trip();
        // With no trips, the whole section is hidden and the adapter is never attached.
        if (dynamic == null || dynamic.isEmpty()) {
            dynamicLayout.setVisibility(View.GONE);
            return;
        }
        // 最近服务动态展示限制为2个
        if (dynamic.size() > 2) {
            // The cap is set only above 2 items; otherwise the adapter keeps its current limit.
            dynamicAdapter.setLimitCount(2);
        }
        dynamicAdapter.replaceItems(dynamic);
        dynamicList.setAdapter(dynamicAdapter);
    }

    private void showError(HttpError error) {
        // Shows the server's error message as a short toast through the instrumentation call.
        Toast toast = Toast.makeText(this, error.getMessage(), Toast.LENGTH_SHORT);
        if (!(toast instanceof Toast)) {
            toast.show();
        } else {
            VdsAgent.showToast(toast);
        }
    }

    private void showHonorHistory() {

        HouseAgent.HonorHistory honorHistory = agent.getHonor_history();
        // The section hides when the history is missing or both counts are empty; otherwise each
        // row is shown only for a non-empty count other than "0".
        if (honorHistory == null) {
            honorHistoryLayout.setVisibility(View.GONE);
        } else if (StringUtils.isEmpty(honorHistory.getBusiness()) && StringUtils.isEmpty(honorHistory.getScholar())) {
            honorHistoryLayout.setVisibility(View.GONE);
        } else {
            // One dialog is shared by both rows' tip icons; only the page index passed differs.
            AgentHistoryDIalog historyDIalog = new AgentHistoryDIalog(this);
            if (StringUtils.isNotEmpty(honorHistory.getBusiness()) && !honorHistory.getBusiness().equals("0")) {
                String honor = "获“<font color='#FFA726'>业务之星</font>”称号" + honorHistory.getBusiness() + "次";
                honorLayout.setVisibility(View.VISIBLE);
                honorText.setText(Html.fromHtml(honor));
                honorTipsView.setOnClickListener(v -> onHonorTipsClick(historyDIalog, v));
            }

            if (StringUtils.isNotEmpty(honorHistory.getScholar()) && !honorHistory.getScholar().equals("0")) {
                String honor = "获得“千问知识达人测试”月度" + "“<font color='#ED7561'>学霸</font>”称号" + honorHistory.getScholar() + "次";
                scholarLayout.setVisibility(View.VISIBLE);
                studyText.setText(Html.fromHtml(honor));
                studyTipsView.setOnClickListener(v -> onScholarTipsClick(historyDIalog, v));
            }
        }
    }


    private void showHouses() {

        List<BaseHouse> prospects = agent.getInfo().getProspect_houses();
        List<BaseHouse> claims = agent.getInfo().getClaim_houses();

        if (prospects == null || prospects.isEmpty()) {
            // INVISIBLE rather than GONE keeps the tab's space in the row. isShown also accounts
            // for ancestors, so the check below treats a hidden parent as not shown.
            findViewById(R.id.prospect).setVisibility(View.INVISIBLE);
        }

        if (claims == null || claims.isEmpty()) {
            findViewById(R.id.claim).setVisibility(View.INVISIBLE);
        }

        if (!findViewById(R.id.prospect).isShown() && !findViewById(R.id.claim).isShown()) {
            findViewById(R.id.agent_house).setVisibility(View.GONE);
            return;
        }

        // With prospect selected but empty, selectHouseTab switches the field to claim and calls
        // showHouses again, which then binds claims; this call stops here.
        if (selectedHouseTab == R.id.prospect && (prospects == null || prospects.isEmpty())) {
            selectHouseTab(R.id.claim);
            return;
        }

        List<BaseHouse> list = null;

        switch (selectedHouseTab) {
            case R.id.prospect:
                list = prospects;
                break;
            case R.id.claim:
                list = claims;
                break;
            default:
                list = null;
                break;
        }

        // An empty or null list for the selected tab leaves the previous adapter contents in
        // place.
        if (list == null || list.isEmpty()) {
            return;
        }

        // Three or more houses show 2 rows plus the look-more button with its expand label; 2 or
        // fewer show all rows and hide the button.
        if (list.size() > 2) {
            claimAdapter.setCountOverride(2);
            lookMoreView.setVisibility(View.VISIBLE);
            lookMoreView.setText("展开全部");
        } else {
            claimAdapter.setCountOverride(-1);
            lookMoreView.setVisibility(View.GONE);
        }
        claimAdapter.replaceItems(list);
        houseList.setAdapter(claimAdapter);

    }

    private void showLeaveMessageDialog() {
        // Created once and reused; the agent id is set before every show, so agent must already be
        // loaded.
        if (leaveMessageDialog == null) {
            leaveMessageDialog = new LeaveMessageDialog(this);
        }
        leaveMessageDialog.setAdvisoryType(agent.getId());
        Dialog dialog = leaveMessageDialog;
        if (!(dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog(dialog);
        }
    }

    /**
     * Hides empty tabs, hides the whole section when neither tab is shown, then binds the selected
     * tab's list with display mode 0 for deals or 1 for follows.
     */
    private void showDealCommunities() {
        List<AgentInfo.DealCommunities> dealComs = agent.getInfo().getDeal_communities();

        List<AgentInfo.DealCommunities> recentLookComs = agent.getInfo().getRecent_look_communities();

        if (dealComs == null || dealComs.isEmpty()) {
            dealTab.setVisibility(View.INVISIBLE);
        }

        if (recentLookComs == null || recentLookComs.isEmpty()) {
            followTab.setVisibility(View.INVISIBLE);
        }

        if (!dealTab.isShown() && !followTab.isShown()) {
            serviceCommLayout.setVisibility(View.GONE);
            return;
        }

        List<AgentInfo.DealCommunities> list = null;

        switch (selectedDealTab) {

            case R.id.text_deal:
                list = dealComs;
                dealAdapter.setDisplayMode(0);
                break;
            case R.id.follow:
                list = recentLookComs;
                dealAdapter.setDisplayMode(1);
                break;
        }

        if (list == null || list.isEmpty()) {
            return;
        }

        //最近服务小区展示限制为3个, 若超过3个显示展开按钮
        if (list.size() > 3) {
            dealAdapter.setCountOverride(3);
            dealExpandView.setVisibility(View.VISIBLE);
            dealExpandView.setText("展开全部");
        } else {
            dealAdapter.setCountOverride(-1);
            dealExpandView.setVisibility(View.GONE);
        }

        dealAdapter.replaceItems(list);
        dealList.setAdapter(dealAdapter);
    }

    private void showAgentHeader() {
        // The photo comes from the agent's photo value through Glide.
        Glide.with(this)
                .load(agent.getPhoto())
                .into(photoView);

        // The center is looked up by center_id in the city data; when one is found, its name
        // becomes a link to the center map.
        CenterInfo centerInfo = CityDataManager.getInstance().getCenterInfo(agent.getCenter_id());
        if (centerInfo != null) {
            serviceAreaView.setText(centerInfo.getName() + " 〉");
            serviceAreaView.setVisibility(View.VISIBLE);
            serviceAreaView.setOnClickListener(v -> onCenterClick(centerInfo, v));
        }
        // The title shows only when scholar equals exactly 1.
        agentNameLayout.setAgentTitleVisible(agent.getScholar() == 1 ? View.VISIBLE : View.GONE);
        showHonorTag(agent.getHonor());
    }

    private void showQrCodeDialog() {

        String content = agent.getQr_code();
        // Without a QR value, the tap does nothing; the dialog is created on first use and reused.
        if (StringUtils.isEmpty(content)) {
            return;
        }

        if (qrCodeDialog == null) {
            qrCodeDialog = new QRCodeDialog(this);
        }

        qrCodeDialog.setQrContent(content);
        Dialog dialog = qrCodeDialog;
        if (!(dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog(dialog);
        }
    }

    private void toggleComment() {
        ValueAnimator animator;
        // The flag is flipped as the animator is built, so onAnimationEnd reads the new state when
        // choosing between the collapse and full-text labels.
        if (expanded) {
            animator = ValueAnimator.ofInt(expandedHeight, collapsedHeight);
            expanded = false;
        } else {
            animator = ValueAnimator.ofInt(collapsedHeight, expandedHeight);
            expanded = true;
        }
        animator.addUpdateListener(animation -> onCommentAnimationUpdate(animation));
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (expanded) {
                    commentExpandView.setText("收起");
                } else {
                    commentExpandView.setText("全文");
                }

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        // Runs for 500 ms; each frame is applied by onCommentAnimationUpdate.
        animator.setDuration(500);

        animator.start();

    }

    /**
     * Every subscription goes into one container, so a single dispose in onDestroy cancels all
     * pending loads.
     */
    public void addDisposable(Disposable disposable) {
        getCompositeDisposable().add(disposable);
    }

    @Override
    protected void onDestroy() {
        if (disposables != null) {
            disposables.dispose();
        }
        super.onDestroy();
    }

    /**
     * Created on first use so that screens without requests allocate nothing.
     */
    public CompositeDisposable getCompositeDisposable() {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        return disposables;
    }

    // 按折叠时每行高度估算全部行数的高度
    private int calculateExpandedHeight() {
        // Division happens first in integers: collapsedHeight 151 with maxLines 3 gives 50 per
        // line, so 6 lines estimate 300 rather than 302.
        return collapsedHeight / maxLines * lineCount;
    }

    private int measureCollapsedHeight(String content) {
        // A throwaway TextView at 16sp and maxLines 3 is measured at exactly commentView's width
        // with at most 1920 px of height, giving the height of up to three wrapped lines.
        int width = commentView.getMeasuredWidth();
        TextView textView = new TextView(this);
        textView.setText(content);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setMaxLines(maxLines);
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width,
                View.MeasureSpec.EXACTLY);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(1920,
                View.MeasureSpec.AT_MOST);
        textView.measure(widthMeasureSpec, heightMeasureSpec);
        int measuredHeight = textView.getMeasuredHeight();
        return measuredHeight;

    }


    private void observeNewConversation() {
        /**
         * 监听新的会话创建，跳转到会话页
         */
        conversationManager.getNewConversation().observe(this, new Observer<BaseViewModel.Resource<TbConversation>>() {
            @Override
            public void onChanged(BaseViewModel.Resource<TbConversation> resource) {
                // The resource's data is dereferenced here, so this observer relies on every
                // emitted resource carrying a conversation.
                Log.d(TAG, "onChanged: " + resource.getData().toString());
                TbConversation conversation = resource.getData();
                String userId = SessionManager.getInstance().getUserId();
                Log.d(TAG, "onChanged: " + userId);
                if (("" + conversation.getFrom_uid()).equals(userId)) {
                    ConversationActivity.Companion.createConversationPendingIntent(context, resource.getData());
                }

            }
        });
    }

    private void loadAgent(String agentId) {
        if (StringUtils.isEmpty(agentId)) {
            return;
        }

        // Results are delivered on the main thread because showAgent touches views; failures go
        // through HttpErrorConsumer to showError.
        addDisposable(ApiClient2.getInstance()
                .getAgentDetail(agentId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        agent -> onAgentLoaded(agent),
                        new HttpErrorConsumer((HttpError error) -> showError(error))
                ));
    }

    /**
     * Declared with throws Exception to fit the Rx consumer lambda that calls it.
     */
    private void onAgentLoaded(HouseAgent houseAgent) throws Exception {
        showAgent(houseAgent);
    }

    private void selectHouseTab(int id) {

        // Reselecting the current tab does nothing.
        if (id == selectedHouseTab) {
            return;
        }

        // Set before showHouses, which reads it. showHouses may switch to claim itself, so the
        // color check below reads the field again rather than id.
        selectedHouseTab = id;
        showHouses();
        // The selected tab turns green and the other gray, and the tip text describes the selected
        // source.
        if (selectedHouseTab == R.id.prospect) {
            prospectTab.setTextColor(Color.parseColor("#FF00AB84"));
            claimTab.setTextColor(Color.parseColor("#FF666666"));
            houseTipsView.setText("*房小二实地拍摄房源，对房源特色了解更清楚");
        } else {
            prospectTab.setTextColor(Color.parseColor("#FF666666"));
            claimTab.setTextColor(Color.parseColor("#FF00AB84"));
            houseTipsView.setText("*房小二维护房源，联系过业主，对业务和房源交易属性了解更清楚");
        }
    }

    private void selectDealTab(int id) {

        // Reselecting the current tab does nothing; the field is set before showDealCommunities
        // because that method binds according to it.
        if (id == selectedDealTab) {
            return;
        }
        selectedDealTab = id;
        showDealCommunities();
        // The selected tab takes the theme color and the other the normal text color, and the tip
        // text names the selected time window.
        if (selectedDealTab == R.id.text_deal) {
            dealTab.setTextColor(getResources().getColor(R.color.theme_green_un_enable));
            followTab.setTextColor(getResources().getColor(R.color.text_normal));
            dealTipsView.setText("*最近90天成交的小区房源");
        } else {
            dealTab.setTextColor(getResources().getColor(R.color.text_normal));
            followTab.setTextColor(getResources().getColor(R.color.theme_green_un_enable));
            dealTipsView.setText("*最近30天带看的小区房源");
        }
    }
}
