/*
 * Gives typed access to the views of the community search result layout, so callers need no
 * lookups of their own. Either inflate overload inflates the layout and passes the root to bind,
 * or a caller can call bind directly on a root it already inflated. bind finds nine required
 * children in a fixed order and throws as soon as one is absent. It also wraps the
 * community_layout view in a nested ItemCommunityListBinding. Every field is final, so an instance
 * keeps the references found at bind time.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.loadmore.LoadMoreListViewContainer;
import com.peldavik.base.ui.view.navigation.SearchNavigationView;
import com.peldavik.house.R;

public final class CommunitySearchResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field holds a nested binding rather than a plain view, so the children of the
   * community_layout subtree are reached through its members.
   */
  @NonNull
  public final ItemCommunityListBinding community;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView emptyMessage;

  @NonNull
  public final RelativeLayout filterLayout;

  @NonNull
  public final ListView listView;

  @NonNull
  public final LoadMoreListViewContainer loadMoreContainer;

  @NonNull
  public final ImageView noContentImage;

  @NonNull
  public final SearchNavigationView navigation;

  @NonNull
  public final RelativeLayout orderLayout;

  private CommunitySearchResultBinding(@NonNull RelativeLayout rootView,
      @NonNull ItemCommunityListBinding community, @NonNull LinearLayout emptyLayout,
      @NonNull TextView emptyMessage, @NonNull RelativeLayout filterLayout,
      @NonNull ListView listView, @NonNull LoadMoreListViewContainer loadMoreContainer,
      @NonNull ImageView noContentImage, @NonNull SearchNavigationView navigation,
      @NonNull RelativeLayout orderLayout) {
    this.rootView = rootView;
    this.community = community;
    this.emptyLayout = emptyLayout;
    this.emptyMessage = emptyMessage;
    this.filterLayout = filterLayout;
    this.listView = listView;
    this.loadMoreContainer = loadMoreContainer;
    this.noContentImage = noContentImage;
    this.navigation = navigation;
    this.orderLayout = orderLayout;
  }

  /**
   * Returns the root that bind cast to RelativeLayout; this is the view a caller adds to a window
   * or parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunitySearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no layout params from a parent and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunitySearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater but attachment is always false here, so the parent only
    // supplies layout params. Attaching happens below through addView, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_community_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunitySearchResultBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw at its end; reaching the
    // return means all nine views were found.
    missingId: {
      id = R.id.community_layout;
      View community = ViewBindings.findChildViewById(rootView, id);
      if (community == null) {
        break missingId;
      }
      // Only the view found under community_layout is handed on; its own children are bound by
      // ItemCommunityListBinding.bind before the lookups below run.
      ItemCommunityListBinding binding_community = ItemCommunityListBinding.bind(community);

      id = R.id.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.empty_message;
      TextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.filter_layout;
      RelativeLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.list_view;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.load_more_container;
      LoadMoreListViewContainer loadMoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreContainer == null) {
        break missingId;
      }

      id = R.id.miv_no_content;
      ImageView noContentImage = ViewBindings.findChildViewById(rootView, id);
      if (noContentImage == null) {
        break missingId;
      }

      id = R.id.navigation;
      SearchNavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.order_layout;
      RelativeLayout orderLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; a root of another type fails here
      // with a ClassCastException instead of the missing-view message.
      return new CommunitySearchResultBinding((RelativeLayout) rootView, binding_community,
          emptyLayout, emptyMessage, filterLayout, listView, loadMoreContainer, noContentImage,
          navigation, orderLayout);
    }
    // id still holds the ID that was not found. For example, if filter_layout is absent, the first
    // three lookups succeed and id is R.id.filter_layout at the break, so the message names that
    // resource in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
