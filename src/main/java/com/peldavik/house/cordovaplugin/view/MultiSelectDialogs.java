/*
 * Opens a multi-select view over the options in a MultiSelectData, with fixed title and button
 * texts and the data's indexes preselected, and reports the outcome through MultiSelectListener.
 * The submit callback maps each selected index back to the OptionItem at that position in the same
 * list. The reported list therefore follows the order of the indexes the view returns.
 */
package com.peldavik.house.cordovaplugin.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;

import com.growingio.android.sdk.agent.VdsAgent;
import com.peldavik.house.cordovaplugin.view.model.MultiSelectData;
import com.peldavik.house.cordovaplugin.view.model.OptionItem;
import com.peldavik.house.cordovaplugin.view.view.MultiSelectView;

import java.util.ArrayList;
import java.util.List;

public class MultiSelectDialogs {

    public interface MultiSelectListener {
        void onSelected(List<OptionItem> selectList);

        void onCancel();
    }

    /**
     * The datas list is captured by the submit callback, so its order must not change while the
     * view is open, or indexes would map to other items.
     */
    public static void show(Context context, final MultiSelectData data, MultiSelectListener multiSelectListener) {
        final List<OptionItem> datas = data.getDatas();

        MultiSelectView multiSelectView = new MultiSelectView(context);
        multiSelectView.setOptions(datas);
        multiSelectView.setSelectedIndexes(data.getSelect());
        multiSelectView.setTitle("配套设施");
        multiSelectView.setCancelText("清除");
        multiSelectView.setCancelTextColor(Color.parseColor("#666666"));
        multiSelectView.setSubmitText("完成");
        multiSelectView.setSubmitTextColor(Color.parseColor("#00AB84"));
        // The Object cast lets the instanceof check compile whatever MultiSelectView's type is. A
        // Dialog is shown through VdsAgent; anything else is shown with its own show().
        if ((Object) multiSelectView instanceof Dialog) {
            VdsAgent.showDialog((Dialog) (Object) multiSelectView);
        } else {
            multiSelectView.show();
        }
        // Both listeners are attached after the view is shown, and they only forward submit and
        // cancel events.
        multiSelectView.setOnSubmitListener(new MultiSelectView.SubmitListener() {
            @Override
            public void onSubmit(List<Integer> selectList) {
                List<OptionItem> selectData = new ArrayList<>();
                // Each returned index is looked up with List.get, which throws
                // IndexOutOfBoundsException for an index outside the options list. For example,
                // indexes [2, 0] give the items at positions 2 and 0, in that order.
                for (Integer index : selectList) {
                    selectData.add(datas.get(index));
                }
                multiSelectListener.onSelected(selectData);
            }
        });
        multiSelectView.setOnCancelListener(new MultiSelectView.CancelListener() {
            @Override
            public void onCancel() {
                multiSelectListener.onCancel();
            }
        });
    }
}
