/*
 * Binds the views of the activity_edit_renting_house_info layout to typed, final fields, so
 * callers can reach each view without doing their own lookups. A caller either uses one of the
 * inflate methods, which inflate the layout and hand the new root to bind, or passes an already
 * inflated root straight to bind. bind looks up each required id below the root in a fixed order.
 * If any id is absent, it throws with that id's resource name. Only when every lookup succeeds
 * does it call the private constructor, so a built instance never holds a null view. getRoot then
 * returns the LinearLayout that all the bound views sit under.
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

import com.peldavik.base.ui.view.font.FontEditText;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.ui.view.font.IconTextView;
import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.house.R;

/**
 * Every field is final and set once in the constructor, so an instance stays tied to the one view
 * tree it was bound from; binding a second inflation of the layout means calling bind or inflate
 * again for a new instance.
 */
public final class EditRentingHouseBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot. It is the view passed to bind, cast to
   * LinearLayout, so the top element of the bound tree has to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The FontEditText fields (this one, doorNum, housingArea, housingPrice, mortgageNum, payNum and
   * unit) get their type from the local variable each lookup in bind assigns to. If the widget
   * class for one of these ids changes in the layout but the type here does not, binding fails
   * with ClassCastException.
   */
  @NonNull
  public final FontEditText buildingNum;

  /**
   * Several values come as a text view plus a RelativeLayout wrapper with its own id:
   * communityName with communityNameLayout, and likewise decoratingType, direction, floorNum,
   * houseMating, housingArea and housingUnit. Each member of a pair is looked up separately, so
   * both ids must exist in the layout.
   */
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

  /**
   * faceTalk, partRent, wholeRent, showAgentInfo and showOwnerInfo are LinearLayouts, each with an
   * ImageView field named the same plus Btn. bind requires both the container and its image, and
   * looks them up by their own ids.
   */
  @NonNull
  public final LinearLayout faceTalk;

  @NonNull
  public final ImageView faceTalkBtn;

  @NonNull
  public final FontTextView floorNum;

  @NonNull
  public final RelativeLayout floorNumLayout;

  @NonNull
  public final ImageView houseCover;

  @NonNull
  public final FontTextView houseDesc;

  @NonNull
  public final FontTextView houseMating;

  @NonNull
  public final RelativeLayout houseMatingLayout;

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
   * The icon fields mix two classes: some are FontTextView and others IconTextView. bind reads
   * each id as the class declared here, so the layout must use the matching class for every icon
   * id.
   */
  @NonNull
  public final FontTextView iconBuildingNum;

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
  public final IconTextView iconHouseMating;

  @NonNull
  public final FontTextView iconHousingArea;

  @NonNull
  public final FontTextView iconHousingPrice;

  @NonNull
  public final IconTextView iconHousingUnit;

  @NonNull
  public final FontTextView iconUnit;

  @NonNull
  public final IconTextView iconUploadImg;

  @NonNull
  public final FontTextView imgIndex;

  @NonNull
  public final FontEditText mortgageNum;

  @NonNull
  public final NavigationView navigation;

  @NonNull
  public final LinearLayout partRent;

  @NonNull
  public final ImageView partRentBtn;

  @NonNull
  public final FontEditText payNum;

  @NonNull
  public final ImageView payXBtn;

  @NonNull
  public final LinearLayout showAgentInfo;

  @NonNull
  public final ImageView showAgentInfoBtn;

  @NonNull
  public final LinearLayout showOwnerInfo;

  @NonNull
  public final ImageView showOwnerInfoBtn;

  @NonNull
  public final FontTextView showTypeExplain;

  @NonNull
  public final ImageView showTypeIcon;

  @NonNull
  public final FontTextView submitBtn;

  @NonNull
  public final FontEditText unit;

  @NonNull
  public final RelativeLayout uploadImgLayout;

  @NonNull
  public final FontTextView uploadImgText;

  @NonNull
  public final LinearLayout wholeRent;

  @NonNull
  public final ImageView wholeRentBtn;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   * Arguments are assigned in field order. Many parameters share a type, so swapping two of the
   * same type would still compile but would bind the wrong views to the fields.
   */
  private EditRentingHouseBinding(@NonNull LinearLayout rootView,
      @NonNull FontEditText buildingNum, @NonNull FontTextView communityName,
      @NonNull RelativeLayout communityNameLayout, @NonNull FontTextView decoratingType,
      @NonNull RelativeLayout decoratingTypeLayout, @NonNull FontTextView deleteBtn,
      @NonNull FontTextView direction, @NonNull RelativeLayout directionLayout,
      @NonNull FontEditText doorNum, @NonNull LinearLayout faceTalk, @NonNull ImageView faceTalkBtn,
      @NonNull FontTextView floorNum, @NonNull RelativeLayout floorNumLayout,
      @NonNull ImageView houseCover, @NonNull FontTextView houseDesc,
      @NonNull FontTextView houseMating, @NonNull RelativeLayout houseMatingLayout,
      @NonNull FontEditText housingArea, @NonNull RelativeLayout housingAreaLayout,
      @NonNull FontEditText housingPrice, @NonNull FontTextView housingUnit,
      @NonNull RelativeLayout housingUnitLayout, @NonNull FontTextView iconBuildingNum,
      @NonNull IconTextView iconCommunityName, @NonNull IconTextView iconDecoratingType,
      @NonNull IconTextView iconDirection, @NonNull FontTextView iconDoorNum,
      @NonNull IconTextView iconFloorNum, @NonNull IconTextView iconHouseMating,
      @NonNull FontTextView iconHousingArea, @NonNull FontTextView iconHousingPrice,
      @NonNull IconTextView iconHousingUnit, @NonNull FontTextView iconUnit,
      @NonNull IconTextView iconUploadImg, @NonNull FontTextView imgIndex,
      @NonNull FontEditText mortgageNum, @NonNull NavigationView navigation,
      @NonNull LinearLayout partRent, @NonNull ImageView partRentBtn, @NonNull FontEditText payNum,
      @NonNull ImageView payXBtn, @NonNull LinearLayout showAgentInfo,
      @NonNull ImageView showAgentInfoBtn, @NonNull LinearLayout showOwnerInfo,
      @NonNull ImageView showOwnerInfoBtn, @NonNull FontTextView showTypeExplain,
      @NonNull ImageView showTypeIcon, @NonNull FontTextView submitBtn, @NonNull FontEditText unit,
      @NonNull RelativeLayout uploadImgLayout, @NonNull FontTextView uploadImgText,
      @NonNull LinearLayout wholeRent, @NonNull ImageView wholeRentBtn) {
    this.rootView = rootView;
    this.buildingNum = buildingNum;
    this.communityName = communityName;
    this.communityNameLayout = communityNameLayout;
    this.decoratingType = decoratingType;
    this.decoratingTypeLayout = decoratingTypeLayout;
    this.deleteBtn = deleteBtn;
    this.direction = direction;
    this.directionLayout = directionLayout;
    this.doorNum = doorNum;
    this.faceTalk = faceTalk;
    this.faceTalkBtn = faceTalkBtn;
    this.floorNum = floorNum;
    this.floorNumLayout = floorNumLayout;
    this.houseCover = houseCover;
    this.houseDesc = houseDesc;
    this.houseMating = houseMating;
    this.houseMatingLayout = houseMatingLayout;
    this.housingArea = housingArea;
    this.housingAreaLayout = housingAreaLayout;
    this.housingPrice = housingPrice;
    this.housingUnit = housingUnit;
    this.housingUnitLayout = housingUnitLayout;
    this.iconBuildingNum = iconBuildingNum;
    this.iconCommunityName = iconCommunityName;
    this.iconDecoratingType = iconDecoratingType;
    this.iconDirection = iconDirection;
    this.iconDoorNum = iconDoorNum;
    this.iconFloorNum = iconFloorNum;
    this.iconHouseMating = iconHouseMating;
    this.iconHousingArea = iconHousingArea;
    this.iconHousingPrice = iconHousingPrice;
    this.iconHousingUnit = iconHousingUnit;
    this.iconUnit = iconUnit;
    this.iconUploadImg = iconUploadImg;
    this.imgIndex = imgIndex;
    this.mortgageNum = mortgageNum;
    this.navigation = navigation;
    this.partRent = partRent;
    this.partRentBtn = partRentBtn;
    this.payNum = payNum;
    this.payXBtn = payXBtn;
    this.showAgentInfo = showAgentInfo;
    this.showAgentInfoBtn = showAgentInfoBtn;
    this.showOwnerInfo = showOwnerInfo;
    this.showOwnerInfoBtn = showOwnerInfoBtn;
    this.showTypeExplain = showTypeExplain;
    this.showTypeIcon = showTypeIcon;
    this.submitBtn = submitBtn;
    this.unit = unit;
    this.uploadImgLayout = uploadImgLayout;
    this.uploadImgText = uploadImgText;
    this.wholeRent = wholeRent;
    this.wholeRentBtn = wholeRentBtn;
  }

  /**
   * Implements ViewBinding. Returns the exact LinearLayout given to bind, never the parent it may
   * have been attached to in the three-argument inflate.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With a null parent, the root's own layout_
   * attributes have no parent to produce layout params, so use the three-argument form when the
   * view will go inside a known ViewGroup.
   */
  @NonNull
  public static EditRentingHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView
   * directly.
   */
  @NonNull
  public static EditRentingHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent is then used only to build
    // layout params for the root, and the returned view is the layout's own root rather than the
    // parent, which is the view bind expects.
    View root = inflater.inflate(R.layout.activity_edit_renting_house_info, parent, false);
    // Attaching is done by hand after inflation. The root is added as the parent's last child and
    // keeps the layout params computed during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. If an id is missing, the exception is thrown after the root has
    // already been added to the parent.
    return bind(root);
  }

  /**
   * Needs no inflater, only a view tree containing every required id, so it also works for a root
   * inflated elsewhere. Because of the cast at the end, that root must be a LinearLayout.
   */
  @NonNull
  public static EditRentingHouseBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    // Each failed lookup jumps out of this labelled block with break, straight to the throw below;
    // reaching the return inside it means every lookup found its view. For example, if the layout
    // lacks door_num, the eight lookups before it succeed, id is left at R.id.door_num, and the
    // break skips every later lookup. The exception then names door_num even if later views such
    // as submit_btn are missing too.
    missingId: {
      id = R.id.building_num;
      // findChildViewById searches the children of rootView rather than rootView itself, and its
      // generic result is cast to the declared local type. A view of the wrong class therefore
      // fails with ClassCastException at this assignment, before the null check is reached.
      FontEditText buildingNum = ViewBindings.findChildViewById(rootView, id);
      if (buildingNum == null) {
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

      id = R.id.face_talk;
      LinearLayout faceTalk = ViewBindings.findChildViewById(rootView, id);
      if (faceTalk == null) {
        break missingId;
      }

      id = R.id.face_talk_btn;
      ImageView faceTalkBtn = ViewBindings.findChildViewById(rootView, id);
      if (faceTalkBtn == null) {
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

      // The icon lookups follow the same pattern. icon_building_num is read as FontTextView and
      // icon_community_name as IconTextView, so each icon id keeps its own class in the layout.
      id = R.id.icon_building_num;
      FontTextView iconBuildingNum = ViewBindings.findChildViewById(rootView, id);
      if (iconBuildingNum == null) {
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

      id = R.id.mortgage_num;
      FontEditText mortgageNum = ViewBindings.findChildViewById(rootView, id);
      if (mortgageNum == null) {
        break missingId;
      }

      // The navigation view is required like every form field. A layout variant without it cannot
      // be bound, even though the rest of the form is present.
      id = R.id.navigation;
      NavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.part_rent;
      LinearLayout partRent = ViewBindings.findChildViewById(rootView, id);
      if (partRent == null) {
        break missingId;
      }

      id = R.id.part_rent_btn;
      ImageView partRentBtn = ViewBindings.findChildViewById(rootView, id);
      if (partRentBtn == null) {
        break missingId;
      }

      id = R.id.pay_num;
      FontEditText payNum = ViewBindings.findChildViewById(rootView, id);
      if (payNum == null) {
        break missingId;
      }

      id = R.id.pay_x_btn;
      ImageView payXBtn = ViewBindings.findChildViewById(rootView, id);
      if (payXBtn == null) {
        break missingId;
      }

      id = R.id.show_agent_info;
      LinearLayout showAgentInfo = ViewBindings.findChildViewById(rootView, id);
      if (showAgentInfo == null) {
        break missingId;
      }

      id = R.id.show_agent_info_btn;
      ImageView showAgentInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (showAgentInfoBtn == null) {
        break missingId;
      }

      id = R.id.show_owner_info;
      LinearLayout showOwnerInfo = ViewBindings.findChildViewById(rootView, id);
      if (showOwnerInfo == null) {
        break missingId;
      }

      id = R.id.show_owner_info_btn;
      ImageView showOwnerInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (showOwnerInfoBtn == null) {
        break missingId;
      }

      id = R.id.show_type_explain;
      FontTextView showTypeExplain = ViewBindings.findChildViewById(rootView, id);
      if (showTypeExplain == null) {
        break missingId;
      }

      id = R.id.show_type_icon;
      ImageView showTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (showTypeIcon == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      FontTextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // unit and housing_unit are distinct ids bound to different fields: unit is read as
      // FontEditText and housing_unit as FontTextView. Renaming one does not affect the other.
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

      id = R.id.upload_img_text;
      FontTextView uploadImgText = ViewBindings.findChildViewById(rootView, id);
      if (uploadImgText == null) {
        break missingId;
      }

      id = R.id.whole_rent;
      LinearLayout wholeRent = ViewBindings.findChildViewById(rootView, id);
      if (wholeRent == null) {
        break missingId;
      }

      // This is the last lookup, so once it passes, no break can leave the block and the return
      // below always runs.
      id = R.id.whole_rent_btn;
      ImageView wholeRentBtn = ViewBindings.findChildViewById(rootView, id);
      if (wholeRentBtn == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all lookups pass. A root of another class that
      // has every id throws ClassCastException here rather than the NullPointerException below.
      return new EditRentingHouseBinding((LinearLayout) rootView, buildingNum, communityName,
          communityNameLayout, decoratingType, decoratingTypeLayout, deleteBtn, direction,
          directionLayout, doorNum, faceTalk, faceTalkBtn, floorNum, floorNumLayout, houseCover,
          houseDesc, houseMating, houseMatingLayout, housingArea, housingAreaLayout, housingPrice,
          housingUnit, housingUnitLayout, iconBuildingNum, iconCommunityName, iconDecoratingType,
          iconDirection, iconDoorNum, iconFloorNum, iconHouseMating, iconHousingArea,
          iconHousingPrice, iconHousingUnit, iconUnit, iconUploadImg, imgIndex, mortgageNum,
          navigation, partRent, partRentBtn, payNum, payXBtn, showAgentInfo, showAgentInfoBtn,
          showOwnerInfo, showOwnerInfoBtn, showTypeExplain, showTypeIcon, submitBtn, unit,
          uploadImgLayout, uploadImgText, wholeRent, wholeRentBtn);
    }
    // Reached only by a break. getResourceName turns the numeric id kept in id into its full
    // package:type/entry name, so the message names the view the layout lacks rather than a raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a missing view as this NullPointerException, whether they called bind directly
    // or came through either inflate method.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
