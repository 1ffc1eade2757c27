package com.peldavik.house;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.peldavik.chatuikit.conversationlist.ConversationListViewModel;
import com.peldavik.chatuikit.remote.ChatManager;
import com.peldavik.house.account.session.LoginInfo;
import com.peldavik.house.account.session.SessionManager;
import com.peldavik.house.city.CityManager;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.db.Zhen22DataBase;
import com.peldavik.house.stub.server.ServerMain;
import com.peldavik.base.ui.view.menu.PopupDownMenu;
import com.peldavik.house.ui.view.filtersView.FilterDropDownSelectView;
import com.peldavik.house.version.assets.CityDataManager;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

/** Small helpers the job tests share: run the looper until a condition holds, read what a screen shows, sign in. */
public final class JobTestSupport {

    private JobTestSupport() {
    }

    /**
     * Runs the main looper (the Rx io threads run for real) until done or the timeout: the clock
     * moves on 100 ms a round, then the due tasks run one at a time (at most 1000 a round), since
     * the pull-to-refresh header re-posts itself at the same clock time until its scroll ends,
     * which idleFor would run forever.
     */
    public static boolean pump(BooleanSupplier done, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        while (System.currentTimeMillis() < end) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(100));
            for (int i = 0; i < 1000 && !looper.isIdle(); i++) {
                looper.runOneTask();
            }
            if (done.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return done.getAsBoolean();
    }

    /** Loads the current city's data (its filter menus) as the launch does; screens read it when they open. */
    public static void loadCityData() {
        CityDataManager.getInstance().refresh();
        if (!pump(() -> CityDataManager.getInstance().getCityData() != null, 10000)) {
            throw new AssertionError("no city data");
        }
    }

    /** The next activity the app asked to start, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The texts of the shown views of a screen, joined with " | ". */
    public static String screenText(Activity activity) {
        return viewText(activity.getWindow().getDecorView());
    }

    public static String viewText(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return String.join(" | ", texts);
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString().trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /**
     * Signs in for real as the seed user (user 1, 看房人, phone 13800000000), as the code login
     * does: the code the server sends to the phone, then the session the login gives and the user.
     */
    public static void signIn() {
        ApiClient2.getInstance().sendSmsCode("13800000000").blockingFirst();
        LoginInfo info = ApiClient2.getInstance().registerWithPhone("13800000000", latestCode("13800000000"), "").blockingFirst().toJavaObject(LoginInfo.class);
        SessionManager.getInstance().setLoginInfo(info);
        SessionManager.getInstance().setUser(ApiClient2.getInstance().getUser().blockingFirst());
    }

    /** Drops a user's house favourites of the current city from the local store, as a fresh install has none. */
    public static void clearLocalFavs(String userId) {
        Completable.fromAction(() -> Zhen22DataBase.getInstance(RuntimeEnvironment.getApplication()).houseFavDao()
                .deleteUserFavs(userId, CityManager.getInstance().getCurrentCityId())).subscribeOn(Schedulers.io()).blockingAwait();
    }

    /** The latest SMS code the server sent to the phone, as the phone receives it. */
    public static String latestCode(String phone) {
        JSONArray inbox = JSON.parseArray(fromServer("/sms.house.example/v1/inbox?phone=" + phone));
        return inbox.getJSONObject(inbox.size() - 1).getString("code");
    }

    /** A GET of /HOST/path from the server stand-in with the app's session token; "" on an error status. */
    public static String fromServer(String hostPath) {
        try {
            URLConnection c = new URL(ServerMain.getBaseUrl() + hostPath.substring(1)).openConnection();
            c.setRequestProperty("user-session", SessionManager.getInstance().getToken());
            try (InputStream in = c.getInputStream()) {
                return new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
            }
        } catch (Exception e) {
            return "";
        }
    }
    /** Taps the shown view that shows exactly text, or the nearest of its parents that takes taps (a tag in a grid). */
    private static boolean tap(View root, String text) {
        if (!root.isShown()) {
            return false;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            View target = root;
            while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
                target = (View) target.getParent();
            }
            target.performClick();
            pump(() -> true, 1000); // one round: idle() would not end while the list's refresh header scrolls
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (tap(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Opens the tab at index of a list's filter bar and taps an option of its drop-down. */
    public static void pickFilter(FilterDropDownSelectView bar, int tab, String option) {
        ((ViewGroup) bar.getChildAt(0)).getChildAt(tab).performClick();
        pump(() -> true, 1000);
        if (!tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), option)) {
            throw new AssertionError("no " + option + " in the drop-down of tab " + tab);
        }
    }

    /** Opens the menu of a filter bar (PopupDownMenu) by its key and picks the item at position of its first list. */
    public static void pickMenu(PopupDownMenu menu, String key, int position) {
        menu.findTab(key).performClick();
        pump(() -> true, 1000);
        ListView items = firstList((View) menu.findMenu(key));
        items.performItemClick(null, position, position);
        pump(() -> true, 1000);
    }

    /** The first list under view. */
    public static ListView firstList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = firstList(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The chat kit's shared view model hands a new conversation to one screen only (on a device only the front one
     * listens), and the screens earlier tests left resumed in this JVM observe it: the screens opened next get a fresh one.
     */
    public static void freshConversationViewModel() throws Exception {
        ChatManager.Companion.getInstance().removeOnReceiveConversationListener(ConversationListViewModel.getInstance(RuntimeEnvironment.getApplication()));
        Field shared = ConversationListViewModel.class.getDeclaredField("instance");
        shared.setAccessible(true);
        shared.set(null, null);
    }
}
