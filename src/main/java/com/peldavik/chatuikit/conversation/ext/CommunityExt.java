/*
 * Extension item for choosing a residential compound: its title and display name are both the
 * fixed text 小区, and its item id is a string resource. A click and a returned activity result each
 * only show a short toast through the inherited context. Nothing is launched or sent from here.
 */
package com.peldavik.chatuikit.conversation.ext;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.annotation.RouteTag;
import buildinfo.R;
import com.peldavik.chatuikit.conversation.ext.core.BaseExt;
import com.peldavik.chatuikit.data.db.entity.TbConversation;

/**
 * 小区
 */
public class CommunityExt extends BaseExt {
    @Override
    public String getTitle(Context context) {
        return "小区";
    }

    @Override
    public String getDisplayName(Context context, String tag) {
        return getTitle(context);
    }
    @Override
    public int getItemId() {
        return R.string.ext_community;
    }

    @Override
    public int getOrder() {
        return 100;
    }

    @RouteTag
    public void onItemClick(View view, TbConversation conversation) {
       Toast.makeText(context, "选择小区", Toast.LENGTH_SHORT).show();;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Toast.makeText(context, "成功选择校区", Toast.LENGTH_SHORT).show();;
    }
}
