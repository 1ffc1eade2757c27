/*
 * Shows a two-column single-choice menu. The left ListView lists the top-level items of menuData,
 * and the right one lists the children of the highlighted left item, which are looked up in
 * childrenMap. The constructor must call initSelection before initViews, because createColumn
 * reads selectedItem. Each column is tagged 0 or 1 and is found again with findViewWithTag.
 * onItemClick branches on that tag: a left click swaps the right column's list, and a right click
 * reports both levels to OnSelectListener. selectAndGetName and reset drive the same two adapters
 * from code instead of from taps.
 */
package com.peldavik.base.ui.view.menu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import v1.ResourceIds;

/**
 * 两列单选菜单视图类
 */
public class DoubleColumnSingleSelectMenuView extends LinearLayout implements AdapterView.OnItemClickListener, Resettable {

    protected final Context context;
    protected final MenuData menuData;
    protected final OnSelectListener listener;

    /**
     * Maps each top-level item value to that item's child list. A null child list is stored as
     * null, so every reader replaces null with an empty list. If two items share a value, the
     * later item's children overwrite the earlier entry.
     */
    private HashMap<String, List<MenuItem>> childrenMap;

    /**
     * The left-column item whose children the right column shows. Right-column clicks read it to
     * fill the first-level event.
     */
    private MenuItem selectedItem;
    /**
     * The value highlighted in the right column when the view is built; only createColumn reads
     * it.
     */
    private String secondValue;

    /**
     * Set in initViews before any column is created, because MenuItemAdapter.getView reads both
     * values for every row.
     */
    protected int itemHeight;
    protected int itemPaddingLeft;

    public DoubleColumnSingleSelectMenuView(Context context, MenuData menuData, OnSelectListener listener) {
        // Passing null for both selections makes initSelection fall back to the first top-level
        // item, with nothing highlighted on the right.
        this(context, menuData, null, null, listener);
    }

    public DoubleColumnSingleSelectMenuView(Context context, MenuData menuData, String selectedValue,
                                            String secondValue, OnSelectListener listener) {
        super(context);
        this.context = context;
        this.menuData = menuData;
        this.listener = listener;
        this.secondValue = secondValue;

        initSelection(selectedValue);
        initViews();
    }

    /**
     * Builds one column, where i is both the column index and the view tag. A null list adds no
     * column, so a later findViewWithTag for that index returns null. The left column takes half
     * the screen width, for example 540 px on a 1080 px wide screen. The right column fills the
     * remaining width, and both columns are half the screen height.
     */
    private void createColumn(List<MenuItem> childList, int i) {
        if (childList == null) {
            return;
        }
        ListView listView = new ListView(context);
        int columnWidth = 1;
        if (i == 0) //only for first item
        {
            columnWidth = DensityUtil.getScreenWidth(context) / 2;
        }

        int screenHeight = DensityUtil.getScreenHeight(context);
        int ListViewLayoutparamsHeight = screenHeight / 2;
        // The Integer tag is what findViewWithTag(0) and findViewWithTag(1) match later, through
        // equals on the autoboxed value.
        listView.setTag(Integer.valueOf(i));

        MenuItemAdapter adapter = new MenuItemAdapter(childList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        listView.setDivider(null);
        listView.setOverScrollMode(View.OVER_SCROLL_NEVER); //设置overScrollMode .不显示拉得效果
        listView.setVerticalScrollBarEnabled(false); //禁用滚动条
        listView.setBackgroundResource(ResourceIds.DrawableRes.menu_list_bg);
        listView.setSelector(new ColorDrawable(Color.TRANSPARENT)); //设置选择器透明
        listView.setDivider(context.getResources().getDrawable(ResourceIds.ColorRes.menu_divider));
        listView.setDividerHeight(1);
        String currentSelectedValue;
        if (i == 0) {
            LayoutParams layoutParams = new LayoutParams(columnWidth, ListViewLayoutparamsHeight);
            listView.setLayoutParams(layoutParams);
            // selectedItem must already be set here. A non-null selectedValue that matches no item
            // leaves it null, and this call then throws.
            currentSelectedValue = selectedItem.getValue();
        } else {
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, ListViewLayoutparamsHeight);
            listView.setLayoutParams(layoutParams);
            currentSelectedValue = secondValue;
        }
        adapter.setSelectedValue(currentSelectedValue);
        addView(listView);

    }

    /**
     * Walks the top-level items once, both to fill childrenMap and to find the item whose value
     * equals selectedValue. Every item value must be non-null, because it is the receiver of
     * equals. When selectedValue is null, the first item is chosen, so the item list must then be
     * non-empty.
     */
    private void initSelection(String selectedValue) {
        childrenMap = new HashMap<>();
        List<MenuItem> items = menuData.getItems();
        for (MenuItem menuItem : items) {
            String value = menuItem.getValue();
            if (value.equals(selectedValue)) {
                selectedItem = menuItem;
            }
            childrenMap.put(value, menuItem.getChildren());
        }
        if (selectedValue == null) {
            selectedItem = items.get(0);
        }
    }

