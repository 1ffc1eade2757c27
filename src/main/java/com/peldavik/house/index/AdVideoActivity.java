/*
 * Full-screen ad page that plays a video and shows up to three images for an ad whose id comes
 * from the intent. onCreate binds the views and native player libraries in initView before
 * initData requests the ad, because the response handler bindAd fills those views and then starts
 * playback through playVideo. Pause and resume are forwarded to the player, and leaving by back
 * clears callbacks and releases every GSY ad video. A failed request shows a toast and closes the
 * page. The loaded ad is kept so the detail button can open its action link.
 */
package com.peldavik.house.index;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import app.urlscheme.UrlSchemeUtils;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.shuyu.gsyvideoplayer.GSYVideoADManager;
import com.peldavik.android.video.media.CustomVideoView;
import com.peldavik.base.ui.toast.ToastUtils;
import com.peldavik.base.util.StatusBarUtil;
import com.peldavik.base.util.StringUtils;
import com.peldavik.house.R;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.api.HttpErrorConsumer;
import com.peldavik.multibase.network.data.response.HttpError;
import com.peldavik.house.data.model.VideoAd;
import com.peldavik.house.ui.activity.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * 图文视频广告页面
 */

public class AdVideoActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Assigned in initView; the lifecycle methods use it without a null check, so initView must
     * run in onCreate.
     */
    private CustomVideoView videoView;
    private static final String TAG = "AdVideoActivity";
    /**
     * Null until the request succeeds; onClick checks it before opening the detail link.
     */
    private VideoAd videoAd;

    private ImageView adImage1;
    private ImageView adImage2;
    private ImageView adImage3;

    @Override
    protected String getPageTitle() {
        return "图文视频广告界面";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_video);
        StatusBarUtil.setTranslucent(this);
        // An optional "title" extra replaces the page title only when it is non-empty.
        String title = getIntent().getStringExtra("title");
        if (StringUtils.isNotEmpty(title)) {
            setTitle(title);
        }
        initView();
        initData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoView.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoView.onVideoResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }



    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Player callbacks are cleared and every GSY ad video is released so nothing keeps playing
        // after the page is left.
        videoView.setVideoAllCallBack(null);
        GSYVideoADManager.releaseAllVideos();
    }


    private void initData() {
        // The ad id comes from the "id" extra of the starting intent.
        String adId = getIntent().getStringExtra("id");
        // The result is delivered on the main thread because bindAd updates views.
        // Disposed with the page (BaseActivity.onDestroy), so no late result starts playback.
        addDisposable(ApiClient2.getInstance().getVideoAd(adId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::bindAd, this::onAdRequestError));
    }

    private void onAdRequestError(Throwable it) throws Exception {
        // HttpErrorConsumer converts the throwable and passes it to showLoadError.
        new HttpErrorConsumer(this::showLoadError).accept(it);
    }

    private void showLoadError(HttpError error) {
        ToastUtils.show(this, getString(R.string.icon_error), "获取信息失败", Toast.LENGTH_SHORT);
        // The page is closed through onBackPressed, so the player is released the same way as a
        // manual back.
        onBackPressed();
    }

    private void playVideo(String url) {

        videoView.setUp(url, false, null, "");
        // Touch gestures stay on, while auto-rotation, landscape lock, full-screen animation and
        // full-screen locking are turned off.
        videoView.setIsTouchWiget(true);
        videoView.setRotateViewAuto(false);
        videoView.setLockLand(false);
        //设置全屏动画
        videoView.setShowFullAnimation(false);
        //设置全屏锁定屏幕
        videoView.setNeedLockFull(false);
        //开始播放
        videoView.startPlayLogic();
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        int i = view.getId();
        // The detail button does nothing until the ad has loaded; after that it opens the ad's
        // action link.
        if (i == R.id.btn_watch_detail) {
            if(videoAd == null) {
                return;
            }
            UrlSchemeUtils.openUrl(videoAd.getAction(), this);
        } else if (i == R.id.icon_close) {
            onBackPressed();
        }
    }

    private void initView() {
        // The ijk native libraries are loaded before the video view is used.
        IjkMediaPlayer.loadLibrariesOnce(null);
        IjkMediaPlayer.native_profileBegin("libijkplayer.so");
        findViewById(R.id.icon_close).setOnClickListener(this);
        findViewById(R.id.btn_watch_detail).setOnClickListener(this);
        videoView = (CustomVideoView) findViewById(R.id.video_view);
        adImage1 = (ImageView) findViewById(R.id.ad_image1);
        adImage2 = (ImageView) findViewById(R.id.ad_image2);
        adImage3 = (ImageView) findViewById(R.id.ad_image3);
    }

    private void bindAd(VideoAd videoAd) {
        this.videoAd = videoAd;
        List<String> list = videoAd.getImgList();
        // Images appear only when at least two URLs exist: with 2 URLs the first two slots are
        // shown, with 3 all three, and with 1 or none every slot is left as it is.
        if(list != null && list.size() >= 2) {
            adImage1.setVisibility(View.VISIBLE);
            String url = list.get(0);
            Glide.with(getApplicationContext())
                    .load(url)
                    .into(adImage1);
            adImage2.setVisibility(View.VISIBLE);
            String url2 = list.get(1);
            Glide.with(getApplicationContext())
                    .load(url2)
                    .into(adImage2);
            // A third image is shown only when the list has exactly three URLs; longer lists show
            // only the first two.
            if (list.size() == 3) {
                String url3 = list.get(2);
                adImage3.setVisibility(View.VISIBLE);
                Glide.with(getApplicationContext())
                        .load(url3)
                        .into(adImage3);
            }
        }
        // Playback starts whether or not any images were shown.
        playVideo(videoAd.getVideoUrl());
    }
}
