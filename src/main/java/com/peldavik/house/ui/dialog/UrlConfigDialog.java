package com.peldavik.house.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peldavik.base.util.AppConfig;
import com.peldavik.base.util.StringUtils;
import com.peldavik.house.R;

/**
 *
 * 类说明： URL 配置对话框
 *
 * 对应的layout：{@link R.layout.url_config}
 */
public class UrlConfigDialog extends Dialog implements View.OnClickListener {

    /**
     * Assigned once in the constructor after setContentView, since findViewById needs the inflated
     * layout.
     */
    private final EditText urlEditText;

    public UrlConfigDialog(Context context) {
        super(context, R.style.dialog_style);      // style id
        setContentView(R.layout.url_config);      // layout id
        String url = AppConfig.getInstance().getString("test_url");
        urlEditText = (EditText) findViewById(R.id.editText);
        urlEditText.setText(StringUtils.isNotEmpty(url) ? url : "http://");
        findViewById(R.id.ok_btn).setOnClickListener(this);
        findViewById(R.id.local_btn).setOnClickListener(this);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The OK and local buttons share this handler, and each one only closes the dialog.
        VdsAgent.onClick(this, v);
        v.getId();
        dismiss();
    }
}