    /**
     * Highlights a selection from code and returns the display name of the deepest matched item,
     * or null. With actionType set, that item's children are loaded on the right; actionType and
     * keyVal are highlighted; and the result is the child named by keyVal, or the top-level item
     * when keyVal is empty. With only keyVal set, its parent is searched for first. Only the
     * adapters change here; the selectedItem field is not updated.
     */
    public String selectAndGetName(String actionType, String keyVal) {
        if (StringUtils.isEmpty(actionType) && StringUtils.isEmpty(keyVal)) {
            return null;
        }
        // Both columns must exist, because the adapters are used without null checks. initViews
        // always creates both.
        ListView listView1 = (ListView) findViewWithTag(0);
        ListView listView2 = (ListView) findViewWithTag(1);
        MenuItemAdapter oneAdapter = (MenuItemAdapter) listView1.getAdapter();
        MenuItemAdapter twoAdapter = (MenuItemAdapter) listView2.getAdapter();

        if (StringUtils.isNotEmpty(actionType)) {
            List<MenuItem> menuItems = childrenMap.get(actionType);
            if (menuItems == null) {
                menuItems = new ArrayList<MenuItem>();
            }
            twoAdapter.setItems(menuItems);
            twoAdapter.notifyDataSetChanged();
            updateAdapterSelection(oneAdapter, actionType);
            updateAdapterSelection(twoAdapter, keyVal);
            if (StringUtils.isNotEmpty(keyVal)) {
                for (MenuItem menuItem : menuItems) {
                    if (menuItem.getValue().equals(keyVal)) {
                        return menuItem.getName();
                    }
                }
            } else {
                for (MenuItem menuItem : menuData.getItems()) {
                    if (menuItem.getValue().equals(actionType)) {
                        return menuItem.getName();
                    }
                }
            }
            return null;
        } else {
            // key starts as the empty actionType. If no child list contains keyVal, it stays empty
            // and the check below returns null. The break leaves only the inner loop, so if
            // several parents hold keyVal, the last one met in HashMap iteration order wins.
            String key = actionType;
            for (String keys : childrenMap.keySet()) {
                List<MenuItem> menuItems = childrenMap.get(keys);
                if (menuItems == null) {
                    continue;
                }

                for (MenuItem menuItem : menuItems) {
                    if (menuItem.getValue().equals(keyVal)) {
                        key = keys;
                        break;
                    }
                }
            }

            if (StringUtils.isEmpty(key)) {
                return null;
            }

            // key came from a non-null child list, so this lookup never returns null.
            twoAdapter.setItems(childrenMap.get(key));
            twoAdapter.notifyDataSetChanged();
            updateAdapterSelection(oneAdapter, key);
            updateAdapterSelection(twoAdapter, keyVal);

            List<MenuItem> childList = childrenMap.get(key);
            for (MenuItem menuItem : childList) {
                if (menuItem.getValue().equals(keyVal)) {
                    return menuItem.getName();
                }

            }
            return null;
        }

    }

    protected void initViews() {
        setBackgroundColor(Color.WHITE);
        setOrientation(LinearLayout.HORIZONTAL);
        // Row height is 44dp and the text inset is 14dp, both converted to pixels for the
        // adapters.
        itemHeight = DensityUtil.dp2px(context, 44);
        itemPaddingLeft = DensityUtil.dp2px(context, 14);
        createColumn(menuData.getItems(), 0);
        // The right column is always created, even when the selected item has no children, so both
        // tags always exist for the later lookups.
        List<MenuItem> childList = childrenMap.get(selectedItem.getValue());
        if (childList == null) {
            childList = new ArrayList<MenuItem>();
        }
        createColumn(childList, 1);
    }

    /**
     * Stores the highlighted value and re-binds the visible rows so that getView recolors them. A
     * null adapter is ignored.
     */
    public void updateAdapterSelection(MenuItemAdapter adapter, String newSelectedValue) {
        if (adapter != null) {
            adapter.setSelectedValue(newSelectedValue);
            adapter.notifyDataSetChanged();
        }
    }

