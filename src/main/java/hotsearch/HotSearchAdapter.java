package hotsearch;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peldavik.house.data.model.Community;

import java.util.List;

/**
 * 热门搜索小区标签
 */
public class HotSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnCommunityClickListener {
        void onCommunityClick(Community community);
    }

    private final Context context;
    private List<Community> items;
    private OnCommunityClickListener listener;

    public HotSearchAdapter(Context context, List<Community> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnCommunityClickListener(OnCommunityClickListener listener) {
        this.listener = listener;
    }

    public void setItems(List<Community> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(context)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Community community = items.get(position);
        TextView text = (TextView) holder.itemView;
        text.setText(community.getName());
        text.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCommunityClick(community);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
