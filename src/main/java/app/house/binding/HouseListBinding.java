/*
 * Gives typed access to the views of the activity_house_list layout: a ListView inside a
 * LoadMoreListViewContainer and a PtrFrameLayout, filter and screening views, an empty-content
 * group with message and retry texts, and an included loading layout wrapped in its own binding.
 * Both inflate overloads inflate without attaching and then call bind. bind resolves eighteen
 * children by id in a fixed order and constructs the binding only when every one is present. The
 * first absent id stops the search and is reported in a NullPointerException, so a returned
 * binding never holds a null reference.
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

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.ui.view.loadmore.LoadMoreListViewContainer;
import com.peldavik.common.view.widget.SearchTopBar;
import com.peldavik.house.R;
import com.peldavik.house.secondhouse.BelongCommunitySignInfoView;
import com.peldavik.house.secondhouse.FastScreeningView;
import com.peldavik.house.secondhouse.HouseListMenu;
import com.peldavik.house.ui.view.filtersView.FilterDropDownSelectView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public final class HouseListBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root it receives to RelativeLayout, so a layout with a
   * different top view fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addDemandLayout;

  @NonNull
  public final BelongCommunitySignInfoView communityInfoView;

  @NonNull
  public final LinearLayout demandHintLayout;

  @NonNull
  public final FastScreeningView fastScreeningView;

  @NonNull
  public final FilterDropDownSelectView filterDropDownView;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ListView houseList;

  @NonNull
  public final ImageView mapFindIcon;

  @NonNull
  public final LoadMoreListViewContainer loadMoreContainer;

  /**
   * Unlike the other fields, this holds a binding built from the view found at loading_dog_layout
   * rather than the view itself, so the children of that included layout are reached through it.
   */
  @NonNull
  public final LoadingDogBinding loadingDogBinding;

  @NonNull
  public final ImageView noContentIcon;

  @NonNull
  public final LinearLayout noContentLayout;

  @NonNull
  public final FontTextView messageText;

  @NonNull
  public final FontTextView messageRemindText;

  @NonNull
  public final FontTextView retryText;

  @NonNull
  public final PtrFrameLayout refreshLayout;

  @NonNull
  public final HouseListMenu refreshListMenu;

  @NonNull
  public final SearchTopBar searchBar;

  /**
   * Parameters come in the same order as the arguments in bind. Several share a type (three
   * FontTextViews, three LinearLayouts, two ImageViews), so swapping two of them would still
   * compile but would wire the wrong views to the fields.
   */
  private HouseListBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout addDemandLayout,
      @NonNull BelongCommunitySignInfoView communityInfoView,
      @NonNull LinearLayout demandHintLayout, @NonNull FastScreeningView fastScreeningView,
      @NonNull FilterDropDownSelectView filterDropDownView, @NonNull RelativeLayout headerLayout,
      @NonNull ListView houseList, @NonNull ImageView mapFindIcon,
      @NonNull LoadMoreListViewContainer loadMoreContainer,
      @NonNull LoadingDogBinding loadingDogBinding, @NonNull ImageView noContentIcon,
      @NonNull LinearLayout noContentLayout, @NonNull FontTextView messageText,
      @NonNull FontTextView messageRemindText, @NonNull FontTextView retryText,
      @NonNull PtrFrameLayout refreshLayout, @NonNull HouseListMenu refreshListMenu,
      @NonNull SearchTopBar searchBar) {
    this.rootView = rootView;
    this.addDemandLayout = addDemandLayout;
    this.communityInfoView = communityInfoView;
    this.demandHintLayout = demandHintLayout;
    this.fastScreeningView = fastScreeningView;
    this.filterDropDownView = filterDropDownView;
    this.headerLayout = headerLayout;
    this.houseList = houseList;
    this.mapFindIcon = mapFindIcon;
    this.loadMoreContainer = loadMoreContainer;
    this.loadingDogBinding = loadingDogBinding;
    this.noContentIcon = noContentIcon;
    this.noContentLayout = noContentLayout;
    this.messageText = messageText;
    this.messageRemindText = messageRemindText;
    this.retryText = retryText;
    this.refreshLayout = refreshLayout;
    this.refreshListMenu = refreshListMenu;
    this.searchBar = searchBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HouseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HouseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes this call return the new root; parent only supplies layout
    // parameters. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_house_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HouseListBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the error.
    int id;
    // Each step sets id before searching, so when a break leaves the block, id names the view that
    // was missing. For example, if header_layout is absent, the five lookups before it have
    // succeeded, header_layout is reported, and the twelve lookups after it are never tried.
    missingId: {
      id = R.id.btn_add_demand_in_list;
      LinearLayout addDemandLayout = ViewBindings.findChildViewById(rootView, id);
      if (addDemandLayout == null) {
        break missingId;
      }

      id = R.id.community_info_searched;
      BelongCommunitySignInfoView communityInfoView = ViewBindings.findChildViewById(rootView, id);
      if (communityInfoView == null) {
        break missingId;
      }

      id = R.id.demand_hint_layout;
      LinearLayout demandHintLayout = ViewBindings.findChildViewById(rootView, id);
      if (demandHintLayout == null) {
        break missingId;
      }

      id = R.id.fastScreeningView;
      FastScreeningView fastScreeningView = ViewBindings.findChildViewById(rootView, id);
      if (fastScreeningView == null) {
        break missingId;
      }

      id = R.id.filterDropDownView;
      FilterDropDownSelectView filterDropDownView = ViewBindings.findChildViewById(rootView, id);
      if (filterDropDownView == null) {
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
      ImageView mapFindIcon = ViewBindings.findChildViewById(rootView, id);
      if (mapFindIcon == null) {
        break missingId;
      }

      id = R.id.load_more_container;
      LoadMoreListViewContainer loadMoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreContainer == null) {
        break missingId;
      }

      id = R.id.loading_dog_layout;
      // This is found as a plain View because only the included layout's root is needed here. The
      // null check comes before LoadingDogBinding.bind, so a missing include is reported under
      // loading_dog_layout.
      View loadingDog = ViewBindings.findChildViewById(rootView, id);
      if (loadingDog == null) {
        break missingId;
      }
      // The nested binding, not the raw view, is what the loadingDogBinding field stores.
      LoadingDogBinding loadingDogBinding = LoadingDogBinding.bind(loadingDog);

      id = R.id.miv_no_content;
      ImageView noContentIcon = ViewBindings.findChildViewById(rootView, id);
      if (noContentIcon == null) {
        break missingId;
      }

      id = R.id.mll_no_content;
      LinearLayout noContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (noContentLayout == null) {
        break missingId;
      }

      id = R.id.mtv_msg;
      FontTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.mtv__msg_remind;
      FontTextView messageRemindText = ViewBindings.findChildViewById(rootView, id);
      if (messageRemindText == null) {
        break missingId;
      }

      id = R.id.mtv_retry;
      FontTextView retryText = ViewBindings.findChildViewById(rootView, id);
      if (retryText == null) {
        break missingId;
      }

      id = R.id.ptr_layout;
      PtrFrameLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.refresh_list_menu;
      HouseListMenu refreshListMenu = ViewBindings.findChildViewById(rootView, id);
      if (refreshListMenu == null) {
        break missingId;
      }

      id = R.id.searchTopBar;
      SearchTopBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a RelativeLayout; every argument at this point
      // has passed its null check.
      return new HouseListBinding((RelativeLayout) rootView, addDemandLayout, communityInfoView,
          demandHintLayout, fastScreeningView, filterDropDownView, headerLayout, houseList,
          mapFindIcon, loadMoreContainer, loadingDogBinding, noContentIcon, noContentLayout,
          messageText, messageRemindText, retryText, refreshLayout, refreshListMenu, searchBar);
    }
    // getResourceName returns the full package:type/entry name, so if ptr_layout is missing, for
    // example, the message ends with the entry ptr_layout under the id type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
