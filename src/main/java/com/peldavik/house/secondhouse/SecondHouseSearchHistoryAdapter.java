/*
 * Fills one row of the community search history, using BaseSearchAdapter's ViewHolder. The
 * district and business line is built as in the search adapter. The name is shown as plain text
 * with no keyword highlighting, and the row has no alias or house count.
 */
package com.peldavik.house.secondhouse;

import android.content.Context;
import android.view.View;

import com.peldavik.base.util.StringUtils;
import com.peldavik.house.R;
import com.peldavik.house.data.model.Community;
import com.peldavik.house.ui.adapter.BaseSearchAdapter;

public class SecondHouseSearchHistoryAdapter extends BaseSearchAdapter<Community> {

    public SecondHouseSearchHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindView(Community item, ViewHolder holder) {

        String info = "";
        if (StringUtils.isNotEmpty(item.getDistrict_name())) {
            info = info + item.getDistrict_name() + " ";
        }

        if (StringUtils.isNotEmpty(item.getBusiness_name())) {
            info = info + item.getBusiness_name();
        }

        holder.district.setText(info);
        holder.icon.setText(R.string.icon_house);
        // A stored key takes the place of the community name; the name is used only when the key
        // is empty.
        String name = item.getKey();
        if (StringUtils.isNotEmpty(name)) {
            holder.name.setText(name);
        } else {
            holder.name.setText(item.getName());
        }

        // A missing remark is both hidden and emptied so a reused row shows nothing old.
        if (StringUtils.isNotEmpty(item.getRemark())) {
            holder.communityRemark.setVisibility(View.VISIBLE);
            holder.communityRemark.setText(item.getRemark());
        } else {
            holder.communityRemark.setVisibility(View.GONE);
            holder.communityRemark.setText("");
        }
    }
}
