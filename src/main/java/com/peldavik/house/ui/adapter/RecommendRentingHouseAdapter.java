/*
 * Fills the recommendation strip with renting houses, each in a card 180dp wide with wrap-content
 * height. The base class first sets the card's strip margins. Then the cover, name, monthly price,
 * room layout and area are bound.
 */
package com.peldavik.house.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.peldavik.base.util.DensityUtil;
import com.peldavik.house.R;
import com.peldavik.house.data.db.entity.RentingHouse;

public class RecommendRentingHouseAdapter
        extends RecommendAdapter<RentingHouse, RecommendRentingHouseAdapter.RentingHouseViewHolder> {

    public RecommendRentingHouseAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.item_recommend_house;
    }

    @Override
    protected FrameLayout.LayoutParams createLayoutParams() {
        // The fixed width gives every card in the horizontal strip the same size.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                DensityUtil.dp2px(context, 180), ViewGroup.LayoutParams.WRAP_CONTENT);
        return params;
    }

    @Override
    protected RentingHouseViewHolder createViewHolder(FrameLayout frameLayout,
                                                      RecommendItemClickListener listener) {
        return new RentingHouseViewHolder(frameLayout, listener);
    }

    @Override
    public void onBindViewHolder(RentingHouseViewHolder holder, int position) {
        // Applies the edge and gap margins first; the data binding below does not touch layout
        // params.
        super.onBindViewHolder(holder, position);
        RentingHouse house = getItem(position);
        Glide.with(context.getApplicationContext()).load(house.getCover())
                .error(R.drawable.house_default).into(holder.photoImage);
        holder.nameText.setText(house.getName());
        // For example, price 3000 shows "3000元/月", and rooms 2 with halls 1 shows "2室1厅".
        holder.priceText.setText(house.getPrice() + "元/月");
        holder.typeText.setText(house.getRooms() + "室" + house.getHalls() + "厅");
        holder.sizeText.setText(house.getAreaStr() + "㎡");
    }

    public class RentingHouseViewHolder extends RecommendViewHolder {

        ImageView photoImage;

        TextView nameText;

        TextView priceText;

        TextView sizeText;

        TextView typeText;

        /**
         * The view is the wrapping FrameLayout. findViewById searches its children, so the ids are
         * found inside the inflated card.
         */
        public RentingHouseViewHolder(View view, RecommendItemClickListener listener) {
            super(view, listener);
            photoImage = (ImageView) view.findViewById(R.id.house_photo);
            nameText = (TextView) view.findViewById(R.id.house_name);
            priceText = (TextView) view.findViewById(R.id.house_price);
            sizeText = (TextView) view.findViewById(R.id.house_size);
            typeText = (TextView) view.findViewById(R.id.house_type);
        }
    }
}