    public String getSecondKey() {
        return menuData.getSecondKey();
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reports the click to the GrowingIO agent before any menu handling.
        VdsAgent.onItemClick(this, parent, view, position, id);
        int parentViewTag = (Integer) parent.getTag();
        MenuItemAdapter adapter = (MenuItemAdapter) parent.getAdapter();
        MenuItem selectedItem = adapter.getItem(position);
        // One builder carries the first-level key and the other the second-level key. Both are
        // created before the null check so that either branch can use them.
        ClickEvent.ClickEventBuilder clickEventBuilder = new ClickEvent.ClickEventBuilder().key(menuData.getKey());
        ClickEvent.ClickEventBuilder clickEventBuilder2 = new ClickEvent.ClickEventBuilder().key(menuData.getSecondKey());
        if (selectedItem == null) {
            return;
        }
        if (parentViewTag == 0) {
            // Resets every visible left-column row to the normal text color. The re-bind that
            // follows then colors only the newly clicked row as selected.
            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {

                TextView textView = (TextView) parent.getChildAt(i);
                textView.setTextColor(context.getResources().getColor(ResourceIds.ColorRes.menu_item_text));
            }
            updateAdapterSelection(adapter, selectedItem.getValue());
            // The local selectedItem hides the field; this copies the clicked item into the field,
            // which later right-column clicks read.
            this.selectedItem = selectedItem;
            ListView lv2 = (ListView) findViewWithTag(1);
            if (lv2 == null) {
                return;
            }
            MenuItemAdapter adapter2 = (MenuItemAdapter) lv2.getAdapter();

            // An item with an empty value has no submenu. The right column is emptied, and the
            // listener fires at once with empty values for both keys. Any other left click only
            // refills the right column and does not notify the listener.
            if (StringUtils.isEmpty(selectedItem.getValue())) { //没有二级菜单

                adapter2.setItems(new ArrayList<MenuItem>());
                adapter2.setSelectedValue("");
                adapter2.notifyDataSetChanged();
                if (listener != null) {
                    listener.onSelect(clickEventBuilder.value("").build(), clickEventBuilder2.value("").build(),
                            menuData.getName());
                }
            } else {
                List<MenuItem> items3 = childrenMap.get(selectedItem.getValue());
                if (items3 == null) {
                    items3 = new ArrayList<MenuItem>();
                }
                adapter2.setItems(items3);
                adapter2.notifyDataSetChanged();

            }

        } else {
            updateAdapterSelection(adapter, selectedItem.getValue());
            // A right-column click pairs the stored left item with the clicked child. For example,
            // left value "a" and child "a1" report first key=a and second key=a1, together with
            // the menu's name.
            clickEventBuilder.value(this.selectedItem.getValue()).name(this.selectedItem.getName()).build();
            clickEventBuilder2.value(selectedItem.getValue()).key(menuData.getSecondKey()).name(selectedItem.getName()).build();
            if (listener != null) {
                listener.onSelect(clickEventBuilder.build(), clickEventBuilder2.build(), menuData.getName());
            }
        }

    }

    /**
     * Moves the first column to the item at index 1, or to the only item of a one-item menu, and
     * clears the second-column highlight.
     */
    @Override
    public void reset() {
        ListView firstListView = (ListView) findViewWithTag(0);
        MenuItemAdapter adapter = (MenuItemAdapter) firstListView.getAdapter();
        List<MenuItem> items = menuData.getItems();
        // The line above covers the choice of index. An empty item list throws here, because index
        // 0 does not exist.
        selectedItem = items.get(items.size() > 1 ? 1 : 0);
        updateAdapterSelection(adapter, selectedItem.getValue());

        ListView lastListView = (ListView) findViewWithTag(1);
        MenuItemAdapter lastAdapter = (MenuItemAdapter) lastListView.getAdapter();
        // Reloads the right column with the new left item's children, using an empty list when
        // that item has none.
        List<MenuItem> lastItems = childrenMap.get(selectedItem.getValue());
        if (lastItems == null) {
            lastItems = new ArrayList<MenuItem>();
        }
        lastAdapter.setItems(lastItems);
        lastAdapter.setSelectedValue(null);
        lastAdapter.notifyDataSetChanged();
    }

    /**
     * Backs both columns. items can be swapped with setItems, and getView highlights the row whose
     * value equals selectedValue. getItemId returns 0 for every row.
     */
    private class MenuItemAdapter extends BaseAdapter {
        private List<MenuItem> items;
        private String selectedValue;

        public MenuItemAdapter(List<MenuItem> items) {
            this.items = items;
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
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                FontTextView textView = new FontTextView(context);
                textView.setTextSize(14);
                // New rows start with the default text color and fixed 44dp-style height and
                // padding from the outer fields.
                textView.setTextColor(context.getResources().getColor(ResourceIds.ColorRes.menu_item_text_default));
                textView.setGravity(Gravity.CENTER_VERTICAL);
                textView.setPadding(itemPaddingLeft, 0, 0, 0);
                AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, itemHeight);
                textView.setLayoutParams(params);
                textView.setBackground(null);
                convertView = textView;
            } else {
            ((TextView)convertView).setTextColor(context.getResources().getColor(ResourceIds.ColorRes.menu_item_text));
            }

            MenuItem item = getItem(position);
            TextView textView = (TextView) convertView;
            textView.setText(item.getName());
            // A null selectedValue highlights no row. Item values must be non-null because they
            // are the receiver of equals.
            if (selectedValue != null && item.getValue().equals(selectedValue)) {
                textView.setTextColor(context.getResources().getColor(ResourceIds.ColorRes.menu_item_text_selected));
            }

            return convertView;
        }

        public void setItems(List<MenuItem> items) {
            this.items = items;
        }

        public void setSelectedValue(String selectedValue) {
            this.selectedValue = selectedValue;
        }

    }
}
