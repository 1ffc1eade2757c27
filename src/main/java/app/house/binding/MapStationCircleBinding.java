/*
 * Binds a small layout with a FrameLayout root containing a LinearLayout and two TextViews, count
 * and name. inflate builds the views from the resource and passes the root to bind. bind looks up
 * count, llCircle and name in that order and returns a holder, or throws naming the first missing
 * ID.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.house.R;

public final class MapStationCircleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final LinearLayout llCircle;

  @NonNull
  public final TextView name;

  private MapStationCircleBinding(@NonNull FrameLayout rootView, @NonNull TextView count,
      @NonNull LinearLayout llCircle, @NonNull TextView name) {
    this.rootView = rootView;
    this.count = count;
    this.llCircle = llCircle;
    this.name = name;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout root that bind received, so callers can measure or add the whole
    // layout.
    return rootView;
  }

  @NonNull
  public static MapStationCircleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root has no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapStationCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.map_station_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapStationCircleBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the error.
    int id;
    // If count is found but llCircle is not, the name lookup is skipped and id stays R.id.llCircle
    // for the error.
    missingId: {
      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.llCircle;
      LinearLayout llCircle = ViewBindings.findChildViewById(rootView, id);
      if (llCircle == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root throws
      // ClassCastException.
      return new MapStationCircleBinding((FrameLayout) rootView, count, llCircle, name);
    }
    // Reached only through a break; the ID left in id is turned into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
