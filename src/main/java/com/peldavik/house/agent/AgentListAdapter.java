/*
 * Backs a ListView of agents in which each row shows the photo, name, brand and telephone. setData
 * replaces the whole list and notifies the view, and getView rebinds recycled rows from that list.
 */
package com.peldavik.house.agent;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.peldavik.house.R;
import com.peldavik.house.data.model.HouseAgent;

import java.util.ArrayList;
import java.util.List;

import app.house.binding.ItemAgentWithContactBinding;

/**
 * 经纪人搜索结果列表：头像、姓名和品牌、联系电话
 */
public class AgentListAdapter extends BaseAdapter {
    private final Context context;
    private final List<HouseAgent> agents = new ArrayList<>();

    public AgentListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Copies the entries into the adapter's own list, so changes to the caller's list do not show
     * until setData runs again; null empties the list.
     */
    public void setData(List<HouseAgent> data) {
        agents.clear();
        if (data != null) {
            agents.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Null for a position outside the list.
     */
    public HouseAgent getAgent(int position) {
        return position >= 0 && position < agents.size() ? agents.get(position) : null;
    }

    @Override
    public int getCount() {
        return agents.size();
    }

    @Override
    public Object getItem(int position) {
        return getAgent(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change when setData replaces the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is rebound instead of being inflated again.
        ItemAgentWithContactBinding binding = convertView == null
                ? ItemAgentWithContactBinding.inflate(LayoutInflater.from(context), parent, false)
                : ItemAgentWithContactBinding.bind(convertView);
        HouseAgent agent = agents.get(position);
        // Glide ties the request to the ImageView, so a recycled row drops the previous row's
        // pending photo.
        Glide.with(context).load(agent.getPhoto()).placeholder(R.drawable.portrait_default).into(binding.agentAvatar);
        binding.agentNameLayout.setAgentName(agent.getName());
        binding.agentNameLayout.setBrandName(agent.getBrand_name() == null ? "" : agent.getBrand_name());
        binding.agentContact.setText(agent.getTelephone());
        return binding.getRoot();
    }
}
