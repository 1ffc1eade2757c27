/*
 * Shows the user's group chat conversations, keeps the list current as messages arrive, and opens
 * a chat when a row is tapped. onCreate binds the views and adapter, then builds a
 * ConversationLoader that receives this activity, which implements ConversationListener. onResume
 * registers the loader and requests a load, and onPause unregisters it. The listener callbacks in
 * between change the list held by ConversationAdapter. showEmptyState swaps between that list and
 * an empty-state layout, and the network callbacks show or hide an error banner.
 */
package com.peldavik.house.chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.util.Util;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.peldavik.base.ui.view.loadmore.LoadMoreListViewContainer;
import com.peldavik.base.ui.view.navigation.NavigationListener;
import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.base.util.StatusBarUtil;
import com.peldavik.house.R;
import com.peldavik.house.city.CityManager;
import com.peldavik.house.data.model.Conversation;
import com.peldavik.house.data.model.GroupConversation;
import com.peldavik.house.data.model.GroupInfo;
import com.peldavik.house.data.model.Message;
import com.peldavik.house.listener.ConversationListener;
import com.peldavik.house.ui.activity.BaseActivity;
import com.peldavik.house.ui.view.ErrorHintView;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class ConversationActivity extends BaseActivity implements AdapterView.OnItemClickListener,
        NavigationListener, ConversationListener {

   private NavigationView navigationView;
   private ErrorHintView errorHintView;
   private LoadMoreListViewContainer loadMoreContainer;
   private ListView listView;
   private ConversationAdapter conversationAdapter;

   /**
    * Created in onCreate and registered and unregistered in onResume and onPause, so each
    * resume/pause cycle keeps exactly one registration.
    */
   private ConversationLoader loader;

   /**
    * Views of the empty-state layout, found in initViews and filled by showEmptyState when there
    * are no conversations.
    */
   private LinearLayout emptyLayout;
   private TextView messageText;
   private TextView remindText;
   private TextView retryText;
   private ImageView emptyImage;

    @Override
    protected void onNetworkDisconnected() {
        // The banner is only configured while hidden, so repeated disconnect events don't reset
        // it.
        if (errorHintView.getVisibility() == View.GONE) {
            errorHintView.setVisibility(View.VISIBLE);
            errorHintView.setErrorType(ErrorHintView.ErrorType.ERROR);
            errorHintView.setErrorMg(R.string.error_not_connect_hint);
        }
    }

    @Override
    protected void onNetworkConnected() {
        if (errorHintView.getVisibility() == View.VISIBLE) {
            errorHintView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadFinished() {

    }

    @Override
    public void showConversations(List<com.peldavik.house.data.model.Conversation> conversationList) {
        // A null list leaves both the adapter and the empty state exactly as they were.
        if (conversationList == null) {
            return;
        }

        // The list is sorted in place by Conversation's natural ordering. An empty list only hides
        // the list views and returns, so the adapter keeps whatever items it already had.
        Collections.sort(conversationList);
        if (conversationList.size() == 0) {
            showEmptyState(true);
            return;
        } else {
            showEmptyState(false);
        }

        conversationAdapter.setConversations(conversationList);

    }

    private void showEmptyState(boolean isEmpty) {

        if (isEmpty) {
            loadMoreContainer.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            // The image only loads while the activity is alive and on the main thread. It uses the
            // application context, so the request is not bound to this activity's lifecycle.
            if (!isDestroyed() && Util.isOnMainThread()) {
                Glide.with(getApplicationContext())
                        .load(R.drawable.no_chat)
                        .into(emptyImage);

            }
            messageText.setText("您还没有聊天消息");
            remindText.setText("快去找人聊房子聊人生吧");
        } else {
            emptyLayout.setVisibility(View.GONE);
            loadMoreContainer.setVisibility(View.VISIBLE);
            listView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void refreshList() {
        conversationAdapter.notifyDataSetChanged();
    }

    @Override
    public void removeConversation(final String groupId) {
        conversationAdapter.removeConversation(groupId);
    }

    @Override
    public void updateGroupInfo(GroupInfo groupInfo) {
        conversationAdapter.updateGroupInfo(groupInfo);
    }

    @Override
    protected String getPageName() {
        return "聊天记录";
    }
    @Override
    public void onBackClick() {
        onBackPressed();
    }
    @Override
    public void clearConversations() {
        conversationAdapter.clear();
    }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);
       setContentView(R.layout.activity_conversation_list);
       StatusBarUtil.setStatusBarStyle(this, "white");
       // initViews must run first, because initListeners attaches listeners to the list and
       // navigation views it finds.
       initViews();
       initLoader();
       initListeners();
   }

    private void initLoader() {
        loader = new ConversationLoader(this, getLifecycleProvider());
    }

    private void initViews() {
        navigationView = (NavigationView) findViewById(R.id.navigation);
        errorHintView = (ErrorHintView) findViewById(R.id.error_layout);
        loadMoreContainer = (LoadMoreListViewContainer) findViewById(R.id.load_more_container);

        emptyLayout = findViewById(R.id.mll_no_content);
        messageText = findViewById(R.id.mtv_msg);
        remindText = findViewById(R.id.mtv__msg_remind);
        retryText = findViewById(R.id.mtv_retry);
        emptyImage = findViewById(R.id.miv_no_content);

        listView = (ListView) findViewById(R.id.list_view);
        conversationAdapter = new ConversationAdapter(this);
        listView.setAdapter(conversationAdapter);
    }

    private void initListeners() {
        listView.setOnItemClickListener(this);
        navigationView.setOnNavigationListener(this);
    }

   @Override
   protected void onDestroy() {
       super.onDestroy();
   }

   @Override
   protected void onResume() {
       // The order is register, redraw the rows already in the adapter, then ask for a fresh load.
       // That pairs with the unregister in onPause.
       loader.register();
       conversationAdapter.notifyDataSetChanged();
       if (loader != null) {
           loader.loadConversations();
       }

      super.onResume();
   }

    @Override
   protected void onPause() {
       loader.unregister();
       super.onPause();
   }

   @Override
   public void onActivityLaunched(Bundle launchingBundle, Class launchingClass) {
   }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        // Only taps on a ConversationAdapter are handled, and each item is treated as a
        // GroupConversation. The tap does nothing while the group info isn't loaded yet or the
        // house is marked deleted.
        if (parent.getAdapter() instanceof ConversationAdapter) {
            GroupConversation conversation = (GroupConversation) parent.getAdapter().getItem(position);

            GroupInfo groupInfo = conversation.getGroupInfo();

            if (groupInfo == null) {
                return;
            }

            if (groupInfo.isHouseDelete()) {
                return;
            }

            Intent intent = new Intent(this, ChatActivity.class);
            // The conversation id is written into the GroupInfo before it travels to ChatActivity
            // as the "groupInfo" extra.
            groupInfo.setGroupId(conversation.getId());
            intent.putExtra("groupInfo", groupInfo);
            startActivity(intent);
        }
    }

    @Override
    public void onMessageReceived(Message message) {
       // A null message only redraws the current rows.
       if (message == null) {
          conversationAdapter.notifyDataSetChanged();
           return;
       }

        TIMConversation conversation = message.getMessage().getConversation();
        // Only group conversations are accepted. The peer id is split on "_", and its second part
        // must equal the current city id; for example, peer "g_12" passes only when the city id is
        // "12".
        if (conversation.getType() != TIMConversationType.Group) {
            return;
        }

        if (!conversation.getPeer().split("_")[1].equals(CityManager.getInstance().getCityId())) {
            return;
        }

        // A fresh GroupConversation is built as a lookup key. If an equal one is already in the
        // list, that existing object is reused, keeping its loaded group info, and removed, so it
        // is added back exactly once.
        GroupConversation addConversation = new GroupConversation(conversation);
        List<com.peldavik.house.data.model.Conversation> datas = conversationAdapter.getConversations();
        Iterator<Conversation> iterator = datas.iterator();
        while (iterator.hasNext()) {
            com.peldavik.house.data.model.Conversation data = iterator.next();
            if (addConversation.equals(data)) {
               addConversation = (GroupConversation) data;
                iterator.remove();
                break;
            }
        }

        GroupInfo groupInfo =  addConversation.getGroupInfo();
        // Missing group info asks the loader to fetch it. A conversation whose house is deleted
        // has all its messages marked read.
        if (groupInfo == null) {
            // group info not loaded yet
            loader.loadGroupInfo(addConversation.getId());
        } else if (groupInfo.isHouseDelete()) {
            addConversation.readAllMessage();
        }
        // This updates the last message and re-adds the conversation to the list returned by
        // getConversations. It then makes sure the list is visible and re-sorts, so the updated
        // entry moves to its ordered place before the redraw.
        addConversation.setLastMessage(message);
        datas.add(addConversation);
        showEmptyState(false);
        Collections.sort(datas);
        refreshList();
    }
}
