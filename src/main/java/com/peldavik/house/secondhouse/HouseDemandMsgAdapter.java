/*
 * Binds each subscribed-search update message to a list row, showing its formatted time, its
 * demand text and an unread badge. Rows are recycled through a ViewHolder kept in the view's tag,
 * so each bind must reset every view that an earlier item may have changed.
 */
package com.peldavik.house.secondhouse;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peldavik.base.util.TimeUtils;
import com.peldavik.house.R;
import com.peldavik.house.data.model.HouseDemandMsg;
import com.peldavik.house.ui.refreshlist.BaseListAdapter;

public class HouseDemandMsgAdapter extends BaseListAdapter<HouseDemandMsg> {

    public HouseDemandMsgAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder holder;
        if (convertView == null) {
            view = View.inflate(context, R.layout.item_house_demand_msg, null);
            holder = new ViewHolder();
            holder.timeView = view.findViewById(R.id.time);
            holder.demandView = view.findViewById(R.id.demand_content);
            holder.unreadView = view.findViewById(R.id.unread_num);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
            // A recycled row may still show the previous item's badge, so the badge is hidden
            // first and shown again below only when this item needs it.
            holder.unreadView.setVisibility(View.GONE);
        }
        HouseDemandMsg data = getItem(position);
        holder.timeView.setText(TimeUtils.formatTime(data.getTime()));
        holder.demandView.setText(data.getDemandStr());
        // Read messages show no badge, and neither do unread ones whose count is zero or less.
        if (!data.isRead()) {
            int unreadNum = data.getCount();
            if (unreadNum > 0) {
                holder.unreadView.setVisibility(View.VISIBLE);
                String unreadNumStr = String.valueOf(unreadNum);
                // Counts 1 to 9 use the small badge background, and 10 and up use the wider one.
                // Above 99 the text becomes a string resource, so 7 shows "7", 42 shows "42" on
                // the wide badge, and 150 shows the resource text.
                if (unreadNum < 10) {
                    holder.unreadView.setBackgroundResource(R.drawable.unread_msg_bg);
                } else {
                    holder.unreadView.setBackgroundResource(R.drawable.unread_msg_99_bg);
                    if (unreadNum > 99) {
                        unreadNumStr = context.getResources().getString(R.string.time_more);
                    }
                }
                holder.unreadView.setText(unreadNumStr);
            } else {
                holder.unreadView.setVisibility(View.GONE);
            }
        } else {
            holder.unreadView.setVisibility(View.GONE);
        }
        return view;
    }


    private class ViewHolder {
        TextView timeView;
        TextView demandView;
        TextView unreadView;
    }
}
