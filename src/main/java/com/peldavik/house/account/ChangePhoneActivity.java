/*
 * Shows the signed-in user's phone number in masked form, and starts the phone-change flow by
 * opening CheckPhoneNumActivity in old-number mode (type 0).
 */
package com.peldavik.house.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.base.util.StatusBarUtil;
import com.peldavik.base.util.StringUtils;
import com.peldavik.house.R;
import com.peldavik.house.account.session.SessionManager;
import com.peldavik.house.ui.activity.BaseActivity;

/**
 * 更换手机号 Activity：展示当前绑定的手机号，点击"更换"进入验证原手机号流程。
 */
public class ChangePhoneActivity extends BaseActivity {

    private TextView phoneNumText;

    @Override
    protected String getPageName() {
        return "手机绑定";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone);
        StatusBarUtil.setStatusBarStyle(this, "white");
        NavigationView navigationView = findViewById(R.id.navigation);
        navigationView.setOnNavigationListener(this);

        // The click is bound as a method reference rather than through a View.OnClickListener on
        // the activity.
        findViewById(R.id.btn_change_phone).setOnClickListener(this::onChangeClick);

        phoneNumText = findViewById(R.id.tv_phone_num);

    }

    /**
    * 更换手机号点击事件，点击后跳转到验证原手机号界面
     */
    private void onChangeClick(View view) {
        openCheckPhone();
    }

    @Override
    protected void onResume() {
        super.onResume();
        
        // 每次回到界面都刷新手机号显示
        String phone = SessionManager.getInstance().getUser().getTelephone();
        if (StringUtils.isNotEmpty(phone)) {
            int length = phone.length();
            // Numbers of 11 characters or more keep the first 3 and last 4, for example
            // "13812345678" becomes "138****5678". Shorter or empty numbers leave the text view as
            // it is.
            if (length >= 11) {
                String prefix = phone.substring(0, 3);
                String suffix = phone.substring(length - 4, length);
                String maskedPhone = prefix + "****" + suffix;
                phoneNumText.setText(maskedPhone);
            }
        }
    }

    private void openCheckPhone() {
        Intent intent = new Intent(this, CheckPhoneNumActivity.class);
        // Type 0 makes CheckPhoneNumActivity verify the old number first.
        intent.putExtra("type",0);
        startActivity(intent);
    }
}
