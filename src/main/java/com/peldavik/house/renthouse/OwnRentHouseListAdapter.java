/*
 * Shows the current user's own rental listings in a RecyclerView. Each row opens the detail
 * screen, opens the edit screen, or asks to confirm a delete. setHouses replaces the adapter's own
 * copy of the list, and onBindViewHolder fills the texts and cover and attaches three click
 * listeners. A delete runs through showDeleteConfirm, deleteHouse and an ApiClient2 request. On a
 * successful response it removes the row, notifies the RecyclerView and reports the remaining
 * count to the OnDeleteListener, which OwnRentingHouseActivity uses to update its post button and
 * empty hint.
 */
package com.peldavik.house.renthouse;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.peldavik.base.util.StringUtils;
import com.peldavik.house.R;
import com.peldavik.house.cordovaplugin.view.view.ConfirmView;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.db.entity.RentingHouse;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.adapter.rxjava2.Result;

public class OwnRentHouseListAdapter extends
        RecyclerView.Adapter<OwnRentHouseListAdapter.ViewHolder> {

    private static final String TAG = "OwnRentHouseListAdapter";

    /**
     * setHouses copies into this list rather than keeping the caller's list, so later changes to
     * the caller's list do not reach the adapter.
     */
    private List<RentingHouse> houses;

    private final Context context;

    public OwnRentHouseListAdapter(Context context) {
        this.context = context;
        houses = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent for its layout params, with attachToRoot false,
        // because the RecyclerView attaches rows itself.
        View view = LayoutInflater.from(context)
                                  .inflate(R.layout.item_own_renting_house, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RentingHouse data = houses.get(position);

        Log.e(TAG, "onBindViewHolder: " + holder.houseCover);
        Glide.with(context)
             .load(data.getCover())
             .placeholder(R.drawable.house_default)
             .into(holder.houseCover);

        holder.houseName.setText(data.getName());

        String price = data.getPrice() + "元/月";
        holder.housePrice.setText(price);

        // For example, 3 rooms, 2 halls and 1 washroom give "3室2厅1卫". Unlike the plain list
        // adapter, there is no trailing "/".
        String type = data.getRooms()
                + "室"
                + data.getHalls()
                + "厅"
                + data.getWashrooms()
                + "卫";
        holder.houseType.setText(type);

        String size = data.getAreaStr() + "㎡";
        holder.houseArea.setText(size);

        holder.payType.setText(data.getPay_text());

        String district = data.getDistrict();
        String address = "";
        if (StringUtils.isNotEmpty(district)) {
            address = district + " ";
        }

        String business = data.getBusiness();
        if (StringUtils.isNotEmpty(business)) {
            address += business;
        }
        holder.houseDistrict.setText(address);

        // The detail and edit listeners capture this bind's house. The delete listener captures
        // the holder instead, so the position is read when the click happens.
        holder.houseLayout.setOnClickListener(view -> openDetail(data, view));
        holder.editButton.setOnClickListener(view -> openEdit(data, view));
        holder.deleteButton.setOnClickListener(view -> onDeleteClick(holder, view));
    }

    @Override
    public int getItemCount() {
        return houses.size();
    }

    /**
     * Passing null simply empties the adapter. Either way, every row is redrawn.
     */
    public void setHouses(List<RentingHouse> houses) {
        this.houses.clear();
        if (houses != null) {
            this.houses.addAll(houses);
        }
        notifyDataSetChanged();
    }

    private void onDeleteClick(ViewHolder holder, View view) {
        // getAdapterPosition gives the row's index at click time, so it accounts for rows removed
        // after this row was bound.
        int position = holder.getAdapterPosition();
        showDeleteConfirm(position);
    }

    /**
     * Only onConfirm acts. Cancelling leaves both the list and the server untouched.
     */
    private void showDeleteConfirm(int position) {
        ConfirmView dialog = new ConfirmView(context);
        dialog.setTitle("确认删除房源?");
        dialog.showTwoButtons(R.string.cancel, R.string.ok);
        dialog.setOnCancelListener(new ConfirmView.ConfirmCancelListener() {
            @Override
            public void onConfirm() {
                deleteHouse(position);
            }

            @Override
            public void onCancel() {

            }
        });
        // When ConfirmView is a Dialog subclass, it is shown through VdsAgent.showDialog of the
        // GrowingIO SDK. Otherwise its own show() is called.
        if (!((Object) dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog((Dialog) (Object) dialog);
        }
    }

    /**
     * The position is captured when the dialog opens to pick the house; on success the row is
     * looked up again so earlier removals do not shift it.
     */
    private void deleteHouse(int position) {
        RentingHouse house = houses.get(position);
        // Results are observed on the main thread because the success path changes houses and
        // notifies the RecyclerView.
        ApiClient2.getInstance().deleteRentingHouse(house.getId())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(
                          object -> onDeleteSuccess(houses.indexOf(house), object),
                          throwable -> onDeleteError(throwable)
                  );
    }

    /**
     * A Result holds either a transport error or an HTTP response. A transport error goes to
     * onDeleteError, and a missing or non-2xx response is only logged. An index of -1 means the
     * house is no longer in the list, for example after setHouses replaced it, and nothing is
     * removed.
     */
    private void onDeleteSuccess(int position, Result object) throws Exception {
        if (object.isError()) {
            onDeleteError(object.error());
            return;
        }
        if (object.response() == null || !object.response().isSuccessful()) {
            Log.e(TAG, "deleteHouse: request failed");
            return;
        }
        if (position < 0) {
            return;
        }
        // The row is removed from houses before notifyItemRemoved so that getItemCount already
        // matches the animation. The listener then receives the size after removal, for example 3
        // rows becoming 2.
        houses.remove(position);
        notifyItemRemoved(position);
        if (deleteListener != null) {
            deleteListener.onCountChanged(houses.size());
        }
    }

    private static void onDeleteError(Throwable throwable) throws Exception {
        Log.e(TAG, "deleteHouse: " + throwable.getMessage());
    }

    /**
     * Both openEdit and openDetail pass only the house id, under the extra key "houseId".
     */
    private void openEdit(RentingHouse house, View view) {
        Intent intent = new Intent(context, EditRentingHouseInfoActivity.class);
        intent.putExtra("houseId", house.getId());
        context.startActivity(intent);
    }

    private void openDetail(RentingHouse house, View view) {
        Intent intent = new Intent(context, RentingHouseDetailActivity.class);
        intent.putExtra("houseId", house.getId());
        context.startActivity(intent);
    }

    /**
     * Called after each successful delete with the number of houses left.
     */
    public interface OnDeleteListener {
        void onCountChanged(int count);
    }

    private OnDeleteListener deleteListener;

    public void setDeleteListener(OnDeleteListener listener) {
        this.deleteListener = listener;
    }

    /**
     * Each view is looked up once, when the holder is created. findViewById returns null for an id
     * that is absent from item_own_renting_house.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        View editButton;
        View deleteButton;
        View houseLayout;

        ImageView houseCover;
        TextView houseName;
        TextView housePrice;
        TextView houseType;
        TextView houseArea;
        TextView houseDistrict;
        TextView payType;

        public ViewHolder(View view) {
            super(view);

            houseCover = view.findViewById(R.id.iv_house);
            houseName = view.findViewById(R.id.tv_name);
            housePrice = view.findViewById(R.id.tv_price);
            houseArea = view.findViewById(R.id.tv_size);
            houseType = view.findViewById(R.id.tv_type);
            houseDistrict = view.findViewById(R.id.tv_address);
            payType = view.findViewById(R.id.pay_type);

            editButton = view.findViewById(R.id.btn_edit);
            deleteButton = view.findViewById(R.id.btn_delete);
            houseLayout = view.findViewById(R.id.house_layout);
        }
    }
}
