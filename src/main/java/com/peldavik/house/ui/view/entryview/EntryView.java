/*
 * Lays out selectable text tags in wrapping rows, with one tag selected at a time.
 * setEntryItemList turns each EntryItem into an EntryItemView child. onMeasure and countLines work
 * out the rows and total height, and onLayout places the children using the same wrap rule. A
 * touch on a child reaches onTouch, which selects that child, clears the rest and notifies the
 * EntryItemListener. Wrapping uses screenWidth, which only onMeasure sets, so layout relies on a
 * prior measure.
 */
package com.peldavik.house.ui.view.entryview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.peldavik.house.R;

import java.util.ArrayList;
import java.util.List;

public class EntryView extends ViewGroup implements View.OnTouchListener {

    private List<EntryItem> items;
    private List<EntryItemView> itemViews;

    private int screenWidth;
    private int screenHeight;
    /**
     * Gap in pixels placed before every child, including the first in each row.
     */
    private int itemSpacing = 64;
    /**
     * Vertical gap in pixels above each row.
     */
    private int rowSpacing  = 32;
    private int lineCount = 1;
    private EntryItemListener itemClickListener;

    public EntryView(Context context) {
        this(context,null);
    }

    public EntryView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public EntryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLists();
    }

    private int countLines(){

        int childCount = getChildCount();
        int spaceWidth = 0;
        int lines = 1;

        for (int i = 0 ; i < childCount; i++){
            View itemView = getChildAt(i);
            int length = itemView.getMeasuredWidth();
            // This wrap rule is shared with onLayout. With itemSpacing 64 and a 1080px screen,
            // 300px children take 364px each, so a third one would end at 1092 and starts row 2
            // instead.
            if (spaceWidth + itemSpacing + length > screenWidth) {
                spaceWidth = 0;
                lines++;
            }
            spaceWidth = spaceWidth + itemSpacing + length;
        }
        return lines;
    }

    private void initLists() {
        items = new ArrayList<>();
        itemViews = new ArrayList<>();
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        int spaceWidth = 0;
        int lines = 1;

        for (int i = 0 ; i < childCount; i++){
            View itemView = getChildAt(i);
            int w = itemView.getMeasuredWidth();
            int h = itemView.getMeasuredHeight();
            if (spaceWidth + itemSpacing + w > screenWidth) {
                spaceWidth = 0;
                lines++;
            }
            // Top of the current row: the earlier rows' heights plus one rowSpacing per row, using
            // the current child's height for every row. With 40px children, row 2 starts at 40 +
            // 2*32 = 104.
            int mH = (lines - 1 ) * h + lines * rowSpacing;
            itemView.layout(spaceWidth+itemSpacing, mH, spaceWidth + itemSpacing + w, mH + h);
            spaceWidth = spaceWidth + itemSpacing + w;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Cached here for countLines and onLayout, so rows wrap at the display width, not this
        // view's width.
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;

        int measureMode = MeasureSpec.getMode(heightMeasureSpec);
        int measureWidth = MeasureSpec.getSize(widthMeasureSpec);

        // The base height is two row spacings plus 10px. Each row then adds a child's height plus
        // rowSpacing.
        int allHeight = rowSpacing * 2 + 10;
        for (int i = 0; i < getChildCount(); i++) {
            // Every child is forced to WRAP_CONTENT before measuring, replacing any params it had,
            // so each tag sizes to its text.
            getChildAt(i).setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        // 行数可能多于子view数（无子view或单项超宽），只取存在的子view
        for (int i = 0; i < countLines() && i < getChildCount(); i++) {
            allHeight += getChildAt(i).getMeasuredHeight() + rowSpacing;
        }

        // Width is taken from the spec as given; the computed height is used whatever the spec's
        // mode.
        setMeasuredDimension(measureWidth,allHeight);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Selection changes on ACTION_DOWN only. Returning false lets the child's own onTouchEvent
        // still handle the event.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            for (EntryItemView itemView : itemViews) {
                if (itemView.equals(view)){
                    itemView.setSelected(true);
                    if (itemClickListener != null) itemClickListener.onItemSelected(itemView);
                } else {
                    itemView.setSelected(false);
                }
            }
        }
        return  false;
    }

    public void setEntryItemList(List<EntryItem> items) {
        // Appends views for the given items. Children added by an earlier call stay, and itemViews
        // keeps growing with them.
        this.items = items;
        for (EntryItem item : items) {
            EntryItemView itemView = new EntryItemView(getContext(),item);
            itemView.setText(item.getText());
            itemView.setOnTouchListener(this);
            itemViews.add(itemView);
            this.addView(itemView);
        }
    }

    public void setOnItemClickListener(EntryItemListener listener) {
        itemClickListener = listener;
    }

    public interface EntryItemListener {
        void onItemSelected(EntryItemView item);
    }


    /**
     * A tag view tied to its EntryItem; its selected state is shown by switching between
     * normalColor and selectedColor.
     */
    public class EntryItemView extends AppCompatTextView {

        private EntryItem item;
        private int normalColor = Color.parseColor("#FF999999");
        private int selectedColor = Color.parseColor("#FF00AB84");
        private Paint paint;

        public EntryItemView(Context context, EntryItem item) {
            super(context);
            this.item = item;
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.BLACK);
            setTextSize(12f);
            setTextColor(normalColor);
            // Padding is in pixels, not dp.
            setPadding(20,10,20,10);
            setBackground(getResources().getDrawable(R.drawable.selector_entry_bg));
            setGravity(Gravity.CENTER);
        }


        public EntryItem getItem() {
            return item;
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return super.onTouchEvent(event);
        }

        public void setItem(EntryItem item) {
            this.item = item;
        }

        @Override
        public void setSelected(boolean selected) {
            super.setSelected(selected);
            if (selected) {
                setTextColor(selectedColor);
            } else {
                setTextColor(normalColor);
            }
        }
    }
}
