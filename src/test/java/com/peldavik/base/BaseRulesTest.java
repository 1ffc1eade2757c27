/*
 * Robolectric tests that drive the filter bar, wheel picker dialogs, list adapters and search
 * suggestions with clicks, typed text and wheel moves, then check the values, texts and spans that
 * come out. ServerMain is started once for the class before the screens that load or submit data
 * are built. Views are reached by walking the shown view tree and matching a type, a text or an
 * empty field's hint. Wheels are moved either with setValue or, where another column must follow,
 * through a reflective call that also notifies the change listener. Waits go through pump with a
 * condition and a limit, and its result is asserted.
 */
package com.peldavik.base;

import static com.peldavik.house.JobTestSupport.pump;
import static com.peldavik.house.JobTestSupport.viewText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.peldavik.base.ui.view.menu.MenuData;
import com.peldavik.house.R;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.map.subway.SubwayHouseActivity;
import com.peldavik.house.community.CommunitySearchAdapter;
import com.peldavik.house.data.model.ActivityInfo;
import com.peldavik.house.data.model.Appointment;
import com.peldavik.house.data.model.BaseCommunity;
import com.peldavik.house.data.model.CommunitySearchResult;
import com.peldavik.house.data.model.HotBusiness;
import com.peldavik.house.index.ActivityListAdapter;
import com.peldavik.house.secondhouse.AppointmentListAdapter;
import com.peldavik.house.secondhouse.EditHouseActivity;
import com.peldavik.house.secondhouse.HouseListMenu;
import com.peldavik.house.secondhouse.PostAppointmentActivity;
import com.peldavik.house.stub.server.ServerMain;
import com.peldavik.house.version.assets.CityDataManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The base module's rules as the jobs use them: filter menu selections, pickers, time texts. */
@RunWith(RobolectricTestRunner.class)
public class BaseRulesTest {

