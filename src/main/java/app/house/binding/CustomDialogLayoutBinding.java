/*
 * Binds the custom_dialog_layout views: a confirm button, a check box and four text views, all
 * under a CardView root. inflate inflates the layout and delegates to bind. bind finds each child
 * by id in turn and throws on the first one that is missing, so a returned binding always has
 * every field set.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.house.R;

public final class CustomDialogLayoutBinding implements ViewBinding {
  /**
   * The root is a CardView, so getRoot returns that type and bind casts to it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final CheckBox roleCheckBox;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView couponRoleText;

  @NonNull
  public final TextView titleText;

  private CustomDialogLayoutBinding(@NonNull CardView rootView, @NonNull Button confirmButton,
      @NonNull CheckBox roleCheckBox, @NonNull TextView cancelText, @NonNull TextView contentText,
      @NonNull TextView couponRoleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.roleCheckBox = roleCheckBox;
    this.cancelText = cancelText;
    this.contentText = contentText;
    this.couponRoleText = couponRoleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; layout size attributes on the root then have no container to
    // resolve against until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives correct layout parameters, while the explicit addView
    // below does the attaching exactly once.
    View root = inflater.inflate(R.layout.custom_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogLayoutBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the error can name the missing view.
    int id;
    // Order of checks: btnConfirm, cbRole, tvCancel, tv_content, tvCouponRole, tv_title. If both
    // cbRole and tv_title are absent, only cbRole is reported.
    missingId: {
      id = R.id.btnConfirm;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.cbRole;
      CheckBox roleCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (roleCheckBox == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tvCouponRole;
      TextView couponRoleText = ViewBindings.findChildViewById(rootView, id);
      if (couponRoleText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the CardView cast fails with
      // ClassCastException for any other root type.
      return new CustomDialogLayoutBinding((CardView) rootView, confirmButton, roleCheckBox,
          cancelText, contentText, couponRoleText, titleText);
    }
    // The recorded id is resolved to its resource name so the exception text identifies which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
