/*
 * Wraps one inflated auction row and exposes twelve child views, from text fields to cover and
 * icon images, as final fields for an adapter or caller to fill. Both inflate overloads end in
 * bind, which can also take a row inflated elsewhere. bind finds the children by id in the
 * declared order and constructs the holder only if every one is present. Otherwise it throws
 * NullPointerException naming the first id not found.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemAuctionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontTextView auctionTag;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivHouseVrIcon;

  @NonNull
  public final ImageView ivHouseVideoIcon;

  @NonNull
  public final RelativeLayout rlCover;

  @NonNull
  public final FontTextView tvArea;

  @NonNull
  public final FontTextView tvDistrict;

  @NonNull
  public final FontTextView tvName;

  @NonNull
  public final FontTextView tvPrice;

  @NonNull
  public final FontTextView tvPriceType;

  @NonNull
  public final FontTextView tvRoomType;

  @NonNull
  public final FontTextView tvUnitPrice;

  /**
   * Private, so the only way to get an instance is through bind; each argument has already been
   * checked non-null there.
   */
  private ItemAuctionBinding(@NonNull RelativeLayout rootView, @NonNull FontTextView auctionTag,
      @NonNull ImageView ivCover, @NonNull ImageView ivHouseVrIcon,
      @NonNull ImageView ivHouseVideoIcon, @NonNull RelativeLayout rlCover,
      @NonNull FontTextView tvArea, @NonNull FontTextView tvDistrict,
      @NonNull FontTextView tvName, @NonNull FontTextView tvPrice,
      @NonNull FontTextView tvPriceType, @NonNull FontTextView tvRoomType,
      @NonNull FontTextView tvUnitPrice) {
    this.rootView = rootView;
    this.auctionTag = auctionTag;
    this.ivCover = ivCover;
    this.ivHouseVrIcon = ivHouseVrIcon;
    this.ivHouseVideoIcon = ivHouseVideoIcon;
    this.rlCover = rlCover;
    this.tvArea = tvArea;
    this.tvDistrict = tvDistrict;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvPriceType = tvPriceType;
    this.tvRoomType = tvRoomType;
    this.tvUnitPrice = tvUnitPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAuctionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the row gets no layout params from a container, so its root layout_
    // attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAuctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the row root, not the parent;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.item_auction_layout, parent, false);
    // true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAuctionBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view; id then names it in the error.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several are missing: with
      // both tv_area and tv_price absent, only tv_area is named.
      id = R.id.auction_tag;
      FontTextView auctionTag = ViewBindings.findChildViewById(rootView, id);
      if (auctionTag == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivHouseVRIcon;
      ImageView ivHouseVrIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHouseVrIcon == null) {
        break missingId;
      }

      id = R.id.ivHouseVideoIcon;
      ImageView ivHouseVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHouseVideoIcon == null) {
        break missingId;
      }

      // rlCover is a nested RelativeLayout looked up by id like the other views; the root, by
      // contrast, comes from the cast argument and is not looked up.
      id = R.id.rlCover;
      RelativeLayout rlCover = ViewBindings.findChildViewById(rootView, id);
      if (rlCover == null) {
        break missingId;
      }

      id = R.id.tv_area;
      FontTextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_district;
      FontTextView tvDistrict = ViewBindings.findChildViewById(rootView, id);
      if (tvDistrict == null) {
        break missingId;
      }

      id = R.id.tv_name;
      FontTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      FontTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_type;
      FontTextView tvPriceType = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceType == null) {
        break missingId;
      }

      id = R.id.tv_room_type;
      FontTextView tvRoomType = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomType == null) {
        break missingId;
      }

      id = R.id.tv_unitprice;
      FontTextView tvUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitPrice == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; a different root type throws
      // ClassCastException after all lookups have passed.
      return new ItemAuctionBinding((RelativeLayout) rootView, auctionTag, ivCover, ivHouseVrIcon,
          ivHouseVideoIcon, rlCover, tvArea, tvDistrict, tvName, tvPrice, tvPriceType, tvRoomType,
          tvUnitPrice);
    }
    // Reached only by a break, so id is always the last id tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
