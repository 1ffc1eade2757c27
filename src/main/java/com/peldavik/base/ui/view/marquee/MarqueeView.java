/*
 * A ViewFlipper that shows the views of an attached MarqueeFactory and rebuilds its children
 * whenever that factory reports new data. setMarqueeFactory registers this view as the factory's
 * observer and fills the children at once. Later setData calls arrive through update, which
 * refreshes right away or, while the in-animation is still running, once it has ended plus a short
 * delay. The enter and exit animations default to the marquee_in and marquee_out resources, and an
 * optional animDuration attribute sets their length.
 */
package com.peldavik.base.ui.view.marquee;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ViewFlipper;

import androidx.annotation.AnimRes;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

import v1.ResourceIds;

public class MarqueeView extends ViewFlipper implements Observer {

    /**
     * Raw type. It is null until setMarqueeFactory runs, and refreshViews dereferences it, so a
     * refresh must not happen before a factory is set.
     */
    protected MarqueeFactory factory;
    private final int inAnimationRes = ResourceIds.AnimRes.marquee_in;
    private final int outAnimationRes = ResourceIds.AnimRes.marquee_out;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(attrs);
    }

    private void applyAttributes(AttributeSet attrs) {
        // Fills in the defaults only when the layout left an animation unset; if either one is
        // missing, both are replaced.
        if (getInAnimation() == null || getOutAnimation() == null) {
            setInAnimation(getContext(), inAnimationRes);
            setOutAnimation(getContext(), outAnimationRes);
        }

        TypedArray array = getContext().obtainStyledAttributes(attrs, ResourceIds.StyleableRes.MarqueeView);
        int ATTR_ANIMATION_DURATION = ResourceIds.StyleableRes.MarqueeView_animDuration;
        if (array.hasValue(ATTR_ANIMATION_DURATION)) {
            // The -1 fallback is never used because hasValue was checked. Both animations are
            // non-null here, since any missing one was filled in above.
            int duration = array.getInt(ATTR_ANIMATION_DURATION, -1);
            getInAnimation().setDuration(duration);
            getOutAnimation().setDuration(duration);
        }
        // The TypedArray must be recycled after use so the framework can reuse it.
        array.recycle();
    }

    protected void refreshViews() {
        // The factory returns the same View objects on each call, so the old children must be
        // removed first; addView throws for a child that still has a parent.
        if (getChildCount() > 0) {
            removeAllViews();
        }
        List<View> views = factory.getViews();
        for (int i = 0; i < views.size(); i++) {
            addView(views.get(i));
        }
    }

    /**
     * Loads fresh animations, so a duration set earlier through setAnimDuration or the XML
     * attribute does not carry over to them.
     */
    public void setAnimationResources(@AnimRes int inId, @AnimRes int outId) {
        setInAnimation(getContext(), inId);
        setOutAnimation(getContext(), outId);
    }

    public void setAnimations(Animation in, Animation out) {
        setInAnimation(in);
        setOutAnimation(out);
    }

    public void setAnimDuration(long duration) {
        if (getInAnimation() != null) {
            getInAnimation().setDuration(duration);
        }
        if (getOutAnimation() != null) {
            getOutAnimation().setDuration(duration);
        }
    }

    public void setMarqueeFactory(MarqueeFactory marqueeFactory) {
        factory = marqueeFactory;
        // attach throws IllegalStateException if this factory is already attached, including to
        // this same view.
        marqueeFactory.attach(this);
        // Shows data that was set before attaching, because notifyChanged skipped it while nothing
        // was attached.
        refreshViews();
    }

    @Override
    public void update(Observable observable, Object o) {
        if (o == null) return;
        // Only the UPDATE_DATA_TAG payload triggers a refresh; any other argument is ignored.
        if (MarqueeFactory.UPDATE_DATA_TAG.equals(o.toString())) {
            Animation anim = getInAnimation();
            // If no in-animation is running, the children are swapped at once. Otherwise the swap
            // waits so the running flip isn't cut off.
            if (anim == null || !anim.hasStarted() || anim.hasEnded()) {
                refreshViews();
            } else {
                // Defer the refresh until the running in-animation has finished
                anim.setAnimationListener(new SimpleAnimationListener() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The refresh runs 100 ms after the animation ends, on the looper of the
                        // thread that delivers onAnimationEnd.
                        new Handler().postDelayed(() -> refreshViews(), 100);
                        if (animation != null) {
                            // Removes itself so that later flips do not trigger extra refreshes.
                            animation.setAnimationListener(null);
                        }
                    }

                    // The lambda above resolves refreshViews() to this method, which forwards to
                    // the enclosing view's refresh.
                    private void refreshViews() {
                        MarqueeView.this.refreshViews();
                    }
                });
            }
        }
    }
}
