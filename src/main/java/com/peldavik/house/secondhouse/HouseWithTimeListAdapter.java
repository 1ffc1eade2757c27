/*
 * Renders a mixed list in which type-0 items carry a BaseHouse and all other items carry a
 * timestamp drawn as a centred date chip. A house with from_type 5 uses the auction layout; any
 * other house uses the standard house layout. House rows are inflated anew on every getView call:
 * createHouseView or createAuctionView stores its holder in currentHolder, and the matching bind
 * method reads it straight after, so the create call must come first. Date rows are built in code
 * once and then reused through a tagged child view.
 */
package com.peldavik.house.secondhouse;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.util.DensityUtil;
import com.peldavik.base.util.StringUtils;
import com.peldavik.base.util.TimeUtils;
import com.peldavik.house.R;
import com.peldavik.house.data.model.BaseHouse;
import com.peldavik.house.data.model.ListItem;
import com.peldavik.house.ui.refreshlist.BaseListAdapter;
import com.peldavik.house.utils.FormatUtils;

/**
 * 带更新时间的二手房源列表页面的adapter
 */
public class HouseWithTimeListAdapter extends BaseListAdapter<ListItem> {
    private static final String TAG = "HouseWithTimeListAdapter";

    /**
     * Holds the holder of the row most recently built by a create method; it is valid only for the
     * bind call that directly follows.
     */
    private BaseViewHolder currentHolder;

