/*
 * Holds typed references to a RelativeLayout section that contains a title text, a horizontally
 * scrolling tab strip and a RecyclerView list. Either inflate overload builds the tree from the
 * layout resource and passes it to bind. bind resolves the three required children in a fixed
 * order and returns a holder whose fields are all non-null, or throws naming the first id it could
 * not find.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

public final class CommunityAuctionHouseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView auctionHouseList;

  @NonNull
  public final HorizontalScrollView auctionHouseTabScroll;

  @NonNull
  public final FontTextView communityAuctionHouseTitle;

  private CommunityAuctionHouseBinding(@NonNull RelativeLayout rootView,
                                       @NonNull RecyclerView auctionHouseList,
                                       @NonNull HorizontalScrollView auctionHouseTabScroll,
                                       @NonNull FontTextView communityAuctionHouseTitle) {
    this.rootView = rootView;
    this.auctionHouseList = auctionHouseList;
    this.auctionHouseTabScroll = auctionHouseTabScroll;
    this.communityAuctionHouseTitle = communityAuctionHouseTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityAuctionHouseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityAuctionHouseBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true the root is added after
    // inflation, which needs a non-null parent.
    View root = inflater.inflate(R.layout.community_auction_house_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityAuctionHouseBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set for the error message.
    int id;
    // Lookups run list, then tab scroll, then title. If both the list and the title are absent,
    // the message names the list because it is checked first.
    missingId: {
      id = R.id.auction_house_list;
      RecyclerView auctionHouseList = ViewBindings.findChildViewById(rootView, id);
      if (auctionHouseList == null) {
        break missingId;
      }

      id = R.id.auction_house_tab_scroll;
      HorizontalScrollView auctionHouseTabScroll = ViewBindings.findChildViewById(rootView, id);
      if (auctionHouseTabScroll == null) {
        break missingId;
      }

      id = R.id.community_auction_house_title;
      FontTextView communityAuctionHouseTitle = ViewBindings.findChildViewById(rootView, id);
      if (communityAuctionHouseTitle == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a RelativeLayout
      // throws ClassCastException instead of the missing-view error.
      return new CommunityAuctionHouseBinding((RelativeLayout) rootView, auctionHouseList,
          auctionHouseTabScroll, communityAuctionHouseTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
