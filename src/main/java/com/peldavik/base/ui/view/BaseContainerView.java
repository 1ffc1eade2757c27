/*
 * A full-screen overlay. The view itself is a translucent backdrop, and the content goes into a
 * vertical LinearLayout child, which sits at the bottom by default. show unwraps the context to
 * find the Activity and adds the overlay to that Activity's android.R.id.content. dismiss removes
 * the overlay from whatever parent holds it and then notifies the listener. Having a parent is
 * what counts as showing, so a second show does nothing, and dismiss on a detached overlay neither
 * removes anything nor calls the listener.
 */
package com.peldavik.base.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.peldavik.base.ui.view.pickerview.listener.OnDismissListener;

/**
 * 盖在页面上的弹层
 *
 * <p>半透明背景(rootView)铺满页面内容区，内容放在contentContainer里，位置由setGravity决定
 * （默认底部）。点击背景关闭。show加到当前Activity的内容区，dismiss移除。</p>
 */
public class BaseContainerView extends FrameLayout {
    protected FrameLayout rootView;
    protected LinearLayout contentContainer;
    private boolean cancelable = true;
    private OnDismissListener onDismissListener;

    public BaseContainerView(Context context) {
        super(context);
        rootView = this;
        setBackgroundColor(Color.parseColor("#80000000"));
        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        // Clickable so that taps on the content are consumed there and never reach the backdrop's
        // click listener, which would close the overlay.
        contentContainer.setClickable(true);
        addView(contentContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setClickable(true);
        setOnClickListener(v -> {
            if (cancelable)
                dismiss();
        });
    }

    /**
     * 内容的位置，如Gravity.CENTER、Gravity.BOTTOM；居中时内容按自身宽度
     */
    public void setGravity(int gravity) {
        LayoutParams lp = (LayoutParams) contentContainer.getLayoutParams();
        lp.gravity = gravity;
        // Vertically centered content shrinks to its own width, while any other vertical gravity
        // stretches it full width. Example: Gravity.CENTER is 0x11, masked with 0x70 it gives
        // 0x10, which is CENTER_VERTICAL, so the width becomes WRAP_CONTENT. Gravity.BOTTOM gives
        // MATCH_PARENT.
        lp.width = (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.CENTER_VERTICAL ? LayoutParams.WRAP_CONTENT : LayoutParams.MATCH_PARENT;
        contentContainer.setLayoutParams(lp);
    }

    /**
     * 点击背景是否关闭
     */
    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public boolean isShowing() {
        return getParent() != null;
    }

    public void show() {
        if (isShowing())
            return;
        Context context = getContext();
        // Peels ContextWrapper layers until an Activity turns up. With no Activity there is no
        // content area to attach to, so show returns without showing anything.
        while (context instanceof ContextWrapper && !(context instanceof Activity))
            context = ((ContextWrapper) context).getBaseContext();
        if (!(context instanceof Activity))
            return;
        ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void dismiss() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
            // The listener runs only after the overlay has actually been removed, so it fires once
            // for each visible dismissal.
            if (onDismissListener != null)
                onDismissListener.onDismiss(this);
        }
    }

    /**
     * 弹层关闭时回调
     */
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }
}
