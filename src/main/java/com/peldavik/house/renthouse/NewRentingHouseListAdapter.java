/*
 * Renders renting houses in a plain list on top of BaseListAdapter, with a holder filled by hand
 * and kept in each row's tag. getView first resets the cover and owner label of a recycled row. It
 * then writes the title, price, layout, area, payment text and address. addSelected and
 * clearSelected change the inherited selectedPositions, and only addSelected redraws the list.
 */
package com.peldavik.house.renthouse;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.peldavik.base.util.StringUtils;
import com.peldavik.house.R;
import com.peldavik.house.data.db.entity.RentingHouse;
import com.peldavik.house.ui.refreshlist.BaseListAdapter;

public class NewRentingHouseListAdapter extends BaseListAdapter<RentingHouse> {

    private static final String TAG = "HouseListAdapter";

    public NewRentingHouseListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        RentingHouse data = getItem(position);

        ViewHolder holder;
        // On a row's first use, each child is found by id once. Later binds take the holder from
        // the tag instead of searching again.
        if (null == convertView) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.item_renting_house_list, null);
            holder.houseCover = (ImageView) convertView.findViewById(R.id.iv_house);
            holder.houseName = (TextView) convertView.findViewById(R.id.tv_name);
            holder.housePrice = (TextView) convertView.findViewById(R.id.tv_price);
            holder.houseInfo = (TextView) convertView.findViewById(R.id.tv_info);
            holder.houseArea = (TextView) convertView.findViewById(R.id.tv_size);
            holder.houseType = (TextView) convertView.findViewById(R.id.tv_type);
            holder.houseDistrict = (TextView) convertView.findViewById(R.id.tv_address);
            holder.payType = convertView.findViewById(R.id.pay_type);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            // A recycled row shows the placeholder and hides the owner label first. Below, the
            // label is only ever made visible, never hidden. Without this reset, a previous
            // owner-posted listing's label would carry over to the new row.
            holder.houseCover.setImageResource(R.drawable.house_default);
            holder.houseInfo.setText("");
            holder.houseInfo.setVisibility(View.GONE);
        }

        Glide.with(context).load(data.getCover())
                .placeholder(R.drawable.house_default).into(holder.houseCover);
        // The title comes from getTitle, whereas the other renthouse adapters show getName.
        holder.houseName.setText(data.getTitle());
        String price = data.getPrice() + "元/月";
        holder.housePrice.setText(price);
        // The type and area strings end in "/". For example, 2, 1 and 1 give "2室1厅1卫/", and an
        // area string "80" gives "80㎡/".
        String type = data.getRooms()
                + "室"
                + data.getHalls()
                + "厅"
                + data.getWashrooms()
                + "卫/";
        holder.houseType.setText(type);
        String size = data.getAreaStr() + "㎡/";
        holder.houseArea.setText(size);
        holder.payType.setText(data.getPay_text());

        if (data.getContact_type() == 1) {
            holder.houseInfo.setText("业主发布");
            holder.houseInfo.setVisibility(View.VISIBLE);
        }

        // The address follows the same rule: the district plus a space only when non-empty, then
        // the business when non-empty.
        String district = data.getDistrict();
        String address = "";
        if (StringUtils.isNotEmpty(district)) {
            address = district + " ";
        }

        String business = data.getBusiness();
        if (StringUtils.isNotEmpty(business)) {
            address += business;
        }
        holder.houseDistrict.setText(address);

        return convertView;
    }

    @Override
    public void addSelected(int position) {
        // notifyDataSetChanged makes every visible row rebind after the position is added.
        selectedPositions.add(position);

        notifyDataSetChanged();
    }

    @Override
    public void clearSelected() {
        // No notify call follows, so the rows keep their drawn state until something else triggers
        // a redraw.
        selectedPositions.clear();
    }

    /**
     * A plain holder whose fields getView fills once with findViewById for each new row.
     */
    private class ViewHolder {
        ImageView houseCover;
        TextView houseName;
        TextView housePrice;
        TextView houseType;
        TextView houseArea;
        TextView houseInfo;
        TextView houseDistrict;
        TextView payType;
    }

}
