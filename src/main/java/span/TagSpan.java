/*
 * Image span that centres its drawable on the text midline in draw, and widens the line metrics in
 * getSize when the image is taller than the text.
 */
package span;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * 标题前的标签图片（如“新上”“推荐”），与文字竖直居中
 */
public class TagSpan extends ImageSpan {

    public TagSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        if (fm != null) {
            Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
            // Midline of the text, with ascent negative: ascent -30 and descent 8 give center -11,
            // so an image 40 high needs ascent -31 and descent 9.
            int center = (pfm.descent + pfm.ascent) / 2;
            int half = d.getBounds().height() / 2;
            fm.ascent = fm.top = Math.min(pfm.ascent, center - half);
            fm.descent = fm.bottom = Math.max(pfm.descent, center + half);
        }
        return d.getBounds().right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable d = getDrawable();
        canvas.save();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // y is the baseline; adding the text midline and subtracting half the image height puts
        // the image's centre on the text's centre.
        int transY = y + (fm.descent + fm.ascent) / 2 - d.getBounds().height() / 2;
        canvas.translate(x, transY);
        d.draw(canvas);
        canvas.restore();
    }
}
