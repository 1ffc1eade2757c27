/*
 * Gives typed references to the AppBarLayout, FloatingActionButton and Toolbar of the
 * activity_test_scrolling layout, whose root is a CoordinatorLayout. Both inflate overloads
 * inflate the layout without attaching, optionally add it to a parent, and then call bind. bind
 * resolves the three children by id in a fixed order and constructs the binding only when all of
 * them exist. Otherwise it throws a NullPointerException naming the first missing id.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.peldavik.house.R;

public final class TestScrollingBinding implements ViewBinding {
  /**
   * getRoot returns this typed as a CoordinatorLayout; bind casts the supplied root to that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FloatingActionButton floatingActionButton;

  @NonNull
  public final Toolbar toolbar;

  private TestScrollingBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull FloatingActionButton floatingActionButton, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.floatingActionButton = floatingActionButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestScrollingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestScrollingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes this return the new root, with parent giving only layout
    // parameters; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_test_scrolling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestScrollingBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the error.
    int id;
    // Lookups go app_bar, fab, toolbar. If fab is missing, for example, app_bar has already been
    // found, id is left at fab, and toolbar is never tried.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton floatingActionButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new TestScrollingBinding((CoordinatorLayout) rootView, appBar, floatingActionButton,
          toolbar);
    }
    // The message carries the full resource name of the missing id, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
