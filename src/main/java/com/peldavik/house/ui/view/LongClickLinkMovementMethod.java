/*
 * Makes a link in a TextView fire only on a quick tap, measured from press to release. On
 * ACTION_DOWN over a ClickableSpan, it selects that span's text and records the time. On ACTION_UP
 * over a span, it calls onClick on the first span found, but only if less than CLICK_DELAY has
 * passed. Touches that land outside every span clear the selection and go to LinkMovementMethod.
 * One shared instance holds the press time, so every TextView using it shares lastClickTime.
 */
package com.peldavik.house.ui.view;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 按下后在 CLICK_DELAY 内抬起才触发链接点击
 */
public class LongClickLinkMovementMethod extends LinkMovementMethod {

    /**
     * Created on first request; later calls return the same object.
     */
    private static LongClickLinkMovementMethod sInstance;

    /**
     * In milliseconds; a release exactly 500 ms or more after the press is not treated as a click.
     */
    private static final long CLICK_DELAY = 500;

    /**
     * Wall-clock time of the most recent ACTION_DOWN that landed on a link.
     */
    private long lastClickTime;

    public static LongClickLinkMovementMethod getInstance() {
        if (sInstance == null) {
            sInstance = new LongClickLinkMovementMethod();
        }
        return sInstance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();

        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // 换算为文本布局内的坐标
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();
            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            // The vertical position picks the text line, then the horizontal position picks the
            // character offset within that line.
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            //返回分配给字符串和特定标签类型的所有范围 [off，off]
            ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);

            if (link.length != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    // Example: down at t=1000 and up at t=1400 gives 400 < 500, so the link fires;
                    // up at t=1600 does not fire.
                    if (System.currentTimeMillis() - lastClickTime < CLICK_DELAY) {
                        link[0].onClick(widget);
                        return true;
                    }

                } else if (action == MotionEvent.ACTION_DOWN) {
                    // 设置选择字符串和类型的跨度
                    Selection.setSelection(buffer, buffer.getSpanStart(link[0]), buffer.getSpanEnd(link[0]));
                    lastClickTime = System.currentTimeMillis();
                }
                // Every down or up over a link is consumed here, even a slow release that did not
                // click, so the superclass never sees it.
                return true;
            } else {
                // 删除选择
                Selection.removeSelection(buffer);
            }
        }
        // Move and cancel events, plus any down or up away from a link, get the default link
        // handling.
        return super.onTouchEvent(widget, buffer, event);
    }
}
