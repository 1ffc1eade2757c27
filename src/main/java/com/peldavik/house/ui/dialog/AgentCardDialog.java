/*
 * Shows an agent's profile card (photo, name, center, satisfaction, experience, deal count,
 * scholar badge) in a centered, dimmed dialog. The constructor picks a page title and source tag
 * from the type of the hosting activity, and the analytics calls use them. show() reports a
 * display event each time the card is shown. The phone and SMS buttons first report clicks to two
 * analytics services. Then, only when the agent has a telephone number, they record the contact on
 * the server (logged-in users only) and hand off to the dialer or the SMS app. Tapping the center
 * row opens a map activity for that center.
 */
package com.peldavik.house.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;
import com.peldavik.base.util.StringUtils;
import com.peldavik.common.utilCode.common.PhoneCallHelper;
import com.peldavik.house.R;
import com.peldavik.house.account.session.SessionManager;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.api.HttpErrorConsumer;
import com.peldavik.house.data.model.CenterInfo;
import com.peldavik.house.data.model.HouseAgent;
import com.peldavik.multibase.network.data.response.HttpError;
import com.peldavik.house.data.statistic.StatisticEventManager;
import com.peldavik.house.renthouse.RentingHouseDetailActivity;
import com.peldavik.house.secondhouse.HouseDetailActivity;
import com.peldavik.house.signcenter.SignCenterMapActivity;
import com.peldavik.house.ui.activity.DealInfoDetailActivity;
import com.peldavik.house.version.assets.CityDataManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import retrofit2.adapter.rxjava2.Result;

public class AgentCardDialog extends Dialog implements View.OnClickListener {

    private static final String TAG = "AgentInfoCard";

    private static final String EVENT_AGENT_CARD="agent_card";

    /**
     * 页面
     */
    private String pageTitle;

    /**
     * 来源，用于数据统计
     */
    private String fromPage;

    private final Context context;
    private final HouseAgent agent;

    private int houseId;

    /**
     * The instanceof checks run in order and the first match wins. Any other context gets empty
     * strings, so the "from" field and the Umeng value are both "".
     */
    public AgentCardDialog(Context context, HouseAgent agent) {
        super(context, R.style.dialog_style);
        this.context = context;
        this.agent = agent;
        if (context instanceof HouseDetailActivity){
            pageTitle="房源详情页";
            fromPage="houseDetail";
        }else if (context instanceof DealInfoDetailActivity){
            pageTitle="金融流程详情页";
            fromPage="dealDetail";
        }else if (context instanceof RentingHouseDetailActivity){
            pageTitle="租房详情页";
            fromPage="rentDetail";
        }else{
            pageTitle="";
            fromPage="";
        }
    }

    /**
     * Needed before show() if the display event should carry the house. Zero means "not set" and
     * is sent as an empty string.
     */
    public void setHouseId(int houseId) {
        this.houseId = houseId;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Passes the click to the GrowingIO SDK before the dialog dispatches it by view id.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.right_layout:
                callAgent();
                break;
            case R.id.btn_sms:
                sendMessage();
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_agent_info);
        // onCreate runs once per dialog instance, so the "打开" event fires only on the first show.
        // Repeated show() calls only repeat the StatisticEventManager event.
        trackEvent("打开",pageTitle);

