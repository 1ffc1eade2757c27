/*
 * Records a tap with VdsAgent, then passes the tapped view and the center this listener was built
 * with to AgentSearchActivity.onCenterClick, so each center's view needs its own instance.
 */
package com.peldavik.house.agent;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.peldavik.house.data.model.CenterInfo;

/**
 * 点击签约中心：交给 AgentSearchActivity 打开该中心的地图
 */
class CenterClickListener implements View.OnClickListener {
    private final AgentSearchActivity activity;
    private final CenterInfo center;

    CenterClickListener(AgentSearchActivity activity, CenterInfo center) {
        this.activity = activity;
        this.center = center;
    }

    @Override
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        activity.onCenterClick(center, view);
    }
}
