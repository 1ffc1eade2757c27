/*
 * List adapter that renders each ActivityInfo as a recommendation card with image, title, subtitle
 * and formatted creation time. Row views are inflated once and then recycled, with their child
 * views cached in a ViewHolder stored as the view tag.
 */
package com.peldavik.house.index;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.peldavik.base.util.TimeUtils;
import com.peldavik.house.R;
import com.peldavik.house.data.model.ActivityInfo;
import com.peldavik.house.ui.refreshlist.BaseListAdapter;

/**
 * 活动adapter
 */
public class ActivityListAdapter extends BaseListAdapter<ActivityInfo> {

    boolean hasLoaded = false;

    public ActivityListAdapter(Context context) {
        super(context);
        hasLoaded = false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder holder;

        // A null convertView means no row is available to reuse, so a new one is inflated and its
        // children are looked up once; otherwise the cached holder is taken from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            view = View.inflate(context, R.layout.item_recommend_card_list, null);

            holder.imageView = (ImageView) view.findViewById(R.id.recommend_img);
            holder.titleView = (TextView) view.findViewById(R.id.recommend_title);
            holder.contentView = (TextView) view.findViewById(R.id.recommend_content);
            holder.timeView = (TextView) view.findViewById(R.id.item_notice_time);
            view.setTag(holder);
        }
        else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        ActivityInfo info = getItem(position);
        // Glide is bound to the application context, and the default image is shown until the card
        // image has loaded.
        Glide.with(context.getApplicationContext())
            .load(info.getImage())
            .placeholder(R.drawable.recomend_default)
            .into(holder.imageView);
        holder.titleView.setText(info.getTitle());
        holder.contentView.setText(info.getSub_title());
        // The creation time is shown as formatted by TimeUtils.formatTime, not as the raw value.
        String time = TimeUtils.formatTime(info.getCreate_time());
        holder.timeView.setText(time);
        return view;
    }

    /**
     * Caches the row's child views so recycled rows skip the findViewById lookups.
     */
    private class ViewHolder {
        private TextView titleView;
        private ImageView imageView;
        private TextView contentView;
        private TextView timeView;
    }
}
