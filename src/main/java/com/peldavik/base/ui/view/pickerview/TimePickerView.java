/*
 * Builds a date picker from three NumberPicker wheels (year, month, day) in the BasePickerView
 * wheel container; the day wheel is hidden for YEAR_MONTH. The constructor fixes the start and end
 * bounds and sets the year range. It then alternates between setting a wheel value and calling
 * updateRanges, so the month and day ranges match the chosen year and month before their values
 * are set. Changing the year or the month reruns updateRanges. Submitting builds a midnight Date
 * from the wheel values and passes it to the listener.
 */
package com.peldavik.base.ui.view.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.peldavik.base.ui.view.pickerview.view.BasePickerView;

import java.util.Calendar;
import java.util.Date;

/**
 * 年月（日）选择器，可限定起止日期
 */
public class TimePickerView extends BasePickerView {

    public enum Type {
        YEAR_MONTH, YEAR_MONTH_DAY
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private final NumberPicker yearWheel, monthWheel, dayWheel;
    /**
     * Inclusive bounds. Calendar months count from 0 while the wheels show 1 to 12, hence the +1
     * and -1 conversions throughout.
     */
    private final Calendar start, end;
    private final OnTimeSelectListener listener;

    protected TimePickerView(Context context, Options options, OnTimeSelectListener listener) {
        super(context);
        this.listener = listener;
        applyTexts(options);
        // Without a range, the bounds run from year 1900, month 0, day 1 to year 2100, month 11,
        // day 31; month 11 is December because Calendar months count from 0.
        start = options.startDate != null ? options.startDate : defaultCalendar(1900, 0, 1);
        end = options.endDate != null ? options.endDate : defaultCalendar(2100, 11, 31);
        // All three wheels share the same cyclic flag.
        yearWheel = addWheel(options.cyclic);
        monthWheel = addWheel(options.cyclic);
        dayWheel = addWheel(options.cyclic);
        // The day wheel is hidden, not removed: it still receives ranges, and getSelectedDate
        // checks its visibility to decide whether to read it.
        dayWheel.setVisibility(options.type == Type.YEAR_MONTH_DAY ? View.VISIBLE : View.GONE);
        if (options.showLabel) {
            yearWheel.setFormatter(v -> v + "年");
            monthWheel.setFormatter(v -> v + "月");
            dayWheel.setFormatter(v -> v + "日");
        }
        // setSelectionDividerHeight exists only from Android Q (API 29), so on older versions the
        // divider stays even when turned off.
        if (!options.dividerVisible && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            yearWheel.setSelectionDividerHeight(0);
            monthWheel.setSelectionDividerHeight(0);
            dayWheel.setSelectionDividerHeight(0);
        }
        // The day wheel needs no listener, because no other range depends on it.
        yearWheel.setOnValueChangedListener((p, o, n) -> updateRanges());
        monthWheel.setOnValueChangedListener((p, o, n) -> updateRanges());

        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        yearWheel.setMinValue(start.get(Calendar.YEAR));
        yearWheel.setMaxValue(end.get(Calendar.YEAR));
        yearWheel.setValue(date.get(Calendar.YEAR));
        // Each updateRanges call sits between setting one wheel and the next, so the month and day
        // ranges are fitted to the chosen year and month before those values are assigned.
        updateRanges();
        monthWheel.setValue(date.get(Calendar.MONTH) + 1);
        updateRanges();
        dayWheel.setValue(date.get(Calendar.DAY_OF_MONTH));
    }

    private static Calendar defaultCalendar(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // set changes only the year, month and day, so the other fields keep the current time of
        // day.
        calendar.set(year, month, day);
        return calendar;
    }

