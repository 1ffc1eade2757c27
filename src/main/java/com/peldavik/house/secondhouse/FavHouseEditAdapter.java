/*
 * Fills each row of the favourite-houses edit list from the BaseHouse carried by the row's
 * FavItem, and lets a tap anywhere on the row toggle that item's selection through the base
 * adapter. getView reuses rows through the ViewHolder stored as the row's tag. It sets the cover,
 * name, price, layout and area text, address and badges, then sets the selection icon from the
 * base adapter's selectedIds. Each call sets every badge's visibility, so a recycled row never
 * keeps badges from an earlier house.
 */
package com.peldavik.house.secondhouse;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.util.DensityUtil;
import com.peldavik.base.util.StringUtils;
import com.peldavik.house.R;
import com.peldavik.house.data.model.BaseHouse;
import com.peldavik.house.data.model.FavItem;
import com.peldavik.house.index.FavEditAdapter;
import com.peldavik.house.utils.FormatUtils;

public class FavHouseEditAdapter extends FavEditAdapter {

    public FavHouseEditAdapter(Context context) {
        super(context);
    }

    /**
     * Passes the row's selection icon and the item to the base adapter's toggleItemSelection; the
     * clicked view is not used.
     */
    private void onSelectClick(ViewHolder holder, FavItem item, View view) {
        toggleItemSelection(holder.iconSelect, item);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated with a null parent and stores its holder as its tag. A recycled
        // row takes its holder back from the tag and resets its cover and five badges to their
        // defaults.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_fav_edit_house, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            viewHolder.ivHouse.setImageResource(R.drawable.second_house_default);
            viewHolder.tvExquisite.setVisibility(View.GONE);
            viewHolder.tvProspect.setVisibility(View.GONE);
            viewHolder.tvEntrust.setVisibility(View.GONE);
            viewHolder.tvFreeTax.setVisibility(View.GONE);
            viewHolder.tvSubwayStation.setVisibility(View.GONE);
        }
        final FavItem item = getItem(position);
        // The cast assumes every item in this adapter carries a BaseHouse; any other payload
        // throws ClassCastException here.
        final BaseHouse house = (BaseHouse) item.getData();

        Glide.with(context)
                .load(house.getCover())
                .placeholder(R.drawable.second_house_default)
                .into(viewHolder.ivHouse);

        viewHolder.tvName.setText(house.getName());
        if (house.getSell_status() == 1) {
            viewHolder.hadSale.setVisibility(View.VISIBLE);
        } else {
            viewHolder.hadSale.setVisibility(View.GONE);
        }

        // With a cost advantage, the price gets a 4dp top margin and the saving row is shown.
        // Otherwise the margin is 20dp and the saving row is hidden. Both branches set the margin
        // because the view may be recycled.
        if (FormatUtils.hasCostAdvantage(house.getPrice())) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) viewHolder.tvPrice.getLayoutParams();
            marginLayoutParams.topMargin = DensityUtil.dp2px(context, 4);
            viewHolder.tvPrice.setLayoutParams(marginLayoutParams);
            viewHolder.costSaveLayout.setVisibility(View.VISIBLE);
            viewHolder.totalCostSave.setText(FormatUtils.totalCostDifference(house.getPrice()) + "元");
        } else {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) viewHolder.tvPrice.getLayoutParams();
            marginLayoutParams.topMargin = DensityUtil.dp2px(context, 20);
            viewHolder.tvPrice.setLayoutParams(marginLayoutParams);
            viewHolder.costSaveLayout.setVisibility(View.GONE);
        }

        viewHolder.tvPrice.setText(FormatUtils.formatTenThousand(house.getPrice()) + "万");
        // For 3 rooms, 2 halls and 1 washroom this reads 3室2厅1卫.
        viewHolder.tvType.setText(house.getRooms() + "室" + house.getHalls() + "厅" + house.getWashrooms() + "卫");
        viewHolder.tvSize.setText(house.getArea() + "㎡");
        // Joins district and business with one space. District A and business B give "A B", only A
        // gives "A " with a trailing space, and neither leaves the text empty.
        String address = "";
        if (StringUtils.isNotEmpty(house.getDistrict())) {
            address += (house.getDistrict() + " ");
        }
        if (StringUtils.isNotEmpty(house.getBusiness())) {
            address += house.getBusiness();
        }
        viewHolder.tvAddress.setText(address);
        if (house.getIs_exquisite() == 1) {
            viewHolder.tvExquisite.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvExquisite.setVisibility(View.GONE);
        }
        // Any positive agent code shows the entrust badge, not only the value 1 used by the other
        // flags.
        if (house.getAgent_code() > 0) {
            viewHolder.tvEntrust.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvEntrust.setVisibility(View.GONE);
        }
        if (house.getIs_prospect() == 1) {
            viewHolder.tvProspect.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvProspect.setVisibility(View.GONE);
        }

        // The free-tax badge shows only for the value 2, unlike the == 1 checks around it.
        if (house.getSold5years() == 2) {
            viewHolder.tvFreeTax.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvFreeTax.setVisibility(View.GONE);
        }
        if (house.getNear_subway_station() == 1) {
            viewHolder.tvSubwayStation.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvSubwayStation.setVisibility(View.GONE);
        }

        if (house.getIs_key() == 1) {
            viewHolder.tvHasKey.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvHasKey.setVisibility(View.GONE);
        }

        if (StringUtils.isNotEmpty(house.getTop_label())) {
            viewHolder.topLabel.setText(house.getTop_label());
            viewHolder.topLabel.setVisibility(View.VISIBLE);
        } else {
            viewHolder.topLabel.setVisibility(View.GONE);
        }

        // The listener is replaced on every call, so a recycled row toggles the item it now shows.
        convertView.setOnClickListener(v -> FavHouseEditAdapter.this.onSelectClick(viewHolder, item, v));

        // The last row hides its divider, so no line appears under the final item.
        if (position == getCount() - 1) {
            viewHolder.divider.setVisibility(View.GONE);
        } else {
            viewHolder.divider.setVisibility(View.VISIBLE);
        }

        // The selected state is read from selectedIds by item id, so it stays correct after rows
        // are recycled.
        viewHolder.iconSelect.setSelected(selectedIds.contains(item.getId()));

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.icon_select)
        ImageView iconSelect;
        @BindView(R.id.iv_house)
        ImageView ivHouse;
        @BindView(R.id.had_sale)
        FontTextView hadSale;
        @BindView(R.id.top_label)
        FontTextView topLabel;
        @BindView(R.id.tv_name)
        FontTextView tvName;
        @BindView(R.id.tv_address)
        FontTextView tvAddress;
        @BindView(R.id.tv_has_key)
        FontTextView tvHasKey;
        @BindView(R.id.tv_free_tax)
        FontTextView tvFreeTax;
        @BindView(R.id.tv_subway_station)
        FontTextView tvSubwayStation;
        @BindView(R.id.tv_prospect)
        FontTextView tvProspect;
        @BindView(R.id.tv_exquisite)
        FontTextView tvExquisite;
        @BindView(R.id.tv_entrust)
        FontTextView tvEntrust;
        @BindView(R.id.describe_layout)
        LinearLayout describeLayout;
        @BindView(R.id.tv_price)
        FontTextView tvPrice;
        @BindView(R.id.tv_type)
        FontTextView tvType;
        @BindView(R.id.tv_size)
        FontTextView tvSize;
        @BindView(R.id.total_cost_save)
        FontTextView totalCostSave;
        @BindView(R.id.cost_save_layout)
        LinearLayout costSaveLayout;
        @BindView(R.id.divider)
        View divider;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
