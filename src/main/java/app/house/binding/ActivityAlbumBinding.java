/*
 * Gives typed access to the views of the activity_album layout. Both inflate overloads end in
 * bind, which looks up every required child by ID and either returns a binding holding all of them
 * or throws an exception naming the first one it could not find. Fields are final and set once, so
 * a binding never holds a partial set of views.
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

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.house.R;

public final class ActivityAlbumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final NavigationView navigation;

  @NonNull
  public final RecyclerView photoList;

  @NonNull
  public final FontTextView tvComplete;

  @NonNull
  public final FontTextView tvPreview;

  @NonNull
  public final FontTextView tvSelectCount;

  /**
   * Private, so bind is the only way to build a binding, and every argument has already been
   * checked for null.
   */
  private ActivityAlbumBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomLayout, @NonNull NavigationView navigation,
      @NonNull RecyclerView photoList, @NonNull FontTextView tvComplete,
      @NonNull FontTextView tvPreview, @NonNull FontTextView tvSelectCount) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.navigation = navigation;
    this.photoList = photoList;
    this.tvComplete = tvComplete;
    this.tvPreview = tvPreview;
    this.tvSelectCount = tvSelectCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is requested. The parent still
    // supplies layout params, and the returned view stays the layout's own root rather than the
    // parent, which bind needs.
    View root = inflater.inflate(R.layout.activity_album, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with null, this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks straight to the throw after this block; only a full set of views
    // reaches the return.
    missingId: {
      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.photo_list;
      RecyclerView photoList = ViewBindings.findChildViewById(rootView, id);
      if (photoList == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      FontTextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      // Lookups stop at the first null, so with both tv_preview and tv_select_count absent the
      // error names tv_preview.
      id = R.id.tv_preview;
      FontTextView tvPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvPreview == null) {
        break missingId;
      }

      id = R.id.tv_select_count;
      FontTextView tvSelectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCount == null) {
        break missingId;
      }

      return new ActivityAlbumBinding((RelativeLayout) rootView, bottomLayout, navigation,
          photoList, tvComplete, tvPreview, tvSelectCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
