/*
 * Bottom filter dialog made of a title, a fixed-height list of filter groups driven by a
 * MenuController, and a reset/confirm bar. onCreate styles the window, builds the views, then
 * replays oldParams through initValue so that earlier choices show as selected. Confirm first
 * validates the edited range pairs. It then flattens single selections (group key to item value),
 * multi selections (item value to "1") and ranges (group key to "min,max") into requestParams and
 * hands that map to the ParamsChangeListener. Reset clears the controller and sends an empty map;
 * both paths dismiss, but a failed range check only shows a toast and keeps the dialog open.
 */
package com.peldavik.house.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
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
import com.peldavik.base.util.DensityUtil;
import com.peldavik.base.util.RegexValidators;
import com.peldavik.base.util.StringUtils;
import com.peldavik.house.R;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommunityResultBottomSelectView extends Dialog {
    protected Context mContext;
    private ListView listView;
    private MenuController adapter;
    private final MenuData menuData;
    /**
     * The same map instance is cleared and refilled on every reset or save, so a listener that
     * keeps the reference will see its contents change on the next call.
     */
    private Map<String, String> requestParams;
    /**
     * Null when the three-argument constructor is used; initData then does nothing.
     */
    private final Map<String, String> oldParams;
    private ParamsChangeListener listener;

    public CommunityResultBottomSelectView(Context context, MenuData menuData, ParamsChangeListener listener) {
        this(context,menuData,null,listener);
    }

    public CommunityResultBottomSelectView(Context context, MenuData menuData, Map<String, String> oldParams, ParamsChangeListener listener) {
        super(context, R.style.dialog_style);
        this.mContext = context;
        this.menuData = menuData;
        this.requestParams = new HashMap<>();
        this.oldParams = oldParams;
        this.listener = listener;
    }

    /**
     * A 50dp centred title followed by a 0.5dp grey divider.
     */
    private void createTitleView(LinearLayout parent) {
        TextView titleView = new FontTextView(mContext);
        titleView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(mContext, 50)));
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(Color.parseColor("#333333"));
        titleView.setTextSize(16);
        titleView.setText("筛选");
        titleView.setBackgroundColor(Color.WHITE);
        parent.addView(titleView);

        View lineView = new View(mContext);
        lineView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2pxFloat(mContext, 0.5f)));
        lineView.setBackgroundColor(Color.parseColor("#dcdcdc"));
        parent.addView(lineView);
    }

    private void createMenuBody(LinearLayout parent) {
        listView = new ListView(getContext());
        listView.setDivider(null);
        listView.setBackgroundColor(Color.WHITE);
        // A fixed 265dp height makes long menus scroll inside the list instead of growing the
        // dialog.
        LinearLayout.LayoutParams listLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(mContext, 265));
        listView.setLayoutParams(listLayoutParams);
        // The adapter holds all selection state that initValue, resetParams and saveParams read
        // and write, so those methods work only after initView has run.
        adapter = new MenuController(mContext, menuData.getMenuDatas());
        listView.setAdapter(adapter);
        parent.addView(listView);
    }

    /**
     * A 44dp bar whose weights 1 and 2.75 split the width, giving reset 1/3.75 (about 27%) and
     * confirm about 73%.
     */
    private void createBottomView(LinearLayout parent) {
        LinearLayout bottomView = new LinearLayout(mContext);
        bottomView.setOrientation(LinearLayout.HORIZONTAL);
        bottomView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(mContext, 44)));

        TextView breakupView = new FontTextView(mContext);
        LinearLayout.LayoutParams breakupLayoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        breakupLayoutParams.weight = 1;
        breakupView.setLayoutParams(breakupLayoutParams);
        breakupView.setBackgroundColor(Color.parseColor("#dcdcdc"));
        breakupView.setTextColor(Color.parseColor("#666666"));
        breakupView.setTextSize(14);
        breakupView.setText("重置");
        breakupView.setGravity(Gravity.CENTER);
        breakupView.setOnClickListener((v)->{
            resetParams();
        });


        TextView confirmView = new FontTextView(mContext);
        LinearLayout.LayoutParams confirmLayoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        confirmLayoutParams.weight = 2.75f;
        confirmView.setLayoutParams(confirmLayoutParams);
        confirmView.setBackgroundColor(Color.parseColor("#00AB84"));
        confirmView.setTextColor(Color.WHITE);
        confirmView.setTextSize(14);
        confirmView.setText("完成");
        confirmView.setGravity(Gravity.CENTER);
        confirmView.setOnClickListener((v) ->{
            saveParams();
        });


        bottomView.addView(breakupView);
        bottomView.addView(confirmView);

        parent.addView(bottomView);
    }

    private void initView() {
        // 底部
        LinearLayout contentView = new LinearLayout(mContext);
        contentView.setOrientation(LinearLayout.VERTICAL);

        // 标题
        createTitleView(contentView);

        // 内容体
        createMenuBody(contentView);

        // 按钮
        createBottomView(contentView);

        setContentView(contentView);
    }

    /**
     * Each old entry is replayed on its own; the result of initValue is ignored, so pairs that
     * match no group are dropped silently.
     */
    private void initData() {
        if (oldParams == null) {
            return;
        }
        for (String key : oldParams.keySet()) {
            initValue(key, oldParams.get(key));
        }
    }

    /**
     * Walks the groups in order and applies the pair to the first one that takes it: it returns
     * true once a group has taken the pair and false if none has. A group whose key equals key is
     * handled by its type. Type 5 selects the item with that value, or otherwise treats the value
     * as a range. Type 4 selects the item with that value. Other types accept the pair without
     * change. A type 6 group is instead matched when one of its items has a value equal to key,
     * which is the shape saveParams writes for multi selections.
     */
    public boolean initValue(String key, String value) {
        for (MenuData data : adapter.getMenuDataList()) {
            if (data.getKey().equals(key)) {
                // When no view with that tag is currently in the list, only the adapter state is
                // updated below.
                GridView gridView = listView.findViewWithTag(key);
                MenuItem item = getItemByValue(data, value);
                switch (data.getType()) {
                    case 5:
                        if (item == null) {
                            // For example "50,100" becomes ["50","100"] and is stored as the edit
                            // value, while "50" splits into one part and is not stored, yet the
                            // method still returns true.
                            String[] vals = value.split(",");
                            if (vals.length == 2) {
                                adapter.setEditValue(key, vals);
                            }
                            return true;
                        } else {
                            if (gridView != null) {
                                MenuController.MultiItemGridAdapter gridAdapter = (MenuController.MultiItemGridAdapter) gridView.getAdapter();
                                gridAdapter.setSelectedItem(item);
                            }
                            adapter.setSingleSelection(key, item);
                            return true;
                        }
                    case 4:
                        if (gridView != null) {
                            MenuController.MultiItemGridAdapter gridAdapter = (MenuController.MultiItemGridAdapter) gridView.getAdapter();
                            gridAdapter.setSelectedItem(item);
                        }
                        adapter.setSingleSelection(key, item);
                        return true;
                    default:
                        return true;
                }
            } else if (data.getType() == 6) {
                // The lookup uses key, not value, because multi selections are saved as item value
                // to "1".
                MenuItem item = getItemByValue(data, key);
                if (item != null) {
                    // key is rebound to the group's key so that the tag lookup and the
                    // multi-selection map use the group, not the item value.
                    key = data.getKey();
                    GridView gridView = listView.findViewWithTag(key);
                    if (gridView != null) {
                        MenuController.MultiSelectAdapter gridAdapter = (MenuController.MultiSelectAdapter) gridView.getAdapter();
                        gridAdapter.addSelectedItem(item);
                    }
                    adapter.addMultiSelection(key, item);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Linear search on exact value equality; returns null when no item matches.
     */
    private MenuItem getItemByValue(MenuData data, String value) {
        for (MenuItem item : data.getItems()) {
            if (item.getValue().equals(value)) {
                return item;
            }
        }
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.dimAmount = 0.5f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(attributes);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottomDialog);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);

        initView();
        // Must follow initView, since initValue needs the adapter and listView it creates.
        initData();
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = DensityUtil.getScreenWidth(getContext()); //设置宽度
        getWindow().setAttributes(lp);
    }

    /**
     * Clears every selection and reports an empty map, so the listener receives no filters at all.
     */
    private void resetParams() {
        adapter.clearSelections();
        requestParams.clear();
        if (listener != null) {
            listener.onChange(requestParams);
        }
        dismiss();
    }

    private void saveParams() {
        requestParams.clear();

        Map<String, String[]> editValues = adapter.getEditValues();
        // On invalid ranges the user gets an error toast, the dialog stays open and requestParams
        // stays empty from the clear above.
        if (!checkEditResult(editValues)) {
            ToastUtils.show(mContext, R.string.icon_error, R.string.input_error, Toast.LENGTH_SHORT);
            return;
        }

        Map<String, MenuItem> singles = adapter.getSingleSelections();
        for (String key : singles.keySet()) {
            MenuItem item = singles.get(key);
            // A single selection maps the group key to the chosen item's value.
            requestParams.put(key, item.getValue());
        }

        Map<String, List<MenuItem>> multis = adapter.getMultiSelections();
        for (String key : multis.keySet()) {
            List<MenuItem> multi = multis.get(key);
            for (MenuItem item : multi) {
                // A multi selection maps each item's own value to "1"; the group key does not
                // appear in the result.
                requestParams.put(item.getValue(), "1");
            }
        }

        for (String key : editValues.keySet()) {
            String[] numbers = editValues.get(key);
            // After checkEditResult each entry here has two non-null parts, so the join is safe;
            // for example ["50",""] gives "50,".
            requestParams.put(key, numbers[0] + "," + numbers[1]);
        }
        if (listener != null) {
            listener.onChange(requestParams);
        }
        dismiss();
    }

    // 校验所有输入区间
    private boolean checkEditResult(Map<String, String[]> editValues) {
        // Iterates over a copy because entries are removed from editValues inside the loop, which
        // would break iteration over the map itself.
        for (Map.Entry<String, String[]> item : new HashMap<>(editValues).entrySet()) {
            String key = item.getKey();
            String[] values = item.getValue();

            // A null pair is simply dropped and does not fail the check.
            if (values == null) {
                editValues.remove(key);
                continue;
            }
            // A pair of the wrong length is removed and fails the whole check.
            if (values.length != 2) {
                editValues.remove(key);
                return false;
            }

            // Null halves become "" in place; this is the same array that saveParams later joins.
            if (values[0] == null) {
                values[0] = "";
            }
            if (values[1] == null) {
                values[1] = "";
            }
            if (!RegexValidators.isDigits(values[0]) || !RegexValidators.isDigits(values[1])) {
                return false;
            }
            // A lower bound is checked only when both bounds are filled, and it must be strictly
            // smaller: "50","100" passes while "100","100" fails. BigInteger avoids overflow on
            // long digit strings.
            if (!StringUtils.isEmpty(values[0]) && !StringUtils.isEmpty(values[1])) {
                if (new BigInteger(values[0]).compareTo(new BigInteger(values[1])) >= 0) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Called with the flattened filter map on confirm, and with an empty map on reset.
     */
    public interface ParamsChangeListener {
        void onChange(Map<String, String> map);
    }
}
