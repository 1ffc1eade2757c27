/*
 * Wraps the activity_community_agent_comment_list layout and exposes its LinearLayout root, a
 * FrameLayout found under container_layout and a NavigationView found under navigation. Both
 * inflate overloads end in bind. bind looks up each child by id and only then calls the private
 * constructor, so a binding exists only when both children were found. Otherwise bind throws a
 * NullPointerException naming the first id it could not find.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.house.R;

public final class CommunityAgentCommentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final NavigationView navigationView;

  private CommunityAgentCommentListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout containerLayout, @NonNull NavigationView navigationView) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.navigationView = navigationView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityAgentCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityAgentCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root with parent's layout
    // params without adding it, so attachToParent true needs a non-null parent for the addView
    // below.
    View root = inflater.inflate(R.layout.activity_community_agent_comment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityAgentCommentListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a layout that has container_layout but no
      // navigation leaves the block with id = R.id.navigation.
      id = R.id.container_layout;
      FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a LinearLayout; any other root type fails here with
      // ClassCastException, not the NullPointerException below.
      return new CommunityAgentCommentListBinding((LinearLayout) rootView, containerLayout,
          navigationView);
    }
    // getResourceName returns the full package:type/entry name, giving a message such as "Missing
    // required view with ID: <package>:id/navigation".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
