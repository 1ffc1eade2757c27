/*
 * Binds the new_house_detail_room_type_item layout. A LinearLayout root carries eight required
 * children: seven text, image and layout views plus the nested roomType RelativeLayout. bind
 * searches for the children one after another in a fixed order, and the first that cannot be found
 * ends the search with a NullPointerException naming its id. Only when all eight are present does
 * it call the private constructor. The inflate overloads inflate this layout, optionally add it to
 * a parent, and then run the same bind step, so every path enforces the same checks.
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

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for {@see R.layout.new_house_detail_room_type_item}
 */
public final class NewHouseDetailRoomTypeItemBinding implements ViewBinding {
  @NonNull
  public final FontTextView roomTotal;

  @NonNull
  public final FontTextView roomTotalPrice;

  /**
   * A child RelativeLayout found by id under the root, separate from the LinearLayout returned by
   * getRoot.
   */
  @NonNull
  public final RelativeLayout roomType;

  @NonNull
  public final FontTextView roomTypeArea;

  @NonNull
  public final FontTextView roomTypeBuildArea;

  @NonNull
  public final ImageView roomTypeImg;

  @NonNull
  public final FontTextView roomTypeName;

  @NonNull
  public final FontTextView tvRoomTypeSellState;

  @NonNull
  private final LinearLayout root;

  /**
   * The argument order matches the order of the lookups in bind; swapping two same-typed
   * FontTextView arguments would compile but bind the wrong views.
   */
  private NewHouseDetailRoomTypeItemBinding(@NonNull LinearLayout root,
      @NonNull FontTextView roomTotal, @NonNull FontTextView roomTotalPrice,
      @NonNull RelativeLayout roomType, @NonNull FontTextView roomTypeArea,
      @NonNull FontTextView roomTypeBuildArea, @NonNull ImageView roomTypeImg,
      @NonNull FontTextView roomTypeName, @NonNull FontTextView tvRoomTypeSellState) {
    this.root = root;
    this.roomTotal = roomTotal;
    this.roomTotalPrice = roomTotalPrice;
    this.roomType = roomType;
    this.roomTypeArea = roomTypeArea;
    this.roomTypeBuildArea = roomTypeBuildArea;
    this.roomTypeImg = roomTypeImg;
    this.roomTypeName = roomTypeName;
    this.tvRoomTypeSellState = tvRoomTypeSellState;
  }

  /**
   * Returns the outermost {@link View} in the hierarchy.
   */
  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static NewHouseDetailRoomTypeItemBinding bind(@NonNull final View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Eight lookups run in sequence. If room_type_img is absent, the five views before it have
    // already been found and are simply dropped, and the exception names only room_type_img. Later
    // children such as room_type_name are never looked up in that case.
    missingId: {
      id = R.id.room_total;
      final FontTextView roomTotal = ViewBindings.findChildViewById(rootView, id);
      if (roomTotal == null) {
        break missingId;
      }

      id = R.id.room_total_price;
      final FontTextView roomTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (roomTotalPrice == null) {
        break missingId;
      }

      id = R.id.room_type;
      final RelativeLayout roomType = ViewBindings.findChildViewById(rootView, id);
      if (roomType == null) {
        break missingId;
      }

      id = R.id.room_type_area;
      final FontTextView roomTypeArea = ViewBindings.findChildViewById(rootView, id);
      if (roomTypeArea == null) {
        break missingId;
      }

      id = R.id.room_type_build_area;
      final FontTextView roomTypeBuildArea = ViewBindings.findChildViewById(rootView, id);
      if (roomTypeBuildArea == null) {
        break missingId;
      }

      id = R.id.room_type_img;
      final ImageView roomTypeImg = ViewBindings.findChildViewById(rootView, id);
      if (roomTypeImg == null) {
        break missingId;
      }

      id = R.id.room_type_name;
      final FontTextView roomTypeName = ViewBindings.findChildViewById(rootView, id);
      if (roomTypeName == null) {
        break missingId;
      }

      id = R.id.tv_room_type_sell_state;
      final FontTextView tvRoomTypeSellState = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomTypeSellState == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a LinearLayout, even after all
      // eight children were found.
      return new NewHouseDetailRoomTypeItemBinding((LinearLayout) rootView, roomTotal,
          roomTotalPrice, roomType, roomTypeArea, roomTypeBuildArea, roomTypeImg, roomTypeName,
          tvRoomTypeSellState);
    }
    // getResourceName gives the id's name in package:type/entry form, which is appended to the
    // fixed message text.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static NewHouseDetailRoomTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result carries no parent layout parameters and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewHouseDetailRoomTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; attaching, when asked for, happens by addView and requires
    // parent to be non-null.
    final View root = inflater.inflate(R.layout.new_house_detail_room_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