    /**
     * JUnit runs this once before the first test, so every test shares the one start instead of
     * each test starting it again.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        ServerMain.start();
    }

    /**
     * Depth-first walk that adds a view before its children, so the list is in tree order and
     * get(0) is the first match. Only views for which isShown is true are kept, and a child of a
     * hidden group fails isShown too, so nothing under a closed menu or panel matches.
     */
    private static <T extends View> List<T> find(View view, Class<T> type, List<T> out) {
        if (type.isInstance(view) && view.isShown()) {
            out.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), type, out);
            }
        }
        return out;
    }

    /** The shown view whose text (or, for an empty field, hint) is the given one. */
    private static TextView view(View root, String text) {
        for (TextView view : find(root, TextView.class, new ArrayList<>())) {
            // && binds tighter than ||, so the hint is compared only when the text is empty, and a
            // null hint counts as empty text. This is how the range EditTexts are found by their
            // hint; being first in tree order wins when a label appears twice.
            if (text.contentEquals(view.getText()) || view.getText().length() == 0 && text.contentEquals(view.getHint() == null ? "" : view.getHint())) {
                return view;
            }
        }
        throw new AssertionError("no " + text + " in " + viewText(root));
    }

    /** The list filter bar (HouseListMenu): a multiple choice, a price range typed in, and the "more" panel's single, range and multiple groups. */
    @Test
    public void filterBarSelections() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HouseListMenu menu = new HouseListMenu(activity);
        activity.setContentView(menu);
        // The menu JSON gives rooms a multiple choice (type 0) joined by its "," connector, price
        // a typed range (type 1) with the 万 label, and the more panel (type 3) holding a single
        // group (4), a range group (5) and a multiple group (6).
        menu.setMenuDataWithSelection(JSON.parseArray("["
                + "{\"type\": 1, \"key\": \"price\", \"name\": \"售价\", \"label\": \"万\", \"items\": [{\"name\": \"不限\", \"value\": \"\"}]},"
                + "{\"type\": 0, \"multipleSelect\": true, \"key\": \"rooms\", \"name\": \"户型\", \"connector\": \",\", \"items\": ["
                + "{\"name\": \"一室\", \"value\": \"1\"}, {\"name\": \"二室\", \"value\": \"2\"}, {\"name\": \"三室\", \"value\": \"3\"}]},"
                + "{\"type\": 3, \"key\": \"more\", \"name\": \"更多\", \"menuDatas\": ["
                + "{\"type\": 4, \"key\": \"decorating\", \"name\": \"装修\", \"items\": [{\"name\": \"精装\", \"value\": \"1\"}, {\"name\": \"简装\", \"value\": \"2\"}]},"
                + "{\"type\": 5, \"key\": \"area\", \"name\": \"面积\", \"label\": \"㎡\", \"items\": [{\"name\": \"90㎡以下\", \"value\": \",90\"}]},"
                + "{\"type\": 6, \"key\": \"tags\", \"name\": \"特色\", \"items\": [{\"name\": \"近地铁\", \"value\": \"near_subway_station\"},"
                + "{\"name\": \"满五唯一\", \"value\": \"is_key\"}, {\"name\": \"急售\", \"value\": \"urgent_sell\"}]}]}]", MenuData.class), null);
        Map<String, String> params = new HashMap<>();
        // The listener is handed the whole current selection on each change, so clearing before
        // putAll leaves params equal to the latest selection; the final assertEquals on the full
        // map relies on that.
        menu.setMenuChangeListener(values -> {
            params.clear();
            params.putAll(values);
        });

        menu.findTab("rooms").performClick();
        ListView rooms = find((View) menu.findMenu("rooms"), ListView.class, new ArrayList<>()).get(0);
        // Rows 0 and 2 of the first shown ListView under the rooms menu carry values 1 and 3;
        // performItemClick takes no row view here and uses the position as the id.
        rooms.performItemClick(null, 0, 0);
        rooms.performItemClick(null, 2, 2);
        // Searching only under the rooms menu keeps a 确定 elsewhere in the bar from being taken
        // first.
        view((View) menu.findMenu("rooms"), "确定").performClick();
        assertEquals("1,3", params.get("rooms"));

        menu.findTab("price").performClick();
        // The minimum field is found by its 最低 hint and clicked before the bounds are typed by id.
        view((View) menu.findMenu("price"), "最低").performClick();
        ((EditText) menu.findViewById(R.id.range_start_edit)).setText("100");
        ((EditText) menu.findViewById(R.id.range_end_edit)).setText("300");
        menu.findViewById(R.id.range_confirm_button).performClick();
        // The bounds come back as start,end: 100 and 300 give 100,300.
        assertEquals("100,300", params.get("price"));
        // The tab shows the same bounds with a dash plus the JSON's label: 100 and 300 give
        // 100-300万.
        assertTrue(viewText(menu.findTab("price")).contains("100-300万"));

        menu.findTab("more").performClick();
        View more = (View) menu.findMenu("more");
        // A condition that never holds makes pump run to its limit, giving the panel time to show
        // its views; find would skip them otherwise.
        pump(() -> false, 300);
        view(more, "精装").performClick();
        // Both bounds of the area group are found by hint, since the fields are empty.
        EditText min = (EditText) view(more, "最低");
        EditText max = (EditText) view(more, "最高");
        min.setText("100");
        max.setText("100");
        view(more, "近地铁").performClick();
        view(more, "满五唯一").performClick();
        // This confirm also carries the 精装 and two tag picks just made, and none of them reaches
        // params.
        view(more, "确定").performClick();
        // a range must rise: 100 to 100 is refused and nothing is applied
        assertNull(params.get("decorating"));
        // a bound past the int range is still a number
        max.setText("99999999999");
        // 99999999999 is far past int's largest value, 2147483647, yet the same confirm now passes
        // and the area reads 100,99999999999 with the bound text kept whole.
        view(more, "确定").performClick();
        assertEquals("100,99999999999", params.get("area"));
        // Reopening the panel keeps the earlier decorating and tag picks; only the bounds are
        // retyped, 90 and 150, giving 90,150.
        menu.findTab("more").performClick();
        pump(() -> false, 300);
        min.setText("90");
        max.setText("150");
        view(more, "确定").performClick();
        // The multiple group reports each picked item as its own key, named by the item's value
        // with 1 as the flag, and no tags key at all; the unpicked urgent_sell is absent. The
        // earlier rooms and price picks are still in the map.
        Map<String, String> expected = new HashMap<>();
        expected.put("rooms", "1,3");
        expected.put("price", "100,300");
        expected.put("decorating", "1");
        expected.put("area", "90,150");
        expected.put("near_subway_station", "1");
        expected.put("is_key", "1");
        assertEquals(expected, params);
    }

    /**
     * Wheels come back in tree order; the tests take index 0 as the first column (day, line or
     * year) and index 1 as the second.
     */
    private static List<NumberPicker> wheels(Dialog picker) {
        return find(picker.getWindow().getDecorView(), NumberPicker.class, new ArrayList<>());
    }

    /** A wheel coming to rest on a value, as after a fling (the change listener is told). */
    private static void turn(NumberPicker wheel, int value) throws Exception {
        // NumberPicker.setValue does not notify the OnValueChangeListener, so the private
        // setValueInternal is called by reflection with notify set to true, as a scroll coming to
        // rest does. Dependent columns refill only through this path.
        Method turn = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        turn.setAccessible(true);
        turn.invoke(wheel, value, true);
    }

    /** Logged in as the seed user, as the login screens leave the session. */
    private static void login() {
        com.peldavik.house.JobTestSupport.signIn();
    }

    /** Booking a viewing: the day and part-of-day picker fills the time, keeps the last pick, clears; the booked time shows in the schedule. */
    @Test
    public void viewingTimePickerAndScheduleText() {
        // The booking screen is reached only with a signed-in session.
        login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostAppointmentActivity.class).putExtra("houseId", 1004);
        PostAppointmentActivity booking = Robolectric.buildActivity(PostAppointmentActivity.class, intent).create().start().get();
        TextView time = booking.findViewById(R.id.expect_time);

        booking.findViewById(R.id.expect_time_layout).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // Day 2 and part 2 fill the field with the date two days from today and 下午, built below
        // with the same pattern and the default locale.
        wheels(picker).get(0).setValue(2);
        wheels(picker).get(1).setValue(2);
        view(picker.getWindow().getDecorView(), "完成").performClick();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 2);
        assertEquals(new SimpleDateFormat("yy年MM月dd日 EE").format(day.getTime()) + " 下午", time.getText().toString());

        booking.findViewById(R.id.expect_time_layout).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        // Reopening starts both wheels at the last confirmed pick, 2 and 2, not at their first
        // rows.
        assertEquals(2, wheels(again).get(0).getValue());
        assertEquals(2, wheels(again).get(1).getValue());
        // Clearing empties the field rather than restoring a default.
        view(again.getWindow().getDecorView(), "清除").performClick();
        assertEquals("", time.getText().toString());

        booking.findViewById(R.id.expect_time_layout).performClick();
        Dialog last = ShadowDialog.getLatestDialog();
        // The booking that is submitted uses day 2 with part 1, which the schedule row below shows
        // as 上午.
        wheels(last).get(0).setValue(2);
        wheels(last).get(1).setValue(1);
        view(last.getWindow().getDecorView(), "完成").performClick();
        ((EditText) booking.findViewById(R.id.name)).setText("张先生");
        booking.findViewById(R.id.submit_btn).performClick();
        // The submit must end with the booking activity finishing within the limit.
        assertTrue(pump(booking::isFinishing, 5000));

        // the schedule's row for it (AppointmentListAdapter, as the schedule screen lists the server's appointments)
        Appointment mine = null;
        // The loop has no break, so when several appointments have status 0 and expect type 1 the
        // last one is kept; with none, mine stays null and that null goes to the adapter.
        for (Appointment appointment : ApiClient2.getInstance().getAppointments("0,1,2", 0, 0, 0).blockingFirst()) {
            if (appointment.getStatus() == 0 && appointment.getExpectType() == 1) {
                mine = appointment;
            }
        }
        // The row is inflated through a context carrying AppTheme.
        AppointmentListAdapter adapter = new AppointmentListAdapter(new ContextThemeWrapper(booking, R.style.AppTheme), false, null);
        adapter.addItems(Collections.singletonList(mine));
        View row = adapter.getView(0, null, new FrameLayout(booking));
        // The schedule row shows the same day as yyyy-MM-dd, unlike the form's yy年MM月dd日 EE,
        // followed by the part of day: part 1 gives 上午.
        assertEquals("预约看房时间：" + new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()) + " 上午",
                ((TextView) row.findViewById(R.id.time)).getText().toString());
    }

    /** The activity list's times: relative within the hour ("刚刚", "N分钟前"), the date in earlier years; the server sends seconds. */
    @Test
    public void activityListTimes() {
        ActivityListAdapter adapter = new ActivityListAdapter(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // create_time is in seconds, so millis are divided by 1000: now-20 shows 刚刚 and now-300,
        // 300/60 = 5 minutes, shows 5分钟前, while the fixed stamp from an earlier year shows as a
        // date.
        long now = System.currentTimeMillis() / 1000;
        adapter.addItems(JSON.parseArray("[{\"create_time\": " + (now - 20) + "}, {\"create_time\": " + (now - 300)
                + "}, {\"create_time\": 1609502400}]", ActivityInfo.class));
        String[] times = new String[3];
        for (int i = 0; i < 3; i++) {
            // Each row is built fresh with no recycled view and no parent.
            times[i] = ((TextView) adapter.getView(i, null, null).findViewById(R.id.item_notice_time)).getText().toString();
        }
        assertEquals("[刚刚, 5分钟前, 2021-01-01]", Arrays.toString(times));
    }

    /** The subway search's line picker: the station column follows the line, "不限" first; the pick moves the screen to it. */
    @Test
    public void subwayLinePickerFollowsTheLine() throws Exception {
        CityDataManager.getInstance().refresh();
        assertTrue(pump(() -> CityDataManager.getInstance().hasSubwayLines(), 10000));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubwayHouseActivity.class)
                .putExtra(SubwayHouseActivity.PARAMS_LINE, 0).putExtra(SubwayHouseActivity.PARAMS_STATION, 0)
                .putExtra(SubwayHouseActivity.PARAMS_HOUSE_TYPE, SubwayHouseActivity.HOUSE_TYPE_NEW);
        SubwayHouseActivity activity = Robolectric.buildActivity(SubwayHouseActivity.class, intent).setup().get();
        TextView line = activity.findViewById(R.id.subway_line_name);
        // The label is filled in after start, so the test waits for it to read 1号线.
        assertTrue(pump(() -> "1号线".contentEquals(line.getText()), 5000));
        line.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = wheels(picker);
        assertEquals("[1号线, 2号线]", Arrays.toString(wheels.get(0).getDisplayedValues()));
        // The station column always leads with 不限 and then lists the chosen line's stations.
        assertEquals("[不限, 紫荆山, 郑州火车站]", Arrays.toString(wheels.get(1).getDisplayedValues()));
        turn(wheels.get(0), 1);
        assertEquals("[不限, 花园路农业路]", Arrays.toString(wheels.get(1).getDisplayedValues()));
        wheels.get(1).setValue(1);
        // The confirm button is found by the app's own ok string.
        view(picker.getWindow().getDecorView(), activity.getString(R.string.ok)).performClick();
        assertEquals("2号线", line.getText().toString());
    }

    /** A list reopened with its filters (the map and subject screens hand them back) names the area tab after the district or its business area. */
    @Test
    public void restoredAreaNamesTheTab() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HouseListMenu menu = new HouseListMenu(activity);
        activity.setContentView(menu);
        // A two-level area menu: the district list under key did, whose 金水区 item has children that
        // report under the secondKey bid.
        menu.setMenuDataWithSelection(JSON.parseArray("[{\"type\": 2, \"key\": \"did\", \"secondKey\": \"bid\", \"name\": \"区域\", \"items\": ["
                + "{\"name\": \"不限\", \"value\": \"\"}, {\"name\": \"金水区\", \"value\": \"410105\", \"children\": ["
                + "{\"name\": \"不限\", \"value\": \"\"}, {\"name\": \"花园路\", \"value\": \"1\"}]}]}]", MenuData.class), null);
        HashMap<String, String> district = new HashMap<>();
        district.put("did", "410105");
        // The restore is applied later, hence the wait; with only did the tab names the district.
        menu.restoreSelectionsDelayed(district);
        assertTrue(pump(() -> viewText(menu.findTab("did")).equals("金水区"), 2000));
        district.put("bid", "1");
        // The same map, now with bid 1 added, renames the tab after the child 花园路 instead of the
        // district.
        menu.restoreSelectionsDelayed(district);
        assertTrue(pump(() -> viewText(menu.findTab("did")).equals("花园路"), 2000));
    }

    /** The house editor's buy-time picker (year and month): it opens at this month and offers no later one; the pick shows as "yyyy年M月". */
    @Test
    public void buyTimePickerStopsAtThisMonth() throws Exception {
        login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditHouseActivity.class).putExtra("houseId", 1002);
        EditHouseActivity editor = Robolectric.buildActivity(EditHouseActivity.class, intent).create().start().get();
        // the form takes no input before the server's house is in it
        assertTrue(pump(() -> ((EditText) editor.findViewById(R.id.housing_price)).length() > 0, 5000));
        editor.findViewById(R.id.buy_time_layout).performClick();
        List<NumberPicker> wheels = wheels(ShadowDialog.getLatestDialog());
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        // The year wheel holds the year itself, not an index, and stops at this year; the month
        // wheel holds 1 to 12, so Calendar's zero-based MONTH gets +1, giving a maximum of 1 in
        // January.
        assertEquals(year, wheels.get(0).getValue());
        assertEquals(year, wheels.get(0).getMaxValue());
        assertEquals(now.get(Calendar.MONTH) + 1, wheels.get(1).getMaxValue());
        // The month column follows only a notified year change: last year offers all 12 months.
        turn(wheels.get(0), year - 1);
        assertEquals(12, wheels.get(1).getMaxValue());
        wheels.get(1).setValue(3);
        view(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        // No zero padding on the month: last year with month 3 reads as that year followed by 年3月.
        assertEquals((year - 1) + "年3月", ((TextView) editor.findViewById(R.id.buy_time)).getText().toString());
    }

    /** A search suggestion (community search) colours the typed words in the community's or business area's name. */
    @Test
    public void suggestionColoursTheTypedWords() {
        CommunitySearchAdapter adapter = new CommunitySearchAdapter(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // The label is the typed text whose matches in each suggestion's name get coloured.
        adapter.setLabel("翡翠");
        // Row 0 holds a community and row 1 a business area, so both item kinds are checked.
        adapter.addItems(Arrays.asList(new CommunitySearchResult(0, JSON.parseObject("{\"name\": \"永威翡翠城\"}", BaseCommunity.class)),
                new CommunitySearchResult(1, JSON.parseObject("{\"name\": \"翡翠路\"}", HotBusiness.class))));
        for (int i = 0; i < 2; i++) {
            Spanned name = (Spanned) ((TextView) adapter.getView(i, null, null).findViewById(R.id.name)).getText();
            ForegroundColorSpan[] spans = name.getSpans(0, name.length(), ForegroundColorSpan.class);
            // Exactly one span per name, covering 翡翠 wherever it sits: positions 2 to 4 in 永威翡翠城
            // and 0 to 2 in 翡翠路.
            assertEquals(1, spans.length);
            assertEquals("翡翠", name.subSequence(name.getSpanStart(spans[0]), name.getSpanEnd(spans[0])).toString());
            // The colour is compared as a full ARGB int, so its alpha byte must be FF as well.
            assertEquals(0xFFFF6600, spans[0].getForegroundColor());
        }
    }
}
