/*
 * Shows the user's group chat conversations and opens a chat when one is tapped. A
 * ConversationPresenter supplies the full list through showConversations and pushes single
 * messages through updateMessage. updateMessage moves the matching conversation to its sorted
 * place and asks the presenter for group details it lacks; those details come back through
 * onGroupInfoLoaded. One list object is shared with the adapter and changed in place, and each
 * change ends with notifyDataSetChanged. Empty-state views take the list's place whenever it is
 * empty.
 */
package com.peldavik.house.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMGroupCacheInfo;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.peldavik.house.R;
import com.peldavik.house.Zhen22Application;
import com.peldavik.house.listener.ConversationListener;
import com.peldavik.house.model.Conversation;
import com.peldavik.house.model.GroupConversation;
import com.peldavik.house.model.GroupInfo;
import com.peldavik.house.model.MessageFactory;
import com.peldavik.house.presenter.ConversationPresenter;
import com.peldavik.house.stats.DataTasks;
import com.peldavik.house.ui.adapter.ConversationAdapter;
import com.peldavik.house.ui.view.ErrorHintView;
import com.peldavik.house.ui.view.NavigationView;
import com.peldavik.base.ui.view.loadmore.LoadMoreListViewContainer;
import com.peldavik.base.util.StatusBarUtil;
import com.peldavik.base.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 会话列表
 */
