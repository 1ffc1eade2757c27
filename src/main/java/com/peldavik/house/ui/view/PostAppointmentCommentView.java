/*
 * Builds a bottom-anchored panel for rating an agent, with the agent's photo and name, a star
 * rating, a comment box and a row of selectable tags from AssetsManager. Tapping a tag toggles it
 * in the shared tags list. The post button checks the rating and comment length, passes the
 * rating, the trimmed comment and that same list to the OnPostListener, and then dismisses. The
 * close icon dismisses without posting.
 */
package com.peldavik.house.ui.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.peldavik.base.ui.toast.ToastUtils;
import com.peldavik.base.ui.view.BaseContainerView;
import com.peldavik.base.ui.view.FlowLayout;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.util.DensityUtil;
import com.peldavik.house.R;
import com.peldavik.house.data.model.AgentTag;
import com.peldavik.house.data.model.HouseAgent;
import com.peldavik.house.ui.view.ratingbar.RatingBar;
import com.peldavik.house.version.assets.AssetsManager;

import java.util.ArrayList;
import java.util.List;

public class PostAppointmentCommentView extends BaseContainerView {
    public interface OnPostListener {
        void post(float score, String comment, List<AgentTag> tags);
    }

    private HouseAgent agent;
    private OnPostListener onPostListener;
    /**
     * Holds the currently selected tags in tap order; it starts empty and only tag clicks change
     * it.
     */
    private List<AgentTag> tags;

    private ImageView agentPortrait;
    private TextView agentName;
    private EditText commentContent;
    private FlowLayout tagsLayout;
    private RatingBar ratingBar;

    public PostAppointmentCommentView(Context context, HouseAgent agent) {
        super(context);
        this.agent = agent;
        tags = new ArrayList<>();
        setGravity(Gravity.BOTTOM);
        // The layout is inflated into contentContainer, so the findViewById calls below find its
        // views.
        LayoutInflater.from(context).inflate(R.layout.post_agent_service_score_layout,
                contentContainer);
        agentPortrait = (ImageView) findViewById(R.id.agent_portrait);
        agentName = (TextView) findViewById(R.id.agent_name);
        commentContent = (EditText) findViewById(R.id.comment_content);
        tagsLayout = (FlowLayout) findViewById(R.id.tags_layout);

        ratingBar = (RatingBar) findViewById(R.id.agent_score);

        Glide.with(context)
                .load(agent.getPhoto())
                .into(agentPortrait);

        agentName.setText(agent.getName());

        // Creates one tag view per AgentTag, in the order AssetsManager returns them, and each
        // starts unselected.
        for (AgentTag tag : AssetsManager.getInstance().getAgentTags()) {
            createTag(tag);
        }

        findViewById(R.id.ic_close).setOnClickListener(v -> dismiss());

        findViewById(R.id.post_score).setOnClickListener(v -> {
            // A rating of zero means no star was chosen, so the panel stays open and shows a hint.
            if (ratingBar.getRating() <= 0) {
                ToastUtils.show(getContext(), R.string.icon_error, R.string.no_agent_service_score_hint,
                        Toast.LENGTH_SHORT);
                return;
            }

            // Length is counted after trimming, so 140 characters pass and 141 are rejected;
            // leading and trailing spaces do not count.
            if (commentContent.getText().toString().trim().length() > 140) {
                ToastUtils.show(getContext(), R.string.icon_error, R.string.max_string_length_hint_140,
                        Toast.LENGTH_SHORT);
                return;
            }
            // After valid input the panel dismisses whether or not a listener is set.
            if (null != onPostListener) {
                onPostListener.post(ratingBar.getRating(),
                        commentContent.getText().toString().trim(),
                        tags);
            }

            dismiss();
        });
    }

    private void createTag(AgentTag tag) {
        TextView textView = new FontTextView(getContext());
        ViewGroup.MarginLayoutParams lp =
                new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        // The 10dp right and top margins space the tags apart in the flow layout. Padding is 11dp
        // at the sides and 5.5dp at top and bottom, using the float conversion.
        lp.rightMargin = DensityUtil.dpToPx(getContext(), 10);
        lp.topMargin = DensityUtil.dpToPx(getContext(), 10);
        textView.setLayoutParams(lp);
        textView.setText(tag.getName());
        textView.setTextSize(14);
        textView.setPadding(
                DensityUtil.dpToPx(getContext(), 11),
                DensityUtil.dpFloatToPx(getContext(), 5.5f),
                DensityUtil.dpToPx(getContext(), 11),
                DensityUtil.dpFloatToPx(getContext(), 5.5f)
        );
        // Text colour and background come from state-aware resources, so toggling the selected
        // state below restyles the tag.
        textView.setTextColor(getContext().getResources().getColorStateList(R.color.menu_text_color));
        textView.setBackgroundResource(R.drawable.menu_item_bg);

        textView.setOnClickListener(v -> {
            // The list is updated from the old selected state before the state is flipped, which
            // keeps the list and the highlight in step.
            if (v.isSelected()) {
                tags.remove(tag);
            } else {
                tags.add(tag);
            }

            v.setSelected(!v.isSelected());
        });
        tagsLayout.addView(textView);
    }

    /**
     * Must be set before the user taps post, or the rating is dropped when the panel closes.
     */
    public void setOnPostListener(OnPostListener onPostListener) {
        this.onPostListener = onPostListener;
    }
}
