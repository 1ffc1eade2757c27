/*
 * A centred, full-width dialog over a dimmed backdrop that shows a coupon image and a close icon.
 * Tapping the image dismisses the dialog and passes the tap on to the listener given at
 * construction. The close icon only dismisses. Each call to onCreate logs a "home_coupon_show"
 * event through StatisticEventManager.
 */
package com.peldavik.house.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peldavik.house.R;
import com.peldavik.house.data.statistic.StatisticEventManager;

public class HomeCouponView extends Dialog implements View.OnClickListener {

  /**
   * The listener may be null; in that case the coupon image gets no click handler.
   */
  private final View.OnClickListener listener;

  public HomeCouponView(@NonNull Context context,View.OnClickListener listener) {
    super(context, R.style.TransparentDialog);
    this.listener = listener;
  }

  private void initView() {
    this.findViewById(R.id.iv_close).setOnClickListener(this);
    if (listener != null) {
      // The listener receives the coupon image view itself, so v.getId() there is coupon_image.
      this.findViewById(R.id.coupon_image).setOnClickListener(view -> {
        dismiss();
        listener.onClick(view);
      });
    }
  }

  /**
   * setContentView must come before initView, which looks up views in this layout. Because touches
   * outside are not allowed to cancel, only the close icon, the image or the back key closes the
   * dialog.
   */
  @Override protected void onCreate(Bundle savedInstanceState) {
    setContentView(R.layout.home_coupon_layout);
    WindowManager.LayoutParams lp = getWindow().getAttributes();
    lp.dimAmount = 0.5f;
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    getWindow().setAttributes(lp);
    setCanceledOnTouchOutside(false);
    Window window = getWindow();
    window.setGravity(Gravity.CENTER);
    window.setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
    initView();
    StatisticEventManager.getInstance().trackEvent("home_coupon_show",null);
  }

  @Override
  @Instrumented
  public void onClick(View v) {
    VdsAgent.onClick(this, v);
    if (v.getId() == R.id.iv_close) {
      dismiss();
    }
  }
}
