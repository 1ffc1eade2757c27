/*
 * Gives typed access to the twelve child views of agent_service_score_layout, among them text
 * views, circular images, a rating bar and a flow layout. inflate creates the layout and passes
 * the root to bind. bind looks up each child by id in a fixed order and stops at the first one
 * that is absent. Only when every lookup succeeds does it call the private constructor, with the
 * root cast to RelativeLayout.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.FlowLayout;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;
import com.peldavik.house.ui.view.ratingbar.RatingBar;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AgentServiceScoreLayoutBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot with its concrete RelativeLayout type so callers need no
   * cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontTextView agentName;

  @NonNull
  public final CircleImageView agentPortrait;

  @NonNull
  public final RatingBar agentScore;

  @NonNull
  public final TextView commentContent;

  @NonNull
  public final FontTextView commentTime;

  @NonNull
  public final FontTextView commentType;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Bound to the ic_delete id but typed FontTextView, so text methods apply to it, not ImageView
   * ones.
   */
  @NonNull
  public final FontTextView deleteIcon;

  /**
   * Bound to iv_close; the same id is used in GetCouponExchangeExplainLayoutBinding, which causes
   * no clash because each bind searches only under its own root.
   */
  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final FlowLayout tagsLayout;

  @NonNull
  public final FontTextView userName;

  @NonNull
  public final CircleImageView userPortrait;

  private AgentServiceScoreLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FontTextView agentName, @NonNull CircleImageView agentPortrait,
      @NonNull RatingBar agentScore, @NonNull TextView commentContent,
      @NonNull FontTextView commentTime, @NonNull FontTextView commentType,
      @NonNull LinearLayout contentLayout, @NonNull FontTextView deleteIcon,
      @NonNull ImageView closeImage, @NonNull FlowLayout tagsLayout, @NonNull FontTextView userName,
      @NonNull CircleImageView userPortrait) {
    // Plain assignment of already checked views; the constructor is private, so bind is the only
    // way to obtain an instance.
    this.rootView = rootView;
    this.agentName = agentName;
    this.agentPortrait = agentPortrait;
    this.agentScore = agentScore;
    this.commentContent = commentContent;
    this.commentTime = commentTime;
    this.commentType = commentType;
    this.contentLayout = contentLayout;
    this.deleteIcon = deleteIcon;
    this.closeImage = closeImage;
    this.tagsLayout = tagsLayout;
    this.userName = userName;
    this.userPortrait = userPortrait;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgentServiceScoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, leaving the caller to place
    // getRoot in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgentServiceScoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is kept false so the inflater only uses parent for layout parameters; the optional
    // add is done explicitly below, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.agent_service_score_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgentServiceScoreLayoutBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the error can name the missing view.
    int id;
    // Exiting this block early skips the constructor and reaches the throw. For example, if
    // agent_score is the first absent id, agent_name and agent_portrait have already been found,
    // but nothing from comment_content onward is looked up.
    missingId: {
      id = R.id.agent_name;
      FontTextView agentName = ViewBindings.findChildViewById(rootView, id);
      if (agentName == null) {
        break missingId;
      }

      id = R.id.agent_portrait;
      CircleImageView agentPortrait = ViewBindings.findChildViewById(rootView, id);
      if (agentPortrait == null) {
        break missingId;
      }

      id = R.id.agent_score;
      RatingBar agentScore = ViewBindings.findChildViewById(rootView, id);
      if (agentScore == null) {
        break missingId;
      }

      id = R.id.comment_content;
      TextView commentContent = ViewBindings.findChildViewById(rootView, id);
      if (commentContent == null) {
        break missingId;
      }

      id = R.id.comment_time;
      FontTextView commentTime = ViewBindings.findChildViewById(rootView, id);
      if (commentTime == null) {
        break missingId;
      }

      id = R.id.comment_type;
      FontTextView commentType = ViewBindings.findChildViewById(rootView, id);
      if (commentType == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ic_delete;
      FontTextView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.tags_layout;
      FlowLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      id = R.id.user_name;
      FontTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_portrait;
      CircleImageView userPortrait = ViewBindings.findChildViewById(rootView, id);
      if (userPortrait == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException after all
      // twelve lookups succeed.
      return new AgentServiceScoreLayoutBinding((RelativeLayout) rootView, agentName, agentPortrait,
          agentScore, commentContent, commentTime, commentType, contentLayout, deleteIcon,
          closeImage, tagsLayout, userName, userPortrait);
    }
    // id still holds the value set just before the failing lookup, so the message names the right
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
