// Stand-in for GSYVideoPlayer (not served; it plays through native ijkplayer): the standard player with its start button and settings.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import java.io.File;

public class StandardGSYVideoPlayer extends GSYVideoView implements View.OnClickListener {
    private int mPlayPosition = -22;
    private String mPlayTag = "";
    private ImageView mBackButton;
    private View mThumbImageView;

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The cache path is dropped in this stub, while GSYVideoPlayer caches the video there when
     * caching is on.
     */
    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title) {
        return setUp(url, cacheWithPlay, title);
    }

    /** Starts from rest or pause, pauses while playing. */
    public void clickStartIcon() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            onVideoResume();
        } else {
            startPlayLogic();
        }
    }

    @Override
    public void onClick(View v) {
    }

    public void setPlayPosition(int playPosition) {
        mPlayPosition = playPosition;
    }

    public void setPlayTag(String playTag) {
        mPlayTag = playTag;
    }

    /**
     * This and the setters below drop their values in the stub; GSYVideoPlayer keeps them for
     * callbacks, touch, rotation and full screen.
     */
    public void setVideoAllCallBack(VideoAllCallBack callBack) {
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
    }

    public void setLockLand(boolean lockLand) {
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
    }

    public void setNeedLockFull(boolean needLockFull) {
    }

    public ImageView getBackButton() {
        if (mBackButton == null) {
            mBackButton = new ImageView(getContext());
        }
        return mBackButton;
    }

    public View getThumbImageView() {
        return mThumbImageView;
    }

    /** The cover shown under the controls before playing. */
    public void setThumbImageView(View view) {
        if (mThumbImageView != null) {
            removeView(mThumbImageView);
        }
        mThumbImageView = view;
        addView(view, 0);
    }
}
