/*
 * Binds item_city_header_top, a LinearLayout that holds two TextViews: one for the current city
 * and one for resetting the location city. The inflate overloads produce the views and delegate to
 * bind. bind finds tvCurrentCity and then tvResetLocationCity beneath the root. If either is
 * absent, bind throws a NullPointerException naming the first id that was not found, so every
 * returned binding has both views.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCityHeaderTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCurrentCity;

  @NonNull
  public final TextView tvResetLocationCity;

  /**
   * The constructor is private, so instances come only from bind, after both lookups have returned
   * non-null.
   */
  private ItemCityHeaderTopBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCurrentCity, @NonNull TextView tvResetLocationCity) {
    this.rootView = rootView;
    this.tvCurrentCity = tvCurrentCity;
    this.tvResetLocationCity = tvResetLocationCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCityHeaderTopBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with no parent and no attachment, so the item root has no container layout
    // params until it is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCityHeaderTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching while a given parent still supplies layout
    // params. If attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_city_header_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCityHeaderTopBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tvCurrentCity;
      TextView tvCurrentCity = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentCity == null) {
        break missingId;
      }

      // If tvCurrentCity was found but tvResetLocationCity was not, id now holds
      // tvResetLocationCity and the error names it.
      id = R.id.tvResetLocationCity;
      TextView tvResetLocationCity = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvResetLocationCity == null) {
        break missingId;
      }

      // Casting the root to LinearLayout happens only after both lookups pass.
      return new ItemCityHeaderTopBinding((LinearLayout) rootView, tvCurrentCity, tvResetLocationCity);
    }
    // Only the break paths reach this line, with id holding the failed lookup, which
    // getResourceName renders as a full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
