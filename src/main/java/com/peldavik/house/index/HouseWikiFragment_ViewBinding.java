/*
 * Binds three tab layouts of a HouseWikiFragment to its fields and sends their clicks to the
 * fragment's onViewClicked, then undoes that binding in unbind. The constructor finds each
 * required view in source and casts it to LinearLayout. It stores the view on the target, keeps
 * its own reference, and attaches a debouncing click listener. unbind clears the target's fields,
 * detaches the listeners and drops every reference. It may run only once, because the first call
 * nulls target and a second call throws.
 */
package com.peldavik.house.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldavik.house.R;

public class HouseWikiFragment_ViewBinding implements Unbinder {
  private HouseWikiFragment target;

  /**
   * Kept here, apart from the target's field, so unbind can still detach the listener after the
   * target's fields are nulled.
   */
  private View buyHouseView;

  private View decorationView;

  private View saleHouseView;

  @UiThread
  public HouseWikiFragment_ViewBinding(final HouseWikiFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id, and the description names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.tab_buy_house, "field 'tabBuyHouse' and method 'onViewClicked'");
    target.tabBuyHouse = Utils.castView(view, R.id.tab_buy_house, "field 'tabBuyHouse'", LinearLayout.class);
    buyHouseView = view;
    // A debouncing listener drops a click that arrives before the previous one has been let
    // through, so a rapid double tap reaches the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three tabs share this one handler, so onViewClicked must tell them apart by the view
        // it receives.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_decoration, "field 'tabDecoration' and method 'onViewClicked'");
    target.tabDecoration = Utils.castView(view, R.id.tab_decoration, "field 'tabDecoration'", LinearLayout.class);
    decorationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_sale_house, "field 'tabSaleHouse' and method 'onViewClicked'");
    target.tabSaleHouse = Utils.castView(view, R.id.tab_sale_house, "field 'tabSaleHouse'", LinearLayout.class);
    saleHouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseWikiFragment target = this.target;
    // target doubles as the "still bound" flag: nulling it first makes any later unbind fail here
    // instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabBuyHouse = null;
    target.tabDecoration = null;
    target.tabSaleHouse = null;

    buyHouseView.setOnClickListener(null);
    buyHouseView = null;
    decorationView.setOnClickListener(null);
    decorationView = null;
    saleHouseView.setOnClickListener(null);
    saleHouseView = null;
  }
}
