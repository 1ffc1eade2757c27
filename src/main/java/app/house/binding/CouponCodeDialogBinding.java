/*
 * Gives typed references to the two buttons and three text views of the coupon dialog layout,
 * whose root is a CardView. Both inflate overloads end in bind, which resolves each child by id in
 * a fixed order. It returns a binding only when all five children exist, and otherwise throws a
 * NullPointerException carrying the resource name of the first missing id.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.house.R;

public final class CouponCodeDialogBinding implements ViewBinding {
  /**
   * getRoot returns this as a CardView, so callers can use CardView methods without casting.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final Button copyButton;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView couponNumText;

  @NonNull
  public final TextView titleText;

  private CouponCodeDialogBinding(@NonNull CardView rootView, @NonNull Button confirmButton,
      @NonNull Button copyButton, @NonNull TextView contentText, @NonNull TextView couponNumText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.copyButton = copyButton;
    this.contentText = contentText;
    this.couponNumText = couponNumText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponCodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no container supplies layout parameters during inflation, and the root
    // is never attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponCodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_view_coupon_code_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponCodeDialogBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the error.
    int id;
    // The order of the checks decides which id the error names. For example, if tv_content and
    // tv_title are both absent, the break fires while id is still tv_content, so that name is
    // reported and tv_title is never looked up.
    missingId: {
      id = R.id.btnConfirm;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.btnCopy;
      Button copyButton = ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tvCouponNum;
      TextView couponNumText = ViewBindings.findChildViewById(rootView, id);
      if (couponNumText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a CardView; any other type throws a
      // ClassCastException here.
      return new CouponCodeDialogBinding((CardView) rootView, confirmButton, copyButton,
          contentText, couponNumText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
