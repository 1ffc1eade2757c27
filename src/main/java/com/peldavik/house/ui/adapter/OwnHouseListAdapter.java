/*
 * Lists the user's own houses in a BaseAdapter, binding each row's photo, price, layout, address,
 * badges and claiming agent through a cached view holder. Edit forwards the house to the
 * registered listener. Delete calls the house API and removes the row once the response arrives on
 * the main thread. Contact opens the agent's detail screen, and tapping the house opens its detail
 * screen. Sold houses, with sell status 1, hide the action and agent areas and do not open
 * details. All rows share the houses list and the last detail-click time.
 */
package com.peldavik.house.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.peldavik.base.ui.toast.ToastUtils;
import com.peldavik.base.util.DensityUtil;
import com.peldavik.base.util.StringUtils;
import com.peldavik.house.R;
import com.peldavik.house.agent.AgentDetailActivity;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.model.BaseHouse;
import com.peldavik.house.data.model.HouseAgent;
import com.peldavik.house.data.model.OwnHouse;
import com.peldavik.house.secondhouse.HouseDetailActivity;
import com.peldavik.house.ui.dialog.AgentCardDialog;
import com.peldavik.house.utils.FormatUtils;

import java.util.ArrayList;
import java.util.List;

public class OwnHouseListAdapter extends BaseAdapter {

    private static final String TAG = "HouseListAdapter";

    private final Context context;

    /**
     * Owned by the adapter: setList copies into it, so a caller's list is never held.
     */
    private List<OwnHouse> houses;

    private OnHouseEditListener editListener;

    /**
     * Time in milliseconds of the last accepted detail open. It is shared by every row and is used
     * to drop repeated taps.
     */
    private long lastClickTime;

    public OwnHouseListAdapter(Context context) {
        this.context = context;
        houses =  new ArrayList<OwnHouse>();
    }

    private void showDeleteFailed() {
        ToastUtils.show(context, R.string.icon_error, R.string.delete_fail, Toast.LENGTH_SHORT);
    }

    /**
     * Sends the delete request for the house at index. Observing on the main thread lets the
     * response handler change the list and the views. Any emitted value counts as success, and any
     * error only shows the failure toast.
     */
    private void deleteHouse(final int index) {
        BaseHouse house = getItem(index);
        ApiClient2.getInstance()
                .deleteHouse(house.getHouse_id())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(result -> onDeleteResponse(index, result), error -> onDeleteError(error));
    }

    /**
     * Removes by index, so the index must still point at the deleted house when the response
     * arrives.
     */
    private void removeHouse(int index) {
        houses.remove(index);
        notifyDataSetChanged();
        ToastUtils.show(context, R.string.icon_correct, R.string.delete_success, Toast.LENGTH_SHORT);
    }

    private void openAgentDetail(HouseAgent agent) {
        AgentDetailActivity.start(context, agent.getId(), agent.getName());
    }

    private void onDeleteResponse(int appPosition, String result) throws Exception {
        removeHouse(appPosition);
    }

    private void onDeleteError(Throwable error) throws Exception {
        showDeleteFailed();
    }

    private void onEditClick(OwnHouse house, View v) {
        if (editListener != null) {
            editListener.onEdit(house);
        }
    }

    private void onDeleteClick(int index, View v) {
        deleteHouse(index);
    }

    private void onContactClick(HouseAgent house, View v) {
        openAgentDetail(house);
    }

    private void onDetailClick(OwnHouse house, View v) {
        openHouseDetail(house);
    }

    /**
     * Sold houses are skipped outright. Otherwise a tap opens the detail screen only if more than
     * 1000ms have passed since the last accepted tap. For example, taps at 0ms and 600ms open the
     * screen once, and a tap at 1200ms opens it again.
     */
    private void openHouseDetail(OwnHouse house) {
        if (house.getSell_status() == 1) return;
        long nowTime = System.currentTimeMillis();
        if ((nowTime - lastClickTime) > 1000) {
            lastClickTime = nowTime;
            Intent intent = new Intent(context, HouseDetailActivity.class);
            intent.putExtra("houseId", house.getHouse_id());
            context.startActivity(intent);
        }
    }