    private NumberPicker addWheel(boolean cyclic) {
        NumberPicker wheel = new NumberPicker(getContext());
        // Blocking descendant focus keeps the wheel's inner text field from taking focus for
        // typing.
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(cyclic);
        // Zero width with weight 1 gives each visible wheel an equal share of the row.
        wheelContainer.addView(wheel, new android.widget.LinearLayout.LayoutParams(0, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /**
     * 按所选年份和月份限定月、日的范围
     */
    private void updateRanges() {
        int year = yearWheel.getValue();
        // Example: if the start month index is 2 (March) and the selected year is the start year,
        // months run from 3; in any other year they run from 1. The same applies to the end year
        // and 12.
        int minMonth = year == start.get(Calendar.YEAR) ? start.get(Calendar.MONTH) + 1 : 1;
        int maxMonth = year == end.get(Calendar.YEAR) ? end.get(Calendar.MONTH) + 1 : 12;
        monthWheel.setMinValue(minMonth);
        monthWheel.setMaxValue(maxMonth);
        int month = monthWheel.getValue();
        Calendar c = Calendar.getInstance();
        // Day 1 of the selected month, used only to ask how many days that month has, such as 29
        // for February in a leap year.
        c.set(year, month - 1, 1);
        // The start day applies only in the start month of the start year, and the end day only in
        // the end month of the end year.
        int minDay = year == start.get(Calendar.YEAR) && month == start.get(Calendar.MONTH) + 1 ? start.get(Calendar.DAY_OF_MONTH) : 1;
        int maxDay = year == end.get(Calendar.YEAR) && month == end.get(Calendar.MONTH) + 1
                ? end.get(Calendar.DAY_OF_MONTH) : c.getActualMaximum(Calendar.DAY_OF_MONTH);
        dayWheel.setMinValue(minDay);
        dayWheel.setMaxValue(maxDay);
    }

    /**
     * 当前选中的日期（只选年月时为当月1日）零点
     */
    public Date getSelectedDate() {
        Calendar calendar = Calendar.getInstance();
        // clear zeroes every field, so the result has no time of day and no leftover milliseconds.
        calendar.clear();
        // A hidden day wheel means YEAR_MONTH mode, so day 1 is used.
        int day = dayWheel.getVisibility() == View.VISIBLE ? dayWheel.getValue() : 1;
        calendar.set(yearWheel.getValue(), monthWheel.getValue() - 1, day);
        return calendar.getTime();
    }

    @Override
    protected void onSubmit(View submitView) {
        if (listener != null)
            listener.onTimeSelect(getSelectedDate(), submitView);
    }

    /**
     * Adds date settings to the shared PickerOptions; the fields are package-visible and set here
     * by the Builder.
     */
    public static class Options extends PickerOptions {
        Type type = Type.YEAR_MONTH_DAY;
        Calendar date, startDate, endDate;
        boolean cyclic;
        boolean dividerVisible = true;
        boolean showLabel;
    }

    public static class Builder {
        protected final Context context;
        protected final OnTimeSelectListener listener;
        protected final Options options = new Options();

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setType(Type type) {
            options.type = type;
            return this;
        }

        public Builder setDate(Calendar date) {
            options.date = date;
            return this;
        }

        public Builder setRangeDate(Calendar startDate, Calendar endDate) {
            options.startDate = startDate;
            options.endDate = endDate;
            return this;
        }

        public Builder setCyclic(boolean cyclic) {
            options.cyclic = cyclic;
            return this;
        }

        /**
         * 选中项上下的分割线
         */
        public Builder setDividerVisible(boolean visible) {
            options.dividerVisible = visible;
            return this;
        }

        /**
         * 数字后是否带"年""月""日"
         */
        public Builder setShowLabel(boolean showLabel) {
            options.showLabel = showLabel;
            return this;
        }

        /**
         * 取消按钮显示为"清除"
         */
        public Builder setClearable(boolean clearable) {
            // Passing false leaves the cancel text unchanged; it does not restore an earlier text.
            if (clearable)
                options.cancelText = "清除";
            return this;
        }

        public Builder setOnClearListener(OnClearListener listener) {
            options.clearListener = listener;
            return this;
        }

        public Builder setCancelListener(OnCancelListener listener) {
            options.cancelListener = listener;
            return this;
        }

        /**
         * Sets cancelable and outSideCancelable to the same value, whereas the options picker
         * builder sets them separately.
         */
        public Builder setCancelable(boolean cancelable) {
            options.cancelable = cancelable;
            options.outSideCancelable = cancelable;
            return this;
        }

        public TimePickerView build() {
            // Each call builds a new picker from the same Options object.
            return new TimePickerView(context, options, listener);
        }
    }

    /**
     * Adds nothing to Builder; it offers the same builder under a second name.
     */
    public static class TimePickerBuilder extends Builder {
        public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
            super(context, listener);
        }
    }
}
