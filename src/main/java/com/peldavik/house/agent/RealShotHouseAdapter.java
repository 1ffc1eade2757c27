/*
 * Fills house rows for a list adapter: cover image, title, price, unit price, layout, size, name
 * and a set of status tags, with an optional fixed row count. getView either inflates a new row
 * into the shared currentView and holder fields or takes them from the recycled view. bindHouse
 * then fills that holder, so both fields describe the row being built only for the length of one
 * getView call. Titles of houses whose id is in selectedPositions are drawn grey.
 */
package com.peldavik.house.agent;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.peldavik.base.util.DensityUtil;
import com.peldavik.base.util.StringUtils;
import com.peldavik.house.R;
import com.peldavik.house.data.model.BaseHouse;
import com.peldavik.house.ui.refreshlist.BaseListAdapter;
import com.peldavik.house.utils.FormatUtils;

//房屋数据adapter
public class RealShotHouseAdapter extends BaseListAdapter<BaseHouse> {
    /**
     * Shared with currentView. It is overwritten on every getView and read by bindHouse right
     * after.
     */
    HouseHolder holder;
    private View currentView;
    /**
     * At 0 or more it replaces the item count outright; below 0 the real item count is used.
     */
    private int countOverride = -1;

    public RealShotHouseAdapter(Context context) {
        super(context);
    }

    public void setCountOverride(int countOverride) {
        this.countOverride = countOverride;
    }

    @Override
    public int getCount() {
        // A non-negative override is returned as is rather than capped, so an override of 4
        // reports 4 rows whatever the item count.
        if (countOverride < 0) {
            return super.getCount();
        }
        return countOverride;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        BaseHouse baseHouse = getItem(position);
        // A new row is inflated into currentView and holder, while a recycled row sets both from
        // convertView and its tag.
        if (convertView == null) {
            inflateItem(position);
        } else {
            currentView = convertView;
            holder = (HouseHolder) convertView.getTag();
        }
        bindHouse(holder, baseHouse);
        return currentView;
    }

