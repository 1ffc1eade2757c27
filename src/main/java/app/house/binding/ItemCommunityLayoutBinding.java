/*
 * Binds the community list item layout: a RelativeLayout root with a cover image, eight text views
 * and an auction-count container. bind searches for all ten children by id in a fixed order. The
 * first one missing ends the search and is reported by resource name in a NullPointerException.
 * inflate builds the tree from the layout resource, optionally attaches it, and always returns
 * through bind. Callers therefore get either a complete binding or an exception.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

public final class ItemCommunityLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the passed view to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontTextView communityAddress;

  @NonNull
  public final FontTextView communityAuctionHouse;

  @NonNull
  public final ImageView communityCover;

  @NonNull
  public final FontTextView communityName;

  @NonNull
  public final FontTextView communityPrice;

  @NonNull
  public final FontTextView communityRentHouse;

  @NonNull
  public final FontTextView communitySaleHouse;

  @NonNull
  public final FontTextView communityScore;

  /**
   * A text view rather than an image: the icon_has_new_house lookup is assigned to a FontTextView,
   * so a view of another class under that id throws ClassCastException.
   */
  @NonNull
  public final FontTextView iconHasNewHouse;

  /**
   * The only container field; it is found like the text views and must exist even when no auction
   * count is shown.
   */
  @NonNull
  public final LinearLayout llCommunityAuctionCount;

  /**
   * Private, so every instance comes from bind with all ten views already found.
   */
  private ItemCommunityLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FontTextView communityAddress, @NonNull FontTextView communityAuctionHouse,
      @NonNull ImageView communityCover, @NonNull FontTextView communityName,
      @NonNull FontTextView communityPrice, @NonNull FontTextView communityRentHouse,
      @NonNull FontTextView communitySaleHouse, @NonNull FontTextView communityScore,
      @NonNull FontTextView iconHasNewHouse, @NonNull LinearLayout llCommunityAuctionCount) {
    this.rootView = rootView;
    this.communityAddress = communityAddress;
    this.communityAuctionHouse = communityAuctionHouse;
    this.communityCover = communityCover;
    this.communityName = communityName;
    this.communityPrice = communityPrice;
    this.communityRentHouse = communityRentHouse;
    this.communitySaleHouse = communitySaleHouse;
    this.communityScore = communityScore;
    this.iconHasNewHouse = iconHasNewHouse;
    this.llCommunityAuctionCount = llCommunityAuctionCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching; the root's layout attributes then have no
    // container to produce parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only supplies layout parameters; addView below
    // attaches when requested.
    View root = inflater.inflate(R.layout.item_community_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // With community_price missing, address, auction house, cover and name are found first, so
      // the exception names community_price even if later views are also absent.
      id = R.id.community_address;
      FontTextView communityAddress = ViewBindings.findChildViewById(rootView, id);
      if (communityAddress == null) {
        break missingId;
      }

      id = R.id.community_auction_house;
      FontTextView communityAuctionHouse = ViewBindings.findChildViewById(rootView, id);
      if (communityAuctionHouse == null) {
        break missingId;
      }

      id = R.id.community_cover;
      ImageView communityCover = ViewBindings.findChildViewById(rootView, id);
      if (communityCover == null) {
        break missingId;
      }

      id = R.id.community_name;
      FontTextView communityName = ViewBindings.findChildViewById(rootView, id);
      if (communityName == null) {
        break missingId;
      }

      id = R.id.community_price;
      FontTextView communityPrice = ViewBindings.findChildViewById(rootView, id);
      if (communityPrice == null) {
        break missingId;
      }

      id = R.id.community_rent_house;
      FontTextView communityRentHouse = ViewBindings.findChildViewById(rootView, id);
      if (communityRentHouse == null) {
        break missingId;
      }

      id = R.id.community_sale_house;
      FontTextView communitySaleHouse = ViewBindings.findChildViewById(rootView, id);
      if (communitySaleHouse == null) {
        break missingId;
      }

      id = R.id.community_score;
      FontTextView communityScore = ViewBindings.findChildViewById(rootView, id);
      if (communityScore == null) {
        break missingId;
      }

      id = R.id.icon_has_new_house;
      FontTextView iconHasNewHouse = ViewBindings.findChildViewById(rootView, id);
      if (iconHasNewHouse == null) {
        break missingId;
      }

      id = R.id.ll_community_auction_count;
      // Last of the ten lookups; getting past it means every field passed to the constructor is
      // non-null.
      LinearLayout llCommunityAuctionCount = ViewBindings.findChildViewById(rootView, id);
      if (llCommunityAuctionCount == null) {
        break missingId;
      }

      return new ItemCommunityLayoutBinding((RelativeLayout) rootView, communityAddress,
          communityAuctionHouse, communityCover, communityName, communityPrice,
          communityRentHouse, communitySaleHouse, communityScore, iconHasNewHouse,
          llCommunityAuctionCount);
    }
    // The resource name, in the form package:id/community_price, makes the message point at the
    // exact view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
