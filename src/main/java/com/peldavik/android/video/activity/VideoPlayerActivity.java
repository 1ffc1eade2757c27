/*
 * Plays one video URL passed in intent extras, in a VideoView built in code rather than from a
 * layout. start packs the URL and the title. onCreate shows the title, centres the video on black
 * and starts playback, and onDestroy stops playback.
 */
package com.peldavik.android.video.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * 全屏播放一个视频地址
 */
public class VideoPlayerActivity extends Activity {

    private static final String EXTRA_URL = "video_url";
    private static final String EXTRA_TITLE = "video_title";

    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        // A non-Activity context, such as the application context, has no task of its own, so the
        // activity needs a new one.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra(EXTRA_TITLE));
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        videoView = new VideoView(this);
        // Full width and content height, centred, so the video sits letterboxed on the black
        // background.
        root.addView(videoView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);
        videoView.setMediaController(new MediaController(this));
        String url = getIntent().getStringExtra(EXTRA_URL);
        // Without a URL the player stays empty and nothing starts.
        if (url != null) {
            videoView.setVideoURI(Uri.parse(url));
            videoView.start();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops and releases playback before the activity is torn down.
        videoView.stopPlayback();
        super.onDestroy();
    }
}
