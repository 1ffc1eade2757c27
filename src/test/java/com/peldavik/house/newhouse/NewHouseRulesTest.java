/*
 * Checks through Robolectric how a new-house list row turns house JSON into its price and area
 * texts. Each case parses a JSON snippet with fastjson into a BaseNewHouse, makes it the only item
 * of a fresh adapter, builds row 0 and reads one TextView from it.
 */
package com.peldavik.house.newhouse;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.peldavik.base.util.AppContext;
import com.peldavik.house.R;
import com.peldavik.house.data.model.BaseNewHouse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/** The price and area texts of a new-house list row (NewHouseListAdapter). */
@RunWith(RobolectricTestRunner.class)
public class NewHouseRulesTest {

    private static View row(String json) {
        AppContext.init(RuntimeEnvironment.getApplication());
        // A new adapter for each call keeps the cases independent of each other.
        NewHouseListAdapter adapter = new NewHouseListAdapter(RuntimeEnvironment.getApplication());
        adapter.replaceItems(Collections.singletonList(JSON.parseObject(json, BaseNewHouse.class)));
        // Passing a null convertView makes the adapter inflate the row anew rather than reuse one.
        return adapter.getView(0, null, null);
    }

    private static String price(String json) {
        return ((TextView) row(json).findViewById(R.id.tv_price)).getText().toString();
    }

    @Test
    public void priceText() {
        assertEquals("12000元/㎡", price("{\"price_avg\":\"12000\"}"));
        // A zero average, a missing one and a non-numeric one all fall back to the same 价格待定 text.
        assertEquals("价格待定", price("{\"price_avg\":\"0\"}"));
        assertEquals("价格待定", price("{}"));
        assertEquals("价格待定", price("{\"price_avg\":\"待定\"}"));
        // A price that carries its own unit shows only its number, 300 from 300万元/套, without the
        // per-square-metre suffix.
        assertEquals("300", price("{\"price_avg\":\"300万元/套\"}"));
        // the range of the lowest and highest average wins over the single average
        assertEquals("15000-18000元/㎡", price("{\"price_avg\":\"16000\",\"price_avg_min\":15000,\"price_avg_max\":18000}"));
    }

    @Test
    public void areaRangeNeedsBothBounds() {
        // The area range is shown in tv_price_label, not in a separate area view.
        assertEquals("80-120/㎡", ((TextView) row("{\"building_area_min\":80,\"building_area_max\":120}")
                .findViewById(R.id.tv_price_label)).getText().toString());
        // A zero lower bound counts as missing, so one real bound alone gives 暂无数据 instead of
        // 0-120.
        assertEquals("暂无数据", ((TextView) row("{\"building_area_min\":0,\"building_area_max\":120}")
                .findViewById(R.id.tv_price_label)).getText().toString());
    }
}
