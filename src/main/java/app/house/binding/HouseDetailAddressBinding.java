/*
 * Binds the house_detail_address layout, a LinearLayout that holds a text button and a
 * HouseDetailsMapLayout. The inflate overloads create the views and pass the root to bind. bind
 * locates btn_map_watch_all and then houseMapView beneath the root, and builds the binding only if
 * both are present. Otherwise it throws a NullPointerException naming the first id that came back
 * null.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peldavik.house.R;
import com.peldavik.house.ui.view.map.HouseDetailsMapLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HouseDetailAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnMapWatchAll;

  @NonNull
  public final HouseDetailsMapLayout houseMapView;

  private HouseDetailAddressBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnMapWatchAll, @NonNull HouseDetailsMapLayout houseMapView) {
    this.rootView = rootView;
    this.btnMapWatchAll = btnMapWatchAll;
    this.houseMapView = houseMapView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HouseDetailAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is created detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HouseDetailAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, and the parent, if any, supplies only layout
    // params. Requesting attachment with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.house_detail_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HouseDetailAddressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_map_watch_all;
      TextView btnMapWatchAll = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnMapWatchAll == null) {
        break missingId;
      }

      id = R.id.houseMapView;
      // The cast assumes that the view under houseMapView is a HouseDetailsMapLayout; another type
      // fails with ClassCastException rather than the missing-view message.
      HouseDetailsMapLayout houseMapView = (HouseDetailsMapLayout) ViewBindings.findChildViewById(rootView, id);
      if (houseMapView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed.
      return new HouseDetailAddressBinding((LinearLayout) rootView, btnMapWatchAll, houseMapView);
    }
    // id holds the first failed lookup, so with btn_map_watch_all missing the message names it
    // even if houseMapView is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
