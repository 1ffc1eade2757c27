/*
 * Collects a house area, a unit price and five picker choices, works out three taxes with
 * BigDecimal and opens TaxCalcResultActivity with them as strings. Each option row stores the
 * picked position in an index field and shows that option's label. calculate reads buyYearsIndex,
 * houseCountIndex and onlyHouseIndex to choose its rates. onClick is the single entry for all six
 * clickable views: the five rows open showPicker, and the submit button runs calculate. The view
 * is inflated once and kept in rootView, so indices and typed text last as long as the fragment
 * instance.
 */
package com.peldavik.house.index;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peldavik.base.ui.toast.ToastUtils;
import com.peldavik.base.ui.view.pickerview.OptionsPickerView;
import com.peldavik.base.util.StringUtils;
import com.peldavik.cordovaplugin.view.model.OptionItem;
import com.peldavik.house.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

@Instrumented
public class TaxCalcFragment extends Fragment implements View.OnClickListener {
    private static final String TAG = "MortgageCalcFragment";

    private View rootView;
    /**
     * Each index field is a position in its build...Options list, starts at 0 and also serves as
     * the picker's initial selection; here, 1 together with buyYearsIndex 2 makes gerenshui zero.
     */
    private int onlyHouseIndex;
    /**
     * 0, 1 or 2 from buildBuyYearsOptions; 0 is the only value that charges zengzhishui, and 2 is
     * needed for the gerenshui exemption.
     */
    private int buyYearsIndex;
    private int housePropertyIndex;
    private int collectTypeIndex;
    /**
     * 0 or 1 from buildHouseCountOptions; consulted only when the area is above 90, where 0 gives
     * the 1.5% qishui rate and 1 gives 2%.
     */
    private int houseCountIndex;
    private EditText houseAreaEdit;
    private EditText unitPriceEdit;
    private TextView buyYearsText;
    private TextView housePropertyText;
    private TextView collectTypeText;
    private TextView houseCountText;
    private TextView onlyHouseText;

    public static TaxCalcFragment newInstance() {
        return new TaxCalcFragment();
    }

    /**
     * Builds a non-cyclic picker titled title and preselected at index, which can be dismissed by
     * tapping outside; listener receives the chosen position when the user confirms.
     */
    private void showPicker(List<OptionItem> optionItems, OptionsPickerView.OnOptionsSelectListener listener, String title, int index) {
        OptionsPickerView optionsPickerView = new OptionsPickerView.Builder(getContext(), listener)
                .setCyclic(false, false, false)
                .setTitleText(title)
                .setCancelText(getString(R.string.cancel))
                .setSubmitText(getString(R.string.ok))
                .setOutSideCancelable(true)
                .setSelectOptions(index)
                .build();
        optionsPickerView.setPicker(optionItems);
        // When the picker is a Dialog, it is shown through VdsAgent so the analytics SDK sees it.
        if (!(optionsPickerView instanceof Dialog)) {
            optionsPickerView.show();
            return;
        }
        VdsAgent.showDialog(optionsPickerView);
    }

    /**
     * Looks up the inputs and labels and routes clicks of the five option rows and the submit
     * button to onClick. Resetting the indices to 0 points each at the first option of its list,
     * so before any pick the calculation behaves as if the first entry were chosen.
     */
    private void initViews() {
        houseAreaEdit = rootView.findViewById(R.id.house_area);
        unitPriceEdit = rootView.findViewById(R.id.unit_price);
        buyYearsText = rootView.findViewById(R.id.buy_years);
        housePropertyText = rootView.findViewById(R.id.house_property);
        collectTypeText = rootView.findViewById(R.id.collect_type);
        houseCountText = rootView.findViewById(R.id.house_count);
        onlyHouseText = rootView.findViewById(R.id.only_house);

        rootView.findViewById(R.id.buy_years_layout).setOnClickListener(this);
        rootView.findViewById(R.id.house_property_layout).setOnClickListener(this);
        rootView.findViewById(R.id.collect_type_layout).setOnClickListener(this);
        rootView.findViewById(R.id.house_count_layout).setOnClickListener(this);
        rootView.findViewById(R.id.only_house_layout).setOnClickListener(this);
        rootView.findViewById(R.id.submit_btn).setOnClickListener(this);

        buyYearsIndex = 0;
        housePropertyIndex = 0;
        collectTypeIndex = 0;
        houseCountIndex = 0;
        onlyHouseIndex = 0;
    }

    /***
     * @description：生成购置年限选项
     */
    private List<OptionItem> buildBuyYearsOptions() {
        // The list order fixes the meaning of buyYearsIndex: positions 0, 1 and 2 carry keys "0",
        // "1" and "2", and calculate tests the position, not the key.
        List<OptionItem> optionItems = new ArrayList<>();

        optionItems.add(new OptionItem.Builder().setText("2年以下").setKey("0").build());
        optionItems.add(new OptionItem.Builder().setText("2-5年").setKey("1").build());
        optionItems.add(new OptionItem.Builder().setText("5年及以上").setKey("2").build());


        return optionItems;
    }

