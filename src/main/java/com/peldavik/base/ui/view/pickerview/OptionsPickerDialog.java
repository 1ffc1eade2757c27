/*
 * Shows up to three wheels of options in a BasePickerView dialog and reports the chosen indices on
 * submit. The Builder fills one PickerOptions with texts, colors, cyclic flags, starting indices,
 * labels and listeners. The constructor applies the texts and creates a WheelOptions in the wheel
 * container. Data is then supplied through a setPicker variant, and each variant afterwards
 * reapplies the cyclic flags, starting indices and labels from those options. Submitting reads the
 * current indices from the wheels and passes them to the listener.
 */
package com.peldavik.base.ui.view.pickerview;

import android.content.Context;
import android.view.View;

import com.peldavik.base.ui.view.pickerview.view.BasePickerView;
import com.peldavik.house.ui.view.pickerview.view.WheelOptions;

import java.util.List;

/**
 * 选项选择器，最多三列，可联动
 */
public class OptionsPickerDialog extends BasePickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    /**
     * Holds the wheel data and the selection; every setPicker variant, getCurrentItems and
     * onSubmit go through it.
     */
    private final WheelOptions<Object> wheelOptions;
    /**
     * Kept from the builder so that afterData can reapply cyclic flags, starting indices and
     * labels each time new data is set.
     */
    private final PickerOptions options;
    private final OnOptionsSelectListener selectListener;

    protected OptionsPickerDialog(Context context, PickerOptions options, OnOptionsSelectListener listener) {
        super(context);
        this.options = options;
        this.selectListener = listener;
        wheelOptions = new WheelOptions<>(wheelContainer);
        // Only the texts are applied now; the wheel settings wait for data in afterData.
        applyTexts(options);
    }

    private void afterData() {
        // Runs after every data change, so each new data set moves the wheels back to the
        // builder's starting indices.
        wheelOptions.setCyclic(options.cyclic1, options.cyclic2, options.cyclic3);
        wheelOptions.setCurrentItems(options.option1, options.option2, options.option3);
        wheelOptions.setLabels(options.labels);
    }

    /**
     * 第二列的元素是列表时按联动处理（每项对应第一列的一项），否则各列独立
     */
    public void setPicker(List options1, List options2, List options3) {
        // Linkage is inferred from the first element of the second list. For example, options2 =
        // [[a,b],[c]] is linked, while [x,y], an empty list or null is not.
        boolean linked = options2 != null && !options2.isEmpty() && options2.get(0) instanceof List;
        wheelOptions.setPicker(options1, options2, options3, linked);
        afterData();
    }

    /**
     * The shorter overloads pass null for the missing columns, and linkage is then inferred just
     * as in the three-list form.
     */
    public void setPicker(List options1, List options2) {
        setPicker(options1, options2, null);
    }

    public void setPicker(List options1) {
        setPicker(options1, null, null);
    }

    /**
     * Forces linked mode whatever the element types are, unlike setPicker's inference.
     */
    public void setLinkedOptions(List options1, List options2, List options3) {
        wheelOptions.setPicker(options1, options2, options3, true);
        afterData();
    }

    public void setNonLinkedOptions(List options1, List options2, List options3) {
        wheelOptions.setPicker(options1, options2, options3, false);
        afterData();
    }

    /**
     * Same behavior as setNonLinkedOptions.
     */
    public void setNoLinkPicker(List options1, List options2, List options3) {
        setNonLinkedOptions(options1, options2, options3);
    }

    public int[] getCurrentItems() {
        return wheelOptions.getCurrentItems();
    }

    @Override
    protected void onSubmit(View submitView) {
        if (selectListener != null) {
            int[] items = wheelOptions.getCurrentItems();
            // Passes the first three entries of the current-items array, one per column, together
            // with the submit view.
            selectListener.onOptionsSelect(items[0], items[1], items[2], submitView);
        }
    }

    /**
     * Each setter writes one field of a single PickerOptions and returns this for chaining. build
     * passes that same object, not a copy, to the dialog.
     */
    public static class Builder {
        protected final Context context;
        protected final OnOptionsSelectListener listener;
        protected final PickerOptions options = new PickerOptions();

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String text) {
            options.titleText = text;
            return this;
        }

        public Builder setCancelText(String text) {
            options.cancelText = text;
            return this;
        }

        public Builder setSubmitText(String text) {
            options.submitText = text;
            return this;
        }

        public Builder setTitleColor(int color) {
            options.titleColor = color;
            return this;
        }

        public Builder setSubmitColor(int color) {
            options.submitColor = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            options.cancelColor = color;
            return this;
        }

        public Builder setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
            options.cyclic1 = cyclic1;
            options.cyclic2 = cyclic2;
            options.cyclic3 = cyclic3;
            return this;
        }

        public Builder setSelectOptions(int option1) {
            // Columns that are not given start at index 0.
            return setSelectOptions(option1, 0, 0);
        }

        public Builder setSelectOptions(int option1, int option2) {
            return setSelectOptions(option1, option2, 0);
        }

        public Builder setSelectOptions(int option1, int option2, int option3) {
            options.option1 = option1;
            options.option2 = option2;
            options.option3 = option3;
            return this;
        }

        /**
         * 各列右侧的文字
         */
        public Builder setTemplate(List<String> labels) {
            options.labels = labels;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            // Separate from setOutSideCancelable here, whereas TimePickerView's builder sets both
            // flags with one call.
            options.cancelable = cancelable;
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            options.outSideCancelable = cancelable;
            return this;
        }

        /**
         * 取消按钮改为清除，点击时回调
         */
        public Builder setOnClearListener(OnClearListener listener) {
            options.clearListener = listener;
            return this;
        }

        public Builder setOnCancelListener(OnCancelListener listener) {
            options.cancelListener = listener;
            return this;
        }

        public OptionsPickerDialog build() {
            // Each call creates a new dialog, and all of them share this builder's options object.
            return new OptionsPickerDialog(context, options, listener);
        }
    }
}
