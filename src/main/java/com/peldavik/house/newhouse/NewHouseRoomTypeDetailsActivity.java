/*
 * Shows the details of one room type. start packs the room type id, an optional agent and the
 * house id into the intent. onCreate builds the agent contact bar from that agent, or hides the
 * bar when there is none. It then requests the details by id and fills the text fields and floor
 * plan image when they arrive. A failed request only shows a toast, leaving the fields empty.
 */
package com.peldavik.house.newhouse;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.peldavik.common.utilCode.common.PhoneCallHelper;
import com.peldavik.common.view.widget.AccountContactBar;
import com.peldavik.house.agent.AgentDetailActivity;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.model.HouseAgent;
import com.peldavik.house.data.model.RoomTypeDetails;
import com.peldavik.house.ui.activity.BaseActivity;

import app.house.binding.RoomTypeDetailsBinding;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 户型详情: 户型图、面积、价格、朝向结构、优势瑕疵, 底部是楼盘经纪人栏(没有经纪人时隐藏)。
 */
public class NewHouseRoomTypeDetailsActivity extends BaseActivity {
    private static final String EXTRA_ROOM_TYPE_ID = "roomTypeId";
    private static final String EXTRA_AGENT_DATA = "agent";
    private static final String EXTRA_HOUSE_ID = "houseId";

    private RoomTypeDetailsBinding binding;

    public static void start(Context context, int roomTypeId, HouseAgent agent, int houseId) {
        Intent intent = new Intent(context, NewHouseRoomTypeDetailsActivity.class);
        intent.putExtra(EXTRA_ROOM_TYPE_ID, roomTypeId);
        // The agent goes in as a Serializable, which onCreate reads back with
        // getSerializableExtra; null is allowed and hides the contact bar.
        intent.putExtra(EXTRA_AGENT_DATA, agent);
        intent.putExtra(EXTRA_HOUSE_ID, houseId);
        context.startActivity(intent);
    }

    @Override
    protected String getPageName() {
        return "户型详情页";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RoomTypeDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tbSimple.setTitle("户型详情");
        HouseAgent agent = (HouseAgent) getIntent().getSerializableExtra(EXTRA_AGENT_DATA);
        if (agent != null) {
            binding.acbAgent.setAccountName(agent.getName());
            binding.acbAgent.setBrandInfo(agent.getBrand_name(), agent.getHas_business_licence(), agent.getId());
            binding.acbAgent.setAccountAvatar(agent.getPhoto());
            // The listener captures agent, so phone and agent-detail taps both use the agent
            // passed to start.
            binding.acbAgent.setOnClickItemListener(new AccountContactBar.ContactBarListener() {
                @Override
                public void onPhoneClick() {
                    // Dials the agent's telephone through the shared phone helper.
                    PhoneCallHelper.INSTANCE.callPhone(NewHouseRoomTypeDetailsActivity.this, agent.getTelephone());
                }

                @Override
                public void onAgentClick() {
                    AgentDetailActivity.start(NewHouseRoomTypeDetailsActivity.this, agent.getId(), agent.getName());
                }
            });
        } else {
            binding.acbAgent.setVisibility(View.GONE);
        }
        // A missing id extra falls back to 0, which is sent as is; results are delivered on the
        // main thread so showRoomType can touch views.
        addDisposable(ApiClient2.getInstance().getRoomTypeDetails(getIntent().getIntExtra(EXTRA_ROOM_TYPE_ID, 0))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showRoomType, error -> {
                    Toast.makeText(this, "户型详情加载失败", Toast.LENGTH_SHORT).show();
                }));
    }

    /**
     * Fills each field straight from the response; the formatted title, price and area come from
     * the details object's fmt getters.
     */
    private void showRoomType(RoomTypeDetails details) {
        binding.tvName.setText(details.getFmtTitle());
        binding.tvPrice.setText(details.getFmtReferenceSumPrice());
        binding.tvRoomTypeArea.setText(details.getFmtArea());
        binding.tvSellState.setText(details.getSale_status());
        binding.tvPropertyType.setText(details.getProperty_type());
        binding.tvRoomDirection.setText(details.getDirection());
        binding.tvStructure.setText(details.getStructure());
        binding.tvRoomTypeDesc.setText(details.getHousedesp());
        binding.tvRoomTypeAdvantage.setText(details.getAdvantage());
        binding.tvRoomTypeDisadvantage.setText(details.getDisadvantage());
        // Glide is bound to this activity, so the image load stops if the activity is destroyed.
        Glide.with(this).load(details.getRealpicurl()).into(binding.ivRoomType);
    }
}
