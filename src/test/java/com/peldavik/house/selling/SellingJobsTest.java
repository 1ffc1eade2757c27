package com.peldavik.house.selling;

import static com.peldavik.house.JobTestSupport.nextStarted;
import static com.peldavik.house.JobTestSupport.pump;
import static com.peldavik.house.JobTestSupport.screenText;
import static com.peldavik.house.JobTestSupport.viewText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import android.app.Dialog;
import android.view.View;

import app.urlscheme.UrlSchemeUtils;
import com.peldavik.house.R;
import com.peldavik.house.version.assets.CityDataManager;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.model.Appointment;
import com.peldavik.house.data.model.Demand;
import com.peldavik.house.data.model.ImageInfo;
import com.peldavik.house.data.model.UploadInfo;
import com.peldavik.house.secondhouse.AppointmentListActivity;
import com.peldavik.house.secondhouse.DemandHouseListActivity;
import com.peldavik.house.secondhouse.EditHouseActivity;
import com.peldavik.house.secondhouse.EditHouseDemandActivity;
import com.peldavik.house.secondhouse.EntrustPostActivity;
import com.peldavik.house.secondhouse.HouseDemandActivity;
import com.peldavik.house.secondhouse.HouseDemandMsgListActivity;
import com.peldavik.house.secondhouse.HouseEstimateActivity;
import com.peldavik.house.secondhouse.HouseEstimateResultActivity;
import com.peldavik.house.secondhouse.HouseDetailActivity;
import com.peldavik.house.secondhouse.HouseOwnActivity;
import com.peldavik.house.secondhouse.PostHouseActivity;
import com.peldavik.house.secondhouse.SaleHouseActivity;
import com.peldavik.house.secondhouse.SaleHouseIndexActivity;
import com.peldavik.house.secondhouse.EditHouseImageActivity;
import com.peldavik.house.secondhouse.PostAppointmentActivity;
import com.peldavik.house.stub.server.ServerMain;

import android.graphics.Bitmap;
import android.widget.GridView;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.peldavik.house.cordovaplugin.view.model.OptionItem;
import com.peldavik.house.data.model.EstimateResult;
import com.peldavik.house.utils.FormatUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Collections;
import java.util.List;

