/*
 * Cordova plugin that shows a picker with up to three columns. The columns are either independent
 * lists or a tree where each choice narrows the next column. JavaScript calls registerCallback to
 * store named callbacks and show to open a picker. The chosen keys, or an empty list when cleared,
 * are wrapped as {"data":{"select":[...]}} and sent to the callback stored under "onDone". Both
 * static show methods build an OptionsPickerView, give it column data, display it and report
 * through SelectListener. The only state shared between calls is the callbacks map.
 */
package com.peldavik.cordovaplugin.view;

import android.app.Dialog;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.growingio.android.sdk.agent.VdsAgent;
import com.peldavik.base.ui.view.pickerview.OptionsPickerView;
import com.peldavik.cordovaplugin.CallbackHelper;
import com.peldavik.cordovaplugin.JsCallback;
import com.peldavik.cordovaplugin.view.model.OptionItem;
import com.peldavik.cordovaplugin.view.model.RelateSelectData;
import com.peldavik.cordovaplugin.view.model.SingleSelectData;
import com.peldavik.house.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 单选框，关联选择单选框
 */

public class SingleSelect extends CordovaPlugin {
    /**
     * Stays null until the first registerCallback. Both listeners return without reporting while
     * it is null, so a show before any registration sends nothing to JavaScript.
     */
    private Map<String, JsCallback> callbacks;

    /**
     * 功能描述：显示关联单选框，类似于单选框，但可以选择关联项
     *
     * @param cxt    上下文
     * @param data   数据
     * @param select 回调
     */
    public static void showRelateSelect(Context cxt, RelateSelectData data, SelectListener select) {
        // Flattens the option tree into the three parallel lists the picker takes. items1 holds
        // every top-level item, while items2 and items3 get one entry per top-level item, empty
        // when its children are null. A second-level item with null children adds an empty list
        // to items3.
        int deep = data.getDeep();
        final List<OptionItem> datas = data.getDatas();
        final List<String> template = data.getTemplate();
        List<OptionItem> items1 = new ArrayList<>();
        List<List<OptionItem>> items2 = new ArrayList<>();
        List<List<List<OptionItem>>> items3 = new ArrayList<>();
        for (OptionItem item : datas) {
            items1.add(item);
            List<List<OptionItem>> tempItems3;
            final List<OptionItem> items1Children = item.getChildren();
            if (items1Children != null) {
                List<OptionItem> tempItems2 = new ArrayList<>();
                tempItems3 = new ArrayList<>();
                for (OptionItem item2 : items1Children) {
                    tempItems2.add(item2);
                    List<OptionItem> tempItems1;
                    final List<OptionItem> items2Children = item2.getChildren();
                    if (items2Children != null) {
                        tempItems1 = new ArrayList<>();
                        for (OptionItem item3 : items2Children) {
                            tempItems1.add(item3);
                        }
                        tempItems3.add(tempItems1);
                    } else {
                        tempItems3.add(new ArrayList<>());
                    }

                }
                items2.add(tempItems2);
                items3.add(tempItems3);
            } else {
                items2.add(new ArrayList<>());
                items3.add(new ArrayList<>());
            }
        }

        // A depth below 3 drops the third column by passing null for it even though it was built,
        // so deep 2 gives the picker items1 and items2 only.
        if (deep < 3) {
            items3 = null;
        }

        List<Integer> options = data.getSelect();
        // 补齐三级选中项，缺省为 0
        switch (options.size()) {
            // Cases fall through: size 1 runs the adds for cases 1 and 2, so [4] becomes [4, 0,
            // 0]; size 0 gives [0, 0, 0]; size 3 or more is unchanged. The list from data is
            // modified in place.
            case 0:
                options.add(0);
            case 1:
                options.add(0);
            case 2:
                options.add(0);
                break;
        }
        // On confirm the picker passes one index per column. Keys are collected by walking the
        // original tree, stopping at a level whose children are null or shorter than the index, so
        // the result holds one to three keys.
        final OptionsPickerView pickerView = new OptionsPickerView.Builder(cxt, (options1, options2, options3, v) -> {
            List<String> keys = new ArrayList<>();
            final OptionItem item1 = datas.get(options1);
            keys.add(item1.getKey());
            final List<OptionItem> item1Children = item1.getChildren();
            if (item1Children != null && item1Children.size() > options2) {
                final OptionItem item2 = item1Children.get(options2);
                keys.add(item2.getKey());
                final List<OptionItem> item2Children = item2.getChildren();
                if (item2Children != null && item2Children.size() > options3) {
                    final OptionItem item3 = item2Children.get(options3);
                    keys.add(item3.getKey());
                }
            }

            select.onSelect(keys);
        }).setOnClearListener(select::onEmpty).setCyclic(false, false, false).setSelectOptions(options.get(0), options.get(1), options.get(2)).setTemplate(template).build();
        // items2 and items3 must stay aligned with items1 by index, which is why the loop adds
        // empty lists instead of skipping items with no children.
        pickerView.setPicker(items1, items2, items3);
        // Dialog 实例交由 VdsAgent 显示，其他直接显示
        if (!(pickerView instanceof Dialog)) {
            pickerView.show();
            // Returning here keeps the picker from being shown a second time below.
            return;
        }
        VdsAgent.showDialog((Dialog) pickerView);
    }

