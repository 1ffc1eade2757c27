/*
 * Binds a layout whose root LinearLayout holds a single required child, llRecommendHouse. bind
 * checks that one child and throws if it is absent; inflate only creates the layout and defers to
 * bind.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.house.R;

public final class HouseDetailRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRecommendHouse;

  private HouseDetailRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRecommendHouse) {
    this.rootView = rootView;
    this.llRecommendHouse = llRecommendHouse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HouseDetailRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HouseDetailRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.house_detail_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HouseDetailRecommendBinding bind(@NonNull View rootView) {
    // With only one view there is no labelled block; the ID is used directly in both the lookup
    // and the error.
    LinearLayout llRecommendHouse = ViewBindings.findChildViewById(rootView, R.id.llRecommendHouse);
    if (llRecommendHouse == null) {
      // Produces the full resource name, so the exception message identifies the ID instead of
      // showing its integer value.
      String missingId = rootView.getResources().getResourceName(R.id.llRecommendHouse);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if rootView is not a LinearLayout.
    return new HouseDetailRecommendBinding((LinearLayout) rootView, llRecommendHouse);
  }
}
