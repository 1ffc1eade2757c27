/*
 * An adapter for a list of filter groups. Each row is a title over a grid of options, and type-5
 * groups also get a min/max input row. The selection lives in three maps keyed by group key,
 * shared by this adapter and the per-row grid adapters. A single choice and a typed range in the
 * same group exclude each other: choosing an option drops the range and typing drops the choice,
 * and each side refreshes the other's views. The selection getters build new maps for reading
 * results, and subclasses can supply layouts, item backgrounds and text colors.
 */
package com.peldavik.base.ui.view.menu;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldavik.base.ui.view.NoScrollGridView;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.util.DensityUtil;
import com.peldavik.house.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * "更多"筛选的分组列表：每组一个标题和一格格选项
 *
 * <p>组类型4为单选，5为单选加最小/最大值输入，6为多选。选中结果按组的key记录：
 * 单选项、多选项和输入的范围（{min, max}）。子类可换行布局、选项背景和文字颜色。</p>
 */
public class MenuController extends BaseAdapter {
    public static final int TYPE_SINGLE = 4;
    public static final int TYPE_SINGLE_WITH_EDIT = 5;
    public static final int TYPE_MULTIPLE = 6;

    protected final Context context;
    private final List<MenuData> menuDataList;
    /**
     * Group key to its one chosen item; a missing key means nothing is chosen.
     */
    private final Map<String, MenuItem> singleSelections = new LinkedHashMap<>();
    /**
     * Group key to its chosen items. A list can become empty after deselecting, and
     * getMultiRadioItems filters such lists out.
     */
    private final Map<String, List<MenuItem>> multiSelections = new LinkedHashMap<>();
    /**
     * Group key to {min, max} text, trimmed when typed; either end may be empty.
     */
    private final Map<String, String[]> rangeValues = new LinkedHashMap<>();

    public MenuController(Context context, List<MenuData> menuDataList) {
        this.context = context;
        // A null list becomes an empty one, so getCount returns 0 instead of throwing.
        this.menuDataList = menuDataList == null ? new ArrayList<>() : menuDataList;
    }

    /**
     * 一组菜单的视图
     */
    public static class MenuHolder {
        public TextView titleView;
        public GridView gridView;
        public EditText minEdit;
        public EditText maxEdit;
        public TextView labelView;
        /**
         * The watcher currently attached to both edits, kept so a recycled row can detach it
         * before rebinding.
         */
        TextWatcher rangeWatcher;
    }

    // ---- 子类可覆盖的外观 ----

    /**
     * 选项背景，0为默认（灰底，选中时绿色描边）
     */
    public int getItemBackgroundRes() {
        return 0;
    }

