/*
 * Lists presale permit entries, each given as a JSON string holding a name, a time in seconds and
 * a building. getView parses the entry on every bind, turns the time into a yyyy-MM-dd date, and
 * shows 暂无数据 in any field that ends up empty. The parsed values pass through instance fields
 * rather than locals, so those fields hold the data of the last row bound.
 */
package com.peldavik.house.newhouse;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.util.StringUtils;
import com.peldavik.house.R;
import com.peldavik.house.xlog.XLog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ================================================
 *
 * 楼盘预售许可证列表的适配器
 *
 * ================================================
 */
public class PresaleAdapter extends BaseAdapter {

    private String presaleName;
    private String presaleTime;
    private String building;
    private Context context;
    private LayoutInflater inflater;
    private List<String> items;

    public PresaleAdapter(Context context, List<String> items) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PresaleViewHolder holder;
        if (convertView == null) {
            holder = new PresaleViewHolder();
            convertView = inflater.inflate(R.layout.item_property_detail, null);
            holder.presaleNameView = ((FontTextView) convertView.findViewById(R.id.tv_pre_sale));
            holder.presaleTimeView = ((FontTextView) convertView.findViewById(R.id.tv_pre_sale_time));
            holder.buildingView = ((FontTextView) convertView.findViewById(R.id.tv_bind_building));
            convertView.setTag(holder);
        } else {
            holder = (PresaleViewHolder) convertView.getTag();
        }
        //填充数据，即展示预售证信息
        if (items.size() > 0) {
            // The entry at position is the JSON text of an object with "name", "time" and "building".
            // On a JSONException the row keeps whatever text its recycled view had.
            JSONObject obj = null;
            try {
                obj = new JSONObject(items.get(position));
                // optString returns an empty string for a missing key, which leads to the 暂无数据
                // fallback below.
                presaleName = obj.optString("name");
                presaleTime = obj.optString("time");
                // A new formatter is made on each bind and renders the date in the device's
                // default time zone.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    // The time is in seconds since the epoch, so it is multiplied by 1000 to get
                    // Date's milliseconds. An empty or non-numeric value throws
                    // NumberFormatException and becomes an empty string, which is then shown as
                    // 暂无数据.
                    long lt = Long.parseLong(presaleTime);
                    Date date = new Date(lt * 1000);
                    presaleTime = dateFormat.format(date);
                } catch (NumberFormatException e) {
                    presaleTime = "";
                }
                building = obj.optString("building");
                XLog.d("打印get到的预售许可证=", "" + presaleName + "|" + presaleTime
                        + "|" + building);
                holder.presaleNameView.setText(StringUtils.isNotEmpty(presaleName) ?
                        presaleName : "暂无数据");
                holder.presaleTimeView.setText(StringUtils.isNotEmpty(presaleTime) ?
                        presaleTime : "暂无数据");
                holder.buildingView.setText(StringUtils.isNotEmpty(building) ?
                        building : "暂无数据");

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return convertView;
    }

    public final class PresaleViewHolder {
        public FontTextView presaleNameView;
        public FontTextView presaleTimeView;
        public FontTextView buildingView;
    }
}
