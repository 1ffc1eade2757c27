/*
 * Checks under Robolectric that copying spanned text puts the image-spanned run on the clipboard
 * as its own item, apart from the plain text on either side.
 */
package com.peldavik.house.utils;

import static org.junit.Assert.assertEquals;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClipboardUtilsTest {

    @Test
    public void copyTextSplitsFaceSpansIntoTheirOwnItems() {
        Context context = RuntimeEnvironment.getApplication();
        SpannableString text = new SpannableString("ab[img]c");
        // The span covers indexes 2 to 7, which is exactly "[img]". The copy should therefore
        // split into the runs "ab", "[img]" and "c".
        text.setSpan(new ImageSpan(new ColorDrawable()), 2, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClipboardUtils.copyText(context, text);

        ClipData clip = ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
        // There are four items in all, and the three runs sit at indexes 1 to 3. Item 0 counts
        // towards the total, but its content is not checked here.
        assertEquals(4, clip.getItemCount());
        assertEquals("ab", clip.getItemAt(1).getText().toString());
        assertEquals("[img]", clip.getItemAt(2).getText().toString());
        // HTML text is checked only on the span's item, and it reads "face".
        assertEquals("face", clip.getItemAt(2).getHtmlText());
        assertEquals("c", clip.getItemAt(3).getText().toString());
    }
}
