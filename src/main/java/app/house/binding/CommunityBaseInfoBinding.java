/*
 * Gives typed access to the views of the community_base_info layout: a LinearLayout root and 24
 * children found by id. Either inflate overload inflates that layout and passes its root to bind.
 * bind looks up each child in a fixed order and only then calls the private constructor, so an
 * instance never holds a null field. If any id is absent, bind stops at it and throws a
 * NullPointerException naming it, and no partial binding is returned. Instances keep nothing but
 * these final view references.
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

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot without knowing the
 * concrete layout.
 */
public final class CommunityBaseInfoBinding implements ViewBinding {
  /**
   * Stays private and is exposed only through getRoot. It is a LinearLayout because bind casts the
   * inflated root to that class, which throws ClassCastException for any other root type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView baseInfoTitle;

  @NonNull
  public final View centerLine;

  @NonNull
  public final View centerLine2;

  @NonNull
  public final FontTextView communityDesc;

  @NonNull
  public final FontTextView communityDescView;

  @NonNull
  public final FontTextView constructionCategory;

  @NonNull
  public final FontTextView constructionTime;

  @NonNull
  public final FontTextView constructionTimeView;

  @NonNull
  public final FontTextView gas;

  @NonNull
  public final FontTextView gasView;

  @NonNull
  public final FontTextView greeneryRatio;

  @NonNull
  public final FontTextView greeneryRatioView;

  @NonNull
  public final FontTextView heating;

  @NonNull
  public final FontTextView heatingView;

  @NonNull
  public final FontTextView iconArrow;

  @NonNull
  public final RelativeLayout moreInfoLayout;

  @NonNull
  public final FontTextView parking;

  @NonNull
  public final FontTextView parkingView;

  @NonNull
  public final FontTextView propertyAge;

  @NonNull
  public final FontTextView propertyAgeView;

  @NonNull
  public final FontTextView propertyCosts;

  @NonNull
  public final FontTextView propertyCostsView;

  @NonNull
  public final FontTextView volumeRatio;

  @NonNull
  public final FontTextView volumeRatioView;

  /**
   * Private, so bind is the only way shown to build an instance, and every argument reaching it
   * has already passed a null check; the references are stored as given.
   */
  private CommunityBaseInfoBinding(@NonNull LinearLayout rootView, @NonNull FontTextView baseInfoTitle,
      @NonNull View centerLine, @NonNull View centerLine2, @NonNull FontTextView communityDesc,
      @NonNull FontTextView communityDescView, @NonNull FontTextView constructionCategory,
      @NonNull FontTextView constructionTime, @NonNull FontTextView constructionTimeView,
      @NonNull FontTextView gas, @NonNull FontTextView gasView,
      @NonNull FontTextView greeneryRatio, @NonNull FontTextView greeneryRatioView,
      @NonNull FontTextView heating, @NonNull FontTextView heatingView,
      @NonNull FontTextView iconArrow, @NonNull RelativeLayout moreInfoLayout,
      @NonNull FontTextView parking, @NonNull FontTextView parkingView,
      @NonNull FontTextView propertyAge, @NonNull FontTextView propertyAgeView,
      @NonNull FontTextView propertyCosts, @NonNull FontTextView propertyCostsView,
      @NonNull FontTextView volumeRatio, @NonNull FontTextView volumeRatioView) {
    this.rootView = rootView;
    this.baseInfoTitle = baseInfoTitle;
    this.centerLine = centerLine;
    this.centerLine2 = centerLine2;
    this.communityDesc = communityDesc;
    this.communityDescView = communityDescView;
    this.constructionCategory = constructionCategory;
    this.constructionTime = constructionTime;
    this.constructionTimeView = constructionTimeView;
    this.gas = gas;
    this.gasView = gasView;
    this.greeneryRatio = greeneryRatio;
    this.greeneryRatioView = greeneryRatioView;
    this.heating = heating;
    this.heatingView = heatingView;
    this.iconArrow = iconArrow;
    this.moreInfoLayout = moreInfoLayout;
    this.parking = parking;
    this.parkingView = parkingView;
    this.propertyAge = propertyAge;
    this.propertyAgeView = propertyAgeView;
    this.propertyCosts = propertyCosts;
    this.propertyCostsView = propertyCostsView;
    this.volumeRatio = volumeRatio;
    this.volumeRatioView = volumeRatioView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityBaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. Without a parent, LayoutInflater does not turn
    // the root's layout_ attributes into LayoutParams, so whoever adds the root later supplies
    // them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here so the inflater returns the inflated root rather than
    // parent. parent serves only to build the root's LayoutParams, and any attaching is done by
    // the addView below.
    View root = inflater.inflate(R.layout.community_base_info, parent, false);
    // parent is marked Nullable, yet passing null with attachToParent true makes this addView
    // throw a NullPointerException, so attaching requires a real ViewGroup.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so getRoot on the result is the same view that parent now
    // holds.
    return bind(root);
  }

