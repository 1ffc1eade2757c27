/*
 * Renders decoration-wiki entries as compact rows with a Glide-loaded cover and a title, using
 * RefreshAdapter's context, data and count. Rows are recycled through a ViewHolder kept in the
 * view tag. Every row except the last shows a divider.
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
 * 装修百科列表：封面图与标题
 */
public class DecorationListAdapter extends RefreshAdapter<KnowledgeInfo> {

    public DecorationListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflation and view lookup happen only for a new row; a recycled convertView returns its
        // ViewHolder through getTag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_knowledge_wiki_mini_list, null);
            holder = new ViewHolder();
            holder.imageView = convertView.findViewById(R.id.knowledge_img);
            holder.titleView = convertView.findViewById(R.id.knowledge_title);
            holder.dividerView = convertView.findViewById(R.id.divider);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Image, title and divider visibility are set on every bind so a recycled row never keeps
        // the previous entry's state. For a 3-item list, positions 0 and 1 show the divider and
        // position 2 hides it.
        KnowledgeInfo item = getItem(position);
        Glide.with(context).load(item.getImage()).placeholder(R.drawable.house_default).error(R.drawable.house_default).into(holder.imageView);
        holder.titleView.setText(item.getTitle());
        // 最后一行不显示分割线
        holder.dividerView.setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);
        return convertView;
    }

    private static class ViewHolder {
        ImageView imageView;
        TextView titleView;
        View dividerView;
    }
}
