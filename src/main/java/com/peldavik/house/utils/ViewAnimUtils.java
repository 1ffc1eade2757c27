/*
 * Runs short property animations that show or hide views. The hide helpers animate translation and
 * alpha and set the view GONE when the animation ends, while the show helpers make the view
 * VISIBLE first and then animate it into place. Distances come from DensityUtil with the shared
 * AppContext: 44dp for vertical slides and the full screen width for horizontal ones. Every method
 * starts its own animator, and only rotateForever returns it, which is the caller's only handle
 * for stopping the endless spin.
 */
package com.peldavik.house.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import com.peldavik.base.util.AppContext;
import com.peldavik.base.util.DensityUtil;

public class ViewAnimUtils {
    /**
     * 转动动画
     */
    public static ObjectAnimator rotateForever(final View animView) {
        // Linear interpolation with RESTART keeps the speed even across the wrap from 360 back to
        // 0, at one turn every 1.5 seconds.
        ObjectAnimator rotation = ObjectAnimator.ofFloat(animView, "rotation", 0f, 360f);
        rotation.setDuration(1500);
        rotation.setInterpolator(new LinearInterpolator());
        rotation.setRepeatCount(ValueAnimator.INFINITE);
        rotation.setRepeatMode(ValueAnimator.RESTART);
        rotation.start();

        return rotation;
    }

    public static void slideOutAndHide(final View view) {
        // Over 200ms the view moves down 44dp while it fades out.
        ObjectAnimator transYInAnimator = ObjectAnimator.ofFloat(view, "translationY", 0,
                DensityUtil.dp2px(AppContext.getContext(), 44));
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
        AnimatorSet animatorSet = new AnimatorSet();
        Animator[] animators = {transYInAnimator, alphaAnimator};
        animatorSet.playTogether(animators);
        animatorSet.setDuration(200);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Animator calls onAnimationEnd after a cancel as well, so a cancelled hide still
                // leaves the view GONE; its translation and alpha stay at whatever values they
                // reached.
                view.setVisibility(View.GONE);

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.start();
    }

    public static void fadeOutAndHide(final View view) {
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
        alphaAnimator.setDuration(300);
        alphaAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        alphaAnimator.start();
        // The view is made visible so the fade can be seen even if it was hidden before, and the
        // end listener then sets it GONE.
        view.setVisibility(View.VISIBLE);
    }

    public static void slideLeftAndHide(final View view) {
        // Over 300ms the view moves left by the whole screen width while it fades, which ends it
        // fully off screen.
        ObjectAnimator transXInAnimator = ObjectAnimator.ofFloat(view, "translationX", 0,
                -DensityUtil.getScreenWidth(AppContext.getContext()));
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
        AnimatorSet animatorSet = new AnimatorSet();
        Animator[] animators = {transXInAnimator, alphaAnimator};
        animatorSet.playTogether(animators);
        animatorSet.setDuration(300);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.start();
    }

    public static void slideInFromTop(final View view) {
        // The view is made visible first, then drops in from 44dp above with alpha going from 0.5
        // to 1 over 100ms.
        view.setVisibility(View.VISIBLE);
        ObjectAnimator transYInAnimator = ObjectAnimator.ofFloat(view, "translationY",
                -DensityUtil.dp2px(AppContext.getContext(), 44), 0);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 0.5f, 1f);
        AnimatorSet animatorSet = new AnimatorSet();
        Animator[] animators = {transYInAnimator, alphaAnimator};
        animatorSet.playTogether(animators);
        animatorSet.setDuration(100);
        animatorSet.start();
    }

    public static void slideInFromLeft(final View view) {
        view.setVisibility(View.VISIBLE);
        // Horizontal counterpart of slideInFromTop: the view starts a full screen width to the
        // left and slides in over 300ms.
        ObjectAnimator transXInAnimator = ObjectAnimator.ofFloat(view, "translationX",
                -DensityUtil.getScreenWidth(AppContext.getContext()), 0);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 0.5f, 1f);
        AnimatorSet animatorSet = new AnimatorSet();
        Animator[] animators = {transXInAnimator, alphaAnimator};
        animatorSet.playTogether(animators);
        animatorSet.setDuration(300);
        animatorSet.start();
    }

    public static void slideOutAndBringToFront(final ViewGroup parent, final View view) {
        // The view moves up 44dp over 100ms and stays there, and it is raised above its siblings
        // in parent only once the move ends.
        ObjectAnimator transYInAnimator = ObjectAnimator.ofFloat(view, "translationY", 0,
                -DensityUtil.dp2px(AppContext.getContext(), 44));
        transYInAnimator.setDuration(100);
        transYInAnimator.start();
        transYInAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                parent.bringChildToFront(view);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // Unlike the hide helpers, this leaves the view visible at the end.
        view.setVisibility(View.VISIBLE);
    }


}
