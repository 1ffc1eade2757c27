/*
 * Adds group titles to a RecyclerView of IndexBarItems. getItemOffsets reserves titleHeight above
 * each item that starts a group, onDraw paints titles into that space, and onDrawOver pins the
 * current group's title at the top, pushing it up as the next group arrives. Adapter positions map
 * to data by subtracting headerViewCount, so header rows get no title, and that count has to match
 * the adapter's. Groups come from getSuspensionTag, and only items with isShowSuspension true take
 * part.
 */
package com.peldavik.common.view.cityIndexBar.suspension;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import indexbar.IndexBarItem;

/**
 * 按索引字母分组的列表装饰：每组第一项上方画分组标题，并把当前组的标题悬停在列表顶部
 */
public class SuspensionDecoration extends RecyclerView.ItemDecoration {

    private List<? extends IndexBarItem> datas;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int titleHeight;
    private final int paddingLeft;
    private int headerViewCount;

    public SuspensionDecoration(Context context, List<? extends IndexBarItem> datas) {
        this.datas = datas;
        // These pixel sizes use the given context's density, while setTitleSize converts with the
        // system display metrics.
        titleHeight = dp(context, 30);
        paddingLeft = dp(context, 16);
        paint.setColor(Color.parseColor("#666666"));
        setTitleSize(14);
    }

    private static int dp(Context context, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    public SuspensionDecoration setData(List<? extends IndexBarItem> datas) {
        this.datas = datas;
        return this;
    }

    /**
     * 标题文字大小（sp）
     */
    public SuspensionDecoration setTitleSize(int size) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, android.content.res.Resources.getSystem().getDisplayMetrics()));
        return this;
    }

    public SuspensionDecoration setHeaderViewCount(int headerViewCount) {
        this.headerViewCount = headerViewCount;
        return this;
    }

    /**
     * Returns null for header rows, positions past the end, or when no data is set; every caller
     * treats null as "no title".
     */
    private IndexBarItem itemAt(int adapterPosition) {
        int position = adapterPosition - headerViewCount;
        if (datas == null || position < 0 || position >= datas.size()) {
            return null;
        }
        return datas.get(position);
    }

    private boolean isGroupStart(int adapterPosition) {
        IndexBarItem item = itemAt(adapterPosition);
        if (item == null || !item.isShowSuspension() || item.getSuspensionTag() == null) {
            return false;
        }
        IndexBarItem previous = itemAt(adapterPosition - 1);
        // An item starts a group when it is the first data row or its tag differs from the
        // previous row's. Example: tags A, A, B start groups at the first A and at B.
        return previous == null || !item.getSuspensionTag().equals(previous.getSuspensionTag());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Views with NO_POSITION, such as rows being removed, get no offset.
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && isGroupStart(position)) {
            outRect.set(0, titleHeight, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position != RecyclerView.NO_POSITION && isGroupStart(position)) {
                // Draws into the gap that getItemOffsets reserved directly above the child.
                drawTitle(c, parent, child.getTop() - titleHeight, itemAt(position).getSuspensionTag());
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildCount() == 0) {
            return;
        }
        // The first attached child is the top visible row, and its group's title is the one
        // pinned.
        View first = parent.getChildAt(0);
        int position = parent.getChildAdapterPosition(first);
        IndexBarItem item = itemAt(position);
        if (item == null || !item.isShowSuspension() || item.getSuspensionTag() == null) {
            return;
        }
        int top = parent.getPaddingTop();
        // Example: titleHeight is 60px and the first row, the last of its group, has its bottom at
        // 40px. top becomes -20, so the pinned title ends exactly where the next group's title,
        // drawn from 40 to 100, begins.
        IndexBarItem next = itemAt(position + 1);
        // 下一组的标题顶上来时，当前标题随之上移
        if (next != null && !item.getSuspensionTag().equals(next.getSuspensionTag())
                && first.getBottom() < titleHeight) {
            top = first.getBottom() - titleHeight;
        }
        drawTitle(c, parent, top, item.getSuspensionTag());
    }

    private void drawTitle(Canvas c, RecyclerView parent, int top, String tag) {
        // The shared paint switches to the bar colour and then back to the text colour on every
        // call, so the next drawTitle starts from the same state.
        paint.setColor(Color.parseColor("#F5F5F5"));
        c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + titleHeight, paint);
        paint.setColor(Color.parseColor("#666666"));
        Paint.FontMetrics fm = paint.getFontMetrics();
        // The baseline centers the text vertically in the bar, indented by paddingLeft from the
        // list's left padding.
        c.drawText(tag, parent.getPaddingLeft() + paddingLeft, top + (titleHeight - fm.bottom - fm.top) / 2, paint);
    }
}
