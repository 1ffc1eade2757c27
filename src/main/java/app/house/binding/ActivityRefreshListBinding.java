/*
 * Holds direct references to the views of the activity_refresh_list layout, so callers reach them
 * without repeated id searches. inflate creates the layout and hands its root to bind. bind looks
 * up each required child by id in a fixed order and either builds the binding with all of them or
 * throws, naming the first id it could not find. The root must be a RelativeLayout. The view found
 * under loading_dog_layout is wrapped in its own LoadingDogBinding rather than stored as a plain
 * View. All fields are final, so a binding never changes after bind returns.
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
import com.peldavik.house.secondhouse.HouseListMenu;
import com.peldavik.house.ui.view.filtersView.FilterDropDownSelectView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public final class ActivityRefreshListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; typed RelativeLayout because bind casts the
   * root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FilterDropDownSelectView filterDropDownSelectView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ListView houseList;

  @NonNull
  public final ImageView iconMapFind;

  @NonNull
  public final LoadMoreListViewContainer loadMoreContainer;

  /**
   * Nested binding built from the view found under loading_dog_layout; code that needs that part
   * of the screen goes through this object.
   */
  @NonNull
  public final LoadingDogBinding loadingDogLayout;

  @NonNull
  public final ImageView noContentImage;

  @NonNull
  public final LinearLayout noContentLayout;

  @NonNull
  public final FontTextView msgText;

  @NonNull
  public final FontTextView msgRemindText;

  @NonNull
  public final FontTextView retryText;

  @NonNull
  public final PtrFrameLayout ptrLayout;

  @NonNull
  public final LinearLayout recommendHouseLayout;

  @NonNull
  public final ListView recommendHouseList;

  @NonNull
  public final HouseListMenu refreshListMenu;

  @NonNull
  public final SearchTopBar searchTopBar;

  private ActivityRefreshListBinding(@NonNull RelativeLayout rootView,
      @NonNull FilterDropDownSelectView filterDropDownSelectView,
      @NonNull LinearLayout headerLayout, @NonNull ListView houseList,
      @NonNull ImageView iconMapFind, @NonNull LoadMoreListViewContainer loadMoreContainer,
      @NonNull LoadingDogBinding loadingDogLayout, @NonNull ImageView noContentImage,
      @NonNull LinearLayout noContentLayout, @NonNull FontTextView msgText,
      @NonNull FontTextView msgRemindText, @NonNull FontTextView retryText,
      @NonNull PtrFrameLayout ptrLayout, @NonNull LinearLayout recommendHouseLayout,
      @NonNull ListView recommendHouseList, @NonNull HouseListMenu refreshListMenu,
      @NonNull SearchTopBar searchTopBar) {
    // Only stores the references; every existence check happens in bind, the one caller of this
    // private constructor.
    this.rootView = rootView;
    this.filterDropDownSelectView = filterDropDownSelectView;
    this.headerLayout = headerLayout;
    this.houseList = houseList;
    this.iconMapFind = iconMapFind;
    this.loadMoreContainer = loadMoreContainer;
    this.loadingDogLayout = loadingDogLayout;
    this.noContentImage = noContentImage;
    this.noContentLayout = noContentLayout;
    this.msgText = msgText;
    this.msgRemindText = msgRemindText;
    this.retryText = retryText;
    this.ptrLayout = ptrLayout;
    this.recommendHouseLayout = recommendHouseLayout;
    this.recommendHouseList = recommendHouseList;
    this.refreshListMenu = refreshListMenu;
    this.searchTopBar = searchTopBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRefreshListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater has no container from which to build layout parameters
    // for the root, and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRefreshListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create layout parameters suited to it, but attach
    // is false so the add happens only in the step below; attaching here as well would add the
    // same view twice.
    View root = inflater.inflate(R.layout.activity_refresh_list, parent, false);
    // A true attachToParent needs a non-null parent, because parent.addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The bound root is the inflated view itself, whether or not it was added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityRefreshListBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the error can name the missing view.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below, so reaching the
    // return means every view was found. Lookups run in a fixed order. For example, if both
    // house_list and ptr_layout are absent, the message names house_list, because it is checked
    // first.
    missingId: {
      id = R.id.filterDropDownSelectView;
      FilterDropDownSelectView filterDropDownSelectView = ViewBindings.findChildViewById(rootView, id);
      if (filterDropDownSelectView == null) {
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.load_more_container;
      LoadMoreListViewContainer loadMoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreContainer == null) {
        break missingId;
      }

      id = R.id.loading_dog_layout;
      // Fetched as a plain View; LoadingDogBinding.bind then builds the nested binding from it,
      // and that result is what the field holds.
      View loadingDogLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingDogLayout == null) {
        break missingId;
      }
      LoadingDogBinding binding_loadingDogLayout = LoadingDogBinding.bind(loadingDogLayout);

      id = R.id.miv_no_content;
      ImageView noContentImage = ViewBindings.findChildViewById(rootView, id);
      if (noContentImage == null) {
        break missingId;
      }

      id = R.id.mll_no_content;
      LinearLayout noContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (noContentLayout == null) {
        break missingId;
      }

      id = R.id.mtv_msg;
      FontTextView msgText = ViewBindings.findChildViewById(rootView, id);
      if (msgText == null) {
        break missingId;
      }

      id = R.id.mtv__msg_remind;
      FontTextView msgRemindText = ViewBindings.findChildViewById(rootView, id);
      if (msgRemindText == null) {
        break missingId;
      }

      id = R.id.mtv_retry;
      FontTextView retryText = ViewBindings.findChildViewById(rootView, id);
      if (retryText == null) {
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

      id = R.id.searchTopBar;
      SearchTopBar searchTopBar = ViewBindings.findChildViewById(rootView, id);
      if (searchTopBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout, even when
      // every child was found.
      return new ActivityRefreshListBinding((RelativeLayout) rootView, filterDropDownSelectView,
          headerLayout, houseList, iconMapFind, loadMoreContainer, binding_loadingDogLayout,
          noContentImage, noContentLayout, msgText, msgRemindText, retryText, ptrLayout,
          recommendHouseLayout, recommendHouseList, refreshListMenu, searchTopBar);
    }
    // Turns the numeric id of the first failed lookup into its package:type/entry resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
