package com.peldavik.house.chat;

import static com.peldavik.house.JobTestSupport.nextStarted;
import static com.peldavik.house.JobTestSupport.pump;
import static com.peldavik.house.JobTestSupport.screenText;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.peldavik.chatuikit.conversation.ConversationActivity;
import com.peldavik.chatuikit.conversation.ConversationInputPanel;
import com.peldavik.chatuikit.conversationlist.ConversationListViewModel;
import com.peldavik.chatuikit.data.db.IMDataBase;
import com.peldavik.chatuikit.data.db.entity.TbConversation;
import com.peldavik.house.R;
import com.peldavik.house.chat.view.ConversationListActivity;
import com.peldavik.house.stub.server.ServerMain;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URI;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Chat with agents over the WebSocket stand-in: a conversation, its messages both ways, the conversation list. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {

    /** The agent's side of the chat: a second client of the same server. */
    static class AgentSide extends WebSocketClient {
        final List<String> received = new CopyOnWriteArrayList<>();
        final String uid;

        AgentSide(String uid) throws Exception {
            super(new URI(System.getProperty("house.server.ws")));
            this.uid = uid;
            connectBlocking();
            send("{\"type\":\"init\",\"user_id\":\"" + uid + "\",\"user_type\":\"1\"}");
        }

        void say(String toUid, String text) {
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

    /** Job 85: a conversation with an agent; the user's message reaches the server (and the agent) and shows, the agent's reply shows. */
    @Test
    public void chatWithAgent() throws Exception {
        AgentSide agent = new AgentSide("9001");
        TbConversation created = createConversation("9001");

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ConversationActivity.startConversation(host, created);
        Activity activity = Robolectric.buildActivity(ConversationActivity.class, nextStarted()).setup().get();
        assertTrue(screenText(activity).contains("王经纪"));
        ConversationInputPanel panel = activity.findViewById(R.id.inputPanel);
        panel.editText.setText("这套房还在吗");
        panel.sendButton.performClick();
        assertTrue(pump(() -> agent.received.stream().anyMatch(m -> m.contains("这套房还在吗")), 10000));
        assertTrue(pump(() -> screenText(activity).contains("这套房还在吗"), 10000));

        agent.say("1", "还在，欢迎看房");
        assertTrue(pump(() -> screenText(activity).contains("还在，欢迎看房"), 10000));
        agent.closeBlocking();
    }

    /** Job 86: the conversations the server holds for the user come in on binding and are listed with the agent's last message. */
    @Test
    public void conversationList() {
        Application app = RuntimeEnvironment.getApplication();
        ExecutorService io = Executors.newSingleThreadExecutor();
        assertTrue(pump(() -> storedConversations(io, app) > 0, 10000));
        ChatHelper.openConversationList(Robolectric.buildActivity(Activity.class).setup().get());
        Activity activity = Robolectric.buildActivity(ConversationListActivity.class, nextStarted()).setup().get();
        assertTrue(pump(() -> screenText(activity).contains("李经纪"), 10000));
        assertTrue(screenText(activity).contains("您好，李经纪为您服务"));
    }

    /** The user's conversation with the agent, as the chat kit creates it (the server keeps one per pair). */
    static TbConversation createConversation(String agentUid) {
        ConversationListViewModel listViewModel = ConversationListViewModel.getInstance(RuntimeEnvironment.getApplication());
        TbConversation[] created = new TbConversation[1];
        listViewModel.getNewConversation().observeForever(r -> created[0] = r.getData());
        listViewModel.createConversation(agentUid, 1);
        assertTrue(pump(() -> created[0] != null, 10000));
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
