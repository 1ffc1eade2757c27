/*
 * Robolectric tests that drive the agent screens against a locally started server with seeded
 * agents. Each test launches a screen, runs the main looper through pump until the expected text
 * shows, then checks views, started intents, the latest dialog or records the server stored.
 * Static start helpers are called on a bare host activity and the intent they fire is read back
 * with nextStarted and launched for real.
 */
package com.peldavik.house.chat;

import static com.peldavik.house.JobTestSupport.nextStarted;
import static com.peldavik.house.JobTestSupport.pump;
import static com.peldavik.house.JobTestSupport.screenText;
import static com.peldavik.house.JobTestSupport.viewText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.peldavik.house.R;
import com.peldavik.house.agent.AgentActivity;
import com.peldavik.house.agent.AgentConsultationActivity;
import com.peldavik.house.agent.AgentDetailActivity;
import com.peldavik.house.agent.AgentListActivity;
import com.peldavik.house.agent.AgentSearchActivity;
import com.peldavik.house.agent.RealShotHouseListActivity;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.model.HouseAgent;
import com.peldavik.house.secondhouse.HouseListMenu;
import com.peldavik.house.stub.server.ServerMain;
import com.peldavik.house.ui.dialog.AgentCardDialog;
import com.peldavik.house.web.SharedJobsTest;
import com.peldavik.house.version.assets.CityDataManager;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;

import app.urlscheme.UrlSchemeUtils;

