/*
 * Fills one community row of a search result list, using the ViewHolder and the keyword from
 * BaseSearchAdapter. The row shows a district and business line, the house icon, the name with the
 * search keyword highlighted, any aliases, an optional remark and the number of listed houses.
 */
package com.peldavik.house.secondhouse;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.peldavik.base.util.StringUtils;
import com.peldavik.house.R;
import com.peldavik.house.data.model.Community;
import com.peldavik.house.ui.adapter.BaseSearchAdapter;

public class SecondHouseSearchAdapter extends BaseSearchAdapter<Community> {

    public SecondHouseSearchAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindView(Community item, ViewHolder holder) {
        // The district gets a trailing space only when a business name may follow; an empty part
        // is left out.
        String info = "";
        if (StringUtils.isNotEmpty(item.getDistrict_name())) {
            info = info + item.getDistrict_name() + " ";
        }

        if (StringUtils.isNotEmpty(item.getBusiness_name())) {
            info = info + item.getBusiness_name();
        }

        holder.district.setText(info);
        holder.icon.setText(R.string.icon_house);
        // StringUtils.highlight marks the keyword inside the name with markup, and Html.fromHtml
        // turns that markup into styled text.
        String name = StringUtils.highlight(item.getName(), keyword);
        holder.name.setText(Html.fromHtml(name));
        // Clearing the alias first stops a reused row from keeping the aliases of a previous
        // community.
        holder.alias.setText("");
        // Aliases are joined with a full-width comma and wrapped in parentheses, so ["A", "B"]
        // shows as "(A，B)". An empty list joins to "" and leaves the alias text blank.
        String text2 = TextUtils.join("，", item.getCommunity_alias());
        if (!TextUtils.isEmpty(text2)) {
            text2 = "(" + text2 + ")";
            holder.alias.setText(text2);
            holder.alias.setVisibility(View.VISIBLE);
        }
        // The remark is both hidden and emptied when missing, so a reused row carries no old text.
        if (StringUtils.isNotEmpty(item.getRemark())) {
            holder.communityRemark.setVisibility(View.VISIBLE);
            holder.communityRemark.setText(item.getRemark());
        } else {
            holder.communityRemark.setVisibility(View.GONE);
            holder.communityRemark.setText("");
        }
        // A positive count shows, for example, "12套"; a count of zero or below hides the count
        // view.
        if (item.getHouses_count() > 0) {
            holder.houseCount.setVisibility(View.VISIBLE);
            holder.houseCount.setText(item.getHouses_count() + "套");
        } else {
            holder.houseCount.setVisibility(View.GONE);
        }
    }
}
