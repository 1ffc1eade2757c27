/*
 * Checks that the house detail map layout, once given a location, searches nearby points of
 * interest for its first tab through the stub server and lists them nearest first in its
 * RecyclerView. The results arrive asynchronously, so the test polls the main looper until rows
 * appear. It then lays the view out so the first row can be read.
 */
package com.peldavik.house.community;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.LatLonPoint;
import com.peldavik.house.R;
import com.peldavik.house.stub.server.ServerMain;
import com.peldavik.house.ui.view.map.HouseDetailsMapLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Communities and maps against the server stand-in: the detail map's nearby POIs. */
@RunWith(RobolectricTestRunner.class)
public class CommunityMapTest {

    /**
     * The POI search answers come from the stub server, which has to be running before the layout
     * asks for them.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        ServerMain.start();
    }

    /** Jobs 66/76: the detail map searches the POIs of the first tab (traffic) around the house, nearest first. */
    @Test
    public void detailMapListsNearbyPois() throws Exception {
        // The context is wrapped in the app theme so the layout's styled views can be inflated.
        HouseDetailsMapLayout layout = new HouseDetailsMapLayout(new ContextThemeWrapper(
                RuntimeEnvironment.getApplication(), R.style.AppTheme));
        layout.setLocation(new LatLonPoint(34.7920, 113.6730));
        RecyclerView list = layout.findViewById(R.id.rvMapSource);
        // Polls at most 100 times at 50 ms each, about 5 s, idling the main looper every time so
        // posted results are delivered. It stops as soon as any item appears.
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(3, list.getAdapter().getItemCount());
        // Measuring and laying out at 1080 by 1920 makes the RecyclerView create its child rows;
        // without it, getChildAt(0) would return nothing.
        layout.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 1080, 1920);
        TextView first = list.getChildAt(0).findViewById(R.id.tvPoiName);
        // The first row is the nearest of the three POIs.
        assertEquals("花园路农业路地铁站", first.getText().toString());
    }
}
