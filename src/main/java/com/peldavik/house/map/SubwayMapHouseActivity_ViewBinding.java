/*
 * ButterKnife view binding for SubwayMapHouseActivity: the constructor looks up every annotated
 * view by id, casts it to the field type and stores it on the activity, and wires the location and
 * subway-name views to locationClicked and subwayClick. unbind clears those fields and both click
 * listeners, and a second unbind throws.
 */
package com.peldavik.house.map;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldavik.base.ui.view.InterceptLinearLayout;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.base.ui.view.slidinguppanel.SlidingUpPanelLayout;
import com.peldavik.house.R;
import com.peldavik.house.ui.refreshlist.BaseRefreshListMenu;

public class SubwayMapHouseActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; null after unbind.
   */
  private SubwayMapHouseActivity activity;

  /**
   * The location and subway views are kept only so unbind can remove their click listeners.
   */
  private View locationView;

  private View subwayView;

  /**
   * Binds against the window's decor view, so every view in the activity's content is searched.
   */
  @UiThread
  public SubwayMapHouseActivity_ViewBinding(SubwayMapHouseActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public SubwayMapHouseActivity_ViewBinding(final SubwayMapHouseActivity target, View source) {
    this.activity = target;

    View view;
    // A missing id or a view of the wrong type throws at bind time instead of leaving a null
    // field.
    target.mapContainer = Utils.findRequiredViewAsType(source, R.id.map_container, "field 'mapContainer'", FrameLayout.class);
    target.navigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", NavigationView.class);
    target.filterParamsView = Utils.findRequiredViewAsType(source, R.id.filter_params, "field 'filterParamsView'", FontTextView.class);
    target.totalHintView = Utils.findRequiredViewAsType(source, R.id.total_hint, "field 'totalHintView'", FontTextView.class);
    // One lookup serves both the icLocation field and the click binding.
    view = Utils.findRequiredView(source, R.id.ic_location, "field 'icLocation' and method 'locationClicked'");
    target.icLocation = Utils.castView(view, R.id.ic_location, "field 'icLocation'", ImageView.class);
    locationView = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the first one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.locationClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.subway_line_name, "field 'subwayLineName' and method 'subwayClick'");
    target.subwayLineName = Utils.castView(view, R.id.subway_line_name, "field 'subwayLineName'", FontTextView.class);
    subwayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.subwayClick();
      }
    });
    target.panelTitleBar = Utils.findRequiredViewAsType(source, R.id.panel_title_bar, "field 'panelTitleBar'", NavigationView.class);
    target.dragView = Utils.findRequiredViewAsType(source, R.id.dragView, "field 'dragView'", InterceptLinearLayout.class);
    target.panelMenuView = Utils.findRequiredViewAsType(source, R.id.panel_tv_option, "field 'panelMenuView'", BaseRefreshListMenu.class);
    target.panelView = Utils.findRequiredViewAsType(source, R.id.panel_view, "field 'panelView'", RelativeLayout.class);
    target.slidingLayout = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'slidingLayout'", SlidingUpPanelLayout.class);
    target.houseFilterLayout = Utils.findRequiredViewAsType(source, R.id.house_filter, "field 'houseFilterLayout'", FrameLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
  }

  /**
   * Must be called at most once; it clears the activity reference first so a repeated call fails.
   */
  @Override
  @CallSuper
  public void unbind() {
    SubwayMapHouseActivity target = this.activity;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    target.mapContainer = null;
    target.navigation = null;
    target.filterParamsView = null;
    target.totalHintView = null;
    target.icLocation = null;
    target.subwayLineName = null;
    target.panelTitleBar = null;
    target.dragView = null;
    target.panelMenuView = null;
    target.panelView = null;
    target.slidingLayout = null;
    target.houseFilterLayout = null;
    target.drawerLayout = null;

    // Clearing the listeners drops their references to the activity held by the views.
    this.locationView.setOnClickListener(null);
    this.locationView = null;
    this.subwayView.setOnClickListener(null);
    this.subwayView = null;
  }
}
