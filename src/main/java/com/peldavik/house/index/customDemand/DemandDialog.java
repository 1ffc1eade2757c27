/*
 * A dialog anchored at the bottom that spans the full width, shows a saved Demand as text and
 * offers three actions. They are: close, open the matching-house list with this Demand, or restart
 * the demand form. Each button first reports the click through VdsAgent and then dismisses the
 * dialog after its action.
 */
package com.peldavik.house.index.customDemand;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.growingio.android.sdk.agent.VdsAgent;
import com.peldavik.house.R;
import com.peldavik.house.data.model.Demand;
import com.peldavik.house.secondhouse.DemandHouseListActivity;

import app.house.binding.DialogViewDemandParamsBinding;

/**
 * 首次订阅完成后在首页弹出：展示刚保存的需求，可查看匹配房源或重新填写。
 */
public class DemandDialog extends Dialog {

    private final Demand demand;

    public DemandDialog(@NonNull Context context, Demand demand) {
        super(context, R.style.dialog_style);
        this.demand = demand;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogViewDemandParamsBinding binding = DialogViewDemandParamsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Bottom gravity with MATCH_PARENT width and WRAP_CONTENT height makes the dialog span the
        // screen width and sit on its lower edge.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        // The summary shown is whatever Demand.toString returns.
        binding.tvMyDemand.setText(demand.toString());
        binding.tvCancel.setOnClickListener(this::onCancelClick);
        binding.tvViewDemandHouse.setOnClickListener(this::onViewHouseClick);
        binding.tvViewDemandStep.setOnClickListener(this::onEditClick);
    }

    private void onCancelClick(View v) {
        VdsAgent.onClick(this, v);
        dismiss();
    }

    /**
     * 订阅房源页直接使用这份需求，不再向服务器请求
     */
    private void onViewHouseClick(View v) {
        VdsAgent.onClick(this, v);
        // The Demand travels to the list screen as the "data" extra, and "containerFilter" is set
        // to true alongside it.
        Intent intent = new Intent(getContext(), DemandHouseListActivity.class);
        intent.putExtra("containerFilter", true);
        intent.putExtra("data", demand);
        getContext().startActivity(intent);
        dismiss();
    }

    private void onEditClick(View v) {
        VdsAgent.onClick(this, v);
        // The form is opened at PostHouseDemandActivity.TYPE_FIRST_STEP, and the dialog closes
        // afterwards.
        PostHouseDemandActivity.start(getContext(), PostHouseDemandActivity.TYPE_FIRST_STEP);
        dismiss();
    }
}
