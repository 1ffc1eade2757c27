/*
 * Shows a panel with a list of filter sections built by MenuController from
 * menuData.getMenuDatas(), placed above a bottom bar with confirm and reset controls. Confirm
 * validates the range entries and, if they pass, sends single, multi and range choices to
 * OnConfirmListener. The reset control and reset() both clear every selection. applyItemSelection
 * restores an earlier choice from a key and a value. The bottom bar must be built first, because
 * the list's ABOVE rule refers to the bar's id.
 */
package com.peldavik.base.ui.view.menu;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peldavik.base.ui.toast.ToastUtils;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.util.DensityUtil;
import com.peldavik.base.util.RegexValidators;
import com.peldavik.base.util.StringUtils;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.Map;

import v1.ResourceIds;

public class MoreItemSelectMenuView extends RelativeLayout implements View.OnClickListener, Resettable {
    private static final String TAG = "MorePopupMenuView";

    private final Context context;
    private final MenuData menuData;
    private final OnConfirmListener listener;

    private MenuController adapter;

    private int bottomBarHeight;
    private Button confirmButton;
    private TextView resetButton;

    private ListView listView;

    public MoreItemSelectMenuView(Context context, MenuData menuData, OnConfirmListener listener) {
        super(context);
        this.context = context;
        this.menuData = menuData;
        this.listener = listener;
        init();
    }

