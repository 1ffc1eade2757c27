/*
 * Shows a dialog-styled screen after the user's session has been taken over by a login elsewhere.
 * Both buttons clear the stored user first. One button opens the login screen and finishes this
 * one. The other restarts the main screen in a fresh task. Back key presses are swallowed, so the
 * user must pick one of the two buttons.
 */
package com.peldavik.house.ui.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peldavik.house.R;
import com.peldavik.house.account.OneKeyLoginActivity;
import com.peldavik.house.account.session.SessionManager;
import com.peldavik.house.index.MainActivity;
import com.peldavik.house.ui.activity.BaseActivity;

public class KickOutActivity extends BaseActivity {

    private LinearLayout rootLayout;
    private TextView reLoginView;
    private TextView iKnowView;

    @Override
    protected String getPageTitle() {
        return "异地登录";
    }

    protected void initViews() {
        rootLayout = (LinearLayout) findViewById(R.id.mLayout);
        reLoginView = (TextView) findViewById(R.id.mTvConfirm_reLogin);
        iKnowView = (TextView) findViewById(R.id.mTvConfirm_Iknow);
        // Touches outside the dialog-styled window do not finish the activity, so it cannot be
        // dismissed without choosing a button.
        setFinishOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_kickout_view);
        initViews();
        setListeners();
    }

    private void setListeners() {
        reLoginView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The session is cleared before the login screen opens, so login starts from a
                // signed-out state.
                SessionManager.getInstance().clearUser();
                Intent intent = new Intent(KickOutActivity.this, OneKeyLoginActivity.class);
                startActivity(intent);
                // Finishing removes this screen, so backing out of login does not return to it.
                finish();
            }
        });
        iKnowView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                SessionManager.getInstance().clearUser();
                Intent intent = new Intent(KickOutActivity.this, MainActivity.class);
                // NEW_TASK together with CLEAR_TASK discards the whole existing task, this
                // activity included, so no explicit finish() is needed here.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back press blocks the default finish. Other keys fall through to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {

            return true;//false表示没有消耗，true表示消耗
        }
        return super.onKeyDown(keyCode, event);
    }
}
