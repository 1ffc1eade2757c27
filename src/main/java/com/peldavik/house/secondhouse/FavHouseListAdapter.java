/*
 * Binds saved house listings into list rows, reusing row views through a ViewHolder stored as the
 * view's tag. getView fills the holder from the BaseHouse at a position. It sets the cover image,
 * title, price and unit price, room layout, area, badges chosen by flag fields, an optional top
 * label, and a divider that is hidden on the last row. Rows for houses with sell status 1 also
 * show a button that starts SimilarHouseActivity with the house id. FavHouseListFooterView calls
 * the same getView with no recycled view to build standalone rows.
 */
package com.peldavik.house.secondhouse;

import android.content.Context;
import android.content.Intent;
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
import com.peldavik.house.ui.refreshlist.BaseListAdapter;
import com.peldavik.house.utils.FormatUtils;

public class FavHouseListAdapter extends BaseListAdapter<BaseHouse> {

    public FavHouseListAdapter(Context context) {
        super(context);
    }

    /**
     * Starts SimilarHouseActivity from the adapter's context, passing the id as an int extra under
     * the key houseId.
     */
    private void openSimilarHouse(int houseID) {
        Intent intent = new Intent(context, SimilarHouseActivity.class);
        intent.putExtra("houseId", houseID);
        context.startActivity(intent);
    }

