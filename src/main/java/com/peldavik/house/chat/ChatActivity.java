/*
 * Runs the chat screen for one house-related group conversation. onCreate reads a GroupInfo from
 * the intent, builds a ChatPresenter, wires the views, starts the presenter and appends a local
 * auto-reply message. The presenter reports back through the ChatListener callbacks
 * (updateGroupInfo, showHouse, showAgent, addMessage, prependMessages and others). Those callbacks
 * change the shared messages list, which MessageAdapter renders, and fill the house card above the
 * list. Some messages are built here as TIM custom elements (AutoReply, AutoReplyItem, AgentCard),
 * wrapped by MessageFactory and appended like received ones. The presenter must exist before
 * initViews, because the chat input is handed it there.
 */
package com.peldavik.house.chat;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.util.Util;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.ext.message.TIMConversationExt;
import com.tencent.imsdk.ext.message.TIMMessageExt;
import com.peldavik.base.ui.toast.ToastUtils;
import com.peldavik.house.ui.view.loadmore.PullToRefreshHeaderView;
import com.peldavik.base.util.StatusBarUtil;
import com.peldavik.base.util.StringUtils;
import com.peldavik.cordovaplugin.navbar.NavBar;
import com.peldavik.cordovaplugin.view.dialog.ConfirmDialog;
import com.peldavik.house.R;
import com.peldavik.house.account.LoginActivity;
import com.peldavik.house.account.session.SessionManager;
import com.peldavik.house.agent.AgentDetailActivity;
import com.peldavik.house.config.H5UrlBuilder;
import com.peldavik.house.data.api.ContentApi;
import com.peldavik.house.data.api.ErrorConsumer;
import com.peldavik.house.data.db.entity.House;
import com.peldavik.house.data.model.AgentCardMessage;
import com.peldavik.house.data.model.AutoReplyMessage;
import com.peldavik.house.data.model.GroupInfo;
import com.peldavik.house.data.model.HintMessage;
import com.peldavik.house.data.model.HouseAgent;
import com.peldavik.multibase.network.data.response.HttpError;
import com.peldavik.house.data.model.Message;
import com.peldavik.house.data.model.MessageFactory;
import com.peldavik.house.data.model.TextMessage;
import com.peldavik.house.data.model.User;
import com.peldavik.house.secondhouse.EditHouseActivity;
import com.peldavik.house.secondhouse.HouseDetailActivity;
import com.peldavik.house.ui.activity.BaseActivity;
import com.peldavik.house.ui.dialog.AgentDialog;
import com.peldavik.house.ui.dialog.ProfileDialog;
import com.peldavik.house.ui.dialog.UserInfoDialog;
import com.peldavik.house.ui.view.HouseReportView;
import com.peldavik.house.ui.view.chatinput.ChatInput;
import com.peldavik.house.ui.view.chatinput.SoftKeyboardLayout;
import com.peldavik.house.utils.FormatUtils;
import com.peldavik.house.view.ChatListener;
import com.peldavik.house.webview.CommonWebViewActivity;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ChatActivity extends BaseActivity
        implements View.OnClickListener, AgentCardMessage.AgentCardMessageListener, AutoReplyMessage.AutoReplyMessageListener, HintMessage.HintClickListener, TextMessage.TextMessageListener, ChatListener, SoftKeyboardLayout.SoftKeyboardListener {

    private static final String TAG = "ChatActivity";

    private ListView listView;

    private TextView titleView;
    private View unreadNumView;
    private ChatInput chatInput;
    private PtrFrameLayout refreshLayout;
    // 群信息，消息
    private GroupInfo groupInfo;
    /**
     * Shared by reference with MessageAdapter, so any change must be followed by
     * notifyDataSetChanged. Index 0 is the oldest message shown and the last index is the newest:
     * addMessage appends and prependMessages inserts at 0.
     */
    private List<Message> messages = new ArrayList<Message>();
    private ChatPresenter presenter;
    private MessageAdapter adapter;
    // 指定房源信息
    private String houseId;

    /**
     * Read from the "showCommon" intent extra, false by default. It only sets the starting
     * visibility of the common-phrase layout, which is hidden again as soon as a message arrives.
     */
    private boolean showCommon;

    private House house;

    private View houseCardView;

    private TextView houseNameView;
    private TextView houseAddressView;
    private TextView housePriceView;
    private TextView houseTypeView;
    private TextView houseSizeView;
    private ImageView houseImageView;
    private HouseAgent agent;
    /**
     * The taskId of the last agent load requested from the presenter; onAgentCardClick reuses the
     * cached agent only while this matches.
     */
    private String loadedAgentId;

    /**
     * Parsed from the house's advisory agent in showHouse, and null when the house has none; the
     * card's ask-agent button opens it.
     */
    private HouseAgent advisoryAgent;

    /**
     * Built lazily in onUserPortraitClick, and replaced whenever showHouse receives a house.
     */
    private User ownerUser;
    private User customerUser;

    private View commonLayout;

    /**
     * True when the session user's id equals the group's owner id; recomputed in updateGroupInfo
     * and passed to the chat input.
     */
    private boolean isOwner;

    /**
     * Started with request code 3 and the presenter's house id under "chat_house_id";
     * onActivityResult only passes results on to super.
     */
    private void openLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("chat_house_id", presenter.getHouseId());
        startActivityForResult(intent, 3);
    }

    /**
     * Asks for confirmation first. Only onDone resends the same message object through the
     * presenter; cancelling does nothing.
     */
    @Override
    public void onSendFailClick(final Message message) {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setButtons(R.string.cancel, R.string.ok);
        dialog.setMessage(R.string.resend_message_hint);
        dialog.show();
        dialog.setCallback(new ConfirmDialog.ConfirmCallback() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onDone() {
                presenter.resendMessage(message);
            }
        });
    }

    @Override
    public void onUserPortraitClick(String userId) {
        // With no customer id in the group, no portrait opens a dialog.
        if (groupInfo.getCustomerId() == null) return;
        // The local isOwner shadows the field and only chooses which dialog to show.
        User user = null;
        boolean isOwner = false;
        // A click on the customer's id builds the customer from GroupInfo fields once and caches
        // it; any other id is treated as the owner.
        if (userId.equals(groupInfo.getCustomerId())) {
            if (customerUser == null) {
                customerUser = new User();
                customerUser.setId(userId);
                customerUser.setName(groupInfo.getCustomerName());
                customerUser.setCreate_time(groupInfo.getCustomerCreateTime());
                customerUser.setHeadimgurl(groupInfo.getCustomerPortrait());
                customerUser.setChat_ratio(groupInfo.getCustomerReplyDegree());
            }
            user = customerUser;
            isOwner = false;
        } else {
            // The owner's profile needs the loaded house, so clicks before showHouse are ignored.
            if (house == null) return;
            if (ownerUser == null) {
                // Round-trips the house's user object through a JSON string into a User; only when
                // that gives null is the owner built from GroupInfo fields.
                ownerUser = JSON.parseObject(house.getUser().toJSONString(), User.class);
                if (ownerUser == null) {
                    ownerUser = new User();
                    ownerUser.setId(userId);
                    ownerUser.setName(groupInfo.getOwnerName());
                    ownerUser.setCreate_time(groupInfo.getOwnerCreateTime());
                    ownerUser.setHeadimgurl(groupInfo.getOwnerPortrait());
                    ownerUser.setChat_ratio(groupInfo.getOwnerReplyDegree());
                }
            }
            user = ownerUser;
            isOwner = true;
        }
        showUserDialog(user, isOwner);
    }

    /**
     * Owners get a ProfileDialog and customers a UserInfoDialog.
     */
    private void showUserDialog(User user, boolean isOwner) {
        Dialog dialog;
        if (isOwner) {
            dialog = new ProfileDialog(this, user, true);
        } else {
            dialog = new UserInfoDialog(this, user);
        }
        dialog.show();
    }

    @Override
    public void onActivityLaunched(Bundle bundle, Class targetActivity) {
    }


    @Override
    public void updateGroupInfo(GroupInfo groupInfo) {
        // Replaces the group, houseId and ownership flag together and pushes the new group to the
        // chat input and the adapter, so none of them keeps the old group.
        this.groupInfo = groupInfo;
        houseId = groupInfo.getHouseId();
        isOwner = SessionManager.getInstance().getUserId().equals(groupInfo.getOwnerId());
        chatInput.setIsOwner(isOwner);
        adapter.setGroupInfo(groupInfo);
    }

    @Override
    public void showAgent(HouseAgent agent) {
        // Stored even when null, so the next agent-card click asks the presenter for the agent
        // again.
        this.agent = agent;
        if (agent != null) {
            openAgentDetail(agent);
        }
    }

    @Override
    public void showHouse(House house) {
        // A null house is stored but leaves the card unchanged. Otherwise the owner and advisory
        // agent are parsed from the house, the card is filled, and sendAgentCardIfIdle may insert
        // an agent card.
        this.house = house;
        if (house != null) {
            ownerUser = JSON.parseObject(house.getUser().toJSONString(), User.class);
            advisoryAgent = house.getAdvisory_agent() == null ? null : JSON.parseObject(house.getAdvisory_agent().toJSONString(), HouseAgent.class);
            titleView.setText(house.getName());
            this.houseNameView.setText(this.house.getName());
            // The price goes through formatTenThousand and gets the 万 suffix; the type reads
            // rooms, halls and washrooms, for example 3室2厅1卫.
            this.housePriceView.setText(FormatUtils.formatTenThousand(this.house.getPrice()) + "万");
            this.houseTypeView.setText(this.house.getRooms() + "室" + this.house.getHalls() + "厅" + this.house.getWashrooms() + "卫");
            this.houseSizeView.setText(this.house.getArea() + "㎡");
            // Joins district and business with a space after the district: district "A" with no
            // business gives "A ", and both empty give "".
            String address = "";
            String district = this.house.getDistrict();
            if (StringUtils.isNotEmpty(district)) {
                address += district + " ";
            }
            String business = this.house.getBusiness();
            if (StringUtils.isNotEmpty(business)) {
                address += business;
            }
            this.houseAddressView.setText(address);
            String imagePath = this.house.getCover_chat();
            boolean destroyed = isDestroyed();
            // The cover is loaded with the application context, and only when the path is
            // non-empty, the call is on the main thread and the activity is not destroyed.
            if (StringUtils.isNotEmpty(imagePath) && Util.isOnMainThread() && !destroyed) {
                Glide.with(this.getApplicationContext()).load(imagePath).placeholder(R.drawable.second_house_default).into(this.houseImageView);
            }

            // 进入聊天，没说话的情况下
            sendAgentCardIfIdle();
        }
    }

    /**
     * Receives errors from loadHouse and does nothing with them, so a failed load leaves the
     * current group in place.
     */
    private void onLoadError(HttpError err) {

    }

    /**
     * The order matters: the chat input is handed the presenter, so initData must have run first.
     */
    private void initViews() {
        initTitleViews();

        initHouseCard();

        this.refreshLayout = (PtrFrameLayout) this.findViewById(R.id.ptr_layout);
        PullToRefreshHeaderView headerView = new PullToRefreshHeaderView(this);
        this.refreshLayout.setHeaderView(headerView);
        this.refreshLayout.addPtrUIHandler(headerView);
        this.refreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Pulling down asks the presenter for messages older than the first one shown, or
                // passes null when the list is empty.
                if (messages.size() > 0)
                    presenter.loadMoreMessages(messages.get(0));
                else
                    presenter.loadMoreMessages(null);
            }
        });

        listView = (ListView) findViewById(R.id.list_view);

        // The adapter gets the same messages list object, so later changes to the list show after
        // a notify.
        adapter = new MessageAdapter(this, messages, this.groupInfo, this);
        listView.setAdapter(adapter);
        adapter.setTextMessageListener((TextMessage.TextMessageListener) this);
        adapter.setAgentCardMessageListener((AgentCardMessage.AgentCardMessageListener) this);
        adapter.setAutoReplyMessageListener((AutoReplyMessage.AutoReplyMessageListener) this);


        this.chatInput = (ChatInput) findViewById(R.id.chat_input);
        this.chatInput.setChatPresenter(this.presenter);
        this.chatInput.setIsOwner(this.isOwner);
        // The chat input calls back here when it needs a login.
        this.chatInput.setChatInputListener(() -> openLogin());

        commonLayout = findViewById(R.id.common_language_layout);
        findViewById(R.id.common1).setOnClickListener(this);
        findViewById(R.id.common2).setOnClickListener(this);
        findViewById(R.id.common3).setOnClickListener(this);

        // showCommon only sets the starting state; addMessage and prependMessages hide the layout
        // once messages appear.
        if (this.showCommon) {
            showCommonLayout();
        } else {
            hideCommonLayout();
        }
    }

    /**
     * The card starts visible with top_arrow selected, which matches the toggle in onClick where a
     * selected arrow means a shown card.
     */
    private void initHouseCard() {
        houseCardView = findViewById(R.id.chat_house_card);
        houseCardView.setOnClickListener(this);
        houseCardView.setVisibility(View.VISIBLE);
        findViewById(R.id.top_arrow).setSelected(true);
        houseNameView = findViewById(R.id.house_name);
        houseAddressView = findViewById(R.id.house_address);
        housePriceView = findViewById(R.id.house_price);
        houseTypeView = findViewById(R.id.house_type);
        houseSizeView = findViewById(R.id.house_size);
        houseImageView = findViewById(R.id.house_img);
        findViewById(R.id.card_ask_agent).setOnClickListener(this);
        findViewById(R.id.card_deal_flow).setOnClickListener(this);
    }

    private void initTitleViews() {
        titleView = (TextView) findViewById(R.id.top_title);
        unreadNumView = findViewById(R.id.unread_num);
    }

    /**
     * The root layout reports soft keyboard changes to onShown and onHidden.
     */
    private void initListeners() {
        SoftKeyboardLayout keyboardLayout = (SoftKeyboardLayout) findViewById(R.id.root_layout);
        keyboardLayout.setOnSoftKeyboardListener(this);
        findViewById(R.id.left_layout).setOnClickListener(this);
        findViewById(R.id.top_arrow).setOnClickListener(this);

    }

    private void initData() {
        // The "groupInfo" extra must be present, because its house id is read on the next line.
        this.groupInfo = (GroupInfo) getIntent().getSerializableExtra("groupInfo");
        this.houseId = groupInfo.getHouseId();
        // The presenter is built from the intent's group and the lifecycle provider before any
        // view uses it.
        this.presenter = new ChatPresenter(this, groupInfo, getLifecycleProvider());
        isOwner = SessionManager.getInstance().getUserId().equals(groupInfo.getOwnerId());
        this.showCommon = getIntent().getBooleanExtra("showCommon", false);
    }

    /**
     * houseId must be a plain integer string here. The response is mapped into a GroupInfo and
     * applied on the main thread, and errors go to onLoadError.
     */
    private void loadHouse() {
        ContentApi.getInstance().getHouseGroup(Integer.valueOf(houseId))
                .map(GroupInfo::new)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(info -> {
                    applyGroupInfo(info);
                }, new ErrorConsumer(err -> this.onLoadError(err)));
    }

    /**
     * The new group id is set and the conversation id cleared before the presenter starts again,
     * so it starts against the new group.
     */
    private void applyGroupInfo(GroupInfo groupInfo) {
        this.groupInfo = groupInfo;
        presenter.setGroupId(groupInfo.getGroupId());
        presenter.setConversationId((String) null);
        presenter.start();
    }

    @Override
    public void onAgentCardClick(String taskId) {
        // Loads when nothing is cached or another card is clicked; the presenter's showAgent
        // callback then opens the detail screen.
        if (this.agent == null || !taskId.equals(loadedAgentId)) {
            loadedAgentId = taskId;
            presenter.loadAgent(taskId);
        } else {
            openAgentDetail(agent);
        }
    }

    /**
     * Only the agent id is passed, under "agent_id".
     */
    private void openAgentDetail(HouseAgent agent) {
        Intent intent = new Intent(this, AgentDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("agent_id", agent.getId());
        intent.putExtras(bundle);
        this.startActivity(intent);
    }

    /**
     * Needs the loaded house and shows a "loading" toast until then. It builds a local message
     * holding the house as JSON, with ext "AutoReplyItem" and the clicked position as desc
     * (position 2 gives "2"), marks it imported, stamps the current time and only appends it to
     * the list.
     */
    @Override
    public void onAutoReply(int position) {
        if (house == null) {
            ToastUtils.show(this, getString(R.string.icon_warning), "信息加载中", 0);
            return;
        }
        String jsonString = JSONObject.toJSONString(house);
        TIMMessage msg = new TIMMessage();
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(jsonString.getBytes());
        elem.setExt("AutoReplyItem".getBytes());
        elem.setDesc(String.valueOf(position));
        msg.addElement(elem);
        TIMMessageExt msgExt = new TIMMessageExt(msg);
        msgExt.convertToImportedMsg();
        msgExt.setTimestamp(System.currentTimeMillis());
        Message message = MessageFactory.getMessage(msg);
        addMessage(message);
    }

    /**
     * CLEAR_TOP returns to an existing conversation list screen instead of stacking a new one.
     */
    private void openConversation() {
        Intent intent = new Intent(this, ConversationActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void showCommonLayout() {
        commonLayout.setVisibility(View.VISIBLE);
    }

    private void hideCommonLayout() {
        commonLayout.setVisibility(View.GONE);
    }

    /**
     * Inserts the agent card only when the list is not empty, every message is from the current
     * user, and the first message is at least 120 seconds old. Now is in seconds, so a first
     * timestamp of 1000 with now 1100 gives 100 and no card, while now 1130 gives 130 and sends
     * it.
     */
    private void sendAgentCardIfIdle() {
        if (this.messages.size() == 0) return;
        boolean hasOtherSpeak = false;
        for (Message message : messages) {
            if (!message.isSelf()) {
                hasOtherSpeak = true;
                break;
            }
        }

        if (hasOtherSpeak) return;
        Message message = messages.get(0);
        long now = System.currentTimeMillis() / 1000;
        if (now - message.timestamp() < 120) return;
        sendAgentCard();
    }

    /**
     * Only called from showHouse after its null check, so house is set here. Without an advisory
     * agent nothing happens. Otherwise the card is saved into the presenter's conversation under
     * the sender "agent_card" and also appended to the list.
     */
    private void sendAgentCard() {
        if (house.getAdvisory_agent() == null) return;
        TIMMessage msg = new TIMMessage();
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(house.getAdvisory_agent().toJSONString().getBytes());
        elem.setExt("AgentCard".getBytes());
        elem.setDesc("");
        msg.addElement(elem);
        TIMMessageExt msgExt = new TIMMessageExt(msg);
        msgExt.convertToImportedMsg();
        msgExt.setTimestamp(System.currentTimeMillis());
        TIMConversation conversation = this.presenter.getConversation();
        new TIMConversationExt(conversation).saveMessage(msg, "agent_card", true);
        Message message = MessageFactory.getMessage(msg);
        addMessage(message);
    }

    /**
     * A custom element with no data and ext "AutoReply", marked imported and stamped with the
     * current time. It is only appended to the list and never sent or saved.
     */
    private void sendAutoReply() {
        TIMMessage msg = new TIMMessage();
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(null);
        elem.setExt("AutoReply".getBytes());
        elem.setDesc("");
        msg.addElement(elem);
        TIMMessageExt msgExt = new TIMMessageExt(msg);
        msgExt.convertToImportedMsg();
        msgExt.setTimestamp(System.currentTimeMillis());
        Message message = MessageFactory.getMessage(msg);
        addMessage(message);
    }

    /**
     * Does nothing when houseId is null or empty.
     */
    private void openHouseDetail() {
        if (StringUtils.isEmpty(houseId)) return;
        // The part after the last underscore goes into a local, so "a_123" opens 123 and houseId
        // itself is left unchanged. With no underscore, lastIndexOf gives -1 and the whole
        // string is kept.
        int index = houseId.lastIndexOf("_");
        String detailId = houseId.substring(index + 1, houseId.length());
        Intent intent = new Intent(this, HouseDetailActivity.class);
        // parseInt needs the part after the last underscore to be digits.
        intent.putExtra("houseId", Integer.parseInt(detailId));
        startActivity(intent);
    }

    @Override
    protected String getPageName() {
        return "聊天";
    }

    /**
     * Only redraws the list; the id is not used. runOnUiThread is needed because adapter
     * notifications must run on the main thread and the callback may come from another thread.
     */
    @Override
    public void onDataChanged(String id) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * The status and text are ignored; the list is only redrawn on the main thread.
     */
    @Override
    public void onStatusChanged(int status, String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void addMessage(Message message) {
        // A null message means "just redraw", which lets callers refresh after changing a message
        // in place.
        if (message == null) {
            adapter.notifyDataSetChanged();
        } else {
            hideCommonLayout();
            // Each message compares itself with the TIM message of the previous newest entry, or
            // with null for the first one, to decide whether to show a time; then the list scrolls
            // to the new last item.
            message.setIsShowTime(messages.size() == 0 ? null : messages.get(messages.size() - 1).getMessage());
            messages.add(message);
            adapter.notifyDataSetChanged();
            listView.setSelection(adapter.getCount() - 1);
        }

    }

    @Override
    public void removeMessage(String msgId) {
        // Removes every entry whose message id matches. The adapter is not notified here.
        Iterator<Message> iterator = messages.iterator();
        while (iterator.hasNext()) {
            Message message = iterator.next();
            if (message.getMessage().getMsgId().equals(msgId)) {
                iterator.remove();
            }
        }
    }

    @Override
    public void prependMessages(List<Message> msgs) {
        // msgs is expected newest first. Each insert at index 0 reverses it, so [C, B, A] before
        // an existing [D] gives [A, B, C, D], and each message takes its show-time from the next
        // element, the one placed just above it.
        if (msgs == null) return;
        int size = msgs.size();
        Message message;
        int position = 0;
        if (size > 0) {
            hideCommonLayout();
        }
        // Ends the pull-down animation even when no messages came back.
        refreshLayout.refreshComplete();
        for (int i = 0; i < size; i++) {
            message = msgs.get(i);
            if (message == null) continue;
            // Counts only non-null messages, so setSelection keeps the previously first message in
            // view just below the new ones.
            position++;
            if (i != (size - 1)) {
                message.setIsShowTime(msgs.get(i + 1).getMessage());
            }
            messages.add(0, message);
        }
        adapter.notifyDataSetChanged();
        listView.setSelection(position);
    }

    /**
     * If houseId is not an integer, the error is only printed and the dialog opens without a house
     * id.
     */
    @Override
    public void showAgentDialog(HouseAgent agent) {
        AgentDialog dlg = new AgentDialog(this, agent);
        try {
            dlg.setHouseId(Integer.parseInt(houseId));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        dlg.show();
    }

    @Override
    public void scrollToBottom() {
        // Scrolls to the count, one past the last index, which lands at the end of the list.
        listView.smoothScrollToPosition(adapter.getCount());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The order matters: initData creates the presenter, initViews wires it into the list and
     * input, and only then does the presenter start and the local auto-reply get appended.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        StatusBarUtil.setStatusBar(this, "white");
        this.initData();
        this.initViews();
        this.initListeners();

        presenter.start();

        sendAutoReply();
    }

    @Override
    protected void onResume() {
        // The presenter resumes before super and pauses after super, so it is active only between
        // the two calls.
        presenter.resume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.pause();
    }

    @Override
    protected void onDestroy() {
        // Glide requests are paused only on the main thread and before the activity counts as
        // destroyed; the presenter is torn down after super.
        if (Util.isOnMainThread() && !isDestroyed()) {
            Glide.with(this).pauseRequests();
        }
        super.onDestroy();
        presenter.destroy();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_layout:
                onBackPressed();
                break;
            // The arrow's selected state is the source of truth for the card: toggling it shows or
            // hides the card.
            case R.id.top_arrow:
                v.setSelected(!v.isSelected());
                houseCardView.setVisibility(v.isSelected() ? View.VISIBLE : View.GONE);
                break;
            case R.id.chat_house_card:
                openHouseDetail();
                break;
            case R.id.card_ask_agent:
                if (this.advisoryAgent != null) {
                    openAgentDetail(advisoryAgent);
                }
                break;
            case R.id.card_deal_flow:
                pushToDealFlow();
                break;
            // Each common-phrase button sends its own label text through the presenter as a new
            // message.
            case R.id.common1:
            case R.id.common2:
            case R.id.common3:
                TextView textView = findViewById(v.getId());
                String str = textView.getText().toString();
                TIMMessage msg = MessageFactory.getTIMMessage(str);
                presenter.sendMessage(msg);
                break;
        }
    }

    @Override
    public void onShown() {
        // Forwards keyboard-shown events to the chat input when it exists.
        if (chatInput != null) chatInput.onKeyboardShown();
    }

    @Override
    public void onHidden() {

    }

    /**
     * Opens the deal-flow page in a web view with the default nav bar and a white status bar.
     */
    @Override
    public void pushToDealFlow() {
        Intent intent = new Intent(this, CommonWebViewActivity.class);
        intent.putExtra("url", H5UrlBuilder.getDealFlowUrl());
        intent.putExtra("navBar", NavBar.defaultBar());
        intent.putExtra("statusBar", "white");
        startActivity(intent);
    }

    @Override
    public void pushToHouseManager() {
        // Checks only for null; an empty houseId would reach parseInt.
        if (houseId == null) return;

        // Same stripping as openHouseDetail, into a local, so houseId itself is left unchanged.
        int index = houseId.lastIndexOf("_");
        String houseIdFormat = houseId.substring(index + 1, houseId.length());

        Intent intent = new Intent(this, EditHouseActivity.class);
        // The edit screen gets the integer after the last underscore.
        intent.putExtra("houseId", Integer.parseInt(houseIdFormat));
        startActivity(intent);
    }

    @Override
    public void reportHouse() {
        HouseReportView reportView = new HouseReportView(this);
        // Passes houseId as a string without stripping any prefix, unlike the detail and edit
        // screens.
        reportView.setHouseId(houseId);
        reportView.show();
    }
}
