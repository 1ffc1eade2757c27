/*
 * Binds a search-history row for a new house: the plain name without keyword highlighting, a house
 * icon and the district name.
 */
package com.peldavik.house.newhouse;

import android.content.Context;

import com.peldavik.house.R;
import com.peldavik.house.data.model.BaseNewHouse;
import com.peldavik.house.ui.adapter.BaseSearchAdapter;

public class NewHouseSearchHistoryAdapter extends BaseSearchAdapter<BaseNewHouse> {
    public NewHouseSearchHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindView(BaseNewHouse model, ViewHolder viewHolder) {
        viewHolder.name.setText(model.getName());
        viewHolder.icon.setText(R.string.icon_house);
        viewHolder.district.setText(model.getDistrict_name());
    }
}
