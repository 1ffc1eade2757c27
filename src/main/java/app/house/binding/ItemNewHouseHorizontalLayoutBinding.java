/*
 * Binds the item_new_house_horizontal_layout row, which has a CardView holding an image and five
 * text views for the house's name, type, area, price and contact type. inflate creates the row
 * from the resource and passes it to bind. bind finds the seven children by id in declaration
 * order, and the private constructor only receives views that were found. getRoot() returns the
 * RelativeLayout root for an adapter or parent to display.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.peldavik.house.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemNewHouseHorizontalLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by its own id and kept separately from ivHouse; binding does not check whether ivHouse
   * sits inside it.
   */
  @NonNull
  public final CardView cvImg;

  @NonNull
  public final ImageView ivHouse;

  @NonNull
  public final TextView houseAreaInfo;

  @NonNull
  public final TextView houseName;

  @NonNull
  public final TextView housePrice;

  @NonNull
  public final TextView houseType;

  /**
   * Bound to tvRentContactType; the field name drops the tv prefix, as the other text fields in
   * this class do.
   */
  @NonNull
  public final TextView rentContactType;

  private ItemNewHouseHorizontalLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvImg, @NonNull ImageView ivHouse, @NonNull TextView houseAreaInfo,
      @NonNull TextView houseName, @NonNull TextView housePrice, @NonNull TextView houseType,
      @NonNull TextView rentContactType) {
    this.rootView = rootView;
    this.cvImg = cvImg;
    this.ivHouse = ivHouse;
    this.houseAreaInfo = houseAreaInfo;
    this.houseName = houseName;
    this.housePrice = housePrice;
    this.houseType = houseType;
    this.rentContactType = rentContactType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewHouseHorizontalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached row with no layout params supplied by a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewHouseHorizontalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the row pick up layout params from the parent but
    // still returns the row's root. An explicit addView follows only when attachToParent is true
    // and parent is non-null.
    View root = inflater.inflate(R.layout.item_new_house_horizontal_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewHouseHorizontalLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The seven lookups run one after another and stop at the first null, with id left holding
    // that view's id. Example: if tvHousePrice is missing, the message ends with id/tvHousePrice,
    // and tvHouseType and tvRentContactType are not checked.
    missingId: {
      id = R.id.cvImg;
      CardView cvImg = ViewBindings.findChildViewById(rootView, id);
      if (cvImg == null) {
        break missingId;
      }

      id = R.id.ivHouse;
      ImageView ivHouse = ViewBindings.findChildViewById(rootView, id);
      if (ivHouse == null) {
        break missingId;
      }

      id = R.id.tvHouseAreaInfo;
      TextView houseAreaInfo = ViewBindings.findChildViewById(rootView, id);
      if (houseAreaInfo == null) {
        break missingId;
      }

      id = R.id.tvHouseName;
      TextView houseName = ViewBindings.findChildViewById(rootView, id);
      if (houseName == null) {
        break missingId;
      }

      id = R.id.tvHousePrice;
      TextView housePrice = ViewBindings.findChildViewById(rootView, id);
      if (housePrice == null) {
        break missingId;
      }

      id = R.id.tvHouseType;
      TextView houseType = ViewBindings.findChildViewById(rootView, id);
      if (houseType == null) {
        break missingId;
      }

      id = R.id.tvRentContactType;
      TextView rentContactType = ViewBindings.findChildViewById(rootView, id);
      if (rentContactType == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemNewHouseHorizontalLayoutBinding((RelativeLayout) rootView, cvImg, ivHouse,
          houseAreaInfo, houseName, housePrice, houseType, rentContactType);
    }
    // getResourceName gives the package:type/name form of the failing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
