/*
 * Binds each BaseNewHouse item into one list row: a picture, a sale-state badge, the name, hot and
 * low-down-payment markers, a row of location and property tags, an optional reason block, a
 * formatted price, an ad button and a divider. getView inflates the row layout only when no
 * recycled view is given. It keeps the looked-up child views in a ViewHolder stored as the view's
 * tag, and on reuse it resets the parts that are only added or shown conditionally. createTagView
 * builds every tag view the same way. setShowAdButton changes the ad-button rule, which getView
 * reads on each bind.
 */
package com.peldavik.house.newhouse;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peldavik.base.ui.view.FlowLayout;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.util.DensityUtil;
import com.peldavik.base.util.RegexValidators;
import com.peldavik.base.util.StringUtils;
import com.peldavik.house.R;
import com.peldavik.house.data.model.BaseNewHouse;
import com.peldavik.house.ui.refreshlist.RefreshAdapter;

public class NewHouseListAdapter extends RefreshAdapter<BaseNewHouse> {
    /**
     * Boxed flag that defaults to true, so the ad button follows the placement rule in getView
     * until it is switched off; it is read at bind time, so a change only affects rows bound
     * afterwards.
     */
    private Boolean showAdButton = true;

    public NewHouseListAdapter(Context context) {
        super(context);
    }

