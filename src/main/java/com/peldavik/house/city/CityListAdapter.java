/*
 * Fills ListView rows with CityInfo items held by BaseListAdapter, using the item_city_list
 * layout. Rows are recycled through a ViewHolder stored in the view tag. Only the last row hides
 * its divider.
 */
package com.peldavik.house.city;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peldavik.house.R;
import com.peldavik.house.data.model.CityInfo;
import com.peldavik.house.ui.refreshlist.BaseListAdapter;

public class CityListAdapter extends BaseListAdapter<CityInfo> {



    public CityListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CityInfo city = getItem(position);
        ViewHolder holder;

        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_city_list, null);

            holder = new ViewHolder();
            holder.cityName = (TextView) convertView.findViewById(R.id.city_name);
            holder.divider = convertView.findViewById(R.id.divider);

            convertView.setTag(holder);
        } else {
            // A recycled row may have been the last row before, with its divider hidden, so
            // visibility is reset here before the last-position check below.
            holder = (ViewHolder) convertView.getTag();
            holder.divider.setVisibility(View.VISIBLE);
        }

        holder.cityName.setText(city.getName());

        // Example: with 5 items, only position 4 hides its divider, and positions 0 to 3 keep it
        // visible.
        if (position == getCount() - 1) {
            holder.divider.setVisibility(View.GONE);
        }

        return convertView;
    }


    private class ViewHolder {
        TextView cityName;

        View divider;
    }
}
