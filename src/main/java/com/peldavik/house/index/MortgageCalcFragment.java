/*
 * Collects mortgage inputs on one form and launches MortgageCalcResultActivity with the loan
 * amount, term, rate and repayment type as intent extras. onCreateView inflates the layout once,
 * wires the click handlers in initViews and starts loadConfig, which fetches a JSON config of
 * percent, term and rate options and applies its defaults on the main thread. Each clickable row
 * opens an OptionsPickerView; the chosen row is stored in one of the index fields and its text is
 * shown, and a change of mortgage type or calc type switches which input rows are visible. submit
 * reads those index fields, scales amounts given in units of ten thousand to whole-unit ints and
 * starts the result screen. Until the config arrives, submit and the config-backed pickers do
 * nothing.
 */
package com.peldavik.house.index;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peldavik.base.ui.toast.ToastUtils;
import com.peldavik.base.ui.view.pickerview.OptionsPickerView;
import com.peldavik.base.util.StringUtils;
import com.peldavik.cordovaplugin.view.model.OptionItem;
import com.peldavik.house.R;
import com.peldavik.house.data.model.MortgageConfig;
import com.peldavik.house.version.api.ConfigService;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

@Instrumented
public class MortgageCalcFragment extends Fragment implements View.OnClickListener {

    private static final String TAG = "MortgageCalcFragment";
    private View rootView;
    /**
     * Stays null until loadConfig succeeds; submit and the percent, term and rate pickers return
     * early while it is null, and the rate, term and percent getters dereference it.
     */
    private MortgageConfig config = null;

    public static MortgageCalcFragment newInstance() {
        return new MortgageCalcFragment();
    }

    /**
     * Maps the picked option to mortgageTypeIndex by its key: "gjj" gives 1, "group" gives 2, and
     * anything else gives 0, so "business" at position 0 gives 0. The label is updated even when
     * the type is unchanged, but the layout is rebuilt only on a real change, because
     * updateFormLayout also resets the calc type to house price and would discard the user's
     * calc-type choice.
     */
    private void onMortgageTypeSelected(int select) {
        OptionItem item = buildMortgageTypeOptions().get(select);
        String key = item.getKey();
        // An option with an empty key leaves the selection untouched; all three built-in options
        // carry a key.
        if (StringUtils.isEmpty(key)) {
            return;
        }
        final int previous = mortgageTypeIndex;
        mortgageTypeView.setText(item.getText());
        mortgageTypeIndex = key.equals("gjj") ? 1 : key.equals("group") ? 2 : 0;
        if (previous == mortgageTypeIndex) {
            return;
        }
        updateFormLayout();
    }

    /**
     * Builds a non-cyclic single-column picker with the given title and row select preselected,
     * and hands the confirmed row index to optionsSelectListener; tapping outside dismisses it.
     */
    private void showOptionPicker(List<OptionItem> options, OptionsPickerView.OnOptionsSelectListener optionsSelectListener, String subTitle, int select) {
        OptionsPickerView pickerView = new OptionsPickerView.Builder(getContext(), optionsSelectListener)
                .setCyclic(false, false, false)
                .setTitleText(subTitle)
                .setCancelText(getString(R.string.cancel))
                .setSubmitText(getString(R.string.ok))
                .setOutSideCancelable(true)
                .setSelectOptions(select)
                .build();
        pickerView.setPicker(options);
        // A picker that is a Dialog is shown through VdsAgent.showDialog, any other picker through
        // its own show().
        if (pickerView instanceof Dialog) {
            VdsAgent.showDialog(pickerView);
        } else {
            pickerView.show();
        }
    }

