/*
 * Pager adapter with one page per sign center. Each page shows the center's cover, name, brand,
 * licence icon and address, and its detail link opens SignCenterMapActivity for that center. Page
 * views are inflated once per position and kept in an array, so paging back reuses the same view
 * and only rebinds its data. setItems must be called before the pager asks for the count.
 */
package com.peldavik.house.agent;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.common.view.widget.AgentNameLayout;
import com.peldavik.house.R;
import com.peldavik.house.data.model.CenterInfo;
import com.peldavik.house.signcenter.SignCenterMapActivity;

import java.util.List;

public class AgentCenterPageAdapter extends PagerAdapter {
    private Context context;

    /**
     * One slot per item, sized by setItems. A slot keeps its view after destroyItem, so each page
     * is inflated at most once per item list.
     */
    private View[] itemViews;
    private List<CenterInfo> items;
    private FontTextView[] textViews;
    private LinearLayout container;

    /**
     * Child views found once per page and stored as that page view's tag.
     */
    class ItemHolder {

        ImageView coverView;
        AgentNameLayout nameLayout;
        FontTextView addressView;
        FontTextView detailView;
    }

    public AgentCenterPageAdapter(Context context) {
        this.context = context;
    }

    private void bindItem(ItemHolder holder, CenterInfo centerInfo) {
        holder.nameLayout.setAgentName(centerInfo.getName());
        holder.nameLayout.setBrandName(centerInfo.getBrand_name());
        holder.nameLayout.setIconLicenceVisible(centerInfo.getHas_business_licence());
        holder.addressView.setText(centerInfo.getAddress());
        Glide.with(context).load(centerInfo.getCover()).into(holder.coverView);
        // The listener is replaced on each bind, so it opens the center bound most recently.
        holder.detailView.setOnClickListener(v -> openSignCenterMap(centerInfo, v));
    }

    private void bindViews(ItemHolder holder, View itemView) {
        holder.coverView = (ImageView) itemView.findViewById(R.id.cover);
        holder.nameLayout = (AgentNameLayout) itemView.findViewById(R.id.centerNameLayout);
        holder.addressView = (FontTextView) itemView.findViewById(R.id.address);
        holder.detailView = (FontTextView) itemView.findViewById(R.id.detail);
    }

    private void openSignCenterMap(CenterInfo centerInfo, View view) {
        Intent intent = new Intent(context, SignCenterMapActivity.class);
        intent.putExtra("center", centerInfo);
        context.startActivity(intent);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Only detaches the view; its slot in itemViews still holds it for the next
        // instantiateItem.
        container.removeView((View) object);
    }

    public void setItems(List<CenterInfo> items) {
        this.items = items;
        // A fresh array drops every cached page, so pages for the new list are inflated anew. The
        // list must be non-null.
        itemViews = new View[items.size()];
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ItemHolder holder;
        View view = itemViews[position];
        if (view == null) {
            // Inflated without attaching because the pager adapter attaches it itself below.
            view = LayoutInflater.from(container.getContext())
                    .inflate(R.layout.item_agent_center, container, false);
            holder = new ItemHolder();
            itemViews[position] = view;
            bindViews(holder, view);
            view.setTag(holder);
        } else {
            holder = (ItemHolder) view.getTag();
        }
        CenterInfo centerInfo = this.items.get(position);
        bindItem(holder, centerInfo);

        // The returned view is also the key object, which matches the identity check in
        // isViewFromObject.
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
