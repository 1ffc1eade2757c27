/*
 * Shows a ListView of DealInfo orders, each row with a status, contract number, house picture and
 * house details, inflated from one layout and reused through a DealViewHolder kept in the row tag.
 * Rows whose status is 1 show a closed text and ignore taps; other rows open one of two detail
 * activities through DealClickListener. getView also passes each nonzero measured row height to
 * the OnHeightChangeListener and stores it for getLastHeight.
 */
package com.peldavik.house.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peldavik.base.util.StringUtils;
import com.peldavik.house.R;
import com.peldavik.house.data.model.DealInfo;
import com.peldavik.house.ui.activity.DealInfoDetailActivity;
import com.peldavik.house.ui.activity.NewDealInfoDetailActivity;
import com.peldavik.house.utils.FormatUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderListAdapter extends BaseAdapter {
	
	private Context context;
	private List<DealInfo> deals;
	// 上一次过去的高度
	private int lastHeight;
	private OnHeightChangeListener heightChangeListener;
	
	public OrderListAdapter(Context context) {
		this.context = context;
		this.deals = new ArrayList<DealInfo>();
	}
	
	public void setDeals(List<DealInfo> deals) {
		// A null list is ignored and the current rows stay; otherwise the caller's list object
		// itself is kept, so later changes to it show once the adapter is notified.
		if (deals != null) {
			this.deals = deals;
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return deals.size();
	}

	@Override
	public DealInfo getItem(int position) {
		return deals.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so the adapter gives no stable ids.
		return 0;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DealViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new DealViewHolder();
			convertView = View.inflate(context, R.layout.item_deal_info, null);
			viewHolder.houseImage = (ImageView) convertView.findViewById(R.id.iv_house);
			viewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
			viewHolder.orderNumberView = (TextView) convertView.findViewById(R.id.order_number);
			viewHolder.priceView = (TextView) convertView.findViewById(R.id.tv_price);
			viewHolder.sizeView = (TextView) convertView.findViewById(R.id.tv_size);
			viewHolder.typeView = (TextView) convertView.findViewById(R.id.tv_type);
			viewHolder.addressView = (TextView) convertView.findViewById(R.id.tv_address);
			viewHolder.statusView = (TextView) convertView.findViewById(R.id.deal_status);
			viewHolder.rightLayout = convertView.findViewById(R.id.right_layout);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (DealViewHolder) convertView.getTag();
		}
		DealInfo deal = deals.get(position);
		// Status 0 shows the deal's own status name, trimmed, and the right-hand area. Status 1
		// and any other value show fixed texts and hide that area.
		if (deal.getStatus() == 0) {
			String statusName = deal.getStatusName().trim();
			viewHolder.statusView.setText(statusName);
			viewHolder.rightLayout.setVisibility(View.VISIBLE);
		} else if (deal.getStatus() == 1) {
			viewHolder.statusView.setText("交易已关闭");
			viewHolder.rightLayout.setVisibility(View.GONE);
		} else {
			viewHolder.statusView.setText("交易完成");
			viewHolder.rightLayout.setVisibility(View.GONE);
		}
		// A new listener on each bind ties the click to this row's current deal, since recycled
		// rows move between deals.
		convertView.setOnClickListener(new DealClickListener(deal));
		// Cleared first so a recycled row never keeps another deal's contract number when this
		// deal has none.
		viewHolder.orderNumberView.setText("");
		if (deal.getDeal() != null) {
			if (deal.getDeal().getContract_num() != null) {
				viewHolder.orderNumberView.setText("合同编号 ：" + deal.getDeal().getContract_num());
			}
		}
		DealInfo.House house = deal.getHouse();
		if (house != null) {
			Glide.with(context).load(house.getCover()).error(R.drawable.second_house_default).into(viewHolder.houseImage);
			viewHolder.nameView.setText(house.getHouse_name());
			// Price and area come from the nested deal, so they stay blank when it is null even if
			// the house is present.
			viewHolder.priceView.setText(deal.getDeal() != null ? FormatUtils.formatTenThousand(deal.getDeal().getPrice()) + "万" : "");
			viewHolder.typeView.setText(house.getRoom() + "室" + house.getHall() + "厅" + house.getWashroom() + "卫");
			viewHolder.sizeView.setText(deal.getDeal() != null ? deal.getDeal().getArea() + "㎡" : "");
			// District and business are joined with a space: A and B give "A B", only A gives "A "
			// with a trailing space, only B gives "B".
			String district = house.getDistrict();
			String districtStr = "";
			if (StringUtils.isNotEmpty(district))
				districtStr = district + " ";
			String business = house.getBusiness();
			if (StringUtils.isNotEmpty(business)) 
				districtStr += business;
			viewHolder.addressView.setText(districtStr);
		} else {
			Glide.with(context).load(R.drawable.second_house_default).into(viewHolder.houseImage);
			viewHolder.nameView.setText("");
			viewHolder.priceView.setText("");
			viewHolder.typeView.setText("");
			viewHolder.sizeView.setText("");
			viewHolder.addressView.setText("");
		}
		
		// getMeasuredHeight is 0 for a row not yet measured, such as a freshly inflated one, so
		// mostly recycled rows report a height. Every nonzero value is reported, even when it
		// equals the last one.
		int height = convertView.getMeasuredHeight();
		if (height != 0) {
			if (heightChangeListener != null) 
				heightChangeListener.onHeightChanged(height);
			lastHeight = height;
		}
		
		return convertView;
	}
	
	public int getLastHeight() {
		return lastHeight;
	}
	
	private class DealViewHolder {
		ImageView houseImage;
		TextView nameView;
		TextView orderNumberView;
		TextView priceView;
		TextView sizeView;
		TextView typeView;
		TextView addressView;
		TextView statusView;
		View rightLayout;
	}

	public void setHeightChangeListener(OnHeightChangeListener listener) {
		this.heightChangeListener = listener;
	}
	
	public static interface OnHeightChangeListener {
		void onHeightChanged(int height);
	}
	
	public class DealClickListener implements View.OnClickListener {

		private DealInfo deal;

		public DealClickListener(DealInfo deal) {
			this.deal = deal;
		}

		@Instrumented
		@Override
		public void onClick(View v) {
			VdsAgent.onClick(this, v);
			if (deal != null) {
				// Deals with status 1 open nothing.
				if (deal.getStatus() == 1)
					return;
				Intent intent;
				// An is_new_finance flag of 1 on the center picks the newer detail screen and
				// passes the flag along; a null center or any other value uses the older screen.
				// Both screens receive the whole deal under dealInfo.
				if (deal.getCenter() != null && deal.getCenter().getIs_new_finance() == 1) {
					intent = new Intent(context, NewDealInfoDetailActivity.class);
					intent.putExtra("is_new_finance", 1);
				} else {
					intent = new Intent(context, DealInfoDetailActivity.class);
				}
				intent.putExtra("dealInfo", deal);
				context.startActivity(intent);
			}
		}
	}
	
	
}
