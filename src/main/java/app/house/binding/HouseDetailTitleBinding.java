/*
 * Binds the house detail title layout: a LinearLayout root with nine required children, namely six
 * FontTextViews, an IconTextView, an ImageView and a nested LinearLayout. The inflate overloads
 * create the tree and hand it to bind. bind checks each child by id in a fixed order and builds
 * the binding only once all nine are found. Otherwise it throws a NullPointerException naming the
 * first missing resource. The public final fields then give callers direct access to each view,
 * and getRoot returns the root bind received.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.ui.view.font.IconTextView;
import com.peldavik.house.R;

public final class HouseDetailTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView aliasName;

  @NonNull
  public final FontTextView btnWatchCostDetail;

  @NonNull
  public final FontTextView houseName;

  @NonNull
  public final ImageView ivHouseSoldMark;

  @NonNull
  public final LinearLayout llHouseTitleZhenPriceNum;

  @NonNull
  public final FontTextView tvDetailZhenTotalSaveCost;

  @NonNull
  public final FontTextView tvHouseTitleUpdatetime;

  @NonNull
  public final FontTextView watchCommunity;

  @NonNull
  public final IconTextView watchCommunityIcon;

  /**
   * Private, so bind is the only way to build an instance, and it passes views it has already
   * checked for null.
   */
  private HouseDetailTitleBinding(@NonNull LinearLayout rootView, @NonNull FontTextView aliasName,
      @NonNull FontTextView btnWatchCostDetail, @NonNull FontTextView houseName,
      @NonNull ImageView ivHouseSoldMark, @NonNull LinearLayout llHouseTitleZhenPriceNum,
      @NonNull FontTextView tvDetailZhenTotalSaveCost,
      @NonNull FontTextView tvHouseTitleUpdatetime, @NonNull FontTextView watchCommunity,
      @NonNull IconTextView watchCommunityIcon) {
    this.rootView = rootView;
    this.aliasName = aliasName;
    this.btnWatchCostDetail = btnWatchCostDetail;
    this.houseName = houseName;
    this.ivHouseSoldMark = ivHouseSoldMark;
    this.llHouseTitleZhenPriceNum = llHouseTitleZhenPriceNum;
    this.tvDetailZhenTotalSaveCost = tvDetailZhenTotalSaveCost;
    this.tvHouseTitleUpdatetime = tvHouseTitleUpdatetime;
    this.watchCommunity = watchCommunity;
    this.watchCommunityIcon = watchCommunityIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no container layout params and is left detached.
   */
  @NonNull
  public static HouseDetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HouseDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent here only provides layout params. The explicit
    // addView below runs when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.house_detail_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HouseDetailTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // A null lookup breaks out of this block and skips the constructor, leaving id at the failing
    // lookup. For example, if alias_name, btn_watch_cost_detail and house_name resolve but
    // ivHouseSoldMark does not, id is R.id.ivHouseSoldMark at the throw. The remaining five ids
    // are never looked up.
    missingId: {
      id = R.id.alias_name;
      FontTextView aliasName = ViewBindings.findChildViewById(rootView, id);
      if (aliasName == null) {
        break missingId;
      }

      id = R.id.btn_watch_cost_detail;
      FontTextView btnWatchCostDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchCostDetail == null) {
        break missingId;
      }

      id = R.id.house_name;
      FontTextView houseName = ViewBindings.findChildViewById(rootView, id);
      if (houseName == null) {
        break missingId;
      }

      id = R.id.ivHouseSoldMark;
      ImageView ivHouseSoldMark = ViewBindings.findChildViewById(rootView, id);
      if (ivHouseSoldMark == null) {
        break missingId;
      }

      id = R.id.ll_house_title_zhen_price_num;
      // The nested LinearLayout is also a required child: a null result here stops the binding
      // just like a missing text view.
      LinearLayout llHouseTitleZhenPriceNum = ViewBindings.findChildViewById(rootView, id);
      if (llHouseTitleZhenPriceNum == null) {
        break missingId;
      }

      id = R.id.tv_detail_zhen_total_save_cost;
      FontTextView tvDetailZhenTotalSaveCost = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailZhenTotalSaveCost == null) {
        break missingId;
      }

      id = R.id.tv_house_title_updatetime;
      FontTextView tvHouseTitleUpdatetime = ViewBindings.findChildViewById(rootView, id);
      if (tvHouseTitleUpdatetime == null) {
        break missingId;
      }

      id = R.id.watch_community;
      FontTextView watchCommunity = ViewBindings.findChildViewById(rootView, id);
      if (watchCommunity == null) {
        break missingId;
      }

      id = R.id.watch_community_icon;
      IconTextView watchCommunityIcon = ViewBindings.findChildViewById(rootView, id);
      if (watchCommunityIcon == null) {
        break missingId;
      }

      // Casting the root to LinearLayout happens after all nine lookups, so a root of another type
      // fails with ClassCastException only when every child was found.
      return new HouseDetailTitleBinding((LinearLayout) rootView, aliasName, btnWatchCostDetail,
          houseName, ivHouseSoldMark, llHouseTitleZhenPriceNum, tvDetailZhenTotalSaveCost,
          tvHouseTitleUpdatetime, watchCommunity, watchCommunityIcon);
    }
    // getResourceName maps the stored id to its full resource name, so the message identifies
    // which required view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
