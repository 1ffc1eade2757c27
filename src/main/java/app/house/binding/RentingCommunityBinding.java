/*
 * Exposes the renting_house_detail_community layout, rooted at a RelativeLayout, as seventeen
 * typed child views. inflate creates the tree and passes its root to bind. bind resolves each
 * child by id in a fixed order and stops at the first null, so only a complete set reaches the
 * private constructor. The class holds no state beyond these final references, fixed at
 * construction.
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

public final class RentingCommunityBinding implements ViewBinding {
  /**
   * Unlike the other bindings in this package, the root is a RelativeLayout, and getRoot returns
   * that narrower type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView auctionIcon;

  /**
   * Typed as plain View, so any widget class at id center_line binds.
   */
  @NonNull
  public final View centerLine;

  @NonNull
  public final FontTextView commentAgentCount;

  @NonNull
  public final FontTextView commentScore;

  @NonNull
  public final LinearLayout commentScoreLayout;

  @NonNull
  public final FontTextView communityInfoTitle;

  @NonNull
  public final FontTextView communityName;

  @NonNull
  public final LinearLayout communityNameLayout;

  @NonNull
  public final FontTextView communityRentHouseCount;

  /**
   * constructionTime and constructionTimeView are distinct FontTextViews from ids
   * construction_time and construction_time_view. The same pairing holds for greeneryRatio,
   * propertyAge and propertyCosts, so each pair's fields must not be confused when editing either
   * one.
   */
  @NonNull
  public final FontTextView constructionTime;

  @NonNull
  public final FontTextView constructionTimeView;

  @NonNull
  public final FontTextView greeneryRatio;

  @NonNull
  public final FontTextView greeneryRatioView;

  @NonNull
  public final FontTextView propertyAge;

  @NonNull
  public final FontTextView propertyAgeView;

  @NonNull
  public final FontTextView propertyCosts;

  @NonNull
  public final FontTextView propertyCostsView;

  /**
   * Thirteen of the eighteen parameters are FontTextView, so the call in bind has to keep this
   * exact order. A swapped pair compiles and silently binds a field to the wrong text view.
   */
  private RentingCommunityBinding(@NonNull RelativeLayout rootView, @NonNull ImageView auctionIcon,
      @NonNull View centerLine, @NonNull FontTextView commentAgentCount,
      @NonNull FontTextView commentScore, @NonNull LinearLayout commentScoreLayout,
      @NonNull FontTextView communityInfoTitle, @NonNull FontTextView communityName,
      @NonNull LinearLayout communityNameLayout,
      @NonNull FontTextView communityRentHouseCount, @NonNull FontTextView constructionTime,
      @NonNull FontTextView constructionTimeView, @NonNull FontTextView greeneryRatio,
      @NonNull FontTextView greeneryRatioView, @NonNull FontTextView propertyAge,
      @NonNull FontTextView propertyAgeView, @NonNull FontTextView propertyCosts,
      @NonNull FontTextView propertyCostsView) {
    this.rootView = rootView;
    this.auctionIcon = auctionIcon;
    this.centerLine = centerLine;
    this.commentAgentCount = commentAgentCount;
    this.commentScore = commentScore;
    this.commentScoreLayout = commentScoreLayout;
    this.communityInfoTitle = communityInfoTitle;
    this.communityName = communityName;
    this.communityNameLayout = communityNameLayout;
    this.communityRentHouseCount = communityRentHouseCount;
    this.constructionTime = constructionTime;
    this.constructionTimeView = constructionTimeView;
    this.greeneryRatio = greeneryRatio;
    this.greeneryRatioView = greeneryRatioView;
    this.propertyAge = propertyAge;
    this.propertyAgeView = propertyAgeView;
    this.propertyCosts = propertyCosts;
    this.propertyCostsView = propertyCostsView;
  }

  /**
   * Narrowed to RelativeLayout, so callers can use RelativeLayout-specific APIs without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root detached and without container layout params.
   */
  @NonNull
  public static RentingCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater is told not to attach, so it returns the layout root rather than parent.
   * attachToParent then triggers an explicit addView, which requires parent to be non-null.
   */
  @NonNull
  public static RentingCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.renting_house_detail_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A view of an unexpected class at any id fails with ClassCastException at its assignment, which
   * is separate from the missing-view path handled below.
   */
  @NonNull
  public static RentingCommunityBinding bind(@NonNull View rootView) {
    // A missing required child breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.auction_icon;
      ImageView auctionIcon = ViewBindings.findChildViewById(rootView, id);
      if (auctionIcon == null) {
        break missingId;
      }

      id = R.id.center_line;
      View centerLine = ViewBindings.findChildViewById(rootView, id);
      if (centerLine == null) {
        break missingId;
      }

      id = R.id.comment_agent_count;
      FontTextView commentAgentCount = ViewBindings.findChildViewById(rootView, id);
      if (commentAgentCount == null) {
        break missingId;
      }

      id = R.id.comment_score;
      FontTextView commentScore = ViewBindings.findChildViewById(rootView, id);
      if (commentScore == null) {
        break missingId;
      }

      id = R.id.comment_score_layout;
      LinearLayout commentScoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentScoreLayout == null) {
        break missingId;
      }

      id = R.id.community_info_title;
      FontTextView communityInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (communityInfoTitle == null) {
        break missingId;
      }

      id = R.id.community_name;
      FontTextView communityName = ViewBindings.findChildViewById(rootView, id);
      if (communityName == null) {
        break missingId;
      }

      id = R.id.community_name_layout;
      LinearLayout communityNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (communityNameLayout == null) {
        break missingId;
      }

      id = R.id.community_rent_house_count;
      FontTextView communityRentHouseCount = ViewBindings.findChildViewById(rootView, id);
      if (communityRentHouseCount == null) {
        break missingId;
      }

      id = R.id.construction_time;
      FontTextView constructionTime = ViewBindings.findChildViewById(rootView, id);
      if (constructionTime == null) {
        break missingId;
      }

      // Looked up right after construction_time, because ids are checked in sorted order; the
      // order only affects which id is reported when several are missing.
      id = R.id.construction_time_view;
      FontTextView constructionTimeView = ViewBindings.findChildViewById(rootView, id);
      if (constructionTimeView == null) {
        break missingId;
      }

      id = R.id.greenery_ratio;
      FontTextView greeneryRatio = ViewBindings.findChildViewById(rootView, id);
      if (greeneryRatio == null) {
        break missingId;
      }

      id = R.id.greenery_ratio_view;
      FontTextView greeneryRatioView = ViewBindings.findChildViewById(rootView, id);
      if (greeneryRatioView == null) {
        break missingId;
      }

      id = R.id.property_age;
      FontTextView propertyAge = ViewBindings.findChildViewById(rootView, id);
      if (propertyAge == null) {
        break missingId;
      }

      id = R.id.property_age_view;
      FontTextView propertyAgeView = ViewBindings.findChildViewById(rootView, id);
      if (propertyAgeView == null) {
        break missingId;
      }

      id = R.id.property_costs;
      FontTextView propertyCosts = ViewBindings.findChildViewById(rootView, id);
      if (propertyCosts == null) {
        break missingId;
      }

      id = R.id.property_costs_view;
      FontTextView propertyCostsView = ViewBindings.findChildViewById(rootView, id);
      if (propertyCostsView == null) {
        break missingId;
      }

      // The cast runs only after all seventeen lookups succeed, and it throws ClassCastException
      // if the root is not a RelativeLayout.
      return new RentingCommunityBinding((RelativeLayout) rootView, auctionIcon, centerLine,
          commentAgentCount, commentScore, commentScoreLayout, communityInfoTitle, communityName,
          communityNameLayout, communityRentHouseCount, constructionTime, constructionTimeView,
          greeneryRatio, greeneryRatioView, propertyAge, propertyAgeView, propertyCosts,
          propertyCostsView);
    }
    // id holds the first id that failed. For example, if only greenery_ratio_view is absent,
    // eleven lookups have succeeded and the message names greenery_ratio_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
