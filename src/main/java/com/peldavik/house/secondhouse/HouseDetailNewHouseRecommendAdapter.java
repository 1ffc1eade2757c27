/*
 * Gives the shared RecommendAdapter base a fixed card size, a layout and a view holder, then fills
 * each card with a new-house project's photo, name, price label and house-type text. The price
 * label is chosen from the raw average-price string.
 */
package com.peldavik.house.secondhouse;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.peldavik.base.util.DensityUtil;
import com.peldavik.base.util.RegexValidators;
import com.peldavik.base.util.StringUtils;
import com.peldavik.house.R;
import com.peldavik.house.data.model.BaseNewHouse;
import com.peldavik.house.ui.adapter.RecommendAdapter;
import com.peldavik.house.ui.adapter.RecommendViewHolder;

public class HouseDetailNewHouseRecommendAdapter
        extends RecommendAdapter<BaseNewHouse, HouseDetailNewHouseRecommendAdapter.NewHouseViewHolder> {

    public HouseDetailNewHouseRecommendAdapter(Context context) {
        super(context);
    }

    @Override
    protected FrameLayout.LayoutParams createLayoutParams() {
        // The card size is given as 179 by 140 dp and converted to pixels for the current screen
        // density.
        int width = DensityUtil.dpToPx(context, 179);
        int height = DensityUtil.dpToPx(context, 140);
        return new FrameLayout.LayoutParams(width, height);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.item_house_detail_recommend_new_house;
    }

    @Override
    protected NewHouseViewHolder createViewHolder(FrameLayout view, RecommendItemClickListener listener) {
        return new NewHouseViewHolder(view, listener);
    }


    @Override
    public void onBindViewHolder(NewHouseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        BaseNewHouse communities = getItem(position);
        // The image is loaded with the application context, and the default house drawable shows
        // while it loads.
        Glide.with(context.getApplicationContext())
                .load(communities.getTitlepic())
                .placeholder(R.drawable.house_default)
                .into(holder.photoView);
        holder.nameView.setText(communities.getName());
        String priceStr = communities.getPrice_avg();
        // Price rules: an empty value shows the pending label. An all-digit value shows "均价N元/㎡"
        // unless it parses to zero, so "18000" becomes "均价18000元/㎡" and "0" becomes pending.
        // Non-digit text is shown as it is only when it contains "万元/套", such as "300万元/套", and
        // anything else is pending.
        if (StringUtils.isEmpty(priceStr)) {
            holder.priceView.setText("价格待定");
        } else {
            if (RegexValidators.isDigits(priceStr)) {
                if (Integer.parseInt(priceStr) == 0) {
                    holder.priceView.setText("价格待定");
                } else {
                    holder.priceView.setText("均价" + priceStr + "元/㎡");
                }
            } else {
                if (priceStr.contains("万元/套")) {
                    holder.priceView.setText(priceStr);
                } else {
                    holder.priceView.setText("价格待定");
                }
            }
        }
        holder.areaView.setText(communities.getHouse_type());
    }

    public class NewHouseViewHolder extends RecommendViewHolder {

        ImageView photoView;
        TextView nameView;
        TextView priceView;
        TextView areaView;

        /**
         * Looks up the card's four views once per holder, so each bind only sets their content.
         */
        public NewHouseViewHolder(View itemView, RecommendItemClickListener listener) {
            super(itemView, listener);
            photoView = itemView.findViewById(R.id.house_photo);
            nameView = itemView.findViewById(R.id.house_name);
            priceView = itemView.findViewById(R.id.house_price);
            areaView = itemView.findViewById(R.id.house_area);
        }

    }

}
