/*
 * Binds the views of a SimilarHouseFragment.ViewHolder from a card layout and releases them again.
 * The constructor looks up every field by its view id, and unbind sets the same fields back to
 * null, so both lists must name the same fields.
 */
package com.peldavik.house.secondhouse;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldavik.base.ui.view.font.IconTextView;
import com.peldavik.house.R;

public class SimilarHouseFragment$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings were already released.
   */
  private SimilarHouseFragment.ViewHolder target;

  @UiThread
  public SimilarHouseFragment$ViewHolder_ViewBinding(SimilarHouseFragment.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from source or the
    // view has another type, so a layout change shows up as soon as the card is built.
    target.houseCover = Utils.findRequiredViewAsType(source, R.id.house_cover, "field 'houseCover'", ImageView.class);
    target.houseName = Utils.findRequiredViewAsType(source, R.id.house_name, "field 'houseName'", TextView.class);
    target.houseAddress = Utils.findRequiredViewAsType(source, R.id.house_address, "field 'houseAddress'", TextView.class);
    target.housePrice = Utils.findRequiredViewAsType(source, R.id.house_price, "field 'housePrice'", TextView.class);
    target.houseType = Utils.findRequiredViewAsType(source, R.id.house_type, "field 'houseType'", TextView.class);
    target.houseArea = Utils.findRequiredViewAsType(source, R.id.house_area, "field 'houseArea'", TextView.class);
    target.totalCostSave = Utils.findRequiredViewAsType(source, R.id.total_cost_save, "field 'totalCostSave'", TextView.class);
    target.costSaveLayout = Utils.findRequiredViewAsType(source, R.id.cost_save_layout, "field 'costSaveLayout'", LinearLayout.class);
    target.tvHasKey = Utils.findRequiredViewAsType(source, R.id.tv_has_key, "field 'tvHasKey'", TextView.class);
    target.tvFreeTax = Utils.findRequiredViewAsType(source, R.id.tv_free_tax, "field 'tvFreeTax'", TextView.class);
    target.tvSubwayStation = Utils.findRequiredViewAsType(source, R.id.tv_subway_station, "field 'tvSubwayStation'", TextView.class);
    target.tvProspect = Utils.findRequiredViewAsType(source, R.id.tv_prospect, "field 'tvProspect'", TextView.class);
    target.tvExquisite = Utils.findRequiredViewAsType(source, R.id.tv_exquisite, "field 'tvExquisite'", TextView.class);
    target.tvEntrust = Utils.findRequiredViewAsType(source, R.id.tv_entrust, "field 'tvEntrust'", TextView.class);
    target.describeLayout = Utils.findRequiredViewAsType(source, R.id.describe_layout, "field 'describeLayout'", LinearLayout.class);
    target.iconFav = Utils.findRequiredViewAsType(source, R.id.icon_fav, "field 'iconFav'", IconTextView.class);
    target.btnFav = Utils.findRequiredViewAsType(source, R.id.btn_fav, "field 'btnFav'", LinearLayout.class);
  }

  /**
   * Subclasses that override unbind must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is read and cleared before its fields are nulled, so a second call hits the check
    // below and throws instead of running again.
    SimilarHouseFragment.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the card's views be collected even while the holder object is
    // still reachable.
    target.houseCover = null;
    target.houseName = null;
    target.houseAddress = null;
    target.housePrice = null;
    target.houseType = null;
    target.houseArea = null;
    target.totalCostSave = null;
    target.costSaveLayout = null;
    target.tvHasKey = null;
    target.tvFreeTax = null;
    target.tvSubwayStation = null;
    target.tvProspect = null;
    target.tvExquisite = null;
    target.tvEntrust = null;
    target.describeLayout = null;
    target.iconFav = null;
    target.btnFav = null;
  }
}
