/*
 * Shows a centred form that collects a name and telephone number for a new-house enquiry and sends
 * them to the server. Clicks on the submit and close buttons go to onClick. submitInfo checks the
 * fields in order, stops with a toast at the first failure, and otherwise calls
 * ApiClient2.submitNewHouseAdvisory with the house id, house name and current city. Either outcome
 * closes the form, but only success shows a message.
 */
package com.peldavik.house.ui.view;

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
import com.peldavik.house.city.CityManager;
import com.peldavik.house.data.api.HttpErrorConsumer;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.multibase.network.data.response.HttpError;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class PostBookingHouseInfoView extends BaseContainerView implements View.OnClickListener {

    private final String houseId;
    private final String houseName;

    private EditText nameEdit;
    private EditText telephoneEdit;

    public PostBookingHouseInfoView(Context context, String houseId, String houseName) {
        super(context);
        this.houseId = houseId;
        this.houseName = houseName;
        setGravity(Gravity.CENTER);
        LayoutInflater.from(context).inflate(R.layout.post_booking_house_layout, contentContainer);
        findViewById(R.id.submit_btn).setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
        nameEdit = (EditText) findViewById(R.id.name);
        telephoneEdit = (EditText) findViewById(R.id.telephone);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Every click is first reported to VdsAgent, then the switch handles it by view id.
        VdsAgent.onClick(this,v);
        int viewId = v.getId();
        switch (viewId) {
            case R.id.submit_btn:
                submitInfo();
                break;
            case R.id.iv_close:
                dismiss();
                break;
            default:
                break;
        }
    }

    private void submitInfo() {
        String name = nameEdit.getText().toString();
        // The raw, untrimmed text is used for both the emptiness check and the request.
        if (StringUtils.isEmpty(name)) {
            ToastUtils.show(getContext(), R.string.icon_error, R.string.name_empty_hint, Toast.LENGTH_SHORT);
            return;
        }
        String telephone = telephoneEdit.getText().toString();
        if (StringUtils.isEmpty(telephone)) {
            ToastUtils.show(getContext(), R.string.icon_error, R.string.telephone_empty_hint, Toast.LENGTH_SHORT);
            return;
        }

        // The format check runs only after the emptiness check, so an empty field gets the
        // empty-field hint rather than the format hint.
        if (!RegexValidators.isPhoneNumber(telephone)) {
            ToastUtils.show(getContext(), R.string.icon_error, R.string.telephone_error_hint, Toast.LENGTH_SHORT);
            return;
        }

        // The city name is read from CityManager at submit time. Results are moved to the main
        // thread because the success handler shows a toast and dismisses the view.
        ApiClient2.getInstance()
                .submitNewHouseAdvisory(name, telephone, houseId, houseName, CityManager.getInstance().getCityName())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    ToastUtils.show(getContext(), R.string.icon_correct, R.string.submit_success, Toast.LENGTH_SHORT);
                    dismiss();
                }, new HttpErrorConsumer(errpr -> submitError(errpr)));
    }

    /**
     * HttpErrorConsumer delivers the failure here, but its content is ignored: the form simply
     * closes and no message is shown.
     */
    private void submitError(HttpError error) {
        dismiss();
    }
}
