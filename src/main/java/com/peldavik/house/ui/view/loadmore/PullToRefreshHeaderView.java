/*
 * Pull-to-refresh header for PtrFrameLayout. It holds a 70dp box with two icons stacked in the
 * centre: an arrow shown while pulling and a loading icon that spins during refresh.
 * onUIRefreshPrepare shows the arrow. onUIPositionChange flips the arrow 180° when the pull
 * crosses the refresh offset, and back again when it recrosses it. onUIRefreshBegin swaps the
 * arrow for the spin, and completion or reset hides both icons.
 */
package com.peldavik.house.ui.view.loadmore;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.peldavik.house.R;
import com.peldavik.base.util.DensityUtil;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

public class PullToRefreshHeaderView extends FrameLayout implements PtrUIHandler {


    private ImageView mRotateView;
    private ImageView mRefreshView;
    private RotateAnimation mFlipAnimation;
    private RotateAnimation mReverseFlipAnimation;
    private RotateAnimation mRefreshAnimation;

    /**
     * Shared length in ms of both arrow flips; it must be set before initAnimation reads it.
     */
    private long mRotateAniTime = 150;
    /**
     * Read in initView before either icon is created, because both icons' layout params use it.
     */
    private int mIconSize;

    public PullToRefreshHeaderView(Context context) {
        super(context);
        initView();
    }

    private void hideRefreshView() {
        mRefreshAnimation.cancel();
        mRefreshView.clearAnimation();
        mRefreshView.setVisibility(INVISIBLE);
    }

    private void hideRotateView() {
        mRotateView.clearAnimation();
        mRotateView.setVisibility(INVISIBLE);
    }

    private void initAnimation() {
        mFlipAnimation = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        mFlipAnimation.setInterpolator(new LinearInterpolator());

        mFlipAnimation.setDuration(mRotateAniTime);
        // Fill-after holds the arrow at the end angle of a flip until the next one starts from
        // there.
        mFlipAnimation.setFillAfter(true);

        mReverseFlipAnimation = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        mReverseFlipAnimation.setInterpolator(new LinearInterpolator());

        mReverseFlipAnimation.setDuration(mRotateAniTime);
        mReverseFlipAnimation.setFillAfter(true);

        mRefreshAnimation = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        mRefreshAnimation.setDuration(1000);
        mRefreshAnimation.setRepeatMode(Animation.RESTART);
        // One turn per second, restarting each turn, for up to 200 repeats.
        mRefreshAnimation.setRepeatCount(200);
    }

    private void initRefreshView() {
        mRefreshView = new ImageView(getContext());
        mRefreshView.setImageResource(R.drawable.icon_loading);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(mIconSize, mIconSize);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        mRefreshView.setLayoutParams(lp);
    }

    private void initRotateView() {
        mRotateView = new ImageView(getContext());
        mRotateView.setImageResource(R.drawable.icon_refresh);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(mIconSize, mIconSize);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        mRotateView.setLayoutParams(lp);
    }

    private void initView() {
        RelativeLayout container = new RelativeLayout(getContext());

        int height = DensityUtil.dp2px(70);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, height);
        container.setLayoutParams(lp);
        // Order matters: icon size before the icons are built, and animations before resetView,
        // because hideRefreshView cancels mRefreshAnimation.
        mIconSize = this.getResources().getDimensionPixelSize(R.dimen.loading_icon_size);
        initRotateView();
        container.addView(mRotateView);
        initRefreshView();
        container.addView(mRefreshView);
        initAnimation();

        addView(container);

        // The header starts with both icons hidden.
        resetView();
    }

    private void resetView() {
        hideRotateView();
        hideRefreshView();
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status,
                                   PtrIndicator ptrIndicator) {
        final int mOffsetToRefresh = frame.getOffsetToRefresh();
        final int currentPos = ptrIndicator.getCurrentPosY();
        final int lastPos = ptrIndicator.getLastPosY();

        // Pull moved back below the offset. Example: offset 100, last 105, current 95 turns the
        // arrow back to 0°. This only happens under a finger in the prepare state.
        if (currentPos < mOffsetToRefresh && lastPos >= mOffsetToRefresh) {
            if (isUnderTouch && status == PtrFrameLayout.PTR_STATUS_PREPARE && mRotateView != null) {
                mRotateView.clearAnimation();
                mRotateView.startAnimation(mReverseFlipAnimation);
            }
        } else if (currentPos > mOffsetToRefresh && lastPos <= mOffsetToRefresh) {
            if (isUnderTouch && status == PtrFrameLayout.PTR_STATUS_PREPARE && mRotateView != null) {
                mRotateView.clearAnimation();
                mRotateView.startAnimation(mFlipAnimation);
            }
        }
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        hideRotateView();
        // The arrow is hidden first, so only the loading icon's rotation runs during refresh.
        mRefreshView.startAnimation(mRefreshAnimation);
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        hideRotateView();
        hideRefreshView();
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        hideRefreshView();
        // The arrow shows at the start of a pull, and any leftover spin from the last refresh is
        // stopped.
        mRotateView.setVisibility(View.VISIBLE);
    }


    @Override
    public void onUIReset(PtrFrameLayout frame) {
        resetView();
    }
}
