/*
 * Lists community names as text rows, followed by two fixed rows: a map entry and a find-for-me
 * entry. The row count is therefore always two more than the data list. Taps go to the optional
 * CommunityClickListener. Each click handler reads the listener field at tap time, so a listener
 * set after binding still receives taps.
 */
package com.peldavik.house.search.secondHouse;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peldavik.house.data.model.Community;

import java.util.List;

/**
 * 二手房搜索页的热门小区标签，后面跟地图找房和帮我找房两项
 */
public class CommunitySearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface CommunityClickListener {
        void onMapClick();

        void onCommunityClick(Community community);

        void onDemandClick();
    }

    private final Context context;
    private List<Community> items;
    private CommunityClickListener listener;

    public CommunitySearchAdapter(Context context, List<Community> items) {
        this.context = context;
        this.items = items;
    }

    public void setCommunityClickListener(CommunityClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<Community> items) {
        // Keeps a reference to the given list, not a copy, and redraws every row; a null list
        // makes getItemCount throw.
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row, the two fixed ones included, is a bare TextView, so a single view type serves
        // all positions.
        return new RecyclerView.ViewHolder(new TextView(context)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TextView text = (TextView) holder.itemView;
        // Positions are matched against the data size: with 3 communities, positions 0 to 2 are
        // names, 3 is the map entry and 4 the demand entry.
        if (position == items.size()) {
            text.setText("地图找房");
            text.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onMapClick();
                }
            });
        } else if (position == items.size() + 1) {
            text.setText("帮我找房");
            text.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onDemandClick();
                }
            });
        } else {
            Community community = items.get(position);
            text.setText(community.getName());
            text.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onCommunityClick(community);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size() + 2;
    }
}
