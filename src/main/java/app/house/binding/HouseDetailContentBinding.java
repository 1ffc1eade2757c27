/*
 * Assembles the house detail content from an ad Banner, four plain LinearLayout anchors and
 * fourteen nested sections, each with its own binding class. bind walks the IDs in a fixed order.
 * It only checks that a plain view is present, but it hands each section's root view straight to
 * that section's bind and keeps the returned binding. Callers reach a section's widgets through
 * fields such as baseLayout. A missing ID at this level aborts with a NullPointerException naming
 * it.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.banner.Banner;
import com.peldavik.house.R;

public final class HouseDetailContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Banner adBanner;

  /**
   * Like every field typed as a binding class, this holds the object returned by that class's bind
   * for the matching child view, not the view itself.
   */
  @NonNull
  public final HouseDetailAgentBinding agentLayout;

  @NonNull
  public final HouseDetailAgentLookBinding agentLookLayout;

  @NonNull
  public final HouseAuctionHouseCountBinding auctionHouseCount;

  @NonNull
  public final CommunityAuctionHouseBinding auctionHouseLayout;

  @NonNull
  public final HouseDetailBaseInfoBinding baseLayout;

  @NonNull
  public final HouseDetailCommunityBinding communityLayout;

  @NonNull
  public final CostCompareBinding costCompareLayout;

  @NonNull
  public final HouseDetailDealInfoBinding dealInfoLayout;

  @NonNull
  public final HouseDetailSellEntranceBinding helpSellHouse;

  @NonNull
  public final HouseDetailHistoryLayoutBinding historyLayout;

  @NonNull
  public final HouseDetailSellingPointBinding houseDetailSellingPointLayout;

  /**
   * The four anchor fields are the LinearLayouts found under the llAnchor IDs; nothing is bound
   * inside them here.
   */
  @NonNull
  public final LinearLayout anchorBaseLayout;

  @NonNull
  public final LinearLayout anchorCommunityLayout;

  @NonNull
  public final LinearLayout anchorDynamicLayout;

  @NonNull
  public final LinearLayout anchorRecommendLayout;

  @NonNull
  public final HouseDetailLookingInfoBinding lookingInfoLayout;

  @NonNull
  public final HouseDetailRecommendNewHouseBinding newHouseRecommendLayout;

  @NonNull
  public final HouseDetailRecommendBinding recommendLayout;

  /**
   * To add a section, add a field, a parameter here, a lookup in bind and an argument in the final
   * call, all in matching positions. The parameters are positional, and several share a type, so a
   * shifted argument would compile silently.
   */
  private HouseDetailContentBinding(@NonNull LinearLayout root, @NonNull Banner adBanner,
      @NonNull HouseDetailAgentBinding agentLayout,
      @NonNull HouseDetailAgentLookBinding agentLookLayout,
      @NonNull HouseAuctionHouseCountBinding auctionHouseCount,
      @NonNull CommunityAuctionHouseBinding auctionHouseLayout,
      @NonNull HouseDetailBaseInfoBinding baseLayout,
      @NonNull HouseDetailCommunityBinding communityLayout,
      @NonNull CostCompareBinding costCompareLayout,
      @NonNull HouseDetailDealInfoBinding dealInfoLayout,
      @NonNull HouseDetailSellEntranceBinding helpSellHouse,
      @NonNull HouseDetailHistoryLayoutBinding historyLayout,
      @NonNull HouseDetailSellingPointBinding houseDetailSellingPointLayout,
      @NonNull LinearLayout anchorBaseLayout, @NonNull LinearLayout anchorCommunityLayout,
      @NonNull LinearLayout anchorDynamicLayout, @NonNull LinearLayout anchorRecommendLayout,
      @NonNull HouseDetailLookingInfoBinding lookingInfoLayout,
      @NonNull HouseDetailRecommendNewHouseBinding newHouseRecommendLayout,
      @NonNull HouseDetailRecommendBinding recommendLayout) {
    this.root = root;
    this.adBanner = adBanner;
    this.agentLayout = agentLayout;
    this.agentLookLayout = agentLookLayout;
    this.auctionHouseCount = auctionHouseCount;
    this.auctionHouseLayout = auctionHouseLayout;
    this.baseLayout = baseLayout;
    this.communityLayout = communityLayout;
    this.costCompareLayout = costCompareLayout;
    this.dealInfoLayout = dealInfoLayout;
    this.helpSellHouse = helpSellHouse;
    this.historyLayout = historyLayout;
    this.houseDetailSellingPointLayout = houseDetailSellingPointLayout;
    this.anchorBaseLayout = anchorBaseLayout;
    this.anchorCommunityLayout = anchorCommunityLayout;
    this.anchorDynamicLayout = anchorDynamicLayout;
    this.anchorRecommendLayout = anchorRecommendLayout;
    this.lookingInfoLayout = lookingInfoLayout;
    this.newHouseRecommendLayout = newHouseRecommendLayout;
    this.recommendLayout = recommendLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static HouseDetailContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached content tree; nothing is added to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HouseDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching sizes the root for parent and returns the content
    // root, which bind requires. Attaching follows only on request.
    View root = inflater.inflate(R.layout.house_detail_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HouseDetailContentBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.ad_banner;
      Banner adBanner = ViewBindings.findChildViewById(rootView, id);
      if (adBanner == null) {
        break missingId;
      }

      // Sections are looked up as plain View because only their root is needed here; the section's
      // own bind resolves the views inside it.
      id = R.id.agent_layout;
      View agentLayout = ViewBindings.findChildViewById(rootView, id);
      if (agentLayout == null) {
        break missingId;
      }
      // The section is bound right after it is found, so any exception from the nested bind
      // propagates at once, before any later ID in this method is checked.
      HouseDetailAgentBinding binding_agentLayout = HouseDetailAgentBinding.bind(agentLayout);

      id = R.id.agent_look_layout;
      View agentLookLayout = ViewBindings.findChildViewById(rootView, id);
      if (agentLookLayout == null) {
        break missingId;
      }
      HouseDetailAgentLookBinding binding_agentLookLayout = HouseDetailAgentLookBinding.bind(agentLookLayout);

      id = R.id.auction_house_count;
      View auctionHouseCount = ViewBindings.findChildViewById(rootView, id);
      if (auctionHouseCount == null) {
        break missingId;
      }
      HouseAuctionHouseCountBinding binding_auctionHouseCount = HouseAuctionHouseCountBinding.bind(auctionHouseCount);

      id = R.id.auction_house_layout;
      View auctionHouseLayout = ViewBindings.findChildViewById(rootView, id);
      if (auctionHouseLayout == null) {
        break missingId;
      }
      CommunityAuctionHouseBinding binding_auctionHouseLayout = CommunityAuctionHouseBinding.bind(auctionHouseLayout);

      id = R.id.base_layout;
      View baseLayout = ViewBindings.findChildViewById(rootView, id);
      if (baseLayout == null) {
        break missingId;
      }
      HouseDetailBaseInfoBinding binding_baseLayout = HouseDetailBaseInfoBinding.bind(baseLayout);

      id = R.id.community_layout;
      View communityLayout = ViewBindings.findChildViewById(rootView, id);
      if (communityLayout == null) {
        break missingId;
      }
      HouseDetailCommunityBinding binding_communityLayout = HouseDetailCommunityBinding.bind(communityLayout);

      id = R.id.cost_compare_layout;
      View costCompareLayout = ViewBindings.findChildViewById(rootView, id);
      if (costCompareLayout == null) {
        break missingId;
      }
      CostCompareBinding binding_costCompareLayout = CostCompareBinding.bind(costCompareLayout);

      id = R.id.deal_info_layout;
      View dealInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (dealInfoLayout == null) {
        break missingId;
      }
      HouseDetailDealInfoBinding binding_dealInfoLayout = HouseDetailDealInfoBinding.bind(dealInfoLayout);

      // Field names follow the layout IDs, not the binding class names; help_sell_house is bound
      // with HouseDetailSellEntranceBinding.
      id = R.id.help_sell_house;
      View helpSellHouse = ViewBindings.findChildViewById(rootView, id);
      if (helpSellHouse == null) {
        break missingId;
      }
      HouseDetailSellEntranceBinding binding_helpSellHouse = HouseDetailSellEntranceBinding.bind(helpSellHouse);

      id = R.id.history_layout;
      View historyLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyLayout == null) {
        break missingId;
      }
      HouseDetailHistoryLayoutBinding binding_historyLayout = HouseDetailHistoryLayoutBinding.bind(historyLayout);

      id = R.id.house_detail_selling_point_layout;
      View houseDetailSellingPointLayout = ViewBindings.findChildViewById(rootView, id);
      if (houseDetailSellingPointLayout == null) {
        break missingId;
      }
      HouseDetailSellingPointBinding binding_houseDetailSellingPointLayout = HouseDetailSellingPointBinding.bind(houseDetailSellingPointLayout);

      // findChildViewById returns an inferred generic type, so a view with this ID that is not a
      // LinearLayout fails with a ClassCastException at this assignment. It is not reported as
      // missing.
      id = R.id.llAnchorBase;
      LinearLayout anchorBaseLayout = ViewBindings.findChildViewById(rootView, id);
      if (anchorBaseLayout == null) {
        break missingId;
      }

      id = R.id.llAnchorCommunity;
      LinearLayout anchorCommunityLayout = ViewBindings.findChildViewById(rootView, id);
      if (anchorCommunityLayout == null) {
        break missingId;
      }

      id = R.id.llAnchorDynamic;
      LinearLayout anchorDynamicLayout = ViewBindings.findChildViewById(rootView, id);
      if (anchorDynamicLayout == null) {
        break missingId;
      }

      id = R.id.llAnchorRecommend;
      LinearLayout anchorRecommendLayout = ViewBindings.findChildViewById(rootView, id);
      if (anchorRecommendLayout == null) {
        break missingId;
      }

      // looking_info_layout is checked after the four anchors. If an anchor and this section are
      // both missing, the exception names the anchor.
      id = R.id.looking_info_layout;
      View lookingInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (lookingInfoLayout == null) {
        break missingId;
      }
      HouseDetailLookingInfoBinding binding_lookingInfoLayout = HouseDetailLookingInfoBinding.bind(lookingInfoLayout);

      id = R.id.new_house_recommend_layout;
      View newHouseRecommendLayout = ViewBindings.findChildViewById(rootView, id);
      if (newHouseRecommendLayout == null) {
        break missingId;
      }
      HouseDetailRecommendNewHouseBinding binding_newHouseRecommendLayout = HouseDetailRecommendNewHouseBinding.bind(newHouseRecommendLayout);

      // Example: if every ID up to new_house_recommend_layout resolves but recommend_layout is
      // missing, eighteen parts have already been found or bound. The break discards them, and the
      // message names recommend_layout.
      id = R.id.recommend_layout;
      View recommendLayout = ViewBindings.findChildViewById(rootView, id);
      if (recommendLayout == null) {
        break missingId;
      }
      HouseDetailRecommendBinding binding_recommendLayout = HouseDetailRecommendBinding.bind(recommendLayout);

      // Arguments follow the same order as the lookups above, which matches the constructor's
      // parameter list. The root cast requires a LinearLayout.
      return new HouseDetailContentBinding((LinearLayout) rootView, adBanner, binding_agentLayout,
          binding_agentLookLayout, binding_auctionHouseCount, binding_auctionHouseLayout,
          binding_baseLayout, binding_communityLayout, binding_costCompareLayout,
          binding_dealInfoLayout, binding_helpSellHouse, binding_historyLayout,
          binding_houseDetailSellingPointLayout, anchorBaseLayout, anchorCommunityLayout,
          anchorDynamicLayout, anchorRecommendLayout, binding_lookingInfoLayout,
          binding_newHouseRecommendLayout, binding_recommendLayout);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message. This
    // line is reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
