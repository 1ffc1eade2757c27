/*
 * Renders NewHouseUpdateMsg items, each carrying a BaseNewHouse. Each row shows a picture,
 * discount, name, address, recommendation, average price, a row of tag chips and the message time.
 * getView recycles rows through UpdateMsgViewHolder, first resetting the views that are shown only
 * conditionally and then filling them. createTag builds each chip added to the FlowLayout.
 */
package com.peldavik.house.newhouse;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.peldavik.base.ui.view.FlowLayout;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.util.DensityUtil;
import com.peldavik.base.util.RegexValidators;
import com.peldavik.base.util.StringUtils;
import com.peldavik.base.util.TimeUtils;
import com.peldavik.house.R;
import com.peldavik.house.data.model.BaseNewHouse;
import com.peldavik.house.data.model.NewHouseUpdateMsg;
import com.peldavik.house.ui.refreshlist.BaseListAdapter;

import java.util.ArrayList;
import java.util.List;

public class NewHouseUpdateMsgAdapter extends BaseListAdapter<NewHouseUpdateMsg> {

    public NewHouseUpdateMsgAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // getNewhouse may return null, and such a message renders as a hidden row further down.
        NewHouseUpdateMsg updateMsg = getItem(position);
        BaseNewHouse newHouse = updateMsg.getNewhouse();

        UpdateMsgViewHolder holder = null;

        if (convertView == null) {
            // A fresh row starts from the layout's own visibilities, so only recycled rows need
            // the reset in the else branch.
            holder = new UpdateMsgViewHolder();
            convertView = View.inflate(context, R.layout.item_new_house_update_msg, null);
            holder.houseImg = (ImageView) convertView.findViewById(R.id.iv_house);// 产品图片
            holder.discountInfo = (TextView) convertView.findViewById(R.id.discount_info);// 折扣信息
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);// 产品标题
            holder.tvAddress = (TextView) convertView.findViewById(R.id.tv_address);// 地址
            holder.tvPrice = (TextView) convertView.findViewById(R.id.tv_price);// 估价
            holder.recommendReason = (TextView) convertView.findViewById(R.id.recommend_reason);// 推荐理由
            holder.agentSayLayout = convertView.findViewById(R.id.agent_say_layout);// 推荐理由布局
            holder.tvPriceLabel = (TextView) convertView.findViewById(R.id.tv_price_label);// 单位标签
            holder.tagLayout = (FlowLayout) convertView.findViewById(R.id.tag_layout);// 标签布局
            holder.time = (TextView) convertView.findViewById(R.id.time);

