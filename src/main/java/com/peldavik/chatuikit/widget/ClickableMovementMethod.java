/*
 * Lets the app handle URL taps itself before LinkMovementMethod falls back to its usual behaviour.
 * Only ACTION_UP events are inspected, and every other event goes straight to the superclass.
 */
package com.peldavik.chatuikit.widget;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 文本中的链接点击先交给 LinkClickListener，未处理时按默认方式打开
 */
public class ClickableMovementMethod extends LinkMovementMethod {

    private final LinkClickListener listener;

    public ClickableMovementMethod(LinkClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Converts the touch point into text coordinates by removing padding and adding
            // scroll, so a tap at x 50 with 16 left padding and no scroll becomes x 34.
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            Layout layout = widget.getLayout();
            // Finds the character offset under the tap, and the spans at that offset decide
            // whether a link was hit.
            int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
            ClickableSpan[] spans = buffer.getSpans(offset, offset, ClickableSpan.class);
            // Only the first span is offered, and only if it is a URLSpan and a listener exists.
            // If the listener returns false, the superclass handles the tap as usual.
            if (spans.length > 0 && spans[0] instanceof URLSpan && listener != null
                    && listener.onLinkClick(((URLSpan) spans[0]).getURL())) {
                return true;
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}
