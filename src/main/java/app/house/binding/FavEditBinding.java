/*
 * Wraps the views of the activity_fav_edit layout so callers reach them through typed final fields
 * instead of repeated lookups. Both inflate overloads build the tree from that layout and hand its
 * root to bind. bind finds each required child by id, passes the empty_layout subtree to
 * EmptyLayoutBinding.bind, and only then calls the private constructor. An instance therefore
 * exists only when every child was found; otherwise bind throws before any object is made.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.ui.view.loadmore.LoadMoreListViewContainer;
import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.house.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public final class FavEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView btnDeleteFav;

  /**
   * Holds a nested binding for the empty_layout subtree, built by EmptyLayoutBinding.bind, rather
   * than a bare view.
   */
  @NonNull
  public final EmptyLayoutBinding emptyLayout;

  @NonNull
  public final ImageView ivSelectAll;

  @NonNull
  public final ListView listView;

  @NonNull
  public final LoadMoreListViewContainer loadMoreContainer;

  @NonNull
  public final NavigationView navigation;

  @NonNull
  public final PtrFrameLayout ptrFrame;

  @NonNull
  public final FontTextView tvSelectAll;

  private FavEditBinding(@NonNull LinearLayout rootView, @NonNull FontTextView btnDeleteFav,
      @NonNull EmptyLayoutBinding emptyLayout, @NonNull ImageView ivSelectAll,
      @NonNull ListView listView, @NonNull LoadMoreListViewContainer loadMoreContainer,
      @NonNull NavigationView navigation, @NonNull PtrFrameLayout ptrFrame,
      @NonNull FontTextView tvSelectAll) {
    this.rootView = rootView;
    this.btnDeleteFav = btnDeleteFav;
    this.emptyLayout = emptyLayout;
    this.ivSelectAll = ivSelectAll;
    this.listView = listView;
    this.loadMoreContainer = loadMoreContainer;
    this.navigation = navigation;
    this.ptrFrame = ptrFrame;
    this.tvSelectAll = tvSelectAll;
  }

  /**
   * Returns the same LinearLayout object that bind received, ready to be placed in a window or a
   * parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the inflated tree stays detached and its root
    // layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the new root rather than parent; the
    // attach request is honoured by hand below.
    View root = inflater.inflate(R.layout.activity_fav_edit, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing child view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block, skipping the return and reaching the error
    // path; on success the return leaves the method from inside the block.
    missingId: {
      id = R.id.btn_delete_fav;
      // findChildViewById calls findViewById on each child of the root in turn, so a view may sit
      // at any depth, and if an id repeats, the first match in child order wins.
      FontTextView btnDeleteFav = ViewBindings.findChildViewById(rootView, R.id.btn_delete_fav);
      if (btnDeleteFav == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      View emptyLayout = ViewBindings.findChildViewById(rootView, R.id.empty_layout);
      if (emptyLayout == null) {
        break missingId;
      }
      // The include is bound as soon as it is found, before later siblings are looked up.
      EmptyLayoutBinding binding_emptyLayout = EmptyLayoutBinding.bind(emptyLayout);

      id = R.id.iv_select_all;
      ImageView ivSelectAll = ViewBindings.findChildViewById(rootView, R.id.iv_select_all);
      if (ivSelectAll == null) {
        break missingId;
      }

      id = R.id.list_view;
      ListView listView = ViewBindings.findChildViewById(rootView, R.id.list_view);
      if (listView == null) {
        break missingId;
      }

      id = R.id.load_more_container;
      LoadMoreListViewContainer loadMoreContainer =
          ViewBindings.findChildViewById(rootView, R.id.load_more_container);
      if (loadMoreContainer == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationView navigation = ViewBindings.findChildViewById(rootView, R.id.navigation);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.pt_frame;
      PtrFrameLayout ptrFrame = ViewBindings.findChildViewById(rootView, R.id.pt_frame);
      if (ptrFrame == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      FontTextView tvSelectAll = ViewBindings.findChildViewById(rootView, R.id.tv_select_all);
      if (tvSelectAll == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FavEditBinding((LinearLayout) rootView, btnDeleteFav, binding_emptyLayout,
          ivSelectAll, listView, loadMoreContainer, navigation, ptrFrame, tvSelectAll);
    }
    // id still holds the last id tried: if only list_view is absent, three lookups succeed and id
    // is R.id.list_view. getResourceName then turns it into its package:id/list_view form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
