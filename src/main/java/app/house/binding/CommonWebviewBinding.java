/*
 * Wraps the activity_common_webview layout, whose root is a LinearLayout, in an object holding
 * three typed child references. Both inflate paths end in bind. bind looks up each child in turn
 * and stops at the first absent one, turning its id into a readable resource name for the
 * exception. On success it hands every view to the private constructor.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.house.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for {@see R.layout.activity_common_webview}
 */
public final class CommonWebviewBinding implements ViewBinding {
  @NonNull
  public final NavigationView navigation;

  @NonNull
  public final PtrFrameLayout ptrLayout;

  @NonNull
  public final FrameLayout webContainer;

  @NonNull
  private final LinearLayout root;

  /**
   * Reached only from bind after all three lookups returned non-null views.
   */
  private CommonWebviewBinding(@NonNull LinearLayout root, @NonNull NavigationView navigation,
      @NonNull PtrFrameLayout ptrLayout, @NonNull FrameLayout webContainer) {
    this.root = root;
    this.navigation = navigation;
    this.ptrLayout = ptrLayout;
    this.webContainer = webContainer;
  }

  /**
   * Returns the outermost {@link View} in the hierarchy.
   */
  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommonWebviewBinding bind(@NonNull final View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Checks run navigation, then ptr_layout, then web_container. A missing ptr_layout stops the
    // search before web_container is looked at, so the message names ptr_layout alone.
    missingId: {
      id = R.id.navigation;
      final NavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.ptr_layout;
      final PtrFrameLayout ptrLayout = ViewBindings.findChildViewById(rootView, id);
      if (ptrLayout == null) {
        break missingId;
      }

      id = R.id.web_container;
      final FrameLayout webContainer = ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the view passed in is some other ViewGroup
      // type.
      return new CommonWebviewBinding((LinearLayout) rootView, navigation, ptrLayout,
          webContainer);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CommonWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout parameters and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind runs on the new root directly. Attaching, if
    // requested, is done by addView afterwards.
    final View root = inflater.inflate(R.layout.activity_common_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
