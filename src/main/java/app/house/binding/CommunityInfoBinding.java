/*
 * Wraps the layout_community_info view tree, whose root is a LinearLayout, in typed fields for ten
 * child views. Both inflate overloads build the tree and pass its root to bind. bind looks up each
 * required child by id in a fixed order and calls the private constructor only after all of them
 * are found, so every public field of a returned instance is non-null. The sign_center_layout
 * child is stored as its own SignCenterBinding rather than as a raw view. If any child is absent,
 * bind throws an exception naming the first missing id instead of returning a partial binding.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.font.IconTextView;
import com.peldavik.house.R;

public final class CommunityInfoBinding implements ViewBinding {
  /**
   * Only reachable through getRoot, which exposes it as a LinearLayout rather than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView auctionHouseCount;

  @NonNull
  public final TextView communityAddressSearched;

  @NonNull
  public final LinearLayout communityAuctionHouseSearched;

  @NonNull
  public final LinearLayout communityInfoLayout;

  @NonNull
  public final LinearLayout communityLayout;

  @NonNull
  public final TextView communityNameSearched;

  @NonNull
  public final TextView communitySaleHouseSearched;

  @NonNull
  public final LinearLayout peripheralMatchingLayout;

  /**
   * A nested binding, not a View; its own fields reach the children of the included
   * sign_center_layout.
   */
  @NonNull
  public final SignCenterBinding signCenterLayout;

  @NonNull
  public final IconTextView watchCommunityIcon;

  /**
   * Four TextView and four LinearLayout parameters share types, so swapping two of them in the
   * call from bind would still compile but wire the wrong view to a field.
   */
  private CommunityInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView auctionHouseCount, @NonNull TextView communityAddressSearched,
      @NonNull LinearLayout communityAuctionHouseSearched,
      @NonNull LinearLayout communityInfoLayout, @NonNull LinearLayout communityLayout,
      @NonNull TextView communityNameSearched, @NonNull TextView communitySaleHouseSearched,
      @NonNull LinearLayout peripheralMatchingLayout, @NonNull SignCenterBinding signCenterLayout,
      @NonNull IconTextView watchCommunityIcon) {
    this.rootView = rootView;
    this.auctionHouseCount = auctionHouseCount;
    this.communityAddressSearched = communityAddressSearched;
    this.communityAuctionHouseSearched = communityAuctionHouseSearched;
    this.communityInfoLayout = communityInfoLayout;
    this.communityLayout = communityLayout;
    this.communityNameSearched = communityNameSearched;
    this.communitySaleHouseSearched = communitySaleHouseSearched;
    this.peripheralMatchingLayout = peripheralMatchingLayout;
    this.signCenterLayout = signCenterLayout;
    this.watchCommunityIcon = watchCommunityIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static CommunityInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated unattached, so LayoutInflater returns the layout's own root and
   * not parent, which bind needs. Passing parent still builds the root's layout params for that
   * container, and attaching is then done by hand. When attachToParent is true, parent must be
   * non-null because addView is called on it.
   */
  @NonNull
  public static CommunityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_community_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the LinearLayout root of this layout, otherwise the cast at construction
   * throws ClassCastException.
   */
  @NonNull
  public static CommunityInfoBinding bind(@NonNull View rootView) {
    // A missing required child breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.auction_house_count;
      TextView auctionHouseCount = ViewBindings.findChildViewById(rootView, id);
      if (auctionHouseCount == null) {
        break missingId;
      }

      id = R.id.community_address_searched;
      TextView communityAddressSearched = ViewBindings.findChildViewById(rootView, id);
      if (communityAddressSearched == null) {
        break missingId;
      }

      id = R.id.community_auction_house_searched;
      LinearLayout communityAuctionHouseSearched = ViewBindings.findChildViewById(rootView, id);
      if (communityAuctionHouseSearched == null) {
        break missingId;
      }

      id = R.id.community_info_layout;
      LinearLayout communityInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (communityInfoLayout == null) {
        break missingId;
      }

      id = R.id.community_layout;
      LinearLayout communityLayout = ViewBindings.findChildViewById(rootView, id);
      if (communityLayout == null) {
        break missingId;
      }

      id = R.id.community_name_searched;
      TextView communityNameSearched = ViewBindings.findChildViewById(rootView, id);
      if (communityNameSearched == null) {
        break missingId;
      }

      id = R.id.community_sale_house_searched;
      TextView communitySaleHouseSearched = ViewBindings.findChildViewById(rootView, id);
      if (communitySaleHouseSearched == null) {
        break missingId;
      }

      id = R.id.peripheral_matching_layout;
      LinearLayout peripheralMatchingLayout = ViewBindings.findChildViewById(rootView, id);
      if (peripheralMatchingLayout == null) {
        break missingId;
      }

      // The include is looked up as a plain View and wrapped only once found, so a missing include
      // is reported under this id. If SignCenterBinding.bind throws, the watch_community_icon
      // lookup never runs.
      id = R.id.sign_center_layout;
      View signCenterLayout = ViewBindings.findChildViewById(rootView, id);
      if (signCenterLayout == null) {
        break missingId;
      }
      SignCenterBinding binding_signCenterLayout = SignCenterBinding.bind(signCenterLayout);

      id = R.id.watch_community_icon;
      IconTextView watchCommunityIcon = ViewBindings.findChildViewById(rootView, id);
      if (watchCommunityIcon == null) {
        break missingId;
      }

      return new CommunityInfoBinding((LinearLayout) rootView, auctionHouseCount,
          communityAddressSearched, communityAuctionHouseSearched, communityInfoLayout,
          communityLayout, communityNameSearched, communitySaleHouseSearched,
          peripheralMatchingLayout, binding_signCenterLayout, watchCommunityIcon);
    }
    // This line is reached only through a break, and id still holds the last id tried. For
    // example, if community_layout is absent, the four earlier lookups have succeeded, and the
    // message names community_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
