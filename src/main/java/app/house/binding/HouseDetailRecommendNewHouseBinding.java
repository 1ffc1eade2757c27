/*
 * Binds a layout whose LinearLayout root holds a single RecyclerView. inflate creates the views
 * from the resource and passes the root to bind. bind finds the list by ID and either wraps the
 * root and list in a new holder or throws, naming the missing ID.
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

public final class HouseDetailRecommendNewHouseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recommendNewHouseList;

  private HouseDetailRecommendNewHouseBinding(@NonNull LinearLayout rootView,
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
  public static HouseDetailRecommendNewHouseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HouseDetailRecommendNewHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to derive layout parameters; attaching happens through addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.house_detail_recommend_new_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HouseDetailRecommendNewHouseBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the error.
    int id;
    // With one required view, the block exits either at the return or by the break with id set to
    // the list's ID.
    missingId: {
      id = R.id.recommend_new_house_list;
      RecyclerView recommendNewHouseList = ViewBindings.findChildViewById(rootView, id);
      if (recommendNewHouseList == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new HouseDetailRecommendNewHouseBinding((LinearLayout) rootView,
          recommendNewHouseList);
    }
    // Reached only after a break; the resource name of the missing ID goes into the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
