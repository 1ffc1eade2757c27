/*
 * Lists recommended new-house projects in a RecyclerView, one card per NewHouseYouMayLike. Each
 * card shows a cover image, name, hot icon, sale state, low down payment badge, average price,
 * area range, a row of small tags and an optional recommendation text. Holders get their views
 * through ButterKnife, and onBindViewHolder rebuilds each card's tags from scratch on every bind.
 * Items come only from setLikes, and taps are passed to the listener together with their position.
 */
package com.peldavik.house.newhouse;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peldavik.base.ui.view.FlowLayout;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.util.DensityUtil;
import com.peldavik.base.util.StringUtils;
import com.peldavik.house.R;
import com.peldavik.house.data.model.NewHouseYouMayLike;
import com.peldavik.house.xlog.XLog;

import java.util.List;

public class RoomYouMayLikeListAdapter extends RecyclerView.Adapter<RoomYouMayLikeListAdapter.RoomYouMayLikeHolder> {
    private Context context = null;
    private LayoutInflater inflater = null;
    private List<NewHouseYouMayLike> likes;
    /**
     * Public, and also set through setListener. It is read at tap time, so a later change applies
     * to every row.
     */
    public OnItemClickListener listener;

    public RoomYouMayLikeListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Builds one tag: a wrap-content FontTextView with 2 dp right and 5 dp top margins, 2 dp
     * padding on all sides, the assist_font colour and 12 sp text, sp being setTextSize's default
     * unit.
     */
    private TextView createTagView(String tagStr) {
        TextView tagView = new FontTextView(context);
        ViewGroup.MarginLayoutParams tagParams = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        tagParams.rightMargin = DensityUtil.dip2px(context, 2);
        tagParams.topMargin = DensityUtil.dip2px(context, 5);
        tagView.setLayoutParams(tagParams);
        tagView.setText(tagStr);
        int paddingLRTB = DensityUtil.dip2px(context, 2);
        tagView.setPadding(paddingLRTB, paddingLRTB, paddingLRTB, paddingLRTB);
        tagView.setTextColor(context.getResources().getColor(R.color.assist_font));
        tagView.setTextSize(12);
        return tagView;
    }

