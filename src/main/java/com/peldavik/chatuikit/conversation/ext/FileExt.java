/*
 * File extension: a click opens the system content picker for any openable file and at once tells
 * the conversation that a file is being sent. Its title and display name are the fixed text 文件.
 */
package com.peldavik.chatuikit.conversation.ext;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.annotation.RouteTag;
import buildinfo.R;
import com.peldavik.chatuikit.conversation.ext.core.BaseExt;
import com.peldavik.chatuikit.data.db.entity.TbConversation;
import com.peldavik.chatuikit.message.TypingMessageContent;

public class FileExt extends BaseExt {

    @Override
    public String getTitle(Context context) {
        return "文件";
    }

    @Override
    public String getDisplayName(Context context, String tag) {
        return getTitle(context);
    }


    @Override
    public int getItemId() {
        return R.string.ext_file;
    }

    @Override
    public int getOrder() {
        return 100;
    }

    @RouteTag
    public void onItemClick(View view, TbConversation conversation) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        // The request code is 100. The typing notice below goes out right after the launch, before
        // a file is picked or the picker is cancelled.
        startActivityForResult(intent,100);
        // typing type 4: sending a file
        TypingMessageContent fileMessage=new TypingMessageContent(4);
        messageSender.send(conversation,fileMessage);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
