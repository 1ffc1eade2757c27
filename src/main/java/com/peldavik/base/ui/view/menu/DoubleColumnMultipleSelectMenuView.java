/*
 * A two-column multi-select menu: the left list shows top-level MenuItems, the right list shows
 * the children of the focused top-level item, and a confirm button reports the choices. Choices
 * live in two maps keyed by item value. selectedFirstMap holds top-level items chosen whole,
 * either by focusing them or through the child row whose value is empty. selectedSecondMap holds
 * individually ticked children. selectedFirstItem decides which children the right list shows, and
 * onItemClick routes taps by the ListView tag (0 for left, 1 for right). submitSelection packs
 * both maps into MenuResults for the callback, while restoreSelection, setSelection and reset
 * rebuild the maps from outside.
 */
package com.peldavik.base.ui.view.menu;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peldavik.base.ui.toast.ToastUtils;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.util.DensityUtil;
import com.peldavik.base.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import v1.ResourceIds;

/**
 * 双列多选菜单视图
 */

public class DoubleColumnMultipleSelectMenuView extends LinearLayout implements AdapterView.OnItemClickListener, Resettable {

    protected final MenuData menuData;
    protected final Context context;
    /**
     * Maps each top-level value to its children list, which may be null. It is built once; if two
     * top-level items share a value, the later one wins.
     */
    protected HashMap<String, List<MenuItem>> childrenMap;
    /**
     * The focused top-level item. It starts as the first item when there is one, and is compared
     * by identity in onFirstItemSelected.
     */
    protected MenuItem selectedFirstItem;
    protected MenuItem selectedSecondItem;
    /**
     * Both row metrics are set in initView and read by the adapters' getView.
     */
    protected int rowHeight;
    protected int horizontalPadding;

    protected final MenuSelectListener callback;
    private FirstColumnAdapter firstAdapter;
    private SecondColumnAdapter secondAdapter;
    //选中的集合
    protected Map<String, MenuItem> selectedFirstMap;
    /**
     * Maps a child value to its item; a key here means that child row shows as ticked.
     */
    protected Map<String, MenuItem> selectedSecondMap;
    //最大选择个数
    private int maxSelectCount;

    /**
     * 构造函数
     *
     * @param context  上下文
     * @param menuData 菜单数据
     */
    public DoubleColumnMultipleSelectMenuView(Context context, MenuData menuData, int maxSelectCount, MenuSelectListener callback) {
        super(context);
        this.maxSelectCount = maxSelectCount;
        this.context = context;
        this.menuData = menuData;
        this.callback = callback;
        selectedFirstMap = new HashMap<>();
        selectedSecondMap = new HashMap<>();
        // Must run before initView, because addColumns reads selectedFirstItem and childrenMap.
        initChildrenMap();
        initView();
    }

    public DoubleColumnMultipleSelectMenuView(Context context, MenuData menuData, MenuSelectListener callback) {
        this(context, menuData, Integer.MAX_VALUE, callback);
    }

    private void createListView(LinearLayout parent, List<MenuItem> data, int tag) {
        // With null data no list is added, and that column's adapter stays null.
        if (data == null) {
            return;
        }

        ListView listView = new ListView(context);
        // onItemClick reads this tag back as an int to choose the column handler.
        listView.setTag(tag);
        // 设置项目单击事件
        listView.setOnItemClickListener(this);
        // 设置不需要滚动到边缘的阴影效果
        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // 不显示滚动条
        listView.setVerticalScrollBarEnabled(false);
        // 设置视图的背景
        listView.setBackgroundResource(ResourceIds.DrawableRes.bg_menu_column_left);
        // 设置单击条目时的选择器为透明，因为要自定义
        listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        listView.setDivider(context.getResources().getDrawable(ResourceIds.ColorRes.cE0E0E6));
        listView.setDividerHeight(1);
        if (tag == 0) {
            firstAdapter = new FirstColumnAdapter(data);
            listView.setAdapter(firstAdapter);
            // The left column takes half the screen width (for example, 540 px on a 1080 px
            // screen), and the right column fills the rest.
            int screenW = DensityUtil.getScreenWidth(context) / 2;
            LayoutParams listViewLayout = new LayoutParams(screenW, LayoutParams.MATCH_PARENT);
            listView.setLayoutParams(listViewLayout);
        } else {
            secondAdapter = new SecondColumnAdapter(data);
            listView.setAdapter(secondAdapter);
            LayoutParams listViewLayout = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            listView.setLayoutParams(listViewLayout);
        }
        parent.addView(listView);
    }


