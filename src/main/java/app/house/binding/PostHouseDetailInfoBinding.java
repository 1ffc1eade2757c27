/*
 * Binds the fragment_post_house_detail_info form: a ScrollView holding three editable text fields,
 * two switches and six selectable rows, plus a progress bar with a numeric label and a bottom
 * button. Each selectable row is a RelativeLayout container with its own value text and icon. The
 * inflate overloads inflate the layout and pass the root to bind, the only caller of the
 * constructor. bind looks up all twenty-nine children by ID in alphabetical order and stops at the
 * first one absent, throwing a NullPointerException that names it. A returned instance therefore
 * holds a non-null reference in every field.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.SwitchView;
import com.peldavik.base.ui.view.bootstrap.BootstrapProgressBar;
import com.peldavik.base.ui.view.font.FontEditText;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.ui.view.font.IconTextView;
import com.peldavik.house.R;

public final class PostHouseDetailInfoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * One of the two SwitchView fields, together with hasElevator. Unlike the selectable rows, it
   * has no separate container or icon field.
   */
  @NonNull
  public final SwitchView acceptMortgage;

  @NonNull
  public final FontTextView bottomBtn;

  /**
   * Editable field paired with iconBuildingNum, which is a FontTextView rather than an
   * IconTextView; doorNum and unit follow the same pairing with iconDoorNum and iconUnit.
   */
  @NonNull
  public final FontEditText buildingNum;

  @NonNull
  public final FontTextView decoratingType;

  /**
   * Container bound as its own field beside the decoratingType text. The direction, floorNum,
   * hasMortgage, houseMating and isOnly rows repeat this value-plus-container pair, each with an
   * IconTextView icon.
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
  public final FontTextView houseMating;

  @NonNull
  public final RelativeLayout houseMatingLayout;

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
  public final IconTextView iconHasMortgage;

  @NonNull
  public final IconTextView iconHouseMating;

  @NonNull
  public final IconTextView iconIsOnly;

  @NonNull
  public final FontTextView iconUnit;

  @NonNull
  public final FontTextView isOnly;

  @NonNull
  public final RelativeLayout isOnlyLayout;

  /**
   * Progress bar whose companion text, progressNum, is a separate field. Nothing in this class
   * links the two, so callers must update both themselves.
   */
  @NonNull
  public final BootstrapProgressBar progressBar;

  @NonNull
  public final FontTextView progressNum;

  @NonNull
  public final FontEditText unit;

  private PostHouseDetailInfoBinding(@NonNull ScrollView rootView,
      @NonNull SwitchView acceptMortgage, @NonNull FontTextView bottomBtn,
      @NonNull FontEditText buildingNum, @NonNull FontTextView decoratingType,
      @NonNull RelativeLayout decoratingTypeLayout, @NonNull FontTextView direction,
      @NonNull RelativeLayout directionLayout, @NonNull FontEditText doorNum,
      @NonNull FontTextView floorNum, @NonNull RelativeLayout floorNumLayout,
      @NonNull SwitchView hasElevator, @NonNull FontTextView hasMortgage,
      @NonNull RelativeLayout hasMortgageLayout, @NonNull FontTextView houseMating,
      @NonNull RelativeLayout houseMatingLayout, @NonNull FontTextView iconBuildingNum,
      @NonNull IconTextView iconDecoratingType, @NonNull IconTextView iconDirection,
      @NonNull FontTextView iconDoorNum, @NonNull IconTextView iconFloorNum,
      @NonNull IconTextView iconHasMortgage, @NonNull IconTextView iconHouseMating,
      @NonNull IconTextView iconIsOnly, @NonNull FontTextView iconUnit, @NonNull FontTextView isOnly,
      @NonNull RelativeLayout isOnlyLayout, @NonNull BootstrapProgressBar progressBar,
      @NonNull FontTextView progressNum, @NonNull FontEditText unit) {
    this.rootView = rootView;
    this.acceptMortgage = acceptMortgage;
    this.bottomBtn = bottomBtn;
    this.buildingNum = buildingNum;
    this.decoratingType = decoratingType;
    this.decoratingTypeLayout = decoratingTypeLayout;
    this.direction = direction;
    this.directionLayout = directionLayout;
    this.doorNum = doorNum;
    this.floorNum = floorNum;
    this.floorNumLayout = floorNumLayout;
    this.hasElevator = hasElevator;
    this.hasMortgage = hasMortgage;
    this.hasMortgageLayout = hasMortgageLayout;
    this.houseMating = houseMating;
    this.houseMatingLayout = houseMatingLayout;
    this.iconBuildingNum = iconBuildingNum;
    this.iconDecoratingType = iconDecoratingType;
    this.iconDirection = iconDirection;
    this.iconDoorNum = iconDoorNum;
    this.iconFloorNum = iconFloorNum;
    this.iconHasMortgage = iconHasMortgage;
    this.iconHouseMating = iconHouseMating;
    this.iconIsOnly = iconIsOnly;
    this.iconUnit = iconUnit;
    this.isOnly = isOnly;
    this.isOnlyLayout = isOnlyLayout;
    this.progressBar = progressBar;
    this.progressNum = progressNum;
    this.unit = unit;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the root typed as ScrollView, narrower than ViewBinding's View return type, so
    // callers can use scroll methods without a cast.
    return rootView;
  }

  @NonNull
  public static PostHouseDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so no container's layout params are
    // generated for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostHouseDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; parent only supplies layout params. Attachment is a separate
    // addView call, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_post_house_detail_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostHouseDetailInfoBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: every failed lookup breaks out with id still set to the ID just tried. The
    // error code after the block therefore reports exactly the first missing view, and views after
    // it are never searched.
    missingId: {
      id = R.id.accept_mortgage;
      // findChildViewById's generic return takes on the declared type. A view of the wrong class
      // under this ID throws ClassCastException at the assignment rather than being reported as
      // missing.
      SwitchView acceptMortgage = ViewBindings.findChildViewById(rootView, id);
      if (acceptMortgage == null) {
        break missingId;
      }

      id = R.id.bottom_btn;
      FontTextView bottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtn == null) {
        break missingId;
      }

      id = R.id.building_num;
      FontEditText buildingNum = ViewBindings.findChildViewById(rootView, id);
      if (buildingNum == null) {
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

      // The lookup order decides which ID is reported. For example, if both icon_building_num and
      // unit were absent, the error would name icon_building_num, because this lookup runs first.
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

      id = R.id.progress_bar;
      BootstrapProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_num;
      FontTextView progressNum = ViewBindings.findChildViewById(rootView, id);
      if (progressNum == null) {
        break missingId;
      }

      id = R.id.unit;
      FontEditText unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      // The root is not looked up but cast to ScrollView. A layout whose root is another type
      // fails with ClassCastException only after all twenty-nine children have been found.
      return new PostHouseDetailInfoBinding((ScrollView) rootView, acceptMortgage, bottomBtn,
          buildingNum, decoratingType, decoratingTypeLayout, direction, directionLayout, doorNum,
          floorNum, floorNumLayout, hasElevator, hasMortgage, hasMortgageLayout, houseMating,
          houseMatingLayout, iconBuildingNum, iconDecoratingType, iconDirection, iconDoorNum,
          iconFloorNum, iconHasMortgage, iconHouseMating, iconIsOnly, iconUnit, isOnly,
          isOnlyLayout, progressBar, progressNum, unit);
    }
    // getResourceName converts the int ID into its declared resource name, so the message names
    // the view as written in the layout instead of giving a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
