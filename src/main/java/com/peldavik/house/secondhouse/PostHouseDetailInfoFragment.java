/*
 * Collects the private details of a house listing: building, unit and door number, floor and total
 * floor, elevator, decoration, direction, mortgage, the only-home flag, accept-mortgage and a set
 * of house features. Every input writes string values into the shared formData map, and getParams
 * hands that map to the caller. Each input also tells the hosting activity whether it is filled,
 * through PostHouseActivity's setXxxFilled methods, so the activity must be a PostHouseActivity.
 * formData is created in onCreate, before onCreateView runs initViews, whose listeners and
 * defaults write into it. Picker dialogs open from onClick after the keyboard is hidden, and their
 * select and cancel callbacks write or clear the matching keys.
 */
package com.peldavik.house.secondhouse;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;
import com.peldavik.base.ui.view.SwitchView;
import com.peldavik.base.ui.view.bootstrap.BootstrapProgressBar;
import com.peldavik.base.util.StringUtils;
import com.peldavik.house.R;
import com.peldavik.house.cordovaplugin.view.MultiSelectDialogs;
import com.peldavik.house.cordovaplugin.view.SelectPickerDialogs;
import com.peldavik.house.cordovaplugin.view.model.MultiSelectData;
import com.peldavik.house.cordovaplugin.view.model.OptionItem;
import com.peldavik.house.cordovaplugin.view.model.RelateSelectData;
import com.peldavik.house.cordovaplugin.view.model.SingleSelectData;
import com.peldavik.house.cordovaplugin.view.view.MultiSelectView;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.ui.fragment.BasePatchHouseInfoFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as a page of the posting flow; as a PositionListener it shows the flow's progress in its
 * own progress bar.
 */
public class PostHouseDetailInfoFragment extends BasePatchHouseInfoFragment implements View.OnClickListener, PositionListener {

    /**
     * Kept across view recreation, so onCreateView inflates and wires the layout only the first
     * time and later reuses the same views with their entered values.
     */
    private View rootView;

    private TextView progressNumView;
    private BootstrapProgressBar progressBar;

    private EditText buildingNumInput;
    private EditText unitInput;
    private EditText doorNumInput;

    private TextView floorNumView;

    private SwitchView hasElevatorSwitch;

    private TextView decoratingTypeView;

    private TextView directionView;

    private TextView hasMortgageView;

    private TextView isOnlyView;

    private SwitchView acceptMortgageSwitch;

    private TextView houseMatingView;

    /**
     * 房屋配套中已选的选项
     */
    private List<OptionItem> selectedOptions;

    /**
     * 表单数据
     */
    Map<String, String> formData;

    /**
     * Each flag records whether its picker currently holds a choice. The activity's matching
     * setXxxFilled call is made only when the flag flips, not on every repeated pick or cancel.
     */
    public boolean floorNumSelected;
    public boolean decoratingTypeSelected;
    public boolean directionSelected;
    public boolean mortgageSelected;
    public boolean isOnlySelected;
    public boolean houseMatingSelected;

