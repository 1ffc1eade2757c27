/*
 * Shows favorite auction houses in an edit list with selectable rows, built on FavEditAdapter,
 * which supplies the items, the selected id set and toggling. getView reuses rows through a
 * ViewHolder kept as the view's tag. It fills the holder from the item's BaseHouse in bindHouse
 * and wires the whole row to toggle that item's selection.
 */
package com.peldavik.house.auction;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.util.DensityUtil;
import com.peldavik.base.util.StringUtils;
import com.peldavik.house.R;
import com.peldavik.house.data.model.BaseHouse;
import com.peldavik.house.data.model.FavItem;
import com.peldavik.house.index.FavEditAdapter;
import com.peldavik.house.utils.FormatUtils;

public class FavAuctionHouseEditAdapter extends FavEditAdapter {
    public FavAuctionHouseEditAdapter(Context context) {
        super(context);
    }

    static class ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_area)
        TextView tvArea;
        @BindView(R.id.tv_room_type)
        TextView tvRoomType;
        @BindView(R.id.tv_district)
        TextView tvDistrict;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_unitprice)
        TextView unitPriceView;
        @BindView(R.id.auction_tag)
        View auctionTag;
        @BindView(R.id.divider)
        View divider;
        @BindView(R.id.iv_cover)
        public
        ImageView ivCover;
        @BindView(R.id.icon_select)
        public
        View iconSelect;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Builds a green tag label with 5 dp right and top margins and 4 dp by 2 dp padding, each
     * converted to pixels for the screen density.
     */
    private TextView createTagView(String tag) {
        TextView tvTag = new FontTextView(context);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        params.rightMargin = DensityUtil.dp2px(context, 5);
        params.topMargin = DensityUtil.dp2px(context, 5);
        tvTag.setLayoutParams(params);

        tvTag.setText(tag);
        int xDp = DensityUtil.dp2px(context, 4);
        int yDp = DensityUtil.dp2px(context, 2);
        tvTag.setPadding(xDp, yDp, xDp, yDp);
        tvTag.setTextColor(context.getResources().getColor(R.color.info_green));
        tvTag.setTextSize(12);
        tvTag.setBackgroundResource(R.drawable.list_tab_item_bg);

        return tvTag;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row is inflated only when no recycled view is given. The holder is stored as the
        // row's tag so later calls reuse the looked-up views.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_fav_edit_auction_house, null);
            holder = new ViewHolder(convertView);
            holder.divider = convertView.findViewById(R.id.divider);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tvArea = (TextView) convertView.findViewById(R.id.tv_area);
            holder.tvPrice = (TextView) convertView.findViewById(R.id.tv_price);
            holder.unitPriceView = (TextView) convertView.findViewById(R.id.tv_unitprice);
            holder.tvRoomType = (TextView) convertView.findViewById(R.id.tv_room_type);
            holder.tvDistrict = (TextView) convertView.findViewById(R.id.tv_district);

            holder.ivCover = (ImageView) convertView.findViewById(R.id.iv_cover);
            holder.auctionTag = convertView.findViewById(R.id.auction_tag);

            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        FavItem item = getItem(position);
        BaseHouse house = (BaseHouse) item.getData();

        bindHouse(holder, house);
        // Only the last row hides its divider; for example, with 5 items, position 4 has none.
        holder.divider.setVisibility(position != getCount() - 1 ? View.VISIBLE : View.GONE);

        ViewHolder finalHolder = holder;
        // The listener is reset on each bind, so a recycled row toggles its current item and not
        // the one it showed before.
        convertView.setOnClickListener(v -> onSelectClick(finalHolder, item, v));
        // Selection is reapplied from selectedIds on every bind, because a recycled row would
        // otherwise keep its previous item's state.
        holder.iconSelect.setSelected(selectedIds.contains(item.getId()));

        return convertView;
    }

    private void onSelectClick(ViewHolder holder, FavItem item, View view) {
        toggleItemSelection(holder.iconSelect, item);
    }

    private void bindHouse(ViewHolder holder, BaseHouse houseItem) {
        Glide.with(context).load(houseItem.getCover()).error(R.drawable.second_house_default).into
                (holder.ivCover);

        holder.tvName.setText(houseItem.getHouse_desc());
        String district = houseItem.getDistrict();
        String district_text = "";
        // The district gets a trailing space and the business goes in front of it with a slash.
        // For example, business "B" and district "D" give "B/D ", and business alone gives "B/".
        if (StringUtils.isNotEmpty(district)) {
            district_text = district + " ";
        }
        String businessDistrict = houseItem.getBusiness();
        if (StringUtils.isNotEmpty(businessDistrict)) {
            district_text = businessDistrict + "/" + district_text;
        }
        holder.tvDistrict.setText(district_text);
        holder.tvArea.setText(houseItem.getArea() + "㎡");
        // For example, 3 rooms, 2 halls and 1 washroom show as "3室2厅1卫".
        holder.tvRoomType.setText(houseItem.getRooms() + "室" +
                houseItem.getHalls() + "厅" +
                houseItem.getWashrooms() + "卫");

        int price = houseItem.getPrice();
        // A price of zero or less shows the no-data text instead of a formatted amount.
        if (price > 0) {
            holder.tvPrice.setText(FormatUtils.formatTenThousand(price) + "万");
            houseItem.getPrice();
            houseItem.getArea();
        } else {
            holder.tvPrice.setText("暂无数据");
        }
    }
}
