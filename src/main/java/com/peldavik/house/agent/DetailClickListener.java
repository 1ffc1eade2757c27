/*
 * Records a tap with VdsAgent, then passes the tapped view and the Bundle this listener was built
 * with to AgentSearchActivity.onDetailClick; each card needs an instance holding its own Bundle.
 */
package com.peldavik.house.agent;

import android.os.Bundle;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;

/**
 * 点击经纪人信息卡：交给 AgentSearchActivity 打开经纪人详情
 */
class DetailClickListener implements View.OnClickListener {
    private final AgentSearchActivity activity;
    private final Bundle bundle;

    DetailClickListener(AgentSearchActivity activity, Bundle bundle) {
        this.activity = activity;
        this.bundle = bundle;
    }

    @Override
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        activity.onDetailClick(bundle, view);
    }
}