    /**
     * 校验所有区间取值
     */
    private boolean isValid(Map<String, String[]> selectedItems) {
        // Every entry holding a two-element array is checked. Each bound must be digits or empty,
        // and when both are present the minimum must be below the maximum. For example,
        // {"100","50"} and {"100","100"} fail, while {"","50"} passes.
        Iterator<Map.Entry<String, String[]>> iterator = selectedItems.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String[]> next = iterator.next();
            String key = next.getKey();
            String[] values = next.getValue();
            // Null entries are removed through the iterator, which avoids a
            // ConcurrentModificationException. The map.remove call below is followed by an
            // immediate return, so the iteration does not continue after it.
            if (values == null) {
                iterator.remove();
            } else if (values.length != 2) {
                selectedItems.remove(key);
                return false;
            } else {
                // Null bounds are replaced in place, so the same map later handed to the listener
                // holds "" instead of null.
                if (values[0] == null) {
                    values[0] = "";
                }
                if (values[1] == null) {
                    values[1] = "";
                }
                if (!RegexValidators.isDigits(values[0])) {
                    return false;
                }
                if (!RegexValidators.isDigits(values[1])) {
                    return false;
                }
                // BigInteger compares digit strings of any length without overflow, for example
                // "99999999999999999999" against "1".
                boolean invalidRange = !StringUtils.isEmpty(values[0]) && !StringUtils.isEmpty(values[1])
                        && new BigInteger(values[0]).compareTo(new BigInteger(values[1])) >= 0;
                if (invalidRange) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * The bar is 64dp tall and pinned to the bottom. The confirm button is 100 by 34 dp and
     * centered, with the reset text 15dp to its right.
     */
    private RelativeLayout createBottomBar() {
        RelativeLayout layout = new RelativeLayout(context);
        LayoutParams layout_params = new LayoutParams(LayoutParams.MATCH_PARENT, bottomBarHeight);
        layout_params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layout.setLayoutParams(layout_params);

        confirmButton = new Button(context);
        // The reset text's RIGHT_OF rule needs this id to be set on the confirm button.
        confirmButton.setId(ResourceIds.IdRes.menu_confirm);
        confirmButton.setBackgroundResource(ResourceIds.DrawableRes.menu_confirm_bg);
        confirmButton.setOnClickListener(this);
        int btn_h = DensityUtil.dp2px(context, 34);
        int btn_w = DensityUtil.dp2px(context, 100);
        LayoutParams btn_params = new LayoutParams(btn_w, btn_h);
        btn_params.addRule(RelativeLayout.CENTER_IN_PARENT);
        confirmButton.setLayoutParams(btn_params);
        confirmButton.setText(ResourceIds.StringRes.menu_confirm);
        confirmButton.setTextSize(14);
        confirmButton.setPadding(0, 0, 0, 0);
        confirmButton.setTextColor(Color.WHITE);
        confirmButton.setGravity(Gravity.CENTER);
        layout.addView(confirmButton);
        //清空按钮
        resetButton = new FontTextView(context);
        resetButton.setText(ResourceIds.StringRes.menu_reset);
        // These padding values are raw pixels, not dp.
        resetButton.setPadding(8, 10, 8, 10);
        resetButton.setTextSize(12);
        resetButton.setTextColor(context.getResources().getColor(ResourceIds.ColorRes.menu_reset_text));
        LayoutParams resetLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        resetLayoutParams.addRule(RelativeLayout.RIGHT_OF, ResourceIds.IdRes.menu_confirm);
        resetLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        resetLayoutParams.leftMargin = DensityUtil.dp2px(context, 15);
        resetButton.setLayoutParams(resetLayoutParams);
        resetButton.setOnClickListener(this);
        layout.addView(resetButton);
        // The list's ABOVE rule in init refers to this id.
        layout.setId(ResourceIds.IdRes.menu_bottom_bar);
        return layout;
    }

    /**
     * Returns the first item whose value equals itemValue, or null. Item values must be non-null.
     */
    private MenuItem findItem(MenuData menuData, String itemValue) {
        for (MenuItem menuItem : menuData.getItems()) {
            if (menuItem.getValue().equals(itemValue)) {
                return menuItem;
            }
        }
        return null;
    }

    /**
     * 根据 key 和取值设置选中项
     */
    public boolean applyItemSelection(String lastKeyVal, String lastActionType) {
        boolean result = false;

        for (MenuData menuData : adapter.getMenuDatas()) {
            String key = menuData.getKey();
            if (key.equals(lastKeyVal)) {
                // v is null when that section's row is not currently a child of the list. The
                // controller call below still records the choice.
                GridView v = (GridView) listView.findViewWithTag(lastKeyVal);
                int dataType = menuData.getType();
                MenuItem item = findItem(menuData, lastActionType);
                if (dataType == MenuController.TYPE_SINGLE) {
                    if (v != null) {
                        MenuController.MultiItemGridAdapter itemGridAdapter = (MenuController.MultiItemGridAdapter) v.getAdapter();
                        itemGridAdapter.setSelectedItem(item);
                    }

                }
                else if (dataType == MenuController.TYPE_SINGLE_WITH_EDIT) {
                    // A value that matches no item is read as a min,max pair. For example,
                    // "100,500" sets the range to 100 and 500, and ",500" gives "" and "500".
                    // "100," splits to a single element and is dropped, yet the method still
                    // returns true.
                    if (item == null) {
                        String[] areaVal = lastActionType.split(",");
                        if (areaVal.length == 2) {
                            adapter.setRangeValue(lastKeyVal, areaVal);
                        }
                        result = true;
                        break;
                    }
                    if (v != null) {
                        MenuController.MultiItemGridAdapter itemGridAdapter = (MenuController.MultiItemGridAdapter) v.getAdapter();
                        itemGridAdapter.setSelectedItem(item);
                    }
                } else {
                    result = true;
                    break;
                }
                adapter.setSelectedItem(lastKeyVal, item);
                result = true;
                break;

            } else {

                int dataType = menuData.getType();
                // The first multi-select section that holds an item with value lastKeyVal gets
                // that item added to both its grid and the controller.
                if (dataType == MenuController.TYPE_MULTIPLE) {
                    MenuItem item = findItem(menuData, lastKeyVal);
                    if (item != null) {
                        GridView v = (GridView) findViewWithTag(key);
                        if (v != null) {
                            MenuController.MultiSelectAdapter multiSelectAdapter = (MenuController.MultiSelectAdapter) v.getAdapter();
                            multiSelectAdapter.addSelectedItem(item);
                        }
                        adapter.addSelectedItem(key, item);
                        result = true;
                        break;
                    }
                }

            }
        }
        return result;
    }

    protected void init() {
        setBackgroundColor(Color.WHITE);
        bottomBarHeight = DensityUtil.dp2px(context, 64);
        RelativeLayout bottomBar = createBottomBar();

        // The bar's own listener consumes taps on its empty area; onClick has no branch for it.
        bottomBar.setOnClickListener(this);
        addView(bottomBar);

        listView = new ListView(getContext());
        listView.setDivider(null);
        LayoutParams listViewParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        listViewParams.addRule(RelativeLayout.ABOVE, ResourceIds.IdRes.menu_bottom_bar);
        listView.setLayoutParams(listViewParams);
        // The controller is given the nested sections, not the top-level items.
        adapter = new MenuController(getContext(), menuData.getMenuDatas());

        listView.setAdapter(adapter);

        addView(listView);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (v.equals(confirmButton)) {
            // The map is validated and may be modified by isValid before it is passed to the
            // listener. On failure a toast is shown and nothing is sent.
            Map<String, String[]> selectedItems = adapter.getRangeValues();
            if (!isValid(selectedItems)) {
                ToastUtils.show(context, ResourceIds.StringRes.range_error_title, ResourceIds.StringRes.range_error_message, Toast.LENGTH_SHORT);
                return;
            }
            if (listener != null) {
                listener.onConfirm(adapter.getRadioItems(), adapter.getMultiRadioItems(), selectedItems);
            }
        } else if (v.equals(resetButton)) {
            // Reset only clears the selections; the listener is not notified.
            adapter.clearSelection();
        }
    }

    @Override
    public void reset() {
        adapter.clearSelection();
    }

}
