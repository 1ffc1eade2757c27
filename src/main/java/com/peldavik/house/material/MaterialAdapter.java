/*
 * Builds list rows for MaterialInfo items, choosing a layout by view type and caching each row's
 * child views in a ViewHolder kept as the row's tag. getView inflates a new row when no recycled
 * view is given; otherwise it reuses the recycled row and its holder. It then fills the title,
 * subtitle, time and divider. getItemViewType always returns 1, so the one-image layout with its
 * Glide-loaded picture is the one in use, while getViewTypeCount declares three types to cover
 * branches 0, 1 and 2.
 */
package com.peldavik.house.material;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.peldavik.house.R;
import com.peldavik.house.data.model.MaterialInfo;
import com.peldavik.house.ui.refreshlist.BaseListAdapter;

public class MaterialAdapter extends BaseListAdapter<MaterialInfo> {
    public MaterialAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position maps to type 1, so the list only recycles rows of the one-image layout,
        // and any convertView passed in carries the holder created by that branch.
        return 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView;
        ViewHolder viewHolder;
        MaterialInfo item = getItem(position);
        Log.e(this.name, "getView: " + item);
        // Type 0 uses the layout without images, type 1 the one-image layout and type 2 the
        // three-image layout; any other value returns convertView unchanged.
        int type = getItemViewType(position);

        if (type == 0) {
            if (convertView == null) {
                rowView = View.inflate(this.context, R.layout.item_knowledge_info_no_img_list, null);
                viewHolder = new ViewHolder();
                viewHolder.titleView = (TextView) rowView.findViewById(R.id.knowledge_title);
                viewHolder.subTitleView = (TextView) rowView.findViewById(R.id.knowledge_sub_title);
                viewHolder.timeView = (TextView) rowView.findViewById(R.id.knowledge_time);
                viewHolder.dividerView = rowView.findViewById(R.id.divider);
                // The holder is stored as the tag so that a recycled row can skip the findViewById
                // lookups.
                rowView.setTag(viewHolder);
            } else {
                rowView = convertView;
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.titleView.setText(item.getTitle());
            viewHolder.subTitleView.setText(item.getSub_title());
            viewHolder.timeView.setText(item.getTime());
            // The last row hides its divider: with 5 items, position 4 hides it and positions 0 to
            // 3 show it. Both branches set visibility because a recycled row may arrive in either
            // state.
            if (position == getCount() - 1) {
                viewHolder.dividerView.setVisibility(View.GONE);
            } else {
                viewHolder.dividerView.setVisibility(View.VISIBLE);
            }
            return rowView;
        } else if (type == 1) {
            if (convertView == null) {
                rowView = View.inflate(this.context, R.layout.item_knowledge_info_one_img_list, null);
                viewHolder = new ViewHolder();
                viewHolder.firstImageView = (ImageView) rowView.findViewById(R.id.knowledge_img);
                viewHolder.titleView = (TextView) rowView.findViewById(R.id.knowledge_title);
                viewHolder.subTitleView = (TextView) rowView.findViewById(R.id.knowledge_sub_title);
                viewHolder.timeView = (TextView) rowView.findViewById(R.id.knowledge_time);
                viewHolder.dividerView = rowView.findViewById(R.id.divider);
                rowView.setTag(viewHolder);
            } else {
                rowView = convertView;
                viewHolder = (ViewHolder) convertView.getTag();
            }
            String imgRes = item.getImage();
            // Corners are rounded with radius 8 and the image is loaded through the application
            // context; if loading fails, the house_default drawable is shown.
            RequestOptions multExtraForItem = RequestOptions.bitmapTransform(new RoundedCorners(8));
            Glide.with(this.context.getApplicationContext()).load(imgRes).apply(multExtraForItem).error(R.drawable.house_default).into(viewHolder.firstImageView);
            viewHolder.titleView.setText(item.getTitle());
            viewHolder.subTitleView.setText(item.getSub_title());
            viewHolder.timeView.setText(item.getTime());
            if (position == getCount() - 1) {
                viewHolder.dividerView.setVisibility(View.GONE);
            } else {
                viewHolder.dividerView.setVisibility(View.VISIBLE);
            }
            return rowView;
        } else if (type != 2) {
            return convertView;
        } else if (convertView == null) {
            rowView = View.inflate(this.context, R.layout.item_knowledge_info_more_img_list, null);
            viewHolder = new ViewHolder();
            viewHolder.firstImageView = (ImageView) rowView.findViewById(R.id.knowledge_img);
            viewHolder.secondImageView = (ImageView) rowView.findViewById(R.id.knowledge_img_second);
            viewHolder.thirdImageView = (ImageView) rowView.findViewById(R.id.knowledge_img_third);
            viewHolder.titleView = (TextView) rowView.findViewById(R.id.knowledge_title);
            viewHolder.subTitleView = (TextView) rowView.findViewById(R.id.knowledge_sub_title);
            viewHolder.timeView = (TextView) rowView.findViewById(R.id.knowledge_time);
            viewHolder.dividerView = rowView.findViewById(R.id.divider);
            rowView.setTag(viewHolder);
        } else {
            rowView = convertView;
            viewHolder = (ViewHolder) convertView.getTag();
            // A recycled three-image row gets all three images reset to the default drawable, so
            // pictures from the row's previous item do not remain.
            viewHolder.firstImageView.setImageResource(R.drawable.house_default);
            viewHolder.secondImageView.setImageResource(R.drawable.house_default);
            viewHolder.thirdImageView.setImageResource(R.drawable.house_default);
        }
        viewHolder.titleView.setText(item.getTitle());
        viewHolder.subTitleView.setText(item.getSub_title());
        viewHolder.timeView.setText(item.getTime());
        if (position == getCount() - 1) {
            viewHolder.dividerView.setVisibility(View.GONE);
        } else {
            viewHolder.dividerView.setVisibility(View.VISIBLE);
        }
        return rowView;
    }

    @Override
    public int getViewTypeCount() {
        // Must cover every type getView handles (0, 1 and 2), since ListView keeps a separate
        // recycle pool per type and expects getItemViewType to stay below this count.
        return 3;
    }

    /**
     * Caches the child views of one row; image fields that a layout lacks stay null.
     */
    private class ViewHolder {
        private ImageView firstImageView;
        private View dividerView;
        private ImageView secondImageView;
        private TextView subTitleView;
        private ImageView thirdImageView;
        private TextView timeView;
        private TextView titleView;

        private ViewHolder() {
        }
    }
}
