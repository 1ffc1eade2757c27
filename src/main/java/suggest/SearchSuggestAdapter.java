package suggest;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peldavik.house.data.model.Community;

import java.util.List;

/**
 * 热门搜索小区标签，最后一项为地图找房
 */
public class SearchSuggestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnCommunityListener {
        void onMapClick();

        void onCommunityClick(Community community);
    }

    private final Context context;
    private List<Community> items;
    private OnCommunityListener listener;

    public SearchSuggestAdapter(Context context, List<Community> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnCommunityListener(OnCommunityListener listener) {
        this.listener = listener;
    }

    public void setData(List<Community> items) {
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
        TextView text = (TextView) holder.itemView;
        if (position == items.size()) {
            text.setText("地图找房");
            text.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onMapClick();
                }
            });
            return;
        }
        Community community = items.get(position);
        text.setText(community.getName());
        text.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCommunityClick(community);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size() + 1;
    }
}
