/*
 * Wraps an inflated activity_house_estimate_result view tree in typed references to its root
 * LinearLayout and twenty-four required child views, among them text fields, layouts, a LineChart,
 * a NavigationView and an ImageView. inflate builds the tree, optionally adds it to a parent, and
 * delegates to bind; bind can also be called on a tree inflated elsewhere. bind checks the
 * children one at a time in alphabetical order of their IDs and stops at the first that is absent.
 * It then throws a NullPointerException with that ID's resource name instead of returning a
 * partial binding.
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

import com.github.mikephil.charting.charts.LineChart;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.house.R;

/**
 * View binding for the activity_house_estimate_result layout.
 */
public final class ActivityHouseEstimateResultBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object that bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final FontTextView communityArea;

  @NonNull
  public final FontTextView communityDirection;

  /**
   * Bound to community_name; distinct from communityNameText, which is bound to tv_community_name,
   * so the two fields refer to different views.
   */
  @NonNull
  public final FontTextView communityName;

  @NonNull
  public final FontTextView communityRoom;

  @NonNull
  public final FontTextView firstPay;

  @NonNull
  public final LinearLayout houseList;

  @NonNull
  public final RelativeLayout housesCountLayout;

  @NonNull
  public final LineChart lineChart;

  /**
   * Several fields drop the ID's prefix: housesLayout, payLayout, priceLayout and trendLayout are
   * bound to ll_houses, ll_pay, ll_price and ll_trend.
   */
  @NonNull
  public final LinearLayout housesLayout;

  @NonNull
  public final LinearLayout payLayout;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final LinearLayout trendLayout;

  @NonNull
  public final FontTextView monthPay;

  @NonNull
  public final NavigationView navigation;

  @NonNull
  public final FontTextView noResultHint;

  /**
   * The one ImageView among the children; every other text-bearing child is a FontTextView.
   */
  @NonNull
  public final ImageView noResultIcon;

  /**
   * Bound to rl_pinggu.
   */
  @NonNull
  public final RelativeLayout pingguLayout;

  @NonNull
  public final FontTextView saleHouseBtn;

  @NonNull
  public final FontTextView totalPrice;

  /**
   * Bound to tv_address; the other tv_ IDs likewise map to communityNameText, rangePrice and
   * saleHouseCount.
   */
  @NonNull
  public final FontTextView address;

  @NonNull
  public final FontTextView communityNameText;

  @NonNull
  public final FontTextView rangePrice;

  @NonNull
  public final FontTextView saleHouseCount;

  @NonNull
  public final FontTextView unitPrice;

  /**
   * Parameter order matches the order of the lookups in bind and of the field declarations. A new
   * view must go into all three in the same position, since adjacent parameters often share the
   * FontTextView type and a swap would still compile.
   */
  private ActivityHouseEstimateResultBinding(@NonNull LinearLayout rootLayout,
      @NonNull FontTextView communityArea, @NonNull FontTextView communityDirection,
      @NonNull FontTextView communityName, @NonNull FontTextView communityRoom,
      @NonNull FontTextView firstPay, @NonNull LinearLayout houseList,
      @NonNull RelativeLayout housesCountLayout, @NonNull LineChart lineChart,
      @NonNull LinearLayout housesLayout, @NonNull LinearLayout payLayout,
      @NonNull LinearLayout priceLayout, @NonNull LinearLayout trendLayout,
      @NonNull FontTextView monthPay, @NonNull NavigationView navigation,
      @NonNull FontTextView noResultHint, @NonNull ImageView noResultIcon,
      @NonNull RelativeLayout pingguLayout, @NonNull FontTextView saleHouseBtn,
      @NonNull FontTextView totalPrice, @NonNull FontTextView address,
      @NonNull FontTextView communityNameText, @NonNull FontTextView rangePrice,
      @NonNull FontTextView saleHouseCount, @NonNull FontTextView unitPrice) {
    this.rootLayout = rootLayout;
    this.communityArea = communityArea;
    this.communityDirection = communityDirection;
    this.communityName = communityName;
    this.communityRoom = communityRoom;
    this.firstPay = firstPay;
    this.houseList = houseList;
    this.housesCountLayout = housesCountLayout;
    this.lineChart = lineChart;
    this.housesLayout = housesLayout;
    this.payLayout = payLayout;
    this.priceLayout = priceLayout;
    this.trendLayout = trendLayout;
    this.monthPay = monthPay;
    this.navigation = navigation;
    this.noResultHint = noResultHint;
    this.noResultIcon = noResultIcon;
    this.pingguLayout = pingguLayout;
    this.saleHouseBtn = saleHouseBtn;
    this.totalPrice = totalPrice;
    this.address = address;
    this.communityNameText = communityNameText;
    this.rangePrice = rangePrice;
    this.saleHouseCount = saleHouseCount;
    this.unitPrice = unitPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityHouseEstimateResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are dropped; the returned tree is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHouseEstimateResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view equal to the layout root, which
    // bind requires for its cast. The parent only supplies layout params, and attachment happens
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_house_estimate_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHouseEstimateResultBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still set.
    // For example, if every view through first_pay is found but house_list is not, id equals
    // R.id.house_list at the break and the remaining eighteen lookups never run.
    missingId: {
      id = R.id.community_area;
      FontTextView communityArea = ViewBindings.findChildViewById(rootView, id);
      if (communityArea == null) {
        break missingId;
      }

      id = R.id.community_direction;
      FontTextView communityDirection = ViewBindings.findChildViewById(rootView, id);
      if (communityDirection == null) {
        break missingId;
      }

      id = R.id.community_name;
      FontTextView communityName = ViewBindings.findChildViewById(rootView, id);
      if (communityName == null) {
        break missingId;
      }

      id = R.id.community_room;
      FontTextView communityRoom = ViewBindings.findChildViewById(rootView, id);
      if (communityRoom == null) {
        break missingId;
      }

      id = R.id.first_pay;
      FontTextView firstPay = ViewBindings.findChildViewById(rootView, id);
      if (firstPay == null) {
        break missingId;
      }

      id = R.id.house_list;
      LinearLayout houseList = ViewBindings.findChildViewById(rootView, id);
      if (houseList == null) {
        break missingId;
      }

      id = R.id.houses_count_layout;
      RelativeLayout housesCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (housesCountLayout == null) {
        break missingId;
      }

      id = R.id.line_chart;
      // The generic lookup takes its type from the variable, so a view with this ID of another
      // type fails with ClassCastException rather than the missing-view error.
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.ll_houses;
      LinearLayout housesLayout = ViewBindings.findChildViewById(rootView, id);
      if (housesLayout == null) {
        break missingId;
      }

      id = R.id.ll_pay;
      LinearLayout payLayout = ViewBindings.findChildViewById(rootView, id);
      if (payLayout == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.ll_trend;
      LinearLayout trendLayout = ViewBindings.findChildViewById(rootView, id);
      if (trendLayout == null) {
        break missingId;
      }

      id = R.id.month_pay;
      FontTextView monthPay = ViewBindings.findChildViewById(rootView, id);
      if (monthPay == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.no_result_hint;
      FontTextView noResultHint = ViewBindings.findChildViewById(rootView, id);
      if (noResultHint == null) {
        break missingId;
      }

      id = R.id.no_result_icon;
      ImageView noResultIcon = ViewBindings.findChildViewById(rootView, id);
      if (noResultIcon == null) {
        break missingId;
      }

      id = R.id.rl_pinggu;
      RelativeLayout pingguLayout = ViewBindings.findChildViewById(rootView, id);
      if (pingguLayout == null) {
        break missingId;
      }

      id = R.id.sale_house_btn;
      FontTextView saleHouseBtn = ViewBindings.findChildViewById(rootView, id);
      if (saleHouseBtn == null) {
        break missingId;
      }

      id = R.id.total_price;
      FontTextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.tv_address;
      FontTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.tv_community_name;
      FontTextView communityNameText = ViewBindings.findChildViewById(rootView, id);
      if (communityNameText == null) {
        break missingId;
      }

      id = R.id.tv_range_price;
      FontTextView rangePrice = ViewBindings.findChildViewById(rootView, id);
      if (rangePrice == null) {
        break missingId;
      }

      id = R.id.tv_sale_house_count;
      FontTextView saleHouseCount = ViewBindings.findChildViewById(rootView, id);
      if (saleHouseCount == null) {
        break missingId;
      }

      id = R.id.unit_price;
      FontTextView unitPrice = ViewBindings.findChildViewById(rootView, id);
      if (unitPrice == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeeded; the root cast throws
      // ClassCastException if the given view is not a LinearLayout.
      return new ActivityHouseEstimateResultBinding((LinearLayout) rootView, communityArea,
          communityDirection, communityName, communityRoom, firstPay, houseList, housesCountLayout,
          lineChart, housesLayout, payLayout, priceLayout, trendLayout, monthPay, navigation,
          noResultHint, noResultIcon, pingguLayout, saleHouseBtn, totalPrice, address,
          communityNameText, rangePrice, saleHouseCount, unitPrice);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the layout
    // ID rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
