/*
 * Wraps house_auction_house_count, a RelativeLayout root with two plain TextViews,
 * auction_house_count_desc and detail. inflate creates the layout. bind requires both children,
 * checking the description first, then casts the root and builds the binding.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.house.R;

public final class HouseAuctionHouseCountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain TextView, unlike the FontTextView fields of the other bindings here, so any
   * TextView class under these ids satisfies the lookup.
   */
  @NonNull
  public final TextView auctionHouseCountDesc;

  @NonNull
  public final TextView detail;

  private HouseAuctionHouseCountBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView auctionHouseCountDesc, @NonNull TextView detail) {
    this.rootView = rootView;
    this.auctionHouseCountDesc = auctionHouseCountDesc;
    this.detail = detail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HouseAuctionHouseCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HouseAuctionHouseCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is attached by addView below when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.house_auction_house_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HouseAuctionHouseCountBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block; the last tried id is reported.
    int id;
    missingId: {
      // Checked first, so if both ids are absent the exception names auction_house_count_desc
      // rather than detail.
      id = R.id.auction_house_count_desc;
      TextView auctionHouseCountDesc = ViewBindings.findChildViewById(rootView, id);
      if (auctionHouseCountDesc == null) {
        break missingId;
      }

      id = R.id.detail;
      TextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      // Both lookups succeeded; a root that is not a RelativeLayout fails at this cast.
      return new HouseAuctionHouseCountBinding((RelativeLayout) rootView, auctionHouseCountDesc,
          detail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
