package com.peldavik.house.renthouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.peldavik.house.JobTestSupport.pump;

import android.content.Intent;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.peldavik.base.util.AppContext;
import com.peldavik.common.utilCode.util.CommonUtils;
import com.peldavik.house.R;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.model.BaseHouse;
import com.peldavik.house.stub.server.ServerMain;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Rentals and judicial auctions (jobs 46 to 50, 61 to 64) against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RentAuctionTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ServerMain.start();
    }

    /** What the Application sets up at start. */
    @Before
    public void initApp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        CommonUtils.init(RuntimeEnvironment.getApplication());
    }

    /** Job 61: the auction list asks for house_type 1 and gets only auction houses, filtered by community. */
    @Test
    public void auctionListHoldsOnlyAuctionHousesOfTheFilter() {
        Map<String, String> params = new HashMap<>();
        params.put("city_id", "4101");
        params.put("cid", "101");
        List<BaseHouse> list = ApiClient2.getInstance().getAuctionHouseList(params).blockingFirst().getList();
        assertEquals("1", params.get("house_type"));
        assertEquals(1, list.size());
        assertEquals(9001, list.get(0).getId());
    }

    /** Job 49: the own-rentals count comes with the posting limit; a posted rental counts against it. */
    @Test
    public void postedRentalCountsAgainstTheLimit() {
        JSONObject before = ApiClient2.getInstance().getRentingHouseCount().blockingFirst();
        assertEquals(3, before.getIntValue("limit_count"));
        JSONObject posted = ApiClient2.getInstance().submitRental("103", "2", "1", "1", "80", "2000", 3, "3", "1", 1, 1).blockingFirst();
        assertTrue(posted.getIntValue("id") > 0);
        assertEquals(before.getIntValue("count") + 1, ApiClient2.getInstance().getRentingHouseCount().blockingFirst().getIntValue("count"));
        assertEquals(1, ApiClient2.getInstance().getPublishedCount(103).blockingFirst().getIntValue("count"));
    }

    /** Job 50: deleting my rental from its edit screen removes it on the server. */
    @Test
    public void deleteFromEditScreenRemovesTheRental() {
        int before = ApiClient2.getInstance().getRentingHouseCount().blockingFirst().getIntValue("count");
        EditRentingHouseInfoActivity edit = Robolectric.buildActivity(EditRentingHouseInfoActivity.class,
                new Intent().putExtra("houseId", 5002)).setup().get();
        edit.findViewById(R.id.delete_btn).performClick();
        ViewGroup content = edit.findViewById(android.R.id.content);
        content.getChildAt(content.getChildCount() - 1).findViewById(R.id.right_btn).performClick();
        assertTrue(pump(edit::isFinishing, 10000));
        assertEquals(before - 1, ApiClient2.getInstance().getRentingHouseCount().blockingFirst().getIntValue("count"));
    }
}
