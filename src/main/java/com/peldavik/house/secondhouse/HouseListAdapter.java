/*
 * Turns a list of ListItem entries into ListView rows of six kinds: house, auction, ad banner,
 * time divider, agent recommendation and empty-search header. getItemViewType maps each item's
 * type code to a row kind, and for houses it also uses the source type. getView builds a new row
 * through createViewHolder when no recycled view is passed in, then binds the item's data
 * according to its kind. The row being produced and its holder live in the currentView and holder
 * fields between these steps, so createViewHolder or the recycle branch must run before any
 * binding. House and auction rows cache their child views in holders stored as the view's tag.
 */
package com.peldavik.house.secondhouse;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.util.DensityUtil;
import com.peldavik.base.util.StringUtils;
import com.peldavik.base.util.TimeUtils;
import com.peldavik.house.R;
import com.peldavik.house.agent.AgentConsultationActivity;
import com.peldavik.house.data.model.AdInfo;
import com.peldavik.house.data.model.BaseHouse;
import com.peldavik.house.data.model.ListItem;
import com.peldavik.house.ui.refreshlist.BaseListAdapter;
import com.peldavik.house.utils.FormatUtils;

import java.util.List;

import span.TagSpan;

public class HouseListAdapter extends BaseListAdapter<ListItem> {

    /**
     * Row kinds returned by getItemViewType; they must stay within 0..5 because getViewTypeCount
     * reports 6 and ListView indexes its recycled views by these values.
     */
    private static final int VIEW_TYPE_HOUSE = 0;
    private static final int VIEW_TYPE_AUCTION = 1;
    private static final int VIEW_TYPE_AD = 2;
    private static final int VIEW_TYPE_TIME = 3;
    private static final int VIEW_TYPE_AGENT = 4;
    private static final int VIEW_TYPE_EMPTY = 5;

    /**
     * When true, auction rows show their auction tag; it is fixed for the adapter's lifetime.
     */
    private final boolean auctionMode;

    /**
     * Uses non-auction mode, so auction rows hide their auction tag.
     */
    public HouseListAdapter(Context context) {
        this(context, false);
    }

    public HouseListAdapter(Context context, boolean auctionMode) {
        super(context);
        this.auctionMode = auctionMode;
    }

    @Override
    public int getItemViewType(int position) {
        ListItem item = getItem(position);
        // Item type codes map as 0 house or auction, 1 ad, 2 time, 3 agent and 6 empty; for type 0
        // the data is cast to BaseHouse, so it must hold one. For example, a type 0 item whose
        // house has from_type 5 gives VIEW_TYPE_AUCTION, while from_type 1 gives VIEW_TYPE_HOUSE.
        if (item.getType() == 0) {
            // houses coming from source type 5 are auctions
            if (((BaseHouse) item.getData()).getFrom_type() == 5) {
                return VIEW_TYPE_AUCTION;
            } else {
                return VIEW_TYPE_HOUSE;
            }
        } else if (item.getType() == 1) {
            return VIEW_TYPE_AD;
        } else if (item.getType() == 2) {
            return VIEW_TYPE_TIME;
        } else if (item.getType() == 3) {
            return VIEW_TYPE_AGENT;
        } else if (item.getType() == 6) {
            return VIEW_TYPE_EMPTY;
        }
        // Any other code, such as 4 or 5, falls back to a plain house row and its data is then
        // bound as a BaseHouse.
        return VIEW_TYPE_HOUSE;
    }

    /**
     * Row built or reused by the current getView call; createViewHolder or the recycle branch sets
     * it, and the binding branches read it.
     */
    private View currentView;

