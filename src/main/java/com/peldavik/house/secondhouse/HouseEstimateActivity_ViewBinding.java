/*
 * Binds the estimate screen's views to fields of HouseEstimateActivity and routes four click
 * targets to its handler methods, using ButterKnife's lookup helpers. The constructor finds every
 * view by id under a root view, assigns it to the activity and attaches click listeners. unbind
 * later nulls those same fields and detaches the listeners. The two calls belong in that order,
 * once each: calling unbind on a binding that is already cleared throws.
 */
package com.peldavik.house.secondhouse;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldavik.base.ui.view.font.FontEditText;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.house.R;
import com.peldavik.house.ui.view.CompScListView;

public class HouseEstimateActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that null is also how a second unbind is
   * detected.
   */
  private HouseEstimateActivity target;

  /**
   * The clickable views are kept here as well as in the activity so that unbind can remove their
   * listeners. btnSubmitView has no matching activity field.
   */
  private View communityNameLayoutView;

  private View housingUnitLayoutView;

  private View directionLayoutView;

  private View btnSubmitView;

  /**
   * Uses the window's decor view as the root, so every id below is searched across the whole
   * activity window. The layout must already be inflated when this runs.
   */
  @UiThread
  public HouseEstimateActivity_ViewBinding(HouseEstimateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseEstimateActivity_ViewBinding(final HouseEstimateActivity target, View source) {
    this.target = target;

    // Each required lookup throws an IllegalStateException naming the field if the id is absent or
    // the view has another class. A layout that drops one of these ids therefore fails here rather
    // than at first use.
    target.navigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", NavigationView.class);
    target.monthNum = Utils.findRequiredViewAsType(source, R.id.month_num, "field 'monthNum'", FontTextView.class);
    target.cityName = Utils.findRequiredViewAsType(source, R.id.city_name, "field 'cityName'", FontTextView.class);
    target.unitPrice = Utils.findRequiredViewAsType(source, R.id.unit_price, "field 'unitPrice'", FontTextView.class);
    target.dealCount = Utils.findRequiredViewAsType(source, R.id.deal_count, "field 'dealCount'", FontTextView.class);
    target.communityName = Utils.findRequiredViewAsType(source, R.id.community_name, "field 'communityName'", FontTextView.class);
    View view;
    // For a clickable layout, the view is fetched once, cast into the activity field and kept
    // locally so its listener can be removed on unbind.
    view = Utils.findRequiredView(source, R.id.community_name_layout, "field 'communityNameLayout' and method 'onCommunityNameLayoutClicked'");
    target.communityNameLayout = Utils.castView(view, R.id.community_name_layout, "field 'communityNameLayout'", RelativeLayout.class);
    communityNameLayoutView = view;
    // The anonymous listener captures target, so the view holds the activity until unbind clears
    // the listener. DebouncingOnClickListener ignores further clicks made before the main thread
    // has handled the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommunityNameLayoutClicked();
      }
    });
    target.housingArea = Utils.findRequiredViewAsType(source, R.id.housing_area, "field 'housingArea'", FontEditText.class);
    target.housingAreaLayout = Utils.findRequiredViewAsType(source, R.id.housing_area_layout, "field 'housingAreaLayout'", RelativeLayout.class);
    target.housingUnit = Utils.findRequiredViewAsType(source, R.id.housing_unit, "field 'housingUnit'", FontTextView.class);
    view = Utils.findRequiredView(source, R.id.housing_unit_layout, "field 'housingUnitLayout' and method 'onHousingUnitLayoutClicked'");
    target.housingUnitLayout = Utils.castView(view, R.id.housing_unit_layout, "field 'housingUnitLayout'", RelativeLayout.class);
    housingUnitLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHousingUnitLayoutClicked();
      }
    });
    target.direction = Utils.findRequiredViewAsType(source, R.id.direction, "field 'direction'", FontTextView.class);
    view = Utils.findRequiredView(source, R.id.direction_layout, "field 'directionLayout' and method 'onDirectionLayoutClicked'");
    target.directionLayout = Utils.castView(view, R.id.direction_layout, "field 'directionLayout'", RelativeLayout.class);
    directionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDirectionLayoutClicked();
      }
    });
    target.monthInfoTitle = Utils.findRequiredViewAsType(source, R.id.month_info_title, "field 'monthInfoTitle'", LinearLayout.class);
    target.monthInfoLayout = Utils.findRequiredViewAsType(source, R.id.month_info_layout, "field 'monthInfoLayout'", LinearLayout.class);
    target.hotCommList = Utils.findRequiredViewAsType(source, R.id.hot_comm_list, "field 'hotCommList'", CompScListView.class);
    target.checkAll = Utils.findRequiredViewAsType(source, R.id.check_all, "field 'checkAll'", TextView.class);
    target.llHot = Utils.findRequiredViewAsType(source, R.id.ll_hot, "field 'llHot'", LinearLayout.class);
    // The submit button is wired only to a method, so the activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onBtnSubmitClicked'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnSubmitClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseEstimateActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These are the same eighteen fields the constructor filled. A field added there needs its
    // matching null here.
    target.navigation = null;
    target.monthNum = null;
    target.cityName = null;
    target.unitPrice = null;
    target.dealCount = null;
    target.communityName = null;
    target.communityNameLayout = null;
    target.housingArea = null;
    target.housingAreaLayout = null;
    target.housingUnit = null;
    target.housingUnitLayout = null;
    target.direction = null;
    target.directionLayout = null;
    target.monthInfoTitle = null;
    target.monthInfoLayout = null;
    target.hotCommList = null;
    target.checkAll = null;
    target.llHot = null;

    // Removing each listener drops the reference it holds to the activity through target.
    communityNameLayoutView.setOnClickListener(null);
    communityNameLayoutView = null;
    housingUnitLayoutView.setOnClickListener(null);
    housingUnitLayoutView = null;
    directionLayoutView.setOnClickListener(null);
    directionLayoutView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
