/*
 * A centred, full-width dialog over a dimmed backdrop that shows an ad's cover image. onCreate
 * inflates the layout, sets up the window, wires the close icon and the image, and logs
 * "home_pop_ad_show". The close icon dismisses the dialog. Tapping the image opens the ad's action
 * through UrlSchemeUtils and then dismisses.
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
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peldavik.house.R;
import com.peldavik.house.data.model.AdInfo;
import com.peldavik.house.data.statistic.StatisticEventManager;

import app.urlscheme.UrlSchemeUtils;

public class HomePopAdView extends Dialog implements View.OnClickListener {
  private Context mContext;
  /**
   * adInfo must not be null: initView reads its cover in onCreate, and a tap on the image reads
   * its action.
   */
  private AdInfo adInfo;

  public HomePopAdView(@NonNull Context context, AdInfo adInfo) {
    super(context, R.style.TransparentDialog);
    this.mContext = context;
    this.adInfo = adInfo;
  }

  private void initView() {
    this.findViewById(R.id.ad_close).setOnClickListener(this);
    final ImageView adImage = (ImageView) this.findViewById(R.id.ad_image);
    // Glide is given the application context, so the image request is tied to the app's lifetime
    // rather than to the activity that shows the dialog.
    Glide.with(mContext.getApplicationContext()).load(adInfo.getCover()).into(adImage);
    adImage.setOnClickListener(this);
  }

  /**
   * The action is opened with the context passed at construction, and the dialog is dismissed only
   * after that call returns.
   */
  private void onAdClick() {
    UrlSchemeUtils.openUrl(adInfo.getAction(),mContext);
    dismiss();
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    setContentView(R.layout.ad_home_pop_layout);
    WindowManager.LayoutParams lp = getWindow().getAttributes();
    lp.dimAmount = 0.5f;
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    getWindow().setAttributes(lp);
    // Touches outside the window do not cancel the dialog, so only the two controls or the back
    // key close it.
    setCanceledOnTouchOutside(false);
    Window window = getWindow();
    window.setGravity(Gravity.CENTER);
    window.setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
    initView();
    StatisticEventManager.getInstance().trackEvent("home_pop_ad_show",null);
  }

  @Override
  @Instrumented
  public void onClick(View v) {
    VdsAgent.onClick(this, v);
    // Clicks from any other view id are ignored.
    switch (v.getId()) {
      case R.id.ad_close:
        dismiss();
        break;
      case R.id.ad_image:
        onAdClick();
        break;
    }
  }
}
