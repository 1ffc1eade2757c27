package com.peldavik.house.secondhouse;

import static com.peldavik.house.JobTestSupport.pump;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.base.util.AppContext;
import com.peldavik.house.R;
import com.peldavik.house.city.CityManager;
import com.peldavik.house.stub.server.ServerMain;
import com.youth.banner.Banner;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

/** The second-hand detail's album (job 22), from the detail's banner, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HouseAlbumActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ServerMain.start();
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Job 22: the detail's banner opens the album at the tapped picture; the album titles each page with its image type and opens the grid of all images. */
    @Test
    public void bannerOpensAlbumTitledByType() {
        AppContext.init(RuntimeEnvironment.getApplication());
        CityManager.getInstance().switchCity("4101");
        HouseDetailActivity detail = Robolectric.buildActivity(HouseDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HouseDetailActivity.class).putExtra("houseId", 1001)).setup().get();
        Banner banner = detail.findViewById(R.id.bannerHouse);
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        // the banner loops: adapter position 3 is the third of the house's three pictures (a 卧室, type 3)
        assertTrue(pump(() -> banner.getRealCount() == 3, 10000));
        banner.setCurrentItem(3, false);
        assertTrue(pump(() -> pages.findViewHolderForAdapterPosition(3) != null, 10000));
        pages.findViewHolderForAdapterPosition(3).itemView.performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(2, intent.getIntExtra("index", 0));

        // created and started only: resume runs the Umeng agent, whose classes this host can't verify
        ActivityController<HouseAlbumActivity> controller = Robolectric.buildActivity(HouseAlbumActivity.class, intent).create().start();
        HouseAlbumActivity activity = controller.get();
        NavigationView navigation = activity.findViewById(R.id.navigation);
        assertTrue(shows(navigation, "卧室"));

        ((ViewPager) activity.findViewById(R.id.image_pager)).setCurrentItem(0);
        assertTrue(shows(navigation, "客厅"));

        // a click on the title bar's right side reaches the screen through its navigation base
        navigation.onClick(navigation);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HouseGridAlbumActivity.class.getName(), next.getComponent().getClassName());
    }
}