    /***
     * @description：生成房产性质选项
     */
    private List<OptionItem> buildHousePropertyOptions() {
        // The listener in onClick rebuilds this list to read the label for the picked position, so
        // every call must return the same entries in the same order.
        List<OptionItem> optionItems = new ArrayList<>();

        optionItems.add(new OptionItem.Builder().setText("普通住宅").setKey("0").build());
        optionItems.add(new OptionItem.Builder().setText("非普通住宅").setKey("1").build());


        return optionItems;
    }

    /***
     * @description：生成计征方式选项
     */
    private List<OptionItem> buildCollectTypeOptions() {
        List<OptionItem> optionItems = new ArrayList<>();

        optionItems.add(new OptionItem.Builder().setText("总价").setKey("0").build());
        optionItems.add(new OptionItem.Builder().setText("差价").setKey("1").build());


        return optionItems;
    }

    /***
     * @description：生成家庭首套选项
     */
    private List<OptionItem> buildHouseCountOptions() {
        // Position 0 of this list is what houseCountIndex 0 refers to when calculate picks the
        // lower qishui rate above 90.
        List<OptionItem> optionItems = new ArrayList<>();

        optionItems.add(new OptionItem.Builder().setText("首套").setKey("0").build());
        optionItems.add(new OptionItem.Builder().setText("非首套").setKey("1").build());


        return optionItems;
    }

    /***
     * @description：生成唯一住房选项
     */
    private List<OptionItem> buildOnlyHouseOptions() {
        // Position 1 of this list is what onlyHouseIndex 1 refers to in calculate's gerenshui
        // exemption.
        List<OptionItem> optionItems = new ArrayList<>();

        optionItems.add(new OptionItem.Builder().setText("否").setKey("0").build());
        optionItems.add(new OptionItem.Builder().setText("是").setKey("1").build());


        return optionItems;
    }

