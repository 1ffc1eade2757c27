/*
 * Binds list rows for communities, each showing a name, district and count, with an optional cap
 * on the row count. The display mode picks which count fills the row. Tapping a row opens that
 * community's detail screen.
 */
package com.peldavik.house.agent;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;
import com.peldavik.house.community.CommunityDetailActivity;
import com.peldavik.house.data.model.AgentInfo;
import com.peldavik.house.data.model.Community;
import com.peldavik.house.ui.refreshlist.BaseListAdapter;

public class AgentServiceDealCommAdapter extends BaseListAdapter<AgentInfo.DealCommunities> {
    /**
     * Rows in this mode show the count from getDeal_num. Any other mode value falls through to the
     * getNum branch used by MODE_NUM.
     */
    public static final int MODE_DEAL_NUM = 0;
    public static final int MODE_NUM = 1;
    /**
     * Below 0, the row count is the item count. At 0 or more it caps the count; for example, 3
     * shows only the first three rows.
     */
    private int countOverride = -1;
    private int displayMode = MODE_DEAL_NUM;

    public AgentServiceDealCommAdapter(Context context) {
        super(context);
    }


    public int getDisplayMode() {
        return displayMode;
    }

    public void setCountOverride(int countOverride) {
        this.countOverride = countOverride;
    }

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    @Override
    public int getCount() {
        // For example, an override of 3 with 2 items gives 2, since the cap never exceeds the real
        // item count.
        if (countOverride < 0) {
            return super.getCount();
        }
        return Math.min(countOverride, super.getCount());
    }

    /**
     * Reuses convertView and its tagged holder when one is given. The click listener is set again
     * on each bind so it refers to the row's current item.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final AgentInfo.DealCommunities dealCommunity = getItem(position);
        DealCommHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_deal_comm,
                    parent, false);
            holder = createHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (DealCommHolder) convertView.getTag();
        }

        if (displayMode == MODE_DEAL_NUM) {
            bindDealNum(holder, dealCommunity);
        } else {
            bindNum(holder, dealCommunity);
        }

        convertView.setOnClickListener(v -> openCommunity(dealCommunity, v));

        return convertView;
    }

    /**
     * Passes a Community with only its id set, taken from the deal item's community id, under the
     * extra key community. The view argument is not used.
     */
    private void openCommunity(AgentInfo.DealCommunities dealCommunity, View view) {
        Community community = new Community();
        community.setId(dealCommunity.getCommunity_mysql_id());
        Intent intent = new Intent(context, CommunityDetailActivity.class);
        intent.putExtra("community", community);
        context.startActivity(intent);
    }

    private DealCommHolder createHolder(View convertView) {
        DealCommHolder holder;
        holder = new DealCommHolder();
        holder.nameText = convertView.findViewById(R.id.name);
        holder.areaText = convertView.findViewById(R.id.area);
        holder.countText = convertView.findViewById(R.id.count);
        return holder;
    }

    /**
     * Same as bindDealNum except that the count comes from getNum. Both append the district and
     * unit suffixes to the raw values.
     */
    private void bindNum(DealCommHolder holder, AgentInfo.DealCommunities dealCommunity) {
        holder.nameText.setText(dealCommunity.getName());
        holder.areaText.setText(dealCommunity.getDistrict_name() + "区");
        holder.countText.setText(String.valueOf(dealCommunity.getNum()) + "套");
    }

    private void bindDealNum(DealCommHolder holder, AgentInfo.DealCommunities dealCommunity) {
        holder.nameText.setText(dealCommunity.getName());
        holder.areaText.setText(dealCommunity.getDistrict_name() + "区");
        holder.countText.setText(String.valueOf(dealCommunity.getDeal_num()) + "套");
    }

    class DealCommHolder {
        FontTextView nameText;
        FontTextView areaText;
        FontTextView countText;
    }
}
