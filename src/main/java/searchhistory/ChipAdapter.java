/*
 * Renders search history entries as rounded text chips and reports a tapped entry to an optional
 * listener. setHistories replaces the contents of the list handed to the constructor and redraws
 * all rows. The static newChip builds the chip view in code, with no layout file, and the
 * hot-search, result and suggest adapters use it too, so a change to its styling changes every tag
 * list.
 */
package searchhistory;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldavik.base.util.DensityUtil;
import com.peldavik.house.data.db.entity.SearchHistory;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索历史标签，每条历史一个圆角标签，点击回调该条历史
 */
public class ChipAdapter extends RecyclerView.Adapter<ChipAdapter.ChipViewHolder> {

    private final Context context;
    private final List<SearchHistory> histories;
    private OnItemClickListener onItemClickListener;

    public ChipAdapter(Context context, ArrayList<SearchHistory> histories) {
        this.context = context;
        this.histories = histories;
    }

    public void setHistories(List<SearchHistory> list) {
        histories.clear();
        histories.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public ChipViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same code-built chip, so nothing is inflated and parent is not used.
        return new ChipViewHolder(newChip(context));
    }

    @Override
    public void onBindViewHolder(ChipViewHolder holder, int position) {
        final SearchHistory history = histories.get(position);
        // An entry with a null or empty name shows its key instead, because TextUtils.isEmpty
        // treats both alike.
        holder.textView.setText(TextUtils.isEmpty(history.getName()) ? history.getKey() : history.getName());
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(history);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return histories.size();
    }

    /**
     * 搜索页的圆角文字标签，热门、历史、联想结果的标签共用
     */
    public static TextView newChip(Context context) {
        TextView chip = new TextView(context);
        // Size in sp, so it scales with the user's font setting.
        chip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        chip.setTextColor(Color.parseColor("#333333"));
        // Single line with an end ellipsis keeps long names from wrapping inside the chip.
        chip.setSingleLine();
        chip.setEllipsize(TextUtils.TruncateAt.END);
        // The vertical padding is half the horizontal one by integer division, so an odd pixel
        // count rounds down, e.g. 33 gives 16.
        int pad = DensityUtil.dp2px(context, 12);
        chip.setPadding(pad, pad / 2, pad, pad / 2);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#F5F6F7"));
        bg.setCornerRadius(DensityUtil.dp2px(context, 14));
        chip.setBackground(bg);
        // RecyclerView.LayoutParams with wrap_content, so each chip is as wide as its text within
        // the layout manager's limits.
        chip.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return chip;
    }

    static class ChipViewHolder extends RecyclerView.ViewHolder {
        final TextView textView;

        ChipViewHolder(TextView itemView) {
            super(itemView);
            textView = itemView;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(SearchHistory item);
    }
}
