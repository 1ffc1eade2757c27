/*
 * Extends the multi-select menu with a row for a numeric min-max range, inserted between the list
 * and the confirm button. The row's two text views are filled through setRangeText, the
 * RangeEditCallback method, and clicking either one asks the attached RangeEditView to open its
 * editor at index 0 or 1. On confirm, submit checks the range, shows a toast and stops if the
 * check fails, otherwise sends the selected items plus one item describing the range. reset clears
 * both the selections and the two inputs.
 */
package com.peldavik.base.ui.view.menu;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peldavik.base.ui.toast.ToastUtils;
import com.peldavik.base.util.DensityUtil;
import com.peldavik.base.util.RegexValidators;
import com.peldavik.base.util.StringUtils;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import v1.ResourceIds;

public class MultipleSelectWithEditMenuView extends MultipleSelectMenuView implements View.OnClickListener, RangeEditCallback {
    private TextView minInput, maxInput;
    private RangeEditView rangeEditView;

    public MultipleSelectWithEditMenuView(Context context, MenuData menuData, MenuCallback callback) {
        super(context, menuData, callback);
    }

    private void initEditViews(){
        View view = inflate(context, ResourceIds.LayoutRes.rangeEditMenu, null);
        minInput = (TextView)view.findViewById(ResourceIds.IdRes.minInput);
        minInput.setOnClickListener(this);
        maxInput = (TextView)view.findViewById(ResourceIds.IdRes.maxInput);
        maxInput.setOnClickListener(this);

        TextView textView = (TextView)view.findViewById(ResourceIds.IdRes.editHint);
        String hint = menuData.getEditHint();
        if(StringUtils.isNotEmpty(hint)){
            textView.setText(hint);
        }else{
            textView.setVisibility(GONE);
        }

        textView = (TextView)view.findViewById(ResourceIds.IdRes.label);
        textView.setText(menuData.getLabel());

        view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.dp2px(getContext(), 45)));
        // With the list at index 0 and the confirm button at index 1, inserting at 1 places the
        // range row between them.
        addView(view, 1);
    }

    private boolean isValidRange(String min, String max){

        // Leaving both ends empty is allowed and adds no range item on submit.
        if(StringUtils.isEmpty(min) && StringUtils.isEmpty(max)){
            return true;
        }

        // 只填写一端时，只需校验是否为数字
        if((StringUtils.isEmpty(min) || StringUtils.isEmpty(max))
                && RegexValidators.isDigits(min) && RegexValidators.isDigits(max)){
            return true;
        }

        if(RegexValidators.isDigits(min) && RegexValidators.isDigits(max)){
            // BigInteger handles digit strings of any length without overflow; the check is
            // strict, e.g. "10","20" passes while "20","10" and "10","10" fail.
            return new BigInteger(min).compareTo(new BigInteger(max)) < 0;
        }

        return false;
    }

    @Override
    protected void initView() {
        super.initView();
        initEditViews();
    }

    @Override
    protected void submit(){
        // The inputs exist here because initEditViews ran from initView during construction.
        String minValue = minInput.getText().toString();
        String maxValue = maxInput.getText().toString();

        if(!isValidRange(minValue, maxValue)){
            ToastUtils.show(
                    context,
                    context.getString(ResourceIds.StringRes.toastTitle),
                    "您输入的内容有误",
                    Toast.LENGTH_SHORT
            );
            return;
        }

        if(callback != null){
            Collection<MenuItem> menuItems = selectedItems.values();
            List<MenuItem> items = new ArrayList<>(menuItems);
            MenuItem item = buildRangeItem(minValue, maxValue);
            // The range item is null when both inputs are empty, and then only the selected items
            // are sent.
            if(item != null) {
                items.add(item);
            }
            result.setItems(items);
            callback.onResult(result);
        }
    }

    public MenuItem buildRangeItem(String min, String max){
        MenuItem item = new MenuItem();

        String value;
        // e.g. min "5" with empty max gives value "5,", empty min with max "10" gives ",10", and
        // both give name "5-10" plus the label and value "5,10".
        if(StringUtils.isNotEmpty(min) && StringUtils.isEmpty(max)){
            item.setName(min + menuData.getLabel() + "以上");
            value = min + ",";
        }else if(StringUtils.isEmpty(min) && StringUtils.isNotEmpty(max)){
            item.setName(max + menuData.getLabel() + "以下");
            value = "," + max;
        }else if(StringUtils.isNotEmpty(min) && StringUtils.isNotEmpty(max)){
            item.setName(min + "-" + max + menuData.getLabel());
            value = min + "," + max;
        }else{
            return null;
        }

        item.setValue(value);
        return item;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        if(view.getId() == ResourceIds.IdRes.minInput){
            // Clicks do nothing until setRangeEditView has attached an editor.
            if(rangeEditView == null){
                return;
            }

            rangeEditView.openEditor(0);
        }
        else if(view.getId() == ResourceIds.IdRes.maxInput){
            if(rangeEditView == null){
                return;
            }

            rangeEditView.openEditor(1);
        }
    }

    @Override
    public void clearRange() {

    }

    @Override
    public void setRangeText(String min, String max) {
        minInput.setText(min);
        maxInput.setText(max);
    }

    @Override
    public void reset() {
        super.reset();

        // super.reset clears the selections; the range inputs are emptied here.
        minInput.setText("");
        maxInput.setText("");
    }

    public void setRangeEditView(RangeEditView rangeEditView) {
        this.rangeEditView = rangeEditView;
        // Passes this view to the editor as its range edit listener.
        this.rangeEditView.setRangeEditListener(this);
    }
}
