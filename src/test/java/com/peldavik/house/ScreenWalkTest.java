package com.peldavik.house;

import static com.peldavik.house.JobTestSupport.nextStarted;
import static com.peldavik.house.JobTestSupport.pump;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TabHost;

import androidx.viewpager.widget.ViewPager;

import com.peldavik.common.utilCode.util.SpUtils;
import com.peldavik.house.account.LoginActivity;
import com.peldavik.house.account.OneKeyLoginActivity;
import com.peldavik.house.index.LaunchActivity;
import com.peldavik.house.index.MainActivity;
import com.peldavik.house.stub.server.ServerMain;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The screens on a phone of 360 by 740 dp, drawn for real: from the launcher by touch through the
 * privacy dialog, the four tabs (signed out, then signed in) and the sign-in screen, every control
 * that is shown and clickable has a size, lies on the screen once scrolled to, and a touch at its
 * centre reaches it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Zhen22Application.class, qualifiers = "w360dp-h740dp",
        shadows = {AppStartTest.RealTabHost.class, AppStartTest.RealTabSpec.class})
public class ScreenWalkTest {

    private final List<String> faults = new ArrayList<>();
    private static String otherServer;
    private static String otherChat;

    /** Native graphics run in a sandbox of their own, with a server of their own: the other tests' server is set back after. */
    @BeforeClass
    public static void startServer() throws Exception {
        otherServer = System.getProperty("house.server");
        otherChat = System.getProperty("house.server.ws");
        ServerMain.start();
    }

    @AfterClass
    public static void stopServer() {
        ServerMain.stop();
        if (otherServer != null) {
            System.setProperty("house.server", otherServer);
            System.setProperty("house.server.ws", otherChat);
        }
    }

    @Test
    public void everyControlFromTheStartIsReachedByTouch() {
        SpUtils.getInstance().put(MainActivity.KEY_FIRST_INSTALL, false);
        Robolectric.buildActivity(LaunchActivity.class).setup();
        Dialog privacy = ShadowDialog.getLatestDialog();
        touchAll("privacy", privacy.getWindow().getDecorView());
        Intent[] next = new Intent[1];
        assertTrue(pump(() -> (next[0] = nextStarted()) != null, 30000));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        pump(() -> false, 3000);
        TabHost tabs = main.findViewById(android.R.id.tabhost);

        walkTabs(main, tabs);
        // signed out, the messages tab opens the sign-in screen
        assertTrue(touch("messages tab", tabs.getTabWidget().getChildAt(2)));
        Intent login = nextStarted();
        assertEquals(OneKeyLoginActivity.class.getName(), login.getComponent().getClassName());
        Activity oneTap = Robolectric.buildActivity(OneKeyLoginActivity.class, login).setup().get();
        // one-tap login is not at hand here: it falls back to the code login
        assertTrue(pump(() -> shadowOf(oneTap).peekNextStartedActivityForResult() != null, 2000));
        Intent codeLogin = shadowOf(oneTap).getNextStartedActivityForResult().intent;
        Activity signIn = Robolectric.buildActivity(LoginActivity.class, codeLogin).setup().get();
        touchAll("sign-in", signIn.getWindow().getDecorView());

        JobTestSupport.signIn();
        walkTabs(main, tabs);
        assertTrue(String.join("\n", faults), faults.isEmpty());
    }

    private void walkTabs(MainActivity main, TabHost tabs) {
        for (int tab = 0; tab < 4; tab++) {
            touch("tab " + tab, tabs.getTabWidget().getChildAt(tab));
            pump(() -> false, 2000);
            if (tabs.getCurrentTab() == tab) {
                touchAll("tab " + tab, main.getSupportFragmentManager().findFragmentByTag(tabs.getCurrentTabTag()).getView());
            }
            tabs.setCurrentTab(0);
            pump(() -> false, 300);
        }
    }

    /** Touches each shown clickable of a screen once (one row of a list), dropping the screens and dialogs it opens. */
    private void touchAll(String screen, View root) {
        List<View> controls = new ArrayList<>();
        collect(root, controls);
        Set<String> done = new HashSet<>();
        for (View control : controls) {
            String name = control.getId() == View.NO_ID ? control.getClass().getSimpleName() + " " + JobTestSupport.viewText(control)
                    : control.getResources().getResourceEntryName(control.getId());
            if (!control.isShown() || !done.add(name)) {
                continue;
            }
            Dialog before = ShadowDialog.getLatestDialog();
            touch(screen + ": " + name, control);
            while (nextStarted() != null) {
                // the screens a control opens are walked by their own tests
            }
            Dialog opened = ShadowDialog.getLatestDialog();
            if (opened != before && opened != null) {
                opened.dismiss();
            }
        }
    }

    private static void collect(View view, List<View> controls) {
        if (!view.isShown()) {
            return;
        }
        if (view.hasOnClickListeners() && view.isEnabled()) {
            controls.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), controls);
            }
        }
    }

    /** Scrolls a control into view and touches its centre; records a fault unless the touch reached it. */
    private boolean touch(String name, View control) {
        if (control.getWidth() == 0 || control.getHeight() == 0) {
            faults.add(name + " is " + control.getWidth() + "x" + control.getHeight() + " px");
            return false;
        }
        control.requestRectangleOnScreen(new Rect(0, 0, control.getWidth(), control.getHeight()), true);
        pump(() -> false, 150);
        int[] at = new int[2];
        control.getLocationInWindow(at);
        View root = control.getRootView();
        // on a pager's other page: turn to it, as its tabs do
        for (ViewParent p = control.getParent(); p instanceof View; p = p.getParent()) {
            ViewPager pager = p instanceof ViewPager ? (ViewPager) p : null;
            for (int page = 0; pager != null && (at[0] < 0 || at[0] >= root.getWidth()) && page < pager.getAdapter().getCount(); page++) {
                pager.setCurrentItem(page, false);
                pump(() -> false, 150);
                control.getLocationInWindow(at);
            }
        }
        float x = at[0] + control.getWidth() / 2f;
        float y = at[1] + control.getHeight() / 2f;
        if (x < 0 || y < 0 || x >= root.getWidth() || y >= root.getHeight()) {
            faults.add(name + " is off the screen at " + (int) x + "," + (int) y);
            return false;
        }
        Object listeners = ReflectionHelpers.getField(control, "mListenerInfo");
        View.OnClickListener own = ReflectionHelpers.getField(listeners, "mOnClickListener");
        boolean[] reached = new boolean[1];
        View.OnClickListener watch = v -> {
            reached[0] = true;
            own.onClick(v);
        };
        control.setOnClickListener(watch);
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        pump(() -> reached[0], 1000);
        if (ReflectionHelpers.getField(listeners, "mOnClickListener") == watch) {
            control.setOnClickListener(own);
        }
        if (!reached[0]) {
            faults.add(name + " is not reached by a touch at " + (int) x + "," + (int) y);
        }
        return reached[0];
    }
}
