/*
 * Wraps the activity_new_house_index2 layout in one object holding typed references to its
 * RelativeLayout root and twenty-nine required descendants, one of which is stored as a nested
 * binding. inflate builds the view tree and passes its root to bind; bind looks every ID up in a
 * fixed order and stops at the first absent one, so an instance exists only when all are present.
 * The fields are final, so a replaced view means binding again rather than reassigning.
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

import com.peldavik.base.ui.view.ScrollViewEx;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.ui.view.loadmore.LoadMoreListViewContainer;
import com.peldavik.common.view.widget.SearchTopBar;
import com.peldavik.house.R;
import com.peldavik.house.secondhouse.BelongCommunitySignInfoView;
import com.peldavik.house.secondhouse.FastScreeningView;
import com.peldavik.house.secondhouse.HouseListMenu;
import com.peldavik.house.ui.view.filtersView.FilterDropDownSelectView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public final class NewHouseIndexBinding implements ViewBinding {
  /**
   * Private so the root is reached only through getRoot(), which returns it typed as
   * RelativeLayout instead of the View the ViewBinding interface declares.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnAddDemandInList;

  @NonNull
  public final BelongCommunitySignInfoView communityInfoSearched;

  @NonNull
  public final ImageView defaultTopBanner;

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
  public final ImageView iconBackTop;

  @NonNull
  public final ImageView iconMapFind;

  @NonNull
  public final LinearLayout llFourFeatures;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LoadMoreListViewContainer loadMoreContainer;

  /**
   * Holds the binding of the included loading_dog_layout rather than the View found under that ID,
   * so its children are reached through this object's fields, not by lookups here.
   */
  @NonNull
  public final LoadingDogBinding loadingDogLayout;

  /**
   * mScroll, rlMsg, searchTopBar, tvRedNumPoint and tvSearch come from IDs spelled exactly like
   * the field names, while the other fields come from snake_case IDs such as house_list; renaming
   * an ID in the layout means changing the R.id reference in bind, not only the field.
   */
  @NonNull
  public final ScrollViewEx mScroll;

  @NonNull
  public final ImageView mivNoContent;

  @NonNull
  public final LinearLayout mllNoContent;

  @NonNull
  public final FontTextView mtvMsg;

  /**
   * Read from R.id.mtv__msg_remind, with a double underscore, so searching for mtv_msg_remind will
   * not find the ID.
   */
  @NonNull
  public final FontTextView mtvMsgRemind;

  @NonNull
  public final FontTextView mtvRetry;

  @NonNull
  public final PtrFrameLayout ptrLayout;

  @NonNull
  public final LinearLayout recommendHouseLayout;

  @NonNull
  public final ListView recommendHouseList;

  @NonNull
  public final HouseListMenu refreshListMenu;

  @NonNull
  public final RelativeLayout rlMsg;

  @NonNull
  public final SearchTopBar searchTopBar;

  @NonNull
  public final ImageView topBack;

  @NonNull
  public final TextView tvRedNumPoint;

  @NonNull
  public final TextView tvSearch;

  /**
   * Arguments are positional and several neighbours share a type, such as iconBackTop and
   * iconMapFind or mtvMsg, mtvMsgRemind and mtvRetry, so swapping them still compiles but leaves
   * fields pointing at the wrong views; keep the parameters, the assignments and the call in bind
   * in the same order.
   */
  private NewHouseIndexBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnAddDemandInList, @NonNull BelongCommunitySignInfoView communityInfoSearched,
      @NonNull ImageView defaultTopBanner, @NonNull LinearLayout demandHintLayout,
      @NonNull FastScreeningView fastScreeningView,
      @NonNull FilterDropDownSelectView filterDropDownSelectView,
      @NonNull RelativeLayout headerLayout, @NonNull ListView houseList,
      @NonNull ImageView iconBackTop, @NonNull ImageView iconMapFind,
      @NonNull LinearLayout llFourFeatures, @NonNull LinearLayout llSearch,
      @NonNull LoadMoreListViewContainer loadMoreContainer,
      @NonNull LoadingDogBinding loadingDogLayout, @NonNull ScrollViewEx mScroll,
      @NonNull ImageView mivNoContent, @NonNull LinearLayout mllNoContent,
      @NonNull FontTextView mtvMsg, @NonNull FontTextView mtvMsgRemind,
      @NonNull FontTextView mtvRetry, @NonNull PtrFrameLayout ptrLayout,
      @NonNull LinearLayout recommendHouseLayout, @NonNull ListView recommendHouseList,
      @NonNull HouseListMenu refreshListMenu, @NonNull RelativeLayout rlMsg,
      @NonNull SearchTopBar searchTopBar, @NonNull ImageView topBack,
      @NonNull TextView tvRedNumPoint, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.btnAddDemandInList = btnAddDemandInList;
    this.communityInfoSearched = communityInfoSearched;
    this.defaultTopBanner = defaultTopBanner;
    this.demandHintLayout = demandHintLayout;
    this.fastScreeningView = fastScreeningView;
    this.filterDropDownSelectView = filterDropDownSelectView;
    this.headerLayout = headerLayout;
    this.houseList = houseList;
    this.iconBackTop = iconBackTop;
    this.iconMapFind = iconMapFind;
    this.llFourFeatures = llFourFeatures;
    this.llSearch = llSearch;
    this.loadMoreContainer = loadMoreContainer;
    this.loadingDogLayout = loadingDogLayout;
    this.mScroll = mScroll;
    this.mivNoContent = mivNoContent;
    this.mllNoContent = mllNoContent;
    this.mtvMsg = mtvMsg;
    this.mtvMsgRemind = mtvMsgRemind;
    this.mtvRetry = mtvRetry;
    this.ptrLayout = ptrLayout;
    this.recommendHouseLayout = recommendHouseLayout;
    this.recommendHouseList = recommendHouseList;
    this.refreshListMenu = refreshListMenu;
    this.rlMsg = rlMsg;
    this.searchTopBar = searchTopBar;
    this.topBack = topBack;
    this.tvRedNumPoint = tvRedNumPoint;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewHouseIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes produce no LayoutParams, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewHouseIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the layout root instead of parent, while
    // a non-null parent still supplies LayoutParams; since addView is called by hand,
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_new_house_index2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewHouseIndexBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Every null check breaks out of this labelled block to the throw below, skipping the return;
    // because the lookups run in the listed order, if both header_layout and ptr_layout are
    // missing, id still holds R.id.header_layout at the break, and that name goes into the
    // message.
    missingId: {
      id = R.id.btn_add_demand_in_list;
      // findChildViewById is generic, so each result is cast to the declared local type on
      // assignment; a view of another class under that ID throws ClassCastException instead of
      // reaching the null check.
      LinearLayout btnAddDemandInList = ViewBindings.findChildViewById(rootView, id);
      if (btnAddDemandInList == null) {
        break missingId;
      }

      id = R.id.community_info_searched;
      BelongCommunitySignInfoView communityInfoSearched = ViewBindings.findChildViewById(rootView, id);
      if (communityInfoSearched == null) {
        break missingId;
      }

      id = R.id.default_top_banner;
      ImageView defaultTopBanner = ViewBindings.findChildViewById(rootView, id);
      if (defaultTopBanner == null) {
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
      FilterDropDownSelectView filterDropDownSelectView = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.icon_back_top;
      ImageView iconBackTop = ViewBindings.findChildViewById(rootView, id);
      if (iconBackTop == null) {
        break missingId;
      }

      id = R.id.icon_map_find;
      ImageView iconMapFind = ViewBindings.findChildViewById(rootView, id);
      if (iconMapFind == null) {
        break missingId;
      }

      id = R.id.ll_four_features;
      LinearLayout llFourFeatures = ViewBindings.findChildViewById(rootView, id);
      if (llFourFeatures == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.load_more_container;
      LoadMoreListViewContainer loadMoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreContainer == null) {
        break missingId;
      }

      id = R.id.loading_dog_layout;
      // The included layout is first found as a plain View and only then wrapped, since the field
      // stores a binding object rather than a view.
      View loadingDogLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingDogLayout == null) {
        break missingId;
      }
      // This wrap runs before the remaining lookups, so it happens even when a later ID is missing
      // and bind ends in the throw.
      LoadingDogBinding binding_loadingDogLayout = LoadingDogBinding.bind(loadingDogLayout);

      id = R.id.mScroll;
      ScrollViewEx mScroll = ViewBindings.findChildViewById(rootView, id);
      if (mScroll == null) {
        break missingId;
      }

      id = R.id.miv_no_content;
      ImageView mivNoContent = ViewBindings.findChildViewById(rootView, id);
      if (mivNoContent == null) {
        break missingId;
      }

      id = R.id.mll_no_content;
      LinearLayout mllNoContent = ViewBindings.findChildViewById(rootView, id);
      if (mllNoContent == null) {
        break missingId;
      }

      id = R.id.mtv_msg;
      FontTextView mtvMsg = ViewBindings.findChildViewById(rootView, id);
      if (mtvMsg == null) {
        break missingId;
      }

      id = R.id.mtv__msg_remind;
      FontTextView mtvMsgRemind = ViewBindings.findChildViewById(rootView, id);
      if (mtvMsgRemind == null) {
        break missingId;
      }

      id = R.id.mtv_retry;
      FontTextView mtvRetry = ViewBindings.findChildViewById(rootView, id);
      if (mtvRetry == null) {
        break missingId;
      }

      id = R.id.ptr_layout;
      PtrFrameLayout ptrLayout = ViewBindings.findChildViewById(rootView, id);
      if (ptrLayout == null) {
        break missingId;
      }

      id = R.id.recommend_house_layout;
      LinearLayout recommendHouseLayout = ViewBindings.findChildViewById(rootView, id);
      if (recommendHouseLayout == null) {
        break missingId;
      }

      id = R.id.recommend_house_list;
      ListView recommendHouseList = ViewBindings.findChildViewById(rootView, id);
      if (recommendHouseList == null) {
        break missingId;
      }

      id = R.id.refresh_list_menu;
      HouseListMenu refreshListMenu = ViewBindings.findChildViewById(rootView, id);
      if (refreshListMenu == null) {
        break missingId;
      }

      id = R.id.rlMsg;
      RelativeLayout rlMsg = ViewBindings.findChildViewById(rootView, id);
      if (rlMsg == null) {
        break missingId;
      }

      id = R.id.searchTopBar;
      SearchTopBar searchTopBar = ViewBindings.findChildViewById(rootView, id);
      if (searchTopBar == null) {
        break missingId;
      }

      id = R.id.top_back;
      ImageView topBack = ViewBindings.findChildViewById(rootView, id);
      if (topBack == null) {
        break missingId;
      }

      id = R.id.tvRedNumPoint;
      TextView tvRedNumPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvRedNumPoint == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Reached only when all twenty-nine lookups succeeded; the cast requires the root to be a
      // RelativeLayout, or ClassCastException replaces the missing-view error.
      return new NewHouseIndexBinding((RelativeLayout) rootView, btnAddDemandInList,
          communityInfoSearched, defaultTopBanner, demandHintLayout, fastScreeningView,
          filterDropDownSelectView, headerLayout, houseList, iconBackTop, iconMapFind,
          llFourFeatures, llSearch, loadMoreContainer, binding_loadingDogLayout, mScroll,
          mivNoContent, mllNoContent, mtvMsg, mtvMsgRemind, mtvRetry, ptrLayout,
          recommendHouseLayout, recommendHouseList, refreshListMenu, rlMsg, searchTopBar, topBack,
          tvRedNumPoint, tvSearch);
    }
    // getResourceName turns the integer ID into package:type/entry form, for example
    // <package>:id/header_layout, and throws Resources.NotFoundException for an ID that is not a
    // known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
