/*
 * Binds one auction community search result to a reused row. The row shows district and business
 * area, the community name with the current keyword highlighted through HTML, an optional remark,
 * and the community's auction house count.
 */
package com.peldavik.house.auction;

import android.content.Context;
import android.text.Html;
import android.view.View;

import com.peldavik.base.util.StringUtils;
import com.peldavik.house.R;
import com.peldavik.house.data.model.Community;
import com.peldavik.house.ui.adapter.BaseSearchAdapter;

public class AuctionHouseSearchAdapter extends BaseSearchAdapter<Community> {

  public AuctionHouseSearchAdapter(Context context) {
    super(context);
  }

  @Override protected void bindView(Community item, ViewHolder holder) {
    // District "A" and business "B" give "A B". A business alone gives "B", and neither gives an
    // empty line.
    boolean hasDistrict = StringUtils.isNotEmpty(item.getDistrict_name());
    String district = "";
    if (hasDistrict) {
      district = item.getDistrict_name() + " ";
    }
    if (StringUtils.isNotEmpty(item.getBusiness_name())) {
      district += item.getBusiness_name();
    }
    holder.district.setText(district);
    holder.icon.setText(R.string.icon_house);
    // StringUtils.highlight returns markup, which is why the name goes through Html.fromHtml
    // instead of plain setText.
    String title = StringUtils.highlight(item.getName(), keyword);
    holder.name.setText(Html.fromHtml(title));
    if (StringUtils.isNotEmpty(item.getRemark())) {
      holder.communityRemark.setVisibility(View.VISIBLE);
      holder.communityRemark.setText(item.getRemark());
    } else {
      // The remark is cleared and hidden so a reused holder shows no stale text.
      holder.communityRemark.setVisibility(View.GONE);
      holder.communityRemark.setText("");
    }

    //法拍房数量
    holder.houseCount.setVisibility(View.VISIBLE);
    holder.houseCount.setText(item.getAuction_houses_count() + "套");
  }
}
