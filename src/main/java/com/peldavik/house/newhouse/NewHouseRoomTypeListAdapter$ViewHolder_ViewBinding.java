/*
 * Connects a NewHouseRoomTypeListAdapter.ViewHolder to the views of one inflated row. The
 * constructor looks up six child views by id and stores them in the holder's fields, and unbind
 * sets those fields back to null. ButterKnife.bind in the holder's constructor reaches this class,
 * so the holder is filled as soon as it is built.
 */
package com.peldavik.house.newhouse;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class NewHouseRoomTypeListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewHouseRoomTypeListAdapter.ViewHolder target;

  /**
   * findRequiredViewAsType throws when an id is absent from source or the view is not of the given
   * class, and the quoted field name goes into that error message.
   */
  @UiThread
  public NewHouseRoomTypeListAdapter$ViewHolder_ViewBinding(NewHouseRoomTypeListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.roomTypeName = Utils.findRequiredViewAsType(source, R.id.room_type_name, "field 'roomTypeName'", TextView.class);
    target.roomTypeArea = Utils.findRequiredViewAsType(source, R.id.room_type_area, "field 'roomTypeArea'", FontTextView.class);
    target.roomTypePrice = Utils.findRequiredViewAsType(source, R.id.room_type_price, "field 'roomTypePrice'", FontTextView.class);
    target.roomTypeImg = Utils.findRequiredViewAsType(source, R.id.room_type_img, "field 'roomTypeImg'", ImageView.class);
    target.sellState = Utils.findRequiredViewAsType(source, R.id.sell_state, "field 'sellState'", FontTextView.class);
    target.tflTags = Utils.findRequiredViewAsType(source, R.id.tflTags, "field 'tflTags'", TagFlowLayout.class);
  }

  /**
   * A second call finds target already null and throws, so each binding can be cleared only once.
   */
  @Override
  @CallSuper
  public void unbind() {
    NewHouseRoomTypeListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.roomTypeName = null;
    target.roomTypeArea = null;
    target.roomTypePrice = null;
    target.roomTypeImg = null;
    target.sellState = null;
    target.tflTags = null;
  }
}
