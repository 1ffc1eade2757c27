/*
 * Binds the house_requirement_hint layout, whose RelativeLayout root holds a close ImageView and
 * an inner LinearLayout. inflate inflates the resource and passes the result to bind. bind finds
 * both children by id and returns an instance, or throws NullPointerException naming the first
 * missing id.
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

import com.peldavik.house.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HouseRequirementHintBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout layout;

  private HouseRequirementHintBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout layout) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.layout = layout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root itself, not the inner layout field; the two are different
    // views.
    return rootView;
  }

  @NonNull
  public static HouseRequirementHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HouseRequirementHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation; an actual attach happens through
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.house_requirement_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HouseRequirementHintBinding bind(@NonNull View rootView) {
    int id;
    // iv_close is checked before layout, so when both are missing the message names iv_close.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new HouseRequirementHintBinding((RelativeLayout) rootView, ivClose, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
