/*
 * Dials an agent's telephone after first recording a call_agent event with the agent id and the
 * call source.
 */
package com.peldavik.house.config;

import android.content.Context;

import com.peldavik.common.utilCode.common.PhoneCallHelper;
import com.peldavik.house.data.model.HouseAgent;
import com.peldavik.house.data.statistic.StatisticEventManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 拨打经纪人电话，并记录拨打来源
 */
public class CallAgent {

    private final Context context;

    public CallAgent(Context context) {
        this.context = context;
    }

    /**
     * source tells where the call started (0 for a detail page) and goes with the call_agent
     * event.
     */
    public void dialAgent(HouseAgent agent, int source) {
        // A null agent does nothing: no event and no call.
        if (agent == null) {
            return;
        }
        Map<String, String> attrs = new HashMap<>();
        attrs.put("agentId", agent.getId());
        attrs.put("source", String.valueOf(source));
        // The event is tracked before the dialer starts, with source turned into a string, so 0
        // becomes "0".
        StatisticEventManager.getInstance().trackEvent("call_agent", attrs);
        PhoneCallHelper.INSTANCE.callPhone(context, agent.getTelephone());
    }
}
