/*
 * Binds one stored auction search history entry to a row. It shows district and business area, a
 * title that prefers the typed keyword over the community name, and an optional remark.
 */
package com.peldavik.house.auction;

import android.content.Context;
import android.view.View;

import com.peldavik.base.util.StringUtils;
import com.peldavik.house.R;
import com.peldavik.house.data.model.Community;
import com.peldavik.house.ui.adapter.BaseSearchAdapter;

public class AuctionHouseSearchHistoryAdapter extends BaseSearchAdapter<Community> {

  public AuctionHouseSearchHistoryAdapter(Context context) {
    super(context);
  }

  @Override protected void bindView(Community item, ViewHolder holder) {

    String district = "";
    // Joins the parts like the search adapter does: "A" and "B" give "A B".
    if (StringUtils.isNotEmpty(item.getDistrict_name())) {
      district = item.getDistrict_name() + " ";
    }
    if (StringUtils.isNotEmpty(item.getBusiness_name())) {
      district += item.getBusiness_name();
    }
    holder.district.setText(district);
    holder.icon.setText(R.string.icon_house);

    // A non-empty key means the entry came from a typed search, so it is shown instead of the
    // community name.
    String name = item.getKey();
    if (StringUtils.isNotEmpty(name)) {
      holder.name.setText(name);
    } else {
      holder.name.setText(item.getName());
    }
    if (StringUtils.isNotEmpty(item.getRemark())) {
      holder.communityRemark.setVisibility(View.VISIBLE);
      holder.communityRemark.setText(item.getRemark());
    } else {
      // The remark is cleared and hidden so a reused holder shows no stale text.
      holder.communityRemark.setVisibility(View.GONE);
      holder.communityRemark.setText("");
    }
  }
}
