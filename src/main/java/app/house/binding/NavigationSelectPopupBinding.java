/*
 * Binds a CardView popup with three tappable text views, named baiduMapView, gaodeMapView and
 * cancelView after their ids. bind resolves the three ids in order and throws on the first one
 * absent. The container field needs no lookup because it is the root view itself, so callers reach
 * the card either through getRoot or through container.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.house.R;

public final class NavigationSelectPopupBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView baiduMapView;

  @NonNull
  public final TextView cancelView;

  @NonNull
  public final TextView gaodeMapView;

  /**
   * Same object as rootView, so getRoot() and container are interchangeable.
   */
  @NonNull
  public final CardView container;

  private NavigationSelectPopupBinding(@NonNull CardView rootView, @NonNull TextView baiduMapView,
      @NonNull TextView cancelView, @NonNull TextView gaodeMapView, @NonNull CardView container) {
    this.rootView = rootView;
    this.baiduMapView = baiduMapView;
    this.cancelView = cancelView;
    this.gaodeMapView = gaodeMapView;
    this.container = container;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationSelectPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationSelectPopupBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.navigation_select_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationSelectPopupBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id and report it below.
    int id;
    missingId: {
      // If only the cancel view is missing, baidumap_view is found first and the block exits with
      // id equal to R.id.cancel, so the message names cancel.
      id = R.id.baidumap_view;
      TextView baiduMapView = ViewBindings.findChildViewById(rootView, R.id.baidumap_view);
      if (baiduMapView == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancelView = ViewBindings.findChildViewById(rootView, R.id.cancel);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.gaodemap_view;
      TextView gaodeMapView = ViewBindings.findChildViewById(rootView, R.id.gaodemap_view);
      if (gaodeMapView == null) {
        break missingId;
      }

      // The root is cast rather than searched for, since the child lookup only covers views
      // beneath the root. A root that is not a CardView throws ClassCastException here.
      CardView container = (CardView) rootView;

      return new NavigationSelectPopupBinding((CardView) rootView, baiduMapView, cancelView,
          gaodeMapView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