    /**
     * 功能描述：显示单选框
     *
     * @param cxt    上下文
     * @param data   数据
     * @param select 回调
     */
    public static void showSingleSelect(Context cxt, SingleSelectData data, SelectListener select) {
        final List<List<OptionItem>> datas = data.getDatas();
        // A null or empty column list shows nothing and never calls the listener.
        if (datas == null || datas.size() <= 0) return;
        // The lambda reads datas at selection time, after the padding below has run. With one
        // column of data, datas.get(1) is the padded null, the resulting NullPointerException is
        // caught, and keys holds one entry.
        final OptionsPickerView pickerView = new OptionsPickerView.Builder(cxt, (options1, options2, options3, v) -> {
            List<String> keys = new ArrayList<>();
            keys.add(datas.get(0).get(options1).getKey());
            try {
                keys.add(datas.get(1).get(options2).getKey());
            } catch (Exception e) {
            }

            try {
                keys.add(datas.get(2).get(options3).getKey());
            } catch (Exception e) {
            }

            select.onSelect(keys);
        })
                .setCancelColor(cxt.getResources().getColor(R.color.theme_green))//取消按钮文字颜色
                .setSubmitColor(cxt.getResources().getColor(R.color.theme_green))//确定按钮文字颜色
                .setSubmitText("完成")
                .setCyclic(false, false, false)
                .setOnClearListener(select::onEmpty)
                .setTitleText(data.getTitle())
                .setTemplate(data.getTemplate()).build();
        // 补齐三列数据，缺少的列为 null
        switch (datas.size()) {
            // Cases fall through: one column adds two nulls and two columns add one, so
            // setNoLinkPicker gets three arguments. With more than three columns only the first
            // three are passed.
            case 1:
                datas.add(null);
            case 2:
                datas.add(null);
                break;
        }
        pickerView.setNoLinkPicker(datas.get(0), datas.get(1), datas.get(2));
        // Dialog 实例交由 VdsAgent 显示，其他直接显示
        if (!(pickerView instanceof Dialog)) {
            pickerView.show();
            return;
        }
        VdsAgent.showDialog((Dialog) pickerView);
    }

