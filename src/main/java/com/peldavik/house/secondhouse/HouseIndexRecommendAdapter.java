/*
 * Shows a list of BaseHouse records as fixed-size recommendation cards. RecommendAdapter is given
 * the card layout, its size and a way to build a holder through the three overrides.
 * onBindViewHolder then fills each card from the item at that position: the cover image, name,
 * price, room layout and area.
 */
package com.peldavik.house.secondhouse;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.peldavik.base.util.DensityUtil;
import com.peldavik.house.R;
import com.peldavik.house.data.model.BaseHouse;
import com.peldavik.house.ui.adapter.RecommendAdapter;
import com.peldavik.house.ui.adapter.RecommendViewHolder;
import com.peldavik.house.utils.FormatUtils;

/**
 * 推荐房源
 */
public class HouseIndexRecommendAdapter extends RecommendAdapter<BaseHouse, HouseIndexRecommendAdapter.ViewHolder> {

    public HouseIndexRecommendAdapter(Context context) {
        super(context);
    }

    @Override
    protected FrameLayout.LayoutParams createLayoutParams() {
        // Each card is 159 dp wide and 155 dp tall, converted to pixels for the device through
        // DensityUtil.dpToPx.
        return new FrameLayout.LayoutParams(
                DensityUtil.dpToPx(context, 159),
                DensityUtil.dpToPx(context, 155));
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.item_house_index_recommend_house;
    }

    @Override
    protected ViewHolder createViewHolder(FrameLayout root, RecommendItemClickListener listener) {
        return new ViewHolder(root, listener);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // The base binding runs first, and only then are this card's own fields set.
        super.onBindViewHolder(viewHolder, i);
        // Glide gets the application context, so the image request follows the app's lifecycle
        // rather than a screen's. If the cover fails to load, the second_house_default drawable is
        // shown.
        BaseHouse house = getItem(i);
        ((RequestBuilder) Glide.with(context.getApplicationContext())
                .load(house.getCover())
                .error(R.drawable.second_house_default))
                .into(viewHolder.coverView);
        viewHolder.nameView.setText(house.getName());
        // The price goes through FormatUtils.formatTenThousand and then gets the 万 suffix.
        viewHolder.priceView.setText(FormatUtils.formatTenThousand(house.getPrice())+"万");
        // For rooms 3, halls 2 and washrooms 1 this reads "3室2厅1卫".
        viewHolder.typeView.setText(house.getRooms() + "室"
                + house.getHalls() + "厅" + house.getWashrooms() + "卫");
        viewHolder.areaView.setText(house.getArea() + "㎡");
    }


    /**
     * Looks up the five card views once, when the holder is created, so binding never has to
     * search for them again.
     */
    class ViewHolder extends RecommendViewHolder {
        ImageView coverView;
        TextView nameView;
        TextView priceView;
        TextView typeView;
        TextView areaView;

        ViewHolder(View itemView, RecommendItemClickListener listener) {
            super(itemView, listener);
            coverView = itemView.findViewById(R.id.house_cover);
            nameView = itemView.findViewById(R.id.house_name);
            priceView = itemView.findViewById(R.id.house_price);
            typeView = itemView.findViewById(R.id.house_type);
            areaView = itemView.findViewById(R.id.house_area);
        }
    }
}