    /**
     * 创建确定按钮
     */
    private void createConfirmButton() {
        // 创建文字视图作为按钮
        TextView btn = new FontTextView(context);
        btn.setBackgroundResource(ResourceIds.DrawableRes.selector_btn_submit);
        // 定义布局参数
        LayoutParams layout = new LayoutParams(DensityUtil.dp2px(context, 150), DensityUtil.dp2px(context, 36));
        layout.topMargin = DensityUtil.dp2px(context, 16);
        layout.bottomMargin = DensityUtil.dp2px(context, 16);
        layout.gravity = Gravity.CENTER_HORIZONTAL;
        btn.setLayoutParams(layout);

        btn.setTextColor(Color.WHITE);
        btn.setTextSize(14);
        btn.setGravity(Gravity.CENTER);
        btn.setText("确定");

        // 按钮单击事件
        btn.setOnClickListener(this::onConfirmClick);
        this.addView(btn);
    }

    private void addColumns() {
        LinearLayout container = new LinearLayout(context);
        LayoutParams containerLayout = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // 权重为1，填充满屏幕
        containerLayout.weight = 1;
        container.setLayoutParams(containerLayout);
        this.addView(container);
        //添加第一节点
        List<MenuItem> data = menuData.getItems();
        createListView(container, data, 0);

        // With no top-level items there is no focused item, so only the left list is built and
        // secondAdapter stays null.
        if (selectedFirstItem == null) {
            Log.d("法拍房空空","走了");
            return;
        }
        List<MenuItem> children = childrenMap.get(selectedFirstItem.getValue());
        if (children == null) {
            // An item whose children are null still gets an empty right list, so secondAdapter
            // exists for later calls to replaceItems.
            children = new ArrayList<>();
        }
        // A fresh menu starts with its first top-level item chosen whole, so confirming straight
        // away reports that item.
        selectedFirstMap.put(selectedFirstItem.getValue(), selectedFirstItem);

        if (children.size() > 0) {
            selectedSecondItem = children.get(0);
        }
        //添加二级节点
        createListView(container, children, 1);
    }

    private void initChildrenMap() {
        childrenMap = new HashMap<>();
        List<MenuItem> items = menuData.getItems();
        for (MenuItem item : items) {
            String value = item.getValue();
            childrenMap.put(value, item.getChildren());
        }
        if (items.size() >= 1) {
            this.selectedFirstItem = items.get(0);
        }
    }

    /**
     * Returns the ticked children of the focused item. For example, with children A, B and C and
     * with B and C ticked, it returns [B, C].
     */
    private List<MenuItem> getSecondListSelectItems() {
        List<MenuItem> menuItems = new ArrayList<>();
        List<MenuItem> items = childrenMap.get(selectedFirstItem.getValue());
        for (MenuItem item : items) {
            if (selectedSecondMap.containsKey(item.getValue())) {
                menuItems.add(item);
            }
        }
        return menuItems;
    }

    /**
     * Counts whole parents plus ticked children, and is compared against maxSelectCount.
     */
    private int getTotalSelectSize() {
        return selectedFirstMap.size() + selectedSecondMap.size();
    }

    private void onConfirmClick(View v) {
        submitSelection();
    }

    private void onFirstItemSelected(MenuItem item) {
        // Tapping the item that is already focused does nothing, so its current choices are kept.
        if (selectedFirstItem == item) {
            return;
        }
        selectedFirstItem = item;
        // A top-level item with an empty value has no children to pick from: the right list is
        // emptied and the item alone is chosen.
        if (StringUtils.isEmpty(item.getValue())) {
            if (secondAdapter != null) {
                secondAdapter.replaceItems(new ArrayList<>());
            }
            selectedSecondMap.clear();
            selectedFirstMap.clear();
            selectedFirstMap.put(selectedFirstItem.getValue(), selectedFirstItem);
        } else {
            // Switching to another parent drops every earlier choice, selects the new parent whole
            // and shows its children.
            selectedFirstMap.clear();
            selectedSecondMap.clear();
            List<MenuItem> second = childrenMap.get(item.getValue());
            secondAdapter.replaceItems(second);
            selectedFirstMap.put(selectedFirstItem.getValue(), selectedFirstItem);
            if (second != null && second.size() > 0) {
                selectedSecondItem = second.get(0);
            }
        }
        // Only the left list is redrawn here; replaceItems has already redrawn the right one.
        firstAdapter.notifyDataSetChanged();
    }

