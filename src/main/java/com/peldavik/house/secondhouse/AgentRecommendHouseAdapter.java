/*
 * Adapter built on RecommendAdapter that draws recommended houses as cards. Each card has a cover
 * photo, price, room layout, area, an optional recommend-reason label and the recommending agent.
 * The base class inflates the layout from getLayoutRes, sizes each item with createLayoutParams
 * and builds holders through createViewHolder; onBindViewHolder then fills the holder after the
 * base bind. Tapping the house area opens HouseDetailActivity, and tapping the agent area opens
 * the agent's detail page.
 */
package com.peldavik.house.secondhouse;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.growingio.android.sdk.agent.VdsAgent;
import com.peldavik.base.util.DensityUtil;
import com.peldavik.base.util.StringUtils;
import com.peldavik.house.R;
import com.peldavik.house.agent.AgentDetailActivity;
import com.peldavik.house.data.model.AgentRecommendHouse;
import com.peldavik.house.data.model.HouseAgent;
import com.peldavik.house.ui.adapter.RecommendAdapter;
import com.peldavik.house.ui.adapter.RecommendViewHolder;
import com.peldavik.house.ui.dialog.AgentCardDialog;
import com.peldavik.house.utils.FormatUtils;

public class AgentRecommendHouseAdapter extends RecommendAdapter<AgentRecommendHouse, AgentRecommendHouseAdapter.AgentRecommendHouseHolder> {

    public AgentRecommendHouseAdapter(Context context) {
        super(context);
    }

    @Override
    protected FrameLayout.LayoutParams createLayoutParams() {
        // Each card is 180dp wide, converted to pixels for the current density, with a height that
        // wraps its content.
        return new FrameLayout.LayoutParams(
                DensityUtil.dp2px(context, 180), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.item_agent_recommend_house;
    }

    @Override
    protected AgentRecommendHouseHolder createViewHolder(FrameLayout view, RecommendAdapter.RecommendItemClickListener listener) {
        return new AgentRecommendHouseHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(AgentRecommendHouseHolder holder, int position) {
        // The base bind runs first, and then each field is overwritten for the item at this
        // position.
        super.onBindViewHolder(holder, position);
        final AgentRecommendHouse data = getItem(position);
        final HouseAgent agent = data.getRecommendAgent();

        ((RequestBuilder) Glide.with(context.getApplicationContext())
                .load(data.getCover())
                .error(R.drawable.second_house_default))
                .into(holder.housePhoto);
        holder.houseName.setText(data.getName());
        // The price is formatted by FormatUtils.formatTenThousand and suffixed with 万.
        holder.housePrice.setText(FormatUtils.formatTenThousand(data.getPrice()) + "万");
        // For example, 3 rooms and 2 halls show as 3室2厅, and an area of 89 shows as 89㎡.
        holder.houseType.setText(data.getRooms() + "室" + data.getHalls() + "厅");
        holder.houseSize.setText(data.getArea() + "㎡");
        // Agent photo, name, phone and click listener are bound when the item has a
        // recommending agent, and cleared otherwise.
        if (agent != null) {
            ((RequestBuilder) Glide.with(context.getApplicationContext())
                    .load(agent.getPhoto())
                    .error(R.drawable.portrait_default))
                    .into(holder.agentPortrait);
            holder.agentName.setText(agent.getName());
            holder.agentPhone.setText(agent.getTelephone());
            holder.agentLayout.setOnClickListener(v -> onAgentClick(agent, v));
        } else {
            // Clearing cancels any portrait load still pending for this recycled holder, so an
            // earlier item's photo cannot land after the default image is set.
            Glide.with(context.getApplicationContext()).clear(holder.agentPortrait);
            holder.agentPortrait.setImageResource(R.drawable.portrait_default);
            holder.agentName.setText("");
            holder.agentPhone.setText("");
            holder.agentLayout.setOnClickListener(null);
        }
        // The label is shown only when StringUtils.isNotEmpty accepts the reason. Otherwise it is
        // hidden, since a recycled card could still show an earlier item's label.
        if (StringUtils.isNotEmpty(data.getRecommendReason())) {
            holder.topLabel.setText(data.getRecommendReason());
            holder.topLabel.setVisibility(View.VISIBLE);
        } else {
            holder.topLabel.setVisibility(View.GONE);
        }
        // Set on every bind so the tap opens the house now bound to this holder.
        holder.houseLayout.setOnClickListener(v -> onHouseClick(data, v));
    }

    private void onHouseClick(AgentRecommendHouse data, View view) {
        final int houseId = data.getHouse_id();
        openHouseDetail(houseId);

    }

    /**
     * Starts the detail screen from the adapter's context, passing the house id as an int extra
     * named houseId.
     */
    private void openHouseDetail(int houseId) {
        Intent intent = new Intent(context, HouseDetailActivity.class);
        intent.putExtra("houseId", houseId);
        context.startActivity(intent);
    }

    private void onAgentClick(HouseAgent agent, View v) {
        openAgentDetail(agent);
    }

    private void openAgentDetail(HouseAgent agent) {
        // Passes the agent's id and name to the agent detail screen.
        AgentDetailActivity.start(context, agent.getId(), agent.getName());
    }

    private void showAgentDialog(HouseAgent agent) {
        AgentCardDialog agentCardDialog = new AgentCardDialog(context, agent);
        VdsAgent.showDialog(agentCardDialog);
    }

    /**
     * Holds the card's views, looked up once when the holder is created. houseLayout and
     * agentLayout are the two click targets.
     */
    class AgentRecommendHouseHolder extends RecommendViewHolder {
        ImageView housePhoto;
        TextView houseName;
        TextView housePrice;
        TextView houseSize;
        TextView houseType;
        ImageView agentPortrait;
        TextView agentName;
        TextView agentPhone;
        TextView topLabel;

        View houseLayout;
        View agentLayout;

        AgentRecommendHouseHolder(View itemView, RecommendAdapter.RecommendItemClickListener listener) {
            super(itemView, listener);
            housePhoto = itemView.findViewById(R.id.house_photo);
            houseName = itemView.findViewById(R.id.house_name);
            housePrice = itemView.findViewById(R.id.house_price);
            houseSize = itemView.findViewById(R.id.house_size);
            houseType = itemView.findViewById(R.id.house_type);
            agentPortrait = itemView.findViewById(R.id.agent_portrait);
            agentName = itemView.findViewById(R.id.agent_name);
            agentPhone = itemView.findViewById(R.id.agent_phone);
            topLabel = itemView.findViewById(R.id.top_label);

            houseLayout = itemView.findViewById(R.id.house_layout);
            agentLayout = itemView.findViewById(R.id.agent_layout);
        }
    }
}
