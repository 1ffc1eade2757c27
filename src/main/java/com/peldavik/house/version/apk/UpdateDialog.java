/*
 * Modal dialog that offers an app update described by an AppVersionInfo. onCreate inflates the
 * layout, dims what lies behind, blocks cancelling by an outside touch, and then calls setupViews.
 * setupViews shows either a cancel/confirm button pair or a single confirm button for a forced
 * update. Confirm notifies the listener and starts the DownloadNotification service with the
 * package URL and version name. Cancel notifies the listener and dismisses. While the update is
 * forced, key presses are swallowed so Back cannot close it. Showing the dialog and each button
 * click are reported as analytics events.
 */
package com.peldavik.house.version.apk;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;
import com.peldavik.base.util.DensityUtil;
import com.peldavik.house.R;
import com.peldavik.house.data.model.AppVersionInfo;

import java.util.HashMap;

public class UpdateDialog extends Dialog implements View.OnClickListener {

    private static final String EVENT_APP_UPDATE = "app_update";

    private final Context context;
    private UpdateCallback listener;
    private AppVersionInfo versionInfo;

    /**
     * Must run after setContentView, because every findViewById here needs the inflated layout.
     */
    private void setupViews() {
        View leftBtn = findViewById(R.id.left_btn);
        View rightBtn = findViewById(R.id.right_btn);
        View centerBtn = findViewById(R.id.center_btn);
        leftBtn.setOnClickListener(this);
        rightBtn.setOnClickListener(this);
        centerBtn.setOnClickListener(this);

        TextView updateContext = findViewById(R.id.version_content);
        updateContext.setText(versionInfo.getVersionContent());

        // Installed versions older than the last forced version must update
        int mustHave = versionInfo.getLastForceVersionCode();
        // A value of 0 means the server set no forced minimum. With a minimum of 50, installed 48
        // becomes forced and installed 50 does not. The flag is written into the shared
        // versionInfo object, so it stays set for onKeyDown and for any later reader.
        if (mustHave != 0 && DensityUtil.getVersionCode(context) < mustHave) {
            versionInfo.setForce(true);
        }

        if (versionInfo.isForce()) {
            leftBtn.setVisibility(View.GONE);
            rightBtn.setVisibility(View.GONE);
            centerBtn.setVisibility(View.VISIBLE);
        } else {
            leftBtn.setVisibility(View.VISIBLE);
            rightBtn.setVisibility(View.VISIBLE);
            centerBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Receives the user's choice. onConfirm is called before the download service starts.
     */
    public interface UpdateCallback {
        void onCancel();

        void onConfirm();
    }

    public UpdateDialog(Context context, AppVersionInfo versionInfo) {
        super(context, R.style.dialog_style);
        this.context = context;
        this.versionInfo = versionInfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_version_info);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Half-strength dim. It only takes effect together with FLAG_DIM_BEHIND, which is added on
        // the next line.
        lp.dimAmount = 0.5f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
        setCanceledOnTouchOutside(false);

        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        setupViews();
        trackEvent("有新版本");
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes every key, Back included, so a forced update can only be left through the
        // confirm button.
        if (versionInfo.isForce()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Each event goes under the single EVENT_APP_UPDATE id, with the step label as the value of
     * one map entry.
     */
    private void trackEvent(String event) {
        HashMap<String, String> map = new HashMap<>();
        map.put("版本升级", event);
        MobclickAgent.onEvent(context, EVENT_APP_UPDATE, map);
    }

    public void setListener(UpdateCallback listener) {
        this.listener = listener;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The center button (forced layout) and the right button (normal layout) share the confirm
        // path.
        switch (v.getId()) {
            case R.id.left_btn: // cancel update
                trackEvent("取消升级");
                if (listener != null) {
                    listener.onCancel();
                }
                dismiss();
                break;
            case R.id.center_btn:
            case R.id.right_btn:
                trackEvent("确定升级");
                if (listener != null) listener.onConfirm();
                startDownloadService();
                break;
        }
    }

    private void showDownloadDialog() {
        DownloadDialog updateDialog  = new DownloadDialog(context, versionInfo);
        VdsAgent.showDialog(updateDialog);
        dismiss();
    }

    /**
     * The service must read the extras under exactly the keys "versionUrl" and "versionName". The
     * dialog dismisses itself right after starting the service.
     */
    private void startDownloadService() {
        Intent service = new Intent(context, DownloadNotification.class);
        String url = versionInfo.getUrl();
        String versionName = versionInfo.getVersionName();
        service.putExtra("versionUrl",url);
        service.putExtra("versionName",versionName);
        context.startService(service);
        dismiss();
    }
}
