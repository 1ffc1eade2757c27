/*
 * Turns an exclusive-agent status code into a choice among three layouts: apply, exclusive, or
 * waiting. The three show methods are checked together, and the waiting layout covers every case
 * that neither of the other two claims.
 */
package com.peldavik.house.data.model;

public class ExclusiveAgentInfo {

    private int status;

    private String status_msg;


    /**
     * 邀请码
     */
    private String invite_code;

    private HouseAgent agent;

    public HouseAgent getAgent() {
        return agent;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public int getStatus() {
        return status;
    }

    public String getStatus_msg() {
        return status_msg;
    }

    public void setAgent(HouseAgent agent) {
        this.agent = agent;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatus_msg(String status_msg) {
        this.status_msg = status_msg;
    }


    /**
     * Status 1, 3, 4 or 5 selects the apply layout, whatever the agent field holds.
     */
    public boolean showApplyExclusiveLayout() {
        if (status == 1 || status == 3 || status == 4 || status == 5) {
            return true;
        }
        return false;
    }

    /**
     * Status 2 alone is not enough: without an agent object the exclusive layout is not shown.
     */
    public boolean showExclusiveLayout() {
        if (status == 2 && agent != null) {
            return true;
        }
        return false;
    }

    /**
     * Example: status 2 with a null agent, or status 0, ends up here.
     */
    public boolean showWaitExclusiveLayout() {
        return !showApplyExclusiveLayout() && !showExclusiveLayout();
    }

    /**
     * Returns "" instead of null so the message can go straight into a view.
     */
    public String showChangeMsg() {
        String changeMsg = status_msg;
        if (changeMsg == null) {
            changeMsg = "";
        }
        return changeMsg;
    }
}
