/*
 * Extends the popup filter menu so that confirming the "more" panel rewrites the shared
 * selectedValues map, and so that saved key/value pairs can be pushed back into the menus.
 * createMoreItemProvider routes the panel's confirm callback to refreshSelections.
 * refreshSelections clears every panel key, writes single picks, multi-picks and custom ranges,
 * then calls notifyChange. restoreSelectionsDelayed runs restoreSelections 200 ms later, which
 * selects entries in each matching menu, updates its tab text and records the values.
 * buildRangeItem and joinItemValues format the range items and connector-joined strings used along
 * the way.
 */
package com.peldavik.house.ui.refreshlist;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import com.peldavik.base.ui.view.menu.DoubleColumnMultipleSelectMenuView;
import com.peldavik.base.ui.view.menu.DoubleColumnSingleSelectMenuView;
import com.peldavik.base.ui.view.menu.MenuData;
import com.peldavik.base.ui.view.menu.MenuItem;
import com.peldavik.base.ui.view.menu.MoreItemSelectMenuView;
import com.peldavik.base.ui.view.menu.MultipleSelectMenuView;
import com.peldavik.base.ui.view.menu.OnConfirmListener;
import com.peldavik.base.ui.view.menu.PopupDownMenu;
import com.peldavik.base.ui.view.menu.Resettable;
import com.peldavik.base.ui.view.menu.SingleSelectMenuView;
import com.peldavik.base.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaseRefreshListMenu extends PopupDownMenu {
    public BaseRefreshListMenu(Context context) {
        super(context);
    }

    public BaseRefreshListMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseRefreshListMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The maps map, by position in the confirm callback, to single picks per menu key, multiple
     * picks per menu key, and custom two-value inputs per menu key.
     */
    private void refreshSelections(List<MenuData> menuDatas, Map<String, MenuItem> moreSingleItems,
                                   Map<String, List<MenuItem>> moreMultipleItems, Map<String, String[]> strings) {
        // The keyboard and popup are closed before the map is rewritten.
        hideKeyboard();
        hideMenu();

        List<String> moreMultiKeys = new ArrayList<>();
        Map<String, MenuData> moreMenuDataMap = new HashMap<>();
        // 清理各菜单的键, 以及多选项的值
        for (MenuData data : menuDatas) {
            // Every panel key is removed first, so a menu the user cleared does not keep its old
            // value.
            selectedValues.remove(data.getKey());
            // Type 6 menus store each chosen item value as its own key, so every item value is
            // removed too. The key is remembered so the multi-pick loop below writes it in that
            // form.
            if (data.getType() == 6) {  //多选的数据
                moreMultiKeys.add(data.getKey());
                for (MenuItem item : data.getItems()) {
                    selectedValues.remove(item.getValue());
                }
            }
            moreMenuDataMap.put(data.getKey(), data);
        }

        for (String key : moreSingleItems.keySet()) {
            MenuItem selectItem = moreSingleItems.get(key);
            // A single pick maps the menu key straight to the item's value.
            selectedValues.put(key, selectItem.getValue());
        }

        // MultiPleSelect key: value,value,value   to  single value

        for (String key : moreMultipleItems.keySet()) {
            List<MenuItem> selectItems = moreMultipleItems.get(key);

            // 把moreMultiKeys的列表的值, 转换后放入到 selectedValues
            if (moreMultiKeys.contains(key)) {
                for (MenuItem item : selectItems) {  //把选中的值作为键, 放入selectedValues
                    // For example, picks with values "a" and "b" become entries a→"1" and b→"1",
                    // with nothing stored under the menu key.
                    selectedValues.put(item.getValue(), "1");
                }
            } else {
                MenuData data = moreMenuDataMap.get(key);
                String[] range = strings.get(key);
                // A two-entry custom range becomes an extra item appended to the picks. It is then
                // removed from strings so the range-only loop does not write it again.
                if (range != null && range.length == 2) {  //自定义输入的区间, 两个值
                    MenuItem item = buildRangeItem(range[0], range[1], data.getLabel());
                    if (item != null) {
                        selectItems.add(item);
                    }
                    strings.remove(key);
                }
                // For example, picks "a" and "b" plus a range with min "100" and no max, joined
                // with connector ";", give "a;b;100,".
                String listToString = joinItemValues(selectItems, data.getConnector());  //把selectItems的值用connector连接
                selectedValues.put(key, listToString);
            }
        }

        //only range
        for (String key : strings.keySet()) {
            String[] selected = strings.get(key);
            if (!selectedValues.containsKey(key)) {
                selectedValues.put(key, selected[0] + "," + selected[1]);
            }
        }

        // Listeners are notified only after every write, so they see the final map.
        notifyChange();
    }

    /**
     * Each saved key is looked up as a menu. Double-column menus also read their second-level
     * key's value from the same map, so both halves must be present in menuValues to restore
     * fully.
     */
    private void restoreSelections(HashMap<String, String> menuValues) {
        for (String key : menuValues.keySet()) {
            String value = menuValues.get(key);
            Resettable menu = findMenu(key);
            if (menu != null) {
                if (menu instanceof DoubleColumnSingleSelectMenuView) {
                    DoubleColumnSingleSelectMenuView selectMenuView = (DoubleColumnSingleSelectMenuView) menu;
                    String secondLevelKey = selectMenuView.getSecondKey();
                    String secondValue = menuValues.get(secondLevelKey);
                    // An empty name leaves the tab text unchanged, but the value is still
                    // recorded. secondValue is null when its key is absent.
                    String tabName = selectMenuView.selectAndGetName(value, secondValue);
                    if (StringUtils.isNotEmpty(tabName)) {
                        updateTabText(key, tabName);
                    }
                    selectedValues.put(key, value);
                    selectedValues.put(secondLevelKey, secondValue);
                } else if (menu instanceof SingleSelectMenuView) {
                    SingleSelectMenuView selectMenuView = (SingleSelectMenuView) menu;
                    String tabName = selectMenuView.selectByValue(value);
                    if (StringUtils.isNotEmpty(tabName)) {
                        updateTabText(key, tabName);
                    }
                } else if (menu instanceof MultipleSelectMenuView) {
                    MultipleSelectMenuView selectMenuView = (MultipleSelectMenuView) menu;
                    String tabName = selectMenuView.selectByValues(value);
                    if (StringUtils.isNotEmpty(tabName)) {
                        updateTabText(key, tabName);
                    }
                } else if (menu instanceof DoubleColumnMultipleSelectMenuView) {
                    DoubleColumnMultipleSelectMenuView selectMenuView = (DoubleColumnMultipleSelectMenuView) menu;
                    String secondKey = selectMenuView.getSecondKey();
                    String secondValues = menuValues.get(secondKey);
                    String tabName = selectMenuView.restoreSelection(value, secondValues);
                    if (StringUtils.isNotEmpty(tabName)) {
                        updateTabText(key, tabName);
                    }
                    selectedValues.put(key, value);
                    selectedValues.put(secondKey, secondValues);
                } else {
                    // Menus of any other type are skipped, and their value is not recorded.
                    continue;
                }
            } else {
                // A key with no menu of its own is offered to the "more" panel. It is recorded
                // only if the panel is a MoreItemSelectMenuView and applyItemSelection accepts it.
                Resettable moreMenu = findMenu("more");
                if (moreMenu == null || !(moreMenu instanceof MoreItemSelectMenuView)) {
                    continue;
                }

                boolean restore = ((MoreItemSelectMenuView) moreMenu).applyItemSelection(key, value);
                if (!restore) {
                    continue;
                }
            }
            // Reached by the single-select, multiple-select and double-column branches and by
            // accepted panel items.
            selectedValues.put(key, value);
        }
    }

    /**
     * Min only, e.g. "100", gives value "100," and name "100"+label+"以上". Max only gives ","+max
     * and "以下". Both give "100-200"+label and "100,200". If both are empty, null is returned.
     */
    public MenuItem buildRangeItem(String minValue, String maxValue, String label) {
        String name = null;
        String value = null;

        MenuItem rangeItem = new MenuItem();
        if (StringUtils.isNotEmpty(minValue) && StringUtils.isEmpty(maxValue)) {
            name = minValue + label + "以上";
            value = minValue + ",";
        } else if (StringUtils.isEmpty(minValue) && StringUtils.isNotEmpty(maxValue)) {
            name = maxValue + label + "以下";
            value = "," + maxValue;
        } else if (StringUtils.isNotEmpty(minValue) && StringUtils.isNotEmpty(maxValue)) {
            name = minValue + "-" + maxValue + label;
            value = minValue + "," + maxValue;
        } else {
            return null;
        }
        rangeItem.setName(name);
        rangeItem.setValue(value);
        return rangeItem;
    }

    /**
     * A null or empty list gives "". The connector goes only between values, so "x","y","z" with
     * "," gives "x,y,z".
     */
    public String joinItemValues(List<MenuItem> list, String connector) {
        if (list == null || list.size() == 0) {
            return "";
        }
        int len = list.size();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < len; i++) {
            MenuItem item = list.get(i);
            sb.append(item.getValue());
            if (i != len - 1) {
                sb.append(connector);
            }
        }
        return sb.toString();
    }

    @Override
    protected OnConfirmListener createMoreItemProvider(MenuData menuData) {
        // The sub-menu list is captured once, when the provider is created, and reused on each
        // confirm.
        List<MenuData> moreMenuDataList = menuData.getMenuDatas();
        return (rentItems, sellItems, multipleItems) ->
                refreshSelections(moreMenuDataList, rentItems, sellItems, multipleItems);
    }

    public void restoreSelectionsDelayed(HashMap<String, String> map) {
        // The no-argument Handler posts to the calling thread's Looper, so this must be called on
        // a thread that has one, normally the main thread.
        new Handler().postDelayed(() -> BaseRefreshListMenu.this.restoreSelections(map), 200);
    }

}
