/*
 * Camera-capture extension item (拍摄) with a fixed title and display name and a click handler that
 * does nothing. Its result handler acts only on RESULT_OK and reads a photo path and a take-photo
 * flag from the returned intent.
 */
package com.peldavik.chatuikit.conversation.ext;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import app.annotation.RouteTag;
import buildinfo.R;
import com.peldavik.chatuikit.conversation.ext.core.BaseExt;
import com.peldavik.chatuikit.data.db.entity.TbConversation;

/**
 * 拍摄
 */
public class TakePhotoExt extends BaseExt {
    @Override
    public String getTitle(Context context) {
        return "拍摄";
    }

    @Override
    public String getDisplayName(Context context, String tag) {
        return getTitle(context);
    }

    @Override
    public int getItemId() {
        return R.string.ext_take_photo;
    }

    @Override
    public int getOrder() {
        return 100;
    }

    @RouteTag
    public void onItemClick(View view, TbConversation conversation) {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // Expects a non-null data intent whenever the result is RESULT_OK.
            String photoPath = data.getStringExtra("path");
            // TextUtils.isEmpty catches both a missing extra (null) and an empty path. Either case
            // stops here after an error toast.
            if (TextUtils.isEmpty(photoPath)) {
                Toast.makeText(context, "拍照错误, 请向我们反馈", Toast.LENGTH_SHORT).show();
                return;
            }
            // Defaults to true when the extra is absent.
            boolean isTakePhoto = data.getBooleanExtra("take_photo", true);

        }
    }


}
