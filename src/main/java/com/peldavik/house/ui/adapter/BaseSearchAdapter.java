/*
 * Base ListView adapter for search results. It holds the items and recycles rows built from
 * item_second_search_list through a shared ViewHolder, and it leaves filling each row to the
 * subclass's bindView. The keyword is only stored here for subclasses to use.
 */
package com.peldavik.house.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.peldavik.house.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSearchAdapter<T> extends BaseAdapter {
    protected Context context;
    protected List<T> items;
    protected String keyword;

    public class ViewHolder{
        public TextView icon, name, alias,
                communityRemark, district, houseCount;
    }

    public BaseSearchAdapter(Context context){
        this.context = context;
        items = new ArrayList<>();
    }

    /**
     * A null argument empties the current list instead of replacing it, so getCount drops to zero;
     * a non-null list is kept by reference.
     */
    public void setItems(List<T> list){
        if(list != null){
            items = list;
        }else{
            items.clear();
        }
        notifyDataSetChanged();
    }

    public void setKeyword(String keyword){
        this.keyword = keyword;
    }

    protected abstract void bindView(T item, ViewHolder holder);

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view;
        if(convertView == null){
            holder = new ViewHolder();
            view = View.inflate(context, R.layout.item_second_search_list, null);
            holder.icon = (TextView) view.findViewById(R.id.icon);
            holder.name = (TextView) view.findViewById(R.id.name);
            holder.alias = (TextView) view.findViewById(R.id.alias);
            holder.district = (TextView) view.findViewById(R.id.district);
            holder.communityRemark = (TextView) view.findViewById(R.id.community_remark);
            holder.houseCount = (TextView) view.findViewById(R.id.house_count);
            view.setTag(holder);
        }else{
            view = convertView;
            holder = (ViewHolder) view.getTag();
            // A recycled row gets its remark hidden and blanked, so bindView only has to show it
            // for items that have one; new rows use the layout defaults.
            holder.communityRemark.setVisibility(View.GONE);
            holder.communityRemark.setText("");
        }
        bindView(getItem(position), holder);
        return view;
    }
}
