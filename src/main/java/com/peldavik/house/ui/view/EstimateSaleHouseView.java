/*
 * Centred popup that shows a community's name and area and collects a phone number for a valuation
 * request. Submit first validates the phone locally. It then sends the number with houseInfo
 * through ApiClient2, showing a success toast and closing on success. On an error routed through
 * HttpErrorConsumer it closes without a message. The close icon dismisses directly.
 */
package com.peldavik.house.ui.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.peldavik.base.ui.toast.ToastUtils;
import com.peldavik.base.ui.view.BaseContainerView;
import com.peldavik.base.util.RegexValidators;
import com.peldavik.base.util.StringUtils;
import com.peldavik.house.R;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.api.HttpErrorConsumer;
import com.peldavik.multibase.network.data.response.HttpError;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class EstimateSaleHouseView extends BaseContainerView {
    private final EditText phoneEdit;
    private final String houseInfo;

    public EstimateSaleHouseView(Context context, String houseInfo, String communityName, String communityArea) {
        super(context);
        this.houseInfo = houseInfo;
        setGravity(Gravity.CENTER);
        LayoutInflater.from(context).inflate(R.layout.estimate_sale_house_dialog, contentContainer);
        TextView communityNameView = findViewById(R.id.community_name);
        communityNameView.setText(communityName);
        TextView communityAreaView = findViewById(R.id.community_area);
        communityAreaView.setText(communityArea);

        phoneEdit = findViewById(R.id.phone_edit);
        findViewById(R.id.submit_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitPhone();
            }
        });
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Invalid input returns early after the validation toast, leaving the dialog open for
     * correction.
     */
    private void submitPhone() {
        if (!checkPhone()) {
            return;
        }
        // Results are observed on the main thread so that the toast and dismiss run on the UI
        // thread.
        ApiClient2.getInstance().submitValuation(phoneEdit.getText().toString(), houseInfo)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(requestResult -> {
                    ToastUtils.show(getContext(), R.string.icon_correct, R.string.submit_success, Toast.LENGTH_SHORT);
                    dismiss();
                }, new HttpErrorConsumer(this::submitError));
    }

    /**
     * The error path only dismisses; HttpErrorConsumer decides which errors reach this method.
     */
    private void submitError(HttpError e) {
        dismiss();
    }

    /**
     * Empty input is checked before the format check, so an empty field gets its own hint instead
     * of the format error.
     */
    private boolean checkPhone() {
        String phone = phoneEdit.getText().toString();
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.show(getContext(), R.string.icon_error, R.string.telephone_empty_hint, Toast.LENGTH_SHORT);
            return false;
        }
        if (!RegexValidators.isPhoneNumber(phone)) {
            ToastUtils.show(getContext(), R.string.icon_error, R.string.telephone_error_hint, Toast.LENGTH_SHORT);
            return false;
        }
        return true;
    }
}
