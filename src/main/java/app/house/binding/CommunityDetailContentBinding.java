/*
 * Binds a content layout whose views are inflated straight into a caller-supplied parent, so the
 * parent itself becomes the binding's root. It pairs an ad Banner with six sub-sections, and each
 * section's view is wrapped in that section's own binding by calling its bind method. inflate
 * fills the parent and then calls bind on it. bind finds each child by id in a fixed order, builds
 * the nested binding right after each find, and throws naming the first id with no matching view.
 * The nested bindings are stored as final fields, so callers reach a section's views through them.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.peldavik.base.ui.view.banner.Banner;
import com.peldavik.house.R;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CommunityDetailContentBinding implements ViewBinding {
  /**
   * Declared as a plain View because the root is whatever parent the caller passed, not a view
   * created from this layout's root tag.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Banner adBanner;

  /**
   * Nested bindings rather than views; each wraps the subtree found under its include id.
   */
  @NonNull
  public final CommunityAuctionHouseBinding communityAuctionHouseLayout;

  @NonNull
  public final CommunityDealInfoBinding communityDealInfoLayout;

  @NonNull
  public final CommunitySaleHouseBinding communitySaleHouseLayout;

  @NonNull
  public final NewHouseScoreBinding communityScoreLayout;

  @NonNull
  public final NearbyCommunityBinding nearbyCommunityLayout;

  @NonNull
  public final HouseDetailRecommendBinding recommendLayout;

  private CommunityDetailContentBinding(@NonNull View rootView, @NonNull Banner adBanner,
      @NonNull CommunityAuctionHouseBinding communityAuctionHouseLayout,
      @NonNull CommunityDealInfoBinding communityDealInfoLayout,
      @NonNull CommunitySaleHouseBinding communitySaleHouseLayout,
      @NonNull NewHouseScoreBinding communityScoreLayout,
      @NonNull NearbyCommunityBinding nearbyCommunityLayout,
      @NonNull HouseDetailRecommendBinding recommendLayout) {
    this.rootView = rootView;
    this.adBanner = adBanner;
    this.communityAuctionHouseLayout = communityAuctionHouseLayout;
    this.communityDealInfoLayout = communityDealInfoLayout;
    this.communitySaleHouseLayout = communitySaleHouseLayout;
    this.communityScoreLayout = communityScoreLayout;
    this.nearbyCommunityLayout = nearbyCommunityLayout;
    this.recommendLayout = recommendLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no single-argument overload because the layout is only ever inflated into an existing
   * parent.
   */
  @NonNull
  public static CommunityDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException labelled "parent" rather than letting inflation
    // proceed without a container.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate with a non-null parent attaches the inflated views to it, so bind
    // receives the parent and looks the children up beneath it.
    inflater.inflate(R.layout.community_detail_content, parent);
    return bind(parent);
  }

  @NonNull
  public static CommunityDetailContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ad_banner;
      Banner adBanner = ViewBindings.findChildViewById(rootView, id);
      if (adBanner == null) {
        break missingId;
      }

      id = R.id.community_auction_house_layout;
      View communityAuctionHouseLayout = ViewBindings.findChildViewById(rootView, id);
      if (communityAuctionHouseLayout == null) {
        break missingId;
      }
      // Binding happens right after the lookup, so any exception from a section's bind surfaces
      // before the later ids are checked.
      CommunityAuctionHouseBinding binding_communityAuctionHouseLayout = CommunityAuctionHouseBinding.bind(communityAuctionHouseLayout);

      id = R.id.community_deal_info_layout;
      View communityDealInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (communityDealInfoLayout == null) {
        break missingId;
      }
      CommunityDealInfoBinding binding_communityDealInfoLayout = CommunityDealInfoBinding.bind(communityDealInfoLayout);

      id = R.id.community_sale_house_layout;
      View communitySaleHouseLayout = ViewBindings.findChildViewById(rootView, id);
      if (communitySaleHouseLayout == null) {
        break missingId;
      }
      CommunitySaleHouseBinding binding_communitySaleHouseLayout = CommunitySaleHouseBinding.bind(communitySaleHouseLayout);

      id = R.id.community_score_layout;
      View communityScoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (communityScoreLayout == null) {
        break missingId;
      }
      NewHouseScoreBinding binding_communityScoreLayout = NewHouseScoreBinding.bind(communityScoreLayout);

      id = R.id.nearby_community_layout;
      View nearbyCommunityLayout = ViewBindings.findChildViewById(rootView, id);
      if (nearbyCommunityLayout == null) {
        break missingId;
      }
      NearbyCommunityBinding binding_nearbyCommunityLayout = NearbyCommunityBinding.bind(nearbyCommunityLayout);

      id = R.id.recommend_layout;
      View recommendLayout = ViewBindings.findChildViewById(rootView, id);
      if (recommendLayout == null) {
        break missingId;
      }
      HouseDetailRecommendBinding binding_recommendLayout = HouseDetailRecommendBinding.bind(recommendLayout);

      // No cast is applied to the root, so any View containing these ids can serve as root.
      return new CommunityDetailContentBinding(rootView, adBanner, binding_communityAuctionHouseLayout, binding_communityDealInfoLayout, binding_communitySaleHouseLayout, binding_communityScoreLayout, binding_nearbyCommunityLayout, binding_recommendLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
