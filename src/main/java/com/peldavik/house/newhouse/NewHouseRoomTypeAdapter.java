/*
 * Binds a list of recommended room layouts for a new-house listing into a RecyclerView, one card
 * per RoomType. setRoomTypes supplies the list and redraws every row. onCreateViewHolder inflates
 * a card and caches its child views in RoomTypeViewHolder. onBindViewHolder fills those views from
 * the item at that position, including the sale status, name, area and price, and loads the
 * picture with Glide. A tap on a card is passed, with its adapter position, to the listener set
 * through setOnItemClickListener.
 */
package com.peldavik.house.newhouse;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;
import com.peldavik.house.data.model.RoomType;
import com.peldavik.house.xlog.XLog;

import java.util.List;

/**
 *recycleView 新房中推荐户型的显示adapter
 */
public class NewHouseRoomTypeAdapter extends RecyclerView.Adapter<NewHouseRoomTypeAdapter.RoomTypeViewHolder> {

    /**
     * Callback for a tapped card; position is the index into the list given to setRoomTypes.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public OnItemClickListener itemClickListener;

    /**
     * Set only through setRoomTypes, while getItemCount and onBindViewHolder read it directly, so
     * a list must be set before the adapter is asked for rows.
     */
    private List<RoomType> roomTypes;
    private LayoutInflater inflater;
    private int columnWidth;
    private int columnHeight;
    private Context context = null;
    private String[] priceUnits;
    private int unusedIndex;

    /**
     * The context is kept for Glide requests in onBindViewHolder and also builds the
     * LayoutInflater that onCreateViewHolder reuses for every card.
     */
    public NewHouseRoomTypeAdapter(Context context, int columnWidth, int columnHeight, String[] priceUnits){
        this.context = context;
        this.columnWidth = columnWidth;
        this.columnHeight = columnHeight;
        this.priceUnits = priceUnits;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(@NonNull RoomTypeViewHolder holder, int position) {
        RoomType item = roomTypes.get(position);
        // Null entries are skipped, so that holder keeps the text, picture and click listener from
        // its previous binding.
        if(item != null) {
            int unit = priceUnits.length;
            XLog.d("售卖状态=",""+item.getHuxing_saling());

            //售卖状态初始化0代表待售，1代表在售，不为0和1的都代表售罄
            if (item.getHuxing_saling() == 0) {
                holder.sellStateText.setText("待售");
                holder.sellStateText.setBackgroundResource(R.drawable.recommend_room_type_sell_state_bg);
            } else if (item.getHuxing_saling() == 1) {
                holder.sellStateText.setText("在售");
                holder.sellStateText.setBackgroundColor(Color.parseColor("#00AB84"));
            } else {
                holder.sellStateText.setText("售罄");
                holder.sellStateText.setBackgroundResource(R.drawable.recommend_room_type_sell_state_bg);
            }
            holder.nameText.setText(item.getFmtSpellName());
            // The area is shown as the raw building area followed by the square-metre sign, so a
            // value of 89 shows as 89㎡.
            holder.areaText.setText(item.getBuilding_area()+"㎡");
            holder.priceText.setText(item.getFmtReferenceSumPrice());
            com.bumptech.glide.Glide.with(context).
                    load(item.getRealpicurl()).
                    into(holder.pictureView);
            // The listener captures the position passed to this bind call, so it reports the index
            // the row had when it was bound, and each rebind replaces the previous listener.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    // Taps made before any listener is registered are ignored.
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(view, position);
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public RoomTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView;
        // attachToRoot is false because RecyclerView attaches the view itself, and the parent only
        // supplies layout params.
        itemView = inflater.inflate(R.layout.new_house_detail_room_type_item, parent, false);
        RoomTypeViewHolder courseViewHolder = new RoomTypeViewHolder(itemView);
        return courseViewHolder;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Stores the caller's list reference and redraws all rows, so later changes made to that list
     * show up only after another notify call.
     */
    public void setRoomTypes(List<RoomType> roomTypes) {
        this.roomTypes = roomTypes;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return roomTypes.size();
    }


    /**
     * Looks up the card's child views once per inflated view, so binding does not search the view
     * tree again.
     */
    class RoomTypeViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout roomTypeLayout;
        ImageView pictureView;
        FontTextView nameText;
        FontTextView areaText;
        FontTextView priceText;
        FontTextView sellStateText;
        public RoomTypeViewHolder(View itemView) {
            super(itemView);
            roomTypeLayout = (RelativeLayout) itemView.findViewById(R.id.room_type);
            sellStateText = (FontTextView) itemView.findViewById(R.id.tv_room_type_sell_state);
            pictureView = (ImageView) itemView.findViewById(R.id.room_type_img);
            nameText = (FontTextView) itemView.findViewById(R.id.room_type_name);
            areaText = (FontTextView) itemView.findViewById(R.id.room_type_build_area);
            priceText = (FontTextView) itemView.findViewById(R.id.room_total_price);
        }
    }
}
