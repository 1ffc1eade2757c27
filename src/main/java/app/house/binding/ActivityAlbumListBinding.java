/*
 * Wraps an inflated album-list layout whose root is a LinearLayout and exposes its RecyclerView
 * and NavigationView children as final fields. Callers either use one of the two inflate methods,
 * which both end in bind, or pass an already inflated view straight to bind. bind resolves each
 * child once and stops with a NullPointerException naming the first absent ID. The constructor is
 * private and bind calls it only after every check passes, so a binding instance always holds both
 * views.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.house.R;

/**
 * ActivityAlbumListBinding generated from activity_album_list.xml
 */
public final class ActivityAlbumListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RecyclerView albumList;

  @NonNull
  public final NavigationView navigation;

  private ActivityAlbumListBinding(@NonNull LinearLayout root, @NonNull RecyclerView albumList,
      @NonNull NavigationView navigation) {
    this.root = root;
    this.albumList = albumList;
    this.navigation = navigation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityAlbumListBinding bind(@NonNull View view) {
    int id;
    // The labelled block lets any failed lookup jump to the error path. id is set before each
    // lookup, so after a break it still names the view that was absent.
    missingId: {
      id = R.id.album_list;
      RecyclerView albumList = ViewBindings.findChildViewById(view, id);
      if (albumList == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationView navigation = ViewBindings.findChildViewById(view, id);
      if (navigation == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityAlbumListBinding((LinearLayout) view, albumList, navigation);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityAlbumListBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  @NonNull
  public static ActivityAlbumListBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = layoutInflater.inflate(R.layout.activity_album_list, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
}
