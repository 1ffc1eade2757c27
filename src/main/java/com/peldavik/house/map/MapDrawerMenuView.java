/*
 * Vertical filter drawer: a list of menus rendered by MapDrawerAdapter, which also acts as the
 * MenuController, above a bar with clear and complete buttons. Complete first checks the typed
 * ranges, then builds a param map and a "、"-joined label from the single selections, the multi
 * selections and the ranges, and passes both to the listener. applySelection goes the other way,
 * pushing one saved param back into the controller and the matching grid. reset and the clear
 * button both clear the controller's selection.
 */
package com.peldavik.house.map;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.peldavik.base.ui.toast.ToastUtils;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.ui.view.menu.MenuController;
import com.peldavik.base.ui.view.menu.MenuData;
import com.peldavik.base.ui.view.menu.MenuItem;
import com.peldavik.base.ui.view.menu.Resettable;
import com.peldavik.base.util.DensityUtil;
import com.peldavik.base.util.RegexValidators;
import com.peldavik.base.util.StringUtils;
import com.peldavik.house.R;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MapDrawerMenuView extends LinearLayout implements Resettable {

    private static final String TAG = "MorePopupMenuView";
    /**
     * Also read by buildResult to learn each key's menu type, connector and label.
     */
    private final List<MenuData> menuDataList;
    private final OnMenuConfirmListener listener;
    private MenuController menuController;
    private final Context context;
    private ListView listView;


    public MapDrawerMenuView(Context context, List<MenuData> menuDataList, OnMenuConfirmListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.menuDataList = menuDataList;
        this.initView();
    }


    // Drops null ranges, then checks each remaining one: both parts digits and min below max.
    private boolean validateRanges(Map<String, String[]> ranges) {
        // Null ranges are dropped through the iterator so that iteration can continue; a range
        // without exactly two parts is removed and fails the check.
        Iterator<Map.Entry<String, String[]>> it = ranges.entrySet().iterator();

        while (true) {
            if (!it.hasNext()) {
                return true;
            }

            Map.Entry<String, String[]> entry = it.next();
            String key = entry.getKey();
            String[] range = entry.getValue();

            if (range == null) {
                it.remove();
            } else if (range.length != 2) {
                ranges.remove(key);
                return false;
            } else {
                if (range[0] == null) {
                    // Null parts are replaced in place with "", so buildResult later sees empty
                    // strings rather than nulls.
                    range[0] = "";
                }

                if (range[1] == null) {
                    range[1] = "";
                }

                if (RegexValidators.isDigits(range[0]) && RegexValidators.isDigits(range[1])) {
                    // The bounds are compared only when both are filled, and as BigInteger so long
                    // digit strings cannot overflow, e.g. "80","120" passes while "120","80" and
                    // "80","80" both fail.
                    if (!StringUtils.isEmpty(range[0]) && !StringUtils.isEmpty(range[1]) && new BigInteger(range[0]).compareTo(new BigInteger(range[1])) >= 0) {
                        return false;
                    }
                    continue;
                } else {
                    return false;
                }
            }
        }
    }

    /**
     * The bar is 49dp tall with two equal-weight halves.
     */
    private LinearLayout buildButtonBar() {
        LinearLayout barLayout = new LinearLayout(this.context);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.dp2px(this.context, 49));
        barLayout.setLayoutParams(layoutParams);

        TextView clearTextView = new FontTextView(this.context);
        clearTextView.setText(R.string.clear_params);
        clearTextView.setGravity(Gravity.CENTER);
        clearTextView.setTextSize(16.0f);
        clearTextView.setTextColor(Color.parseColor("#687072"));
        clearTextView.setBackgroundResource(R.drawable.gray_top_line);
        // Clearing only resets the controller; the listener is not called.
        clearTextView.setOnClickListener(view -> this.onClearClick(view));
        LayoutParams clearLayoutParams = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        clearLayoutParams.weight = 1.0f;
        clearTextView.setLayoutParams(clearLayoutParams);
        barLayout.addView(clearTextView);

        TextView confirmTextView = new FontTextView(this.context);
        confirmTextView.setText(R.string.complete);
        confirmTextView.setGravity(Gravity.CENTER);
        confirmTextView.setTextSize(16.0f);
        confirmTextView.setTextColor(Color.WHITE);
        confirmTextView.setBackgroundColor(this.context.getResources().getColor(R.color.theme_green));
        confirmTextView.setOnClickListener(view -> this.onCompleteClick(view));
        LayoutParams confirmLayoutParams = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        confirmLayoutParams.weight = 1.0f;
        confirmTextView.setLayoutParams(confirmLayoutParams);
        barLayout.addView(confirmTextView);

        return barLayout;
    }

    /**
     * Linear scan that returns the first item whose value equals the given one, or null when none
     * does.
     */
    private MenuItem findItemByValue(MenuData menuData, String value) {
        Iterator<MenuItem> iterator = menuData.getItems().iterator();

        MenuItem menuItem;
        do {
            if (!iterator.hasNext()) {
                return null;
            }

            menuItem = iterator.next();
        } while (!menuItem.getValue().equals(value));
        return menuItem;
    }

    private void onClearClick(View view) {
        this.menuController.clearSelection();
    }

    private void onCompleteClick(View view) {
        this.submit();
    }

    private void submit() {
        // This map is edited by validateRanges and then by buildResult, which removes the ranges
        // it has consumed.
        Map<String, String[]> ranges = this.menuController.getInputRanges();
        if (!this.validateRanges(ranges)) {
            ToastUtils.show(this.context, R.string.icon_error, R.string.input_error, Toast.LENGTH_SHORT);
        } else {
            // With no listener, nothing is built after validation.
            if (this.listener != null) {
                Map<String, String> params = new HashMap();
                String labelParam = buildResult(this.menuController.getSingleSelectedItems(),
                        this.menuController.getMultiSelectedItems(), ranges, params);
                this.listener.onConfirm(params, labelParam);
            }

        }
    }

    /**
     * Works in three passes. Single picks become key=value. For multi picks, type-6 menus turn
     * each item into its own param with "1"; other menus join their values with the menu's
     * connector, after appending any typed range as one more item and removing it from ranges.
     * Leftover ranges are written as "min,max" unless the key is already set. E.g. single price=a
     * (name A) plus type-6 items x and y (names X, Y) give price=a, x=1, y=1 and the label
     * "A、X、Y".
     */
    private String buildResult(Map<String, MenuItem> singleItems, Map<String, List<MenuItem>> multiItems,
                               Map<String, String[]> ranges, Map<String, String> params) {
        StringBuilder labelBuilder = new StringBuilder();
        List<String> multiSelectKeys = new ArrayList();
        Map<String, MenuData> menuDataMap = new HashMap();
        Iterator iterator = this.menuDataList.iterator();

        while (iterator.hasNext()) {
            MenuData menuData = (MenuData) iterator.next();
            // Type 6 marks a menu whose items are separate flags rather than values of one key.
            if (menuData.getType() == 6) {
                multiSelectKeys.add(menuData.getKey());
            }

            menuDataMap.put(menuData.getKey(), menuData);
        }

        iterator = singleItems.keySet().iterator();

        String key;
        MenuItem menuItem;
        while (iterator.hasNext()) {
            key = (String) iterator.next();
            menuItem = singleItems.get(key);
            params.put(key, menuItem.getValue());
            labelBuilder.append(menuItem.getName());
            labelBuilder.append("、");
        }

        iterator = multiItems.keySet().iterator();

        while (iterator.hasNext()) {
            key = (String) iterator.next();
            List<MenuItem> itemList = multiItems.get(key);
            Iterator itemIterator;
            MenuItem selectedItem;
            MenuData menuData;
            if (multiSelectKeys.contains(key)) {
                itemIterator = itemList.iterator();

                while (itemIterator.hasNext()) {
                    selectedItem = (MenuItem) itemIterator.next();
                    params.put(selectedItem.getValue(), "1");
                    labelBuilder.append(selectedItem.getName());
                    labelBuilder.append("、");
                }
            } else {
                menuData = menuDataMap.get(key);
                String[] range = ranges.get(key);
                if (range != null && range.length == 2) {
                    MenuItem rangeItem = this.buildRangeItem(range[0], range[1], menuData.getLabel());
                    if (rangeItem != null) {
                        // The range item is appended to the selected list itself, so its value
                        // joins the param and its name joins the label.
                        itemList.add(rangeItem);
                    }

                    ranges.remove(key);
                }

                String paramValue = this.joinValues(itemList, menuData.getConnector());
                itemIterator = itemList.iterator();

                while (itemIterator.hasNext()) {
                    selectedItem = (MenuItem) itemIterator.next();
                    labelBuilder.append(selectedItem.getName());
                    labelBuilder.append("、");
                }

                params.put(key, paramValue);
            }
        }

        iterator = ranges.keySet().iterator();

        while (iterator.hasNext()) {
            key = (String) iterator.next();
            String[] range = ranges.get(key);
            if (!params.containsKey(key)) {
                // E.g. a leftover range {"80", ""} becomes "80,".
                params.put(key, range[0] + "," + range[1]);
            }
        }

        String label = labelBuilder.toString();
        // Drops the separator after the last name; with no selections the label is "".
        if (label.endsWith("、")) {
            label = label.substring(0, label.length() - 1);
        }
        return label;
    }

    /**
     * Builds a pseudo item from typed bounds, e.g. start 80, empty end and unit m give name
     * "80m以上" and value "80,"; start 80 and end 120 give "80-120m" and "80,120".
     */
    public MenuItem buildRangeItem(String start, String end, String unit) {
        MenuItem item = new MenuItem();
        String value;
        if (StringUtils.isNotEmpty(start) && StringUtils.isEmpty(end)) {
            item.setName(start + unit + "以上");
            value = start + ",";
        } else if (StringUtils.isEmpty(start) && StringUtils.isNotEmpty(end)) {
            item.setName(end + unit + "以下");
            value = "," + end;
        } else {
            // Here both bounds are empty or both are filled; both empty yields no item.
            if (!StringUtils.isNotEmpty(start) || !StringUtils.isNotEmpty(end)) {
                return null;
            }

            item.setName(start + "-" + end + unit);
            value = start + "," + end;
        }

        item.setValue(value);
        return item;
    }

    /**
     * E.g. values 1 and 2 with connector "|" give "1|2"; a null or empty list gives "".
     */
    public String joinValues(List<MenuItem> items, String connector) {
        if (items != null && items.size() != 0) {
            int size = items.size();
            StringBuilder builder = new StringBuilder();

            for (int i = 0; i < size; ++i) {
                MenuItem item = (MenuItem) items.get(i);
                builder.append(item.getValue());
                if (i != size - 1) {
                    builder.append(connector);
                }
            }

            return builder.toString();
        } else {
            return "";
        }
    }

    /**
     * Returns true once a menu keyed by key, or a type-6 menu holding an item valued key, has been
     * handled, and false when no menu matches. Types 4 and 5 update the grid's adapter and the
     * controller.
     */
    public boolean applySelection(String key, String param) {
        for (MenuData data : this.menuController.getMenuDataList()) {
            if (data.getKey().equals(key)) {
                GridView gridView = (GridView) this.listView.findViewWithTag(key);
                MenuItem updatedItem = this.findItemByValue(data, param);
                if (data.getType() == 4) {
                    if (gridView != null) {
                        ((MenuController.MultiItemGridAdapter) gridView.getAdapter()).setSelectedItem(updatedItem);
                    }
                } else {
                    if (data.getType() != 5) {
                        // Menus of other types count as handled although nothing is applied.
                        return true;
                    }

                    // A type-5 value matching no item is not passed to the grid or
                    // setSelectedItem.
                    if (updatedItem == null) {
                        // A value that matches no item is read as a typed range. Empty parts are
                        // kept, so "80," and ",120" both yield two parts.
                        String[] subParams = param.split(",", -1);
                        // Anything that does not split into exactly two parts is ignored, yet
                        // still reported as handled.
                        if (subParams.length == 2) {
                            this.menuController.setInputRange(key, subParams);
                        }
                        return true;
                    }

                    if (gridView != null) {
                        ((MenuController.MultiItemGridAdapter) gridView.getAdapter()).setSelectedItem(updatedItem);
                    }
                }

                // For type 4 a value matching no item passes null here.
                this.menuController.setSelectedItem(key, updatedItem);
                return true;
            }

            // Multi-select items carry their own param key as value.
            if (data.getType() == 6) {
                // Here the incoming key is looked up among the item values of the type-6 menu.
                MenuItem matchedItem = this.findItemByValue(data, key);
                if (matchedItem != null) {
                    String itemKey = data.getKey();
                    GridView gridView = (GridView) this.findViewWithTag(itemKey);
                    if (gridView != null) {
                        ((MenuController.MultiSelectAdapter) gridView.getAdapter()).addSelectedItem(matchedItem);
                    }

                    this.menuController.addSelectedItem(itemKey, matchedItem);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Top padding is 20dp. The list has height 0 and weight 1 so it fills all space left above the
     * 49dp button bar.
     */
    protected void initView() {
        this.setPadding(0, DensityUtil.dp2px(this.getContext(), 20), 0, 0);
        this.setBackgroundColor(Color.WHITE);
        this.setOrientation(VERTICAL);
        this.listView = new ListView(this.getContext());
        this.listView.setDivider(null);
        LayoutParams listLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
        listLayoutParams.weight = 1.0F;
        this.listView.setLayoutParams(listLayoutParams);
        // The same object serves as the list's adapter and as the controller that the buttons and
        // applySelection use.
        this.menuController = new MapDrawerAdapter(this.getContext(), this.menuDataList);
        this.listView.setAdapter((MapDrawerAdapter) this.menuController);
        this.addView(this.listView);
        this.addView(this.buildButtonBar());
    }

    @Override
    public void reset() {
        // Same effect as the clear button; the listener is not notified.
        this.menuController.clearSelection();
    }


    public interface OnMenuConfirmListener {
        /**
         * Receives the built params and the "、"-joined label of the chosen names.
         */
        void onConfirm(Map<String, String> paramMap, String label);
    }

}
