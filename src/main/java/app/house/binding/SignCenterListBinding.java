/*
 * Binds the activity_sign_center_list layout, a LinearLayout root, to fields for a FrameLayout
 * container, two icons and a search title text. The inflate overloads inflate the layout and hand
 * it to bind, which looks up four ids in order and throws naming the first one missing.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.house.R;

public final class SignCenterListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ImageView ivMapFind;

  @NonNull
  public final TextView titleSearchView;

  /**
   * Private; instances exist only after bind has found all four views.
   */
  private SignCenterListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout containerLayout, @NonNull ImageView iconView,
      @NonNull ImageView ivMapFind, @NonNull TextView titleSearchView) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.iconView = iconView;
    this.ivMapFind = ivMapFind;
    this.titleSearchView = titleSearchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignCenterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignCenterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the result is the layout root, not the parent; the parent only shapes
    // layout params.
    View root = inflater.inflate(R.layout.activity_sign_center_list, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignCenterListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves the failed id in id. Example: if icon_view is missing, container_layout was
    // found, id equals R.id.icon_view, and ivMapFind and title_search_view are skipped.
    missingId: {
      id = R.id.container_layout;
      FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.icon_view;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.ivMapFind;
      ImageView ivMapFind = ViewBindings.findChildViewById(rootView, id);
      if (ivMapFind == null) {
        break missingId;
      }

      id = R.id.title_search_view;
      TextView titleSearchView = ViewBindings.findChildViewById(rootView, id);
      if (titleSearchView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new SignCenterListBinding((LinearLayout) rootView, containerLayout, iconView,
          ivMapFind, titleSearchView);
    }
    // The id is turned into its resource name for the message; only the first missing view is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
