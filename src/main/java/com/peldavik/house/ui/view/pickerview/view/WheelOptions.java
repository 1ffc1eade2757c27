/*
 * Drives up to three NumberPicker columns inside a given LinearLayout, each followed by a label.
 * setPicker stores the data and fills every column; in linked mode a change on one wheel refills
 * the columns to its right, starting each at position 0. fill hides a column that has no items,
 * and the other methods read that visibility to decide which wheels to set or report. Call
 * setLabels after setPicker, since a label shows only beside a wheel that is visible at that
 * moment.
 */
package com.peldavik.house.ui.view.pickerview.view;

import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 最多三列的滚轮选择
 *
 * <p>联动时第二列取第一列选中项下的列表，第三列取前两列选中项下的列表；不联动时三列各自独立。
 * 选项显示getPickerViewText()（有的话）或toString()。没有数据的列隐藏。</p>
 */
public class WheelOptions<T> {
    private final NumberPicker[] wheels = new NumberPicker[3];
    private final TextView[] labels = new TextView[3];
    private List<T> options1 = Collections.emptyList();
    private List<List<T>> options2;
    private List<List<List<T>>> options3;
    private List<T> flat2, flat3;
    private boolean linkage;

    public WheelOptions(LinearLayout container) {
        container.setOrientation(LinearLayout.HORIZONTAL);
        container.setGravity(Gravity.CENTER);
        for (int i = 0; i < 3; i++) {
            NumberPicker wheel = new NumberPicker(container.getContext());
            // Blocking focus on the picker's text field keeps it from being edited by keyboard, so
            // values change only by scrolling.
            wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            wheel.setWrapSelectorWheel(false);
            // A copy of the loop index, because the lambda needs an effectively final value.
            final int column = i;
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> onWheelChanged(column));
            container.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            TextView label = new TextView(container.getContext());
            label.setVisibility(TextView.GONE);
            container.addView(label);
            wheels[i] = wheel;
            labels[i] = label;
        }
    }

    static String textOf(Object item) {
        if (item == null)
            return "";
        try {
            // Found by reflection, so any item class with a public no-argument getPickerViewText
            // works; any exception, or a null return, falls back to toString.
            Method method = item.getClass().getMethod("getPickerViewText");
            Object text = method.invoke(item);
            if (text != null)
                return text.toString();
        } catch (Exception ignored) {
        }
        return item.toString();
    }

    private static void fill(NumberPicker wheel, List<?> items) {
        if (items == null || items.isEmpty()) {
            wheel.setVisibility(NumberPicker.GONE);
            return;
        }
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++)
            texts[i] = textOf(items.get(i));
        // Example: a wheel at 4 refilled with 3 items moves to min(4, 2) = 2.
        int value = Math.min(wheel.getValue(), texts.length - 1);
        // Displayed values are cleared before the range changes, so the old array is not checked
        // against the new range; the new array is set only once max matches its length.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(Math.max(0, value));
        wheel.setVisibility(NumberPicker.VISIBLE);
    }

    private List<T> column2() {
        if (!linkage)
            return flat2;
        // The wheel's value is clamped to the list: with 5 groups and wheel 0 at 7, group 4 is
        // used. A null or empty source makes fill hide the column.
        return options2 == null || options2.isEmpty() ? null : options2.get(Math.min(wheels[0].getValue(), options2.size() - 1));
    }

    private List<T> column3() {
        if (!linkage)
            return flat3;
        if (options3 == null || options3.isEmpty())
            return null;
        List<List<T>> group = options3.get(Math.min(wheels[0].getValue(), options3.size() - 1));
        return group == null || group.isEmpty() ? null : group.get(Math.min(wheels[1].getValue(), group.size() - 1));
    }

    private void onWheelChanged(int column) {
        if (!linkage)
            return;
        if (column == 0) {
            // Reset before fill, since fill keeps the old value when it fits; the dependent column
            // then starts at its first entry.
            wheels[1].setValue(0);
            fill(wheels[1], column2());
        }
        // A change in column 0 falls through here too, because column 2 depends on both wheels.
        if (column <= 1) {
            wheels[2].setValue(0);
            fill(wheels[2], column3());
        }
    }

    /**
     * 设置数据
     *
     * @param linkage 为true时options2、options3是按上一列分组的列表
     */
    @SuppressWarnings("unchecked")
    public void setPicker(List options1, List options2, List options3, boolean linkage) {
        this.linkage = linkage;
        this.options1 = options1 == null ? new ArrayList<>() : options1;
        if (linkage) {
            this.options2 = options2;
            this.options3 = options3;
        } else {
            // In unlinked mode the lists are used as given; linked lists from an earlier call stay
            // stored but unused.
            flat2 = options2;
            flat3 = options3;
        }
        fill(wheels[0], this.options1);
        fill(wheels[1], column2());
        fill(wheels[2], column3());
    }

    public void setCyclic(boolean cyclic) {
        setCyclic(cyclic, cyclic, cyclic);
    }

    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        wheels[0].setWrapSelectorWheel(cyclic1);
        wheels[1].setWrapSelectorWheel(cyclic2);
        wheels[2].setWrapSelectorWheel(cyclic3);
    }

    /**
     * 每列右侧的文字，如"年"、"月"
     */
    public void setLabels(List<String> texts) {
        for (int i = 0; i < 3; i++) {
            String text = texts != null && i < texts.size() ? texts.get(i) : null;
            labels[i].setText(text);
            // Visibility is read now, so a later setPicker that shows or hides a column does not
            // update its label.
            labels[i].setVisibility(text == null || text.isEmpty() || wheels[i].getVisibility() != NumberPicker.VISIBLE ? TextView.GONE : TextView.VISIBLE);
        }
    }

    public void setCurrentItems(int option1, int option2, int option3) {
        // Each column is refilled from the value just set on the column before it, so all three
        // positions can be given together in linked mode.
        if (wheels[0].getVisibility() == NumberPicker.VISIBLE)
            wheels[0].setValue(option1);
        fill(wheels[1], column2());
        if (wheels[1].getVisibility() == NumberPicker.VISIBLE)
            wheels[1].setValue(option2);
        fill(wheels[2], column3());
        if (wheels[2].getVisibility() == NumberPicker.VISIBLE)
            wheels[2].setValue(option3);
    }

    /**
     * 各列选中的位置，隐藏的列为0
     */
    public int[] getCurrentItems() {
        int[] items = new int[3];
        for (int i = 0; i < 3; i++)
            items[i] = wheels[i].getVisibility() == NumberPicker.VISIBLE ? wheels[i].getValue() : 0;
        return items;
    }

    public NumberPicker getWheel(int column) {
        return wheels[column];
    }
}
