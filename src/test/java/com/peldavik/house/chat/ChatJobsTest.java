package com.peldavik.house.chat;

import static com.peldavik.house.JobTestSupport.freshConversationViewModel;
import static com.peldavik.house.JobTestSupport.nextStarted;
import static com.peldavik.house.JobTestSupport.pump;
import static com.peldavik.house.JobTestSupport.screenText;
import static com.peldavik.house.JobTestSupport.viewText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldavik.chatuikit.conversation.ConversationActivity;
import com.peldavik.chatuikit.conversation.ConversationInputPanel;
import com.peldavik.chatuikit.conversationlist.ConversationListViewModel;
import com.peldavik.chatuikit.data.db.IMDataBase;
import com.peldavik.chatuikit.data.db.entity.TbConversation;
import com.peldavik.chatuikit.remote.ChatManager;
import com.peldavik.house.R;
import com.peldavik.house.chat.view.ConversationListActivity;
import com.peldavik.house.secondhouse.HouseDetailActivity;
import com.peldavik.house.stub.server.ServerMain;
import com.peldavik.house.webview.FindWebViewActivity;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

import app.urlscheme.UrlSchemeUtils;

import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Chat with agents over the WebSocket stand-in: a conversation, its messages both ways, the conversation list. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {

    /** The agent's side of the chat: a second client of the same server. */
    public static class AgentSide extends WebSocketClient {
        final List<String> received = new CopyOnWriteArrayList<>();
        final String uid;

        public AgentSide(String uid) throws Exception {
            super(new URI(System.getProperty("house.server.ws")));
            this.uid = uid;
            connectBlocking();
            send("{\"type\":\"init\",\"user_id\":\"" + uid + "\",\"user_type\":\"1\"}");
        }

        public void say(String toUid, String text) {
            send("{\"type\":\"chat\",\"from\":{\"user_id\":\"" + uid + "\",\"user_type\":\"1\"},"
                    + "\"to\":{\"user_id\":\"" + toUid + "\",\"user_type\":\"2\",\"content\":\"" + text + "\",\"content_type\":\"text\"}}");
        }

        @Override public void onOpen(ServerHandshake handshake) { }
        @Override public void onMessage(String message) { received.add(message); }
        @Override public void onClose(int code, String reason, boolean remote) { }
        @Override public void onError(Exception ex) { }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        ServerMain.start();
    }

    /** Zhen22Application has set up the account proxy and ChatManager; the user signs in as the app does. */
    @Before
    public void signIn() {
        SignIn.seedUser();
    }

    /** Job 104: a discover page's chat link opens the conversation with that user. */
    @Test
    public void discoverChatLinkOpensConversation() throws Exception {
        freshConversationViewModel();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FindWebViewActivity.openUrl(host, "https://m.house.example/knowledge/1", "买二手房要看哪些证件");
        FindWebViewActivity page = Robolectric.buildActivity(FindWebViewActivity.class, nextStarted()).setup().get();
        assertTrue(page.shouldOverrideUrlLoading("https://m.houseapp.example/chat?user_id=9001"));
        Intent[] chat = new Intent[1];
        assertTrue(pump(() -> (chat[0] = nextStarted()) != null, 10000));
        assertEquals(ConversationActivity.class.getName(), chat[0].getComponent().getClassName());
        assertEquals(9001L, ((TbConversation) chat[0].getSerializableExtra(ConversationActivity.Companion.getConversationParamsKey())).getTo_uid());
    }

    /** Taps 在线聊 on a second-hand detail's agent bar (once the agent named shows) and opens the conversation it starts. */
    public static Activity chatFromDetail(ActivityController<HouseDetailActivity> detail, String agentName) {
        View agentBar = detail.get().findViewById(R.id.acbAgent);
        assertTrue(pump(() -> viewText(agentBar).contains(agentName), 10000));
        ArrayList<View> chatButton = new ArrayList<>();
        agentBar.findViewsWithText(chatButton, "在线聊", View.FIND_VIEWS_WITH_TEXT);
        chatButton.get(0).performClick();
        Intent[] chat = new Intent[1];
        assertTrue(pump(() -> (chat[0] = nextStarted()) != null, 10000));
        detail.pause().stop(); // the conversation is in front
        return Robolectric.buildActivity(ConversationActivity.class, chat[0]).setup().get();
    }

    /**
     * Job 85: the chat from a second-hand detail's agent bar opens the conversation with the house's agent, titled
     * with the agent's name; the user's message reaches the server (and the agent) and shows, the agent's reply shows
     * and, read there, is no unread in the conversation list.
     * Job 16's chat: the house card the detail attaches (its house id as house_code) comes back as that house's card.
     * The wake lock the chat takes at the start ends within ten minutes.
     */
    @Test
    public void chatWithAgent() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AgentSide agent = new AgentSide("3");
        freshConversationViewModel();
        ActivityController<HouseDetailActivity> detail = Robolectric.buildActivity(HouseDetailActivity.class,
                UrlSchemeUtils.getIntent("zhen22://second_house/detail?house_id=1003&city_id=4101", app)).setup();
        Activity activity = chatFromDetail(detail, "张伟");
        assertTrue(screenText(activity).contains("张伟"));
        ConversationInputPanel panel = activity.findViewById(R.id.inputPanel);
        panel.editText.setText("这套房还在吗");
        panel.sendButton.performClick();
        assertTrue(pump(() -> agent.received.stream().anyMatch(m -> m.contains("这套房还在吗")), 10000));
        assertTrue(pump(() -> screenText(activity).contains("这套房还在吗"), 10000));

        agent.say("1", "还在，欢迎看房");
        assertTrue(pump(() -> screenText(activity).contains("还在，欢迎看房"), 10000));
        ChatHelper.openConversationList(activity);
        RecyclerView rows = Robolectric.buildActivity(ConversationListActivity.class, nextStarted()).setup().get().findViewById(R.id.recyclerView);
        assertTrue(pump(() -> rows.getChildCount() > 0 && viewText(rows.getChildAt(0)).contains("张伟")
                && !rows.getChildAt(0).findViewById(R.id.unreadCountTextView).isShown(), 10000));

        ViewGroup card = activity.findViewById(R.id.topLayout);
        assertEquals("[二手房]锦艺城 4室2厅 学区房 业主急售  发送", ((TextView) card.getChildAt(card.getChildCount() - 1)).getText().toString());
        card.getChildAt(card.getChildCount() - 1).performClick();
        assertTrue(pump(() -> screenText(activity).contains("锦艺城 4室2厅 学区房 业主急售 | 中原区 碧沙岗 | 215.0万"), 10000));
        agent.closeBlocking();

        // the chat's wake lock is let go after ten minutes
        ShadowSystemClock.advanceBy(Duration.ofMinutes(11));
        assertFalse(ChatManager.Companion.getInstance().getWakeLock().isHeld());
    }

    /** Job 86: the conversations the server holds for the user come in on binding and are listed with the agent's last message. */
    @Test
    public void conversationList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ExecutorService io = Executors.newSingleThreadExecutor();
        assertTrue(pump(() -> storedConversations(io, app) > 0, 10000));
        createConversation("9001");
        ChatHelper.openConversationList(Robolectric.buildActivity(Activity.class).setup().get());
        Activity activity = Robolectric.buildActivity(ConversationListActivity.class, nextStarted()).setup().get();
        // the seed conversation is the oldest, the last row (the small screen shows a few)
        RecyclerView rows = activity.findViewById(R.id.recyclerView);
        assertTrue(pump(() -> {
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            return screenText(activity).contains("李经纪");
        }, 10000));
        assertTrue(screenText(activity).contains("您好，李经纪为您服务"));

        // the agent writes again: the conversation moves from the last row to the top, the others one row down
        int count = rows.getAdapter().getItemCount();
        rows.scrollToPosition(0);
        assertTrue(pump(() -> rows.findViewHolderForAdapterPosition(0) != null, 10000));
        String first = viewText(rows.findViewHolderForAdapterPosition(0).itemView);
        AgentSide agent = new AgentSide("9002");
        agent.say("1", "明天可以看房");
        // the list keeps its first shown row in place, so a row moved from off screen to the top is above it: scroll up to it
        assertTrue(pump(() -> {
            rows.scrollToPosition(0);
            RecyclerView.ViewHolder top = rows.findViewHolderForAdapterPosition(0);
            return top != null && viewText(top.itemView).contains("明天可以看房");
        }, 10000));
        assertEquals(first, viewText(rows.findViewHolderForAdapterPosition(1).itemView));
        assertEquals(count, rows.getAdapter().getItemCount());
        agent.closeBlocking();
    }

    /** The user's conversation with the agent, as the chat kit creates it (the server keeps one per pair). */
    static TbConversation createConversation(String agentUid) throws Exception {
        freshConversationViewModel();
        ConversationListViewModel listViewModel = ConversationListViewModel.getInstance(RuntimeEnvironment.getApplication());
        TbConversation[] created = new TbConversation[1];
        listViewModel.getNewConversation().observeForever(r -> created[0] = r.getData());
        listViewModel.createConversation(agentUid, 1);
        assertTrue(pump(() -> created[0] != null, 10000));
        freshConversationViewModel(); // observeForever leaves the event pending, and the next screen to observe would take it
        return created[0];
    }

    private static int storedConversations(ExecutorService io, Application app) {
        try {
            return io.submit(() -> IMDataBase.getInstance(app).conversationDao().queryAllConversation().size()).get();
        } catch (Exception e) {
            return 0;
        }
    }
}
