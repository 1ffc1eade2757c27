/*
 * Binds the map point-of-interest list item to its distance and name text views. inflate builds
 * the tree from the layout resource and passes it to bind, which finds both views by id, in the
 * order distance then name. bind either returns a binding holding both views or throws naming the
 * first id that is absent.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.house.R;

public final class ItemMapPoiQueryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView poiDistance;

  @NonNull
  public final TextView poiName;

  private ItemMapPoiQueryBinding(@NonNull LinearLayout rootView, @NonNull TextView poiDistance,
      @NonNull TextView poiName) {
    this.rootView = rootView;
    this.poiDistance = poiDistance;
    this.poiName = poiName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMapPoiQueryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMapPoiQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used here only for layout parameters; the view is added to it solely when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_map_poi_query_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMapPoiQueryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // On a failed lookup, id still holds the id being searched, so the message names the first
    // view that is absent. With both missing, it reports tvPoiDistance.
    missingId: {
      id = R.id.tvPoiDistance;
      TextView poiDistance = ViewBindings.findChildViewById(rootView, id);
      if (poiDistance == null) {
        break missingId;
      }

      id = R.id.tvPoiName;
      TextView poiName = ViewBindings.findChildViewById(rootView, id);
      if (poiName == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, otherwise it throws ClassCastException.
      return new ItemMapPoiQueryBinding((LinearLayout) rootView, poiDistance, poiName);
    }
    // The resource name replaces the raw integer id so the exception shows a readable id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