    /**
     * Builds an agent card dialog for the agent and shows it through VdsAgent.showDialog.
     */
    private void showAgentDialog(HouseAgent agent) {
        AgentCardDialog dialog = new AgentCardDialog(context, agent);
        VdsAgent.showDialog(dialog);
    }

    @Override
    public int getCount() {
        return houses.size();
    }

    @Override
    public OwnHouse getItem(int position) {
        return houses.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final OwnHouse house = houses.get(position);
        HouseViewHolder holder;
        // A new row inflates the layout once and caches every child lookup in a holder stored as
        // the view's tag.
        if (convertView == null) {
            holder = new HouseViewHolder();
            convertView = View.inflate(context, R.layout.item_own_house_list, null);
            holder.houseImage = (ImageView) convertView.findViewById(R.id.iv_house);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
            holder.priceText = (TextView) convertView.findViewById(R.id.tv_price);
            holder.sizeText = (TextView) convertView.findViewById(R.id.tv_size);
            holder.typeText = (TextView) convertView.findViewById(R.id.tv_type);
            holder.exquisiteText = (TextView) convertView.findViewById(R.id.tv_exquisite);
            holder.prospectText = (TextView) convertView.findViewById(R.id.tv_prospect);
            holder.entrustText = (TextView) convertView.findViewById(R.id.tv_entrust);
            holder.addressText = (TextView) convertView.findViewById(R.id.tv_address);
            holder.freeTaxText = (TextView) convertView.findViewById(R.id.tv_free_tax);
            holder.soldText = (TextView) convertView.findViewById(R.id.had_sale);
            holder.agentPortrait = (ImageView) convertView.findViewById(R.id.agent_portrait);
            holder.agentNameText = (TextView) convertView.findViewById(R.id.agent_name);
            holder.deleteButton = convertView.findViewById(R.id.btn_delete);
            holder.editButton = convertView.findViewById(R.id.btn_edit);
            holder.contactAgentButton = convertView.findViewById(R.id.btn_contact_agent);
            holder.bottomLayout = convertView.findViewById(R.id.bottom_layout);
            holder.agentLayout = convertView.findViewById(R.id.agent_layout);
            holder.houseLayout = convertView.findViewById(R.id.house_layout);
            holder.totalCostSaveText = (TextView) convertView.findViewById(R.id.total_cost_save);
            holder.costSaveLayout = convertView.findViewById(R.id.cost_save_layout);
            convertView.setTag(holder);
        } else {
            // A recycled row still shows the previous house, so the image and every optional badge
            // are reset before binding.
            holder = (HouseViewHolder) convertView.getTag();
            holder.houseImage.setImageResource(R.drawable.second_house_default);
            holder.soldText.setVisibility(View.GONE);
            holder.exquisiteText.setVisibility(View.GONE);
            holder.prospectText.setVisibility(View.GONE);
            holder.entrustText.setVisibility(View.GONE);
            holder.freeTaxText.setVisibility(View.GONE);
        }
        Glide.with(context).load(house.getCover())
                .error(R.drawable.second_house_default).into(holder.houseImage);
        holder.nameText.setText(house.getName());
        // A sold house shows the sold label and hides the action buttons and the agent area. An
        // unsold house shows both, though the agent area is hidden again below when there is no
        // agent.
        if (house.getSell_status() == 1) {
            holder.soldText.setVisibility(View.VISIBLE);
            holder.bottomLayout.setVisibility(View.GONE);
            holder.agentLayout.setVisibility(View.GONE);
        } else {
            holder.bottomLayout.setVisibility(View.VISIBLE);
            holder.agentLayout.setVisibility(View.VISIBLE);
        }

        // With a cost advantage, the price moves up to a 4dp top margin to make room for the
        // savings line. Otherwise it sits at 20dp and the savings line is hidden. Re-setting the
        // same params makes the view lay out again with the new margin.
        if (FormatUtils.hasCostAdvantage(house.getPrice())) {
            ((ViewGroup.MarginLayoutParams)holder.priceText.getLayoutParams())
                    .topMargin = DensityUtil.dp2px(context, 4);
            holder.priceText.setLayoutParams(holder.priceText.getLayoutParams());

            holder.costSaveLayout.setVisibility(View.VISIBLE);
            holder.totalCostSaveText.setText(FormatUtils.totalCostDifference(house.getPrice()) + "元");
        } else {
            ((ViewGroup.MarginLayoutParams)holder.priceText.getLayoutParams())
                    .topMargin = DensityUtil.dp2px(context, 20);
            holder.priceText.setLayoutParams(holder.priceText.getLayoutParams());

            holder.costSaveLayout.setVisibility(View.GONE);
        }
        holder.priceText.setText(FormatUtils.formatTenThousand(house.getPrice()) + "万");
        // For example, rooms 3, halls 2 and washrooms 1 give "3室2厅1卫".
        holder.typeText.setText(house.getRooms() + "室"
                + house.getHalls() + "厅" + house.getWashrooms() + "卫");
        holder.sizeText.setText(house.getArea() + "㎡");
        // District and business are joined by a space. With only a district, the text keeps a
        // trailing space after it; with neither, the address is empty.
        String address = "";
        if (StringUtils.isNotEmpty(house.getDistrict())) {
            address = house.getDistrict() + " ";
        }
        if (StringUtils.isNotEmpty(house.getBusiness())) {
            address += house.getBusiness();
        }
        holder.addressText.setText(address);
        // Each badge follows one field: exquisite when is_exquisite is 1, entrust when agent_code
        // is above 0, prospect when is_prospect is 1, and tax-free when sold5years is 2.
        if (house.getIs_exquisite() == 1) {
            holder.exquisiteText.setVisibility(View.VISIBLE);
        } else {
            holder.exquisiteText.setVisibility(View.GONE);
        }
        if (house.getAgent_code() > 0) {
            holder.entrustText.setVisibility(View.VISIBLE);
        } else {
            holder.entrustText.setVisibility(View.GONE);
        }
        if (house.getIs_prospect() == 1) {
            holder.prospectText.setVisibility(View.VISIBLE);
        } else {
            holder.prospectText.setVisibility(View.GONE);
        }
        if (house.getSold5years() == 2) {
            holder.freeTaxText.setVisibility(View.VISIBLE);
        } else {
            holder.freeTaxText.setVisibility(View.GONE);
        }
        // Listeners are set on every bind because a recycled row would otherwise act on the house
        // it showed before. The delete lambda captures this row's position.
        holder.editButton.setOnClickListener((v) -> onEditClick(house, v));
        holder.deleteButton.setOnClickListener((v) -> onDeleteClick(position, v));
        // With no claiming agent, the agent area stays hidden. Otherwise it shows only for unsold
        // houses, with the agent's name, portrait and contact action.
        HouseAgent agent = house.getClaim_agent();
        if (agent == null) {
            holder.agentLayout.setVisibility(View.GONE);
        } else {
            holder.agentLayout.setVisibility(house.getSell_status() == 1 ? View.GONE : View.VISIBLE);
            holder.agentNameText.setText(agent.getName());
            Glide.with(context).load(agent.getPhoto())
                    .error(R.drawable.portrait_default)
                    .into(holder.agentPortrait);
            holder.contactAgentButton.setOnClickListener((v) -> onContactClick(agent, v));
        }
        holder.houseLayout.setOnClickListener((v) -> onDetailClick(house, v));
        return convertView;
    }

    /**
     * Copies the given houses into the adapter's list; null empties it.
     */
    public void setList(List<OwnHouse> houses) {
        this.houses.clear();
        if (houses != null) {
            this.houses.addAll(houses);
        }
        notifyDataSetChanged();
    }

    public void setOnEditListener(OnHouseEditListener editListener) {
        this.editListener = editListener;
    }

    /**
     * Holds a row's child views so getView looks them up only when the row is first inflated.
     */
    private class HouseViewHolder {

        ImageView houseImage;

        TextView nameText;

        TextView priceText;

        TextView sizeText;

        TextView typeText;

        TextView exquisiteText;

        TextView prospectText;

        TextView entrustText;

        TextView freeTaxText;

        TextView addressText;

        TextView soldText;

        ImageView agentPortrait;

        TextView agentNameText;

        View contactAgentButton;

        View editButton;

        View deleteButton;

        View bottomLayout;

        View agentLayout;

        View houseLayout;

        TextView totalCostSaveText;

        View costSaveLayout;
    }

    public interface OnHouseEditListener {

        void onEdit(OwnHouse house);
    }
}
