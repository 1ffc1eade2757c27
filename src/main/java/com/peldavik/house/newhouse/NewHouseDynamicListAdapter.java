/*
 * List adapter for house dynamics. Each row shows title, time and content, and content longer than
 * 200 characters is cut and followed by a colored marker. Rows are reused through a ViewHolder
 * kept in the view's tag, whose views ButterKnife binds through the generated ViewHolder binding.
 */
package com.peldavik.house.newhouse;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;
import com.peldavik.house.data.model.NewHouseDynamic;
import com.peldavik.house.ui.refreshlist.BaseListAdapter;

public class NewHouseDynamicListAdapter extends BaseListAdapter<NewHouseDynamic> {

    private boolean showDetail = true;

    public NewHouseDynamicListAdapter(Context context, boolean showDetail) {
        super(context);
        this.showDetail = showDetail;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_new_house_dynamic, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final NewHouseDynamic n = getItem(position);
        holder.dynamicTitle.setText(n.getTitle());
        holder.dynamicTime.setText(n.getTime());
        // Example: a 250-character text shows its first 200 characters plus the colored "..."
        // suffix, parsed with Html.fromHtml. Text of 200 characters or fewer is set as plain text,
        // so only cut text has its HTML markup interpreted.
        if (n.getContent().length() > 200) {
            String sb = n.getContent().substring(0, 200) + "<font color='#00AB84'>...  " + "查看全部" + "</font>";
            holder.dynamicContent.setText(Html.fromHtml(sb));
        }else {
            holder.dynamicContent.setText(n.getContent());
        }

        return convertView;
    }

    static class ViewHolder {

        @BindView(R.id.dynamic_title)
        FontTextView dynamicTitle;

        @BindView(R.id.dynamic_content)
        FontTextView dynamicContent;

        @BindView(R.id.dynamic_time)
        FontTextView dynamicTime;

        /**
         * Looks up the three text views in the inflated row through
         * NewHouseDynamicListAdapter$ViewHolder_ViewBinding.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
