/*
 * Shows a white vertical panel with a scrollable list of menu items, each row showing a checkbox
 * icon, above a centred confirm button, so the user can toggle any number of items. Selection
 * state lives in selectedItems, keyed by item value: list clicks and selectByValues write it, the
 * adapter reads it when drawing rows, and reset clears it. Pressing confirm runs submit, which
 * copies the selected items into the MenuResult built from the menu's connector, key and name and
 * passes it to the callback. The constructor calls initView, which subclasses override to add
 * their own views.
 */
package com.peldavik.base.ui.view.menu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import v1.ResourceIds;

public class MultipleSelectMenuView extends LinearLayout implements AdapterView.OnItemClickListener, Resettable {
    protected final MenuData menuData;
    /**
     * Pixel sizes computed in initView from 44dp and 25dp; the adapter reads them for each row's
     * height and side padding.
     */
    protected int itemHeight, itemPadding;
    protected MenuItemAdapter adapter;
    protected final MenuCallback callback;
    protected final Context context;
    /**
     * Built once in the constructor and reused, so each submit overwrites the items of the same
     * result object.
     */
    protected MenuResult result;
    /**
     * Keyed by item value, so toggling and lookups go by value and two items with the same value
     * share one entry.
     */
    protected Map<String, MenuItem> selectedItems;

    public MultipleSelectMenuView(Context context, MenuData menuData, MenuCallback menuCallback) {
        super(context);
        this.context = context;
        this.menuData = menuData;
        this.callback = menuCallback;
        selectedItems = new HashMap<>();
        result = new MenuResult(menuData.getConnector(), menuData.getKey(), menuData.getName());

        // This runs the possibly overridden initView before any subclass constructor body or field
        // initializer runs, so fields a subclass sets in initView must have no initializers or
        // those would overwrite them afterwards.
        initView();
    }

    protected void initView() {
        setBackgroundColor(Color.WHITE);
        setOrientation(VERTICAL);

        itemHeight = DensityUtil.dp2px(context, 44);
        itemPadding = DensityUtil.dp2px(context, 25);

        initListView();
    }

    private void initListView(){
        List<MenuItem> items = menuData.getItems();

        // With no items, neither the list nor the confirm button is added and adapter stays null,
        // which reset guards against.
        if(items == null){
            return;
        }

        ListView listView = new ListView(context);
        listView.setAdapter(adapter = new MenuItemAdapter(items));
        listView.setOnItemClickListener(this);
        listView.setDivider(null);
        listView.setOverScrollMode(OVER_SCROLL_NEVER);
        listView.setVerticalScrollBarEnabled(false);
        listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        listView.setDivider(context.getResources().getDrawable(ResourceIds.ColorRes.menuDivider));
        listView.setDividerHeight(1);

        // Weight 1 makes the list fill the space left above the confirm button.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.weight = 1;
        listView.setLayoutParams(layoutParams);

        addView(listView);
        initConfirmButton();
    }

    private void initConfirmButton(){
        TextView confirmButton = new FontTextView(context);

        confirmButton.setBackgroundResource(ResourceIds.DrawableRes.confirmButtonBackground);

        LinearLayout.LayoutParams params = new LayoutParams(
                DensityUtil.dp2px(context, 150), DensityUtil.dp2px(context, 36)
        );
        params.topMargin = DensityUtil.dp2px(context, 16);
        params.bottomMargin = DensityUtil.dp2px(context, 16);
        params.gravity = Gravity.CENTER_HORIZONTAL;

        confirmButton.setLayoutParams(params);
        confirmButton.setTextColor(Color.WHITE);
        confirmButton.setTextSize(14);
        confirmButton.setGravity(Gravity.CENTER);
        confirmButton.setText("确定");
        confirmButton.setOnClickListener(this::onConfirmClick);

        addView(confirmButton);
    }

    private void onConfirmClick(View view) {
        submit();
    }

