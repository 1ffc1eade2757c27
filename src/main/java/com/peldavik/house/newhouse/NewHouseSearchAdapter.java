/*
 * Binds one new-house search suggestion row, showing the name with the current keyword
 * highlighted, a house icon and the district name.
 */
package com.peldavik.house.newhouse;

import android.content.Context;
import android.text.Html;

import com.peldavik.base.util.StringUtils;
import com.peldavik.house.R;
import com.peldavik.house.data.model.BaseNewHouse;
import com.peldavik.house.ui.adapter.BaseSearchAdapter;

public class NewHouseSearchAdapter extends BaseSearchAdapter<BaseNewHouse> {
    public NewHouseSearchAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindView(BaseNewHouse suggestion, ViewHolder viewHolder) {
        // The result is parsed by Html.fromHtml, so whatever highlightKeyword returns is read as
        // HTML markup.
        String newHouseName = StringUtils.highlightKeyword(suggestion.getName(), keyword);

        viewHolder.name.setText(Html.fromHtml(newHouseName));
        viewHolder.icon.setText(R.string.icon_house);
        viewHolder.district.setText(suggestion.getDistrict_name());
    }
}
