/*
 * Binds the house_index_demand_house_layout views, a RecyclerView, a RelativeLayout and an
 * IconTextView under a LinearLayout root. inflate builds the layout and calls bind. bind finds the
 * three children in order and throws, naming the first missing id, so callers get either a
 * complete binding or an exception.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.font.IconTextView;
import com.peldavik.house.R;

public final class HouseIndexDemandHouseLayoutBinding implements ViewBinding {
  /**
   * Private LinearLayout root, returned by getRoot with that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView demandHouseList;

  /**
   * Found under the house_index_demand_house_title id; the field name differs from the id, so
   * searches of the layout must use the id.
   */
  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final IconTextView recommendTitleArrow;

  private HouseIndexDemandHouseLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView demandHouseList, @NonNull RelativeLayout titleLayout,
      @NonNull IconTextView recommendTitleArrow) {
    this.rootView = rootView;
    this.demandHouseList = demandHouseList;
    this.titleLayout = titleLayout;
    this.recommendTitleArrow = recommendTitleArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HouseIndexDemandHouseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller decides where getRoot goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HouseIndexDemandHouseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout parameters here; attaching happens in the explicit addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.house_index_demand_house_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HouseIndexDemandHouseLayoutBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the error can name the missing view.
    int id;
    // The three lookups run demand_house_list, house_index_demand_house_title,
    // recommend_title_arrow; if the second and third are both missing, the message names the
    // second.
    missingId: {
      id = R.id.demand_house_list;
      RecyclerView demandHouseList = ViewBindings.findChildViewById(rootView, id);
      if (demandHouseList == null) {
        break missingId;
      }

      id = R.id.house_index_demand_house_title;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.recommend_title_arrow;
      IconTextView recommendTitleArrow = ViewBindings.findChildViewById(rootView, id);
      if (recommendTitleArrow == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException after all
      // lookups succeed.
      return new HouseIndexDemandHouseLayoutBinding((LinearLayout) rootView, demandHouseList,
          titleLayout, recommendTitleArrow);
    }
    // The id left from the failed step becomes a package:type/entry name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
