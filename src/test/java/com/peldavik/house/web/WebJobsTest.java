package com.peldavik.house.web;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;


import com.peldavik.android.push.TransmitUtil;
import com.peldavik.android.push.core.PushAction;
import com.peldavik.android.push.core.PushManager;
import com.peldavik.android.push.core.PushType;
import com.peldavik.android.push.core.model.PushMessage;
import com.peldavik.android.push.xiaomi.MiPushReceiver;
import com.peldavik.base.util.AppContext;
import com.peldavik.house.R;
import com.peldavik.house.index.MortgageCalcResultActivity;
import com.xiaomi.mipush.sdk.MiPushMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Tools and push (issue 17) through the app's own screens and receivers.
 */
@RunWith(RobolectricTestRunner.class)
public class WebJobsTest {

    /** What Zhen22Application.onCreate does first (the application is not in the build yet). */
    @Before
    public void initAppContext() {
        AppContext.init(RuntimeEnvironment.getApplication());
    }

    /** Job 101: the mortgage result for equal payments, decreasing payments and a combined loan. */
    @Test
    public void mortgageResults() {
        Activity a = result(new Intent().putExtra("loan", 1000000).putExtra("month", 360).putExtra("rate", 4.9).putExtra("repayType", 0));
        assertEquals("5307.27", text(a, R.id.month_pay));
        assertEquals("1910616", text(a, R.id.repay_total_num));
        assertEquals("910616", text(a, R.id.interest_total_num));

        Activity b = result(new Intent().putExtra("loan", 120000).putExtra("month", 12).putExtra("rate", 6.0).putExtra("repayType", 1));
        assertEquals("10600.00", text(b, R.id.first_month_pay));
        assertEquals("50.00", text(b, R.id.month_reduce));
        assertEquals("123900", text(b, R.id.repay_total_num));

        // business and provident-fund parts are amortised separately and summed
        Activity c = result(new Intent().putExtra("isGroup", true).putExtra("businessLoan", 1000000).putExtra("businessRate", 4.9)
                .putExtra("gjjLoan", 1000000).putExtra("gjjRate", 4.9).putExtra("month", 360).putExtra("repayType", 0));
        assertEquals("10614.53", text(c, R.id.month_pay));
    }

    /** Push: a Xiaomi pass-through message is handed to the app's receivers as the app action. */
    @Test
    public void xiaomiMessageReachesAppReceivers() {
        Context context = RuntimeEnvironment.getApplication();
        PushManager.setClientType(context, PushType.TYPE_XIAOMI);
        MiPushMessage message = new MiPushMessage();
        message.setContent("{\"action\":\"notification:html\",\"title\":\"降价提醒\"}");
        new MiPushReceiver().onReceivePassThroughMessage(context, message);
        List<Intent> sent = shadowOf((Application) context).getBroadcastIntents();
        Intent broadcast = sent.get(sent.size() - 1);
        assertEquals(PushAction.ACTION_MESSAGE, broadcast.getAction());
        assertEquals(context.getPackageName(), broadcast.getPackage());
        assertEquals("{\"action\":\"notification:html\",\"title\":\"降价提醒\"}", ((PushMessage) TransmitUtil.a(broadcast)).getMsg());
    }

    private static Activity result(Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MortgageCalcResultActivity.class).putExtras(extras);
        return Robolectric.buildActivity(MortgageCalcResultActivity.class, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
