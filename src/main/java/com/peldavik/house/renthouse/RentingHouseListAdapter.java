/*
 * Binds each RentingHouse to a list row showing its cover image, title, monthly price, room
 * layout, area, payment text, district and business area, plus an optional landlord label. Rows
 * are reused through a ViewHolder stored as the view's tag, so every field that is set only in
 * some cases is reset when a row is recycled. House ids passed to addSelected go into the
 * inherited selectedPositions set, and getView draws those rows' name and address in a lighter
 * gray.
 */
package com.peldavik.house.renthouse;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.peldavik.base.util.StringUtils;
import com.peldavik.house.R;
import com.peldavik.house.data.db.entity.RentingHouse;
import com.peldavik.house.ui.refreshlist.BaseListAdapter;
import com.peldavik.house.xlog.XLog;

public class RentingHouseListAdapter extends BaseListAdapter<RentingHouse> {
  private static final String TAG = "HouseListAdapter";

  public RentingHouseListAdapter(Context context) {
    super(context);
  }

  @Override
  public void addSelected(int houseId) {
    // Stores the house id, not a list position, because getView matches it against item.getId().
    // notifyDataSetChanged redraws the visible rows so the gray color shows at once.
    selectedPositions.add(houseId);
    notifyDataSetChanged();
  }

  @Override
  public void clearSelected() {
    // Does not notify the adapter, so rows already on screen keep their gray color until the list
    // next redraws them.
    selectedPositions.clear();
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    RentingHouse item = getItem(position);
    ViewHolder holder;
    if (convertView == null) {
      holder = new ViewHolder();
      convertView = View.inflate(context, R.layout.item_renting_house_list, null);
      holder.coverImage = (ImageView) convertView.findViewById(R.id.iv_house);
      holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
      holder.priceView = (TextView) convertView.findViewById(R.id.tv_price);
      holder.infoView = (TextView) convertView.findViewById(R.id.tv_info);
      holder.sizeView = (TextView) convertView.findViewById(R.id.tv_size);
      holder.typeView = (TextView) convertView.findViewById(R.id.tv_type);
      holder.addressView = (TextView) convertView.findViewById(R.id.tv_address);
      holder.payTypeView = (TextView) convertView.findViewById(R.id.pay_type);
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
      // A recycled row may still show the previous house's image and landlord label. Resetting
      // them here shows only the default placeholder while Glide loads, and hides the label unless
      // this item sets it again below.
      holder.coverImage.setImageResource(R.drawable.house_default);
      holder.infoView.setText("");
      holder.infoView.setVisibility(View.GONE);
    }
    XLog.d("打印租房图片地址=",item.getCover());
    ((RequestBuilder) Glide
      .with(context)
      .load(item.getCover())
      .error(R.drawable.house_default))
      .into(holder.coverImage);

    // String concatenation shows a null title as the text "null" rather than failing.
    holder.nameView.setText("" + item.getTitle());
    holder.priceView.setText(item.getPrice() + "元/月");
    holder.typeView.setText(item.getRooms() + "室" + item.getHalls() + "厅" + item.getWashrooms() + "卫");
    holder.sizeView.setText(item.getAreaStr() + "㎡");
    holder.payTypeView.setText(item.getPay_text());
    if (item.getContact_type() == 1) {
      holder.infoView.setText("房东发布");
      holder.infoView.setVisibility(View.VISIBLE);
    }
    int keepColor;
    if (selectedPositions.contains(item.getId())) {
      keepColor = Color.parseColor("#999999");
    } else {
      keepColor = Color.parseColor("#222222");
    }
    holder.nameView.setTextColor(keepColor);
    holder.addressView.setTextColor(keepColor);
    String address = "";
    // Joins district and business with a space: "A" and "B" give "A B", only "A" gives "A " with a
    // trailing space, and neither gives an empty address.
    String districtName = item.getDistrict();
    if (StringUtils.isNotEmpty(districtName)) {
      address += districtName + " ";
    }
    String businessName = item.getBusiness();
    if (StringUtils.isNotEmpty(businessName)) {
      address += businessName;
    }
    holder.addressView.setText(address);

    return convertView;
  }

  private class ViewHolder {
    ImageView coverImage;
    TextView nameView;
    TextView priceView;
    TextView infoView;
    TextView addressView;
    TextView typeView;
    TextView sizeView;
    TextView payTypeView;
  }
}
