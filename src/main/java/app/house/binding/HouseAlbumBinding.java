/*
 * Binds the house album screen layout: an image pager, a navigation bar and a type list under a
 * RelativeLayout root. inflate builds the view tree, attaches it to a parent only if asked, and
 * passes the root to bind. bind resolves the three children in a fixed order and either returns a
 * fully populated binding or throws for the first child it cannot find.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.ViewPagerEx;
import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.house.R;

public final class HouseAlbumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ViewPagerEx imagePager;

  @NonNull
  public final NavigationView navigation;

  @NonNull
  public final RecyclerView typeList;

  private HouseAlbumBinding(@NonNull RelativeLayout root, @NonNull ViewPagerEx imagePager,
      @NonNull NavigationView navigation, @NonNull RecyclerView typeList) {
    this.root = root;
    this.imagePager = imagePager;
    this.navigation = navigation;
    this.typeList = typeList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static HouseAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HouseAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent may be null here only when attachToParent is false; otherwise the addView call below
    // needs it.
    View root = inflater.inflate(R.layout.activity_house_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HouseAlbumBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // Lookups stop at the first miss: if the image pager is found but the navigation view is
      // not, id is left as R.id.navigation, the message names navigation, and type_list is never
      // searched.
      id = R.id.image_pager;
      ViewPagerEx imagePager = ViewBindings.findChildViewById(rootView, id);
      if (imagePager == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.type_list;
      RecyclerView typeList = ViewBindings.findChildViewById(rootView, id);
      if (typeList == null) {
        break missingId;
      }

      // The constructor argument order must match its parameter list, and the root is cast to
      // RelativeLayout, so a different root type fails here.
      return new HouseAlbumBinding((RelativeLayout) rootView, imagePager, navigation, typeList);
    }
    // id holds whichever lookup failed last; getResourceName gives its full name, which goes into
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
