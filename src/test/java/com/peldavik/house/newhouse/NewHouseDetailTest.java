package com.peldavik.house.newhouse;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.peldavik.base.util.AppContext;
import com.peldavik.common.utilCode.util.CommonUtils;
import com.peldavik.house.R;
import com.peldavik.house.stub.server.ServerMain;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Job 52: the building detail shows the server's building; the album tab opens its pictures. */
@RunWith(RobolectricTestRunner.class)
public class NewHouseDetailTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ServerMain.start();
    }

    @Test
    public void detailShowsBuildingFromServer() throws Exception {
        // the Application sets this up at start; the screen is launched here on its own
        AppContext.init(RuntimeEnvironment.getApplication());
        CommonUtils.init(RuntimeEnvironment.getApplication());
        Intent intent = new Intent().putExtra("id", 502);
        NewHouseDetailActivity detail = Robolectric.buildActivity(NewHouseDetailActivity.class, intent).setup().get();
        TextView name = detail.findViewById(R.id.name);
        long end = System.currentTimeMillis() + 10000;
        while (name.getText().length() == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(name.getText().toString().contains("融创城"));
        TextView price = detail.findViewById(R.id.price_avg);
        assertTrue(price.getText().toString().startsWith("20000"));
    }
}
