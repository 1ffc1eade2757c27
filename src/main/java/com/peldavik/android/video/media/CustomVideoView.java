/*
 * Video player built on StandardGSYVideoPlayer with its own layout holding a mute toggle, a play
 * button and a cover image. init connects both buttons to this view's onClick. Mute state lives in
 * three places: the mute button's selected state, the system music stream and the shared
 * GSYVideoManager flag. A mute-button click updates all three together, while setNeedMute updates
 * only the button and the manager. loadCover fills the cover image with a frame taken from the
 * given address.
 */
package com.peldavik.android.video.media;

import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import res.R;

public class CustomVideoView extends StandardGSYVideoPlayer implements View.OnClickListener {
    private View muteButton;
    private ImageView playButton;
    ImageView coverView;
    /**
     * Together with placeholderRes, holds the arguments of the most recent loadCover call.
     */
    String imageUrl;
    int placeholderRes;

    public CustomVideoView(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public CustomVideoView(Context context) {
        super(context);
    }

    public CustomVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        // The lookups below need the views from getLayoutId's layout, so they must come after
        // super.init.
        super.init(context);
        muteButton = findViewById(R.id.mute_button);
        muteButton.setOnClickListener(this);
        // The button shows the manager's mute flag as it was before the flag is reset to false
        // below.
        muteButton.setSelected(GSYVideoManager.instance().isNeedMute());
        playButton = findViewById(R.id.video_play);
        playButton.setOnClickListener(this);
        coverView = findViewById(R.id.cover_image);
        GSYVideoManager.instance().setNeedMute(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.m_h_f_video_player;
    }

    // Loads a frame of the video at the given address into the cover image
    public void loadCover(String imageUrl, @DrawableRes int placeholderRes) {
        this.imageUrl =imageUrl;
        this.placeholderRes = placeholderRes;
        // The frame option is in microseconds, so 1000 * 1000L asks for the frame at 1 second. The
        // placeholder is shown while loading and also on failure. Loading through the application
        // context ties the request to the application rather than to this view.
        Glide.with(getContext().getApplicationContext())
                .load(imageUrl)
                .apply(new RequestOptions()
                        .frame(1000 * 1000L)
                        .centerCrop().error(placeholderRes).placeholder(placeholderRes))
                .into(coverView);
    }

    @Override
    public void clickStartIcon() {
        super.clickStartIcon();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.video_play){
            // The icon is chosen from mCurrentState after the start click has been handled:
            // playing shows the pause icon, and any other state shows the play icon.
            clickStartIcon();
            if (mCurrentState == GSYVideoView.CURRENT_STATE_PLAYING){
                playButton.setImageResource(R.drawable.m_h_f_icon_video_pause);
            }else{
                playButton.setImageResource(R.drawable.m_h_f_icon_video_play);
            }
        }else if (id == R.id.mute_button) {
            // The selected state is flipped first and then pushed to the music stream and the
            // manager, so selected always means muted.
            muteButton.setSelected(!muteButton.isSelected());
            mAudioManager.setStreamMute(AudioManager.STREAM_MUSIC,
                    muteButton.isSelected());
            GSYVideoManager.instance().setNeedMute(muteButton.isSelected());
        }
    }

    /**
     * Unlike a mute-button click, this leaves the system music stream unchanged.
     */
    public void setNeedMute(Boolean needMute) {
        muteButton.setSelected(needMute);
        GSYVideoManager.instance().setNeedMute(needMute);
    }
}
