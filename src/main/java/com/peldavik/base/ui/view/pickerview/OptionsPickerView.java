/*
 * Subclass of OptionsPickerDialog with no added behavior. Its Builder overrides setters only to
 * narrow their return type to its own Builder, so chained calls keep that type and build returns
 * an OptionsPickerView.
 */
package com.peldavik.base.ui.view.pickerview;

import android.content.Context;

import java.util.List;

/**
 * 选项选择器（计算器等页面使用）
 */
public class OptionsPickerView extends OptionsPickerDialog {

    protected OptionsPickerView(Context context, PickerOptions options, OnOptionsSelectListener listener) {
        super(context, options, listener);
    }

    /**
     * Not every parent setter is overridden: setTitleColor, the two-argument setSelectOptions,
     * setCancelable and setOnCancelListener return the parent Builder. After one of them, the
     * chain is typed as the parent and build appears to return OptionsPickerDialog, although the
     * object created is still an OptionsPickerView.
     */
    public static class Builder extends OptionsPickerDialog.Builder {

        public Builder(Context context, OnOptionsSelectListener listener) {
            super(context, listener);
        }

        @Override
        public Builder setTitleText(String text) {
            super.setTitleText(text);
            return this;
        }

        @Override
        public Builder setCancelText(String text) {
            super.setCancelText(text);
            return this;
        }

        @Override
        public Builder setSubmitText(String text) {
            super.setSubmitText(text);
            return this;
        }

        @Override
        public Builder setCancelColor(int color) {
            super.setCancelColor(color);
            return this;
        }

        @Override
        public Builder setSubmitColor(int color) {
            super.setSubmitColor(color);
            return this;
        }

        @Override
        public Builder setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
            super.setCyclic(cyclic1, cyclic2, cyclic3);
            return this;
        }

        @Override
        public Builder setSelectOptions(int option1) {
            // The parent's one-argument form calls the three-argument form, which is overridden
            // here, so that override also runs on this path.
            super.setSelectOptions(option1);
            return this;
        }

        @Override
        public Builder setSelectOptions(int option1, int option2, int option3) {
            super.setSelectOptions(option1, option2, option3);
            return this;
        }

        @Override
        public Builder setTemplate(List<String> labels) {
            super.setTemplate(labels);
            return this;
        }

        @Override
        public Builder setOutSideCancelable(boolean cancelable) {
            super.setOutSideCancelable(cancelable);
            return this;
        }

        @Override
        public Builder setOnClearListener(OnClearListener listener) {
            super.setOnClearListener(listener);
            return this;
        }

        @Override
        public OptionsPickerView build() {
            // Creates this subclass with the builder's shared options and listener.
            return new OptionsPickerView(context, options, listener);
        }
    }
}
