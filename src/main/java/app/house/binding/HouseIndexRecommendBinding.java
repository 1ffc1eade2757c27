/*
 * Exposes three child views of a layout whose root is a LinearLayout: a RelativeLayout, a
 * RecyclerView and an IconTextView. inflate builds the tree and passes the root to bind. bind
 * finds each view by id and returns a binding only when all three are found. A missing view ends
 * in a NullPointerException that names its id, so callers never receive a binding with an absent
 * view.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.peldavik.base.ui.view.font.IconTextView;
import com.peldavik.house.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HouseIndexRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.house_index_recommend_layout_title, so the field name and the id differ.
   */
  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final RecyclerView recommendList;

  @NonNull
  public final IconTextView titleArrow;

  /**
   * Reached only from bind after all three lookups have succeeded.
   */
  private HouseIndexRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout titleLayout, @NonNull RecyclerView recommendList,
      @NonNull IconTextView titleArrow) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.recommendList = recommendList;
    this.titleArrow = titleArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HouseIndexRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HouseIndexRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built with parent's layout params but is not attached, so the returned view is
    // the layout root that bind casts.
    View root = inflater.inflate(R.layout.house_index_recommend_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent for addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HouseIndexRecommendBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; on a miss, id holds the one not found.
    int id;
    // The lookups run in this order. If house_index_recommend_list is missing, the title layout is
    // found first, id stays at the list's id, and recommend_title_arrow is skipped.
    missingId: {
      id = R.id.house_index_recommend_layout_title;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.house_index_recommend_list;
      RecyclerView recommendList = ViewBindings.findChildViewById(rootView, id);
      if (recommendList == null) {
        break missingId;
      }

      id = R.id.recommend_title_arrow;
      IconTextView titleArrow = ViewBindings.findChildViewById(rootView, id);
      if (titleArrow == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new HouseIndexRecommendBinding((LinearLayout) rootView, titleLayout, recommendList,
          titleArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
