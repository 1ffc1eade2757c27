/*
 * Maps the community_search_result_header layout onto ten typed fields: seven FontTextView, one
 * ImageView, a RelativeLayout and a LinearLayout. The inflate overloads inflate the layout and
 * pass its root to bind, and bind alone can wrap a root inflated elsewhere. Either way the same
 * checked lookup sequence runs once, and the result never changes afterwards. The root itself is
 * held privately and reached through getRoot.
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

public final class CommunitySearchResultHeaderBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so that getRoot can return the narrower type instead of ViewBinding's
   * View, with no cast at the call site.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView headAuctionHouse;

  @NonNull
  public final FontTextView headerAddress;

  @NonNull
  public final RelativeLayout headerCommunityLayout;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final FontTextView headerName;

  @NonNull
  public final FontTextView headerPrice;

  @NonNull
  public final FontTextView headerRentHouse;

  @NonNull
  public final FontTextView headerSaleHouse;

  @NonNull
  public final FontTextView houseListTitle;

  @NonNull
  public final LinearLayout llHeadAuctionCount;

  /**
   * Each field is assigned exactly once here, and only from bind, after every argument was checked
   * for null.
   */
  private CommunitySearchResultHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView headAuctionHouse, @NonNull FontTextView headerAddress,
      @NonNull RelativeLayout headerCommunityLayout, @NonNull ImageView headerImage,
      @NonNull FontTextView headerName, @NonNull FontTextView headerPrice,
      @NonNull FontTextView headerRentHouse, @NonNull FontTextView headerSaleHouse,
      @NonNull FontTextView houseListTitle, @NonNull LinearLayout llHeadAuctionCount) {
    this.rootView = rootView;
    this.headAuctionHouse = headAuctionHouse;
    this.headerAddress = headerAddress;
    this.headerCommunityLayout = headerCommunityLayout;
    this.headerImage = headerImage;
    this.headerName = headerName;
    this.headerPrice = headerPrice;
    this.headerRentHouse = headerRentHouse;
    this.headerSaleHouse = headerSaleHouse;
    this.houseListTitle = houseListTitle;
    this.llHeadAuctionCount = llHeadAuctionCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunitySearchResultHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container, so callers
    // that know the parent should use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunitySearchResultHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while forcing attach to false lets the inflater build matching layout
    // parameters without adding the view. The addView call below then honours attachToParent
    // itself, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.community_search_result_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunitySearchResultHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, with id
    // still holding the ID that failed. Lookups run in alphabetical order of ID name, so if both
    // header_image and header_price are absent, the search stops at header_image and only that one
    // is reported.
    missingId: {
      id = R.id.head_auction_house;
      FontTextView headAuctionHouse = ViewBindings.findChildViewById(rootView, id);
      if (headAuctionHouse == null) {
        break missingId;
      }

      id = R.id.header_address;
      FontTextView headerAddress = ViewBindings.findChildViewById(rootView, id);
      if (headerAddress == null) {
        break missingId;
      }

      id = R.id.header_community_layout;
      RelativeLayout headerCommunityLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerCommunityLayout == null) {
        break missingId;
      }

      id = R.id.header_image;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.header_name;
      FontTextView headerName = ViewBindings.findChildViewById(rootView, id);
      if (headerName == null) {
        break missingId;
      }

      id = R.id.header_price;
      FontTextView headerPrice = ViewBindings.findChildViewById(rootView, id);
      if (headerPrice == null) {
        break missingId;
      }

      id = R.id.header_rent_house;
      FontTextView headerRentHouse = ViewBindings.findChildViewById(rootView, id);
      if (headerRentHouse == null) {
        break missingId;
      }

      id = R.id.header_sale_house;
      FontTextView headerSaleHouse = ViewBindings.findChildViewById(rootView, id);
      if (headerSaleHouse == null) {
        break missingId;
      }

      id = R.id.house_list_title;
      FontTextView houseListTitle = ViewBindings.findChildViewById(rootView, id);
      if (houseListTitle == null) {
        break missingId;
      }

      id = R.id.ll_head_auction_count;
      LinearLayout llHeadAuctionCount = ViewBindings.findChildViewById(rootView, id);
      if (llHeadAuctionCount == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast fails with ClassCastException if the
      // layout root is not a LinearLayout.
      return new CommunitySearchResultHeaderBinding((LinearLayout) rootView, headAuctionHouse,
          headerAddress, headerCommunityLayout, headerImage, headerName, headerPrice,
          headerRentHouse, headerSaleHouse, houseListTitle, llHeadAuctionCount);
    }
    // getResourceName turns the int back into its package:type/entry name for the message, and it
    // throws Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
