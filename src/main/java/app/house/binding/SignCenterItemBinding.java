/*
 * Binds the item_sign_center_list item layout, a LinearLayout root, to fields for an address text,
 * an AgentNameLayout, call and location icons and a divider. The inflate overloads inflate the
 * layout and pass it to bind, which resolves five ids in order and throws for the first one
 * absent, so a built item always has all five views.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.common.view.widget.AgentNameLayout;
import com.peldavik.house.R;

public final class SignCenterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView centerAddress;

  @NonNull
  public final AgentNameLayout centerNameLayout;

  @NonNull
  public final ImageView ivCallPhone;

  @NonNull
  public final ImageView ivCenterLocation;

  @NonNull
  public final View viewDivider;

  /**
   * Private; bind calls it only once every view is found.
   */
  private SignCenterItemBinding(@NonNull LinearLayout rootView, @NonNull TextView centerAddress,
      @NonNull AgentNameLayout centerNameLayout, @NonNull ImageView ivCallPhone,
      @NonNull ImageView ivCenterLocation, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.centerAddress = centerAddress;
    this.centerNameLayout = centerNameLayout;
    this.ivCallPhone = ivCallPhone;
    this.ivCenterLocation = ivCenterLocation;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignCenterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is neither given parent layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignCenterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching here would make inflate return the
    // parent instead of the item root.
    View root = inflater.inflate(R.layout.item_sign_center_list, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignCenterItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with its id kept. Example: if ivCallPhone is missing, id is
    // R.id.ivCallPhone and ivCenterLocation and viewDivider are not looked up.
    missingId: {
      id = R.id.center_address;
      TextView centerAddress = ViewBindings.findChildViewById(rootView, id);
      if (centerAddress == null) {
        break missingId;
      }

      id = R.id.centerNameLayout;
      // The variable type fixes the lookup's result type, so a different view under this id throws
      // ClassCastException on assignment.
      AgentNameLayout centerNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerNameLayout == null) {
        break missingId;
      }

      id = R.id.ivCallPhone;
      ImageView ivCallPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivCallPhone == null) {
        break missingId;
      }

      id = R.id.ivCenterLocation;
      ImageView ivCenterLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivCenterLocation == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      // Declared as plain View, so this lookup accepts any view type under the id.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout.
      return new SignCenterItemBinding((LinearLayout) rootView, centerAddress, centerNameLayout,
          ivCallPhone, ivCenterLocation, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
