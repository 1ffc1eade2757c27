/*
 * Extension item for picking from existing photos, using 照片 as both title and display name, with a
 * string resource id and order 100. Its click and activity-result handlers do nothing, so
 * selecting it neither opens a picker nor sends a message.
 */
package com.peldavik.chatuikit.conversation.ext;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.annotation.RouteTag;
import buildinfo.R;
import com.peldavik.chatuikit.conversation.ext.core.BaseExt;
import com.peldavik.chatuikit.data.db.entity.TbConversation;

/**
 * 从已有的图片里获取
 */
public class PhotoExt extends BaseExt {
    @Override
    public String getTitle(Context context) {
        return "照片";
    }

    @Override
    public String getDisplayName(Context context, String tag) {
        return getTitle(context);
    }
    @Override
    public int getItemId() {
        return R.string.ext_photo;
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

    }
}
