/*
 * Binds one row of the item_city_list layout: a city-name text view, a divider view and the
 * LinearLayout root. inflate creates the row and passes it to bind. bind looks up the name and the
 * divider by id and reuses the root as the container. An instance is only built when both
 * looked-up children exist.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCityListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView cityName;

  /**
   * Refers to the same object as rootView, so changes made through cityContainer also affect what
   * getRoot() returns.
   */
  @NonNull
  public final LinearLayout cityContainer;

  @NonNull
  public final View divider;

  private ItemCityListBinding(@NonNull LinearLayout rootView, @NonNull FontTextView cityName,
      @NonNull LinearLayout cityContainer, @NonNull View divider) {
    this.rootView = rootView;
    this.cityName = cityName;
    this.cityContainer = cityContainer;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the row's own root is returned; attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_city_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCityListBinding bind(@NonNull View rootView) {
    int id;
    // If city_name is missing, the break leaves id equal to R.id.city_name and the divider is
    // never searched; if only divider is missing, id holds R.id.divider.
    missingId: {
      id = R.id.city_name;
      FontTextView cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      // The container is the root view itself
      LinearLayout cityContainer = (LinearLayout) rootView;

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Casts rootView to LinearLayout a second time, so both casts fail together with
      // ClassCastException when the root is another type.
      return new ItemCityListBinding((LinearLayout) rootView, cityName, cityContainer, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