    @Override
    public boolean execute(String action, String rawArgs, CallbackContext callbackContext) throws JSONException {
        // As in the other plugins, a payload that is not a JSON object throws before any action is
        // matched.
        JSONObject json = new JSONObject(rawArgs);

        if (action.equals("show")) {
            openSelect(json);
            return true;
        } else if (action.equals("registerCallback")) {
            if (callbacks == null) callbacks = new HashMap<>();
            // show never uses its own callbackContext. Results reach JavaScript only through the
            // entries stored here, looked up by the name "onDone".
            CallbackHelper.register(callbacks, rawArgs, callbackContext.getCallbackId());
            return true;
        }

        return super.execute(action, rawArgs, callbackContext);
    }

    /**
     * 功能描述：显示单选框或关联选择单选框
     *
     * @param json 数据
     * @throws JSONException
     */
    private void openSelect(JSONObject json) throws JSONException {
        final JSONObject data = json.getJSONObject("data");
        // getBoolean throws if isRelate is missing or not boolean-like, so the payload must name
        // its mode.
        final boolean isRelate = data.getBoolean("isRelate");
        if (!isRelate) {
            // A fastjson failure here propagates out of execute, unlike the relate branch below.
            final SingleSelectData singleSelectData = JSON.parseObject(data.toString(), SingleSelectData.class);
            // Parsing happens on the calling thread; only building and showing the picker run on
            // the UI thread.
            cordova.getActivity().runOnUiThread(() -> {
                showSingleSelect(cordova.getActivity(), singleSelectData, new SelectListener() {
                    @Override
                    public void onSelect(List<String> select) {
                        // Builds {"data":{"select":[keys]}}. onEmpty sends the same shape with an
                        // empty list, so JavaScript sees a clear as a selection of nothing.
                        Map<String, Object> result = new HashMap<>();
                        result.put("select", select);
                        Map<String, Object> data = new HashMap<>();
                        data.put("data", result);
                        final String resultStr = JSON.toJSONString(data);
                        if (callbacks == null) return;
                        CallbackHelper.invoke(webView, callbacks.get("onDone"), resultStr);
                    }

                    @Override
                    public void onEmpty() {
                        if (callbacks == null) return;
                        Map<String, Object> result = new HashMap<>();
                        Map<String, Object> data = new HashMap<>();
                        data.put("select", new ArrayList<>());
                        result.put("data", data);
                        CallbackHelper.invoke(webView, callbacks.get("onDone"), JSON.toJSONString(result));
                    }
                });
            });
        } else {
            // A parse failure is printed and, like a null result or null datas, ends the call
            // without showing anything or notifying JavaScript.
            RelateSelectData _data = null;
            try {
                _data = JSON.parseObject(data.toString(), RelateSelectData.class);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (_data == null) return;
            if (_data.getDatas() == null) return;
            // Copied to a final local so the lambda can capture it.
            final RelateSelectData relateSelectData = _data;
            cordova.getActivity().runOnUiThread(() -> {
                showRelateSelect(cordova.getActivity(), relateSelectData, new SelectListener() {
                    @Override
                    public void onSelect(List<String> select) {
                        // Same response shape and callback lookup as the single-select listener
                        // above.
                        Map<String, Object> result = new HashMap<>();
                        result.put("select", select);
                        Map<String, Object> data = new HashMap<>();
                        data.put("data", result);
                        final String resultStr = JSON.toJSONString(data);
                        if (callbacks == null) return;
                        CallbackHelper.invoke(webView, callbacks.get("onDone"), resultStr);
                    }

                    @Override
                    public void onEmpty() {
                        if (callbacks == null) return;
                        Map<String, Object> result = new HashMap<>();
                        Map<String, Object> data = new HashMap<>();
                        data.put("select", new ArrayList<>());
                        result.put("data", data);
                        CallbackHelper.invoke(webView, callbacks.get("onDone"), JSON.toJSONString(result));
                    }
                });
            });
        }


    }

    /**
     * 功能描述：选择接口
     */
    public interface SelectListener {
        /**
         * Receives the keys of the chosen items in column order, one for each level or column that
         * yielded a key.
         */
        void onSelect(List<String> select);

        /**
         * 功能描述：清空选择
         */
        void onEmpty();
    }
}
