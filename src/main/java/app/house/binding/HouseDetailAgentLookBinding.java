/*
 * Wraps the agent-look section of the house detail layout. inflate builds the tree, and bind
 * resolves eleven required child views before the private constructor stores them. These include
 * three CircleImageView items, an AgentNameLayout, a RelativeLayout container and several text
 * views. Lookups run in a fixed order and stop at the first missing ID, which bind reports by
 * resource name in a NullPointerException. The root must be a LinearLayout, and every public field
 * is final and non-null once a holder is returned.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.common.view.widget.AgentNameLayout;
import com.peldavik.house.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HouseDetailAgentLookBinding implements ViewBinding {
  /**
   * Same instance bind received, narrowed to LinearLayout and handed back by getRoot.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull public final LinearLayout agentLookAllView;

  @NonNull public final CircleImageView agentLookComment;

  @NonNull public final CircleImageView agentOnlineChat;

  @NonNull public final CircleImageView agentAvatar;

  @NonNull public final AgentNameLayout lookAgentNameLayout;

  @NonNull public final FontTextView lookCommentSize;

  @NonNull public final FontTextView lookCommentTitle;

  @NonNull public final FontTextView lookCount;

  @NonNull public final FontTextView prospectDetail;

  @NonNull public final RelativeLayout rlLookAgentLayout;

  @NonNull public final FontTextView lookCommentCreateTime;

  /**
   * Private so that bind, which checks every view first, is the only way to build a holder.
   */
  private HouseDetailAgentLookBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout agentLookAllView, @NonNull CircleImageView agentLookComment,
      @NonNull CircleImageView agentOnlineChat, @NonNull CircleImageView agentAvatar,
      @NonNull AgentNameLayout lookAgentNameLayout, @NonNull FontTextView lookCommentSize,
      @NonNull FontTextView lookCommentTitle, @NonNull FontTextView lookCount,
      @NonNull FontTextView prospectDetail, @NonNull RelativeLayout rlLookAgentLayout,
      @NonNull FontTextView lookCommentCreateTime) {
    this.rootView = rootView;
    this.agentLookAllView = agentLookAllView;
    this.agentLookComment = agentLookComment;
    this.agentOnlineChat = agentOnlineChat;
    this.agentAvatar = agentAvatar;
    this.lookAgentNameLayout = lookAgentNameLayout;
    this.lookCommentSize = lookCommentSize;
    this.lookCommentTitle = lookCommentTitle;
    this.lookCount = lookCount;
    this.prospectDetail = prospectDetail;
    this.rlLookAgentLayout = rlLookAgentLayout;
    this.lookCommentCreateTime = lookCommentCreateTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HouseDetailAgentLookBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the result is a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HouseDetailAgentLookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attaching is left to the check below, so the
    // layout root, not the parent, goes to bind.
    View root = inflater.inflate(R.layout.house_detail_agent_look, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HouseDetailAgentLookBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.agent_look_all_view;
      LinearLayout agentLookAllView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (agentLookAllView == null) {
        break missingId;
      }

      id = R.id.agent_look_comment;
      // Three lookups in a row expect CircleImageView. A view with one of these IDs declared as
      // another class fails this cast with ClassCastException rather than taking the missing-view
      // path.
      CircleImageView agentLookComment = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (agentLookComment == null) {
        break missingId;
      }

      id = R.id.agent_online_chat;
      CircleImageView agentOnlineChat = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (agentOnlineChat == null) {
        break missingId;
      }

      id = R.id.agent_avatar;
      CircleImageView agentAvatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (agentAvatar == null) {
        break missingId;
      }

      id = R.id.lookAgentNameLayout;
      AgentNameLayout lookAgentNameLayout = (AgentNameLayout) ViewBindings.findChildViewById(rootView, id);
      if (lookAgentNameLayout == null) {
        break missingId;
      }

      id = R.id.look_comment_size;
      FontTextView lookCommentSize = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (lookCommentSize == null) {
        break missingId;
      }

      id = R.id.look_comment_title;
      FontTextView lookCommentTitle = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (lookCommentTitle == null) {
        break missingId;
      }

      id = R.id.look_count;
      FontTextView lookCount = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (lookCount == null) {
        break missingId;
      }

      id = R.id.prospect_detail;
      FontTextView prospectDetail = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (prospectDetail == null) {
        break missingId;
      }

      id = R.id.rlLookAgentLayout;
      RelativeLayout rlLookAgentLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlLookAgentLayout == null) {
        break missingId;
      }

      // Field name and ID differ here: lookCommentCreateTime is filled from
      // tv_look_comment_create_time, the last of the eleven lookups.
      id = R.id.tv_look_comment_create_time;
      FontTextView lookCommentCreateTime = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (lookCommentCreateTime == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The argument order must match the
      // constructor's parameter order, since several neighbours share a type and a swap would
      // still compile.
      return new HouseDetailAgentLookBinding((LinearLayout) rootView, agentLookAllView,
          agentLookComment, agentOnlineChat, agentAvatar, lookAgentNameLayout, lookCommentSize,
          lookCommentTitle, lookCount, prospectDetail, rlLookAgentLayout, lookCommentCreateTime);
    }
    // For example, if the first four lookups succeed and lookAgentNameLayout is missing, id still
    // holds that view's ID and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
