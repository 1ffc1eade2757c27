/*
 * Links CouponListActivity's annotated fields to views found under a root view. Clicks on the four
 * tabs go to onViewClicked, and clicks on the submit button go to postInviteCode. The clickable
 * views are also kept here, so unbind can detach their listeners after clearing the activity's
 * fields. unbind works once per binding instance.
 */
package com.peldavik.house.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldavik.base.ui.view.font.FontEditText;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.house.R;

public class CouponListActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, which uses it to tell whether the bindings are
   * still live.
   */
  private CouponListActivity target;

  /**
   * Kept only so unbind can remove each listener without going through the activity's fields.
   */
  private View unExchangeTabClick;
  private View unUseTabClick;
  private View usedTabClick;
  private View invalidTabClick;
  private View submitClick;

  @UiThread
  public CouponListActivity_ViewBinding(CouponListActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponListActivity_ViewBinding(final CouponListActivity target, View source) {
    this.target = target;

    // Each findRequired lookup throws if the id is missing under the root, and the quoted text
    // names the field and method that needed the view.
    target.navigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", NavigationView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tab_un_exchange, "field 'tabUnExchange' and method 'onViewClicked'");
    target.tabUnExchange = view;
    unExchangeTabClick = view;
    // ButterKnife's debouncing listener turns rapid repeated taps into a single call to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_un_use, "field 'tabUnUse' and method 'onViewClicked'");
    target.tabUnUse = view;
    unUseTabClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_used, "field 'tabUsed' and method 'onViewClicked'");
    target.tabUsed = view;
    usedTabClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_invalid, "field 'tabInvalid' and method 'onViewClicked'");
    target.tabInvalid = view;
    invalidTabClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.selectedCursor = Utils.findRequiredView(source, R.id.selected_cursor, "field 'selectedCursor'");
    target.couponCodeInput = Utils.findRequiredViewAsType(source, R.id.coupon_code_input, "field 'couponCodeInput'", FontEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'postInviteCode'");
    // castView checks the view against FontTextView and throws on a different type, while
    // submitClick keeps the uncast reference for unbinding.
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", FontTextView.class);
    submitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.postInviteCode();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponListActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigation = null;
    target.tabUnExchange = null;
    target.tabUnUse = null;
    target.tabUsed = null;
    target.tabInvalid = null;
    target.selectedCursor = null;
    target.couponCodeInput = null;
    target.btnSubmit = null;

    // Listeners are removed through the views stored here, because the activity's fields were set
    // to null just above.
    unExchangeTabClick.setOnClickListener(null);
    unExchangeTabClick = null;
    unUseTabClick.setOnClickListener(null);
    unUseTabClick = null;
    usedTabClick.setOnClickListener(null);
    usedTabClick = null;
    invalidTabClick.setOnClickListener(null);
    invalidTabClick = null;
    submitClick.setOnClickListener(null);
    submitClick = null;
  }
}
