/*
 * Lists a user's past house viewings, one row per HouseLookingInfo, showing the agent's name and
 * the viewing date, with buttons to text or call that agent. getView inflates a row only when no
 * recycled row is given and caches its child views in a ViewHolder stored as the row's tag. Each
 * bind then rewires both buttons to the row's current item. Both contact paths first check whether
 * the agent is flagged as deleted, and if so show an error toast instead of contacting.
 */
package com.peldavik.house.secondhouse;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.peldavik.base.ui.toast.ToastUtils;
import com.peldavik.base.util.StringUtils;
import com.peldavik.common.utilCode.common.PhoneCallHelper;
import com.peldavik.house.R;
import com.peldavik.house.data.model.HouseLookingInfo;
import com.peldavik.house.ui.refreshlist.BaseListAdapter;

import java.text.SimpleDateFormat;

/**
 * 看房历史Adapter
 */
public class LookingHistoryAdapter extends BaseListAdapter<HouseLookingInfo> {

    public LookingHistoryAdapter(Context context){
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder holder;

        if (convertView == null) {
            // A new row is inflated only when the list has no recycled view to hand back; its
            // looked-up children go into a holder so later binds skip findViewById.
            view = View.inflate(context, R.layout.item_looking_history_list, null);

            holder = new ViewHolder();
            holder.agentName = (TextView) view.findViewById(R.id.looking_agent_name);
            holder.time = (TextView) view.findViewById(R.id.looking_time);
            holder.smsButton = view.findViewById(R.id.btn_sms);
            holder.phoneButton = view.findViewById(R.id.btn_phone);
            view.setTag(holder);

        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
            holder.agentName.setText("");
        }

        final HouseLookingInfo item = getItem(position);
        holder.agentName.setText(item.getAgentName());

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // getLookTime is treated as seconds and scaled to milliseconds for the formatter. For
        // example, 86400 becomes 86400000 ms. The 1000L literal makes the multiplication long
        // arithmetic, and the date is formatted in the device's default time zone.
        String time = sdf.format(Long.valueOf(item.getLookTime() * 1000L));
        holder.time.setText(time);

        // Listeners are set again on every bind because a recycled row still holds the listener
        // for the item it showed before. The final item captured here ties each click to this
        // position's data.
        holder.smsButton.setOnClickListener((v) -> onSmsClicked(item, v));
        holder.phoneButton.setOnClickListener(v ->  onPhoneClicked(item, v));

        return view;
    }

    /**
     * Caches the four child views of one row so that a recycled row can be rebound without looking
     * them up again.
     */
    private class ViewHolder {
        TextView agentName;
        TextView time;
        View smsButton;
        View phoneButton;
    }

    /**
     * A deleted agent gets an error toast and no call. Otherwise the phone number is passed
     * straight to PhoneCallHelper, with no empty check at this level.
     */
    private void callAgent(HouseLookingInfo item){
        if(item.isAgentDeleted()) {
            ToastUtils.showText(context, context.getString(R.string.icon_error),"该小二已离职",Toast.LENGTH_SHORT);
            return;
        }
        final String agentPhone = item.getAgentPhone();
        PhoneCallHelper.INSTANCE.callPhone(context,agentPhone);
    }

    private void onPhoneClicked(HouseLookingInfo item, View view) {

        // 打电话
        callAgent(item);
    }

    private void onSmsClicked(HouseLookingInfo item, View view) {

        sendSms(item);
    }

    private void sendSms(HouseLookingInfo item){
        if(item.isAgentDeleted()) {
            ToastUtils.showText(context, context.getString(R.string.icon_error),"该小二已离职",Toast.LENGTH_SHORT);
            return;
        }
        // 发短信
        String agentPhone = item.getAgentPhone();
        // An empty number ends the SMS path silently, with no toast.
        if(StringUtils.isEmpty(agentPhone)) return;
        // ACTION_SENDTO with an smsto: URI opens a messaging app's composer addressed to the
        // number; nothing is sent until the user sends it.
        Intent smsIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"+agentPhone));
        context.startActivity(smsIntent);
    }
}
