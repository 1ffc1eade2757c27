/*
 * Wraps the activity_auction_detail layout so callers can reach its views through typed final
 * fields instead of repeated lookups. Callers either inflate the layout through one of the two
 * inflate methods, which both end in bind, or pass an already inflated view straight to bind. bind
 * finds each required child in a fixed order and hands the two included sub-layouts to their own
 * bindings. It builds an instance only when every lookup succeeds, and otherwise throws with the
 * name of the first missing id.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.ScrollViewEx;
import com.peldavik.common.view.widget.AccountContactBar;
import com.peldavik.common.view.widget.MultipleThemeTopActionBar;
import com.peldavik.house.R;

public final class ActivityAuctionDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final AccountContactBar acbAgent;

  /**
   * Not a View but the binding of an included sub-layout, created by
   * HouseDetailCommunityBinding.bind during bind, so its inner views are reached through this
   * field's own fields.
   */
  @NonNull
  public final HouseDetailCommunityBinding communityLayout;

  @NonNull
  public final CommunitySaleHouseBinding communitySaleHouseLayout;

  @NonNull
  public final ImageView floatAd;

  @NonNull
  public final ImageView ivAuctionExplain;

  @NonNull
  public final MultipleThemeTopActionBar topActionBar;

  @NonNull
  public final ScrollViewEx scrollView;

  private ActivityAuctionDetailBinding(@NonNull RelativeLayout root,
      @NonNull AccountContactBar acbAgent, @NonNull HouseDetailCommunityBinding communityLayout,
      @NonNull CommunitySaleHouseBinding communitySaleHouseLayout, @NonNull ImageView floatAd,
      @NonNull ImageView ivAuctionExplain, @NonNull MultipleThemeTopActionBar topActionBar,
      @NonNull ScrollViewEx scrollView) {
    this.root = root;
    this.acbAgent = acbAgent;
    this.communityLayout = communityLayout;
    this.communitySaleHouseLayout = communitySaleHouseLayout;
    this.floatAd = floatAd;
    this.ivAuctionExplain = ivAuctionExplain;
    this.topActionBar = topActionBar;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityAuctionDetailBinding bind(@NonNull View rootView) {
    int id;
    // id holds the lookup in progress, and any failed lookup breaks out of this labelled block to
    // the throw below with id still pointing at the failed view. Only a full pass reaches the
    // return. Lookups run in declaration order, so if both float_ad and scroll_view are missing,
    // only float_ad is reported.
    missingId: {
      id = R.id.acbAgent;
      AccountContactBar acbAgent = ViewBindings.findChildViewById(rootView, id);
      if (acbAgent == null) {
        break missingId;
      }

      id = R.id.community_layout;
      View communityLayout = ViewBindings.findChildViewById(rootView, id);
      if (communityLayout == null) {
        break missingId;
      }
      // The included view is only checked for presence above. HouseDetailCommunityBinding.bind
      // then runs its own lookups inside it and can throw its own missing-view error before the
      // remaining ids here are checked.
      HouseDetailCommunityBinding binding_communityLayout = HouseDetailCommunityBinding.bind(communityLayout);

      id = R.id.community_sale_house_layout;
      View communitySaleHouseLayout = ViewBindings.findChildViewById(rootView, id);
      if (communitySaleHouseLayout == null) {
        break missingId;
      }
      CommunitySaleHouseBinding binding_communitySaleHouseLayout = CommunitySaleHouseBinding.bind(communitySaleHouseLayout);

      id = R.id.float_ad;
      ImageView floatAd = ViewBindings.findChildViewById(rootView, id);
      if (floatAd == null) {
        break missingId;
      }

      id = R.id.iv_auction_explain;
      ImageView ivAuctionExplain = ViewBindings.findChildViewById(rootView, id);
      if (ivAuctionExplain == null) {
        break missingId;
      }

      id = R.id.actionbar;
      MultipleThemeTopActionBar topActionBar = ViewBindings.findChildViewById(rootView, id);
      if (topActionBar == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollViewEx scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast requires the passed root itself to be a RelativeLayout; any other root type fails
      // here with ClassCastException even though every child was found.
      return new ActivityAuctionDetailBinding((RelativeLayout) rootView, acbAgent,
          binding_communityLayout, binding_communitySaleHouseLayout, floatAd, ivAuctionExplain,
          topActionBar, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityAuctionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuctionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets parent supply layout params while inflate still returns the
    // new view, which bind needs as its root. Attaching is then done by hand, so a true flag needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_auction_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
