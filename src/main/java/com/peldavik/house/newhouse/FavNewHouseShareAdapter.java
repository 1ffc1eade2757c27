/*
 * Renders favourited new-house entries as selectable rows in a share list, on top of the shared
 * favourites share adapter that holds items, selection ids and the toggle. getView binds each
 * recycled row from the item's BaseNewHouse data the same way the edit list does, using its own
 * row layout, and a click anywhere on the row toggles selection. The adapter also reports share
 * type 0 and the house ids of all items through overridden methods.
 */
package com.peldavik.house.newhouse;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.peldavik.base.ui.view.FlowLayout;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.util.DensityUtil;
import com.peldavik.base.util.RegexValidators;
import com.peldavik.base.util.StringUtils;
import com.peldavik.house.R;
import com.peldavik.house.data.model.BaseNewHouse;
import com.peldavik.house.data.model.FavItem;
import com.peldavik.house.index.FavShareAdapter;

import java.util.ArrayList;
import java.util.List;

public class FavNewHouseShareAdapter extends FavShareAdapter {


    public FavNewHouseShareAdapter(Context context) {
        super(context);
    }

    /**
     * Builds one small tag label with margins and padding converted from dp, green 12sp text and
     * the tab background; a new view is made per call, so tags are recreated on every bind.
     */
    private TextView createTagView(String text) {
        TextView tagBtn = new FontTextView(context);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        params.rightMargin = DensityUtil.dp2px(context, 5);
        params.topMargin = DensityUtil.dp2px(context, 5);
        tagBtn.setLayoutParams(params);
        tagBtn.setText(text);
        int padding = DensityUtil.dp2px(context, 4);
        int paddingV = DensityUtil.dp2px(context, 2);
        tagBtn.setPadding(padding, paddingV, padding, paddingV);
        tagBtn.setTextColor(context.getResources().getColor(R.color.info_green));
        tagBtn.setTextSize(12);
        tagBtn.setBackgroundResource(R.drawable.list_tab_item_bg);
        return tagBtn;
    }

    private void onSelectClick(ViewHolder holder, FavItem item, View view) {
        toggleItemSelected(holder.iconSelect, item);
    }


    @Override
    public int getShareType() {
        return 0;
    }

