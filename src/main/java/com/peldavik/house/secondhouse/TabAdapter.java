/*
 * Adapter for a row of tabs: each label is shown with its count in parentheses, and the selected
 * tab is drawn larger and in white. Tapping a tab calls selectTab, which moves the selection,
 * rebinds the old and new rows and informs the listener.
 */
package com.peldavik.house.secondhouse;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.util.DensityUtil;
import com.peldavik.house.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TabAdapter extends RecyclerView.Adapter<TabAdapter.TabViewHolder> {

    private List<String> labels;
    private final Context context;
    private OnTabSelectedListener listener;
    private Map<String, Integer> counts;
    /**
     * Starts at 0, so the first tab is drawn as selected until another is chosen.
     */
    private int selectedIndex;

    public TabAdapter(Context context, List<String> labels, Map<String, Integer> counts) {
        this.context = context;
        // Null labels or counts become empty collections; non-null ones are kept by reference, not
        // copied.
        if (labels != null) {
            this.labels = labels;
        }else {
            this.labels = new ArrayList<>();
        }
        this.counts = counts != null ? counts : new HashMap<>();
    }

    public void selectTab(int index) {
        setSelectedPosition(index, true);
    }

    public void setSelectedPosition(int index, boolean isClick) {
        // Selecting the current tab again does nothing, and the listener is not called.
        if (selectedIndex == index) return;
        int lastPos = selectedIndex;
        selectedIndex = index;
        // Only the old and the new row are rebound, so only those two change style.
        notifyItemChanged(lastPos);
        notifyItemChanged(selectedIndex);
        // Passing isClick as false moves the selection without calling the listener.
        if (listener != null && isClick) {
            listener.onTabSelected(index);
        }
    }

    @Override
    public void onBindViewHolder(TabViewHolder holder, int position) {
        String label = labels.get(position);
        // Example: label A with count 3 is shown as A(3).
        Integer count = counts.get(label);
        ((TextView) holder.itemView).setText(label + "(" + count + ")");
        if (selectedIndex == position) {
            ((TextView) holder.itemView).setTextColor(context.getResources().getColor(R.color.white));
            ((TextView) holder.itemView).setTextSize(18f);
        } else {
            ((TextView) holder.itemView).setTextColor(context.getResources().getColor(R.color.text_normal));
            ((TextView) holder.itemView).setTextSize(14f);
        }
    }

    @Override
    public TabViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each tab is a FontTextView as wide as its text, with 10dp side padding and a single
        // line.
        TextView textView = new FontTextView(context);
        textView.setLayoutParams(new RecyclerView.LayoutParams
                (RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.MATCH_PARENT));
        textView.setGravity(Gravity.CENTER);
        int padding = DensityUtil.dp2px(context, 10);
        textView.setPadding(padding, 0, padding, 0);
        textView.setSingleLine();
        return new TabViewHolder(textView);
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnTabSelectedListener{
        void onTabSelected(int index);
    }

    @Override
    public int getItemCount() {
        return labels.size();
    }

    class TabViewHolder extends RecyclerView.ViewHolder {

        public TabViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the holder's current adapter position, so the tapped tab is selected
                    // even after rows have shifted.
                    selectTab(getAdapterPosition());
                }
            });
        }
    }
}