        // Dims the activity behind to 50%. Touches outside the card do not cancel it, so the close
        // icon (or back) is the way out.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.dimAmount = .5f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(params);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        // Full screen width, with height fitted to the layout content.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        initViews();
    }

    @Override
    public void show() {
        // super.show() comes first because on the first show it runs onCreate, which inflates the
        // layout. The analytics event then fires on every show.
        super.show();
        Map<String,String> map=new HashMap<>();
        map.put("houseId",houseId!=0?String.valueOf(houseId):"");
        map.put("agentId",String.valueOf(agent.getId()));
        map.put("from",fromPage);
        StatisticEventManager.getInstance().trackEvent("show_agent_card",map);
    }

    private void initViews() {

        bindAgentInfo();
        bindClickListeners();
    }

    private void bindClickListeners() {
        findViewById(R.id.btn_sms).setOnClickListener(this);
        findViewById(R.id.right_layout).setOnClickListener(this);
    }

    private void bindAgentInfo() {
        findViewById(R.id.iv_close).setOnClickListener(this);

        CircleImageView portrait = findViewById(R.id.agent_portrait);
        Glide.with(context)
                .load(agent.getPhoto())
                .error(R.drawable.portrait_default)
                .into(portrait);

        TextView agentName = findViewById(R.id.tv_agent_name);
        agentName.setText(agent.getName());

        TextView agentType = findViewById(R.id.tv_agent_type);
        String type = context.getResources().getString(R.string.house_agent);
        agentType.setText(type);

        TextView tvCenter = findViewById(R.id.agent_center);
        // The center is looked up by the agent's center id in the cached city data. When no match
        // is found, the text keeps its layout default and the row gets no click listener.
        CenterInfo center = CityDataManager.getInstance().getCenterInfo(agent.getCenter_id());
        if (center != null) {
            tvCenter.setText(center.getName());
            findViewById(R.id.agent_center_layout).setOnClickListener(view -> onCenterClick(center, view));
        }

        TextView tvSatisfaction = findViewById(R.id.satisfaction_degree);
        TextView tvExperience = findViewById(R.id.industry_experience);
        TextView tvDealCount = findViewById(R.id.deal_count);

        // Satisfaction and experience pass through StringUtils.toNumber before display. The deal
        // count is shown as-is.
        tvSatisfaction.setText(String.valueOf(StringUtils.toNumber(agent.getSatisfaction())));
        tvExperience.setText(String.valueOf(StringUtils.toNumber(agent.getExperience())));
        tvDealCount.setText(String.valueOf(agent.getDeal_count()));

        // The scholar badge shows only when the flag equals 1. Any other value hides it.
        findViewById(R.id.iv_scholar).setVisibility(agent.getScholar()==1?View.VISIBLE:View.GONE);
    }

    private void onCenterClick(CenterInfo center, View view) {
        startCenterMap(center);
    }

    /**
     * Sends a Umeng event under the fixed id "agent_card" with one key/value pair, e.g. "电话联系"
     * mapped to "房源详情页".
     */
    private void trackEvent(String key, String value){
        HashMap<String, String> map = new HashMap<>();
        map.put(key,value);
        // 参数一：上下文，参数二：对应统计ID，参数三：map
        MobclickAgent.onEvent(context,EVENT_AGENT_CARD,map);
    }

    /**
     * 记录客户联系经纪人
     */
    private void loadAgentDetail() {
        // Guests are never recorded on the server. The call or SMS still proceeds because the
        // callers don't wait for this request.
        if (!SessionManager.getInstance().isLoggedIn()) {
            return;
        }
        // The result is only logged. A failure does not stop the dialer or SMS app, which start
        // right after this request is sent.
        ApiClient2.getInstance().submitAgentCode(agent.getId())
                .subscribe(this::onLoadSuccess, new HttpErrorConsumer(this::onLoadError));
    }

    private void onLoadError(HttpError error) {
        Log.e(TAG, "postError: ");
    }

    private void onLoadSuccess(Result<String> dResponse) {
        Log.d(TAG, "postSuccess: ");
    }

    /**
     * Both analytics events fire even when the agent has no telephone number. In that case nothing
     * else happens.
     */
    private void callAgent() {
        Map<String,String> map=new HashMap<>();
        map.put("houseId",houseId!=0?String.valueOf(houseId):"");
        map.put("agentId",String.valueOf(agent.getId()));
        map.put("from",fromPage);
        StatisticEventManager.getInstance().trackEvent("click_phone_agent",map);

        trackEvent("电话联系",pageTitle);
        String tel = agent.getTelephone();
        if (!StringUtils.isEmpty(tel)){
            // The server record is sent before the dialer opens, so a logged-in user's call is
            // recorded even if they cancel the dial.
            loadAgentDetail();
            PhoneCallHelper.INSTANCE.callPhone(context, tel);
        }
    }

    /**
     * The CenterInfo is put into the intent as an extra under "center", so the map activity can
     * read it from there.
     */
    private void startCenterMap(CenterInfo center) {
        Intent intent = new Intent(context, SignCenterMapActivity.class);
        intent.putExtra("center", center);
        context.startActivity(intent);
    }

    private void sendMessage() {
        Map<String,String> map=new HashMap<>();
        map.put("houseId",houseId!=0?String.valueOf(houseId):"");
        map.put("agentId",String.valueOf(agent.getId()));
        map.put("from",fromPage);
        StatisticEventManager.getInstance().trackEvent("click_message_agent",map);

        trackEvent("短信联系",pageTitle);

        String tel = agent.getTelephone();
        // An empty number ends here, after the click has already been reported to analytics.
        if (StringUtils.isEmpty(tel)){
            return;
        }
        loadAgentDetail();
        // A smsto: URI with ACTION_SENDTO opens an SMS app with this number as the recipient.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + tel));
        context.startActivity(intent);
    }
}
