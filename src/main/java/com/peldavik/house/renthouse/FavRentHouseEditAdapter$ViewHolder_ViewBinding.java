/*
 * Looks up each child view of a favourites-edit row by id, casts it to the expected type and
 * stores it in the matching FavRentHouseEditAdapter.ViewHolder field. unbind later sets all ten
 * fields back to null. ButterKnife.bind in the holder's constructor resolves to this class, so the
 * holder's fields are filled as soon as its constructor returns.
 */
package com.peldavik.house.renthouse;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

public class FavRentHouseEditAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind knows which holder to clear. It is null once unbind has run.
   */
  private FavRentHouseEditAdapter.ViewHolder target;

  @UiThread
  public FavRentHouseEditAdapter$ViewHolder_ViewBinding(FavRentHouseEditAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view has the wrong type. The
    // quoted text names the field in that error.
    target.iconSelect = Utils.findRequiredViewAsType(source, R.id.icon_select, "field 'iconSelect'", ImageView.class);
    target.houseCover = Utils.findRequiredViewAsType(source, R.id.iv_house, "field 'houseCover'", ImageView.class);
    target.houseInfo = Utils.findRequiredViewAsType(source, R.id.top_label, "field 'houseInfo'", FontTextView.class);
    target.houseName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'houseName'", FontTextView.class);
    target.houseDistrict = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'houseDistrict'", FontTextView.class);
    target.houseType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'houseType'", FontTextView.class);
    target.houseArea = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'houseArea'", FontTextView.class);
    target.housePrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'housePrice'", FontTextView.class);
    target.payType = Utils.findRequiredViewAsType(source, R.id.pay_type, "field 'payType'", FontTextView.class);
    // The divider is stored as a plain View because the adapter only shows or hides it.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FavRentHouseEditAdapter.ViewHolder target = this.target;
    // A second unbind throws rather than doing nothing, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconSelect = null;
    target.houseCover = null;
    target.houseInfo = null;
    target.houseName = null;
    target.houseDistrict = null;
    target.houseType = null;
    target.houseArea = null;
    target.housePrice = null;
    target.payType = null;
    target.divider = null;
  }
}
