package com.peldavik.house.community;

import static com.peldavik.house.JobTestSupport.screenText;
import static com.peldavik.house.community.CommunityJobsTest.open;
import static com.peldavik.house.JobTestSupport.pump;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.maps.MapView;
import com.google.android.material.tabs.TabLayout;
import com.amap.api.maps.model.Marker;
import com.peldavik.house.R;
import com.peldavik.house.map.MapActivity;
import com.peldavik.house.map.MapHotBusinessActivity;
import com.peldavik.house.map.MapShowHouseActivity;
import com.peldavik.house.map.SubwayMapHouseActivity;
import com.peldavik.house.map.subway.SubwayHouseActivity;
import com.peldavik.house.signcenter.SignCenterListActivity;
import com.peldavik.house.signcenter.SignCenterListMapActivity;
import com.peldavik.house.version.assets.CityDataManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.RuntimeEnvironment;

/** Maps and sign centres (jobs 73-77) on the AMap stand-in against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MapJobsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        CommunityJobsTest.startServer();
    }

    /** The city data the launch loads (LaunchPresenter). */
    @Before
    public void loadCityData() {
        CityDataManager.getInstance().refresh();
        assertTrue(pump(() -> CityDataManager.getInstance().getCityData() != null, 5000));
    }

    /** The titles and snippets of the markers shown on the first map view under root. */
    static String markers(View root) {
        if (root instanceof MapView) {
            StringBuilder text = new StringBuilder();
            for (Marker marker : ((MapView) root).getMap().getMapScreenMarkers()) {
                text.append(marker.getTitle()).append(' ').append(marker.getSnippet()).append('\n');
            }
            return text.toString();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                String text = markers(((ViewGroup) root).getChildAt(i));
                if (!text.isEmpty()) {
                    return text;
                }
            }
        }
        return "";
    }

    /** Job 73: the map search (url scheme map_search/main) marks the districts with their house counts, on the new-house layer with their new-house counts. */
    @Test
    public void mapSearchMarksDistricts() {
        MapShowHouseActivity activity = open(MapShowHouseActivity.class, new Intent(RuntimeEnvironment.getApplication(), MapShowHouseActivity.class));
        View root = activity.getWindow().getDecorView();
        assertTrue(markers(root), pump(() -> markers(root).contains("金水区"), 8000));
        // the new-house layer counts the new houses: one in 金水区 (six second-hand houses)
        ((TabLayout) activity.findViewById(R.id.tlHouseType)).getTabAt(1).select();
        assertTrue(markers(root), pump(() -> markers(root).contains("\"count\":1,\"id\":410105,\"name\":\"金水区\""), 8000));
    }

    /** Job 74: the subway search for new houses (as SubwayHouseActivity.start opens it) draws the chosen line and marks its stations; the second-hand one marks the houses along the line. */
    @Test
    public void subwaySearchShowsLine() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubwayHouseActivity.class)
                .putExtra(SubwayHouseActivity.PARAMS_LINE, 0).putExtra(SubwayHouseActivity.PARAMS_STATION, 0)
                .putExtra(SubwayHouseActivity.PARAMS_HOUSE_TYPE, SubwayHouseActivity.HOUSE_TYPE_NEW);
        assertTrue(pump(() -> CityDataManager.getInstance().hasSubwayLines(), 10000)); // the launch's subway file, read when the screen opens
        SubwayHouseActivity activity = open(SubwayHouseActivity.class, intent);
        assertTrue(screenText(activity), pump(() -> screenText(activity).contains("1号线"), 5000));
        // the second-hand map's pick (as MapShowHouseActivity opens it): line 2 at its station shows the station and
        // the community within 2 km with its houses; the whole line (不限) shows its station
        for (int station : new int[]{1, 0}) {
            SubwayMapHouseActivity map = open(SubwayMapHouseActivity.class, new Intent(RuntimeEnvironment.getApplication(), SubwayMapHouseActivity.class)
                    .putExtra("line", 1).putExtra("station", station));
            View root = map.getWindow().getDecorView();
            assertTrue(markers(root), pump(() -> markers(root).contains("\"name\":\"花园路农业路\""), 5000));
            assertTrue(markers(root), station == 0 || pump(() -> markers(root).contains("\"count\":3,\"district_name\":\"金水区\",\"id\":105,\"name\":\"永威翡翠城\""), 5000));
        }
    }

    /** Job 75: the hot business areas of the month are marked on the map, most deals first. */
    @Test
    public void hotBusinessAreas() {
        MapHotBusinessActivity activity = open(MapHotBusinessActivity.class, new Intent(RuntimeEnvironment.getApplication(), MapHotBusinessActivity.class));
        View root = activity.getWindow().getDecorView();
        assertTrue(markers(root) + screenText(activity), pump(() -> markers(root).contains("花园路"), 5000));
    }

    /** Job 76: the location map (as the detail opens it) marks the subway stations around the point. */
    @Test
    public void locationMapSearchesPois() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapActivity.class)
                .putExtra("lat", 34.7920).putExtra("lng", 113.6730);
        MapActivity activity = open(MapActivity.class, intent);
        activity.findViewById(R.id.subway).performClick();
        View root = activity.getWindow().getDecorView();
        assertTrue(markers(root), pump(() -> markers(root).contains("花园路农业路地铁站"), 5000));
        // the search leaves one location marker (no snippet), and a tap on it does nothing
        List<Marker> located = new ArrayList<>();
        for (Marker marker : ReflectionHelpers.<MapView>getField(activity, "mapView").getMap().getMapScreenMarkers()) {
            if (marker.getSnippet() == null) {
                located.add(marker);
            }
        }
        assertEquals(1, located.size());
        assertTrue(activity.onMarkerClick(located.get(0)));
    }

    /** Job 77: the sign-centre list (url scheme sign_center/list) shows the centres; its map button opens the list-map, which marks them. */
    @Test
    public void signCentreList() {
        SignCenterListActivity activity = open(SignCenterListActivity.class, new Intent(RuntimeEnvironment.getApplication(), SignCenterListActivity.class));
        assertTrue(screenText(activity), pump(() -> screenText(activity).contains("花园路店"), 5000));
        // rebuilt (as on rotation), the screen keeps one list
        SignCenterListActivity rebuilt = Robolectric.buildActivity(SignCenterListActivity.class, activity.getIntent()).setup().recreate().get();
        assertEquals(1, ((ViewGroup) rebuilt.findViewById(R.id.container_layout)).getChildCount());
        assertTrue(pump(() -> CityDataManager.getInstance().getCenterInfos() != null, 5000)); // the centres the launch loads
        activity.findViewById(R.id.ivMapFind).performClick();
        SignCenterListMapActivity map = open(SignCenterListMapActivity.class, shadowOf(activity).getNextStartedActivity());
        View root = map.getWindow().getDecorView();
        assertTrue(markers(root), pump(() -> markers(root).contains("花园路店"), 5000));
    }
}
