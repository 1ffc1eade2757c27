/*
 * Shows community names as chip tags followed by one map-search tag, routing taps to
 * onCommunityClick or onMapClick on a single optional listener. Position items.size() is the map
 * tag, hence the +1 in getItemCount; an empty list yields just that tag. All rows share one view
 * type built by ChipAdapter.newChip, so a holder recycled between community and map rows gets both
 * text and listener reset in onBindViewHolder.
 */
package suggest;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import searchhistory.ChipAdapter;

import com.peldavik.house.data.model.Community;

import java.util.ArrayList;
import java.util.List;

/**
 * 热门搜索的小区标签，最后一个标签为“地图找房”；点击小区回调该小区，点击地图回调 onMapClick
 */
public class SearchSuggestAdapter extends RecyclerView.Adapter<SearchSuggestAdapter.TagViewHolder> {

    private final Context context;
    private final List<Community> items;
    private OnCommunityListener onCommunityListener;

    public SearchSuggestAdapter(Context context, ArrayList<Community> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Reuses the list given to the constructor: clears it, copies the new entries in and redraws
     * every row.
     */
    public void setData(List<Community> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnCommunityListener(OnCommunityListener listener) {
        this.onCommunityListener = listener;
    }

    @Override
    public TagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TagViewHolder(ChipAdapter.newChip(context));
    }

    @Override
    public void onBindViewHolder(TagViewHolder holder, int position) {
        // With 4 communities the count is 5 and position 4 is the map tag; positions 0 to 3 index
        // items directly.
        if (position == items.size()) {
            holder.textView.setText("地图找房");
            holder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onCommunityListener != null) {
                        onCommunityListener.onMapClick();
                    }
                }
            });
            return;
        }
        // final so the click listener captures this row's community.
        final Community community = items.get(position);
        holder.textView.setText(community.getName());
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCommunityListener != null) {
                    onCommunityListener.onCommunityClick(community);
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

    public interface OnCommunityListener {
        void onCommunityClick(Community community);

        void onMapClick();
    }
}
