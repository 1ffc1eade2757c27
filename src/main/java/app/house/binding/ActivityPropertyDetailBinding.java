/*
 * Gives typed, non-null access to the views of the activity_property_detail layout. inflate builds
 * the view tree from the layout, optionally attaches it to a parent, and hands the root to bind.
 * bind looks up each required child by id in a fixed order. It then either builds the binding
 * through the private constructor or throws NullPointerException naming the first id it could not
 * find. Every reference is final and set once in the constructor, so the binding is read-only
 * after bind returns. Callers that already hold an inflated root can call bind directly and skip
 * inflate.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.peldavik.base.ui.view.NoScrollListView;
import com.peldavik.base.ui.view.ScrollViewEx;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.house.R;

/**
 * Holds 41 child views of activity_property_detail, all non-null once bind returns. Most are
 * FontTextViews, so the compiler cannot tell one from another when they are passed around.
 */
public final class ActivityPropertyDetailBinding implements ViewBinding {
  /**
   * The layout's root, exposed through getRoot. It is the same object that was passed to bind,
   * cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The five ll fields are LinearLayout sections, and bind checks them first. A layout missing one
   * of them fails before any other view is looked up.
   */
  @NonNull
  public final LinearLayout llBaseInfo;

  @NonNull
  public final LinearLayout llCommunityOverview;

  @NonNull
  public final LinearLayout llDisclaimer;

  @NonNull
  public final LinearLayout llPreSale;

  @NonNull
  public final LinearLayout llSellInfo;

  /**
   * Typed as NoScrollListView, so bind throws ClassCastException rather than NullPointerException
   * if lv_preSel names a view of an incompatible class.
   */
  @NonNull
  public final NoScrollListView lvPreSel;

  /**
   * A Material TabLayout from com.google.android.material, not a plain container, despite sharing
   * the Layout suffix with the LinearLayout fields.
   */
  @NonNull
  public final TabLayout myTab;

  /**
   * Found by R.id.navigation, the same id name the other bindings in this package use. Each
   * binding searches only under its own root, so the shared name does not mix them up.
   */
  @NonNull
  public final NavigationView navigation;

  /**
   * Its id is scrollView in camel case, unlike the snake_case ids around it, so the layout must
   * declare exactly R.id.scrollView.
   */
  @NonNull
  public final ScrollViewEx scrollView;

  @NonNull
  public final FontTextView telephone;

  /**
   * The sixth LinearLayout field. It sits between telephone and the tv views in the field list,
   * the constructor and bind.
   */
  @NonNull
  public final LinearLayout toolBarLayout;

  /**
   * The fields from here down are all FontTextView and are sorted by id name, as are the
   * parameters and the lookups in bind. A new view added at the same sorted slot in all three
   * places keeps them aligned.
   */
  @NonNull
  public final FontTextView tvBuildArea;

  @NonNull
  public final FontTextView tvBuildType;

  @NonNull
  public final FontTextView tvConstructionArea;

  @NonNull
  public final FontTextView tvDecorationStandard;

  @NonNull
  public final FontTextView tvDeveloper;

  @NonNull
  public final FontTextView tvExplains;

  @NonNull
  public final FontTextView tvFloorArea;

  @NonNull
  public final FontTextView tvGasType;

  @NonNull
  public final FontTextView tvGreenRate;

  @NonNull
  public final FontTextView tvHeatType;

  @NonNull
  public final FontTextView tvParkingRatio;

  @NonNull
  public final FontTextView tvPlanBuilding;

  @NonNull
  public final FontTextView tvPlanHouseholds;

  @NonNull
  public final FontTextView tvPlanParkingSpace;

  @NonNull
  public final FontTextView tvPowerType;

  @NonNull
  public final FontTextView tvPropertyAddress;

  @NonNull
  public final FontTextView tvPropertyCompany;

  @NonNull
  public final FontTextView tvPropertyFeatures;

  @NonNull
  public final FontTextView tvPropertyFee;

  @NonNull
  public final FontTextView tvPropertyName;

  @NonNull
  public final FontTextView tvPropertyRights;

  @NonNull
  public final FontTextView tvPropertyType;

  @NonNull
  public final FontTextView tvRecentlyHandOver;

  @NonNull
  public final FontTextView tvRecentlyOpen;

  @NonNull
  public final FontTextView tvReferenceAvgPrice;

  @NonNull
  public final FontTextView tvReferenceTotalPrice;

  @NonNull
  public final FontTextView tvSellAddress;

  @NonNull
  public final FontTextView tvSellState;

  @NonNull
  public final FontTextView tvVolumeRate;

  @NonNull
  public final FontTextView tvWaterType;

