package com.peldavik.house.selling;

import static com.peldavik.house.JobTestSupport.nextStarted;
import static com.peldavik.house.JobTestSupport.pump;
import static com.peldavik.house.JobTestSupport.screenText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.peldavik.base.util.AppContext;
import com.peldavik.common.utilCode.util.CommonUtils;
import com.peldavik.house.account.session.LoginInfo;
import com.peldavik.house.account.session.SessionManager;
import com.peldavik.house.account.session.UserSession;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.secondhouse.AppointmentListActivity;
import com.peldavik.house.secondhouse.EditHouseDemandActivity;
import com.peldavik.house.secondhouse.HouseDemandActivity;
import com.peldavik.house.secondhouse.HouseDemandMsgListActivity;
import com.peldavik.house.secondhouse.HouseOwnActivity;
import com.peldavik.house.stub.server.ServerMain;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Demand, viewing schedule and my houses (issue 16) through their screens; to src/test/java once
 * these screens are in the build.
 */
@RunWith(RobolectricTestRunner.class)
public class SellingScreensTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ServerMain.start();
    }

    @Before
    public void login() {
        AppContext.init(RuntimeEnvironment.getApplication());
        CommonUtils.init(RuntimeEnvironment.getApplication());
        UserSession session = new UserSession();
        session.setToken("test-token");
        LoginInfo info = new LoginInfo();
        info.setUserId("1");
        info.setSession(session);
        SessionManager.getInstance().setLoginInfo(info);
        SessionManager.getInstance().setUser(ApiClient2.getInstance().getUser().blockingFirst());
    }

    private static <T extends Activity> T launch(Class<T> screen) {
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /** Job 30: without a stored demand the entry opens the demand editor. */
    @Test
    public void demandEntryOpensEditor() {
        launch(HouseDemandActivity.class);
        Intent[] next = new Intent[1];
        assertTrue(pump(() -> (next[0] = nextStarted()) != null, 5000));
        assertEquals(EditHouseDemandActivity.class.getName(), next[0].getComponent().getClassName());
    }

    /** Job 33: the demand-update messages show the server's conditions. */
    @Test
    public void demandMessages() {
        Activity activity = launch(HouseDemandMsgListActivity.class);
        assertTrue(pump(() -> screenText(activity).contains("金水区 50-100万 2室"), 5000));
    }

    /** Job 36: the schedule lists the pending viewing with its house. */
    @Test
    public void viewingSchedule() {
        Activity activity = launch(AppointmentListActivity.class);
        assertTrue(pump(() -> screenText(activity).contains("绿城百合公寓"), 5000));
    }

    /** Jobs 39-40: a house posted for sale shows among my houses. */
    @Test
    public void postedHouseInMyHouses() {
        ApiClient2.getInstance().submitHouseInfo("102", "2", "1", "1", "89", "120", "李女士", "13800000000", "南北通透两居").blockingFirst();
        Activity activity = launch(HouseOwnActivity.class);
        assertTrue(pump(() -> screenText(activity).contains("120"), 5000));
    }
}
