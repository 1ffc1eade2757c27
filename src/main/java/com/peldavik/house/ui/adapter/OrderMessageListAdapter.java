/*
 * Shows a ListView of OrderMessage entries. Each row has a stage name and status, a contract
 * number, a message time and, when the message has a house, a house summary with its picture. Rows
 * are inflated from one layout and reuse a MessageViewHolder stored in the tag. setMessages copies
 * the given messages into the adapter's own list, treating null as empty, and refreshes the view.
 */
package com.peldavik.house.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.peldavik.base.util.StringUtils;
import com.peldavik.base.util.TimeUtils;
import com.peldavik.house.R;
import com.peldavik.house.data.model.BaseHouse;
import com.peldavik.house.data.model.OrderMessage;
import com.peldavik.house.utils.FormatUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderMessageListAdapter extends BaseAdapter {
	
	private final Context context;
	private List<OrderMessage> messages;

	public OrderMessageListAdapter(Context context) {
		this.context = context;
		messages = new ArrayList<>();
	}

	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public OrderMessage getItem(int position) {
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so the adapter gives no stable ids.
		return 0;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MessageViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new MessageViewHolder();
			convertView = View.inflate(context, R.layout.item_order_msg_list, null);
			viewHolder.contractNumView = (TextView) convertView.findViewById(R.id.contract_num);
			viewHolder.stageNameView = (TextView) convertView.findViewById(R.id.stage_name);
			viewHolder.stageStatusView = (TextView) convertView.findViewById(R.id.stage_status);
			viewHolder.houseNameView = (TextView) convertView.findViewById(R.id.house_name);
			viewHolder.districtView = (TextView) convertView.findViewById(R.id.house_district);
			viewHolder.priceView = (TextView) convertView.findViewById(R.id.house_price);
			viewHolder.houseTypeView = (TextView) convertView.findViewById(R.id.house_type);
			viewHolder.houseAreaView = (TextView) convertView.findViewById(R.id.house_area);
			viewHolder.msgTimeView = (TextView) convertView.findViewById(R.id.msg_time);
			viewHolder.houseImageView = (ImageView) convertView.findViewById(R.id.house_img);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (MessageViewHolder) convertView.getTag();
		}
		
		OrderMessage msg = getItem(position);
		viewHolder.stageNameView.setText(msg.getStageName());
		viewHolder.stageStatusView.setText(msg.getStageStatus());
		// With no house, the house name, price, address, layout, area and image fields are cleared.
		BaseHouse house = msg.getHouse();
		if (house != null) {
			viewHolder.houseNameView.setText(house.getName());
			// The price is formatted by FormatUtils.formatTenThousand and gets a fixed unit
			// suffix.
			String price = FormatUtils.formatTenThousand(house.getPrice());
			viewHolder.priceView.setText(price + "万");
			// District and business are joined with a space: A and B give "A B", only A gives "A "
			// with a trailing space, only B gives "B".
			String districtStr = "";
			String district = house.getDistrict();
			if (StringUtils.isNotEmpty(district))
				districtStr = district + " ";
			String business = house.getBusiness();
			if (StringUtils.isNotEmpty(business))
				districtStr += business;
			viewHolder.districtView.setText(districtStr);
			viewHolder.houseTypeView.setText(house.getRooms() + "室" + house.getHalls() + "厅" + house.getWashrooms() + "卫");
			viewHolder.houseAreaView.setText(house.getArea() + "㎡");
			// Images load through the application context, so loads are not tied to a screen's
			// lifecycle.
			Glide.with(context.getApplicationContext()).load(house.getCover()).error(R.drawable.second_house_default).into(viewHolder.houseImageView);
		} else {
			viewHolder.houseNameView.setText("");
			viewHolder.priceView.setText("");
			viewHolder.districtView.setText("");
			viewHolder.houseTypeView.setText("");
			viewHolder.houseAreaView.setText("");
			// Loading the default drawable replaces the picture a recycled row showed before.
			Glide.with(context.getApplicationContext()).load(R.drawable.second_house_default).into(viewHolder.houseImageView);
		}
		// Contract number and time are set on every row, with or without a house.
		viewHolder.contractNumView.setText("合同编号:" + msg.getContractNum());
		viewHolder.msgTimeView.setText(TimeUtils.formatTime(msg.getTime()));

		return convertView;
	}
	

	class MessageViewHolder {
		TextView stageNameView;
		TextView stageStatusView;
		TextView houseNameView;
		TextView districtView;
		TextView priceView;
		TextView houseTypeView;
		TextView houseAreaView;
		TextView contractNumView;
		TextView msgTimeView;
		ImageView houseImageView;
	}

	public void setMessages(List<OrderMessage> messages) {
		List<OrderMessage> msgs = messages;
		if (messages == null) {
			msgs = new ArrayList<>();
		}
		// Clearing and refilling keeps the same list object, so the adapter never holds the
		// caller's list and a null argument simply empties it.
		this.messages.clear();
		this.messages.addAll(msgs);
		notifyDataSetChanged();
	}
	
}