    /**
     * Holder of the current house or auction row, shared by createViewHolder, getView's recycle
     * branch and the bind methods.
     */
    private BaseViewHolder holder;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListItem item = getItem(position);
        // With no recycled view, createViewHolder sets both currentView and, for house and auction
        // rows, holder.
        if (convertView == null) {
            createViewHolder(position);
        } else {
            // ListView only passes back a view of the same view type, so the recycled row already
            // has the right layout; only house and auction rows carry a holder in their tag.
            currentView = convertView;
            if (getItemViewType(position) == VIEW_TYPE_HOUSE || getItemViewType(position) == VIEW_TYPE_AUCTION) {
                holder = (BaseViewHolder) currentView.getTag();
            }
        }
        // Binding dispatches on the same view type; house and auction rows cast the shared holder
        // to their concrete class, and the time row finds its label by the "time" tag and formats
        // the item's Long data with TimeUtils.formatTime.
        if (getItemViewType(position) == VIEW_TYPE_HOUSE) {
            HouseViewHolder viewHolder = (HouseViewHolder) holder;
            BaseHouse house = (BaseHouse) item.getData();
            bindHouseItem(viewHolder, house);
        } else if (getItemViewType(position) == VIEW_TYPE_AUCTION) {
            AuctionViewHolder viewHolder = (AuctionViewHolder) holder;
            BaseHouse house = (BaseHouse) item.getData();
            bindAuctionItem(viewHolder, house);
        } else if (getItemViewType(position) == VIEW_TYPE_AD) {
            AdInfo adInfo = (AdInfo) item.getData();
            // The ad row is itself the ImageView built in createViewHolder, so currentView is cast
            // directly; Glide gets the application context and shows house_default until the cover
            // loads.
            Glide.with(context.getApplicationContext())
                    .load(adInfo.getCover())
                    .placeholder(R.drawable.house_default)
                    .into((ImageView) currentView);

        } else if (getItemViewType(position) == VIEW_TYPE_TIME) {
            ((TextView) currentView.findViewWithTag("time")).setText(TimeUtils.formatTime((Long) item.getData()));
        } else if (getItemViewType(position) == VIEW_TYPE_AGENT) {
            // The consult button's listener is set again on every bind; a tap opens the agent
            // consultation screen.
            currentView.findViewById(R.id.btn_agent_consultation).setOnClickListener(this::onConsultClick);
        }
        return currentView;
    }

    @Override
    public int getViewTypeCount() {
        // One per VIEW_TYPE constant.
        return 6;
    }

    /**
     * Builds a fresh row for the position's view type and stores it in currentView. For house and
     * auction rows it also fills a holder, stores it in holder and attaches it as the view's tag;
     * ad, time, agent and empty rows get no holder.
     */
    private void createViewHolder(int position) {
        if (getItemViewType(position) == VIEW_TYPE_HOUSE) {
            currentView = View.inflate(context, R.layout.item_house_list, null);
            HouseViewHolder viewHolder = new HouseViewHolder();
            viewHolder.tvTopLabel = currentView.findViewById(R.id.top_label);

            viewHolder.ivHouse = (ImageView) currentView.findViewById(R.id.iv_house);
            viewHolder.tvName = (TextView) currentView.findViewById(R.id.tv_name);

            viewHolder.tvPrice = (TextView) currentView.findViewById(R.id.tv_price);
            // Saves the layout's original top margin of the price so bindHouseItem can restore it
            // after moving the price down for the cost-saving banner.
            viewHolder.priceTopMargin = ((ViewGroup.MarginLayoutParams) viewHolder.tvPrice.getLayoutParams()).topMargin;
            viewHolder.tvUnitPrice = (TextView) currentView.findViewById(R.id.tv_unitprice);

            viewHolder.llDownPrice = currentView.findViewById(R.id.llDownPrice);
            viewHolder.tvDownPrice = currentView.findViewById(R.id.tvDownPrice);

            viewHolder.tvSize = (TextView) currentView.findViewById(R.id.tv_size);
            viewHolder.tvType = (TextView) currentView.findViewById(R.id.tv_type);

            viewHolder.tvExquisite = (TextView) currentView.findViewById(R.id.tv_exquisite);
            viewHolder.tvProspect = (TextView) currentView.findViewById(R.id.tv_prospect);
            viewHolder.tvEntrust = (TextView) currentView.findViewById(R.id.tv_entrust);
            viewHolder.tvVideoLook = (TextView) currentView.findViewById(R.id.video_look);
            viewHolder.tvAddress = (TextView) currentView.findViewById(R.id.tv_address);
            viewHolder.tvFreeTax = (TextView) currentView.findViewById(R.id.tv_free_tax);
            viewHolder.tvHadSale = (TextView) currentView.findViewById(R.id.had_sale);
            viewHolder.tvSubwayStation = (TextView) currentView.findViewById(R.id.tv_subway_station);
            viewHolder.tvHasKey = (TextView) currentView.findViewById(R.id.tv_has_key);
            viewHolder.tvQuality = (TextView) currentView.findViewById(R.id.tv_quality);
            viewHolder.tvTotalCostSave = (TextView) currentView.findViewById(R.id.total_cost_save);
            viewHolder.costSaveLayout = currentView.findViewById(R.id.cost_save_layout);
            viewHolder.isNewTag = currentView.findViewById(R.id.is_new);
            viewHolder.ivVrIcon = (ImageView) currentView.findViewById(R.id.ivHouseVRIcon);
            viewHolder.ivVideoIcon = (ImageView) currentView.findViewById(R.id.ivHouseVideoIcon);
            holder = viewHolder;
            // The tag lets getView recover this holder when the row is recycled.
            currentView.setTag(viewHolder);
        } else if (getItemViewType(position) == VIEW_TYPE_AUCTION) {
            currentView = View.inflate(context, R.layout.item_auction_list, null);
            AuctionViewHolder viewHolder = new AuctionViewHolder();
            viewHolder.divider = currentView.findViewById(R.id.divider);
            viewHolder.tvName = (TextView) currentView.findViewById(R.id.tv_name);
            viewHolder.tvArea = (TextView) currentView.findViewById(R.id.tv_area);
            viewHolder.tvPrice = (TextView) currentView.findViewById(R.id.tv_price);
            viewHolder.tvUnitPrice = (TextView) currentView.findViewById(R.id.tv_unitprice);
            viewHolder.tvRoomType = (TextView) currentView.findViewById(R.id.tv_room_type);
            viewHolder.tvDistrict = (TextView) currentView.findViewById(R.id.tv_district);
            viewHolder.ivCover = (ImageView) currentView.findViewById(R.id.iv_cover);
            viewHolder.auctionTag = currentView.findViewById(R.id.auction_tag);
            viewHolder.ivVideoIcon = (ImageView) currentView.findViewById(R.id.ivHouseVideoIcon);
            viewHolder.ivVrIcon = (ImageView) currentView.findViewById(R.id.ivHouseVRIcon);
            holder = viewHolder;
            // Same tag scheme as house rows, read back in getView's recycle branch.
            currentView.setTag(viewHolder);
        } else if (getItemViewType(position) == VIEW_TYPE_AD) {
            // The ad row is a bare full-width ImageView, 110dp tall; it uses
            // AbsListView.LayoutParams because it sits directly in the list.
            currentView = new ImageView(context);
            currentView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    DensityUtil.dpToPx(context, 110)));
        } else if (getItemViewType(position) == VIEW_TYPE_TIME) {
            // The time row is a gray 48dp strip holding a centered white 12sp label on the time_bg
            // drawable.
            FrameLayout time = new FrameLayout(context);
            time.setBackgroundColor(context.getResources().getColor(R.color.bg_gray_color));

            AbsListView.LayoutParams params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(context, 48));
            time.setLayoutParams(params);

            TextView tv = new FontTextView(context);
            int leftPadding = DensityUtil.dpToPx(context, 8);
            int topPadding = DensityUtil.dpToPx(context, 2);
            tv.setPadding(leftPadding, topPadding, leftPadding, topPadding);
            tv.setTextColor(Color.WHITE);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(12);
            // getView finds this label by the "time" tag when binding.
            tv.setTag("time");
            tv.setBackgroundResource(R.drawable.time_bg);

            FrameLayout.LayoutParams tvParam = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            tvParam.gravity = Gravity.CENTER;
            tv.setLayoutParams(tvParam);

            time.addView(tv);
            currentView = time;
        } else if (getItemViewType(position) == VIEW_TYPE_AGENT) {
            // Inflated without a parent; getView wires its consult button on each bind.
            currentView = View.inflate(context, R.layout.agent_recommend_layout, null);
        } else if (getItemViewType(position) == VIEW_TYPE_EMPTY) {
            currentView = View.inflate(context, R.layout.layout_search_null_header, null);
        }
    }

    /**
     * Used as the consult button's click listener; the clicked view is not used.
     */
    private void onConsultClick(View view) {
        startAgentConsultation();
    }

    private void startAgentConsultation() {
        // Starts the consultation screen from the adapter's context with no extras.
        Intent intent = new Intent(context, AgentConsultationActivity.class);
        context.startActivity(intent);
    }

    /**
     * Common supertype so the single holder field can carry either a house or an auction holder;
     * it declares no members.
     */
    private abstract class BaseViewHolder {

    }

    /**
     * Resets the tag and cover, loads the cover through Glide, then fills title, location, area,
     * room layout, media icons and price. The location is business + "/" then district + " ", and
     * each part is dropped when empty: business "A" and district "B" give "A/B ", while district
     * "B" alone gives "B ".
     */
    private void bindAuctionItem(AuctionViewHolder holder, BaseHouse house) {
        bindAuctionTag(holder);
        Glide.with(context)
                .load(house.getCover())
                .placeholder(R.drawable.second_house_default)
                .into(holder.ivCover);
        holder.tvName.setText(house.getHouse_desc());
        String districtStr = house.getDistrict();
        if (StringUtils.isNotEmpty(districtStr)) {
            districtStr += " ";
        } else {
            districtStr = "";
        }
        String businessStr = house.getBusiness();
        if (StringUtils.isNotEmpty(businessStr)) {
            businessStr += "/";
        } else {
            businessStr = "";
        }
        holder.tvDistrict.setText(businessStr + districtStr);
        holder.tvArea.setText(house.getArea() + "㎡");
        // Room layout reads rooms, halls and washrooms; for 3, 2 and 1 it shows "3室2厅1卫".
        holder.tvRoomType.setText(house.getRooms() + "室" + house.getHalls() + "厅" + house.getWashrooms() + "卫");
        // The VR icon shows only for vr == 1 and the video icon only for a non-empty video URL;
        // both are set either way, so a recycled row keeps no stale icon.
        if (house.getVr() == 1)
            holder.ivVrIcon.setVisibility(View.VISIBLE);
        else
            holder.ivVrIcon.setVisibility(View.GONE);
        if (StringUtils.isNotEmpty(house.getVideo_url())) {
            holder.ivVideoIcon.setVisibility(View.VISIBLE);
        } else {
            holder.ivVideoIcon.setVisibility(View.GONE);
        }

        // A price of zero or less shows the no-data text; a positive price is formatted by
        // FormatUtils.formatTenThousand and suffixed with the ten-thousand unit.
        int price = house.getPrice();
        if (price > 0) {
            holder.tvPrice.setText(FormatUtils.formatTenThousand(price) + "万");
            house.getPrice();
            house.getArea();
        } else {
            holder.tvPrice.setText("暂无数据");
        }
    }

    private void bindAuctionTag(AuctionViewHolder holder) {
        // The auction tag shows only in auction mode; the cover is set to the default drawable so
        // a recycled row does not show the old image while Glide loads.
        holder.auctionTag.setVisibility(auctionMode ? View.VISIBLE : View.GONE);
        holder.ivCover.setImageResource(R.drawable.second_house_default);
    }

    /**
     * Clears recycled tags and the image via resetHouseItem, then binds image, sold marker, price
     * block, layout, size, address, feature tags, top label, title with icons, title color and
     * media icons. Each visibility it touches is set in both branches, so a recycled row does not
     * carry the previous house's state.
     */
    private void bindHouseItem(final HouseViewHolder holder, BaseHouse house) {
        resetHouseItem(holder);
        Glide.with(context)
                .load(house.getCover())
                .placeholder(R.drawable.second_house_default)
                .into(holder.ivHouse);
        String houseDesc = house.getHouse_desc();
        // sell_status 1 shows the sold marker; other values hide it.
        if (house.getSell_status() == 1) {
            holder.tvHadSale.setVisibility(View.VISIBLE);
        } else {
            holder.tvHadSale.setVisibility(View.GONE);
        }
        // When FormatUtils reports a cost advantage for the price, the price drops to a 4dp top
        // margin and the banner shows the total cost difference in yuan. Otherwise the margin
        // saved in createViewHolder is restored, undoing the shift on a recycled row.
        if (FormatUtils.hasCostAdvantage(house.getPrice())) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.tvPrice.getLayoutParams();
            params.topMargin = DensityUtil.dpToPx(context, 4);
            holder.tvPrice.setLayoutParams(params);
            holder.costSaveLayout.setVisibility(View.VISIBLE);

            String saveCost = FormatUtils.totalCostDifference(house.getPrice()) + "元";
            holder.tvTotalCostSave.setText(saveCost);

        } else {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.tvPrice.getLayoutParams();
            params.topMargin = holder.priceTopMargin;
            holder.tvPrice.setLayoutParams(params);
            holder.costSaveLayout.setVisibility(View.GONE);
        }
        // The unit price is the price divided by the area, truncated to int; for price 3000000 and
        // area 100 it shows "30000元/㎡".
        holder.tvPrice.setText(FormatUtils.formatTenThousand(house.getPrice()) + "万");
        int unitPrice = (int) (house.getPrice() / house.getArea());
        holder.tvUnitPrice.setText((int) unitPrice + "元" + "/㎡");
        // The price-drop row shows only when decrease_price is positive, and it displays the
        // house's own description text.
        if (house.getDecrease_price() > 0) {
            holder.tvDownPrice.setText(house.getDecrease_price_desc());
            holder.llDownPrice.setVisibility(View.VISIBLE);
        } else {
            holder.llDownPrice.setVisibility(View.GONE);
        }

        // Layout and size each end with "/"; rooms 3, halls 2 and washrooms 1 give "3室2厅1卫/".
        holder.tvType.setText(house.getRooms() + "室" + house.getHalls() + "厅" +
                house.getWashrooms() + "卫/");
        holder.tvSize.setText(house.getArea() + "㎡" + "/");
        String districtStr = house.getDistrict();
        String businessStr = "";
        if (StringUtils.isNotEmpty(districtStr)) {
            districtStr += " ";
        }

        businessStr = house.getBusiness();
        if (StringUtils.isNotEmpty(businessStr)) {
            businessStr += "/";
        }
        // The address view shows the house's name.
        holder.tvAddress.setText(house.getName());


        bindHouseTags(holder, house);
        // The top label shows only when the house has a non-empty one.
        if (StringUtils.isNotEmpty(house.getTop_label())) {
            holder.tvTopLabel.setText(house.getTop_label());
            holder.tvTopLabel.setVisibility(View.VISIBLE);

        } else {
            holder.tvTopLabel.setVisibility(View.GONE);
        }



        // selectedPositions is checked against the house id; houses in it get a gray #999999 title
        // and the rest a dark #222222 one.
        if (selectedPositions.contains(house.getId())) {
            holder.tvName.setTextColor(Color.parseColor("#999999"));
        } else {
            holder.tvName.setTextColor(Color.parseColor("#222222"));
        }

        // TagSpan draws icons over leading spaces of the title. With both flags the title gets
        // four spaces, with the new icon over index 0 and the recommend icon over index 2; with
        // one flag it gets two spaces and the icon covers index 0. The uncovered spaces keep a gap
        // between icons and text.
        if (house.getIs_new() == 1 && house.getInterest_recommend() == 1) {
            SpannableString spanString = new SpannableString("    " + houseDesc);
            spanString.setSpan(new TagSpan(context, R.mipmap.icon_house_new_tab), 0, 1, Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
            spanString.setSpan(new TagSpan(context, R.mipmap.icon_house_recommend_tag), 2, 3, Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvName.setText(spanString);
        } else if( house.getIs_new() == 1) {
            SpannableString spanString = new SpannableString("  " + houseDesc);
            spanString.setSpan(new TagSpan(context, R.mipmap.icon_house_new_tab), 0, 1, Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvName.setText(spanString);
        }
        else if(house.getInterest_recommend() == 1)
        {
            SpannableString spanString = new SpannableString("  " + houseDesc);
            spanString.setSpan(new TagSpan(context, R.mipmap.icon_house_recommend_tag), 0, 1, Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvName.setText(spanString);
        }

        // With both flags 0 the title is the plain description.
        if(house.getIs_new() == 0 && house.getInterest_recommend() == 0) {
            holder.tvName.setText(houseDesc);
        }

        if (house.getVr() == 1) {
            holder.ivVrIcon.setVisibility(View.VISIBLE);
        } else {
            holder.ivVrIcon.setVisibility(View.GONE);
        }
        if (StringUtils.isNotEmpty(house.getVideo_url())) {
            holder.ivVideoIcon.setVisibility(View.VISIBLE);
        } else {
            holder.ivVideoIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Restores the default image and hides the exquisite, prospect, entrust, free-tax and subway
     * tags; bindHouseTags then sets each of them again.
     */
    private void resetHouseItem(HouseViewHolder holder) {
        holder.ivHouse.setImageResource(R.drawable.second_house_default);
        holder.tvExquisite.setVisibility(View.GONE);
        holder.tvProspect.setVisibility(View.GONE);
        holder.tvEntrust.setVisibility(View.GONE);
        holder.tvFreeTax.setVisibility(View.GONE);
        holder.tvSubwayStation.setVisibility(View.GONE);
    }

    /**
     * Counts shown feature tags in index. Quality, key, free tax (sold5years == 2) and near subway
     * show whenever flagged, while prospect, exquisite and entrust show only while fewer than four
     * tags are visible. The video tag ignores the count.
     */
    private void bindHouseTags(HouseViewHolder holder, BaseHouse house) {
        int index = 0;
        if (house.getIs_quality() == 1) {           //优质房源
            holder.tvQuality.setVisibility(View.VISIBLE);
            index++;
        } else {
            holder.tvQuality.setVisibility(View.GONE);
        }
        if (house.getIs_key() == 1) {           //有钥匙
            holder.tvHasKey.setVisibility(View.VISIBLE);
            index++;
        } else {
            holder.tvHasKey.setVisibility(View.GONE);
        }
        if (house.getSold5years() == 2) {        //免税
            holder.tvFreeTax.setVisibility(View.VISIBLE);
            index++;
        } else {
            holder.tvFreeTax.setVisibility(View.GONE);
        }
        if (house.getNear_subway_station() == 1) {   //近地铁
            holder.tvSubwayStation.setVisibility(View.VISIBLE);
            index++;
        } else {
            holder.tvSubwayStation.setVisibility(View.GONE);
        }

        // For example, with quality, key and free tax flagged, index is 3, so prospect shows and
        // raises it to 4, and exquisite and entrust then stay hidden.
        if (house.getIs_prospect() == 1 && index < 4) {
            holder.tvProspect.setVisibility(View.VISIBLE);
            index++;
        } else {
            holder.tvProspect.setVisibility(View.GONE);
        }
        if (house.getIs_exquisite() == 1 && index < 4) {        //精选
            holder.tvExquisite.setVisibility(View.VISIBLE);
            index++;
        } else {
            holder.tvExquisite.setVisibility(View.GONE);
        }
        // A positive agent_code marks the house as entrusted; as the last capped tag it does not
        // raise index.
        if (house.getAgent_code() > 0 && index < 4) {        //委托
            holder.tvEntrust.setVisibility(View.VISIBLE);
        } else {
            holder.tvEntrust.setVisibility(View.GONE);
        }
        long video_look = house.getVideo_look();
        // The video-look tag shows for any positive count, whatever the other tags.
        if (video_look > 0) {  //视频看
            holder.tvVideoLook.setVisibility(View.VISIBLE);

        } else {
            holder.tvVideoLook.setVisibility(View.GONE);
        }
    }

    /**
     * Child views of a house row, looked up once in createViewHolder and reused for every house
     * bound to that row.
     */
    public class HouseViewHolder extends BaseViewHolder {
        public ImageView ivHouse;               //房源图片
        TextView tvName;                 //房源标题
        TextView tvTopLabel;                //置顶
        TextView tvPrice;               //房源价格
        /**
         * The price's original top margin in pixels, read from the inflated layout.
         */
        int priceTopMargin;
        TextView tvUnitPrice;               //房源单价
        LinearLayout llDownPrice;            //降价布局
        TextView tvDownPrice;               //降价描述
        TextView tvSize;                //房源大小
        TextView tvType;                //房源户型
        TextView tvExquisite;              //精选
        TextView tvProspect;
        TextView tvEntrust;              //委托
        TextView tvFreeTax;              //免税
        TextView tvVideoLook;              //video
        TextView tvSubwayStation;              //近地铁
        TextView tvHasKey;              //是否有钥匙
        TextView tvQuality;              //优质房源
        TextView tvAddress;
        TextView tvHadSale;              //已售
        TextView tvTotalCostSave;
        View costSaveLayout;
        View isNewTag;

        ImageView ivVrIcon;
        ImageView ivVideoIcon;

        public HouseViewHolder() {
            super();
        }
    }

    /**
     * Child views of an auction row, looked up once in createViewHolder and filled by
     * bindAuctionItem.
     */
    public class AuctionViewHolder extends BaseViewHolder {
        public ImageView ivCover;        //拍卖房源图片
        TextView tvRoomType;                //拍卖房源户型
        TextView tvName;                //拍卖房源标题
        TextView tvArea;                //拍卖房源面积
        TextView tvPrice;                //拍卖房源总价
        TextView tvUnitPrice;                //拍卖房源单价
        TextView tvDistrict;                //拍卖房源区域
        View auctionTag;                    //拍卖房源标签
        View divider;                    //拍卖房源分割线

        ImageView ivVrIcon;
        ImageView ivVideoIcon;

        public AuctionViewHolder() {
            super();
        }
    }

    /**
     * Returns the adapter's own items list, not a copy.
     */
    public List<ListItem> getDataList() {
        return items;
    }
}