    private void submitSelection() {
        if (callback != null) {

            MenuResult firstMenuResult = new MenuResult(menuData.getConnector(), menuData.getKey(), menuData.getName());

            // A focused top-level item with an empty value is reported even if restoreSelection or
            // setSelection left it out of the map.
            if (this.selectedFirstItem != null && StringUtils.isEmpty(this.selectedFirstItem.getValue())) {
                selectedFirstMap.put(selectedFirstItem.getValue(), selectedFirstItem);
            }

            //一级目录
            if (selectedFirstMap.size() > 0) {
                Collection<MenuItem> maps = selectedFirstMap.values();
                List<MenuItem> menuItemList = new ArrayList<>(maps);
                firstMenuResult.setItems(menuItemList);
            }

            // Children are reported under the menu's second key.
            MenuResult secondMenuResult = new MenuResult(menuData.getConnector(), menuData.getSecondKey(), menuData.getName());
            //二级目录
            if (selectedSecondMap.size() > 0) {
                Collection<MenuItem> maps = selectedSecondMap.values();
                List<MenuItem> menuItemList = new ArrayList<>(maps);
                secondMenuResult.setItems(menuItemList);
            }

            callback.onSelect(firstMenuResult, secondMenuResult, menuData.getName());

        }
    }

    private void onSecondItemSelected(MenuItem item) {
        // Every tap toggles the clicked child.
        selectedSecondItem = item;
        String itemValue = item.getValue();
        // 先判断选中的是否是全部选项
        if (StringUtils.isEmpty(itemValue)) {
            // 如果全数据状态包含则进行删除

            if (selectedFirstMap.containsKey(selectedFirstItem.getValue())) {
                // Tapping the empty-value row again while the parent is chosen whole removes the
                // parent's choice.
                selectedFirstMap.remove(selectedFirstItem.getValue());
            } else {
                //已选总数
                int totalSize = getTotalSelectSize();
                //获取选中的二级目录全部数据
                List<MenuItem> menuItems = getSecondListSelectItems();
                // 达到最大选择个数且没有选择过二级目录则进行提示
                if (totalSize >= maxSelectCount && menuItems.size() == 0) {
                    showMaxSelectToast();
                    return;
                }
                // 否则添加但需要删除二级目录
                for (MenuItem menuItem : menuItems) {
                    selectedSecondMap.remove(menuItem.getValue());
                }
                // Choosing the parent whole leaves it as the only entry in either map.
                selectedFirstMap.clear();
                selectedSecondMap.clear();
                selectedFirstMap.put(selectedFirstItem.getValue(), selectedFirstItem);
            }

        } else {
            // 判断选择的是否为二级目录
            // 如果选择集合包含这下面的二级目录则直接删除
            if (selectedSecondMap.containsKey(itemValue)) {
                selectedSecondMap.remove(item.getValue());
            } else {
                // 否则判断下是否达到最大选择个数，判断下当前父级目录是否被添加，没有的话则提示
                if (getTotalSelectSize() >= maxSelectCount && !selectedFirstMap.containsKey(selectedFirstItem.getValue())) {
                    showMaxSelectToast();
                    return;
                }
                // 选择了，直接添加到二级目录集合里并且删除对应父级目录
                selectedFirstMap.remove(selectedFirstItem.getValue());
                selectedSecondMap.put(itemValue, item);
            }
        }
        // Only the right list is redrawn, so its tick icons follow the maps.
        secondAdapter.notifyDataSetChanged();
    }

    private void showMaxSelectToast() {
        ToastUtils.show(getContext(), getContext().getString(ResourceIds.StringRes.select_limit_title), String.format("最多选择%d个", maxSelectCount), Toast.LENGTH_SHORT);
    }

