/*
 * A dialog view for sending a question with a name, phone, text and an optional buyer or seller
 * role. The role buttons toggle a shared role field. Submit validates the fields, posts them with
 * that role and shows the outcome. A 201 reply closes the view, while other replies and HTTP
 * errors leave it open with a message.
 */
package com.peldavik.house.agent;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peldavik.base.ui.toast.ToastUtils;
import com.peldavik.base.ui.view.BaseContainerView;
import com.peldavik.base.util.RegexValidators;
import com.peldavik.base.util.StringUtils;
import com.peldavik.house.R;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.api.HttpErrorConsumer;
import com.peldavik.multibase.network.data.response.HttpError;

import io.reactivex.android.schedulers.AndroidSchedulers;
import retrofit2.Response;

public class DealQuestionSubmitView extends BaseContainerView implements View.OnClickListener {
    // 0: none, 1: buyer, 2: seller
    int role = 0;
    private final EditText nameEdit;
    private final EditText phoneEdit;
    private final EditText contentEdit;

    private final View buyerView;
    private final View sellerView;

    public DealQuestionSubmitView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // The layout is inflated into contentContainer from BaseContainerView, and the fields
        // below are looked up afterwards.
        LayoutInflater.from(context).inflate(R.layout.deal_question_submit_view, contentContainer);

        nameEdit = findViewById(R.id.name_edit);
        phoneEdit = findViewById(R.id.phone_edit);
        contentEdit = findViewById(R.id.content_edit);

        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.submit_btn).setOnClickListener(this);

        buyerView = findViewById(R.id.buyer);
        buyerView.setOnClickListener(this);
        sellerView = findViewById(R.id.seller);
        sellerView.setOnClickListener(this);
    }

    /**
     * Tapping the selected role again clears it to 0 and unselects it, while tapping the other
     * role switches both selections. For example, buyer then seller gives role 2, and seller again
     * gives 0. Values other than 1 or 2 change nothing.
     */
    private void selectRole(int selectedRole) {
        if (selectedRole == 1) {
            if (!buyerView.isSelected()) {
                buyerView.setSelected(true);
                sellerView.setSelected(false);
                role = 1;
            } else {
                role = 0;
                buyerView.setSelected(false);
            }
        } else if (selectedRole == 2) {
            if (!sellerView.isSelected()) {
                sellerView.setSelected(true);
                buyerView.setSelected(false);
                role = 2;
            } else {
                role = 0;
                sellerView.setSelected(false);
            }
        }
    }

    /**
     * All three getters trim, so surrounding spaces are neither validated nor sent.
     */
    private String getContentText() {
        return contentEdit.getText().toString().trim();
    }

    private String getNameText() {
        return nameEdit.getText().toString().trim();
    }

    private String getPhoneText() {
        return phoneEdit.getText().toString().trim();
    }

    /**
     * Checks run in order, name then phone, and stop at the first failure with a toast, before any
     * loading indicator or request. Responses arrive on the main thread, and errors go through
     * HttpErrorConsumer to submitError. The role is sent as it stands, which is 0 when none is
     * chosen.
     */
    private void submitQuestion() {
        if (StringUtils.isEmpty(getNameText())) {
            ToastUtils.showToast(getContext(), R.string.icon_error, R.string.name_empty_hint, Toast.LENGTH_SHORT);
            return;
        }
        if (!RegexValidators.isPhoneNumber(getPhoneText())) {
            ToastUtils.showToast(getContext(), R.string.icon_error, R.string.phone_empty_hint, Toast.LENGTH_SHORT);
            return;
        }
        ToastUtils.showLoading(getContext(), "提交中");
        ApiClient2.getInstance().postComment(getPhoneText(), getNameText(), getContentText(), role)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::onSubmitResponse,
                        new HttpErrorConsumer(this::submitError)
                );
    }

    private void onSubmitResponse(Response<String> objectResponse) {
        // Only a 201 status counts as posted. Any other code shows the response body in an error
        // dialog and keeps the view open.
        if (objectResponse.code() == 201) {
            // 发布成功
            ToastUtils.showToast(getContext(), R.string.icon_correct, R.string.submit_success, Toast.LENGTH_SHORT);
            // 关闭发布框
            dismiss();
        } else {
            String response = objectResponse.body();
            // A body containing the too-fast notice is swapped for a shorter try-later message.
            if (response.contains("您提交评论的速度太快了")) {
                response = "请稍后提交";
            }
            ToastUtils.showDialog(getContext(), getContext().getString(R.string.icon_error), response, Toast.LENGTH_SHORT);
        }
    }

    private void submitError(HttpError httpError) {
        // A 409 status gets its own duplicate-submission dialog, and every other error shows the
        // generic failure toast.
        if (httpError.getResponseCode() == 409) {
            ToastUtils.showDialog(getContext(), getContext().getString(R.string.icon_error), "请勿重复提交", Toast.LENGTH_SHORT);
        } else {
            ToastUtils.showToast(getContext(), R.string.icon_error, R.string.submit_fail, Toast.LENGTH_SHORT);
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Close dismisses without sending. The two role buttons pass 1 for buyer and 2 for seller.
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.submit_btn:
                submitQuestion();
                break;
            case R.id.buyer:
                selectRole(1);
                break;
            case R.id.seller:
                selectRole(2);
                break;
        }
    }
}
