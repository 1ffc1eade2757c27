/*
 * Horizontal card adapter for auction houses, built on RecommendAdapter. It supplies the hooks
 * that adapter overrides for card size, layout resource and holder creation. Each card has a fixed
 * 180dp width. Binding fills in the name, photo, starting price, room layout and area, and always
 * shows the auction tag.
 */
package com.peldavik.house.secondhouse;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.peldavik.base.util.DensityUtil;
import com.peldavik.house.R;
import com.peldavik.house.data.model.BaseHouse;
import com.peldavik.house.ui.adapter.RecommendAdapter;
import com.peldavik.house.ui.adapter.RecommendViewHolder;

public class HotAuctionHouseAdapter extends RecommendAdapter<BaseHouse, HotAuctionHouseAdapter.HotAuctionViewHolder> {

    public HotAuctionHouseAdapter(Context context) {
        super(context);
    }

    @Override
    protected FrameLayout.LayoutParams createLayoutParams() {
        // 180dp is converted to pixels for the current screen density; the height follows the
        // content.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(DensityUtil.dp2px(context, 180), FrameLayout.LayoutParams.WRAP_CONTENT);
        return params;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.item_account_house_horizontal_layout;
    }

    @Override
    protected HotAuctionViewHolder createViewHolder(FrameLayout view, RecommendAdapter.RecommendItemClickListener itemClickListener) {
        return new HotAuctionViewHolder(view, itemClickListener);
    }

    @Override
    public void onBindViewHolder(HotAuctionViewHolder holder1, int position) {
        // The base class binds first, then the house fields are filled.
        super.onBindViewHolder(holder1, position);
        BaseHouse data = getItem(position);
        holder1.houseName.setText(data.getName());
        // Shown on every card, since every house in this adapter is an auction.
        holder1.topAuction.setVisibility(View.VISIBLE);
        // Using the application context ties the image load to the application rather than to an
        // activity.
        Glide.with(context.getApplicationContext())
                .load(data.getCover())
                .placeholder(R.drawable.second_house_default)
                .into(holder1.housePhoto);
        // The price is printed as received, after a starting-price label and with a ten-thousand
        // unit suffix.
        holder1.housePrice.setText("起拍价" + data.getPrice() + "万");
        holder1.houseType.setText(data.getRooms() + "室" + data.getHalls() + "厅");
        holder1.houseSize.setText(data.getArea() + "㎡");
    }

    public class HotAuctionViewHolder extends RecommendViewHolder {

        ImageView housePhoto;
        TextView houseName;
        TextView housePrice;
        TextView houseSize;
        TextView houseType;
        TextView topAuction;

        /**
         * Views are looked up once per holder; each cast requires the layout to use these view
         * types.
         */
        public HotAuctionViewHolder(View root, RecommendAdapter.RecommendItemClickListener itemClickListener) {
            super(root, itemClickListener);
            housePhoto = (ImageView) root.findViewById(R.id.house_photo);
            houseName =  (TextView) root.findViewById(R.id.house_name);
            housePrice =  (TextView) root.findViewById(R.id.house_price);
            houseSize =  (TextView) root.findViewById(R.id.house_size);
            houseType =  (TextView) root.findViewById(R.id.house_type);
            topAuction =  (TextView) root.findViewById(R.id.top_auction);
        }
    }
}
