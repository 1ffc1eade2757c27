/*
 * Turns a list of OptionItem into a vertical stack of tappable text rows, with a divider between
 * rows and a separate cancel row at the bottom, all placed in the inherited contentContainer. Each
 * row's tag records its index into items, so onClick can map a tapped row back to its OptionItem
 * and pass it to the select listener. The cancel row goes to the cancel listener instead. Either
 * way the view then dismisses itself. The static factories build the fixed option sets that
 * callers pass to the constructor.
 */
package com.peldavik.house.cordovaplugin.view.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peldavik.base.ui.view.BaseContainerView;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.util.DensityUtil;
import com.peldavik.house.R;
import com.peldavik.house.cordovaplugin.view.model.OptionItem;

import java.util.ArrayList;
import java.util.List;

public class OptionListView extends BaseContainerView implements View.OnClickListener {

    /**
     * Pixel height shared by every option row and by the cancel row, converted once from 49dp in
     * the constructor.
     */
    private final int itemHeight;
    /**
     * Kept so onClick can look up an item by the Integer index stored in a row's tag; the list
     * must keep its order and size after construction.
     */
    private List<OptionItem> items;
    private OptionSelectListener selectListener;
    private OptionCancelListener cancelListener;

    public interface OptionSelectListener {
        void onSelect(OptionItem item);
    }

    public interface OptionCancelListener {
        void onCancel();
    }

    public OptionListView(Context context, List<OptionItem> items) {
        super(context);
        this.items = items;
        LinearLayout container = new LinearLayout(getContext());
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        container.setOrientation(LinearLayout.VERTICAL);

        // Must be assigned before createItemView and createCancelButton run: a method that reads
        // this final field before the assignment sees 0, and the rows would get zero height.
        itemHeight = DensityUtil.dpToPx(context, 49);
        int size = items.size();
        // For 3 items this adds row, divider, row, divider, row, with no divider after the last
        // row; an empty list adds only the cancel row.
        for (int i = 0; i < size; i++) {
            container.addView(createItemView(items.get(i), i));
            if (i != size - 1) {
                container.addView(createDivider());
            }
        }
        // The cancel row is added last and is set apart by its 8dp top margin rather than by a
        // divider.
        container.addView(createCancelButton());
        contentContainer.addView(container);
    }

    private TextView createCancelButton() {
        TextView cancelView;
        cancelView = new FontTextView(getContext());
        cancelView.setBackgroundColor(Color.WHITE);
        cancelView.setTextColor(getContext().getResources().getColor(R.color.assist_font));
        cancelView.setTextSize(16);
        cancelView.setGravity(Gravity.CENTER);
        cancelView.setText(R.string.cancel);
        // A String tag, so onClick can tell this row from option rows, whose tags are Integer
        // positions.
        cancelView.setTag("CANCEL");
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, itemHeight);
        layoutParams.topMargin = DensityUtil.dpToPx(getContext(), 8);
        cancelView.setLayoutParams(layoutParams);
        cancelView.setOnClickListener(this);
        return cancelView;
    }

    private View createDivider() {
        View view = new View(getContext());
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                getContext().getResources().getDimensionPixelSize(R.dimen.divider)));
        view.setBackgroundResource(R.color.divider);
        return view;
    }

    private TextView createItemView(OptionItem item, int position) {
        TextView view = new FontTextView(getContext());
        view.setBackgroundColor(Color.WHITE);
        view.setTextColor(getContext().getResources().getColor(R.color.theme_green));
        view.setTextSize(16);
        view.setGravity(Gravity.CENTER);
        view.setText(item.getText());
        // Boxed Integer index into items; onClick casts it back to look up the item.
        view.setTag(position);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
        view.setOnClickListener(this);
        return view;
    }

    /**
     * Each factory returns a new mutable list; listeners can tell the entries apart by their keys.
     */
    public static List<OptionItem> createPickPhotoOptions() {
        List<OptionItem> items = new ArrayList<>();
        OptionItem item = new OptionItem();
        item.setKey("pickPhoto");
        item.setText("从相册选择");
        items.add(item);
        return items;
    }

    public static List<OptionItem> createPhotoStyleOptions() {
        List<OptionItem> items = new ArrayList<>();
        OptionItem item = new OptionItem();
        // Uses the same key as createPickPhotoOptions, so one select handler can serve both option
        // sets.
        item.setKey("pickPhoto");
        item.setText("从相册选择");
        items.add(item);
        OptionItem item2 = new OptionItem();
        item2.setKey("changeStyle");
        item2.setText("换个样式");
        items.add(item2);
        return items;
    }

    public static List<OptionItem> createGenderOptions() {
        List<OptionItem> items = new ArrayList<>();
        OptionItem item = new OptionItem();
        item.setKey("male");
        item.setText("男");
        items.add(item);
        OptionItem item2 = new OptionItem();
        item2.setKey("female");
        item2.setText("女");
        items.add(item2);
        return items;
    }

    public void setCancelListener(OptionCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setSelectListener(OptionSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to VdsAgent before any handling, so the cancel tap is reported as
        // well.
        VdsAgent.onClick(this, v);
        Object tag = v.getTag();
        // The String literal is the receiver of equals, so an Integer tag is never equal to it and
        // falls through to the item branch.
        if ("CANCEL".equals(tag)) {
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
        } else {
            // Any tag other than "CANCEL" is cast to Integer, so every other clickable child must
            // carry a position tag.
            OptionItem item = items.get((Integer) tag);
            if (selectListener != null) {
                selectListener.onSelect(item);
            }
        }
        // Runs after either branch, even when no listener is set, so any tap closes the view.
        this.dismiss();
    }
}
