/*
 * Gives typed access to 26 required child views of the renting_house_detail_title layout, whose
 * root is a RelativeLayout. Twenty-two are FontTextView, three (buttomLine, centerLine, topLine)
 * are plain View and one, mainInfo, is a LinearLayout. Eight of the text fields come in pairs, a
 * name such as floor and a matching floorView, each pair member having its own id. The two inflate
 * overloads inflate the layout and pass it to bind, which looks up each id in alphabetical order
 * and builds the binding only when all 26 are present, otherwise throwing with the first missing
 * id.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RentingHouseDetailTitleBinding implements ViewBinding {
  /**
   * Private, handed out through getRoot as a RelativeLayout.
   */
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as plain View, so any kind of view with this id satisfies bind; only its absence can
   * fail.
   */
  @androidx.annotation.NonNull
  public final View buttomLine;

  @androidx.annotation.NonNull
  public final View centerLine;

  /**
   * Paired with communityNameView below; the two are looked up separately and neither lookup
   * depends on the other.
   */
  @androidx.annotation.NonNull
  public final FontTextView communityNameGreen;

  @androidx.annotation.NonNull
  public final FontTextView communityNameView;

  /**
   * decoratingType and decoratingTypeView are distinct required views with distinct ids; the same
   * holds for direction, floor, houseCode, houseLookTime, payType, rentType and updateTime with
   * their View partners.
   */
  @androidx.annotation.NonNull
  public final FontTextView decoratingType;

  @androidx.annotation.NonNull
  public final FontTextView decoratingTypeView;

  @androidx.annotation.NonNull
  public final FontTextView direction;

  @androidx.annotation.NonNull
  public final FontTextView directionView;

  @androidx.annotation.NonNull
  public final FontTextView floor;

  @androidx.annotation.NonNull
  public final FontTextView floorView;

  @androidx.annotation.NonNull
  public final FontTextView houseCode;

  @androidx.annotation.NonNull
  public final FontTextView houseCodeView;

  @androidx.annotation.NonNull
  public final FontTextView houseLookTime;

  @androidx.annotation.NonNull
  public final FontTextView houseLookTimeView;

  /**
   * housePrice, houseSize and houseType have no View partner; each is a single required
   * FontTextView.
   */
  @androidx.annotation.NonNull
  public final FontTextView housePrice;

  @androidx.annotation.NonNull
  public final FontTextView houseSize;

  @androidx.annotation.NonNull
  public final FontTextView houseType;

  /**
   * The only LinearLayout field; a view with this id of another type makes bind throw
   * ClassCastException.
   */
  @androidx.annotation.NonNull
  public final LinearLayout mainInfo;

  /**
   * Required like every other field, so a layout without a view of this id cannot be bound.
   */
  @androidx.annotation.NonNull
  public final FontTextView name;

  @androidx.annotation.NonNull
  public final FontTextView payType;

  @androidx.annotation.NonNull
  public final FontTextView payTypeView;

  @androidx.annotation.NonNull
  public final FontTextView rentType;

  @androidx.annotation.NonNull
  public final FontTextView rentTypeView;

  @androidx.annotation.NonNull
  public final View topLine;

  @androidx.annotation.NonNull
  public final FontTextView updateTime;

  @androidx.annotation.NonNull
  public final FontTextView updateTimeView;

  /**
   * Private and called only from bind after all 26 null checks, so every public field is non-null
   * for the binding's lifetime. Parameters follow the fields' alphabetical order; most share the
   * type FontTextView, so a swapped argument in bind would compile and silently bind the wrong
   * view.
   */
  private RentingHouseDetailTitleBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull View buttomLine, @androidx.annotation.NonNull View centerLine,
      @androidx.annotation.NonNull FontTextView communityNameGreen,
      @androidx.annotation.NonNull FontTextView communityNameView,
      @androidx.annotation.NonNull FontTextView decoratingType,
      @androidx.annotation.NonNull FontTextView decoratingTypeView,
      @androidx.annotation.NonNull FontTextView direction,
      @androidx.annotation.NonNull FontTextView directionView, @androidx.annotation.NonNull FontTextView floor,
      @androidx.annotation.NonNull FontTextView floorView,
      @androidx.annotation.NonNull FontTextView houseCode,
      @androidx.annotation.NonNull FontTextView houseCodeView,
      @androidx.annotation.NonNull FontTextView houseLookTime,
      @androidx.annotation.NonNull FontTextView houseLookTimeView,
      @androidx.annotation.NonNull FontTextView housePrice,
      @androidx.annotation.NonNull FontTextView houseSize,
      @androidx.annotation.NonNull FontTextView houseType, @androidx.annotation.NonNull LinearLayout mainInfo,
      @androidx.annotation.NonNull FontTextView name,
      @androidx.annotation.NonNull FontTextView payType,
      @androidx.annotation.NonNull FontTextView payTypeView,
      @androidx.annotation.NonNull FontTextView rentType,
      @androidx.annotation.NonNull FontTextView rentTypeView, @androidx.annotation.NonNull View topLine,
      @androidx.annotation.NonNull FontTextView updateTime,
      @androidx.annotation.NonNull FontTextView updateTimeView) {
    this.rootView = rootView;
    this.buttomLine = buttomLine;
    this.centerLine = centerLine;
    this.communityNameGreen = communityNameGreen;
    this.communityNameView = communityNameView;
    this.decoratingType = decoratingType;
    this.decoratingTypeView = decoratingTypeView;
    this.direction = direction;
    this.directionView = directionView;
    this.floor = floor;
    this.floorView = floorView;
    this.houseCode = houseCode;
    this.houseCodeView = houseCodeView;
    this.houseLookTime = houseLookTime;
    this.houseLookTimeView = houseLookTimeView;
    this.housePrice = housePrice;
    this.houseSize = houseSize;
    this.houseType = houseType;
    this.mainInfo = mainInfo;
    this.name = name;
    this.payType = payType;
    this.payTypeView = payTypeView;
    this.rentType = rentType;
    this.rentTypeView = rentTypeView;
    this.topLine = topLine;
    this.updateTime = updateTime;
    this.updateTimeView = updateTimeView;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    // Returns the root that bind received, cast to RelativeLayout at construction.
    return rootView;
  }

  @androidx.annotation.NonNull
  public static RentingHouseDetailTitleBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static RentingHouseDetailTitleBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false in the inflater call, so parent only affects the root's layout
    // params; attaching happens below through addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.renting_house_detail_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching before bind means that if a child is missing, parent already holds the new root
    // when the exception escapes.
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere, for example one embedded in a larger screen,
   * provided the view passed in is the RelativeLayout root carrying these ids.
   */
  @androidx.annotation.NonNull
  public static RentingHouseDetailTitleBinding bind(@androidx.annotation.NonNull View rootView) {
    // Look up every required child view; break out with the id of the first one missing.
    int id;
    // Each id is stored before its lookup so that a break leaves the block with the failing id.
    // Trace: with buttom_line and center_line found but community_name_green absent, two lookups
    // succeed, the third breaks with id set to R.id.community_name_green, and the other 23 are
    // skipped.
    missingId: {
      id = R.id.buttom_line;
      // Assigned to a View variable, so no cast can fail here; only a null result breaks out.
      View buttomLine = ViewBindings.findChildViewById(rootView, id);
      if (buttomLine == null) {
        break missingId;
      }

      id = R.id.center_line;
      View centerLine = ViewBindings.findChildViewById(rootView, id);
      if (centerLine == null) {
        break missingId;
      }

      id = R.id.community_name_green;
      // The assignment casts the generic result to FontTextView, so a view with this id but of an
      // incompatible type throws ClassCastException before the null check.
      FontTextView communityNameGreen = ViewBindings.findChildViewById(rootView, id);
      if (communityNameGreen == null) {
        break missingId;
      }

      id = R.id.community_name_view;
      FontTextView communityNameView = ViewBindings.findChildViewById(rootView, id);
      if (communityNameView == null) {
        break missingId;
      }

      id = R.id.decorating_type;
      FontTextView decoratingType = ViewBindings.findChildViewById(rootView, id);
      if (decoratingType == null) {
        break missingId;
      }

      id = R.id.decorating_type_view;
      FontTextView decoratingTypeView = ViewBindings.findChildViewById(rootView, id);
      if (decoratingTypeView == null) {
        break missingId;
      }

      id = R.id.direction;
      FontTextView direction = ViewBindings.findChildViewById(rootView, id);
      if (direction == null) {
        break missingId;
      }

      id = R.id.direction_view;
      FontTextView directionView = ViewBindings.findChildViewById(rootView, id);
      if (directionView == null) {
        break missingId;
      }

      id = R.id.floor;
      FontTextView floor = ViewBindings.findChildViewById(rootView, id);
      if (floor == null) {
        break missingId;
      }

      id = R.id.floor_view;
      FontTextView floorView = ViewBindings.findChildViewById(rootView, id);
      if (floorView == null) {
        break missingId;
      }

      id = R.id.house_code;
      FontTextView houseCode = ViewBindings.findChildViewById(rootView, id);
      if (houseCode == null) {
        break missingId;
      }

      id = R.id.house_code_view;
      FontTextView houseCodeView = ViewBindings.findChildViewById(rootView, id);
      if (houseCodeView == null) {
        break missingId;
      }

      id = R.id.house_look_time;
      FontTextView houseLookTime = ViewBindings.findChildViewById(rootView, id);
      if (houseLookTime == null) {
        break missingId;
      }

      id = R.id.house_look_time_view;
      FontTextView houseLookTimeView = ViewBindings.findChildViewById(rootView, id);
      if (houseLookTimeView == null) {
        break missingId;
      }

      id = R.id.house_price;
      FontTextView housePrice = ViewBindings.findChildViewById(rootView, id);
      if (housePrice == null) {
        break missingId;
      }

      id = R.id.house_size;
      FontTextView houseSize = ViewBindings.findChildViewById(rootView, id);
      if (houseSize == null) {
        break missingId;
      }

      id = R.id.house_type;
      FontTextView houseType = ViewBindings.findChildViewById(rootView, id);
      if (houseType == null) {
        break missingId;
      }

      id = R.id.main_info;
      // The LinearLayout cast on assignment applies here; a mismatched type fails with
      // ClassCastException rather than the missing-view exception.
      LinearLayout mainInfo = ViewBindings.findChildViewById(rootView, id);
      if (mainInfo == null) {
        break missingId;
      }

      id = R.id.name;
      FontTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.pay_type;
      FontTextView payType = ViewBindings.findChildViewById(rootView, id);
      if (payType == null) {
        break missingId;
      }

      id = R.id.pay_type_view;
      FontTextView payTypeView = ViewBindings.findChildViewById(rootView, id);
      if (payTypeView == null) {
        break missingId;
      }

      id = R.id.rent_type;
      FontTextView rentType = ViewBindings.findChildViewById(rootView, id);
      if (rentType == null) {
        break missingId;
      }

      id = R.id.rent_type_view;
      FontTextView rentTypeView = ViewBindings.findChildViewById(rootView, id);
      if (rentTypeView == null) {
        break missingId;
      }

      id = R.id.top_line;
      // topLine is the third plain View lookup, and like the other two it can only fail by being
      // absent.
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.update_time;
      FontTextView updateTime = ViewBindings.findChildViewById(rootView, id);
      if (updateTime == null) {
        break missingId;
      }

      id = R.id.update_time_view;
      // Final lookup; passing it means every required child exists.
      FontTextView updateTimeView = ViewBindings.findChildViewById(rootView, id);
      if (updateTimeView == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. The cast throws
      // ClassCastException if the root is not a RelativeLayout, even with every child found.
      return new RentingHouseDetailTitleBinding((RelativeLayout) rootView, buttomLine, centerLine,
          communityNameGreen, communityNameView, decoratingType, decoratingTypeView, direction,
          directionView, floor, floorView, houseCode, houseCodeView, houseLookTime,
          houseLookTimeView, housePrice, houseSize, houseType, mainInfo, name, payType,
          payTypeView, rentType, rentTypeView, topLine, updateTime, updateTimeView);
    }
    // Reached only through a break; getResourceName gives the full name of the missing id so the
    // message identifies which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it propagates through both inflate overloads without being declared.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
