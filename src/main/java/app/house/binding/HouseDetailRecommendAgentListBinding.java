/*
 * Binds a layout whose LinearLayout root is exposed both as the root and as container, and which
 * must contain one RecyclerView. inflate creates the tree and passes it to bind. bind throws a
 * NullPointerException that names the id if the RecyclerView is missing.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.peldavik.house.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HouseDetailRecommendAgentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView recommendAgentList;

  private HouseDetailRecommendAgentListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull RecyclerView recommendAgentList) {
    this.rootView = rootView;
    this.container = container;
    this.recommendAgentList = recommendAgentList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HouseDetailRecommendAgentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HouseDetailRecommendAgentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, so bind always gets the inflated root. A true
    // flag with a null parent throws there.
    View root = inflater.inflate(R.layout.house_detail_recommend_agent_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HouseDetailRecommendAgentListBinding bind(@NonNull View rootView) {
    // The root layout is also exposed as the container field.
    LinearLayout container = (LinearLayout) rootView;

    // Holds the id being looked up, so the failure path after the block can name it.
    int id;
    missingId: {
      id = R.id.rvRecommendAgent;
      // With a single required child, the failure path can only ever report rvRecommendAgent.
      RecyclerView recommendAgentList = ViewBindings.findChildViewById(rootView, id);
      if (recommendAgentList == null) {
        break missingId;
      }

      // The same root object is passed as rootView and as container, so getRoot() and container
      // are one view.
      return new HouseDetailRecommendAgentListBinding((LinearLayout) rootView, container,
          recommendAgentList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
