/*
 * Binds the recommendation section of the renting-house detail layout. It holds a LinearLayout
 * root, exposed both through getRoot and as content, plus a required RecyclerView, recommend_list.
 * inflate feeds the new view to bind, which fails with the resource name of recommend_list when
 * that list is absent.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.house.R;

public final class RentingHouseRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final RecyclerView recommendList;

  private RentingHouseRecommendBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
      @NonNull RecyclerView recommendList) {
    this.rootView = rootView;
    this.content = content;
    this.recommendList = recommendList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RentingHouseRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RentingHouseRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.renting_house_detail_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RentingHouseRecommendBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id and report it below.
    int id;
    missingId: {
      // content is the root itself, cast instead of looked up, so it cannot be missing; only the
      // RecyclerView lookup below can reach the throw.
      LinearLayout content = (LinearLayout) rootView;

      id = R.id.recommend_list;
      RecyclerView recommendList = ViewBindings.findChildViewById(rootView, R.id.recommend_list);
      if (recommendList == null) {
        break missingId;
      }

      // The root is cast twice to the same LinearLayout, so content and getRoot() return one
      // object.
      return new RentingHouseRecommendBinding((LinearLayout) rootView, content, recommendList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
