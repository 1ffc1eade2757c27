/*
 * Binds a layout with a LinearLayout root that holds two parallel sets of text and image views.
 * The second set has ids ending in _2, and there is also one cover image and a view with the id
 * divider. All sixteen children are required: bind checks them in a fixed order, and the private
 * constructor is reached only once all sixteen are found.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

public final class MapTwoSignCenterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView centerAddress;

  /**
   * Each field ending in Two is found under the matching id with the suffix _2, here
   * center_address_2.
   */
  @NonNull
  public final FontTextView centerAddressTwo;

  @NonNull
  public final ImageView centerArrow;

  @NonNull
  public final ImageView centerArrowTwo;

  /**
   * The only image in the layout that has no _2 counterpart.
   */
  @NonNull
  public final ImageView centerCover;

  @NonNull
  public final FontTextView centerDesc;

  @NonNull
  public final FontTextView centerDescTwo;

  @NonNull
  public final FontTextView centerDescTitle;

  @NonNull
  public final FontTextView centerDescTitleTwo;

  /**
   * Its id puts the _2 in the middle, center_desc_title_2_layout, not at the end.
   */
  @NonNull
  public final LinearLayout centerDescTitleTwoLayout;

  @NonNull
  public final LinearLayout centerDescTitleLayout;

  @NonNull
  public final FontTextView centerName;

  @NonNull
  public final FontTextView centerNameTwo;

  @NonNull
  public final ImageView centerPhone;

  @NonNull
  public final ImageView centerPhoneTwo;

  /**
   * Typed as a plain View, so the layout may use any view class under the id divider without
   * breaking the lookup.
   */
  @NonNull
  public final View divider;

  /**
   * Sixteen views of only three types are passed by position. Swapping two arguments of the same
   * type would still compile but would bind the wrong view, so keep this order in step with the
   * call in bind.
   */
  private MapTwoSignCenterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView centerAddress, @NonNull FontTextView centerAddressTwo,
      @NonNull ImageView centerArrow, @NonNull ImageView centerArrowTwo,
      @NonNull ImageView centerCover, @NonNull FontTextView centerDesc,
      @NonNull FontTextView centerDescTwo, @NonNull FontTextView centerDescTitle,
      @NonNull FontTextView centerDescTitleTwo,
      @NonNull LinearLayout centerDescTitleTwoLayout,
      @NonNull LinearLayout centerDescTitleLayout, @NonNull FontTextView centerName,
      @NonNull FontTextView centerNameTwo, @NonNull ImageView centerPhone,
      @NonNull ImageView centerPhoneTwo, @NonNull View divider) {
    this.rootView = rootView;
    this.centerAddress = centerAddress;
    this.centerAddressTwo = centerAddressTwo;
    this.centerArrow = centerArrow;
    this.centerArrowTwo = centerArrowTwo;
    this.centerCover = centerCover;
    this.centerDesc = centerDesc;
    this.centerDescTwo = centerDescTwo;
    this.centerDescTitle = centerDescTitle;
    this.centerDescTitleTwo = centerDescTitleTwo;
    this.centerDescTitleTwoLayout = centerDescTitleTwoLayout;
    this.centerDescTitleLayout = centerDescTitleLayout;
    this.centerName = centerName;
    this.centerNameTwo = centerNameTwo;
    this.centerPhone = centerPhone;
    this.centerPhoneTwo = centerPhoneTwo;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapTwoSignCenterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapTwoSignCenterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root itself, which bind expects; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.map_two_sign_center_layout, parent, false);
    // parent must be non-null when attachToParent is true, or this call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapTwoSignCenterLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.center_address;
      FontTextView centerAddress = ViewBindings.findChildViewById(rootView, id);
      if (centerAddress == null) {
        break missingId;
      }

      id = R.id.center_address_2;
      FontTextView centerAddressTwo = ViewBindings.findChildViewById(rootView, id);
      if (centerAddressTwo == null) {
        break missingId;
      }

      id = R.id.center_arrow;
      ImageView centerArrow = ViewBindings.findChildViewById(rootView, id);
      if (centerArrow == null) {
        break missingId;
      }

      id = R.id.center_arrow_2;
      ImageView centerArrowTwo = ViewBindings.findChildViewById(rootView, id);
      if (centerArrowTwo == null) {
        break missingId;
      }

      id = R.id.center_cover;
      ImageView centerCover = ViewBindings.findChildViewById(rootView, id);
      if (centerCover == null) {
        break missingId;
      }

      id = R.id.center_desc;
      FontTextView centerDesc = ViewBindings.findChildViewById(rootView, id);
      if (centerDesc == null) {
        break missingId;
      }

      id = R.id.center_desc_2;
      FontTextView centerDescTwo = ViewBindings.findChildViewById(rootView, id);
      if (centerDescTwo == null) {
        break missingId;
      }

      id = R.id.center_desc_title;
      FontTextView centerDescTitle = ViewBindings.findChildViewById(rootView, id);
      if (centerDescTitle == null) {
        break missingId;
      }

      id = R.id.center_desc_title_2;
      FontTextView centerDescTitleTwo = ViewBindings.findChildViewById(rootView, id);
      if (centerDescTitleTwo == null) {
        break missingId;
      }

      // This id is checked before center_desc_title_layout, so if both are missing the error names
      // center_desc_title_2_layout.
      id = R.id.center_desc_title_2_layout;
      LinearLayout centerDescTitleTwoLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerDescTitleTwoLayout == null) {
        break missingId;
      }

      id = R.id.center_desc_title_layout;
      LinearLayout centerDescTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerDescTitleLayout == null) {
        break missingId;
      }

      id = R.id.center_name;
      FontTextView centerName = ViewBindings.findChildViewById(rootView, id);
      if (centerName == null) {
        break missingId;
      }

      id = R.id.center_name_2;
      FontTextView centerNameTwo = ViewBindings.findChildViewById(rootView, id);
      if (centerNameTwo == null) {
        break missingId;
      }

      id = R.id.center_phone;
      ImageView centerPhone = ViewBindings.findChildViewById(rootView, id);
      if (centerPhone == null) {
        break missingId;
      }

      id = R.id.center_phone_2;
      ImageView centerPhoneTwo = ViewBindings.findChildViewById(rootView, id);
      if (centerPhoneTwo == null) {
        break missingId;
      }

      id = R.id.divider;
      // Resolved as a plain View, so no narrower type is needed for this child.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException.
      return new MapTwoSignCenterLayoutBinding((LinearLayout) rootView, centerAddress,
          centerAddressTwo, centerArrow, centerArrowTwo, centerCover, centerDesc, centerDescTwo,
          centerDescTitle, centerDescTitleTwo, centerDescTitleTwoLayout, centerDescTitleLayout,
          centerName, centerNameTwo, centerPhone, centerPhoneTwo, divider);
    }
    // Example: if only center_phone_2 is missing, fourteen lookups pass, the break leaves id as
    // R.id.center_phone_2, and the message ends in ":id/center_phone_2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
