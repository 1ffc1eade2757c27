/*
 * Popup that shows one agent review. It loads the reviewer and agent portraits with Glide, then
 * fills in the agent's name, the reviewer's name with an anonymous-review suffix, the date, the
 * comment text and the star rating. Each tag in the review becomes a styled chip in a FlowLayout.
 * The close icon dismisses the popup. The delete icon passes the review's id to an optional
 * listener and then dismisses.
 */
package com.peldavik.house.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.peldavik.base.ui.view.BaseContainerView;
import com.peldavik.base.ui.view.FlowLayout;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.util.DensityUtil;
import com.peldavik.house.R;
import com.peldavik.house.data.model.AgentScore;
import com.peldavik.house.data.model.HouseAgent;
import com.peldavik.house.ui.view.ratingbar.RatingBar;

public class AppointmentCommentView extends BaseContainerView {

    private AgentScore agentScore;
    private ImageView agentPortrait;
    private ImageView userPortrait;
    private TextView agentName;
    private TextView userName;
    private TextView commentContent;
    private TextView commentTime;
    private FlowLayout tagsLayout;
    private RatingBar ratingBar;
    private HouseAgent agent;
    private OnDeleteListener mOnDeleteListener;

    public AppointmentCommentView(Context context, AgentScore score, HouseAgent agent) {
        super(context);
        this.agentScore = score;
        this.agent = agent;
        setGravity(Gravity.CENTER);
        LayoutInflater.from(context).inflate(R.layout.agent_service_score_layout, contentContainer);
        agentPortrait = findViewById(R.id.agent_portrait);
        userPortrait = findViewById(R.id.user_portrait);
        agentName = findViewById(R.id.agent_name);
        userName = findViewById(R.id.user_name);
        commentContent = findViewById(R.id.comment_content);
        commentTime = findViewById(R.id.comment_time);
        tagsLayout = findViewById(R.id.tags_layout);
        ratingBar = findViewById(R.id.agent_score);

        // The review's user object is dereferenced twice here and once below, so the score must
        // carry a user.
        Glide.with(context).load(score.getUser().getHeadimgurl()).into(userPortrait);
        Glide.with(context).load(agent.getPhoto()).into(agentPortrait);
        commentTime.setText(score.getDate());
        agentName.setText(agent.getName());
        userName.setText(score.getUser().getName() + "(匿名评价)");
        commentContent.setText(score.getComment());
        ratingBar.setRating(score.getScore());
        // Tags are added as chips in list order; the list must not be null.
        for (String tag : score.getTags()) {
            createTag(tag);
        }
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        // The listener is read at click time, so it can be set after construction. The popup
        // dismisses whether or not a listener is set.
        findViewById(R.id.ic_delete).setOnClickListener(v -> {
            if (mOnDeleteListener != null) {
                mOnDeleteListener.delete(score.getId());
            }
            dismiss();
        });
    }

    public void setOnDeleteListener(OnDeleteListener listener) {
        this.mOnDeleteListener = listener;
    }

    /**
     * The 10 dp right and top margins space the chips in both directions as the FlowLayout wraps
     * them. Vertical padding uses the float conversion to allow the 5.5 dp value.
     */
    private void createTag(String s) {
        FontTextView tagView = new FontTextView(getContext());
        tagView.setText(s);
        tagView.setTextSize(14.0f);
        MarginLayoutParams layoutParams = new MarginLayoutParams(MarginLayoutParams.WRAP_CONTENT, MarginLayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = DensityUtil.dp2px(getContext(), 10);
        layoutParams.topMargin = DensityUtil.dp2px(getContext(), 10);
        tagView.setLayoutParams(layoutParams);
        tagView.setPadding(DensityUtil.dp2px(getContext(), 11), DensityUtil.dp2pxFloat(getContext(), 5.5f), DensityUtil.dp2px(getContext(), 11), DensityUtil.dp2pxFloat(getContext(), 5.5f));
        tagView.setTextColor(Color.parseColor("#666666"));
        tagView.setBackgroundResource(R.drawable.agent_tag_bg);
        tagsLayout.addView(tagView);
    }

    /**
     * Receives the id of the review the user asked to delete.
     */
    public interface OnDeleteListener {
        void delete(int id);
    }
}
