/*
 * Header view for the in.srain.cube pull-to-refresh frame: a 70 dp strip with an animated dog
 * image and a loading label centred in it. Only the refresh-begin and refresh-complete callbacks
 * do anything; they start and stop the dog's frame animation. The reset, prepare and position
 * callbacks are left empty, so the header does not react to pull distance.
 */
package com.peldavik.house.ui.refreshlist;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.util.DensityUtil;
import com.peldavik.house.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

public class PullToRefreshDogHeaderView extends FrameLayout implements PtrUIHandler {

    private LinearLayout contentLayout;
    private ImageView dogImage;
    /**
     * This is the image's drawable cast to a frame animation, so start and stop act on the same
     * frames the ImageView shows.
     */
    private AnimationDrawable dogAnimation;

    @Override
    public void onUIReset(PtrFrameLayout ptrFrameLayout) {

    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout ptrFrameLayout) {

    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout ptrFrameLayout) {
        // The guard covers the case where the image resource gave no drawable.
        if (dogAnimation != null) {
            dogAnimation.start();
        }
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout ptrFrameLayout) {
        if (dogAnimation != null) {
            dogAnimation.stop();
        }
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout ptrFrameLayout, boolean isTouching, byte status, PtrIndicator ptrIndicator) {

    }

    /**
     * Only the code constructor is provided, so the view is built in code and the layout is
     * created immediately.
     */
    public PullToRefreshDogHeaderView( Context context) {
        super(context);
        initViews();
    }


    private void buildInnerLayout() {

        contentLayout = new LinearLayout(getContext());
        contentLayout.setOrientation(LinearLayout.HORIZONTAL);
        contentLayout.setGravity(Gravity.CENTER);

        dogImage = new ImageView(getContext());
        dogImage.setImageResource(R.drawable.refresh_dog);
        // The cast requires refresh_dog to be a frame-animation drawable; any other drawable type
        // throws here.
        dogAnimation = (AnimationDrawable) dogImage.getDrawable();
        contentLayout.addView(dogImage);

        FontTextView textView = new FontTextView(getContext());
        textView.setText("努力加载中");
        textView.setTextSize(11f);
        textView.setPadding(DensityUtil.dp2px(getContext(), 5), 0, 0, 0);
        textView.setTextColor(Color.parseColor("#666666"));
        contentLayout.addView(textView);

        // RelativeLayout params are used because initViews adds this row to a RelativeLayout.
        // CENTER_IN_PARENT centres it within the strip.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        contentLayout.setLayoutParams(layoutParams);

    }

    private void initViews() {
        RelativeLayout layout = new RelativeLayout(getContext());
        // Despite its name, this value is the strip's height: 70 dp converted to pixels.
        int padding = DensityUtil.dp2px(getContext(), 70);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, padding);
        layout.setLayoutParams(layoutParams);

        // buildInnerLayout must run before addView, because it is what assigns contentLayout.
        buildInnerLayout();
        layout.addView(contentLayout);
        this.addView(layout);
    }

}