    /**
     * Child views of one row, looked up once at inflation and reused through the view's tag so
     * recycled rows skip the lookups.
     */
    private class ViewHolder {
        ImageView houseImage;
        TextView discountInfo;
        TextView nameText;
        ImageView hotIcon;
        TextView lowPayText;
        TextView addressText;
        TextView priceText;
        TextView recommendReason;
        View agentSayLayout;
        TextView priceLabel;
        FlowLayout tagLayout;
        Button adButton;
        View divider;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.item_new_house_list, null);
            holder.houseImage = convertView.findViewById(R.id.iv_house);
            holder.discountInfo = convertView.findViewById(R.id.discount_info);
            holder.nameText = convertView.findViewById(R.id.tv_name);
            holder.hotIcon = convertView.findViewById(R.id.img_is_hot);
            holder.lowPayText = convertView.findViewById(R.id.tv_is_low_pay);
            holder.addressText = convertView.findViewById(R.id.tv_address);
            holder.priceText = convertView.findViewById(R.id.tv_price);
            holder.recommendReason = convertView.findViewById(R.id.recommend_reason);
            holder.agentSayLayout = convertView.findViewById(R.id.agent_say_layout);
            holder.priceLabel = convertView.findViewById(R.id.tv_price_label);
            holder.tagLayout = convertView.findViewById(R.id.tag_layout);
            holder.adButton = convertView.findViewById(R.id.img_ad);
            holder.divider = convertView.findViewById(R.id.divider);
            convertView.setTag(holder);
        } else {
            // 缓存，减少findViewById耗时
            holder = (ViewHolder) convertView.getTag();
            // A recycled row still carries the previous item's tags, and the tag views would
            // otherwise be appended after them; the badge and reason block are hidden here before
            // being set again below.
            holder.discountInfo.setVisibility(View.GONE);
            holder.agentSayLayout.setVisibility(View.GONE);
            holder.tagLayout.removeAllViews();
        }
        final BaseNewHouse model = items.get(position);

        // Loads with the application context rather than the row's context; if the load fails, the
        // default house drawable is shown instead.
        Glide
                .with(context.getApplicationContext())
                .load(model.getTitlepic())
                .error(R.drawable.house_default)
                .into(holder.houseImage);
        // States 1 and 0 get their own labels, and any other value, for example 2 or -1, gets the
        // third label; the badge is made visible in all three cases.
        int sell_state = model.getSell_state();
        if (sell_state == 1) {
            holder.discountInfo.setVisibility(View.VISIBLE);
            holder.discountInfo.setText("在售");
        } else if (sell_state == 0) {
            holder.discountInfo.setVisibility(View.VISIBLE);
            holder.discountInfo.setText("待售");
        } else {
            holder.discountInfo.setVisibility(View.VISIBLE);
            holder.discountInfo.setText("售罄");
        }
        holder.nameText.setText(model.getName());

        if (model.getHot() == 1) {
            holder.hotIcon.setVisibility(View.VISIBLE);
        } else {
            holder.hotIcon.setVisibility(View.GONE);
        }

        if (model.getLow_payment() == 1) {
            holder.lowPayText.setVisibility(View.VISIBLE);
            holder.lowPayText.setText("低首付");
        } else {
            holder.lowPayText.setVisibility(View.GONE);
        }

        // Both bounds must be positive: 80 and 120 give "80-120/㎡" in priceLabel, while a 0 in
        // either bound gives the no-data text.
        int building_area_min = model.getBuilding_area_min();
        int building_area_max = model.getBuilding_area_max();
        if (building_area_min > 0 && building_area_max > 0) {
            holder.priceLabel.setText(building_area_min + "-" + building_area_max + "/㎡");
        } else {
            holder.priceLabel.setText("暂无数据");
        }
        //tagLayout
        String district_name = model.getDistrict_name();
        // Tags are added in a fixed order: district, business area, first property type, first
        // renovation. Each tag after the district is prefixed with a bar and two spaces as a
        // separator, and empty values are skipped.
        if (StringUtils.isNotEmpty(district_name)) {
            TextView textView = createTagView(district_name);
            holder.tagLayout.addView(textView);
        }
        String business_name = model.getBusiness_name();
        if (StringUtils.isNotEmpty(business_name)) {
            TextView textView = createTagView("|" + "  " + business_name);
            holder.tagLayout.addView(textView);
        }
        // Only the first property-type entry is shown; a null or empty list adds no tag.
        if (model.getProperty_type() != null && model.getProperty_type().size() > 0) {
            String property_type = model.getProperty_type().get(0);
            Log.d("打印物业类型", property_type + "");
            if (StringUtils.isNotEmpty(property_type)) {
                TextView textView = createTagView("|" + "  " + property_type);
                holder.tagLayout.addView(textView);
            }
        }
        if (model.getRenovate() != null && model.getRenovate().size() > 0) {
            String renovate = model.getRenovate().get(0);
            Log.d("打印装修类型", renovate + "");
            if (StringUtils.isNotEmpty(renovate)) {
                // Keeps the text before the first comma, so "A,B" becomes the tag "A"; text
                // without a comma is used whole.
                if(renovate.contains(",")){
                    renovate = renovate.substring(0,renovate.indexOf(","));
                    TextView textView = createTagView("|" + "  " + renovate);
                    holder.tagLayout.addView(textView);                    
                }else{
                    TextView textView = createTagView("|" + "  " + renovate);
                    holder.tagLayout.addView(textView);
                }

            }
        }
        //推荐理由
        if (StringUtils.isEmpty(model.getBuildings_price())) {
            holder.agentSayLayout.setVisibility(View.GONE);
        } else {
            holder.agentSayLayout.setVisibility(View.VISIBLE);
            holder.recommendReason.setText(model.getBuildings_price());
        }
        //价格
        String priceStr = "";
        // Prefers the price range and falls back to the average price. Digits only: "0" gives the
        // pending text, and "12000" gives "12000元/㎡". Text with the per-unit suffix has that
        // suffix removed, so "300万元/套" gives "300". Other text with a dash, such as "10000-12000",
        // gets "元/㎡" appended. Anything else gives the pending text.
        if (StringUtils.isNotEmpty(model.getPrice_avg_range())) {
            priceStr = model.getPrice_avg_range();
        } else {
            priceStr = model.getPrice_avg();
        }
        if (StringUtils.isEmpty(priceStr)) {
            holder.priceText.setText("价格待定");
        } else if (RegexValidators.isDigits(priceStr)) {
            if (Integer.parseInt(priceStr) == 0) {
                holder.priceText.setText("价格待定");
            } else {
                holder.priceText.setText(priceStr + "元/㎡");
            }
        } else {
            if (priceStr.contains("万元/套")) {
                priceStr = priceStr.replace("万元/套", "");
                holder.priceText.setText(priceStr);
            } else if (priceStr.contains("-")) {
                holder.priceText.setText(priceStr + "元/㎡");
            } else {
                holder.priceText.setText("价格待定");
            }
        }
        // With fewer than 10 rows, the button appears only on the last row; with 10 or more, it
        // appears on every tenth row, at positions 9, 19, 29 and so on. When the flag is off, it
        // is hidden on every row.
        if (showAdButton == true) {
            if (getCount() < 10) {
                if (position == getCount() - 1) {
                    holder.adButton.setVisibility(View.VISIBLE);
                } else {
                    holder.adButton.setVisibility(View.GONE);
                }
            } else {
                if ((position + 1) % 10 == 0) {
                    holder.adButton.setVisibility(View.VISIBLE);
                } else {
                    holder.adButton.setVisibility(View.GONE);
                }
            }

        } else {
            holder.adButton.setVisibility(View.GONE);
        }
        // A fresh listener is set on every bind; it only reports the click to the analytics agent
        // and writes a log line.
        holder.adButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                Log.d("你别跟着进去了","好的");
            }
        });


        // Every row but the last shows a divider.
        holder.divider.setVisibility(position != getCount() - 1 ? View.VISIBLE : View.GONE);


        return convertView;

    }

    /**
     * Builds a wrap-content tag with a 2dp right margin, 2dp padding on all sides, 12sp text and
     * the normal text colour; the dp values are converted to pixels for the current density.
     */
    private TextView createTagView(String text) {
        TextView textView = new FontTextView(context);
        ViewGroup.MarginLayoutParams tagParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tagParams.rightMargin = DensityUtil.dp2px(context, 2);
        textView.setLayoutParams(tagParams);
        textView.setText(text);
        int padding = DensityUtil.dp2px(context, 2);
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextColor(context.getResources().getColor(R.color.text_normal));
        textView.setTextSize(12);
        return textView;
    }

    public void setShowAdButton(Boolean showAdButton) {
        this.showAdButton = showAdButton;
    }


    public interface OnPositionClickListener {
        void onPositionClick(int position);
    }
}
