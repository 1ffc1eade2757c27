package com.peldavik.house.renthouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;
import com.peldavik.house.auction.AuctionHouseSearchFragment;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.model.BaseHouse;
import com.peldavik.house.data.model.Community;
import com.peldavik.house.stub.server.ServerMain;
import com.peldavik.house.ui.fragment.BaseSearchFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Rentals and judicial auctions (jobs 46 to 50, 61 to 64) against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RentAuctionTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ServerMain.start();
    }

    /** Jobs 48 and 64: a keyword in the rental and the auction community search lists the server's communities. */
    @Test
    public void searchFragmentsListMatchingCommunities() {
        assertSearchFinds(RentingHouseSearchFragment.newInstance(true, true, ""));
        assertSearchFinds(AuctionHouseSearchFragment.newInstance(true, true, true, ""));
    }

    private static void assertSearchFinds(BaseSearchFragment<Community> fragment) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.onQueryChanged("绿城");
        assertTrue(pump(() -> fragment.searchResults != null && !fragment.searchResults.isEmpty(), 10000));
        for (Community c : fragment.searchResults) assertTrue(c.getName().contains("绿城"));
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

    private static boolean pump(BooleanSupplier done, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (done.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return false;
    }
}
