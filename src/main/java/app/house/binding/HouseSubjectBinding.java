/*
 * Holds typed references to the views of activity_house_subject: a search navigation bar, a menu
 * view, a pull-to-refresh frame, a load-more container and a list view. inflate builds the tree
 * without attaching it, optionally adds it to the parent, then hands it to bind. bind resolves all
 * five children before constructing the binding, so no instance exists with a null reference.
 * getRoot gives back the RelativeLayout root.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.peldavik.base.ui.view.loadmore.LoadMoreListViewContainer;
import com.peldavik.base.ui.view.navigation.SearchNavigationView;
import com.peldavik.house.R;
import com.peldavik.house.ui.refreshlist.BaseRefreshListMenu;

import in.srain.cube.views.ptr.PtrFrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HouseSubjectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView houseList;

  @NonNull
  public final LoadMoreListViewContainer loadMoreContainer;

  @NonNull
  public final SearchNavigationView navigation;

  @NonNull
  public final PtrFrameLayout ptrLayout;

  @NonNull
  public final BaseRefreshListMenu subjectMenu;

  /**
   * Only called from bind, with every argument already null-checked.
   */
  private HouseSubjectBinding(@NonNull RelativeLayout rootView, @NonNull ListView houseList,
      @NonNull LoadMoreListViewContainer loadMoreContainer,
      @NonNull SearchNavigationView navigation, @NonNull PtrFrameLayout ptrLayout,
      @NonNull BaseRefreshListMenu subjectMenu) {
    this.rootView = rootView;
    this.houseList = houseList;
    this.loadMoreContainer = loadMoreContainer;
    this.navigation = navigation;
    this.ptrLayout = ptrLayout;
    this.subjectMenu = subjectMenu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HouseSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HouseSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is wanted, so the inflated root picks up the
    // parent's layout params without being added twice; addView below does the attaching and needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.activity_house_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HouseSubjectBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A null result breaks from here straight to the throw, with id left at the failed lookup; for
    // example, if ptr_layout is absent after house_list, load_more_container and navigation were
    // found, the error names ptr_layout and subject_menu is never looked up.
    missingId: {
      id = R.id.house_list;
      ListView houseList = ViewBindings.findChildViewById(rootView, id);
      if (houseList == null) {
        break missingId;
      }

      id = R.id.load_more_container;
      LoadMoreListViewContainer loadMoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreContainer == null) {
        break missingId;
      }

      id = R.id.navigation;
      SearchNavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.ptr_layout;
      PtrFrameLayout ptrLayout = ViewBindings.findChildViewById(rootView, id);
      if (ptrLayout == null) {
        break missingId;
      }

      id = R.id.subject_menu;
      BaseRefreshListMenu subjectMenu = ViewBindings.findChildViewById(rootView, id);
      if (subjectMenu == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout assumes the layout's top element has that type.
      return new HouseSubjectBinding((RelativeLayout) rootView, houseList, loadMoreContainer,
          navigation, ptrLayout, subjectMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
