/*
 * Serializable holder for one login result: agent id and name, chat sign, token session and user
 * id, read and written through plain getters and setters.
 */
package com.peldavik.house.account.session;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class LoginInfo implements Serializable {
    private Long agent_id;
    private String agent_name;
    /**
     * The fastjson name maps the JSON key "sign" to this field; the Gson cache in SessionManager
     * does not read this annotation and stores the field name instead.
     */
    @JSONField(name = "sign")
    private String imSign;
    private UserSession session;
    @JSONField(name = "user_id")
    private String userId;

    public Long getAgent_id() {
        return agent_id;
    }

    public String getAgent_name() {
        return agent_name;
    }

    public String getImSign() {
        return imSign;
    }

    public UserSession getSession() {
        return session;
    }

    /**
     * Null maps to "", so SessionManager.getUserId gets "" rather than null when it reads from
     * here.
     */
    public String getUserId() {
        return userId == null ? "" : userId;
    }

    public void setAgent_id(Long agentId) {
        agent_id = agentId;
    }

    public void setAgent_name(String agentName) {
        agent_name = agentName;
    }

    public void setImSign(String sign) {
        imSign = sign;
    }

    public void setSession(UserSession userSession) {
        session = userSession;
    }

    public void setUserId(String id) {
        userId = id;
    }
}
