/*
 * Binds each LivingHouse row to a layout with one cover image, reusing rows through a
 * CoverViewHolder kept in the view's tag. getView resets a recycled row's image before loading the
 * new cover with Glide. A row whose cover is empty keeps the image it currently shows.
 */
package com.peldavik.house.newhouse;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.peldavik.base.util.StringUtils;
import com.peldavik.house.R;
import com.peldavik.house.data.model.LivingHouse;
import com.peldavik.house.ui.refreshlist.BaseListAdapter;

public class LivingHouseListAdapter extends BaseListAdapter<LivingHouse> {
    public LivingHouseListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CoverViewHolder holder = null;
        if (convertView == null) {
            holder = new CoverViewHolder();
            convertView = View.inflate(context, R.layout.item_living_house, null);
            holder.cover = (ImageView) convertView.findViewById(R.id.house_cover);
            convertView.setTag(holder);
        } else {
            holder = (CoverViewHolder) convertView.getTag();

            //因为使用了view holder, 我们有必要对图片引用进行重置
            holder.cover.setImageResource(R.drawable.house_default);
        }

        LivingHouse house = getItem(position);
        if (StringUtils.isNotEmpty(house.getCover())) {
            // Glide gets the application context, so the load follows the application's lifecycle
            // rather than the activity's. A failed load shows the default drawable.
            Glide.with(context.getApplicationContext())
                    .load(house.getCover())
                    .error(R.drawable.house_default)
                    .into(holder.cover);
        }

        return convertView;
    }

    /**
     * Holds the cover view so that recycled rows skip findViewById.
     */
    private class CoverViewHolder {
        ImageView cover;
    }
}
