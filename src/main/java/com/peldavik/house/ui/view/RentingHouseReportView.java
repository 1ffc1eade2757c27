/*
 * Shows a centred dialog for reporting a rental listing as fake or already rented. The two reason
 * options act as a single choice: tapping one resets both to the plain style, highlights the
 * tapped one and records its reason code. The report button sends that code, with the house id
 * from setHouseId, to ApiClient2.reportRentingHouse. Success shows a toast and closes the dialog,
 * while failure shows the server message and leaves it open. A close icon built in code sits over
 * the top-right corner.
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

public class RentingHouseReportView extends BaseContainerView implements View.OnClickListener {
    /**
     * Stays 0 until setHouseId is called, so set it before the report button can be tapped.
     */
    private int houseId;
    /**
     * The reason code sent to the server; it is empty until an option is picked, and the report
     * button checks this.
     */
    private String reportReason;

    private TextView reportHadRent;
    private TextView reportShamHouse;

    public RentingHouseReportView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        LayoutInflater.from(context).inflate(R.layout.renting_house_report_layout, contentContainer);

        this.reportReason = "";
        this.reportShamHouse = (TextView) findViewById(R.id.report_sham_house);
        this.reportHadRent = (TextView) findViewById(R.id.report_had_rent);
        TextView reportButton = (TextView) findViewById(R.id.btn_report);

        reportShamHouse.setOnClickListener(this);
        reportHadRent.setOnClickListener(this);
        reportButton.setOnClickListener(this);

        // Added to rootView rather than contentContainer, so the icon sits at the top-right of the
        // whole container.
        ImageView cancelImageView = new ImageView(context);
        cancelImageView.setImageResource(R.drawable.icon_close);

        // A 44dp square with 10dp padding on each side leaves a 24dp image area. On API 19 and
        // later the top margin equals the status bar height, which keeps the icon below the bar.
        int cancelImageViewWidth = DensityUtil.dpToPx(context, 44);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(cancelImageViewWidth,
                cancelImageViewWidth);
        params.gravity = Gravity.RIGHT | Gravity.TOP;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            params.topMargin = StatusBarUtil.getStatusBarHeight(context);
        }
        params.rightMargin = DensityUtil.dpToPx(context, 10);
        int padding = DensityUtil.dpToPx(context, 10);
        cancelImageView.setPadding(padding, padding, padding, padding);
        cancelImageView.setLayoutParams(params);
        cancelImageView.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this,v);
                RentingHouseReportView.this.dismiss();
            }
        });

        rootView.addView(cancelImageView);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this,v);
        int viewId = v.getId();
        switch (viewId) {
            case R.id.report_sham_house:
                // Both options are reset first, so only one is ever highlighted: tapping had_rent
                // after sham_house clears the sham_house highlight.
                resetView();
                reportShamHouse.setBackgroundResource(R.drawable.red_corner2_bg);
                reportShamHouse.setTextColor(Color.WHITE);
                reportReason = "sham_house";
                break;
            case R.id.report_had_rent:
                resetView();
                reportHadRent.setBackgroundResource(R.drawable.red_corner2_bg);
                reportHadRent.setTextColor(Color.WHITE);
                reportReason = "had_rent";
                break;
            case R.id.btn_report:
                // With no option picked, nothing is sent and a hint is shown instead.
                if (StringUtils.isEmpty(reportReason)) {
                    ToastUtils.show(getContext(), R.string.icon_error,
                            R.string.report_reason_can_not_null, Toast.LENGTH_SHORT);
                    return;
                }
                // Results are observed on the main thread because both handlers show toasts and
                // the success handler also dismisses.
                ApiClient2.getInstance()
                        .reportRentingHouse(reportReason, houseId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> submitSuccess(response),
                                new HttpErrorConsumer(errpr -> submitError(errpr)));
                break;
            default:
                break;
        }
    }

    public void setHouseId(int houseId) {
        this.houseId = houseId;
    }

    /**
     * Puts both options back to a white background and the normal text colour.
     */
    private void resetView() {
        reportShamHouse.setBackgroundResource(R.drawable.white_corner2_bg);
        reportHadRent.setBackgroundResource(R.drawable.white_corner2_bg);
        reportShamHouse.setTextColor(getContext().getResources().getColor(R.color.text_normal));
        reportHadRent.setTextColor(getContext().getResources().getColor(R.color.text_normal));
    }

    private void submitSuccess(JSONObject response) {
        ToastUtils.show(getContext(), R.string.icon_correct, R.string.report_success, Toast.LENGTH_SHORT);
        dismiss();
    }

    /**
     * The dialog stays open so the user can try again, and the toast shows the HttpError message.
     */
    private void submitError(HttpError error) {
        ToastUtils.showText(getContext(), getContext().getString(R.string.icon_error),
                error.getMessage(), Toast.LENGTH_SHORT);
    }

}
