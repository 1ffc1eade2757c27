// Stand-in for GSYVideoPlayer (not served; it plays through native ijkplayer): the ad player manager; there is nothing to release.
package com.shuyu.gsyvideoplayer;

public class GSYVideoADManager {

    public static void releaseAllVideos() {
    }
}
