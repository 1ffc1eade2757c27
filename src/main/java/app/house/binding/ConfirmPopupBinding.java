/*
 * Wraps the confirmation popup layout, whose root is a CardView, with typed references to two
 * buttons and three text views. inflate creates the view tree and hands it to bind, and bind can
 * also be called directly on a view that already exists. bind checks the five ids in order and
 * throws on the first one not found, naming it by its resource name.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.house.R;

public final class ConfirmPopupBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button consentButton;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView titleText;

  private ConfirmPopupBinding(@NonNull CardView rootView, @NonNull Button cancelButton,
      @NonNull Button consentButton, @NonNull TextView confirmText, @NonNull TextView contentText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.consentButton = consentButton;
    this.confirmText = confirmText;
    this.contentText = contentText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmPopupBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is layout_popu. The parent only supplies layout params here; attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.layout_popu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmPopupBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id and report it below.
    int id;
    // Lookups run in the order bt_cancel, bt_consent, tv_con, tv_content, tv_title. If only
    // tv_content is absent, the first three succeed and the block exits with id set to
    // R.id.tv_content.
    missingId: {
      id = R.id.bt_cancel;
      Button cancelButton = ViewBindings.findChildViewById(rootView, R.id.bt_cancel);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.bt_consent;
      Button consentButton = ViewBindings.findChildViewById(rootView, R.id.bt_consent);
      if (consentButton == null) {
        break missingId;
      }

      id = R.id.tv_con;
      TextView confirmText = ViewBindings.findChildViewById(rootView, R.id.tv_con);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, R.id.tv_content);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null; the root itself is cast to CardView
      // rather than looked up.
      return new ConfirmPopupBinding((CardView) rootView, cancelButton, consentButton, confirmText,
          contentText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
