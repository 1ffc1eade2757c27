/*
 * Wraps the activity_new_house_grid_album layout, exposing its ListView and a NavigationView under
 * a LinearLayout root. Both inflate methods lead into bind. bind finds the two children by ID,
 * list first, and throws a NullPointerException naming the first one that is absent.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.house.R;

public final class NewHouseGridAlbumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ListView listView;

  @NonNull
  public final NavigationView navigation;

  private NewHouseGridAlbumBinding(@NonNull LinearLayout root, @NonNull ListView listView,
      @NonNull NavigationView navigation) {
    this.root = root;
    this.listView = listView;
    this.navigation = navigation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static NewHouseGridAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewHouseGridAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching sizes the root for parent and returns the
    // inflated screen root, which bind needs. Attaching is done below only when asked.
    View root = inflater.inflate(R.layout.activity_new_house_grid_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewHouseGridAlbumBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.list_view;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // Example: with list_view present and navigation absent, id ends as R.id.navigation and the
      // thrown message reports that resource's name.
      id = R.id.navigation;
      NavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type fails with a ClassCastException.
      return new NewHouseGridAlbumBinding((LinearLayout) rootView, listView, navigation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
