/*
 * Extends the single-select menu with a bottom row holding two tap targets for a numeric min/max
 * range. Tapping a target asks the registered RangeEditView to open its editor at index 0 or 1,
 * and that view calls back onRangeConfirm with the typed strings. A valid, non-empty range is
 * shown in the row and reported to the listener as a ClickEvent whose value is "min,max". Taps do
 * nothing until setRangeEditView has been called. reset clears both the list choice and the range
 * text.
 */
package com.peldavik.base.ui.view.menu;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.math.BigInteger;

import com.peldavik.base.ui.toast.ToastUtils;
import com.peldavik.base.util.DensityUtil;
import com.peldavik.base.util.RegexValidators;
import com.peldavik.base.util.StringUtils;

/**
 * 单选菜单，底部多一行最小值/最大值输入；输入确认后作为一个选项回调，值为"min,max"
 */
public class SingleSelectWithEditMenuView extends SingleSelectMenuView implements RangeEditCallback {
    private TextView minInput, maxInput;
    /**
     * Null until setRangeEditView is called; taps on the inputs are ignored while it is null.
     */
    private RangeEditView rangeEditView;

    public SingleSelectWithEditMenuView(Context context, MenuData menuData, MenuItemSelectListener listener) {
        super(context, menuData, listener);
    }

    /**
     * 范围的显示文字：两端都有为"50-100万"，只有最小值为"50万以上"，只有最大值为"100万以下"，都没有为""
     */
    public static String formatRange(String min, String max, String unit) {
        if (StringUtils.isNotEmpty(min) && StringUtils.isNotEmpty(max))
            return min + "-" + max + unit;
        if (StringUtils.isNotEmpty(min))
            return min + unit + "以上";
        if (StringUtils.isNotEmpty(max))
            return max + unit + "以下";
        return "";
    }

    @Override
    protected void init() {
        // The range row is appended after whatever super.init adds, so it sits last in this
        // layout.
        super.init();
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        int padding = DensityUtil.dp2px(context, 14);
        row.setPadding(padding, 0, padding, 0);
        minInput = createInput("最低");
        maxInput = createInput("最高");
        // The inputs are ordinary TextViews, which are not editable; they only forward taps to the
        // external editor, with 0 for the minimum and 1 for the maximum.
        minInput.setOnClickListener(v -> openEditor(0));
        maxInput.setOnClickListener(v -> openEditor(1));
        TextView line = new TextView(context);
        line.setText(" - ");
        TextView label = new TextView(context);
        label.setText(menuData.getLabel());
        label.setPadding(padding / 2, 0, 0, 0);
        // Zero width with weight 1 splits the leftover width equally between the two inputs, while
        // the dash and the unit label keep their natural width.
        row.addView(minInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        row.addView(line);
        row.addView(maxInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        row.addView(label);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.dp2px(context, 45)));
    }

    private TextView createInput(String hint) {
        TextView input = new TextView(context);
        input.setHint(hint);
        input.setGravity(Gravity.CENTER);
        input.setBackgroundColor(Color.parseColor("#F5F5F5"));
        input.setPadding(0, DensityUtil.dp2px(context, 6), 0, DensityUtil.dp2px(context, 6));
        return input;
    }

    private void openEditor(int index) {
        if (rangeEditView != null)
            rangeEditView.openEditor(index);
    }

    public void setRangeEditView(RangeEditView rangeEditView) {
        this.rangeEditView = rangeEditView;
        // Registers this panel as the editor's callback so confirmed input comes back to
        // onRangeConfirm; the argument must be non-null, since it is dereferenced here.
        rangeEditView.setRangeEditListener(this);
    }

    /**
     * 两端都填时最小值须小于最大值；有效的范围作为选中项回调
     */
    @Override
    public void onRangeConfirm(String min, String max) {
        // Each side may be empty or all digits, and when both are given the minimum must be
        // strictly smaller. BigInteger lets long digit strings compare without overflow. Examples:
        // "100","50" fails, "50","50" fails, and "","50" passes.
        boolean valid = (StringUtils.isEmpty(min) || RegexValidators.isDigits(min))
                && (StringUtils.isEmpty(max) || RegexValidators.isDigits(max))
                && (StringUtils.isEmpty(min) || StringUtils.isEmpty(max) || new BigInteger(min).compareTo(new BigInteger(max)) < 0);
        if (!valid) {
            ToastUtils.show(context, null, "您输入的内容有误", Toast.LENGTH_SHORT);
            return;
        }
        // The text is updated before the empty check, so confirming with both sides empty just
        // clears the row and reports nothing.
        setRangeText(min, max);
        if (StringUtils.isEmpty(min) && StringUtils.isEmpty(max))
            return;
        setSelectValue(null);
        // Example: min "50", max "" and label "万" give the value "50," and the item name "50万以上".
        // The key and menu name come from menuData.
        ClickEvent clickEvent = new ClickEvent.ClickEventBuilder()
                .key(menuData.getKey())
                .menuName(menuData.getName())
                .value(min + "," + max)
                .itemName(formatRange(min, max, menuData.getLabel()))
                .build();
        if (listener != null)
            listener.onMenuItemSelect(clickEvent);
    }

    @Override
    public void clearRange() {
        // Empty strings clear both inputs, so their "最低"/"最高" hints show again.
        setRangeText("", "");
    }

    @Override
    public void setRangeText(String min, String max) {
        minInput.setText(min);
        maxInput.setText(max);
    }

    @Override
    public void reset() {
        // The superclass clears the list selection first, then the range row is cleared, so both
        // parts start empty.
        super.reset();
        clearRange();
    }
}