    private void onSimilarHouseClick(final BaseHouse house, View v) {
        openSimilarHouse(house.getHouse_id());
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        // A null view means no row is available for reuse, so a fresh one is inflated without a
        // parent and its holder is stored as the tag for later calls.
        if (view == null) {
            view = View.inflate(context, R.layout.item_fav_house_list, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            // A reused row still shows the previous house, so the image and several badges are
            // reset before binding. The badges are set again explicitly further down.
            viewHolder = (ViewHolder) view.getTag();
            viewHolder.ivHouse.setImageResource(R.drawable.second_house_default);
            viewHolder.tvExquisite.setVisibility(View.GONE);
            viewHolder.tvProspect.setVisibility(View.GONE);
            viewHolder.tvEntrust.setVisibility(View.GONE);
            viewHolder.tvFreeTax.setVisibility(View.GONE);
            viewHolder.tvSubwayStation.setVisibility(View.GONE);

        }

        final BaseHouse house = getItem(position);
        String url = house.getCover();
        // Glide shows the default drawable until the cover loads. Loading into the same ImageView
        // again replaces any earlier request, so a recycled row does not end up with the old
        // cover.
        Glide.with(context)
                .load(url)
                .placeholder(R.drawable.second_house_default)
                .into(viewHolder.ivHouse);

        viewHolder.tvName.setText(house.getHouse_desc());
        // Only sell status 1 shows the sold marker and the similar-house button. The listener
        // captures this row's house, so it is attached again on each bind for the current item.
        if (house.getSell_status() == 1) {
            viewHolder.hadSale.setVisibility(View.VISIBLE);
            viewHolder.btnSimilarHouse.setVisibility(View.VISIBLE);
            viewHolder.btnSimilarHouse.setOnClickListener(v -> onSimilarHouseClick(house, v));
        } else {
            viewHolder.hadSale.setVisibility(View.GONE);
            viewHolder.btnSimilarHouse.setVisibility(View.GONE);
        }

        // Sets the price's top margin to 4 dp, converted to pixels for the device density, on
        // every bind. The cast requires the price view's layout params to be margin params.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) viewHolder.tvPrice.getLayoutParams();
        marginLayoutParams.topMargin = DensityUtil.dpToPx(context, 4);
        viewHolder.tvPrice.setLayoutParams(marginLayoutParams);
        viewHolder.costSaveLayout.setVisibility(View.VISIBLE);
        // The saving row shows only when totalCostDifference returns a positive amount; zero or a
        // negative value hides it. The amount is computed a second time for the text.
        if (FormatUtils.totalCostDifference(house.getPrice()) <= 0) {
            viewHolder.costSaveLayout.setVisibility(View.GONE);
        } else {
            viewHolder.costSaveLayout.setVisibility(View.VISIBLE);
            viewHolder.totalCostSave.setText(FormatUtils.totalCostDifference(house.getPrice()) + "元");
        }
        // The price text is the value passed through formatTenThousand, followed by the 万 unit.
        viewHolder.tvPrice.setText(FormatUtils.formatTenThousand(house.getPrice()) + "万");
        // The unit price divides price by area. The (int) cast below drops the fraction, so for
        // example 25000.9 is shown as 25000元/㎡.
        float unitPrice = house.getPrice() / house.getArea();

        viewHolder.unitPriceView.setText((int) unitPrice + "元/㎡");
        // The room layout reads as rooms室halls厅washrooms卫/, so 3, 2 and 1 give 3室2厅1卫/. The area
        // text that follows ends with its own slash.
        viewHolder.tvType.setText(house.getRooms() + "室"
                + house.getHalls() + "厅"
                + house.getWashrooms() + "卫/");
        viewHolder.tvSize.setText(house.getArea() + "㎡/");
        StringBuilder address = new StringBuilder();
        String district = house.getDistrict();
        if (StringUtils.isNotEmpty(district))
            address.append(district + " ");
        String business_center = house.getBusiness();
        if (StringUtils.isNotEmpty(business_center))
            address.append(business_center);
        viewHolder.tvAddress.setText(house.getName());
        // Each badge shows only for its own flag value: 1 for exquisite, prospect, subway and key,
        // any positive agent code for entrust, and 2 for the free-tax badge.
        if (house.getIs_exquisite() == 1)
            viewHolder.tvExquisite.setVisibility(View.VISIBLE);
        else
            viewHolder.tvExquisite.setVisibility(View.GONE);
        if (house.getAgent_code() > 0)
            viewHolder.tvEntrust.setVisibility(View.VISIBLE);
        else
            viewHolder.tvEntrust.setVisibility(View.GONE);
        if (house.getIs_prospect() == 1)
            viewHolder.tvProspect.setVisibility(View.VISIBLE);
        else
            viewHolder.tvProspect.setVisibility(View.GONE);

        if (house.getSold5years() == 2)
            viewHolder.tvFreeTax.setVisibility(View.VISIBLE);
        else
            viewHolder.tvFreeTax.setVisibility(View.GONE);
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


        String label = house.getTop_label();

        // An empty label hides the top label, so a recycled row never keeps an earlier house's
        // label visible.
        if (StringUtils.isNotEmpty(label)) {
            viewHolder.topLabel.setText(label);
            viewHolder.topLabel.setVisibility(View.VISIBLE);
        } else {
            viewHolder.topLabel.setVisibility(View.GONE);
        }

        // The last row, at position getCount() - 1, drops its divider; every other row shows it.
        if (position == getCount() - 1)
            viewHolder.divider.setVisibility(View.GONE);
        else
            viewHolder.divider.setVisibility(View.VISIBLE);

        return view;
    }

    /**
     * Holds a row's views so that a reused row skips the lookups. The constructor fills the
     * annotated fields through ButterKnife.bind, which requires every id below to be present in
     * the row layout.
     */
    static class ViewHolder {
        @BindView(R.id.iv_house)
        ImageView ivHouse;
        @BindView(R.id.had_sale)
        FontTextView hadSale;
        @BindView(R.id.had_delete)
        FontTextView hadDelete;
        @BindView(R.id.top_label)
        FontTextView topLabel;
        @BindView(R.id.update_content)
        FontTextView updateContent;
        @BindView(R.id.is_new)
        FontTextView isNew;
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
        @BindView(R.id.btn_similar_house)
        FontTextView btnSimilarHouse;
        @BindView(R.id.tv_price)
        FontTextView tvPrice;
        @BindView(R.id.tv_unitprice)
        FontTextView unitPriceView;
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
