/*
 * Backs a house-estimate form whose layout is data-bound to both this fragment and a
 * HouseEstimatePresenter, so layout handlers call the presenter and the presenter calls back
 * through the HouseEstimateView methods here. The fragment holds the form state that the views do
 * not hold: the chosen community id and the three parts of the house type, filled by the pickers
 * and by an activity result. The presenter reads the inputs back through getters such as
 * getCommunityId, getArea, getBedrooms and getDirection, and asks the fragment to show toasts or
 * start other screens. onCreate must run before onCreateView, because the binding receives the
 * presenter created there.
 */
package com.peldavik.house.secondhouse;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peldavik.base.ui.toast.ToastUtils;
import com.peldavik.cordovaplugin.view.SingleSelect;
import com.peldavik.cordovaplugin.view.model.SingleSelectData;
import com.peldavik.house.R;
import com.peldavik.house.contract.HouseEstimateView;
import com.peldavik.house.databinding.HouseEstimateBinding;
import com.peldavik.house.ui.activity.BaseActivity;

import java.util.List;

/**
 * 房屋估价 Fragment
 */
@Instrumented
public class HouseEstimateFragment extends Fragment implements HouseEstimateView {
    /**
     * Created in onCreateView; every view access below, including the picker callbacks, needs it
     * to be set.
     */
    private HouseEstimateBinding binding;
    /**
     * Built in onCreate with the host activity's disposables container.
     */
    private HouseEstimatePresenter presenter;

    /**
     * Set only by onActivityResult and stays null until a community has been picked.
     */
    private String communityId;
    /**
     * bedrooms, livingRooms and bathrooms are filled together by the housing-unit picker and
     * cleared together to empty strings when the picker reports no selection.
     */
    private String bedrooms;
    private String livingRooms;
    private String bathrooms;

    /**
     * Attaches an empty argument Bundle, so getArguments() is non-null for fragments made here.
     */
    public static HouseEstimateFragment newInstance() {
        Bundle args = new Bundle();
        HouseEstimateFragment fragment = new HouseEstimateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Joins the three counts with their unit characters; for example, bedrooms 3, livingRooms 2
     * and bathrooms 1 give 3室2厅1卫.
     */
    private String formatHouseType() {
        return bedrooms + "室" + livingRooms + "厅" + bathrooms + "卫";
    }

    /**
     * Acts only when some view in the activity holds focus, because the window token comes from
     * that view.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        View v = getActivity().getCurrentFocus();
        if (v != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void openActivity(Bundle bundle, Class openActivity) {
        Intent intent = new Intent(getContext(), openActivity);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void openActivityForResult(Bundle bundle, Class openActivity, int requestCode) {
        Intent intent = new Intent(getContext(), openActivity);
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void showSuccess(String info) {
        // The icon text comes from the correct-icon string resource, and info is the message.
        ToastUtils.show(getContext(), getResources().getString(R.string.icon_correct), info, Toast.LENGTH_SHORT);
    }

    @Override
    public void showHousingUnitPicker() {
        hideKeyboard();
        SingleSelect.showSingleSelect(getContext(), SingleSelectData.getHousingUnitData(),
                new SingleSelect.SelectListener() {
                    @Override
                    public void onEmpty() {
                        binding.houseType.setText("");
                        bedrooms = "";
                        livingRooms = "";
                        bathrooms = "";
                    }

                    @Override
                    public void onSelect(List<String> selected) {
                        // The listener reads three values in a fixed order: bedrooms, living
                        // rooms, bathrooms; a list shorter than three would throw
                        // IndexOutOfBoundsException.
                        bedrooms = selected.get(0);
                        livingRooms = selected.get(1);
                        bathrooms = selected.get(2);
                        binding.houseType.setText(formatHouseType());
                    }
                });
    }

    @Override
    public void showError(String info) {
        ToastUtils.show(getContext(), getResources().getString(R.string.icon_error), info, Toast.LENGTH_SHORT);
    }

    @Override
    public void showDirectionPicker() {
        SingleSelect.showSingleSelect(getContext(), SingleSelectData.getDirectionData(),
                new SingleSelect.SelectListener() {
                    @Override
                    public void onEmpty() {
                        binding.direction.setText("");
                    }

                    @Override
                    public void onSelect(List<String> selected) {
                        // Only the first selected value is used; the direction lives in the
                        // TextView itself, and getDirection reads it back from there.
                        binding.direction.setText(selected.get(0));
                    }
                });
    }

    @Override
    public String getCommunityId() {
        return communityId;
    }

    @Override
    public String getArea() {
        return binding.area.getText().toString();
    }

    @Override
    public String getBedrooms() {
        // Returns only the bedroom count; living rooms and bathrooms have no getter here.
        return bedrooms;
    }

    @Override
    public String getDirection() {
        return binding.direction.getText().toString();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Accepts only request code 116 with RESULT_OK and non-null data; the id is kept for
        // getCommunityId, and the name is only displayed.
        if (requestCode == 116 && resultCode == Activity.RESULT_OK && data != null) {
            communityId = data.getStringExtra("communityId");
            String communityName = data.getStringExtra("communityName");
            binding.communityName.setText(communityName);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the host activity to be a BaseActivity, and the presenter is given
        // that activity's disposables container.
        presenter = new HouseEstimatePresenter(this, ((BaseActivity) getActivity()).getDisposables());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container; setView and setPresenter let layout
        // expressions call this fragment and the presenter.
        binding = HouseEstimateBinding.inflate(inflater, container, false);
        binding.setView(this);
        binding.setPresenter(presenter);
        return binding.getRoot();
    }

    /**
     * This and the following lifecycle overrides forward the event to VdsAgent after calling
     * super.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        VdsAgent.onFragmentHiddenChanged(this, hidden);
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
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }
}
