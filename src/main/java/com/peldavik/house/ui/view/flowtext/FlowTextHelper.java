/*
 * Indents the first lines of a text by the width of a view placed at its top left, so the text
 * wraps beside that view and then returns to full width. tryFlowText measures the view, turns its
 * height into a line count and attaches one MarginSpan over the whole text.
 */
package com.peldavik.house.ui.view.flowtext;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;
import android.view.Display;
import android.view.View;
import android.widget.TextView;

/**
 * 文字绕排：文本前几行给左侧的视图（如头像）让出宽度，之后的行占满全宽
 */
public class FlowTextHelper {

    /**
     * @param text      文本
     * @param thumbView 文本左上角的视图
     * @param textView  显示文本的TextView，应与thumbView左上对齐
     * @param display   屏幕（未用：thumbView按其自身内容测量）
     */
    public static void tryFlowText(String text, View thumbView, TextView textView, Display display) {
        // UNSPECIFIED in both directions yields the view's own wanted size, regardless of its
        // parent.
        thumbView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = thumbView.getMeasuredWidth();
        int height = thumbView.getMeasuredHeight();
        float lineHeight = textView.getPaint().getFontMetrics().bottom - textView.getPaint().getFontMetrics().top;
        // Example: a 100 px tall view with 28 px lines gives ceil(3.57) = 4 indented lines; a zero
        // line height gives no indent at all.
        int lines = lineHeight <= 0 ? 0 : (int) Math.ceil(height / lineHeight);
        SpannableString spannable = new SpannableString(text);
        if (lines > 0 && width > 0)
            spannable.setSpan(new MarginSpan(lines, width), 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannable);
    }

    /**
     * 前lines行缩进margin像素
     */
    private static class MarginSpan implements LeadingMarginSpan.LeadingMarginSpan2 {
        private final int lines;
        private final int margin;

        MarginSpan(int lines, int margin) {
            this.lines = lines;
            this.margin = margin;
        }

        @Override
        public int getLeadingMargin(boolean first) {
            // For a LeadingMarginSpan2, first is true on the lines counted by
            // getLeadingMarginLineCount, so only those lines lose margin pixels.
            return first ? margin : 0;
        }

        @Override
        public void drawLeadingMargin(android.graphics.Canvas c, android.graphics.Paint p, int x, int dir, int top, int baseline,
                                      int bottom, CharSequence text, int start, int end, boolean first, android.text.Layout layout) {
        }

        @Override
        public int getLeadingMarginLineCount() {
            return lines;
        }
    }
}