    protected void submit(){
        if(callback != null){
            // HashMap values come out in no fixed order, so the result's item order need not match
            // the list order; copying into a new list detaches the result from later toggles.
            Collection<MenuItem> menuItems = selectedItems.values();
            result.setItems(new ArrayList<>(menuItems));
            callback.onResult(result);
        }
    }

    /**
     * 根据值选中对应的菜单项
     * @param value     值 （以菜单的连接符分隔）
     * @return          单选时为选中项名称，多选时为“多选”，无选中项时为 null
     */
    public String selectByValues(String value) {
        if(this.menuData == null){
            return null;
        }

        String connector = this.menuData.getConnector();
        if(connector.equals("|")){
            connector = "\\" + connector;
        }

        // split takes a regular expression, which is why "|" is escaped above; e.g. with connector
        // "," and value "a,b" where both values match items, both are selected and "多选" is
        // returned.
        List<String> selectedValues = Arrays.asList(value.split(connector));

        // Matches are added to any selections already present rather than replacing them.
        for (MenuItem item : this.menuData.getItems()){
            if(selectedValues.contains(item.getValue())){
                selectedItems.put(item.getValue(), item);
            }
        }

        if(selectedItems.size() > 0){
            adapter.notifyDataSetChanged();
        }

        // One selected entry returns that item's name; the single key is fetched through the key
        // set iterator.
        if(selectedItems.size() == 1){
            String key = selectedItems.keySet().iterator().next();
            return selectedItems.get(key).getName();
        }else if(selectedItems.size() > 1){
            return "多选";
        }

        return null;
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        MenuItemAdapter adapter = (MenuItemAdapter)parent.getAdapter();
        MenuItem item = adapter.getItem(position);

        // Toggles by value: a first click on an item with value "a" adds it, and a second click
        // removes it again.
        if(selectedItems.keySet().contains(item.getValue())){
            selectedItems.remove(item.getValue());
        }else{
            selectedItems.put(item.getValue(), item);
        }
        // Redraws the rows so each checkbox icon and text colour reflects the new selection.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void reset() {
        selectedItems.clear();
        // adapter is null when the menu had no items and no list was built.
        if(adapter != null){
            adapter.notifyDataSetChanged();
        }
    }

    private class MenuItemAdapter extends BaseAdapter {
        private List<MenuItem> items;

        public MenuItemAdapter(List<MenuItem> items){
            this.items = items;
        }

        @Override
        public MenuItem getItem(int position) {
            return items.get(position);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // New rows get their size, padding and initial colour once; recycled rows only have
            // their colour reset to menuItemText, and the selected branch below may override
            // either.
            if (convertView == null){

                TextView textView = new FontTextView(context);
                convertView = textView;
                textView.setTextSize(14);
                textView.setTextColor(context.getResources().getColor(ResourceIds.ColorRes.menuItemTextInitial));

                textView.setGravity(Gravity.CENTER_VERTICAL);
                textView.setPadding(itemPadding, 0, itemPadding,0);
                textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
                textView.setBackground(null);

            }else{
                ((TextView)convertView).setTextColor(context.getResources().getColor(ResourceIds.ColorRes.menuItemText));
            }

            MenuItem item = getItem(position);
            ((TextView)convertView).setText(item.getName());

            Drawable drawable;
            // Selected rows get the selected text colour and the checked icon; unselected rows
            // keep the colour set above.
            if (selectedItems.keySet().contains(item.getValue())) {
                ((TextView)convertView).setTextColor(context.getResources().getColor(ResourceIds.ColorRes.menuItemTextSelected));
                drawable = getResources().getDrawable(ResourceIds.DrawableRes.checkboxChecked);
            } else {
                drawable = getResources().getDrawable(ResourceIds.DrawableRes.checkboxUnchecked);
            }

            // 显示勾选符号
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ((TextView)convertView).setCompoundDrawables(null, null, drawable, null);
            return convertView;
        }
    }
}
