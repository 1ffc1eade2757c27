/*
 * Builds a SpannableString of prefix followed by suffix, in which only the suffix is drawn at a
 * given size. A custom CharacterStyle sets the paint text size and turns off underline.
 */
package com.peldavik.house.utils;

import android.content.res.Resources;
import android.text.Spanned;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.util.TypedValue;

/**
 * @description: 动态更改textview字号大小
 */

public class SpannableUtils {
    public static SpannableString createSizedSpannable(String prefix, String suffix, float textSizePixel) {
        String all = (prefix + suffix);
        final SpannableString s = new SpannableString(all);
        int fontSizeUnit = TypedValue.COMPLEX_UNIT_SP;
        // The size argument is read as sp and turned into pixels with the system display metrics,
        // not the app's. For example, 12 becomes 24 px at a density factor of 2.
        final float textSize = TypedValue.applyDimension(fontSizeUnit, textSizePixel, Resources.getSystem().getDisplayMetrics());
        final CharacterStyle span = new CharacterStyle() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setTextSize(textSize);
                ds.setUnderlineText(false);
            }
        };
        // The span covers only the suffix. With prefix "12" and suffix "ab", it runs from index 2
        // up to 4.
        s.setSpan(span, prefix.length(), all.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return s;
    }
}
