/*
 * List adapter for the consultation agents. Each row shows the portrait, name, a rank icon, the
 * agent's sign center when known, and a consult button. The button opens a ConsultationDialog for
 * logged-in users and the one-key login screen otherwise. When the dialog reports back, the agent
 * id joins the per-user consulted list in PreferenceStore and the rows redraw. The first three
 * rows get numbered icons and an orange name.
 */
package com.peldavik.house.agent;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.peldavik.house.R;
import com.peldavik.house.account.OneKeyLoginActivity;
import com.peldavik.house.account.session.SessionManager;
import com.peldavik.house.config.PreferenceStore;
import com.peldavik.house.data.model.CenterInfo;
import com.peldavik.house.data.model.HouseAgent;
import com.peldavik.house.signcenter.SignCenterMapActivity;
import com.peldavik.house.ui.dialog.ConsultationDialog;
import com.peldavik.house.ui.refreshlist.BaseListAdapter;
import com.peldavik.house.version.assets.CityDataManager;

import java.util.List;

public class AgentConsultationAdapter extends BaseListAdapter<HouseAgent> {

    private class AgentViewHolder {
        ImageView portraitView;
        TextView nameView;
        TextView consultButton;
        ImageView orderIcon;
        TextView centerView;
        View centerLayout;

    }//AgentViewHolder

    /**
     * Agent ids this user has already consulted; getView checks each row's agent against this list
     * to pick the button state.
     */
    private List<String> consultedAgentIds;

    public AgentConsultationAdapter(Context context) {
        super(context);
        // The consulted ids are read for the user id at construction. A later login or
        // logout does not reload them until an agent is consulted.
        this.consultedAgentIds =
                PreferenceStore.getConsultationAgents(SessionManager.getInstance().getUserId());
    }

    private void onConsultClick(HouseAgent agent) {
        SessionManager session = SessionManager.getInstance();
        if (session.isLoggedIn()) {
            // markConsulted runs only when the dialog invokes this callback.
            final ConsultationDialog dialog = new ConsultationDialog(context, agent.getId(), () -> {
                markConsulted(agent);
            });
            VdsAgent.showDialog(dialog);
        }
        else {
            // Nothing about the agent is kept here, so after logging in the user taps consult
            // again.
            final Intent intent = new Intent(context, OneKeyLoginActivity.class);
            context.startActivity(intent);
        }
    }

    private void markConsulted(HouseAgent agent) {
        // Rereads the list for the current user id before adding, so a login or logout since
        // construction is taken into account and the saved list belongs to that user.
        consultedAgentIds =
                PreferenceStore.getConsultationAgents(SessionManager.getInstance().getUserId());
        consultedAgentIds.add(agent.getId());
        PreferenceStore.saveConsultationAgents(SessionManager.getInstance().getUserId(),
                consultedAgentIds);
        // Redraws every row so the newly consulted agent's button shows the disabled state.
        notifyDataSetChanged();
    }

    private void onCenterClick(CenterInfo centerInfo,View view) {
        openCenterMap(centerInfo);
    }

    private void onConsultButtonClick(HouseAgent agent, View view) {
        onConsultClick(agent);
    }

    private void openCenterMap(CenterInfo centerInfo) {
        Intent intent = new Intent(context, SignCenterMapActivity.class);
        intent.putExtra("center", centerInfo);
        context.startActivity(intent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AgentViewHolder holder;
        if (convertView == null) {
            holder = new AgentViewHolder();
            convertView = View.inflate(context, R.layout.item_agent_consultation, null);
            convertView.setTag(holder);

            holder.portraitView = (ImageView) convertView.findViewById(R.id.agent_portrait);
            holder.nameView = (TextView) convertView.findViewById(R.id.agent_name);
            holder.orderIcon = (ImageView) convertView.findViewById(R.id.icon_order);
            holder.centerView = convertView.findViewById(R.id.agent_center);
            holder.centerLayout = convertView.findViewById(R.id.agent_center_layout);
            holder.consultButton = convertView.findViewById(R.id.btn_consultation);
        } else {
            holder = (AgentViewHolder) convertView.getTag();

            // A recycled row may carry an orange name, a numbered icon and a visible center from
            // an earlier position, so these are reset before binding.
            holder.orderIcon.setImageResource(R.drawable.agent_gold);
            holder.nameView.setTextColor(Color.parseColor("#333333"));
            holder.centerLayout.setVisibility(View.GONE);
        }//else

        final HouseAgent agent = getItem(position);
        // Example: if the saved list holds this agent's id, the button is disabled with the sent
        // label; otherwise it is enabled with the consult label.
        if (consultedAgentIds.contains(agent.getId())) {
            holder.consultButton.setEnabled(false);
            holder.consultButton.setText("已发送");
        }//if
        else {
            holder.consultButton.setEnabled(true);
            holder.consultButton.setText("咨询");
        }//else

        // Positions 0 to 2 are the top three and get the highlight colour. Later rows on a reused
        // view keep the grey set by the reset above.
        if (position <= 2) {
            holder.nameView.setTextColor(Color.parseColor("#FE8743"));
        }//if

        if (position == 0)
            holder.orderIcon.setImageResource(R.drawable.agent_gold_1);
        else if (position == 1)
            holder.orderIcon.setImageResource(R.drawable.agent_gold_2);
        else if (position == 2)
            holder.orderIcon.setImageResource(R.drawable.agent_gold_3);
        else
            holder.orderIcon.setImageResource(R.drawable.agent_gold);

        holder.nameView.setText(agent.getName());

        int center_id = agent.getCenter_id();
        // Looks up the center by id in the city data. When it is null, this code does not show the
        // layout or attach a center click.
        CenterInfo centerInfo = CityDataManager.getInstance().getCenterInfo(center_id);
        if (centerInfo != null) {
            holder.centerView.setText(centerInfo.getName());
            holder.centerLayout.setVisibility(View.VISIBLE);
            // The listener captures this row's center, replacing any listener from the row's
            // earlier use.
            holder.centerLayout.setOnClickListener(v -> onCenterClick(centerInfo, v));
        }//if

        // A load failure shows the default portrait.
        Glide.with(context).load(agent.getPhoto())
            .error(R.drawable.default_agent_portrait)
            .into(holder.portraitView);

        holder.consultButton.setOnClickListener(v -> onConsultButtonClick(agent, v));

        return convertView;
    }
}
