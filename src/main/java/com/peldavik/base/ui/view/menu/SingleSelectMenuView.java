/*
 * Shows a white, vertical list of one menu's items, with a selected item drawn in the selected
 * text colour. Tapping a row highlights it by value and reports a ClickEvent to the listener. That
 * event carries the menu key, menu name, item value and item name. selectByValue, setSelectValue
 * and reset change the highlight without notifying anyone.
 */
package com.peldavik.base.ui.view.menu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.util.DensityUtil;
import com.peldavik.base.util.StringUtils;

import java.util.List;

import v1.ResourceIds;

public class SingleSelectMenuView extends LinearLayout implements AdapterView.OnItemClickListener, Resettable {

    /**
     * Kept for the adapter, which builds rows lazily from this context.
     */
    protected final Context context;
    protected final MenuItemSelectListener listener;
    protected final MenuData menuData;
    protected ItemAdapter adapter;
    /**
     * Row height and left padding, 44dp and 14dp, computed in init before the list is built.
     */
    protected int itemHeight;
    protected int itemPaddingLeft;
    private ListView listView;


    /**
     * 适配器
     */
    private class ItemAdapter extends BaseAdapter {

        private List<MenuItem> items;
        /**
         * Value of the highlighted item. When null, no row is highlighted.
         */
        private String selectedValue;

        public ItemAdapter(List<MenuItem> items) {
            this.items = items;
        }

        public void setItems(List<MenuItem> items) {
            this.items = items;
        }

        public void setSelectedValue(String selectedValue) {
            this.selectedValue = selectedValue;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public MenuItem getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Always 0, since rows are looked up by position rather than by id.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            MenuItem item;
            // New rows are styled once. Recycled rows only get their colour set back to normal, so
            // a reused row does not keep an earlier highlight.
            if (convertView == null) {
                FontTextView textView = new FontTextView(context);
                convertView = textView;
                textView.setTextSize(14);
                textView.setTextColor(context.getResources().getColor(ResourceIds.ColorRes.menu_item_text_normal));
                textView.setGravity(Gravity.CENTER);
                textView.setPadding(itemPaddingLeft, 0, 0, 0);
                textView.setLayoutParams(new AbsListView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {

                    textView.setBackground(context.getResources().getDrawable(ResourceIds.ColorRes.menu_item_background));
                } else {
                    textView.setBackgroundResource(ResourceIds.ColorRes.menu_item_background);
                }
            } else {
                ((TextView) convertView).setTextColor(context.getResources().getColor(ResourceIds.ColorRes.menu_item_text_normal));
            }
            item = getItem(position);

            TextView textView = (TextView) convertView;
            textView.setText(item.getName());

            // Highlights by comparing values, so every item with a matching value is coloured.
            if (selectedValue != null && item.getValue().equals(selectedValue)) {
                textView.setTextColor(context.getResources().getColor(ResourceIds.ColorRes.menu_item_text_selected));
            }

            return convertView;
        }
    }

    public SingleSelectMenuView(Context context,
                                MenuData menuData, MenuItemSelectListener listener) {
        super(context);
        this.context =  context;
        this.menuData = menuData;
        this.listener = listener;

        init();
    }

    private void initListView() {

        List<MenuItem> items = menuData.getItems();
        // With no items, no list or adapter is created, and setSelectValue then has no effect.
        if (items == null) {
            return;
        }
        listView = new ListView(context);
        adapter = new ItemAdapter(items);

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        listView.setDivider(null);
        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        listView.setVerticalScrollBarEnabled(false);
        listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        listView.setDivider(context.getResources().getDrawable(ResourceIds.ColorRes.menu_item_divider));
        listView.setDividerHeight(1);

        // Zero height with weight 1 lets the list fill whatever height this view is given.
        LinearLayout.LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        params.weight = 1;
        listView.setLayoutParams(params);

        addView(listView);
    }

    /**
     * Returns the display name and highlights the item only when the value maps to a non-empty
     * name. For example, "5" matching item {name "Five", value "5"} returns "Five". An empty value
     * or no match returns null and leaves the highlight unchanged.
     */
    public String selectByValue(String value) {
        if (StringUtils.isEmpty(value)) {
            return null;
        }

        String ret = findNameByValue(value);

        if (StringUtils.isNotEmpty(ret)) {
            setSelectValue(value);
            return ret;
        }

        return null;
    }

    protected void init() {
        setBackgroundColor(Color.WHITE);
        setOrientation(VERTICAL);
        itemHeight = DensityUtil.dpToPx(context, 44);
        itemPaddingLeft = DensityUtil.dpToPx(context, 14);
        initListView();
    }

    /**
     * Scans the items in order and returns the name of the first item whose value matches.
     */
    protected String findNameByValue(String value) {
        List<MenuItem> items = menuData.getItems();
        if (items == null) {
            return null;
        }
        for (MenuItem item : items) {
            if (item.getValue().equals(value)) {
                return item.getName();
            }
        }
        return null;
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);

        ItemAdapter adapter = ((ItemAdapter) parent.getAdapter());
        MenuItem item = adapter.getItem(position);
        // Highlights the row before reporting, so the list already shows the choice when the
        // listener runs.
        setSelectValue(item.getValue());

        ClickEvent clickEvent = new ClickEvent.ClickEventBuilder()
                .key(menuData.getKey())
                .menuName(menuData.getName())
                .value(item.getValue())
                .itemName(item.getName())
                .build();

        if (listener != null) {
            listener.onMenuItemSelect(clickEvent);
        }
    }

    @Override
    public void reset() {
        setSelectValue(null);
    }

    /**
     * Triggers a redraw so rows pick up the new highlight.
     */
    public void setSelectValue(String value) {
        if (adapter != null) {
            adapter.setSelectedValue(value);
            adapter.notifyDataSetChanged();
        }
    }
}
