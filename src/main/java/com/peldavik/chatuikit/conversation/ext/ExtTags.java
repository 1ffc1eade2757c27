/*
 * Tag strings; the voip ones name VoipExt's two call routes.
 */
package com.peldavik.chatuikit.conversation.ext;

interface ExtTags {

    String TAG_FILE = "file";

    String TAG_VOIP_AUDIO = "voipAudio";

    String TAG_VOIP_VIDEO = "voipVideo";
}
