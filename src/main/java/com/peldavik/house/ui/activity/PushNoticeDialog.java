/*
 * Shows an alert whose title, message and two button labels come from the launching intent's
 * extras, and ends the activity however the alert is answered or cancelled.
 */
package com.peldavik.house.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

/**
 * 推送提醒对话框（应用在前台时弹出）：取消关闭，查看打开对应的消息页
 * type 0：订单消息
 */
public class PushNoticeDialog extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // A missing type extra reads as 0, so the confirm button then opens the order message
        // center.
        int type = intent.getIntExtra("type", 0);
        new AlertDialog.Builder(this)
                .setTitle(intent.getStringExtra("title"))
                .setMessage(intent.getStringExtra("content"))
                .setNegativeButton(intent.getStringExtra("cancelBtn"), (dialog, which) -> finish())
                .setPositiveButton(intent.getStringExtra("okBtn"), (dialog, which) -> {
                    if (type == 0) {
                        startActivity(new Intent(this, OrderMessageCenterActivity.class));
                    }
                    // Finishing after every outcome keeps this screen, which sets no layout of its
                    // own, from staying open once the alert is gone.
                    finish();
                })
                .setOnCancelListener(dialog -> finish())
                .show();
    }
}
