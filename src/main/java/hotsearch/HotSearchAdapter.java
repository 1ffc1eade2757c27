/*
 * Shows a list of communities as chip-styled text tags and forwards a tapped community to an
 * optional listener. The adapter keeps the list passed to the constructor and replaces its
 * contents in setItems, so that caller's list changes with later updates. Each row view is built
 * by ChipAdapter.newChip, and the click handler is set again on every bind, so a recycled tag
 * always reports the community it currently shows.
 */
package hotsearch;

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
 * 热门搜索的小区标签，点击回调该小区
 */
public class HotSearchAdapter extends RecyclerView.Adapter<HotSearchAdapter.TagViewHolder> {

    private final Context context;
    private final List<Community> items;
    private OnCommunityClickListener onCommunityClickListener;

    public HotSearchAdapter(Context context, ArrayList<Community> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Clears and then copies, so passing this adapter's own list empties it; every row is redrawn
     * without item animations.
     */
    public void setItems(List<Community> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnCommunityClickListener(OnCommunityClickListener listener) {
        this.onCommunityClickListener = listener;
    }

    @Override
    public TagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TagViewHolder(ChipAdapter.newChip(context));
    }

    @Override
    public void onBindViewHolder(TagViewHolder holder, int position) {
        // final so the click listener below captures the community bound at this position, not one
        // bound later.
        final Community community = items.get(position);
        holder.textView.setText(community.getName());
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCommunityClickListener != null) {
                    onCommunityClickListener.onCommunityClick(community);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    static class TagViewHolder extends RecyclerView.ViewHolder {
        final TextView textView;

        TagViewHolder(TextView itemView) {
            super(itemView);
            textView = itemView;
        }
    }

    public interface OnCommunityClickListener {
        void onCommunityClick(Community community);
    }
}
