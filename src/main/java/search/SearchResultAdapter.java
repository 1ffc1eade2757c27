/*
 * Shows new-house names as chip tags followed by one extra map-search tag, and sends taps to a
 * single optional listener with a callback for each kind. The extra tag sits at position
 * items.size(), which is why getItemCount adds one; with an empty list only the map tag appears.
 * All rows come from ChipAdapter.newChip and share one view type, so a recycled holder can switch
 * between house and map tags.
 */
package search;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import searchhistory.ChipAdapter;

import com.peldavik.house.data.model.BaseNewHouse;

import java.util.ArrayList;
import java.util.List;

/**
 * 热门搜索的新房标签，最后一个标签为“地图找房”；点击楼盘回调该楼盘，点击地图回调 onMapClick
 */
public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.TagViewHolder> {

    private final Context context;
    private final List<BaseNewHouse> items;
    private OnResultListener listener;

    public SearchResultAdapter(Context context, ArrayList<BaseNewHouse> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Empties and refills the list given to the constructor, then redraws every row.
     */
    public void setItems(List<BaseNewHouse> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void setListener(OnResultListener listener) {
        this.listener = listener;
    }

    @Override
    public TagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TagViewHolder(ChipAdapter.newChip(context));
    }

    @Override
    public void onBindViewHolder(TagViewHolder holder, int position) {
        // The map tag resets both text and click listener, since this holder may have shown a
        // house before.
        if (position == items.size()) {
            holder.textView.setText("地图找房");
            holder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onMapClick();
                    }
                }
            });
            return;
        }
        // final so the listener captures this row's house.
        final BaseNewHouse house = items.get(position);
        holder.textView.setText(house.getName());
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(house);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size() + 1;
    }


    static class TagViewHolder extends RecyclerView.ViewHolder {
        final TextView textView;

        TagViewHolder(TextView itemView) {
            super(itemView);
            textView = itemView;
        }
    }

    public interface OnResultListener {
        void onItemClick(BaseNewHouse house);

        void onMapClick();
    }
}
