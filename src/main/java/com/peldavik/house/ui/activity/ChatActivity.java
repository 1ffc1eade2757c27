/*
 * Runs a group chat bound to one GroupInfo passed in the intent, with a summary of the related
 * house in a panel that folds open. onCreate builds a ChatPresenter from the group and starts it.
 * The presenter then calls back into the ChatView methods here to add single messages, insert
 * history batches at the head, show the house and refresh group data. The messages list is shared
 * with the ChatAdapter, so every change to it is followed by notifyDataSetChanged. Taps on agent
 * cards, user portraits and failed messages open dialogs, and the panel buttons lead to house
 * detail, the advisory agent or web pages.
 */
package com.peldavik.house.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tencent.TIMCallBack;
import com.tencent.TIMConversationType;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.peldavik.cordovaplugin.navbar.NavBar;
import com.peldavik.cordovaplugin.view.dialog.ConfirmDialog;
import com.peldavik.house.R;
import com.peldavik.house.Zhen22Application;
import com.peldavik.house.api.ApiUrls;
import com.peldavik.house.presenter.ChatPresenter;
import com.peldavik.house.view.ChatView;
import com.peldavik.house.model.AgentCardMessage.AgentCardMessageListener;
import com.peldavik.house.model.GroupInfo;
import com.peldavik.house.model.HintMessage.HintClickListener;
import com.peldavik.house.model.House;
import com.peldavik.house.model.HouseAgent;
import com.peldavik.house.model.Message;
import com.peldavik.house.model.MessageFactory;
import com.peldavik.house.model.TextMessage.TextMessageListener;
import com.peldavik.house.model.User;
import com.peldavik.house.stats.DataTasks;
import com.peldavik.house.ui.adapter.ChatAdapter;
import com.peldavik.house.ui.dialog.AgentDialog;
import com.peldavik.house.ui.dialog.OwnerDialog;
import com.peldavik.house.ui.view.HouseReportView;
import com.peldavik.house.ui.view.chatinput.ChatInput;
import com.peldavik.house.ui.view.chatinput.SoftKeyboardLayout;
import com.peldavik.house.ui.view.loadmore.PullToRefreshHeaderView;
import com.peldavik.base.util.StatusBarUtil;
import com.peldavik.base.util.StringUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ChatActivity extends BaseActivity
        implements View.OnClickListener, ChatView, AgentCardMessageListener,
        HintClickListener, TextMessageListener, SoftKeyboardLayout.SoftKeyboardListener {
    private static final String TAG = "ChatActivity";

    private ListView messageList;
    ChatAdapter messageAdapter;
    ChatPresenter chatPresenter;
    private PtrFrameLayout refreshLayout;
    private ChatInput chatInput;
    private TextView titleView;
    private View morePanel;
    private TextView houseNameView;
    private TextView addressView;
    private TextView priceView;
    private TextView layoutView;
    private TextView areaView;
    private ImageView coverView;
    private HouseAgent advisoryAgent;
    private HouseAgent agent;
    private String loadedAgentId;
    private String houseId;
    private House house;
    private TextView groupNameView;
    private GroupInfo groupInfo;
    private User houseOwner;
    private User customer;
    private boolean isOwner;
    private TextView unreadBadge;

    /**
     * Owned by this activity but read by ChatAdapter; changes here are shown only after
     * notifyDataSetChanged.
     */
    List<Message> messages = new ArrayList<>(); //所有聊天信息的列表

    /**
     * The listener is given the dialog so it can act on it.
     */
    private void showUserDialog(User user, boolean owner) {
        OwnerDialog ownerDialog = new OwnerDialog(this, user, owner, true);
        ownerDialog.show();
        ownerDialog.setOnActionListener(new UserDialogListener(this, ownerDialog));
    }

    private void initChatViews() {
        initTitleViews();

        initBottomViews();

        refreshLayout = (PtrFrameLayout) findViewById(R.id.chat_refresh_layout);
        PullToRefreshHeaderView header = new PullToRefreshHeaderView(this);
        refreshLayout.setHeaderView(header);
        refreshLayout.addPtrUIHandler(header);
        // Pull-to-refresh is handled by RefreshHandler, and its batch of history is delivered
        // through showMessages, which ends the refresh animation.
        refreshLayout.setPtrHandler(new RefreshHandler(this));

        messageList = (ListView) findViewById(R.id.chat_message_list);
        messageAdapter = new ChatAdapter(this, messages, groupInfo, this);
        messageList.setAdapter(messageAdapter);
        messageAdapter.setTextMessageListener((TextMessageListener) this);
        messageAdapter.setAgentCardMessageListener((AgentCardMessageListener) this);

        chatInput = (ChatInput) findViewById(R.id.chat_input);
        chatInput.setChatPresenter(chatPresenter);
        chatInput.setIsOwner(isOwner);
    }

    /**
     * Builds a new TIMMessage from copies of the failed message's elements, removes the failed
     * entry from both the list and local storage, then sends the copy through the presenter.
     */
    final void resendMessage(TIMMessage msg) {
        TIMMessage message = new TIMMessage();
        long count = msg.getElementCount();
        for (int i = 0; i < count; i++) {
            message.addElement(msg.getElement(i));
        }

        // Matches by message id. The break right after remove is needed, because carrying on with
        // this for-each after removing an item would throw ConcurrentModificationException.
        for (Message item : messages) {
            if (item.getMessage().getMsgId().equals(msg.getMsgId())) {
                messages.remove(item);
                break;
            }
        }

        msg.remove();
        chatPresenter.sendMessage(message);
    }

    private void initBottomViews() {
        morePanel = findViewById(R.id.more_panel);
        morePanel.setOnClickListener(this);
        morePanel.setVisibility(View.GONE);

        houseNameView = (TextView) findViewById(R.id.house_name_view);
        addressView = (TextView) findViewById(R.id.address_view);
        priceView = (TextView) findViewById(R.id.price_view);
        layoutView = (TextView) findViewById(R.id.layout_view);
        areaView = (TextView) findViewById(R.id.area_view);
        coverView = (ImageView) findViewById(R.id.cover_view);
        findViewById(R.id.advisory_button).setOnClickListener(this);
        findViewById(R.id.deal_flow_button).setOnClickListener(this);
    }

    private void initTitleViews() {
        titleView = (TextView) findViewById(R.id.title_view);

        groupNameView = (TextView) findViewById(R.id.group_name_view);

        unreadBadge = (TextView) findViewById(R.id.unread_badge);

        String groupName = getIntent().getStringExtra("groupName");
        if (StringUtils.isNotEmpty(groupName)) {
            groupNameView.setText(groupName);
        }
    }

    private void initListeners() {
        SoftKeyboardLayout softKeyboardLayout = (SoftKeyboardLayout) findViewById(R.id.root_layout);
        softKeyboardLayout.setOnSoftKeyboardListener(this);

        findViewById(R.id.back_button).setOnClickListener(this);
        findViewById(R.id.more_button).setOnClickListener(this);
        titleView.setOnClickListener(this);
    }

    private void initData() {
        // The intent must carry a groupInfo extra; getHouseId is called on it straight away.
        groupInfo = (GroupInfo) getIntent().getSerializableExtra("groupInfo");
        houseId = groupInfo.getHouseId();
        chatPresenter = new ChatPresenter(this, groupInfo, TIMConversationType.Group);
        // The user counts as owner when their app user id equals the group's owner id;
        // updateGroupInfo repeats this check when new group data arrives.
        isOwner = Zhen22Application.getInstance().getUserId().equals(groupInfo.getOwnerId());
    }

    private void checkLogin() {
        // 判断TIM是否在线
        String loginUserId = TIMManager.getInstance().getLoginUser();
        // An empty or null IM login triggers a fresh IM login with no callback; the result is not
        // awaited here.
        if (StringUtils.isEmpty(loginUserId)) { // 未登录,自动登录IM
            DataTasks.loginIm((TIMCallBack) null);
        }
    }

    private void openConversationList() {
        Intent intent = new Intent(this, ConversationActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void openHouseDetail() {
        if (!StringUtils.isEmpty(houseId)) {
            // Keeps the part after the last underscore and parses it as the numeric detail id. For
            // example, "x_123" gives 123, an id with no underscore is used whole, and a
            // non-numeric tail throws NumberFormatException.
            int index = houseId.lastIndexOf("_");
            String detailId = houseId.substring(index + 1, houseId.length());
            Intent intent = new Intent(this, HouseDetailActivity.class);
            intent.putExtra("houseId", Integer.parseInt(detailId));
            if (house != null) {
                intent.putExtra("house", house);
            }
            startActivity(intent);
        }
    }

    @Override
    public void updateUnreadCount() {
        long count = DataTasks.getUnreadCount();
        // The badge is hidden for zero or a negative count. For example, 5 uses the small
        // background with "5", 42 uses the wide background with "42", and 150 uses the wide
        // background with "99+".
        if (count <= 0) {
            unreadBadge.setVisibility(View.GONE);
        } else {
            unreadBadge.setVisibility(View.VISIBLE);
            // 红点背景
            String unreadNum = String.valueOf(count);
            if (count < 10) {
                unreadBadge.setBackgroundResource(R.drawable.tab_unread);
            } else {
                unreadBadge.setBackgroundResource(R.drawable.tab_unread_par);
                if (count > 99) {
                    unreadNum = "99+";
                }
            }
            unreadBadge.setText(unreadNum);
        }
    }

    @Override
    public void onError(int code, String desc) {
        // The error code and description are not passed on; ErrorRunnable runs on the UI thread.
        runOnUiThread(new ErrorRunnable(this));
    }

    @Override
    public void navigateTo(Bundle params, Class clazz) {

    }

    @Override
    public void showMessage(TIMMessage timMessage) {

        // A null message only redraws the list, which picks up changes made to existing entries.
        if (timMessage == null) {
            //消息为空时仅刷新列表
            messageAdapter.notifyDataSetChanged();

        } else {
            //获得消息，并加入聊天窗口
            Message mMessage = MessageFactory.getMessage(timMessage);
            if (mMessage != null) {
                // The first message has no earlier message to compare with and gets null. Any
                // later one is compared with the current last message to decide whether to show a
                // time, and the list then scrolls to the new bottom.
                if (messages.size() == 0) {
                    mMessage.setIsShowTime(null);
                } else {
                    mMessage.setIsShowTime(messages.get(messages.size() - 1).getMessage());
                }
                messages.add(mMessage);
                messageAdapter.notifyDataSetChanged();
                messageList.setSelection(messageAdapter.getCount() - 1);
            }
        }
    }

    @Override
    public void updateGroupInfo(GroupInfo group) {
        groupInfo = group;
        houseId = groupInfo.getHouseId();
        isOwner = Zhen22Application.getInstance().getUserId().equals(groupInfo.getOwnerId());
        chatInput.setIsOwner(isOwner);
        messageAdapter.setGroupInfo(groupInfo);
    }

    @Override
    public void showHouse(House newHouse) {
        house = newHouse;
        if (house != null) {
            houseOwner = house.getUser();
            advisoryAgent = house.getAdvisory_agent();

            groupNameView.setText(house.getName());
            houseNameView.setText(house.getName());
            // Integer division truncates to units of ten thousand, for example 1259999 becomes
            // "125万".
            long priceWan = house.getPrice() / 10000;
            priceView.setText(priceWan + "万");
            layoutView.setText(house.getRooms() + "室" + house.getHalls() + "厅" + house.getWashrooms() + "卫");
            areaView.setText(house.getArea() + "㎡");

            // District and business are joined with a space. With only a district the text keeps a
            // trailing space, and with neither it is empty.
            String address = "";
            String district = house.getDistrict();
            if (StringUtils.isNotEmpty(district)) {
                address += district + " ";
            }
            String business = house.getBusiness();
            if (StringUtils.isNotEmpty(business)) {
                address += business;
            }
            addressView.setText(address);


            String coverUrl = house.getCover();
            boolean destroyed = isDestroyed();
            // The cover is loaded only on the main thread of an activity that is not destroyed,
            // through the application context.
            if (StringUtils.isNotEmpty(coverUrl) && com.bumptech.glide.util.Util.isOnMainThread() && !destroyed) {
                Glide.with(getApplicationContext())
                        .load(coverUrl)
                        .placeholder(R.drawable.workflow_icon_document).into(coverView);
            }
        }
    }

    @Override
    public void onAgentLoaded(HouseAgent newAgent) {
        this.agent = newAgent;
        if (this.agent != null) {
            showAgentDialog(this.agent);
        }
    }

    @Override
    public void showMessages(List<TIMMessage> list) {
        refreshLayout.refreshComplete();

        int newMsgCount = 0;
        // Each converted message is inserted at index 0, so the batch ends up in reverse order.
        // Each entry except the last is given the next list entry to compare times with; entries
        // that MessageFactory cannot convert are skipped and not counted.
        for (int i = 0; i < list.size(); i++) {
            Message message = MessageFactory.getMessage(list.get(i));
            if (message != null) {
                newMsgCount++;
                //将消息插到头部
                if (i != list.size() - 1) {
                    message.setIsShowTime(list.get(i + 1));
                    messages.add(0, message);
                } else {
                    messages.add(0, message);
                }
            }
        }
        messageAdapter.notifyDataSetChanged();
        // Selecting the position equal to the number of inserted items keeps the previously first
        // message in view. For example, 3 new items put the old head at position 3.
        messageList.setSelection(newMsgCount);
    }

    @Override
    public void scrollToBottom() {
        messageList.smoothScrollToPosition(messageAdapter.getCount());
    }

    @Override
    public void onMessageReceived(TIMMessage message) {
        // Only a NewMessageRunnable posted to the UI thread is created here; the received message
        // is not passed to it.
        runOnUiThread(new NewMessageRunnable(this));
    }

    @Override
    public void showAgentDialog(HouseAgent agent) {
        AgentDialog agentDialog = new AgentDialog(this, agent);
        agentDialog.show();
    }

    @Override
    public void finishView() {

    }

    @Override
    public void onAgentCardClick(String agentId) {
        // The loaded agent is cached and shown again for later clicks on the same agent's card.
        if (agent == null || loadedAgentId == null || !loadedAgentId.equals(agentId)) {
            // Clearing agent makes sure onAgentLoaded shows the dialog for the new id. Clicking
            // the same card again after it loads reuses the cached agent without another request.
            agent = null;
            loadedAgentId = agentId;
            chatPresenter.loadAgent(agentId);
        } else {
            showAgentDialog(agent);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_button:
                onBackPressed();
                break;
            case R.id.title_view:
                openConversationList();
                break;
            case R.id.more_button:
                // Toggles the button's selected state: the first tap opens the more panel and the
                // next one closes it.
                v.setSelected(!v.isSelected());
                if (v.isSelected()) {
                    morePanel.setVisibility(View.VISIBLE);
                    break;
                }
                if (!v.isSelected()) {
                    morePanel.setVisibility(View.GONE);
                }
                break;
            case R.id.more_panel:
                openHouseDetail();
                break;
            case R.id.advisory_button:
                // Taps do nothing until showHouse has supplied an advisory agent.
                if (advisoryAgent != null) {
                    showAgentDialog(advisoryAgent);
                }
                break;
            case R.id.deal_flow_button:
                pushToDealFlow();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);

        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.green_primary));

        initData();
        initChatViews();
        initListeners();
        chatPresenter.start();
    }

    @Override
    protected void onDestroy() {
        // Glide requests are paused while the activity is not yet marked destroyed, since
        // Glide.with on a destroyed activity throws. The presenter is stopped and detached after
        // super.onDestroy.
        if (com.bumptech.glide.util.Util.isOnMainThread() && !isDestroyed()) {
            Glide.with(this).pauseRequests();
        }
        super.onDestroy();
        chatPresenter.stop();
        chatPresenter.detachView();
    }

    @Override
    public void onHidden() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Messages are marked read each time the screen leaves the foreground.
        chatPresenter.readMessages();
    }

    @Override
    protected void onResume() {
        // The IM login check runs on every resume, before the superclass resume.
        checkLogin();
        super.onResume();
    }

    @Override
    public void onSendFailClick(TIMMessage message) {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setTitleAndMessage(R.string.resend_dialog_title, R.string.confirm_resend_message);
        dialog.setConfirmText(R.string.common_confirm);
        dialog.show();
        // ResendDialogListener receives the dialog and the failed message.
        dialog.setOnConfirmListener(new ResendDialogListener(this, dialog, message));
    }

    @Override
    public void onShown() {
        if (chatInput != null) {
            chatInput.onKeyboardShown();
        }
    }

    @Override
    public void onUserPortraitClick(String userId) {
        // Portraits do nothing without a customer id. The customer's card is built from group data
        // once and cached in customer.
        if (groupInfo.getCustomerId() == null) {
            return;
        }
        if (userId.equals(groupInfo.getCustomerId())) {
            if (customer == null) {
                customer = new User();
                customer.setId(userId);
                customer.setName(groupInfo.getCustomerName());
                customer.setCreate_time(groupInfo.getCustomerCreateTime());
                customer.setHeadimgurl(groupInfo.getCustomerPortrait());
                customer.setChat_ratio(groupInfo.getCustomerReplyDegree());
            }
            showUserDialog(customer, false);
        } else if (house != null) {
            // The owner comes from the house if it has a user; otherwise it is built from group
            // data. Either way it is cached, and nothing is shown while house is null.
            if (houseOwner == null) {
                houseOwner = house.getUser();
                if (houseOwner == null) {
                    houseOwner = new User();
                    houseOwner.setId(userId);
                    houseOwner.setName(groupInfo.getOwnerName());
                    houseOwner.setCreate_time(groupInfo.getOwnerCreateTime());
                    houseOwner.setHeadimgurl(groupInfo.getOwnerPortrait());
                    houseOwner.setChat_ratio(groupInfo.getOwnerReplyDegree());
                }
            }
            showUserDialog(houseOwner, true);
        }
    }

    @Override
    public void pushToDealFlow() {
        Intent workflowIntent = new Intent(this, WebLoaderActivity.class);
        workflowIntent.putExtra("url", ApiUrls.getDealFlowUrl());
        workflowIntent.putExtra("navBar", NavBar.getDealFlowNavBar());
        startActivity(workflowIntent);
    }

    @Override
    public void pushToHouseManager() {
        if (houseId != null) {
            // Uses the same last-underscore rule as openHouseDetail, but passes the id as text to
            // the house manager URL.
            int index = houseId.lastIndexOf("_");
            String housId = houseId.substring(index + 1, houseId.length());

            String url = ApiUrls.getHouseManagerUrl(housId);
            Intent manageIntent = new Intent(this, WebLoaderActivity.class);
            manageIntent.putExtra("url", url);
            manageIntent.putExtra("navBar", NavBar.getHouseManagerNavBar());

            startActivity(manageIntent);
        }
    }

    @Override
    public void reportHouse() {
        HouseReportView houseReportView = new HouseReportView(this);
        // houseId may still be null if the group had none.
        houseReportView.setHouseId(houseId);
        houseReportView.show();
    }
}