    /**
     * Replaces the current maps without refreshing the lists. Returns "多选" when
     * anything matched, else null.
     */
    public String restoreSelection(String firstSelectKeys, String secondSelectKeys) {
        // 两者都为空则无需恢复
        if (StringUtils.isEmpty(firstSelectKeys) && StringUtils.isEmpty(secondSelectKeys)) {
            return null;
        }
        if (menuData == null) {
            return null;
        }

        selectedFirstMap.clear();
        selectedSecondMap.clear();

        String connector = menuData.getConnector();

        List<String> firstKeys = new ArrayList<>();

        if (StringUtils.isNotEmpty(firstSelectKeys)) {
            // String.split treats the connector as a regular expression; for example, "a,b" with
            // "," gives [a, b].
            firstKeys = Arrays.asList(firstSelectKeys.split(connector));
        }

        List<String> secondKeys = new ArrayList<>();
        if (StringUtils.isNotEmpty(secondSelectKeys)) {
            secondKeys = Arrays.asList(secondSelectKeys.split(connector));
        }


        List<MenuItem> list = menuData.getItems();
        for (MenuItem item : list) {
            // A parent matched in the first keys skips its children, so choosing it whole takes
            // priority over its children's keys.
            if (firstKeys.contains(item.getValue())) {
                selectedFirstMap.put(item.getValue(), item);
                continue;
            }

            List<MenuItem> children = item.getChildren();
            if (children != null) {
                for (MenuItem menuItem : children) {
                    // Children are matched by value under every parent, not just the focused one,
                    // and selectedFirstItem is left unchanged.
                    if (secondKeys.contains(menuItem.getValue())) {
                        selectedSecondMap.put(menuItem.getValue(), menuItem);
                    }
                }
            }

        }

        if (getTotalSelectSize() > 0) {
            return "多选";
        }

        return null;
    }

    /**
     * 初始化视图
     */
    protected void initView() {
        // 设置背景颜色为白色
        this.setBackgroundColor(Color.WHITE);
        // 垂直排列
        this.setOrientation(LinearLayout.VERTICAL);
        // 定义常量值
        rowHeight = DensityUtil.dp2px(context, 44);
        // Set before addColumns, because both adapters read these values when drawing rows.
        horizontalPadding = DensityUtil.dp2px(context, 14);
        // 填充视图
        addColumns();
        createConfirmButton();
    }

    public String getSecondKey() {
        return menuData.getSecondKey();
    }

    /**
     * Lists the top-level values that have at least one ticked child; the break keeps each parent
     * to a single entry. The order follows HashMap key order.
     */
    public List<String> getSecondSelectListParent() {
        List<String> list = new ArrayList<>();
        Set<String> set = childrenMap.keySet();
        for (String key : set) {
            List<MenuItem> children = childrenMap.get(key);
            if (children != null) {
                for (MenuItem menuItem : children) {
                    if (selectedSecondMap.containsKey(menuItem.getValue())) {
                        list.add(key);
                        break;
                    }
                }
            }
        }
        return list;
    }

