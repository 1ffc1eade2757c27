/*
 * Binds CenterInfo items into item_sign_center_list rows, recycling row views through a ViewHolder
 * kept in each view's tag. Each row shows the center's name and brand, plus its address with the
 * distance appended. Tapping the row opens SignCenterMapActivity with the item. The location icon
 * goes to an OnCenterClickListener when one is set and otherwise opens the same map. The phone
 * icon dials the contract number.
 */
package com.peldavik.house.signcenter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.peldavik.base.util.StringUtils;
import com.peldavik.common.utilCode.common.PhoneCallHelper;
import com.peldavik.common.view.widget.AgentNameLayout;
import com.peldavik.house.R;
import com.peldavik.house.data.model.CenterInfo;
import com.peldavik.house.ui.refreshlist.BaseListAdapter;

public class SignCenterListAdapter extends BaseListAdapter<CenterInfo>{

    /**
     * Optional; while it is null, taps on the location icon fall back to opening the map screen.
     */
    private OnCenterClickListener listener;
    public interface OnCenterClickListener{
        void onCenterClick(CenterInfo info);
    }
    public SignCenterListAdapter(Context context) {
        super(context);
    }

    public void setCenterClickListener(OnCenterClickListener listener){
        this.listener = listener;
    }
    private class ViewHolder {
        ImageView locationButton;
        ImageView phoneButton;

        AgentNameLayout nameLayout;
        TextView addressText;

        View divider;
    }


    private void openCenterMap(CenterInfo info){

        Intent intent = new Intent(this.context, SignCenterMapActivity.class);
        intent.putExtra("center",info);
        this.context.startActivity(intent);

    }

    private void callPhone(String phone) {
        // Empty numbers stop here, so tapping the phone icon of a center without a contract number
        // does nothing.
        if (StringUtils.isEmpty(phone)) {
            return;
        }

        PhoneCallHelper.INSTANCE.callPhone(this.context, phone);
    }
    private void onPhoneClick(CenterInfo info, View view) {
        callPhone(info.getContract_tel());
    }

    @Override
    public View getView(final int pos, View convertView, ViewGroup parent) {

        View view = null;
        ViewHolder holder = null;
        // A fresh row is inflated and its child views are looked up once; a recycled row reuses
        // the holder stored in its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            view = View.inflate(this.context, R.layout.item_sign_center_list, null);

            holder.locationButton = view.findViewById(R.id.ivCenterLocation);
            holder.phoneButton = view.findViewById(R.id.ivCallPhone);

            holder.nameLayout = view.findViewById(R.id.centerNameLayout);

            holder.addressText = view.findViewById(R.id.center_address);

            holder.divider = view.findViewById(R.id.viewDivider);

            view.setTag(holder);

        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        // The divider is hidden only on the last row. It is set visible again on other rows
        // because a recycled view may have been the last row before.
        if (pos == getCount() - 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
        final CenterInfo info = getItem(pos);
        //门店名称
        holder.nameLayout.setAgentName(info.getName());
        holder.nameLayout.setBrandName(info.getBrand_name());
        //地址
        String addressString = info.getAddress();
        // For example, an address "A" with distance "1.2km" becomes "A(1.2km)"; with a null
        // distance the address is shown unchanged.
        if(info.getDistance()!=null){
             addressString += "("+info.getDistance()+")";
        }
        holder.addressText.setText(addressString);

        // Listeners are set again on every bind, replacing those of the item this view showed
        // before, so each click acts on the current info.
        holder.locationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener==null){
                    openCenterMap(info);
                }else{
                    listener.onCenterClick(info);
                }
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 openCenterMap(info);
            }
        });
        holder.phoneButton.setOnClickListener(v -> onPhoneClick(info, v));
        return view;
    }
}
