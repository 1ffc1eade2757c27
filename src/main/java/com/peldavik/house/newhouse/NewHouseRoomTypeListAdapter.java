/*
 * Feeds RoomType items into a ListView, with one item_room_type_list row for each item. getView
 * reuses a recycled row through the ViewHolder kept in its tag, then writes that position's layout
 * name, area, price, picture, tag chips and sale state.
 */
package com.peldavik.house.newhouse;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.common.adapter.TagAdapter;
import com.peldavik.house.R;
import com.peldavik.house.data.model.RoomType;
import com.peldavik.house.ui.refreshlist.BaseListAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

public class NewHouseRoomTypeListAdapter extends BaseListAdapter<RoomType> {

    public NewHouseRoomTypeListAdapter(Context context) {
        super(context);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A row is inflated only when no recycled view is passed in; its holder goes into the
        // view's tag so later calls skip the view lookups.
        if (view == null) {
            view = View.inflate(context, R.layout.item_room_type_list, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        RoomType roomType = getItem(i);
        // Room, hall and toilet counts fill the pattern, e.g. 3, 2 and 1 give "3室2厅1卫"; on the
        // next line an area of "89.5" becomes "89.5㎡".
        viewHolder.roomTypeName.setText(String.format("%d室%d厅%d卫", roomType.getRoom(), roomType.getHall(), roomType.getToilet()));
        viewHolder.roomTypeArea.setText(String.format("%s㎡", roomType.getBuilding_area()));
        viewHolder.roomTypePrice.setText(roomType.getFmtReferenceSumPrice());
        // A null picture URL shows the default drawable directly, and a URL that fails to load
        // falls back to the same drawable through Glide's error image.
        if (roomType.getRealpicurl() != null) {
            Glide.with(context).load(roomType.getRealpicurl()).error(R.drawable.house_default)
                    .into(viewHolder.roomTypeImg);
        } else {
            viewHolder.roomTypeImg.setImageResource(R.drawable.house_default);
        }
        // A new TagAdapter is built from the item's tags on every bind.
        TagAdapter tagAdapter = new TagAdapter(context, roomType.getTags());
        viewHolder.tflTags.setAdapter(tagAdapter);

        // Sale states 0 (待售) and 2 (售罄) use the drawable background, and 1 (在售) uses a solid green
        // colour; other values set neither text nor background here.
        if (roomType.getHuxing_saling() == 0) {
            viewHolder.sellState.setText("待售");
            viewHolder.sellState.setBackgroundResource(R.drawable.recommend_room_type_sell_state_bg);
        } else if (roomType.getHuxing_saling() == 1) {
            viewHolder.sellState.setText("在售");
            viewHolder.sellState.setBackgroundColor(Color.parseColor("#00AB84"));
        } else if (roomType.getHuxing_saling() == 2) {
            viewHolder.sellState.setText("售罄");
            viewHolder.sellState.setBackgroundResource(R.drawable.recommend_room_type_sell_state_bg);
        }
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.room_type_name)
        TextView roomTypeName;
        @BindView(R.id.room_type_area)
        FontTextView roomTypeArea;
        @BindView(R.id.room_type_price)
        FontTextView roomTypePrice;
        @BindView(R.id.room_type_img)
        ImageView roomTypeImg;
        @BindView(R.id.sell_state)
        FontTextView sellState;
        @BindView(R.id.tflTags)
        TagFlowLayout tflTags;

        /**
         * Fills the annotated fields through the generated ViewBinding class, which throws if any
         * of the views is missing from the row.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
