/*
 * Lays out two children at full size: the first fills the view, and the second is a panel shifted
 * up from the bottom by a fraction offset between 0 and 1. onMeasure derives slideRange from the
 * view height and panelHeight, onLayout turns offset into the panel's top, and touch handling
 * changes offset and requests layout. Interception claims a vertical move past the touch slop that
 * began on the panel; onTouchEvent then tracks the finger and snaps to EXPANDED or COLLAPSED on
 * release. Listeners get slide fractions during drags and are told of each actual state change.
 */
package com.peldavik.base.ui.view.slidinguppanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部上拉面板
 *
 * <p>第一个子视图是主内容，第二个是面板。收起(COLLAPSED)时面板露出panelHeight，展开(EXPANDED)时
 * 铺满；可拖动时手指上下拖动面板，松手按位置停到展开或收起。状态变化通知PanelSlideListener。</p>
 */
public class SlidingUpPanelLayout extends ViewGroup {

    public enum PanelState {
        EXPANDED, COLLAPSED, ANCHORED, HIDDEN, DRAGGING
    }

    public interface PanelSlideListener {
        void onPanelSlide(View panel, float slideOffset);

        void onPanelStateChanged(View panel, PanelState previousState, PanelState newState);
    }

    public static class SimplePanelSlideListener implements PanelSlideListener {
        @Override
        public void onPanelSlide(View panel, float slideOffset) {
        }

        @Override
        public void onPanelStateChanged(View panel, PanelState previousState, PanelState newState) {
        }
    }

    /**
     * Callbacks loop over a copy, so a listener can add listeners during a callback without
     * breaking the loop.
     */
    private final List<PanelSlideListener> listeners = new ArrayList<>();
    private final int touchSlop;
    private PanelState state = PanelState.COLLAPSED;
    private int panelHeight;
    private boolean touchEnabled = true;
    /**
     * 面板顶端离底部的距离：panelHeight为收起，视图高度为展开
     */
    private int slideRange;
    /**
     * Fraction of slideRange the panel is raised: 0 is collapsed, 1 is expanded.
     */
    private float offset;
    /**
     * Touch-down Y and the offset at that moment; move events measure from these, so a drag
     * continues from wherever the panel started.
     */
    private float downY;
    private float downOffset;
    private boolean dragging;

    public SlidingUpPanelLayout(Context context) {
        this(context, null);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private View panel() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    public void addPanelSlideListener(PanelSlideListener listener) {
        listeners.add(listener);
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setPanelHeight(int height) {
        panelHeight = height;
        requestLayout();
    }

    public void setShadowHeight(int height) {
    }

    public PanelState getPanelState() {
        return state;
    }

    public void setPanelState(PanelState newState) {
        // Null and DRAGGING are ignored; any other state except EXPANDED puts the panel at offset
        // 0, so ANCHORED and HIDDEN lay out like COLLAPSED.
        if (newState == null || newState == PanelState.DRAGGING)
            return;
        offset = newState == PanelState.EXPANDED ? 1 : 0;
        setStateInternal(newState);
        requestLayout();
    }

    private void setStateInternal(PanelState newState) {
        // A call with the current state notifies nobody, so DRAGGING is reported once per drag
        // although every move event sets it.
        if (state == newState)
            return;
        PanelState old = state;
        state = newState;
        for (PanelSlideListener l : new ArrayList<>(listeners))
            l.onPanelStateChanged(panel(), old, newState);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        for (int i = 0; i < getChildCount(); i++) {
            // Every child, the panel included, is measured to the full view size, so the collapsed
            // panel extends below the bottom edge.
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        // Example: height 1000 and panelHeight 200 give slideRange 800. A panelHeight at or above
        // the height gives 0, which makes onTouchEvent refuse every event.
        slideRange = Math.max(0, height - panelHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = b - t;
        if (getChildCount() > 0)
            getChildAt(0).layout(0, 0, r - l, height);
        View panel = panel();
        if (panel != null) {
            // With height 1000, panelHeight 200 and slideRange 800: offset 0 gives top 800, offset
            // 0.5 gives 400, offset 1 gives 0.
            int top = height - panelHeight - (int) (offset * slideRange);
            panel.layout(0, top, r - l, top + panel.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View panel = panel();
        if (!touchEnabled || panel == null)
            return false;
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            downOffset = offset;
            dragging = false;
            // Down is never intercepted, so children still receive taps; only the start point is
            // recorded.
            return false;
        }
        if (ev.getAction() == MotionEvent.ACTION_MOVE && Math.abs(ev.getY() - downY) > touchSlop
                && downY >= panel.getTop()) {
            dragging = true;
            setStateInternal(PanelState.DRAGGING);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || slideRange == 0)
            return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downOffset = offset;
                return panel() != null && downY >= panel().getTop();
            case MotionEvent.ACTION_MOVE:
                setStateInternal(PanelState.DRAGGING);
                // Moving the finger up raises the offset. Example: slideRange 800, downOffset 0,
                // down at 900 and finger now at 500 give 400/800 = 0.5. The result is clamped to
                // 0..1.
                offset = Math.max(0, Math.min(1, downOffset + (downY - event.getY()) / slideRange));
                for (PanelSlideListener l : new ArrayList<>(listeners))
                    l.onPanelSlide(panel(), offset);
                requestLayout();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Exactly 0.5 collapses; only offsets above half expand.
                setPanelState(offset > 0.5f ? PanelState.EXPANDED : PanelState.COLLAPSED);
                return true;
            default:
                return false;
        }
    }
}