    /**
     * Must run after rootView is inflated: it caches every input and display view, routes all row
     * clicks and the submit button to onClick, and then starts in the first mortgage type with the
     * house-price form through updateFormLayout. Config-dependent labels keep their layout text
     * until applyConfig fills them.
     */
    private void initViews() {
        mortgageTypeView = (TextView) rootView.findViewById(R.id.mortgage_type);
        calcTypeView = (TextView) rootView.findViewById(R.id.calc_type);
        mortgageNumInput = (EditText) rootView.findViewById(R.id.mortgage_num);
        businessMortgageNumInput = (EditText) rootView.findViewById(R.id.business_mortgage_num);
        gjjMortgageNumInput = (EditText) rootView.findViewById(R.id.gjj_mortgage_num);
        housePriceInput = (EditText) rootView.findViewById(R.id.house_price);
        mortgagePercentView = (TextView) rootView.findViewById(R.id.mortgage_percent);
        mortgageLengthView = (TextView) rootView.findViewById(R.id.mortgage_length);
        businessRateView = (TextView) rootView.findViewById(R.id.business_rate);
        businessRateNumView = (TextView) rootView.findViewById(R.id.business_rate_num);
        gjjRateView = (TextView) rootView.findViewById(R.id.gjj_rate);
        gjjRateNumView = (TextView) rootView.findViewById(R.id.gjj_rate_num);
        repayTypeView = (TextView) rootView.findViewById(R.id.repay_type);
        rootView.findViewById(R.id.mortgage_type_layout).setOnClickListener(this);
        rootView.findViewById(R.id.calc_type_layout).setOnClickListener(this);
        rootView.findViewById(R.id.mortgage_percent_layout).setOnClickListener(this);
        rootView.findViewById(R.id.mortgage_length_layout).setOnClickListener(this);
        rootView.findViewById(R.id.business_rate_layout).setOnClickListener(this);
        rootView.findViewById(R.id.gjj_rate_layout).setOnClickListener(this);
        rootView.findViewById(R.id.repay_type_layout).setOnClickListener(this);
        rootView.findViewById(R.id.submit_btn).setOnClickListener(this);
        mortgageTypeIndex = 0;
        updateFormLayout();


    }

    private TextView mortgageTypeView;
    private TextView calcTypeView;
    private EditText housePriceInput;
    private EditText mortgageNumInput;
    private EditText businessMortgageNumInput;
    private EditText gjjMortgageNumInput;
    private TextView mortgagePercentView;
    private TextView mortgageLengthView;
    private TextView businessRateView;
    private TextView businessRateNumView;
    private TextView gjjRateView;
    private TextView gjjRateNumView;
    private TextView repayTypeView;
    /**
     * 0 for the "business" option, 1 for "gjj", 2 for "group"; it selects both the visible rows in
     * updateFormLayout and the branch taken in submit.
     */
    private int mortgageTypeIndex;
    /**
     * 0 derives the loan from house price times percent, 1 takes the typed loan total directly;
     * group mode ignores it.
     */
    private int calcTypeIndex;
    /**
     * The index fields hold the row currently chosen in each config-backed picker and are what
     * submit reads; the matching Select fields keep the config's default rows as set in
     * applyConfig.
     */
    private int mortgagePercentIndex;
    private int mortgagePercentSelect;
    private int mortgageLengthIndex;
    private int mortgageLengthSelect;
    private int businessRateIndex;
    private int businessRateSelect;
    private int gjjRateIndex;
    private int gjjRateSelect;
    /**
     * Row index from the repayment picker, passed on as the "repayType" extra; the result screen
     * treats 0 as equal monthly payments and any other value as decreasing payments.
     */
    private int repayType;

    /**
     * Key "house" gives 0 and any other non-empty key gives 1; as with the mortgage type, the rows
     * are toggled only when the value actually changes.
     */
    private void onCalcTypeSelected(int select) {
        OptionItem item = buildCalcTypeOptions().get(select);
        String key = item.getKey();
        if (StringUtils.isEmpty(key)) {
            return;
        }
        final int previous = calcTypeIndex;
        calcTypeView.setText(item.getText());
        calcTypeIndex = key.equals("house") ? 0 : 1;
        if (previous == calcTypeIndex) {
            return;
        }
        updateCalcTypeLayout();
    }

    /**
     * Stores the config and moves each picker to the config's default row, setting both the
     * current index and the default to it and showing the row's text. For the two rates the option
     * key is shown as well, because the key is the annual percentage that getBusinessRate and
     * getGjjRate parse. A null config leaves the fragment unconfigured.
     */
    private void applyConfig(MortgageConfig config) {
        if (config == null) {
            return;
        }
        this.config = config;
        mortgagePercentSelect = this.config.getMortgage_percent_select();
        mortgagePercentIndex = mortgagePercentSelect;
        OptionItem item = this.config.getMortgage_percent().get(mortgagePercentIndex);
        mortgagePercentView.setText(item.getText());
        mortgageLengthSelect = this.config.getMortgage_length_select();
        mortgageLengthIndex = mortgageLengthSelect;
        item = this.config.getMortgage_length().get(mortgageLengthSelect);
        mortgageLengthView.setText(item.getText());
        businessRateSelect = this.config.getBusiness_rate_select();
        businessRateIndex = businessRateSelect;
        item = this.config.getBusiness_rate().get(businessRateIndex);
        businessRateView.setText(item.getText());
        businessRateNumView.setText(item.getKey());
        gjjRateSelect = this.config.getGjj_rate_select();
        gjjRateIndex = gjjRateSelect;
        item = this.config.getGjj_rate().get(this.config.getGjj_rate_select());
        gjjRateView.setText(item.getText());
        gjjRateNumView.setText(item.getKey());
    }

