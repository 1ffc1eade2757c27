/*
 * EditText that takes over the paste action. Instead of the default paste, it appends the
 * clipboard content at the end of the text. Clip items whose HTML text is "face" become inline
 * emoji images loaded from assets. onTextContextMenuItem catches paste and uses getFaceString to
 * build the text; other menu actions go to the default handling.
 */
package com.peldavik.house.ui.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.MenuItem;

import androidx.appcompat.widget.AppCompatEditText;

import com.peldavik.base.util.StringUtils;

import java.io.InputStream;

public class CustomEditText extends AppCompatEditText implements MenuItem.OnMenuItemClickListener {
    private static final int ID_PASTE = android.R.id.paste;

    public CustomEditText(Context context) {
        super(context);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    protected void onCreateContextMenu(ContextMenu menu) {
        super.onCreateContextMenu(menu);
    }

    // 剪贴板中标记为 face 的条目替换成表情图片
    private SpannableStringBuilder getFaceString(ClipData clip) {
        // Items are handled in order. The text of a face item must parse as an integer, for
        // example "7" loads chat/face/face_07.png.
        int itemCount = clip.getItemCount();
        SpannableStringBuilder builder = new SpannableStringBuilder();
        float textSize = getTextSize();
        for (int i = 0; i < itemCount; i++) {
            ClipData.Item item = clip.getItemAt(i);
            String html = item.getHtmlText();
            if (StringUtils.isNotEmpty(html) && html.equals("face")) {
                // The position is taken before appending so that the span covers exactly the
                // digits appended for this item.
                int position = builder.length();
                // An exception while parsing, opening or decoding is caught before anything is
                // appended, so that item is left out of the result.
                try {
                    String input = item.getText().toString();
                    String iconName = String.format("face_%02d.png", Integer.parseInt(input));
                    InputStream imageStream = getContext().getAssets().open("chat/face/" + iconName);
                    if (imageStream != null) {
                        Bitmap bitmap = BitmapFactory.decodeStream(imageStream);
                        imageStream.close();
                        Matrix matrix = new Matrix();
                        int w = bitmap.getWidth();
                        int h = bitmap.getHeight();
                        // Makes the image width 1.3 times the text size, scaling height by the
                        // same factor; for example textSize 42px and width 60px give scale 0.91
                        // and a width of about 54.6px.
                        float scale = textSize / w * 1.3f;
                        matrix.postScale(scale, scale);
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
                        ImageSpan imageSpan = new ImageSpan(getContext(), bitmap);
                        builder.append(input);
                        // The span covers the digit text, so the underlying text stays the number
                        // while the image is drawn in its place.
                        builder.setSpan(imageSpan, position, position + input.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                } catch (Exception e) {
                }
            } else {
                // Items not marked as face are appended as their plain text.
                builder.append(item.getText());
            }
        }
        return builder;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returning false leaves menu item clicks unconsumed.
        return false;
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // Paste always appends at the end and replaces no selection; returning true keeps the
        // default paste from running as well.
        if (id == ID_PASTE) {
            ClipboardManager manager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = manager.getPrimaryClip();
            SpannableStringBuilder builder = getFaceString(clip);
            append(builder);
            return true;
        }
        return super.onTextContextMenuItem(id);
    }

}
