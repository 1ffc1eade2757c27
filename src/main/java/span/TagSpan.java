package span;

import android.content.Context;
import android.text.style.ImageSpan;

/**
 * 房源标题前的标签图（新上、推荐），与文字底部对齐
 */
public class TagSpan extends ImageSpan {

    public TagSpan(Context context, int resourceId) {
        super(context, resourceId, ImageSpan.ALIGN_BASELINE);
    }
}
