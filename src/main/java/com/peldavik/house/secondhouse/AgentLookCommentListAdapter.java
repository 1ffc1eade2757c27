/*
 * ListView adapter that renders agent viewing comments for a house, one LookComment per row, and
 * lets the user phone the agent. getView reuses rows through a holder kept in the view tag and
 * rebinds every field on each call. Tapping the phone view picks a number, reports it to the
 * server when a user is logged in, and then opens the dialer whether or not the report succeeds.
 * The showAgent flag hides the agent block in every row.
 */
package com.peldavik.house.secondhouse;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.growingio.android.sdk.agent.VdsAgent;
import com.peldavik.common.utilCode.common.PhoneCallHelper;
import com.peldavik.common.view.widget.AgentNameLayout;
import com.peldavik.house.R;
import com.peldavik.house.account.session.SessionManager;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.api.HttpErrorConsumer;
import com.peldavik.multibase.network.data.response.HttpError;
import com.peldavik.house.data.model.LookComment;
import com.peldavik.house.ui.refreshlist.BaseListAdapter;

import retrofit2.adapter.rxjava2.Result;

public class AgentLookCommentListAdapter extends BaseListAdapter<LookComment> {
    private Boolean showAgent;

    /**
     * This constructor shows the agent block by default.
     */
    public AgentLookCommentListAdapter(Context context) {
        super(context);
        showAgent = true;
    }

    /**
     * showAgent is unboxed in getView, so the value passed here must not be null.
     */
    public AgentLookCommentListAdapter(Context context, Boolean showAgent) {
        super(context);
        this.showAgent = showAgent;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AgentLookCommentHolder holder;
        // A new row inflates its layout and caches its child views. A recycled row gets its holder
        // back from the tag, so every binding below must overwrite the previous row's values.
        if (convertView == null) {
            holder = new AgentLookCommentHolder();
            convertView = View.inflate(context, R.layout.item_agent_look_comment_list, null);
            holder.layout = (RelativeLayout) convertView.findViewById(R.id.rlAgentLayout);
            holder.clickView = convertView.findViewById(R.id.agent_phone);
            holder.agentNameLayout = convertView.findViewById(R.id.agent_name_layout);
            holder.lookCountText = convertView.findViewById(R.id.look_count);
            holder.lookTimeText = convertView.findViewById(R.id.look_time);
            holder.prospectText = convertView.findViewById(R.id.prospect_detail);
            holder.agentPhoto = (ImageView) convertView.findViewById(R.id.agent_look_comment);
            convertView.setTag(holder);
        } else {
            holder = (AgentLookCommentHolder) convertView.getTag();
        }
        final LookComment data = getItem(position);
        holder.agentNameLayout.setAgentName(data.getAgent_name());
        holder.agentNameLayout.setBrandName(data.getBrand_name());
        holder.agentNameLayout.setIconLicenceVisible(data.getHas_business_licence());
        holder.agentNameLayout.setIconLicenceVisible(data.getHas_business_licence());
        // The look total is wrapped in fixed text; for example, a total of 3 gives 带看本房3次.
        holder.lookCountText.setText("带看本房" + data.getLook_total() + "次");
        holder.lookTimeText.setText(data.getCreate_time());
        holder.prospectText.setText(data.getContents());
        ((RequestBuilder) Glide.with(context.getApplicationContext()).load(data.getPhoto()).
                error(R.drawable.portrait_default)).into(holder.agentPhoto);
        // The listener is set again on each bind so a tap uses this row's data rather than the
        // data of whatever row the view showed before.
        holder.clickView.setOnClickListener(v -> onCallClick(data, v));
        holder.layout.setVisibility(showAgent?View.VISIBLE:View.GONE);

        return convertView;
    }

    private class AgentLookCommentHolder {
        RelativeLayout layout;
        View clickView;
        AgentNameLayout agentNameLayout;
        TextView lookCountText;
        TextView lookTimeText;
        TextView prospectText;
        ImageView agentPhoto;
    }

    private void onCallClick(LookComment data, View view) {
        dialAgentPhone(data);
    }

    /**
     * Prefers x_telephone over telephone. A null record, or one with neither number, shows a toast
     * through VdsAgent and places no call. An empty but non-null number is still used.
     */
    private void dialAgentPhone(LookComment agent) {
        String phone;
        if (agent == null) {
            Toast toast = Toast.makeText(context, "暂无信息...", Toast.LENGTH_SHORT);
            VdsAgent.showToast(toast);
            return;
        }
        if (agent.getX_telephone() != null) {
            phone = agent.getX_telephone();
        } else if (agent.getTelephone() != null) {
            phone = agent.getTelephone();
        } else {
            Toast toast = Toast.makeText(context, "该小二暂时无法联系...", Toast.LENGTH_SHORT);
            VdsAgent.showToast(toast);
            return;
        }

        makeCall(phone);
    }

    /**
     * Reporting starts first, but it runs asynchronously, so dialling does not wait for it.
     */
    private void makeCall(String phone) {
        reportCall(phone);
        PhoneCallHelper.INSTANCE.callPhone(context, phone);
    }

    private void reportCall(String phone) {
        // Reporting is skipped for anonymous users. For logged-in users the result only produces
        // log lines, and failures are turned into an HttpError by HttpErrorConsumer before
        // reaching onReportError.
        if (!SessionManager.getInstance().isLoggedIn()) {
            return;
        }

        ApiClient2.getInstance().submitAgentCode(phone)
                .subscribe(this::onReportSuccess, new HttpErrorConsumer(this::onReportError));
    }

    private void onReportError(HttpError httpError) {
        Log.e(name, "postError: ");
    }

    private void onReportSuccess(Result<String> result) {
        Log.d(name, "postSuccess: ");
    }
}
