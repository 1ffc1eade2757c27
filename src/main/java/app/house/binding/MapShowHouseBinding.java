/*
 * Gives typed access to the views of the activity_map_show_house layout, whose root is a
 * DrawerLayout. Callers either inflate the layout through one of the inflate overloads or wrap an
 * existing tree with bind; both paths end in bind. bind looks up 29 children by id in a fixed
 * order and only then calls the private constructor. The first missing child aborts the binding
 * with an exception naming its resource id, so a returned instance has every field set. The drawer
 * field is not looked up, because it is the root itself.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.peldavik.base.ui.view.InterceptLinearLayout;
import com.peldavik.base.ui.view.PathView;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.base.ui.view.slidinguppanel.SlidingUpPanelLayout;
import com.peldavik.house.R;
import com.peldavik.house.ui.refreshlist.BaseRefreshListMenu;

/**
 * Every public field is final and set once in the constructor, so the references cannot be swapped
 * after binding, though the views they point at stay live and mutable.
 */
public final class MapShowHouseBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; the same object is also public as drawer.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ImageView adImage;

  /**
   * auctionHouseFilter, houseFilter and newHouseFilter are three separate FrameLayouts, and the
   * binding does nothing to choose among them.
   */
  @NonNull
  public final FrameLayout auctionHouseFilter;

  @NonNull
  public final ImageView btnCloseToast;

  @NonNull
  public final InterceptLinearLayout dragView;

  @NonNull
  public final LinearLayout drawAreaHint;

  /**
   * Refers to the very same DrawerLayout as rootView, because bind casts the root instead of
   * searching for it.
   */
  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final FontTextView filterParams;

  @NonNull
  public final ImageView hotBusiness;

  @NonNull
  public final FrameLayout houseFilter;

  @NonNull
  public final ImageView icDrawArea;

  @NonNull
  public final ImageView icDrawAreaClose;

  @NonNull
  public final ImageView icLocation;

  @NonNull
  public final ImageView icSubway;

  @NonNull
  public final ImageView iconClean;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivMiddle;

  @NonNull
  public final ImageView ivRight2;

  @NonNull
  public final FrameLayout mapContainer;

  /**
   * Typed as a plain LinearLayout, so only LinearLayout methods are available on it without a
   * cast.
   */
  @NonNull
  public final LinearLayout navigation;

  @NonNull
  public final FrameLayout newHouseFilter;

  /**
   * This field, not navigation, carries the NavigationView type in this layout.
   */
  @NonNull
  public final NavigationView panelTitleBar;

  @NonNull
  public final BaseRefreshListMenu panelTvOption;

  @NonNull
  public final RelativeLayout panelView;

  @NonNull
  public final PathView pathView;

  @NonNull
  public final FrameLayout signCenterLayout;

  @NonNull
  public final ImageView signIcon;

  @NonNull
  public final ImageView signListIcon;

  @NonNull
  public final SlidingUpPanelLayout slidingLayout;

  @NonNull
  public final TabLayout tlHouseType;

  @NonNull
  public final FontTextView totalHint;

  /**
   * Private so that instances come only from bind, which has already checked that no argument is
   * null; the constructor only stores references and does no checks of its own.
   */
  private MapShowHouseBinding(@NonNull DrawerLayout rootView, @NonNull ImageView adImage,
      @NonNull FrameLayout auctionHouseFilter, @NonNull ImageView btnCloseToast,
      @NonNull InterceptLinearLayout dragView, @NonNull LinearLayout drawAreaHint,
      @NonNull DrawerLayout drawer, @NonNull FontTextView filterParams,
      @NonNull ImageView hotBusiness, @NonNull FrameLayout houseFilter,
      @NonNull ImageView icDrawArea, @NonNull ImageView icDrawAreaClose,
      @NonNull ImageView icLocation, @NonNull ImageView icSubway, @NonNull ImageView iconClean,
      @NonNull ImageView ivLeft, @NonNull ImageView ivMiddle, @NonNull ImageView ivRight2,
      @NonNull FrameLayout mapContainer, @NonNull LinearLayout navigation,
      @NonNull FrameLayout newHouseFilter, @NonNull NavigationView panelTitleBar,
      @NonNull BaseRefreshListMenu panelTvOption, @NonNull RelativeLayout panelView,
      @NonNull PathView pathView, @NonNull FrameLayout signCenterLayout,
      @NonNull ImageView signIcon, @NonNull ImageView signListIcon,
      @NonNull SlidingUpPanelLayout slidingLayout, @NonNull TabLayout tlHouseType,
      @NonNull FontTextView totalHint) {
    this.rootView = rootView;
    this.adImage = adImage;
    this.auctionHouseFilter = auctionHouseFilter;
    this.btnCloseToast = btnCloseToast;
    this.dragView = dragView;
    this.drawAreaHint = drawAreaHint;
    this.drawer = drawer;
    this.filterParams = filterParams;
    this.hotBusiness = hotBusiness;
    this.houseFilter = houseFilter;
    this.icDrawArea = icDrawArea;
    this.icDrawAreaClose = icDrawAreaClose;
    this.icLocation = icLocation;
    this.icSubway = icSubway;
    this.iconClean = iconClean;
    this.ivLeft = ivLeft;
    this.ivMiddle = ivMiddle;
    this.ivRight2 = ivRight2;
    this.mapContainer = mapContainer;
    this.navigation = navigation;
    this.newHouseFilter = newHouseFilter;
    this.panelTitleBar = panelTitleBar;
    this.panelTvOption = panelTvOption;
    this.panelView = panelView;
    this.pathView = pathView;
    this.signCenterLayout = signCenterLayout;
    this.signIcon = signIcon;
    this.signListIcon = signListIcon;
    this.slidingLayout = slidingLayout;
    this.tlHouseType = tlHouseType;
    this.totalHint = totalHint;
  }

  /**
   * Returns the DrawerLayout root, the same object held in drawer.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapShowHouseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the inflated tree detached and its root
    // layout params unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapShowHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the new root rather than parent; the
    // attach flag is honoured by the addView call below.
    View root = inflater.inflate(R.layout.activity_map_show_house, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so when attaching, the tree is already inside parent while the
    // lookups happen.
    return bind(root);
  }

  @NonNull
  public static MapShowHouseBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing child view can be reported by name.
    int id;
    // A labelled block: each break jumps straight past the return to the error path, so lookups
    // after a missing view are never attempted.
    missingId: {
      // Lookups follow the field order of the class, so when several views are missing, the
      // message names the one earliest in that order.
      id = R.id.ad_image;
      // findChildViewById is generic, so the cast to ImageView happens on assignment; a view of
      // another class under this id throws ClassCastException instead of reaching the null check.
      ImageView adImage = ViewBindings.findChildViewById(rootView, R.id.ad_image);
      if (adImage == null) {
        break missingId;
      }

      id = R.id.auction_house_filter;
      FrameLayout auctionHouseFilter =
          ViewBindings.findChildViewById(rootView, R.id.auction_house_filter);
      if (auctionHouseFilter == null) {
        break missingId;
      }

      id = R.id.btn_close_toast;
      ImageView btnCloseToast = ViewBindings.findChildViewById(rootView, R.id.btn_close_toast);
      if (btnCloseToast == null) {
        break missingId;
      }

      id = R.id.dragView;
      InterceptLinearLayout dragView = ViewBindings.findChildViewById(rootView, R.id.dragView);
      if (dragView == null) {
        break missingId;
      }

      id = R.id.draw_area_hint;
      LinearLayout drawAreaHint = ViewBindings.findChildViewById(rootView, R.id.draw_area_hint);
      if (drawAreaHint == null) {
        break missingId;
      }

      // No lookup and no id update here: findChildViewById searches only below the root, so the
      // root cannot be found that way and is cast directly. A root that is not a DrawerLayout
      // fails with ClassCastException.
      DrawerLayout drawer = (DrawerLayout) rootView;

      id = R.id.filter_params;
      FontTextView filterParams = ViewBindings.findChildViewById(rootView, R.id.filter_params);
      if (filterParams == null) {
        break missingId;
      }

      id = R.id.hot_business;
      ImageView hotBusiness = ViewBindings.findChildViewById(rootView, R.id.hot_business);
      if (hotBusiness == null) {
        break missingId;
      }

      id = R.id.house_filter;
      FrameLayout houseFilter = ViewBindings.findChildViewById(rootView, R.id.house_filter);
      if (houseFilter == null) {
        break missingId;
      }

      id = R.id.ic_draw_area;
      ImageView icDrawArea = ViewBindings.findChildViewById(rootView, R.id.ic_draw_area);
      if (icDrawArea == null) {
        break missingId;
      }

      id = R.id.ic_draw_area_close;
      ImageView icDrawAreaClose = ViewBindings.findChildViewById(rootView, R.id.ic_draw_area_close);
      if (icDrawAreaClose == null) {
        break missingId;
      }

      id = R.id.ic_location;
      ImageView icLocation = ViewBindings.findChildViewById(rootView, R.id.ic_location);
      if (icLocation == null) {
        break missingId;
      }

      id = R.id.ic_subway;
      ImageView icSubway = ViewBindings.findChildViewById(rootView, R.id.ic_subway);
      if (icSubway == null) {
        break missingId;
      }

      id = R.id.icon_clean;
      ImageView iconClean = ViewBindings.findChildViewById(rootView, R.id.icon_clean);
      if (iconClean == null) {
        break missingId;
      }

      id = R.id.ivLeft;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, R.id.ivLeft);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ivMiddle;
      ImageView ivMiddle = ViewBindings.findChildViewById(rootView, R.id.ivMiddle);
      if (ivMiddle == null) {
        break missingId;
      }

      id = R.id.ivRight2;
      ImageView ivRight2 = ViewBindings.findChildViewById(rootView, R.id.ivRight2);
      if (ivRight2 == null) {
        break missingId;
      }

      id = R.id.map_container;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, R.id.map_container);
      if (mapContainer == null) {
        break missingId;
      }

      // The same id name is typed differently across layouts, so this lookup succeeds only if the
      // view here is a LinearLayout.
      id = R.id.navigation;
      LinearLayout navigation = ViewBindings.findChildViewById(rootView, R.id.navigation);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.new_house_filter;
      FrameLayout newHouseFilter = ViewBindings.findChildViewById(rootView, R.id.new_house_filter);
      if (newHouseFilter == null) {
        break missingId;
      }

      id = R.id.panel_title_bar;
      NavigationView panelTitleBar = ViewBindings.findChildViewById(rootView, R.id.panel_title_bar);
      if (panelTitleBar == null) {
        break missingId;
      }

      id = R.id.panel_tv_option;
      BaseRefreshListMenu panelTvOption =
          ViewBindings.findChildViewById(rootView, R.id.panel_tv_option);
      if (panelTvOption == null) {
        break missingId;
      }

      id = R.id.panel_view;
      RelativeLayout panelView = ViewBindings.findChildViewById(rootView, R.id.panel_view);
      if (panelView == null) {
        break missingId;
      }

      id = R.id.path_view;
      PathView pathView = ViewBindings.findChildViewById(rootView, R.id.path_view);
      if (pathView == null) {
        break missingId;
      }

      id = R.id.sign_center_layout;
      FrameLayout signCenterLayout =
          ViewBindings.findChildViewById(rootView, R.id.sign_center_layout);
      if (signCenterLayout == null) {
        break missingId;
      }

      id = R.id.sign_icon;
      ImageView signIcon = ViewBindings.findChildViewById(rootView, R.id.sign_icon);
      if (signIcon == null) {
        break missingId;
      }

      id = R.id.sign_list_icon;
      ImageView signListIcon = ViewBindings.findChildViewById(rootView, R.id.sign_list_icon);
      if (signListIcon == null) {
        break missingId;
      }

      // findViewById is applied to each child in turn, so sliding_layout may sit at any depth, and
      // a repeated id resolves to the first match in child order.
      id = R.id.sliding_layout;
      SlidingUpPanelLayout slidingLayout =
          ViewBindings.findChildViewById(rootView, R.id.sliding_layout);
      if (slidingLayout == null) {
        break missingId;
      }

      id = R.id.tlHouseType;
      TabLayout tlHouseType = ViewBindings.findChildViewById(rootView, R.id.tlHouseType);
      if (tlHouseType == null) {
        break missingId;
      }

      id = R.id.total_hint;
      FontTextView totalHint = ViewBindings.findChildViewById(rootView, R.id.total_hint);
      if (totalHint == null) {
        break missingId;
      }

      // Reached only when all 29 lookups succeeded; the root is cast again here and is the same
      // object already stored in drawer.
      return new MapShowHouseBinding((DrawerLayout) rootView, adImage, auctionHouseFilter,
          btnCloseToast, dragView, drawAreaHint, drawer, filterParams, hotBusiness, houseFilter,
          icDrawArea, icDrawAreaClose, icLocation, icSubway, iconClean, ivLeft, ivMiddle, ivRight2,
          mapContainer, navigation, newHouseFilter, panelTitleBar, panelTvOption, panelView,
          pathView, signCenterLayout, signIcon, signListIcon, slidingLayout, tlHouseType, totalHint);
    }
    // id holds whichever id was set last before the break: if only ic_subway is absent, eleven
    // lookups succeed and id equals R.id.ic_subway. getResourceName then yields its
    // package:id/ic_subway form.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException is used, so callers need no try block; the message carries
    // the resource name rather than the raw integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
