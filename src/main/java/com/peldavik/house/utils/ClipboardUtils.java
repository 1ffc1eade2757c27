/*
 * Copies text to the system clipboard and treats image spans specially. On most devices
 * buildClipWithFaces splits the text at each ImageSpan: the runs of plain text become text items,
 * and the characters each span covers become an item with "face" as its HTML text. On devices
 * matched by either of the two manufacturer and SDK checks, copyText instead copies one plain text
 * with the spanned characters removed.
 */
package com.peldavik.house.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.text.Spannable;
import android.text.style.ImageSpan;

import java.util.Locale;

public class ClipboardUtils {

  static ClipData buildClipWithFaces(CharSequence pCharSequence) {
    // The clip starts with one empty plain-text item, and every item built below is appended after
    // it.
    ClipData clipData = ClipData.newPlainText(null, "");
    Spannable spannable = Spannable.Factory.getInstance().newSpannable(pCharSequence);
    ImageSpan[] imageSpans = spannable.getSpans(0, pCharSequence.length(), ImageSpan.class);

    if (imageSpans.length > 0) {
      int currentIndex = 0;
      for (ImageSpan span : imageSpans) {
        int startIndex = spannable.getSpanStart(span);
        int endIndex = spannable.getSpanEnd(span);

        // Example: "ab" + "[img]" + "c", with the span at 2–7, gives the items "ab", then "[img]"
        // marked face, then "c".
        if (currentIndex < startIndex) {
          clipData.addItem(new ClipData.Item(spannable.subSequence(currentIndex, startIndex)
              .toString()));
        }

        clipData.addItem(new ClipData.Item(spannable.subSequence(startIndex, endIndex)
            .toString(), "face"));

        // Moving past the span makes the next gap, or the tail, start right after it.
        currentIndex = endIndex;
      }

      if (currentIndex < spannable.length()) {
        clipData.addItem(new ClipData.Item(spannable.subSequence(currentIndex,
            spannable.length()).toString()));
      }
    } else {
      // With no spans, the whole spannable goes in as one item.
      clipData.addItem(new ClipData.Item(spannable));
    }

    return clipData;
  }

  private static CharSequence stripImageSpans(CharSequence pCharSequence) {
    Spannable spannable = Spannable.Factory.getInstance().newSpannable(pCharSequence);
    ImageSpan[] imageSpans = spannable.getSpans(0, pCharSequence.length(), ImageSpan.class);

    StringBuilder result = new StringBuilder();

    if (imageSpans.length > 0) {
      int currentIndex = 0;
      for (ImageSpan span : imageSpans) {
        int startIndex = spannable.getSpanStart(span);
        int endIndex = spannable.getSpanEnd(span);

        if (currentIndex < startIndex) {
          result.append(spannable.subSequence(currentIndex, startIndex).toString());
        }

        // Unlike buildClipWithFaces, the characters under a span are dropped here, so "ab[img]c"
        // becomes "abc".
        currentIndex = endIndex;
      }

      if (currentIndex < spannable.length()) {
        result.append(spannable.subSequence(currentIndex,
            spannable.length()).toString());
      }
    } else {
      result.append(pCharSequence);
    }

    return result.toString();
  }

  private static boolean isOppoLegacy() {
    // Lowercasing with Locale.ENGLISH keeps the comparison from depending on the device language.
    return Build.MANUFACTURER.toLowerCase(Locale.ENGLISH).equals("oppo") &&
        Build.VERSION.SDK_INT <= Build.VERSION_CODES.M;
  }

  private static boolean isXiaomiLegacy() {
    return Build.MANUFACTURER.toLowerCase(Locale.ENGLISH).equals("xiaomi") &&
        Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT;
  }

  public static void copyText(Context context, CharSequence pCharSequence) {
    ClipData clipData;

    if (isOppoLegacy() || isXiaomiLegacy()) {
      clipData = ClipData.newPlainText(null, stripImageSpans(pCharSequence));
    } else {
      clipData = buildClipWithFaces(pCharSequence);
    }

    ClipboardManager clipboard = (ClipboardManager) context
        .getSystemService(Context.CLIPBOARD_SERVICE);
    clipboard.setPrimaryClip(clipData);
  }
}
