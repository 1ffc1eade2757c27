/*
 * Draws a vertical strip of index labels and turns touches on it into list scrolls. The labels are
 * either the full A-Z plus # set or, when setNeedRealIndex(true) is called before setSourceData,
 * the tags found in the data. A press or drag maps the touch height to one label, shows that label
 * in the optional hint TextView and scrolls the LinearLayoutManager to the first item carrying
 * that tag, offset by the header count. Drawing and touch split the padded height into the same
 * equal slots.
 */
package com.peldavik.common.view.cityIndexBar.IndexBar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.peldavik.common.view.cityIndexBar.IndexBar.helper.IndexBarDataHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import indexbar.IndexBarItem;

/**
 * 列表右侧的字母索引栏：按住或滑动时在提示框中显示当前字母，并把列表滚到该字母的第一项
 */
public class IndexBar extends View {

    private static final String[] ALL_INDEX = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final IndexBarDataHelper dataHelper = new IndexBarDataHelper();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Starts as the full set, so all letters are drawn before any data arrives.
     */
    private List<String> indexDatas = new ArrayList<>(Arrays.asList(ALL_INDEX));
    /**
     * Held by reference; tags are read from these items each time a label is pressed.
     */
    private List<? extends IndexBarItem> sourceDatas;
    private boolean needRealIndex;
    private int headerViewCount;
    private TextView hintTextView;
    private LinearLayoutManager layoutManager;
    /**
     * The slot reported last, so dragging within one slot does not scroll again. -1 means no slot
     * and is restored when the gesture ends.
     */
    private int pressedIndex = -1;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        paint.setColor(Color.parseColor("#666666"));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public IndexBarDataHelper getDataHelper() {
        return dataHelper;
    }

    public IndexBar setHintTextView(TextView hintTextView) {
        this.hintTextView = hintTextView;
        return this;
    }

    /**
     * true 时只显示数据中出现过的字母，否则显示 A-Z 和 #
     */
    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        this.needRealIndex = needRealIndex;
        return this;
    }

    public IndexBar setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        return this;
    }

    /**
     * 列表中排在数据前面、不参与索引的头部数
     */
    public IndexBar setHeaderViewCount(int headerViewCount) {
        this.headerViewCount = headerViewCount;
        return this;
    }

    /**
     * setNeedRealIndex must be called before this for the data's own tags to be shown. Either way,
     * convert fills in tags on items that need pinyin, so presses can find them.
     */
    public IndexBar setSourceData(List<? extends IndexBarItem> sourceDatas) {
        this.sourceDatas = sourceDatas;
        if (needRealIndex) {
            indexDatas = dataHelper.getSortedIndexDatas(sourceDatas);
        } else {
            dataHelper.convert(sourceDatas);
        }
        requestLayout();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (indexDatas.isEmpty()) {
            return;
        }
        // Example: 540px of content and 27 labels give 20px slots. Because fm.top is negative,
        // subtracting fm.bottom and fm.top from the slot height centers each label's glyph box
        // vertically in its slot.
        float itemHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) indexDatas.size();
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = 0; i < indexDatas.size(); i++) {
            float baseline = getPaddingTop() + itemHeight * i + (itemHeight - fm.bottom - fm.top) / 2;
            canvas.drawText(indexDatas.get(i), getWidth() / 2f, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (indexDatas.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float itemHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) indexDatas.size();
                // Uses the same slot size as onDraw. Example: with 20px slots, y = 45 gives slot
                // 2, which is "C" in the full set. Touches above or below the bar are clamped to
                // the first or last label.
                int index = (int) ((event.getY() - getPaddingTop()) / itemHeight);
                index = Math.max(0, Math.min(index, indexDatas.size() - 1));
                if (index != pressedIndex) {
                    pressedIndex = index;
                    onIndexPressed(indexDatas.get(index));
                }
                return true;
            // Up, cancel and every other action end the press: the hint hides, and the next down
            // reports its slot even if it is unchanged.
            default:
                pressedIndex = -1;
                if (hintTextView != null) {
                    hintTextView.setVisibility(View.GONE);
                }
                return true;
        }
    }

    private void onIndexPressed(String text) {
        if (hintTextView != null) {
            hintTextView.setVisibility(View.VISIBLE);
            hintTextView.setText(text);
        }
        if (layoutManager == null || sourceDatas == null) {
            return;
        }
        // Scans in list order and stops at the first match, so the scroll lands on a group's start
        // only if the list is sorted by tag, for example through sortSourceData. A label with no
        // matching item leaves the list where it is.
        for (int i = 0; i < sourceDatas.size(); i++) {
            if (text.equals(sourceDatas.get(i).getBaseIndexTag())) {
                // Offset 0 puts the item at the top edge; adding headerViewCount skips the header
                // rows that come before the data.
                layoutManager.scrollToPositionWithOffset(i + headerViewCount, 0);
                return;
            }
        }
    }
}
