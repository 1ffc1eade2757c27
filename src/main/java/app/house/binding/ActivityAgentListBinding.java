/*
 * Wraps the agent-list layout so its root and three child views can be reached as typed fields.
 * Either inflate overload creates the view tree and hands it to bind. bind finds each child by ID
 * and throws if one is absent. Only then does it call the private constructor, so a built object
 * never holds a missing view.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.navigation.SearchNavigationView;
import com.peldavik.house.R;
import com.peldavik.house.ui.view.LoadMoreRecycleView;

public final class ActivityAgentListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SearchNavigationView navigation;

  @NonNull
  public final LinearLayout noAgentLayout;

  @NonNull
  public final LoadMoreRecycleView recyclerList;

  private ActivityAgentListBinding(@NonNull RelativeLayout rootView,
      @NonNull SearchNavigationView navigation, @NonNull LinearLayout noAgentLayout,
      @NonNull LoadMoreRecycleView recyclerList) {
    this.rootView = rootView;
    this.navigation = navigation;
    this.noAgentLayout = noAgentLayout;
    this.recyclerList = recyclerList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view that was given to bind, already cast to RelativeLayout there.
    return rootView;
  }

  @NonNull
  public static ActivityAgentListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters from, so the
    // layout_* attributes on the layout's root are not applied at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the layout's own root rather
    // than parent; attaching is done by hand below instead.
    View root = inflater.inflate(R.layout.activity_agent_list, parent, false);
    // parent must not be null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgentListBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.navigation;
      SearchNavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.no_agent_layout;
      LinearLayout noAgentLayout = ViewBindings.findChildViewById(rootView, id);
      if (noAgentLayout == null) {
        break missingId;
      }

      id = R.id.recycler_list;
      LoadMoreRecycleView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      return new ActivityAgentListBinding((RelativeLayout) rootView, navigation, noAgentLayout,
          recyclerList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
