/*
 * Binds the views of a FavHouseShareAdapter.ViewHolder by looking each one up by id in a row view
 * and storing it in the holder's fields; unbind releases them again. Construction fills every
 * field at once. unbind may run only once per binding; a second call throws. Each lookup is
 * required, so a layout missing any of these ids, or holding one with an unexpected type, fails at
 * construction instead of leaving a null field.
 */
package com.peldavik.house.secondhouse;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

public class FavHouseShareAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; set to null by unbind, which is how a repeated unbind is detected.
   */
  private FavHouseShareAdapter.ViewHolder target;

  @UiThread
  public FavHouseShareAdapter$ViewHolder_ViewBinding(FavHouseShareAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text only names the field in that error message.
    target.iconSelect = Utils.findRequiredViewAsType(source, R.id.icon_select, "field 'iconSelect'", ImageView.class);
    target.tagInvalid = Utils.findRequiredViewAsType(source, R.id.tag_invalid, "field 'tagInvalid'", FontTextView.class);
    target.ivHouse = Utils.findRequiredViewAsType(source, R.id.iv_house, "field 'ivHouse'", ImageView.class);
    target.hadSale = Utils.findRequiredViewAsType(source, R.id.had_sale, "field 'hadSale'", FontTextView.class);
    target.topLabel = Utils.findRequiredViewAsType(source, R.id.top_label, "field 'topLabel'", FontTextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", FontTextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", FontTextView.class);
    target.tvHasKey = Utils.findRequiredViewAsType(source, R.id.tv_has_key, "field 'tvHasKey'", FontTextView.class);
    target.tvFreeTax = Utils.findRequiredViewAsType(source, R.id.tv_free_tax, "field 'tvFreeTax'", FontTextView.class);
    target.tvSubwayStation = Utils.findRequiredViewAsType(source, R.id.tv_subway_station, "field 'tvSubwayStation'", FontTextView.class);
    target.tvProspect = Utils.findRequiredViewAsType(source, R.id.tv_prospect, "field 'tvProspect'", FontTextView.class);
    target.tvExquisite = Utils.findRequiredViewAsType(source, R.id.tv_exquisite, "field 'tvExquisite'", FontTextView.class);
    target.tvEntrust = Utils.findRequiredViewAsType(source, R.id.tv_entrust, "field 'tvEntrust'", FontTextView.class);
    target.describeLayout = Utils.findRequiredViewAsType(source, R.id.describe_layout, "field 'describeLayout'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", FontTextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", FontTextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", FontTextView.class);
    target.totalCostSave = Utils.findRequiredViewAsType(source, R.id.total_cost_save, "field 'totalCostSave'", FontTextView.class);
    target.costSaveLayout = Utils.findRequiredViewAsType(source, R.id.cost_save_layout, "field 'costSaveLayout'", LinearLayout.class);
    // divider is a plain View field, so findRequiredView is used with no type check.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FavHouseShareAdapter.ViewHolder target = this.target;
    // Calling unbind twice ends here with an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields marks the binding as spent even though the holder object
    // itself lives on.
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.iconSelect = null;
    target.tagInvalid = null;
    target.ivHouse = null;
    target.hadSale = null;
    target.topLabel = null;
    target.tvName = null;
    target.tvAddress = null;
    target.tvHasKey = null;
    target.tvFreeTax = null;
    target.tvSubwayStation = null;
    target.tvProspect = null;
    target.tvExquisite = null;
    target.tvEntrust = null;
    target.describeLayout = null;
    target.tvPrice = null;
    target.tvType = null;
    target.tvSize = null;
    target.totalCostSave = null;
    target.costSaveLayout = null;
    target.divider = null;
  }
}
