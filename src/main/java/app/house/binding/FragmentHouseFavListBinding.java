/*
 * Inflates or wraps the fragment_house_fav_list layout, whose root is a RelativeLayout, and
 * exposes sixteen required child views as public final fields. These include a ListView, a
 * PtrFrameLayout, a LoadMoreListViewContainer, a HouseListMenu, a ScrollView and several
 * LinearLayout and FontTextView children. Every instance is created through bind, whether it is
 * called directly or from either inflate overload. bind looks up each id in turn and casts the
 * result to the field's type. On the first absent view it throws NullPointerException naming that
 * id, so the private constructor only ever receives non-null views.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.ui.view.loadmore.LoadMoreListViewContainer;
import com.peldavik.house.R;
import com.peldavik.house.secondhouse.HouseListMenu;

import in.srain.cube.views.ptr.PtrFrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentHouseFavListBinding implements ViewBinding {
  @androidx.annotation.NonNull private final RelativeLayout root;

  @androidx.annotation.NonNull public final LinearLayout addDemandLayout;

  @androidx.annotation.NonNull public final FontTextView btnEmpty;

  @androidx.annotation.NonNull public final ImageView btnVsList;

  @androidx.annotation.NonNull public final LinearLayout demandHouseLayout;

  @androidx.annotation.NonNull public final LinearLayout emptyHint;

  @androidx.annotation.NonNull public final ScrollView emptyLayout;

  @androidx.annotation.NonNull public final LinearLayout errorHint;

  @androidx.annotation.NonNull public final FontTextView iconVsCount;

  @androidx.annotation.NonNull public final ListView listView;

  @androidx.annotation.NonNull public final LoadMoreListViewContainer loadMoreContainer;

  @androidx.annotation.NonNull public final HouseListMenu menuView;

  @androidx.annotation.NonNull public final LinearLayout recommendHouseList;

  @androidx.annotation.NonNull public final LinearLayout recommendLayout;

  @androidx.annotation.NonNull public final PtrFrameLayout refreshLayout;

  @androidx.annotation.NonNull public final FontTextView tvDemandHouseCount;

  /**
   * hintText is declared after tvDemandHouseCount but comes before it in the constructor's
   * parameters and in bind's lookups. Both are FontTextView, so swapped arguments would still
   * compile and silently bind the wrong view.
   */
  @androidx.annotation.NonNull public final FontTextView hintText;

  /**
   * The parameter list ends with hintText and then tvDemandHouseCount, which differs from the
   * field declaration order. The assignments below match by name, so a caller must follow this
   * parameter order, not the field order.
   */
  private FragmentHouseFavListBinding(@androidx.annotation.NonNull RelativeLayout root,
      @androidx.annotation.NonNull LinearLayout addDemandLayout, @androidx.annotation.NonNull FontTextView btnEmpty,
      @androidx.annotation.NonNull ImageView btnVsList, @androidx.annotation.NonNull LinearLayout demandHouseLayout,
      @androidx.annotation.NonNull LinearLayout emptyHint, @androidx.annotation.NonNull ScrollView emptyLayout,
      @androidx.annotation.NonNull LinearLayout errorHint, @androidx.annotation.NonNull FontTextView iconVsCount,
      @androidx.annotation.NonNull ListView listView,
      @androidx.annotation.NonNull LoadMoreListViewContainer loadMoreContainer,
      @androidx.annotation.NonNull HouseListMenu menuView,
      @androidx.annotation.NonNull LinearLayout recommendHouseList,
      @androidx.annotation.NonNull LinearLayout recommendLayout,
      @androidx.annotation.NonNull PtrFrameLayout refreshLayout, @androidx.annotation.NonNull FontTextView hintText,
      @androidx.annotation.NonNull FontTextView tvDemandHouseCount) {
    this.root = root;
    this.addDemandLayout = addDemandLayout;
    this.btnEmpty = btnEmpty;
    this.btnVsList = btnVsList;
    this.demandHouseLayout = demandHouseLayout;
    this.emptyHint = emptyHint;
    this.emptyLayout = emptyLayout;
    this.errorHint = errorHint;
    this.iconVsCount = iconVsCount;
    this.listView = listView;
    this.loadMoreContainer = loadMoreContainer;
    this.menuView = menuView;
    this.recommendHouseList = recommendHouseList;
    this.recommendLayout = recommendLayout;
    this.refreshLayout = refreshLayout;
    this.hintText = hintText;
    this.tvDemandHouseCount = tvDemandHouseCount;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static FragmentHouseFavListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Same as calling the overload with a null parent and false: the root stays detached and has
    // no layout params from a container.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FragmentHouseFavListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the RelativeLayout root itself, while passing parent
    // still lets the inflater build layout params for it.
    View root = inflater.inflate(R.layout.fragment_house_fav_list, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FragmentHouseFavListBinding bind(@androidx.annotation.NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    // Each step sets id before its lookup, so a break from any step carries exactly the id that
    // failed. For example, if list_view is absent, the eight earlier lookups have succeeded, id
    // equals R.id.list_view, and the lookups from load_more_container onward never run.
    missingId: {
      id = R.id.add_demand_layout;
      LinearLayout addDemandLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (addDemandLayout == null) {
        break missingId;
      }

      id = R.id.btn_empty;
      FontTextView btnEmpty = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnEmpty == null) {
        break missingId;
      }

      id = R.id.btn_vs_list;
      ImageView btnVsList = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnVsList == null) {
        break missingId;
      }

      id = R.id.demand_house_layout;
      LinearLayout demandHouseLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (demandHouseLayout == null) {
        break missingId;
      }

      id = R.id.empty_hint;
      LinearLayout emptyHint = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (emptyHint == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      ScrollView emptyLayout = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.error_hint;
      LinearLayout errorHint = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (errorHint == null) {
        break missingId;
      }

      id = R.id.icon_vs_count;
      FontTextView iconVsCount = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (iconVsCount == null) {
        break missingId;
      }

      id = R.id.list_view;
      ListView listView = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.load_more_container;
      // Custom view types are cast like the platform ones, so a view found at this id but of
      // another class causes ClassCastException, not the missing-view error.
      LoadMoreListViewContainer loadMoreContainer = (LoadMoreListViewContainer) ViewBindings.findChildViewById(rootView, id);
      if (loadMoreContainer == null) {
        break missingId;
      }

      id = R.id.menu_view;
      HouseListMenu menuView = (HouseListMenu) ViewBindings.findChildViewById(rootView, id);
      if (menuView == null) {
        break missingId;
      }

      id = R.id.recommend_house_list;
      LinearLayout recommendHouseList = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (recommendHouseList == null) {
        break missingId;
      }

      id = R.id.recommend_layout;
      LinearLayout recommendLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (recommendLayout == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      PtrFrameLayout refreshLayout = (PtrFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Unlike every other lookup in bind, this id comes from butterknife.R rather than the app's
      // R, and its resource name is what the error below reports if the view is missing.
      id = butterknife.R.id.B;
      FontTextView hintText = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.tv_demand_house_count;
      FontTextView tvDemandHouseCount = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDemandHouseCount == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout; otherwise this cast throws ClassCastException after all
      // sixteen lookups have already succeeded.
      return new FragmentHouseFavListBinding((RelativeLayout) rootView, addDemandLayout, btnEmpty,
          btnVsList, demandHouseLayout, emptyHint, emptyLayout, errorHint, iconVsCount, listView,
          loadMoreContainer, menuView, recommendHouseList, recommendLayout, refreshLayout, hintText,
          tvDemandHouseCount);
    }
    // This is reached only through a break, so id is the first failed lookup in bind's order,
    // which checks hintText before tvDemandHouseCount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
