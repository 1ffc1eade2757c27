/*
 * Wraps the inflated auction list screen, exposing its root RelativeLayout and five child views as
 * final fields. Callers either go through an inflate overload, which always ends in bind, or call
 * bind on a view inflated elsewhere. bind resolves the children by id in a fixed order and builds
 * the holder only when all five are found; otherwise it throws NullPointerException naming the
 * first id that failed.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.peldavik.base.ui.view.loadmore.LoadMoreListViewContainer;
import com.peldavik.common.view.widget.SearchTopBar;
import com.peldavik.house.R;
import com.peldavik.house.ui.view.filtersView.FilterDropDownSelectView;

import in.srain.cube.views.ptr.PtrFrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityAuctionListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView auctionList;

  @NonNull
  public final FilterDropDownSelectView filterView;

  @NonNull
  public final LoadMoreListViewContainer loadMoreContainer;

  @NonNull
  public final PtrFrameLayout ptrLayout;

  @NonNull
  public final SearchTopBar searchTopBar;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every field; each
   * field is set once here and never reassigned.
   */
  private ActivityAuctionListBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView auctionList, @NonNull FilterDropDownSelectView filterView,
      @NonNull LoadMoreListViewContainer loadMoreContainer, @NonNull PtrFrameLayout ptrLayout,
      @NonNull SearchTopBar searchTopBar) {
    this.rootView = rootView;
    this.auctionList = auctionList;
    this.filterView = filterView;
    this.loadMoreContainer = loadMoreContainer;
    this.ptrLayout = ptrLayout;
    this.searchTopBar = searchTopBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuctionListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuctionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply. Attaching is left to addView below,
    // because inflating with attachToRoot true returns the parent instead of the layout root, and
    // bind needs the root.
    View root = inflater.inflate(R.layout.activity_auction_list, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuctionListBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.auction_list;
      ListView auctionList = ViewBindings.findChildViewById(rootView, id);
      if (auctionList == null) {
        break missingId;
      }

      id = R.id.filter_view;
      FilterDropDownSelectView filterView = ViewBindings.findChildViewById(rootView, id);
      if (filterView == null) {
        break missingId;
      }

      id = R.id.load_more_container;
      LoadMoreListViewContainer loadMoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreContainer == null) {
        break missingId;
      }

      id = R.id.ptr_layout;
      PtrFrameLayout ptrLayout = ViewBindings.findChildViewById(rootView, id);
      if (ptrLayout == null) {
        break missingId;
      }

      id = R.id.searchTopBar;
      SearchTopBar searchTopBar = ViewBindings.findChildViewById(rootView, id);
      if (searchTopBar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type fails here with
      // ClassCastException, even though all five lookups succeeded.
      return new ActivityAuctionListBinding((RelativeLayout) rootView, auctionList, filterView,
          loadMoreContainer, ptrLayout, searchTopBar);
    }
    // Example: if filter_view is absent, id still holds R.id.filter_view at the break, and the
    // message ends with its full resource name of the form package:id/filter_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
