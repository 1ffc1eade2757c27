/*
 * Wraps the house_detail_community layout in seventeen typed child references under a
 * RelativeLayout root, mostly FontTextViews plus one ImageView, two LinearLayouts and one plain
 * View. The inflate overloads produce the root view and hand it to bind. bind fetches every child
 * by id in the same order as the fields and constructor parameters, and builds the binding only if
 * all seventeen are present. A single missing id aborts the whole binding with a
 * NullPointerException that names it, so callers never receive a partly filled instance and can
 * use every field without null checks.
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

public final class HouseDetailCommunityBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot with its RelativeLayout type, so callers can use
   * layout-specific APIs without casting.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView auctionIcon;

  /**
   * Declared as a plain View, so any widget type carrying the center_line id satisfies the lookup.
   */
  @NonNull
  public final View centerLine;

  @NonNull
  public final FontTextView commentScore;

  @NonNull
  public final LinearLayout commentScoreLayout;

  @NonNull
  public final FontTextView communityHouseCount;

  @NonNull
  public final FontTextView communityInfoTitle;

  @NonNull
  public final LinearLayout communityNameLayout;

  @NonNull
  public final FontTextView constructionTime;

  /**
   * Looked up under its own id, construction_time_view, separate from construction_time; both must
   * exist, and dropping either from the layout makes bind throw.
   */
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

  @NonNull
  public final FontTextView tvAgentCommentNum;

  @NonNull
  public final FontTextView tvCommunityLayoutName;

  /**
   * Private, so bind is the only way to obtain an instance; the parameter order must stay aligned
   * with the argument list in bind, because most parameters share the FontTextView type and a swap
   * would still compile.
   */
  private HouseDetailCommunityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView auctionIcon, @NonNull View centerLine,
      @NonNull FontTextView commentScore, @NonNull LinearLayout commentScoreLayout,
      @NonNull FontTextView communityHouseCount, @NonNull FontTextView communityInfoTitle,
      @NonNull LinearLayout communityNameLayout, @NonNull FontTextView constructionTime,
      @NonNull FontTextView constructionTimeView, @NonNull FontTextView greeneryRatio,
      @NonNull FontTextView greeneryRatioView, @NonNull FontTextView propertyAge,
      @NonNull FontTextView propertyAgeView, @NonNull FontTextView propertyCosts,
      @NonNull FontTextView propertyCostsView, @NonNull FontTextView tvAgentCommentNum,
      @NonNull FontTextView tvCommunityLayoutName) {
    this.rootView = rootView;
    this.auctionIcon = auctionIcon;
    this.centerLine = centerLine;
    this.commentScore = commentScore;
    this.commentScoreLayout = commentScoreLayout;
    this.communityHouseCount = communityHouseCount;
    this.communityInfoTitle = communityInfoTitle;
    this.communityNameLayout = communityNameLayout;
    this.constructionTime = constructionTime;
    this.constructionTimeView = constructionTimeView;
    this.greeneryRatio = greeneryRatio;
    this.greeneryRatioView = greeneryRatioView;
    this.propertyAge = propertyAge;
    this.propertyAgeView = propertyAgeView;
    this.propertyCosts = propertyCosts;
    this.propertyCostsView = propertyCostsView;
    this.tvAgentCommentNum = tvAgentCommentNum;
    this.tvCommunityLayoutName = tvCommunityLayoutName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HouseDetailCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to build layout params for the root from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HouseDetailCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it; attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.house_detail_community, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if a child is missing the view stays attached to
      // parent when bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HouseDetailCommunityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in field order; when several views are missing, only the first in this order,
      // auction_icon before center_line and so on, is reported.
      id = R.id.auction_icon;
      // The generic result is cast to the declared type when it is assigned, so a view of another
      // type with this id raises ClassCastException rather than the missing-view error.
      ImageView auctionIcon = ViewBindings.findChildViewById(rootView, id);
      if (auctionIcon == null) {
        break missingId;
      }

      id = R.id.center_line;
      View centerLine = ViewBindings.findChildViewById(rootView, id);
      if (centerLine == null) {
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

      id = R.id.community_house_count;
      FontTextView communityHouseCount = ViewBindings.findChildViewById(rootView, id);
      if (communityHouseCount == null) {
        break missingId;
      }

      id = R.id.community_info_title;
      FontTextView communityInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (communityInfoTitle == null) {
        break missingId;
      }

      id = R.id.community_name_layout;
      LinearLayout communityNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (communityNameLayout == null) {
        break missingId;
      }

      id = R.id.construction_time;
      FontTextView constructionTime = ViewBindings.findChildViewById(rootView, id);
      if (constructionTime == null) {
        break missingId;
      }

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

      id = R.id.tv_agent_comment_num;
      FontTextView tvAgentCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentCommentNum == null) {
        break missingId;
      }

      // Last of the seventeen checks; getting past it means every field below receives a non-null
      // view.
      id = R.id.tv_community_layout_name;
      FontTextView tvCommunityLayoutName = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityLayoutName == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout, matching getRoot's return type.
      return new HouseDetailCommunityBinding((RelativeLayout) rootView, auctionIcon, centerLine,
          commentScore, commentScoreLayout, communityHouseCount, communityInfoTitle,
          communityNameLayout, constructionTime, constructionTimeView, greeneryRatio,
          greeneryRatioView, propertyAge, propertyAgeView, propertyCosts, propertyCostsView,
          tvAgentCommentNum, tvCommunityLayoutName);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly one
    // view, for example "<package>:id/greenery_ratio".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
