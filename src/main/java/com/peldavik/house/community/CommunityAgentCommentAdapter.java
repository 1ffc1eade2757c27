/*
 * Renders each agent comment as a list row showing the agent's portrait, honor badge, name and
 * brand, the date, an essence marker and the comment text, with a toggle to fold long text to
 * three lines. getView reuses rows through AgentViewHolder and resets their state before binding a
 * new comment. Tapping the portrait or name opens the agent detail screen when the comment has an
 * agent. The text is folded only after layout, in a one-time pre-draw listener, because the line
 * count is not known until then.
 */
package com.peldavik.house.community;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.peldavik.common.view.widget.AgentNameLayout;
import com.peldavik.house.R;
import com.peldavik.house.agent.AgentDetailActivity;
import com.peldavik.house.data.model.CommunityAgentComment;
import com.peldavik.house.data.model.HouseAgent;
import com.peldavik.house.ui.dialog.AgentCardDialog;
import com.peldavik.house.ui.refreshlist.BaseListAdapter;

public class CommunityAgentCommentAdapter extends BaseListAdapter<CommunityAgentComment> {
    /**
     * When false, text longer than three lines is folded at first draw; when true, the text is
     * left at full length and the toggle stays hidden.
     */
    private final boolean collapsible;
    /**
     * Controls whether the agent header row is shown; the two-argument constructor leaves it true.
     */
    private boolean showAgentLayout = true;


    public CommunityAgentCommentAdapter(Context context, boolean collapsible) {
        super(context);
        this.collapsible = collapsible;
    }