    /**
     * Hides the soft keyboard for whichever view has focus; does nothing when no view is focused.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private void initViews() {
        progressNumView = rootView.findViewById(R.id.progress_num);
        progressBar = rootView.findViewById(R.id.progress_bar);

        buildingNumInput = rootView.findViewById(R.id.building_num);
        // The watcher's own hasText flag makes setBuildingNumFilled(true) fire once, when the
        // field goes from empty to non-empty. setBuildingNumFilled(false) fires on every edit that
        // leaves the field empty.
        buildingNumInput.addTextChangedListener(new TextWatcher() {

            boolean hasText;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed, so a field holding only spaces counts as empty.
                if (s.toString().trim().length() > 0) {
                    if (!hasText) {
                        hasText = true;
                        ((PostHouseActivity) getActivity()).setBuildingNumFilled(true);
                    }
                } else {
                    hasText = false;
                    ((PostHouseActivity) getActivity()).setBuildingNumFilled(false);
                }
                // Runs after the filled check on every edit; typing " 12 " stores "12" under
                // "building", and clearing the field stores "".
                formData.put("building", s.toString().trim());
            }
        });

        unitInput = rootView.findViewById(R.id.unit);
        // Same pattern as the building watcher, reporting through setUnitFilled and storing the
        // trimmed text under "unit".
        unitInput.addTextChangedListener(new TextWatcher() {

            boolean hasText;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().trim().length() > 0) {
                    if (!hasText) {
                        hasText = true;
                        ((PostHouseActivity) getActivity()).setUnitFilled(true);
                    }
                } else {
                    hasText = false;
                    ((PostHouseActivity) getActivity()).setUnitFilled(false);
                }
                formData.put("unit", s.toString().trim());
            }
        });

        doorNumInput = rootView.findViewById(R.id.door_num);
        // Same pattern again, reporting through setDoorNumFilled and storing the trimmed text
        // under "door".
        doorNumInput.addTextChangedListener(new TextWatcher() {

            boolean hasText;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().trim().length() > 0) {
                    if (!hasText) {
                        hasText = true;
                        ((PostHouseActivity) getActivity()).setDoorNumFilled(true);
                    }
                } else {
                    hasText = false;
                    ((PostHouseActivity) getActivity()).setDoorNumFilled(false);
                }
                formData.put("door", s.toString().trim());
            }
        });

        floorNumView = rootView.findViewById(R.id.floor_num);
        hasElevatorSwitch = rootView.findViewById(R.id.has_elevator);

        decoratingTypeView = rootView.findViewById(R.id.decorating_type);

        directionView = rootView.findViewById(R.id.direction);

        hasMortgageView = rootView.findViewById(R.id.has_mortgage);

        isOnlyView = rootView.findViewById(R.id.is_only);

        acceptMortgageSwitch = rootView.findViewById(R.id.accept_mortgage);
        houseMatingView = rootView.findViewById(R.id.house_mating);

        // Each picker row is clickable as a whole layout; onClick tells them apart by view id.
        rootView.findViewById(R.id.floor_num_layout).setOnClickListener(this);
        rootView.findViewById(R.id.decorating_type_layout).setOnClickListener(this);
        rootView.findViewById(R.id.direction_layout).setOnClickListener(this);
        rootView.findViewById(R.id.has_mortgage_layout).setOnClickListener(this);
        rootView.findViewById(R.id.is_only_layout).setOnClickListener(this);
        rootView.findViewById(R.id.house_mating_layout).setOnClickListener(this);

        rootView.findViewById(R.id.bottom_btn).setOnClickListener(this);

        // Accept-mortgage starts switched on, matching the "1" default written at the end of
        // initViews.
        acceptMortgageSwitch.setState(true);
        acceptMortgageSwitch.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void onStateChanged(View view, boolean isOpened) {

                Log.d("==============", "onClick: " + isOpened);

                acceptMortgageSwitch.setState(isOpened);
                // Accept-mortgage encodes on as "1" and off as "2", unlike has_elevator, which
                // uses "1" and "0".
                if (isOpened) {
                    formData.put("accept_mortgage", "1");
                } else {
                    formData.put("accept_mortgage", "2");
                }
            }
        });

        // has_elevator gets no default here; it is written only when this switch changes or a
        // floor choice is picked or cancelled.
        hasElevatorSwitch.setOnStateChangedListener((view, isOpened) -> onElevatorStateChanged(view, isOpened));

        // 默认值写入
        formData.put("accept_mortgage", "1");
        ((PostHouseActivity) getActivity()).setAcceptMortgageFilled(true);
    }

    /**
     * Stores has_elevator as "1" when switched on and "0" when off, after setting the switch to
     * the reported state.
     */
    private void onElevatorStateChanged(View view, boolean isOpened) {
        hasElevatorSwitch.setState(isOpened);
        if (isOpened) {
            formData.put("has_elevator", "1");
        } else {
            formData.put("has_elevator", "0");
        }
    }

