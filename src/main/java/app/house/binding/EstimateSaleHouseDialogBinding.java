/*
 * Binds a layout whose root is a FrameLayout holding three FontTextViews, an ImageView and a
 * FontEditText. Callers either inflate or pass an existing view to bind. bind resolves all five
 * children by ID before the private constructor runs, so every public field is set and non-null
 * once an instance exists.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.font.FontEditText;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

public final class EstimateSaleHouseDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FontTextView communityArea;

  @NonNull
  public final FontTextView communityName;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final FontEditText phoneEdit;

  @NonNull
  public final FontTextView submitBtn;

  private EstimateSaleHouseDialogBinding(@NonNull FrameLayout rootView,
      @NonNull FontTextView communityArea, @NonNull FontTextView communityName,
      @NonNull ImageView ivClose, @NonNull FontEditText phoneEdit,
      @NonNull FontTextView submitBtn) {
    this.rootView = rootView;
    this.communityArea = communityArea;
    this.communityName = communityName;
    this.ivClose = ivClose;
    this.phoneEdit = phoneEdit;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout checked and cast in bind; the narrower return type spares callers a
    // cast.
    return rootView;
  }

  @NonNull
  public static EstimateSaleHouseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment; the returned root is left for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EstimateSaleHouseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false so the inflated root, not parent, comes back and can be
    // passed to bind.
    View root = inflater.inflate(R.layout.estimate_sale_house_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EstimateSaleHouseDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.community_area;
      // findChildViewById searches the views below rootView and returns null rather than throwing
      // when nothing matches, which the null check turns into the error below.
      FontTextView communityArea = ViewBindings.findChildViewById(rootView, id);
      if (communityArea == null) {
        break missingId;
      }

      id = R.id.community_name;
      FontTextView communityName = ViewBindings.findChildViewById(rootView, id);
      if (communityName == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.phone_edit;
      FontEditText phoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      FontTextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // rootView must be a FrameLayout or this cast fails; the five looked-up views are passed in
      // declaration order.
      return new EstimateSaleHouseDialogBinding((FrameLayout) rootView, communityArea,
          communityName, ivClose, phoneEdit, submitBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
