package com.peldavik.house.secondhouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.base.util.AppContext;
import com.peldavik.house.R;
import com.peldavik.house.data.model.ImageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HouseAlbumActivityTest {

    private static ImageInfo image(String id, int type) {
        ImageInfo info = new ImageInfo();
        info.setId(id);
        info.setType(type);
        info.setUrl_big("https://file.house.example/img/" + id + ".png");
        return info;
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

    /** Job 22: the album titles each page with its image type and opens the grid of all images. */
    @Test
    public void albumTitlesPagesByTypeAndOpensTheGrid() {
        AppContext.init(RuntimeEnvironment.getApplication());
        ArrayList<ImageInfo> images = new ArrayList<>();
        images.add(image("a", 1));
        images.add(image("b", 1));
        images.add(image("c", 3));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HouseAlbumActivity.class);
        intent.putParcelableArrayListExtra("imgInfoList", images);
        intent.putExtra("index", 2);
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