    public CommunityAgentCommentAdapter(Context context, boolean collapsible, boolean isAgent) {
        super(context);
        this.collapsible = collapsible;
        showAgentLayout = isAgent;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Final so the pre-draw listener and the toggle click listener can reach the holder that
        // belongs to this row.
        final AgentViewHolder holder;
        View v = convertView;
        if (convertView == null) {
            holder = new AgentViewHolder();
            v = View.inflate(context, R.layout.item_community_agent_comment, null);
            holder.agentLayout = (RelativeLayout) v.findViewById(R.id.rlAgentLayout);
            holder.portraitView = (ImageView) v.findViewById(R.id.agent_portrait);
            holder.honorIcon = v.findViewById(R.id.iv_tag);
            holder.nameLayout = v.findViewById(R.id.agent_name_layout);
            holder.timeText = (TextView) v.findViewById(R.id.comment_time);
            holder.essenceIcon = (ImageView) v.findViewById(R.id.icon_essence);
            holder.contentText = (TextView) v.findViewById(R.id.comment_content);
            holder.showMoreButton = (TextView) v.findViewById(R.id.btn_show_more);
            holder.divider = v.findViewById(R.id.divider);
            v.setTag(holder);
        } else {
            // A recycled row may still be folded to three lines with its toggle showing from an
            // earlier comment, so text, max lines, arrow and divider are put back to their
            // defaults before binding.
            holder = (AgentViewHolder) v.getTag();
            holder.contentText.setText("");
            holder.contentText.setEllipsize(TextUtils.TruncateAt.END);
            holder.contentText.setMaxLines(Integer.MAX_VALUE);
            holder.showMoreButton.setText(R.string.icon_down_arrow);
            holder.showMoreButton.setVisibility(View.GONE);
            holder.divider.setVisibility(View.VISIBLE);
        }
        final CommunityAgentComment comment = getItem(position);
        final HouseAgent agent = comment.getAgent();

        if (agent != null) {
            bindHonorIcon(holder, agent.getHonor());

            // A missing or failed photo falls back to the default portrait.
            Glide.with(context.getApplicationContext())
                    .load(agent.getPhoto())
                    .error(R.drawable.portrait_default)
                    .into(holder.portraitView);

            holder.nameLayout.setAgentName(agent.getName());
            holder.nameLayout.setBrandName(agent.getBrand_name());
            holder.portraitView.setOnClickListener(view -> onPortraitClick(comment, view));
            holder.nameLayout.setOnClickListener(view -> onAgentNameClick(comment, view));

        } else {
            // Listeners are replaced rather than cleared, so a recycled row that last showed an
            // agent does not keep opening that agent's detail.
            holder.portraitView.setOnClickListener(view -> onEmptyPortraitClick(view));
            holder.nameLayout.setOnClickListener(view -> onEmptyNameClick(view));
            // Passing zero hides the badge, which bindHonorIcon does for any value at or below
            // zero.
            bindHonorIcon(holder, 0);
            Glide.with(context.getApplicationContext())
                    .load(R.drawable.portrait_default)
                    .into(holder.portraitView);
            holder.nameLayout.setAgentName("");
            holder.nameLayout.setBrandName("");
        }
        holder.timeText.setText(comment.getDate());
        // Only a value of exactly zero hides the marker; any other value, negative included, shows
        // it.
        if (comment.getIsEssence() == 0) {
            holder.essenceIcon.setVisibility(View.GONE);
        } else {
            holder.essenceIcon.setVisibility(View.VISIBLE);
        }

        holder.contentText.setText(comment.getComment());
        // Collapse long comments to three lines once the text has been laid out
        holder.contentText.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removed first so the check runs once per bind, and repeated binds of a recycled
                // row do not pile up listeners.
                holder.contentText.getViewTreeObserver().removeOnPreDrawListener(this);
                if (holder.contentText.getLineCount() > 3 && !collapsible) {
                    holder.showMoreButton.setVisibility(View.VISIBLE);
                    holder.contentText.setMaxLines(3);
                }
                // Returning false skips this frame, so the next draw already uses the three-line
                // limit instead of briefly showing the full text.
                return false;
            }
        });

        holder.showMoreButton.setOnClickListener(view -> toggleContentExpand(holder, view));

        // The last row hides its divider; with five items, only position 4 does.
        if (position == getCount() - 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }

        if (showAgentLayout) {
            holder.agentLayout.setVisibility(View.VISIBLE);
        } else {
            holder.agentLayout.setVisibility(View.GONE);
        }

        return v;
    }

    /**
     * Reads the id and name from the agent, so it must not be given null; the click listeners that
     * call it are only set when the comment has an agent.
     */
    private void openAgentDetail(HouseAgent agnet) {
        AgentDetailActivity.start(context, agnet.getId(), agnet.getName());
    }

    private void onPortraitClick(CommunityAgentComment comment, View v) {
        openAgentDetail(comment.getAgent());
    }

    private void onAgentNameClick(CommunityAgentComment comment, View v) {
        openAgentDetail(comment.getAgent());
    }

    private static void onEmptyPortraitClick(View v) {

    }

    private static void onEmptyNameClick(View v) {

    }

    /**
     * The current max-lines value is the fold state: at 3 it expands to unlimited lines and shows
     * the up arrow, otherwise it folds back to 3 with the down arrow.
     */
    private static void toggleContentExpand(AgentViewHolder holder, View v) {
        if (holder.contentText.getMaxLines() == 3) {
            holder.contentText.setMaxLines(Integer.MAX_VALUE);
            holder.showMoreButton.setText(R.string.icon_up_arrow);
        } else {
            holder.contentText.setMaxLines(3);
            holder.showMoreButton.setText(R.string.icon_down_arrow);
        }
    }

    private void showAgentDialog(HouseAgent agent) {
        AgentCardDialog agentCardDialog = new AgentCardDialog(context, agent);
        VdsAgent.showDialog(agentCardDialog);
    }

    /**
     * Zero or negative hides the badge. Values 1, 2 to 3, 4 to 5 and 8 to 9 each pick one of four
     * drawables, and any other value, such as 6 or 10, also hides it.
     */
    private void bindHonorIcon(AgentViewHolder holder, int honor) {
        if (honor <= 0) {
            holder.honorIcon.setVisibility(View.GONE);
            return;
        }
        holder.honorIcon.setVisibility(View.VISIBLE);
        switch (honor) {
            case 1:
                Glide.with(context).load(R.drawable.ex_logo).into(holder.honorIcon);
                break;
            case 2:
            case 3:
                Glide.with(context).load(R.drawable.look_logo).into(holder.honorIcon);
                break;
            case 4:
            case 5:
                Glide.with(context).load(R.drawable.camera_logo).into(holder.honorIcon);
                break;
            case 8:
            case 9:
                Glide.with(context).load(R.drawable.business_logo).into(holder.honorIcon);
                break;
            default:
                holder.honorIcon.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * Caches the row's child views once at inflation so that later binds skip findViewById.
     */
    private class AgentViewHolder {
        private RelativeLayout agentLayout;
        private ImageView portraitView;
        private ImageView honorIcon;
        private AgentNameLayout nameLayout;
        private TextView timeText;
        private ImageView essenceIcon;
        private TextView contentText;
        private TextView showMoreButton;
        private View divider;


    }


}
