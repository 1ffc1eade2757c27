/*
 * Connects the edit-house screen layout to typed final fields, so callers can reach each widget
 * without looking it up again. Use inflate to build the view tree from
 * R.layout.activity_edit_house, optionally add it to a parent and pass the root to bind. bind can
 * also be called alone on a tree that is already inflated. bind looks up every required child by
 * id in a fixed order and builds the binding through the private constructor only when all of them
 * are found. If a lookup fails, bind stops and throws a NullPointerException naming the first
 * missing resource. The binding only holds references and installs no listeners, so callers set
 * values and handlers on the fields after inflate or bind returns.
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

import com.peldavik.base.ui.view.ScrollViewEx;
import com.peldavik.base.ui.view.SwitchView;
import com.peldavik.base.ui.view.font.FontEditText;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.ui.view.font.IconTextView;
import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.house.R;

/**
 * The class is final and its constructor is private, so the only way to get an instance is through
 * inflate or bind. Implementing ViewBinding lets code that accepts that interface call getRoot on
 * it.
 */
public final class EditHouseBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to LinearLayout. It stays private and is exposed only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * None of these public fields is ever null on a live binding, because bind returns only after
   * every lookup has produced a view. Callers can therefore use them without null checks.
   */
  @NonNull
  public final SwitchView acceptMortgage;

  @NonNull
  public final FontEditText buildingNum;

  @NonNull
  public final FontTextView buyTime;

  /**
   * The *Layout fields are typed as RelativeLayout. The view with each of these ids in the layout
   * must be assignable to RelativeLayout, or the assignment in bind fails with a
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final RelativeLayout buyTimeLayout;

  @NonNull
  public final FontTextView communityName;

  @NonNull
  public final RelativeLayout communityNameLayout;

  @NonNull
  public final FontTextView decoratingType;

  @NonNull
  public final RelativeLayout decoratingTypeLayout;

  @NonNull
  public final FontTextView deleteBtn;

  @NonNull
  public final FontTextView direction;

  @NonNull
  public final RelativeLayout directionLayout;

  @NonNull
  public final FontEditText doorNum;

  @NonNull
  public final FontTextView floorNum;

  @NonNull
  public final RelativeLayout floorNumLayout;

  @NonNull
  public final SwitchView hasElevator;

  @NonNull
  public final FontTextView hasMortgage;

  @NonNull
  public final RelativeLayout hasMortgageLayout;

  @NonNull
  public final ImageView houseCover;

  @NonNull
  public final FontTextView houseDesc;

  @NonNull
  public final FontTextView houseMating;

  @NonNull
  public final RelativeLayout houseMatingLayout;

  @NonNull
  public final FontEditText houseTitle;

  @NonNull
  public final RelativeLayout houseTitleLayout;

  @NonNull
  public final FontEditText housingArea;

  @NonNull
  public final RelativeLayout housingAreaLayout;

  @NonNull
  public final FontEditText housingPrice;

  @NonNull
  public final FontTextView housingUnit;

  @NonNull
  public final RelativeLayout housingUnitLayout;

  /**
   * Unlike most icon fields, which are IconTextView, this one and iconDoorNum, iconHousingArea,
   * iconHousingPrice and iconUnit are declared as FontTextView. Changing the widget class in the
   * layout means changing the type here and in bind.
   */
  @NonNull
  public final FontTextView iconBuildingNum;

  @NonNull
  public final IconTextView iconBuyTime;

  @NonNull
  public final IconTextView iconCommunityName;

  @NonNull
  public final IconTextView iconDecoratingType;

  @NonNull
  public final IconTextView iconDirection;

  @NonNull
  public final FontTextView iconDoorNum;

  @NonNull
  public final IconTextView iconFloorNum;

  @NonNull
  public final IconTextView iconHasMortgage;

  @NonNull
  public final IconTextView iconHouseMating;

  @NonNull
  public final FontTextView iconHousingArea;

  @NonNull
  public final FontTextView iconHousingPrice;

  @NonNull
  public final IconTextView iconHousingUnit;

  @NonNull
  public final IconTextView iconIsOnly;

  @NonNull
  public final FontTextView iconUnit;

  @NonNull
  public final IconTextView iconUploadImg;

  @NonNull
  public final FontTextView imgIndex;

  @NonNull
  public final FontTextView isOnly;

  @NonNull
  public final RelativeLayout isOnlyLayout;

  /**
   * navigation and scrollView use custom view classes. The layout must use exactly these classes,
   * or a subclass of them, under these ids.
   */
  @NonNull
  public final NavigationView navigation;

  @NonNull
  public final FontEditText ownerName;

  @NonNull
  public final FontTextView ownerPhone;

  @NonNull
  public final FontTextView saveBtn;

  @NonNull
  public final ScrollViewEx scrollView;

  @NonNull
  public final FontEditText unit;

  @NonNull
  public final RelativeLayout uploadImgLayout;

  @NonNull
  public final FontTextView uploadImgText;

  /**
   * Only bind calls this, passing views it has already checked for null. Many parameters share a
   * type, so swapping two arguments in the call would still compile but would bind the wrong
   * widget to a field. The parameter order and the argument order in bind must change together.
   */
  private EditHouseBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchView acceptMortgage, @NonNull FontEditText buildingNum,
      @NonNull FontTextView buyTime, @NonNull RelativeLayout buyTimeLayout,
      @NonNull FontTextView communityName,
      @NonNull RelativeLayout communityNameLayout,
      @NonNull FontTextView decoratingType,
      @NonNull RelativeLayout decoratingTypeLayout, @NonNull FontTextView deleteBtn,
      @NonNull FontTextView direction, @NonNull RelativeLayout directionLayout,
      @NonNull FontEditText doorNum, @NonNull FontTextView floorNum,
      @NonNull RelativeLayout floorNumLayout, @NonNull SwitchView hasElevator,
      @NonNull FontTextView hasMortgage,
      @NonNull RelativeLayout hasMortgageLayout, @NonNull ImageView houseCover,
      @NonNull FontTextView houseDesc, @NonNull FontTextView houseMating,
      @NonNull RelativeLayout houseMatingLayout, @NonNull FontEditText houseTitle,
      @NonNull RelativeLayout houseTitleLayout, @NonNull FontEditText housingArea,
      @NonNull RelativeLayout housingAreaLayout,
      @NonNull FontEditText housingPrice, @NonNull FontTextView housingUnit,
      @NonNull RelativeLayout housingUnitLayout,
      @NonNull FontTextView iconBuildingNum, @NonNull IconTextView iconBuyTime,
      @NonNull IconTextView iconCommunityName,
      @NonNull IconTextView iconDecoratingType, @NonNull IconTextView iconDirection,
      @NonNull FontTextView iconDoorNum, @NonNull IconTextView iconFloorNum,
      @NonNull IconTextView iconHasMortgage, @NonNull IconTextView iconHouseMating,
      @NonNull FontTextView iconHousingArea,
      @NonNull FontTextView iconHousingPrice, @NonNull IconTextView iconHousingUnit,
      @NonNull IconTextView iconIsOnly, @NonNull FontTextView iconUnit,
      @NonNull IconTextView iconUploadImg, @NonNull FontTextView imgIndex,
      @NonNull FontTextView isOnly, @NonNull RelativeLayout isOnlyLayout,
      @NonNull NavigationView navigation, @NonNull FontEditText ownerName,
      @NonNull FontTextView ownerPhone, @NonNull FontTextView saveBtn,
      @NonNull ScrollViewEx scrollView, @NonNull FontEditText unit,
      @NonNull RelativeLayout uploadImgLayout, @NonNull FontTextView uploadImgText) {
    // Each assignment stores the same view object that bind found, so a change made through a
    // field shows up on screen directly.
    this.rootView = rootView;
    this.acceptMortgage = acceptMortgage;
    this.buildingNum = buildingNum;
    this.buyTime = buyTime;
    this.buyTimeLayout = buyTimeLayout;
    this.communityName = communityName;
    this.communityNameLayout = communityNameLayout;
    this.decoratingType = decoratingType;
    this.decoratingTypeLayout = decoratingTypeLayout;
    this.deleteBtn = deleteBtn;
    this.direction = direction;
    this.directionLayout = directionLayout;
    this.doorNum = doorNum;
    this.floorNum = floorNum;
    this.floorNumLayout = floorNumLayout;
    this.hasElevator = hasElevator;
    this.hasMortgage = hasMortgage;
    this.hasMortgageLayout = hasMortgageLayout;
    this.houseCover = houseCover;
    this.houseDesc = houseDesc;
    this.houseMating = houseMating;
    this.houseMatingLayout = houseMatingLayout;
    this.houseTitle = houseTitle;
    this.houseTitleLayout = houseTitleLayout;
    this.housingArea = housingArea;
    this.housingAreaLayout = housingAreaLayout;
    this.housingPrice = housingPrice;
    this.housingUnit = housingUnit;
    this.housingUnitLayout = housingUnitLayout;
    this.iconBuildingNum = iconBuildingNum;
    this.iconBuyTime = iconBuyTime;
    this.iconCommunityName = iconCommunityName;
    this.iconDecoratingType = iconDecoratingType;
    this.iconDirection = iconDirection;
    this.iconDoorNum = iconDoorNum;
    this.iconFloorNum = iconFloorNum;
    this.iconHasMortgage = iconHasMortgage;
    this.iconHouseMating = iconHouseMating;
    this.iconHousingArea = iconHousingArea;
    this.iconHousingPrice = iconHousingPrice;
    this.iconHousingUnit = iconHousingUnit;
    this.iconIsOnly = iconIsOnly;
    this.iconUnit = iconUnit;
    this.iconUploadImg = iconUploadImg;
    this.imgIndex = imgIndex;
    this.isOnly = isOnly;
    this.isOnlyLayout = isOnlyLayout;
    this.navigation = navigation;
    this.ownerName = ownerName;
    this.ownerPhone = ownerPhone;
    this.saveBtn = saveBtn;
    this.scrollView = scrollView;
    this.unit = unit;
    this.uploadImgLayout = uploadImgLayout;
    this.uploadImgText = uploadImgText;
  }

  /**
   * The return type is narrowed from View to LinearLayout, so callers get the concrete root type
   * without casting. It is the same object that was passed to bind.
   */
  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditHouseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to generate layout params from, so root-level
    // layout attributes are not applied until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * view. When attachToParent is false, parent, if given, only supplies layout params.
   */
  @NonNull
  public static EditHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always inflates with attachToRoot false, so the returned View is the layout root itself
    // and not the parent. bind needs that root, because it casts the root to LinearLayout and
    // searches beneath it.
    View root = inflater.inflate(R.layout.activity_edit_house, parent, false);
    if (attachToParent) {
      // The view is added here, after inflating, so the parent receives the root with the layout
      // params it produced. Because this happens before bind, the view stays attached to the
      // parent even if bind then throws.
      parent.addView(root);
    }
    // This delegates to bind, so both inflate overloads and direct bind calls share one lookup
    // path and one error message.
    return bind(root);
  }

  /**
   * This accepts any view already inflated from this layout, for example one set as content by an
   * activity. The view must be a LinearLayout; otherwise the cast at construction throws a
   * ClassCastException, and only after every child lookup has succeeded.
   */
  @NonNull
  public static EditHouseBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on the first missing one,
    // id still holds its id for the error message.
    int id;
    // This labeled block ends in a return, so control can only reach the code after it through a
    // break. Every break carries the id of the lookup that failed.
    missingId: {
      // Each lookup follows the same three steps: set id, search under rootView, and break if the
      // result is null. The generic return type is inferred from the local variable's type, so a
      // view of an incompatible class fails with a cast error rather than returning null.
      id = R.id.accept_mortgage;
      SwitchView acceptMortgage = ViewBindings.findChildViewById(rootView, id);
      if (acceptMortgage == null) {
        break missingId;
      }

      // The lookup order decides which id the error reports. If building_num and door_num are both
      // absent, the message names building_num, because it is checked first and the search stops
      // there.
      id = R.id.building_num;
      FontEditText buildingNum = ViewBindings.findChildViewById(rootView, id);
      if (buildingNum == null) {
        break missingId;
      }

      id = R.id.buy_time;
      FontTextView buyTime = ViewBindings.findChildViewById(rootView, id);
      if (buyTime == null) {
        break missingId;
      }

      id = R.id.buy_time_layout;
      RelativeLayout buyTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (buyTimeLayout == null) {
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

      id = R.id.decorating_type;
      FontTextView decoratingType = ViewBindings.findChildViewById(rootView, id);
      if (decoratingType == null) {
        break missingId;
      }

      id = R.id.decorating_type_layout;
      RelativeLayout decoratingTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (decoratingTypeLayout == null) {
        break missingId;
      }

      id = R.id.delete_btn;
      FontTextView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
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

      id = R.id.door_num;
      FontEditText doorNum = ViewBindings.findChildViewById(rootView, id);
      if (doorNum == null) {
        break missingId;
      }

      id = R.id.floor_num;
      FontTextView floorNum = ViewBindings.findChildViewById(rootView, id);
      if (floorNum == null) {
        break missingId;
      }

      id = R.id.floor_num_layout;
      RelativeLayout floorNumLayout = ViewBindings.findChildViewById(rootView, id);
      if (floorNumLayout == null) {
        break missingId;
      }

      id = R.id.has_elevator;
      SwitchView hasElevator = ViewBindings.findChildViewById(rootView, id);
      if (hasElevator == null) {
        break missingId;
      }

      id = R.id.has_mortgage;
      FontTextView hasMortgage = ViewBindings.findChildViewById(rootView, id);
      if (hasMortgage == null) {
        break missingId;
      }

      id = R.id.has_mortgage_layout;
      RelativeLayout hasMortgageLayout = ViewBindings.findChildViewById(rootView, id);
      if (hasMortgageLayout == null) {
        break missingId;
      }

      // houseCover is the only plain ImageView lookup. A layout that swaps it for another widget
      // type must keep it assignable to ImageView.
      id = R.id.house_cover;
      ImageView houseCover = ViewBindings.findChildViewById(rootView, id);
      if (houseCover == null) {
        break missingId;
      }

      id = R.id.house_desc;
      FontTextView houseDesc = ViewBindings.findChildViewById(rootView, id);
      if (houseDesc == null) {
        break missingId;
      }

      id = R.id.house_mating;
      FontTextView houseMating = ViewBindings.findChildViewById(rootView, id);
      if (houseMating == null) {
        break missingId;
      }

      id = R.id.house_mating_layout;
      RelativeLayout houseMatingLayout = ViewBindings.findChildViewById(rootView, id);
      if (houseMatingLayout == null) {
        break missingId;
      }

      id = R.id.house_title;
      FontEditText houseTitle = ViewBindings.findChildViewById(rootView, id);
      if (houseTitle == null) {
        break missingId;
      }

      id = R.id.house_title_layout;
      RelativeLayout houseTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (houseTitleLayout == null) {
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

      id = R.id.housing_price;
      FontEditText housingPrice = ViewBindings.findChildViewById(rootView, id);
      if (housingPrice == null) {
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

      // The icon lookups run after all value and row lookups. A layout missing both a row and its
      // icon reports the row id first.
      id = R.id.icon_building_num;
      FontTextView iconBuildingNum = ViewBindings.findChildViewById(rootView, id);
      if (iconBuildingNum == null) {
        break missingId;
      }

      id = R.id.icon_buy_time;
      IconTextView iconBuyTime = ViewBindings.findChildViewById(rootView, id);
      if (iconBuyTime == null) {
        break missingId;
      }

      id = R.id.icon_community_name;
      IconTextView iconCommunityName = ViewBindings.findChildViewById(rootView, id);
      if (iconCommunityName == null) {
        break missingId;
      }

      id = R.id.icon_decorating_type;
      IconTextView iconDecoratingType = ViewBindings.findChildViewById(rootView, id);
      if (iconDecoratingType == null) {
        break missingId;
      }

      id = R.id.icon_direction;
      IconTextView iconDirection = ViewBindings.findChildViewById(rootView, id);
      if (iconDirection == null) {
        break missingId;
      }

      id = R.id.icon_door_num;
      FontTextView iconDoorNum = ViewBindings.findChildViewById(rootView, id);
      if (iconDoorNum == null) {
        break missingId;
      }

      id = R.id.icon_floor_num;
      IconTextView iconFloorNum = ViewBindings.findChildViewById(rootView, id);
      if (iconFloorNum == null) {
        break missingId;
      }

      id = R.id.icon_has_mortgage;
      IconTextView iconHasMortgage = ViewBindings.findChildViewById(rootView, id);
      if (iconHasMortgage == null) {
        break missingId;
      }

      id = R.id.icon_house_mating;
      IconTextView iconHouseMating = ViewBindings.findChildViewById(rootView, id);
      if (iconHouseMating == null) {
        break missingId;
      }

      id = R.id.icon_housing_area;
      FontTextView iconHousingArea = ViewBindings.findChildViewById(rootView, id);
      if (iconHousingArea == null) {
        break missingId;
      }

      id = R.id.icon_housing_price;
      FontTextView iconHousingPrice = ViewBindings.findChildViewById(rootView, id);
      if (iconHousingPrice == null) {
        break missingId;
      }

      id = R.id.icon_housing_unit;
      IconTextView iconHousingUnit = ViewBindings.findChildViewById(rootView, id);
      if (iconHousingUnit == null) {
        break missingId;
      }

      id = R.id.icon_is_only;
      IconTextView iconIsOnly = ViewBindings.findChildViewById(rootView, id);
      if (iconIsOnly == null) {
        break missingId;
      }

      id = R.id.icon_unit;
      FontTextView iconUnit = ViewBindings.findChildViewById(rootView, id);
      if (iconUnit == null) {
        break missingId;
      }

      id = R.id.icon_upload_img;
      IconTextView iconUploadImg = ViewBindings.findChildViewById(rootView, id);
      if (iconUploadImg == null) {
        break missingId;
      }

      id = R.id.img_index;
      FontTextView imgIndex = ViewBindings.findChildViewById(rootView, id);
      if (imgIndex == null) {
        break missingId;
      }

      id = R.id.is_only;
      FontTextView isOnly = ViewBindings.findChildViewById(rootView, id);
      if (isOnly == null) {
        break missingId;
      }

      id = R.id.is_only_layout;
      RelativeLayout isOnlyLayout = ViewBindings.findChildViewById(rootView, id);
      if (isOnlyLayout == null) {
        break missingId;
      }

      // navigation is looked up like any other child, so the layout must nest it below the root
      // rather than use it as the root.
      id = R.id.navigation;
      NavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.owner_name;
      FontEditText ownerName = ViewBindings.findChildViewById(rootView, id);
      if (ownerName == null) {
        break missingId;
      }

      id = R.id.owner_phone;
      FontTextView ownerPhone = ViewBindings.findChildViewById(rootView, id);
      if (ownerPhone == null) {
        break missingId;
      }

      id = R.id.save_btn;
      FontTextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      // scroll_view is required even though callers may only scroll it. Removing it from the
      // layout makes every bind call on this layout throw.
      id = R.id.scroll_view;
      ScrollViewEx scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.unit;
      FontEditText unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      id = R.id.upload_img_layout;
      RelativeLayout uploadImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (uploadImgLayout == null) {
        break missingId;
      }

      // This is the last lookup. Passing it means all required ids were found, and construction
      // below is reached only in that case.
      id = R.id.upload_img_text;
      FontTextView uploadImgText = ViewBindings.findChildViewById(rootView, id);
      if (uploadImgText == null) {
        break missingId;
      }

      // The cast of rootView is the final check. With all children present, a root that is not a
      // LinearLayout throws a ClassCastException here instead of the missing-view error.
      return new EditHouseBinding((LinearLayout) rootView, acceptMortgage, buildingNum, buyTime,
          buyTimeLayout, communityName, communityNameLayout, decoratingType, decoratingTypeLayout,
          deleteBtn, direction, directionLayout, doorNum, floorNum, floorNumLayout, hasElevator,
          hasMortgage, hasMortgageLayout, houseCover, houseDesc, houseMating, houseMatingLayout,
          houseTitle, houseTitleLayout, housingArea, housingAreaLayout, housingPrice, housingUnit,
          housingUnitLayout, iconBuildingNum, iconBuyTime, iconCommunityName, iconDecoratingType,
          iconDirection, iconDoorNum, iconFloorNum, iconHasMortgage, iconHouseMating,
          iconHousingArea, iconHousingPrice, iconHousingUnit, iconIsOnly, iconUnit, iconUploadImg,
          imgIndex, isOnly, isOnlyLayout, navigation, ownerName, ownerPhone, saveBtn, scrollView,
          unit, uploadImgLayout, uploadImgText);
    }
    // This is reached only through a break, so id is the first failed lookup. getResourceName
    // turns that integer into a readable package:type/entry name, for example one ending in
    // id/door_num if door_num was the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning a partly filled binding. This keeps
    // the guarantee that every field is non-null, and callers get no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
