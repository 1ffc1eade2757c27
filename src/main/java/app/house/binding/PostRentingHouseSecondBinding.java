/*
 * Gives typed access to the twenty-nine views of activity_post_renting_house_second under a
 * LinearLayout root. These are editable building, unit and door numbers with their labels and
 * icons, and row layouts, value texts and icons for decorating type, direction, floor and house
 * mating. They also include a cover image with upload controls and an image index, a description,
 * a navigation bar and a submit button. inflate builds the tree, and bind looks up every child by
 * id in alphabetical order of id name, constructing the binding only when all are found. The first
 * missing view is reported by resource name in a NullPointerException, and the binding keeps no
 * state beyond the views it was given.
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

public final class PostRentingHouseSecondBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An editable field (FontEditText), unlike buildingNumName, which is a FontTextView; doorNum and
   * unit follow the same pairing with doorNumName and unitName.
   */
  @NonNull
  public final FontEditText buildingNum;

  @NonNull
  public final FontTextView buildingNumName;

  @NonNull
  public final FontTextView decoratingType;

  /**
   * One of five RelativeLayout fields; bind only checks that a view with this id exists somewhere
   * below the root, not where it sits in the hierarchy.
   */
  @NonNull
  public final RelativeLayout decoratingTypeLayout;

  @NonNull
  public final FontTextView direction;

  @NonNull
  public final RelativeLayout directionLayout;

  @NonNull
  public final FontEditText doorNum;

  @NonNull
  public final FontTextView doorNumName;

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

  /**
   * Typed FontTextView, as are iconDoorNum and iconUnit, whereas the other icon fields are
   * IconTextView; changing the view class in the layout under either group's ids makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final FontTextView iconBuildingNum;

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
  public final FontTextView iconUnit;

  @NonNull
  public final IconTextView iconUploadImg;

  @NonNull
  public final FontTextView imgIndex;

  /**
   * A NavigationView that is required like every other field, so a layout without the navigation
   * id cannot be bound.
   */
  @NonNull
  public final NavigationView navigation;

  @NonNull
  public final FontTextView submitBtn;

  @NonNull
  public final FontEditText unit;

  @NonNull
  public final FontTextView unitName;

  @NonNull
  public final RelativeLayout uploadImgLayout;

  @NonNull
  public final FontTextView uploadImgText;

  /**
   * Takes all twenty-nine views in the order the fields are declared; bind passes them by
   * position, so adding a view means updating the field, this signature and the argument list in
   * bind together.
   */
  private PostRentingHouseSecondBinding(@NonNull LinearLayout rootView,
      @NonNull FontEditText buildingNum, @NonNull FontTextView buildingNumName,
      @NonNull FontTextView decoratingType, @NonNull RelativeLayout decoratingTypeLayout,
      @NonNull FontTextView direction, @NonNull RelativeLayout directionLayout,
      @NonNull FontEditText doorNum, @NonNull FontTextView doorNumName,
      @NonNull FontTextView floorNum, @NonNull RelativeLayout floorNumLayout,
      @NonNull ImageView houseCover, @NonNull FontTextView houseDesc,
      @NonNull FontTextView houseMating, @NonNull RelativeLayout houseMatingLayout,
      @NonNull FontTextView iconBuildingNum, @NonNull IconTextView iconDecoratingType,
      @NonNull IconTextView iconDirection, @NonNull FontTextView iconDoorNum,
      @NonNull IconTextView iconFloorNum, @NonNull IconTextView iconHouseMating,
      @NonNull FontTextView iconUnit, @NonNull IconTextView iconUploadImg,
      @NonNull FontTextView imgIndex, @NonNull NavigationView navigation,
      @NonNull FontTextView submitBtn, @NonNull FontEditText unit, @NonNull FontTextView unitName,
      @NonNull RelativeLayout uploadImgLayout, @NonNull FontTextView uploadImgText) {
    this.rootView = rootView;
    this.buildingNum = buildingNum;
    this.buildingNumName = buildingNumName;
    this.decoratingType = decoratingType;
    this.decoratingTypeLayout = decoratingTypeLayout;
    this.direction = direction;
    this.directionLayout = directionLayout;
    this.doorNum = doorNum;
    this.doorNumName = doorNumName;
    this.floorNum = floorNum;
    this.floorNumLayout = floorNumLayout;
    this.houseCover = houseCover;
    this.houseDesc = houseDesc;
    this.houseMating = houseMating;
    this.houseMatingLayout = houseMatingLayout;
    this.iconBuildingNum = iconBuildingNum;
    this.iconDecoratingType = iconDecoratingType;
    this.iconDirection = iconDirection;
    this.iconDoorNum = iconDoorNum;
    this.iconFloorNum = iconFloorNum;
    this.iconHouseMating = iconHouseMating;
    this.iconUnit = iconUnit;
    this.iconUploadImg = iconUploadImg;
    this.imgIndex = imgIndex;
    this.navigation = navigation;
    this.submitBtn = submitBtn;
    this.unit = unit;
    this.unitName = unitName;
    this.uploadImgLayout = uploadImgLayout;
    this.uploadImgText = uploadImgText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind was given, so calling getRoot never re-inflates or
    // looks anything up.
    return rootView;
  }

  @NonNull
  public static PostRentingHouseSecondBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root's layout_ attributes from XML have no parent to apply to,
    // and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostRentingHouseSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is the layout root that bind expects,
    // not parent.
    View root = inflater.inflate(R.layout.activity_post_renting_house_second, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; parent must then be non-null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostRentingHouseSecondBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported by name.
    int id;
    // Twenty-nine guarded lookups run in sequence; each break skips every later lookup and the
    // return, so one absent view stops the search at that point.
    missingId: {
      id = R.id.building_num;
      // The generic lookup casts to the declared type on assignment, so a view under building_num
      // that is not a FontEditText throws ClassCastException instead of reaching the null check.
      FontEditText buildingNum = ViewBindings.findChildViewById(rootView, id);
      if (buildingNum == null) {
        // Breaking here leaves id equal to R.id.building_num, the first id checked, so that is the
        // one named if the layout lacks it.
        break missingId;
      }

      id = R.id.building_num_name;
      FontTextView buildingNumName = ViewBindings.findChildViewById(rootView, id);
      if (buildingNumName == null) {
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

      id = R.id.door_num_name;
      FontTextView doorNumName = ViewBindings.findChildViewById(rootView, id);
      if (doorNumName == null) {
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

      id = R.id.icon_building_num;
      FontTextView iconBuildingNum = ViewBindings.findChildViewById(rootView, id);
      if (iconBuildingNum == null) {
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

      id = R.id.navigation;
      // Resolved the same way as plain widgets; a view found under this id passes only if it is
      // assignable to NavigationView.
      NavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      FontTextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.unit;
      FontEditText unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      id = R.id.unit_name;
      FontTextView unitName = ViewBindings.findChildViewById(rootView, id);
      if (unitName == null) {
        break missingId;
      }

      id = R.id.upload_img_layout;
      RelativeLayout uploadImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (uploadImgLayout == null) {
        break missingId;
      }

      id = R.id.upload_img_text;
      // upload_img_text is the last lookup; only after it succeeds does control reach the
      // constructor call.
      FontTextView uploadImgText = ViewBindings.findChildViewById(rootView, id);
      if (uploadImgText == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null; the LinearLayout cast fails with
      // ClassCastException if the layout's top element changes type.
      return new PostRentingHouseSecondBinding((LinearLayout) rootView, buildingNum, buildingNumName,
          decoratingType, decoratingTypeLayout, direction, directionLayout, doorNum, doorNumName,
          floorNum, floorNumLayout, houseCover, houseDesc, houseMating, houseMatingLayout,
          iconBuildingNum, iconDecoratingType, iconDirection, iconDoorNum, iconFloorNum,
          iconHouseMating, iconUnit, iconUploadImg, imgIndex, navigation, submitBtn, unit, unitName,
          uploadImgLayout, uploadImgText);
    }
    // For example, if every view up to unit exists but unit_name does not, id still holds
    // R.id.unit_name, and the message ends with id/unit_name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resource name, so the failure points at the
    // layout entry rather than at a later null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