public class ConversationActivity extends BaseActivity implements
        AdapterView.OnItemClickListener,
        NavigationView.OnNavigationListener,
        ConversationListener {
    private NavigationView navigationView;
    private LoadMoreListViewContainer loadMoreContainer;
    private ListView conversationListView;
    private ConversationAdapter adapter;
    /**
     * The adapter holds this exact list, so it is only cleared and refilled, never reassigned; a
     * new object would leave the adapter showing stale rows.
     */
    private List<Conversation> conversations = new ArrayList<>();
    private LinearLayout emptyLayout;
    private TextView emptyTitleView;
    private TextView emptySubtitleView;
    private TextView emptyActionView;
    private ImageView emptyImageView;
    ErrorHintView emptyHintView;
    ConversationPresenter presenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.primary_color));
        // initViews runs first so the adapter and the empty-state views exist before the presenter
        // is asked for conversations; showConversations and updateEmptyState use them.
        initViews();
        initPresenter();
        bindListeners();
    }

    @Override
    protected void onResume() {
        adapter.notifyDataSetChanged();
        loadConversations();
        super.onResume();
    }


    @Override
    protected void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }

    private void loadConversations() {
        if (!StringUtils.isEmpty(TIMManager.getInstance().getLoginUser())) {
            return;
        }
        DataTasks.execute(new ConversationTaskCallback(this));
    }

    /**
     * Swaps the list container and the empty layout by list size; at size 0 it also fills in the
     * placeholder image and texts.
     */
    private void updateEmptyState(List<Conversation> conversationList) {
        Log.v("yxy", "conversationList" + conversationList.size());
        if (conversationList.size() == 0) {
            loadMoreContainer.setVisibility(View.GONE);
            conversationListView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            // Glide is called only while the activity is alive and on the main thread, and it
            // loads through the application context.
            if (!isDestroyed() && com.bumptech.glide.util.Util.isOnMainThread()) {
                Glide.with(getApplicationContext()).load(Integer.valueOf(R.mipmap.my_messages))
                        .into(emptyImageView);
            }
            emptyTitleView.setText("您还没有聊天消息");
            emptySubtitleView.setText("快去找人聊房子聊人生吧");
        } else {
            emptyLayout.setVisibility(View.GONE);
            loadMoreContainer.setVisibility(View.VISIBLE);
            conversationListView.setVisibility(View.VISIBLE);
        }
    }

    private void initPresenter() {
        presenter = new ConversationPresenter();
        presenter.setListener(this);
        presenter.getConversations();
    }

    private void initViews() {
        navigationView = (NavigationView) findViewById(R.id.navigation_view);
        emptyHintView = (ErrorHintView) findViewById(R.id.empty_view);
        loadMoreContainer = (LoadMoreListViewContainer) findViewById(R.id.load_more_list_container);

        emptyLayout = (LinearLayout) findViewById(R.id.empty_message_layout);
        emptyTitleView = (TextView) findViewById(R.id.empty_title);
        emptySubtitleView = (TextView) findViewById(R.id.empty_subtitle);
        emptyActionView = (TextView) findViewById(R.id.empty_action);
        emptyImageView = (ImageView) findViewById(R.id.empty_image);
        conversationListView = (ListView) findViewById(R.id.conversation_list);
        adapter = new ConversationAdapter(this,
                R.layout.list_item_conversation, conversations);
        conversationListView.setAdapter(adapter);
    }

    private void bindListeners() {
        conversationListView.setOnItemClickListener(this);
        navigationView.setOnNavigationListener(this);
        TIMManager.getInstance().setConnectionListener(new ConnectionStateListener(this));
    }

    @Override
    public void updateMessage(TIMMessage msg) {
        // A null message only redraws the current rows and leaves the list unchanged.
        if (msg == null) {
            adapter.notifyDataSetChanged();
            return;
        }
        TIMConversation timConversation = msg.getConversation();
        // 非群消息、非当前登录用户消息不显示
        if (timConversation.getType() != TIMConversationType.Group
                || !timConversation.getPeer().split("_")[1].equals(Zhen22Application.getInstance().getUserId())) {
            return;
        }

        GroupConversation groupConversation = new GroupConversation(timConversation);

        // An equal conversation already in the list is reused, keeping its group info, and removed
        // so that the add below puts it back exactly once.
        for (Iterator<Conversation> iterator = conversations.iterator(); iterator.hasNext(); ) {
            Conversation conversation = iterator.next();
            if (groupConversation.equals(conversation)) {
                groupConversation = (GroupConversation) conversation;
                iterator.remove();
                break;
            }
        }
        // Group details are fetched lazily; the presenter's reply reaches onGroupInfoLoaded, which
        // attaches them and refreshes the rows.
        if (groupConversation.getGroupInfo() == null) {
            presenter.getGroupInfo(groupConversation.getId());
        }
        groupConversation.setLastMessage(MessageFactory.getMessage(msg));
        conversations.add(groupConversation);
        // The whole list is re-sorted by Conversation's natural order after each message.
        Collections.sort(conversations);
        updateEmptyState(conversations);
        refreshList();
    }

    @Override
    public void refreshList() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void refresh() {
    }

    @Override
    public void onGroupInfoLoaded(GroupInfo groupInfo) {
        String groupId = groupInfo.getGroupId();
        // Attaches the info to the first conversation whose id matches; the cast assumes every
        // entry is a GroupConversation.
        for (Conversation conversation : conversations) {
            if (conversation.getId().equals(groupId)) {
                ((GroupConversation) conversation).setGroupInfo(groupInfo);
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onGroupCacheUpdated(TIMGroupCacheInfo groupCacheInfo) {
    }

    @Override
    public void removeConversation(String id) {
        // Entries with a null id are skipped so equals is never called on null; only the first
        // match is removed.
        for (Iterator<Conversation> iterator = conversations.iterator(); iterator.hasNext(); ) {
            Conversation conversation = iterator.next();
            if (conversation.getId() == null) {
                continue;
            }
            if (conversation.getId().equals(id)) {
                iterator.remove();
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public void showConversations(List<Conversation> conversationList) {
        conversations.clear();
        // The incoming list is sorted before it is copied into the shared list, so the adapter
        // sees it already ordered.
        Collections.sort(conversationList);
        conversations.addAll(conversationList);
        updateEmptyState(conversationList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void openActivity(Bundle params, Class targetActivity) {

    }

    /**
     * 会话消息点击
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The position maps straight into the conversations list that the adapter displays.
        GroupConversation conversation = (GroupConversation) conversations.get(position);
        GroupInfo groupInfo = conversation.getGroupInfo();
        // A conversation with no loaded info gets a blank GroupInfo, so the deleted-house check
        // and the group id assignment still work.
        if (groupInfo == null) {
            groupInfo = new GroupInfo();
        }
        // Taps on conversations whose house is flagged deleted are ignored.
        if (groupInfo.isHouseDelete()) {
            return;
        }
        Intent intent = new Intent(this, ChatActivity.class);
        // The group id always comes from the conversation, even when the info object was just
        // created blank.
        groupInfo.setGroupId(conversation.getId());
        intent.putExtra("groupInfo", groupInfo);
        startActivity(intent);
    }

    @Override
    public void onLeftClick() {
        onBackPressed();
    }

    @Override
    public void onRightClick() {
    }

    @Override
    public void onSearchViewClick() {
    }
}
