/*
 * Renders each favourited rental house in an editable favourites list, where tapping a row toggles
 * its selection. getView reuses each row and its holder through the view's tag. It fills the texts
 * and the cover image from the RentingHouse inside the FavItem, and sets the tick icon from the
 * selectedIds of FavEditAdapter. A click passes the row's tick icon and the item to
 * toggleItemSelection of FavEditAdapter.
 */
package com.peldavik.house.renthouse;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.util.StringUtils;
import com.peldavik.house.R;
import com.peldavik.house.data.db.entity.RentingHouse;
import com.peldavik.house.data.model.FavItem;
import com.peldavik.house.index.FavEditAdapter;

public class FavRentHouseEditAdapter extends FavEditAdapter {

    public FavRentHouseEditAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated once and gets a ButterKnife-bound holder stored as its tag. A
        // recycled row gets its holder back from the tag, so every setter below must overwrite the
        // previous row's state.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_fav_edit_renthouse, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        FavItem favItem = getItem(position);
        // The listener is replaced on every bind so that a recycled row acts on its current
        // FavItem.
        convertView.setOnClickListener(view -> onItemClick(viewHolder, favItem, view));

        // The cast requires that every FavItem in this adapter carries a RentingHouse. Any other
        // data type throws ClassCastException here.
        RentingHouse rentingHouse = (RentingHouse) favItem.getData();
        Glide.with(context).load(rentingHouse.getCover())
                .placeholder(R.drawable.house_default)
                .into(viewHolder.houseCover);
        viewHolder.houseName.setText(rentingHouse.getName());

        String price = rentingHouse.getPrice() + "元/月";
        viewHolder.housePrice.setText(price);

        // Rooms, halls and washrooms are joined with their unit characters. For example, 2, 1 and
        // 1 give "2室1厅1卫".
        String type = rentingHouse.getRooms()
                + "室"
                + rentingHouse.getHalls()
                + "厅"
                + rentingHouse.getWashrooms()
                + "卫";
        viewHolder.houseType.setText(type);

        String size = rentingHouse.getAreaStr() + "㎡";
        viewHolder.houseArea.setText(size);

        viewHolder.payType.setText(rentingHouse.getPay_text());
        // Both branches set the visibility, so a recycled row never keeps the label from a
        // previous landlord-posted listing.
        if (rentingHouse.getContact_type() == 1) {
            viewHolder.houseInfo.setText("房东发布");
            viewHolder.houseInfo.setVisibility(View.VISIBLE);
        } else {
            viewHolder.houseInfo.setVisibility(View.GONE);
        }

        // The district is followed by a space only when it is non-empty, and the business is
        // appended only when it is non-empty. District "A" with business "B" gives "A B", an empty
        // district gives "B", and both empty give "".
        String district = rentingHouse.getDistrict();
        String address = "";
        if (StringUtils.isNotEmpty(district)) {
            address = district + " ";
        }

        String business = rentingHouse.getBusiness();
        if (StringUtils.isNotEmpty(business)) {
            address += business;
        }
        viewHolder.houseDistrict.setText(address);

        // Only the last row hides its divider. With 5 items, position 4 is hidden and positions 0
        // to 3 are shown.
        viewHolder.divider.setVisibility(
                position == getCount() - 1 ? View.GONE : View.VISIBLE
        );

        // Selection is looked up by FavItem id, not by position, so a tick follows its item when
        // rows shift.
        boolean selected = selectedIds.contains(favItem.getId());
        viewHolder.iconSelect.setSelected(selected);

        return convertView;
    }

    private void onItemClick(ViewHolder holder, FavItem item, View view) {
        ImageView iconSelect = holder.iconSelect;
        toggleItemSelection(iconSelect, item);
    }

    /**
     * The fields are filled by FavRentHouseEditAdapter$ViewHolder_ViewBinding when
     * ButterKnife.bind runs. Every id must exist in item_fav_edit_renthouse, or binding throws.
     */
    static class ViewHolder {
        @BindView(R.id.icon_select) ImageView iconSelect;
        @BindView(R.id.iv_house) ImageView houseCover;
        @BindView(R.id.top_label) FontTextView houseInfo;
        @BindView(R.id.tv_name) FontTextView houseName;
        @BindView(R.id.tv_address) FontTextView houseDistrict;
        @BindView(R.id.tv_type) FontTextView houseType;
        @BindView(R.id.tv_size) FontTextView houseArea;
        @BindView(R.id.tv_price) FontTextView housePrice;
        @BindView(R.id.pay_type) FontTextView payType;
        @BindView(R.id.divider) View divider;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
