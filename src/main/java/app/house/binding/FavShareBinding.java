/*
 * Maps the views of the activity_fav_share layout to typed final fields. Both inflate overloads
 * create the view tree and hand it to bind. bind looks up each required id in a fixed order and
 * wraps the included empty layout in its own binding. It builds the object only when every view is
 * present; otherwise it stops at the first absent id and throws an exception naming it.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.ui.view.loadmore.LoadMoreListViewContainer;
import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.house.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Bindings for {@code activity_fav_share.xml}.
 */
public final class FavShareBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, the ViewBinding method callers use to attach or
   * set the whole layout.
   */
  @androidx.annotation.NonNull
  private final LinearLayout root;

  @androidx.annotation.NonNull
  public final FontTextView btnShareFav;

  /**
   * Holds a nested binding built from the included empty layout container, not the container view
   * itself, so the container's children are reached through this object.
   */
  @androidx.annotation.NonNull
  public final EmptyLayoutBinding emptyLayout;

  @androidx.annotation.NonNull
  public final ImageView ivSelectAll;

  @androidx.annotation.NonNull
  public final ListView listView;

  @androidx.annotation.NonNull
  public final LoadMoreListViewContainer loadMoreContainer;

  @androidx.annotation.NonNull
  public final NavigationView navigation;

  @androidx.annotation.NonNull
  public final PtrFrameLayout ptrLayout;

  @androidx.annotation.NonNull
  public final FontTextView tvSelectAll;

  private FavShareBinding(@androidx.annotation.NonNull LinearLayout root,
      @androidx.annotation.NonNull FontTextView btnShareFav,
      @androidx.annotation.NonNull EmptyLayoutBinding emptyLayout,
      @androidx.annotation.NonNull ImageView ivSelectAll, @androidx.annotation.NonNull ListView listView,
      @androidx.annotation.NonNull LoadMoreListViewContainer loadMoreContainer,
      @androidx.annotation.NonNull NavigationView navigation,
      @androidx.annotation.NonNull PtrFrameLayout ptrLayout,
      @androidx.annotation.NonNull FontTextView tvSelectAll) {
    this.root = root;
    this.btnShareFav = btnShareFav;
    this.emptyLayout = emptyLayout;
    this.ivSelectAll = ivSelectAll;
    this.listView = listView;
    this.loadMoreContainer = loadMoreContainer;
    this.navigation = navigation;
    this.ptrLayout = ptrLayout;
    this.tvSelectAll = tvSelectAll;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static FavShareBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent layout params and stays detached;
    // the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FavShareBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies the root's
    // layout params and the addView below does the attaching. When attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_fav_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FavShareBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // The checks run in this order, so if several views are absent the exception names the
      // earliest one; with both list_view and navigation missing, the block breaks at list_view.
      id = R.id.btn_share_fav;
      FontTextView btnShareFav = ViewBindings.findChildViewById(rootView, id);
      if (btnShareFav == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      EmptyLayoutBinding emptyLayoutBinding = EmptyLayoutBinding.bind(emptyLayout);

      id = R.id.iv_select_all;
      ImageView ivSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAll == null) {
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

      id = R.id.navigation;
      NavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.ptr_layout;
      PtrFrameLayout ptrLayout = ViewBindings.findChildViewById(rootView, id);
      if (ptrLayout == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      FontTextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every id is found, so a root of another type
      // throws ClassCastException here.
      return new FavShareBinding((LinearLayout) rootView, btnShareFav, emptyLayoutBinding, ivSelectAll,
          listView, loadMoreContainer, navigation, ptrLayout, tvSelectAll);
    }
    // Reached only through a break, so id still holds the failed lookup; getResourceName turns it
    // into a package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
