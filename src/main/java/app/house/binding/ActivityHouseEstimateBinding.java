/*
 * Binds the activity_house_estimate layout to typed references for twenty-four child views under a
 * RelativeLayout root. Callers either use one of the inflate overloads, both of which end in bind,
 * or call bind directly on a view tree they already hold. bind finds every child by its resource
 * id before it calls the private constructor, so a finished binding never holds a null view. A
 * missing child stops construction with a NullPointerException that names its id, and a root of
 * any other view type fails the cast in bind.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.font.FontEditText;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.ui.view.font.IconTextView;
import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.house.R;
import com.peldavik.house.ui.view.CompScListView;

/**
 * Implementing ViewBinding lets code written against that interface reach the root through
 * getRoot, while callers of this class get each child as a final public field that is set once and
 * never reassigned.
 */
public final class ActivityHouseEstimateBinding implements ViewBinding {
  /**
   * The inflated layout's own root, kept private and exposed only through getRoot, which narrows
   * ViewBinding's View return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontTextView btnSubmit;

  @NonNull
  public final TextView checkAll;

  @NonNull
  public final FontTextView cityName;

  @NonNull
  public final FontTextView communityName;

  @NonNull
  public final RelativeLayout communityNameLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FontTextView dealCount;

  @NonNull
  public final FontTextView direction;

  @NonNull
  public final RelativeLayout directionLayout;

  /**
   * bind assigns its lookup result to this type, so the layout must declare hot_comm_list as a
   * CompScListView or a subclass; otherwise that assignment throws ClassCastException.
   */
  @NonNull
  public final CompScListView hotCommList;

  /**
   * The only FontEditText among the bound views, so it is the one field here whose text the user
   * can edit.
   */
  @NonNull
  public final FontEditText housingArea;

  @NonNull
  public final RelativeLayout housingAreaLayout;

  @NonNull
  public final FontTextView housingUnit;

  @NonNull
  public final RelativeLayout housingUnitLayout;

  @NonNull
  public final IconTextView iconCommunityName;

  @NonNull
  public final IconTextView iconDirection;

  @NonNull
  public final FontTextView iconHousingArea;

  @NonNull
  public final IconTextView iconHousingUnit;

  @NonNull
  public final LinearLayout llHot;

  @NonNull
  public final LinearLayout monthInfoLayout;

  @NonNull
  public final LinearLayout monthInfoTitle;

  @NonNull
  public final FontTextView monthNum;

  @NonNull
  public final NavigationView navigation;

  @NonNull
  public final FontTextView unitPrice;

  /**
   * Private, so bind is the only way to obtain an instance, and it passes only views it has
   * already null-checked.
   */
  private ActivityHouseEstimateBinding(@NonNull RelativeLayout rootView,
      @NonNull FontTextView btnSubmit, @NonNull TextView checkAll, @NonNull FontTextView cityName,
      @NonNull FontTextView communityName, @NonNull RelativeLayout communityNameLayout,
      @NonNull LinearLayout contentLayout, @NonNull FontTextView dealCount,
      @NonNull FontTextView direction, @NonNull RelativeLayout directionLayout,
      @NonNull CompScListView hotCommList, @NonNull FontEditText housingArea,
      @NonNull RelativeLayout housingAreaLayout, @NonNull FontTextView housingUnit,
      @NonNull RelativeLayout housingUnitLayout, @NonNull IconTextView iconCommunityName,
      @NonNull IconTextView iconDirection, @NonNull FontTextView iconHousingArea,
      @NonNull IconTextView iconHousingUnit, @NonNull LinearLayout llHot,
      @NonNull LinearLayout monthInfoLayout, @NonNull LinearLayout monthInfoTitle,
      @NonNull FontTextView monthNum, @NonNull NavigationView navigation,
      @NonNull FontTextView unitPrice) {
    // Plain assignments with no checks of their own; the non-null guarantee rests entirely on
    // bind's lookups.
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.checkAll = checkAll;
    this.cityName = cityName;
    this.communityName = communityName;
    this.communityNameLayout = communityNameLayout;
    this.contentLayout = contentLayout;
    this.dealCount = dealCount;
    this.direction = direction;
    this.directionLayout = directionLayout;
    this.hotCommList = hotCommList;
    this.housingArea = housingArea;
    this.housingAreaLayout = housingAreaLayout;
    this.housingUnit = housingUnit;
    this.housingUnitLayout = housingUnitLayout;
    this.iconCommunityName = iconCommunityName;
    this.iconDirection = iconDirection;
    this.iconHousingArea = iconHousingArea;
    this.iconHousingUnit = iconHousingUnit;
    this.llHot = llHot;
    this.monthInfoLayout = monthInfoLayout;
    this.monthInfoTitle = monthInfoTitle;
    this.monthNum = monthNum;
    this.navigation = navigation;
    this.unitPrice = unitPrice;
  }

