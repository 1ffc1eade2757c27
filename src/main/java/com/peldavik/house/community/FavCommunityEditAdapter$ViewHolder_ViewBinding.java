/*
 * Binds each view field of FavCommunityEditAdapter.ViewHolder to the row's child view with the
 * matching id and type, and clears those fields again on unbind. The constructor fills every field
 * at once, so building a ViewHolder through ButterKnife.bind fills all of its fields before
 * getView touches any of them. unbind may be called only once per binding.
 */
package com.peldavik.house.community;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

public class FavCommunityEditAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null afterwards, and that null is how a repeated unbind
   * is detected.
   */
  private FavCommunityEditAdapter.ViewHolder target;

  @UiThread
  public FavCommunityEditAdapter$ViewHolder_ViewBinding(FavCommunityEditAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The required lookups fail with an error naming the field when the id is absent from the row
    // layout, and the typed ones also fail when the view is not the expected class, so a layout
    // change surfaces at bind time.
    target.iconSelect = Utils.findRequiredViewAsType(source, R.id.icon_select, "field 'iconSelect'", ImageView.class);
    target.communityCover = Utils.findRequiredViewAsType(source, R.id.community_cover, "field 'communityCover'", ImageView.class);
    target.communityName = Utils.findRequiredViewAsType(source, R.id.community_name, "field 'communityName'", FontTextView.class);
    target.communityAddress = Utils.findRequiredViewAsType(source, R.id.community_address, "field 'communityAddress'", FontTextView.class);
    target.communitySaleHouse = Utils.findRequiredViewAsType(source, R.id.community_sale_house, "field 'communitySaleHouse'", FontTextView.class);
    target.communityRentHouse = Utils.findRequiredViewAsType(source, R.id.community_rent_house, "field 'communityRentHouse'", FontTextView.class);
    target.communityPrice = Utils.findRequiredViewAsType(source, R.id.community_price, "field 'communityPrice'", FontTextView.class);
    target.communityScore = Utils.findRequiredViewAsType(source, R.id.community_score, "field 'communityScore'", FontTextView.class);
    target.iconHasNewHouse = Utils.findRequiredViewAsType(source, R.id.icon_has_new_house, "field 'iconHasNewHouse'", FontTextView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FavCommunityEditAdapter.ViewHolder target = this.target;
    // A second unbind throws here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconSelect = null;
    target.communityCover = null;
    target.communityName = null;
    target.communityAddress = null;
    target.communitySaleHouse = null;
    target.communityRentHouse = null;
    target.communityPrice = null;
    target.communityScore = null;
    target.iconHasNewHouse = null;
    target.divider = null;
  }
}
