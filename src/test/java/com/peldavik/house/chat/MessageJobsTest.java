/*
 * Drives the message centre tab and the order and deal screens through Robolectric against the
 * stub server, which starts once per class before each test signs in the seed user. Asynchronous
 * loads are awaited with pump, and each next screen is built from the intent the previous one
 * fired, read through nextStarted. The chat part uses ChatJobsTest helpers to create a
 * conversation and have the agent side send a message, which drives the unread badge.
 */
package com.peldavik.house.chat;

import static com.peldavik.house.JobTestSupport.nextStarted;
import static com.peldavik.house.JobTestSupport.pump;
import static com.peldavik.house.JobTestSupport.screenText;
import static com.peldavik.house.JobTestSupport.viewText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.peldavik.house.R;
import com.peldavik.house.chat.view.ConversationListActivity;
import com.peldavik.house.messagecenter.MessageCenterFragment;
import com.peldavik.house.secondhouse.HouseDetailActivity;
import com.peldavik.house.stub.server.ServerMain;
import com.peldavik.house.ui.activity.DealInfoDetailActivity;
import com.peldavik.house.ui.activity.DealListActivity;
import com.peldavik.house.ui.activity.NewDealInfoDetailActivity;
import com.peldavik.house.ui.activity.OrderMessageCenterActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.urlscheme.UrlSchemeUtils;

/** The message centre tab and the order / deal screens (jobs 88 and 89). */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {

    /**
     * One server serves every test in the class, so it is started once before any of them.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        ServerMain.start();
    }

    /**
     * Runs before each test, so every test starts with the seed user's session and a rebound chat
     * socket.
     */
    @Before
    public void signIn() {
        SignIn.seedUser();
    }

    /** Job 88: the tab sums up the latest order notice and opens the order centre from it; its chat row shows the latest chat message and the unread count and opens the conversation list. */
    @Test
    public void messageCentreTab() throws Exception {
        // The fragment is hosted in a bare FragmentActivity, and commitNow attaches it at once so
        // its views can be found straight away.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, MessageCenterFragment.Companion.newInstance()).commitNow();
        // The summary of the latest order notice arrives asynchronously, so the check waits up to
        // 10 s; the next assert rules out the empty placeholder of the refresh layout.
        assertTrue(pump(() -> screenText(activity).contains("订单当前状态:网签:[已完成]"), 10000));
        assertFalse(screenText(activity).contains("PtrFrameLayout is empty"));
        activity.findViewById(R.id.order_msg_layout).performClick();
        assertEquals(OrderMessageCenterActivity.class.getName(), nextStarted().getComponent().getClassName());

        TextView latest = activity.findViewById(R.id.chat_message_content);
        // The pattern requires a non-empty sender and a non-empty text with ": " between them,
        // that is, a real latest message rather than blank text.
        assertTrue(pump(() -> latest.getText().toString().matches(".+: .+"), 10000));
        // A conversation with agent 9001 is created first so that the agent's message lands in it
        // and raises the unread count.
        ChatJobsTest.createConversation("9001");
        ChatJobsTest.AgentSide agent = new ChatJobsTest.AgentSide("9001");
        agent.say("1", "周末可以看房");
        TextView unread = activity.findViewById(R.id.chat_message_unread);
        // The badge must be visible and show a number without a leading zero, or "99+" once the
        // count is capped.
        assertTrue(pump(() -> unread.isShown() && unread.getText().toString().matches("[1-9][0-9]*|99\\+"), 10000));
        // The agent connection is closed before the row is clicked so it does not outlive the
        // test.
        agent.closeBlocking();
        activity.findViewById(R.id.chat_message_layout).performClick();
        assertEquals(ConversationListActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** Job 89: the order centre lists the deal notices and opens the notice's deal; the deal list shows the user's deals and opens the new-finance one. */
    @Test
    public void ordersAndDeals() {
        // The order list is opened through its URL scheme, the same way a link would open it.
        Intent intent = UrlSchemeUtils.getIntent("zhen22://msg_center/order/list", RuntimeEnvironment.getApplication());
        Activity orders = Robolectric.buildActivity(OrderMessageCenterActivity.class, intent).setup().get();
        ListView notices = orders.findViewById(R.id.order_msg_list);
        assertTrue(firstRow(notices).contains("合同编号:HT2026001"));
        assertFalse(screenText(orders).contains("暂无订单消息"));
        // Clicking the first notice fires the deal detail intent, and the detail activity is then
        // built from that intent.
        notices.performItemClick(notices.getChildAt(0), 0, 0);
        Activity detail = Robolectric.buildActivity(DealInfoDetailActivity.class, nextStarted()).setup().get();
        assertTrue(pump(() -> screenText(detail).contains("合同编号 HT2026001"), 10000));
        assertTrue(screenText(detail).contains("成交经纪人 王磊"));
        // The CALL_PHONE grant lets tapping the phone number start the dial intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // The second stage row is taken straight from the adapter and laid out 480 px wide, so its
        // text gets a Layout that can be hit-tested.
        View stage = ((ListView) detail.findViewById(R.id.stage_list)).getAdapter().getView(1, null, null);
        stage.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        stage.layout(0, 0, 480, stage.getMeasuredHeight());
        TextView agent = stage.findViewById(R.id.service_agent);
        // x falls between the first and second characters of the number starting "138" (the offset
        // after its first digit plus the left padding); y is the middle of the first line. The tap
        // therefore lands inside the number.
        float x = agent.getTotalPaddingLeft() + agent.getLayout().getPrimaryHorizontal(agent.getText().toString().indexOf("138") + 1);
        float y = agent.getTotalPaddingTop() + agent.getLayout().getLineBottom(0) / 2f;
        // A down and an up event at the same point, 10 ms apart, act as a tap on the number's
        // link.
        agent.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        agent.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        assertEquals("tel:13800000001", nextStarted().getDataString());
        // Exactly one activity may start from that tap, the dial intent, so the queue must now be
        // empty.
        assertNull(nextStarted());
        detail.findViewById(R.id.house_layout).performClick();
        assertEquals(HouseDetailActivity.class.getName(), nextStarted().getComponent().getClassName());

        Activity deals = Robolectric.buildActivity(DealListActivity.class).setup().get();
        ListView list = deals.findViewById(R.id.order_list);
        assertTrue(firstRow(list).contains("办理中"));
        // The second row, at position 1, is the new-finance deal the test expects to open.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Activity newDeal = Robolectric.buildActivity(NewDealInfoDetailActivity.class, nextStarted()).setup().get();
        assertTrue(pump(() -> screenText(newDeal).contains("成交经纪人 赵小二"), 10000));
        newDeal.findViewById(R.id.house_layout).performClick();
        assertEquals(HouseDetailActivity.class.getName(), nextStarted().getComponent().getClassName());
        ((ListView) newDeal.findViewById(R.id.stage_list)).setSelection(2);
        // Selecting the third stage scrolls later stages into view, so their text becomes part of
        // what screenText reads.
        assertTrue(pump(() -> screenText(newDeal).contains("银行审批"), 10000));
    }

    /** The first row as the list draws it. */
    private static String firstRow(ListView list) {
        // Waits up to 10 s for rows, then lays the list out at 480 by 800 so that getChildAt(0)
        // exists before its text is read.
        assertTrue(pump(() -> list.getAdapter().getCount() > 0, 10000));
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return viewText(list.getChildAt(0));
    }
}
