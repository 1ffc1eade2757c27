/*
 * Binds a map screen built on a DrawerLayout root. Its children include a map container, a
 * SlidingUpPanelLayout with panel views, filter and hint texts, two NavigationViews and a location
 * image. Both inflate overloads turn the layout into views and pass the root to bind. bind
 * resolves twelve children by id in a fixed order, reuses the root itself as the drawer, and
 * returns one holder whose fields are all non-null. A missing child ends binding with a
 * NullPointerException naming its resource.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.InterceptLinearLayout;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.base.ui.view.slidinguppanel.SlidingUpPanelLayout;
import com.peldavik.house.R;
import com.peldavik.house.ui.refreshlist.BaseRefreshListMenu;

public final class SubwayMapHouseBinding implements ViewBinding {
  /**
   * This is the same object as drawerLayout, kept privately so getRoot can return it typed as
   * DrawerLayout.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final InterceptLinearLayout dragView;

  /**
   * Not looked up by id: bind assigns the root view here, so this field and getRoot always refer
   * to one DrawerLayout.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FontTextView filterParams;

  @NonNull
  public final FrameLayout houseFilter;

  @NonNull
  public final ImageView icLocation;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final NavigationView navigation;

  /**
   * Both this field and navigation have the NavigationView type and are told apart only by their
   * ids, navigation and panel_title_bar.
   */
  @NonNull
  public final NavigationView panelTitleBar;

  @NonNull
  public final BaseRefreshListMenu panelTvOption;

  @NonNull
  public final RelativeLayout panelView;

  @NonNull
  public final SlidingUpPanelLayout slidingLayout;

  @NonNull
  public final FontTextView subwayLineName;

  @NonNull
  public final FontTextView totalHint;

  private SubwayMapHouseBinding(@NonNull DrawerLayout rootView,
      @NonNull InterceptLinearLayout dragView, @NonNull DrawerLayout drawerLayout,
      @NonNull FontTextView filterParams, @NonNull FrameLayout houseFilter,
      @NonNull ImageView icLocation, @NonNull FrameLayout mapContainer,
      @NonNull NavigationView navigation, @NonNull NavigationView panelTitleBar,
      @NonNull BaseRefreshListMenu panelTvOption, @NonNull RelativeLayout panelView,
      @NonNull SlidingUpPanelLayout slidingLayout, @NonNull FontTextView subwayLineName,
      @NonNull FontTextView totalHint) {
    this.rootView = rootView;
    this.dragView = dragView;
    this.drawerLayout = drawerLayout;
    this.filterParams = filterParams;
    this.houseFilter = houseFilter;
    this.icLocation = icLocation;
    this.mapContainer = mapContainer;
    this.navigation = navigation;
    this.panelTitleBar = panelTitleBar;
    this.panelTvOption = panelTvOption;
    this.panelView = panelView;
    this.slidingLayout = slidingLayout;
    this.subwayLineName = subwayLineName;
    this.totalHint = totalHint;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubwayMapHouseBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so nothing is attached and no container layout
    // parameters apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubwayMapHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. When attachToParent is true the root is added by hand afterwards,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_subway_map_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubwayMapHouseBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set for the error message.
    int id;
    // Each step sets id before its lookup, so a null result leaves the id of the missing view.
    // Across the twelve lookups, only the first absent view is ever reported.
    missingId: {
      id = R.id.dragView;
      InterceptLinearLayout dragView = ViewBindings.findChildViewById(rootView, id);
      if (dragView == null) {
        break missingId;
      }

      // The root is cast here, after dragView is found but before the rest. A root that is not a
      // DrawerLayout therefore throws ClassCastException while later children are still unchecked.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.filter_params;
      FontTextView filterParams = ViewBindings.findChildViewById(rootView, id);
      if (filterParams == null) {
        break missingId;
      }

      id = R.id.house_filter;
      FrameLayout houseFilter = ViewBindings.findChildViewById(rootView, id);
      if (houseFilter == null) {
        break missingId;
      }

      id = R.id.ic_location;
      ImageView icLocation = ViewBindings.findChildViewById(rootView, id);
      if (icLocation == null) {
        break missingId;
      }

      id = R.id.map_container;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.panel_title_bar;
      NavigationView panelTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (panelTitleBar == null) {
        break missingId;
      }

      id = R.id.panel_tv_option;
      BaseRefreshListMenu panelTvOption = ViewBindings.findChildViewById(rootView, id);
      if (panelTvOption == null) {
        break missingId;
      }

      id = R.id.panel_view;
      RelativeLayout panelView = ViewBindings.findChildViewById(rootView, id);
      if (panelView == null) {
        break missingId;
      }

      id = R.id.sliding_layout;
      SlidingUpPanelLayout slidingLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingLayout == null) {
        break missingId;
      }

      id = R.id.subway_line_name;
      FontTextView subwayLineName = ViewBindings.findChildViewById(rootView, id);
      if (subwayLineName == null) {
        break missingId;
      }

      id = R.id.total_hint;
      FontTextView totalHint = ViewBindings.findChildViewById(rootView, id);
      if (totalHint == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as drawerLayout. This second cast repeats the
      // one done before the filter lookup, so it cannot fail at this point.
      return new SubwayMapHouseBinding((DrawerLayout) rootView, dragView, drawerLayout, filterParams,
          houseFilter, icLocation, mapContainer, navigation, panelTitleBar, panelTvOption, panelView,
          slidingLayout, subwayLineName, totalHint);
    }
    // getResourceName turns the numeric id into its resource name for the message. The exception
    // type is NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
