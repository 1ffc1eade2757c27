/*
 * Second-hand-house extension item (二手房), titled and displayed with that fixed text. A click only
 * shows a toast saying the feature is still to be developed. An activity result is logged with its
 * request and result codes, and then a success toast is shown for any code.
 */
package com.peldavik.chatuikit.conversation.ext;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.annotation.RouteTag;
import buildinfo.R;
import com.peldavik.chatuikit.conversation.ext.core.BaseExt;
import com.peldavik.chatuikit.data.db.entity.TbConversation;

public class SecondHandHouseExt extends BaseExt {
    @Override
    public String getTitle(Context context) {
        return "二手房";
    }

    @Override
    public String getDisplayName(Context context, String tag) {
        return getTitle(context);
    }
    @Override
    public int getItemId() {
        return R.string.ext_second_hand_house;
    }

    @Override
    public int getOrder() {
        return 100;
    }

    @RouteTag
    public void onItemClick(View view, TbConversation conversation) {
        Toast.makeText(context, "功能待开发", Toast.LENGTH_SHORT).show();;

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request and result codes are logged on separate lines under the tag SecondHouseExt.
        Log.d("SecondHouseExt", "onActivityResult: "+requestCode+"\n"+resultCode);
        Toast.makeText(context, "成功选择二手房", Toast.LENGTH_SHORT).show();;
    }
}
