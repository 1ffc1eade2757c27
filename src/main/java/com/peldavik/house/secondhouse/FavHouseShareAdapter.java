/*
 * List adapter for a favourites screen where saved second-hand houses can be picked for sharing.
 * Each FavItem carries a BaseHouse as its data. It relies on items, selectedIds, context and
 * toggleItemSelected from FavShareAdapter. getView inflates or reuses a row, binds it through a
 * ButterKnife ViewHolder, and wires the row click to toggle selection. Houses with sell_status 1
 * are treated as sold: they are marked invalid, get no select icon, ignore clicks and are left out
 * of selectAll.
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
import com.peldavik.house.index.FavShareAdapter;
import com.peldavik.house.utils.FormatUtils;

import java.util.ArrayList;
import java.util.List;

public class FavHouseShareAdapter  extends FavShareAdapter {

    public FavHouseShareAdapter(Context context) {
        super(context);
    }

    @Override
    public int getShareType() {
        // Counts the items whose house has sell_status 1; items with statuses 1, 0, 1 give 2.
        int shareType = 0;
        for (FavItem item : items) {
            // The cast requires every item's data to be a BaseHouse, otherwise a
            // ClassCastException is thrown.
            if (((BaseHouse) item.getData()).getSell_status() == 1) {
                shareType++;
            }
        }
        return shareType;
    }

    @Override
    public List<Integer> getAllIds() {
        // Collects house ids, while selectedIds and the select icons work with FavItem ids.
        List<Integer> goodIds = new ArrayList<>();
        for (FavItem item : items) {
            goodIds.add(((BaseHouse) item.getData()).getHouse_id());
        }
        return goodIds;
    }

    @Override
    public void selectAll() {
        // Rebuilt from scratch, so anything selected earlier but now sold does not stay selected.
        selectedIds.clear();
        for (FavItem item : items) {
            int id = item.getId();
            if (((BaseHouse)item.getData()).getSell_status() != 1) {
                selectedIds.add(id);
            }
        }
        // Redraws the rows so every select icon picks up the new selection.
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // The new row keeps its holder as its tag, so later reuse can skip the view lookups.
            convertView = View.inflate(context, R.layout.item_fav_share_house, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            // A reused row still shows the previous house; resetting the photo and tags keeps old
            // content from flashing before the new values are applied.
            holder.ivHouse.setImageResource(R.drawable.second_house_default);
            holder.tvExquisite.setVisibility(View.GONE);
            holder.tvProspect.setVisibility(View.GONE);
            holder.tvEntrust.setVisibility(View.GONE);
            holder.tvFreeTax.setVisibility(View.GONE);
            holder.tvSubwayStation.setVisibility(View.GONE);
        }

        FavItem item = getItem(position);
        BaseHouse house = (BaseHouse) item.getData();
        Glide.with(context)
                .load(house.getCover())
                .placeholder(R.drawable.second_house_default)
                .into(holder.ivHouse);
        holder.tvName.setText(house.getName());
        // Selection is keyed by the FavItem id, the same id that selectAll stores.
        holder.iconSelect.setSelected(selectedIds.contains(item.getId()));

        View.OnClickListener clickListener;
        // Sold house: show the sold and invalid labels, hide the select icon and attach a click
        // that does nothing.
        if (house.getSell_status() == 1) {
            holder.hadSale.setVisibility(View.VISIBLE);
            holder.tagInvalid.setVisibility(View.VISIBLE);
            holder.iconSelect.setVisibility(View.GONE);
            clickListener = (v) -> ignoreSoldClick(v);
        } else {
            holder.hadSale.setVisibility(View.GONE);
            holder.tagInvalid.setVisibility(View.GONE);
            holder.iconSelect.setVisibility(View.VISIBLE);
            clickListener = (v) -> onSelectClick(holder, item, v);
        }
        // A listener is set on every bind, because a reused row would otherwise keep the previous
        // item's click.
        convertView.setOnClickListener(clickListener);

        // With a cost advantage, the price sits 4dp below the line above and the saving line is
        // shown. Otherwise the margin is 20dp and the saving line is hidden. Both branches set
        // both values, so a reused row never keeps the other layout.
        if (FormatUtils.hasCostAdvantage(house.getPrice())) {
            ViewGroup.MarginLayoutParams tvPriceParams = (ViewGroup.MarginLayoutParams) holder.tvPrice.getLayoutParams();
            tvPriceParams.topMargin = DensityUtil.dp2px(context, 4);
            holder.tvPrice.setLayoutParams(tvPriceParams);

            holder.costSaveLayout .setVisibility(View.VISIBLE);
            // The computed difference is shown with a yuan suffix.
            holder.totalCostSave.setText(FormatUtils.totalCostDifference(house.getPrice()) + "元");

        } else {
            ViewGroup.MarginLayoutParams tvPriceParams = (ViewGroup.MarginLayoutParams) holder.tvPrice.getLayoutParams();
            tvPriceParams.topMargin = DensityUtil.dp2px(context, 20);
            holder.tvPrice.setLayoutParams(tvPriceParams);

            holder.costSaveLayout.setVisibility(View.GONE);
        }

        // The price is formatted by formatTenThousand and shown with a ten-thousand unit suffix.
        holder.tvPrice.setText(FormatUtils.formatTenThousand(house.getPrice())+"万");
        // Rooms 3, halls 2 and washrooms 1 give "3室2厅1卫".
        holder.tvType.setText(house.getRooms() +"室"+ house.getHalls() + "厅" + house.getWashrooms() + "卫");
        holder.tvSize.setText(house.getArea() + "㎡");

        // District, a space, then business. District "A" alone gives "A " and both empty give an
        // empty string.
        String address = "";
        String district = house.getDistrict();
        if (StringUtils.isNotEmpty(district)) {
            address += district + " ";
        }
        String busi = house.getBusiness();
        if (StringUtils.isNotEmpty(busi)) {
            address += busi;
        }
        holder.tvAddress.setText(address);
        // Each tag is set visible or gone in both branches, since a reused row may carry the last
        // house's state.
        if (house.getIs_exquisite() == 1) {
            holder.tvExquisite.setVisibility(View.VISIBLE);
        } else {
            holder.tvExquisite.setVisibility(View.GONE);
        }
        // Any positive agent code shows the entrust tag.
        if (house.getAgent_code() > 0) {
            holder.tvEntrust.setVisibility(View.VISIBLE);
        } else {
            holder.tvEntrust.setVisibility(View.GONE);
        }
        if (house.getIs_prospect() == 1) {
            holder.tvProspect.setVisibility(View.VISIBLE);
        } else {
            holder.tvProspect.setVisibility(View.GONE);
        }
        // The free-tax tag appears only when sold5years is exactly 2.
        if (house.getSold5years() == 2) {
            holder.tvFreeTax.setVisibility(View.VISIBLE);
        } else {
            holder.tvFreeTax.setVisibility(View.GONE);
        }
        if (house.getNear_subway_station() == 1) {
            holder.tvSubwayStation.setVisibility(View.VISIBLE);
        } else {
            holder.tvSubwayStation.setVisibility(View.GONE);
        }

        if(house.getIs_key() == 1){
            holder.tvHasKey.setVisibility(View.VISIBLE);
        } else {
            holder.tvHasKey.setVisibility(View.GONE);
        }

        // The top label is shown only when the house supplies non-empty text.
        if (StringUtils.isNotEmpty(house.getTop_label())) {
            holder.topLabel.setText(house.getTop_label());
            holder.topLabel.setVisibility(View.VISIBLE);
        } else {
            holder.topLabel.setVisibility(View.GONE);
        }

        // The last row hides its divider; every other row shows it.
        if (position == getCount() - 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    /**
     * Toggles the item through the base adapter, handing over the row's select icon; the clicked
     * view is not used.
     */
    private void onSelectClick(ViewHolder holder, FavItem item, View v) {
        toggleItemSelected(holder.iconSelect, item);
    }

    // Sold houses cannot be selected, so their clicks do nothing
    private static void ignoreSoldClick(View v) { }

    /**
     * Holds the row's views; they are filled by ButterKnife.bind in the constructor through the
     * matching ViewBinding.
     */
    static class ViewHolder {
        @BindView(R.id.icon_select)
        ImageView iconSelect;
        @BindView(R.id.tag_invalid)
        FontTextView tagInvalid;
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
            // Every view is looked up once here; binding fails if the layout lacks any required
            // id.
            ButterKnife.bind(this, view);
        }
    }
}
