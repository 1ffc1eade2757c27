package hotsearch;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

    public interface OnCommunityClickListener {
        void onCommunityClick(Community community);
    }
}
