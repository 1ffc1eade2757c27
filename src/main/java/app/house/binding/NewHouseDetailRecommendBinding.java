/*
 * Binds the new_house_detail_recommend_new_house layout, a LinearLayout root holding one
 * RecyclerView, to a typed field. inflate leads to bind, which looks up recommend_new_house_list
 * and throws naming it if absent, so a built binding always holds the list.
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

import com.peldavik.house.R;

public final class NewHouseDetailRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Final and set once; callers attach an adapter and layout manager to it themselves.
   */
  @NonNull
  public final RecyclerView recommendNewHouseList;

  private NewHouseDetailRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recommendNewHouseList) {
    this.rootView = rootView;
    this.recommendNewHouseList = recommendNewHouseList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewHouseDetailRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewHouseDetailRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root that bind expects; the parent
    // supplies layout params only.
    View root = inflater.inflate(R.layout.new_house_detail_recommend_new_house, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewHouseDetailRecommendBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // With a single lookup, a failed break always reports recommend_new_house_list.
      id = R.id.recommend_new_house_list;
      RecyclerView recommendNewHouseList = ViewBindings.findChildViewById(rootView, id);
      if (recommendNewHouseList == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new NewHouseDetailRecommendBinding((LinearLayout) rootView, recommendNewHouseList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
