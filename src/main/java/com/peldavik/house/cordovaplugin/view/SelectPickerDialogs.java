/*
 * Shows option pickers and reports the chosen keys, not indexes, through SelectResultListener.
 * showRelateSelectPicker flattens a tree of OptionItems up to three levels deep into the linked
 * lists the picker takes, and buildRelateResult walks the same tree with the picked indexes.
 * showSingleSelectPicker feeds up to three independent columns, and buildSingleResult reads each
 * column. Both pickers pad their input to three entries, appending to the lists they were given,
 * and cancellation goes straight to listener.onCancel.
 */
package com.peldavik.house.cordovaplugin.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.peldavik.base.ui.view.pickerview.OptionsPickerDialog;
import com.peldavik.house.R;
import com.peldavik.house.cordovaplugin.view.model.OptionItem;
import com.peldavik.house.cordovaplugin.view.model.RelateSelectData;
import com.peldavik.house.cordovaplugin.view.model.SingleSelectData;

import java.util.ArrayList;
import java.util.List;

public class SelectPickerDialogs {

    public interface SelectResultListener {
        void onSelected(List<String> keys);

        void onCancel();
    }

    /**
     * Builds the parallel lists the linked picker expects. secondList and thirdList get an entry
     * for every item, empty when it has no children, so the index pairing with firstList always
     * holds.
     */
    public static void showRelateSelectPicker(Context context, RelateSelectData data, SelectResultListener listener) {
        // Only decides whether the third column is shown; the tree is walked to three levels
        // either way.
        int deep = data.getDeep();
        final List<OptionItem> datas = data.getDatas();
        List<String> template = data.getTemplate();
        ArrayList<OptionItem> firstList = new ArrayList<>();
        ArrayList<ArrayList<OptionItem>> secondList = new ArrayList<>();
        ArrayList<ArrayList<ArrayList<OptionItem>>> thirdList = new ArrayList<>();

        for (OptionItem firstItem : datas) {
            firstList.add(firstItem);
            List<OptionItem> secondItems = firstItem.getChildren();

            if (secondItems != null) {
                ArrayList<OptionItem> secondOptionItems = new ArrayList<>();
                ArrayList<ArrayList<OptionItem>> thirdOptionItems = new ArrayList<>();

                for (OptionItem secondItem : secondItems) {
                    secondOptionItems.add(secondItem);
                    if (secondItem.getChildren() != null) {
                        List<OptionItem> thirdItems = secondItem.getChildren();
                        ArrayList<OptionItem> thirdItemsList = new ArrayList<>();
                        for (OptionItem thirdItem : thirdItems) {
                            thirdItemsList.add(thirdItem);
                        }
                        thirdOptionItems.add(thirdItemsList);
                    } else {
                        thirdOptionItems.add(new ArrayList<>());
                    }
                }

                secondList.add(secondOptionItems);
                thirdList.add(thirdOptionItems);
            } else {
                secondList.add(new ArrayList<>());
                thirdList.add(new ArrayList<>());
            }
        }

        // With fewer than three levels the picker gets null for the third column, so only two
        // columns are linked.
        if (deep < 3) {
            thirdList = null;
        }

        // Padding appends to the list returned by getSelect. For example, [2] becomes [2, 0, 0]. A
        // list with more than three entries is left alone, and only its first three are used.
        List<Integer> selectIndexList = data.getSelect();

        // Pad the selection to three indexes, defaulting to the first option
        switch (selectIndexList.size()) {
            case 0:
                selectIndexList.add(0);
                selectIndexList.add(0);
                selectIndexList.add(0);
                break;
            case 1:
                selectIndexList.add(0);
                selectIndexList.add(0);
                break;
            case 2:
                selectIndexList.add(0);
                break;
            default:
                break;
        }

        // The callback gets the picked indexes and resolves them against the original datas tree,
        // not the flattened lists.
        OptionsPickerDialog picker = new OptionsPickerDialog.Builder(context,
                (optionsIndex1, optionsIndex2, optionsIndex3, v) ->
                        buildRelateResult(datas, listener, optionsIndex1, optionsIndex2, optionsIndex3, v))
                .setOnCancelListener(listener::onCancel)
                .setCyclic(false, false, false)
                .setSelectOptions(selectIndexList.get(0),
                        selectIndexList.get(1),
                        selectIndexList.get(2))
                .setTemplate(template)
                .build();

        picker.setLinkedOptions(firstList, secondList, thirdList);
        // A Dialog picker is shown through VdsAgent; anything else is shown directly.
        if (picker instanceof Dialog) {
            VdsAgent.showDialog(picker);
        } else {
            picker.show();
        }
    }