/**
 * Buying demand, viewings and selling a house through the app's screens against the
 * server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SellingJobsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ServerMain.start();
    }

    /** Logged in as the seed user, as the login screens leave the session. */
    @Before
    public void login() {
        com.peldavik.house.JobTestSupport.signIn();
    }

    private static <T extends Activity> T launch(Class<T> screen, Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtras(extras);
        return Robolectric.buildActivity(screen, intent).create().start().get();
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    private static Intent next() {
        Intent[] next = new Intent[1];
        assertTrue(pump(() -> (next[0] = nextStarted()) != null, 5000));
        return next[0];
    }

    /** Jobs 31, 32, 30: the edited demand is stored as the menus join it, only its houses are listed, the editor restores it, and the entry then opens the list. */
    @Test
    public void editDemandShowsRecommendedHouses() {
        CityDataManager.getInstance().refresh();
        assertTrue(pump(() -> CityDataManager.getInstance().getCityFilters() != null, 5000));
        EditHouseDemandActivity editor = open(EditHouseDemandActivity.class);
        pump(() -> false, 1000);
        editor.findViewById(R.id.tvReset).performClick();
        // with anything filled in, district, price, rooms and area are required: 中原区, 100-150万, 一室 and 二室, 60-90㎡ and 90-120㎡
        editor.findViewById(R.id.district_layout).performClick();
        View menu = editor.findViewById(R.id.district_select_layout);
        ((ListView) menu.findViewWithTag(0)).performItemClick(null, 2, 0);
        ArrayList<View> confirm = new ArrayList<>();
        menu.findViewsWithText(confirm, "确定", View.FIND_VIEWS_WITH_TEXT);
        confirm.get(0).performClick();
        // a typed range past int's reach is checked as a range
        EditText min = editor.findViewById(R.id.min_price), max = editor.findViewById(R.id.max_price);
        min.setText("30000000000");
        max.setText("20000000000");
        editor.findViewById(R.id.btn_ok).performClick();
        assertEquals(editor.getString(R.string.edit_value_error), ShadowToast.getTextOfLatestToast());
        min.setText("");
        max.setText("");
        int[][] picks = {{R.id.price_grid_view, 1}, {R.id.rooms_grid_view, 0, 1}, {R.id.area_grid_view, 1, 2}};
        for (int[] pick : picks) {
            GridView grid = editor.findViewById(pick[0]);
            for (int i = 1; i < pick.length; i++) grid.getAdapter().getView(pick[i], null, grid).performClick();
        }
        ((EditText) editor.findViewById(R.id.edit_content)).setText("近地铁 学区");
        editor.findViewById(R.id.btn_ok).performClick();
        Intent list = next();
        assertEquals(DemandHouseListActivity.class.getName(), list.getComponent().getClassName());
        Demand saved = ApiClient2.getInstance().getDemand().blockingFirst();
        assertEquals("近地铁 学区", saved.getContent());
        assertEquals("100,150", saved.getPrice());
        assertEquals("1,2", saved.getRooms());
        assertEquals(new HashSet<>(Arrays.asList("60,90", "90,120")), new HashSet<>(Arrays.asList(saved.getArea().split("\\|"))));

        // of the recommended houses only 锦艺城's 二室 of 88.3㎡ at 142万 in 中原区 matches
        Activity houses = open(DemandHouseListActivity.class, list);
        assertTrue(pump(() -> screenText(houses).contains("共 1 套"), 5000));
        assertTrue(screenText(houses).contains("中原区、100-150万、"));
        assertTrue(screenText(houses).contains("一室、二室，共 1 套"));
        assertTrue(screenText(houses).contains("锦艺城"));

        EditHouseDemandActivity again = open(EditHouseDemandActivity.class);
        int green = again.getResources().getColor(R.color.theme_green);
        GridView rooms = again.findViewById(R.id.rooms_grid_view);
        assertTrue(pump(() -> ((TextView) rooms.getAdapter().getView(1, null, rooms)).getCurrentTextColor() == green, 5000));
        for (int[] pick : picks) {
            GridView grid = again.findViewById(pick[0]);
            StringBuilder shown = new StringBuilder();
            for (int i = 0; i < grid.getAdapter().getCount(); i++) {
                if (((TextView) grid.getAdapter().getView(i, null, grid)).getCurrentTextColor() == green) shown.append(i);
            }
            StringBuilder picked = new StringBuilder();
            for (int i = 1; i < pick.length; i++) picked.append(pick[i]);
            assertEquals(picked.toString(), shown.toString());
        }

        open(HouseDemandActivity.class);
        assertEquals(DemandHouseListActivity.class.getName(), next().getComponent().getClassName());
    }

    /** Job 33: the demand-update messages show the server's conditions; a message opens the houses headed by its condition. */
    @Test
    public void demandMessages() {
        CityDataManager.getInstance().refresh();
        assertTrue(pump(() -> CityDataManager.getInstance().getCityData() != null, 5000));
        Activity activity = open(HouseDemandMsgListActivity.class);
        assertTrue(pump(() -> screenText(activity).contains("金水区 50-100万 2室"), 5000));
        ListView messages = activity.findViewById(R.id.list_view);
        messages.performItemClick(null, messages.getHeaderViewsCount(), 0);
        Activity houses = open(DemandHouseListActivity.class, next());
        assertTrue(pump(() -> screenText(houses).contains("金水区、50-100万、二室，共"), 5000));
    }

    /** Job 36: the schedule lists the pending viewing with its house; a viewed one with no agent rates no one. */
    @Test
    public void viewingSchedule() {
        Activity activity = open(AppointmentListActivity.class);
        ListView list = activity.findViewById(R.id.list_view);
        // the newest viewings come first (bookViewing adds one), so the seeded one is scrolled to at the end
        assertTrue(pump(() -> {
            list.setSelection(list.getCount() - 1);
            return screenText(activity).contains("绿城百合公寓");
        }, 5000));
        // a viewed row with no agent has no one to rate: its 评价 opens nothing
        activity.findViewById(R.id.tab_watched).performClick();
        ListView watched = ((AppointmentListActivity) activity).getSupportFragmentManager()
                .findFragmentByTag("watched").getView().findViewById(R.id.list_view);
        assertTrue(pump(() -> {
            watched.setSelection(watched.getCount() - 1);
            return viewText(watched).contains("建业壹号城邦");
        }, 5000));
        for (int i = 0; i < watched.getChildCount(); i++) {
            if (viewText(watched.getChildAt(i)).contains("建业壹号城邦")) {
                watched.getChildAt(i).findViewById(R.id.service_score_layout).performClick();
            }
        }
        assertNull(activity.findViewById(R.id.post_score));
    }

    /**
     * Jobs 38-40: a house posted through every step reaches the completion page, whose 完成 shows it on the sell
     * landing, and shows among my houses with its community, district and business; the community's houses of others
     * ask nothing, posting there again asks.
     */
    @Test
    public void postedHouseInMyHouses() {
        PostHouseActivity post = postBaseInfo();
        assertTrue(pump(() -> post.findViewById(R.id.end_complete) != null, 5000));
        post.findViewById(R.id.bottom_btn).performClick();
        // the description step, then the private details, each saved on the server
        int[] steps = {R.id.house_title, R.id.door_num};
        String[] values = {"满五唯一", "501"};
        for (int i = 0; i < steps.length; i++) {
            int id = steps[i];
            assertTrue(pump(() -> post.findViewById(id) != null, 5000));
            ((EditText) post.findViewById(id)).setText(values[i]);
            pump(() -> false, 1000); // the save button takes one tap a second
            post.findViewById(R.id.bottom_btn).performClick();
        }
        assertTrue(pump(() -> screenText(post).contains("已有 1 位用户发布"), 5000));
        // 完成 in 郑州 leads to the sell landing, whose first page is the house just posted
        post.findViewById(R.id.complete_btn).performClick();
        Intent done = next();
        assertEquals(SaleHouseIndexActivity.class.getName(), done.getComponent().getClassName());
        Activity landing = open(SaleHouseIndexActivity.class, done);
        View page = landing.findViewById(R.id.viewpager);
        assertTrue(pump(() -> viewText(page).contains("正弘国际 | 120.0万"), 5000));

        Activity activity = open(HouseOwnActivity.class);
        assertTrue(pump(() -> screenText(activity).contains("正弘国际"), 5000));
        assertTrue(screenText(activity).contains("二七区 大学路"));
        PostHouseActivity again = postBaseInfo();
        assertTrue(pump(() -> screenText(again).contains("您已发布过正弘国际的房源，确定继续发布？"), 5000));
    }

    /** The posting's first step in 正弘国际, submitted. */
    private static PostHouseActivity postBaseInfo() {
        PostHouseActivity post = open(PostHouseActivity.class);
        pickCommunity(post, "102", "正弘国际");
        post.findViewById(R.id.housing_unit_layout).performClick();
        pickFirst(ShadowDialog.getLatestDialog());
        ((EditText) post.findViewById(R.id.housing_area)).setText("89");
        ((EditText) post.findViewById(R.id.house_title)).setText("南北通透两居");
        ((EditText) post.findViewById(R.id.housing_price)).setText("120");
        ((EditText) post.findViewById(R.id.owner_name)).setText("李女士");
        post.findViewById(R.id.bottom_btn).performClick();
        return post;
    }

    /** Job 38: the sell landing from its url opens posting, my houses, entrusting and the estimate. */
    @Test
    public void sellLanding() {
        Intent intent = UrlSchemeUtils.getIntent("zhen22://sale_house/main", RuntimeEnvironment.getApplication());
        SaleHouseActivity landing = open(SaleHouseActivity.class, intent);
        pump(() -> false, 1000);
        int[] ids = {R.id.post_house_layout, R.id.manage_house_layout, R.id.entrust_post_layout, R.id.house_estimate_layout};
        Class<?>[] screens = {PostHouseActivity.class, HouseOwnActivity.class, EntrustPostActivity.class, HouseEstimateActivity.class};
        for (int i = 0; i < ids.length; i++) {
            landing.findViewById(ids[i]).performClick();
            assertEquals(screens[i].getName(), next().getComponent().getClassName());
        }
    }

    /** Job 43: entrusting an agent with a picked community and the user's phone stores it on the server. */
    @Test
    public void entrustAgent() {
        EntrustPostActivity activity = open(EntrustPostActivity.class);
        pickCommunity(activity, "101", "绿城百合公寓");
        activity.findViewById(R.id.btn_submit).performClick();
        assertTrue(pump(activity::isFinishing, 5000));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    /** Job 44: the estimate form leads to the result screen with the community's price. */
    @Test
    public void estimatePrice() {
        HouseEstimateActivity activity = open(HouseEstimateActivity.class,
                UrlSchemeUtils.getIntent("zhen22://house_estimate/main", RuntimeEnvironment.getApplication()));
        pickCommunity(activity, "101", "绿城百合公寓");
        ((EditText) activity.findViewById(R.id.housing_area)).setText("100");
        for (int id : new int[]{R.id.housing_unit_layout, R.id.direction_layout}) {
            activity.findViewById(id).performClick();
            pickFirst(ShadowDialog.getLatestDialog());
            shadowOf(Looper.getMainLooper()).idle();
        }
        activity.findViewById(R.id.btn_submit).performClick();
        Intent result = next();
        assertEquals(HouseEstimateResultActivity.class.getName(), result.getComponent().getClassName());
        Activity shown = open(HouseEstimateResultActivity.class, result);
        assertTrue(pump(() -> screenText(shown).contains("12200"), 5000));
        // a community without a price trend shows the result without the trend block
        EstimateResult noTrend = result.getParcelableExtra("estimateResult");
        noTrend.getPrice().getPrice_trend().setData(new ArrayList<>());
        noTrend.getPrice().getPrice_trend().setX_ray(new ArrayList<>());
        Activity bare = open(HouseEstimateResultActivity.class, new Intent(result).putExtra("estimateResult", noTrend));
        assertEquals(View.GONE, bare.findViewById(R.id.ll_trend).getVisibility());
    }

    /** The community search hands back the picked community. */
    private static void pickCommunity(Activity activity, String id, String name) {
        activity.findViewById(R.id.community_name_layout).performClick();
        Intent search = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(search, Activity.RESULT_OK,
                new Intent().putExtra("communityId", id).putExtra("communityName", name));
        nextStarted();
        shadowOf(Looper.getMainLooper()).idle(); // the click debouncer enables clicks again
    }

    /** Confirms a picker with its first options. */
    private static void pickFirst(Dialog picker) {
        ArrayList<View> found = new ArrayList<>();
        picker.getWindow().getDecorView().findViewsWithText(found, "完成", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    /** Jobs 16, 37: the house detail's 预约看房 opens the booking, which the server stores; the detail then opens the schedule, which lists it. */
    @Test
    public void bookViewing() {
        HouseDetailActivity detail = open(HouseDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HouseDetailActivity.class).putExtra("houseId", 1010));
        TextView button = detail.findViewById(R.id.btn_appointment_in_has_key);
        assertTrue(pump(() -> "预约看房".contentEquals(button.getText()), 5000));
        button.performClick();
        Intent booking = next();
        PostAppointmentActivity activity = launch(PostAppointmentActivity.class, booking);
        ((EditText) activity.findViewById(R.id.name)).setText("张先生");
        activity.findViewById(R.id.submit_btn).performClick();
        assertTrue(pump(activity::isFinishing, 5000));

        List<Appointment> booked = ApiClient2.getInstance().getAppointments("0", 0, 0, 0).blockingFirst();
        assertEquals(1010, booked.get(0).getHouse().getId());
        shadowOf(detail).receiveResult(booking, Activity.RESULT_OK, null);
        assertEquals(AppointmentListActivity.class.getName(), next().getComponent().getClassName());
    }

    /** Job 41: editing a posted house sends the changed fields, which the server keeps. */
    @Test
    public void editPostedHouse() {
        EditHouseActivity activity = launch(EditHouseActivity.class, new Intent().putExtra("houseId", 1002));
        assertTrue(pump(() -> ((EditText) activity.findViewById(R.id.housing_price)).length() > 0, 5000));
        ((EditText) activity.findViewById(R.id.house_title)).setText("南北通透 满五唯一");
        ((EditText) activity.findViewById(R.id.housing_price)).setText("99");
        ((EditText) activity.findViewById(R.id.owner_name)).setText("李女士");
        activity.findViewById(R.id.save_btn).performClick();
        assertTrue(pump(activity::isFinishing, 5000));

        assertEquals("南北通透 满五唯一", ApiClient2.getInstance().getOwnHouseDetail(1002).blockingFirst().getTitle());
    }

    /** Job 42: the house's images load into their type grids; a new order without one image is stored. */
    @Test
    public void sortAndDeleteImages() {
        List<ImageInfo> before = ApiClient2.getInstance().getImageInfos(1003).blockingFirst().getList();
        EditHouseImageActivity activity = launch(EditHouseImageActivity.class, new Intent().putExtra("houseId", 1003));
        assertTrue(pump(() -> activity.findViewById(R.id.img_grid_view_1) != null
                && ((android.widget.GridView) activity.findViewById(R.id.img_grid_view_1)).getAdapter().getCount() > 1, 5000));

        // the preview screen hands back the images in the order the user left them
        ((android.widget.GridView) activity.findViewById(R.id.img_grid_view_1)).performItemClick(null, 0, 0);
        Intent preview = shadowOf(activity).getNextStartedActivityForResult().intent;
        ArrayList<UploadInfo> images = preview.getParcelableArrayListExtra("imgList");
        images.remove(0);
        Collections.reverse(images);
        shadowOf(activity).receiveResult(preview, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("imgList", images));
        assertTrue(pump(() -> ApiClient2.getInstance().getImageInfos(1003).blockingFirst().getList().size() == before.size() - 1, 5000));
    }

    /** Job 42: a photo picked for a type grid is uploaded to the house and kept in the stored order. */
    @Test
    public void uploadImage() throws Exception {
        int before = ApiClient2.getInstance().getImageInfos(1004).blockingFirst().getList().size();
        EditHouseImageActivity activity = launch(EditHouseImageActivity.class, new Intent().putExtra("houseId", 1004));
        GridView grid = activity.findViewById(R.id.img_grid_view_2);
        // the add cell shows at once: a photo picked before the house's images arrive is dropped from the grid, and the order then sent deletes it
        assertTrue(pump(() -> grid.getAdapter().getCount() > 1, 5000));
        // the last cell of a grid is its add button; the picker returns the photo the user chose
        grid.performItemClick(null, grid.getAdapter().getCount() - 1, 0);
        OptionItem pick = new OptionItem();
        pick.setKey("pickPhoto");
        activity.onSelect(pick);
        File photo = new File(activity.getCacheDir(), "room.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setRealPath(photo.getPath());
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        assertTrue(pump(() -> ApiClient2.getInstance().getImageInfos(1004).blockingFirst().getList().size() == before + 1, 20000));
    }

    /** Editing a house: unit, area, price and owner name are checked in that order, and nothing is sent before. */
    @Test
    public void editHouseChecksFieldsInOrder() {
        EditHouseActivity activity = launch(EditHouseActivity.class, new Intent().putExtra("houseId", 1005));
        EditText area = activity.findViewById(R.id.housing_area);
        EditText price = activity.findViewById(R.id.housing_price);
        assertTrue(pump(() -> price.length() > 0, 5000));
        area.setText("");
        price.setText("");
        activity.findViewById(R.id.save_btn).performClick();
        assertEquals("请填写面积", ShadowToast.getTextOfLatestToast());
        area.setText("89");
        activity.findViewById(R.id.save_btn).performClick();
        assertEquals("请填写价格", ShadowToast.getTextOfLatestToast());
        price.setText("120");
        activity.findViewById(R.id.save_btn).performClick();
        assertEquals("请填写业主姓名", ShadowToast.getTextOfLatestToast());
        pump(() -> false, 500);
        assertFalse(activity.isFinishing());
    }

    /** Estimate: the community's price per m² times the area, in ten thousands, and the fair range around it. */
    @Test
    public void estimateFormatting() {
        EstimateResult result = ApiClient2.getInstance().getEstimate("101", "100", "2", "南北").blockingFirst();
        assertEquals(12200, result.getUnit_price());
        assertEquals(122, result.getTotal_price());
        assertEquals("本小区此类户型市场合理价格范围为：11590-12810元/㎡", FormatUtils.buildPriceRangeHtml(result).toString());
        assertEquals("161.0", FormatUtils.formatTenThousand(1610000));
    }
}
