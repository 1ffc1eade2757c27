/*
 * Shows a row of selectable room-count titles, each built in code as a FontTextView inside a
 * FrameLayout and tagged so the holder can find it. setData replaces the values and their counts
 * and resets the selection to the first entry. A click goes through selectPosition, which rebinds
 * the old and new entries so that only one is drawn selected, then reports the chosen value to the
 * listener. The value -1 is titled 全部, and 5 is titled 5居及以上.
 */
package com.peldavik.house.newhouse;

import android.content.Context;
import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.util.DensityUtil;
import com.peldavik.house.R;

import java.util.ArrayList;
import java.util.List;

/**
 * ================================================
 *
 * 户型标题适配器
 * ================================================
 */
public class RoomTypeTitleAdapter extends RecyclerView.Adapter<RoomTypeTitleAdapter.TitleHolder> {

    private final Context context;
    private final List<Integer> items;
    private OnTypeSelectedListener listener;

    /**
     * Maps each type value to its count; values not present read as 0.
     */
    private SparseIntArray counts;

    /**
     * Index into items of the highlighted title.
     */
    private int selectedPosition = 0;

    public RoomTypeTitleAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
        counts = new SparseIntArray();
    }

    @Override
    public TitleHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // 容器
        FrameLayout container = new FrameLayout(context);
        container.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // 标题
        TextView titleView = new FontTextView(context);
        FrameLayout.LayoutParams titleParam = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        titleParam.gravity = Gravity.CENTER;
        titleView.setPadding(DensityUtil.dip2px(context, 10), 0, DensityUtil.dip2px(context, 10), 0);
        titleView.setLayoutParams(titleParam);
        titleView.setSingleLine();
        titleView.setGravity(Gravity.CENTER);
        // TitleHolder finds this view through the tag, so the string must match the one used
        // there.
        titleView.setTag("text");

        container.addView(titleView);
        return new TitleHolder(container);
    }

    @Override
    public void onBindViewHolder(final TitleHolder holder, int position) {

        int value = items.get(position);
        // For example, value 3 with a count of 12 is titled 3居(12); -1 shows no count.
        int count = counts.get(value);

        if (value == 5) {
            holder.titleView.setText("5居及以上(" + count + ")");
        } else if (value != -1) {
            holder.titleView.setText(value + "居(" + count + ")");
        } else {
            holder.titleView.setText("全部");
        }
        if (selectedPosition != position) {
            holder.titleView.setTextColor(Color.parseColor("#666666"));
            holder.titleView.setBackgroundResource(R.drawable.gray_corner_stroke_bg);
        } else {
            holder.titleView.setTextColor(Color.WHITE);
            holder.titleView.setBackgroundResource(R.drawable.bg_shape_green_corner_btn);
        }
        // The first title gets 16 dp on its left and the last title 16 dp on its right; all others
        // get 4 dp on both sides. With a single item only the first-title case applies, because
        // position 0 is checked first.
        if (position == 0) {
            holder.itemView.setPadding(DensityUtil.dip2px(context, 16), DensityUtil.dip2px(context, 10), DensityUtil.dip2px(context, 4), DensityUtil.dip2px(context, 10));
        } else {
            if (position == getItemCount() - 1) {
                holder.itemView.setPadding(DensityUtil.dip2px(context, 4), DensityUtil.dip2px(context, 10), DensityUtil.dip2px(context, 16), DensityUtil.dip2px(context, 10));
            } else {
                holder.itemView.setPadding(DensityUtil.dip2px(context, 4), DensityUtil.dip2px(context, 10), DensityUtil.dip2px(context, 4), DensityUtil.dip2px(context, 10));

            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Data is kept only when both arguments are non-null and hold the same number of entries;
     * otherwise the adapter ends up empty. The counts are cloned, so later changes to the caller's
     * array do not show here. Resetting the selection does not call the listener.
     */
    public void setData(List<Integer> items, SparseIntArray counts) {

        this.items.clear();
        this.counts.clear();
        selectedPosition = 0;

        if (items != null && counts != null && items.size() == counts.size()) {
            this.items.addAll(items);
            this.counts = counts.clone();
        }

        notifyDataSetChanged();
    }

    /**
     * 选中某一个type
     */
    private void selectPosition(int position) {

        // Tapping the title that is already selected does nothing, and the listener is not called.
        if (position == selectedPosition) {
            return;
        }

        final int oldSelected = selectedPosition;
        final int newSelected = position;

        selectedPosition = newSelected;

        // Both rows are rebound, so the old one loses the highlight and the new one gains it.
        notifyItemChanged(oldSelected);
        notifyItemChanged(newSelected);

        if (listener != null) {
            listener.onSelected(items.get(newSelected));
        }
    }

    public void setListener(OnTypeSelectedListener listener) {
        this.listener = listener;
    }

    class TitleHolder extends RecyclerView.ViewHolder {

        TextView titleView;

        public TitleHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewWithTag("text");
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // NO_POSITION means the holder no longer maps to an entry, so the click is
                    // dropped.
                    int adapterPosition = getAdapterPosition();
                    if (adapterPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    selectPosition(adapterPosition);
                }
            });
        }
    }

    public interface OnTypeSelectedListener {

        void onSelected(Integer typeValue);
    }

}
