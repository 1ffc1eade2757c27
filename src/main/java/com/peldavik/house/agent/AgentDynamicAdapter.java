/*
 * Lists an agent's service trips as rows with a type label, a time and a name, reusing row views
 * through a holder stored in the view's tag. setLimitCount caps the number of rows reported to the
 * list view; a negative value shows the full list.
 */
package com.peldavik.house.agent;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;
import com.peldavik.house.data.model.AgentInfo;
import com.peldavik.house.ui.refreshlist.BaseListAdapter;

public class AgentDynamicAdapter extends BaseListAdapter<AgentInfo.ServiceTrip> {

    /**
     * Negative means no cap; any other value is returned by getCount as it is.
     */
    private int limitCount = -1;

    public AgentDynamicAdapter(Context context) {
        super(context);

    }

    class DynamicViewHolder{
        FontTextView contentText;
        FontTextView typeText;
        FontTextView timeText;
        FontTextView typeStrText;
    }

    private DynamicViewHolder createHolder(View view){
        DynamicViewHolder dynamicViewHolder = new DynamicViewHolder();
        dynamicViewHolder.contentText = view.findViewById(R.id.content);
        dynamicViewHolder.typeText = view.findViewById(R.id.type);
        dynamicViewHolder.timeText = view.findViewById(R.id.time);
        dynamicViewHolder.typeStrText = view.findViewById(R.id.type_str);
        return dynamicViewHolder;
    }

    @Override
    public int getCount() {
        if(limitCount < 0) {
            return super.getCount();
        } else {
            return limitCount;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AgentInfo.ServiceTrip item = getItem(position);
        DynamicViewHolder viewHolder = null;
        // A new row view is inflated only when none is recycled. Its holder is stored as the tag
        // so that later reuse skips the findViewById calls.
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_agent_dynamic, parent, false);
            viewHolder = createHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (DynamicViewHolder)convertView.getTag();
        }
        // Both labels default to empty, so a recycled row does not keep its previous labels when
        // the type is neither look nor deal.
        String typeStr = "";
        String typeCustomStr = "";
        if("look".equals(item.getType())){
            typeStr = "【带看】";
            typeCustomStr = "带客户看房:";
        } else if("deal".equals(item.getType())){
            typeStr = "【成交】";
            typeCustomStr = "成交房源:";
        }
        viewHolder.typeText.setText(typeStr);
        viewHolder.typeStrText.setText(typeCustomStr);
        viewHolder.timeText.setText(item.getTime());
        viewHolder.contentText.setText(item.getName());
        return convertView;
    }

    public void setLimitCount(int limitCount) {
        this.limitCount = limitCount;
    }
}
