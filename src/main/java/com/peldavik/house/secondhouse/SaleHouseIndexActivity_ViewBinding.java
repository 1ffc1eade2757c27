/*
 * Connects SaleHouseIndexActivity's annotated fields and click methods to the views of its layout.
 * The constructor looks up each id in the source view and assigns the matching activity field. For
 * clickable views it also installs a DebouncingOnClickListener that calls communityHouseCountClick
 * or onViewClicked. unbind reverses all of this, nulling every field and detaching every listener,
 * and may succeed only once per instance.
 */
package com.peldavik.house.secondhouse;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.house.R;

public class SaleHouseIndexActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private SaleHouseIndexActivity target;

  /**
   * Clickable views are kept so unbind can remove their listeners; the two estimate buttons are
   * held only here, because the activity has no field for them.
   */
  private View communityHouseCountView;
  private View onlinePostView;
  private View entrustPostView;
  private View houseDeleteView;
  private View houseEditView;
  private View estimateInCommunityView;
  private View estimateView;

  /**
   * Binds against the window's decor view, so it must run after setContentView, or the required
   * lookups fail.
   */
  @UiThread
  public SaleHouseIndexActivity_ViewBinding(SaleHouseIndexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaleHouseIndexActivity_ViewBinding(final SaleHouseIndexActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, which is looked up once, cast to its field type, stored and
    // then given a listener.
    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.mNavigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'mNavigation'", NavigationView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChart.class);
    target.saleHouseLayout = Utils.findRequiredView(source, R.id.sale_house_layout, "field 'saleHouseLayout'");
    target.noHouseLayout = Utils.findRequiredView(source, R.id.no_house_layout, "field 'noHouseLayout'");
    target.communityInfoLayout = Utils.findRequiredView(source, R.id.community_info_layout, "field 'communityInfoLayout'");
    target.monthInfoLayout = Utils.findRequiredView(source, R.id.month_info_layout, "field 'monthInfoLayout'");
    view = Utils.findRequiredView(source, R.id.community_house_count, "field 'communityHouseCount' and method 'communityHouseCountClick'");
    target.communityHouseCount = Utils.castView(view, R.id.community_house_count, "field 'communityHouseCount'", FontTextView.class);
    communityHouseCountView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap does not open
    // two screens or two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.communityHouseCountClick();
      }
    });
    target.monthInfoTitle = Utils.findRequiredViewAsType(source, R.id.month_info_title, "field 'monthInfoTitle'", TextView.class);
    target.monthInfoCity = Utils.findRequiredViewAsType(source, R.id.month_info_city, "field 'monthInfoCity'", TextView.class);
    target.unitPrice = Utils.findRequiredViewAsType(source, R.id.unit_price, "field 'unitPrice'", TextView.class);
    target.dealCount = Utils.findRequiredViewAsType(source, R.id.deal_count, "field 'dealCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_online_post, "field 'btnOnlinePost' and method 'onViewClicked'");
    target.btnOnlinePost = Utils.castView(view, R.id.btn_online_post, "field 'btnOnlinePost'", FontTextView.class);
    onlinePostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_entrust_post, "field 'btnEntrustPost' and method 'onViewClicked'");
    target.btnEntrustPost = Utils.castView(view, R.id.btn_entrust_post, "field 'btnEntrustPost'", FontTextView.class);
    entrustPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.houseIndicatorLayout = Utils.findRequiredViewAsType(source, R.id.house_indicator_layout, "field 'houseIndicatorLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_house_delete, "field 'btnHouseDelete' and method 'onViewClicked'");
    target.btnHouseDelete = Utils.castView(view, R.id.btn_house_delete, "field 'btnHouseDelete'", FontTextView.class);
    houseDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_house_edit, "field 'btnHouseEdit' and method 'onViewClicked'");
    target.btnHouseEdit = Utils.castView(view, R.id.btn_house_edit, "field 'btnHouseEdit'", FontTextView.class);
    houseEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.chartName = Utils.findRequiredViewAsType(source, R.id.chart_name, "field 'chartName'", FontTextView.class);
    // Only a listener is attached here; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.btn_house_estimate_in_community, "method 'onViewClicked'");
    estimateInCommunityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_house_estimate, "method 'onViewClicked'");
    estimateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Throws IllegalStateException if the bindings were already cleared; target is nulled first, so
   * any later call fails that check.
   */
  @Override
  @CallSuper
  public void unbind() {
    SaleHouseIndexActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavigation = null;
    target.viewPager = null;
    target.lineChart = null;
    target.saleHouseLayout = null;
    target.noHouseLayout = null;
    target.communityInfoLayout = null;
    target.monthInfoLayout = null;
    target.communityHouseCount = null;
    target.monthInfoTitle = null;
    target.monthInfoCity = null;
    target.unitPrice = null;
    target.dealCount = null;
    target.btnOnlinePost = null;
    target.btnEntrustPost = null;
    target.houseIndicatorLayout = null;
    target.btnHouseDelete = null;
    target.btnHouseEdit = null;
    target.chartName = null;

    // Removing the listeners drops the anonymous listeners that capture target, so the views no
    // longer reach the activity through them.
    communityHouseCountView.setOnClickListener(null);
    communityHouseCountView = null;
    onlinePostView.setOnClickListener(null);
    onlinePostView = null;
    entrustPostView.setOnClickListener(null);
    entrustPostView = null;
    houseDeleteView.setOnClickListener(null);
    houseDeleteView = null;
    houseEditView.setOnClickListener(null);
    houseEditView = null;
    estimateInCommunityView.setOnClickListener(null);
    estimateInCommunityView = null;
    estimateView.setOnClickListener(null);
    estimateView = null;
  }
}
