/*
 * Header view for a PtrFrameLayout pull-to-refresh container, built entirely in code: a full-width
 * 70dp row with an animated image centred next to a small grey loading label. As a PtrUIHandler,
 * it starts the image's frame animation when a refresh begins and stops it when the refresh
 * completes. The prepare, position-change and reset callbacks do nothing.
 */
package com.peldavik.house.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.util.DensityUtil;
import com.peldavik.house.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

public class PullToRefreshDogHeaderView extends FrameLayout implements PtrUIHandler {
    private LinearLayout mRefreshView;
    private ImageView mRefreshDogView;
    private AnimationDrawable mAnimationDrawable;

    public PullToRefreshDogHeaderView(Context context) {
        super(context);
        initView();
    }

    /**
     * The refresh row is built before the 70dp container adds it.
     */
    private void initView(){
        RelativeLayout headerContent = new RelativeLayout(getContext());
        int height = DensityUtil.dpToPx(getContext(),70);
        headerContent.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        initRefreshView();
        headerContent.addView(mRefreshView);

        addView(headerContent);
    }

    private void initRefreshView(){
        mRefreshView = new LinearLayout(getContext());
        mRefreshView.setOrientation(LinearLayout.HORIZONTAL);
        mRefreshView.setGravity(Gravity.CENTER);

        mRefreshDogView = new ImageView(getContext());
        mRefreshDogView.setImageResource(R.drawable.refresh_dog);
        // The cast needs R.drawable.refresh_dog to be a frame animation. Reading the drawable back
        // from the ImageView means start and stop act on the instance it displays.
        mAnimationDrawable = (AnimationDrawable) mRefreshDogView.getDrawable();
        mRefreshView.addView(mRefreshDogView);

        TextView textView = new FontTextView(getContext());
        textView.setText("努力加载中");
        textView.setTextSize(11);
        // A 5dp left padding separates the label from the image.
        textView.setPadding(DensityUtil.dpToPx(getContext(),5),0,0,0);
        textView.setTextColor(Color.parseColor("#666666"));
        mRefreshView.addView(textView);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Centring in the RelativeLayout keeps the row in the middle of the 70dp header.
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        mRefreshView.setLayoutParams(layoutParams);
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {

    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        // Guarded in case the image has no animation drawable.
        if (mAnimationDrawable != null) {
            mAnimationDrawable.start();
        }
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        // Stops the loop started in onUIRefreshBegin.
        if (mAnimationDrawable != null) {
            mAnimationDrawable.stop();
        }
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {

    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {

    }
}
