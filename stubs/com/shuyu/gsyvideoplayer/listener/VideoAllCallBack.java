// Stand-in for GSYVideoPlayer (not served; it plays through native ijkplayer): player event callback (no events come from the stand-in).
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
}