    /***
     * @description：计算
     */
    private void calculate() {
        // Both fields are read trimmed. An empty field stops with a toast before any parsing; the
        // area is checked first, so only one toast appears.
        String houseArea = getHouseArea();
        if (StringUtils.isEmpty(houseArea)) {
            ToastUtils.show(getContext(), getString(R.string.icon_error), "请输入面积", Toast.LENGTH_SHORT);
            return;
        }

        String unitPrice = getUnitPrice();
        if (StringUtils.isEmpty(unitPrice)) {
            ToastUtils.show(getContext(), getString(R.string.icon_error), "请输入价格", Toast.LENGTH_SHORT);
            return;
        }

        // The total price is area × unit price, rounded half up to 2 decimals. For example, 89.5 ×
        // 20000 gives 1790000.00. Text that is not numeric stops the calculation with a toast.
        BigDecimal zongjia;
        try {
            zongjia = new BigDecimal(houseArea).multiply(new BigDecimal(unitPrice)).setScale(2, BigDecimal.ROUND_HALF_UP);
        } catch (NumberFormatException e) {
            ToastUtils.show(getContext(), getString(R.string.icon_error), "请输入正确的数字", Toast.LENGTH_SHORT);
            return;
        }

        //契税
        BigDecimal qishui;
        // The threshold compares the area text parsed as a double and is inclusive, so 90 takes
        // 1%. Above 90, houseCountIndex picks the rate: area 100 at 20000 gives 2000000.00, so
        // qishui is 30000.00 with houseCountIndex 0 and 40000.00 otherwise. Each tax is rounded
        // half up to 2 decimals on its own.
        if (Double.valueOf(houseArea) <= 90) {
            qishui = zongjia.multiply(new BigDecimal("0.01")).setScale(2, BigDecimal.ROUND_HALF_UP);
        } else {
            if (houseCountIndex == 0) {
                qishui = zongjia.multiply(new BigDecimal("0.015")).setScale(2, BigDecimal.ROUND_HALF_UP);
            } else {
                qishui = zongjia.multiply(new BigDecimal("0.02")).setScale(2, BigDecimal.ROUND_HALF_UP);
            }
        }

        String qishuiStr = qishui.toString();

        //增值税
        BigDecimal zengzhishui;
        String zengzhishuiStr;
        // Only buyYearsIndex 0 is charged, at 5.6%: 2000000.00 gives 112000.00. Positions 1 and 2
        // send the label text instead of a number, while a zero BigDecimal keeps the later sum
        // valid.
        if (buyYearsIndex == 0) {
            zengzhishui = zongjia.multiply(new BigDecimal("0.056")).setScale(2, BigDecimal.ROUND_HALF_UP);
            zengzhishuiStr = zengzhishui.toString();
        } else {
            zengzhishui = new BigDecimal("0");
            zengzhishuiStr = "免征";
        }

        //个人所得税
        BigDecimal gerenshui;
        String gerenshuiStr;
        // Exempt only when buyYearsIndex is 2 and onlyHouseIndex is 1; every other combination
        // pays 1%, e.g. 20000.00 on 2000000.00.
        if (buyYearsIndex==2&&onlyHouseIndex==1){
            gerenshui = new BigDecimal("0");
            gerenshuiStr = "免征";
        }else{
            gerenshui = zongjia.multiply(new BigDecimal("0.01")).setScale(2, BigDecimal.ROUND_HALF_UP);
            gerenshuiStr = gerenshui.toString();
        }


        // All values travel as strings, so the result screen can show the exemption label in place
        // of a number. gerenshui is sent under the key "gerensuode", which TaxCalcResultActivity
        // reads back under the same key.
        Intent intent = new Intent(getContext(), TaxCalcResultActivity.class);
        intent.putExtra("qishui", qishuiStr);
        intent.putExtra("zengzhishui", zengzhishuiStr);
        intent.putExtra("gerensuode", gerenshuiStr);
        // The total adds the three already rounded parts, so the examples above give 30000.00 +
        // 112000.00 + 20000.00 = 162000.00; an exempt tax adds 0.
        intent.putExtra("totalTax", qishui.add(zengzhishui).add(gerenshui).setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        startActivity(intent);

    }

    /***
     * @description：获取单价
     */
    private String getUnitPrice() {
        return unitPriceEdit.getText().toString().trim();
    }

    /***
     * @description：获取面积
     */
    private String getHouseArea() {
        return houseAreaEdit.getText().toString().trim();
    }

    /***
     * @description：隐藏键盘
     */
    private void hideKeyboard() {
        // Hides the soft keyboard only when a view in the activity has focus, since its window
        // token is needed; onClick calls this before a picker or the result page appears.
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(getContext().INPUT_METHOD_SERVICE);
        View currentFocus = getActivity().getCurrentFocus();
        if (currentFocus != null) {
            inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Instrumented
    @Override
    public void onClick(View v) {
        // Reports the click to the analytics SDK first. Each option row prepares its list, a
        // listener that stores the picked position and label, a title and the current index as
        // preselection. The submit button and unknown ids return early, so showPicker runs only
        // for the five rows.
        VdsAgent.onClick(this,v);
        hideKeyboard();
        List<OptionItem> optionItems;
        OptionsPickerView.OnOptionsSelectListener listener;
        String title;
        int index;
        switch (v.getId()) {
            case R.id.buy_years_layout:
                optionItems = buildBuyYearsOptions();
                // Only option1 is read because the picker holds a single list. The list is rebuilt
                // to fetch the label, which relies on the build method returning the same order as
                // the list shown.
                listener = (option1, option2, option3, v1) -> {
                    buyYearsIndex = option1;
                    buyYearsText.setText(buildBuyYearsOptions().get(option1).getText());
                };
                title = "购置年限";
                index = buyYearsIndex;
                break;
            case R.id.house_property_layout:
                optionItems = buildHousePropertyOptions();
                listener = (option1, option2, option3, v1) -> {
                    housePropertyIndex = option1;
                    housePropertyText.setText(buildHousePropertyOptions().get(option1).getText());
                };
                title = "房产性质";
                index = housePropertyIndex;
                break;
            case R.id.collect_type_layout:
                optionItems = buildCollectTypeOptions();
                listener = (option1, option2, option3, v1) -> {
                    collectTypeIndex = option1;
                    collectTypeText.setText(buildCollectTypeOptions().get(option1).getText());
                };
                title = "计征方式";
                index = collectTypeIndex;
                break;
            case R.id.house_count_layout:
                optionItems = buildHouseCountOptions();
                listener = (option1, option2, option3, v1) -> {
                    houseCountIndex = option1;
                    houseCountText.setText(buildHouseCountOptions().get(option1).getText());
                };
                title = "家庭首套";
                index = houseCountIndex;
                break;
            case R.id.only_house_layout:
                optionItems = buildOnlyHouseOptions();
                listener = (option1, option2, option3, v1) -> {
                    onlyHouseIndex = option1;
                    onlyHouseText.setText(buildOnlyHouseOptions().get(option1).getText());
                };
                title = "唯一住房";
                index = onlyHouseIndex;
                break;
            case R.id.submit_btn:
                calculate();
                return;
            default:
                return;
        }

        showPicker(optionItems, listener, title, index);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated and initialised only once per fragment instance. Later calls return the same
        // view, so picks and typed values survive view recreation and initViews does not reset the
        // indices.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_tax_calc, null);
            initViews();
        }
        return rootView;
    }

    /**
     * Each lifecycle and visibility hook calls super first, then forwards the event to VdsAgent so
     * the analytics SDK can track the page.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        VdsAgent.onFragmentHiddenChanged(this,hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        VdsAgent.onFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        VdsAgent.onFragmentResume(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this,isVisibleToUser);
    }
}
