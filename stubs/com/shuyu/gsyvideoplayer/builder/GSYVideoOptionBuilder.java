// Stand-in for GSYVideoPlayer (not served; it plays through native ijkplayer): player options builder.
package com.shuyu.gsyvideoplayer.builder;

public class GSYVideoOptionBuilder {
}
