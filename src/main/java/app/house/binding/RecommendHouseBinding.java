/*
 * Wraps the new_house_detail_recommend_house layout, whose LinearLayout root must contain a
 * RecyclerView with id recommend_house_list. inflate creates the root, optionally adds it to a
 * parent, and calls bind. bind looks up that single id and either returns the binding or throws
 * NullPointerException naming the id.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.peldavik.house.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecommendHouseBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final RecyclerView recommendHouseList;

  private RecommendHouseBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull RecyclerView recommendHouseList) {
    this.rootView = rootView;
    this.recommendHouseList = recommendHouseList;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static RecommendHouseBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static RecommendHouseBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. The root is added to parent by hand only when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.new_house_detail_recommend_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static RecommendHouseBinding bind(@androidx.annotation.NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // With only one lookup, the error path can only ever report recommend_house_list.
    missingId: {
      id = R.id.recommend_house_list;
      RecyclerView recommendHouseList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recommendHouseList == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens after the lookup, so a root of another type fails
      // with ClassCastException rather than the missing-view message.
      return new RecommendHouseBinding((LinearLayout) rootView, recommendHouseList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
