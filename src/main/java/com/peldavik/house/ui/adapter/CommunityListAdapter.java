/*
 * Fills ListView rows for communities with name, address, average price, sale, rent and auction
 * counts, cover image, score and a new-house tag. Rows are recycled through a ViewHolder kept as
 * the view's tag, and a reused row is reset before it is bound. The sale and rent counts follow
 * the CityManager switches. The new-house tag compares the item's latest prospect time with the
 * time stored for that community in PreferenceStore.
 */
package com.peldavik.house.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.peldavik.base.util.StringUtils;
import com.peldavik.house.R;
import com.peldavik.house.city.CityManager;
import com.peldavik.house.config.PreferenceStore;
import com.peldavik.house.data.model.BaseCommunity;
import com.peldavik.house.ui.refreshlist.BaseListAdapter;

public class CommunityListAdapter extends BaseListAdapter<BaseCommunity> {

    /**
     * True when the one-argument constructor is used.
     */
    private boolean showNewHouseTag;
    /**
     * -1 means no selection; getView only checks whether the value is negative.
     */
    private int selectedIndex = -1;

    public CommunityListAdapter(Context context) {
        this(context, true);
    }

    public CommunityListAdapter(Context context, boolean showNewHouseTag) {
        super(context);
        this.showNewHouseTag = showNewHouseTag;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        View view;

        if(convertView == null){

            holder = new ViewHolder();

            view = View.inflate(context, R.layout.item_community_list, null);

            // 显示小区地址
            holder.addressView = (TextView) view.findViewById(R.id.community_address);

            // 显示小区名称
            holder.nameView = (TextView) view.findViewById(R.id.community_name);

            // 显示小区二手房数
            holder.saleCountView = (TextView) view.findViewById(R.id.community_sale_house);

            // 显示小区租房数
            holder.rentCountView = (TextView) view.findViewById(R.id.community_rent_house);

            // 显示小区拍卖房数
            holder.auctionCountView = (TextView) view.findViewById(R.id.community_auction_house);

            // 拍卖房数容器
            holder.auctionContainer = view.findViewById(R.id.ll_community_auction_count);

            //列表背景
            holder.background = (LinearLayout) view.findViewById(R.id.ll_bg);

            // 均价
            holder.priceView = (TextView) view.findViewById(R.id.community_price);

            // 是否有新房
            holder.newHouseIcon = (TextView) view.findViewById(R.id.icon_has_new_house);

            // 小区评分
            holder.scoreView = (TextView) view.findViewById(R.id.community_score);

            // 分隔线
            holder.divider = view.findViewById(R.id.divider);

            holder.coverView = (ImageView) view.findViewById(R.id.community_cover);

            // The holder is stored as the tag so the recycled branch gets the same views without
            // calling findViewById again.
            view.setTag(holder);
        }else{
            view = convertView;
            holder = (ViewHolder) view.getTag();
            // These three are reset because the binding code below sets them only in some cases.
            holder.newHouseIcon.setVisibility(View.GONE);
            holder.scoreView.setText("");
            holder.divider.setVisibility(View.VISIBLE);
        }


        // The background is set to white only while no index is selected; otherwise this adapter
        // leaves it as it was.
        if (selectedIndex < 0) {
            holder.background.setBackgroundColor(Color.WHITE);
        }

        BaseCommunity item = getItem(position);
        if (showNewHouseTag) {
            // The tag shows only for a positive prospect time newer than the stored one; for
            // example, stored 100 and item 150 shows it, while item 0 never does. With
            // showNewHouseTag false the tag stays hidden from the reset or the inflate.
            long latestShow = PreferenceStore.getCommunityLatestProspectTime(item.getCommunity_id());
            long prospectTime = item.getLatest_prospect();
            if (prospectTime > 0 && prospectTime > latestShow) {
                holder.newHouseIcon.setVisibility(View.VISIBLE);
            } else {
                holder.newHouseIcon.setVisibility(View.GONE);
            }
        }
        holder.nameView.setText(item.getName());
        holder.addressView.setText(item.getAddress());
        int avg = item.getAvgPrice();
        // A zero or negative average shows placeholder text instead of a price.
        if(avg > 0){
            holder.priceView.setText(String.format("%d元/㎡", avg));
        }else{
            holder.priceView.setText("暂无数据");
        }
        int saleCount = item.getHouseCount();
        // The text is set even when the view is hidden, so it is already correct if the city
        // switch changes.
        holder.saleCountView.setText(String.format("在售%d套", saleCount));
        if (CityManager.getInstance().isSecondHouseEnabled()) {
            holder.saleCountView.setVisibility(View.VISIBLE);
        } else {
            holder.saleCountView.setVisibility(View.GONE);
        }
        int rentCount = item.getRentingCount();
        holder.rentCountView.setText(String.format("在租%d套", rentCount));
        if (CityManager.getInstance().isRentHouseEnabled()) {
            holder.rentCountView.setVisibility(View.VISIBLE);
        } else {
            holder.rentCountView.setVisibility(View.GONE);
        }
        int auctionCount = item.getAuctionCount();
        // With auctions the price moves up 23dp; at density 2.0, dpToPx gives (int)(-46 + 0.5) =
        // -45 px. The else branch resets it to 0 because recycled rows keep their translation.
        if (auctionCount > 0) {
            holder.priceView.setTranslationY(dpToPx(context, -23));
            holder.auctionCountView.setVisibility(View.VISIBLE);
            holder.auctionContainer.setVisibility(View.VISIBLE);
            holder.auctionCountView.setText(String.format("%d套", auctionCount));
        } else {
            holder.priceView.setTranslationY(0);
            holder.auctionCountView.setVisibility(View.GONE);
            holder.auctionContainer.setVisibility(View.GONE);
        }

        // A failed load shows house_default.
        Glide.with(context.getApplicationContext()).load(item.getImage())
                .error(R.drawable.house_default).into(holder.coverView);

        // Only the last row hides its divider; the others were made visible by the reset.
        if(position == getCount() - 1){
            holder.divider.setVisibility(View.GONE);
        }

        // The score is skipped when it is empty or the literal text "null", so the reset leaves it
        // blank.
        if (StringUtils.isNotEmpty(item.getScore()) && !item.getScore().equals("null")) {
            holder.scoreView.setText(item.getScore() + "分");
        }

        return view;
    }

    /**
     * The argument is stored as the selected index despite its name.
     */
    public void setSelectedIndex(int size) {
        this.selectedIndex = size;
    }

    /**
     * Adds 0.5 and then truncates, so positive results round to nearest (10dp at density 1.5 gives
     * 15) and negative results move toward zero.
     */
    private int dpToPx(Context context, float value) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (value * scale + 0.5f);
    }

    // 私有内部类
    private class ViewHolder{

        TextView nameView;

        TextView addressView;

        TextView saleCountView;

        TextView rentCountView;

        TextView auctionCountView;

        View auctionContainer;

        LinearLayout background;

        TextView priceView;

        TextView newHouseIcon;

        TextView scoreView;

        View divider;

        ImageView coverView;

    }
}