    /**
     * Starts from a reset holder so a recycled row does not keep the previous house's cover or
     * tags.
     */
    private void bindHouse(HouseHolder holder, BaseHouse baseHouse) {
        resetHolder(holder);
        Glide.with(context)
                .load(baseHouse.getCover())
                .error(R.drawable.second_house_default)
                .into(holder.coverImage);
        holder.titleText.setText(baseHouse.getHouse_desc());
        if (baseHouse.getSell_status() == 1) {
            holder.soldTag.setVisibility(View.VISIBLE);
        } else {
            holder.soldTag.setVisibility(View.GONE);
        }

        // When FormatUtils reports a cost advantage for the price, the price gets a 4dp top margin
        // and the saving line is shown. Otherwise the margin is 20dp and the saving line is
        // hidden.
        if (FormatUtils.hasCostAdvantage(baseHouse.getPrice())) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)
                    holder.priceText.getLayoutParams();
            layoutParams.topMargin = DensityUtil.dp2px(context, 4);
            holder.priceText.setLayoutParams(layoutParams);
            holder.costSaveLayout.setVisibility(View.VISIBLE);
            holder.totalCostText.setText(FormatUtils.totalCostDifference(baseHouse.getPrice()) + "元");
        } else {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)
                    holder.priceText.getLayoutParams();
            layoutParams.topMargin = DensityUtil.dp2px(context, 20);
            holder.priceText.setLayoutParams(layoutParams);
            holder.costSaveLayout.setVisibility(View.GONE);
        }
        holder.priceText.setText(FormatUtils.formatTenThousand(baseHouse.getPrice()) + "万");
        // Price divided by area, truncated to a whole number. For example, a price of 3000000 over
        // 120 shows 25000元/㎡.
        float unitFloat = baseHouse.getPrice() / baseHouse.getArea();
        int unitPrice = (int) unitFloat;
        holder.unitPriceText.setText(unitPrice + "元/㎡");
        // Rooms, halls and washrooms make the layout text, so 3, 2 and 1 give 3室2厅1卫/.
        holder.typeText.setText(baseHouse.getRooms() + "室" + baseHouse.getHalls() + "厅" + baseHouse.getWashrooms() + "卫/");
        holder.sizeText.setText(baseHouse.getArea() + "㎡/");

        String address = "";
        String district = baseHouse.getDistrict();
        if (StringUtils.isNotEmpty(district)) {
            address += district + " ";
        }
        String business = baseHouse.getBusiness();
        if (StringUtils.isNotEmpty(business)) {
        }
        // The address line shows the house name.
        holder.addressText.setText(baseHouse.getName());
        if (baseHouse.getIs_exquisite() == 1) {
            holder.exquisiteTag.setVisibility(View.VISIBLE);
        } else {
            holder.exquisiteTag.setVisibility(View.GONE);
        }


        // The entrust tag shows for any positive agent code.
        if (baseHouse.getAgent_code() > 0) {
            holder.entrustTag.setVisibility(View.VISIBLE);
        } else {
            holder.entrustTag.setVisibility(View.GONE);
        }
        if (baseHouse.getIs_prospect() == 1) {
            holder.prospectTag.setVisibility(View.VISIBLE);
        } else {
            holder.prospectTag.setVisibility(View.GONE);
        }

        // The tax tag shows only when getSold5years is 2.
        if (baseHouse.getSold5years() == 2) {
            holder.freeTaxTag.setVisibility(View.VISIBLE);
        } else {
            holder.freeTaxTag.setVisibility(View.GONE);
        }

        if (baseHouse.getNear_subway_station() == 1) {
            holder.subwayTag.setVisibility(View.VISIBLE);
        } else {
            holder.subwayTag.setVisibility(View.GONE);
        }

        if (baseHouse.getIs_key() == 1) {
            holder.hasKeyTag.setVisibility(View.VISIBLE);
        } else {
            holder.hasKeyTag.setVisibility(View.GONE);
        }

        if (StringUtils.isNotEmpty(baseHouse.getTop_label())) {
            holder.topLabel.setText(baseHouse.getTop_label());
            holder.topLabel.setVisibility(View.VISIBLE);
        } else {
            holder.topLabel.setVisibility(View.GONE);
        }

        // selectedPositions is inherited from BaseListAdapter and is checked against the house id.
        // Ids found there get a grey title, and all others get the dark default.
        if (selectedPositions.contains(baseHouse.getId())) {
            holder.titleText.setTextColor(Color.parseColor("#999999"));
        } else {
            holder.titleText.setTextColor(Color.parseColor("#222222"));
        }
        holder.addressText.setTextColor(Color.parseColor("#999999"));
        // Both sides are in seconds: the clock in milliseconds is divided by 1000 and compared
        // with create_time. A house created 3600 seconds ago is under the 86400-second day, so the
        // new tag shows.
        holder.newTag.setVisibility(
                System.currentTimeMillis() / 1000 - baseHouse.getCreate_time() < 60 * 60 * 24
                        ? View.VISIBLE : View.GONE);
    }

    /**
     * Inflates with no parent and tags the view with its holder so a later recycled call can find
     * it. The position argument is not used.
     */
    private void inflateItem(int position) {
        currentView = View.inflate(context,
                R.layout.item_agent_house_list, null);
        holder = new HouseHolder();
        holder.topLabel = (TextView) currentView.findViewById(R.id.top_label);
        holder.coverImage = (ImageView) currentView.findViewById(R.id.iv_house);
        holder.titleText = (TextView) currentView.findViewById(R.id.tv_name);
        holder.priceText = (TextView) currentView.findViewById(R.id.tv_price);
        holder.unitPriceText = (TextView) currentView.findViewById(R.id.tv_unitprice);
        holder.sizeText = (TextView) currentView.findViewById(R.id.tv_size);
        holder.typeText = (TextView) currentView.findViewById(R.id.tv_type);
        holder.exquisiteTag = (TextView) currentView.findViewById(R.id.tv_exquisite);
        holder.prospectTag = (TextView) currentView.findViewById(R.id.tv_prospect);
        holder.entrustTag = (TextView) currentView.findViewById(R.id.tv_entrust);
        holder.addressText = (TextView) currentView.findViewById(R.id.tv_address);
        holder.freeTaxTag = currentView.findViewById(R.id.tv_free_tax);
        holder.soldTag = currentView.findViewById(R.id.had_sale);
        holder.subwayTag = currentView.findViewById(R.id.tv_subway_station);
        holder.hasKeyTag = currentView.findViewById(R.id.tv_has_key);
        holder.totalCostText = currentView.findViewById(R.id.total_cost_save);
        holder.costSaveLayout = currentView.findViewById(R.id.cost_save_layout);
        holder.newTag = currentView.findViewById(R.id.is_new);
        currentView.setTag(holder);
    }

    /**
     * Puts the placeholder cover back before Glide loads the new one and hides five tags.
     * bindHouse sets each of those tags again afterwards.
     */
    private void resetHolder(HouseHolder holder) {
        holder.coverImage.setImageResource(R.drawable.second_house_default);
        holder.exquisiteTag.setVisibility(View.GONE);
        holder.prospectTag.setVisibility(View.GONE);
        holder.entrustTag.setVisibility(View.GONE);
        holder.freeTaxTag.setVisibility(View.GONE);
        holder.subwayTag.setVisibility(View.GONE);
    }

    class HouseHolder {
        TextView topLabel;
        TextView titleText;
        ImageView coverImage;
        TextView priceText;
        TextView unitPriceText;
        TextView sizeText;
        TextView typeText;
        TextView exquisiteTag;
        TextView prospectTag;
        TextView entrustTag;
        TextView freeTaxTag;
        TextView subwayTag;
        TextView hasKeyTag;
        TextView addressText;
        TextView soldTag;
        TextView totalCostText;
        View costSaveLayout;
        View newTag;
    }
}