    /**
     * Collects getNewhouse_id from each item's BaseNewHouse in item order, not the FavItem id used
     * for selection; every item must hold BaseNewHouse data or the cast fails.
     */
    @Override
    public List<Integer> getAllIds() {
        List<Integer> ids = new ArrayList<>();
        for(FavItem item: items){
            BaseNewHouse data = (BaseNewHouse) item.getData();
            ids.add(data.getNewhouse_id());
        }
        return ids;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means a fresh row is inflated and its holder stored as the tag;
        // otherwise the recycled row's stored holder is reused.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_fav_share_newhouse, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final FavItem item = getItem(position);
        // Tags from the row's previous item are removed first, otherwise they would pile up on
        // reuse.
        holder.tagLayout.removeAllViews();
        // Every item's data must be a BaseNewHouse; any other type fails this cast.
        final BaseNewHouse dataItem = (BaseNewHouse) item.getData();
        Glide.with(context.getApplicationContext())
                .load(dataItem.getTitlepic())
                .error(R.drawable.house_default)
                .into(holder.ivHouse);

        String label = dataItem.getBuildings_price();
        if (StringUtils.isNotEmpty(label)) {
            holder.discountInfo.setVisibility(View.VISIBLE);
            holder.discountInfo.setText(label);
        } else {
            holder.discountInfo.setVisibility(View.GONE);
        }

        holder.tvName.setText(dataItem.getName());
        String district = dataItem.getDistrict_name();
        if (StringUtils.isNotEmpty(district)) {
            // For district "A" and address "B" the line reads "[ A ]B".
            holder.tvAddress.setText("[ " + district + " ]" + dataItem.getAddress());
        } else {
            holder.tvAddress.setText(dataItem.getAddress());
        }

        if (StringUtils.isEmpty(dataItem.getRecommend_reason())) {
            holder.agentSayLayout.setVisibility(View.GONE);
        } else {
            holder.agentSayLayout.setVisibility(View.VISIBLE);
            holder.recommendReason.setText(dataItem.getRecommend_reason());
        }
        // The unit label starts hidden and only branches that set a unit show it, so a recycled
        // row never keeps an old unit.
        holder.tvPriceLabel.setVisibility(View.GONE);
        String price = dataItem.getPrice_avg();
        if (!StringUtils.isEmpty(price)) {
            // An all-digit price such as "8500" shows as 8500 with the per-square-metre unit,
            // while "0" shows the price-pending text; non-digit text is handled below.
            if (RegexValidators.isDigits(price)) {
                if (Integer.parseInt(price) == 0) {
                    holder.tvPrice.setText("价格待定");
                } else {
                    holder.tvPriceLabel.setText("元/㎡");
                    holder.tvPriceLabel.setVisibility(View.VISIBLE);
                    holder.tvPrice.setText(price);
                }
            } else {
                // A price such as "300万元/套" has the unit stripped, showing "300" with the per-set
                // unit as the label; any other text shows the price-pending text.
                if (price.contains("万元/套")) {
                    String priceDigit = price.replace("万元/套", "");
                    holder.tvPriceLabel.setText("万元/套");
                    holder.tvPriceLabel.setVisibility(View.VISIBLE);
                    holder.tvPrice.setText(priceDigit);
                } else {
                    holder.tvPrice.setText("价格待定");
                }
            }
        } else {
            holder.tvPrice.setText("价格待定");
        }

        // Sell states 1, 0 and 2 each add one status tag before the other tags; any other state
        // adds none.
        if (dataItem.getSell_state() == 1) {
            TextView tag = createTagView("在售");
            holder.tagLayout.addView(tag);
        } else if (dataItem.getSell_state() == 0) {
            TextView tag = createTagView("待售");
            holder.tagLayout.addView(tag);
        } else if (dataItem.getSell_state() == 2) {
            TextView tag = createTagView("售罄");
            holder.tagLayout.addView(tag);
        }

        List<String> tags = new ArrayList<>();
        // number of tag groups added so far; later groups only join while it is below two
        int count = 0;

        // Each group keeps entries only up to its first empty string, so ["a", "", "b"]
        // contributes just "a"; count grows only when a group kept something.
        List<String> propertyArray = dataItem.getProperty_type();
        if (propertyArray != null && propertyArray.size() > 0) {
            List<String> valids = new ArrayList<>();
            for (String s : propertyArray) {
                if (StringUtils.isEmpty(s)) {
                    break;
                }
                valids.add(s);
            }
            if (valids.size() > 0) {
                tags.addAll(valids);
                count++;
            }
        }

        List<String> renovateArray = dataItem.getRenovate();
        if (renovateArray != null && renovateArray.size() > 0) {
            List<String> valids = new ArrayList<>();
            for (String s : renovateArray) {
                if (StringUtils.isEmpty(s)) {
                    break;
                }
                valids.add(s);
            }
            if (valids.size() > 0) {
                tags.addAll(valids);
                count++;
            }
        }

        // Property and renovation groups are always taken; when both keep entries count is already
        // 2, so construction and feature groups are skipped.
        List<String> consTypeArray = dataItem.getConstruction_category();
        if (consTypeArray != null && consTypeArray.size() > 0 && count < 2) {
            List<String> valids = new ArrayList<>();
            for (String s : consTypeArray) {
                if (StringUtils.isEmpty(s)) {
                    break;
                }
                valids.add(s);
            }
            if (valids.size() > 0) {
                tags.addAll(valids);
                count++;
            }
        }
        // The feature group is last, so it leaves count unchanged.
        List<String> featureArray = dataItem.getFeature();
        if (featureArray != null && featureArray.size() > 0 && count < 2) {
            List<String> valids = new ArrayList<>();
            for (String s : featureArray) {
                if (StringUtils.isEmpty(s)) {
                    break;
                }
                valids.add(s);
            }
            if (valids.size() > 0) {
                tags.addAll(valids);
            }
        }

        for (String tag : tags) {
            TextView textView = createTagView(tag);
            holder.tagLayout.addView(textView);
        }

        // The last row hides its divider.
        holder.divider.setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);

        // The listener is set again on every bind so it refers to the current item and holder.
        convertView.setOnClickListener(v -> onSelectClick(holder, item, v));
        // Selected state comes from the base adapter's selectedIds, matched against the FavItem
        // id.
        holder.iconSelect.setSelected(selectedIds.contains(item.getId()));
        return convertView;
    }

    /**
     * Fields are filled by ButterKnife from the annotations when the holder is constructed, so the
     * share row layout must contain every listed id.
     */
    static class ViewHolder {
        @BindView(R.id.icon_select)
        ImageView iconSelect;
        @BindView(R.id.iv_house)
        ImageView ivHouse;
        @BindView(R.id.discount_info)
        TextView discountInfo;
        @BindView(R.id.tv_name)
        FontTextView tvName;
        @BindView(R.id.tv_address)
        FontTextView tvAddress;
        @BindView(R.id.tv_price)
        FontTextView tvPrice;
        @BindView(R.id.tv_price_label)
        FontTextView tvPriceLabel;
        @BindView(R.id.tag_layout)
        FlowLayout tagLayout;
        @BindView(R.id.recommend_reason)
        TextView recommendReason;
        @BindView(R.id.agent_say_layout)
        LinearLayout agentSayLayout;
        @BindView(R.id.divider)
        View divider;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
