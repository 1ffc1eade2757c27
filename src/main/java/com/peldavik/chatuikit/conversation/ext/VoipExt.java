/*
 * Call extension with two route methods, for audio and video calls, tagged with the ExtTags voip
 * constants. The display name is chosen from the container tag, and the item is available for
 * every conversation. Each call starts only for single-type conversations and passes the
 * conversation's target id.
 */
package com.peldavik.chatuikit.conversation.ext;

import android.content.Context;
import android.view.View;

import app.annotation.RouteTag;
import buildinfo.R;
import com.peldavik.chatuikit.conversation.ext.core.BaseExt;
import com.peldavik.chatuikit.data.db.entity.TbConversation;
import com.peldavik.chatuikit.model.Conversation;

public class VoipExt extends BaseExt {


    @Override
    public String getTitle(Context context) {
        return "视频通话";
    }

    @Override
    public String getDisplayName(Context context, String tag) {
        // Only the audio tag gives 语音通话. The video tag, any other tag or null falls through to
        // 视频通话.
        if (ExtTags.TAG_VOIP_AUDIO.equals(tag)) {
            return "语音通话";
        }
        return "视频通话";
    }
    @Override
    public int getItemId() {
        return R.string.ext_voip;
    }

    @Override
    public int getOrder() {
        // 99, one below the 100 that every other extension here returns.
        return 99;
    }

    @Override
    public boolean isAvailable(TbConversation conversation) {
        return true;
    }

    @RouteTag(tag = ExtTags.TAG_VOIP_AUDIO)
    public void startAudioCall(View view, Conversation conversation) {
        // Conversation types other than Single reach the default branch and do nothing.
        switch (conversation.type) {
            case Single:
                callAudio(conversation.target);
                break;
            default:
                break;
        }
    }

    @RouteTag(tag = ExtTags.TAG_VOIP_VIDEO)
    public void startVideoCall(View view, Conversation conversation) {
        switch (conversation.type) {
            case Single:
                callVideo(conversation.target);
                break;
            default:
                break;
        }
    }

    private void callVideo(String targetId) {
    }

    private void callAudio(String targetId) {
    }

}
