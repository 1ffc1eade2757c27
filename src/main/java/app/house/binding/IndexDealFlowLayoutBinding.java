/*
 * Binds the deal-flow layout and its three step icons. The LinearLayout root doubles as the
 * stepLayout field. bind takes the root itself for stepLayout without a lookup, then finds
 * icon_step_1 to icon_step_3 by id in that order. It throws a NullPointerException naming the
 * first icon that is missing.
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

import com.peldavik.house.R;

public final class IndexDealFlowLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the one getRoot returns, because bind assigns it from the root rather than from
   * a child lookup.
   */
  @NonNull
  public final LinearLayout stepLayout;

  @NonNull
  public final ImageView iconStep1;

  @NonNull
  public final ImageView iconStep2;

  @NonNull
  public final ImageView iconStep3;

  private IndexDealFlowLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout stepLayout, @NonNull ImageView iconStep1,
      @NonNull ImageView iconStep2, @NonNull ImageView iconStep3) {
    this.rootView = rootView;
    this.stepLayout = stepLayout;
    this.iconStep1 = iconStep1;
    this.iconStep2 = iconStep2;
    this.iconStep3 = iconStep3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndexDealFlowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndexDealFlowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only supplies layout parameters; the optional
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.index_deal_flow_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndexDealFlowLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // Taken from the root directly, so this step cannot report a missing id; a root that is not
      // a LinearLayout throws ClassCastException here, before any icon is checked.
      LinearLayout stepLayout = (LinearLayout) rootView;

      // The icons are checked 1, 2, 3; if icon_step_2 alone is missing, icon_step_1 is found, id
      // becomes R.id.icon_step_2 and the block is left before icon_step_3 is tried.
      id = R.id.icon_step_1;
      ImageView iconStep1 = ViewBindings.findChildViewById(rootView, id);
      if (iconStep1 == null) {
        break missingId;
      }

      id = R.id.icon_step_2;
      ImageView iconStep2 = ViewBindings.findChildViewById(rootView, id);
      if (iconStep2 == null) {
        break missingId;
      }

      id = R.id.icon_step_3;
      ImageView iconStep3 = ViewBindings.findChildViewById(rootView, id);
      if (iconStep3 == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field, so rootView and stepLayout end up
      // referring to one view.
      return new IndexDealFlowLayoutBinding((LinearLayout) rootView, stepLayout, iconStep1,
          iconStep2, iconStep3);
    }
    // The resource name of the first missing icon, for example package:id/icon_step_2, is appended
    // to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