  /**
   * Also works on a root inflated elsewhere, provided it carries these ids.
   * ViewBindings.findChildViewById searches the root's children, and its generic result is cast to
   * each local's type, so a child of the wrong class fails with ClassCastException at that
   * assignment.
   */
  @NonNull
  public static CommunityBaseInfoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // id is set before each lookup so it still holds the failing id after a break. Because the
    // order is fixed, a layout missing both base_info_title and gas reports only base_info_title.
    missingId: {
      id = R.id.base_info_title;
      FontTextView baseInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseInfoTitle == null) {
        break missingId;
      }

      // center_line and center_line2 are typed as plain View, so any view class satisfies them,
      // unlike the FontTextView requirement on most other children here.
      id = R.id.center_line;
      View centerLine = ViewBindings.findChildViewById(rootView, id);
      if (centerLine == null) {
        break missingId;
      }

      id = R.id.center_line2;
      View centerLine2 = ViewBindings.findChildViewById(rootView, id);
      if (centerLine2 == null) {
        break missingId;
      }

      id = R.id.community_desc;
      FontTextView communityDesc = ViewBindings.findChildViewById(rootView, id);
      if (communityDesc == null) {
        break missingId;
      }

      id = R.id.community_desc_view;
      FontTextView communityDescView = ViewBindings.findChildViewById(rootView, id);
      if (communityDescView == null) {
        break missingId;
      }

      id = R.id.construction_category;
      FontTextView constructionCategory = ViewBindings.findChildViewById(rootView, id);
      if (constructionCategory == null) {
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

      id = R.id.gas;
      FontTextView gas = ViewBindings.findChildViewById(rootView, id);
      if (gas == null) {
        break missingId;
      }

      id = R.id.gas_view;
      FontTextView gasView = ViewBindings.findChildViewById(rootView, id);
      if (gasView == null) {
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

      id = R.id.heating;
      FontTextView heating = ViewBindings.findChildViewById(rootView, id);
      if (heating == null) {
        break missingId;
      }

      id = R.id.heating_view;
      FontTextView heatingView = ViewBindings.findChildViewById(rootView, id);
      if (heatingView == null) {
        break missingId;
      }

      id = R.id.icon_arrow;
      FontTextView iconArrow = ViewBindings.findChildViewById(rootView, id);
      if (iconArrow == null) {
        break missingId;
      }

      // more_info_layout must be a RelativeLayout; it is the only child here checked against a
      // container type.
      id = R.id.more_info_layout;
      RelativeLayout moreInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoLayout == null) {
        break missingId;
      }

      id = R.id.parking;
      FontTextView parking = ViewBindings.findChildViewById(rootView, id);
      if (parking == null) {
        break missingId;
      }

      id = R.id.parking_view;
      FontTextView parkingView = ViewBindings.findChildViewById(rootView, id);
      if (parkingView == null) {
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

      id = R.id.volume_ratio;
      FontTextView volumeRatio = ViewBindings.findChildViewById(rootView, id);
      if (volumeRatio == null) {
        break missingId;
      }

      id = R.id.volume_ratio_view;
      FontTextView volumeRatioView = ViewBindings.findChildViewById(rootView, id);
      if (volumeRatioView == null) {
        break missingId;
      }

      // Reached only when all 24 lookups succeeded. The root is cast last, so a wrong root type
      // shows up only after every child was found.
      return new CommunityBaseInfoBinding((LinearLayout) rootView, baseInfoTitle, centerLine,
          centerLine2, communityDesc, communityDescView, constructionCategory, constructionTime,
          constructionTimeView, gas, gasView, greeneryRatio, greeneryRatioView, heating, heatingView,
          iconArrow, moreInfoLayout, parking, parkingView, propertyAge, propertyAgeView,
          propertyCosts, propertyCostsView, volumeRatio, volumeRatioView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, and
    // itself throws Resources.NotFoundException if the root's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the NonNull promise of bind and of both inflate overloads, which let this
    // exception pass to their callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