    /**
     * Replaces both maps but keeps the focused item and the right list's contents. Both adapters
     * must exist, because both are redrawn.
     */
    public void setSelection(List<MenuItem> first, List<MenuItem> second) {

        selectedFirstMap.clear();
        for (MenuItem item : first) {
            selectedFirstMap.put(item.getValue(), item);
        }

        selectedSecondMap.clear();
        for (MenuItem item : second) {
            selectedSecondMap.put(item.getValue(), item);
        }

        firstAdapter.notifyDataSetChanged();
        secondAdapter.notifyDataSetChanged();
    }


    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        int tag = (int) parent.getTag();
        // 取出点击的菜单项
        MenuItem item = (MenuItem) parent.getAdapter().getItem(position);
        if (item == null) {
            return;
        }
        // 根据索引标记查询使用哪种方法回调
        if (tag == 0) {
            onFirstItemSelected(item);
        } else {
            onSecondItemSelected(item);
        }
    }

    @Override
    public void reset() {
        // Returns to the initial state: the first item is focused and selected whole.
        selectedFirstMap.clear();
        selectedSecondMap.clear();
        // Assumes at least one top-level item; the right list switches to that item's children.
        selectedFirstItem = menuData.getItems().get(0);
        selectedFirstMap.put(selectedFirstItem.getValue(), selectedFirstItem);
        secondAdapter.replaceItems(childrenMap.get(selectedFirstItem.getValue()));
        firstAdapter.notifyDataSetChanged();
        secondAdapter.notifyDataSetChanged();
    }

    /**
     * 自定义适配器
     */
    private class FirstColumnAdapter extends BaseAdapter {
        private List<MenuItem> items;

        public FirstColumnAdapter(List<MenuItem> objects) {
            items = new ArrayList<>();
            items.addAll(objects);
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
            // New rows start with the menu_item_text color. Recycled rows are reset to c333333 so
            // a highlight from an earlier row does not carry over.
            if (convertView == null) {
                FontTextView textView = new FontTextView(context);
                convertView = textView;
                // 设置字体大小
                textView.setTextSize(14);
                textView.setTextColor(context.getResources().getColor(ResourceIds.ColorRes.menu_item_text));
                // 文本框垂直居中
                textView.setGravity(Gravity.CENTER_VERTICAL);
                // 设置文本的边距
                textView.setPadding(horizontalPadding, 0, 0, 0);
                // 设置布局参数
                AbsListView.LayoutParams textViewLayout = new AbsListView.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, rowHeight);
                textView.setLayoutParams(textViewLayout);
                textView.setBackground(null);
            } else {
                TextView textView = ((TextView) convertView);
                textView.setTextColor(context.getResources().getColor(ResourceIds.ColorRes.c333333));
            }

            MenuItem item = getItem(position);
            TextView tv = (TextView) convertView;
            tv.setText(item.getName());
            // A row is highlighted when it is chosen whole, is focused, or has a ticked child.
            if (selectedFirstMap.containsKey(item.getValue()) || item.getValue().equals(selectedFirstItem.getValue())
                    || getSecondSelectListParent().contains(item.getValue())) {
                tv.setTextColor(context.getResources().getColor(ResourceIds.ColorRes.colorAccent));
            }

            return convertView;
        }
    }

    /**
     * 自定义适配器
     */
    private class SecondColumnAdapter extends BaseAdapter {
        private List<MenuItem> items;

        public SecondColumnAdapter(List<MenuItem> objects) {
            items = new ArrayList<>();
            items.addAll(objects);
        }

        @Override
        public int getCount() {
            return this.items.size();
        }

        @Override
        public MenuItem getItem(int position) {
            return this.items.get(position);
        }

        public void replaceItems(List<MenuItem> objects) {
            this.items.clear();
            // A null list leaves the column empty.
            if (objects != null) {
                this.items.addAll(objects);
            }
            notifyDataSetChanged();
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                FontTextView textView = new FontTextView(context);
                convertView = textView;
                // 设置字体大小
                textView.setTextSize(14);
                textView.setTextColor(context.getResources().getColor(ResourceIds.ColorRes.menu_item_text));
                // 文本框垂直居中
                textView.setGravity(Gravity.CENTER_VERTICAL);
                // 设置文本的边距
                textView.setPadding(horizontalPadding, 0, horizontalPadding, 0);
                // 设置布局参数
                AbsListView.LayoutParams textViewLayout = new AbsListView.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, rowHeight);
                textView.setLayoutParams(textViewLayout);
                textView.setBackground(null);
            } else {
                TextView textView = ((TextView) convertView);
                textView.setTextColor(context.getResources().getColor(ResourceIds.ColorRes.c333333));
            }

            MenuItem item = getItem(position);
            TextView tv = (TextView) convertView;
            tv.setText(item.getName());
            Resources resources = DoubleColumnMultipleSelectMenuView.this.getResources();
            Drawable drawable;
            // The empty-value row stands for the focused parent as a whole, and its tick follows
            // whether the parent is in selectedFirstMap.
            if (StringUtils.isEmpty(item.getValue())) {
                if (!selectedFirstMap.containsKey(selectedFirstItem.getValue())) {
                    drawable = resources.getDrawable(ResourceIds.DrawableRes.ic_selected_disable);
                } else {
                    tv.setTextColor(context.getResources().getColor(ResourceIds.ColorRes.colorAccent));
                    drawable = resources.getDrawable(ResourceIds.DrawableRes.ic_selected_full_data);
                }
            } else {
                // Any other row is ticked when its value is in selectedSecondMap.
                if (!selectedSecondMap.keySet().contains(item.getValue())) {
                    drawable = resources.getDrawable(ResourceIds.DrawableRes.ic_selected_disable);
                } else {
                    tv.setTextColor(context.getResources().getColor(ResourceIds.ColorRes.colorAccent));
                    drawable = resources.getDrawable(ResourceIds.DrawableRes.ic_selected_full_data);
                }
            }


            // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set
            // to its intrinsic minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv.setCompoundDrawables(null, null, drawable, null);

            return convertView;
        }
    }
}