/** The agent screens (jobs 78, 79, 81 to 84; job 80's old native profile, AgentDetailActivityBack, stays out) against the server stand-in's seed agents. */
@RunWith(RobolectricTestRunner.class)
public class AgentJobsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once for the class; every test then talks to the same server and its seed data.
        ServerMain.start();
    }

    @Before
    public void signIn() {
        // Each test starts with a signed-in user, since the consultation and chat screens work on
        // the user's behalf.
        SignIn.seedUser();
    }

    private static Activity host() {
        // A bare Activity serves as the context for static start helpers; what they start is read
        // back with nextStarted.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        // setup() runs the screen through create, start and resume, so the returned activity is
        // already showing.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Job 78: the "房小二" url-scheme entry lists the server's agents. */
    @Test
    public void agentList() {
        CityDataManager.getInstance().refresh();
        // The city data loads asynchronously and the list needs it, so the test waits up to ten
        // seconds before launching.
        assertTrue(pump(() -> CityDataManager.getInstance().getCityData() != null, 10000));
        // The intent comes from the url scheme, the same way the app resolves the link.
        Intent intent = UrlSchemeUtils.getIntent("zhen22://agent/main", RuntimeEnvironment.getApplication());
        Activity activity = launch(AgentListActivity.class, intent);
        assertTrue(pump(() -> screenText(activity).contains("王磊"), 10000));
        assertTrue(screenText(activity).contains("3年 | 96%"));
    }

    /** Job 79: the agent store page opens the agent's web page for its code. */
    @Test
    public void agentStorePage() {
        AgentDetailActivity.start(host(), "A0001", "王磊");
        // start() only records an intent; nextStarted hands it back so the detail screen can be
        // built from it.
        Activity activity = launch(AgentDetailActivity.class, nextStarted());
        WebView web = find(activity.getWindow().getDecorView(), WebView.class);
        // The shadow remembers the last URL given to the WebView, which must carry the agent code
        // passed to start().
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("A0001"));
    }

    /** Job 81: the agent home's search box opens the search; a name with one match shows that agent's card, a name with none only the empty text. */
    @Test
    public void agentSearch() {
        AgentActivity home = launch(AgentActivity.class, new Intent());
        // Called directly rather than by tapping a view; it is expected to fire the search
        // screen's intent.
        home.onEditTextClick();
        AgentSearchActivity activity = launch(AgentSearchActivity.class, nextStarted());
        EditText input = find(activity.findViewById(R.id.navigation), EditText.class);
        input.setText("李娜");
        // Sending IME_ACTION_SEARCH acts like the keyboard's search key and starts the query.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(pump(() -> activity.findViewById(R.id.tv_agent_name).isShown(), 10000));
        assertTrue(screenText(activity).contains("李娜"));
        input.setText("钱多多");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A name with no match must show the empty text with the searched name in it.
        assertTrue(pump(() -> screenText(activity).contains("没有找到姓名为 钱多多 的经纪人"), 10000));
        assertFalse(screenText(activity).contains("李娜"));
        // The earlier match and its result count must be gone, so the old result is not left on
        // screen.
        assertFalse(screenText(activity).contains("找到 1 位"));
    }

    /** Job 82: consulting an agent from the consultation list stores the text on the server and marks the agent as sent. */
    @Test
    public void consultation() {
        Activity activity = launch(AgentConsultationActivity.class, new Intent());
        // The button exists only once the list has loaded, so the null check sits inside the
        // pumped condition.
        assertTrue(pump(() -> activity.findViewById(R.id.btn_consultation) != null && activity.findViewById(R.id.btn_consultation).isShown(), 10000));
        activity.findViewById(R.id.btn_consultation).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_content)).setText("想看花园路的三室");
        // a submit that fails (no network) keeps the dialog open and the agent not sent
        String server = System.getProperty("house.server");
        // Port 1 on loopback refuses connections, so this submit fails for want of a network.
        System.setProperty("house.server", "http://127.0.0.1:1/");
        try {
            dialog.findViewById(R.id.btn_ok).performClick();
            // The dialog must still be showing after three seconds of pumping.
            assertFalse(pump(() -> !dialog.isShowing(), 3000));
        } finally {
            // Restored in finally so that a failed assertion cannot leave later tests pointed at
            // the dead port.
            System.setProperty("house.server", server);
        }
        assertFalse(screenText(activity).contains("已发送"));
        // With the server back, the same dialog's second submit succeeds, closes it and marks the
        // agent as sent.
        dialog.findViewById(R.id.btn_ok).performClick();
        assertTrue(pump(() -> !dialog.isShowing(), 10000));
        assertTrue(pump(() -> screenText(activity).contains("已发送"), 15000));
        assertNotNull(SharedJobsTest.stored("consultations", "content", "想看花园路的三室"));
    }

    /** Job 83: the agent card shows the agent's name and deal count; SMS opens a message to the agent's number. */
    @Test
    public void agentCard() {
        HashMap<String, String> query = new HashMap<>();
        query.put("center_id", "2");
        // blockingFirst waits for the first response; the first agent for center 2 is expected to
        // be the one named below.
        HouseAgent agent = ApiClient2.getInstance().getMaterialAgents(query).blockingFirst().getList().get(0);
        Activity host = host();
        AgentCardDialog dialog = new AgentCardDialog(host, agent);
        dialog.show();
        // Waits out 300 ms so the dialog lays out its text before it is read.
        pump(() -> false, 300);
        assertTrue(viewText(dialog.getWindow().getDecorView()).contains("张伟"));
        dialog.findViewById(R.id.btn_sms).performClick();
        // The SMS button starts an smsto: intent carrying the agent's number.
        assertEquals("smsto:13800000003", nextStarted().getDataString());
    }

    /** Job 84: the real-shot list opened for a community lists its houses; the sort menu orders them by price, dearest first. */
    @Test
    public void realShotHouses() {
        CityDataManager.getInstance().refresh();
        assertTrue(pump(() -> CityDataManager.getInstance().getCityData() != null, 10000));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RealShotHouseListActivity.class)
                .putExtra("communityId", "101").putExtra("communityName", "绿城百合公寓");
        RealShotHouseListActivity activity = launch(RealShotHouseListActivity.class, intent);
        // A seeded price showing means the community's houses have loaded.
        assertTrue(pump(() -> screenText(activity).contains("55.0万"), 10000));
        HouseListMenu menu = activity.findViewById(R.id.refresh_list_menu);
        menu.findTab("@order").performClick();
        // Position 2 in the order menu is the price ordering, dearest first.
        find((View) menu.findMenu("@order"), ListView.class).performItemClick(null, 2, 2);
        ListView houses = activity.findViewById(R.id.house_list);
        assertTrue(pump(() -> {
            // Scrolled back to the top on every try, since the list may keep its scroll position
            // when it reloads.
            houses.setSelection(0);
            return screenText(activity).contains("169.0万");
        }, 10000));
    }

    private static <V extends View> V find(View root, Class<V> type) {
        // The root itself counts as a match before any child is searched.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            // Children are searched depth first in index order, so the first match in layout order
            // wins.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when no view in the tree has the type; callers then fail on use.
        return null;
    }
}