            convertView.setTag(holder);
        } else {
            holder = (UpdateMsgViewHolder) convertView.getTag();
            //  初始化一些View状态
            holder.discountInfo.setVisibility(View.GONE);
            holder.tvPriceLabel.setVisibility(View.GONE);
            holder.agentSayLayout.setVisibility(View.GONE);
            holder.tagLayout.removeAllViews();  //  必须移出之前的子View,否则会越叠越多
        }

        // A recycled row that was hidden for an earlier null house is made visible again in the
        // else branch.
        if (newHouse == null) {
            convertView.setVisibility(View.GONE);
            return convertView;
        } else {
            convertView.setVisibility(View.VISIBLE);
        }

        // The image is loaded with the application context, and a failed load shows the default
        // drawable.
        Glide.with(context.getApplicationContext()).load(newHouse.getTitlepic()).error(R.drawable.house_default).into(holder.houseImg);
        String discount = newHouse.getBuildings_price();
        if (StringUtils.isNotEmpty(discount)) {
            holder.discountInfo.setVisibility(View.VISIBLE);
            holder.discountInfo.setText(discount);
        }
        holder.tvName.setText(newHouse.getName());

        // With a district the address reads "[ A ]B" for district A and address B; without one,
        // only the address is shown.
        String houseAddress = newHouse.getAddress();
        String area = newHouse.getDistrict_name();
        if (StringUtils.isNotEmpty(area)) {
            holder.tvAddress.setText("[ " + area + " ]" + houseAddress);
        } else {
            holder.tvAddress.setText(houseAddress);
        }

        if (StringUtils.isEmpty(newHouse.getRecommend_reason())) {
            holder.agentSayLayout.setVisibility(View.GONE);
        } else {
            holder.agentSayLayout.setVisibility(View.VISIBLE);
            holder.recommendReason.setText(newHouse.getRecommend_reason());
        }

        // selectedPositions is checked with the house id, not the row position, and a match turns
        // the name grey.
        if (selectedPositions.contains(newHouse.getId())) {
            holder.tvName.setTextColor(Color.parseColor("#999999"));
        } else {
            holder.tvName.setTextColor(Color.parseColor("#222222"));
        }

        // A string of digits shows as is with the 元/㎡ label, except "0", which becomes 价格待定.
        // "350万元/套" shows "350" with the 万元/套 label. Any other text, or an empty value, shows 价格待定
        // with no label.
        String avgPrice = newHouse.getPrice_avg();
        if (!StringUtils.isEmpty(avgPrice)) {
            if (RegexValidators.isDigits(avgPrice)) {
                if (Integer.parseInt(avgPrice) == 0) {
                    avgPrice = "价格待定";
                    holder.tvPrice.setText(avgPrice);
                } else {
                    holder.tvPriceLabel.setText("元/㎡");
                    holder.tvPriceLabel.setVisibility(View.VISIBLE);
                    holder.tvPrice.setText(avgPrice);
                }
            } else if (avgPrice.contains("万元/套")) {
                avgPrice = avgPrice.replace("万元/套", "");
                holder.tvPriceLabel.setText("万元/套");
                holder.tvPriceLabel.setVisibility(View.VISIBLE);
                holder.tvPrice.setText(avgPrice);
            } else {
                avgPrice = "价格待定";
                holder.tvPrice.setText(avgPrice);
            }
        } else {
            avgPrice = "价格待定";
            holder.tvPrice.setText(avgPrice);
        }

        int saleState = newHouse.getSell_state();
        TextView tvState = null;

        // The sale-state chip is added first, so it leads the tag row; states other than 0, 1 and
        // 2 add no chip.
        if (saleState == 1) {
            String saleStateStr = "在售";
            tvState = createTag(saleStateStr);
            holder.tagLayout.addView(tvState);
        } else if (saleState == 0) {
            String saleStateStr = "待售";
            tvState = createTag(saleStateStr);
            holder.tagLayout.addView(tvState);

        } else if (saleState == 2) {
            String saleStateStr = "售罄";
            tvState = createTag(saleStateStr);
            holder.tagLayout.addView(tvState);
        }

        //  类型规格最多2种标签
        int typeTagCount = 0;
        List<String> flowLayoutData = new ArrayList<>();

        //  物业类型
        List<String> houseTypes = newHouse.getProperty_type();
        if (houseTypes != null && houseTypes.size() > 0) {
            List<String> typeTags = new ArrayList<>();

            // Each of the four loops stops at the first empty entry, so ["a", "", "b"] yields only
            // "a".
            for (String type : houseTypes) {
                if (StringUtils.isEmpty(type)) {
                    break;
                }
                typeTags.add(type);
            }

            // A list whose first entry is empty adds nothing and does not count as a group.
            if (typeTags.size() > 0) {
                typeTagCount += 1;
                flowLayoutData.addAll(typeTags);
            }
        }

        //  装修类型
        List<String> decorationTypes = newHouse.getRenovate();
        if (decorationTypes != null && decorationTypes.size() > 0) {
            List<String> typeTags = new ArrayList<>();

            for (String type : decorationTypes) {
                if (StringUtils.isEmpty(type)) {
                    break;
                }
                typeTags.add(type);
            }

            if (typeTags.size() > 0) {
                typeTagCount += 1;
                flowLayoutData.addAll(typeTags);
            }
        }

        //  建筑属性
        List<String> buildingAttributes = newHouse.getConstruction_category();
        if (buildingAttributes != null && buildingAttributes.size() > 0) {
            if (typeTagCount < 2) {
                List<String> typeTags = new ArrayList<>();

                for (String type : buildingAttributes) {
                    if (StringUtils.isEmpty(type)) {
                        break;
                    }
                    typeTags.add(type);
                }

                if (typeTags.size() > 0) {
                    typeTagCount += 1;
                    flowLayoutData.addAll(typeTags);
                }
            }
        }

        //  小区的特色
        List<String> features = newHouse.getFeature();
        if (features != null && features.size() > 0) {
            if (typeTagCount < 2) {
                List<String> typeTags = new ArrayList<>();

                for (String type : features) {
                    if (StringUtils.isEmpty(type)) {
                        break;
                    }
                    typeTags.add(type);
                }

                if (typeTags.size() > 0) {
                    flowLayoutData.addAll(typeTags);
                }
            }
        }

        //  给 FlowLayout 添加Tag
        for (String tag : flowLayoutData) {
            TextView textView = createTag(tag);
            holder.tagLayout.addView(textView);
        }

        //  时间
        holder.time.setText(TimeUtils.formatTime(updateMsg.getTime()));

        return convertView;
    }

    //  创建 标签TextView
    private TextView createTag(String text) {
        // Each chip gets its own MarginLayoutParams with 5dp right and top margins and 4dp
        // horizontal and 2dp vertical padding, all converted to pixels by DensityUtil.dp2px.
        TextView tvTag = new FontTextView(context);
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = DensityUtil.dp2px(context, 5);
        layoutParams.topMargin = DensityUtil.dp2px(context, 5);
        tvTag.setLayoutParams(layoutParams);
        tvTag.setText(text);
        int paddingH = DensityUtil.dp2px(context, 4);
        int paddingV = DensityUtil.dp2px(context, 2);
        tvTag.setPadding(paddingH, paddingV, paddingH, paddingV);
        tvTag.setTextColor(context.getResources().getColor(R.color.info_green));
        // The plain setTextSize overload takes sp, so chips use 12sp text.
        tvTag.setTextSize(12);
        tvTag.setBackgroundResource(R.drawable.list_tab_item_bg);

        return tvTag;
    }

    /**
     * Holds one row's looked-up views; the holder is filled in getView's first branch and kept in
     * the row's tag.
     */
    private class UpdateMsgViewHolder {
        ImageView houseImg;
        TextView discountInfo;
        TextView tvName;
        TextView tvAddress;
        TextView tvPrice;
        TextView recommendReason;
        View agentSayLayout;
        TextView tvPriceLabel;
        FlowLayout tagLayout;
        TextView time;
    }
}