  /**
   * Instances come only from bind, which guarantees every view exists before this runs. The
   * parameter order here must match the argument order in bind.
   */
  private ActivityPropertyDetailBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llBaseInfo,
                                 @NonNull LinearLayout llCommunityOverview, @NonNull LinearLayout llDisclaimer,
                                 @NonNull LinearLayout llPreSale, @NonNull LinearLayout llSellInfo,
                                 @NonNull NoScrollListView lvPreSel, @NonNull TabLayout myTab,
                                 @NonNull NavigationView navigation, @NonNull ScrollViewEx scrollView,
                                 @NonNull FontTextView telephone, @NonNull LinearLayout toolBarLayout,
                                 @NonNull FontTextView tvBuildArea, @NonNull FontTextView tvBuildType,
                                 @NonNull FontTextView tvConstructionArea, @NonNull FontTextView tvDecorationStandard,
                                 @NonNull FontTextView tvDeveloper, @NonNull FontTextView tvExplains,
                                 @NonNull FontTextView tvFloorArea, @NonNull FontTextView tvGasType,
                                 @NonNull FontTextView tvGreenRate, @NonNull FontTextView tvHeatType,
                                 @NonNull FontTextView tvParkingRatio, @NonNull FontTextView tvPlanBuilding,
                                 @NonNull FontTextView tvPlanHouseholds, @NonNull FontTextView tvPlanParkingSpace,
                                 @NonNull FontTextView tvPowerType, @NonNull FontTextView tvPropertyAddress,
                                 @NonNull FontTextView tvPropertyCompany, @NonNull FontTextView tvPropertyFeatures,
                                 @NonNull FontTextView tvPropertyFee, @NonNull FontTextView tvPropertyName,
                                 @NonNull FontTextView tvPropertyRights, @NonNull FontTextView tvPropertyType,
                                 @NonNull FontTextView tvRecentlyHandOver, @NonNull FontTextView tvRecentlyOpen,
                                 @NonNull FontTextView tvReferenceAvgPrice, @NonNull FontTextView tvReferenceTotalPrice,
                                 @NonNull FontTextView tvSellAddress, @NonNull FontTextView tvSellState,
                                 @NonNull FontTextView tvVolumeRate, @NonNull FontTextView tvWaterType) {
    // Each field is assigned once here. Since all are final, the binding cannot be pointed at
    // other views later; rebinding needs a new call to bind.
    this.rootView = rootView;
    this.llBaseInfo = llBaseInfo;
    this.llCommunityOverview = llCommunityOverview;
    this.llDisclaimer = llDisclaimer;
    this.llPreSale = llPreSale;
    this.llSellInfo = llSellInfo;
    this.lvPreSel = lvPreSel;
    this.myTab = myTab;
    this.navigation = navigation;
    this.scrollView = scrollView;
    this.telephone = telephone;
    this.toolBarLayout = toolBarLayout;
    this.tvBuildArea = tvBuildArea;
    this.tvBuildType = tvBuildType;
    this.tvConstructionArea = tvConstructionArea;
    this.tvDecorationStandard = tvDecorationStandard;
    this.tvDeveloper = tvDeveloper;
    this.tvExplains = tvExplains;
    this.tvFloorArea = tvFloorArea;
    this.tvGasType = tvGasType;
    this.tvGreenRate = tvGreenRate;
    this.tvHeatType = tvHeatType;
    this.tvParkingRatio = tvParkingRatio;
    this.tvPlanBuilding = tvPlanBuilding;
    this.tvPlanHouseholds = tvPlanHouseholds;
    this.tvPlanParkingSpace = tvPlanParkingSpace;
    this.tvPowerType = tvPowerType;
    this.tvPropertyAddress = tvPropertyAddress;
    this.tvPropertyCompany = tvPropertyCompany;
    this.tvPropertyFeatures = tvPropertyFeatures;
    this.tvPropertyFee = tvPropertyFee;
    this.tvPropertyName = tvPropertyName;
    this.tvPropertyRights = tvPropertyRights;
    this.tvPropertyType = tvPropertyType;
    this.tvRecentlyHandOver = tvRecentlyHandOver;
    this.tvRecentlyOpen = tvRecentlyOpen;
    this.tvReferenceAvgPrice = tvReferenceAvgPrice;
    this.tvReferenceTotalPrice = tvReferenceTotalPrice;
    this.tvSellAddress = tvSellAddress;
    this.tvSellState = tvSellState;
    this.tvVolumeRate = tvVolumeRate;
    this.tvWaterType = tvWaterType;
  }

  /**
   * Returns the root as a RelativeLayout rather than a plain View, so callers need no cast.
   */
  @NonNull
  @Override
  public RelativeLayout getRoot() {
    // Returns the same view object bind received, after its cast.
    return rootView;
  }

  @NonNull
  public static ActivityPropertyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  /**
   * Three cases are handled. A null parent with attachToParent false gives a detached root with no
   * parent params. A parent with false gives params but no attachment. A parent with true also
   * adds the root as the parent's last child.
   */
  @NonNull
  public static ActivityPropertyDetailBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params. Attaching stays off so inflate
    // returns the root itself rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_property_detail, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      // addView uses the layout params that inflate derived from parent, so the layout's width and
      // height attributes take effect inside that parent.
      parent.addView(root);
    }
    // bind runs after attaching, so if a child is missing, the root is already inside parent when
    // the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityPropertyDetailBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    // The labelled block lets each failed lookup jump straight to the error code below, with no
    // flag or nested ifs. Control cannot fall off its end because the block's last statement
    // returns.
    missingId: {
      // Lookups run in this order and stop at the first miss. When several views are absent, only
      // the first in this sequence is named in the exception.
      id = R.id.ll_base_info;
      // The result is cast to the declared type. A view of another class with this id throws
      // ClassCastException instead of counting as missing.
      LinearLayout llBaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (llBaseInfo == null) {
        break missingId;
      }

      id = R.id.ll_community_overview;
      LinearLayout llCommunityOverview = ViewBindings.findChildViewById(rootView, id);
      // For example, if ll_base_info exists but ll_community_overview does not, id stays at
      // R.id.ll_community_overview. The exception message then ends with id/ll_community_overview
      // as resolved by getResourceName.
      if (llCommunityOverview == null) {
        break missingId;
      }

      id = R.id.ll_disclaimer;
      LinearLayout llDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (llDisclaimer == null) {
        break missingId;
      }

      id = R.id.ll_pre_sale;
      LinearLayout llPreSale = ViewBindings.findChildViewById(rootView, id);
      if (llPreSale == null) {
        break missingId;
      }

      id = R.id.ll_sell_info;
      LinearLayout llSellInfo = ViewBindings.findChildViewById(rootView, id);
      if (llSellInfo == null) {
        break missingId;
      }

      // The id keeps its mixed-case name, so the field name lvPreSel cannot be used to find this
      // id in the layout.
      id = R.id.lv_preSel;
      NoScrollListView lvPreSel = ViewBindings.findChildViewById(rootView, id);
      if (lvPreSel == null) {
        break missingId;
      }

      id = R.id.my_tab;
      TabLayout myTab = ViewBindings.findChildViewById(rootView, id);
      if (myTab == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      // findChildViewById searches only the descendants of rootView, never rootView itself. The
      // scroll view, like every other looked-up view, must sit below the root rather than be the
      // root.
      id = R.id.scrollView;
      ScrollViewEx scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // telephone has no tv prefix but is still a FontTextView. It goes in the slot between
      // scrollView and toolBarLayout in the constructor call.
      id = R.id.telephone;
      FontTextView telephone = ViewBindings.findChildViewById(rootView, id);
      if (telephone == null) {
        break missingId;
      }

      // tool_bar_layout is checked after telephone and before every tv_ id, matching the parameter
      // order.
      id = R.id.tool_bar_layout;
      LinearLayout toolBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolBarLayout == null) {
        break missingId;
      }

      id = R.id.tv_build_area;
      FontTextView tvBuildArea = ViewBindings.findChildViewById(rootView, id);
      if (tvBuildArea == null) {
        break missingId;
      }

      id = R.id.tv_build_type;
      FontTextView tvBuildType = ViewBindings.findChildViewById(rootView, id);
      if (tvBuildType == null) {
        break missingId;
      }

      id = R.id.tv_construction_area;
      FontTextView tvConstructionArea = ViewBindings.findChildViewById(rootView, id);
      if (tvConstructionArea == null) {
        break missingId;
      }

      id = R.id.tv_decoration_standard;
      FontTextView tvDecorationStandard = ViewBindings.findChildViewById(rootView, id);
      if (tvDecorationStandard == null) {
        break missingId;
      }

      id = R.id.tv_developer;
      FontTextView tvDeveloper = ViewBindings.findChildViewById(rootView, id);
      if (tvDeveloper == null) {
        break missingId;
      }

      id = R.id.tv_explains;
      FontTextView tvExplains = ViewBindings.findChildViewById(rootView, id);
      if (tvExplains == null) {
        break missingId;
      }

      id = R.id.tv_floor_area;
      FontTextView tvFloorArea = ViewBindings.findChildViewById(rootView, id);
      if (tvFloorArea == null) {
        break missingId;
      }

      id = R.id.tv_gas_type;
      FontTextView tvGasType = ViewBindings.findChildViewById(rootView, id);
      if (tvGasType == null) {
        break missingId;
      }

      id = R.id.tv_green_rate;
      FontTextView tvGreenRate = ViewBindings.findChildViewById(rootView, id);
      if (tvGreenRate == null) {
        break missingId;
      }

      id = R.id.tv_heat_type;
      FontTextView tvHeatType = ViewBindings.findChildViewById(rootView, id);
      if (tvHeatType == null) {
        break missingId;
      }

      id = R.id.tv_parking_ratio;
      FontTextView tvParkingRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvParkingRatio == null) {
        break missingId;
      }

      id = R.id.tv_plan_building;
      FontTextView tvPlanBuilding = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanBuilding == null) {
        break missingId;
      }

      id = R.id.tv_plan_households;
      FontTextView tvPlanHouseholds = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanHouseholds == null) {
        break missingId;
      }

      // Only presence is checked. bind does not read or set the text, visibility or content of any
      // view; filling them is left to the code that receives the binding.
      id = R.id.tv_plan_parking_space;
      FontTextView tvPlanParkingSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanParkingSpace == null) {
        break missingId;
      }

      id = R.id.tv_power_type;
      FontTextView tvPowerType = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerType == null) {
        break missingId;
      }

      id = R.id.tv_property_address;
      FontTextView tvPropertyAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvPropertyAddress == null) {
        break missingId;
      }

      id = R.id.tv_property_company;
      FontTextView tvPropertyCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvPropertyCompany == null) {
        break missingId;
      }

      id = R.id.tv_property_features;
      FontTextView tvPropertyFeatures = ViewBindings.findChildViewById(rootView, id);
      if (tvPropertyFeatures == null) {
        break missingId;
      }

      id = R.id.tv_property_fee;
      FontTextView tvPropertyFee = ViewBindings.findChildViewById(rootView, id);
      if (tvPropertyFee == null) {
        break missingId;
      }

      id = R.id.tv_property_name;
      FontTextView tvPropertyName = ViewBindings.findChildViewById(rootView, id);
      if (tvPropertyName == null) {
        break missingId;
      }

      id = R.id.tv_property_rights;
      FontTextView tvPropertyRights = ViewBindings.findChildViewById(rootView, id);
      if (tvPropertyRights == null) {
        break missingId;
      }

      id = R.id.tv_property_type;
      FontTextView tvPropertyType = ViewBindings.findChildViewById(rootView, id);
      if (tvPropertyType == null) {
        break missingId;
      }

      id = R.id.tv_recently_hand_over;
      FontTextView tvRecentlyHandOver = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentlyHandOver == null) {
        break missingId;
      }

      id = R.id.tv_recently_open;
      FontTextView tvRecentlyOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentlyOpen == null) {
        break missingId;
      }

      // The average and total reference price views are separate ids with separate checks. Either
      // one missing stops the bind on its own.
      id = R.id.tv_reference_avg_price;
      FontTextView tvReferenceAvgPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvReferenceAvgPrice == null) {
        break missingId;
      }

      id = R.id.tv_reference_total_price;
      FontTextView tvReferenceTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvReferenceTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_sell_address;
      FontTextView tvSellAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSellAddress == null) {
        break missingId;
      }

      id = R.id.tv_sell_state;
      FontTextView tvSellState = ViewBindings.findChildViewById(rootView, id);
      if (tvSellState == null) {
        break missingId;
      }

      id = R.id.tv_volume_rate;
      FontTextView tvVolumeRate = ViewBindings.findChildViewById(rootView, id);
      if (tvVolumeRate == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the constructor call below means all 41 checks passed,
      // so no field of the binding can be null.
      id = R.id.tv_water_type;
      FontTextView tvWaterType = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterType == null) {
        break missingId;
      }

      // Thirty of these arguments share the FontTextView type, so swapping two still compiles but
      // binds each field to the wrong view. The order must follow the constructor exactly. The
      // root is cast only after all lookups succeed, so a root that is not a RelativeLayout fails
      // with ClassCastException after the children are checked.
      return new ActivityPropertyDetailBinding((RelativeLayout) rootView, llBaseInfo, llCommunityOverview,
          llDisclaimer, llPreSale, llSellInfo, lvPreSel, myTab, navigation, scrollView, telephone,
          toolBarLayout, tvBuildArea, tvBuildType, tvConstructionArea, tvDecorationStandard,
          tvDeveloper, tvExplains, tvFloorArea, tvGasType, tvGreenRate, tvHeatType, tvParkingRatio,
          tvPlanBuilding, tvPlanHouseholds, tvPlanParkingSpace, tvPowerType, tvPropertyAddress,
          tvPropertyCompany, tvPropertyFeatures, tvPropertyFee, tvPropertyName, tvPropertyRights,
          tvPropertyType, tvRecentlyHandOver, tvRecentlyOpen, tvReferenceAvgPrice,
          tvReferenceTotalPrice, tvSellAddress, tvSellState, tvVolumeRate, tvWaterType);
    }
    // id still holds the lookup that failed, so the message names exactly one view.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces a null return, so bind and both inflate methods produce either a
    // complete binding or an exception, never a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
