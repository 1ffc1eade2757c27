/*
 * Shows a QR code that encodes a caller-supplied string with a logo in the middle, and lets the
 * user save it as a JPEG in the device's camera folder. setQrContent has to be called before the
 * dialog is first shown, because onCreate runs initViews, which generates the bitmap at once. The
 * generated bitmap is kept in a field so the save button writes the same image that is on screen.
 */
package com.peldavik.house.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peldavik.base.ui.toast.ToastUtils;
import com.peldavik.base.ui.view.font.IconTextView;
import com.peldavik.house.R;
import com.peldavik.house.utils.ImageUtil;
import com.peldavik.house.utils.QrCodeUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class QRCodeDialog extends Dialog implements View.OnClickListener {

    private IconTextView backButton;
    private Button saveButton;
    private ImageView qrImageView;
    /**
     * Read once during onCreate, so setting it after the first show does not regenerate the image.
     */
    private String qrContent;
    /**
     * Keeps the displayed bitmap so saveImage writes exactly what the user sees.
     */
    private Bitmap qrBitmap;

    public QRCodeDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_qrcode);
        initViews();
    }

    private void initViews() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
        backButton = (IconTextView) findViewById(R.id.back);
        saveButton = (Button) findViewById(R.id.save);
        qrImageView = (ImageView) findViewById(R.id.iv_qr);
        backButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        generateQrCode();
    }

    private void generateQrCode() {
        Bitmap logoBitmao = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.qr_logo);
        // Passes 824 as the size argument along with the decoded logo resource.
        qrBitmap = QrCodeUtils.createQrCodeWithLogo(qrContent, 824, logoBitmao);
        qrImageView.setImageBitmap(qrBitmap);
    }

    private void saveImage() {
        // The name is a 14-digit timestamp, year down to second, plus ".JPEG". Two saves within
        // the same second produce the same path.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        String date = sDateFormat.format(new Date());
        String fileName = date + ".JPEG";

        // Devices whose brand is exactly "Xiaomi" save under DCIM/Camera, and all others save
        // directly under DCIM on external storage.
        String fullPath = Build.BRAND.equals("Xiaomi") ?// 小米手机
                Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + fileName
                :
                Environment.getExternalStorageDirectory().getPath() + "/DCIM/" + fileName;
        // Saves at JPEG quality 75. Success closes the dialog, while failure only shows a toast
        // and leaves the dialog open for another try.
        if (ImageUtil.saveJpeg(qrBitmap, fullPath, 75)) {
            ToastUtils.show(getContext(), getContext().getResources().getString(R.string.icon_correct), "已保存至相册", Toast.LENGTH_SHORT);
            dismiss();
        } else {
            ToastUtils.show(getContext(), getContext().getResources().getString(R.string.icon_error), "保存失败", Toast.LENGTH_SHORT);
        }
    }

    public String getQrContent() {
        return qrContent;
    }

    public void setQrContent(String qrContent) {
        this.qrContent = qrContent;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.save:
                saveImage();
                break;
            case R.id.back:
                dismiss();
                break;
        }
    }
}
