/*
 * Confirmation screen shown after the phone number is changed; its OK button simply finishes it.
 */
package com.peldavik.house.account;

import android.os.Bundle;
import android.view.View;

import com.peldavik.base.util.StatusBarUtil;
import com.peldavik.house.R;
import com.peldavik.house.ui.activity.BaseActivity;

public class ChangePhoneSuccessActivity extends BaseActivity {

    @Override
    protected String getPageName() {
        return "更换手机号成功";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone_success);
        StatusBarUtil.setStatusBarStyle(this, "white");
        findViewById(R.id.btn_ok).setOnClickListener(this::onOkClick);

    }

    /**
     * CheckPhoneNumActivity finishes itself before starting this screen, so finishing here returns
     * to the screen beneath it.
     */
    private void onOkClick(View v) {
        finish();
    }
}
