/*
 * Renders one row of the house-update message list: the message's embedded BaseHouse supplies the
 * cover, name, prices, layout, area, address and feature badges, and the message itself supplies
 * the change text and the time. getView inflates item_house_update_msg only when no recycled view
 * is offered and caches its subviews in a ViewHolder stored as the view's tag. A reused row is
 * reset to defaults before it is rebound. A sold or deleted house shows a status label in place of
 * the change text. The items, context and selectedPositions come from BaseListAdapter.
 */
package com.peldavik.house.secondhouse;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.peldavik.base.util.DensityUtil;
import com.peldavik.base.util.StringUtils;
import com.peldavik.base.util.TimeUtils;
import com.peldavik.house.R;
import com.peldavik.house.data.model.BaseHouse;
import com.peldavik.house.data.model.HouseUpdateMsg;
import com.peldavik.house.ui.refreshlist.BaseListAdapter;
import com.peldavik.house.utils.FormatUtils;

public class HouseUpdateMsgAdapter extends BaseListAdapter<HouseUpdateMsg>{
    public HouseUpdateMsgAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        HouseUpdateMsg item = getItem(position);
        BaseHouse listItem = item.getHouse();
        // A null convertView means a fresh row, so the findViewById lookups are paid once and the
        // holder is kept in the tag for later reuse.
        if (convertView == null){
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.item_house_update_msg, null);
            holder.time = (TextView) convertView.findViewById(R.id.time);
            holder.cover = (ImageView) convertView.findViewById(R.id.iv_house);
            holder.name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.price = (TextView) convertView.findViewById(R.id.tv_price);
            holder.unitPrice = (TextView) convertView.findViewById(R.id.tv_unitprice);
            holder.size = (TextView) convertView.findViewById(R.id.tv_size);
            holder.type = (TextView) convertView.findViewById(R.id.tv_type);
            holder.exquisite = (TextView) convertView.findViewById(R.id.tv_exquisite);
            holder.prospect = (TextView) convertView.findViewById(R.id.tv_prospect);
            holder.entrust = (TextView) convertView.findViewById(R.id.tv_entrust);
            holder.address = (TextView) convertView.findViewById(R.id.tv_address);
            holder.freeTax = (TextView) convertView.findViewById(R.id.tv_free_tax);
            holder.subwayStation = (TextView) convertView.findViewById(R.id.tv_subway_station);
            holder.hasKey = (TextView) convertView.findViewById(R.id.tv_has_key);
            holder.hadSale = (TextView) convertView.findViewById(R.id.had_sale);
            holder.hadDelete = (TextView) convertView.findViewById(R.id.had_delete);
            holder.updateContent = (TextView) convertView.findViewById(R.id.update_content);
            holder.totalCostSave = (TextView) convertView.findViewById(R.id.total_cost_save);
            holder.costSaveLayout = (View) convertView.findViewById(R.id.cost_save_layout);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
            // A recycled row still carries the previous item's visibility and image, so it is put
            // back to its defaults before the data below is bound.
            holder.updateContent.setVisibility(View.VISIBLE);
            holder.hadSale.setVisibility(View.GONE);
            holder.hadDelete.setVisibility(View.GONE);
            holder.cover.setImageResource(R.drawable.second_house_default);
            holder.exquisite.setVisibility(View.GONE);
            holder.prospect.setVisibility(View.GONE);
            holder.entrust.setVisibility(View.GONE);
            holder.freeTax.setVisibility(View.GONE);
            holder.subwayStation.setVisibility(View.GONE);
        }
        // The placeholder shows while Glide loads the cover, so a reused row does not briefly show
        // the old house's photo.
        Glide.with(context).load(listItem.getCover()).placeholder(R.drawable.second_house_default).into(holder.cover);

        holder.name.setText(listItem.getName());
        // Sold (sell_status 1) is checked first, so a house that is both sold and deleted shows
        // only the sold label; otherwise a nonzero house_deleted swaps the change text for the
        // deleted label.
        if(listItem.getSell_status() == 1) {
            holder.hadSale.setVisibility(View.VISIBLE);
            holder.updateContent.setVisibility(View.GONE);
        }else {
            holder.hadSale.setVisibility(View.GONE);
            holder.updateContent.setVisibility(View.VISIBLE);
            if(listItem.getHouse_deleted() == 0L) {
                holder.hadDelete.setVisibility(View.GONE);
                holder.updateContent.setVisibility(View.VISIBLE);
            }else {
                holder.hadDelete.setVisibility(View.VISIBLE);
                holder.updateContent.setVisibility(View.GONE);
            }

        }
        // The change text is set even when the view is hidden, so it is correct if the row is
        // rebound as visible later.
        holder.updateContent.setText(item.getChangeContent());

        // Both branches set the price's top margin (4dp with the cost-saving strip, 20dp without),
        // because layout params survive recycling and would otherwise keep the previous row's
        // value.
        if (FormatUtils.hasCostAdvantage(listItem.getPrice())) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) holder.price.getLayoutParams();
            lp.topMargin = DensityUtil.dp(context, 4);
            holder.price.setLayoutParams(lp);

            holder.costSaveLayout.setVisibility(View.VISIBLE);
            holder.totalCostSave.setText(FormatUtils.totalCostDifference(listItem.getPrice()) + "元");
        } else {

            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) holder.price.getLayoutParams();
            lp.topMargin = DensityUtil.dp(context, 20);
            holder.price.setLayoutParams(lp);

            holder.costSaveLayout.setVisibility(View.GONE);

        }

        // The house id is looked up in the inherited selectedPositions; a match greys the name
        // (#999999), otherwise it is dark (#222222).
        if(selectedPositions.contains(listItem.getId())) {
            holder.name.setTextColor(Color.parseColor("#999999"));
        }else {
            holder.name.setTextColor(Color.parseColor("#222222"));
        }
        holder.address.setTextColor(Color.parseColor("#999999"));
        //房价(万)
        holder.price.setText(FormatUtils.formatTenThousand(listItem.getPrice())+"万");
        //单价
        float unitPrice = listItem.getPrice()/listItem.getArea();
        // The quotient of price by area is truncated by the int cast. For example, price 3000000
        // and area 100 give 30000, shown as "30000元/㎡".
        holder.unitPrice.setText((int)unitPrice+"元/㎡");
        //户型
        String type = listItem.getRooms()+"室"
                +listItem.getHalls()+"厅"
                +listItem.getWashrooms()+"卫"
                +"/";
        // Rooms 3, halls 2, washrooms 1 give "3室2厅1卫/"; the trailing slash, like the one after the
        // area, separates the adjacent text fields.
        holder.type.setText(type);

        //面积
        holder.size.setText(listItem.getArea()+"㎡"+"/");

        //地址位置
        String district = listItem.getDistrict();
        // District and business are joined with a space and either is skipped when empty: "A" and
        // "B" give "A B", while district alone gives "A " with a trailing space.
        String address = "";
        if(StringUtils.isNotEmpty(district)) {
            address = address + district+ " ";
        }

        String business = listItem.getBusiness();
        if(StringUtils.isNotEmpty(business)) {
            address = address + business;
        }

        holder.address.setText(address);

        //精品
        if(listItem.getIs_exquisite() == 1) {
            // Badges: exquisite, prospect, subway and key show only for value 1, entrust for a
            // positive agent code, and free-tax only when sold5years equals 2.
            holder.exquisite.setVisibility(View.VISIBLE);
        }else {
            holder.exquisite.setVisibility(View.GONE);
        }

        //委托
        if(listItem.getAgent_code() > 0L) {
            holder.entrust.setVisibility(View.VISIBLE);
        }else {
            holder.entrust.setVisibility(View.GONE);
        }

        //未来版块
        if(listItem.getIs_prospect() == 1) {
            holder.prospect.setVisibility(View.VISIBLE);
        }else {
            holder.prospect.setVisibility(View.GONE);
        }

        //5年免税
        if(listItem.getSold5years() == 2) {
            holder.freeTax.setVisibility(View.VISIBLE);
        }else {
            holder.freeTax.setVisibility(View.GONE);
        }

        //邻近地铁
        if(listItem.getNear_subway_station() == 1) {
            holder.subwayStation.setVisibility(View.VISIBLE);
        }else {
            holder.subwayStation.setVisibility(View.GONE);
        }

        //钥匙
        if (listItem.getIs_key() == 1) {
            holder.hasKey.setVisibility(View.VISIBLE);
        } else {
            holder.hasKey.setVisibility(View.GONE);
        }

        // The time is the message's own time, not a field of the house.
        holder.time.setText(TimeUtils.formatTime(item.getTime()));
        return convertView;
    }

    /**
     * Caches one row's subviews so binding skips findViewById; there is one instance per inflated
     * row, kept in the view's tag.
     */
    private class ViewHolder {
        ImageView cover;
        TextView name;
        TextView price;
        TextView unitPrice;
        TextView size;
        TextView type;
        TextView exquisite;
        TextView prospect;
        TextView entrust;
        TextView freeTax;
        TextView subwayStation;
        TextView hasKey;
        TextView address;
        TextView hadSale;
        TextView hadDelete;
        TextView time;
        TextView updateContent;
        TextView totalCostSave;
        View costSaveLayout;
    }
}