    public HouseWithTimeListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getViewTypeCount() {
        // Type 0 is a house row and type 1 a date row; the auction and standard house layouts
        // share type 0, but house rows never reuse convertView.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        ListItem listItem = getItem(position);
        // Any type other than 0 counts as a date row, matching the branch taken in getView.
        if (listItem.getType() == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ListItem listItem = getItem(position);
        if (listItem.getType() == 0) {
            // house
            BaseHouse houseItem = (BaseHouse) listItem.getData();
            // from_type 5 selects the auction layout; the create call sets currentHolder to an
            // AuctionViewHolder, so the cast that follows holds.
            if (houseItem.getFrom_type() == 5) {
                // 拍卖
                view = createAuctionView();
                bindAuctionItem((AuctionViewHolder) currentHolder, houseItem);
            } else {
                // create view
                view = createHouseView();
                // bind view holder
                bindHouseItem((HouseViewHolder) currentHolder, houseItem);
            }
        } else if (convertView == null) {
            // A date row is a white 48dp-high FrameLayout whose only child is a centred chip:
            // 12-size white text on time_bg, with 8dp horizontal and 2dp vertical padding.
            FrameLayout layout = new FrameLayout(context);
            view = layout;
            view.setBackgroundColor(context.getResources().getColor(R.color.white));
            view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                    DensityUtil.dp(context, 48)));

            TextView time = new FontTextView(context);
            int hPadding = DensityUtil.dp(context, 8);
            int vPadding = DensityUtil.dp(context, 2);
            time.setPadding(hPadding, vPadding, hPadding, vPadding);
            time.setTextColor(Color.WHITE);
            time.setGravity(Gravity.CENTER);
            time.setTextSize(12);
            // The "time" tag is how the reuse branch below finds this chip again without a holder.
            time.setTag("time");
            time.setBackgroundResource(R.drawable.time_bg);
            // For non-house items the data must be a Long timestamp; the cast unboxes it, so
            // another type or null would throw.
            long timestamp = (long) listItem.getData();
            time.setText(TimeUtils.formatDate(timestamp));

            FrameLayout.LayoutParams timeParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            timeParams.gravity = Gravity.CENTER;
            time.setLayoutParams(timeParams);
            layout.addView(time);
        } else {
            // A convertView reaches this branch only for view type 1, so it is a date row built
            // above and always contains the tagged chip.
            TextView timeView = (TextView) convertView.findViewWithTag("time");
            long timestamp = (long) listItem.getData();
            timeView.setText(TimeUtils.formatDate(timestamp));
            view = convertView;
        }
        return view;
    }

    private void bindAuctionItem(AuctionViewHolder holder, BaseHouse item) {
        // load 封面照片
        Glide.with(context)
                .load(item.getCover())
                .placeholder(R.drawable.second_house_default).into(holder.coverImage);
        //标题描述文字
        holder.nameView.setText(item.getHouse_desc());

        // 设置位置信息，商圈优先
        String district = item.getDistrict();
        // Business comes first: district "A" and business "B" give "B/A ", business alone gives
        // "B/", and district alone gives "A ".
        String address = "";
        if(StringUtils.isNotEmpty(district)) {
            address = address + district+ " ";
        }

        String business = item.getBusiness();
        if(StringUtils.isNotEmpty(business)) {
            address = business + "/" +address;
        }

        holder.districtView.setText(address);
        // 设置房间类型
        holder.roomTypeView.setText(
                item.getRooms()+"室"+
                        item.getHalls()+"厅"+
                        item.getWashrooms()+"卫");
        // 设置房子面积
        holder.areaView.setText(item.getArea() + "㎡");

        // 设置房价
        int price = item.getPrice();
        // A price of zero or less shows "暂无数据" in place of a formatted amount.
        if (price > 0) {
            holder.priceView.setText(
                    FormatUtils.formatTenThousand(price) + "万"
            );
            item.getPrice();
            item.getArea();
        } else {
            holder.priceView.setText("暂无数据");
        }

    }

    // bind views and data
    private void bindHouseItem(HouseViewHolder holder, BaseHouse listData) {
        // Binds a standard house row in the same way as HouseUpdateMsgAdapter, except that there
        // is no deleted label and no update text.
        Glide.with(context)
                .load(listData.getCover())
                .placeholder(R.drawable.second_house_default)
                .into(holder.cover);

        holder.name.setText(listData.getName());
        if(listData.getSell_status() == 1) {
            holder.hadSale.setVisibility(View.VISIBLE);
        }else {
            holder.hadSale.setVisibility(View.GONE);
        }

        // The top margin is set in both branches (4dp with the cost-saving strip, 20dp without) so
        // the price sits in the right place in either case.
        if (FormatUtils.hasCostAdvantage(listData.getPrice())) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) holder.price.getLayoutParams();
            lp.topMargin = DensityUtil.dp(context, 4);
            holder.price.setLayoutParams(lp);

            holder.costSaveLayout.setVisibility(View.VISIBLE);
            holder.totalCostSave.setText(FormatUtils.totalCostDifference(listData.getPrice()) + "元");
        } else {

            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) holder.price.getLayoutParams();
            lp.topMargin = DensityUtil.dp(context, 20);
            holder.price.setLayoutParams(lp);

            holder.costSaveLayout.setVisibility(View.GONE);
        }

        // A house whose id is in selectedPositions gets a grey name; all others get dark text.
        if(selectedPositions.contains(listData.getId())) {
            holder.name.setTextColor(Color.parseColor("#999999"));
        }else {
            holder.name.setTextColor(Color.parseColor("#222222"));
        }

        holder.address.setTextColor(Color.parseColor("#999999"));

        //房价(万)
        holder.price.setText(FormatUtils.formatTenThousand(listData.getPrice())+"万");
        //单价
        float unitPrice = listData.getPrice()/listData.getArea();
        // The int cast truncates the quotient: price 2500000 over area 90 shows 27777.
        holder.unitPrice.setText(""+((int)unitPrice)+"元/㎡");

        //户型
        String type = listData.getRooms()+"室"+
                listData.getHalls()+"厅"+
                listData.getWashrooms()+"卫"+
                "/";
        holder.type.setText(type);

        //面积
        holder.size.setText(listData.getArea()+"㎡"+"/");

        //地址位置
        String district = listData.getDistrict();
        // District and business are joined by a space, and empty parts are dropped: "A" and "B"
        // give "A B".
        String address = "";
        if(StringUtils.isNotEmpty(district)) {
            address = address + district+ " ";
        }

        String business = listData.getBusiness();
        if(StringUtils.isNotEmpty(business)) {
            address = address + business;
        }

        holder.address.setText(address);

        //精品
        if(listData.getIs_exquisite() == 1) {
            // Badges: exquisite, prospect, subway and key show for value 1, entrust for a positive
            // agent code, and free-tax for sold5years equal to 2.
            holder.exquisite.setVisibility(View.VISIBLE);
        }else {
            holder.exquisite.setVisibility(View.GONE);
        }

        //委托
        if(listData.getAgent_code() > 0L) {
            holder.entrust.setVisibility(View.VISIBLE);
        }else {
            holder.entrust.setVisibility(View.GONE);
        }

        //未来版块
        if(listData.getIs_prospect() == 1) {
            holder.prospect.setVisibility(View.VISIBLE);
        }else {
            holder.prospect.setVisibility(View.GONE);
        }

        //5年免税
        if(listData.getSold5years() == 2) {
            holder.freeTax.setVisibility(View.VISIBLE);
        }else {
            holder.freeTax.setVisibility(View.GONE);
        }

        //邻近地铁
        if(listData.getNear_subway_station() == 1) {
            holder.subwayStation.setVisibility(View.VISIBLE);
        }else {
            holder.subwayStation.setVisibility(View.GONE);
        }

        if (listData.getIs_key() == 1) {
            holder.hasKey.setVisibility(View.VISIBLE);
        } else {
            holder.hasKey.setVisibility(View.GONE);
        }
    }

    /**
     * Inflates item_house_list, caches its subviews, hides the badges and sets the placeholder
     * cover; bindHouseItem then sets each badge from the data.
     */
    private View createHouseView() {
        HouseViewHolder holder = new HouseViewHolder();

        View view = View.inflate(context, R.layout.item_house_list, null);
        holder.cover = (ImageView) view.findViewById(R.id.iv_house);
        holder.name = (TextView) view.findViewById(R.id.tv_name);
        holder.price = (TextView) view.findViewById(R.id.tv_price);
        holder.unitPrice = (TextView) view.findViewById(R.id.tv_unitprice);
        holder.size = (TextView) view.findViewById(R.id.tv_size);
        holder.type = (TextView) view.findViewById(R.id.tv_type);

        holder.exquisite = (TextView) view.findViewById(R.id.tv_exquisite);
        holder.prospect = (TextView) view.findViewById(R.id.tv_prospect);
        holder.entrust = (TextView) view.findViewById(R.id.tv_entrust);
        holder.address  = (TextView) view.findViewById(R.id.tv_address);
        holder.freeTax = (TextView) view.findViewById(R.id.tv_free_tax);
        holder.subwayStation = (TextView) view.findViewById(R.id.tv_subway_station);
        holder.hasKey = (TextView) view.findViewById(R.id.tv_has_key);
        holder.hadSale = (TextView) view.findViewById(R.id.had_sale);
        holder.totalCostSave = (TextView) view.findViewById(R.id.total_cost_save);
        holder.costSaveLayout = view.findViewById(R.id.cost_save_layout);

        view.setTag(holder);
        holder.hadSale.setVisibility(View.GONE);
        holder.cover.setImageResource(R.drawable.second_house_default);
        holder.exquisite.setVisibility(View.GONE);
        holder.prospect.setVisibility(View.GONE);
        holder.entrust.setVisibility(View.GONE);
        holder.freeTax.setVisibility(View.GONE);
        holder.subwayStation.setVisibility(View.GONE);
        // Publishes the holder for the bindHouseItem call that getView makes next.
        currentHolder = holder;

        return view;
    }

    /**
     * Inflates item_auction_list and caches its subviews; only the cover, name, district, room
     * type, area and price are later set by bindAuctionItem.
     */
    private View createAuctionView() {
        View view = View.inflate(context, R.layout.item_auction_list, null);
        // 初始化ViewHolder
        AuctionViewHolder auctionViewHolder = new AuctionViewHolder();
        auctionViewHolder.divider = view.findViewById(R.id.divider);
        auctionViewHolder.nameView = (TextView) view.findViewById(R.id.tv_name);
        auctionViewHolder.areaView = (TextView) view.findViewById(R.id.tv_area);
        auctionViewHolder.priceView = (TextView) view.findViewById(R.id.tv_price);
        auctionViewHolder.unitPriceView = (TextView) view.findViewById(R.id.tv_unitprice);
        auctionViewHolder.roomTypeView = (TextView) view.findViewById(R.id.tv_room_type);
        auctionViewHolder.districtView = (TextView) view.findViewById(R.id.tv_district);
        auctionViewHolder.coverImage = (ImageView) view.findViewById(R.id.iv_cover);
        auctionViewHolder.auctionTag = view.findViewById(R.id.auction_tag);
        view.setTag(auctionViewHolder);
        // Publishes the holder for the bindAuctionItem call that getView makes next.
        currentHolder = auctionViewHolder;
        return view;
    }

    /**
     * An empty common supertype, so currentHolder can hold either kind of holder.
     */
    private abstract class BaseViewHolder {

    }

    /**
     * Subviews of one standard house row.
     */
    private class HouseViewHolder extends BaseViewHolder{
        ImageView cover;// 封面
        TextView name;   // 楼盘名称
        TextView price;  // 价格
        TextView unitPrice; // 每平米价格
        TextView size;
        TextView type;
        TextView exquisite; // 精品
        TextView prospect;
        TextView entrust;
        TextView freeTax;
        TextView subwayStation;
        TextView hasKey;
        TextView address;
        TextView hadSale;
        TextView totalCostSave;
        View costSaveLayout;
    }

    /**
     * Subviews of one auction row.
     */
    private class AuctionViewHolder extends BaseViewHolder {
        View divider;
        // 标题
        TextView nameView;
        // 面积
        TextView areaView;
        // 总价
        TextView priceView;
        // 单价
        TextView unitPriceView;
        // 房间类型
        TextView roomTypeView;
        // 小区/板块/城区
        TextView districtView;
        // 封面照片
        public ImageView coverImage;
        // 拍卖标签
        public View auctionTag;
    }
}
