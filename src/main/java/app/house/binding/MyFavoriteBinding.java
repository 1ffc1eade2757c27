/*
 * Binds the favorites screen layout: a LinearLayout root with a frame that holds the content and a
 * navigation bar. Both inflate overloads build the tree and call bind, which looks up the frame
 * first and then the navigation bar. An instance exists only when both are found; otherwise bind
 * throws and names the first missing ID.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.house.R;

public final class MyFavoriteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final NavigationView navigation;

  private MyFavoriteBinding(@NonNull LinearLayout root, @NonNull FrameLayout containerLayout,
      @NonNull NavigationView navigation) {
    this.root = root;
    this.containerLayout = containerLayout;
    this.navigation = navigation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MyFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyFavoriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent false the root stays detached, so the caller must add it to a view
    // hierarchy itself.
    View root = inflater.inflate(R.layout.activity_my_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyFavoriteBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // Checking the frame first means that when both children are missing, the error names
      // container_layout and the navigation lookup is skipped.
      id = R.id.container_layout;
      FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      // id is overwritten before each lookup so that, after a break, it names the view that was
      // actually missing.
      id = R.id.navigation;
      NavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      // Returning from inside the labeled block skips the error path; the root must be a
      // LinearLayout for this cast.
      return new MyFavoriteBinding((LinearLayout) rootView, containerLayout, navigation);
    }
    // getResourceName builds the readable package, type and entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
