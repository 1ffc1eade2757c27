/*
 * Base for horizontal recommendation strips. Each item view is inflated from the subclass's layout
 * and given the subclass's layout params. It is then wrapped in a FrameLayout and passed, with the
 * click listener, to the subclass's holder factory. Every bind sets the container's left and right
 * margins, so the strip has edge spacing at both ends and item spacing between cards. Subclasses
 * call super.onBindViewHolder before filling in their data.
 */
package com.peldavik.house.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.peldavik.base.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

abstract public class RecommendAdapter<T, VH extends RecommendViewHolder>
        extends RecyclerView.Adapter<VH> {

    /**
     * Handed to each holder only when the holder is created, so it must be set before holders are
     * made for them to receive it.
     */
    protected RecommendItemClickListener itemClickListener;

    protected final Context context;

    protected List<T> items;

    public RecommendAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    /**
     * 16dp padding at the strip's two outer ends.
     */
    protected int getEdgeSpacing() {
        return DensityUtil.dp2px(context, 16);
    }

    /**
     * 10dp gap after each card except the last.
     */
    protected int getItemSpacing() {
        return DensityUtil.dp2px(context, 10);
    }

    abstract protected int getLayoutRes();

    abstract protected FrameLayout.LayoutParams createLayoutParams();

    abstract protected VH createViewHolder(FrameLayout frameLayout,
                                           RecommendItemClickListener listener);

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // The cast needs holder.container to carry FrameLayout.LayoutParams. With three items the
        // margins are left 16/right 10, then left 0/right 10, then left 0/right 16, giving 16dp at
        // each end and 10dp between cards. A single item gets 16dp on both sides.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) holder.container.getLayoutParams();
        if (getItemCount() > 1) {
            if (position == 0) {
                params.leftMargin = getEdgeSpacing();
                params.rightMargin = getItemSpacing();
            } else {
                int lastPosition = getItemCount() - 1;
                params.leftMargin = 0;
                if (position == lastPosition) {
                    params.rightMargin = getEdgeSpacing();
                } else {
                    params.rightMargin = getItemSpacing();
                }
            }
        } else {
            params.leftMargin = getEdgeSpacing();
            params.rightMargin = getEdgeSpacing();
        }
        holder.container.setLayoutParams(params);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // The wrapping FrameLayout lets the inflated card keep the FrameLayout margins set on
        // bind. The parent is not used when inflating.
        FrameLayout frameLayout = new FrameLayout(context);
        View view = View.inflate(context, getLayoutRes(), null);
        view.setLayoutParams(createLayoutParams());
        view.setTag("container");
        frameLayout.addView(view);
        return createViewHolder(frameLayout, itemClickListener);
    }

    /**
     * Copies into the adapter's list; null empties it.
     */
    public void setItems(List<T> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(RecommendItemClickListener listener) {
        itemClickListener = listener;
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public interface RecommendItemClickListener {

        void onItemClick(View view, int position);
    }

}
