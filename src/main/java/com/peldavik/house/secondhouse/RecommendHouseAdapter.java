package com.peldavik.house.secondhouse;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.peldavik.base.util.DensityUtil;
import com.peldavik.base.util.StringUtils;
import com.peldavik.house.R;
import com.peldavik.house.data.model.BaseHouse;
import com.peldavik.house.ui.adapter.RecommendAdapter;
import com.peldavik.house.ui.adapter.RecommendViewHolder;
import com.peldavik.house.utils.FormatUtils;

/**
 * Binds BaseHouse items into horizontal recommendation cards, supplying the card width, layout and
 * holder through hooks of RecommendAdapter. After the base binding runs, onBindViewHolder fills in
 * the cover image, description, price, room layout, area, and the VR and video badges.
 */
public class RecommendHouseAdapter extends RecommendAdapter<BaseHouse, RecommendHouseAdapter.HouseViewHolder> {

    public RecommendHouseAdapter(Context context) {
        super(context);
    }

    @Override
    protected FrameLayout.LayoutParams createLayoutParams() {
        // Width is 180dp converted to pixels for this device; height follows the content.
        return new FrameLayout.LayoutParams(DensityUtil.dp2px(context, 180), FrameLayout.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.item_recommend_house;
    }

    @Override
    protected HouseViewHolder createViewHolder(FrameLayout container, RecommendItemClickListener listener) {
        return new HouseViewHolder(container, listener);
    }

    @Override
    public void onBindViewHolder(HouseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        BaseHouse house = getItem(position);

        ((RequestBuilder) Glide.with(context.getApplicationContext())
                .load(house.getCover())
                .error(R.drawable.second_house_default))
                .into(holder.coverPhoto);

        holder.nameView.setText(house.getHouse_desc());
        // The price is formatted by FormatUtils.formatTenThousand and "万" is added after it.
        holder.priceView.setText(FormatUtils.formatTenThousand(house.getPrice()) + "万");

        // For example, 3 rooms and 2 halls give "3室2厅".
        holder.typeView.setText(house.getRooms()+ "室" + house.getHalls() + "厅");

        holder.sizeView.setText(house.getArea() + "㎡");


        // Badge visibility is set in both branches because holders are reused: a recycled card
        // would otherwise keep the badge of the house it showed before. Only vr == 1 shows the VR
        // badge.
        if (house.getVr() == 1) {
            holder.vrLogo.setVisibility(View.VISIBLE);
        } else {
            holder.vrLogo.setVisibility(View.GONE);
        }

        // The video badge is shown when the video URL is non-empty.
        if(!StringUtils.isNotEmpty(house.getVideo_url())){
            holder.videoLogo.setVisibility(View.GONE);
        }else{
            holder.videoLogo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Looks up each card's child views once, when the holder is created, so binding doesn't search
     * the view tree again.
     */
    public class HouseViewHolder extends RecommendViewHolder {
        ImageView coverPhoto;

        TextView nameView;
        TextView priceView;
        TextView sizeView;
        TextView typeView;
        ImageView vrLogo;
        ImageView videoLogo;

        public HouseViewHolder(View itemView, RecommendItemClickListener listener) {
            super(itemView, listener);

            coverPhoto = (ImageView) itemView.findViewById(R.id.house_photo);
            nameView = (TextView) itemView.findViewById(R.id.house_name);
            priceView = (TextView) itemView.findViewById(R.id.house_price);
            sizeView = (TextView) itemView.findViewById(R.id.house_size);
            typeView = (TextView) itemView.findViewById(R.id.house_type);
            vrLogo = (ImageView)itemView.findViewById(R.id.ivVrLogo);
            videoLogo = itemView.findViewById(R.id.ivVideoLogo);
        }
    }
}
