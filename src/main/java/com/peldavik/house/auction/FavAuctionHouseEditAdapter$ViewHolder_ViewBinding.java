/*
 * Binds a favorite-auction row's ten views into a FavAuctionHouseEditAdapter.ViewHolder by id, and
 * clears them again on unbind. The constructor looks up each id in source. Utils.findRequiredView
 * and findRequiredViewAsType throw when a view is missing or has the wrong type, naming the field
 * in the message.
 */
package com.peldavik.house.auction;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldavik.house.R;

public class FavAuctionHouseEditAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FavAuctionHouseEditAdapter.ViewHolder target;

  @UiThread
  public FavAuctionHouseEditAdapter$ViewHolder_ViewBinding(FavAuctionHouseEditAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup uses the row's own id resource; the quoted name only appears in the error
    // message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDistrict = Utils.findRequiredViewAsType(source, R.id.tv_district, "field 'tvDistrict'", TextView.class);
    target.tvRoomType = Utils.findRequiredViewAsType(source, R.id.tv_room_type, "field 'tvRoomType'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.unitPriceView = Utils.findRequiredViewAsType(source, R.id.tv_unitprice, "field 'unitPriceView'", TextView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.auctionTag = Utils.findRequiredView(source, R.id.auction_tag, "field 'auctionTag'");
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.iconSelect = Utils.findRequiredView(source, R.id.icon_select, "field 'iconSelect'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FavAuctionHouseEditAdapter.ViewHolder target = this.target;
    // unbind works once. target is cleared here, so a second call throws instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvDistrict = null;
    target.tvRoomType = null;
    target.tvArea = null;
    target.tvPrice = null;
    target.unitPriceView = null;
    target.divider = null;
    target.auctionTag = null;
    target.ivCover = null;
    target.iconSelect = null;
  }
}
