/*
 * Binds the map_find_community_house_header layout: a LinearLayout root with text views for
 * community name, district and house counts, several container layouts, and an included agent
 * contact card. bind resolves the eight ids in a fixed order. The last one is not kept as a raw
 * view but passed to AgentContactCardBinding.bind, so the header holds a nested binding for that
 * sub-layout. Both inflate methods route through bind, so every binding has all fields set, or
 * construction fails with a NullPointerException naming the first missing id.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FindCommunityHouseHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView auctionHouseCountView;

  @NonNull
  public final LinearLayout communityAuctionHouseSearchedLayout;

  @NonNull
  public final FontTextView communityDistrictView;

  @NonNull
  public final FontTextView communityHouseCountView;

  @NonNull
  public final FontTextView communityNameView;

  @NonNull
  public final RelativeLayout extraRelativeLayout;

  @NonNull
  public final FrameLayout rightLayout;

  /**
   * Nested binding built from the view found under sign_center_agent_layout; that card's views are
   * reached through this object rather than through fields of the header.
   */
  @NonNull
  public final AgentContactCardBinding signCenterAgentBinding;

  private FindCommunityHouseHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView auctionHouseCountView,
      @NonNull LinearLayout communityAuctionHouseSearchedLayout,
      @NonNull FontTextView communityDistrictView, @NonNull FontTextView communityHouseCountView,
      @NonNull FontTextView communityNameView, @NonNull RelativeLayout extraRelativeLayout,
      @NonNull FrameLayout rightLayout, @NonNull AgentContactCardBinding signCenterAgentBinding) {
    this.rootView = rootView;
    this.auctionHouseCountView = auctionHouseCountView;
    this.communityAuctionHouseSearchedLayout = communityAuctionHouseSearchedLayout;
    this.communityDistrictView = communityDistrictView;
    this.communityHouseCountView = communityHouseCountView;
    this.communityNameView = communityNameView;
    this.extraRelativeLayout = extraRelativeLayout;
    this.rightLayout = rightLayout;
    this.signCenterAgentBinding = signCenterAgentBinding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindCommunityHouseHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindCommunityHouseHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is attached below when requested,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.map_find_community_house_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindCommunityHouseHeaderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name
    int id;
    // The block is left at the first null lookup, and id then still names that view. For example,
    // with auction_house_count present but community_auction_house_searched absent, the message
    // names community_auction_house_searched even if later views are also missing.
    missingId: {
      id = R.id.auction_house_count;
      TextView auctionHouseCountView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (auctionHouseCountView == null) {
        break missingId;
      }

      id = R.id.community_auction_house_searched;
      LinearLayout communityAuctionHouseSearchedLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (communityAuctionHouseSearchedLayout == null) {
        break missingId;
      }

      id = R.id.community_district;
      FontTextView communityDistrictView = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (communityDistrictView == null) {
        break missingId;
      }

      id = R.id.community_house_count;
      FontTextView communityHouseCountView = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (communityHouseCountView == null) {
        break missingId;
      }

      id = R.id.community_name;
      FontTextView communityNameView = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (communityNameView == null) {
        break missingId;
      }

      id = R.id.extra_relative_layout;
      RelativeLayout extraRelativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (extraRelativeLayout == null) {
        break missingId;
      }

      id = R.id.right_layout;
      FrameLayout rightLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.sign_center_agent_layout;
      // Found as a plain View because only its presence is checked here; its typed children are
      // resolved by AgentContactCardBinding.bind.
      View signCenterAgentLayout = ViewBindings.findChildViewById(rootView, id);
      if (signCenterAgentLayout == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind is always given a non-null view;
      // how it handles that view's children is decided there, not in this block.
      AgentContactCardBinding signCenterAgentBinding = AgentContactCardBinding.bind(signCenterAgentLayout);

      // Reached only when all eight lookups succeed; rootView must be a LinearLayout or the cast
      // throws ClassCastException.
      return new FindCommunityHouseHeaderBinding((LinearLayout) rootView, auctionHouseCountView,
          communityAuctionHouseSearchedLayout, communityDistrictView, communityHouseCountView,
          communityNameView, extraRelativeLayout, rightLayout, signCenterAgentBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
