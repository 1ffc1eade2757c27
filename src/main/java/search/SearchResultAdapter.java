package search;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
        TextView chip = new TextView(context);
        chip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        chip.setTextColor(Color.parseColor("#333333"));
        chip.setSingleLine();
        chip.setEllipsize(TextUtils.TruncateAt.END);
        int pad = dp(12);
        chip.setPadding(pad, pad / 2, pad, pad / 2);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#F5F6F7"));
        bg.setCornerRadius(dp(14));
        chip.setBackground(bg);
        chip.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new TagViewHolder(chip);
    }

    @Override
    public void onBindViewHolder(TagViewHolder holder, int position) {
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

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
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
