/*
 * Binds mixed search results into list rows from the item_search_list layout, choosing a binder by
 * each result's type: 0 shows a community, 1 a business. Rows are recycled through a ViewHolder
 * kept in the view tag. Both binders pass the name and the adapter's label through
 * StringUtils.highlight and render the result with Html.fromHtml.
 */
package com.peldavik.house.community;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peldavik.base.util.StringUtils;
import com.peldavik.house.R;
import com.peldavik.house.data.model.BaseCommunity;
import com.peldavik.house.data.model.CommunitySearchResult;
import com.peldavik.house.data.model.HotBusiness;
import com.peldavik.house.ui.refreshlist.BaseListAdapter;

public class CommunitySearchAdapter extends BaseListAdapter<CommunitySearchResult> {


    public CommunitySearchAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(context, R.layout.item_search_list, null);
            // The four views are looked up once per inflated row and cached in the tag, so
            // recycled rows skip findViewById.
            viewHolder.iconView = (TextView) convertView.findViewById(R.id.icon);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.name);
            viewHolder.districtView = (TextView) convertView.findViewById(R.id.district);
            viewHolder.remarkView = (TextView) convertView.findViewById(R.id.community_remark);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            // A recycled row may still show an earlier community's remark, so it is hidden and
            // emptied before rebinding.
            viewHolder.remarkView.setVisibility(View.GONE);
            viewHolder.remarkView.setText("");
        }
        CommunitySearchResult data = getItem(position);
        // The cast must match the type set when the result was built: 0 carries a BaseCommunity
        // and 1 a HotBusiness. Any other type binds nothing.
        switch (data.getType()) {
            case 0:
                bindCommunity((BaseCommunity) data.getData(), viewHolder);
                break;
            case 1:
                bindBusiness((HotBusiness) data.getData(), viewHolder);
                break;
        }

        return convertView;
    }

    private void bindBusiness(HotBusiness data, ViewHolder viewHolder) {

        viewHolder.iconView.setText(R.string.icon_search_business);

        String hightLight = StringUtils.highlight(data.getName(), label);
        viewHolder.nameView.setText(Html.fromHtml(hightLight));
        // Business rows have no district or remark, so both are blanked to clear text left by a
        // recycled community row.
        viewHolder.districtView.setText("");
        viewHolder.remarkView.setText("");

    }

    private void bindCommunity(BaseCommunity data, ViewHolder viewHolder) {
        viewHolder.iconView.setText(R.string.icon_house);
        // Joins district and business area with one space. District "A" and business "B" give "A
        // B", only "B" gives "B", only "A" gives "A " with a trailing space, and neither gives
        // empty text.
        String districtName = "";
        if (StringUtils.isNotEmpty(data.getDistrictName())) {
            districtName = data.getDistrictName() + " ";
        }
        if (StringUtils.isNotEmpty(data.getBusinessName())) {
            districtName = districtName + data.getBusinessName();
        }

        viewHolder.districtView.setText(districtName);

        viewHolder.iconView.setText(R.string.icon_house);
        String hightLight = StringUtils.highlight(data.getName(), label);
        viewHolder.nameView.setText(Html.fromHtml(hightLight));
        if (StringUtils.isNotEmpty(data.getRemark())) {
            viewHolder.remarkView.setVisibility(View.VISIBLE);
            viewHolder.remarkView.setText(data.getRemark());
        } else {
            viewHolder.remarkView.setVisibility(View.GONE);
            viewHolder.remarkView.setText("");
        }
    }

    public class ViewHolder {
        public TextView iconView;
        public TextView nameView;
        public TextView districtView;
        public TextView remarkView;
    }

}
