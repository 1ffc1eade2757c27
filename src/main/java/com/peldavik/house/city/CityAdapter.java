/*
 * Shows CityInfo items as RecyclerView rows with the city name and passes row taps to one
 * registered listener, along with the row position and the city. The list is held by reference and
 * can be swapped with setCities. The adapter never notifies itself of changes, so the caller must
 * call a notify method after swapping. The listener is read when a tap happens, not when the row
 * is bound, so it can be set or replaced after rows exist.
 */
package com.peldavik.house.city;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peldavik.house.R;
import com.peldavik.house.data.model.CityInfo;

import java.util.List;

public class CityAdapter extends RecyclerView.Adapter<CityAdapter.CityViewHolder> {



    /**
     * May be null; getItemCount then reports zero rows instead of throwing.
     */
    protected List<CityInfo> cities;
    protected Context context;
    protected LayoutInflater inflater;

    private OnCityClickListener listener;

    public CityAdapter(Context context, List<CityInfo> cities) {
        this.context = context;
        this.cities = cities;
        inflater = LayoutInflater.from(context);
    }

    public List<CityInfo> getCities() {
        return cities;
    }

    /**
     * Returns this so calls can be chained; it does not call notifyDataSetChanged, so rows on
     * screen keep their old content until the caller refreshes them.
     */
    public CityAdapter setCities(List<CityInfo> cities) {
        this.cities = cities;
        return this;
    }

    public void setOnCityClickListener(OnCityClickListener listener) {
        this.listener = listener;
    }

    @Override
    public CityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CityViewHolder(inflater.inflate(R.layout.item_city_list, parent, false));
    }

    @Override
    public void onBindViewHolder(CityViewHolder holder, final int position) {
        // The position and city are captured when the row is bound, so a tap reports the values
        // from the most recent bind of that holder.
        final CityInfo city = cities.get(position);
        holder.cityName.setText(city.getName());
        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // With no listener set, a tap only runs the tracking call above.
                if (listener != null) {
                    listener.onCityClick(position, city);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return cities != null ? cities.size() : 0;
    }





    public interface OnCityClickListener {
        void onCityClick(int position, CityInfo city);
    }

    public static class CityViewHolder extends RecyclerView.ViewHolder {

        TextView cityName;
        ImageView cityBg;
        View content;

        public CityViewHolder(View itemView) {
            super(itemView);
            // Both ids must exist in item_city_list; otherwise findViewById returns null and
            // onBindViewHolder fails on setText or setOnClickListener.
            cityName = (TextView) itemView.findViewById(R.id.city_name);
            content = itemView.findViewById(R.id.content);
        }
    }
}
