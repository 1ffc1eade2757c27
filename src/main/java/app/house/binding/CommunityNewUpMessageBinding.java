/*
 * Binds the views of the activity_community_new_up_message layout. One of the inflate overloads
 * builds the view tree and hands its root to bind. bind looks up the container_layout and
 * navigation children by id, then passes them, with the root cast to LinearLayout, to the private
 * constructor. Callers read the views from the public final fields and the root from getRoot.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.house.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CommunityNewUpMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final NavigationView navigation;

  private CommunityNewUpMessageBinding(@NonNull LinearLayout root,
      @NonNull FrameLayout containerLayout, @NonNull NavigationView navigation) {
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
  public static CommunityNewUpMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityNewUpMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout's own root and not the
    // parent; parent still supplies layout parameters. The view is then added by hand, so bind
    // always receives the inflated root. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_community_new_up_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityNewUpMessageBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the lookup being tried, so a break leaves it at the first view that is
    // missing. For example, if navigation is absent, id is R.id.navigation and the exception ends
    // with that resource's name.
    missingId: {
      id = R.id.container_layout;
      FrameLayout containerLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationView navigation = (NavigationView) ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      return new CommunityNewUpMessageBinding((LinearLayout) rootView, containerLayout, navigation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
