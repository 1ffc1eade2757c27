/*
 * Binds the second-house list screen layout: a RelativeLayout root with ten required children,
 * among them a search top bar, filter and quick-screening views, a refresh layout, a ListView and
 * several buttons and containers. The inflate overloads build the tree and pass it to bind. bind
 * resolves each child by id in a fixed order, stops at the first one not found and throws with its
 * resource name. Only when all ten resolve does it call the private constructor. Callers then
 * reach the views through the public final fields and the root through getRoot.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.peldavik.common.view.widget.SearchTopBar;
import com.peldavik.house.R;
import com.peldavik.house.secondhouse.BelongCommunitySignInfoView;
import com.peldavik.house.secondhouse.FastScreeningView;
import com.peldavik.house.ui.view.filtersView.FilterDropDownSelectView;

public final class FragmentSecondHouseListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnAddDemandInList;

  @NonNull
  public final BelongCommunitySignInfoView communityInfoSearched;

  @NonNull
  public final LinearLayout demandHintLayout;

  @NonNull
  public final FastScreeningView fastScreeningView;

  @NonNull
  public final FilterDropDownSelectView filterDropDownSelectView;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ListView houseList;

  @NonNull
  public final ImageView iconMapFind;

  @NonNull
  public final SearchTopBar searchTopBar;

  @NonNull
  public final SmartRefreshLayout srlContent;

  /**
   * Private, so every instance comes from bind, which guarantees each field is a non-null view
   * found under the root.
   */
  private FragmentSecondHouseListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnAddDemandInList,
      @NonNull BelongCommunitySignInfoView communityInfoSearched,
      @NonNull LinearLayout demandHintLayout, @NonNull FastScreeningView fastScreeningView,
      @NonNull FilterDropDownSelectView filterDropDownSelectView,
      @NonNull RelativeLayout headerLayout, @NonNull ListView houseList,
      @NonNull ImageView iconMapFind, @NonNull SearchTopBar searchTopBar,
      @NonNull SmartRefreshLayout srlContent) {
    this.rootView = rootView;
    this.btnAddDemandInList = btnAddDemandInList;
    this.communityInfoSearched = communityInfoSearched;
    this.demandHintLayout = demandHintLayout;
    this.fastScreeningView = fastScreeningView;
    this.filterDropDownSelectView = filterDropDownSelectView;
    this.headerLayout = headerLayout;
    this.houseList = houseList;
    this.iconMapFind = iconMapFind;
    this.searchTopBar = searchTopBar;
    this.srlContent = srlContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root carries no container layout params and stays detached.
   */
  @NonNull
  public static FragmentSecondHouseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecondHouseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, with parent used only for layout params. With attachToParent true
    // a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_second_house_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecondHouseListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // Each null result jumps past the return straight to the throw, so ids after the failing one
    // are never looked up. For example, if btn_add_demand_in_list and community_info_searched
    // resolve but demand_hint_layout does not, id is left at R.id.demand_hint_layout and the
    // message names it.
    missingId: {
      id = R.id.btn_add_demand_in_list;
      // findChildViewById searches the descendants of rootView, so the root itself is not matched
      // against a required id.
      LinearLayout btnAddDemandInList = ViewBindings.findChildViewById(rootView, id);
      if (btnAddDemandInList == null) {
        break missingId;
      }

      id = R.id.community_info_searched;
      BelongCommunitySignInfoView communityInfoSearched = ViewBindings.findChildViewById(rootView,
          id);
      if (communityInfoSearched == null) {
        break missingId;
      }

      id = R.id.demand_hint_layout;
      LinearLayout demandHintLayout = ViewBindings.findChildViewById(rootView, id);
      if (demandHintLayout == null) {
        break missingId;
      }

      id = R.id.fast_screening_view;
      FastScreeningView fastScreeningView = ViewBindings.findChildViewById(rootView, id);
      if (fastScreeningView == null) {
        break missingId;
      }

      id = R.id.filter_drop_down_select_view;
      FilterDropDownSelectView filterDropDownSelectView = ViewBindings.findChildViewById(rootView,
          id);
      if (filterDropDownSelectView == null) {
        break missingId;
      }

      id = R.id.header_layout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.house_list;
      ListView houseList = ViewBindings.findChildViewById(rootView, id);
      if (houseList == null) {
        break missingId;
      }

      id = R.id.icon_map_find;
      ImageView iconMapFind = ViewBindings.findChildViewById(rootView, id);
      if (iconMapFind == null) {
        break missingId;
      }

      id = R.id.searchTopBar;
      SearchTopBar searchTopBar = ViewBindings.findChildViewById(rootView, id);
      if (searchTopBar == null) {
        break missingId;
      }

      id = R.id.srlContent;
      SmartRefreshLayout srlContent = ViewBindings.findChildViewById(rootView, id);
      if (srlContent == null) {
        break missingId;
      }

      // The root is cast only after all ten lookups, so a wrong root type surfaces as
      // ClassCastException only when every child exists.
      return new FragmentSecondHouseListBinding((RelativeLayout) rootView, btnAddDemandInList,
          communityInfoSearched, demandHintLayout, fastScreeningView, filterDropDownSelectView,
          headerLayout, houseList, iconMapFind, searchTopBar, srlContent);
    }
    // Turns the id left by the failing lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