    /**
     * The JSON string is parsed into MortgageConfig inside map, which comes before observeOn, so
     * parsing runs on whatever thread the service emits on; only applyConfig, which touches views,
     * is moved to the main thread. On failure a log line is the only effect and config stays null.
     */
    private void loadConfig() {
        ConfigService.getInstance()
                .getConfig("/config/mortgage_calc.json")
                .map(s -> (MortgageConfig) JSON.parseObject(s, MortgageConfig.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mortgageConfig -> {
                    applyConfig(mortgageConfig);
                }, throwable -> {
                    Log.e(TAG, "getConfig error ");
                });
    }

    /**
     * Only updates the current index and its label; mortgagePercentSelect keeps the default that
     * was loaded.
     */
    private void onPercentSelected(int select) {
        this.mortgagePercentIndex = select;
        OptionItem item = config.getMortgage_percent().get(select);
        mortgagePercentView.setText(item.getText());
    }

    /**
     * Validates the inputs for the current mortgage type and starts the result screen. Typed
     * amounts are in units of ten thousand and are scaled to whole units, truncated by the int
     * cast: in house mode a price of 150 with percent key 0.6 gives about 150 × 10000 × 0.6 =
     * 900000, and in loan mode 85.5 gives 855000. A zero term or rate, which the getters also
     * return when a key fails to parse, ends the method without starting anything, so the result
     * screen always gets a non-zero term and rate from here. Errors from Double.parseDouble
     * propagate to onClick, which shows a toast.
     */
    private void submit() {
        if (config == null) {
            return;
        }
        Intent intent = new Intent(getContext(), MortgageCalcResultActivity.class);
        // amounts are entered in units of ten thousand
        if (mortgageTypeIndex == 0) {
            int loan;
            // In house mode the loan is the price times the chosen loan percentage; in loan mode
            // the typed total is used as it is.
            if (calcTypeIndex == 0) {
                String housePriceText = getHousePriceText();
                if (StringUtils.isEmpty(housePriceText)) {
                    ToastUtils.show(getContext(), getString(R.string.icon_error), "请输入房屋总价", Toast.LENGTH_SHORT);
                    return;
                }
                double housePrice = Double.parseDouble(housePriceText);
                double mortgagePercent = getMortgagePercent();
                loan = (int) (housePrice * 10000 * mortgagePercent);
            } else {
                String mortgageNumText = getMortgageNumText();
                if (StringUtils.isEmpty(mortgageNumText)) {
                    ToastUtils.show(getContext(), getString(R.string.icon_error), "请输入贷款总额", Toast.LENGTH_SHORT);
                    return;
                }
                loan = (int) (Double.parseDouble(mortgageNumText) * 10000);
            }
            // Extra keys must match what readIntentAndCalculate reads for a single loan: "loan",
            // "month", "rate" and "repayType".
            intent.putExtra("loan", (int) (loan));
            int months = getMortgageMonths();
            if (months == 0) {
                return;
            }
            intent.putExtra("month", (int) (months));
            double businessRate = getBusinessRate();
            if (businessRate == 0.0) {
                return;
            }
            intent.putExtra("rate", (double) businessRate);
            intent.putExtra("repayType", repayType);
            startActivity(intent);
            return;
        }

        // Same flow as the business branch, except the rate comes from the gjj rate picker; it is
        // still sent under "rate", so the result screen handles both single-loan types the same
        // way.
        if (mortgageTypeIndex == 1) {
            int loan;
            if (calcTypeIndex == 0) {
                String housePriceText = getHousePriceText();
                if (StringUtils.isEmpty(housePriceText)) {
                    ToastUtils.show(getContext(), getString(R.string.icon_error), "请输入房屋总价", Toast.LENGTH_SHORT);
                    return;
                }
                double housePrice = Double.parseDouble(housePriceText);
                double mortgagePercent = getMortgagePercent();
                loan = (int) (housePrice * 10000 * mortgagePercent);
            } else {
                String mortgageNumText = getMortgageNumText();
                if (StringUtils.isEmpty(mortgageNumText)) {
                    ToastUtils.show(getContext(), getString(R.string.icon_error), "请输入贷款总额", Toast.LENGTH_SHORT);
                    return;

                }
                loan = (int) (Double.parseDouble(mortgageNumText) * 10000);
            }
            intent.putExtra("loan", (int) (loan));
            int months = getMortgageMonths();
            if (months == 0) {
                return;
            }
            intent.putExtra("month", (int) (months));
            double gjjRate = getGjjRate();
            if (gjjRate == 0.0) {
                return;
            }
            intent.putExtra("rate", (double) gjjRate);
            intent.putExtra("repayType", repayType);
            startActivity(intent);
            return;
        }

        // Group mode ignores calc type and percent: both amounts are required and scaled
        // separately, so 60 and 40 give 600000 and 400000, and each part keeps its own rate;
        // "isGroup" switches the result screen to its combined calculations.
        if (mortgageTypeIndex == 2) {
            String businessLoanText = businessMortgageNumInput.getText().toString().trim();
            if (StringUtils.isEmpty(businessLoanText)) {
                return;
            }
            double businessLoan = Double.parseDouble(businessLoanText);
            intent.putExtra("businessLoan", (int) (businessLoan * 10000));
            String gjjLoanText = gjjMortgageNumInput.getText().toString().trim();
            if (StringUtils.isEmpty(gjjLoanText)) {
                return;
            }
            double gjjLoan = Double.parseDouble(gjjLoanText);
            intent.putExtra("gjjLoan", (int) (gjjLoan * 10000));
            int months = getMortgageMonths();
            if (months == 0) {
                return;
            }
            intent.putExtra("month", (int) (months));
            double businessRate = getBusinessRate();
            if (businessRate == 0.0) {
                return;
            }
            intent.putExtra("businessRate", (double) businessRate);
            double gjjRate = getGjjRate();
            if (gjjRate == 0.0) {
                return;
            }
            intent.putExtra("gjjRate", (double) gjjRate);
            intent.putExtra("repayType", repayType);
            intent.putExtra("isGroup", true);
            startActivity(intent);
            return;
        }

    }

    /**
     * getMortgageMonths parses the chosen row's key as the number of months, so a term option's
     * key has to be an integer string.
     */
    private void onLengthSelected(int select) {
        this.mortgageLengthIndex = select;
        OptionItem item = config.getMortgage_length().get(select);
        mortgageLengthView.setText(item.getText());
    }

    @NonNull
    private String getMortgageNumText() {
        return mortgageNumInput.getText().toString().trim();
    }

    /**
     * Shows the row's key beside its label; that is the same value getBusinessRate later parses.
     */
    private void onBusinessRateSelected(int select) {
        this.businessRateIndex = select;
        OptionItem item = config.getBusiness_rate().get(select);
        businessRateView.setText(item.getText());
        businessRateNumView.setText(item.getKey());
    }

    @NonNull
    private String getHousePriceText() {
        return housePriceInput.getText().toString().trim();
    }

    /**
     * Shows the row's key beside its label; that is the same value getGjjRate later parses.
     */
    private void onGjjRateSelected(int select) {
        this.gjjRateIndex = select;
        OptionItem item = config.getGjj_rate().get(select);
        gjjRateView.setText(item.getText());
        gjjRateNumView.setText(item.getKey());
    }

    /**
     * Parses the key of the current gjj rate row as an annual percentage; an unparsable key yields
     * 0.0, which submit treats as no rate. It needs a non-null config, which submit checks first.
     */
    private double getGjjRate() {
        double k = 0.0;
        try {
            k = Double.parseDouble(config.getGjj_rate().get(gjjRateIndex).getKey());
        } catch (NumberFormatException e) {
        }
        return k;
    }


    /**
     * The row position itself becomes repayType, so the order in buildRepayTypeOptions fixes which
     * value the result screen receives.
     */
    private void onRepayTypeSelected(int select) {
        OptionItem item = buildRepayTypeOptions().get(select);
        repayTypeView.setText(item.getText());
        this.repayType = select;
    }

    /**
     * Parses the key of the current business rate row as an annual percentage, giving 0.0 for an
     * unparsable key, which submit rejects.
     */
    private double getBusinessRate() {
        double k = 0.0;
        try {
            k = Double.parseDouble(config.getBusiness_rate().get(businessRateIndex).getKey());
        } catch (NumberFormatException e) {
        }
        return k;
    }

    /**
     * The term is the integer key of the chosen length row, so "360" gives 360 months; a key that
     * is not an integer string, such as "30.0", fails parseInt and gives 0, which submit rejects.
     */
    private int getMortgageMonths() {
        int k = 0;
        try {
            k = Integer.parseInt(config.getMortgage_length().get(mortgageLengthIndex).getKey());
        } catch (NumberFormatException e) {
        }
        return k;
    }

    /**
     * Unlike the other getters, it falls back to 0.3 instead of 0 and catches every exception, so
     * a bad percent row never blocks submit; a key of 0.7 means 70% of the house price is
     * borrowed.
     */
    private double getMortgagePercent() {
        double k = 0.3;
        try {
            k = Double.parseDouble(config.getMortgage_percent().get(mortgagePercentIndex).getKey());
        } catch (Exception e) {
        }
        return k;
    }

    /**
     * Resets the calc type to its first option (house price) and then shows the rows for
     * mortgageTypeIndex. Single-loan types show house price, calc type and percent plus only their
     * own rate rows, while group shows both amount inputs and both rate rows and hides house
     * price, calc type and percent. The reset keeps calcTypeIndex consistent with the house-price
     * row being visible; a mortgageTypeIndex outside 0 to 2 leaves visibility as it was.
     */
    private void updateFormLayout() {
        calcTypeIndex = 0;
        calcTypeView.setText(buildCalcTypeOptions().get(0).getText());
        switch (mortgageTypeIndex) {
            case 0:
                rootView.findViewById(R.id.house_price_layout).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.mortgage_num_layout).setVisibility(View.GONE);
                rootView.findViewById(R.id.business_mortgage_num_layout).setVisibility(View.GONE);
                rootView.findViewById(R.id.gjj_mortgage_num_layout).setVisibility(View.GONE);
                rootView.findViewById(R.id.calc_type_layout).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.business_rate_layout).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.business_rate_num_layout).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.gjj_rate_layout).setVisibility(View.GONE);
                rootView.findViewById(R.id.gjj_rate_num_layout).setVisibility(View.GONE);
                rootView.findViewById(R.id.mortgage_percent_layout).setVisibility(View.VISIBLE);
                break;
            case 1:
                rootView.findViewById(R.id.house_price_layout).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.mortgage_num_layout).setVisibility(View.GONE);
                rootView.findViewById(R.id.business_mortgage_num_layout).setVisibility(View.GONE);
                rootView.findViewById(R.id.gjj_mortgage_num_layout).setVisibility(View.GONE);
                rootView.findViewById(R.id.calc_type_layout).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.business_rate_layout).setVisibility(View.GONE);
                rootView.findViewById(R.id.business_rate_num_layout).setVisibility(View.GONE);
                rootView.findViewById(R.id.gjj_rate_layout).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.gjj_rate_num_layout).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.mortgage_percent_layout).setVisibility(View.VISIBLE);
                break;
            case 2:
                rootView.findViewById(R.id.house_price_layout).setVisibility(View.GONE);
                rootView.findViewById(R.id.mortgage_num_layout).setVisibility(View.GONE);
                rootView.findViewById(R.id.business_mortgage_num_layout).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.gjj_mortgage_num_layout).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.calc_type_layout).setVisibility(View.GONE);
                rootView.findViewById(R.id.business_rate_layout).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.business_rate_num_layout).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.gjj_rate_layout).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.gjj_rate_num_layout).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.mortgage_percent_layout).setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Toggles between the house-price input with its percent row (0) and the loan-total input (1);
     * it is reached only from the calc-type row, which is hidden in group mode.
     */
    private void updateCalcTypeLayout() {
        switch (calcTypeIndex) {
            case 0:
                rootView.findViewById(R.id.house_price_layout).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.mortgage_num_layout).setVisibility(View.GONE);
                rootView.findViewById(R.id.mortgage_percent_layout).setVisibility(View.VISIBLE);
                break;
            case 1:
                rootView.findViewById(R.id.house_price_layout).setVisibility(View.GONE);
                rootView.findViewById(R.id.mortgage_num_layout).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.mortgage_percent_layout).setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Built fresh on each call; the selection handlers rebuild the same list to look up the picked
     * row by position, so the order here defines the index each option maps to.
     */
    private List<OptionItem> buildMortgageTypeOptions() {
        List<OptionItem> options = new ArrayList<>();
        options.add(new OptionItem.Builder().setText("商业").setKey("business").build());
        options.add(new OptionItem.Builder().setText("公积金").setKey("gjj").build());
        options.add(new OptionItem.Builder().setText("组合").setKey("group").build());
        return options;
    }

    private List<OptionItem> buildCalcTypeOptions() {
        List<OptionItem> options = new ArrayList<>();
        options.add(new OptionItem.Builder().setText("按房屋总价计算").setKey("house").build());
        options.add(new OptionItem.Builder().setText("按贷款总额计算").setKey("mortgage").build());
        return options;
    }

    /**
     * Order matters: the row index is stored as repayType, and the result screen sends 0 to its
     * equal-payment branch.
     */
    private List<OptionItem> buildRepayTypeOptions() {
        List<OptionItem> options = new ArrayList<>();
        options.add(new OptionItem.Builder().setText("等额本息").setKey("benxi").build());
        options.add(new OptionItem.Builder().setText("等额本金").setKey("benjin").build());
        return options;
    }

    /**
     * Hides the soft keyboard for whichever view has focus in the host activity, so it does not
     * cover the picker, and does nothing when no view is focused. getActivity() is dereferenced,
     * so the fragment has to be attached.
     */
    private void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Every click is first reported to VdsAgent and the keyboard is hidden. The button then
     * submits, while a row picks its options, title and current index and opens a picker whose
     * listener forwards the first-column index to the matching handler. Config-backed rows do
     * nothing until the config has loaded.
     */
    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        hideKeyboard();
        List<OptionItem> options;
        String title;
        OptionsPickerView.OnOptionsSelectListener listener;
        int select;
        switch (v.getId()) {
            case R.id.mortgage_type_layout:
                options = buildMortgageTypeOptions();
                listener = (options1, option2, options3, v1) -> onMortgageTypeSelected(options1);
                title = "贷款类别";
                select = mortgageTypeIndex;
                break;
            case R.id.calc_type_layout:
                options = buildCalcTypeOptions();
                listener = (options1, option2, options3, v1) -> onCalcTypeSelected(options1);
                title = "计算方式";
                select = calcTypeIndex;
                break;
            case R.id.mortgage_percent_layout:
                if (config == null) {
                    return;
                }
                options = config.getMortgage_percent();
                listener = (options1, option2, options3, v1) -> onPercentSelected(options1);
                title = "贷款比例";
                select = mortgagePercentIndex;
                break;
            case R.id.mortgage_length_layout:
                if (config == null) {
                    return;
                }
                options = config.getMortgage_length();
                listener = (options1, option2, options3, v1) -> onLengthSelected(options1);
                title = "贷款期限";
                select = mortgageLengthIndex;
                break;
            case R.id.business_rate_layout:
                if (config == null) {
                    return;
                }
                options = config.getBusiness_rate();
                listener = (options1, option2, options3, v1) -> onBusinessRateSelected(options1);
                title = "商贷利率";
                select = businessRateIndex;
                break;
            case R.id.gjj_rate_layout:
                if (config == null) {
                    return;
                }
                options = config.getGjj_rate();
                listener = (options1, option2, options3, v1) -> onGjjRateSelected(options1);
                title = "公积金利率";
                select = gjjRateIndex;
                break;
            case R.id.repay_type_layout:
                options = buildRepayTypeOptions();
                listener = (param1, option2, options3, v1) -> onRepayTypeSelected(param1);
                title = "还款方式";
                select = repayType;
                break;
            case R.id.submit_btn:
                // A NumberFormatException here comes from parsing a typed amount such as "12..5";
                // the rate and term getters catch their own parse errors.
                try {
                    submit();
                } catch (NumberFormatException e) {
                    ToastUtils.show(getContext(), getString(R.string.icon_error), "请输入正确的金额", Toast.LENGTH_SHORT);
                }
                return;
            default:
                return;
        }
        showOptionPicker(options, listener, title, select);
    }

    /**
     * Inflates and initialises only on the first call; later calls return the cached rootView, so
     * initViews and loadConfig run once per fragment instance and typed values stay in the same
     * views.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_mortgage_calc, null);
            initViews();
            loadConfig();
        }
        return rootView;
    }

    /**
     * Each of these lifecycle overrides keeps the superclass behaviour and also reports the event
     * to VdsAgent.
     */
    @Override public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        VdsAgent.onFragmentHiddenChanged(this, hidden);
    }

    @Override public void onPause() {
        super.onPause();
        VdsAgent.onFragmentPause(this);
    }

    @Override public void onResume() {
        super.onResume();
        VdsAgent.onFragmentResume(this);
    }

    @Override public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }
}
