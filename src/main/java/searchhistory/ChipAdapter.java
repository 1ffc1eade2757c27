package searchhistory;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peldavik.base.util.StringUtils;
import com.peldavik.house.data.db.entity.SearchHistory;

import java.util.List;

/**
 * 搜索历史标签：有小区名时显示小区名，否则显示关键字
 */
public class ChipAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(SearchHistory item);
    }

    private final Context context;
    private List<SearchHistory> histories;
    private OnItemClickListener listener;

    public ChipAdapter(Context context, List<SearchHistory> histories) {
        this.context = context;
        this.histories = histories;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setHistories(List<SearchHistory> histories) {
        this.histories = histories;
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
        SearchHistory item = histories.get(position);
        TextView text = (TextView) holder.itemView;
        text.setText(StringUtils.isEmpty(item.getName()) ? item.getKey() : item.getName());
        text.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return histories.size();
    }
}
