/*
 * Scans text for bracketed codes and looks each one up as a PNG across the packs EmojiManager
 * lists. It covers each code it finds with an image span in a copy of the text, and the TextView
 * shows that copy.
 */
package com.peldavik.emojilibrary;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 把文本中的表情代码（如 [微笑]）替换成表情图片；找不到图片的代码保持原样
 */
public final class EmojiTextHelper {

    /**
     * Matches one bracket pair whose content has no brackets and captures the content: "[a][b]"
     * yields a and b, and in "[[x]]" only [x] matches.
     */
    private static final Pattern EMOJI = Pattern.compile("\\[([^\\[\\]]+)]");

    private EmojiTextHelper() {
    }

    /**
     * @param extraSize 表情比文字大出的像素
     */
    public static void setEmojiText(Context context, TextView textView, CharSequence text, int extraSize) {
        if (text == null) {
            textView.setText(null);
            return;
        }
        SpannableString spannable = new SpannableString(text);
        // Emojis are square, sized as the text size in pixels plus extraSize, so 42 px text with
        // an extraSize of 6 gives 48 by 48.
        int size = (int) textView.getTextSize() + extraSize;
        Matcher matcher = EMOJI.matcher(text);
        while (matcher.find()) {
            String path = findEmoji(matcher.group(1));
            if (path == null) {
                continue;
            }
            Drawable drawable = Drawable.createFromPath(path);
            if (drawable == null) {
                continue;
            }
            drawable.setBounds(0, 0, size, size);
            spannable.setSpan(new ImageSpan(drawable), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannable);
    }

    /**
     * Returns the first pack, in EmojiManager's order, whose directory holds name.png as an
     * existing file, or null.
     */
    private static String findEmoji(String name) {
        for (EmojiPack pack : EmojiManager.getInstance().getPacks()) {
            String path = EmojiManager.getInstance().getEmojiPath(pack.getDirName(), name + ".png");
            if (path != null && new File(path).exists()) {
                return path;
            }
        }
        return null;
    }
}
