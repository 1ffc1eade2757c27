/*
 * Gives typed access to the activity_full_screen_webview layout: a navigation bar, a
 * pull-to-refresh PtrFrameLayout and a FrameLayout used as a web container. Callers use inflate,
 * which hands the new root to bind. bind resolves the three children in order and stores them in
 * final fields, and getRoot returns the RelativeLayout root. Construction succeeds only when all
 * three views exist.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.house.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Use the {@link FullScreenWebviewBinding#inflate} static method to create a new binding instance.
 */
public final class FullScreenWebviewBinding implements ViewBinding {
  /**
   * The root view of this binding.
   */
  @androidx.annotation.NonNull
  private final RelativeLayout root;

  /**
   * Identifier of {@link NavigationView} with ID {@code navigation}.
   */
  @androidx.annotation.NonNull
  public final NavigationView navigation;

  /**
   * Identifier of {@link PtrFrameLayout} with ID {@code ptr_layout}.
   */
  @androidx.annotation.NonNull
  public final PtrFrameLayout ptrLayout;

  /**
   * Identifier of {@link android.widget.FrameLayout} with ID {@code web_container}.
   */
  @androidx.annotation.NonNull
  public final FrameLayout webContainer;

  /**
   * Only reachable through bind, so the fields are non-null once an instance exists.
   */
  private FullScreenWebviewBinding(@androidx.annotation.NonNull RelativeLayout root, @androidx.annotation.NonNull NavigationView navigation,
      @androidx.annotation.NonNull PtrFrameLayout ptrLayout,
      @androidx.annotation.NonNull FrameLayout webContainer) {
    this.root = root;
    this.navigation = navigation;
    this.ptrLayout = ptrLayout;
    this.webContainer = webContainer;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static FullScreenWebviewBinding bind(@androidx.annotation.NonNull View rootView) {
    // Stops at the first missing view and reports its ID
    int missingId = R.id.navigation;
    // Lookups are nested, so a later view is searched only after the earlier ones are found. If
    // navigation and ptr_layout exist but web_container does not, missingId ends as web_container
    // and that is the name reported.
    NavigationView navigation = (NavigationView) ViewBindings.findChildViewById(rootView, R.id.navigation);
    if (navigation != null) {
      missingId = R.id.ptr_layout;
      PtrFrameLayout ptrLayout = (PtrFrameLayout) ViewBindings.findChildViewById(rootView, R.id.ptr_layout);
      if (ptrLayout != null) {
        missingId = R.id.web_container;
        FrameLayout webContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.web_container);
        if (webContainer != null) {
          // Casting the argument assumes the layout's root is a RelativeLayout.
          return new FullScreenWebviewBinding((RelativeLayout) rootView, navigation, ptrLayout,
              webContainer);
        }
      }
    }
    // Reached only when a lookup returned null; the message carries the full resource name of the
    // first missing ID.
    String resourceName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @androidx.annotation.NonNull
  public static FullScreenWebviewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FullScreenWebviewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the root detached while still taking layout params from parent. The explicit
    // addView then attaches it, so a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.activity_full_screen_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
