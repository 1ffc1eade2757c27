/*
 * Shows favorite communities as list rows in edit mode, where tapping a row selects or deselects
 * it for bulk editing. Selection is read from selectedIds and changed through toggleItemSelection,
 * both provided by FavEditAdapter, so the check mark drawn in getView always comes from that
 * shared set. Each row shows the community's name, address, average price, score, cover image, and
 * sale and rent counts; the counts appear only when the current city enables that kind of listing.
 */
package com.peldavik.house.community;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.util.StringUtils;
import com.peldavik.house.R;
import com.peldavik.house.city.CityManager;
import com.peldavik.house.data.model.BaseCommunity;
import com.peldavik.house.data.model.FavItem;
import com.peldavik.house.index.FavEditAdapter;

public class FavCommunityEditAdapter extends FavEditAdapter {

    public FavCommunityEditAdapter(Context context) {
        super(context);
    }

    /**
     * Passes the row's own select icon so the toggle can update the check mark right away without
     * waiting for a rebind.
     */
    private void onIconSelectClick(ViewHolder viewHolder, final FavItem item, View v) {
        toggleItemSelection(viewHolder.iconSelect, item);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_fav_edit_community, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final FavItem item = getItem(position);
        // Every FavItem given to this adapter must carry a BaseCommunity as its data, or this cast
        // throws.
        BaseCommunity baseCommunity = (BaseCommunity) item.getData();

        // The selected state is set on every bind, so a recycled row does not keep the check mark
        // of the community it showed before.
        viewHolder.iconSelect.setSelected(selectedIds.contains(item.getId()));
        viewHolder.communityName.setText(baseCommunity.getName());
        viewHolder.communityAddress.setText(baseCommunity.getAddress());

        int price = baseCommunity.getAvgPrice();
        // A positive average renders as, for example, 35000 becoming "35000元/㎡"; zero or a
        // negative value shows the placeholder text instead.
        if (price > 0) {
            viewHolder.communityPrice.setText(String.format("%d元/㎡", price));
        } else {
            viewHolder.communityPrice.setText("暂无数据");
        }
        int saleHouseCount = baseCommunity.getHouseCount();
        viewHolder.communitySaleHouse.setText(String.format("在售%d套", saleHouseCount));
        // The count text is set even when the row is hidden, and visibility is set in both
        // branches so recycled rows follow the current city setting.
        if (CityManager.getInstance().isSecondHouseEnabled()) {
            viewHolder.communitySaleHouse.setVisibility(View.VISIBLE);
        }else {
            viewHolder.communitySaleHouse.setVisibility(View.GONE);
        }

        int rentHouseCount = baseCommunity.getRentingCount();
        viewHolder.communityRentHouse.setText(String.format("在租%d套", rentHouseCount));
        if (CityManager.getInstance().isRentHouseEnabled()) {
            viewHolder.communityRentHouse.setVisibility(View.VISIBLE);
        }else {
            viewHolder.communityRentHouse.setVisibility(View.GONE);
        }

        Glide.with(context.getApplicationContext())
                .load(baseCommunity.getImage())
                .error(R.drawable.house_default)
                .into(viewHolder.communityCover);

        if (position == getCount() - 1) {
            viewHolder.divider.setVisibility(View.GONE);
        } else {
            viewHolder.divider.setVisibility(View.VISIBLE);
        }

        // A score that is empty or the literal string "null" leaves the field blank; "4.5" becomes
        // "4.5分".
        if (StringUtils.isNotEmpty(baseCommunity.getScore()) && !baseCommunity.getScore().equals("null")) {
            viewHolder.communityScore.setText(baseCommunity.getScore() + "分");
        } else {
            viewHolder.communityScore.setText("");
        }

        // The listener is set on the whole row and replaced on each bind, so it always refers to
        // the item at this position.
        convertView.setOnClickListener(v -> onIconSelectClick(viewHolder, item, v));
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.icon_select)
        ImageView iconSelect;
        @BindView(R.id.community_cover)
        ImageView communityCover;
        @BindView(R.id.community_name)
        FontTextView communityName;
        @BindView(R.id.community_address)
        FontTextView communityAddress;
        @BindView(R.id.community_sale_house)
        FontTextView communitySaleHouse;
        @BindView(R.id.community_rent_house)
        FontTextView communityRentHouse;
        @BindView(R.id.community_price)
        FontTextView communityPrice;
        @BindView(R.id.community_score)
        FontTextView communityScore;
        @BindView(R.id.icon_has_new_house)
        FontTextView iconHasNewHouse;
        @BindView(R.id.divider)
        View divider;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