    /**
     * A null or empty column list returns before any picker is built, so the listener gets neither
     * onSelected nor onCancel.
     */
    public static void showSingleSelectPicker(Context context, SingleSelectData data, SelectResultListener listener) {
        final List<List<OptionItem>> datas = data.getDatas();

        if (datas == null || datas.size() <= 0) {
            return;
        }

        // The picker is built before the padding below, but the callback reads datas only when a
        // choice is made, so it sees the padded list.
        OptionsPickerDialog picker = new OptionsPickerDialog.Builder(context,
                (optionsIndex1, optionsIndex2, optionsIndex3, v) ->
                        buildSingleResult(datas, listener, optionsIndex1, optionsIndex2, optionsIndex3, v))
                .setSubmitColor(context.getResources().getColor(R.color.theme_green))
                .setTitleColor(context.getResources().getColor(R.color.theme_green))
                .setSubmitText("完成")
                .setCyclic(false, false, false)
                .setOnCancelListener(listener::onCancel)
                .setTitleText(data.getTitle())
                .setTemplate(data.getTemplate())
                .build();

        // Pad to three columns; missing columns stay empty
        switch (datas.size()) {
            case 1:
                // Example: one column becomes [column, null, null]. A list with more than three
                // columns is left as is, and only the first three are passed to the picker.
                datas.add(null);
                datas.add(null);
                break;
            case 2:
                datas.add(null);
                break;
            default:
                break;
        }

        picker.setNonLinkedOptions(datas.get(0), datas.get(1), datas.get(2));
        if (picker instanceof Dialog) {
            VdsAgent.showDialog(picker);
        } else {
            picker.show();
        }
    }

    /**
     * Keys are added level by level, and each deeper level only when its child list exists and the
     * index is within it. The result therefore holds one to three keys. Example: index 1 picks the
     * second top item; if its children hold two items and index 1 is picked, that child's key
     * follows. If that child has no children, the result stops at two keys.
     */
    private static void buildRelateResult(List<OptionItem> datas, SelectResultListener listener, int optionsIndex1, int optionsIndex2, int optionsIndex3, View v) {
        List<String> selectKeyList = new ArrayList<>();

        // The first index is used without a range check, so it must lie within datas.
        OptionItem firstItem = datas.get(optionsIndex1);
        selectKeyList.add(firstItem.getKey());

        List<OptionItem> secondItems = firstItem.getChildren();
        if (secondItems != null && secondItems.size() > optionsIndex2) {
            OptionItem secondItem = secondItems.get(optionsIndex2);
            selectKeyList.add(secondItem.getKey());

            List<OptionItem> thirdItems = secondItem.getChildren();

            if (thirdItems != null && thirdItems.size() > optionsIndex3) {
                OptionItem thirdItem = thirdItems.get(optionsIndex3);
                selectKeyList.add(thirdItem.getKey());
            }
        }

        listener.onSelected(selectKeyList);
    }

    /**
     * The first column is required. For the second and third columns, a null padded column
     * (NullPointerException) or an index out of range makes the lookup throw, and the catch skips
     * that key. Example: a single-column picker padded to [column, null, null] reports exactly one
     * key.
     */
    private static void buildSingleResult(List<List<OptionItem>> datas, SelectResultListener listener, int optionsIndex1, int optionsIndex2, int optionsIndex3, View v) {
        List<String> selectKeyList = new ArrayList<>();

        selectKeyList.add(datas.get(0).get(optionsIndex1).getKey());
        try {
            selectKeyList.add(datas.get(1).get(optionsIndex2).getKey());
        } catch (Exception ignored) {
        }
        try {
            selectKeyList.add(datas.get(2).get(optionsIndex3).getKey());
        } catch (Exception ignored) {
        }

        listener.onSelected(selectKeyList);
    }

}
