/*
 * Wraps a chat message whose first element is a custom element carrying an agent profile as UTF-8
 * JSON, and renders it as a card showing name and portrait. getAgentInfo decodes and parses that
 * payload with Gson into a HouseAgent. showMessage calls it once to fill the views and again at
 * click time to pass the agent id to a listener set on the message. Callers must pass an
 * AgentCardViewHolder to showMessage, and element 0 must be a TIMCustomElem, or the casts throw.
 */
package com.peldavik.house.model;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.tencent.TIMCustomElem;
import com.tencent.TIMMessage;
import com.peldavik.house.R;
import com.peldavik.base.util.StringUtils;

import java.io.UnsupportedEncodingException;

import de.hdodenhof.circleimageview.CircleImageView;

public class AgentCardMessage extends Message {
    /**
     * Optional click callback; while it is null, card clicks do nothing.
     */
    AgentCardMessageListener mAgentCardMessageListener;

    public AgentCardMessage(TIMMessage message) {
        this.message = message;
    }

    public HouseAgent getAgentInfo() {
        // Only element 0 is read, and any other elements in the message are ignored.
        byte[] data = ((TIMCustomElem) message.getElement(0)).getData();
        try {
            // UTF-8 is a charset every Java platform must support, so the catch below exists only
            // because the constructor declares the checked exception.
            String info = new String(data, "utf-8");
            // An empty payload returns null instead of being handed to Gson.
            if (StringUtils.isNotEmpty(info)){
                return new Gson().fromJson(info, HouseAgent.class);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public String getSummary() {
        // The list summary is the custom element's description text, not the parsed agent name.
        return ((TIMCustomElem) message.getElement(0)).getDesc();
    }

    @Override
    public Type getType() {
        return Type.AGENT_CARD;
    }

    /**
     * 设置Agent卡片点击监听器
     */
    public void setAgentCardMessageListener(AgentCardMessageListener agentCardMessageListener) {
        mAgentCardMessageListener = agentCardMessageListener;
    }


    @Override
    public void showMessage(Message.ViewHolder holder, Context context) {
        HouseAgent houseAgent = getAgentInfo();

        ((AgentCardViewHolder) holder).layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Parsed again at click time rather than reusing houseAgent, and the listener is
                // notified only when both the listener and the parsed agent exist.
                HouseAgent agent = getAgentInfo();
                if (mAgentCardMessageListener != null && agent != null) {
                    mAgentCardMessageListener.onAgentCardClick(agent.getId());
                }
            }
        });


        ((AgentCardViewHolder) holder).agentName.setText(houseAgent != null ? houseAgent.getName() : "");
        // With no agent, the model passed is null and the placeholder drawable stays in the
        // portrait view.
        Glide.with(context)
                .load(houseAgent != null ? houseAgent.getPhoto() : null)
                .placeholder(R.drawable.im_user_icon_default)
                .into(((AgentCardViewHolder) holder).agentPortrait);

    }

    public interface AgentCardMessageListener {
        void onAgentCardClick(String id);
    }

    public static class AgentCardViewHolder extends Message.ViewHolder {
        public View layout;
        public CircleImageView agentPortrait;
        public TextView agentName;
    }
}