  /**
   * Returns the same stored root on every call, with no lookup or inflation here.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout parameters from a container and is not attached
   * anywhere, so the caller must place getRoot() in a hierarchy itself.
   */
  @NonNull
  public static ActivityHouseEstimateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHouseEstimateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflating with attachToRoot false makes the call return the layout's own root rather
    // than parent, which is what bind needs. A non-null parent still supplies layout parameters
    // for the root, and attaching is then done by hand below.
    View root = inflater.inflate(R.layout.activity_house_estimate, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a RelativeLayout containing these ids, whether it was just
   * inflated or is already on screen.
   */
  @NonNull
  public static ActivityHouseEstimateBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    // The labeled block gives every lookup one shared exit: a break skips the return and falls
    // through to the error code, with id still holding the id that failed. Lookups run in the
    // order written, so only the first missing view is reported. If both check_all and month_num
    // were absent, the break happens at check_all, and month_num is never looked up.
    missingId: {
      id = R.id.btn_submit;
      // ViewBindings.findChildViewById searches only the root's descendants, not the root itself,
      // and yields null when nothing matches, which is what each null check here catches.
      FontTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.check_all;
      TextView checkAll = ViewBindings.findChildViewById(rootView, id);
      if (checkAll == null) {
        break missingId;
      }

      id = R.id.city_name;
      FontTextView cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      id = R.id.community_name;
      FontTextView communityName = ViewBindings.findChildViewById(rootView, id);
      if (communityName == null) {
        break missingId;
      }

      id = R.id.community_name_layout;
      RelativeLayout communityNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (communityNameLayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.deal_count;
      FontTextView dealCount = ViewBindings.findChildViewById(rootView, id);
      if (dealCount == null) {
        break missingId;
      }

      id = R.id.direction;
      FontTextView direction = ViewBindings.findChildViewById(rootView, id);
      if (direction == null) {
        break missingId;
      }

      id = R.id.direction_layout;
      RelativeLayout directionLayout = ViewBindings.findChildViewById(rootView, id);
      if (directionLayout == null) {
        break missingId;
      }

      id = R.id.hot_comm_list;
      CompScListView hotCommList = ViewBindings.findChildViewById(rootView, id);
      if (hotCommList == null) {
        break missingId;
      }

      id = R.id.housing_area;
      FontEditText housingArea = ViewBindings.findChildViewById(rootView, id);
      if (housingArea == null) {
        break missingId;
      }

      id = R.id.housing_area_layout;
      RelativeLayout housingAreaLayout = ViewBindings.findChildViewById(rootView, id);
      if (housingAreaLayout == null) {
        break missingId;
      }

      id = R.id.housing_unit;
      FontTextView housingUnit = ViewBindings.findChildViewById(rootView, id);
      if (housingUnit == null) {
        break missingId;
      }

      id = R.id.housing_unit_layout;
      RelativeLayout housingUnitLayout = ViewBindings.findChildViewById(rootView, id);
      if (housingUnitLayout == null) {
        break missingId;
      }

      id = R.id.icon_community_name;
      IconTextView iconCommunityName = ViewBindings.findChildViewById(rootView, id);
      if (iconCommunityName == null) {
        break missingId;
      }

      id = R.id.icon_direction;
      IconTextView iconDirection = ViewBindings.findChildViewById(rootView, id);
      if (iconDirection == null) {
        break missingId;
      }

      id = R.id.icon_housing_area;
      FontTextView iconHousingArea = ViewBindings.findChildViewById(rootView, id);
      if (iconHousingArea == null) {
        break missingId;
      }

      id = R.id.icon_housing_unit;
      IconTextView iconHousingUnit = ViewBindings.findChildViewById(rootView, id);
      if (iconHousingUnit == null) {
        break missingId;
      }

      id = R.id.ll_hot;
      LinearLayout llHot = ViewBindings.findChildViewById(rootView, id);
      if (llHot == null) {
        break missingId;
      }

      id = R.id.month_info_layout;
      LinearLayout monthInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (monthInfoLayout == null) {
        break missingId;
      }

      id = R.id.month_info_title;
      LinearLayout monthInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (monthInfoTitle == null) {
        break missingId;
      }

      id = R.id.month_num;
      FontTextView monthNum = ViewBindings.findChildViewById(rootView, id);
      if (monthNum == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.unit_price;
      FontTextView unitPrice = ViewBindings.findChildViewById(rootView, id);
      if (unitPrice == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups have succeeded; the cast throws
      // ClassCastException if the root is not a RelativeLayout.
      return new ActivityHouseEstimateBinding((RelativeLayout) rootView, btnSubmit, checkAll,
          cityName, communityName, communityNameLayout, contentLayout, dealCount, direction,
          directionLayout, hotCommList, housingArea, housingAreaLayout, housingUnit,
          housingUnitLayout, iconCommunityName, iconDirection, iconHousingArea, iconHousingUnit,
          llHot, monthInfoLayout, monthInfoTitle, monthNum, navigation, unitPrice);
    }
    // getResourceName turns the numeric id back into its package:type/entry form, so a missing
    // check_all produces a message ending in id/check_all instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps bind's @NonNull promise, so callers never have
    // to null-check the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
