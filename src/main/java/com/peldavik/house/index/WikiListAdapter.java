/*
 * Renders wiki entries as AdapterView rows with a Glide-loaded cover, a title, a subtitle and a
 * time, using RefreshAdapter's context, data and count. This row layout has no divider handling,
 * and rows are recycled through a tagged ViewHolder.
 */
package com.peldavik.house.index;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.peldavik.house.R;
import com.peldavik.house.data.model.KnowledgeInfo;
import com.peldavik.house.ui.refreshlist.RefreshAdapter;

/**
 * 百科列表：标题、摘要、时间与封面图
 */
public class WikiListAdapter extends RefreshAdapter<KnowledgeInfo> {

    public WikiListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a new row is inflated and looked up; a recycled one returns its ViewHolder from the
        // tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_knowledge_wiki_list, null);
            holder = new ViewHolder();
            holder.imageView = convertView.findViewById(R.id.knowledge_img);
            holder.titleView = convertView.findViewById(R.id.knowledge_title);
            holder.subTitleView = convertView.findViewById(R.id.knowledge_sub_title);
            holder.timeView = convertView.findViewById(R.id.knowledge_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // All four views are filled on every bind so a recycled row carries nothing over from its
        // previous entry. The default drawable covers both the loading state and a failed load.
        KnowledgeInfo item = getItem(position);
        Glide.with(context).load(item.getImage()).placeholder(R.drawable.house_default).error(R.drawable.house_default).into(holder.imageView);
        holder.titleView.setText(item.getTitle());
        holder.subTitleView.setText(item.getSub_title());
        holder.timeView.setText(item.getTime());
        return convertView;
    }

    private static class ViewHolder {
        ImageView imageView;
        TextView titleView;
        TextView subTitleView;
        TextView timeView;
    }
}
