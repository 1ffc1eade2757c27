/*
 * Wraps the item_city_header_layout view, whose only required child is a RecyclerView for the city
 * list. inflate builds the tree and passes its root to bind, which finds that child by ID and
 * fails fast when it is absent. getRoot exposes the top LinearLayout.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.house.R;

/**
 * Use the {@link CityHeaderBinding#inflate} static method to create a new binding instance.
 */
public final class CityHeaderBinding implements ViewBinding {
  /**
   * The root view of this binding.
   */
  @androidx.annotation.NonNull
  private final LinearLayout root;

  /**
   * Identifier of {@link RecyclerView} with ID {@code rvCity}.
   */
  @androidx.annotation.NonNull
  public final RecyclerView cityList;

  private CityHeaderBinding(@androidx.annotation.NonNull LinearLayout root,
      @androidx.annotation.NonNull RecyclerView cityList) {
    this.root = root;
    this.cityList = cityList;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static CityHeaderBinding bind(@androidx.annotation.NonNull View rootView) {
    // With a single required view there is no missingId tracking; a null result goes straight to
    // the exception naming rvCity.
    RecyclerView cityList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvCity);
    if (cityList == null) {
      String resourceName = rootView.getResources().getResourceName(R.id.rvCity);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    // The root must be a LinearLayout or this cast throws ClassCastException.
    return new CityHeaderBinding((LinearLayout) rootView, cityList);
  }

  @androidx.annotation.NonNull
  public static CityHeaderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static CityHeaderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment happens through addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_city_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