    /**
     * Selected items show #00AB84 text and others #333333. The empty state set is the fallback and
     * must come last, because the first matching set wins.
     */
    protected ColorStateList getItemTextColor() {
        return new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{Color.parseColor("#00AB84"), Color.parseColor("#333333")});
    }

    /**
     * 组的布局（含menu_title、grid_layout），0为代码构建
     */
    protected int getMenuItemLayout() {
        return 0;
    }

    /**
     * 带输入的组的布局（另含min_editText、max_editText、label），0为代码构建
     */
    protected int getEditItemLayout() {
        return 0;
    }

    /**
     * Hook run after bindMenu on every row, for extra per-row setup.
     */
    protected void onBindMenuHolder(MenuHolder menuHolder, MenuData menuData) {
    }

    // ---- 选择状态 ----

    public List<MenuData> getMenuDatas() {
        return menuDataList;
    }

    public List<MenuData> getMenuDataList() {
        return menuDataList;
    }

    public void setSelectedItem(String key, MenuItem item) {
        if (item == null)
            singleSelections.remove(key);
        else
            singleSelections.put(key, item);
        // Setting or clearing a choice also drops that group's range, which keeps the two
        // exclusive; no view is refreshed here.
        rangeValues.remove(key);
    }

    public void setSingleSelection(String key, MenuItem item) {
        setSelectedItem(key, item);
    }

    public void addSelectedItem(String key, MenuItem item) {
        List<MenuItem> items = multiSelections.get(key);
        if (items == null) {
            items = new ArrayList<>();
            multiSelections.put(key, items);
        }
        // Duplicates, compared with equals, are ignored. No view is refreshed here.
        if (!items.contains(item))
            items.add(item);
    }

    public void addMultiSelection(String key, MenuItem item) {
        addSelectedItem(key, item);
    }

    /**
     * 输入的范围{min, max}，同组的单选项取消
     */
    public void setRangeValue(String key, String[] range) {
        rangeValues.put(key, range);
        singleSelections.remove(key);
        // Refreshes the list so the row's grid loses its highlight and the edits show the new
        // values.
        notifyDataSetChanged();
    }

    public void setEditValue(String key, String[] range) {
        setRangeValue(key, range);
    }

    public void setInputRange(String key, String[] range) {
        setRangeValue(key, range);
    }

    /**
     * 清空所有选择和输入
     */
    public void clearSelection() {
        singleSelections.clear();
        multiSelections.clear();
        rangeValues.clear();
        notifyDataSetChanged();
    }

    public void clearSelections() {
        clearSelection();
    }

    public Map<String, MenuItem> getRadioItems() {
        // The map is new, so callers can change it without touching the selection, but the
        // MenuItem objects are shared.
        return new HashMap<>(singleSelections);
    }

    public Map<String, MenuItem> getSingleSelections() {
        return getRadioItems();
    }

    public Map<String, MenuItem> getSingleSelectedItems() {
        return getRadioItems();
    }

    public Map<String, List<MenuItem>> getMultiRadioItems() {
        Map<String, List<MenuItem>> map = new HashMap<>();
        for (Map.Entry<String, List<MenuItem>> entry : multiSelections.entrySet()) {
            // Skips groups whose items were all deselected, and copies each remaining list.
            if (!entry.getValue().isEmpty())
                map.put(entry.getKey(), new ArrayList<>(entry.getValue()));
        }
        return map;
    }

    public Map<String, List<MenuItem>> getMultiSelections() {
        return getMultiRadioItems();
    }

    public Map<String, List<MenuItem>> getMultiSelectedItems() {
        return getMultiRadioItems();
    }

    /**
     * 至少填了一端的范围
     */
    public Map<String, String[]> getRangeValues() {
        Map<String, String[]> map = new HashMap<>();
        for (Map.Entry<String, String[]> entry : rangeValues.entrySet()) {
            String[] v = entry.getValue();
            // Keeps an entry only when it has exactly two values and at least one is non-empty.
            // For example, {"", "300"} stays and {"", ""} is dropped; the arrays themselves are
            // not copied.
            if (v != null && v.length == 2 && (!v[0].isEmpty() || !v[1].isEmpty()))
                map.put(entry.getKey(), v);
        }
        return map;
    }

    public Map<String, String[]> getEditValues() {
        return getRangeValues();
    }

    public Map<String, String[]> getInputRanges() {
        return getRangeValues();
    }

    // ---- 列表 ----

    @Override
    public int getCount() {
        return menuDataList.size();
    }

    @Override
    public MenuData getItem(int position) {
        return menuDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Two row types, so ListView recycles edit rows only into edit rows and the holder fields
        // match the row.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 for rows with range inputs and 0 for the rest; values must stay below
        // getViewTypeCount.
        return getItem(position).getType() == TYPE_SINGLE_WITH_EDIT ? 1 : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MenuData menuData = getItem(position);
        boolean withEdit = menuData.getType() == TYPE_SINGLE_WITH_EDIT;
        MenuHolder holder;
        if (convertView == null) {
            holder = new MenuHolder();
            // Rows with edits and plain rows each use their own override, and a nonzero layout is
            // searched for the fixed ids.
            int layout = withEdit ? getEditItemLayout() : getMenuItemLayout();
            if (layout != 0) {
                convertView = LayoutInflater.from(context).inflate(layout, parent, false);
                holder.titleView = convertView.findViewById(R.id.menu_title);
                holder.gridView = convertView.findViewById(R.id.grid_layout);
                if (withEdit) {
                    holder.minEdit = convertView.findViewById(R.id.min_editText);
                    holder.maxEdit = convertView.findViewById(R.id.max_editText);
                    holder.labelView = convertView.findViewById(R.id.label);
                }
            } else {
                convertView = createMenuView(holder, withEdit);
            }
            // The holder is stored on the row so a recycled convertView reuses its views.
            convertView.setTag(holder);
        } else {
            holder = (MenuHolder) convertView.getTag();
        }
        // Base binding runs first and the subclass hook second, so the hook can override what
        // bindMenu set.
        bindMenu(holder, menuData);
        onBindMenuHolder(holder, menuData);
        return convertView;
    }

    private View createMenuView(MenuHolder holder, boolean withEdit) {
        // Built rows have 15dp padding on the top and sides, a 15sp title and a four-column grid
        // with 10dp gaps. Rows with edits also get an input row of two equal-weight edits, a dash
        // and a label.
        int padding = DensityUtil.dp2px(context, 15);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, 0);
        // The row is a direct child of the ListView, so it needs AbsListView.LayoutParams.
        layout.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        holder.titleView = new FontTextView(context);
        holder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        holder.titleView.setTextColor(Color.parseColor("#333333"));
        layout.addView(holder.titleView);
        NoScrollGridView gridView = new NoScrollGridView(context);
        gridView.setNumColumns(4);
        gridView.setHorizontalSpacing(DensityUtil.dp2px(context, 10));
        gridView.setVerticalSpacing(DensityUtil.dp2px(context, 10));
        LinearLayout.LayoutParams gridParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        gridParams.topMargin = DensityUtil.dp2px(context, 10);
        layout.addView(gridView, gridParams);
        holder.gridView = gridView;
        if (withEdit) {
            LinearLayout row = new LinearLayout(context);
            row.setGravity(Gravity.CENTER_VERTICAL);
            holder.minEdit = createEdit("最低");
            holder.maxEdit = createEdit("最高");
            TextView line = new TextView(context);
            line.setText(" - ");
            holder.labelView = new TextView(context);
            row.addView(holder.minEdit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            row.addView(line);
            row.addView(holder.maxEdit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            row.addView(holder.labelView);
            LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            rowParams.topMargin = DensityUtil.dp2px(context, 10);
            layout.addView(row, rowParams);
        }
        return layout;
    }

    private EditText createEdit(String hint) {
        EditText edit = new EditText(context);
        edit.setHint(hint);
        edit.setGravity(Gravity.CENTER);
        // Plain number input with no decimal or sign flags.
        edit.setInputType(InputType.TYPE_CLASS_NUMBER);
        edit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        return edit;
    }

    private void bindMenu(MenuHolder holder, MenuData menuData) {
        String key = menuData.getKey();
        if (holder.titleView != null)
            holder.titleView.setText(menuData.getName());
        // The grid is tagged with its group key.
        holder.gridView.setTag(key);
        // A fresh grid adapter is made on every bind. Type 6 gets MultiSelectAdapter, and every
        // other type gets MultiItemGridAdapter, which keeps one item.
        holder.gridView.setAdapter(menuData.getType() == TYPE_MULTIPLE ? new MultiSelectAdapter(menuData) : new MultiItemGridAdapter(menuData));
        // Rows without edits stop here; minEdit is set only for type-5 rows.
        if (holder.minEdit == null)
            return;
        if (holder.labelView != null)
            holder.labelView.setText(menuData.getLabel());
        // The old watcher must come off before setText. Its closure holds the previous group's
        // key, so filling the recycled edits would otherwise write that group's range and clear
        // its choice.
        if (holder.rangeWatcher != null) {
            holder.minEdit.removeTextChangedListener(holder.rangeWatcher);
            holder.maxEdit.removeTextChangedListener(holder.rangeWatcher);
        }
        // The edits show the stored range or stay blank; no watcher is attached yet, so binding
        // does not change rangeValues.
        String[] range = rangeValues.get(key);
        holder.minEdit.setText(range == null ? "" : range[0]);
        holder.maxEdit.setText(range == null ? "" : range[1]);
        final EditText minEdit = holder.minEdit, maxEdit = holder.maxEdit;
        final GridView gridView = holder.gridView;
        holder.rangeWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each change stores both trimmed fields. A cleared pair stays stored as {"", ""},
                // which getRangeValues filters out.
                rangeValues.put(key, new String[]{minEdit.getText().toString().trim(), maxEdit.getText().toString().trim()});
                // 输入范围时取消本组的选项
                if (singleSelections.remove(key) != null)
                    ((BaseAdapter) gridView.getAdapter()).notifyDataSetChanged();
            }
        };
        // Both edits share one watcher because it reads both fields on every change.
        holder.minEdit.addTextChangedListener(holder.rangeWatcher);
        holder.maxEdit.addTextChangedListener(holder.rangeWatcher);
    }

    private TextView createItemView() {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setSingleLine();
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        // The text color and background react to state_selected, which the grid adapters set for
        // each item.
        view.setTextColor(getItemTextColor());
        int padding = DensityUtil.dp2px(context, 8);
        view.setPadding(0, padding, 0, padding);
        if (getItemBackgroundRes() != 0) {
            view.setBackgroundResource(getItemBackgroundRes());
        } else {
            // Default look: #F5F5F5 with 2dp corners, or #E6F7F3 with a 1dp #00AB84 stroke when
            // selected.
            GradientDrawable normal = new GradientDrawable();
            normal.setColor(Color.parseColor("#F5F5F5"));
            normal.setCornerRadius(DensityUtil.dp2px(context, 2));
            GradientDrawable selected = new GradientDrawable();
            selected.setColor(Color.parseColor("#E6F7F3"));
            selected.setStroke(DensityUtil.dp2px(context, 1), Color.parseColor("#00AB84"));
            selected.setCornerRadius(DensityUtil.dp2px(context, 2));
            StateListDrawable bg = new StateListDrawable();
            bg.addState(new int[]{android.R.attr.state_selected}, selected);
            // The empty state goes last because StateListDrawable uses the first state that
            // matches.
            bg.addState(new int[]{}, normal);
            view.setBackground(bg);
        }
        return view;
    }

    /**
     * Shared grid adapter that shows each MenuItem of one group as a selectable cell; subclasses
     * decide selection and click behaviour against the controller's maps.
     */
    private abstract class ItemGridAdapter extends BaseAdapter {
        protected final MenuData menuData;

        ItemGridAdapter(MenuData menuData) {
            this.menuData = menuData;
        }

        abstract boolean isSelected(MenuItem item);

        abstract void onItemClick(MenuItem item);

        @Override
        public int getCount() {
            // A null item list shows an empty grid.
            return menuData.getItems() == null ? 0 : menuData.getItems().size();
        }

        @Override
        public MenuItem getItem(int position) {
            return menuData.getItems().get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled TextView, or builds one styled by createItemView.
            TextView view = convertView instanceof TextView ? (TextView) convertView : createItemView();
            MenuItem item = getItem(position);
            view.setText(item.getName());
            view.setSelected(isSelected(item));
            // The listener is set again on each bind so it refers to this position's item, and the
            // grid refreshes after each click.
            view.setOnClickListener(v -> {
                onItemClick(item);
                notifyDataSetChanged();
            });
            return view;
        }
    }

    /**
     * 单选组：再点一次已选项取消选择；选择时清除本组输入的范围
     */
    public class MultiItemGridAdapter extends ItemGridAdapter {

        MultiItemGridAdapter(MenuData menuData) {
            super(menuData);
        }

        /**
         * Chooses an item from code. The whole list is refreshed only if a range existed, so its
         * edits get blanked; null clears the choice.
         */
        public void setSelectedItem(MenuItem item) {
            boolean hadRange = rangeValues.containsKey(menuData.getKey());
            MenuController.this.setSelectedItem(menuData.getKey(), item);
            notifyDataSetChanged();
            if (hadRange)
                MenuController.this.notifyDataSetChanged();
        }

        @Override
        boolean isSelected(MenuItem item) {
            // Compares by identity, so the item must be the same object from this group's list.
            return singleSelections.get(menuData.getKey()) == item;
        }

        @Override
        void onItemClick(MenuItem item) {
            boolean hadRange = rangeValues.containsKey(menuData.getKey());
            // Tapping the chosen item passes null and clears the choice; either way the group's
            // range is dropped.
            MenuController.this.setSelectedItem(menuData.getKey(), isSelected(item) ? null : item);
            // Refreshing the outer list blanks the edits and also gives this row a new grid
            // adapter.
            if (hadRange)
                MenuController.this.notifyDataSetChanged();
        }
    }

    /**
     * 多选组：点击切换选中
     */
    public class MultiSelectAdapter extends ItemGridAdapter {

        MultiSelectAdapter(MenuData menuData) {
            super(menuData);
        }

        /**
         * Adds without toggling; an item that is already present stays selected once.
         */
        public void addSelectedItem(MenuItem item) {
            MenuController.this.addSelectedItem(menuData.getKey(), item);
            notifyDataSetChanged();
        }

        @Override
        boolean isSelected(MenuItem item) {
            List<MenuItem> items = multiSelections.get(menuData.getKey());
            // Uses equals through contains, unlike the identity check in single-choice groups.
            return items != null && items.contains(item);
        }

        @Override
        void onItemClick(MenuItem item) {
            // isSelected returning true means the group's list exists, so get is not null here; a
            // list emptied this way stays in the map.
            if (isSelected(item))
                multiSelections.get(menuData.getKey()).remove(item);
            else
                MenuController.this.addSelectedItem(menuData.getKey(), item);
        }
    }
}
