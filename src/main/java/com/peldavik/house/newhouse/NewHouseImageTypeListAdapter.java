/*
 * Feeds a RecyclerView with text labels for image categories, one of which is highlighted as
 * selected. Each row is a fixed 65dp-wide FontTextView. Tapping a row calls selectPosition through
 * the holder's click handler. That path rebinds the old and new rows and tells the
 * OnTypeSelectedListener. Callers can use setSelectedPosition with callback false to move the
 * highlight without a listener call. setItems replaces the labels but does not notify the
 * RecyclerView itself.
 */
package com.peldavik.house.newhouse;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.util.DensityUtil;
import com.peldavik.house.R;

import java.util.ArrayList;
import java.util.List;

public class NewHouseImageTypeListAdapter extends RecyclerView.Adapter<NewHouseImageTypeListAdapter.TypeHolder> {

    private final Context context;
    /**
     * Starts at 0, so the first label is highlighted until another position is chosen.
     */
    private int selectedPosition;
    private int previousPosition;
    private int itemWidth;
    private OnTypeSelectedListener listener;

    private List<String> items;

    public NewHouseImageTypeListAdapter(Context context) {
        this.context = context;
        this.itemWidth = DensityUtil.dip2px(context, 65);
        items = new ArrayList<>();
    }

    public void selectPosition(int position) {
        setSelectedPosition(position, true);
    }

    public void setSelectedPosition(int selectedPosition, boolean callback) {
        // Choosing the already-selected position returns early, so a repeat tap neither rebinds
        // rows nor calls the listener.
        if (this.selectedPosition == selectedPosition) {
            return;
        }

        previousPosition = this.selectedPosition;
        this.selectedPosition = selectedPosition;
        // Both rows are rebound so the old one loses the highlight and the new one gains it. For
        // example, moving from 0 to 3 refreshes rows 0 and 3 only.
        notifyItemChanged(previousPosition);
        notifyItemChanged(this.selectedPosition);

        if (listener != null && callback) {
            listener.onSelected(selectedPosition);
        }
    }

    @Override
    public void onBindViewHolder(TypeHolder holder, int position) {
        ((TextView) holder.itemView).setText(items.get(position));
        // The selected label is drawn at 18sp in the theme green; every other label is 14sp white.
        if (selectedPosition == position) {
            ((TextView) holder.itemView)
                    .setTextColor(context.getResources().getColor(R.color.theme_green));
            ((TextView) holder.itemView).setTextSize(18);
        } else {
            ((TextView) holder.itemView)
                    .setTextColor(context.getResources().getColor(R.color.white));
            ((TextView) holder.itemView).setTextSize(14);
        }
    }

    @Override
    public TypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                itemWidth, RecyclerView.LayoutParams.MATCH_PARENT);
        FontTextView tv = new FontTextView(context);
        tv.setLayoutParams(params);
        tv.setGravity(Gravity.CENTER);
        return new TypeHolder(tv);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setOnSelectListener(OnTypeSelectedListener listener) {
        this.listener = listener;
    }

    public void setItems(List<String> items) {
        // A null list is treated as empty. The contents are copied into this adapter's own list,
        // so later changes to the caller's list object don't reach it.
        List<String> onlyForSort = items != null ? items : new ArrayList<>();
        this.items.clear();
        this.items.addAll(onlyForSort);
    }

    public interface OnTypeSelectedListener {
        void onSelected(int position);
    }

    class TypeHolder extends RecyclerView.ViewHolder {

        public TypeHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // Uses the adapter position at click time rather than the one at bind time, so
                    // it stays right after items shift.
                    getOuter().selectPosition(getAdapterPosition());
                }
            });
        }

        /**
         * Inside the anonymous click listener, "this" is the listener, so this method reaches the
         * enclosing adapter.
         */
        final NewHouseImageTypeListAdapter getOuter() {
            return NewHouseImageTypeListAdapter.this;
        }
    }

}
