/*
 * Popup inside BaseContainerView where the user picks one of three reasons to report a house and
 * submits it. A reason tap resets all three buttons to the white style, highlights the chosen one
 * and stores its key in reportReason. The report button sends reportReason and houseId through
 * ApiClient2.reportHouse and handles the result on the main thread. A close icon built in code at
 * the top right dismisses the popup. If setHouseId is not called before submitting, the request
 * carries a null house id.
 */
package com.peldavik.house.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peldavik.base.ui.toast.ToastUtils;
import com.peldavik.base.ui.view.BaseContainerView;
import com.peldavik.base.util.DensityUtil;
import com.peldavik.base.util.StatusBarUtil;
import com.peldavik.base.util.StringUtils;
import com.peldavik.house.R;
import com.peldavik.house.data.api.HttpErrorConsumer;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.multibase.network.data.response.HttpError;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class HouseReportView extends BaseContainerView implements View.OnClickListener {

  private TextView reportAgency;
  private TextView reportShamHouse;
  private TextView reportHadSale;
  private TextView btnReport;
  private String reportReason;
  private String houseId;

  public HouseReportView(Context context) {
    super(context);
    this.setGravity(Gravity.CENTER);
    LayoutInflater.from(context).inflate(R.layout.house_report_layout, contentContainer);
    // The popup starts with no reason chosen, and the report button refuses to send until one is
    // picked.
    reportReason = "";
    reportAgency = (TextView) this.findViewById(R.id.report_agency);
    reportShamHouse = (TextView) this.findViewById(R.id.report_sham_house);
    reportHadSale = (TextView) this.findViewById(R.id.report_had_sale);
    btnReport = (TextView) this.findViewById(R.id.btn_report);
    reportAgency.setOnClickListener(this);
    reportShamHouse.setOnClickListener(this);
    reportHadSale.setOnClickListener(this);
    btnReport.setOnClickListener(this);
    //导航栏返回按钮
    ImageView imageView = new ImageView(context);
    imageView.setImageResource(R.drawable.icon_close);
    int width = DensityUtil.dp2px(context, 44);
    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, width);
    layoutParams.gravity = Gravity.RIGHT | Gravity.TOP;
    // From KitKat on, the top margin equals the status bar height, which keeps the icon out of the
    // status bar area.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      layoutParams.topMargin = StatusBarUtil.getStatusBarHeight(context);
    }
    layoutParams.rightMargin = DensityUtil.dp2px(context, 10);
    int padding = DensityUtil.dp2px(context, 10);
    imageView.setPadding(padding, padding, padding, padding);
    imageView.setLayoutParams(layoutParams);
    imageView.setOnClickListener(new View.OnClickListener() {
      @Override
      @Instrumented
      public void onClick(View v) {
        VdsAgent.onClick(this, v);
        dismiss();
      }
    });
    // The icon is added to rootView rather than contentContainer, so it is placed against the
    // whole popup.
    rootView.addView(imageView);
  }

  @Override
  @Instrumented
  public void onClick(View v) {
    VdsAgent.onClick(this, v);
    switch (v.getId()) {
      case R.id.report_agency:
        resetView();
        reportAgency.setBackgroundResource(R.drawable.red_corner2_bg);
        reportAgency.setTextColor(Color.WHITE);
        reportReason = "agency";
        break;
      case R.id.report_sham_house:
        resetView();
        reportShamHouse.setBackgroundResource(R.drawable.red_corner2_bg);
        reportShamHouse.setTextColor(Color.WHITE);
        reportReason = "sham_house";
        break;
      case R.id.report_had_sale:
        resetView();
        reportHadSale.setBackgroundResource(R.drawable.red_corner2_bg);
        reportHadSale.setTextColor(Color.WHITE);
        reportReason = "had_sale";
        break;
      case R.id.btn_report:
        // With no reason picked, an error toast is shown and no request is made.
        if (StringUtils.isEmpty(reportReason)) {
          ToastUtils.showIconToast(getContext(), R.string.icon_error, R.string.report_reason_can_not_null,Toast.LENGTH_SHORT);
          return;
        }
        // The result is observed on the main thread because both handlers show toasts, and the
        // success handler also dismisses the view.
        ApiClient2.getInstance().reportHouse(reportReason, houseId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object -> {
              submitSuccess(object);
            }, new HttpErrorConsumer(e -> {
              submitError(e);
            }));
        break;
    }
  }

  /**
   * All three buttons are restored before one is highlighted, so at most one appears selected.
   */
  private void resetView() {
    reportAgency.setBackgroundResource(R.drawable.white_corner2_bg);
    reportShamHouse.setBackgroundResource(R.drawable.white_corner2_bg);
    reportHadSale.setBackgroundResource(R.drawable.white_corner2_bg);

    reportAgency.setTextColor(getContext().getResources().getColor(R.color.text_normal));
    reportShamHouse.setTextColor(getContext().getResources().getColor(R.color.text_normal));
    reportHadSale.setTextColor(getContext().getResources().getColor(R.color.text_normal));
  }

  private void submitError(HttpError e) {
    ToastUtils.showIconTextToast(getContext(), getContext().getString(R.string.icon_error), e.getMessage(),Toast.LENGTH_SHORT);
  }

  /**
   * On success a confirmation toast is shown and the popup closes.
   */
  private void submitSuccess(JSONObject object) {
    ToastUtils.showIconToast(getContext(), R.string.icon_correct, R.string.report_success,Toast.LENGTH_SHORT);
    dismiss();
  }

  public void setHouseId(String houseId) {
    this.houseId = houseId;
  }
}