    @Override
    public void onBindViewHolder(@NonNull RoomYouMayLikeHolder holder, int position) {
        // Tags are added on every bind, so the recycled layout is emptied first; otherwise tags
        // from earlier rows would pile up.
        holder.tag_layout.removeAllViews();
        NewHouseYouMayLike likeItem = this.likes.get(position);
        if (likeItem != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (listener != null) {
                        // The item is read from the list at tap time, using the position captured
                        // when this row was bound.
                        listener.onItemClick(likes.get(position), position);
                    }

                }
            });
            // Glide shows house_default if the cover fails to load.
            Glide.with(context).load(likeItem.getTitlepic())
                    .error(R.drawable.house_default).into(holder.iv_house);
            //默认的热门房子图标隐藏
            if (likeItem.getHot() == 1) {
                holder.img_is_hot.setVisibility(View.VISIBLE);
            } else {
                holder.img_is_hot.setVisibility(View.GONE);
            }
            int sellState = likeItem.getSell_state();
            holder.tv_name.setText(likeItem.getName());
            // Sale state 1 reads 在售, 0 reads 待售, and any other value reads 售罄; the label is made
            // visible in all three cases.
            if (sellState == 1) {
                holder.tv_sell_state.setVisibility(View.VISIBLE);
                holder.tv_sell_state.setText("在售");
            } else if (sellState == 0) {
                holder.tv_sell_state.setVisibility(View.VISIBLE);
                holder.tv_sell_state.setText("待售");
            } else {
                holder.tv_sell_state.setVisibility(View.VISIBLE);
                holder.tv_sell_state.setText("售罄");
            }
            //看你是否有低首付标签
            if (likeItem.getLow_payment() == 1) {
                holder.tv_is_low_pay.setVisibility(View.VISIBLE);
                holder.tv_is_low_pay.setText("低首付");
            } else {
                holder.tv_is_low_pay.setVisibility(View.GONE);
            }
            // For example, an average of 25000 shows as 25000元/㎡.
            holder.tv_price.setText(likeItem.getPrice_avg() + "元/㎡");
            int areaMin = likeItem.getBuilding_area_min();
            int areaMax = likeItem.getBuilding_area_max();


            // A zero or negative bound first sets 暂无数据, which the checks below may replace. For
            // example, min 80 and max 120 gives 80-120㎡, and both at 90 gives 90㎡.
            if (areaMin <= 0 || areaMax <= 0) {
                holder.tv_price_label.setText("暂无数据");
            }
            if (areaMax > areaMin) {
                holder.tv_price_label.setText(areaMin + "-" + areaMax + "㎡");
            } else if (areaMax == areaMin && areaMin > 0) {
                holder.tv_price_label.setText(areaMin + "㎡");
            }
            // Tags go in a fixed order: district, business area, first property type, first
            // renovation type. The last three are each prefixed with a bar and two spaces.
            String districtName = likeItem.getDistrict_name();
            if (StringUtils.isNotEmpty(districtName)) {
                TextView tag_area = createTagView(districtName);
                holder.tag_layout.addView(tag_area);
            }

            String businessName = likeItem.getBusiness_name();
            if (StringUtils.isNotEmpty(businessName)) {
                TextView tag_locate = createTagView("|  " + businessName);
                holder.tag_layout.addView(tag_locate);
            }
            if (likeItem.getProperty_type() != null && likeItem.getProperty_type().size() > 0) {
                String propertyType = likeItem.getProperty_type().get(0);
                Log.d("打印物业类型", "" + propertyType);
                if (StringUtils.isNotEmpty(propertyType)) {
                    TextView tag_locate = createTagView("|  " + propertyType);
                    holder.tag_layout.addView(tag_locate);
                }
            }
            if (likeItem.getRenovate() != null && likeItem.getRenovate().size() > 0) {
                String renovate = likeItem.getRenovate().get(0);
                Log.d("打印装修类型", "" + renovate);
                if (StringUtils.isNotEmpty(renovate)) {
                    // Only the part before the first comma is used, so a value of a,b gives the
                    // tag "|  a".
                    if (renovate.contains(",")) {
                        renovate = renovate.substring(0, renovate.indexOf(","));
                    }
                    TextView tag_renovate = createTagView("|  " + renovate);
                    holder.tag_layout.addView(tag_renovate);
                }
            }

            // The buildings_price value supplies the recommendation text; when it is empty the
            // whole block is hidden.
            String agentSay = likeItem.getBuildings_price();
            if (StringUtils.isEmpty(agentSay)) {
                holder.agent_say_layout.setVisibility(View.GONE);
            } else {
                holder.agent_say_layout.setVisibility(View.VISIBLE);
                holder.recommend_reason.setText(agentSay);
            }
        } else {
            XLog.d("猜你喜欢", "没数据？？？");
        }
        // The divider is hidden only under the last card.
        if (position != this.likes.size() - 1) {
            holder.divider.setVisibility(View.VISIBLE);
        } else {
            holder.divider.setVisibility(View.GONE);
        }
    }

    @Override
    @NonNull
    public RoomYouMayLikeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent without attaching gives the root the RecyclerView's layout
        // params.
        View youAreYourLikeHolder = LayoutInflater.from(context).inflate(R.layout.item_new_house_you_may_like_layout, parent, false);
        RoomYouMayLikeHolder holder = new RoomYouMayLikeHolder(youAreYourLikeHolder);
        return holder;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The list is held by reference, and every row is redrawn. It must be set before the
     * RecyclerView asks for the count, because likes starts out null.
     */
    public void setLikes(List<NewHouseYouMayLike> likes) {
        this.likes = likes;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return likes.size();
    }

    class RoomYouMayLikeHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_you_may_like)
        LinearLayout ll_you_may_like;
        @BindView(R.id.iv_house)
        ImageView iv_house;
        @BindView(R.id.tv_name)
        FontTextView tv_name;
        @BindView(R.id.img_is_hot)
        ImageView img_is_hot;
        @BindView(R.id.tv_sell_state)
        TextView tv_sell_state;
        @BindView(R.id.tv_is_low_pay)
        FontTextView tv_is_low_pay;
        @BindView(R.id.tv_price)
        FontTextView tv_price;
        @BindView(R.id.tv_price_label)
        FontTextView tv_price_label;
        @BindView(R.id.tag_layout)
        FlowLayout tag_layout;
        @BindView(R.id.agent_say_layout)
        LinearLayout agent_say_layout;
        @BindView(R.id.recommend_reason)
        FontTextView recommend_reason;
        @BindView(R.id.divider)
        View divider;

        public RoomYouMayLikeHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView through the matching binding class.
            ButterKnife.bind(this, itemView);
            itemView.setTag(itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(NewHouseYouMayLike item, int position);
    }
}