    /**
     * Passes the house id to the fragment through its arguments bundle under the key "houseId".
     */
    public static PostHouseDetailInfoFragment newInstance(int houseId) {

        Bundle args = new Bundle();
        args.putInt("houseId", houseId);

        PostHouseDetailInfoFragment fragment = new PostHouseDetailInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must exist before onCreateView, because initViews writes the accept_mortgage default
        // into it and every listener writes into it.
        formData = new HashMap<>();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Set on every view creation, so returning to this page sets the activity title again.
        getActivity().setTitle("发布房源-隐私信息页");
        if (rootView == null) {
            // Inflated with no parent, so the layout is attached only when the returned view is
            // added by the fragment system.
            rootView = inflater.inflate(R.layout.fragment_post_house_detail_info, null);
            initViews();
        }
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onPageStart in onResume under the same page name, so the analytics page time
        // covers the period the fragment is resumed.
        MobclickAgent.onPageEnd("发布房源-隐私信息页");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("发布房源-隐私信息页");
    }

    @Override
    public void onPositionChanged(int position) {
        // The same value drives the bar and the label; a position of 40 sets progress 40 and shows
        // "40%".
        progressBar.setProgress(position);
        progressNumView.setText(position + "%");
    }

    /**
     * 获取表单数据
     */
    @Override
    public Map<String, String> getParams() {
        // Returns the live map, not a copy, so later edits in this fragment show up in it, and
        // changes made by the caller affect this fragment's data.
        return formData;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the GrowingIO agent before handling it.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.floor_num_layout:
                hideKeyboard();
                showFloorNumDialog();
                break;
            case R.id.decorating_type_layout:
                hideKeyboard();
                showDecoratingTypeDialog();
                break;
            case R.id.direction_layout:
                hideKeyboard();
                showDirectionDialog();
                break;
            case R.id.has_mortgage_layout:
                hideKeyboard();
                showHasMortgageDialog();
                break;
            case R.id.is_only_layout:
                hideKeyboard();
                showIsOnlyDialog();
                break;
            case R.id.house_mating_layout:
                hideKeyboard();
                showHouseMatingDialog();
                break;
            // The save button skips hideKeyboard and hands straight over to the activity's save
            // handler.
            case R.id.bottom_btn:
                ((PostHouseActivity) getActivity()).onSaveClick();
                break;
        }
    }

    /**
     * Shows a two-column floor picker; the result list holds the floor at index 0 and the total
     * floor count at index 1.
     */
    private void showFloorNumDialog() {
        RelateSelectData floorNumData = RelateSelectData.getFloorNumData();
        SelectPickerDialogs.showRelateSelectPicker(getContext(), floorNumData, new SelectPickerDialogs.SelectResultListener() {

            @Override
            public void onSelected(List<String> selected) {
                String textFormat = getResources().getString(R.string.floor_num_text);
                floorNumView.setText(String.format(textFormat, selected.get(0), selected.get(1)));
                // This local map hides the formData field. The three keys are gathered here and
                // then merged into the field together.
                Map<String, String> formData = new HashMap<>();
                formData.put("floor", selected.get(0));
                formData.put("total_floor", selected.get(1));
                // Turns the elevator on when the total floor count is numeric and at least 7. For
                // example, floor "3" of "12" stores has_elevator "1", while "3" of "6" or a
                // non-numeric total stores "0". This overrides any earlier manual switch choice.
                if (StringUtils.isNumeric(selected.get(1)) && Integer.parseInt(selected.get(1)) >= 7) {
                    hasElevatorSwitch.setState(true);
                    formData.put("has_elevator", "1");
                } else {
                    hasElevatorSwitch.setState(false);
                    formData.put("has_elevator", "0");
                }

                // Qualified with the outer class because the local map of the same name shadows
                // the field.
                PostHouseDetailInfoFragment.this.formData.putAll(formData);

                if (!floorNumSelected) {
                    floorNumSelected = true;
                    ((PostHouseActivity) getActivity()).setFloorNumFilled(true);
                }
            }

            @Override
            public void onCancel() {
                // Cancelling clears floor and total floor to "" and forces the elevator off, even
                // if it had been switched on by hand.
                floorNumView.setText("");
                Map<String, String> formData = new HashMap<>();
                formData.put("floor", "");
                formData.put("total_floor", "");
                hasElevatorSwitch.setState(false);
                formData.put("has_elevator", "0");

                PostHouseDetailInfoFragment.this.formData.putAll(formData);

                if (floorNumSelected) {
                    floorNumSelected = false;
                    ((PostHouseActivity) getActivity()).setFloorNumFilled(false);
                }
            }
        });
    }

    /**
     * The chosen text is shown and stored as is under "decorating_type"; cancelling stores "".
     */
    private void showDecoratingTypeDialog() {
        SelectPickerDialogs.showSingleSelectPicker(getContext(), SingleSelectData.getDecoratingTypeData(), new SelectPickerDialogs.SelectResultListener() {
            @Override
            public void onSelected(List<String> selected) {
                decoratingTypeView.setText(selected.get(0));
                formData.put("decorating_type", selected.get(0));
                if (!decoratingTypeSelected) {
                    decoratingTypeSelected = true;
                    ((PostHouseActivity) getActivity()).setDecoratingTypeFilled(true);
                }
            }

            @Override
            public void onCancel() {
                decoratingTypeView.setText("");
                formData.put("decorating_type", "");
                if (decoratingTypeSelected) {
                    decoratingTypeSelected = false;
                    ((PostHouseActivity) getActivity()).setDecoratingTypeFilled(false);
                }
            }
        });
    }

    /**
     * Works like the decoration picker, storing the chosen text under "direction" and "" on
     * cancel.
     */
    private void showDirectionDialog() {
        SelectPickerDialogs.showSingleSelectPicker(getContext(), SingleSelectData.getDirectionData(), new SelectPickerDialogs.SelectResultListener() {
            @Override
            public void onSelected(List<String> selected) {
                directionView.setText(selected.get(0));
                formData.put("direction", selected.get(0));
                if (!directionSelected) {
                    directionSelected = true;
                    ((PostHouseActivity) getActivity()).setDirectionFilled(true);
                }
            }

            @Override
            public void onCancel() {
                directionView.setText("");
                formData.put("direction", "");
                if (directionSelected) {
                    directionSelected = false;
                    ((PostHouseActivity) getActivity()).setDirectionFilled(false);
                }
            }
        });
    }

    /**
     * The picker returns a code. "0", "1" and "2" are shown as 不确定, 否 and 是; any other code is
     * stored but leaves the label unchanged.
     */
    private void showHasMortgageDialog() {
        SelectPickerDialogs.showSingleSelectPicker(getContext(), SingleSelectData.getHasMortgageData(), new SelectPickerDialogs.SelectResultListener() {
            @Override
            public void onSelected(List<String> selected) {
                if (selected.get(0).equals("0")) {
                    hasMortgageView.setText("不确定");
                } else if (selected.get(0).equals("1")) {
                    hasMortgageView.setText("否");
                } else if (selected.get(0).equals("2")) {
                    hasMortgageView.setText("是");
                }
                formData.put("mortgage", selected.get(0));
                if (!mortgageSelected) {
                    mortgageSelected = true;
                    ((PostHouseActivity) getActivity()).setMortgageFilled(true);
                }
            }

            @Override
            public void onCancel() {
                // Cancelling clears the label but stores "0", the same code shown as 不确定, rather
                // than an empty string.
                hasMortgageView.setText("");
                formData.put("mortgage", "0");
                if (mortgageSelected) {
                    mortgageSelected = false;
                    ((PostHouseActivity) getActivity()).setMortgageFilled(false);
                }
            }
        });
    }

    /**
     * Same code-to-label scheme as the mortgage picker, stored under "is_only"; cancelling also
     * stores "0" with an empty label.
     */
    private void showIsOnlyDialog() {
        SelectPickerDialogs.showSingleSelectPicker(getContext(), SingleSelectData.getIsOnlyData(), new SelectPickerDialogs.SelectResultListener() {
            @Override
            public void onSelected(List<String> selected) {
                if (selected.get(0).equals("0")) {
                    isOnlyView.setText("不确定");
                } else if (selected.get(0).equals("1")) {
                    isOnlyView.setText("否");
                } else if (selected.get(0).equals("2")) {
                    isOnlyView.setText("是");
                }
                formData.put("is_only", selected.get(0));
                if (!isOnlySelected) {
                    isOnlySelected = true;
                    ((PostHouseActivity) getActivity()).setIsOnlyFilled(true);
                }
            }

            @Override
            public void onCancel() {
                isOnlyView.setText("");
                formData.put("is_only", "0");
                if (isOnlySelected) {
                    isOnlySelected = false;
                    ((PostHouseActivity) getActivity()).setIsOnlyFilled(false);
                }
            }
        });
    }

    /**
     * Rebuilds the earlier choice as picker positions when reopening. The positions 0 to 8 are
     * hard-coded, so they line up only if createHouseFeatureOptions lists the features in this
     * order. Keys not listed here are skipped. When nothing was chosen, or the last dialog was
     * cancelled, no position is preselected.
     */
    private void showHouseMatingDialog() {
        MultiSelectData houseFeatureOptions = MultiSelectView.createHouseFeatureOptions();
        if (selectedOptions != null) {
            List<Integer> selectedPos = new ArrayList<>();
            for (OptionItem item : selectedOptions) {
                if (item.getKey().equals("support_attic")) {
                    selectedPos.add(0);
                } else if (item.getKey().equals("support_garden")) {
                    selectedPos.add(1);
                } else if (item.getKey().equals("support_terrace")) {
                    selectedPos.add(2);
                } else if (item.getKey().equals("support_appliance")) {
                    selectedPos.add(3);
                } else if (item.getKey().equals("support_furniture")) {
                    selectedPos.add(4);
                } else if (item.getKey().equals("support_heating")) {
                    selectedPos.add(5);
                } else if (item.getKey().equals("support_parking")) {
                    selectedPos.add(6);
                } else if (item.getKey().equals("support_basement")) {
                    selectedPos.add(7);
                } else if (item.getKey().equals("support_gas")) {
                    selectedPos.add(8);
                }
            }
            houseFeatureOptions.setSelect(selectedPos);
        }
        MultiSelectDialogs.show(getContext(), houseFeatureOptions, new MultiSelectDialogs.MultiSelectListener() {
            @Override
            public void onSelected(List<OptionItem> selected) {

                // Each selected feature key is set to "2" in the map from ApiClient2, which is
                // then merged into formData. Keys that were not selected keep whatever value that
                // map already holds.
                Map<String, String> gasFeatures = ApiClient2.getInstance().getGasFeatures();

                StringBuilder sb = new StringBuilder();
                // Joins the option texts with commas and no trailing comma; three options A, B and
                // C give "A,B,C". An empty selection shows empty text but still marks the field
                // filled.
                for (int i = 0, cnt = selected.size(); i < cnt; i++) {
                    OptionItem item = selected.get(i);
                    sb.append(item.getText());
                    if (i != selected.size() - 1) {
                        sb.append(",");
                    }
                    gasFeatures.put(item.getKey(), "2");
                }
                // Remembered so that the next opening of the dialog can preselect these options.
                selectedOptions = selected;
                houseMatingView.setText(sb.toString());
                formData.putAll(gasFeatures);
                if (!houseMatingSelected) {
                    houseMatingSelected = true;
                    ((PostHouseActivity) getActivity()).setHouseMatingFilled(true);
                }
            }

            @Override
            public void onCancel() {
                // Forgets the selection and merges the ApiClient2 map without this method writing
                // any "2" values into it.
                selectedOptions = null;
                Map<String, String> gasFeatures = ApiClient2.getInstance().getGasFeatures();
                houseMatingView.setText("");
                formData.putAll(gasFeatures);
                if (houseMatingSelected) {
                    houseMatingSelected = false;
                    ((PostHouseActivity) getActivity()).setHouseMatingFilled(false);
                }
            }
        });
    }
}
