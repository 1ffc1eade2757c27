/*
 * Binds the activity_house_grid_album layout, which has a navigation view and a ListView under a
 * LinearLayout root. inflate creates the tree and passes its root to bind. bind resolves both
 * children by id and stores them, or throws naming the first id it could not find.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.house.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HouseGridAlbumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ListView listView;

  @NonNull
  public final NavigationView navigation;

  private HouseGridAlbumBinding(@NonNull LinearLayout root, @NonNull ListView listView,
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
  public static HouseGridAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HouseGridAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the album layout's root, which bind needs, rather
    // than the parent. The optional addView below then attaches it, and in that case parent must
    // not be null.
    View root = inflater.inflate(R.layout.activity_house_grid_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HouseGridAlbumBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is list_view, then navigation. id is updated before each lookup, so the
    // exception message names whichever of the two is missing first.
    missingId: {
      id = R.id.list_view;
      ListView listView = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationView navigation = (NavigationView) ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      return new HouseGridAlbumBinding((LinearLayout) rootView, listView, navigation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
