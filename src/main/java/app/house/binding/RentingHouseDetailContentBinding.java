/*
 * Binds renting_house_detail_content, whose LinearLayout root holds a Banner and three included
 * sub-layouts. Each include is found by ID and passed to that sub-layout's own binding class. The
 * returned holder therefore nests HouseAuctionHouseCountBinding, RentingHouseDetailHistoryBinding
 * and HouseDetailRecommendNewHouseBinding objects instead of raw views. The root also fills
 * contentLayout, so that field and getRoot share one object.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peldavik.base.ui.view.banner.Banner;
import com.peldavik.house.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RentingHouseDetailContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner adBanner;

  /**
   * Holds a binding object, not a View. Children of the auction_house_count include are reached
   * through its fields.
   */
  @NonNull
  public final HouseAuctionHouseCountBinding auctionHouseCount;

  /**
   * Filled from the root cast in bind, not from an ID lookup.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RentingHouseDetailHistoryBinding houseHistoryLayout;

  @NonNull
  public final HouseDetailRecommendNewHouseBinding newHouseRecommendLayout;

  private RentingHouseDetailContentBinding(@NonNull LinearLayout rootView,
      @NonNull Banner adBanner, @NonNull HouseAuctionHouseCountBinding auctionHouseCount,
      @NonNull LinearLayout contentLayout, @NonNull RentingHouseDetailHistoryBinding houseHistoryLayout,
      @NonNull HouseDetailRecommendNewHouseBinding newHouseRecommendLayout) {
    this.rootView = rootView;
    this.adBanner = adBanner;
    this.auctionHouseCount = auctionHouseCount;
    this.contentLayout = contentLayout;
    this.houseHistoryLayout = houseHistoryLayout;
    this.newHouseRecommendLayout = newHouseRecommendLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RentingHouseDetailContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RentingHouseDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is handed to the inflater only for layout params. Attaching happens in the addView
    // below, which needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.renting_house_detail_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RentingHouseDetailContentBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // id records the ID being searched, so a break names the include or view that was absent. If
    // house_history_layout is missing, id equals R.id.house_history_layout when the block exits.
    missingId: {
      id = R.id.ad_banner;
      Banner adBanner = ViewBindings.findChildViewById(rootView, id);
      if (adBanner == null) {
        break missingId;
      }

      id = R.id.auction_house_count;
      View auctionHouseCount = ViewBindings.findChildViewById(rootView, id);
      if (auctionHouseCount == null) {
        break missingId;
      }
      // The nested bind runs right after its include is found and before the next lookup. Any
      // exception it throws propagates out of this method unchanged and skips the message code
      // below.
      HouseAuctionHouseCountBinding binding_auctionHouseCount = HouseAuctionHouseCountBinding.bind(auctionHouseCount);

      // The root is reused as contentLayout without a search, so this step cannot break and does
      // not touch id.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.house_history_layout;
      View houseHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (houseHistoryLayout == null) {
        break missingId;
      }
      RentingHouseDetailHistoryBinding binding_houseHistoryLayout = RentingHouseDetailHistoryBinding.bind(houseHistoryLayout);

      id = R.id.new_house_recommend_layout;
      View newHouseRecommendLayout = ViewBindings.findChildViewById(rootView, id);
      if (newHouseRecommendLayout == null) {
        break missingId;
      }
      // Third and last nested bind. The holder is only built once all three includes have been
      // found and bound.
      HouseDetailRecommendNewHouseBinding binding_newHouseRecommendLayout = HouseDetailRecommendNewHouseBinding.bind(newHouseRecommendLayout);

      // rootView is cast a second time for the private root field. Both casts target the same
      // object, so a wrong root class fails at the earlier cast.
      return new RentingHouseDetailContentBinding((LinearLayout) rootView, adBanner,
          binding_auctionHouseCount, contentLayout, binding_houseHistoryLayout,
          binding_newHouseRecommendLayout);
    }
    // Reached only through a break in this method, never from a failure inside a nested bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
