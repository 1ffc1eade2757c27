/*
 * Wraps an IM message whose first element is a custom element carrying an agent card. The
 * element's data holds the card as UTF-8 JSON and its description holds the summary. getAgentInfo
 * parses the data into a HouseAgent on demand. showMessage fills an AgentCardViewHolder with the
 * agent's name and photo and routes taps to an optional AgentCardMessageListener with the agent's
 * id.
 */
package com.peldavik.house.data.model;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMMessage;
import com.peldavik.base.util.StringUtils;
import com.peldavik.house.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.UnsupportedEncodingException;

public class AgentCardMessage extends Message{

   /**
    * Optional; while it is null, taps on the card do nothing.
    */
   private AgentCardMessageListener mAgentCardMessageListener;

    /**
     * The first element must be a TIMCustomElem, or the cast throws. The bytes are decoded as
     * UTF-8 JSON on every call, with no caching, and empty data yields null.
     */
    public HouseAgent getAgentInfo () {
        HouseAgent houseAgent = null;
        TIMCustomElem timCustomElem = (TIMCustomElem) this.message.getElement(0);
        byte[] bytes = timCustomElem.getData();
        try {
            String data = new String(bytes, "utf-8");
            if (StringUtils.isNotEmpty(data)) {
                houseAgent = JSON.parseObject(data, HouseAgent.class);
            }
        } catch (UnsupportedEncodingException ex) {
            ex.printStackTrace();
        }

        return houseAgent;
    }

    public AgentCardMessage (TIMMessage timMessage) {
      this.message = timMessage;
   }

   @Override
   public String getSummary() {
       TIMCustomElem timCustomElem = (TIMCustomElem) this.message.getElement(0);
        return timCustomElem.getDesc();
   }

   @Override
   public boolean isSelf() {
      // Agent cards are always laid out as incoming messages.
      return false;
   }

    @Override
    public Type getType() {
        return Type.AGENT_CARD;
    }

   public void setAgentCardMessageListener(AgentCardMessageListener agentCardMessageListener) {
      mAgentCardMessageListener = agentCardMessageListener;
   }

    public static class AgentCardViewHolder extends ViewHolder {
        public View layout;
        public CircleImageView agentPortrait;
        public TextView agentName;
    }

    @Override
    public void showMessage(ViewHolder holder, Context context) {
        HouseAgent houseAgent = getAgentInfo();
        AgentCardViewHolder viewHolder = (AgentCardViewHolder)holder;

        // The click parses the agent again at click time. If no listener is set, or the card has
        // no agent, clicks do nothing.
        viewHolder.layout.setOnClickListener(new View.OnClickListener() {
            @Instrumented
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                HouseAgent agent = getAgentInfo();
                if (mAgentCardMessageListener != null && agent != null) {
                    mAgentCardMessageListener.onAgentCardClick(agent.getId());
                }
            }
        });

        // Without an agent, the name is blanked and the portrait falls back to the default image.
        // This clears whatever the holder showed before.
        viewHolder.agentName.setText(houseAgent != null ? houseAgent.getName() : "");
        Glide.with(context)
                .load(houseAgent != null ? houseAgent.getPhoto() : null)
                .placeholder(R.drawable.portrait_default)
                .into(viewHolder.agentPortrait);
    }

    public interface AgentCardMessageListener {

      /**
       * Receives the id of the agent parsed at click time.
       */
      void onAgentCardClick(String agentId);
   }
}
