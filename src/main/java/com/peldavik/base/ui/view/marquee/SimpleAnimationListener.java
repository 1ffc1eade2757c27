/*
 * A no-op AnimationListener, so subclasses override only the callbacks they need.
 */
package com.peldavik.base.ui.view.marquee;

import android.view.animation.Animation;

/**
 * 只覆盖需要的回调的动画监听器
 */
public class SimpleAnimationListener implements Animation.AnimationListener {
    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
