/*
 * A centered consent dialog that spans the full width. Its text embeds two links built from
 * H5UrlBuilder URLs, and its agree and disagree buttons report through VdsAgent and then call the
 * Listener. Neither button dismisses the dialog, so the Listener set through setListener decides
 * what happens next. With no listener, the buttons only record the click.
 */
package com.peldavik.house.index.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.growingio.android.sdk.agent.VdsAgent;
import com.peldavik.house.R;
import com.peldavik.house.config.H5UrlBuilder;

/**
 * 首次启动的隐私协议弹窗：同意后才初始化推送等组件，不同意则退出启动页。
 */
public class PrivacyDialog extends Dialog {

    /**
     * Holds two %s placeholders that String.format fills in order. The first gets the user
     * agreement URL and the second the privacy policy URL; Html.fromHtml then turns the anchor
     * tags into link spans.
     */
    private static final String CONTENT = "欢迎使用！我们依据最新的法律法规要求，制定了"
            + "<a href=\"%s\">《用户协议》</a>和<a href=\"%s\">《隐私政策》</a>，"
            + "请您在使用前仔细阅读并充分理解。点击“同意”即表示您已阅读并同意上述协议。";

    private Listener listener;

    public PrivacyDialog(@NonNull Context context) {
        super(context, R.style.dialog_style);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy);
        // Dims whatever is behind the dialog to half strength; dimAmount 0.5 takes effect only
        // together with FLAG_DIM_BEHIND.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.dimAmount = .5f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(params);
        // Outside touches are ignored, so a choice is made with a button. This call covers only
        // outside touches; the back key is governed by setCancelable.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        // 协议链接在系统浏览器中打开
        TextView contentView = findViewById(R.id.tvPrivacyContent);
        contentView.setText(Html.fromHtml(String.format(CONTENT,
                H5UrlBuilder.getUserAgreementUrl(), H5UrlBuilder.getPrivacyAgreementUrl())));
        // Without LinkMovementMethod, the link spans would render but not respond to taps.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        findViewById(R.id.tvAgree).setOnClickListener(this::onAgreeClick);
        findViewById(R.id.tvDisagree).setOnClickListener(this::onCancelClick);
    }

    /**
     * Set this before the user can tap. Taps made while the listener is null are reported to
     * VdsAgent and otherwise ignored.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    private void onAgreeClick(View v) {
        VdsAgent.onClick(this, v);
        if (listener != null) {
            listener.onAgree();
        }
    }

    private void onCancelClick(View v) {
        VdsAgent.onClick(this, v);
        if (listener != null) {
            listener.onCancel();
        }
    }

    public interface Listener {
        void onAgree();

        void onCancel();
    }
}
